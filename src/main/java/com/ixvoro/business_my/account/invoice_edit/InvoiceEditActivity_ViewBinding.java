/*
 * Binds every widget field of InvoiceEditActivity by view id in the constructor, and sets each one
 * back to null in unbind. The fields cover the toolbar, the ordinary and major invoice choices,
 * the personal and business type choices, the text inputs, two RecyclerViews, two upload slots and
 * two submit buttons. findRequiredViewAsType throws if any id is absent from the layout or its
 * view has another type, so the binding fails as a whole rather than leaving a field null.
 */
package com.ixvoro.business_my.account.invoice_edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class InvoiceEditActivity_ViewBinding implements Unbinder {
  private InvoiceEditActivity target;

  @UiThread
  public InvoiceEditActivity_ViewBinding(InvoiceEditActivity target, View source) {
    this.target = target;

    // The toolbar is bound from the shared toolbar id rather than an activity-specific one.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    // The next four fields pair an icon with its parent row for the ordinary and major invoice
    // choices.
    target.mIvOrdinary = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_iv_ordinary, "field 'mIvOrdinary'", ImageView.class);
    target.mLlOrdinaryParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_ordinary_parent, "field 'mLlOrdinaryParent'", LinearLayout.class);
    target.mIvMajor = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_iv_major, "field 'mIvMajor'", ImageView.class);
    target.mLlMajorParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_major_parent, "field 'mLlMajorParent'", LinearLayout.class);
    // The next ten fields use the activity_my_invoice_template_special ids. They are the name, tax
    // id, location text and its row, detail address, phone, bank name, account, that section's
    // RecyclerView and its submit button.
    target.mEtName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_invoice_template_special_et_name, "field 'mEtName'", EditText.class);
    target.mEtTaxId = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_invoice_template_special_et_tax_id, "field 'mEtTaxId'", EditText.class);
    target.mTvIncLocation = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_invoice_template_special_tv_inc_location, "field 'mTvIncLocation'", TextView.class);
    target.mLLLocation = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_invoice_template_special_ll_location_layout, "field 'mLLLocation'", LinearLayout.class);
    target.mEtIncDetailAddress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_invoice_template_special_et_inc_detail_address, "field 'mEtIncDetailAddress'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_invoice_template_special_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_invoice_template_special_et_bank_name, "field 'mEtBankName'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_invoice_template_special_et_account, "field 'mEtAccount'", EditText.class);
    // The field is named mMaJorRecyclerview but is bound to
    // activity_my_invoice_template_recyclerview. mRecyclerview below uses a different id, so the
    // two lists are distinct views.
    target.mMaJorRecyclerview = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_invoice_template_recyclerview, "field 'mMaJorRecyclerview'", RecyclerView.class);
    target.mTvMajorSubmit = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_invoice_template_tv_submit, "field 'mTvMajorSubmit'", TextView.class);
    // The next five fields pair an icon with its parent row for the personal and business type
    // choices, and bind the container that holds both.
    target.mIvPersonal = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_iv_personal, "field 'mIvPersonal'", ImageView.class);
    target.mLlPersonalParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_personal_parent, "field 'mLlPersonalParent'", LinearLayout.class);
    target.mIvBusiness = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_iv_business, "field 'mIvBusiness'", ImageView.class);
    target.mLlBusinessParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_business_parent, "field 'mLlBusinessParent'", LinearLayout.class);
    target.mLlSelectTypeParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_select_type_parent, "field 'mLlSelectTypeParent'", LinearLayout.class);
    target.mTvPersonalHint = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_tv_personal_hint, "field 'mTvPersonalHint'", TextView.class);
    // Business name, taxpayer number, the business RecyclerView and the business item container.
    target.mEtBusinessName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_et_business_name, "field 'mEtBusinessName'", EditText.class);
    target.mEtTaxpayerNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_et_taxpayer_number, "field 'mEtTaxpayerNumber'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mLlBusinessItem = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_business_item, "field 'mLlBusinessItem'", LinearLayout.class);
    // The personal section holds a user name input and two upload slots. Each slot has its own
    // clickable row, image and parent, in that order, followed by the personal item container.
    target.mEtUserName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_et_user_name, "field 'mEtUserName'", EditText.class);
    target.mLlUploadFirst = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_upload_first, "field 'mLlUploadFirst'", LinearLayout.class);
    target.mIvFirst = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_iv_first, "field 'mIvFirst'", ImageView.class);
    target.mLlUploadFirstParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_upload_first_parent, "field 'mLlUploadFirstParent'", LinearLayout.class);
    target.mLlUploadSecond = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_upload_second, "field 'mLlUploadSecond'", LinearLayout.class);
    target.mIvUploadSecond = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_iv_upload_second, "field 'mIvUploadSecond'", ImageView.class);
    target.mLlUploadSecondParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_upload_second_parent, "field 'mLlUploadSecondParent'", LinearLayout.class);
    target.mLlPersonalItem = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_personal_item, "field 'mLlPersonalItem'", LinearLayout.class);
    // mTvSubmit is a second submit button, separate from mTvMajorSubmit above.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_tv_submit, "field 'mTvSubmit'", TextView.class);
    // The last three containers wrap the personal info form and the final major and ordinary
    // sections.
    target.mLlFillInPersonalInfo = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_fill_in_personal_info, "field 'mLlFillInPersonalInfo'", LinearLayout.class);
    target.mLlMajorParentFinal = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_major_parent_final, "field 'mLlMajorParentFinal'", LinearLayout.class);
    target.mLlOrdinaryParentFinal = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_edit_ll_ordinary_parent_final, "field 'mLlOrdinaryParentFinal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceEditActivity target = this.target;
    // Calling unbind twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared in the same order it was bound, so the activity no longer holds
    // its views after unbind.
    target.toolbar = null;
    target.mIvOrdinary = null;
    target.mLlOrdinaryParent = null;
    target.mIvMajor = null;
    target.mLlMajorParent = null;
    target.mEtName = null;
    target.mEtTaxId = null;
    target.mTvIncLocation = null;
    target.mLLLocation = null;
    target.mEtIncDetailAddress = null;
    target.mEtPhone = null;
    target.mEtBankName = null;
    target.mEtAccount = null;
    target.mMaJorRecyclerview = null;
    target.mTvMajorSubmit = null;
    target.mIvPersonal = null;
    target.mLlPersonalParent = null;
    target.mIvBusiness = null;
    target.mLlBusinessParent = null;
    target.mLlSelectTypeParent = null;
    target.mTvPersonalHint = null;
    target.mEtBusinessName = null;
    target.mEtTaxpayerNumber = null;
    target.mRecyclerview = null;
    target.mLlBusinessItem = null;
    target.mEtUserName = null;
    target.mLlUploadFirst = null;
    target.mIvFirst = null;
    target.mLlUploadFirstParent = null;
    target.mLlUploadSecond = null;
    target.mIvUploadSecond = null;
    target.mLlUploadSecondParent = null;
    target.mLlPersonalItem = null;
    target.mTvSubmit = null;
    target.mLlFillInPersonalInfo = null;
    target.mLlMajorParentFinal = null;
    target.mLlOrdinaryParentFinal = null;
  }
}
