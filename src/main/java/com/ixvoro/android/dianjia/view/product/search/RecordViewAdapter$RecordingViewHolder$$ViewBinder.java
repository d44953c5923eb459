/*
 * Binds the recording row's image: bind finds the required img_recording view and casts it into
 * imgRecording, and unbind nulls the field so the holder keeps no reference afterwards.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class RecordViewAdapter$RecordingViewHolder$$ViewBinder<T extends RecordViewAdapter.RecordingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_recording, "field 'imgRecording'");
    target.imgRecording = finder.castView(view, R.id.img_recording, "field 'imgRecording'");
  }

  @Override public void unbind(T target) {
    target.imgRecording = null;
  }
}
