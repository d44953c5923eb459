/*
 * Verification payload: code, validate token and key, instance id, verifyType and blackBox.
 */
package com.ixvoro.reslibrary.req;

public class VerifyReq {
    public String code;
    public String validateToken;
    public String validateKey;
    public String instanceId;
    public int verifyType;
    public String blackBox;

}
