/*
 * Turns the success page's actions into ActivityStack navigations. Each method builds a fresh
 * Bundle carrying only the codes its target route reads, and it keeps no state between calls.
 */
package com.ixvoro.business_my.order.return_success;

import android.os.Bundle;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

public class ReturnSuccessPresenter extends BasePresenter<IReturnSuccessView> implements IReturnSuccessPresenter {

    public ReturnSuccessPresenter() {
    }

    @Override
    public void checkBack(String where,String orderCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", orderCode);
        bundle.putBoolean("return", true);
        // Putting the constant first means a null origin does not throw and falls to the list
        // branch.
        if ("detail".equals(where)) {
            ActivityStack.getInstance().navigateToRoute("/my/order/detail", bundle, true);
        } else {
            ActivityStack.getInstance().navigateToRoute("/my/order", bundle, true);
        }
    }

    @Override
    public void onBackHome() {
        Bundle bundle = new Bundle();
        // Tab index 0 is sent to the main route under SelectedTab.
        bundle.putInt("SelectedTab", 0);
        ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
    }

    @Override
    public void onSeeReturnOrder(String orderCode ,String returnCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", orderCode);
        bundle.putString("returnCode", returnCode);
        // The stack is popped to the main route before the return detail is opened, so these two
        // calls must stay in this order.
        ActivityStack.getInstance().popToRoute("/app/main", false);
        ActivityStack.getInstance().navigate("/my/order/returndetail", bundle);
    }

}
