/*
 * Binds the eight row views of a headline list item to the fields of
 * HeadLineAdapter.HeadLineViewHolder and clears them again. bind looks up each id in the row's
 * root view, casts it to the field's declared type and stores it on the holder, and unbind nulls
 * the same eight fields.
 */
package com.ixvoro.android.dianjia.view.first;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class HeadLineAdapter$HeadLineViewHolder$$ViewBinder<T extends HeadLineAdapter.HeadLineViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the row layout lacks the id, and the quoted text
    // names the field in that error. Each id is looked up on its own, so the order of these pairs
    // does not matter.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_image_title, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_item_image_title, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_item_image_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_item_image_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.ll_parent, "field 'mLlParent'");
    view = finder.findRequiredView(source, R.id.tv_item_image_video, "field 'mTvVideo'");
    target.mTvVideo = finder.castView(view, R.id.tv_item_image_video, "field 'mTvVideo'");
    view = finder.findRequiredView(source, R.id.iv_image_pic, "field 'mIvedio'");
    // The field mIvedio is filled from the id iv_image_pic, so the field name and the id differ.
    target.mIvedio = finder.castView(view, R.id.iv_image_pic, "field 'mIvedio'");
    view = finder.findRequiredView(source, R.id.iv_item_image_star, "field 'ivImagStar'");
    target.ivImagStar = finder.castView(view, R.id.iv_item_image_star, "field 'ivImagStar'");
    view = finder.findRequiredView(source, R.id.tv_item_image_star, "field 'tvStarCount'");
    target.tvStarCount = finder.castView(view, R.id.tv_item_image_star, "field 'tvStarCount'");
  }

  @Override
  public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mLlParent = null;
    target.mTvVideo = null;
    target.mIvedio = null;
    target.ivImagStar = null;
    target.tvStarCount = null;
  }
}
