/*
 * Wires a FirstGridAdapter.BrandBrandsViewHolder to its item layout. bind looks up each view by
 * resource id under the source, casts it to the type of the holder's field and stores it there. It
 * also attaches debounced click listeners that call jumpToActive for iv_brand and checkMore for
 * iv_no_brand. unbind clears the same twelve view fields so the holder stops referencing the
 * views, but it leaves the listeners set on the views themselves.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FirstGridAdapter$BrandBrandsViewHolder$$ViewBinder<T extends FirstGridAdapter.BrandBrandsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is kept in a local so one lookup serves both the field and the click listener.
        // findRequiredView throws, with the description string in its message, if the id is
        // absent. A layout without iv_brand therefore stops binding here instead of leaving
        // ivBrand null.
        view = (View) finder.findRequiredView(source, R.id.iv_brand, "field 'ivBrand' and method 'jumpToActive'");
        target.ivBrand = (ImageView) finder.castView(view, R.id.iv_brand, "field 'ivBrand'");
        // DebouncingOnClickListener ignores taps that follow too quickly, so a double tap runs
        // jumpToActive once. target is final so this anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.jumpToActive();
            }
        });
        target.llParentBrand = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_parent_brand, "field 'llParentBrand'"), R.id.ll_parent_brand, "field 'llParentBrand'");
        // The four edge views are kept as plain View fields, so they skip castView.
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBottom = (View) finder.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
        target.vRight = (View) finder.findRequiredView(source, R.id.v_right, "field 'vRight'");
        target.vLeft = (View) finder.findRequiredView(source, R.id.v_left, "field 'vLeft'");
        // Reassigning the shared local does not move the earlier listener, which stays attached to
        // the iv_brand view object.
        view = (View) finder.findRequiredView(source, R.id.iv_no_brand, "field 'ivNoBrand' and method 'checkMore'");
        target.ivNoBrand = (ImageView) finder.castView(view, R.id.iv_no_brand, "field 'ivNoBrand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.checkMore();
            }
        });
        target.llParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'"), R.id.ll_parent, "field 'llParent'");
        target.mLineView = (View) finder.findRequiredView(source, R.id.v_line, "field 'mLineView'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'"), R.id.tv_discount, "field 'mTvDiscount'");
        target.llNoParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_parent, "field 'llNoParent'"), R.id.ll_no_parent, "field 'llNoParent'");
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared. Calling bind again on the same holder re-finds the views and
        // sets new listeners.
        target.ivBrand = null;
        target.llParentBrand = null;
        target.vTop = null;
        target.vBottom = null;
        target.vRight = null;
        target.vLeft = null;
        target.ivNoBrand = null;
        target.llParent = null;
        target.mLineView = null;
        target.mTvName = null;
        target.mTvDiscount = null;
        target.llNoParent = null;
    }
}
