/*
 * Holds only the numeric id of a sign record, 0 when unset.
 */
package com.ixvoro.android.dianjia.model.response;

/**
 * des:签到的rsp
 */
public class SignRecordRspModel {
    public long signId;
}
