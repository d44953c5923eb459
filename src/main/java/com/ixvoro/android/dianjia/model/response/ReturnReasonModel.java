/*
 * A return reason code with its text.
 */
package com.ixvoro.android.dianjia.model.response;

public class ReturnReasonModel {
    public int reason;
    public String reasonStr;
}
