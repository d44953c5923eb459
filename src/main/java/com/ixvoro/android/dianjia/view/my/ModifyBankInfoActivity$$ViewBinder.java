/*
 * Connects the activity's view fields to its inflated layout for ButterKnife. bind looks up each
 * id in the source, casts the found view to the field's declared type and stores it on the target.
 * unbind sets the same eleven fields back to null, so the target keeps no view references
 * afterwards. ButterKnife.bind on the activity is what runs bind, so the layout must already be
 * set.
 */
package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

/**
 * The type bound T lets this binder serve the activity and its subclasses, which inherit the same
 * fields.
 */
public class ModifyBankInfoActivity$$ViewBinder<T extends ModifyBankInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of calls first requires that
        // the view exists and then casts it. The quoted field name only feeds the message of the
        // exception ButterKnife throws when the id is absent or the type does not match.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_id_card, "field 'mTvIdCard'");
        target.mTvIdCard = finder.castView(view, R.id.tv_id_card, "field 'mTvIdCard'");
        view = finder.findRequiredView(source, R.id.et_bank_card_number, "field 'mEtBankCardNumber'");
        target.mEtBankCardNumber = finder.castView(view, R.id.et_bank_card_number, "field 'mEtBankCardNumber'");
        view = finder.findRequiredView(source, R.id.et_account_open_bank, "field 'mEtAccountOpenBank'");
        target.mEtAccountOpenBank = finder.castView(view, R.id.et_account_open_bank, "field 'mEtAccountOpenBank'");
        view = finder.findRequiredView(source, R.id.tv_user_account, "field 'mTvUserAccount'");
        target.mTvUserAccount = finder.castView(view, R.id.tv_user_account, "field 'mTvUserAccount'");
        view = finder.findRequiredView(source, R.id.et_captcha, "field 'mEtCaptcha'");
        target.mEtCaptcha = finder.castView(view, R.id.et_captcha, "field 'mEtCaptcha'");
        view = finder.findRequiredView(source, R.id.tv_btn_captcha, "field 'mTvBtnCaptcha'");
        target.mTvBtnCaptcha = finder.castView(view, R.id.tv_btn_captcha, "field 'mTvBtnCaptcha'");
        view = finder.findRequiredView(source, R.id.tv_btn_save, "field 'mTvBtnSave'");
        target.mTvBtnSave = finder.castView(view, R.id.tv_btn_save, "field 'mTvBtnSave'");
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'");
        target.mLlParent = finder.castView(view, R.id.ll_parent, "field 'mLlParent'");
        view = finder.findRequiredView(source, R.id.tv_bank_special, "field 'mTvBankSpecial'");
        target.mTvBankSpecial = finder.castView(view, R.id.tv_bank_special, "field 'mTvBankSpecial'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound, and any binding added above needs
        // a matching null here.
        target.mToolbar = null;
        target.mTvName = null;
        target.mTvIdCard = null;
        target.mEtBankCardNumber = null;
        target.mEtAccountOpenBank = null;
        target.mTvUserAccount = null;
        target.mEtCaptcha = null;
        target.mTvBtnCaptcha = null;
        target.mTvBtnSave = null;
        target.mLlParent = null;
        target.mTvBankSpecial = null;
    }
}
