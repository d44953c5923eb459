package com.ixvoro.android.dianjia.view.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Both column layouts share one click handler, getDetailInfo, which receives the clicked view so
 * it can tell them apart.
 */
public class FirstGridAdapter$MarketAndPopularViewHolder$$ViewBinder<T extends FirstGridAdapter.MarketAndPopularViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131233940, "field 'llTwoCol' and method 'getDetailInfo'");
        target.llTwoCol = (LinearLayout) finder.castView(view, 2131233940, "field 'llTwoCol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // The clicked view p0 is passed through here, unlike the other handlers in these
                // binders, which take no arguments.
                target.getDetailInfo(p0);
            }
        });
        // Reuses the local from llTwoCol. Each listener captured only target, so overwriting the
        // local is harmless.
        view = (View) finder.findRequiredView(source, 2131233939, "field 'llFourCol' and method 'getDetailInfo'");
        target.llFourCol = (LinearLayout) finder.castView(view, 2131233939, "field 'llFourCol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.getDetailInfo(p0);
            }
        });
        target.ivLargePic = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131233936, "field 'ivLargePic'"), 2131233936, "field 'ivLargePic'");
        target.ivSmallPic = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131233938, "field 'ivSmallPic'"), 2131233938, "field 'ivSmallPic'");
        target.ivSmallEmpty = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131233937, "field 'ivSmallEmpty'"), 2131233937, "field 'ivSmallEmpty'");
        target.ivLargeEmpty = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131233935, "field 'ivLargeEmpty'"), 2131233935, "field 'ivLargeEmpty'");
        // The empty-state images and dividers are bound without listeners. Only the two column
        // layouts react to taps.
        target.vTwoDivider = (View) finder.findRequiredView(source, 2131233943, "field 'vTwoDivider'");
        target.vFourDivider = (View) finder.findRequiredView(source, 2131233941, "field 'vFourDivider'");
        target.vTwoLine = (View) finder.findRequiredView(source, 2131233944, "field 'vTwoLine'");
        target.vFourLine = (View) finder.findRequiredView(source, 2131233942, "field 'vFourLine'");
    }

    @Override
    public void unbind(T target) {
        target.llTwoCol = null;
        target.llFourCol = null;
        target.ivLargePic = null;
        target.ivSmallPic = null;
        target.ivSmallEmpty = null;
        target.ivLargeEmpty = null;
        target.vTwoDivider = null;
        target.vFourDivider = null;
        target.vTwoLine = null;
        target.vFourLine = null;
    }
}
