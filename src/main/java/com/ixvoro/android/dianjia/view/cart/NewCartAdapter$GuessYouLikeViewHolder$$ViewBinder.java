package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds three product slots (First, Two, Three), each with the same eight views: picture, corner,
 * out-of-stock, name, container, currency text, price and cart icon. No click listener is attached
 * to any slot in this binder.
 */
public class NewCartAdapter$GuessYouLikeViewHolder$$ViewBinder<T extends NewCartAdapter.GuessYouLikeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The ids do not follow field order. Each id is paired with its field by the quoted name, so a
    // wrong id binds the wrong view or makes castView throw on a type mismatch.
    view = finder.findRequiredView(source, 2131233875, "field 'mFirstIvPic'");
    target.mFirstIvPic = finder.castView(view, 2131233875, "field 'mFirstIvPic'");
    view = finder.findRequiredView(source, 2131233873, "field 'mFirstIvCorner'");
    target.mFirstIvCorner = finder.castView(view, 2131233873, "field 'mFirstIvCorner'");
    view = finder.findRequiredView(source, 2131233874, "field 'mFirstIvOutOfStock'");
    target.mFirstIvOutOfStock = finder.castView(view, 2131233874, "field 'mFirstIvOutOfStock'");
    view = finder.findRequiredView(source, 2131233876, "field 'mFirstTvName'");
    target.mFirstTvName = finder.castView(view, 2131233876, "field 'mFirstTvName'");
    view = finder.findRequiredView(source, 2131233879, "field 'mLlFirst'");
    target.mLlFirst = finder.castView(view, 2131233879, "field 'mLlFirst'");
    view = finder.findRequiredView(source, 2131233878, "field 'mFirstTvRmb'");
    target.mFirstTvRmb = finder.castView(view, 2131233878, "field 'mFirstTvRmb'");
    view = finder.findRequiredView(source, 2131233877, "field 'mFirstTvPrice'");
    target.mFirstTvPrice = finder.castView(view, 2131233877, "field 'mFirstTvPrice'");
    view = finder.findRequiredView(source, 2131233872, "field 'mFirstIvCart'");
    target.mFirstIvCart = finder.castView(view, 2131233872, "field 'mFirstIvCart'");
    // Second slot, with the same eight views as the first.
    view = finder.findRequiredView(source, 2131233892, "field 'mTwoIvPic'");
    target.mTwoIvPic = finder.castView(view, 2131233892, "field 'mTwoIvPic'");
    view = finder.findRequiredView(source, 2131233890, "field 'mTwoIvCorner'");
    target.mTwoIvCorner = finder.castView(view, 2131233890, "field 'mTwoIvCorner'");
    view = finder.findRequiredView(source, 2131233891, "field 'mTwoIvOutOfStock'");
    target.mTwoIvOutOfStock = finder.castView(view, 2131233891, "field 'mTwoIvOutOfStock'");
    view = finder.findRequiredView(source, 2131233893, "field 'mTwoTvName'");
    target.mTwoTvName = finder.castView(view, 2131233893, "field 'mTwoTvName'");
    view = finder.findRequiredView(source, 2131233881, "field 'mLlTwo'");
    target.mLlTwo = finder.castView(view, 2131233881, "field 'mLlTwo'");
    view = finder.findRequiredView(source, 2131233895, "field 'mTwoTvRmb'");
    target.mTwoTvRmb = finder.castView(view, 2131233895, "field 'mTwoTvRmb'");
    view = finder.findRequiredView(source, 2131233894, "field 'mTwoTvPrice'");
    target.mTwoTvPrice = finder.castView(view, 2131233894, "field 'mTwoTvPrice'");
    view = finder.findRequiredView(source, 2131233889, "field 'mTwoIvCart'");
    target.mTwoIvCart = finder.castView(view, 2131233889, "field 'mTwoIvCart'");
    // Third slot, with the same eight views again.
    view = finder.findRequiredView(source, 2131233885, "field 'mThreeIvPic'");
    target.mThreeIvPic = finder.castView(view, 2131233885, "field 'mThreeIvPic'");
    view = finder.findRequiredView(source, 2131233883, "field 'mThreeIvCorner'");
    target.mThreeIvCorner = finder.castView(view, 2131233883, "field 'mThreeIvCorner'");
    view = finder.findRequiredView(source, 2131233884, "field 'mThreeIvOutOfStock'");
    target.mThreeIvOutOfStock = finder.castView(view, 2131233884, "field 'mThreeIvOutOfStock'");
    view = finder.findRequiredView(source, 2131233886, "field 'mThreeTvName'");
    target.mThreeTvName = finder.castView(view, 2131233886, "field 'mThreeTvName'");
    view = finder.findRequiredView(source, 2131233880, "field 'mLlThree'");
    target.mLlThree = finder.castView(view, 2131233880, "field 'mLlThree'");
    view = finder.findRequiredView(source, 2131233888, "field 'mThreeTvRmb'");
    target.mThreeTvRmb = finder.castView(view, 2131233888, "field 'mThreeTvRmb'");
    view = finder.findRequiredView(source, 2131233887, "field 'mThreeTvPrice'");
    target.mThreeTvPrice = finder.castView(view, 2131233887, "field 'mThreeTvPrice'");
    view = finder.findRequiredView(source, 2131233882, "field 'mThreeIvCart'");
    target.mThreeIvCart = finder.castView(view, 2131233882, "field 'mThreeIvCart'");
  }

  /**
   * Nulls exactly the 24 fields set in bind. A field added to bind has to be nulled here too, or
   * the holder keeps the old view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mFirstIvPic = null;
    target.mFirstIvCorner = null;
    target.mFirstIvOutOfStock = null;
    target.mFirstTvName = null;
    target.mLlFirst = null;
    target.mFirstTvRmb = null;
    target.mFirstTvPrice = null;
    target.mFirstIvCart = null;
    target.mTwoIvPic = null;
    target.mTwoIvCorner = null;
    target.mTwoIvOutOfStock = null;
    target.mTwoTvName = null;
    target.mLlTwo = null;
    target.mTwoTvRmb = null;
    target.mTwoTvPrice = null;
    target.mTwoIvCart = null;
    target.mThreeIvPic = null;
    target.mThreeIvCorner = null;
    target.mThreeIvOutOfStock = null;
    target.mThreeTvName = null;
    target.mLlThree = null;
    target.mThreeTvRmb = null;
    target.mThreeTvPrice = null;
    target.mThreeIvCart = null;
  }
}
