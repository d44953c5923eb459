/*
 * Connects each view in an order row to the matching field of OrderItemViewHolder by resource id.
 * It also sends clicks on the phone text, the bind-code text and the detail area to the holder's
 * single onClick. bind looks up each id in the source view through the finder, casts the view to
 * the field's type and stores it. unbind later clears the same fields.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class YlxOrderAdapter$OrderItemViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.ylx.YlxOrderAdapter.OrderItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing view as an error; the description string names the field
    // (and method) so that error says which binding failed.
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus'");
    target.tvPayStatus = finder.castView(view, R.id.tv_pay_status, "field 'tvPayStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tvOrderCode'");
    target.tvOrderCode = finder.castView(view, R.id.tv_order_code, "field 'tvOrderCode'");
    view = finder.findRequiredView(source, R.id.tv_cloth_count, "field 'tvClothCount'");
    target.tvClothCount = finder.castView(view, R.id.tv_cloth_count, "field 'tvClothCount'");
    view = finder.findRequiredView(source, R.id.tv_pay_amount, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, R.id.tv_pay_amount, "field 'tvPayAmount'");
    view = finder.findRequiredView(source, R.id.tv_reward_amount, "field 'tvRewardAmount'");
    target.tvRewardAmount = finder.castView(view, R.id.tv_reward_amount, "field 'tvRewardAmount'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The phone view serves two purposes, so its description mentions both the field and the
    // onClick method that its listener calls.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not fire the
    // holder's onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_bottom_divider, "field 'vBottomDivider'");
    // The divider is stored as a plain View, so it needs no cast.
    target.vBottomDivider = view;
    view = finder.findRequiredView(source, R.id.tv_bind_code, "field 'tvBindCode' and method 'onClick'");
    target.tvBindCode = finder.castView(view, R.id.tv_bind_code, "field 'tvBindCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_detail has no field in the holder; only its click listener is attached, and it has
    // nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvOrderTime = null;
    target.tvPayStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderCode = null;
    target.tvClothCount = null;
    target.tvPayAmount = null;
    target.tvRewardAmount = null;
    target.tvName = null;
    target.tvPhone = null;
    target.vBottomDivider = null;
    target.tvBindCode = null;
  }
}
