/*
 * Connects each @Bind field of EditInvoiceActivity to its view in the inflated layout, and clears
 * those fields again. bind looks up every view by its resource id through the Finder, casts it to
 * the field's declared type and stores it directly in the target's package-visible field; unbind
 * sets the same fields back to null. The activity calls ButterKnife.bind right after
 * setContentView, so the lookups run against the finished layout, and the fields hold views only
 * between bind and unbind.
 */
package com.ixvoro.android.dianjia.view.my;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class EditInvoiceActivity$$ViewBinder<T extends EditInvoiceActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required: findRequiredView fails with an exception that quotes the given
     * description if the id is absent from source, so every bound view must exist in the layout.
     * castView then fails in the same way if the view is not of the field's type. The bindings do
     * not depend on each other, so their order does not matter.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup, because each view is only needed long enough to be
        // cast and stored.
        View view;

        // The quoted "field '...'" text is only used in the error message when the lookup or cast
        // fails. It must name the right field so that such a failure points at the right binding.
        view = finder.findRequiredView(source,R.id.toolbar,"field 'mToolbar'");
        target.mToolbar = finder.castView(view,R.id.toolbar,"field 'mToolbar'");

        // The four icon and row pairs below make up the ordinary/special tab and the
        // personal/business choice. The activity toggles their selected state and attaches click
        // listeners to the rows.
        view = finder.findRequiredView(source, R.id.iv_ordinary, "field 'mIvOrdinary'");
        target.mIvOrdinary = finder.castView(view, R.id.iv_ordinary, "field 'mIvOrdinary'");

        view = finder.findRequiredView(source, R.id.ll_ordinary_parent, "field 'mLlOrdinaryParent'");
        target.mLlOrdinaryParent = finder.castView(view,R.id.ll_ordinary_parent,"field 'mLlOrdinaryParent'");

        view = finder.findRequiredView(source,R.id.iv_major,"field 'mIvMajor'");
        target.mIvMajor = finder.castView(view,R.id.iv_major,"field 'mIvMajor'");

        view = finder.findRequiredView(source, R.id.ll_major_parent, "field 'mLlMajorParent'");
        target.mLlMajorParent = finder.castView(view,R.id.ll_major_parent,"field 'mLlMajorParent'");

        view = finder.findRequiredView(source, R.id.iv_personal, "field 'mIvPersonal'");
        target.mIvPersonal = finder.castView(view, R.id.iv_personal, "field 'mIvPersonal'");

        view = finder.findRequiredView(source, R.id.ll_personal_parent, "field 'mLlPersonalParent'");
        target.mLlPersonalParent = finder.castView(view,R.id.ll_personal_parent,"field 'mLlPersonalParent'");

        view = finder.findRequiredView(source, R.id.iv_business, "field 'mIvBusiness'");
        target.mIvBusiness = finder.castView(view, R.id.iv_business, "field 'mIvBusiness'");

        view = finder.findRequiredView(source, R.id.ll_business_parent, "field 'mLlBusinessParent'");
        target.mLlBusinessParent = finder.castView(view, R.id.ll_business_parent, "field 'mLlBusinessParent'");

        // The container for the personal/business choice, plus the business name and taxpayer
        // number inputs that the business submit validates.
        view = finder.findRequiredView(source, R.id.ll_select_type_parent, "field 'mLlSelectTypeParent'");
        target.mLlSelectTypeParent = finder.castView(view, R.id.ll_select_type_parent, "field 'mLlSelectTypeParent'");

        view = finder.findRequiredView(source, R.id.et_business_name, "field 'mEtBusinessName'");
        target.mEtBusinessName = finder.castView(view, R.id.et_business_name, "field 'mEtBusinessName'");


        view = finder.findRequiredView(source, R.id.et_taxpayer_number, "field 'mEtTaxpayerNumber'");
        target.mEtTaxpayerNumber = finder.castView(view, R.id.et_taxpayer_number, "field 'mEtTaxpayerNumber'");

        view = finder.findRequiredView(source, R.id.ll_business_item, "field 'mLlBusinessItem'");
        target.mLlBusinessItem = finder.castView(view, R.id.ll_business_item, "field 'mLlBusinessItem'");

        view = finder.findRequiredView(source, R.id.et_user_name, "field 'mEtUserName'");
        target.mEtUserName = finder.castView(view, R.id.et_user_name, "field 'mEtUserName'");

        // The front and back ID slots. Each slot has an upload row and an image view, and the
        // activity shows one and hides the other depending on whether that slot holds an image.
        view = finder.findRequiredView(source, R.id.ll_upload_first, "field 'mLlUploadFirst'");
        target.mLlUploadFirst = finder.castView(view, R.id.ll_upload_first, "field 'mLlUploadFirst'");

        view = finder.findRequiredView(source, R.id.iv_first, "field 'mIvFirst'");
        target.mIvFirst = finder.castView(view, R.id.iv_first, "field 'mIvFirst'");

        view = finder.findRequiredView(source, R.id.ll_upload_first_parent, "field 'mLlUploadFirstParent'");
        target.mLlUploadFirstParent = finder.castView(view, R.id.ll_upload_first_parent, "field 'mLlUploadFirstParent'");


        view = finder.findRequiredView(source, R.id.ll_upload_second, "field 'mLlUploadSecond'");
        target.mLlUploadSecond = finder.castView(view,R.id.ll_upload_second,"field 'mLlUploadSecond'");

        view = finder.findRequiredView(source, R.id.iv_upload_second, "field 'mIvUploadSecond'");
        target.mIvUploadSecond = finder.castView(view, R.id.iv_upload_second, "field 'mIvUploadSecond'");

        view = finder.findRequiredView(source, R.id.ll_upload_second_parent, "field 'mLlUploadSecondParent'");
        target.mLlUploadSecondParent = finder.castView(view, R.id.ll_upload_second_parent, "field 'mLlUploadSecondParent'");

        view = finder.findRequiredView(source, R.id.ll_personal_item, "field 'mLlPersonalItem'");
        target.mLlPersonalItem = finder.castView(view, R.id.ll_personal_item, "field 'mLlPersonalItem'");

        view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
        target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");

        view = finder.findRequiredView(source, R.id.ll_fill_in_personal_info, "field 'mLlFillInPersonalInfo'");
        target.mLlFillInPersonalInfo = finder.castView(view, R.id.ll_fill_in_personal_info, "field 'mLlFillInPersonalInfo'");

        // The wrappers for the ordinary and special sections. Only one of them is visible at a
        // time.
        view = finder.findRequiredView(source, R.id.ll_ordinary_parent_final, "field 'mLlOrdinaryParentFinal'");
        target.mLlOrdinaryParentFinal = finder.castView(view, R.id.ll_ordinary_parent_final, "field 'mLlOrdinaryParentFinal'");

        // recyclerview and recyclerview_major both receive the same adapter in the activity, so
        // each must be bound before initViews runs.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");

        view = finder.findRequiredView(source, R.id.tv_personal_hint, "field 'mTvPersonalHint'");
        target.mTvPersonalHint = finder.castView(view, R.id.tv_personal_hint, "field 'mTvPersonalHint'");

        view = finder.findRequiredView(source, R.id.ll_major_parent_final, "field 'mLlMajorParentFinal'");
        target.mLlMajorParentFinal = finder.castView(view, R.id.ll_major_parent_final, "field 'mLlMajorParentFinal'");

        // The special invoice inputs. The activity's text watcher and validation read them by
        // these field names.
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");

        view = finder.findRequiredView(source, R.id.et_tax_id, "field 'mEtTaxId'");
        target.mEtTaxId = finder.castView(view, R.id.et_tax_id, "field 'mEtTaxId'");

        view = finder.findRequiredView(source, R.id.tv_inc_location, "field 'mTvIncLocation'");
        target.mTvIncLocation = finder.castView(view, R.id.tv_inc_location, "field 'mTvIncLocation'");

        view = finder.findRequiredView(source, R.id.et_inc_detail_address, "field 'mEtIncDetailAddress'");
        target.mEtIncDetailAddress = finder.castView(view, R.id.et_inc_detail_address, "field 'mEtIncDetailAddress'");

        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");

        view = finder.findRequiredView(source, R.id.et_bank_name, "field 'mEtBankName'");
        target.mEtBankName = finder.castView(view, R.id.et_bank_name, "field 'mEtBankName'");

        view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
        target.mEtAccount = finder.castView(view, R.id.et_account, "field 'mEtAccount'");

        view = finder.findRequiredView(source, R.id.tv_major_submit, "field 'mTvMajorSubmit'");
        target.mTvMajorSubmit = finder.castView(view, R.id.tv_major_submit, "field 'mTvMajorSubmit'");

        // ll_location is the clickable row that opens the address picker. tv_inc_location above is
        // where the picked address is shown.
        view = finder.findRequiredView(source, R.id.ll_location, "field 'mLLLocation'");
        target.mLLLocation = finder.castView(view, R.id.ll_location, "field 'mLLLocation'");

        view = finder.findRequiredView(source, R.id.recyclerview_major, "field 'mMaJorRecyclerview'");
        target.mMaJorRecyclerview = finder.castView(view, R.id.recyclerview_major, "field 'mMaJorRecyclerview'");


    }

    /**
     * Clears every field that bind set, so the activity stops holding view references after
     * unbinding. The field list must match the list in bind: a binding added to bind but not here
     * would keep its view alive.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mIvOrdinary = null;
        target.mLlOrdinaryParent = null;
        target.mIvMajor = null;
        target.mLlMajorParent = null;
        target.mIvPersonal = null;
        target.mLlPersonalParent = null;
        target.mIvBusiness = null;
        target.mLlBusinessParent = null;
        target.mLlSelectTypeParent = null;
        target.mEtBusinessName = null;
        target.mEtTaxpayerNumber = null;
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
        target.mLlOrdinaryParentFinal = null;
        target.mRecyclerView = null;
        target.mTvPersonalHint = null;

        target.mLlMajorParentFinal = null;
        target.mEtName = null;
        target.mEtTaxId = null;
        target.mTvIncLocation = null;
        target.mEtIncDetailAddress = null;
        target.mEtPhone = null;
        target.mEtBankName = null;
        target.mEtAccount = null;
        target.mTvMajorSubmit = null;
        target.mLLLocation = null;
        target.mMaJorRecyclerview = null;
    }
}
