/*
 * Holds an error message response as plain strings: status, type, title, detail and promotBeanNew.
 */
package com.ixvoro.android.dianjia.model.response;

public class ErrorMessageModel {
    public String promotBeanNew;
    public String status;
    public String type;
    public String title;
    public String detail;
}
