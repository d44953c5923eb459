/*
 * Validation outcome made of a boolean result and a remark text.
 */
package com.ixvoro.reslibrary.resp;

public class ValidateExtractTimesResp {
    public String remark;
    public boolean result;
}
