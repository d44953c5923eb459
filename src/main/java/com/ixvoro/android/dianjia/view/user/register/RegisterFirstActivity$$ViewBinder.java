/*
 * Copies the activity's twelve layout views into its matching fields and clears them again. bind
 * looks up each view by resource id in the given source, casts it to the field's type and assigns
 * it. unbind sets the same twelve fields back to null. bind has to run before the activity reads
 * any of these fields.
 */
package com.ixvoro.android.dianjia.view.user.register;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

/**
 * The type parameter is RegisterFirstActivity or a subclass, so the activity's package-private
 * fields can be assigned directly from this same package.
 */
public class RegisterFirstActivity$$ViewBinder<T extends RegisterFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each found view is cast straight into
    // its field.
    View view;
    // findRequiredView is Butter Knife's required lookup, so an id missing from the layout makes
    // binding fail rather than leave a null field. The quoted text names the field in that
    // failure.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView checks the found view against the field's declared type and names the same field if
    // the cast fails.
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.phoneEdit, "field 'phoneEdit'");
    target.phoneEdit = (EditText) finder.castView(view, R.id.phoneEdit, "field 'phoneEdit'");
    view = (View) finder.findRequiredView(source, R.id.passwordEdit, "field 'passwordEdit'");
    target.passwordEdit = (EditText) finder.castView(view, R.id.passwordEdit, "field 'passwordEdit'");
    view = (View) finder.findRequiredView(source, R.id.seePassword, "field 'seePassword'");
    target.seePassword = (ImageView) finder.castView(view, R.id.seePassword, "field 'seePassword'");
    view = (View) finder.findRequiredView(source, R.id.captchaEdit, "field 'captchaEdit'");
    target.captchaEdit = (EditText) finder.castView(view, R.id.captchaEdit, "field 'captchaEdit'");
    view = (View) finder.findRequiredView(source, R.id.getCaptchaBtn, "field 'getCaptchaBtn'");
    target.getCaptchaBtn = (TextView) finder.castView(view, R.id.getCaptchaBtn, "field 'getCaptchaBtn'");
    view = (View) finder.findRequiredView(source, R.id.nextBtn, "field 'nextBtn'");
    target.nextBtn = (TextView) finder.castView(view, R.id.nextBtn, "field 'nextBtn'");
    view = (View) finder.findRequiredView(source, R.id.passwordAgainEdit, "field 'passwordAgainEdit'");
    target.passwordAgainEdit = (EditText) finder.castView(view, R.id.passwordAgainEdit, "field 'passwordAgainEdit'");
    view = (View) finder.findRequiredView(source, R.id.seeAgainPassword, "field 'seeAgainPassword'");
    target.seeAgainPassword = (ImageView) finder.castView(view, R.id.seeAgainPassword, "field 'seeAgainPassword'");
    view = (View) finder.findRequiredView(source, R.id.llCaptch, "field 'llCaptch'");
    target.llCaptch = (LinearLayout) finder.castView(view, R.id.llCaptch, "field 'llCaptch'");
    view = (View) finder.findRequiredView(source, R.id.etCaptcha, "field 'etCaptcha'");
    target.etCaptcha = (EditText) finder.castView(view, R.id.etCaptcha, "field 'etCaptcha'");
    view = (View) finder.findRequiredView(source, R.id.ivCaptcha, "field 'ivCaptcha'");
    target.ivCaptcha = (ImageView) finder.castView(view, R.id.ivCaptcha, "field 'ivCaptcha'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the references into the view tree, so any read of these fields
    // after unbinding gives null.
    target.toolbar = null;
    target.phoneEdit = null;
    target.passwordEdit = null;
    target.seePassword = null;
    target.captchaEdit = null;
    target.getCaptchaBtn = null;
    target.nextBtn = null;
    target.passwordAgainEdit = null;
    target.seeAgainPassword = null;
    target.llCaptch = null;
    target.etCaptcha = null;
    target.ivCaptcha = null;
  }
}
