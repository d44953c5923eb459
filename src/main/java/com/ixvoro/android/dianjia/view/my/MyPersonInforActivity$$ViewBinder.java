/*
 * Binds the views of MyPersonInforActivity through ButterKnife. bind looks up each of the thirteen
 * required views by resource id in source, casts it to its field's declared type and assigns it to
 * the target. unbind sets the same thirteen fields back to null. The two method bodies list the
 * fields in the same order, so when a field is added to or removed from one, the other must change
 * to match.
 */
package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

/**
 * The type bound T extends MyPersonInforActivity, so this binder also serves subclasses of the
 * activity, since they inherit the same view fields.
 */
public class MyPersonInforActivity$$ViewBinder<T extends MyPersonInforActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field this finds the required view in source, which fails if the layout has no view
   * with that id; the quoted string names the field in that failure message. It then casts the
   * view and stores it, so a layout without any one of these ids stops the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView takes its target type from the assigned field, so btnPasswordLogout becomes a
    // TextView even though its id reads like a button.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.rl_modify_password, "field 'rlModifyPassword'");
    target.rlModifyPassword = finder.castView(view, R.id.rl_modify_password, "field 'rlModifyPassword'");
    view = finder.findRequiredView(source, R.id.btn_password_logout, "field 'btnPasswordLogout'");
    target.btnPasswordLogout = finder.castView(view, R.id.btn_password_logout, "field 'btnPasswordLogout'");
    view = finder.findRequiredView(source, R.id.rl_my_address, "field 'rlMyAddress'");
    target.rlMyAddress = finder.castView(view, R.id.rl_my_address, "field 'rlMyAddress'");
    // The resource id and the field name differ here, and also for mTvIncName, so the quoted
    // description is the only link between the two names.
    view = finder.findRequiredView(source, R.id.activity_my_person_infor_tv_address, "field 'mActivityMyPersonInforTvAddress'");
    target.mActivityMyPersonInforTvAddress = finder.castView(view, R.id.activity_my_person_infor_tv_address, "field 'mActivityMyPersonInforTvAddress'");
    view = finder.findRequiredView(source, R.id.rl_start_trade, "field 'rlStartTrade'");
    target.rlStartTrade = finder.castView(view, R.id.rl_start_trade, "field 'rlStartTrade'");
    view = finder.findRequiredView(source, R.id.rl_member_center, "field 'rlMemberCenter'");
    target.rlMemberCenter = finder.castView(view, R.id.rl_member_center, "field 'rlMemberCenter'");
    view = finder.findRequiredView(source, R.id.tv_member_center, "field 'tvMemberCenter'");
    target.tvMemberCenter = finder.castView(view, R.id.tv_member_center, "field 'tvMemberCenter'");
    view = finder.findRequiredView(source, R.id.rl_invoice_temp, "field 'rlInvoiceTemp'");
    target.rlInvoiceTemp = finder.castView(view, R.id.rl_invoice_temp, "field 'rlInvoiceTemp'");
    view = finder.findRequiredView(source, R.id.activity_my_information_tv_inc_name, "field 'mTvIncName'");
    target.mTvIncName = finder.castView(view, R.id.activity_my_information_tv_inc_name, "field 'mTvIncName'");
    view = finder.findRequiredView(source, R.id.tv_change_phone, "field 'tvChangePhone'");
    target.tvChangePhone = finder.castView(view, R.id.tv_change_phone, "field 'tvChangePhone'");
  }

  /**
   * Clearing every bound field drops the target's references to the views; it must list the same
   * fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlModifyPassword = null;
    target.btnPasswordLogout = null;
    target.rlMyAddress = null;
    target.mActivityMyPersonInforTvAddress = null;
    target.rlStartTrade = null;
    target.rlMemberCenter = null;
    target.tvMemberCenter = null;
    target.rlInvoiceTemp = null;
    target.mTvIncName = null;
    target.tvChangePhone = null;
  }
}
