/*
 * Wires YlxApplyActivity's form views to its fields and sends taps to its single onClick method.
 * bind looks up each id in the given source, casts the view to the field's declared type and
 * stores it on the target. Six views get a debouncing click listener that passes the tapped view
 * to target.onClick, which then switches on the view id: the protocol checkbox, both submit
 * buttons, the protocol link, and the area and room rows. unbind clears every field that bind
 * assigned, so the activity no longer holds its views.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

/**
 * T is bounded to YlxApplyActivity so the binder can write that activity's package-private view
 * fields directly.
 */
public class YlxApplyActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.ylx.YlxApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field in that failure. A missing view therefore shows up at bind time rather than as a later
    // null.
    view = finder.findRequiredView(source, R.id.ylx_apply_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ylx_apply_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'mEtShopName'");
    target.mEtShopName = finder.castView(view, R.id.et_shop_name, "field 'mEtShopName'");
    view = finder.findRequiredView(source, R.id.et_shop_owner, "field 'mEtShopOwner'");
    target.mEtShopOwner = finder.castView(view, R.id.et_shop_owner, "field 'mEtShopOwner'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'mEtPhoneNum'");
    target.mEtPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'mEtPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.tv_room, "field 'mTvRoom'");
    target.mTvRoom = finder.castView(view, R.id.tv_room, "field 'mTvRoom'");
    view = finder.findRequiredView(source, R.id.cb_protocol, "field 'mCbProtocol' and method 'onClick'");
    target.mCbProtocol = finder.castView(view, R.id.cb_protocol, "field 'mCbProtocol'");
    // DebouncingOnClickListener ignores a further click until the current one has been handled, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address_error_tip, "field 'mLlAddressErrorTip'");
    target.mLlAddressErrorTip = finder.castView(view, R.id.ll_address_error_tip, "field 'mLlAddressErrorTip'");
    view = finder.findRequiredView(source, R.id.ll_protocol_layout, "field 'mLlProtocolLayout'");
    target.mLlProtocolLayout = finder.castView(view, R.id.ll_protocol_layout, "field 'mLlProtocolLayout'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    // Both submit buttons forward to the same handler, and onClick treats tv_submit and
    // tv_submit_again as one case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit_again, "field 'mTvSubmitAgain' and method 'onClick'");
    target.mTvSubmitAgain = finder.castView(view, R.id.tv_submit_again, "field 'mTvSubmitAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ylx_apply_service_tip, "field 'mYlxApplyServiceTip'");
    target.mYlxApplyServiceTip = finder.castView(view, R.id.ylx_apply_service_tip, "field 'mYlxApplyServiceTip'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider is stored as a plain View, so no cast is needed.
    target.mVDivider = view;
    // The protocol link and the area and room rows only get click listeners and are not stored in
    // fields, which is why unbind does not clear them.
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_room, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fourteen fields set in bind; the click listeners stay attached to the
    // views themselves.
    target.toolbar = null;
    target.mEtShopName = null;
    target.mEtShopOwner = null;
    target.mEtPhoneNum = null;
    target.mTvArea = null;
    target.mEtAddress = null;
    target.mTvRoom = null;
    target.mCbProtocol = null;
    target.mLlAddressErrorTip = null;
    target.mLlProtocolLayout = null;
    target.mTvSubmit = null;
    target.mTvSubmitAgain = null;
    target.mYlxApplyServiceTip = null;
    target.mVDivider = null;
  }
}
