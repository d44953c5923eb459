package com.ixvoro.android.dianjia.view.product.search;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds each annotated fragment field by resource id. findRequiredView fails when the id is absent
 * from the inflated layout, so every view listed here must exist in it.
 */
public class HotAndHistoryWordFragment$$ViewBinder<T extends HotAndHistoryWordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232691, "field 'hotWordsLayout'");
    target.hotWordsLayout = finder.castView(view, 2131232691, "field 'hotWordsLayout'");
    view = finder.findRequiredView(source, 2131232688, "field 'clearHistoryBtn'");
    target.clearHistoryBtn = finder.castView(view, 2131232688, "field 'clearHistoryBtn'");
    view = finder.findRequiredView(source, 2131232689, "field 'historyLayout'");
    target.historyLayout = finder.castView(view, 2131232689, "field 'historyLayout'");
    view = finder.findRequiredView(source, 2131232692, "field 'hotLayout'");
    target.hotLayout = finder.castView(view, 2131232692, "field 'hotLayout'");
    view = finder.findRequiredView(source, 2131232693, "field 'Layout'");
    target.Layout = finder.castView(view, 2131232693, "field 'Layout'");
    view = finder.findRequiredView(source, 2131232690, "field 'historyLinearLayout'");
    target.historyLinearLayout = finder.castView(view, 2131232690, "field 'historyLinearLayout'");
    // shortLine and longLine are declared as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, 2131232695, "field 'shortLine'");
    target.shortLine = view;
    view = finder.findRequiredView(source, 2131232694, "field 'longLine'");
    target.longLine = view;
    view = finder.findRequiredView(source, 2131232831, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131232831, "field 'mScrollView'");
  }

  @Override
  public void unbind(T target) {
    target.hotWordsLayout = null;
    target.clearHistoryBtn = null;
    target.historyLayout = null;
    target.hotLayout = null;
    target.Layout = null;
    target.historyLinearLayout = null;
    target.shortLine = null;
    target.longLine = null;
    target.mScrollView = null;
  }
}
