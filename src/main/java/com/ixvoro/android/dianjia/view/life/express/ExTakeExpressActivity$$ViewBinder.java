package com.ixvoro.android.dianjia.view.life.express;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binder for ExTakeExpressActivity. It fills six view fields and wires the search label, along
 * with the two mode switches, to onClick.
 */
public class ExTakeExpressActivity$$ViewBinder<T extends ExTakeExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131231120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131231117, "field 'mIvCodeSelector'");
    target.mIvCodeSelector = finder.castView(view, 2131231117, "field 'mIvCodeSelector'");
    view = finder.findRequiredView(source, 2131231115, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, 2131231115, "field 'mEtCode'");
    view = finder.findRequiredView(source, 2131231118, "field 'mIvPhoneSelector'");
    target.mIvPhoneSelector = finder.castView(view, 2131231118, "field 'mIvPhoneSelector'");
    view = finder.findRequiredView(source, 2131231116, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, 2131231116, "field 'mEtPhone'");
    // One lookup serves both the mTvSearch field and its click listener.
    view = finder.findRequiredView(source, 2131231121, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = finder.castView(view, 2131231121, "field 'mTvSearch'");
    // After one click, further clicks on any debounced view are ignored until the main thread runs
    // a posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231114, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231119, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners set in bind stay on the views. Only the fields are nulled.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mIvCodeSelector = null;
    target.mEtCode = null;
    target.mIvPhoneSelector = null;
    target.mEtPhone = null;
    target.mTvSearch = null;
  }
}
