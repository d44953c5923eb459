/*
 * Boolean check result with a remark string.
 */
package com.ixvoro.android.dianjia.model.response;

public class ValidateExtractTimesModel {
    public boolean result;
    public String remark;
}
