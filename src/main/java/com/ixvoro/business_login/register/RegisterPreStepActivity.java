/*
 * Shows the account-kind choice screen at route /login/register/pre, with three cards whose clicks
 * pass "store", "business" or "personal" to the presenter's navigateToFir. Card visibility changes
 * only through resetTypeOptions, which hides all three, and the three show methods, which each
 * reveal one card.
 */
package com.ixvoro.business_login.register;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;

import app.base.res.LayoutRes;
import app.res.drawable.ResourceIds;

@Route(path = "/login/register/pre")
public class RegisterPreStepActivity extends AbstractView<RegisterTypeView, RegisterTypePresenter>
        implements RegisterTypeView {
    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.register_pre_cv_store)
    CardView cvStore;
    @BindView(ResourceIds.register_pre_cv_business)
    CardView cvBusiness;
    @BindView(ResourceIds.register_pre_cv_personal)
    CardView cvPersonal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_register_pre_step);
        // Binding must come before initView, which attaches listeners to the bound fields and
        // would find them null otherwise.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected com.ixvoro.business_login.register.RegisterTypePresenter createPresenter() {
        return new com.ixvoro.business_login.register.RegisterTypePresenter();
    }

    /**
     * Both callbacks are empty, so this screen ignores any bundle or message it receives.
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    private void initView() {
        mPresenter.init();
        toolbar.setTitle("\u6ce8\u518c");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation closes the top page through ActivityStack rather than calling
                // finish directly.
                ActivityStack.getInstance().finishTop();
            }
        });

        cvStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.navigateToFir("store");
            }
        });

        cvBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.navigateToFir("business");
            }
        });

        cvPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.navigateToFir("personal");
            }
        });
    }

    @Override
    public void resetTypeOptions() {
        // Hides every card so that later show calls alone decide which ones remain visible.
        cvStore.setVisibility(View.GONE);
        cvBusiness.setVisibility(View.GONE);
        cvPersonal.setVisibility(View.GONE);
    }

    @Override
    public void showStoreOption() {
        cvStore.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBusinessOption() {
        cvBusiness.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPersonalOption() {
        cvPersonal.setVisibility(View.VISIBLE);
    }
}
