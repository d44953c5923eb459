/*
 * Binds the identification row's image: bind finds the required img_identification view in the
 * source and casts it into imgIdentification, and unbind clears the field again.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class RecordViewAdapter$RecordingIdentificationViewHolder$$ViewBinder<T extends RecordViewAdapter.RecordingIdentificationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_identification, "field 'imgIdentification'");
    // castView also takes the id and field name, so a view that is not an ImageView is reported
    // against this field.
    target.imgIdentification = finder.castView(view, R.id.img_identification, "field 'imgIdentification'");
  }

  @Override public void unbind(T target) {
    target.imgIdentification = null;
  }
}
