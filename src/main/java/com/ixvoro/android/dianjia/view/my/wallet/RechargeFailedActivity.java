/*
 * Shown after a failed recharge, offering a way back to the balance info screen or a retry.
 * Retrying shows the waiting view and requests a new form id. On success the listener leaves this
 * screen and opens RechargeActivity with that id under "formId". On failure it shows the error as
 * a toast.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.GetFormIdService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * 充值失败界面
 */
public class RechargeFailedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_failed);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> data) {

    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Must run before tryAgain can be clicked, since tryAgain and formIdListener both use
        // waitingView.
        waitingView = new WaitingView(this);
    }


    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @OnClick(R.id.back_to_balance_info)
    public void backToBalanceInfo() {
        ActivityManager.getInstance().back();
        ActivityManager.getInstance().finishTo(BalanceInfoActivity.class);
        ActivityManager.getInstance().junmpTo(BalanceInfoActivity.class, false, null);
    }

    @OnClick(R.id.try_again)
    public void tryAgain() {
        // The waiting view is shown before the request is sent and is hidden in both listener
        // callbacks.
        waitingView.display();
        GetFormIdService getFormIdService = new GetFormIdService(formIdListener);
        getFormIdService.sendRequest();
    }

    /**
     * 等待框
     */
    private WaitingView waitingView;

    /**
     * 获取充值单号的监听
     */
    GetFormIdService.GetFormIdListener formIdListener = new GetFormIdService.GetFormIdListener() {
        @Override
        public void onSuccess(String formId) {
            waitingView.hide();
            Bundle bundle = new Bundle();
            // RechargeActivity.onReceiveBundle reads this key into its formId, which its pay
            // button forwards to chargeByAlipay.
            bundle.putString("formId", formId);
            ActivityManager.getInstance().back();
            ActivityManager.getInstance().finishToActivity(BalanceInfoActivity.class);

            ActivityManager.getInstance().junmpTo(RechargeActivity.class, false, bundle);
        }

        @Override
        public void onFail(String errorInfo) {
            waitingView.hide();
            // Stays on this screen after a failed fetch, so the user can tap try again once more.
            CommonTools.showToast(errorInfo);
        }
    };

}
