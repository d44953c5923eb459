/*
 * Shows the details of one discount-type coupon, fetched over the network by the member coupon
 * code in the launching intent. onCreate inflates the layout, binds the views, creates the waiting
 * indicator and starts a GetCouponService request. On success the listener fills the views through
 * initData and hides the indicator; on failure it only hides the indicator. initData writes the
 * text fields, then styles the amount, unit and name by the coupon's status code. Back navigation
 * from the toolbar or the system back key goes through ActivityManager instead of the default
 * finish.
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
 * 优惠券详情（折扣）
 */
public class MyCouponDiscountDetailActivity extends BaseActivity {
    @Bind(R.id.my_coupon_discount_detail_activity_toolbar)
    LinearLayout toolbar;
    @Bind(R.id.iv_envelop)
    ImageView ivEnvelop;
    @Bind(R.id.my_coupon_discount_detail_activity_tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_coupon_name)
    TextView tvCouponName;
    @Bind(R.id.tv_use_time)
    TextView tvUseTime;
    @Bind(R.id.tv_range)
    TextView tvRange;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.iv_status)
    ImageView ivStatus;
    @Bind(R.id.linear_color)
    LinearLayout linearColor;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.scroll)
    ScrollView scroll;

    /**
     * Progress indicator shared by two places: getNetData shows it, and the listener hides it on
     * either outcome.
     */
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_benefit_detail);
        // Binding must follow setContentView because the views are looked up in that content. The
        // fields stay null until this call.
        ButterKnife.bind(this);
        scroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Created before getNetData runs, because getNetData displays it right after sending the
        // request.
        waitingView = new WaitingView(this);
        Intent in = getIntent();
        // The code is read from the extras under the key MemberCouponCode, the same key the money
        // detail screen reads.
        getNetData(in.getExtras().getString("MemberCouponCode"));
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    /**
     * Overrides default back handling so the system key behaves like the toolbar and delegates to
     * ActivityManager.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    /**
     * This screen handles no messages or bundles, so both hooks are left empty.
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    /**
     * Each call builds a new service tied to the shared listener. The result arrives through that
     * listener's onSuccess or onFail.
     */
    private void getNetData(String memberCouponCode) {
        GetCouponService service = new GetCouponService(listener);
        service.sendRequest(memberCouponCode);
        waitingView.display();
    }

    /**
     * A field initializer runs when the activity object is built, so the listener exists before
     * onCreate calls getNetData. On failure the message is dropped and the views keep their layout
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
     * Fills the screen from one response. The amount shows the discount value turned into a
     * string. The validity line joins start and end, each formatted with
     * TimeUtil.DEFAULT_DATE_FORMAT, around 至, giving "start至end".
     */
    private void initData(CouponDetailModel couponDetailModel) {
        ImageTools.display(this, couponDetailModel.icon, ivEnvelop);
        tvAmount.setText(couponDetailModel.discount + "");
        tvCouponName.setText(couponDetailModel.couponName);
        tvUseTime.setText(TimeUtil.getTime(couponDetailModel.startTime, TimeUtil.DEFAULT_DATE_FORMAT) + "至" +
                TimeUtil.getTime(couponDetailModel.endTime, TimeUtil.DEFAULT_DATE_FORMAT));
        tvRange.setText(couponDetailModel.useRules);
        tvDesc.setText(couponDetailModel.description);
        // The status code picks the stamp image and the colors. -1 and 0 grey out the amount, unit
        // and name and select linearColor. 1 and 2 leave linearColor unselected and keep the name
        // dark. Any other value reaches default and changes nothing.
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
            // No stamp is set in this case, so ivStatus keeps whatever background the layout gave
            // it.
            case 1: //未使用
                linearColor.setSelected(false);
                tvAmount.setTextColor(Color.parseColor("#fab534"));
                tvUnit.setTextColor(Color.parseColor("#fab534"));
                tvCouponName.setTextColor(Color.parseColor("#333333"));
                break;
            case 2: //未领取
                ivStatus.setBackgroundResource(R.drawable.ic_un_get);
                linearColor.setSelected(false);
                // #59fab534 is the color #fab534 with alpha byte 0x59 in front, so the amount and
                // unit draw in the same hue but partly transparent.
                tvAmount.setTextColor(Color.parseColor("#59fab534"));
                tvUnit.setTextColor(Color.parseColor("#59fab534"));
                tvCouponName.setTextColor(Color.parseColor("#333333"));
                break;
            default:
                break;
        }
    }

}
