package com.ixvoro.android.dianjia.view.life.express;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExApplyActivity$$ViewBinder<T extends ExApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws if the view's type
    // differs from the field, so layout mistakes surface at bind time.
    view = finder.findRequiredView(source, 2131230993, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131230993, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131230992, "field 'mEtShopName'");
    target.mEtShopName = finder.castView(view, 2131230992, "field 'mEtShopName'");
    view = finder.findRequiredView(source, 2131230984, "field 'mEtPhoneNum'");
    target.mEtPhoneNum = finder.castView(view, 2131230984, "field 'mEtPhoneNum'");
    view = finder.findRequiredView(source, 2131230994, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, 2131230994, "field 'mTvArea'");
    view = finder.findRequiredView(source, 2131230981, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, 2131230981, "field 'mEtAddress'");
    view = finder.findRequiredView(source, 2131230996, "field 'mTvRoom'");
    target.mTvRoom = finder.castView(view, 2131230996, "field 'mTvRoom'");
    view = finder.findRequiredView(source, 2131230978, "field 'mEtAliAccount'");
    target.mEtAliAccount = finder.castView(view, 2131230978, "field 'mEtAliAccount'");
    view = finder.findRequiredView(source, 2131230979, "field 'mEtAliName'");
    target.mEtAliName = finder.castView(view, 2131230979, "field 'mEtAliName'");
    view = finder.findRequiredView(source, 2131230980, "field 'mCbProtocol' and method 'onClick'");
    target.mCbProtocol = finder.castView(view, 2131230980, "field 'mCbProtocol'");
    // Every click target routes into the single onClick switch. DebouncingOnClickListener ignores
    // a second click that arrives before the first is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131230997, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, 2131230997, "field 'mTvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last three ids get a click handler but no field.
    view = finder.findRequiredView(source, 2131230990, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131230991, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131230995, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared here. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mEtShopName = null;
    target.mEtPhoneNum = null;
    target.mTvArea = null;
    target.mEtAddress = null;
    target.mTvRoom = null;
    target.mEtAliAccount = null;
    target.mEtAliName = null;
    target.mCbProtocol = null;
    target.mTvSubmit = null;
  }
}
