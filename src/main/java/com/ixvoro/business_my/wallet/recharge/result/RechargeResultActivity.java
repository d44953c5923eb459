/*
 * Shows the outcome of a recharge, built from the amount, serialNumber and payStatus bundle keys.
 * A payStatus of "1" selects the success texts and icon and reports the recharge to the server.
 * Any other value, including a missing one, selects the failure texts and a reassurance tip. The
 * two buttons swap their actions with the status, and the presenter later calls showResultTip and
 * showCouponButton if the server returns campaign text.
 */
package com.ixvoro.business_my.wallet.recharge.result;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.msgbus.business.BaseResultPageActivity;

/**
 * Description：充值结果
 */
@Route(path = "/my/wallet/recharge/result")
public class RechargeResultActivity extends BaseResultPageActivity<RechargeResultView, RechargeResultPresenter> implements RechargeResultView {

    /**
     * Filled in by onBundleReceive and read by setupButtons, so they must be set before
     * setupButtons runs.
     */
    int resultIconRes;
    String resultTitle;
    String leftButtonText, rightButtonText;

    private String payStatus;
    private double amount;
    private String serialNumber;

    @Override
    public String getToolbarTitle() {
        return "充值";
    }

    @Override
    public boolean hasBackIv() {
        return false;
    }

    /**
     * The empty body swallows the back key, and hasBackIv returns false, so the user can leave
     * only through a button.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onBundleReceive(Bundle savedInstanceState) {
        // With no bundle nothing is set up: no buttons, title or icon.
        if (savedInstanceState == null)
            return;

        // Without the amount key, amount stays 0.0 and serialNumber stays null.
        if (savedInstanceState.containsKey("amount")) {
            amount = savedInstanceState.getDouble("amount");
            serialNumber = savedInstanceState.getString("serialNumber");
        }
        if (savedInstanceState.containsKey("payStatus")) {
            payStatus = savedInstanceState.getString("payStatus");
        }
        // Only the exact string "1" counts as success; null or any other status takes the failure
        // branch and sends nothing to the server.
        if ("1".equals(payStatus)) {
            leftButtonText = "返回首页";
            rightButtonText = "查看余额信息";
            resultIconRes = DrawableResources2.wallet_recharge_success;
            resultTitle = "充值成功";
            // 提交充值金额
            mPresenter.submitRecharge(amount, serialNumber);
        } else {
            leftButtonText = "查看余额信息";
            rightButtonText = "再试一次";
            resultIconRes = DrawableResources2.wallet_recharge_failed;
            resultTitle = "充值失败";
            // 充值结果
            showTvResultTip(Color.parseColor("#999999"), "请放心，充值失败对您的支付宝资金没有影响");
        }
        // 0 stands for no resource, and in that case the icon is left unchanged.
        if (resultIconRes != 0)
            ivResult.setImageResource(resultIconRes);
        setupButtons();
    }

    @Override
    protected RechargeResultPresenter createPresenter() {
        return new RechargeResultPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setupButtons() {
        showBtnLeft(leftButtonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Actions follow payStatus: on success, left goes home and right opens the
                // balance; on failure, left opens the balance and right starts a new recharge
                // attempt.
                if ("1".equals(payStatus)) {
                    // 返回首页
                    mPresenter.onToPageHome();
                } else {
                    // 查看余额信息
                    mPresenter.goToBalance();
                }
            }
        });
        showBtnRight(rightButtonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(payStatus)) {
                    // 查看余额信息
                    mPresenter.goToBalance();
                } else {
                    // 再试一次
                    mPresenter.recharge();
                }
            }
        });
        showTvResult(resultTitle);
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    public void showResultTip(String tip) {
        showTvResultTip(Color.parseColor("#999999"), tip);
    }

    @Override
    public void showCouponButton() {
        showTvBlue("去我的优惠看看", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goToMyCoupon();
            }
        });
    }

    /**
     * Returns the icon resource chosen in onBundleReceive, or 0 before that runs.
     */
    @Override
    public int getIvResult() {
        return resultIconRes;
    }

}
