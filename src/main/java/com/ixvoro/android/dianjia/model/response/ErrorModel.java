/*
 * Holds one error as a field name paired with its message.
 */
package com.ixvoro.android.dianjia.model.response;

public class ErrorModel {
    public String field;
    public String message;
}
