/*
 * Shows past benefits in the same two-tab form: a money fragment and a coupon fragment in a
 * ViewPager. onCreate binds the views and calls initView, which wires the toolbar, fills the
 * fragment list and calls initViewPager. That method opens the page given by the position extra
 * and sets the tab highlight to match it. From then on the highlight follows the pager in two
 * ways: tab clicks select a page, and MyOnPageChangeListener updates the tabs when the user
 * swipes.
 */
package com.ixvoro.android.dianjia.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 注释：过往优惠券
 *
 */
public class MyBenefitPastActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.money_line)
    View moneyLine;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.coupon_line)
    View couponLine;

    /**
     * Holds the two fragments in page order, money at 0 and coupon at 1; the adapter keeps this
     * same list, so its order decides the pages.
     */
    private ArrayList<Fragment> fragmentList;

    private MyMoneyPastFragment myMoneyPastFragment;
    private MyCouponPastFragment myCouponPastFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_benefit_past);

        ButterKnife.bind(this);

        initView();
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
        fragmentList = new ArrayList<>();
        myMoneyPastFragment = new MyMoneyPastFragment();
        myCouponPastFragment = new MyCouponPastFragment();
        fragmentList.add(myMoneyPastFragment);
        fragmentList.add(myCouponPastFragment);
        // Called after the list is filled, because the adapter reads its size and items.
        initViewPager();
        tvMoney.setOnClickListener(this);
        tvCoupon.setOnClickListener(this);
    }

    public void initViewPager() {
        Intent in = getIntent();
        // The extra defaults to 0, and MyBenefitActivity passes 0 or 1. Any value other than 0
        // highlights the coupon tab, so 1 opens page 1 with tvCoupon and couponLine selected.
        int position = in.getExtras().getInt("position", 0);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Set after the adapter is attached, so the pager has pages to select.
        viewPager.setCurrentItem(position);
        if (position == 0) {
            moneyLine.setSelected(true);
            couponLine.setSelected(false);
            tvMoney.setSelected(true);
            tvCoupon.setSelected(false);
        } else {
            moneyLine.setSelected(false);
            couponLine.setSelected(true);
            tvMoney.setSelected(false);
            tvCoupon.setSelected(true);
        }
        // Registered after the initial highlight, so later page changes keep tvMoney, tvCoupon and
        // both underline views in step with the page shown.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }


    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> list;

        /**
         * Keeps a reference to the caller's list, not a copy, so getCount and getItem see its
         * current contents.
         */
        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Position 0 is the money page; any other position highlights the coupon tab, matching the
         * else branch in initViewPager.
         */
        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                moneyLine.setSelected(true);
                couponLine.setSelected(false);
                tvMoney.setSelected(true);
                tvCoupon.setSelected(false);
            } else {
                moneyLine.setSelected(false);
                couponLine.setSelected(true);
                tvMoney.setSelected(false);
                tvCoupon.setSelected(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Sets the same selection states as onPageSelected, directly, so a click updates the tabs
        // together with the page.
        switch (v.getId()) {
            //点击条件优惠券Tab
            case R.id.tv_coupon:
                moneyLine.setSelected(false);
                couponLine.setSelected(true);
                viewPager.setCurrentItem(1);
                tvMoney.setSelected(false);
                tvCoupon.setSelected(true);
                break;
            //点击现金优惠券Tab
            case R.id.tv_money:
                moneyLine.setSelected(true);
                couponLine.setSelected(false);
                viewPager.setCurrentItem(0);
                tvMoney.setSelected(true);
                tvCoupon.setSelected(false);
                break;
        }
    }
}
