/*
 * Attaches the coupon list fragment's recycler view, empty placeholder and pull-to-refresh
 * container, looking up each id under the passed source view and casting it to the field's type.
 * unbind nulls all three fields. A missing id or a wrong view type makes the lookup throw with the
 * quoted field description.
 */
package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class MyCouponFragment$$ViewBinder<T extends MyCouponFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.empty_lay, "field 'emptyLay'");
        target.emptyLay = finder.castView(view, R.id.empty_lay, "field 'emptyLay'");
        view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
        target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    }

    /**
     * Clears the references so the fragment stops holding the views.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.emptyLay = null;
        target.pullToRefreshLayout = null;
    }
}
