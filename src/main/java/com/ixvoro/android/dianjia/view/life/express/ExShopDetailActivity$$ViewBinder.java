package com.ixvoro.android.dianjia.view.life.express;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binder for ExShopDetailActivity. It looks up the toolbar and ten labels. This screen has no
 * click bindings, so no listeners are attached.
 */
public class ExShopDetailActivity$$ViewBinder<T extends ExShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if the id is missing from the inflated
    // layout. castView fails the same way if the view is of another type.
    view = finder.findRequiredView(source, 2131231103, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131231103, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131231111, "field 'mTvShop'");
    target.mTvShop = finder.castView(view, 2131231111, "field 'mTvShop'");
    view = finder.findRequiredView(source, 2131231110, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, 2131231110, "field 'mTvPhone'");
    view = finder.findRequiredView(source, 2131231104, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, 2131231104, "field 'mTvAddress'");
    view = finder.findRequiredView(source, 2131231113, "field 'mTvStationCode'");
    target.mTvStationCode = finder.castView(view, 2131231113, "field 'mTvStationCode'");
    view = finder.findRequiredView(source, 2131231112, "field 'mTvStation'");
    target.mTvStation = finder.castView(view, 2131231112, "field 'mTvStation'");
    view = finder.findRequiredView(source, 2131231105, "field 'mTvAlipay'");
    target.mTvAlipay = finder.castView(view, 2131231105, "field 'mTvAlipay'");
    view = finder.findRequiredView(source, 2131231106, "field 'mTvAlipayName'");
    target.mTvAlipayName = finder.castView(view, 2131231106, "field 'mTvAlipayName'");
    view = finder.findRequiredView(source, 2131231108, "field 'mTvCountIn'");
    target.mTvCountIn = finder.castView(view, 2131231108, "field 'mTvCountIn'");
    view = finder.findRequiredView(source, 2131231109, "field 'mTvCountOut'");
    target.mTvCountOut = finder.castView(view, 2131231109, "field 'mTvCountOut'");
    view = finder.findRequiredView(source, 2131231107, "field 'mTvCountBlock'");
    target.mTvCountBlock = finder.castView(view, 2131231107, "field 'mTvCountBlock'");
  }

  /**
   * Clears every bound field, so the released views are no longer held through the activity after
   * unbind.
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
