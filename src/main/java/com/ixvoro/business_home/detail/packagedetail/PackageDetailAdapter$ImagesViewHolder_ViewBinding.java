/*
 * Connects the views of the package images row to the fields of an ImagesViewHolder, and later
 * releases them. The constructor looks up each required child of the inflated row by id and casts
 * it to the field's widget type, so the holder's fields are usable as soon as it returns. unbind()
 * nulls every field and may run only once, because a second call throws.
 */
package com.ixvoro.business_home.detail.packagedetail;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class PackageDetailAdapter$ImagesViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind(). A null value is how unbind() detects
     * that the bindings were already cleared.
     */
    private PackageDetailAdapter.ImagesViewHolder target;

    @UiThread
    public PackageDetailAdapter$ImagesViewHolder_ViewBinding(PackageDetailAdapter.ImagesViewHolder target, View source) {
        this.target = target;
        // The quoted field name is only used in ButterKnife's error message, when the id is absent
        // from the layout or the view found is not a Banner.
        target.banner = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_images_item_banner, "field 'banner'", Banner.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_images_item_tv_date, "field 'mTvDate'", TextView.class);
        target.mIvSupplier = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_images_item_iv_supplier, "field 'mIvSupplier'", ImageView.class);
        target.mTvSkuname = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_images_item_tv_skuname, "field 'mTvSkuname'", TextView.class);
        target.mTvStandard = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_images_item_tv_standard, "field 'mTvStandard'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_images_item_tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_images_item_tv_number, "field 'mTvNumber'", TextView.class);
        target.tvDeadline = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_images_item_tv_deadline, "field 'tvDeadline'", TextView.class);
        target.tvlimitNum = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_images_item_tv_limit_num, "field 'tvlimitNum'", TextView.class);
        target.tvNdcTag = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_images_item_tv_ndc, "field 'tvNdcTag'", TextView.class);
        target.tvSelfTag = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_images_item_tv_self, "field 'tvSelfTag'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PackageDetailAdapter.ImagesViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind() call hits the null check above and
        // throws instead of running twice.
        this.target = null;
        target.banner = null;
        target.mTvDate = null;
        target.mIvSupplier = null;
        target.mTvSkuname = null;
        target.mTvStandard = null;
        target.mTvPrice = null;
        target.mTvNumber = null;
        target.tvDeadline = null;
        target.tvlimitNum = null;
        target.tvNdcTag = null;
        target.tvSelfTag = null;
    }
}
