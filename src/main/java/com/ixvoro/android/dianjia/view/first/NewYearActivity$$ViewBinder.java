/*
 * Binds NewYearActivity's views. bind looks up each required view by id in source and casts it
 * into the matching target field, then puts a debounced click listener on the cart icon that calls
 * target.onClick(). unbind clears the four view fields but leaves the listener on the view.
 */
package com.ixvoro.android.dianjia.view.first;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class NewYearActivity$$ViewBinder<T extends NewYearActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // here must exist in the layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.cart_num, "field 'cartNumTV'");
        target.cartNumTV = finder.castView(view, R.id.cart_num, "field 'cartNumTV'");
        view = finder.findRequiredView(source, R.id.iv_cart, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the cart
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.webView = null;
        target.tvTip = null;
        target.cartNumTV = null;
    }
}
