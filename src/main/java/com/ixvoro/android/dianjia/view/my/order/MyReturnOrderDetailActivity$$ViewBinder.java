/*
 * Connects MyReturnOrderDetailActivity's view fields to the views of its content layout, and later
 * disconnects them. bind looks up each id in source through the ButterKnife finder, casts the
 * found view to the field's type and stores it on target. For the two clickable views it also
 * installs a debouncing click listener that forwards to target.onClick. unbind sets every one of
 * those fields to null. bind must run after the layout is in place, because every lookup here is
 * required, and unbind follows once the views are no longer needed.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound T lets this binder serve the activity or any subclass of it, writing the
 * package-visible fields directly.
 */
public class MyReturnOrderDetailActivity$$ViewBinder<T extends MyReturnOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched for ids. The single view local is reused for every
   * lookup, so each cast must come right after its own findRequiredView, before the next lookup
   * replaces the value.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent. A layout
    // missing any of these ids therefore stops binding at that point rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found view to the declared field type, here Toolbar. It reports the
    // same description if the view has another type.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rvStatus, "field 'rvStatus'");
    target.rvStatus = finder.castView(view, R.id.rvStatus, "field 'rvStatus'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tvOrderNumber, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tvOriginal, "field 'tvOriginal'");
    target.tvOriginal = finder.castView(view, R.id.tvOriginal, "field 'tvOriginal'");
    view = finder.findRequiredView(source, R.id.tvReason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tvReason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.tvDetailMsg, "field 'tvDetailMsg'");
    target.tvDetailMsg = finder.castView(view, R.id.tvDetailMsg, "field 'tvDetailMsg'");
    view = finder.findRequiredView(source, R.id.rvPictures, "field 'rvPictures'");
    target.rvPictures = finder.castView(view, R.id.rvPictures, "field 'rvPictures'");
    view = finder.findRequiredView(source, R.id.tvReceiver, "field 'tvReceiver'");
    target.tvReceiver = finder.castView(view, R.id.tvReceiver, "field 'tvReceiver'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvReturnItem, "field 'tvReturnItem'");
    target.tvReturnItem = finder.castView(view, R.id.tvReturnItem, "field 'tvReturnItem'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
    // The linear fields bind whole container sections, which initData shows or hides as units.
    view = finder.findRequiredView(source, R.id.linearStatusDetail, "field 'linearStatusDetail'");
    target.linearStatusDetail = finder.castView(view, R.id.linearStatusDetail, "field 'linearStatusDetail'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.linearReasonDetail, "field 'linearReasonDetail'");
    target.linearReasonDetail = finder.castView(view, R.id.linearReasonDetail, "field 'linearReasonDetail'");
    view = finder.findRequiredView(source, R.id.linearAmount, "field 'linearAmount'");
    target.linearAmount = finder.castView(view, R.id.linearAmount, "field 'linearAmount'");
    view = finder.findRequiredView(source, R.id.linearReasonPic, "field 'linearReasonPic'");
    target.linearReasonPic = finder.castView(view, R.id.linearReasonPic, "field 'linearReasonPic'");
    view = finder.findRequiredView(source, R.id.linearStatus, "field 'linearStatus'");
    target.linearStatus = finder.castView(view, R.id.linearStatus, "field 'linearStatus'");
    view = finder.findRequiredView(source, R.id.linearStatusClose, "field 'linearStatusClose'");
    target.linearStatusClose = finder.castView(view, R.id.linearStatusClose, "field 'linearStatusClose'");
    // The description names the onClick method as well, because this view both fills a field and
    // receives a click listener.
    view = finder.findRequiredView(source, R.id.linearStatusFailed, "field 'linearStatusFailed' and method 'onClick'");
    target.linearStatusFailed = finder.castView(view, R.id.linearStatusFailed, "field 'linearStatusFailed'");
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // finished dispatching. It passes the rest to the activity's shared onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bank, Alipay and balance sections below are alternative refund-method panels, and
    // initData shows one of them according to the payment type.
    view = finder.findRequiredView(source, R.id.linearBank, "field 'linearBank'");
    target.linearBank = finder.castView(view, R.id.linearBank, "field 'linearBank'");
    view = finder.findRequiredView(source, R.id.tvBankType, "field 'tvBankType'");
    target.tvBankType = finder.castView(view, R.id.tvBankType, "field 'tvBankType'");
    view = finder.findRequiredView(source, R.id.tvBankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tvBankName, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tvBankNum, "field 'tvBankNum'");
    target.tvBankNum = finder.castView(view, R.id.tvBankNum, "field 'tvBankNum'");
    view = finder.findRequiredView(source, R.id.tvBankReceiver, "field 'tvBankReceiver'");
    target.tvBankReceiver = finder.castView(view, R.id.tvBankReceiver, "field 'tvBankReceiver'");
    view = finder.findRequiredView(source, R.id.linearAlipay, "field 'linearAlipay'");
    target.linearAlipay = finder.castView(view, R.id.linearAlipay, "field 'linearAlipay'");
    view = finder.findRequiredView(source, R.id.tvAlipayType, "field 'tvAlipayType'");
    target.tvAlipayType = finder.castView(view, R.id.tvAlipayType, "field 'tvAlipayType'");
    view = finder.findRequiredView(source, R.id.tvAlipayNum, "field 'tvAlipayNum'");
    target.tvAlipayNum = finder.castView(view, R.id.tvAlipayNum, "field 'tvAlipayNum'");
    view = finder.findRequiredView(source, R.id.tvAlipayName, "field 'tvAlipayName'");
    target.tvAlipayName = finder.castView(view, R.id.tvAlipayName, "field 'tvAlipayName'");
    view = finder.findRequiredView(source, R.id.linearBalance, "field 'linearBalance'");
    target.linearBalance = finder.castView(view, R.id.linearBalance, "field 'linearBalance'");
    view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.linearRemark, "field 'linearRemark'");
    target.linearRemark = finder.castView(view, R.id.linearRemark, "field 'linearRemark'");
    // tvModifyReason is wired the same way as linearStatusFailed: it fills a field and its clicks
    // reach the same onClick.
    view = finder.findRequiredView(source, R.id.tvModifyReason, "field 'tvModifyReason' and method 'onClick'");
    target.tvModifyReason = finder.castView(view, R.id.tvModifyReason, "field 'tvModifyReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // recyclerView holds the returned item rows and mScrollView wraps the page. Both are required
    // like the rest.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
  }

  /**
   * Releases the activity's references to its views by clearing each field bound above, in the
   * same order. The click listeners set on the views are left in place.
   */
  @Override public void unbind(T target) {
    // Once this has run, any activity code that reads these fields sees null, so it must not touch
    // the views after unbinding.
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
