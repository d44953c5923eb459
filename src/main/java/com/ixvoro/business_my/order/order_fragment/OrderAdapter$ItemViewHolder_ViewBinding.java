/*
 * Attaches all 32 view fields of the order row holder to the views in the inflated row, and sets
 * them back to null on unbind. The constructor and unbind walk the same fields in the same order,
 * so a field added to the holder needs an entry in both. The constructor is marked for the UI
 * thread. Every lookup is required, so the row layout must contain each id.
 */
package com.ixvoro.business_my.order.order_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ItemViewHolder target;

  /**
   * target is kept so that unbind can reach the same holder later; it is the only state this
   * object has.
   */
  @UiThread
  public OrderAdapter$ItemViewHolder_ViewBinding(OrderAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is absent from source or
    // its view is not of the given class, and the message quotes the field description. A row that
    // lacks any of these ids therefore fails here rather than at first use.
    target.tvOrderTypeName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_order_type_name, "field 'tvOrderTypeName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mIvIvFirst = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_iv_ivFirst, "field 'mIvIvFirst'", ImageView.class);
    target.mIvSecond = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_iv_second, "field 'mIvSecond'", ImageView.class);
    // The second and third image slots each have a parent layout; the holder shows or hides a slot
    // through these parents, not through the images.
    target.mLlSecondParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_ll_second_parent, "field 'mLlSecondParent'", LinearLayout.class);
    target.mIvThird = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_iv_third, "field 'mIvThird'", ImageView.class);
    target.mLlThirdParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_ll_third_parent, "field 'mLlThirdParent'", LinearLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_count, "field 'mTvCount'", TextView.class);
    target.mTvActualAmountTitle = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_actualAmount_title, "field 'mTvActualAmountTitle'", TextView.class);
    target.mTvActualAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_actualAmount, "field 'mTvActualAmount'", TextView.class);
    // The single-total row and the mixed-payment row are separate layouts; the holder shows one
    // and hides the other.
    target.mLlSinglePay = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_ll_single_pay, "field 'mLlSinglePay'", LinearLayout.class);
    target.mTvWalletTitle = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_wallet_title, "field 'mTvWalletTitle'", TextView.class);
    target.mTvWalletAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_wallet_amount, "field 'mTvWalletAmount'", TextView.class);
    target.mTvThirdTitle = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_third_title, "field 'mTvThirdTitle'", TextView.class);
    target.mTvThirdAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_third_amount, "field 'mTvThirdAmount'", TextView.class);
    target.mLlMixPay = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_ll_mix_pay, "field 'mLlMixPay'", LinearLayout.class);
    // The countdown text is rewritten on every timer tick, while its parent row is what the holder
    // hides.
    target.mTvCountdown = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_countdown, "field 'mTvCountdown'", TextView.class);
    target.mLlTimeParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_ll_time_parent, "field 'mLlTimeParent'", LinearLayout.class);
    // The action buttons follow, one field per action, and all are TextViews.
    target.mTvCancel = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvCancelFail = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_cancel_fail, "field 'mTvCancelFail'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvAffirm = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_affirm, "field 'mTvAffirm'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_buy, "field 'mTvBuy'", TextView.class);
    target.mTvReturn = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_return, "field 'mTvReturn'", TextView.class);
    target.mTvCheckReturn = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_check_return, "field 'mTvCheckReturn'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_comment, "field 'mTvComment'", TextView.class);
    // The divider is kept as a plain View, so findRequiredView does no class check.
    target.mVBottomDivider = Utils.findRequiredView(source, BusinessMyViewIds.order_cell_item_v_bottom_divider, "field 'mVBottomDivider'");
    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_ll_parent, "field 'mLlParent'", LinearLayout.class);
    // These two ids carry a different prefix from the rest, but they are looked up in the same
    // source view and are just as required.
    target.mLlReturnNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_all_cell_item_ll_return_number, "field 'mLlReturnNumber'", LinearLayout.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_all_cell_item_tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    // The proxy tag is looked up like the rest; the holder toggles it only by order source.
    target.tvProxyTag = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_cell_item_tv_proxy, "field 'tvProxyTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first means unbind works only once: a
    // second call throws because target is already null.
    OrderAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the holder no longer refers to the row's
    // views after unbind.
    target.tvOrderTypeName = null;
    target.mTvCreateTime = null;
    target.mTvOrderStatus = null;
    target.mIvIvFirst = null;
    target.mIvSecond = null;
    target.mLlSecondParent = null;
    target.mIvThird = null;
    target.mLlThirdParent = null;
    target.mTvCount = null;
    target.mTvActualAmountTitle = null;
    target.mTvActualAmount = null;
    target.mLlSinglePay = null;
    target.mTvWalletTitle = null;
    target.mTvWalletAmount = null;
    target.mTvThirdTitle = null;
    target.mTvThirdAmount = null;
    target.mLlMixPay = null;
    target.mTvCountdown = null;
    target.mLlTimeParent = null;
    target.mTvCancel = null;
    target.mTvCancelFail = null;
    target.mTvPay = null;
    target.mTvAffirm = null;
    target.mTvBuy = null;
    target.mTvReturn = null;
    target.mTvCheckReturn = null;
    target.mTvComment = null;
    target.mVBottomDivider = null;
    target.mLlParent = null;
    target.mLlReturnNumber = null;
    target.mTvOrderNumber = null;
    target.tvProxyTag = null;
  }
}
