/*
 * Binds the single count TextView of the SKU title row to its SkuTitleHolder, and clears it again
 * in unbind(). Like the other bindings, unbind() may be called only once.
 */
package com.ixvoro.business_home.detail.packagedetail;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PackageDetailAdapter$SkuTitleHolder_ViewBinding implements Unbinder {
    private PackageDetailAdapter.SkuTitleHolder target;

    @UiThread
    public PackageDetailAdapter$SkuTitleHolder_ViewBinding(PackageDetailAdapter.SkuTitleHolder target, View source) {
        this.target = target;
        target.mTvCount = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_title_item_tv_count, "field 'mTvCount'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PackageDetailAdapter.SkuTitleHolder target = this.target;
        // A null target means unbind() already ran, so a second call fails here instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvCount = null;
    }
}
