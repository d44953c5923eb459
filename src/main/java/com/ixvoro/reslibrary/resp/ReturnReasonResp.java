/*
 * One return reason, with its code, display text and a selection flag.
 */
package com.ixvoro.reslibrary.resp;

public class ReturnReasonResp {
    public int reason;
    public String reasonStr;
    public boolean isSelect;
}
