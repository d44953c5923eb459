/*
 * Lists the calls the search-result screen accepts: list setup and paging (setData replaces,
 * addData appends), error and swipe state, cancel and receipt results, the cart-full and wallet
 * dialogs, and the keyword header.
 */
package com.ixvoro.business_my.search;

import com.ixvoro.reslibrary.resp.AccountAmountInfoModel;
import com.ixvoro.reslibrary.resp.OrderCancelResp;
import com.ixvoro.reslibrary.resp.OrderFinishResp;
import com.ixvoro.reslibrary.resp.OrderVOResp;

import java.util.List;

public interface OrderSearchResultView {

    void initView();

    void setData(List<Object> e);

    void addData(List<Object> e);

    void setErrorVisibility(int type);

    void refreshComplete();

    void showCancelTip(OrderVOResp order);

    void cancelOrder(String code, OrderCancelResp order);

    void affirmDeliverResult(OrderVOResp order, OrderFinishResp resp);

    void showCartNumCheckDlg();

    void toAccount(AccountAmountInfoModel model, String action, OrderVOResp order);

    void setKeyword(String key);
}
