/*
 * Connects the express application screen's layout to its activity. Each required view is looked
 * up by id, cast and stored in the matching activity field, and five views also get a click
 * listener that forwards to the activity's single onClick handler. bind must run after the layout
 * is set, because a lookup fails for a view that is not present; unbind clears the stored fields
 * again.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExApplyActivity$$ViewBinder<T extends ExApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description if its id is absent from source,
   * so the layout must contain all thirteen ids looked up here. The description names the field
   * and method that needed the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_shopName, "field 'mEtShopName'");
    target.mEtShopName = finder.castView(view, R.id.et_shopName, "field 'mEtShopName'");
    view = finder.findRequiredView(source, R.id.et_phoneNum, "field 'mEtPhoneNum'");
    target.mEtPhoneNum = finder.castView(view, R.id.et_phoneNum, "field 'mEtPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.tv_room_area, "field 'mTvRoom'");
    target.mTvRoom = finder.castView(view, R.id.tv_room_area, "field 'mTvRoom'");
    view = finder.findRequiredView(source, R.id.et_aliAccount, "field 'mEtAliAccount'");
    target.mEtAliAccount = finder.castView(view, R.id.et_aliAccount, "field 'mEtAliAccount'");
    view = finder.findRequiredView(source, R.id.et_aliName, "field 'mEtAliName'");
    target.mEtAliName = finder.castView(view, R.id.et_aliName, "field 'mEtAliName'");
    // The checkbox is both stored and made clickable, so its clicks reach onClick in addition to
    // the checked-change listener that the activity sets itself.
    view = finder.findRequiredView(source, R.id.cb_protocol, "field 'mCbProtocol' and method 'onClick'");
    target.mCbProtocol = finder.castView(view, R.id.cb_protocol, "field 'mCbProtocol'");
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the current one, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two ids get no field, only the click forwarding; the activity tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.ex_apply_activity_id_010e, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ex_apply_activity_id_010f, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners stay on the views, and the three views without
   * fields need no clearing.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mEtShopName = null;
    target.mEtPhoneNum = null;
    target.mTvArea = null;
    target.mEtAddress = null;
    target.mTvRoom = null;
    target.mEtAliAccount = null;
    target.mEtAliName = null;
    target.mCbProtocol = null;
    target.mTvSubmit = null;
  }
}
