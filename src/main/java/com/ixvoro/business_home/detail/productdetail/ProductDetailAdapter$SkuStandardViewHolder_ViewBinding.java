/*
 * Connects the seventeen views of the specification and promotion row to a SkuStandardViewHolder.
 * The promotion part has a first row, optional second and third rows, a RelativeLayout into which
 * SkuStandardViewHolder.bind adds extra tags when there are more than three promotions, and a
 * "more" container whose click hands the promotion list to the adapter listener. The other views
 * show specification, shelf life, production date, market price and supplier name. unbind() nulls
 * every field.
 */
package com.ixvoro.business_home.detail.productdetail;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailAdapter$SkuStandardViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.SkuStandardViewHolder target;

  @UiThread
  public ProductDetailAdapter$SkuStandardViewHolder_ViewBinding(
      ProductDetailAdapter.SkuStandardViewHolder target, View source) {
    this.target = target;

    target.llActive = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_promotion_ll_active, "field 'llActive'", LinearLayout.class);
    target.llSec = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_promotion_ll_sec, "field 'llSec'", LinearLayout.class);
    // rvFourth is looked up as a RelativeLayout. bind removes all of its children before adding
    // tag views, so anything the layout itself places inside it is cleared on the first bind with
    // more than three promotions.
    target.rvFourth = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_promotion_ll_fourth, "field 'rvFourth'", RelativeLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_promotion_tv_tag, "field 'tvTag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_promotion_tv_content, "field 'tvContent'", TextView.class);
    target.tvSecTag = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_promotion_sec_tv_tag, "field 'tvSecTag'", TextView.class);
    target.tvSecContent = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_promotion_sec_tv_content, "field 'tvSecContent'", TextView.class);
    // bind fills tvStandard, tvOutDate, tvDate and tvMarketPrice straight from the product, and
    // writes "--" into tvMarketPrice when the market price is empty.
    target.tvStandard = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_standard_tv_standard, "field 'tvStandard'", TextView.class);
    target.tvOutDate = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_standard_tv_out_date, "field 'tvOutDate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_standard_tv_data, "field 'tvDate'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_standard_tv_suggest_price, "field 'tvMarketPrice'", TextView.class);
    target.llThird = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_promotion_ll_third, "field 'llThird'", LinearLayout.class);
    target.tvThirdTag = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_promotion_third_tv_tag, "field 'tvThirdTag'", TextView.class);
    target.tvThirdContent = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_promotion_third_tv_content, "field 'tvThirdContent'", TextView.class);
    // llMore has to be resolved here, because the holder constructor attaches a click listener to
    // it as soon as ButterKnife.bind returns.
    target.llMore = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_promotion_ll_more, "field 'llMore'", LinearLayout.class);
    target.tvUnSelfName = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_standard_tv_un_self_name, "field 'tvUnSelfName'", TextView.class);
    target.llUnSelfName = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_standard_ll_un_self_name, "field 'llUnSelfName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailAdapter.SkuStandardViewHolder target = this.target;
    // This check makes unbind() single-use: the first call nulls this.target, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActive = null;
    target.llSec = null;
    target.rvFourth = null;
    target.tvTag = null;
    target.tvContent = null;
    target.tvSecTag = null;
    target.tvSecContent = null;
    target.tvStandard = null;
    target.tvOutDate = null;
    target.tvDate = null;
    target.tvMarketPrice = null;
    target.llThird = null;
    target.tvThirdTag = null;
    target.tvThirdContent = null;
    target.llMore = null;
    target.tvUnSelfName = null;
    target.llUnSelfName = null;
  }
}
