/*
 * Callbacks the presenter uses to hand the page the loaded order detail and each return
 * calculation with its total returned count.
 */
package com.ixvoro.business_my.order.return_first;

import com.ixvoro.reslibrary.resp.OrderDetailResp;
import com.ixvoro.reslibrary.resp.ReturnSkuCalculationResp;

public interface ReturnFirstView {

    void showOrderDetail(OrderDetailResp orderDetail);

    void showCalculation(ReturnSkuCalculationResp m, int count);

}
