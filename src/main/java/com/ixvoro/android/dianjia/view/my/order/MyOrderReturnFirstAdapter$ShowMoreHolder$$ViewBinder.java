/*
 * Binds the text, container and arrow image of the expand/collapse row holder by id and clears
 * them in unbind; the holder's constructor sets a click listener on mLlParent right after bind, so
 * that view must exist in the layout.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyOrderReturnFirstAdapter$ShowMoreHolder$$ViewBinder<T extends MyOrderReturnFirstAdapter.ShowMoreHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.ll_parent, "field 'mLlParent'");
    view = finder.findRequiredView(source, R.id.iv_imag, "field 'mIvImag'");
    target.mIvImag = finder.castView(view, R.id.iv_imag, "field 'mIvImag'");
  }

  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mLlParent = null;
    target.mIvImag = null;
  }
}
