/*
 * Binds the views of the shop-editing screen to the activity's fields and sends taps on the submit
 * button and the area row to the activity's single onClick handler; unbind clears the field
 * references again.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ModifyShopInfoActivity$$ViewBinder<T extends ModifyShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, and castView converts the view to the field's declared type, so a layout missing any
    // of these ids stops the whole binding.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'mEtShopName'");
    target.mEtShopName = finder.castView(view, R.id.et_shop_name, "field 'mEtShopName'");
    view = finder.findRequiredView(source, R.id.et_shop_owner, "field 'mEtShopOwner'");
    target.mEtShopOwner = finder.castView(view, R.id.et_shop_owner, "field 'mEtShopOwner'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhoneNum'");
    target.mEtPhoneNum = finder.castView(view, R.id.et_phone, "field 'mEtPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_address, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_ok, "field 'mTvSubmit'");
    // Both clickable views share the target's onClick, which tells them apart by view id; the
    // debouncing listener filters out rapid repeated taps so one press does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mEtShopName = null;
    target.mEtShopOwner = null;
    target.mEtPhoneNum = null;
    target.mTvArea = null;
    target.mEtAddress = null;
    target.mTvSubmit = null;
  }
}
