/*
 * Server reply envelope: error code, flag, result and an untyped payload.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class ResponseModel {

    public String errorCode;

    public int serverFlag;

    public boolean result;

    public Object responseData;

}
