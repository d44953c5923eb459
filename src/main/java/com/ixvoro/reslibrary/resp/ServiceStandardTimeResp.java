/*
 * Carries the server's current system time as a single long value.
 */
package com.ixvoro.reslibrary.resp;

public class ServiceStandardTimeResp {

    public long currentSysTime;
}
