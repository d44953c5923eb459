/*
 * Groups four device and install identifiers as plain strings.
 */
package com.ixvoro.android.dianjia.model.response;

public class IdentityModel {
    public String imsi;
    public String uuid;
    public String imei;
    public String macAddress;
}
