/*
 * Binds the evaluation-result screen. Four views are looked up by id, cast and stored on the
 * target. Three clickable views get listeners that all forward to the target's single
 * onClick(View), which tells them apart by id. unbind clears only the four fields and leaves the
 * listeners on the views.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.number.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyOrderEvaluationResultActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.order.MyOrderEvaluationResultActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivResult, "field 'ivResult'");
    target.ivResult = finder.castView(view, R.id.ivResult, "field 'ivResult'");
    view = finder.findRequiredView(source, R.id.tvResult, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tvResult, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.tvResultTip, "field 'tvResultTip'");
    target.tvResultTip = finder.castView(view, R.id.tvResultTip, "field 'tvResultTip'");
    // checkPoints is both stored and made clickable, so its lookup message names both the field
    // and the method. DebouncingOnClickListener filters rapid repeat taps before they reach
    // onClick.
    view = finder.findRequiredView(source, R.id.checkPoints, "field 'checkPoints' and method 'onClick'");
    target.checkPoints = finder.castView(view, R.id.checkPoints, "field 'checkPoints'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // btnMyPoint and btnBackOrder have no field. They are looked up only to attach a listener.
    view = finder.findRequiredView(source, R.id.btnMyPoint, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBackOrder, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivResult = null;
    target.tvResult = null;
    target.tvResultTip = null;
    target.checkPoints = null;
  }
}
