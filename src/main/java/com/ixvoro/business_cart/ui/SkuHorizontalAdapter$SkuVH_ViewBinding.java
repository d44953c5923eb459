/*
 * Fills every view field of a product-card holder by looking each one up by id inside the inflated
 * card. unbind releases all of them. Every field the constructor sets is cleared again in unbind,
 * so the two lists must be kept in step when a view is added or removed.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.reslibrary.widget.BargainTagView;

public class SkuHorizontalAdapter$SkuVH_ViewBinding implements Unbinder {
    /**
     * Holds the card being bound. It is non-null from construction until the first unbind, and
     * that null state is what makes a repeated unbind throw.
     */
    private SkuHorizontalAdapter.SkuVH target;

    @UiThread
    public SkuHorizontalAdapter$SkuVH_ViewBinding(SkuHorizontalAdapter.SkuVH target, View source) {
        // The target is stored before any lookup runs, so the reference is already in place if a
        // lookup fails partway through.
        this.target = target;
        // Each lookup searches below source for the id and casts the view to the given class. The
        // quoted field name only describes the failure when the view is absent. All 23 fields are
        // required, so the card layout must contain every one of these ids.
        target.ivPic = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_iv_pic, "field 'ivPic'", ImageView.class);
        target.ivLeftCorner = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_iv_active, "field 'ivLeftCorner'", ImageView.class);
        target.ivOut = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_iv_out, "field 'ivOut'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_tv_name, "field 'tvName'", TextView.class);
        target.ivSupplierTag = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_iv_supplier, "field 'ivSupplierTag'", ImageView.class);
        target.tvDateAndFormat = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_tv_date_and_format, "field 'tvDateAndFormat'", TextView.class);
        // This field is typed as the custom BargainTagView, so the view with this id in the layout
        // must be of that class.
        target.bpvLimitation = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_bpv_limit, "field 'bpvLimitation'", BargainTagView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_tv_price, "field 'tvPrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.rlShopping = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_rl_shopping, "field 'rlShopping'", RelativeLayout.class);
        // The cart frame is the view the add-to-cart animation is played on, and ivWaiting is the
        // spinner started by a cart tap.
        target.flShopping = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_fl_cart_frame, "field 'flShopping'", FrameLayout.class);
        target.ivWaiting = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_iv_cart_waiting, "field 'ivWaiting'", ImageView.class);
        target.tvOutShopping = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_tv_out_description, "field 'tvOutShopping'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_tv_hint, "field 'tvHint'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_tv_money, "field 'tvMoney'", TextView.class);
        target.tvUnitHint = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_tv_unit_hint, "field 'tvUnitHint'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_tv_unit, "field 'tvUnit'", TextView.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_ll_recommend, "field 'llRecommend'", LinearLayout.class);
        target.tvRecommendReason = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_tv_recommend_reason, "field 'tvRecommendReason'", TextView.class);
        target.tvRecommendDesc = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_tv_recommend_desc, "field 'tvRecommendDesc'", TextView.class);
        target.tvNdcTag = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_tv_ndc, "field 'tvNdcTag'", TextView.class);
        target.tvSelfTag = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_tv_self, "field 'tvSelfTag'", TextView.class);
        // The cart icon is looked up last but declared in the middle of the holder. Order does not
        // matter here, because each lookup is independent.
        target.ivShopping = Utils.findRequiredViewAsType(source, ResourceIds.view_sku_horizontal_iv_cart, "field 'ivShopping'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkuHorizontalAdapter.SkuVH target = this.target;
        // Reading the field first and then nulling it means a double unbind is detected on the
        // second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each view reference lets the holder stop pointing at views after it is released.
        // Any later bind on this holder would then fail on a null field.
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
        target.tvMoney = null;
        target.tvUnitHint = null;
        target.tvUnit = null;
        target.llRecommend = null;
        target.tvRecommendReason = null;
        target.tvRecommendDesc = null;
        target.tvNdcTag = null;
        target.tvSelfTag = null;
        target.ivShopping = null;
    }
}
