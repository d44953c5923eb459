/*
 * Shows the outcome of a cart payment and lets the user go home, open their orders, or retry
 * payment. onBundleReceive reads the order codes, pay state, payment mode and coupon data from the
 * launch extras. It chooses a coupon panel, then either renders at once through showEmpty or first
 * asks the presenter for coupon data, which comes back through showCouponRemind. payState is the
 * shared state behind every screen. It is set from the extras, by the presenter through
 * showPayState, and by the retry callbacks in showPayFailure; showEmpty redraws the result area
 * from it each time. WeChat retry results come back as messages in onMsgReceive, while onResume
 * re-queries the status for the other payment modes.
 */
package com.ixvoro.business_cart.ui.confirm.payresult;

import app.drawable.DrawableRes2;
import app.drawable.LayoutRes2;
import app.drawable2.ResourceIds;
import app.click.SingleClickListener;
import app.log.AppLogger;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.business.pay.AlipayProcess;
import com.ixvoro.msgbus.business.pay.Navigator;
import com.ixvoro.msgbus.business.pay.PayConfig;
import com.ixvoro.msgbus.business.pay.PayController;
import com.ixvoro.msgbus.business.pay.RequestCallback;
import com.ixvoro.msgbus.business.pay.WeChatPayProcess;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.CouponRemindModel;

import java.util.LinkedList;

/**
 * 支付结果页
 */
@Route(path = "/cart/confirm/payresult/result")
public class CartPayResultActivity extends AbstractView<PayStatusView, PayStatusPresenter>
        implements PayStatusView {

    @BindView(ResourceIds.activity_cart_balance_pay_toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_cart_balance_pay_iv_result)
    ImageView ivResult;
    @BindView(ResourceIds.activity_cart_balance_pay_tv_result)
    TextView tvResult;
    @BindView(ResourceIds.activity_cart_balance_pay_tv_failed_tip)
    TextView tvFailedTip;
    @BindView(ResourceIds.activity_cart_balance_pay_text_title)
    TextView tvTitle;
    @BindView(ResourceIds.activity_cart_balance_pay_tv_back_to_home)
    TextView tvBackHome;
    @BindView(ResourceIds.activity_cart_balance_pay_btnReturnMain)
    TextView tvReturnMain;
    @BindView(ResourceIds.activity_cart_balance_pay_tv_coupon)
    TextView tvCoupon;
    @BindView(ResourceIds.activity_cart_balance_pay_rl_no_coupon_layout)
    RelativeLayout rlNoCouponLayout;
    @BindView(ResourceIds.activity_cart_balance_pay_tv_value)
    TextView tvValue;
    @BindView(ResourceIds.activity_cart_balance_pay_tv_coupon_detail)
    TextView tvCouponDetail;
    @BindView(ResourceIds.activity_cart_balance_pay_ll_has_coupon_layout)
    LinearLayout llHasCouponLayout;
    @BindView(ResourceIds.activity_cart_balance_pay_tv_unit)
    TextView tvUnit;
    @BindView(ResourceIds.activity_cart_balance_pay_btnOrderDetail)
    TextView btnOrderDetail;
    @BindView(ResourceIds.activity_cart_pay_result_tv_retry)
    TextView btnRetryPay;

    /**
     * Any value other than 1, 2, 4 and 5 falls through to the "unable to get the result" branch of
     * showEmpty; so does 0, which getInt returns when the extra is missing.
     */
    private int payState = 1;  // 1-付款成功  2-订单未付款  3-无法获取支付结果  4-付款失败  5-订单已提交
    /**
     * Only shown, in tvFailedTip, when payState is 4.
     */
    private String failMessage;
    /**
     * Parsed from a JSON string extra; more than one code means the order list, exactly one means
     * that order's detail, and the first code is used for coupon lookups after a retry.
     */
    private LinkedList<String> orderCodes;
    /**
     * Chooses the retry path in showPayFailure and decides whether onResume polls for status.
     */
    private String paymentMode;
    private int couponNumber;   // 代金券数量
    private String couponReminder;  // 代金券提示语
    private String couponDetail;    // 代金券详情
    private String couponAmount;  // 代金券面值
    /**
     * Log tag shared by every AppLogger call here except the return-home log, which uses a fixed
     * label.
     */
    private final String mTag = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound right after setContentView, so the click listeners below can reference
        // them; onBundleReceive also writes to these views.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_cart_pay_result);
        ButterKnife.bind(this);
        btnOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Several orders go to the order list, one order goes to its detail page, and a
                // null or empty list makes the click do nothing.
                if (!AppUtils.isListEmpty(orderCodes) && orderCodes.size() > 1) {  //查看我的订单
                    ActivityStack.getInstance().navigate("/my/order", null);
                } else if (!AppUtils.isListEmpty(orderCodes)) {  //查看订单详情
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderCodes.getFirst());
                    ActivityStack.getInstance().navigateToRoute("/my/order/detail", bundle,true);
                }
            }
        });
        tvReturnMain.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Bundle bundle = new Bundle();
                // In state 4 showEmpty labels this button "再试一次", so it opens the order detail
                // with try=1 rather than going home; the order code is left out if there are none.
                if (payState == 4) {
                    if (!AppUtils.isListEmpty(orderCodes)) {
                        bundle.putString("orderCode", orderCodes.getFirst());
                    }
                    bundle.putInt("try", 1);
                    ActivityStack.getInstance().navigateToRoute("/my/order/detail", bundle, true);
                } else {
                    AppLogger.logInfoWithTag("支付结果页", "返回首页");
                    bundle.putInt("SelectedTab", 0);
                    // The top page is finished before the main route opens on tab 0, the same
                    // sequence tvBackHome uses.
                    ActivityStack.getInstance().finishTop();
                    ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
                }
            }
        });
        tvBackHome.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedTab", 0);
                ActivityStack.getInstance().finishTop();
                ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
            }
        });
        btnRetryPay.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                AppLogger.logInfoWithTag(mTag, "发起重试支付, 支付方式为 " + paymentMode);
                // Only passes the order codes to the presenter; the retry itself is built later in
                // showPayFailure, which reads paymentMode.
                mPresenter.retryPayQuery(orderCodes);
            }
        });
    }

    /**
     * Left empty so the back key does nothing; the user must leave through one of the buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onBundleReceive(Bundle extras) {
        // Button text follows the same split as its click handler: zero or one code gives the
        // detail label, two or more give the order-list label.
        orderCodes = GsonUtils.parseLinkedList(extras.getString("orderCode"), String.class);
        if (AppUtils.isListEmpty(orderCodes) || orderCodes.size() <= 1) {
            btnOrderDetail.setText("查看订单详情");
        } else {
            btnOrderDetail.setText("查看我的订单");
        }
        // Stored before any rendering, because both the coupon panel choice and showEmpty read it.
        payState = extras.getInt("payState");
        paymentMode = extras.getString("paymentMode", "");
        // A failMsg extra replaces the default reassurance text; an extra that is present but null
        // stays null.
        if (extras.containsKey("failMsg")) {
            failMessage = extras.getString("failMsg");
        } else {
            failMessage = "请放心，付款失败对您的店加余额没有影响";
        }
        // Missing coupon extras reset the fields to null or 0, so values from an earlier bundle
        // never carry over.
        if (extras.containsKey("couponReminder")) {
            couponReminder = extras.getString("couponReminder");
        } else {
            couponReminder = null;
        }
        if (extras.containsKey("couponDetail")) {
            couponDetail = extras.getString("couponDetail");
        } else {
            couponDetail = null;
        }
        if (extras.containsKey("couponAmount")) {
            couponAmount = extras.getString("couponAmount");
        } else {
            couponAmount = null;
        }
        if (extras.containsKey("couponNumber")) {
            couponNumber = extras.getInt("couponNumber");
        } else {
            couponNumber = 0;
        }
        // Panel choice: with no detail and a count of 0 there is no coupon. Otherwise only state 1
        // or 5 shows coupons: a detail text shows the amount with "元", else the count with "张".
        // Example: detail empty, count 3, state 1 gives "3 张" with the detail hidden; the same
        // data in state 4 gives the no-coupon panel.
        if (TextUtils.isEmpty(couponDetail) && couponNumber == 0) {
            rlNoCouponLayout.setVisibility(View.VISIBLE);
            llHasCouponLayout.setVisibility(View.GONE);
        } else {
            if ((1 == payState || 5 == payState) && !TextUtils.isEmpty(couponDetail)) {
                rlNoCouponLayout.setVisibility(View.GONE);
                llHasCouponLayout.setVisibility(View.VISIBLE);
                tvValue.setText(couponAmount);
                tvUnit.setText("元");
                tvCouponDetail.setText(couponDetail);
            } else if ((1 == payState || 5 == payState) && couponNumber != 0) {
                rlNoCouponLayout.setVisibility(View.GONE);
                llHasCouponLayout.setVisibility(View.VISIBLE);
                tvValue.setText(String.valueOf(couponNumber));
                tvUnit.setText("张");
                tvCouponDetail.setVisibility(View.GONE);
            } else {
                rlNoCouponLayout.setVisibility(View.VISIBLE);
                llHasCouponLayout.setVisibility(View.GONE);
            }
        }
        // A non-empty payment_success value is sent to the presenter, and the page is then drawn
        // by showCouponRemind, which ends in showEmpty; without it the page is drawn immediately.
        if (extras.containsKey("payment_success")) {
            String paymentSuccess = extras.getString("payment_success");
            if (!TextUtils.isEmpty(paymentSuccess)) {
                mPresenter.loadCouponRemind(paymentSuccess);
            } else {
                showEmpty();
            }
        } else {
            showEmpty();
        }
    }

    // 处理微信支付返回的结果
    @Override
    protected void onMsgReceive(Bundle msg) {
        // Only WeChat messages tagged "PayResult" are handled. This is the same value start()
        // stores in PayConfig.sourcePage before a WeChat retry.
        if (msg.containsKey("wxpay") && "PayResult".equals(msg.get("wxpay"))) {
            // "success" only triggers a status query instead of trusting the client result; "fail"
            // or "cancel" toast and hide loading, and any other value is ignored.
            if (msg.containsKey("payResult")) {
                String result = msg.getString("payResult");
                if ("success".equals(result)) {
                    mPresenter.queryPayStatus();
                } else if ("fail".equals(result) || "cancel".equals(result)) {
                    AppUtils.showBottomToast("支付失败");
                    AppLogger.logErrorWithTag(mTag, "重试支付付款失败，支付方式为 wxpay");
                    mPresenter.hideLoading();
                }
            }
        }
    }

    @Override
    protected PayStatusPresenter createPresenter() {
        return new PayStatusPresenter();
    }

    @Override
    public void showPayState(int state) {
        // Only records the state; nothing is redrawn until showEmpty or showCouponRemind runs.
        payState = state;
    }

    /**
     * 展示代金券信息
     */
    @Override
    public void showCouponRemind(CouponRemindModel couponRemindModel) {
        // Non-empty server values overwrite those from the extras, while empty ones keep them,
        // except the count, which drops to 0 when the server sends none.
        if (!TextUtils.isEmpty(couponRemindModel.couponReminder)) {
            couponReminder = couponRemindModel.couponReminder;
        }
        if (!TextUtils.isEmpty(couponRemindModel.couponDetail)) {
            couponDetail = couponRemindModel.couponDetail;
        }
        if (!TextUtils.isEmpty(couponRemindModel.couponAmount)) {
            couponAmount = couponRemindModel.couponAmount;
        }
        if (!TextUtils.isEmpty(couponRemindModel.couponNumber)) {
            // A non-numeric count string makes Integer.parseInt throw NumberFormatException.
            couponNumber = Integer.parseInt(couponRemindModel.couponNumber);
        } else {
            couponNumber = 0;
        }
        // Same panel rules as onBundleReceive, but here the detail view is made visible again,
        // because an earlier count-only pass may have hidden it.
        if (TextUtils.isEmpty(couponDetail) && couponNumber == 0) {
            rlNoCouponLayout.setVisibility(View.VISIBLE);
            llHasCouponLayout.setVisibility(View.GONE);
        } else {
            if ((1 == payState || 5 == payState) && !TextUtils.isEmpty(couponDetail)) {
                rlNoCouponLayout.setVisibility(View.GONE);
                llHasCouponLayout.setVisibility(View.VISIBLE);
                tvValue.setText(couponAmount);
                tvUnit.setText("元");
                tvCouponDetail.setVisibility(View.VISIBLE);
                tvCouponDetail.setText(couponDetail);
            } else if ((1 == payState || 5 == payState) && couponNumber != 0) {
                rlNoCouponLayout.setVisibility(View.GONE);
                llHasCouponLayout.setVisibility(View.VISIBLE);
                tvValue.setText(String.valueOf(couponNumber));
                tvUnit.setText("张");
                tvCouponDetail.setVisibility(View.GONE);
            } else {
                rlNoCouponLayout.setVisibility(View.VISIBLE);
                llHasCouponLayout.setVisibility(View.GONE);
            }
        }
        // Redraws the result area so the new couponReminder reaches tvCoupon in states 1 and 5.
        showEmpty();
    }

    @Override
    public void showEmpty() {
        // Every shared view is reset to its default first, so each state branch sets only what
        // differs, and repeated calls after payState changes leave nothing from the earlier state.
        tvBackHome.setVisibility(View.GONE);
        //设置代金券
        tvCoupon.setText(null);
        tvFailedTip.setVisibility(View.GONE);
        tvReturnMain.setText("返回首页");
        btnRetryPay.setVisibility(View.GONE);
        if (1 == payState) {   //支付成功
            ivResult.setBackgroundResource(DrawableRes2.wallet_recharge_success);
            tvResult.setText("付款成功,订单已提交");
            tvTitle.setText("付款成功");
            tvCoupon.setText(couponReminder);
        } else if (4 == payState) {   //支付失败
            ivResult.setBackgroundResource(DrawableRes2.wallet_recharge_failed);
            tvResult.setText("付款失败");
            tvTitle.setText("付款失败");
            tvFailedTip.setVisibility(View.VISIBLE);
            tvFailedTip.setText(failMessage);
            tvReturnMain.setText("再试一次");
            tvBackHome.setVisibility(View.VISIBLE);
        } else if (2 == payState) {     //订单未付款
            tvTitle.setText("提交订单");
            ivResult.setBackgroundResource(DrawableRes2.wallet_recharge_failed);
            tvResult.setText("订单未付款,请在1小时内付款");
            btnRetryPay.setVisibility(View.VISIBLE);
        } else if (5 == payState) {
            tvResult.setText("您的订单已提交成功");
            tvTitle.setText("提交订单");
            tvCoupon.setText(couponReminder);
            ivResult.setBackgroundResource(DrawableRes2.wallet_recharge_success);
        } else {   //无法获取支付结果
            tvTitle.setText("提交订单");
            ivResult.setBackgroundResource(DrawableRes2.wallet_recharge_failed);
            tvResult.setText("暂时无法获取到您的支付结果,请等待...");
        }
    }

    /**
     * 重试支付
     */
    @Override
    public void showPayFailure() {
        //支付失败,重新支付
        if ("alipay".equals(paymentMode) || "aliDianjiaPay".equals(paymentMode)) {
            //支付宝重新支付
            if (!AppUtils.isAlipayInstalled(CartPayResultActivity.this)) {
                // Retrying stops here without a task being created, so the presenter gets no
                // PayController.
                AppUtils.showBottomToast("请先安装支付宝客户端");
                AppLogger.logErrorWithTag(mTag, "发起重试支付时，发现支付宝客户端未安装，支付方式为 " + paymentMode);
                return;
            }
            // A navigate bundle with status "已付款" sets state 1 and loads coupons for the first
            // order, and that load redraws the page. Any other status sets state 2 and redraws. A
            // bundle without a status asks the presenter to query again.
            mPresenter.setPayTask(new PayController(new AlipayProcess(CartPayResultActivity.this, orderCodes, new Navigator() {
                @Override
                public void navigate(Bundle bundle) {
                    if (bundle != null && bundle.containsKey("status")) {
                        mPresenter.hideLoading();
                        String status = bundle.getString("status");
                        if ("已付款".equals(status)) {
                            payState = 1;
                            if (!AppUtils.isListEmpty(orderCodes))
                                mPresenter.loadCouponRemind(orderCodes.get(0));
                            AppLogger.logInfoWithTag(mTag, "重试支付付款成功，支付方式为 " + paymentMode);
                        } else {
                            //订单未支付
                            payState = 2;
                            showEmpty();
                            AppLogger.logErrorWithTag(mTag, "重试支付付款失败，支付方式为 " + paymentMode);
                        }
                    } else {  // 没有支付状态，重新查询
                        mPresenter.queryPayStatusAfterJump(orderCodes);
                    }
                }

                @Override
                public void onError(int errCode, String error) {
                    mPresenter.hideLoading();
                    AppLogger.logErrorWithTag(mTag, "重试支付支付失败，支付方式为 " + paymentMode + " " + error);
                    // Error codes 1, 2 and 3 only show the message and keep the current state; any
                    // other code switches to state 3, "result unavailable".
                    if (errCode == 2 || errCode == 3 || errCode == 1) {
                        AppUtils.showBottomToast(error);
                    } else {
                        payState = 3;
                        showEmpty();
                    }
                }
            })));
        } else if ("wxpay".equals(paymentMode)) {
            // 微信重新支付
            if (!AppUtils.isWxInstalled(CartPayResultActivity.this)) {
                AppUtils.showBottomToast("请您先安装微信客户端");
                AppLogger.logErrorWithTag(mTag, "发起重试支付时，发现微信客户端未安装，支付方式为 " + paymentMode);
                return;
            }
            // The WeChat result arrives through this callback or through onMsgReceive; success
            // follows the same state 1 or state 2 rules as the Alipay path.
            mPresenter.setPayTask(new PayController(new WeChatPayProcess(this, orderCodes, new RequestCallback() {
                @Override
                public void onSuccess(String message) {
                    mPresenter.hideLoading();
                    if ("已付款".equals(message)) {
                        //支付成功
                        payState = 1;
                        if (!AppUtils.isListEmpty(orderCodes))
                            mPresenter.loadCouponRemind(orderCodes.get(0));
                        AppLogger.logInfoWithTag(mTag, "重试支付付款成功，支付方式为 " + paymentMode);
                    } else {
                        //订单未支付
                        payState = 2;
                        showEmpty();
                        AppLogger.logErrorWithTag(mTag, "重试支付付款失败，支付方式为 " + paymentMode);
                    }
                }

                @Override
                public void onError(int errCode, String error) {
                    mPresenter.hideLoading();
                    AppLogger.logErrorWithTag(mTag, "重试支付支付失败，支付方式为 " + paymentMode + " " + error);
                    if (errCode == 2 || errCode == 3 || errCode == 1) {
                        // Unlike the Alipay path, an empty error message is not toasted.
                        if (!TextUtils.isEmpty(error)) {
                            AppUtils.showBottomToast(error);
                        }
                    } else {
                        payState = 3;
                        showEmpty();
                    }
                }

                @Override
                public void start() {
                    // Sets the tag that onMsgReceive requires on a wxpay message before it acts on
                    // it.
                    PayConfig.sourcePage = "PayResult";
                }
            })));
        } else {
            // Any other mode, such as dianjiaPay, only logs, and no retry task is created.
            AppLogger.logErrorWithTag(mTag, " 支付方式异常 " + paymentMode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped for wxpay, whose results come through onMsgReceive, and for dianjiaPay. When
        // queryPayStatus returns false and the state is not 1 or 5, loading is shown and the
        // status is queried by order codes.
        if (mPresenter != null
                && !"wxpay".equals(paymentMode)
                && !"dianjiaPay".equals(paymentMode))
            if (!mPresenter.queryPayStatus()) {
                if (payState != 1 && payState != 5) {
                    mPresenter.showLoading();
                    mPresenter.queryPayStatusAfterJump(orderCodes);
                }
            }
    }
}
