/*
 * Wires the five views of a package detail row (CollcationHolder) to the ids in its layout: bind
 * looks each one up by id and casts it into the matching holder field, and unbind sets the same
 * five fields back to null so the holder stops referencing the row's views.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyOrderReturnFirstAdapter$CollcationHolder$$ViewBinder<T extends MyOrderReturnFirstAdapter.CollcationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source lacks the id, and the quoted text names the field in that
    // error; castView fails when the view is not of the field's type, so the layout and the
    // holder's @Bind ids and types must change together.
    view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'mIvImageUrl'");
    target.mIvImageUrl = finder.castView(view, R.id.iv_imageUrl, "field 'mIvImageUrl'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.my_order_return_first_adapter_tv_specifications, "field 'mTvSpecifications'");
    target.mTvSpecifications = finder.castView(view, R.id.my_order_return_first_adapter_tv_specifications, "field 'mTvSpecifications'");
    view = finder.findRequiredView(source, R.id.my_order_return_first_adapter_tv_saleprice, "field 'mTvSaleprice'");
    target.mTvSaleprice = finder.castView(view, R.id.my_order_return_first_adapter_tv_saleprice, "field 'mTvSaleprice'");
    view = finder.findRequiredView(source, R.id.my_order_return_first_adapter_tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.my_order_return_first_adapter_tv_count, "field 'mTvCount'");
  }

  @Override public void unbind(T target) {
    target.mIvImageUrl = null;
    target.mTvName = null;
    target.mTvSpecifications = null;
    target.mTvSaleprice = null;
    target.mTvCount = null;
  }
}
