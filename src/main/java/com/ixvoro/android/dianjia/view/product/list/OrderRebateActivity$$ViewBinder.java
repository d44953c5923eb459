/*
 * Attaches the views of an OrderRebateActivity's inflated layout to its fields. bind looks up each
 * required view by id through the Finder, casts it to the field's type and stores it on the
 * target. It also gives the cart-amount layout a click listener that forwards to the activity's
 * onClick. unbind clears the same seven fields, so the activity must not touch them before bind or
 * after unbind.
 */
package com.ixvoro.android.dianjia.view.product.list;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class OrderRebateActivity$$ViewBinder<T extends OrderRebateActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error when the id is absent from the layout; the quoted
        // description names the field in that error, and castView uses it if the view has the
        // wrong type.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_skus, "field 'rvSkus'");
        target.rvSkus = (RecyclerView) finder.castView(view, R.id.rv_skus, "field 'rvSkus'");
        view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pullToRefresh'");
        target.pullToRefresh = (PullToRefreshLayout) finder.castView(view, R.id.pull_to_refresh, "field 'pullToRefresh'");
        view = finder.findRequiredView(source, R.id.tv_cat_num, "field 'cartNumTV'");
        target.cartNumTV = (TextView) finder.castView(view, R.id.tv_cat_num, "field 'cartNumTV'");
        view = finder.findRequiredView(source, R.id.rl_active, "field 'rlActive'");
        target.rlActive = (RelativeLayout) finder.castView(view, R.id.rl_active, "field 'rlActive'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        // This one view is both stored in mRlCartNumLayout and given the click handler, which is
        // why its description names the field and the method.
        view = finder.findRequiredView(source, R.id.rl_cart_num_layout, "field 'mRlCartNumLayout' and method 'onClick'");
        target.mRlCartNumLayout = (RelativeLayout) finder.castView(view, R.id.rl_cart_num_layout, "field 'mRlCartNumLayout'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap opens the cart only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick();
            }
        });
    }

    /**
     * Only the fields are nulled; the click listener stays on the view and still refers to the
     * target.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.rvSkus = null;
        target.pullToRefresh = null;
        target.cartNumTV = null;
        target.rlActive = null;
        target.llEmpty = null;
        target.mRlCartNumLayout = null;
    }
}
