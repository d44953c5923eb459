/*
 * Alipay payment parameters: a route number and a data string.
 */
package com.ixvoro.android.dianjia.model.response;

public class AlipayPayParamModel {

    /**
     * alipayRoute : 1
     * dataStr : aoskdjkaj
     */

    public int alipayRoute;
    public String dataStr;
}
