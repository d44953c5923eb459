/*
 * Connects the password screen's view fields to the views found in a root view, and clears them on
 * unbind. The constructor fills all nine fields from the source view in one pass. unbind sets each
 * field back to null and drops its reference to the activity, so the binding no longer holds the
 * views. Unbinding works once; a repeat call throws.
 */
package com.ixvoro.business_my.wallet.modify_psd;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ModifyBusinessPsdActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; setting it to null marks the binding as spent.
     */
    private ModifyBusinessPsdActivity target;

    @UiThread
    public ModifyBusinessPsdActivity_ViewBinding(final ModifyBusinessPsdActivity target, View source) {
        this.target = target;

        // The toolbar id is also used by the green-way screen, but the lookup here searches only
        // this source view.
        target.toolbar = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.mEtPrePsd = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_modify_business_psd_et_pre_psd, "field 'mEtPrePsd'", EditText.class);
        target.mEtNewPsd = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_modify_business_psd_et_new_psd, "field 'mEtNewPsd'", EditText.class);
        target.mEtConfirmPsd = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_modify_business_psd_et_confirm_psd, "field 'mEtConfirmPsd'", EditText.class);
        target.mTvDianjia = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_modify_business_psd_tv_dianjia, "field 'mTvDianjia'", TextView.class);
        target.mTvSendIdcode = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_modify_business_psd_tv_send_idcode, "field 'mTvSendIdcode'", TextView.class);
        target.mEtDianjiaAccount = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_modify_business_psd_et_dianjia_account, "field 'mEtDianjiaAccount'", EditText.class);
        target.mEtIdCode = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_modify_business_psd_et_id_code, "field 'mEtIdCode'", EditText.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_modify_business_psd_tv_submit, "field 'mTvSubmit'", TextView.class);
        // The scroll view is bound as well, so unbind has to clear it like the others.
        target.mSvTable = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_modify_business_psd_sv_table, "field 'mSvTable'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyBusinessPsdActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Reset before the fields so a repeat call hits the check above.
        this.target = null;

        // Nulling each field lets the views be released while the activity object may still exist.
        target.toolbar = null;
        target.mEtPrePsd = null;
        target.mEtNewPsd = null;
        target.mEtConfirmPsd = null;
        target.mTvDianjia = null;
        target.mTvSendIdcode = null;
        target.mEtDianjiaAccount = null;
        target.mEtIdCode = null;
        target.mTvSubmit = null;
        target.mSvTable = null;
    }
}
