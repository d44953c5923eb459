/*
 * Shows the result of the balance part of a split payment and offers to pay the remainder with
 * Alipay. onBundleReceive reads the two amounts, the coupon bundle, the total and the order codes
 * from the incoming bundle. It then writes the result text and wires the button, which passes
 * these values to PayResultPresenter.startPay. Leaving is blocked, since there is no back icon and
 * the back key does nothing.
 */
package com.ixvoro.business_cart.ui.confirm.payresult;

import app.log.AppLogger;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.common.res.ColorRes;
import app.common.res.DrawableRes;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.business.BaseResultPageActivity;

import java.util.LinkedList;

/**
 * 余额合并支付结果页面
 */
@Route(path = "/cart/confirm/payresult/mixresult")
public class CartMixPayResultActivity extends BaseResultPageActivity<PayResultView, PayResultPresenter> implements PayResultView {
    private String dianjiaPrice = "0";
    private String alipayPrice = "0";
    private Bundle couponBundle;
    private LinkedList<String> orderCodes;
    private String sumActualAmount = "";

    @Override
    public boolean hasBackIv() {
        return false;
    }

    @Override
    public int getIvResult() {
        return DrawableRes.wallet_recharge_success;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null)
            return;
        // An absent key keeps the field's "0", and a present but null or empty value is also reset
        // to "0". For example, an empty AlipayPrice makes the button read 支付宝支付0元 instead of
        // showing a blank amount.
        if (bundle.containsKey("DianjiaPrice"))
            if (TextUtils.isEmpty((dianjiaPrice = bundle.getString("DianjiaPrice"))))
                dianjiaPrice = "0";
        if (bundle.containsKey("AlipayPrice"))
            if (TextUtils.isEmpty((alipayPrice = bundle.getString("AlipayPrice"))))
                alipayPrice = "0";
        if (bundle.containsKey("couponBundle"))
            couponBundle = bundle.getBundle("couponBundle");
        if (bundle.containsKey("sumActualAmount"))
            sumActualAmount = bundle.getString("sumActualAmount");
        // The order codes arrive as a JSON string and are parsed into a list; without this key
        // orderCodes stays null.
        if (bundle.containsKey("mOrderCodes")) {
            orderCodes = GsonUtils.parseLinkedList(bundle.getString("mOrderCodes"), String.class);
        }
        //显示界面
        showTvResult(getResources().getColor(ColorRes.red), "你已用余额成功支付", dianjiaPrice + "元", "\n请继续使用支付宝支付剩余的", alipayPrice + "元");
        showBtnRight("支付宝支付" + alipayPrice + "元", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing coupon bundle is replaced by an empty one so startPay always receives
                // a Bundle. Payment starts only when Alipay is installed; otherwise a toast asks
                // the user to install it.
                if (couponBundle == null)
                    couponBundle = new Bundle();
                if (!AppUtils.isAlipayInstalled(CartMixPayResultActivity.this)) {
                    AppUtils.showBottomToast("请先安装支付宝客户端");
                    return;
                }
                AppLogger.logInfoWithTag("支付宝支付", "发起混合支付");
                mPresenter.startPay(orderCodes, couponBundle, sumActualAmount);
            }
        });
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    @Override
    protected PayResultPresenter createPresenter() {
        return new PayResultPresenter();
    }

    @Override
    public String getToolbarTitle() {
        return "余额付款成功";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cancelPay runs on every resume, the first one included, whenever a presenter exists.
        if (mPresenter != null) mPresenter.cancelPay();
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
