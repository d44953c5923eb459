/*
 * Binds the six views of the return-count row holder by id and clears them in unbind. No click
 * listeners are set here: the holder's constructor attaches its own OnClickListener to the minus
 * layout, the plus image and the count text after this bind has filled those fields, so they must
 * be present in the layout.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyOrderReturnFirstAdapter$ReturnCountHolder$$ViewBinder<T extends MyOrderReturnFirstAdapter.ReturnCountHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bestCount, "field 'mTvBestCount'");
    target.mTvBestCount = finder.castView(view, R.id.tv_bestCount, "field 'mTvBestCount'");
    view = finder.findRequiredView(source, R.id.my_order_return_first_adapter_iv_sub, "field 'mIvSub'");
    target.mIvSub = finder.castView(view, R.id.my_order_return_first_adapter_iv_sub, "field 'mIvSub'");
    view = finder.findRequiredView(source, R.id.rl_sub, "field 'mRlSub'");
    target.mRlSub = finder.castView(view, R.id.rl_sub, "field 'mRlSub'");
    view = finder.findRequiredView(source, R.id.tv_selectCount, "field 'mTvSelectCount'");
    target.mTvSelectCount = finder.castView(view, R.id.tv_selectCount, "field 'mTvSelectCount'");
    view = finder.findRequiredView(source, R.id.my_order_return_first_adapter_iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.my_order_return_first_adapter_iv_add, "field 'mIvAdd'");
    // mRlAdd is bound only so its background can change; adding is triggered from the plus image
    // mIvAdd, not from this layout.
    view = finder.findRequiredView(source, R.id.rl_add, "field 'mRlAdd'");
    target.mRlAdd = finder.castView(view, R.id.rl_add, "field 'mRlAdd'");
  }

  @Override public void unbind(T target) {
    target.mTvBestCount = null;
    target.mIvSub = null;
    target.mRlSub = null;
    target.mTvSelectCount = null;
    target.mIvAdd = null;
    target.mRlAdd = null;
  }
}
