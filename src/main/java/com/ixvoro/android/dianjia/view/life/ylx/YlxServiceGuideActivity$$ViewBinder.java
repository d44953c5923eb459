/*
 * A ButterKnife binder for YlxServiceGuideActivity. bind finds the toolbar, the guide image and
 * the scrolling guide container by id and assigns them to the activity's fields, failing if any id
 * is missing. unbind nulls the same three fields, and no click handlers are bound.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class YlxServiceGuideActivity$$ViewBinder<T extends YlxServiceGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_guide, "field 'mIvGuide'");
    target.mIvGuide = finder.castView(view, R.id.iv_guide, "field 'mIvGuide'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mGuideLayout'");
    target.mGuideLayout = finder.castView(view, R.id.layout, "field 'mGuideLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mIvGuide = null;
    target.mGuideLayout = null;
  }
}
