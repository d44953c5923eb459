/*
 * Callbacks through which order-detail results reach the screen: the loaded detail or a load
 * failure, the wallet balance and account jump, list items, cancel and delivery-confirmation
 * outcomes, and two prompts.
 */
package com.ixvoro.business_my.order.detail;

import com.ixvoro.reslibrary.resp.AccountAmountInfoModel;
import com.ixvoro.reslibrary.resp.OrderCancelResp;
import com.ixvoro.reslibrary.resp.OrderDetailResp;
import com.ixvoro.reslibrary.resp.OrderFinishResp;

import java.util.List;

public interface OrderDetailView {

    void initData(OrderDetailResp orderDetailResp);

    void refreshWalletTitle(String accountBalance);

    void toAccount(AccountAmountInfoModel model, String balance);

    void setList(List<Object> list);

    void cancelOrder(OrderCancelResp orderCancelResp);

    void initFail();

    void affirmDeliverResult(OrderFinishResp orderFinishResp);

    void showCartNumCheckDlg();

    void showCancelTip(OrderDetailResp orderDetailResp);
}
