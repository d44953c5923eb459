/*
 * Binds the order detail screen's views onto fields of a MyOrderDetailActivity and later clears
 * them. bind takes a Finder and a source object, looks up each layout ID in that source, casts the
 * found view to the field's declared type and stores it on the target. unbind sets those same 63
 * fields back to null. The two methods keep no state of their own and share only the target's
 * fields, so bind must run before any of those fields are read, and unbind should run only once
 * the views are no longer needed.
 */
package com.ixvoro.android.dianjia.view.my.order;


import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

/**
 * T lets the same binder serve MyOrderDetailActivity and any subclass of it. Every field it writes
 * is reached directly as target.field from this class, so those fields cannot be private in the
 * activity.
 */
public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines below follows one pattern. findRequiredView searches source for the ID, and
   * ButterKnife throws an IllegalStateException quoting the description string when nothing is
   * found. castView then casts the view to the field's type and fails with the same description on
   * a type mismatch. The lookups run strictly in order, so a failure part way through leaves the
   * earlier fields assigned and the later ones untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused for every lookup. It only carries a value from a
    // findRequiredView call to the castView or assignment right after it.
    View view;
    // The description string, here "field 'mToolbar'", is used only in error messages. It should
    // name the field that the next line assigns, or a failure report will point a maintainer at
    // the wrong field.
    view = finder.findRequiredView(source, R.id.order_detail_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.order_detail_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.order_detail_recyclerview_lay, "field 'recyclerviewLay'");
    target.recyclerviewLay = finder.castView(view, R.id.order_detail_recyclerview_lay, "field 'recyclerviewLay'");
    view = finder.findRequiredView(source, R.id.order_detail_status_lay, "field 'statusLay'");
    target.statusLay = finder.castView(view, R.id.order_detail_status_lay, "field 'statusLay'");
    // The same ID goes to both calls of a pair. If a layout ID is renamed, change both arguments
    // and the description together; otherwise castView's message can name a different view from
    // the one that was actually looked up.
    view = finder.findRequiredView(source, R.id.order_detail_order_status_tv, "field 'orderStatusTv'");
    target.orderStatusTv = finder.castView(view, R.id.order_detail_order_status_tv, "field 'orderStatusTv'");
    view = finder.findRequiredView(source, R.id.order_detail_order_code_tv, "field 'orderCodeTv'");
    target.orderCodeTv = finder.castView(view, R.id.order_detail_order_code_tv, "field 'orderCodeTv'");
    view = finder.findRequiredView(source, R.id.order_detail_create_time_tv, "field 'createTimeTv'");
    target.createTimeTv = finder.castView(view, R.id.order_detail_create_time_tv, "field 'createTimeTv'");
    view = finder.findRequiredView(source, R.id.order_detail_pay_type_tv, "field 'payTypeTv'");
    target.payTypeTv = finder.castView(view, R.id.order_detail_pay_type_tv, "field 'payTypeTv'");
    view = finder.findRequiredView(source, R.id.order_detail_layout_error, "field 'layoutError'");
    target.layoutError = finder.castView(view, R.id.order_detail_layout_error, "field 'layoutError'");
    // Worked case: if the inflated layout lacks order_detail_tv_load_again, bind throws here. At
    // that point mToolbar through layoutError are already set, while tvLoadAgain and every field
    // after it keep whatever they held before.
    view = finder.findRequiredView(source, R.id.order_detail_tv_load_again, "field 'tvLoadAgain'");
    target.tvLoadAgain = finder.castView(view, R.id.order_detail_tv_load_again, "field 'tvLoadAgain'");
    view = finder.findRequiredView(source, R.id.order_detail_linear_benefit_list, "field 'linearBenefitList'");
    target.linearBenefitList = finder.castView(view, R.id.order_detail_linear_benefit_list, "field 'linearBenefitList'");
    // actualAmountTv and bottomActualAmountTv, bound a few lines further on, come from two
    // distinct IDs. Their similar names do not make them interchangeable.
    view = finder.findRequiredView(source, R.id.order_detail_actual_amount_tv, "field 'actualAmountTv'");
    target.actualAmountTv = finder.castView(view, R.id.order_detail_actual_amount_tv, "field 'actualAmountTv'");
    view = finder.findRequiredView(source, R.id.order_detail_receiver_tv, "field 'receiverTv'");
    target.receiverTv = finder.castView(view, R.id.order_detail_receiver_tv, "field 'receiverTv'");
    view = finder.findRequiredView(source, R.id.order_detail_phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.order_detail_phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.order_detail_address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.order_detail_address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.order_detail_buyer_remark_tv, "field 'buyerRemarkTv'");
    target.buyerRemarkTv = finder.castView(view, R.id.order_detail_buyer_remark_tv, "field 'buyerRemarkTv'");
    view = finder.findRequiredView(source, R.id.order_detail_bottom_actual_amount_tv, "field 'bottomActualAmountTv'");
    target.bottomActualAmountTv = finder.castView(view, R.id.order_detail_bottom_actual_amount_tv, "field 'bottomActualAmountTv'");
    view = finder.findRequiredView(source, R.id.order_detail_cancel_tv, "field 'cancelTv'");
    target.cancelTv = finder.castView(view, R.id.order_detail_cancel_tv, "field 'cancelTv'");
    view = finder.findRequiredView(source, R.id.order_detail_buy_again_tv, "field 'buyAgainTv'");
    target.buyAgainTv = finder.castView(view, R.id.order_detail_buy_again_tv, "field 'buyAgainTv'");
    view = finder.findRequiredView(source, R.id.order_detail_linear_remark, "field 'linearRemark'");
    target.linearRemark = finder.castView(view, R.id.order_detail_linear_remark, "field 'linearRemark'");
    // mRecyclerView is bound from order_detail_m_recycler_view, while recyclerView further down
    // comes from order_detail_recycler_view. The names are near twins but the IDs differ, so keep
    // each field paired with its own ID.
    view = finder.findRequiredView(source, R.id.order_detail_m_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.order_detail_m_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.order_detail_pay_tv, "field 'payTv'");
    target.payTv = finder.castView(view, R.id.order_detail_pay_tv, "field 'payTv'");
    view = finder.findRequiredView(source, R.id.order_detail_affirm_deliver_tv, "field 'affirmDeliverTv'");
    target.affirmDeliverTv = finder.castView(view, R.id.order_detail_affirm_deliver_tv, "field 'affirmDeliverTv'");
    view = finder.findRequiredView(source, R.id.order_detail_deliver_name_tv, "field 'deliverNameTv'");
    target.deliverNameTv = finder.castView(view, R.id.order_detail_deliver_name_tv, "field 'deliverNameTv'");
    view = finder.findRequiredView(source, R.id.order_detail_car_number_tv, "field 'carNumberTv'");
    target.carNumberTv = finder.castView(view, R.id.order_detail_car_number_tv, "field 'carNumberTv'");
    // The ID and the field both use the spelling deliverMoblile. Each must match the layout
    // resource and the activity field exactly, so renaming only one of them breaks compilation.
    view = finder.findRequiredView(source, R.id.order_detail_deliver_moblile_tv, "field 'deliverMoblileTv'");
    target.deliverMoblileTv = finder.castView(view, R.id.order_detail_deliver_moblile_tv, "field 'deliverMoblileTv'");
    view = finder.findRequiredView(source, R.id.order_detail_linear_final_amount, "field 'linearFinalAmount'");
    target.linearFinalAmount = finder.castView(view, R.id.order_detail_linear_final_amount, "field 'linearFinalAmount'");
    view = finder.findRequiredView(source, R.id.order_detail_final_amount_tv, "field 'finalAmountTv'");
    target.finalAmountTv = finder.castView(view, R.id.order_detail_final_amount_tv, "field 'finalAmountTv'");
    view = finder.findRequiredView(source, R.id.order_detail_deliver_lay, "field 'deliverLay'");
    target.deliverLay = finder.castView(view, R.id.order_detail_deliver_lay, "field 'deliverLay'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_return_status, "field 'tvReturnStatus'");
    target.tvReturnStatus = finder.castView(view, R.id.order_detail_tv_return_status, "field 'tvReturnStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_linear_return_status_layout, "field 'linearReturnStatusLayout'");
    target.linearReturnStatusLayout = finder.castView(view, R.id.order_detail_linear_return_status_layout, "field 'linearReturnStatusLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_return, "field 'tvReturn'");
    target.tvReturn = finder.castView(view, R.id.order_detail_tv_return, "field 'tvReturn'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_check_return, "field 'tvCheckReturn'");
    target.tvCheckReturn = finder.castView(view, R.id.order_detail_tv_check_return, "field 'tvCheckReturn'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_cancel_fail, "field 'tvCancelFail'");
    target.tvCancelFail = finder.castView(view, R.id.order_detail_tv_cancel_fail, "field 'tvCancelFail'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.order_detail_tv_comment, "field 'tvComment'");
    // From here on, the same rule holds for every pair: the field's declared type in the activity
    // must be a supertype of the view class inflated for that ID, or castView fails at runtime
    // rather than at compile time.
    view = finder.findRequiredView(source, R.id.order_detail_invoice_status_layout, "field 'invoiceStatusLayout'");
    target.invoiceStatusLayout = finder.castView(view, R.id.order_detail_invoice_status_layout, "field 'invoiceStatusLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_invoice_status, "field 'tvInvoiceStatus'");
    target.tvInvoiceStatus = finder.castView(view, R.id.order_detail_tv_invoice_status, "field 'tvInvoiceStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_check_invoice_layout, "field 'checkInvoiceLayout'");
    target.checkInvoiceLayout = finder.castView(view, R.id.order_detail_check_invoice_layout, "field 'checkInvoiceLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_evaluation_status, "field 'evaluationStatus'");
    target.evaluationStatus = finder.castView(view, R.id.order_detail_evaluation_status, "field 'evaluationStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_check_evaluation, "field 'checkEvaluation'");
    target.checkEvaluation = finder.castView(view, R.id.order_detail_check_evaluation, "field 'checkEvaluation'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_evaluation_tip, "field 'tvEvaluationTip'");
    target.tvEvaluationTip = finder.castView(view, R.id.order_detail_tv_evaluation_tip, "field 'tvEvaluationTip'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_modify, "field 'tvModify'");
    target.tvModify = finder.castView(view, R.id.order_detail_tv_modify, "field 'tvModify'");
    view = finder.findRequiredView(source, R.id.order_detail_ll_show_floor, "field 'llShowFloor'");
    target.llShowFloor = finder.castView(view, R.id.order_detail_ll_show_floor, "field 'llShowFloor'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_floor_info, "field 'tvFloorInfo'");
    target.tvFloorInfo = finder.castView(view, R.id.order_detail_tv_floor_info, "field 'tvFloorInfo'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_check, "field 'tvCheck'");
    target.tvCheck = finder.castView(view, R.id.order_detail_tv_check, "field 'tvCheck'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_supplier_name, "field 'tvSupplierName'");
    target.tvSupplierName = finder.castView(view, R.id.order_detail_tv_supplier_name, "field 'tvSupplierName'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_supplier_tel, "field 'tvSupplierTel'");
    target.tvSupplierTel = finder.castView(view, R.id.order_detail_tv_supplier_tel, "field 'tvSupplierTel'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.order_detail_tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.order_detail_ll_supplier_info, "field 'llSupplierInfo'");
    target.llSupplierInfo = finder.castView(view, R.id.order_detail_ll_supplier_info, "field 'llSupplierInfo'");
    view = finder.findRequiredView(source, R.id.order_detail_ll_send_time, "field 'llSendTime'");
    target.llSendTime = finder.castView(view, R.id.order_detail_ll_send_time, "field 'llSendTime'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.order_detail_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.order_detail_ll_time_parent, "field 'llTimeParent'");
    target.llTimeParent = finder.castView(view, R.id.order_detail_ll_time_parent, "field 'llTimeParent'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.order_detail_tv_count_down, "field 'tvCountDown'");
    // llSinglePay and llMixPay are bound independently of each other. Both IDs must exist in the
    // layout even if only one of them is shown at a time, because either lookup failing aborts the
    // rest of bind.
    view = finder.findRequiredView(source, R.id.order_detail_ll_single_pay, "field 'llSinglePay'");
    target.llSinglePay = finder.castView(view, R.id.order_detail_ll_single_pay, "field 'llSinglePay'");
    view = finder.findRequiredView(source, R.id.order_detail_ll_mix_pay, "field 'llMixPay'");
    target.llMixPay = finder.castView(view, R.id.order_detail_ll_mix_pay, "field 'llMixPay'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_wallet_amount, "field 'tvWalletAmount'");
    target.tvWalletAmount = finder.castView(view, R.id.order_detail_tv_wallet_amount, "field 'tvWalletAmount'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_third_amount, "field 'tvThirdAmount'");
    target.tvThirdAmount = finder.castView(view, R.id.order_detail_tv_third_amount, "field 'tvThirdAmount'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_wallet_title, "field 'tvWalletTitle'");
    target.tvWalletTitle = finder.castView(view, R.id.order_detail_tv_wallet_title, "field 'tvWalletTitle'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_third_pay_title, "field 'tvThirdPayTitle'");
    target.tvThirdPayTitle = finder.castView(view, R.id.order_detail_tv_third_pay_title, "field 'tvThirdPayTitle'");
    // vMixPay and vSinglePay skip castView and take the found View directly. This works only while
    // those fields are declared as plain View; if they become a subtype, a castView call like the
    // others is needed for the assignment to compile.
    view = finder.findRequiredView(source, R.id.order_detail_v_mix_pay, "field 'vMixPay'");
    target.vMixPay = view;
    view = finder.findRequiredView(source, R.id.order_detail_v_single_pay, "field 'vSinglePay'");
    target.vSinglePay = view;
    view = finder.findRequiredView(source, R.id.order_detail_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.order_detail_recycler_view, "field 'recyclerView'");
    // mScrollView and llDetailContent are looked up last. Because they come at the end, a missing
    // or mistyped view anywhere earlier leaves both of them unassigned.
    view = finder.findRequiredView(source, R.id.order_detail_m_scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.order_detail_m_scroll_view, "field 'mScrollView'");
    // Once this final lookup succeeds, all 63 fields listed in unbind are non-null on the target.
    view = finder.findRequiredView(source, R.id.order_detail_ll_detail_content, "field 'llDetailContent'");
    target.llDetailContent = finder.castView(view, R.id.order_detail_ll_detail_content, "field 'llDetailContent'");
  }

  /**
   * Nulls exactly the fields that bind assigns, in the same order, so the target keeps no view
   * references afterwards. Any field added to bind needs a matching line here. The views
   * themselves are not touched. Calling unbind without a prior bind just writes null into these
   * fields.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.recyclerviewLay = null;
    target.statusLay = null;
    target.orderStatusTv = null;
    target.orderCodeTv = null;
    target.createTimeTv = null;
    target.payTypeTv = null;
    target.layoutError = null;
    target.tvLoadAgain = null;
    target.linearBenefitList = null;
    target.actualAmountTv = null;
    target.receiverTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.buyerRemarkTv = null;
    target.bottomActualAmountTv = null;
    target.cancelTv = null;
    target.buyAgainTv = null;
    target.linearRemark = null;
    target.mRecyclerView = null;
    target.payTv = null;
    target.affirmDeliverTv = null;
    target.deliverNameTv = null;
    target.carNumberTv = null;
    target.deliverMoblileTv = null;
    target.linearFinalAmount = null;
    target.finalAmountTv = null;
    target.deliverLay = null;
    target.tvReturnStatus = null;
    target.linearReturnStatusLayout = null;
    target.tvReturn = null;
    target.tvCheckReturn = null;
    target.tvCancelFail = null;
    target.tvComment = null;
    target.invoiceStatusLayout = null;
    target.tvInvoiceStatus = null;
    target.checkInvoiceLayout = null;
    target.evaluationStatus = null;
    target.checkEvaluation = null;
    target.tvEvaluationTip = null;
    target.tvModify = null;
    target.llShowFloor = null;
    target.tvFloorInfo = null;
    target.tvCheck = null;
    target.tvSupplierName = null;
    target.tvSupplierTel = null;
    target.tvIntroduce = null;
    target.llSupplierInfo = null;
    target.llSendTime = null;
    target.tvTime = null;
    target.llTimeParent = null;
    target.tvCountDown = null;
    target.llSinglePay = null;
    target.llMixPay = null;
    target.tvWalletAmount = null;
    target.tvThirdAmount = null;
    target.tvWalletTitle = null;
    target.tvThirdPayTitle = null;
    // These two are cleared like the cast fields, even though bind stored them without a cast.
    target.vMixPay = null;
    target.vSinglePay = null;
    target.recyclerView = null;
    target.mScrollView = null;
    // This is the last field from bind. After this line none of the target's bound view fields
    // refer to a view.
    target.llDetailContent = null;
  }
}
