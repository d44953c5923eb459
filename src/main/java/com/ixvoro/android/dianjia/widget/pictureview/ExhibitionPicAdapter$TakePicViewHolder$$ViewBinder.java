/*
 * ButterKnife view binder for the take-photo cell. bind looks up the two name text views and the
 * normal and leak containers by id into the holder's fields, and wires taps on the whole
 * takePic_layout area to take. Every lookup is required, so the item layout must contain all five
 * ids, and unbind releases the four fields.
 */
package com.ixvoro.android.dianjia.widget.pictureview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class ExhibitionPicAdapter$TakePicViewHolder$$ViewBinder<T extends ExhibitionPicAdapter.TakePicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.takePic_name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.takePic_name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.takePic_leak_tv, "field 'tvLeakName'");
    target.tvLeakName = finder.castView(view, R.id.takePic_leak_tv, "field 'tvLeakName'");
    view = finder.findRequiredView(source, R.id.takePic_ll, "field 'llTakePic'");
    target.llTakePic = finder.castView(view, R.id.takePic_ll, "field 'llTakePic'");
    view = finder.findRequiredView(source, R.id.takePic_leak_ll, "field 'llLeakPic'");
    target.llLeakPic = finder.castView(view, R.id.takePic_leak_ll, "field 'llLeakPic'");
    // takePic_layout has no field; it is looked up only to attach the click that calls take.
    view = finder.findRequiredView(source, R.id.takePic_layout, "method 'take'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.take();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the four fields; the listener on takePic_layout remains.
    target.tvName = null;
    target.tvLeakName = null;
    target.llTakePic = null;
    target.llLeakPic = null;
  }
}
