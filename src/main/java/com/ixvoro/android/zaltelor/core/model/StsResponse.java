package com.ixvoro.android.zaltelor.core.model;

/**
 * Reply of the STS registration service: code 200 carries the credentials as a JSON text in data.
 */
public class StsResponse {
    public int code;
    public String data;
}
