/*
 * Latitude and longitude as doubles, together with a poisNum count.
 */
package com.ixvoro.reslibrary.req;

public class NearByLocationReq {
    public double lat;
    public double lng;
    public int poisNum;
}
