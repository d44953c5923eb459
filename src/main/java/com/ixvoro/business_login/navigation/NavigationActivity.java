/*
 * Shows the welcome carousel with register and login buttons, and forwards their clicks and the
 * Back key to NavigationPresenter. After the content view is inflated and bound, the presenter
 * calls back into initListeners. That method wires the buttons, hands NavigationalLayout three
 * page drawables through IndicatorAdapter, and restyles both buttons whenever a new page is
 * selected so they match that page.
 */
package com.ixvoro.business_login.navigation;

import app.res.drawable.DrawableIds2;
import app.base.res.LayoutRes;
import app.res.drawable.ResourceIds;
import app.base.res.ShapeDrawableIds;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_login.navigation.navigator.NavigationalLayout;
import com.ixvoro.msgbus.framework.mvp.AbstractView;

import java.util.Arrays;

/**
 * Registered under this route path so other pages can open it by path; the presenter navigates
 * onward to the register and login routes.
 */
@Route(path = "/login/navigation")
public class NavigationActivity extends AbstractView<NavigationView, NavigationPresenter> implements NavigationView {

    @BindView(ResourceIds.navigation_tv_register)
    TextView tvRegister;

    @BindView(ResourceIds.navigation_tv_login)
    TextView tvLogin;

    @BindView(ResourceIds.navigation_nl_contents)
    NavigationalLayout nlContents;

    @Override
    protected NavigationPresenter createPresenter() {
        return new NavigationPresenter();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    /**
     * Does not call super, so Back never closes the screen directly; the presenter decides between
     * showing a toast and exiting the app.
     */
    @Override
    public void onBackPressed() {
        mPresenter.exit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_navigation);
        // Binding must come before mPresenter.init(), since init leads to initListeners, which
        // dereferences the bound views.
        ButterKnife.bind(this);
        mPresenter.init();
    }

    @Override
    public void initListeners() {
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toRegister();
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.enter();
            }
        });

        // Three drawables give three pages, which matches the three cases in the switch below and
        // the three selected-dot drawables in NavigationalLayout.
        nlContents.setIndicatorAdapter(new IndicatorAdapter(Arrays.asList(
                DrawableIds2.navigation_step_one,
                DrawableIds2.navigation_step_two,
                DrawableIds2.navigation_step_three
        )));
        nlContents.setOnNavigationScrollListener(new NavigationalLayout.OnNavigationScrollListener() {
            @Override
            public void onNavigationScrolled(int position) {
                Drawable registerBg = null, loginBg = null;
                // Each page pairs an outlined login background with a filled register background
                // and register text color from the same scheme. A position outside 0 to 2 leaves
                // both backgrounds null and clears them. This runs only on page changes, so
                // nothing here styles the buttons for the first page at start-up.
                switch (position) {
                    case 0:
                        loginBg = ContextCompat.getDrawable(NavigationActivity.this, ShapeDrawableIds.btn_shape_first_radius_empty);
                        registerBg = ContextCompat.getDrawable(NavigationActivity.this, ShapeDrawableIds.btn_shape_first_radius);
                        tvRegister.setTextColor(Color.parseColor("#F0615F"));
                        break;

                    case 1:
                        loginBg = ContextCompat.getDrawable(NavigationActivity.this, ShapeDrawableIds.btn_shape_second_radius_empty);
                        registerBg = ContextCompat.getDrawable(NavigationActivity.this, ShapeDrawableIds.btn_shape_second_radius);
                        tvRegister.setTextColor(Color.parseColor("#65B5E9"));
                        break;

                    case 2:
                        loginBg = ContextCompat.getDrawable(NavigationActivity.this, ShapeDrawableIds.btn_shape_third_radius_empty);
                        registerBg = ContextCompat.getDrawable(NavigationActivity.this, ShapeDrawableIds.btn_shape_third_radius);
                        tvRegister.setTextColor(Color.parseColor("#765DED"));
                        break;
                }
                tvLogin.setTextColor(Color.parseColor("#ffffff"));
                tvLogin.setBackground(loginBg);
                tvRegister.setBackground(registerBg);
            }
        });
    }
}
