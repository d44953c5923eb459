/*
 * Fills and clears the eight view fields of BaseResultPageActivity. The constructor looks up each
 * resource id in source and casts it to the field's type; any view that is missing or of another
 * type stops the binding with an exception. unbind nulls every field and can run only once. The
 * target is held by its raw type, so the one binding serves every subclass regardless of its type
 * arguments.
 */
package com.ixvoro.msgbus.business;

import app.drawable3.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.reslibrary.widget.ResultTextView;

public class BaseResultPageActivity_ViewBinding implements Unbinder {
  private BaseResultPageActivity target;

  @UiThread
  public BaseResultPageActivity_ViewBinding(BaseResultPageActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a layout lacking one of these ids is
    // reported by field.
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.activity_base_result_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ResourceIds.activity_base_result_tv_title, "field 'tvTitle'", TextView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, ResourceIds.activity_base_result_iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, ResourceIds.activity_base_result_tv_result, "field 'tvResult'", ResultTextView.class);
    target.tvResultTip = Utils.findRequiredViewAsType(source, ResourceIds.activity_base_result_tv_result_tip, "field 'tvResultTip'", ResultTextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, ResourceIds.activity_base_result_btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, ResourceIds.activity_base_result_btn_right, "field 'btnRight'", TextView.class);
    target.tvBlue = Utils.findRequiredViewAsType(source, ResourceIds.activity_base_result_tv_blue, "field 'tvBlue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseResultPageActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are nulled, so the binding no longer
    // points at the activity after unbind.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvResultTip = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.tvBlue = null;
  }
}
