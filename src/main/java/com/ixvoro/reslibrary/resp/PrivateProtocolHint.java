/*
 * Holds a single tip string with no other fields or logic.
 */
package com.ixvoro.reslibrary.resp;

public class PrivateProtocolHint {
    public String tip;
}
