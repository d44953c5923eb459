/*
 * Binds six views of a mismatch prompt row onto the holder, and unbind nulls the same six. It
 * shares tvActiveName, tvWarning and ivBlock with the plain prompt binders and adds layout,
 * ivArrow and llStrokeLine. Each lookup is required and cast, so a missing id or a wrong view type
 * makes bind throw with the quoted field name.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NewCartAdapter$WholeMisMatchPromptViewHolder$$ViewBinder<T extends NewCartAdapter.WholeMisMatchPromptViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActiveName, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, R.id.tvActiveName, "field 'tvActiveName'");
    view = finder.findRequiredView(source, R.id.tvWarning, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, R.id.tvWarning, "field 'tvWarning'");
    // The field is named layout while the id is ll_parent. The quoted text uses the field name, so
    // an error reports layout.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'layout'");
    target.layout = finder.castView(view, R.id.ll_parent, "field 'layout'");
    view = finder.findRequiredView(source, R.id.ivBlock, "field 'ivBlock'");
    target.ivBlock = finder.castView(view, R.id.ivBlock, "field 'ivBlock'");
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.ll_stroke_line, "field 'llStrokeLine'");
    target.llStrokeLine = finder.castView(view, R.id.ll_stroke_line, "field 'llStrokeLine'");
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
