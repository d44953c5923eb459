/*
 * Binds a picture-sample row's name label and picture list inside its inflated row view, failing
 * with an error naming the field if either id is missing; unbind clears both fields.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class TaskDetailsActivity$PicSampleViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.exhibition.TaskDetailsActivity.PicSampleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rvPic, "field 'rvPic'");
    target.rvPic = finder.castView(view, R.id.rvPic, "field 'rvPic'");
  }

  /**
   * Only the two field references are cleared; the row view itself is left as it is.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.rvPic = null;
  }
}
