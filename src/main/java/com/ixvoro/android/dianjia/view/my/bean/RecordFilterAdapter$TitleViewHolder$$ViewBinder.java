/*
 * Connects a TitleViewHolder to its row by finding the required title text view by id and storing
 * it in the holder; unbind clears that field.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RecordFilterAdapter$TitleViewHolder$$ViewBinder<T extends RecordFilterAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  public RecordFilterAdapter$TitleViewHolder$$ViewBinder() {
  }

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
    target.tvTitle = (TextView)finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
  }

  public void unbind(T target) {
    target.tvTitle = null;
  }
}
