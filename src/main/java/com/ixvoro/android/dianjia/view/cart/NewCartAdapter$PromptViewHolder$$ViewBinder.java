package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the holder's three view fields from the inflated prompt row. findRequiredView throws if an
 * id is absent, so a wrong layout fails here rather than later.
 */
public class NewCartAdapter$PromptViewHolder$$ViewBinder<T extends NewCartAdapter.PromptViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233560, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, 2131233560, "field 'tvActiveName'");
    view = finder.findRequiredView(source, 2131233562, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, 2131233562, "field 'tvWarning'");
    view = finder.findRequiredView(source, 2131233559, "field 'ivBlock'");
    target.ivBlock = finder.castView(view, 2131233559, "field 'ivBlock'");
  }

  @Override
  public void unbind(T target) {
    target.tvActiveName = null;
    target.tvWarning = null;
    target.ivBlock = null;
  }
}
