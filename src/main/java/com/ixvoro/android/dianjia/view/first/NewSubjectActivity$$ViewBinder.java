/*
 * Connects eight view fields of NewSubjectActivity to views found by id in bind and sets all eight
 * back to null in unbind.
 */
package com.ixvoro.android.dianjia.view.first;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

/**
 * Binds NewSubjectActivity's views; findRequiredView fails when any of these ids is missing. castView
 * checks each view against the field's declared type at bind time.
 */
public class NewSubjectActivity$$ViewBinder<T extends NewSubjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.cart_num_tv, "field 'cartNumTV'");
    target.cartNumTV = finder.castView(view, R.id.cart_num_tv, "field 'cartNumTV'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    // Field names do not always follow the ids: rl_dj_layout fills rlLayout and cart_Layout fills
    // cartLayout.
    view = finder.findRequiredView(source, R.id.rl_dj_layout, "field 'rlLayout'");
    target.rlLayout = finder.castView(view, R.id.rl_dj_layout, "field 'rlLayout'");
    view = finder.findRequiredView(source, R.id.tv_num_text, "field 'tvNumText'");
    target.tvNumText = finder.castView(view, R.id.tv_num_text, "field 'tvNumText'");
    view = finder.findRequiredView(source, R.id.cart_Layout, "field 'cartLayout'");
    target.cartLayout = finder.castView(view, R.id.cart_Layout, "field 'cartLayout'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.webView = null;
    target.tvTip = null;
    target.cartNumTV = null;
    target.llShare = null;
    target.rlLayout = null;
    target.tvNumText = null;
    target.cartLayout = null;
  }
}
