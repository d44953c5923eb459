/*
 * Order confirmation screen. It opens with a settlement result passed as JSON in its start bundle,
 * parses it into a CartPayResp and hands it to the presenter. The presenter then drives the screen
 * through the ConfirmOrderView methods: amount, count, bottom warning, list items, discount
 * redraws and dialogs. Adapter callbacks send booking-time and cart changes back to the presenter.
 * Message bundles deliver chosen coupons, WeChat pay results and wallet updates. The confirm
 * button passes through the SingleClickAspect check before it reaches presenter.confirm(), and
 * every resume refreshes the address and asks the presenter for the payment status.
 */
package com.ixvoro.business_cart.ui.confirm;

import app.log.AppLogger;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.click.SingleClick;
import app.click.SingleClickAspect;
import app.base.res.Drawables;
import app.base.res.Layouts;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.CouponActiveInfoReq;
import com.ixvoro.reslibrary.resp.CartPayResp;
import com.ixvoro.reslibrary.resp.OrderSendTimeModel;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.WaitingLongView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@Route(path = "/cart/confirm/order")
public class ConfirmOrderActivity extends AbstractView<ConfirmOrderView, ConfirmOrderPresenter> implements ConfirmOrderView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_confirm_order_rv)
    RecyclerView recyclerView;
    @BindView(R.id.activity_confirm_order_tv_warning)
    TextView tvWarning;
    @BindView(R.id.activity_confirm_order_tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.activity_confirm_order_tv_actualAmount)
    TextView tvActualAmount;
    @BindView(R.id.activity_confirm_order_tv_confirm)
    TextView tvConfirm;

    private ConfirmOrderAdapter adapter;
    private WaitingLongView waitingLongView;

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A null bundle or a missing "settleResult" key skips initData entirely.
        if (bundle == null) return;
        if (bundle.containsKey("settleResult")) {
            String settleResult = bundle.getString("settleResult");
            // The extra is a JSON string, not a parcel, so GsonUtils maps it to CartPayResp before
            // the presenter receives it.
            CartPayResp obj = GsonUtils.fromJson(settleResult, CartPayResp.class);
            mPresenter.initData(obj);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_confirm_order);
        // The binding must follow setContentView and come before any bound field is used; until
        // then toolbar, recyclerView and tvConfirm are null.
        ButterKnife.bind(this);
        waitingLongView = new WaitingLongView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConfirmOrderAdapter(this);
        recyclerView.setAdapter(adapter);
        toolbar.setTitle("确认订单");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityStack.getInstance().finishTop();
            }
        });
        // A new send time is stored by the presenter. Any other cart change calls the no-argument
        // calculateBenefit so that discounts and totals are recomputed.
        adapter.setOnCartChangeListener(new ConfirmOrderAdapter.CartChangeListener() {
            @Override
            public void onSendTimeChanged(OrderSendTimeModel model) {
                mPresenter.storeSelfOrderBookingTime(model);
            }

            @Override
            public void onCartChanged() {
                mPresenter.calculateBenefit();
            }
        });
        // Both null does nothing, and payFailType takes priority over mDianjiaPay. For example,
        // (null, pay) warns with pay, while (type, pay) warns with type only.
        adapter.setOnPayWayOperationListener((payFailType, mDianjiaPay) -> {
            if (payFailType == null && mDianjiaPay == null) return;
            if (payFailType != null) {
                mPresenter.orderWarning(payFailType);
            } else {
                mPresenter.orderWarning(mDianjiaPay);
            }
        });
        // The method reference routes every tap through submitOrder, so the single-click check
        // applies to the confirm button.
        tvConfirm.setOnClickListener(this::submitOrder);
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
        if (bundle == null) return;
        // The value is a JSON array; it is parsed into CouponActiveInfoReq objects and passed to
        // the calculateBenefit overload that takes coupons.
        if (bundle.containsKey("couponList")) {
            String couponList = bundle.getString("couponList");
            List<CouponActiveInfoReq> couponActiveInfoReqs = GsonUtils.parseList(couponList, CouponActiveInfoReq.class);
            mPresenter.calculateBenefit(couponActiveInfoReqs);
        }
        // Wx Pay Result
        if (bundle.containsKey("wxpay") && "CartConfirm".equals(bundle.get("wxpay"))) {
            // The result is logged before the "payResult" key is checked, so a missing result is
            // logged as null.
            AppLogger.logInfoWithTag("微信付款", "微信页面销毁后的回调结果 " + bundle.get("payResult"));
            if (bundle.containsKey("payResult")) {
                String wxpayResult = (String) bundle.get("payResult");
                // "success" triggers a status query, and "fail" or "cancel" reports a failure. Any
                // other value, or a missing key, changes nothing.
                if ("success".equals(wxpayResult)) {
                    mPresenter.queryWxStatus();
                } else if ("fail".equals(wxpayResult) || "cancel".equals(wxpayResult)) {
                    mPresenter.wechatPayFail();
                }
            }
        }
        // Only the presence of the key matters; its value is never read.
        if (bundle.containsKey("isOpenBalance")) {
            mPresenter.updateWalletInfo();
        }
    }

    /**
     * Filled once during class initialisation by ajc$preClinit and shared by every submitOrder
     * call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // AspectJ join point for the @SingleClick advice woven around submitOrder
    private static void ajc$preClinit() {
        // Records the method-execution signature of submitOrder: owner class, one View parameter
        // named v, and a void return.
        Factory factory = new Factory("ConfirmOrderActivity.java", ConfirmOrderActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "submitOrder", "com.ixvoro.business_cart.ui.confirm.ConfirmOrderActivity", "android.view.View", "v", "", "void"), 125);
    }

    @SingleClick
    private void submitOrder(View view) {
        // Each tap builds a fresh JoinPoint with this activity as both this and target. It packs
        // activity, view and join point into args and lets SingleClickAspect decide whether the
        // closure runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        SingleClickAspect aspect = SingleClickAspect.getInstance();
        Object[] args = new Object[]{this, view, joinPoint};
        try {
            aspect.checkSingleClick((new SubmitOrderInvoker(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * The body that runs when a tap passes the check; its parameters follow the order of the args
     * array built in submitOrder.
     */
    static final void submitOrder_aroundBody0(ConfirmOrderActivity activity, View view, JoinPoint joinPoint) {
        activity.mPresenter.confirm();
    }

    @Override
    public void setOrderAmount(String orderAmount) {
        tvActualAmount.setText(orderAmount);
    }

    @Override
    public void setOrderCount(String orderCount) {
        tvOrderCount.setText(orderCount);
    }

    @Override
    public void updateDiscountModule(CartPayResp cartPayResp) {
        // When isCombineSelfNdc is set, the adapter receives the whole response; otherwise it only
        // redraws the items it already holds.
        if (cartPayResp.isCombineSelfNdc) {
            adapter.applyCartPayResult(cartPayResp);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayBottomWarning(String warning) {
        // An empty or null warning hides the text and keeps the button red. A non-empty warning is
        // shown and turns the button gray, unless it mentions that payment method.
        if (TextUtils.isEmpty(warning)) {
            tvWarning.setVisibility(View.GONE);
            tvConfirm.setBackgroundResource(Drawables.shop_cart_red_selector);
        } else {
            tvWarning.setText(warning);
            tvWarning.setVisibility(View.VISIBLE);
            if (warning.contains("支付宝支付")) {
                tvConfirm.setBackgroundResource(Drawables.shop_cart_red_selector);
            } else {
                tvConfirm.setBackgroundResource(Drawables.shop_cart_gray_selector);
            }
        }
    }

    @Override
    public List<Object> getAdapterData() {
        // The adapter owns the list; the presenter reads and replaces items only through these two
        // methods.
        return adapter.getItems();
    }

    @Override
    public void setListData(List<Object> listData) {
        adapter.setItems(listData);
    }

    @Override
    public WaitingLongView getWaitingLongView() {
        return waitingLongView;
    }

    @Override
    public void showDlgTip(String tip) {
        AppUtils.showAlertDialog(this, tip);
    }

    /**
     * Unlike the single-argument version, this one shows a one-button dialog whose listener the
     * caller supplies.
     */
    public void showDlgTip(String tip, AlertDialog.ConfirmListener confirmListener) {
        AlertDialog alertDialog = new AlertDialog(this, tip, "", "知道了", confirmListener);
        alertDialog.show();
    }

    @Override
    public void showBackDlg(String tip) {
        // Confirming closes the top activity, while cancelling leaves the screen open.
        AlertDialog alertDialog = new AlertDialog(this, tip, "", "知道了", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                ActivityStack.getInstance().finishTop();
            }

            @Override
            public void onCancel() {

            }
        });
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the address and the payment status are re-checked each time the
        // screen returns to the foreground.
        if (adapter != null) {
            adapter.refreshAddress();
        }
        if (mPresenter != null) {
            mPresenter.queryPayStatus();
        }
    }

    @Override
    protected ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter();
    }

    @Override
    public Activity getContext() {
        return this;
    }

}
