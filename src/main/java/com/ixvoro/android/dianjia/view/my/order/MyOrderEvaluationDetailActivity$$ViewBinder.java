/*
 * Wires the evaluation-detail screen's widgets to its fields and clears them again. bind looks up
 * eight views by resource id in the given source, casts each one to its field's type and stores it
 * on the target. unbind sets the same eight fields to null, so the activity no longer holds those
 * views.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.number.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixvoro.android.dianjia.widget.FlowLayout;

public class MyOrderEvaluationDetailActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.order.MyOrderEvaluationDetailActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the layout, and castView fails when the view
   * has a different type than the field; the quoted text names the field in that error. A failure
   * at any lookup stops binding there, so later fields stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ratingSatisfyLevel, "field 'mRatingSatisfyLevel'");
    target.mRatingSatisfyLevel = finder.castView(view, R.id.ratingSatisfyLevel, "field 'mRatingSatisfyLevel'");
    view = finder.findRequiredView(source, R.id.ratingDeliverLevel, "field 'mRatingDeliverLevel'");
    target.mRatingDeliverLevel = finder.castView(view, R.id.ratingDeliverLevel, "field 'mRatingDeliverLevel'");
    view = finder.findRequiredView(source, R.id.ratingServiceLevel, "field 'mRatingServiceLevel'");
    target.mRatingServiceLevel = finder.castView(view, R.id.ratingServiceLevel, "field 'mRatingServiceLevel'");
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flowLayout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.labelLayout, "field 'labelLayout'");
    target.labelLayout = finder.castView(view, R.id.labelLayout, "field 'labelLayout'");
    view = finder.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.commentLayout, "field 'commentLayout'");
    view = finder.findRequiredView(source, R.id.tvCommentDetail, "field 'tvCommentDetail'");
    target.tvCommentDetail = finder.castView(view, R.id.tvCommentDetail, "field 'tvCommentDetail'");
  }

  /**
   * Mirrors bind field for field. A field added to bind but left out here would keep its view
   * referenced after unbind.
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
