/*
 * Binds the four view fields of one ActiveHolder promotion row and nulls them again in unbind.
 * ActiveHolder's constructor calls ButterKnife.bind(holder, parentView), so the lookups search
 * only that inflated row and not the whole activity. A row layout missing any of the four ids
 * makes bind throw. lineView is a plain View, so it needs no cast.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class ProductDetailActivity$ActiveHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.product.detail.ProductDetailActivity.ActiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_active_title_text, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.view_active_title_text, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.view_active_content_text, "field 'contentTV'");
    target.contentTV = finder.castView(view, R.id.view_active_content_text, "field 'contentTV'");
    view = finder.findRequiredView(source, R.id.view_active_right_icon, "field 'moreInfoIV'");
    target.moreInfoIV = finder.castView(view, R.id.view_active_right_icon, "field 'moreInfoIV'");
    view = finder.findRequiredView(source, R.id.view_active_line_view, "field 'lineView'");
    target.lineView = view;
  }

  @Override public void unbind(T target) {
    target.titleTV = null;
    target.contentTV = null;
    target.moreInfoIV = null;
    target.lineView = null;
  }
}
