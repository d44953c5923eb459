/*
 * Fills the three fields of one clothing row holder from the row's view. The name and count views
 * are cast to their field types, while the divider is stored as a plain View. findRequiredView
 * fails if any of these ids is missing, and unbind clears all three fields.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class YlxOrderDetailActivity$ClothViewHolder$$ViewBinder<T extends YlxOrderDetailActivity.ClothViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cloth_name, "field 'mTvClothName'");
    target.mTvClothName = finder.castView(view, R.id.tv_cloth_name, "field 'mTvClothName'");
    view = finder.findRequiredView(source, R.id.tv_cloth_count, "field 'mTvClothCount'");
    target.mTvClothCount = finder.castView(view, R.id.tv_cloth_count, "field 'mTvClothCount'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVdivider'");
    target.mVdivider = view;
  }

  @Override public void unbind(T target) {
    target.mTvClothName = null;
    target.mTvClothCount = null;
    target.mVdivider = null;
  }
}
