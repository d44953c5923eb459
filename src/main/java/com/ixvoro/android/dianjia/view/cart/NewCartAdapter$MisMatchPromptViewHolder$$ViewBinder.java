package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the prompt row's seven views. This binder sets no listeners.
 */
public class NewCartAdapter$MisMatchPromptViewHolder$$ViewBinder<T extends NewCartAdapter.MisMatchPromptViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup throws if its id is missing from the row, so all seven views must exist in that
    // layout.
    view = finder.findRequiredView(source, 2131233544, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, 2131233544, "field 'tvActiveName'");
    view = finder.findRequiredView(source, 2131233550, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, 2131233550, "field 'tvWarning'");
    view = finder.findRequiredView(source, 2131233546, "field 'tvGoToComplete'");
    target.tvGoToComplete = finder.castView(view, 2131233546, "field 'tvGoToComplete'");
    view = finder.findRequiredView(source, 2131233540, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, 2131233540, "field 'ivArrow'");
    view = finder.findRequiredView(source, 2131233543, "field 'layout'");
    target.layout = finder.castView(view, 2131233543, "field 'layout'");
    view = finder.findRequiredView(source, 2131233548, "field 'tvMismatch'");
    target.tvMismatch = finder.castView(view, 2131233548, "field 'tvMismatch'");
    view = finder.findRequiredView(source, 2131233542, "field 'ivBlock'");
    target.ivBlock = finder.castView(view, 2131233542, "field 'ivBlock'");
  }

  /**
   * Mirrors bind field for field, so both lists have to change together.
   */
  @Override
  public void unbind(T target) {
    target.tvActiveName = null;
    target.tvWarning = null;
    target.tvGoToComplete = null;
    target.ivArrow = null;
    target.layout = null;
    target.tvMismatch = null;
    target.ivBlock = null;
  }
}
