/*
 * Hosts the coupon screen. It binds the toolbar, the exchange link and a tabbed fragment
 * container, then fills the tabs from CouponPresenter. Back navigation goes through the presenter.
 * An incoming bundle may record the source page and select the first tab. A message may set a
 * tab's new-coupon badge or make the available-coupons fragment reload after an exchange.
 */
package com.ixvoro.business_my.coupon;

import analytics.event.ZhugeTracker;
import app.analytics.event.SourceEvent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.business_my.coupon.available.AvailableFragment;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.widget.TPFragmentView;

/**
 * This router path lets other screens open the activity through ActivityStack.navigate.
 */
@Route(path = "/my/coupon/mycoupon")
public class MyCouponActivity extends AbstractView<Object, CouponPresenter> {

    @BindView(BusinessMyViewIds.activity_my_coupon_tpfragment)
    TPFragmentView mTpfragment;

    @BindView(BusinessMyViewIds.toolbar_right_title_tv_name)
    TextView mTvName;

    @BindView(BusinessMyViewIds.toolbar_right_title_toolbar)
    Toolbar mToolbar;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_my_coupon);
        // Binding must happen before initViews, which uses the @BindView fields; the presenter's
        // init runs after the views are set up.
        ButterKnife.bind(this);
        initViews();
        mPresenter.init();
    }

    private void initViews() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.goBack();
            }
        });
        mToolbar.setTitle("我的优惠");
        mTvName.setText("兑换优惠券");
        mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openExchange();
            }
        });
        // Fragments and titles pair by index, so tab 0 is AvailableFragment, which selectTab(0)
        // relies on.
        mTpfragment.setup(this, mPresenter.getFragments(), mPresenter.getTitles());
    }

    @Override
    public void onBackPressed() {
        // The system back button and the toolbar arrow both close the screen through the
        // presenter's activity stack.
        mPresenter.goBack();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle==null){
            return;
        }
        // When the opener passed a sourcePage, it is recorded with this page's name as an
        // analytics source event.
        if (bundle.containsKey("sourcePage")){
            ZhugeTracker tracker = ZhugeTracker.create(this);
            tracker.setEventParams(new SourceEvent(bundle.getString("sourcePage"), "我的优惠页面"));
            tracker.track();
        }
        if (bundle.containsKey("toUseCoupon")){
            // The first tab, available coupons, is selected only when the container field is set.
            if (mTpfragment!=null){
                mTpfragment.selectTab(0);
            }
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
        if (bundle!=null){
            // The badge changes only when both position and hasNewCoupon are present; position is
            // a tab index.
            if (bundle.containsKey("position")){
                int position=bundle.getInt("position");
                if (bundle.containsKey("hasNewCoupon")){
                    boolean hasNewCoupon=bundle.getBoolean("hasNewCoupon");
                    mTpfragment.setTabBadgeVisible(position,hasNewCoupon);
                }
            }
            if (bundle.containsKey("exchangeSuccess")) {
                // The fragment is looked up by class; if none is found, the reload is skipped.
                AvailableFragment availableFragment= (AvailableFragment) mTpfragment.getFragment(AvailableFragment.class);
                if (availableFragment!=null){
                    availableFragment.getData();
                }
            }
        }
    }
}
