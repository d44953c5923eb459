package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the mismatch prompt row. Its field names overlap the other prompt holders but its ids
 * differ, so it works only with its own layout.
 */
public class NewCartAdapter$WholeMisMatchPromptViewHolder$$ViewBinder<T extends NewCartAdapter.WholeMisMatchPromptViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233580, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, 2131233580, "field 'tvActiveName'");
    view = finder.findRequiredView(source, 2131233583, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, 2131233583, "field 'tvWarning'");
    view = finder.findRequiredView(source, 2131233578, "field 'layout'");
    target.layout = finder.castView(view, 2131233578, "field 'layout'");
    view = finder.findRequiredView(source, 2131233577, "field 'ivBlock'");
    target.ivBlock = finder.castView(view, 2131233577, "field 'ivBlock'");
    view = finder.findRequiredView(source, 2131233576, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, 2131233576, "field 'ivArrow'");
    view = finder.findRequiredView(source, 2131233579, "field 'llStrokeLine'");
    target.llStrokeLine = finder.castView(view, 2131233579, "field 'llStrokeLine'");
  }

  @Override
  public void unbind(T target) {
    target.tvActiveName = null;
    target.tvWarning = null;
    target.layout = null;
    target.ivBlock = null;
    target.ivArrow = null;
    target.llStrokeLine = null;
  }
}
