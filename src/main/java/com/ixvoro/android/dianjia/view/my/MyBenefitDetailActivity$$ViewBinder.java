/*
 * Fills MyBenefitDetailActivity's twelve view fields from its layout and clears them again. bind
 * looks up each id as a required view in the given source and casts it to the field's declared
 * type, except viewColor, which is kept as a plain View. unbind nulls every field that bind set,
 * which drops the activity's references to its views.
 */
package com.ixvoro.android.dianjia.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyBenefitDetailActivity$$ViewBinder<T extends MyBenefitDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides where views are searched, so the same code serves whatever source object
   * the caller passes. A missing id, or a view that does not fit the field's type, stops binding
   * with the quoted field text in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_envelop, "field 'ivEnvelop'");
    target.ivEnvelop = finder.castView(view, R.id.iv_envelop, "field 'ivEnvelop'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
    target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'tvRange'");
    target.tvRange = finder.castView(view, R.id.tv_range, "field 'tvRange'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.toolbar_color, "field 'toolbarColor'");
    target.toolbarColor = finder.castView(view, R.id.toolbar_color, "field 'toolbarColor'");
    // viewColor is declared as View, so it is assigned without a cast; the activity only changes
    // its selected state.
    view = finder.findRequiredView(source, R.id.view_color, "field 'viewColor'");
    target.viewColor = view;
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
  }

  /**
   * Keep this in step with bind: a field that is assigned there but not cleared here stays
   * referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivEnvelop = null;
    target.tvAmount = null;
    target.tvCouponName = null;
    target.tvUseTime = null;
    target.tvRange = null;
    target.tvDesc = null;
    target.ivStatus = null;
    target.toolbarColor = null;
    target.viewColor = null;
    target.tvUnit = null;
    target.scroll = null;
  }
}
