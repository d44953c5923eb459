/*
 * Connects ChangePhoneStepOneActivity to its layout for ButterKnife. bind looks up six views by id
 * in the given source and stores them in the target's fields. For three of them it also installs
 * click listeners that forward to target.onClick. unbind clears the same six fields, so the target
 * no longer holds the views after teardown.
 */
package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class ChangePhoneStepOneActivity$$ViewBinder<T extends ChangePhoneStepOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // absent, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_phone_old, "field 'mTvPhoneOld'");
    target.mTvPhoneOld = finder.castView(view, R.id.tv_phone_old, "field 'mTvPhoneOld'");
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'mEtCaptcha'");
    target.mEtCaptcha = finder.castView(view, R.id.et_captcha, "field 'mEtCaptcha'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip' and method 'onClick'");
    target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
    // The debouncing listener filters out rapid repeated taps before doClick forwards the view to
    // onClick, where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onClick'");
    target.mTvCheck = finder.castView(view, R.id.tv_check, "field 'mTvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_captcha, "field 'mTvSendCaptcha' and method 'onClick'");
    target.mTvSendCaptcha = finder.castView(view, R.id.tv_send_captcha, "field 'mTvSendCaptcha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared here. Listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mTvPhoneOld = null;
    target.mEtCaptcha = null;
    target.mTvTip = null;
    target.mTvCheck = null;
    target.mTvSendCaptcha = null;
  }
}
