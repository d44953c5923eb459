/*
 * Callbacks driven by the order list presenter: replacing or appending list items (an OrderResp
 * header, orders or a tip String), ending a refresh, setting the error panel's visibility with a
 * View constant, and reporting cancel, receipt, rebuy, balance and cancel-tip results.
 */
package com.ixvoro.business_my.order.order_fragment;

import com.ixvoro.reslibrary.resp.AccountAmountInfoModel;
import com.ixvoro.reslibrary.resp.OrderCancelResp;
import com.ixvoro.reslibrary.resp.OrderFinishResp;
import com.ixvoro.reslibrary.resp.OrderVOResp;

import java.util.List;

public interface OrderFragmentView {
    void refreshComplete();

    void setData(List<Object> data);

    void addData(List<Object> data);

    void setErrorVisibility(int state);

    void cancelOrder(String orderCode, OrderCancelResp cancelResp);

    void affirmDeliverResult(OrderVOResp orderVO, OrderFinishResp bean);

    void showCartNumCheckDlg();

    void toAccount(AccountAmountInfoModel model, String accountReason,
                   OrderVOResp orderVO);

    void showCancelTip(OrderVOResp orderVO);
}
