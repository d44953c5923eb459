/*
 * Binds each view field of ProductDetailActivity to the view with the matching resource id, and
 * clears those fields again. bind finds every id in source through the Finder and then casts the
 * view to the type the field declares. unbind sets the same fields back to null. The activity
 * calls ButterKnife.bind(this) in onCreate, and ButterKnife locates this class by its name. The
 * fields can therefore be used only after that call and until unbind runs.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

/**
 * The type parameter lets this binder serve ProductDetailActivity and its subclasses. It reads and
 * writes the activity's package-private fields directly, so it has to live in the same package as
 * the activity.
 */
public class ProductDetailActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.product.detail.ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views. For ButterKnife.bind(activity), both target and
   * source are the activity itself. The quoted string passed with each id only labels the field in
   * the error that is thrown when the view is missing or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a layout that lacks any of these ids makes bind throw.
    // Adding or removing a field means changing three places together: this method, unbind and the
    // @Bind annotation in the activity.
    view = finder.findRequiredView(source, R.id.activity_product_detail_viewpager, "field 'imageViewPager'");
    target.imageViewPager = finder.castView(view, R.id.activity_product_detail_viewpager, "field 'imageViewPager'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_title_text, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.activity_product_detail_title_text, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_sales_price, "field 'salesPriceTV'");
    target.salesPriceTV = finder.castView(view, R.id.activity_product_detail_sales_price, "field 'salesPriceTV'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_market_price, "field 'marketPriceTV'");
    target.marketPriceTV = finder.castView(view, R.id.activity_product_detail_market_price, "field 'marketPriceTV'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_middle_layout, "field 'activeLayout'");
    target.activeLayout = finder.castView(view, R.id.activity_product_detail_middle_layout, "field 'activeLayout'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_same_category, "field 'sameCategoryBtn'");
    target.sameCategoryBtn = finder.castView(view, R.id.activity_product_detail_same_category, "field 'sameCategoryBtn'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_same_brand, "field 'sameBrandBtn'");
    target.sameBrandBtn = finder.castView(view, R.id.activity_product_detail_same_brand, "field 'sameBrandBtn'");
    // This binding and the ones down to cartLayout cover the quantity stepper and the cart bar.
    // The activity attaches its shared click listener to rlAdd, rlSub, buyNumTV, addCartBtn,
    // cartLayout and backImage. addImageBtn and subImageBtn mostly display the enabled or disabled
    // backgrounds chosen by checkImageState.
    view = finder.findRequiredView(source, R.id.activity_product_detail_buy_num, "field 'buyNumTV'");
    target.buyNumTV = finder.castView(view, R.id.activity_product_detail_buy_num, "field 'buyNumTV'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_sub_layout, "field 'rlSub'");
    target.rlSub = finder.castView(view, R.id.activity_product_detail_sub_layout, "field 'rlSub'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_add_layout, "field 'rlAdd'");
    target.rlAdd = finder.castView(view, R.id.activity_product_detail_add_layout, "field 'rlAdd'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_add_image_btn, "field 'addImageBtn'");
    target.addImageBtn = finder.castView(view, R.id.activity_product_detail_add_image_btn, "field 'addImageBtn'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_sub_image_btn, "field 'subImageBtn'");
    target.subImageBtn = finder.castView(view, R.id.activity_product_detail_sub_image_btn, "field 'subImageBtn'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_actual_amount, "field 'tvActualAmount'");
    target.tvActualAmount = finder.castView(view, R.id.activity_product_detail_actual_amount, "field 'tvActualAmount'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_back_image, "field 'backImage'");
    target.backImage = finder.castView(view, R.id.activity_product_detail_back_image, "field 'backImage'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_add_cart_btn, "field 'addCartBtn'");
    target.addCartBtn = finder.castView(view, R.id.activity_product_detail_add_cart_btn, "field 'addCartBtn'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_cart_layout, "field 'cartLayout'");
    target.cartLayout = finder.castView(view, R.id.activity_product_detail_cart_layout, "field 'cartLayout'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_rule_text, "field 'ruleTV'");
    target.ruleTV = finder.castView(view, R.id.activity_product_detail_rule_text, "field 'ruleTV'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_share_layout, "field 'shareLinear'");
    target.shareLinear = finder.castView(view, R.id.activity_product_detail_share_layout, "field 'shareLinear'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_description_specifications, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, R.id.activity_product_detail_description_specifications, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_gray_layout, "field 'grayLayout'");
    target.grayLayout = finder.castView(view, R.id.activity_product_detail_gray_layout, "field 'grayLayout'");
    // Unlike the other ids, this one has no product-detail prefix. The lookup reaches the intended
    // toolbar only if the layout holds a single view with this id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_active_label_image, "field 'activeIV'");
    target.activeIV = finder.castView(view, R.id.activity_product_detail_active_label_image, "field 'activeIV'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_market_price_layout, "field 'rlMarketPriceLayout'");
    target.rlMarketPriceLayout = finder.castView(view, R.id.activity_product_detail_market_price_layout, "field 'rlMarketPriceLayout'");
    // setInfo shows one of these two layouts and hides the other, depending on the product's
    // putaway value.
    view = finder.findRequiredView(source, R.id.activity_product_detail_online_layout, "field 'mOnlineLayout'");
    target.mOnlineLayout = finder.castView(view, R.id.activity_product_detail_online_layout, "field 'mOnlineLayout'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_offline_layout, "field 'mOfflineLayout'");
    target.mOfflineLayout = finder.castView(view, R.id.activity_product_detail_offline_layout, "field 'mOfflineLayout'");
    // This binding starts the supplier group. tvCheck opens the certification screen,
    // tvSupplierTel starts the call flow, and llSupplierInfo is shown only for direct-delivery
    // products.
    view = finder.findRequiredView(source, R.id.activity_product_detail_check_tv, "field 'tvCheck'");
    target.tvCheck = finder.castView(view, R.id.activity_product_detail_check_tv, "field 'tvCheck'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_supplier_name, "field 'tvSupplierName'");
    target.tvSupplierName = finder.castView(view, R.id.activity_product_detail_supplier_name, "field 'tvSupplierName'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_supplier_tel, "field 'tvSupplierTel'");
    target.tvSupplierTel = finder.castView(view, R.id.activity_product_detail_supplier_tel, "field 'tvSupplierTel'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_introduce_tv, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.activity_product_detail_introduce_tv, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_supplier_layout, "field 'llSupplierInfo'");
    target.llSupplierInfo = finder.castView(view, R.id.activity_product_detail_supplier_layout, "field 'llSupplierInfo'");
    // paramView is declared as a plain View, so it is assigned without castView. The activity
    // passes it to the quantity wheel picker.
    view = finder.findRequiredView(source, R.id.activity_product_detail_description_param, "field 'paramView'");
    target.paramView = view;
    view = finder.findRequiredView(source, R.id.activity_product_detail_active_hint_layout, "field 'llActiveHint'");
    target.llActiveHint = finder.castView(view, R.id.activity_product_detail_active_hint_layout, "field 'llActiveHint'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_active_price_tv, "field 'tvActivePrice'");
    target.tvActivePrice = finder.castView(view, R.id.activity_product_detail_active_price_tv, "field 'tvActivePrice'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_retail_price_tv, "field 'tvRetailPrice'");
    target.tvRetailPrice = finder.castView(view, R.id.activity_product_detail_retail_price_tv, "field 'tvRetailPrice'");
    // These last three price-block labels are filled by setInfo with the product's specifications,
    // shelfLife and productionDate.
    view = finder.findRequiredView(source, R.id.activity_product_detail_price_layout_text, "field 'tvFormat'");
    target.tvFormat = finder.castView(view, R.id.activity_product_detail_price_layout_text, "field 'tvFormat'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_price_period_text, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.activity_product_detail_price_period_text, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.activity_product_detail_price_date_text, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.activity_product_detail_price_date_text, "field 'tvDate'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity keeps no view references
   * afterwards. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.imageViewPager = null;
    target.titleTV = null;
    target.salesPriceTV = null;
    target.marketPriceTV = null;
    target.activeLayout = null;
    target.sameCategoryBtn = null;
    target.sameBrandBtn = null;
    target.buyNumTV = null;
    target.rlSub = null;
    target.rlAdd = null;
    target.addImageBtn = null;
    target.subImageBtn = null;
    target.tvActualAmount = null;
    target.backImage = null;
    target.addCartBtn = null;
    target.cartLayout = null;
    target.ruleTV = null;
    target.shareLinear = null;
    target.tvSpecifications = null;
    target.grayLayout = null;
    target.mToolbar = null;
    target.activeIV = null;
    target.rlMarketPriceLayout = null;
    target.mOnlineLayout = null;
    target.mOfflineLayout = null;
    target.tvCheck = null;
    target.tvSupplierName = null;
    target.tvSupplierTel = null;
    target.tvIntroduce = null;
    target.llSupplierInfo = null;
    target.paramView = null;
    target.llActiveHint = null;
    target.tvActivePrice = null;
    target.tvRetailPrice = null;
    target.tvFormat = null;
    target.tvDay = null;
    target.tvDate = null;
  }
}
