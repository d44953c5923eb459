/*
 * Looks up the propaganda screen's toolbar, image, share row, scroll container and empty-state
 * layout under source and stores each on the activity; unbind nulls all five.
 * FirstPagePropagandaActivity reads these fields from onCreate onward, so bind must have run
 * before any of them is used.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;

public class FirstPagePropagandaActivity$$ViewBinder<T extends FirstPagePropagandaActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ImageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.ImageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.share_linear, "field 'shareLinear'");
    target.shareLinear = finder.castView(view, R.id.share_linear, "field 'shareLinear'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    // LayoutEmpty is shown in place of scroll when the loaded page is not enabled.
    view = finder.findRequiredView(source, R.id.LayoutEmpty, "field 'LayoutEmpty'");
    target.LayoutEmpty = finder.castView(view, R.id.LayoutEmpty, "field 'LayoutEmpty'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.imageView = null;
    target.shareLinear = null;
    target.scroll = null;
    target.LayoutEmpty = null;
  }
}
