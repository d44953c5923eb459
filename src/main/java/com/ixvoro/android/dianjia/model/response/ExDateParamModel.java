/*
 * Holds one date option as a key and the value shown for it.
 */
package com.ixvoro.android.dianjia.model.response;

/**
 * Description : 团长代收业务往来统计的日期
 */

public class ExDateParamModel {
    public String dateParamKey;
    public String dateParamValue;

}
