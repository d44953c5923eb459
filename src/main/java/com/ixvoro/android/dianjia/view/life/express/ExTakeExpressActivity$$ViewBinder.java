/*
 * Binds the take-express layout for ButterKnife, filling six fields and forwarding clicks from
 * three views. The fields are the toolbar, two mode icons, two input fields and the search text.
 * tv_search is both a field and a click source. The other two click views have no field and only
 * forward to target.onClick, which tells the three apart by id. unbind nulls the six fields and
 * leaves the listeners in place.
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

public class ExTakeExpressActivity$$ViewBinder<T extends ExTakeExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ex_take_express_activity_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ex_take_express_activity_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_code_selector, "field 'mIvCodeSelector'");
    target.mIvCodeSelector = finder.castView(view, R.id.iv_code_selector, "field 'mIvCodeSelector'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.iv_phone_selector, "field 'mIvPhoneSelector'");
    target.mIvPhoneSelector = finder.castView(view, R.id.iv_phone_selector, "field 'mIvPhoneSelector'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    // One lookup serves both uses: the view is cast into mTvSearch and then gets the listener
    // below. The quoted string names both uses for error messages.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // These two ids select code mode and phone mode in the target's onClick.
    view = finder.findRequiredView(source, R.id.ex_take_express_activity_on_click, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ex_take_express_activity_on_click_018f, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the six fields bound above, so it must be kept in step with bind when fields change.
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
