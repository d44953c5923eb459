/*
 * Connects the error-SKU row holder to its views. bind looks up each of the nine ids in source in
 * field order. It casts the image, text and layout views to their field types and stores the
 * divider as a plain View. unbind sets all nine fields to null so the holder no longer refers to
 * the row's views.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class CartNoSkuPromptAdapter$SkuViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartNoSkuPromptAdapter.SkuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if source lacks the id, so the row
    // layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, R.id.tv_specifications, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_old_count, "field 'tvOldCount'");
    target.tvOldCount = finder.castView(view, R.id.tv_old_count, "field 'tvOldCount'");
    view = finder.findRequiredView(source, R.id.tv_new_count, "field 'tvNewCount'");
    target.tvNewCount = finder.castView(view, R.id.tv_new_count, "field 'tvNewCount'");
    // The count area is cast to the holder's LinearLayout field type.
    view = finder.findRequiredView(source, R.id.ll_operate_count, "field 'llOperateCount'");
    target.llOperateCount = finder.castView(view, R.id.ll_operate_count, "field 'llOperateCount'");
    view = finder.findRequiredView(source, R.id.tv_limit_operate_count, "field 'tvLimitOperateCount'");
    target.tvLimitOperateCount = finder.castView(view, R.id.tv_limit_operate_count, "field 'tvLimitOperateCount'");
    view = finder.findRequiredView(source, R.id.iv_corner, "field 'ivCorner'");
    target.ivCorner = finder.castView(view, R.id.iv_corner, "field 'ivCorner'");
    // The divider is assigned without a cast, so its field type is plain View.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.tvSpecifications = null;
    target.tvContent = null;
    target.tvOldCount = null;
    target.tvNewCount = null;
    target.llOperateCount = null;
    target.tvLimitOperateCount = null;
    target.ivCorner = null;
    target.divider = null;
  }
}
