/*
 * Looks up the image, goods-name text and parent layout of a HotGoodsHolder by id through
 * ButterKnife's finder and casts each to its widget type before storing it in the holder's fields.
 * A missing view or a wrong type fails at bind time, with the quoted field name in the message.
 */
package com.ixvoro.android.dianjia.view.category;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CategoryHotAdapter$HotGoodsHolder$$ViewBinder<T extends CategoryHotAdapter.HotGoodsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_iamg, "field 'mIvIamg'");
    target.mIvIamg = finder.<ImageView>castView(view, R.id.iv_iamg, "field 'mIvIamg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.<TextView>castView(view, R.id.tv_goods_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLLParent'");
    target.mLLParent = finder.<LinearLayout>castView(view, R.id.ll_parent, "field 'mLLParent'");
  }

  /**
   * Nulls all three fields so the holder stops referencing the item view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvIamg = null;
    target.mTvGoodsName = null;
    target.mLLParent = null;
  }
}
