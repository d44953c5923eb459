/*
 * Wires the suggestion screen's toolbar, comment box, counter and submit view to the activity's
 * fields by resource id. It also routes taps on the submit view to the activity's onClick. unbind
 * clears the same four fields. Each lookup uses findRequiredView, which throws when the id is not
 * present in the source, so the layout must already be set when bind runs.
 */
package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class MySuggestionActivity$$ViewBinder<T extends MySuggestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.tv_text_count, "field 'tvTextCount'");
    target.tvTextCount = finder.castView(view, R.id.tv_text_count, "field 'tvTextCount'");
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this one view.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handed off, so a quick double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the view fields are nulled here; the click listener set in bind stays attached to the
   * submit view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etComment = null;
    target.tvTextCount = null;
    target.tvSubmit = null;
  }
}
