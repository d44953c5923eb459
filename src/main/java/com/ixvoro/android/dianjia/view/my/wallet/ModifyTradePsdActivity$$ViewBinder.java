/*
 * Binds the password-change page's views to the activity's fields and connects two click handlers.
 * Each view is looked up by id and cast to the field's type. The captcha and submit views also get
 * debounced click listeners that call back into the activity. unbind clears the fields again.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import com.ixvoro.android.dianjia.R;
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
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so a renamed id surfaces at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_postPassword, "field 'etPostPassword'");
    target.etPostPassword = finder.castView(view, R.id.et_postPassword, "field 'etPostPassword'");
    view = finder.findRequiredView(source, R.id.et_newPassword, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_newPassword, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_confirmPassword, "field 'etConfirmPassword'");
    target.etConfirmPassword = finder.castView(view, R.id.et_confirmPassword, "field 'etConfirmPassword'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_idCode, "field 'etIdCode'");
    target.etIdCode = finder.castView(view, R.id.et_idCode, "field 'etIdCode'");
    view = finder.findRequiredView(source, R.id.tv_dianjia, "field 'tvDianjia'");
    target.tvDianjia = finder.castView(view, R.id.tv_dianjia, "field 'tvDianjia'");
    // The same view object is both stored in tvSubmit and given the listener, so the field and the
    // click handler always refer to one widget.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submitApply'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first is handled, so
    // a quick double tap sends one submit, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.submitApply();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_requestCaptcha, "field 'tvRequestCaptcha' and method 'requestIdCode'");
    target.tvRequestCaptcha = finder.castView(view, R.id.tv_requestCaptcha, "field 'tvRequestCaptcha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.requestIdCode();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views. The click listeners set in
    // bind stay on the views.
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
