/*
 * Connects a RecordTypeViewHolder to its row view. bind fills the type text, anchor image and
 * divider fields by id, failing if any required view is missing, and sends debounced clicks on the
 * row's clickable view to the holder's select method. unbind clears the three view fields only.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RecordFilterAdapter$RecordTypeViewHolder$$ViewBinder<T extends RecordFilterAdapter.RecordTypeViewHolder> implements ButterKnife.ViewBinder<T> {
  public RecordFilterAdapter$RecordTypeViewHolder$$ViewBinder() {
  }

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.tv_type, "field \'tvType\'");
    target.tvType = (TextView)finder.castView(view, R.id.tv_type, "field \'tvType\'");
    view = (View)finder.findRequiredView(source, R.id.iv_anchor, "field \'ivAnchor\'");
    target.ivAnchor = (ImageView)finder.castView(view, R.id.iv_anchor, "field \'ivAnchor\'");
    view = (View)finder.findRequiredView(source, R.id.divider, "field \'divider\'");
    target.divider = view;
    view = (View)finder.findRequiredView(source, R.id.record_filter_adapter_id_0df7, "method \'select\'");
    // Repeat taps arriving in quick succession are dropped, so one type pick triggers one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select();
      }
    });
  }

  public void unbind(T target) {
    target.tvType = null;
    target.ivAnchor = null;
    target.divider = null;
  }
}
