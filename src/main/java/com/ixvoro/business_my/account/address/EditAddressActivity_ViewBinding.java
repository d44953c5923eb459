/*
 * Binds EditAddressActivity's view fields. The constructor looks up each id under the source view
 * as a required view of the declared type and assigns it to the matching field, and unbind clears
 * the same fields. The string passed with each lookup names the field in the error raised when a
 * view is missing or has another type. unbind can run once per instance, because it drops its
 * reference to the activity.
 */
package com.ixvoro.business_my.account.address;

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

public class EditAddressActivity_ViewBinding implements Unbinder {
    private EditAddressActivity target;

    /**
     * Must run after the layout holding these ids is in place, since a missing id makes the
     * required lookup throw.
     */
    @UiThread
    public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.mEtName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_address_et_name, "field 'mEtName'", EditText.class);
        target.mllReceiver = Utils.findRequiredViewAsType(source, BusinessMyViewIds.ll_receiver, "field 'mllReceiver'", LinearLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_address_et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtFixedPhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_address_et_fixed_phone, "field 'mEtFixedPhone'", EditText.class);
        target.mTvPoiName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_address_tv_poi_name, "field 'mTvPoiName'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_address_tv_address, "field 'mTvAddress'", TextView.class);
        target.mLlSelectAddress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_address_ll_select_address, "field 'mLlSelectAddress'", LinearLayout.class);
        target.mTvNewStreet = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_address_tv_new_street, "field 'mTvNewStreet'", TextView.class);
        target.mLlStreetParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_address_ll_street_parent, "field 'mLlStreetParent'", LinearLayout.class);
        target.mEtFloor = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_address_et_floor, "field 'mEtFloor'", EditText.class);
        target.mBtnSave = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_edit_address_btn_save, "field 'mBtnSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditAddressActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the null check above catches
        // any repeated call.
        this.target = null;

        // Nulling every bound field releases the views so the activity no longer holds them after
        // teardown.
        target.toolbar = null;
        target.mEtName = null;
        target.mllReceiver = null;
        target.mEtPhone = null;
        target.mEtFixedPhone = null;
        target.mTvPoiName = null;
        target.mTvAddress = null;
        target.mLlSelectAddress = null;
        target.mTvNewStreet = null;
        target.mLlStreetParent = null;
        target.mEtFloor = null;
        target.mBtnSave = null;
    }
}
