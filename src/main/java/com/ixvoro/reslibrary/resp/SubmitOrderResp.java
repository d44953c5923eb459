/*
 * Wraps the submitted orders as a list, one SubmitOrderModel per order.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class SubmitOrderResp {
    public List<SubmitOrderModel> resultList; //订单列表
}
