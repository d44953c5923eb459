/*
 * Callbacks the presenter uses to hand the loaded return and its list rows to the screen.
 */
package com.ixvoro.business_my.order.returns.detail;

import com.ixvoro.reslibrary.resp.OrderReturnResp;

import java.util.List;

public interface OrderReturnDetailView {

    void initData(OrderReturnResp resp);

    void setList(List<Object> list);
}
