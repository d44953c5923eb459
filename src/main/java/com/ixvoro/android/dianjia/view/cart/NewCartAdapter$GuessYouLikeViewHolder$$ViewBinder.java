/*
 * Binds a row that holds three product slots, first, two and three, each with the same eight
 * views: picture, corner and out-of-stock images, name, container layout, rmb and price texts, and
 * cart image. bind resolves all twenty-four ids against source in slot order and casts each one to
 * its field's declared type. unbind sets the same twenty-four fields back to null. No click
 * listeners are attached here.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewCartAdapter$GuessYouLikeViewHolder$$ViewBinder<T extends NewCartAdapter.GuessYouLikeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Lookup and cast are separate steps. findRequiredView throws if the id is absent, and
    // castView throws if the view found is not of the field's type, which the generic castView
    // takes from the assignment target.
    view = finder.findRequiredView(source, R.id.first_iv_pic, "field 'mFirstIvPic'");
    target.mFirstIvPic = finder.castView(view, R.id.first_iv_pic, "field 'mFirstIvPic'");
    view = finder.findRequiredView(source, R.id.first_iv_corner, "field 'mFirstIvCorner'");
    target.mFirstIvCorner = finder.castView(view, R.id.first_iv_corner, "field 'mFirstIvCorner'");
    view = finder.findRequiredView(source, R.id.first_iv_out_of_stock, "field 'mFirstIvOutOfStock'");
    target.mFirstIvOutOfStock = finder.castView(view, R.id.first_iv_out_of_stock, "field 'mFirstIvOutOfStock'");
    view = finder.findRequiredView(source, R.id.first_tv_name, "field 'mFirstTvName'");
    target.mFirstTvName = finder.castView(view, R.id.first_tv_name, "field 'mFirstTvName'");
    // Ids are resolved against the whole source, not inside ll_first, so a repeated id would bind
    // whichever view the search finds first.
    view = finder.findRequiredView(source, R.id.ll_first, "field 'mLlFirst'");
    target.mLlFirst = finder.castView(view, R.id.ll_first, "field 'mLlFirst'");
    view = finder.findRequiredView(source, R.id.first_tv_rmb, "field 'mFirstTvRmb'");
    target.mFirstTvRmb = finder.castView(view, R.id.first_tv_rmb, "field 'mFirstTvRmb'");
    view = finder.findRequiredView(source, R.id.first_tv_price, "field 'mFirstTvPrice'");
    target.mFirstTvPrice = finder.castView(view, R.id.first_tv_price, "field 'mFirstTvPrice'");
    view = finder.findRequiredView(source, R.id.first_iv_cart, "field 'mFirstIvCart'");
    target.mFirstIvCart = finder.castView(view, R.id.first_iv_cart, "field 'mFirstIvCart'");
    // The second slot repeats the first slot's eight lookups with the two_ prefix. A view added to
    // one slot needs matching ids and lines in all three blocks.
    view = finder.findRequiredView(source, R.id.two_iv_pic, "field 'mTwoIvPic'");
    target.mTwoIvPic = finder.castView(view, R.id.two_iv_pic, "field 'mTwoIvPic'");
    view = finder.findRequiredView(source, R.id.two_iv_corner, "field 'mTwoIvCorner'");
    target.mTwoIvCorner = finder.castView(view, R.id.two_iv_corner, "field 'mTwoIvCorner'");
    view = finder.findRequiredView(source, R.id.two_iv_out_of_stock, "field 'mTwoIvOutOfStock'");
    target.mTwoIvOutOfStock = finder.castView(view, R.id.two_iv_out_of_stock, "field 'mTwoIvOutOfStock'");
    view = finder.findRequiredView(source, R.id.two_tv_name, "field 'mTwoTvName'");
    target.mTwoTvName = finder.castView(view, R.id.two_tv_name, "field 'mTwoTvName'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'mLlTwo'");
    target.mLlTwo = finder.castView(view, R.id.ll_two, "field 'mLlTwo'");
    view = finder.findRequiredView(source, R.id.two_tv_rmb, "field 'mTwoTvRmb'");
    target.mTwoTvRmb = finder.castView(view, R.id.two_tv_rmb, "field 'mTwoTvRmb'");
    view = finder.findRequiredView(source, R.id.two_tv_price, "field 'mTwoTvPrice'");
    target.mTwoTvPrice = finder.castView(view, R.id.two_tv_price, "field 'mTwoTvPrice'");
    view = finder.findRequiredView(source, R.id.two_iv_cart, "field 'mTwoIvCart'");
    target.mTwoIvCart = finder.castView(view, R.id.two_iv_cart, "field 'mTwoIvCart'");
    // The third slot, with the same eight views under the three_ prefix, is filled last. If any
    // earlier lookup throws, these fields stay unset.
    view = finder.findRequiredView(source, R.id.three_iv_pic, "field 'mThreeIvPic'");
    target.mThreeIvPic = finder.castView(view, R.id.three_iv_pic, "field 'mThreeIvPic'");
    view = finder.findRequiredView(source, R.id.three_iv_corner, "field 'mThreeIvCorner'");
    target.mThreeIvCorner = finder.castView(view, R.id.three_iv_corner, "field 'mThreeIvCorner'");
    view = finder.findRequiredView(source, R.id.three_iv_out_of_stock, "field 'mThreeIvOutOfStock'");
    target.mThreeIvOutOfStock = finder.castView(view, R.id.three_iv_out_of_stock, "field 'mThreeIvOutOfStock'");
    view = finder.findRequiredView(source, R.id.three_tv_name, "field 'mThreeTvName'");
    target.mThreeTvName = finder.castView(view, R.id.three_tv_name, "field 'mThreeTvName'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'mLlThree'");
    target.mLlThree = finder.castView(view, R.id.ll_three, "field 'mLlThree'");
    view = finder.findRequiredView(source, R.id.three_tv_rmb, "field 'mThreeTvRmb'");
    target.mThreeTvRmb = finder.castView(view, R.id.three_tv_rmb, "field 'mThreeTvRmb'");
    view = finder.findRequiredView(source, R.id.three_tv_price, "field 'mThreeTvPrice'");
    target.mThreeTvPrice = finder.castView(view, R.id.three_tv_price, "field 'mThreeTvPrice'");
    view = finder.findRequiredView(source, R.id.three_iv_cart, "field 'mThreeIvCart'");
    target.mThreeIvCart = finder.castView(view, R.id.three_iv_cart, "field 'mThreeIvCart'");
  }

  /**
   * Fields are cleared in the same order bind set them, so the holder no longer references any of
   * the twenty-four views through these fields.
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
