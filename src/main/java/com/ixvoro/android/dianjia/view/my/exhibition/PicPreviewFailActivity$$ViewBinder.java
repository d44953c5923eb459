/*
 * Wires the views of the failed-picture screen into the activity's fields and sends its clicks to
 * the activity's onClick. bind looks up each required view by id in the source and casts it into
 * the matching field. It then attaches debouncing click listeners to the submit text and the
 * toolbar text. unbind later sets the five view fields back to null.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class PicPreviewFailActivity$$ViewBinder<T extends PicPreviewFailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.tvSuggestion, "field 'tvSuggestion'");
    target.tvSuggestion = finder.castView(view, R.id.tvSuggestion, "field 'tvSuggestion'");
    view = finder.findRequiredView(source, R.id.rvPictures, "field 'rvPictures'");
    target.rvPictures = finder.castView(view, R.id.rvPictures, "field 'rvPictures'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
    // The submit text is both stored in a field and given a click listener, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvToolBar gets only a listener and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvToolBar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolBar = null;
    target.tvSuggestion = null;
    target.rvPictures = null;
    target.tvTip = null;
    target.tvSubmit = null;
  }
}
