/*
 * Connects a StreetPicker to its inflated layout. bind finds the wheel view, stores it in the
 * target's field, and gives the confirm, cancel, up and down buttons click listeners that call the
 * matching target methods. unbind clears the stored wheel.
 */
package com.ixvoro.android.dianjia.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvator.addresspicker.R;
import com.selvator.addresspicker.wheelview.WheelView;

public class StreetPicker$$ViewBinder<T extends StreetPicker> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id's description string names the field or method. ButterKnife uses it only in the
    // error it raises when a required view is missing.
    view = finder.findRequiredView(source, R.id.wheelviewStreet, "field 'mWheelviewStreet'");
    target.mWheelviewStreet = finder.castView(view, R.id.wheelviewStreet, "field 'mWheelviewStreet'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "method 'onConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onConfirm();
        }
      });
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'onCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onCancel();
        }
      });
    view = finder.findRequiredView(source, R.id.btnStreetUp, "method 'streetUp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.streetUp();
        }
      });
    view = finder.findRequiredView(source, R.id.btnStreetDown, "method 'streetDown'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.streetDown();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the wheel needs clearing, because the button listeners are not kept in fields.
    target.mWheelviewStreet = null;
  }
}
