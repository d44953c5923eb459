package com.ixvoro.android.dianjia.view.my.order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyReturnOrderDetailActivity$$ViewBinder<T extends MyReturnOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each number is the view id of the matching @Bind field and must stay equal to it.
    // findRequiredView throws if the view is missing, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, 2131231873, "field 'toolbar'");
    // castView casts to the field's declared type, so a layout view of another type fails here.
    target.toolbar = finder.castView(view, 2131231873, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131231868, "field 'rvStatus'");
    target.rvStatus = finder.castView(view, 2131231868, "field 'rvStatus'");
    view = finder.findRequiredView(source, 2131231896, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, 2131231896, "field 'tvStatus'");
    view = finder.findRequiredView(source, 2131231888, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, 2131231888, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, 2131231884, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, 2131231884, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, 2131231889, "field 'tvOriginal'");
    target.tvOriginal = finder.castView(view, 2131231889, "field 'tvOriginal'");
    view = finder.findRequiredView(source, 2131231891, "field 'tvReason'");
    target.tvReason = finder.castView(view, 2131231891, "field 'tvReason'");
    view = finder.findRequiredView(source, 2131231885, "field 'tvDetailMsg'");
    target.tvDetailMsg = finder.castView(view, 2131231885, "field 'tvDetailMsg'");
    view = finder.findRequiredView(source, 2131231867, "field 'rvPictures'");
    target.rvPictures = finder.castView(view, 2131231867, "field 'rvPictures'");
    view = finder.findRequiredView(source, 2131231892, "field 'tvReceiver'");
    target.tvReceiver = finder.castView(view, 2131231892, "field 'tvReceiver'");
    view = finder.findRequiredView(source, 2131231890, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, 2131231890, "field 'tvPhone'");
    view = finder.findRequiredView(source, 2131231874, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, 2131231874, "field 'tvAddress'");
    view = finder.findRequiredView(source, 2131231895, "field 'tvReturnItem'");
    target.tvReturnItem = finder.castView(view, 2131231895, "field 'tvReturnItem'");
    view = finder.findRequiredView(source, 2131231878, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, 2131231878, "field 'tvAmount'");
    view = finder.findRequiredView(source, 2131231870, "field 'linearStatusDetail'");
    target.linearStatusDetail = finder.castView(view, 2131231870, "field 'linearStatusDetail'");
    view = finder.findRequiredView(source, 2131231894, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131231894, "field 'tvCount'");
    view = finder.findRequiredView(source, 2131231864, "field 'linearReasonDetail'");
    target.linearReasonDetail = finder.castView(view, 2131231864, "field 'linearReasonDetail'");
    view = finder.findRequiredView(source, 2131231857, "field 'linearAmount'");
    target.linearAmount = finder.castView(view, 2131231857, "field 'linearAmount'");
    view = finder.findRequiredView(source, 2131231865, "field 'linearReasonPic'");
    target.linearReasonPic = finder.castView(view, 2131231865, "field 'linearReasonPic'");
    view = finder.findRequiredView(source, 2131231872, "field 'linearStatus'");
    target.linearStatus = finder.castView(view, 2131231872, "field 'linearStatus'");
    view = finder.findRequiredView(source, 2131231858, "field 'linearStatusClose'");
    target.linearStatusClose = finder.castView(view, 2131231858, "field 'linearStatusClose'");
    // This view is both a bound field and an onClick target.
    view = finder.findRequiredView(source, 2131231871, "field 'linearStatusFailed' and method 'onClick'");
    target.linearStatusFailed = finder.castView(view, 2131231871, "field 'linearStatusFailed'");
    // Debouncing drops a second click that arrives before the first has been handled, so a double
    // tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231861, "field 'linearBank'");
    target.linearBank = finder.castView(view, 2131231861, "field 'linearBank'");
    view = finder.findRequiredView(source, 2131231883, "field 'tvBankType'");
    target.tvBankType = finder.castView(view, 2131231883, "field 'tvBankType'");
    view = finder.findRequiredView(source, 2131231880, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, 2131231880, "field 'tvBankName'");
    view = finder.findRequiredView(source, 2131231881, "field 'tvBankNum'");
    target.tvBankNum = finder.castView(view, 2131231881, "field 'tvBankNum'");
    view = finder.findRequiredView(source, 2131231882, "field 'tvBankReceiver'");
    target.tvBankReceiver = finder.castView(view, 2131231882, "field 'tvBankReceiver'");
    view = finder.findRequiredView(source, 2131231859, "field 'linearAlipay'");
    target.linearAlipay = finder.castView(view, 2131231859, "field 'linearAlipay'");
    view = finder.findRequiredView(source, 2131231877, "field 'tvAlipayType'");
    target.tvAlipayType = finder.castView(view, 2131231877, "field 'tvAlipayType'");
    view = finder.findRequiredView(source, 2131231876, "field 'tvAlipayNum'");
    target.tvAlipayNum = finder.castView(view, 2131231876, "field 'tvAlipayNum'");
    view = finder.findRequiredView(source, 2131231875, "field 'tvAlipayName'");
    target.tvAlipayName = finder.castView(view, 2131231875, "field 'tvAlipayName'");
    view = finder.findRequiredView(source, 2131231860, "field 'linearBalance'");
    target.linearBalance = finder.castView(view, 2131231860, "field 'linearBalance'");
    view = finder.findRequiredView(source, 2131231893, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, 2131231893, "field 'tvRemark'");
    view = finder.findRequiredView(source, 2131231862, "field 'linearRemark'");
    target.linearRemark = finder.castView(view, 2131231862, "field 'linearRemark'");
    view = finder.findRequiredView(source, 2131231887, "field 'tvModifyReason' and method 'onClick'");
    target.tvModifyReason = finder.castView(view, 2131231887, "field 'tvModifyReason'");
    // The same debouncing stops a double tap from opening the modify screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231866, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131231866, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131231869, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131231869, "field 'mScrollView'");
  }

  /**
   * Clears every bound field and must list the same fields as bind. After this, any code touching
   * these fields gets null. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvStatus = null;
    target.tvStatus = null;
    target.tvOrderNumber = null;
    target.tvCreateTime = null;
    target.tvOriginal = null;
    target.tvReason = null;
    target.tvDetailMsg = null;
    target.rvPictures = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvReturnItem = null;
    target.tvAmount = null;
    target.linearStatusDetail = null;
    target.tvCount = null;
    target.linearReasonDetail = null;
    target.linearAmount = null;
    target.linearReasonPic = null;
    target.linearStatus = null;
    target.linearStatusClose = null;
    target.linearStatusFailed = null;
    target.linearBank = null;
    target.tvBankType = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.tvBankReceiver = null;
    target.linearAlipay = null;
    target.tvAlipayType = null;
    target.tvAlipayNum = null;
    target.tvAlipayName = null;
    target.linearBalance = null;
    target.tvRemark = null;
    target.linearRemark = null;
    target.tvModifyReason = null;
    target.recyclerView = null;
    target.mScrollView = null;
  }
}
