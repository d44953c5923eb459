/*
 * Callbacks from the presenter into the page: end the pull-down spinner, replace the rows.
 */
package com.ixvoro.business_my.order.return_list;

import com.ixvoro.reslibrary.resp.OrderReturnResp;

import java.util.List;

public interface OrderReturnListView {

    /**
     * 下拉刷新完毕
     */
    void stopRefresh();

    void setData(List<OrderReturnResp> returnOrderList);
}
