/*
 * Connects each view field of InvoiceSubmitThirdActivity to its layout view and clears them again.
 * The constructor looks up all 26 ids under the given root and casts each view to its field's
 * type; unbind sets the same fields back to null. One binder serves one activity instance: after
 * unbind the target is dropped, and a second unbind throws.
 */
package com.ixvoro.business_my.invoice_submit.third;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.R;

public class InvoiceSubmitThirdActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null means the bindings have been cleared.
     */
    private InvoiceSubmitThirdActivity target;

    @UiThread
    public InvoiceSubmitThirdActivity_ViewBinding(InvoiceSubmitThirdActivity target, View source) {
        this.target = target;

        // mTvName and mToolbar take toolbar ids, and the rest take activity_invoice_third ids.
        // Field names and ids do not always match: mTvUsesrName is bound to
        // activity_invoice_third_tv_name, while mTvName is the toolbar's title view.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title_tv_name, "field 'mTvName'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_tv_type, "field 'mTvType'", TextView.class);
        target.mTvUsesrName = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_tv_name, "field 'mTvUsesrName'", TextView.class);
        target.mLlInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_ll_invoice_info, "field 'mLlInvoiceInfo'", LinearLayout.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_et_name, "field 'mEtName'", EditText.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_tv_address, "field 'mTvAddress'", TextView.class);
        target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_ll_address, "field 'mLlAddress'", LinearLayout.class);
        target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_et_detail_address, "field 'mEtDetailAddress'", EditText.class);
        target.mEtTel = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_et_tel, "field 'mEtTel'", EditText.class);
        // Each type option has an icon and a row. The activity toggles the icon's selected state
        // and listens for clicks on the row.
        target.mIvDetail = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_iv_detail, "field 'mIvDetail'", ImageView.class);
        target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_ll_detail, "field 'mLlDetail'", LinearLayout.class);
        target.mIvFood = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_iv_food, "field 'mIvFood'", ImageView.class);
        target.mLlFood = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_ll_food, "field 'mLlFood'", LinearLayout.class);
        target.mIvDrink = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_iv_drink, "field 'mIvDrink'", ImageView.class);
        target.mLlDrink = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_ll_drink, "field 'mLlDrink'", LinearLayout.class);
        target.mIvWine = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_iv_wine, "field 'mIvWine'", ImageView.class);
        target.mLlWine = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_ll_wine, "field 'mLlWine'", LinearLayout.class);
        target.mIvDaily = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_iv_daily, "field 'mIvDaily'", ImageView.class);
        target.mLlDaily = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_ll_daily, "field 'mLlDaily'", LinearLayout.class);
        target.mLlSpecialHide = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_ll_special_hide, "field 'mLlSpecialHide'", LinearLayout.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_et_remark, "field 'mEtRemark'", EditText.class);
        target.mTvSize = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_tv_size, "field 'mTvSize'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_tv_count, "field 'mTvCount'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.activity_invoice_third_tv_submit, "field 'mTvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceSubmitThirdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Once these fields are nulled, activity code that still reaches the views gets a
        // NullPointerException.
        target.mTvName = null;
        target.mToolbar = null;
        target.mTvType = null;
        target.mTvUsesrName = null;
        target.mLlInvoiceInfo = null;
        target.mEtName = null;
        target.mTvAddress = null;
        target.mLlAddress = null;
        target.mEtDetailAddress = null;
        target.mEtTel = null;
        target.mIvDetail = null;
        target.mLlDetail = null;
        target.mIvFood = null;
        target.mLlFood = null;
        target.mIvDrink = null;
        target.mLlDrink = null;
        target.mIvWine = null;
        target.mLlWine = null;
        target.mIvDaily = null;
        target.mLlDaily = null;
        target.mLlSpecialHide = null;
        target.mEtRemark = null;
        target.mTvSize = null;
        target.mTvAmount = null;
        target.mTvCount = null;
        target.mTvSubmit = null;
    }
}
