/*
 * Shows the two parts of a settled order's price, one of them payable by Alipay, and starts the
 * Alipay payment for the settled orders. onReceiveBundle stores the prices, coupon bundle, total
 * amount and order codes. The pay button hands orderList to PayManager and shows a waiting view
 * until the result listener fires. A success result, and failure types 2, 3 and 4, go on to
 * CartPayActivity with payState 1 for a paid status, 2 for unpaid or failure types 2 and 4, or 3
 * for failure type 3; other failure types stay here.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.PayManager;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * @类名 NewBalanceSuccessActivity
 * @描述 订单结算成功页面
 */
public class NewBalanceSuccessActivity extends BaseActivity {

    @Bind(R.id.tv_dianjia_price)
    TextView mTvDianjiaPrice; //电加支付金额
    @Bind(R.id.tv_alipay_price)
    TextView mTvAlipayPrice; //支付宝支付金额
    @Bind(R.id.tv_btn_payment)
    TextView mTvBtnPayment;  //立即支付按钮
    private String dianjiaPrice; //电加支付
    private String alipayPrice;
    private LinkedList<String> orderList;
    /**
     * Starts empty, so the default never hands null to getMemberPoints; the bundle may replace it.
     */
    private String sumActualAmount="";
    private WaitingView mWaitingView;
    /**
     * Null until the bundle supplies one; while null, onSuccess sends four empty coupon values,
     * which CartPayActivity shows as the no-coupon layout.
     */
    private Bundle couponBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_balance_success);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mWaitingView = new WaitingView(this);
        mTvBtnPayment.setOnClickListener(new View.OnClickListener() { //去支付
            @Override
            public void onClick(View v) {
                // orderList is whatever onReceiveBundle parsed, and stays null if mOrderCodes was
                // absent or failed to parse.
                PayManager.getInstance().payByAlipay(NewBalanceSuccessActivity.this, orderList, new PayManager.OnPayResultListener() {
                    @Override
                    public void onSuccess(Bundle bundle) {
                        String payStatus=null;
                        if(bundle!=null){
                            payStatus=bundle.getString("payStatus");
                        }
                        mWaitingView.hide();
                        Bundle payResultExtras = new Bundle();
                        payResultExtras.putString("orderCode", JsonUtil.toJson(orderList));
                        // Only the exact status 已付款 counts as paid. A null bundle or any other
                        // status gives payState 2 with no point, which CartPayActivity reads only
                        // for state 1.
                        if ("已付款".equals(payStatus)) {
                            if (couponBundle == null) {
                                payResultExtras.putString("couponReminder", "");
                                payResultExtras.putInt("couponNumber",0);
                                payResultExtras.putString("couponDetail", "");
                                payResultExtras.putString("couponAmount", "");
                            } else {
                                payResultExtras.putString("couponReminder", couponBundle.getString("couponReminder"));
                                payResultExtras.putInt("couponNumber",couponBundle.getInt("couponNumber"));
                                payResultExtras.putString("couponDetail", couponBundle.getString("couponDetail"));
                                payResultExtras.putString("couponAmount", couponBundle.getString("couponAmount"));
                            }
                            payResultExtras.putInt("payState", 1);
                            // CartPayActivity parses this with Integer.parseInt, so
                            // getMemberPoints must yield a whole-number string.
                            payResultExtras.putString("point", CommonTools.getMemberPoints(sumActualAmount));
                        } else {
                            payResultExtras.putInt("payState", 2);
                        }
                        // No type key is sent on this path, so CartPayActivity's getPayType sees
                        // null and reports POS.
                        ActivityManager.getInstance().junmpTo(CartPayActivity.class, false, payResultExtras);
                    }

                    @Override
                    public void onFail(int type, String msg) {
                        mWaitingView.hide();
                        // Types 2 and 4 show a toast and then state 2, and type 3 goes to state 3
                        // with no toast. Any other type only hides the waiting view and stays on
                        // this screen.
                        if (2 == type || 4 == type){
                            CommonTools.showToast(msg);
                            // An empty point is fine here, because CartPayActivity parses point
                            // only for payState 1.
                            jumpToCartPay(orderList, 2, "", null);
                        }else if(3 == type){
                            jumpToCartPay(orderList, 3, "", null);
                        }
                    }
                });
                // Shown after the payment call starts; both listener callbacks hide it.
                mWaitingView.display();
            }
        });
    }


    /**
     * 用于接收传递过来的数据
     *
     * @param bundle
     */
    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("DianjiaPrice")) {
                dianjiaPrice = bundle.getString("DianjiaPrice");
                mTvDianjiaPrice.setText(dianjiaPrice + "元");
            }
            if (bundle.containsKey("AlipayPrice")) {
                alipayPrice = bundle.getString("AlipayPrice");
                mTvAlipayPrice.setText(alipayPrice + "元");
                // For example, AlipayPrice "12.50" sets the label to 12.50元 and the button to
                // 支付宝支付12.50元.
                mTvBtnPayment.setText("支付宝支付" + alipayPrice + "元");
            }
            if (bundle.containsKey("couponBundle")){
                couponBundle = bundle.getBundle("couponBundle");
            }
            if (bundle.containsKey("sumActualAmount")){
                sumActualAmount = bundle.getString("sumActualAmount");
            }
            // mOrderCodes is a JSON array string. On IOException the trace is printed and
            // orderList keeps its previous value.
            if (bundle.containsKey("mOrderCodes")) {
                String orderCodeStr = bundle.getString("mOrderCodes");
                try {
                    orderList = (LinkedList<String>) JsonUtil.fromJson(orderCodeStr, new TypeReference<LinkedList<String>>() {
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first.
        PayManager.getInstance().queryOrderStatus();
    }

    /**
     * 系统回退操作
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, once per destruction of this screen.
        PayManager.getInstance().cleanConnect();
    }

    private void jumpToCartPay(LinkedList<String> orderCodes, int payState, String point, Bundle couponBundle) {
        // ActivityManager.back() runs before CartPayActivity opens here, and junmpTo gets true;
        // the success path skips back() and passes false.
        ActivityManager.getInstance().back();
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", JsonUtil.toJson(orderCodes));
        bundle.putInt("payState", payState);
        bundle.putString("point", point);
        // getPayType in CartPayActivity maps this value to POS.
        bundle.putString("type", "aliDianjiaPay");
        // Both callers in this class pass null, so the empty defaults are what they send. When a
        // bundle is passed, only the keys it contains are copied.
        if(couponBundle == null){
            bundle.putString("couponReminder", "");
            bundle.putInt("couponNumber",0);
            bundle.putString("couponDetail", "");
            bundle.putString("couponAmount", "");
        }else{
            if(couponBundle.containsKey("couponReminder")){
                bundle.putString("couponReminder",couponBundle.getString("couponReminder"));
            }
            if(couponBundle.containsKey("couponNumber")){
                bundle.putInt("couponNumber",couponBundle.getInt("couponNumber"));
            }
            if(couponBundle.containsKey("couponDetail")){
                bundle.putString("couponDetail",couponBundle.getString("couponDetail"));
            }
            if(couponBundle.containsKey("couponAmount")){
                bundle.putString("couponAmount",couponBundle.getString("couponAmount"));
            }
        }
        ActivityManager.getInstance().junmpTo(CartPayActivity.class, true, bundle);
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }
}
