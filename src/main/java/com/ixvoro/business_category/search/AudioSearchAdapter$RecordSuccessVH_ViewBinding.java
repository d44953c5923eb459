/*
 * Binds the success holder's result TextView by resource id when constructed. On unbind it clears
 * that field and the stored target, so unbinding twice throws IllegalStateException.
 */
package com.ixvoro.business_category.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_category.R;

public class AudioSearchAdapter$RecordSuccessVH_ViewBinding<T extends AudioSearchAdapter.RecordSuccessVH> implements Unbinder {
  protected T target;

  @UiThread
  public AudioSearchAdapter$RecordSuccessVH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at construction if the layout lacks this id or the view is not
    // a TextView.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.view_recording_tv_result, "field 'tvResult'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvResult = null;

    this.target = null;
  }
}
