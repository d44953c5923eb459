/*
 * Lets the confirm-order logic drive its screen without depending on the Activity type. Through it
 * the logic pushes in dialogs, warnings, counts, amounts, list entries and discount data, and
 * reads back the context, the adapter list and the waiting view.
 */
package com.ixvoro.business_cart.ui.confirm;

import android.app.Activity;

import com.ixvoro.reslibrary.resp.CartPayResp;
import com.ixvoro.reslibrary.widget.WaitingLongView;

import java.util.List;

public interface ConfirmOrderView {
    Activity getContext();

    /**
     * 显示返回弹框
     */
    void showBackDlg(String content);

    /**
     * 底部提示语
     */
    void displayBottomWarning(String warning);

    /**
     * 更新数量和金额
     */
    void setOrderCount(String orderCount);

    void setOrderAmount(String orderAmount);

    /**
     * 商品列表数据
     */
    void setListData(List<Object> data);

    List<Object> getAdapterData();

    /**
     * 获取 WaitingLongView
     */
    WaitingLongView getWaitingLongView();

    void updateDiscountModule(CartPayResp data);

    /**
     * 显示弹框
     */
    void showDlgTip(String tip);
}
