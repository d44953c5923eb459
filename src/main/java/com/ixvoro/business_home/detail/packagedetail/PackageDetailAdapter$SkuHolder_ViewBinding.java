/*
 * Connects the thirteen views of a selectable SKU row to the fields of a SkuHolder, and releases
 * them on unbind. Each lookup is required, so inflating a layout that lacks any of these ids, or
 * has one with another widget type, fails when the binding is built. The holder's constructor
 * attaches its click listener right after this binding runs, so every field must already be set by
 * then. unbind() can be called once; a second call throws.
 */
package com.ixvoro.business_home.detail.packagedetail;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PackageDetailAdapter$SkuHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here. Nulled first in unbind() to mark this binding as spent.
     */
    private PackageDetailAdapter.SkuHolder target;

    @UiThread
    public PackageDetailAdapter$SkuHolder_ViewBinding(PackageDetailAdapter.SkuHolder target, View source) {
        this.target = target;
        target.mIvCheckbox = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_sku_item_iv_checkbox, "field 'mIvCheckbox'", ImageView.class);
        // Both a plain ImageView and a real CheckBox are bound for the selection slot. The adapter
        // shows one or the other, depending on whether the row can be selected.
        target.mCheckBox = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_sku_item_checkbox, "field 'mCheckBox'", CheckBox.class);
        // The LinearLayout around them is the click target the adapter uses to toggle the
        // CheckBox.
        target.mLlCheckbox = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_sku_item_ll_checkbox, "field 'mLlCheckbox'", LinearLayout.class);
        target.mIvShopPic = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_sku_item_iv_shop_pic, "field 'mIvShopPic'", ImageView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_sku_item_tv_date, "field 'mTvDate'", TextView.class);
        target.mIvTag = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_sku_item_iv_tag, "field 'mIvTag'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_sku_item_tv_name, "field 'mTvName'", TextView.class);
        target.mTvStandard = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_sku_item_tv_standard, "field 'mTvStandard'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_sku_item_tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_sku_item_tv_count, "field 'mTvCount'", TextView.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_sku_item_ll_parent, "field 'mLlParent'", LinearLayout.class);
        target.mIvPutAway = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_sku_item_iv_put_away, "field 'mIvPutAway'", ImageView.class);
        target.tvSelfTag = Utils.findRequiredViewAsType(source, ResourceIds.package_detail_sku_item_tv_self, "field 'tvSelfTag'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PackageDetailAdapter.SkuHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Reset before the fields are cleared, so a repeated unbind() throws at the null check
        // rather than nulling the fields again.
        this.target = null;
        target.mIvCheckbox = null;
        target.mCheckBox = null;
        target.mLlCheckbox = null;
        target.mIvShopPic = null;
        target.mTvDate = null;
        target.mIvTag = null;
        target.mTvName = null;
        target.mTvStandard = null;
        target.mTvPrice = null;
        target.mTvCount = null;
        target.mLlParent = null;
        target.mIvPutAway = null;
        target.tvSelfTag = null;
    }
}
