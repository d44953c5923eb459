/*
 * Wires the guide screen's toolbar, guide image and scrolling container into an ExGuideActivity
 * once its layout is set: bind looks up each required view by id, casts it to the field's type and
 * stores it, and unbind clears the same three fields.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class ExGuideActivity$$ViewBinder<T extends ExGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure's message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ivGuide, "field 'mIvGuide'");
    target.mIvGuide = finder.castView(view, R.id.ivGuide, "field 'mIvGuide'");
    view = finder.findRequiredView(source, R.id.guide_layout, "field 'mGuideLayout'");
    target.mGuideLayout = finder.castView(view, R.id.guide_layout, "field 'mGuideLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mIvGuide = null;
    target.mGuideLayout = null;
  }
}
