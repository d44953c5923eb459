/*
 * Fills the single hint text view of a HintHolder from its row view and empties that field again
 * on unbind.
 */
package com.ixvoro.business_my.order.return_second;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReturnSecondAdapter$HintHolder_ViewBinding implements Unbinder {
  private ReturnSecondAdapter.HintHolder target;

  @UiThread
  public ReturnSecondAdapter$HintHolder_ViewBinding(ReturnSecondAdapter.HintHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mTvHint if the row layout lacks this id or the view is
    // not a TextView.
    target.mTvHint = Utils.findRequiredViewAsType(source, BusinessMyViewIds.return_second_hint_tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnSecondAdapter.HintHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
  }
}
