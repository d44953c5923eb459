/*
 * Wires the problem-delivery screen's views into a ProblemDeliveryActivity and clears them again.
 * bind looks up each view by resource id through the Finder and casts it into the matching field.
 * For the three option rows and the submit button it also attaches a debouncing click listener
 * that forwards to the activity's onViewClicked. unbind nulls the same nine fields, and bind must
 * run before the activity touches any of them, which ButterKnife.bind in onCreate arranges.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProblemDeliveryActivity$$ViewBinder<T extends ProblemDeliveryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, so a layout lacking any
    // of these ids fails here instead of leaving a null field; the quoted text is only used to
    // name the field in that error.
    view = finder.findRequiredView(source, R.id.neighbor_record_top_cardView, "field 'neighborRecordTopCardView'");
    target.neighborRecordTopCardView = finder.castView(view, R.id.neighbor_record_top_cardView, "field 'neighborRecordTopCardView'");
    view = finder.findRequiredView(source, R.id.no_phone_checkbox, "field 'noPhoneCheckbox'");
    target.noPhoneCheckbox = finder.castView(view, R.id.no_phone_checkbox, "field 'noPhoneCheckbox'");
    // The description names both the field and the click method because this one view serves both,
    // so a missing-view error mentions both uses.
    view = finder.findRequiredView(source, R.id.no_phone_ll, "field 'noPhoneLl' and method 'onViewClicked'");
    target.noPhoneLl = finder.castView(view, R.id.no_phone_ll, "field 'noPhoneLl'");
    // DebouncingOnClickListener ignores a second click that arrives before its posted re-enable
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.damege_checkbox, "field 'damegeCheckbox'");
    target.damegeCheckbox = finder.castView(view, R.id.damege_checkbox, "field 'damegeCheckbox'");
    view = finder.findRequiredView(source, R.id.damage_ll, "field 'damageLl' and method 'onViewClicked'");
    target.damageLl = finder.castView(view, R.id.damage_ll, "field 'damageLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.other_checkbox, "field 'otherCheckbox'");
    target.otherCheckbox = finder.castView(view, R.id.other_checkbox, "field 'otherCheckbox'");
    view = finder.findRequiredView(source, R.id.other_layout, "field 'otherLayout' and method 'onViewClicked'");
    target.otherLayout = finder.castView(view, R.id.other_layout, "field 'otherLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.neighborRecordTopCardView = null;
    target.noPhoneCheckbox = null;
    target.noPhoneLl = null;
    target.damegeCheckbox = null;
    target.damageLl = null;
    target.otherCheckbox = null;
    target.otherLayout = null;
    target.submitBtn = null;
    target.toolbar = null;
  }
}
