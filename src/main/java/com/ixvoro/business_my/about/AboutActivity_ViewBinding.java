/*
 * Wires the about screen's views into the fields of an AboutActivity and clears them again. The
 * constructor looks up each view by id in the given root view and stores it on the target. unbind
 * later nulls the same fields, so the two lists of fields must stay in step. Binding must happen
 * before the activity reads any of these fields, and unbind may run only once.
 */
package com.ixvoro.business_my.about;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the
    // requested class, and the quoted field name appears in that error. Adding a field to the
    // activity means adding a line here and a matching null assignment in unbind.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_about_tv_version, "field 'mTvVersion'", TextView.class);
    // Only this view is fetched without a type check, so the field is treated as a plain View.
    target.dividerLine = Utils.findRequiredView(source, BusinessMyViewIds.divider_line, "field 'dividerLine'");
    target.mLlCheckVersion = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_about_ll_check_version, "field 'mLlCheckVersion'", LinearLayout.class);
    target.mLlDianjiaShare = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_about_ll_dianjia_share, "field 'mLlDianjiaShare'", LinearLayout.class);
    target.mLlProtocol = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_about_ll_protocol, "field 'mLlProtocol'", LinearLayout.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_about_tv_switch, "field 'mTvSwitch'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_about_ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.llPrivateProtocol = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_about_ll_private_protocol, "field 'llPrivateProtocol'", LinearLayout.class);
    target.llIntegrity = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_about_ll_integrity, "field 'llIntegrity'", LinearLayout.class);
    target.llAutoUpdate = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_about_ll_auto_update, "field 'llAutoUpdate'", LinearLayout.class);
    target.tvUpdateSwitch = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_about_tv_update_switch, "field 'tvUpdateSwitch'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_about_tv_download_progress, "field 'tvProgress'", TextView.class);
    target.pbDownload = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_about_download_pb, "field 'pbDownload'", ProgressBar.class);
    target.tvDomain = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_about_tv_domain, "field 'tvDomain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the activity can be released while
    // this binder object lives on.
    this.target = null;

    target.toolbar = null;
    target.mTvVersion = null;
    target.dividerLine = null;
    target.mLlCheckVersion = null;
    target.mLlDianjiaShare = null;
    target.mLlProtocol = null;
    target.mTvSwitch = null;
    target.mLlParent = null;
    target.llPrivateProtocol = null;
    target.llIntegrity = null;
    target.llAutoUpdate = null;
    target.tvUpdateSwitch = null;
    target.tvProgress = null;
    target.pbDownload = null;
    target.tvDomain = null;
  }
}
