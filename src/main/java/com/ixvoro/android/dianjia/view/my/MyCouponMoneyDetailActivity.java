/*
 * Shows the details of one money-amount coupon, loaded by the member coupon code in the launching
 * intent's extras. onCreate inflates its layout, binds the views, creates the waiting indicator
 * and sends a GetCouponService request. On success the listener fills the views with initData and
 * hides the indicator; on failure it only hides the indicator. Status styling in initData follows
 * the discount screen but uses a blue amount color. Both the toolbar and the back key return
 * through ActivityManager.
 */
package com.ixvoro.android.dianjia.view.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CouponDetailModel;
import com.ixvoro.android.dianjia.service.GetCouponService;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * 优惠券详情（金额）
 */
public class MyCouponMoneyDetailActivity extends BaseActivity {

    @Bind(R.id.my_coupon_money_detail_activity_toolbar)
    LinearLayout toolbar;
    @Bind(R.id.my_coupon_money_detail_activity_iv_envelop)
    ImageView ivEnvelop;
    @Bind(R.id.my_coupon_money_detail_activity_tv_amount)
    TextView tvAmount;
    @Bind(R.id.my_coupon_money_detail_activity_tv_coupon_name)
    TextView tvCouponName;
    @Bind(R.id.my_coupon_money_detail_activity_tv_use_time)
    TextView tvUseTime;
    @Bind(R.id.my_coupon_money_detail_activity_tv_range)
    TextView tvRange;
    @Bind(R.id.my_coupon_money_detail_activity_tv_desc)
    TextView tvDesc;
    @Bind(R.id.my_coupon_money_detail_activity_iv_status)
    ImageView ivStatus;
    @Bind(R.id.my_coupon_money_detail_activity_linear_color)
    LinearLayout linearColor;
    @Bind(R.id.my_coupon_money_detail_activity_tv_unit)
    TextView tvUnit;
    @Bind(R.id.my_coupon_money_detail_activity_scroll)
    ScrollView scroll;

    /**
     * Shown by getNetData and hidden by either listener callback, so it stays up until the request
     * ends.
     */
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_benefit_detail1);
        // Must follow setContentView. Before binding, scroll and toolbar are null and the next
        // lines would throw.
        ButterKnife.bind(this);
        scroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Must exist before getNetData, which displays it.
        waitingView = new WaitingView(this);

        Intent in = getIntent();
        // The caller must put MemberCouponCode in the extras, and its value is passed straight to
        // the request.
        getNetData(in.getExtras().getString("MemberCouponCode"));

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    /**
     * Routes the system back key to the same ActivityManager call as the toolbar instead of
     * finishing directly.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    /**
     * Each call makes a new service, and every service shares the one listener field.
     */
    private void getNetData(String memberCouponCode) {
        GetCouponService service = new GetCouponService(listener);
        service.sendRequest(memberCouponCode);
        waitingView.display();
    }

    /**
     * Initialized together with the activity object, before onCreate, so it is ready when
     * getNetData hands it to the service. onFail ignores msg, and the screen keeps its layout
     * defaults.
     */
    private GetCouponService.GetCouponListener listener = new GetCouponService.GetCouponListener() {
        @Override
        public void onSuccess(CouponDetailModel couponDetailModel) {
            initData(couponDetailModel);
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
        }
    };

    /**
     * Writes one response into the views. amountStr is shown as text. The validity line reads
     * start, then 至, then end, each formatted with TimeUtil.DEFAULT_DATE_FORMAT.
     */
    private void initData(CouponDetailModel couponDetailModel) {
        ImageTools.display(this, couponDetailModel.icon, ivEnvelop);
        tvAmount.setText(couponDetailModel.amountStr + "");
        tvCouponName.setText(couponDetailModel.couponName);
        tvUseTime.setText(TimeUtil.getTime(couponDetailModel.startTime, TimeUtil.DEFAULT_DATE_FORMAT) + "至" +
                TimeUtil.getTime(couponDetailModel.endTime, TimeUtil.DEFAULT_DATE_FORMAT));
        tvRange.setText(couponDetailModel.useRules);
        tvDesc.setText(couponDetailModel.description);
        // -1 and 0 both grey out the amount, unit and name and select linearColor, and they differ
        // only in the stamp image. 1 and 2 unselect linearColor and keep the name dark. Other
        // values match no case and leave the views untouched.
        switch (couponDetailModel.status) {
            case -1: //过期
                ivStatus.setBackgroundResource(R.drawable.ic_expired);
                linearColor.setSelected(true);
                tvAmount.setTextColor(Color.parseColor("#aaaaaa"));
                tvUnit.setTextColor(Color.parseColor("#aaaaaa"));
                tvCouponName.setTextColor(Color.parseColor("#aaaaaa"));
                break;
            case 0: //已经使用
                ivStatus.setBackgroundResource(R.drawable.ic_used);
                linearColor.setSelected(true);
                tvAmount.setTextColor(Color.parseColor("#aaaaaa"));
                tvUnit.setTextColor(Color.parseColor("#aaaaaa"));
                tvCouponName.setTextColor(Color.parseColor("#aaaaaa"));
                break;
            // No stamp image is set here, so ivStatus shows the layout's own background.
            case 1: //未使用
                linearColor.setSelected(false);
                tvAmount.setTextColor(Color.parseColor("#349afa"));
                tvUnit.setTextColor(Color.parseColor("#349afa"));
                tvCouponName.setTextColor(Color.parseColor("#333333"));
                break;
            case 2: //未领取
                ivStatus.setBackgroundResource(R.drawable.ic_un_get);
                linearColor.setSelected(false);
                // #59349afa is #349afa with alpha byte 0x59 in front, which makes the blue used
                // for case 1 partly transparent.
                tvAmount.setTextColor(Color.parseColor("#59349afa"));
                tvUnit.setTextColor(Color.parseColor("#59349afa"));
                tvCouponName.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }

}
