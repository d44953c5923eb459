/*
 * Looks up the image, the outer layout and the delete text view in the source by ID and casts each
 * into the activity's field of the same name. findRequiredView fails when an ID is absent, so the
 * layout must contain all three views. unbind sets the same three fields to null.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyOrderReturnBigPictureActivity$$ViewBinder<T extends MyOrderReturnBigPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.layout = null;
    target.tvDelete = null;
  }
}
