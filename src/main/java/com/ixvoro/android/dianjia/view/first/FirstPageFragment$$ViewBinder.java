/*
 * Wires the home-page fragment to its layout: bind looks up every view the fragment uses by
 * resource id inside the given source, casts it to the field's declared type and stores it in the
 * fragment's package-visible field, and unbind clears those same fields. The fragment runs bind
 * when its view is inflated and unbind when the view is destroyed, so the fields are only usable
 * between those two points.
 */
package com.ixvoro.android.dianjia.view.first;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class FirstPageFragment$$ViewBinder<T extends FirstPageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout lacking any of these ids fails here,
   * with the quoted field name in the error, rather than leaving a null field. The local view
   * variable is reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_home_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_home_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.pull_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.pull_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_scan, "field 'scanLayout'");
    target.scanLayout = finder.castView(view, R.id.ll_scan, "field 'scanLayout'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.ll_search, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'messageIV'");
    target.messageIV = finder.castView(view, R.id.iv_message, "field 'messageIV'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'messageTV'");
    // The target field is declared as a plain View, so the found view is stored without going
    // through castView.
    target.messageTV = view;
    view = finder.findRequiredView(source, R.id.fl_message, "field 'messageLayout'");
    target.messageLayout = finder.castView(view, R.id.fl_message, "field 'messageLayout'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.layoutEmpty = finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty_refresh, "field 'tvLoadAgain'");
    target.tvLoadAgain = finder.castView(view, R.id.tv_empty_refresh, "field 'tvLoadAgain'");
    view = finder.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackToTop'");
    target.ivBackToTop = finder.castView(view, R.id.iv_back_to_top, "field 'ivBackToTop'");
    view = finder.findRequiredView(source, R.id.rl_home_info, "field 'rlHomeInfo'");
    target.rlHomeInfo = finder.castView(view, R.id.rl_home_info, "field 'rlHomeInfo'");
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'mTvScan'");
    target.mTvScan = finder.castView(view, R.id.tv_scan, "field 'mTvScan'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.tb, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tb, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
  }

  /**
   * Sets each field that bind filled back to null, in the same order, so the fragment keeps no
   * references to the destroyed view tree.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.scanLayout = null;
    target.searchLayout = null;
    target.messageIV = null;
    target.ivScan = null;
    target.messageTV = null;
    target.messageLayout = null;
    target.layoutEmpty = null;
    target.tvLoadAgain = null;
    target.ivBackToTop = null;
    target.rlHomeInfo = null;
    target.mTvScan = null;
    target.mTvMessage = null;
    target.mToolbar = null;
    target.mTvSearch = null;
  }
}
