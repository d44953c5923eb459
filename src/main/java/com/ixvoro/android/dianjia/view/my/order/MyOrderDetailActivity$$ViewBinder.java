package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Writes straight into the activity's fields. Each bound field must stay non-private and this
 * class must stay in the activity's package, or these assignments stop compiling.
 */
public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds every view this screen needs in source and stores it in the activity's fields. Every
   * lookup is required, so the first id missing from the layout throws and stops binding. Fields
   * bound before that point stay set and later ones stay unassigned. The quoted description only
   * appears in that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The ids are literal ints rather than resource references, so they must match the ids of the
    // resources the activity is built with. If regenerated resources shift any id, lookups here
    // fail or reach the wrong view.
    View view;
    // findRequiredView and castView must get the same id and description. Otherwise an error
    // message names one field while the cast concerns another.
    view = finder.findRequiredView(source, 2131231689, "field 'mToolbar'");
    // castView casts to the declared type of the field. A view of another class in the layout
    // makes binding fail here rather than at the first use of the field.
    target.mToolbar = finder.castView(view, 2131231689, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131231683, "field 'recyclerviewLay'");
    target.recyclerviewLay = finder.castView(view, 2131231683, "field 'recyclerviewLay'");
    view = finder.findRequiredView(source, 2131231676, "field 'statusLay'");
    target.statusLay = finder.castView(view, 2131231676, "field 'statusLay'");
    view = finder.findRequiredView(source, 2131231677, "field 'orderStatusTv'");
    target.orderStatusTv = finder.castView(view, 2131231677, "field 'orderStatusTv'");
    view = finder.findRequiredView(source, 2131231675, "field 'orderCodeTv'");
    target.orderCodeTv = finder.castView(view, 2131231675, "field 'orderCodeTv'");
    view = finder.findRequiredView(source, 2131231658, "field 'createTimeTv'");
    target.createTimeTv = finder.castView(view, 2131231658, "field 'createTimeTv'");
    view = finder.findRequiredView(source, 2131231679, "field 'payTypeTv'");
    target.payTypeTv = finder.castView(view, 2131231679, "field 'payTypeTv'");
    view = finder.findRequiredView(source, 2131231687, "field 'layoutError'");
    target.layoutError = finder.castView(view, 2131231687, "field 'layoutError'");
    view = finder.findRequiredView(source, 2131231709, "field 'tvLoadAgain'");
    target.tvLoadAgain = finder.castView(view, 2131231709, "field 'tvLoadAgain'");
    view = finder.findRequiredView(source, 2131231666, "field 'linearBenefitList'");
    target.linearBenefitList = finder.castView(view, 2131231666, "field 'linearBenefitList'");
    view = finder.findRequiredView(source, 2131231701, "field 'actualAmountTv'");
    target.actualAmountTv = finder.castView(view, 2131231701, "field 'actualAmountTv'");
    view = finder.findRequiredView(source, 2131231699, "field 'receiverTv'");
    target.receiverTv = finder.castView(view, 2131231699, "field 'receiverTv'");
    view = finder.findRequiredView(source, 2131231698, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, 2131231698, "field 'phoneTv'");
    view = finder.findRequiredView(source, 2131231690, "field 'addressTv'");
    target.addressTv = finder.castView(view, 2131231690, "field 'addressTv'");
    view = finder.findRequiredView(source, 2131231655, "field 'buyerRemarkTv'");
    target.buyerRemarkTv = finder.castView(view, 2131231655, "field 'buyerRemarkTv'");
    view = finder.findRequiredView(source, 2131231702, "field 'bottomActualAmountTv'");
    target.bottomActualAmountTv = finder.castView(view, 2131231702, "field 'bottomActualAmountTv'");
    view = finder.findRequiredView(source, 2131231693, "field 'cancelTv'");
    target.cancelTv = finder.castView(view, 2131231693, "field 'cancelTv'");
    view = finder.findRequiredView(source, 2131231692, "field 'buyAgainTv'");
    target.buyAgainTv = finder.castView(view, 2131231692, "field 'buyAgainTv'");
    view = finder.findRequiredView(source, 2131231667, "field 'linearRemark'");
    target.linearRemark = finder.castView(view, 2131231667, "field 'linearRemark'");
    // mRecyclerView and recyclerView are bound from two different ids, so they are two separate
    // lists. Changing how one is filled does not affect the other.
    view = finder.findRequiredView(source, 2131231682, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131231682, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131231697, "field 'payTv'");
    target.payTv = finder.castView(view, 2131231697, "field 'payTv'");
    view = finder.findRequiredView(source, 2131231691, "field 'affirmDeliverTv'");
    target.affirmDeliverTv = finder.castView(view, 2131231691, "field 'affirmDeliverTv'");
    view = finder.findRequiredView(source, 2131231662, "field 'deliverNameTv'");
    target.deliverNameTv = finder.castView(view, 2131231662, "field 'deliverNameTv'");
    view = finder.findRequiredView(source, 2131231659, "field 'carNumberTv'");
    target.carNumberTv = finder.castView(view, 2131231659, "field 'carNumberTv'");
    view = finder.findRequiredView(source, 2131231661, "field 'deliverMoblileTv'");
    target.deliverMoblileTv = finder.castView(view, 2131231661, "field 'deliverMoblileTv'");
    view = finder.findRequiredView(source, 2131231664, "field 'linearFinalAmount'");
    target.linearFinalAmount = finder.castView(view, 2131231664, "field 'linearFinalAmount'");
    view = finder.findRequiredView(source, 2131231706, "field 'finalAmountTv'");
    target.finalAmountTv = finder.castView(view, 2131231706, "field 'finalAmountTv'");
    view = finder.findRequiredView(source, 2131231660, "field 'deliverLay'");
    target.deliverLay = finder.castView(view, 2131231660, "field 'deliverLay'");
    view = finder.findRequiredView(source, 2131231686, "field 'tvReturnStatus'");
    target.tvReturnStatus = finder.castView(view, 2131231686, "field 'tvReturnStatus'");
    view = finder.findRequiredView(source, 2131231684, "field 'linearReturnStatusLayout'");
    target.linearReturnStatusLayout = finder.castView(view, 2131231684, "field 'linearReturnStatusLayout'");
    view = finder.findRequiredView(source, 2131231700, "field 'tvReturn'");
    target.tvReturn = finder.castView(view, 2131231700, "field 'tvReturn'");
    view = finder.findRequiredView(source, 2131231695, "field 'tvCheckReturn'");
    target.tvCheckReturn = finder.castView(view, 2131231695, "field 'tvCheckReturn'");
    view = finder.findRequiredView(source, 2131231694, "field 'tvCancelFail'");
    target.tvCancelFail = finder.castView(view, 2131231694, "field 'tvCancelFail'");
    view = finder.findRequiredView(source, 2131231696, "field 'tvComment'");
    target.tvComment = finder.castView(view, 2131231696, "field 'tvComment'");
    view = finder.findRequiredView(source, 2131231665, "field 'invoiceStatusLayout'");
    target.invoiceStatusLayout = finder.castView(view, 2131231665, "field 'invoiceStatusLayout'");
    view = finder.findRequiredView(source, 2131231708, "field 'tvInvoiceStatus'");
    target.tvInvoiceStatus = finder.castView(view, 2131231708, "field 'tvInvoiceStatus'");
    view = finder.findRequiredView(source, 2131231657, "field 'checkInvoiceLayout'");
    target.checkInvoiceLayout = finder.castView(view, 2131231657, "field 'checkInvoiceLayout'");
    view = finder.findRequiredView(source, 2131231663, "field 'evaluationStatus'");
    target.evaluationStatus = finder.castView(view, 2131231663, "field 'evaluationStatus'");
    view = finder.findRequiredView(source, 2131231656, "field 'checkEvaluation'");
    target.checkEvaluation = finder.castView(view, 2131231656, "field 'checkEvaluation'");
    view = finder.findRequiredView(source, 2131231705, "field 'tvEvaluationTip'");
    target.tvEvaluationTip = finder.castView(view, 2131231705, "field 'tvEvaluationTip'");
    view = finder.findRequiredView(source, 2131231685, "field 'tvModify'");
    target.tvModify = finder.castView(view, 2131231685, "field 'tvModify'");
    view = finder.findRequiredView(source, 2131231678, "field 'llShowFloor'");
    target.llShowFloor = finder.castView(view, 2131231678, "field 'llShowFloor'");
    view = finder.findRequiredView(source, 2131230720, "field 'tvFloorInfo'");
    target.tvFloorInfo = finder.castView(view, 2131230720, "field 'tvFloorInfo'");
    view = finder.findRequiredView(source, 2131231703, "field 'tvCheck'");
    target.tvCheck = finder.castView(view, 2131231703, "field 'tvCheck'");
    view = finder.findRequiredView(source, 2131231710, "field 'tvSupplierName'");
    target.tvSupplierName = finder.castView(view, 2131231710, "field 'tvSupplierName'");
    view = finder.findRequiredView(source, 2131231711, "field 'tvSupplierTel'");
    target.tvSupplierTel = finder.castView(view, 2131231711, "field 'tvSupplierTel'");
    view = finder.findRequiredView(source, 2131231707, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, 2131231707, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, 2131231673, "field 'llSupplierInfo'");
    target.llSupplierInfo = finder.castView(view, 2131231673, "field 'llSupplierInfo'");
    view = finder.findRequiredView(source, 2131231671, "field 'llSendTime'");
    target.llSendTime = finder.castView(view, 2131231671, "field 'llSendTime'");
    view = finder.findRequiredView(source, 2131231714, "field 'tvTime'");
    target.tvTime = finder.castView(view, 2131231714, "field 'tvTime'");
    view = finder.findRequiredView(source, 2131231674, "field 'llTimeParent'");
    target.llTimeParent = finder.castView(view, 2131231674, "field 'llTimeParent'");
    view = finder.findRequiredView(source, 2131231704, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, 2131231704, "field 'tvCountDown'");
    view = finder.findRequiredView(source, 2131231672, "field 'llSinglePay'");
    target.llSinglePay = finder.castView(view, 2131231672, "field 'llSinglePay'");
    view = finder.findRequiredView(source, 2131231670, "field 'llMixPay'");
    target.llMixPay = finder.castView(view, 2131231670, "field 'llMixPay'");
    view = finder.findRequiredView(source, 2131231715, "field 'tvWalletAmount'");
    target.tvWalletAmount = finder.castView(view, 2131231715, "field 'tvWalletAmount'");
    view = finder.findRequiredView(source, 2131231712, "field 'tvThirdAmount'");
    target.tvThirdAmount = finder.castView(view, 2131231712, "field 'tvThirdAmount'");
    view = finder.findRequiredView(source, 2131231716, "field 'tvWalletTitle'");
    target.tvWalletTitle = finder.castView(view, 2131231716, "field 'tvWalletTitle'");
    view = finder.findRequiredView(source, 2131231713, "field 'tvThirdPayTitle'");
    target.tvThirdPayTitle = finder.castView(view, 2131231713, "field 'tvThirdPayTitle'");
    // vMixPay and vSinglePay are declared as plain View, so no cast is applied. Any view class
    // under these ids is accepted.
    view = finder.findRequiredView(source, 2131231717, "field 'vMixPay'");
    target.vMixPay = view;
    view = finder.findRequiredView(source, 2131231718, "field 'vSinglePay'");
    target.vSinglePay = view;
    view = finder.findRequiredView(source, 2131231681, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131231681, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131231688, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131231688, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131231669, "field 'llDetailContent'");
    target.llDetailContent = finder.castView(view, 2131231669, "field 'llDetailContent'");
  }

  /**
   * Clears exactly the fields set in bind. A field added to bind must also be cleared here, or the
   * activity keeps holding views from the old hierarchy after unbinding. Once this runs, every one
   * of these fields is null, so work finishing later must not touch them.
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
    target.vMixPay = null;
    target.vSinglePay = null;
    target.recyclerView = null;
    target.mScrollView = null;
    target.llDetailContent = null;
  }
}
