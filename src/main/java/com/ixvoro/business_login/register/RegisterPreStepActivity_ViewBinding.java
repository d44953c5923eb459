/*
 * Binds RegisterPreStepActivity's toolbar and three card fields to views found in the given source
 * by resource id, and clears them again on unbind. findRequiredViewAsType fails if a view is
 * missing or of the wrong type, and names the quoted field in its message.
 */
package com.ixvoro.business_login.register;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.res.drawable.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterPreStepActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as cleared.
   */
  private RegisterPreStepActivity target;

  @UiThread
  public RegisterPreStepActivity_ViewBinding(RegisterPreStepActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.cvStore = Utils.findRequiredViewAsType(source, ResourceIds.register_pre_cv_store, "field 'cvStore'", CardView.class);
    target.cvBusiness = Utils.findRequiredViewAsType(source, ResourceIds.register_pre_cv_business, "field 'cvBusiness'", CardView.class);
    target.cvPersonal = Utils.findRequiredViewAsType(source, ResourceIds.register_pre_cv_personal, "field 'cvPersonal'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPreStepActivity target = this.target;
    // A second unbind throws instead of quietly succeeding, because the first one sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cvStore = null;
    target.cvBusiness = null;
    target.cvPersonal = null;
  }
}
