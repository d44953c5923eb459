/*
 * Returned after a sign-in and carries only the signId of that sign record.
 */
package com.ixvoro.reslibrary.resp;

public class SignResp {
    public long signId;//service单号
}
