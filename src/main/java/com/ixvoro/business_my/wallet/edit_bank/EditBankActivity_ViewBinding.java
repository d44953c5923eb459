/*
 * Binds EditBankActivity's view fields to views found by id under a given root view, and clears
 * them on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws while the
 * constructor runs if an id is missing or the view has another class, naming the field in the
 * message. unbind works once; a second call throws.
 */
package com.ixvoro.business_my.wallet.edit_bank;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class EditBankActivity_ViewBinding implements Unbinder {
  private EditBankActivity target;

  @UiThread
  public EditBankActivity_ViewBinding(EditBankActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_bank_tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_bank_tv_id_card, "field 'mTvIdCard'", TextView.class);
    target.mEtBankCardNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_bank_et_bank_card_number, "field 'mEtBankCardNumber'", EditText.class);
    target.mEtAccountOpenBank = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_bank_et_account_open_bank, "field 'mEtAccountOpenBank'", EditText.class);
    target.mTvSpecial = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_bank_tv_special, "field 'mTvSpecial'", TextView.class);
    target.mTvUserAccount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_bank_tv_user_account, "field 'mTvUserAccount'", TextView.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_bank_et_captcha, "field 'mEtCaptcha'", EditText.class);
    target.mTvBtnCaptcha = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_bank_tv_btn_captcha, "field 'mTvBtnCaptcha'", TextView.class);
    target.mTvBtnSave = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_bank_tv_btn_save, "field 'mTvBtnSave'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_bank_ll_parent, "field 'mLlParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBankActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvName = null;
    target.mTvIdCard = null;
    target.mEtBankCardNumber = null;
    target.mEtAccountOpenBank = null;
    target.mTvSpecial = null;
    target.mTvUserAccount = null;
    target.mEtCaptcha = null;
    target.mTvBtnCaptcha = null;
    target.mTvBtnSave = null;
    target.mLlParent = null;
  }
}
