/*
 * Shows the outcome of a balance payment and any coupons it earned. onReceiveBundle takes the
 * order code, pay state (1 success, 2 failure), failure text and coupon data, and draws the coupon
 * area. If the bundle carries a non-empty payment_success order code, CouponReminderService is
 * asked for fresh coupon data, and its listener redraws both the coupon area and the result
 * header. onStart draws the header from the stored state. The three buttons pop this page through
 * ActivityManager and open either the home screen or the order detail.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CouponRemindModel;
import com.ixvoro.android.dianjia.service.CouponReminderService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderDetailActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/*
 * 支付结果提示页面
 */
public class CartBalancePayActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_result)
    ImageView ivResult;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_failed_tip)
    TextView tvFailedTip;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back_home)
    TextView tvBackHome;
    @Bind(R.id.tv_return_main)
    TextView tvReturnMain;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.rl_no_coupon_layout)
    RelativeLayout rlNoCouponLayout;
    @Bind(R.id.tv_value)
    TextView tvValue;
    @Bind(R.id.tv_coupon_detail)
    TextView tvCouponDetail;
    @Bind(R.id.ll_has_coupon_layout)
    LinearLayout llHasCouponLayout;
    /**
     * tvUnit reads 元 when tvValue holds an amount and 张 when it holds a coupon count.
     */
    @Bind(R.id.tv_unit)
    TextView tvUnit;

    //订单编号
    private String orderCode;
    /*
     * 支付结果: 1 成功 2 失败
     */
    private int payState = 1;
    /*
     * 失败提示信息
     */
    private String failMsg;
    /**
     * Only read in onStart, whose header drawing runs while it equals -1; nothing in this class
     * changes it.
     */
    private long id = -1;
    /**
     * Created in initView, shown while the coupon reminder request is pending and hidden on either
     * callback.
     */
    private WaitingView waitingView;
    /**
     * coupon is the reminder line for tvCoupon; couponDetail and couponAmount fill the amount
     * layout, and couponNum fills the count layout when there is no detail.
     */
    private String coupon;
    private String couponDetail;
    private String couponAmount;
    private int couponNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart_balance_pay_activity_layout_0027);
        // Binding must follow setContentView because the ids live in that layout; initView then
        // creates the waiting view that onReceiveBundle uses.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On success the failure tip and back-home link are hidden and the coupon text is set; on
        // failure the tip shows failMsg and the return button becomes a retry. A payState other
        // than 1 or 2 leaves the inflated layout as it is.
        if (id == -1) {
            if (payState == 1) {
                ivResult.setBackgroundResource(R.mipmap.cart_balance_pay_activity_mipmap_01f9);
                tvResult.setText("付款成功,订单已提交");
                tvTitle.setText("付款成功");
                tvCoupon.setText(coupon);
                tvFailedTip.setVisibility(View.GONE);
                tvBackHome.setVisibility(View.GONE);
            } else if (payState == 2) {
                ivResult.setBackgroundResource(R.mipmap.cart_balance_pay_activity_mipmap_01f8);
                tvResult.setText("付款失败");
                tvTitle.setText("付款失败");
                tvFailedTip.setVisibility(View.VISIBLE);
                tvFailedTip.setText(failMsg);
                tvReturnMain.setText("再试一次");
            }
        }
    }

    private void initView() {
        waitingView = new WaitingView(this);
    }

    /*
     * 查看订单跳转到订单详情页面，返回首页跳转到首页
     */
    @OnClick({R.id.tv_return_main, R.id.btn_check_order, R.id.tv_back_home})
    public void onButtonClick(View view) {
        // Each case calls back() before junmpTo, so this page is popped first, and passes true
        // along with its bundle.
        switch (view.getId()) {
            case R.id.btn_check_order:
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                ActivityManager.getInstance().back();
                ActivityManager.getInstance().junmpTo(MyOrderDetailActivity.class, true, bundle);
                break;
            case R.id.tv_return_main:
                Bundle returnExtras = new Bundle();
                // Any payState other than 1, including a 0 from a missing key, takes the retry
                // branch: the order detail page gets orderCode plus try=1.
                if (payState == 1) {
                    // 支付成功，跳转到首页
                    returnExtras.putInt("SelectedTab", 0);
                    ActivityManager.getInstance().back();
                    ActivityManager.getInstance().junmpTo(MainActivity.class, true, returnExtras);
                } else {
                    // 支付失败，跳转到订单详情页面
                    returnExtras.putString("orderCode", orderCode);
                    returnExtras.putInt("try", 1);
                    ActivityManager.getInstance().back();
                    ActivityManager.getInstance().junmpTo(MyOrderDetailActivity.class, true, returnExtras);
                }
                break;
            case R.id.tv_back_home:
                Bundle homeExtras = new Bundle();
                homeExtras.putInt("SelectedTab", 0);
                ActivityManager.getInstance().back();
                ActivityManager.getInstance().junmpTo(MainActivity.class, true, homeExtras);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // super is not called; leaving the page goes through ActivityManager.back(), the same call
        // the buttons make.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        orderCode = bundle.getString("orderCode");
        // getInt yields 0 when the key is absent, which matches neither header branch but counts
        // as failure for the return button.
        payState = bundle.getInt("payState");
        // A missing failMsg falls back to a fixed reassurance text; a key that is present keeps
        // its value even when null.
        if (bundle.containsKey("failMsg"))
            failMsg = bundle.getString("failMsg");
        else
            failMsg = "请放心，付款失败对您的店加余额没有影响";
        // Coupon keys are optional; an absent key leaves the field's earlier value in place.
        if (bundle.containsKey("couponReminder")) {
            coupon = bundle.getString("couponReminder");
        }
        if (bundle.containsKey("couponDetail")) {
            couponDetail = bundle.getString("couponDetail");
        }
        if (bundle.containsKey("couponAmount")) {
            couponAmount = bundle.getString("couponAmount");
        }
        if (bundle.containsKey("couponNumber")) {
            couponNum = bundle.getInt("couponNumber");
        }
        // Picks the coupon area. No detail and a count of 0 shows the empty layout. A non-empty
        // detail shows couponAmount with 元 and the detail text. Otherwise a non-zero count shows
        // the count with 张 and hides the detail, so a couponNumber of 3 shows "3 张". These calls
        // touch bound views, so this method relies on running after onCreate's bind.
        if(StringUtil.isEmpty(couponDetail)&&couponNum==0){
            rlNoCouponLayout.setVisibility(View.VISIBLE);
            llHasCouponLayout.setVisibility(View.GONE);
        }else if(!StringUtil.isEmpty(couponDetail)){
            rlNoCouponLayout.setVisibility(View.GONE);
            llHasCouponLayout.setVisibility(View.VISIBLE);
            tvValue.setText(couponAmount);
            tvUnit.setText("元");
            tvCouponDetail.setText(couponDetail);
        }else if(couponNum!=0){
            rlNoCouponLayout.setVisibility(View.GONE);
            llHasCouponLayout.setVisibility(View.VISIBLE);
            tvValue.setText(String.valueOf(couponNum));
            tvUnit.setText("张");
            tvCouponDetail.setVisibility(View.GONE);
        }else{
            rlNoCouponLayout.setVisibility(View.VISIBLE);
            llHasCouponLayout.setVisibility(View.GONE);
        }
        // The waiting view is shown only once the request has been sent, and only for a non-empty
        // order code; either listener callback hides it.
        if(bundle.containsKey("payment_success")){
            String ordercode=bundle.getString("payment_success");
            if(!StringUtil.isEmpty(ordercode)){
                CouponReminderService couponReminderService=new CouponReminderService(reminderListener);
                couponReminderService.sendRequest(ordercode);
                waitingView.display();
            }
        }
    }
    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {
    }
    /**
     * Held in a field and created with the activity, so the service calls back into this instance
     * and updates its views directly.
     */
    CouponReminderService.CouponReminderListener reminderListener=new CouponReminderService.CouponReminderListener() {
        @Override
        public void onSuccess(CouponRemindModel model) {
            waitingView.hide();
            // A null model only hides the waiting view and leaves the page as it was.
            if(model!=null){
                // Non-empty model strings overwrite the bundle values and empty ones keep them,
                // except the count, which drops to 0 when empty.
                if(!StringUtil.isEmpty(model.couponReminder)){
                    coupon=model.couponReminder;
                }
                if(!StringUtil.isEmpty(model.couponDetail)){
                    couponDetail=model.couponDetail;
                }
                if(!StringUtil.isEmpty(model.couponAmount)){
                    couponAmount=model.couponAmount;
                }
                if(!StringUtil.isEmpty(model.couponNumber)){
                    // Integer.valueOf throws NumberFormatException when couponNumber is not a
                    // decimal integer, and that ends this callback before any view is updated.
                    couponNum=Integer.valueOf(model.couponNumber);
                }else{
                    couponNum=0;
                }
                //如果没有优惠券明细并且也没有  优惠券信息  不显示
                if(StringUtil.isEmpty(couponDetail)&&couponNum==0){
                    rlNoCouponLayout.setVisibility(View.VISIBLE);
                    llHasCouponLayout.setVisibility(View.GONE);
                }else if(!StringUtil.isEmpty(couponDetail)){
                    //有优惠券明细，显示金额和明细
                    rlNoCouponLayout.setVisibility(View.GONE);
                    llHasCouponLayout.setVisibility(View.VISIBLE);
                    tvValue.setText(couponAmount);
                    tvUnit.setText("元");
                    // Made visible again because the count branch may have hidden it on an earlier
                    // pass.
                    tvCouponDetail.setVisibility(View.VISIBLE);
                    tvCouponDetail.setText(couponDetail);
                }else if(couponNum!=0){
                    //有优惠券张数
                    rlNoCouponLayout.setVisibility(View.GONE);
                    llHasCouponLayout.setVisibility(View.VISIBLE);
                    tvValue.setText(String.valueOf(couponNum));
                    tvUnit.setText("张");
                    tvCouponDetail.setVisibility(View.GONE);
                }else{
                    rlNoCouponLayout.setVisibility(View.VISIBLE);
                    llHasCouponLayout.setVisibility(View.GONE);
                }
                // Repeats onStart's header drawing so that tvCoupon shows the fetched reminder
                // even when onStart has already run.
                if (payState == 1) {
                    ivResult.setBackgroundResource(R.mipmap.cart_balance_pay_activity_mipmap_01f9);
                    tvResult.setText("付款成功,订单已提交");
                    tvTitle.setText("付款成功");
                    tvCoupon.setText(coupon);
                    tvFailedTip.setVisibility(View.GONE);
                    tvBackHome.setVisibility(View.GONE);
                } else if (payState == 2) {
                    ivResult.setBackgroundResource(R.mipmap.cart_balance_pay_activity_mipmap_01f8);
                    tvResult.setText("付款失败");
                    tvTitle.setText("付款失败");
                    tvFailedTip.setVisibility(View.VISIBLE);
                    tvFailedTip.setText(failMsg);
                    tvReturnMain.setText("再试一次");
                }
            }


        }

        @Override
        public void onFail(String msg) {
            // The service message is shown as a toast, and the coupon area keeps whatever the
            // bundle set.
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

}
