/*
 * Connects ShopManagementActivity's toolbar and four TextViews, for shop name, phone, address and
 * price, to the views in its layout by id, casting each to its field type. unbind sets all five
 * fields back to null so the activity releases its views.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class ShopManagementActivity$$ViewBinder<T extends ShopManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field description if the layout lacks that
    // id, so all five ids must exist.
    view = finder.findRequiredView(source, R.id.shop_management_activity_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.shop_management_activity_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_supermarket_name, "field 'mTvSupermarketName'");
    target.mTvSupermarketName = finder.castView(view, R.id.tv_supermarket_name, "field 'mTvSupermarketName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTvSupermarketName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvPrice = null;
  }
}
