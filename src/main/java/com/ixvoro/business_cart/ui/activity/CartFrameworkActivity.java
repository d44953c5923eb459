/*
 * Hosts the cart fragment in an MVP activity. onCreate inflates the layout, binds views and calls
 * the presenter's init, which hands a fragment back through showFragment. The activity keeps that
 * fragment in currentFragment so that later message-bus bundles and onResume can tell it to
 * refresh, stop refreshing or reload. A "source" extra in the launch bundle is reported as an
 * analytics event, and a "destroy" message finishes the top activity of the stack.
 */
package com.ixvoro.business_cart.ui.activity;

import app.analytics.event.SourceEvent;
import analytics.event.ZhugeTracker;
import app.drawable.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.AppUtils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_cart.ui.CartFragment;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;

@Route(path = "/cart/framework/activity")
public class CartFrameworkActivity extends AbstractView<CartFrameworkView, CartFrameworkPresenter>
        implements CartFrameworkView {

    /**
     * Only ever holds what showFragment was last given; every use is an instanceof check, so a
     * null or non-cart fragment makes those calls no-ops.
     */
    private Fragment currentFragment;

    @Override
    public void showFragment(Fragment fragment) {
        // Stored before the null check, so passing null clears the reference even though no
        // transaction is committed.
        currentFragment = fragment;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragment != null) {
            // Uses add, not replace, so a second call puts another fragment into the same
            // container without removing the first.
            transaction.add(ResourceIds.cart_framework_fl_content, fragment).commit();
        }
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // The caller's source string is tracked together with a fixed page label.
        if (bundle.containsKey("source")) {
            ZhugeTracker tracker = ZhugeTracker.create(this);
            tracker.setEventParams(new SourceEvent(bundle.getString("source"), "购物车页面"));
            tracker.track();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_cart_framework);
        ButterKnife.bind(this);

        AppUtils.setStatusBarTransparent(this);

        // Runs after setContentView because the presenter's fragment is added into a container
        // from this layout.
        mPresenter.init();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Each key is checked on its own, so one bundle carrying several keys triggers each
        // matching action in turn.
        if (bundle.containsKey("updatePageCart")) {
            if (currentFragment instanceof CartFragment) {
                ((CartFragment) currentFragment).refreshData();
            }
        }
        if (bundle.containsKey("fail")) {
            if (currentFragment instanceof CartFragment) {
                ((CartFragment) currentFragment).stopRefreshing();
            }
        }
        if (bundle.containsKey("destroy")) {
            ActivityStack.getInstance().finishTop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the cart fragment to reload on every resume, including the first one after
        // onCreate.
        if (currentFragment instanceof CartFragment) {
            ((CartFragment) currentFragment).reloadData();
        }
    }

    @Override
    protected CartFrameworkPresenter createPresenter() {
        return new CartFrameworkPresenter();
    }
}
