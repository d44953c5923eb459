/*
 * Looks up the activity's three annotated views by id and assigns them to its fields, which is
 * what ButterKnife.bind(this) resolves to for this activity; unbind clears them again.
 */
package com.ixvoro.business_my.order.returns.modify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ModifyReturnReasonActivity_ViewBinding implements Unbinder {
  private ModifyReturnReasonActivity target;

  @UiThread
  public ModifyReturnReasonActivity_ViewBinding(ModifyReturnReasonActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_modify_return_reason_rv, "field 'rv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_modify_return_reason_tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works only once. target is cleared before the fields, so a second call throws the
    // already-cleared error.
    ModifyReturnReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.toolbar = null;
    target.tvSubmit = null;
  }
}
