/*
 * Connects ForgetBusinessPsdActivity's eight view fields to the views of its inflated layout and
 * releases them again; ButterKnife.bind in the activity finds this class by its name. The
 * constructor fills the fields and unbind clears them, so each is meant to run once, in that
 * order.
 */
package com.ixvoro.business_my.wallet.forget_psd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ForgetBusinessPsdActivity_ViewBinding implements Unbinder {
    private ForgetBusinessPsdActivity target;

    @UiThread
    public ForgetBusinessPsdActivity_ViewBinding(ForgetBusinessPsdActivity target, View source) {
        // The activity is kept so unbind knows what to clear; null marks the bindings as already
        // released.
        this.target = target;

        // Each lookup finds the view by ID under source and casts it to the given type. A missing
        // view fails with the quoted field name in the error, so no field is left null after
        // construction.
        target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.mTvDianjia = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_forget_business_psd_tv_dianjia, "field 'mTvDianjia'", TextView.class);
        target.mTvDianjiaAccount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_forget_business_psd_tv_dianjia_account, "field 'mTvDianjiaAccount'", TextView.class);
        target.mEtIdCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_forget_business_psd_et_id_code, "field 'mEtIdCode'", EditText.class);
        target.mTvSendIdcode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_forget_business_psd_tv_send_idcode, "field 'mTvSendIdcode'", TextView.class);
        target.mEtResetTradeCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_forget_business_psd_et_reset_trade_code, "field 'mEtResetTradeCode'", EditText.class);
        target.mEtConfirmTradeCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_forget_business_psd_et_confirm_trade_code, "field 'mEtConfirmTradeCode'", EditText.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_forget_business_psd_tv_submit, "field 'mTvSubmit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ForgetBusinessPsdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind reaches the check above and
        // throws instead of passing silently.
        this.target = null;

        target.toolbar = null;
        target.mTvDianjia = null;
        target.mTvDianjiaAccount = null;
        target.mEtIdCode = null;
        target.mTvSendIdcode = null;
        target.mEtResetTradeCode = null;
        target.mEtConfirmTradeCode = null;
        target.mTvSubmit = null;
    }
}
