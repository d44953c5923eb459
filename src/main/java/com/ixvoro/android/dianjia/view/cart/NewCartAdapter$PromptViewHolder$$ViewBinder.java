/*
 * Looks up the three views of a prompt row by resource id and stores them on the holder. unbind
 * nulls the same fields so the holder stops referencing that row's views. bind must run before the
 * holder reads any of them.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NewCartAdapter$PromptViewHolder$$ViewBinder<T extends NewCartAdapter.PromptViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view
    // does not fit the field's type. The quoted text names the field in that message.
    view = finder.findRequiredView(source, R.id.tvActiveName, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, R.id.tvActiveName, "field 'tvActiveName'");
    view = finder.findRequiredView(source, R.id.tvWarning, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, R.id.tvWarning, "field 'tvWarning'");
    view = finder.findRequiredView(source, R.id.ivBlock, "field 'ivBlock'");
    target.ivBlock = finder.castView(view, R.id.ivBlock, "field 'ivBlock'");
  }

  @Override
  public void unbind(T target) {
    target.tvActiveName = null;
    target.tvWarning = null;
    target.ivBlock = null;
  }
}
