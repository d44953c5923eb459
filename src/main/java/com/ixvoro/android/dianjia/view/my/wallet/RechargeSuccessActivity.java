/*
 * Confirms a successful recharge and asks the server for a promotion description tied to it.
 * onReceiveBundle starts the request only when the bundle has "amount", passing that amount and
 * "serialNumber" to GetRechargeResultService. The listener shows the description and coupon link
 * together when text comes back and hides both when it is empty. The buttons lead to MainActivity
 * with "SelectedTab" 0, to BalanceInfoActivity or to MyBenefitInfoActivity.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.GetRechargeResultService;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.message.MyBenefitInfoActivity;

import java.util.HashMap;

/**
 * 充值成功界面
 */
public class RechargeSuccessActivity extends BaseActivity {

    /**
     * 充值金额
     */
    private double amount;
    /**
     * 流水号
     */
    private String serialNumber;

    @Bind(R.id.tv_active_describe)
    TextView tvActiveDescribe;
    @Bind(R.id.tv_check_coupons)
    TextView tvCheckCoupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // RechargeActivity sends both keys, e.g. amount 100.5 parsed from "100.5"; a bundle
        // without "amount" skips the request, leaving both fields at their defaults and the views
        // as the layout sets them.
        if (bundle.containsKey("amount")) {
            amount = bundle.getDouble("amount");
            serialNumber = bundle.getString("serialNumber");
            getRechargeResult();
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> data) {

    }

    /**
     * 初始化界面
     */
    private void initView() {

    }

    @OnClick(R.id.back_to_home)
    public void backToHome() {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedTab", 0);
        ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
    }

    @OnClick(R.id.check_balance)
    public void checkBalance() {
        ActivityManager.getInstance().back();
        ActivityManager.getInstance().junmpTo(BalanceInfoActivity.class, false, null);
    }

    @OnClick(R.id.tv_check_coupons)
    public void onClick() {
        ActivityManager.getInstance().back();
        ActivityManager.getInstance().junmpTo(MyBenefitInfoActivity.class, false, null);
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    /**
     * Called only from onReceiveBundle, after amount and serialNumber have been set from the
     * bundle.
     */
    private void getRechargeResult() {
        GetRechargeResultService getRechargeResultService = new GetRechargeResultService(listener);
        getRechargeResultService.sendRequest(amount, serialNumber);
    }

    GetRechargeResultService.GetRechargeResultListener listener = new GetRechargeResultService.GetRechargeResultListener() {
        @Override
        public void onSuccess(String activeDescribe) {
            // Description and coupon link share one visibility, so the link never shows without
            // text.
            if (StringUtil.isEmpty(activeDescribe)) {
                tvActiveDescribe.setVisibility(View.GONE);
                tvCheckCoupons.setVisibility(View.GONE);
            } else {
                tvActiveDescribe.setVisibility(View.VISIBLE);
                tvCheckCoupons.setVisibility(View.VISIBLE);
                tvActiveDescribe.setText(activeDescribe);
            }
        }

        // A failed request changes nothing, leaving both views as the layout defines them.
        @Override
        public void onFail(String errorInfo) {

        }
    };
}
