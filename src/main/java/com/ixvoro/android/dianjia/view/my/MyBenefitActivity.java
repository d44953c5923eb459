/*
 * Shows the user's benefits as two tabs, money and coupons, over a ViewPager with one fragment for
 * each. onCreate inflates the layout, binds the views and wires the listeners and pager in
 * initView. Tab clicks move the pager, and couponRead records whether the coupon tab was opened.
 * The past-image button opens MyBenefitPastActivity on the selected tab. When the screen pauses,
 * changeHasNewCoupon checks the two new-item badges and, if either should be cleared, sends one
 * request; its success callback hides those badges using flags kept in fields.
 */
package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CouponModel;
import com.ixvoro.android.dianjia.service.ChangeHasNewCouponService;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 注释：我的优惠券钱包赏
 *
 */
public class MyBenefitActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.past_image)
    ImageView pastImage;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.money_new)
    View moneyNew;
    @Bind(R.id.money_line)
    View moneyLine;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.coupon_new)
    View couponNew;
    @Bind(R.id.coupon_line)
    View couponLine;

    @Bind(R.id.layout)
    LinearLayout layout;          //整个内容布局
    @Bind(R.id.layout_error)
    RelativeLayout layoutError;   //异常布局
    @Bind(R.id.tv_load_again)
    TextView tvLoadAgain;         //重新加载的文字

    private ArrayList<Fragment> fragmentList;
    private boolean couponRead = false;
    private CouponModel model = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_benefit);

        // Must follow setContentView, because the binder looks the ids up in the inflated content
        // and fails on any required id it cannot find.
        ButterKnife.bind(this);

        initView();

        getNetData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        pastImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The selected state of tvMoney stands for the current tab: with money selected it
                // passes 0, otherwise 1, and MyBenefitPastActivity opens its pager at that index.
                bundle.putInt("position", tvMoney.isSelected() ? 0 : 1);
                ActivityManager.getInstance().junmpTo(MyBenefitPastActivity.class, false, bundle);
            }
        });
        fragmentList = new ArrayList<>();
        MyMoneyFragment myMoneyFragment = new MyMoneyFragment();
        MyCouponFragment myCouponFragment = new MyCouponFragment();
        fragmentList.add(myMoneyFragment);
        fragmentList.add(myCouponFragment);
        // getItem returns the prebuilt instances by index, so page 0 is the money fragment and
        // page 1 the coupon fragment, matching the indexes used in onClick and on the past screen.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        tvMoney.setOnClickListener(this);
        tvCoupon.setOnClickListener(this);
        tvMoney.setSelected(true);
        tvCoupon.setSelected(false);
        //当网络异常 点击重新加载的事件
        tvLoadAgain.setOnClickListener(this);
    }

    private void getNetData() {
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

    @Override
    public void onPause() {
        super.onPause();
        // Runs on each pause, so the badges are reported whenever this screen leaves the
        // foreground.
        changeHasNewCoupon();
    }

    /**
     * 发送请求，判断是否有现金、条件优惠券
     */
    private int hasNewRedCoupon = 0, hasNewConditionCoupon = 0;

    /**
     * Derives the two flags from the badges. For example, moneyNew visible, couponNew visible and
     * couponRead false give flags 1 and 0, so the request is sent with (1, 0). If only couponNew
     * is visible and its tab was never opened, or both badges are hidden, both flags stay 0 and
     * nothing is sent.
     */
    private void changeHasNewCoupon() {
        //如果有新的金额优惠券，则有新的红包
        if (moneyNew.getVisibility() == View.VISIBLE) {
            hasNewRedCoupon = 1;
        } else {
            hasNewRedCoupon = 0;
        }
        //有新的条件优惠券且已查看过条件优惠券Tab，才标记
        if (couponNew.getVisibility() == View.VISIBLE && couponRead) {
            hasNewConditionCoupon = 1;
        } else {
            hasNewConditionCoupon = 0;
        }
        if (hasNewRedCoupon == 1 || hasNewConditionCoupon == 1) {
            ChangeHasNewCouponService service = new ChangeHasNewCouponService(changeListener);
            service.sendRequest(hasNewRedCoupon, hasNewConditionCoupon);
        }
    }

    //请求消灭优惠券Listener
    private ChangeHasNewCouponService.ChangeHasNewCouponListener changeListener = new ChangeHasNewCouponService.ChangeHasNewCouponListener() {
        // Reads the flags that changeHasNewCoupon left in the fields, hides only the badges that
        // were reported, and resets those flags to 0. onFail changes nothing, so the badges stay
        // visible and are checked again on the next pause.
        @Override
        public void onSuccess() {
            if (hasNewRedCoupon == 1) {
                moneyNew.setVisibility(View.GONE);
                hasNewRedCoupon = 0;
            }
            if (hasNewConditionCoupon == 1) {
                couponNew.setVisibility(View.GONE);
                hasNewConditionCoupon = 0;
            }
        }

        @Override
        public void onFail(String errorMsg) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击条件优惠券Tab
            case R.id.tv_coupon:
                moneyLine.setSelected(false);
                couponLine.setSelected(true);
                tvMoney.setSelected(false);
                tvCoupon.setSelected(true);
                viewPager.setCurrentItem(1);
                // Stays true for the rest of this activity's life; only after this does a visible
                // couponNew badge count as seen in changeHasNewCoupon.
                couponRead = true;
                break;
            //点击现金优惠券Tab
            case R.id.tv_money:
                moneyLine.setSelected(true);
                couponLine.setSelected(false);
                tvMoney.setSelected(true);
                tvCoupon.setSelected(false);
                viewPager.setCurrentItem(0);
                break;
            //点击重新加载的事件
            case R.id.tv_load_again:
                getNetData();
                break;
        }
    }
}
