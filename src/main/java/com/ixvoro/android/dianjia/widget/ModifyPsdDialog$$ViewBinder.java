/*
 * Wires ModifyPsdDialog's two click targets to its methods: bind looks up close_image and
 * btn_modify_psd in the source view and attaches debouncing click listeners that call close and
 * modifyPsd on the target.
 */
package com.ixvoro.android.dianjia.widget;

import com.google.zxing.client.android.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ModifyPsdDialog$$ViewBinder<T extends ModifyPsdDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the quoted text names this binding in that
    // error.
    view = (View) finder.findRequiredView(source, R.id.close_image, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_modify_psd, "method 'modifyPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyPsd();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
