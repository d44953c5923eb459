/*
 * Holds a count and a next-time value kept as a string.
 */
package com.ixvoro.reslibrary.resp;

public class CouponCenterInfoResp {

    public int num;
    public String nextTime;
}
