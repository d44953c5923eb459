/*
 * Binds the views and click handlers of ExEditExpressActivity onto that activity's fields. bind
 * looks up the toolbar, the bill-code label and the name and phone inputs by id, casts each one
 * and assigns it to the matching field. It also routes taps on the submit and back views to the
 * activity's onClick. unbind nulls the four view fields.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExEditExpressActivity$$ViewBinder<T extends ExEditExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is not found in the
    // source, so a layout missing any of these ids breaks binding.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvBillCode, "field 'tvBillCode'");
    target.tvBillCode = finder.castView(view, R.id.tvBillCode, "field 'tvBillCode'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, which
    // keeps a double tap on submit from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvBillCode = null;
    target.etPhone = null;
    target.etName = null;
  }
}
