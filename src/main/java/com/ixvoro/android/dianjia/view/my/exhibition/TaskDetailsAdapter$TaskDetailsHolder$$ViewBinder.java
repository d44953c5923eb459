/*
 * Binds the picture row holder's icon and name views and sends taps on the sample view to the
 * holder's sample method; unbind clears the two fields.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TaskDetailsAdapter$TaskDetailsHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.exhibition.TaskDetailsAdapter.TaskDetailsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    // The name field is looked up under the task_details_adapter_tv_name id, not under an id named
    // after the field.
    view = finder.findRequiredView(source, R.id.task_details_adapter_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.task_details_adapter_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.sample, "method 'sample'");
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap runs sample once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.sample();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
  }
}
