/*
 * Connects a SecretQuesActivity to its views. bind looks up the toolbar, question list and
 * pull-to-refresh layout by id in the source, casts each to its field's type and stores it on the
 * target, and unbind clears those fields.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class SecretQuesActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.wallet.SecretQuesActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so a layout
    // lacking any of these three views fails at bind time rather than later.
    view = (View) finder.findRequiredView(source, R.id.toolbar_question, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar_question, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.lv_questions, "field 'lvQuestions'");
    target.lvQuestions = (ListView) finder.castView(view, R.id.lv_questions, "field 'lvQuestions'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout_question, "field 'refreshLayout'");
    target.refreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.refresh_layout_question, "field 'refreshLayout'");
  }

  /**
   * After this the activity no longer holds its views, and any later use of these fields meets
   * null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvQuestions = null;
    target.refreshLayout = null;
  }
}
