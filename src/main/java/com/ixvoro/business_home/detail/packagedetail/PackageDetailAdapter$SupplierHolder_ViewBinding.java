/*
 * Binds the supplier row's name, certification and phone TextViews to a SupplierHolder, and nulls
 * them in unbind(). The lookups are required, so a layout missing one of the three ids fails as
 * soon as the holder is created.
 */
package com.ixvoro.business_home.detail.packagedetail;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PackageDetailAdapter$SupplierHolder_ViewBinding implements Unbinder {
    private PackageDetailAdapter.SupplierHolder target;

    @UiThread
    public PackageDetailAdapter$SupplierHolder_ViewBinding(PackageDetailAdapter.SupplierHolder target, View source) {
        this.target = target;
        target.mTvName = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_supplier_tv_name, "field 'mTvName'", TextView.class);
        // The certification and phone views get click listeners in the holder's constructor right
        // after this runs, so they must be bound here first.
        target.mTvCertification = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_supplier_tv_certification, "field 'mTvCertification'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_supplier_tv_phone, "field 'mTvPhone'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PackageDetailAdapter.SupplierHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first makes any further unbind() call throw at the null check above.
        this.target = null;
        target.mTvName = null;
        target.mTvCertification = null;
        target.mTvPhone = null;
    }
}
