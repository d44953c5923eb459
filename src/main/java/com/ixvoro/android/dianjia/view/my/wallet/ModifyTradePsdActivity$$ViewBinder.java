package com.ixvoro.android.dianjia.view.my.wallet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ModifyTradePsdActivity$$ViewBinder<T extends ModifyTradePsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails when the ID is absent from the layout, and the message names the
    // field.
    view = finder.findRequiredView(source, 2131231488, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131231488, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131231480, "field 'etPostPassword'");
    target.etPostPassword = finder.castView(view, 2131231480, "field 'etPostPassword'");
    view = finder.findRequiredView(source, 2131231479, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, 2131231479, "field 'etNewPassword'");
    view = finder.findRequiredView(source, 2131231476, "field 'etConfirmPassword'");
    target.etConfirmPassword = finder.castView(view, 2131231476, "field 'etConfirmPassword'");
    view = finder.findRequiredView(source, 2131231477, "field 'etAccount'");
    target.etAccount = finder.castView(view, 2131231477, "field 'etAccount'");
    view = finder.findRequiredView(source, 2131231478, "field 'etIdCode'");
    target.etIdCode = finder.castView(view, 2131231478, "field 'etIdCode'");
    view = finder.findRequiredView(source, 2131231489, "field 'tvDianjia'");
    target.tvDianjia = finder.castView(view, 2131231489, "field 'tvDianjia'");
    view = finder.findRequiredView(source, 2131231492, "field 'tvSubmit' and method 'submitApply'");
    target.tvSubmit = finder.castView(view, 2131231492, "field 'tvSubmit'");
    // The submit and captcha views also get click handlers. DebouncingOnClickListener drops repeat
    // taps until it resets, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.submitApply();
      }
    });
    view = finder.findRequiredView(source, 2131231491, "field 'tvRequestCaptcha' and method 'requestIdCode'");
    target.tvRequestCaptcha = finder.castView(view, 2131231491, "field 'tvRequestCaptcha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.requestIdCode();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the field references. The click listeners stay set on the views.
    target.toolbar = null;
    target.etPostPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.etAccount = null;
    target.etIdCode = null;
    target.tvDianjia = null;
    target.tvSubmit = null;
    target.tvRequestCaptcha = null;
  }
}
