package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.view.View;

public class ExSearchResultActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.express.ExSearchResultActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * mTvSearch is bound and given its click listener first. All four views must exist in the
   * layout, or findRequiredView fails.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_Search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = finder.castView(view, R.id.tv_Search, "field 'mTvSearch'");
    // A tap passes the tapped view to onClick(View), which switches on its id to reopen the search
    // screen.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
        android.view.View v
      ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_order_list, "field 'rvOrderList'");
    target.rvOrderList = finder.castView(view, R.id.rv_order_list, "field 'rvOrderList'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }
  /**
   * Only the fields are cleared. The click listener stays attached to the search view.
   */
  @Override public void unbind(T target) {
    target.mTvSearch = null;
    target.toolbar = null;
    target.rvOrderList = null;
    target.refreshLayout = null;
  }
}
