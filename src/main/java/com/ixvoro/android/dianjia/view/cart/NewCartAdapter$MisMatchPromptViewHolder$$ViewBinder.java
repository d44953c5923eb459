/*
 * Binds seven views of a prompt row to a MisMatchPromptViewHolder: active-name, warning,
 * go-to-complete and mismatch texts, arrow and block images, and the ll_parent layout. Each id
 * must exist in the inflated row or bind throws. unbind nulls the same seven fields, and no click
 * handling is wired here.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewCartAdapter$MisMatchPromptViewHolder$$ViewBinder<T extends NewCartAdapter.MisMatchPromptViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActiveName, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, R.id.tvActiveName, "field 'tvActiveName'");
    view = finder.findRequiredView(source, R.id.tvWarning, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, R.id.tvWarning, "field 'tvWarning'");
    view = finder.findRequiredView(source, R.id.tv_go_to_complete, "field 'tvGoToComplete'");
    target.tvGoToComplete = finder.castView(view, R.id.tv_go_to_complete, "field 'tvGoToComplete'");
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
    // The id ll_parent lands in a field named layout, so renaming either side means changing this
    // pair of lines. The cast follows the field's declared type, not the id's prefix.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'layout'");
    target.layout = finder.castView(view, R.id.ll_parent, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tv_mismatch, "field 'tvMismatch'");
    target.tvMismatch = finder.castView(view, R.id.tv_mismatch, "field 'tvMismatch'");
    view = finder.findRequiredView(source, R.id.ivBlock, "field 'ivBlock'");
    target.ivBlock = finder.castView(view, R.id.ivBlock, "field 'ivBlock'");
  }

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
