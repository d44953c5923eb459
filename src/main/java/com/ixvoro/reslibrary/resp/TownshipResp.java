/*
 * Holds only a township name string.
 */
package com.ixvoro.reslibrary.resp;

public class TownshipResp {
    public String townshipName;
}
