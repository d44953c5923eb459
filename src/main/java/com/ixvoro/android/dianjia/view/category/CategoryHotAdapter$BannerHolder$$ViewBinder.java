/*
 * Binds the BannerHolder's mBannerview field to the view with id bannerview in the holder's item
 * view, cast to BannerView through ButterKnife's finder, which fails at bind time if the view is
 * missing; unbind sets the field back to null.
 */
package com.ixvoro.android.dianjia.view.category;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.widget.BannerView;

public class CategoryHotAdapter$BannerHolder$$ViewBinder<T extends CategoryHotAdapter.BannerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bannerview, "field 'mBannerview'");
    target.mBannerview = finder.<BannerView>castView(view, R.id.bannerview, "field 'mBannerview'");
  }

  @Override public void unbind(T target) {
    target.mBannerview = null;
  }
}
