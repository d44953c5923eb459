package com.ixvoro.android.dianjia.view.life.ylx;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Links each OrderItemViewHolder field to its view in the row. findRequiredView throws if an id is
 * absent, so every id here must exist in item_ylx_order.
 */
public class YlxOrderAdapter$OrderItemViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.ylx.YlxOrderAdapter.OrderItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234512, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, 2131234512, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, 2131234509, "field 'tvPayStatus'");
    target.tvPayStatus = finder.castView(view, 2131234509, "field 'tvPayStatus'");
    view = finder.findRequiredView(source, 2131234507, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, 2131234507, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, 2131234506, "field 'tvOrderCode'");
    target.tvOrderCode = finder.castView(view, 2131234506, "field 'tvOrderCode'");
    view = finder.findRequiredView(source, 2131234504, "field 'tvClothCount'");
    target.tvClothCount = finder.castView(view, 2131234504, "field 'tvClothCount'");
    view = finder.findRequiredView(source, 2131234508, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, 2131234508, "field 'tvPayAmount'");
    view = finder.findRequiredView(source, 2131234511, "field 'tvRewardAmount'");
    target.tvRewardAmount = finder.castView(view, 2131234511, "field 'tvRewardAmount'");
    view = finder.findRequiredView(source, 2131234505, "field 'tvName'");
    target.tvName = finder.castView(view, 2131234505, "field 'tvName'");
    view = finder.findRequiredView(source, 2131234510, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = finder.castView(view, 2131234510, "field 'tvPhone'");
    // Once a click is handled, further clicks are ignored until a main-thread post resets the
    // listener, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider stays a plain View, so it needs no cast.
    view = finder.findRequiredView(source, 2131234501, "field 'vBottomDivider'");
    target.vBottomDivider = view;
    view = finder.findRequiredView(source, 2131234503, "field 'tvBindCode' and method 'onClick'");
    target.tvBindCode = finder.castView(view, 2131234503, "field 'tvBindCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The detail container is bound only for clicks. All three listeners share onClick, which
    // picks the action by view id.
    view = finder.findRequiredView(source, 2131234502, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the view references so the holder no longer keeps the row's views alive.
   */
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
