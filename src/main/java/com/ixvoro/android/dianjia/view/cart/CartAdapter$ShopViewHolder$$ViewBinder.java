package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Mapping for ShopViewHolder's nineteen fields. All are required, so a layout missing any of them
 * throws when the holder is constructed. viewLongLine is cast to LinearLayout, while viewShortLine
 * and viewLongerLine stay plain Views.
 */
public class CartAdapter$ShopViewHolder$$ViewBinder<T extends CartAdapter.ShopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233537, "field 'viewLongLine'");
    target.viewLongLine = finder.castView(view, 2131233537, "field 'viewLongLine'");
    view = finder.findRequiredView(source, 2131233539, "field 'viewShortLine'");
    target.viewShortLine = view;
    // The view must be a CheckBox, since setInfo attaches an OnCheckedChangeListener to it.
    view = finder.findRequiredView(source, 2131233512, "field 'checkBox'");
    target.checkBox = finder.castView(view, 2131233512, "field 'checkBox'");
    view = finder.findRequiredView(source, 2131233521, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, 2131233521, "field 'ivShopPic'");
    view = finder.findRequiredView(source, 2131233531, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, 2131233531, "field 'tvSkuName'");
    view = finder.findRequiredView(source, 2131233534, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, 2131233534, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, 2131233528, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131233528, "field 'tvCount'");
    view = finder.findRequiredView(source, 2131233513, "field 'cbLayout'");
    target.cbLayout = finder.castView(view, 2131233513, "field 'cbLayout'");
    view = finder.findRequiredView(source, 2131233518, "field 'ivOutOfStock'");
    target.ivOutOfStock = finder.castView(view, 2131233518, "field 'ivOutOfStock'");
    view = finder.findRequiredView(source, 2131233519, "field 'ivPicOutOfStock'");
    target.ivPicOutOfStock = finder.castView(view, 2131233519, "field 'ivPicOutOfStock'");
    view = finder.findRequiredView(source, 2131233527, "field 'rlSub'");
    target.rlSub = finder.castView(view, 2131233527, "field 'rlSub'");
    view = finder.findRequiredView(source, 2131233526, "field 'rlAdd'");
    target.rlAdd = finder.castView(view, 2131233526, "field 'rlAdd'");
    view = finder.findRequiredView(source, 2131233522, "field 'ivSub'");
    target.ivSub = finder.castView(view, 2131233522, "field 'ivSub'");
    view = finder.findRequiredView(source, 2131233516, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, 2131233516, "field 'ivAdd'");
    view = finder.findRequiredView(source, 2131233532, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, 2131233532, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, 2131233530, "field 'tvSalesPrice'");
    target.tvSalesPrice = finder.castView(view, 2131233530, "field 'tvSalesPrice'");
    view = finder.findRequiredView(source, 2131233538, "field 'viewLongerLine'");
    target.viewLongerLine = view;
    view = finder.findRequiredView(source, 2131233520, "field 'ivPicPutAway'");
    target.ivPicPutAway = finder.castView(view, 2131233520, "field 'ivPicPutAway'");
    view = finder.findRequiredView(source, 2131233523, "field 'ivLeftImage'");
    target.ivLeftImage = finder.castView(view, 2131233523, "field 'ivLeftImage'");
  }

  /**
   * Nulls every field. After this, setInfo with a non-null model would throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.viewLongLine = null;
    target.viewShortLine = null;
    target.checkBox = null;
    target.ivShopPic = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
    target.cbLayout = null;
    target.ivOutOfStock = null;
    target.ivPicOutOfStock = null;
    target.rlSub = null;
    target.rlAdd = null;
    target.ivSub = null;
    target.ivAdd = null;
    target.tvSpecifications = null;
    target.tvSalesPrice = null;
    target.viewLongerLine = null;
    target.ivPicPutAway = null;
    target.ivLeftImage = null;
  }
}
