/*
 * Copies view references from an order-list item layout into the fields of
 * MyOrderAdapter.ItemViewHolder, and clears them again later. ButterKnife.bind, called from the
 * holder's constructor, reaches bind here. Each field is looked up by its layout id and, for typed
 * fields, cast to the field's declared type. unbind is the reverse step: it sets the same fields
 * to null so the holder stops referencing the views.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

/**
 * T is bounded by ItemViewHolder so the binding also applies to its subclasses. The holder's
 * fields have default access, so this binder must stay in the same package to assign them.
 */
public class MyOrderAdapter$ItemViewHolder$$ViewBinder<T extends MyOrderAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the item root view given to ButterKnife.bind. Every lookup is required, so a
     * layout missing any of these ids makes findRequiredView throw with the quoted field name in
     * its message, and binding stops at that field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // Each field uses the same two steps: find the view by id, then castView it to the field's
      // type. castView fails with the id and field name if the layout element is of another class.
      view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
      target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
      view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
      target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
      view = finder.findRequiredView(source, R.id.iv_first, "field 'ivFirst'");
      target.ivFirst = finder.castView(view, R.id.iv_first, "field 'ivFirst'");
      view = finder.findRequiredView(source, R.id.iv_second, "field 'ivSecond'");
      target.ivSecond = finder.castView(view, R.id.iv_second, "field 'ivSecond'");
      view = finder.findRequiredView(source, R.id.iv_third, "field 'ivThird'");
      target.ivThird = finder.castView(view, R.id.iv_third, "field 'ivThird'");
      view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
      target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
      view = finder.findRequiredView(source, R.id.tv_actual_amount, "field 'tvActualAmount'");
      target.tvActualAmount = finder.castView(view, R.id.tv_actual_amount, "field 'tvActualAmount'");
      // laySecond and layThird are the containers around the second and third thumbnails. setInfo
      // toggles these containers by image count rather than the ImageViews inside them.
      view = finder.findRequiredView(source, R.id.ll_second, "field 'laySecond'");
      target.laySecond = finder.castView(view, R.id.ll_second, "field 'laySecond'");
      view = finder.findRequiredView(source, R.id.ll_third, "field 'layThird'");
      target.layThird = finder.castView(view, R.id.ll_third, "field 'layThird'");
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
      target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
      view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
      target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
      view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
      target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
      view = finder.findRequiredView(source, R.id.tv_affirm, "field 'tvAffirm'");
      target.tvAffirm = finder.castView(view, R.id.tv_affirm, "field 'tvAffirm'");
      view = finder.findRequiredView(source, R.id.tv_title_actual_amount, "field 'tvTitleActualAmount'");
      target.tvTitleActualAmount = finder.castView(view, R.id.tv_title_actual_amount, "field 'tvTitleActualAmount'");
      view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn'");
      target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
      view = finder.findRequiredView(source, R.id.tv_check_return, "field 'tvCheckReturn'");
      target.tvCheckReturn = finder.castView(view, R.id.tv_check_return, "field 'tvCheckReturn'");
      view = finder.findRequiredView(source, R.id.ll_order_return, "field 'llOrderReturn'");
      target.llOrderReturn = finder.castView(view, R.id.ll_order_return, "field 'llOrderReturn'");
      view = finder.findRequiredView(source, R.id.tv_return_status, "field 'tvReturnStatus'");
      target.tvReturnStatus = finder.castView(view, R.id.tv_return_status, "field 'tvReturnStatus'");
      // vBottomDivider is declared as a plain View, so the found view is assigned with no castView
      // step.
      view = finder.findRequiredView(source, R.id.v_bottom_divider, "field 'vBottomDivider'");
      target.vBottomDivider = view;
      view = finder.findRequiredView(source, R.id.tv_cancel_fail, "field 'tvCancelFail'");
      target.tvCancelFail = finder.castView(view, R.id.tv_cancel_fail, "field 'tvCancelFail'");
      view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
      target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
      view = finder.findRequiredView(source, R.id.tv_modify, "field 'tvModify'");
      target.tvModify = finder.castView(view, R.id.tv_modify, "field 'tvModify'");
      view = finder.findRequiredView(source, R.id.tv_self, "field 'tvSelf'");
      target.tvSelf = finder.castView(view, R.id.tv_self, "field 'tvSelf'");
      view = finder.findRequiredView(source, R.id.tv_rection, "field 'tvRection'");
      target.tvRection = finder.castView(view, R.id.tv_rection, "field 'tvRection'");
      view = finder.findRequiredView(source, R.id.ll_time_parent, "field 'llTimeParent'");
      target.llTimeParent = finder.castView(view, R.id.ll_time_parent, "field 'llTimeParent'");
      view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
      target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
      // Both the single-payment and the mixed-payment rows are bound. Every branch of setInfo's
      // payment code makes one of them VISIBLE and the other GONE.
      view = finder.findRequiredView(source, R.id.ll_single_pay, "field 'llSinglePay'");
      target.llSinglePay = finder.castView(view, R.id.ll_single_pay, "field 'llSinglePay'");
      view = finder.findRequiredView(source, R.id.ll_mix_pay, "field 'llMixPay'");
      target.llMixPay = finder.castView(view, R.id.ll_mix_pay, "field 'llMixPay'");
      view = finder.findRequiredView(source, R.id.tv_wallet_title, "field 'tvWalletTitle'");
      target.tvWalletTitle = finder.castView(view, R.id.tv_wallet_title, "field 'tvWalletTitle'");
      view = finder.findRequiredView(source, R.id.tv_wallet_amount, "field 'tvWalletAmount'");
      target.tvWalletAmount = finder.castView(view, R.id.tv_wallet_amount, "field 'tvWalletAmount'");
      view = finder.findRequiredView(source, R.id.tv_third_title, "field 'tvThirdTitle'");
      target.tvThirdTitle = finder.castView(view, R.id.tv_third_title, "field 'tvThirdTitle'");
      view = finder.findRequiredView(source, R.id.tv_third_amount, "field 'tvThirdAmount'");
      target.tvThirdAmount = finder.castView(view, R.id.tv_third_amount, "field 'tvThirdAmount'");
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the holder no longer references
     * the item's views. The fields must be bound again before setInfo or onClick touch them.
     */
    @Override public void unbind(T target) {
      target.tvCreateTime = null;
      target.tvOrderStatus = null;
      target.ivFirst = null;
      target.ivSecond = null;
      target.ivThird = null;
      target.tvCount = null;
      target.tvActualAmount = null;
      target.laySecond = null;
      target.layThird = null;
      target.tvCancel = null;
      target.tvBuy = null;
      target.tvPay = null;
      target.tvAffirm = null;
      target.tvTitleActualAmount = null;
      target.tvReturn = null;
      target.tvCheckReturn = null;
      target.llOrderReturn = null;
      target.tvReturnStatus = null;
      target.vBottomDivider = null;
      target.tvCancelFail = null;
      target.tvComment = null;
      target.tvModify = null;
      target.tvSelf = null;
      target.tvRection = null;
      target.llTimeParent = null;
      target.tvCountDown = null;
      target.llSinglePay = null;
      target.llMixPay = null;
      target.tvWalletTitle = null;
      target.tvWalletAmount = null;
      target.tvThirdTitle = null;
      target.tvThirdAmount = null;
    }
  }
