/*
 * Holds one qr string in a private field reached through a plain getter and setter.
 */
package com.ixvoro.reslibrary.resp;

public class SeverCodeResp {

    private String qr;

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }
}
