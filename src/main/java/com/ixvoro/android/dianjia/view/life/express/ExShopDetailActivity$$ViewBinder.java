/*
 * Binds the shop-detail layout's eleven views into ExShopDetailActivity's fields for ButterKnife:
 * a toolbar and ten text views. bind only looks up and casts views and registers no listeners.
 * unbind nulls the same eleven fields in the same order. A missing id or a view of the wrong type
 * stops bind with an exception that names the field.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ExShopDetailActivity$$ViewBinder<T extends ExShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds the view by id and then casts it to the field type. The quoted string names
   * the field in the error message when either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ex_shop_detail_activity_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ex_shop_detail_activity_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop'");
    target.mTvShop = finder.castView(view, R.id.tv_shop, "field 'mTvShop'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    // Station code and station name use separate ids, and loadData fills them from serviceCode and
    // ownSiteName.
    view = finder.findRequiredView(source, R.id.tv_station_code, "field 'mTvStationCode'");
    target.mTvStationCode = finder.castView(view, R.id.tv_station_code, "field 'mTvStationCode'");
    view = finder.findRequiredView(source, R.id.tv_station, "field 'mTvStation'");
    target.mTvStation = finder.castView(view, R.id.tv_station, "field 'mTvStation'");
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'mTvAlipay'");
    target.mTvAlipay = finder.castView(view, R.id.tv_alipay, "field 'mTvAlipay'");
    view = finder.findRequiredView(source, R.id.tv_alipay_name, "field 'mTvAlipayName'");
    target.mTvAlipayName = finder.castView(view, R.id.tv_alipay_name, "field 'mTvAlipayName'");
    view = finder.findRequiredView(source, R.id.tv_count_in, "field 'mTvCountIn'");
    target.mTvCountIn = finder.castView(view, R.id.tv_count_in, "field 'mTvCountIn'");
    view = finder.findRequiredView(source, R.id.tv_count_out, "field 'mTvCountOut'");
    target.mTvCountOut = finder.castView(view, R.id.tv_count_out, "field 'mTvCountOut'");
    view = finder.findRequiredView(source, R.id.tv_count_block, "field 'mTvCountBlock'");
    target.mTvCountBlock = finder.castView(view, R.id.tv_count_block, "field 'mTvCountBlock'");
  }

  /**
   * Clears every field set in bind, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mTvShop = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvStationCode = null;
    target.mTvStation = null;
    target.mTvAlipay = null;
    target.mTvAlipayName = null;
    target.mTvCountIn = null;
    target.mTvCountOut = null;
    target.mTvCountBlock = null;
  }
}
