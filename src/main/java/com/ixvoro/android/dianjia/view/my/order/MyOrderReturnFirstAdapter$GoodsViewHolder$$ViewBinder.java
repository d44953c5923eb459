/*
 * Connects a goods row holder to its layout: bind finds each required view by id, casts it into
 * the holder's field, and for three of them also installs click listeners that call back into the
 * holder. The minus layout calls subCount, the count text calls modifyCount and the plus layout
 * calls addCount, which is how taps reach the adapter's shared pending-change Bundle and its
 * Handler. unbind clears every field that bind set; it does not remove the listeners from the
 * views.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class MyOrderReturnFirstAdapter$GoodsViewHolder$$ViewBinder<T extends MyOrderReturnFirstAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; after each cast it still refers to the view just found,
    // which is why the listener is attached to it straight after the assignment.
    View view;
    view = finder.findRequiredView(source, R.id.my_order_return_first_adapter_iv_shop_pic, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.my_order_return_first_adapter_iv_shop_pic, "field 'ivShopPic'");
    view = finder.findRequiredView(source, R.id.my_order_return_first_adapter_tv_specifications_0d85, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, R.id.my_order_return_first_adapter_tv_specifications_0d85, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'");
    target.tvGoodsDetail = finder.castView(view, R.id.tv_goods_detail, "field 'tvGoodsDetail'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.my_order_return_first_adapter_iv_sub_0d7c, "field 'ivSub'");
    target.ivSub = finder.castView(view, R.id.my_order_return_first_adapter_iv_sub_0d7c, "field 'ivSub'");
    // The description names both the field and the click method because this one view serves as
    // both; a missing view fails with that text.
    view = finder.findRequiredView(source, R.id.relativeLayout_sub, "field 'relativeLayoutSub' and method 'subCount'");
    target.relativeLayoutSub = finder.castView(view, R.id.relativeLayout_sub, "field 'relativeLayoutSub'");
    // DebouncingOnClickListener drops rapid repeated taps, so a fast double tap yields a single
    // subCount call; target is final because these anonymous listeners capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.subCount();
      }
    });
    // Tapping the count number opens the number wheel through modifyCount instead of stepping the
    // count by one.
    view = finder.findRequiredView(source, R.id.my_order_return_first_adapter_tv_count_0d80, "field 'tvCount' and method 'modifyCount'");
    target.tvCount = finder.castView(view, R.id.my_order_return_first_adapter_tv_count_0d80, "field 'tvCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.modifyCount();
      }
    });
    view = finder.findRequiredView(source, R.id.my_order_return_first_adapter_iv_add_0d79, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.my_order_return_first_adapter_iv_add_0d79, "field 'ivAdd'");
    // Adding is triggered from the surrounding layout; the plus image ivAdd bound above gets no
    // listener here.
    view = finder.findRequiredView(source, R.id.relativeLayout_add, "field 'relativeLayoutAdd' and method 'addCount'");
    target.relativeLayoutAdd = finder.castView(view, R.id.relativeLayout_add, "field 'relativeLayoutAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.addCount();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_maxTip, "field 'tvMaxTip'");
    target.tvMaxTip = finder.castView(view, R.id.tv_maxTip, "field 'tvMaxTip'");
    view = finder.findRequiredView(source, R.id.tv_returnTip, "field 'tvReturnTip'");
    target.tvReturnTip = finder.castView(view, R.id.tv_returnTip, "field 'tvReturnTip'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
  }

  /**
   * Nulls the same thirteen fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivShopPic = null;
    target.tvSpecifications = null;
    target.tvGoodsDetail = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.ivSub = null;
    target.relativeLayoutSub = null;
    target.tvCount = null;
    target.ivAdd = null;
    target.relativeLayoutAdd = null;
    target.tvMaxTip = null;
    target.tvReturnTip = null;
    target.tvExchange = null;
  }
}
