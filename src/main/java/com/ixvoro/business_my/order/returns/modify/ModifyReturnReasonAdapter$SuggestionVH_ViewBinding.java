/*
 * Binds the suggestion row holder's single text view from its row view and sets it to null on
 * unbind.
 */
package com.ixvoro.business_my.order.returns.modify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ModifyReturnReasonAdapter$SuggestionVH_ViewBinding implements Unbinder {
  private ModifyReturnReasonAdapter.SuggestionVH target;

  @UiThread
  public ModifyReturnReasonAdapter$SuggestionVH_ViewBinding(ModifyReturnReasonAdapter.SuggestionVH target, View source) {
    this.target = target;

    target.tvSuggestion = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_modify_tv_suggestion, "field 'tvSuggestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Single use: after the first call target is null, and another call throws.
    ModifyReturnReasonAdapter.SuggestionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggestion = null;
  }
}
