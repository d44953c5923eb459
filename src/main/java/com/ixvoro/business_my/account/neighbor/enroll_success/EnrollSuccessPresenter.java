/*
 * Sends the user to the main route with tab 0 selected, passing true to navigateToRoute, when the
 * result page's home button is tapped.
 */
package com.ixvoro.business_my.account.neighbor.enroll_success;

import android.os.Bundle;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

/**
 * 类描述：报名申请提交成功
 */
public class EnrollSuccessPresenter extends BasePresenter<IEnrollSuccessView> implements IEnrollSuccessPresenter {
    @Override
    public void onToPageHome() {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedTab", 0);
        ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
    }
}
