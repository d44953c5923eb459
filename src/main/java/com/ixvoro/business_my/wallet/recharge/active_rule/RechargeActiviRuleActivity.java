/*
 * Shows the recharge campaign rules as one remote image inside a scroll view. On creation it
 * inflates the layout, binds the views, sets up the toolbar and asks the presenter to load the
 * rules. The presenter then calls back into showRuleImage and setScrollVisibility with the result.
 * Toolbar back navigation is handed to the presenter.
 */
package com.ixvoro.business_my.wallet.recharge.active_rule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * Description：活动规则页
 */
@Route(path = "/my/wallet/recharge/active_rule")
public class RechargeActiviRuleActivity extends AbstractView<RechargeActiviRuleView, RechargeActiviRulePresenter> implements RechargeActiviRuleView {

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;

    @BindView(BusinessMyViewIds.activity_recharge_active_rule_iv_rule)
    ImageView mIvRule;

    @BindView(BusinessMyViewIds.activity_recharge_active_rule_layout)
    ScrollView mScrollView;

    @Override
    public void showRuleImage(String url) {
        // A new loader is built on every call, and the image at the URL from the rules response is
        // drawn into mIvRule without animation.
        BestImageLoader.create(new NoAnimationImageLoader(this))
                .load(url, mIvRule);
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound toolbar; it also starts the rules
     * request, so each page creation issues one request.
     */
    public void initViews() {
        toolbar.setTitle("活动规则说明");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDestroyPage();
            }
        });
        mPresenter.loadRules();
    }

    @Override
    protected void onBundleReceive(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ixvoro.business_my.LayoutIds.activity_recharge_activi_rule);
        // The layout has to be set first, because binding looks up the views in the current
        // content view.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    public void setScrollVisibility(int gone) {
        // The int goes straight to setVisibility, so callers pass View.GONE or View.VISIBLE
        // despite the parameter name.
        mScrollView.setVisibility(gone);
    }

    @Override
    protected RechargeActiviRulePresenter createPresenter() {
        return new RechargeActiviRulePresenter();
    }
}
