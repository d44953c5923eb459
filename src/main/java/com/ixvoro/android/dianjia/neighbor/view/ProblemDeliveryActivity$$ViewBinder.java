package com.ixvoro.android.dianjia.neighbor.view;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds ProblemDeliveryActivity's view fields from the source and routes the three reason rows and
 * the submit button to onViewClicked.
 */
public class ProblemDeliveryActivity$$ViewBinder<T extends ProblemDeliveryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so every view bound here must exist in the
    // layout. The text only names the field in that error.
    view = finder.findRequiredView(source, 2131233027, "field 'neighborRecordTopCardView'");
    target.neighborRecordTopCardView = finder.castView(view, 2131233027, "field 'neighborRecordTopCardView'");
    view = finder.findRequiredView(source, 2131233077, "field 'noPhoneCheckbox'");
    target.noPhoneCheckbox = finder.castView(view, 2131233077, "field 'noPhoneCheckbox'");
    view = finder.findRequiredView(source, 2131233078, "field 'noPhoneLl' and method 'onViewClicked'");
    target.noPhoneLl = finder.castView(view, 2131233078, "field 'noPhoneLl'");
    // Debounced listener: a repeat click delivered before the next main-loop pass is dropped. This
    // keeps a double tap on submit from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232577, "field 'damegeCheckbox'");
    target.damegeCheckbox = finder.castView(view, 2131232577, "field 'damegeCheckbox'");
    view = finder.findRequiredView(source, 2131232576, "field 'damageLl' and method 'onViewClicked'");
    target.damageLl = finder.castView(view, 2131232576, "field 'damageLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131233098, "field 'otherCheckbox'");
    target.otherCheckbox = finder.castView(view, 2131233098, "field 'otherCheckbox'");
    view = finder.findRequiredView(source, 2131233099, "field 'otherLayout' and method 'onViewClicked'");
    target.otherLayout = finder.castView(view, 2131233099, "field 'otherLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131233256, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, 2131233256, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131233286, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131233286, "field 'toolbar'");
  }

  /**
   * Clears every bound field. Any later access from a pending callback would find null.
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
