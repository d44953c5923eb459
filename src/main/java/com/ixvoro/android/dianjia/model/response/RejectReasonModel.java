/*
 * One selectable reject reason.
 */
package com.ixvoro.android.dianjia.model.response;

public class RejectReasonModel {
    public String rejectReasonValue;
    public boolean isSelect;
}
