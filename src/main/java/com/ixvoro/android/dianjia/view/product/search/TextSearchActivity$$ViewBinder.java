/*
 * Binds the search screen's four views, namely the text field, confirm icon, app bar toolbar and
 * clear icon, into TextSearchActivity. Each lookup uses findRequiredView, so a layout missing any
 * of these ids fails when binding instead of leaving a null field. unbind sets all four fields
 * back to null so the activity no longer holds them.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class TextSearchActivity$$ViewBinder<T extends TextSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field names in the descriptions match the activity's fields and appear in any binding
    // error.
    view = finder.findRequiredView(source, R.id.et_text_search_content, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_text_search_content, "field 'editText'");
    view = finder.findRequiredView(source, R.id.iv_confirm, "field 'searchIV'");
    target.searchIV = finder.castView(view, R.id.iv_confirm, "field 'searchIV'");
    view = finder.findRequiredView(source, R.id.tb_app_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.tb_app_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_clear_text, "field 'clearTextIV'");
    target.clearTextIV = finder.castView(view, R.id.iv_clear_text, "field 'clearTextIV'");
  }

  @Override public void unbind(T target) {
    target.editText = null;
    target.searchIV = null;
    target.toolbar = null;
    target.clearTextIV = null;
  }
}
