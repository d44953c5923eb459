package com.ixvoro.android.dianjia.view.my.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixvoro.android.dianjia.widget.FlowLayout;

/**
 * Binds the eight views of MyOrderEvaluationDetailActivity. Every lookup is required, so an id
 * absent from the layout makes bind fail rather than leave a null field.
 */
public class MyOrderEvaluationDetailActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.order.MyOrderEvaluationDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The id given to castView must match the one just looked up. The quoted text names the field
    // in the failure message.
    view = finder.findRequiredView(source, 2131231726, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131231726, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131231724, "field 'mRatingSatisfyLevel'");
    target.mRatingSatisfyLevel = finder.castView(view, 2131231724, "field 'mRatingSatisfyLevel'");
    view = finder.findRequiredView(source, 2131231723, "field 'mRatingDeliverLevel'");
    target.mRatingDeliverLevel = finder.castView(view, 2131231723, "field 'mRatingDeliverLevel'");
    view = finder.findRequiredView(source, 2131231725, "field 'mRatingServiceLevel'");
    target.mRatingServiceLevel = finder.castView(view, 2131231725, "field 'mRatingServiceLevel'");
    view = finder.findRequiredView(source, 2131231721, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, 2131231721, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, 2131231722, "field 'labelLayout'");
    target.labelLayout = finder.castView(view, 2131231722, "field 'labelLayout'");
    view = finder.findRequiredView(source, 2131231720, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, 2131231720, "field 'commentLayout'");
    view = finder.findRequiredView(source, 2131231727, "field 'tvCommentDetail'");
    target.tvCommentDetail = finder.castView(view, 2131231727, "field 'tvCommentDetail'");
  }

  /**
   * Clears every field that bind set. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mRatingSatisfyLevel = null;
    target.mRatingDeliverLevel = null;
    target.mRatingServiceLevel = null;
    target.mFlowLayout = null;
    target.labelLayout = null;
    target.commentLayout = null;
    target.tvCommentDetail = null;
  }
}
