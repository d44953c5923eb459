/*
 * Connects each view field of BaseProductDetailActivity to its view in a given source tree, and
 * disconnects them again. The constructor fills all 21 fields through Utils' required lookups,
 * which fail when a view is missing, so the layout must contain every id. unbind clears the same
 * 21 fields so the activity no longer holds the views. It also clears target, so a second unbind
 * call throws.
 */
package com.ixvoro.business_home.detail;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseProductDetailActivity_ViewBinding implements Unbinder {
   /**
    * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
    * detected.
    */
   private BaseProductDetailActivity target;

   @UiThread
   public BaseProductDetailActivity_ViewBinding(BaseProductDetailActivity target, View source) {
      this.target = target;
      // Each lookup also checks the view's class against the field type, so changing a field's
      // widget type means changing the matching class argument here.
      target.rvContent = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_rv_content, "field 'rvContent'", RecyclerView.class);
      target.llBack = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_ll_back, "field 'llBack'", LinearLayout.class);
      target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_toolbar, "field 'toolbar'", LinearLayout.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_tv_title, "field 'tvTitle'", TextView.class);
      target.llOpaqueBack = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_ll_opaque_back, "field 'llOpaqueBack'", LinearLayout.class);
      target.llOpaqueToolbar = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_opaque_toolbar, "field 'llOpaqueToolbar'", LinearLayout.class);
      target.tvHint = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_tv_hint, "field 'tvHint'", TextView.class);
      target.tvOriginalPrice = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_tv_original_price, "field 'tvOriginalPrice'", TextView.class);
      // These two ids carry a different prefix from the rest but are looked up in the same source
      // tree, so that layout must include them too.
      target.tvSaveprice = Utils.findRequiredViewAsType(source, ResourceIds.activity_set_meal_deatils_tv_saveprice, "field 'tvSaveprice'", TextView.class);
      target.llSaveprice = Utils.findRequiredViewAsType(source, ResourceIds.activity_set_meal_deatils_ll_saveprice, "field 'llSaveprice'", LinearLayout.class);
      target.llHint = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_ll_hint, "field 'llHint'", LinearLayout.class);
      target.ivSub = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_iv_sub, "field 'ivSub'", ImageView.class);
      target.rlSub = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_rl_sub, "field 'rlSub'", RelativeLayout.class);
      target.tvBuyNum = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_buy_num_text, "field 'tvBuyNum'", TextView.class);
      target.ivAdd = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_iv_add, "field 'ivAdd'", ImageView.class);
      target.rlAdd = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_rl_add, "field 'rlAdd'", RelativeLayout.class);
      target.tvPrice = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_tv_price, "field 'tvPrice'", TextView.class);
      target.rlCart = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_rl_cart, "field 'rlCart'", RelativeLayout.class);
      target.tvShopping = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_tv_shopping, "field 'tvShopping'", TextView.class);
      target.rlRoot = Utils.findRequiredViewAsType(source, ResourceIds.activity_product_detail_root, "field 'rlRoot'", RelativeLayout.class);
      // viewMask is only checked for presence, not class, because its field is typed as plain
      // View.
      target.viewMask = Utils.findRequiredView(source, ResourceIds.activity_product_detail_v_active_mask, "field 'viewMask'");
   }

   @Override
   @CallSuper
   public void unbind() {
      // The target is copied to a local and this.target is cleared before the fields are, so any
      // later unbind sees null and throws.
      BaseProductDetailActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Every field set in the constructor is cleared here. A field added to one list has to be
         // added to the other.
         target.rvContent = null;
         target.llBack = null;
         target.toolbar = null;
         target.tvTitle = null;
         target.llOpaqueBack = null;
         target.llOpaqueToolbar = null;
         target.tvHint = null;
         target.tvOriginalPrice = null;
         target.tvSaveprice = null;
         target.llSaveprice = null;
         target.llHint = null;
         target.ivSub = null;
         target.rlSub = null;
         target.tvBuyNum = null;
         target.ivAdd = null;
         target.rlAdd = null;
         target.tvPrice = null;
         target.rlCart = null;
         target.tvShopping = null;
         target.rlRoot = null;
         target.viewMask = null;
      }
   }
}
