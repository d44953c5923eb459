/*
 * ButterKnife view binder for the picture cell. bind looks up the image, name and delete views by
 * id in the inflated item, stores them in the holder's fields, and sends image taps to checkPic
 * and delete taps to del. findRequiredView fails if an id is missing from the layout, and unbind
 * releases the fields.
 */
package com.ixvoro.android.dianjia.widget.pictureview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class ExhibitionPicAdapter$PicViewHolder$$ViewBinder<T extends ExhibitionPicAdapter.PicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemPic_iv, "field 'ivPic' and method 'checkPic'");
    target.ivPic = finder.castView(view, R.id.itemPic_iv, "field 'ivPic'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
    // reaches checkPic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.checkPic();
      }
    });
    view = finder.findRequiredView(source, R.id.itemPic_name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.itemPic_name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.itemPic_del_tv, "field 'tvDel' and method 'del'");
    target.tvDel = finder.castView(view, R.id.itemPic_del_tv, "field 'tvDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.del();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.ivPic = null;
    target.tvName = null;
    target.tvDel = null;
  }
}
