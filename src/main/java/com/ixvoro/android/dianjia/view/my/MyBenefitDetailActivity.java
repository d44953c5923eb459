/*
 * Shows the details of one coupon, fetched by its code. onCreate binds the views, creates the
 * waiting view and reads the MemberCouponCode extra. It passes that code to getNetData, which
 * sends the request through GetCouponService and then shows the waiting view. The listener field
 * receives the result: on success initData fills the texts and styles them by status, and on both
 * success and failure the waiting view is hidden. The back key and a toolbar tap both return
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
 * 注释：我的卡券红包详情Activity
 *
 */
public class MyBenefitDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.iv_envelop)
    ImageView ivEnvelop;      //信封Logo
    @Bind(R.id.tv_amount)
    TextView tvAmount;        //信封金额
    @Bind(R.id.tv_coupon_name)
    TextView tvCouponName;    //信封名字
    @Bind(R.id.tv_use_time)
    TextView tvUseTime;       //使用时间
    @Bind(R.id.tv_range)
    TextView tvRange;         //使用范围
    @Bind(R.id.tv_desc)
    TextView tvDesc;          //使用说明
    @Bind(R.id.iv_status)
    ImageView ivStatus;       //领取icon
    @Bind(R.id.toolbar_color)
    LinearLayout toolbarColor;
    @Bind(R.id.view_color)
    View viewColor;
    @Bind(R.id.tv_unit)
    TextView tvUnit;        //￥icon
    @Bind(R.id.scroll)
    ScrollView scroll;      //整体滚动布局

    /**
     * Created along with the activity, but called only after getNetData has sent a request; by
     * then onCreate has already assigned waitingView.
     */
    private GetCouponService.GetCouponListener listener = new GetCouponService.GetCouponListener() {
        @Override
        public void onSuccess(CouponDetailModel model) {
            initData(model);
            waitingView.hide();
        }

        @Override
        public void onFail(String errorMsg) {
            waitingView.hide();
        }
    };
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_benefit_detail);

        ButterKnife.bind(this);

        //去除ScrollView的弹性效果
        scroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Must exist before getNetData runs, since getNetData calls display on it right after
        // sending the request.
        waitingView = new WaitingView(this);
        //获取网络数据
        Intent in = getIntent();
        // The coupon code comes from the intent extras under the key MemberCouponCode.
        getNetData(in.getExtras().getString("MemberCouponCode"));
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    private void getNetData(String code) {
        GetCouponService getCouponService = new GetCouponService(listener);
        getCouponService.sendRequest(code);
        waitingView.display();
    }

    private void initData(CouponDetailModel model) {
        ImageTools.display(this, model.icon, ivEnvelop);
        // Concatenating with an empty string turns amountStr into a String, so setText receives
        // text; a bare int would instead be read as a resource id.
        tvAmount.setText(model.amountStr + "");
        tvCouponName.setText(model.couponName);
        // Both ends are formatted with TimeUtil's default date format and joined by the separator
        // character into a single start-to-end line.
        tvUseTime.setText(TimeUtil.getTime(model.startTime, TimeUtil.DEFAULT_DATE_FORMAT) + "至" + TimeUtil.getTime(model.endTime, TimeUtil.DEFAULT_DATE_FORMAT));
        tvRange.setText(model.useRules);
        tvDesc.setText(model.description);
        // The four statuses give two styles. -1 and 0 select toolbarColor and viewColor, set
        // amount, unit and name to one shared color, and each sets its own status icon. 1 and 2
        // deselect those views and use their own colors; 2 sets a status icon, while 1 sets none.
        // Any other status leaves the layout's defaults.
        switch (model.status) {
            case -1://未开始
                ivStatus.setBackgroundResource(R.mipmap.money_started);
                toolbarColor.setSelected(true);
                viewColor.setSelected(true);
                tvAmount.setTextColor(Color.parseColor("#aaaaaa"));
                tvUnit.setTextColor(Color.parseColor("#aaaaaa"));
                tvCouponName.setTextColor(Color.parseColor("#aaaaaa"));
                break;
            case 0://失效
                ivStatus.setBackgroundResource(R.mipmap.money_ended);
                toolbarColor.setSelected(true);
                viewColor.setSelected(true);
                tvAmount.setTextColor(Color.parseColor("#aaaaaa"));
                tvUnit.setTextColor(Color.parseColor("#aaaaaa"));
                tvCouponName.setTextColor(Color.parseColor("#aaaaaa"));
                break;
            case 1://未领
                toolbarColor.setSelected(false);
                viewColor.setSelected(false);
                tvAmount.setTextColor(Color.parseColor("#ff0000"));
                tvUnit.setTextColor(Color.parseColor("#ff0000"));
                tvCouponName.setTextColor(Color.parseColor("#333333"));
                break;
            case 2://已领
                ivStatus.setBackgroundResource(R.mipmap.money_green);
                toolbarColor.setSelected(false);
                viewColor.setSelected(false);
                tvAmount.setTextColor(Color.parseColor("#e1766f"));
                tvUnit.setTextColor(Color.parseColor("#e1766f"));
                tvCouponName.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }

}
