/*
 * Asks for payment parameters for one order code or, with the list, for several orders.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

public class GetAlipayParamModel {


    public String orderCode;

    // 批量支付
    public List<String> orderCodeList;
    // 支付类型
    public int payType;
}
