/*
 * Fills BalanceRechargeActivity's five view fields in ButterKnife's generated-binding pattern. The
 * constructor finds each id in the given root view and casts it to the field's type. unbind nulls
 * the fields and may run just once.
 */
package com.ixvoro.business_my.wallet.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class BalanceRechargeActivity_ViewBinding implements Unbinder {
    private BalanceRechargeActivity target;

    @UiThread
    public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type. A layout change therefore fails here and not later with a null field.
        target.toolbar = Utils.findRequiredViewAsType(view, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.mIvBannerImage = Utils.findRequiredViewAsType(view, BusinessMyViewIds.activity_balance_recharge_iv_banner_image, "field 'mIvBannerImage'", ImageView.class);
        target.mEtRechargeAmount = Utils.findRequiredViewAsType(view, BusinessMyViewIds.activity_balance_recharge_et_recharge_amount, "field 'mEtRechargeAmount'", EditText.class);
        target.mTvUseAlipay = Utils.findRequiredViewAsType(view, BusinessMyViewIds.activity_balance_recharge_tv_use_alipay, "field 'mTvUseAlipay'", TextView.class);
        target.mSvRechargeTable = Utils.findRequiredViewAsType(view, BusinessMyViewIds.activity_balance_recharge_sv_recharge_table, "field 'mSvRechargeTable'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceRechargeActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind call hits the guard above.
        this.target = null;
        target.toolbar = null;
        target.mIvBannerImage = null;
        target.mEtRechargeAmount = null;
        target.mTvUseAlipay = null;
        target.mSvRechargeTable = null;
    }
}
