/*
 * Connects ConfigAccountActivity's annotated view fields to the views in its layout, and clears
 * them again. The constructor looks up each id in the source view and casts it to the field's
 * type. unbind nulls the same four fields and can run only once.
 */
package com.ixvoro.business_my.account.reactivation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ConfigAccountActivity_ViewBinding implements Unbinder {
  private ConfigAccountActivity target;

  @UiThread
  public ConfigAccountActivity_ViewBinding(ConfigAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout that drops one of these views fails at bind time.
    target.etTradeCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_config_account_et_trade_code, "field 'etTradeCode'", EditText.class);
    target.etTradeCode2 = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_config_account_et_confirm_trade_code, "field 'etTradeCode2'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_config_account_tv_submit, "field 'tvSubmit'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigAccountActivity target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTradeCode = null;
    target.etTradeCode2 = null;
    target.tvSubmit = null;
    target.toolbar = null;
  }
}
