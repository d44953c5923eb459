package com.ixvoro.android.dianjia.view.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the brand cell's views to the holder's fields and wires two click handlers. unbind clears
 * exactly the fields set here.
 */
public class FirstGridAdapter$BrandBrandsViewHolder$$ViewBinder<T extends FirstGridAdapter.BrandBrandsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This view fills a field and also gets a listener, so it is looked up once and reused
        // through the local.
        view = (View) finder.findRequiredView(source, 2131233366, "field 'ivBrand' and method 'jumpToActive'");
        target.ivBrand = (ImageView) finder.castView(view, 2131233366, "field 'ivBrand'");
        // Debounced so a quick double tap runs jumpToActive only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.jumpToActive();
            }
        });
        target.llParentBrand = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131233370, "field 'llParentBrand'"), 2131233370, "field 'llParentBrand'");
        target.vTop = (View) finder.findRequiredView(source, 2131233377, "field 'vTop'");
        target.vBottom = (View) finder.findRequiredView(source, 2131233374, "field 'vBottom'");
        target.vRight = (View) finder.findRequiredView(source, 2131233376, "field 'vRight'");
        target.vLeft = (View) finder.findRequiredView(source, 2131233375, "field 'vLeft'");
        // Same pattern as ivBrand. Overwriting the local is harmless because the earlier listener
        // holds only target.
        view = (View) finder.findRequiredView(source, 2131233367, "field 'ivNoBrand' and method 'checkMore'");
        target.ivNoBrand = (ImageView) finder.castView(view, 2131233367, "field 'ivNoBrand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.checkMore();
            }
        });
        target.llParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131233371, "field 'llParent'"), 2131233371, "field 'llParent'");
        target.mLineView = (View) finder.findRequiredView(source, 2131233368, "field 'mLineView'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131233373, "field 'mTvName'"), 2131233373, "field 'mTvName'");
        target.mTvDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, 2131233372, "field 'mTvDiscount'"), 2131233372, "field 'mTvDiscount'");
        target.llNoParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131233369, "field 'llNoParent'"), 2131233369, "field 'llNoParent'");
    }

    @Override
    public void unbind(T target) {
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
