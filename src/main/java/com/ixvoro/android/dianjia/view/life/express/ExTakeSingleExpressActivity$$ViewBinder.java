/*
 * Connects ExTakeSingleExpressActivity to its layout. bind looks up six views by id in the given
 * source, casts each one to the type of the matching field and stores it on the target. It also
 * gives the two mode selectors and the take button click handlers that forward to the target's
 * onClick. unbind sets the same six fields back to null, so bind must run before any of these
 * fields is read.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExTakeSingleExpressActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.express.ExTakeSingleExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying the description string when the id is
    // absent from the source, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_code_selector, "field 'mIvCodeSelector' and method 'onClick'");
    target.mIvCodeSelector = finder.castView(view, R.id.iv_code_selector, "field 'mIvCodeSelector'");
    // The debouncing listener filters rapid repeat taps before calling the activity's single
    // onClick, which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.iv_phone_selector, "field 'mIvPhoneSelector' and method 'onClick'");
    target.mIvPhoneSelector = finder.castView(view, R.id.iv_phone_selector, "field 'mIvPhoneSelector'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_take, "field 'mTvTake' and method 'onClick'");
    target.mTvTake = finder.castView(view, R.id.tv_take, "field 'mTvTake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are dropped; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mIvCodeSelector = null;
    target.mEtCode = null;
    target.mIvPhoneSelector = null;
    target.mEtPhone = null;
    target.mTvTake = null;
  }
}
