/*
 * Binds a FirstGridAdapter.HeadLinesViewHolder, storing the MarqueeView found at tv_marqueeview
 * and the ll_parent layout; unbind clears both.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.widget.MarqueeView;

public class FirstGridAdapter$HeadLinesViewHolder$$ViewBinder<T extends FirstGridAdapter.HeadLinesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView requires tv_marqueeview to be a MarqueeView in the layout; a plain TextView at
        // that id would fail binding.
        target.mTvMarqueeview = (MarqueeView) finder.castView((View) finder.findRequiredView(source, R.id.tv_marqueeview, "field 'mTvMarqueeview'"), R.id.tv_marqueeview, "field 'mTvMarqueeview'");
        target.mLlParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'"), R.id.ll_parent, "field 'mLlParent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvMarqueeview = null;
        target.mLlParent = null;
    }
}
