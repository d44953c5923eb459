/*
 * Shows the outcome of an order payment: a success, unpaid or pending-result banner, the coupon
 * reward, and buttons back to the main tabs or to the orders. Incoming extras arrive through
 * onReceiveBundle, which parses the order codes and stores pay state, points, pay type and coupon
 * fields. It draws the coupon area straight away and, if a payment_success order code is present,
 * asks CouponReminderService for fresh coupon data. onStart and the reminder listener's onSuccess
 * both draw the banner from the stored payState, and the listener also redraws the coupon area
 * with the server's values.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CouponRemindModel;
import com.ixvoro.android.dianjia.service.CouponReminderService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.UmengUtil;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderDetailActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;

public class CartPayActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.btn_order_detail)
    Button btnOrderDetail;

    @Bind(R.id.btn_return_main)
    Button btnReturnMain;

    @Bind(R.id.iv_result)
    ImageView ivResult;

    @Bind(R.id.tv_result)
    TextView tvResult;

    @Bind(R.id.tv_coupon)
    TextView tvCoupon;

    @Bind(R.id.rl_no_coupon_layout)
    RelativeLayout rlNoCouponLayout;

    @Bind(R.id.ll_has_coupon_layout)
    LinearLayout llHasCouponLayout;

    @Bind(R.id.tv_value)
    TextView tvValue;

    @Bind(R.id.tv_coupon_detail)
    TextView tvCouponDetail;

    @Bind(R.id.tv_unit)
    TextView tvUnit;

    @Bind(R.id.tv_only_self)
    TextView tvOnlySelf;

    @Bind(R.id.tv_self_supplier)
    TextView tvSelfSupplier;

    /**
     * Read only by getPayType to pick the analytics payment kind; null or an unrecognised value
     * maps to POS.
     */
    private String type;
    private LinkedList<String> orderCodes;
    private WaitingView waitingView;
    /**
     * 1 shows success, 2 shows unpaid, and any other value shows the pending-result text.
     */
    private int payState = 1;
    /**
     * Set only here in this class, so the check in onStart passes and the banner is redrawn on
     * every start.
     */
    private long id = -1;
    private String coupon;
    /**
     * Kept as a string; it is parsed with Integer.parseInt only when payState is 1.
     */
    private String point;
    private String couponDetail;
    private String couponAmount;
    /**
     * A value of 0 means no coupon count. Together with an empty couponDetail, it selects the
     * no-coupon layout.
     */
    private int couponNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_pay);
        // Binding has to follow setContentView so the required lookups find their views; initView
        // then uses the bound buttons.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (id == -1) {
            if (payState == 1) {
                ivResult.setBackgroundResource(R.drawable.icon_command_succeed);
                tvResult.setText("您的订单已提交成功");
                tvCoupon.setText(coupon);
                // Logs the payment with the kind from getPayType and point as an int, so point
                // must be a whole-number string here or parseInt throws NumberFormatException. For
                // example, "12" logs 12.
                UmengUtil.onPaymentEvent(CartPayActivity.this, getPayType(), Integer.parseInt(point));
            } else if (payState == 2) {
                ivResult.setBackgroundResource(R.drawable.icon_command_failed);
                tvResult.setText("订单未付款,请在1小时内付款");
            } else {
                ivResult.setBackgroundResource(R.drawable.icon_command_failed);
                tvResult.setText("暂时无法获取到您的支付结果,请等待...");
            }
        }
    }

    private void initView() {
        // Created here because onReceiveBundle shows it when it starts the reminder request, and
        // the listener hides it.
        waitingView=new WaitingView(this);
        btnReturnMain.setOnClickListener(this);
        btnOrderDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return_main:
                Bundle bundle=new Bundle();
                bundle.putInt("SelectedTab",0);
                ActivityManager.getInstance().junmpTo(MainActivity.class, true,bundle);
                break;
            case R.id.btn_order_detail:
                bundle=new Bundle();
                // One order code opens that order's detail; null codes or more than one code open
                // the order list. This branch expects exactly one code, since getFirst throws
                // NoSuchElementException on an empty list.
                if (orderCodes != null && orderCodes.size() <= 1) {
                    bundle.putString("orderCode", orderCodes.getFirst());
                    ActivityManager.getInstance().junmpTo(MyOrderDetailActivity.class, true, bundle);
                } else {
                    ActivityManager.getInstance().junmpTo(MyOrderActivity.class, true, bundle);
                }
                break;
        }
    }


    /**
     * Back is consumed without calling super, so the key leaves this screen open and users leave
     * through the two buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id is the menu item id and hides the field id inside this method.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_close) {
            // The close item is reported as handled, with no other action taken in this method.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveBundle(Bundle params) {
        // orderCode is a JSON array string, for example ["A1","A2"]. Two or more codes switch the
        // button and text to the my-orders wording and show the supplier note; one code keeps the
        // detail wording. If parsing throws IOException, the trace is printed, orderCodes keeps
        // its earlier value, and the rest of the method still runs.
        try {
            orderCodes = (LinkedList<String>) JsonUtil.fromJson(params.getString("orderCode"), new TypeReference<LinkedList<String>>() {
            });
            if (orderCodes.size() > 1) {
                btnOrderDetail.setText("查看我的订单");
                tvOnlySelf.setText("订单提交成功");
                tvSelfSupplier.setVisibility(View.VISIBLE);
            }else {
                btnOrderDetail.setText("查看订单详情");
                tvOnlySelf.setText("订单提交成功，确认收货后您将获得");
                tvSelfSupplier.setVisibility(View.GONE);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing payState key gives 0 from getInt, which the banner treats as pending.
        payState = params.getInt("payState");
        point = params.getString("point");
        type = params.getString("type");
        // Each coupon field is replaced only when its key is present, so absent keys keep the
        // values already held.
        if (params.containsKey("couponReminder")) {
            coupon = params.getString("couponReminder");
        }
        if (params.containsKey("couponDetail")) {
            couponDetail = params.getString("couponDetail");
        }
        if (params.containsKey("couponAmount")) {
            couponAmount = params.getString("couponAmount");
        }
        if (params.containsKey("couponNumber")) {
            couponNum = params.getInt("couponNumber");
        }
        // An empty detail with a count of 0 shows the no-coupon layout. A non-empty detail shows
        // the amount in 元: couponAmount "5" shows 5 元 with the detail text. Otherwise the count
        // shows in 张: couponNum 3 shows 3 张 with the detail hidden.
        if (StringUtil.isEmpty(couponDetail)&&couponNum==0) {
            rlNoCouponLayout.setVisibility(View.VISIBLE);
            llHasCouponLayout.setVisibility(View.GONE);
        } else {
            if (!StringUtil.isEmpty(couponDetail)) {
                rlNoCouponLayout.setVisibility(View.GONE);
                llHasCouponLayout.setVisibility(View.VISIBLE);
                tvValue.setText(couponAmount);
                tvUnit.setText("元");
                tvCouponDetail.setText(couponDetail);
            }else {
                if (couponNum==0){
                    rlNoCouponLayout.setVisibility(View.VISIBLE);
                    llHasCouponLayout.setVisibility(View.GONE);
                }else {
                    rlNoCouponLayout.setVisibility(View.GONE);
                    llHasCouponLayout.setVisibility(View.VISIBLE);
                    tvValue.setText(String.valueOf(couponNum));
                    tvUnit.setText("张");
                    tvCouponDetail.setVisibility(View.GONE);

                }
            }

        }
        // When payment_success carries a non-empty order code, coupon data is fetched and the
        // waiting view stays up until the listener's onSuccess or onFail hides it.
        if (params.containsKey("payment_success")) {
            String ordercode = params.getString("payment_success");
            if (!StringUtil.isEmpty(ordercode)) {
                CouponReminderService reminderService = new CouponReminderService(reminderListener);
                reminderService.sendRequest(ordercode);
                waitingView.display();
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
    }

    /**
     * A field initialiser, so the listener exists as soon as the instance does, before
     * onReceiveBundle passes it to the service.
     */
    CouponReminderService.CouponReminderListener reminderListener = new CouponReminderService.CouponReminderListener() {
        @Override
        public void onSuccess(CouponRemindModel result) {
            waitingView.hide();
            // Server values overwrite a field only when they are non-empty, except the count,
            // which resets to 0 when the server gives none. For example, an empty couponNumber
            // leaves couponNum at 0 even if the bundle had supplied 2.
            if (result != null) {
                if (!StringUtil.isEmpty(result.couponReminder)) {
                    coupon = result.couponReminder;
                }
                if (!StringUtil.isEmpty(result.couponDetail)) {
                    couponDetail = result.couponDetail;
                }
                if (!StringUtil.isEmpty(result.couponAmount)) {
                    couponAmount = result.couponAmount;
                }
                if (!StringUtil.isEmpty(result.couponNumber)) {
                    // Integer.valueOf throws NumberFormatException if couponNumber is not a whole
                    // number.
                    couponNum = Integer.valueOf(result.couponNumber);
                }else {
                    couponNum=0;
                }
                if (StringUtil.isEmpty(couponDetail)&&couponNum==0) {
                    rlNoCouponLayout.setVisibility(View.VISIBLE);
                    llHasCouponLayout.setVisibility(View.GONE);
                } else {
                    if (!StringUtil.isEmpty(couponDetail)) {
                        rlNoCouponLayout.setVisibility(View.GONE);
                        llHasCouponLayout.setVisibility(View.VISIBLE);
                        tvValue.setText(couponAmount);
                        tvUnit.setText("元");
                        tvCouponDetail.setText(couponDetail);
                        // The detail view is shown again here because an earlier count-only render
                        // may have set it to GONE.
                        tvCouponDetail.setVisibility(View.VISIBLE);
                    }else {
                        if (couponNum==0){
                            rlNoCouponLayout.setVisibility(View.VISIBLE);
                            llHasCouponLayout.setVisibility(View.GONE);
                        }else {
                            rlNoCouponLayout.setVisibility(View.GONE);
                            llHasCouponLayout.setVisibility(View.VISIBLE);
                            tvValue.setText(String.valueOf(couponNum));
                            tvUnit.setText("张");
                            tvCouponDetail.setVisibility(View.GONE);
                        }
                    }

                }
                // Repeats onStart's banner choice so the success text picks up the fresh coupon
                // reminder once the reply arrives; the success branch logs the payment again.
                if (payState == 1) {
                    ivResult.setBackgroundResource(R.drawable.icon_command_succeed);
                    tvResult.setText("您的订单已提交成功");
                    tvCoupon.setText(coupon);
                    UmengUtil.onPaymentEvent(CartPayActivity.this, getPayType(), Integer.parseInt(point));
                } else if (payState == 2) {
                    ivResult.setBackgroundResource(R.drawable.icon_command_failed);
                    tvResult.setText("订单未付款,请在1小时内付款");
                } else {
                    ivResult.setBackgroundResource(R.drawable.icon_command_failed);
                    tvResult.setText("暂时无法获取到您的支付结果,请等待...");
                }
            }
        }

        @Override
        public void onFail(String msg) {
            // On failure only a toast with msg appears; the coupon area and banner keep what was
            // drawn before.
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    private UmengUtil.PaymentType getPayType() {
        // "alipay" gives AliPay, "cash" gives Cash, and anything else gives POS. For example,
        // "aliDianjiaPay" sent by NewBalanceSuccessActivity, or null when no type was sent, both
        // give POS.
        return "alipay".equals(type) ? UmengUtil.PaymentType.AliPay : ("cash".equals(type) ? UmengUtil.PaymentType.Cash : UmengUtil.PaymentType.POS);
    }
}
