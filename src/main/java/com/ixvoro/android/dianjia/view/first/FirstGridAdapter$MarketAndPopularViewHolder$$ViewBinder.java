/*
 * Binds a FirstGridAdapter.MarketAndPopularViewHolder. The two-column and four-column containers
 * are stored, and each gets a debounced listener that forwards the clicked view to getDetailInfo.
 * One handler thus serves both containers and can tell them apart by the view it receives. The
 * remaining image and divider views are only stored. unbind clears all ten fields but leaves the
 * listeners on the views.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FirstGridAdapter$MarketAndPopularViewHolder$$ViewBinder<T extends FirstGridAdapter.MarketAndPopularViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local serves both the field assignment and the listener. It is reused below for
        // ll_four_col only after this listener has been attached.
        view = (View) finder.findRequiredView(source, R.id.ll_two_col, "field 'llTwoCol' and method 'getDetailInfo'");
        target.llTwoCol = (LinearLayout) finder.castView(view, R.id.ll_two_col, "field 'llTwoCol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // The clicked view v is passed through here, unlike the other handlers in these
                // binders, which take no arguments.
                target.getDetailInfo(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_four_col, "field 'llFourCol' and method 'getDetailInfo'");
        target.llFourCol = (LinearLayout) finder.castView(view, R.id.ll_four_col, "field 'llFourCol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // Here v is ll_four_col, so getDetailInfo receives a different view than it does
                // for a two-column tap.
                target.getDetailInfo(v);
            }
        });
        target.ivLargePic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_large_pic, "field 'ivLargePic'"), R.id.iv_large_pic, "field 'ivLargePic'");
        target.ivSmallPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_small_pic, "field 'ivSmallPic'"), R.id.iv_small_pic, "field 'ivSmallPic'");
        target.ivSmallEmpty = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_small_empty, "field 'ivSmallEmpty'"), R.id.iv_small_empty, "field 'ivSmallEmpty'");
        target.ivLargeEmpty = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_large_empty, "field 'ivLargeEmpty'"), R.id.iv_large_empty, "field 'ivLargeEmpty'");
        // The divider and line views are plain View fields and need no cast.
        target.vTwoDivider = (View) finder.findRequiredView(source, R.id.v_two_divider, "field 'vTwoDivider'");
        target.vFourDivider = (View) finder.findRequiredView(source, R.id.v_four_divider, "field 'vFourDivider'");
        target.vTwoLine = (View) finder.findRequiredView(source, R.id.v_two_line, "field 'vTwoLine'");
        target.vFourLine = (View) finder.findRequiredView(source, R.id.v_four_line, "field 'vFourLine'");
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
