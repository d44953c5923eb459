/*
 * Wires each view field of a SkuVH to its child view inside the item layout and clears those
 * references again on unbind. The constructor looks every id up under the given source view and
 * casts it to the field's type, and unbind nulls the same sixteen fields, so the two lists must
 * change together when a field is added or removed. A binding can be unbound only once, and the
 * held target is what records whether it is still live.
 */
package com.ixvoro.business_home.todayspecial;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.reslibrary.widget.BargainTagView;

public class SkuVerticalAdapter$SkuVH_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled in; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private SkuVerticalAdapter.SkuVH target;

    /**
     * Each lookup fails with an exception naming the quoted field if the id is absent under source
     * or the view found has another class, so the item layout must contain all sixteen ids with
     * matching widget types.
     */
    @UiThread
    public SkuVerticalAdapter$SkuVH_ViewBinding(SkuVerticalAdapter.SkuVH target, View source) {
        this.target = target;
        target.ivPic = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_iv_pic, "field 'ivPic'", ImageView.class);
        target.ivLeftCorner = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_iv_active, "field 'ivLeftCorner'", ImageView.class);
        target.ivOut = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_iv_out, "field 'ivOut'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_tv_name, "field 'tvName'", TextView.class);
        target.ivSupplierTag = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_iv_supplier, "field 'ivSupplierTag'", ImageView.class);
        target.tvDateAndFormat = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_tv_date_and_format, "field 'tvDateAndFormat'", TextView.class);
        target.bpvLimitation = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_bpv_limit, "field 'bpvLimitation'", BargainTagView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_tv_price, "field 'tvPrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.rlShopping = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_rl_shopping, "field 'rlShopping'", RelativeLayout.class);
        target.flShopping = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_fl_cart_frame, "field 'flShopping'", FrameLayout.class);
        target.ivWaiting = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_iv_cart_waiting, "field 'ivWaiting'", ImageView.class);
        target.tvOutShopping = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_tv_out_description, "field 'tvOutShopping'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_tv_hint, "field 'tvHint'", TextView.class);
        target.tvNdcTag = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_tv_ndc, "field 'tvNdcTag'", TextView.class);
        target.tvSelfTag = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_vertical_tv_self, "field 'tvSelfTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkuVerticalAdapter.SkuVH target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding counts as released; the views themselves are
        // only let go by nulling each holder field below.
        this.target = null;
        target.ivPic = null;
        target.ivLeftCorner = null;
        target.ivOut = null;
        target.tvName = null;
        target.ivSupplierTag = null;
        target.tvDateAndFormat = null;
        target.bpvLimitation = null;
        target.tvPrice = null;
        target.tvMarketPrice = null;
        target.rlShopping = null;
        target.flShopping = null;
        target.ivWaiting = null;
        target.tvOutShopping = null;
        target.tvHint = null;
        target.tvNdcTag = null;
        target.tvSelfTag = null;
    }
}
