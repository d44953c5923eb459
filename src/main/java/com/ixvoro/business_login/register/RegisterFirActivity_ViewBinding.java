/*
 * Binds and releases the views of RegisterFirActivity. The constructor looks up each id in the
 * given root view and stores the view in the matching activity field; ButterKnife's required
 * lookup fails when an id is missing or has the wrong type. unbind clears the same fields and the
 * stored target, so it can run only once per binding.
 */
package com.ixvoro.business_login.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.login.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.msgbus.business.picture.TakePictureView;

public class RegisterFirActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it first lets a repeated unbind be detected.
   */
  private RegisterFirActivity target;

  @UiThread
  public RegisterFirActivity_ViewBinding(RegisterFirActivity target, View source) {
    this.target = target;

    // Each call finds one id under source and casts it to the given class; the quoted text names
    // the field in the error if the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
      "field 'toolbar'", Toolbar.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.register_fir_et_receiver,
      "field 'etReceiver'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.register_fir_et_phone,
      "field 'etPhone'", EditText.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.register_fir_tv_street,
      "field 'tvStreet'", TextView.class);
    target.tvStreetTag = Utils.findRequiredViewAsType(source, R.id.register_fir_tv_street_tag,
      "field 'tvStreetTag'", TextView.class);
    target.ivStreetRight = Utils.findRequiredViewAsType(source, R.id.register_fir_iv_street_right,
      "field 'ivStreetRight'", ImageView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.register_fir_et_remark,
      "field 'etRemark'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.register_fir_tv_next,
      "field 'tvNext'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.register_fir_ll_address,
      "field 'llAddress'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.register_fir_tv_location,
      "field 'tvLocation'", TextView.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.register_fir_tv_location_address,
      "field 'tvLocationAddress'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.register_fir_tv_protocol,
      "field 'tvProtocol'", TextView.class);
    target.clStore = Utils.findRequiredViewAsType(source, R.id.register_fir_cl_store,
      "field 'clStore'", ConstraintLayout.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.register_fir_et_store_name,
      "field 'etStoreName'", EditText.class);
    target.tpvGage = Utils.findRequiredViewAsType(source, R.id.register_fir_tpv_store_gage,
      "field 'tpvGage'", TakePictureView.class);
    target.tpvStoreCob = Utils.findRequiredViewAsType(source, R.id.register_fir_tpv_store_cob,
      "field 'tpvStoreCob'", TakePictureView.class);
    target.clBusiness = Utils.findRequiredViewAsType(source, R.id.register_fir_cl_business,
      "field 'clBusiness'", ConstraintLayout.class);
    target.etBusinessName = Utils.findRequiredViewAsType(source, R.id.register_fir_et_business_name,
      "field 'etBusinessName'", EditText.class);
    target.tpvBusinessCob = Utils.findRequiredViewAsType(source, R.id.register_fir_tpv_business_cob,
      "field 'tpvBusinessCob'", TakePictureView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFirActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views after unbinding.
    target.toolbar = null;
    target.etReceiver = null;
    target.etPhone = null;
    target.tvStreet = null;
    target.tvStreetTag = null;
    target.ivStreetRight = null;
    target.etRemark = null;
    target.tvNext = null;
    target.llAddress = null;
    target.tvLocation = null;
    target.tvLocationAddress = null;
    target.tvProtocol = null;
    target.clStore = null;
    target.etStoreName = null;
    target.tpvGage = null;
    target.tpvStoreCob = null;
    target.clBusiness = null;
    target.etBusinessName = null;
    target.tpvBusinessCob = null;
  }
}
