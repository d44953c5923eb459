/*
 * Connects the views of a RecordEditLayout's inflated content to its annotated fields and routes
 * clicks on the clear button and the scan label to onViewClicked. bind must run before any of
 * these fields are used, and unbind clears them again. Each lookup uses ButterKnife's
 * findRequiredView, which fails with the quoted field description when an id is missing from the
 * layout.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class RecordEditLayout$$ViewBinder<T extends RecordEditLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source is the view inflated in initView, not the RecordEditLayout, so the ids are looked
    // up inside that inflated layout.
    view = finder.findRequiredView(source, R.id.neighbor_record_edit_drawable, "field 'neighborRecordEditDrawable'");
    target.neighborRecordEditDrawable = finder.castView(view, R.id.neighbor_record_edit_drawable, "field 'neighborRecordEditDrawable'");
    view = finder.findRequiredView(source, R.id.neighbor_record_edit_text, "field 'neighborRecordEditText'");
    target.neighborRecordEditText = finder.castView(view, R.id.neighbor_record_edit_text, "field 'neighborRecordEditText'");
    view = finder.findRequiredView(source, R.id.neighbor_record_bottom, "field 'neighborRecordBottom'");
    // Stored without castView because the field is declared as a plain View.
    target.neighborRecordBottom = view;
    view = finder.findRequiredView(source, R.id.neighbor_record_edit_drawable_layout, "field 'neighborRecordEditDrawableLayout' and method 'onViewClicked'");
    target.neighborRecordEditDrawableLayout = finder.castView(view, R.id.neighbor_record_edit_drawable_layout, "field 'neighborRecordEditDrawableLayout'");
    // ButterKnife's debouncing listener drops further clicks that arrive while one is still being
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scan_tv, "field 'scanTv' and method 'onViewClicked'");
    target.scanTv = finder.castView(view, R.id.scan_tv, "field 'scanTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every field set in bind, after which calls that touch these views would throw.
   */
  @Override public void unbind(T target) {
    target.neighborRecordEditDrawable = null;
    target.neighborRecordEditText = null;
    target.neighborRecordBottom = null;
    target.neighborRecordEditDrawableLayout = null;
    target.scanTv = null;
  }
}
