package com.ixvoro.android.dianjia.view.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CategoryHotAdapter$HotGoodsHolder$$ViewBinder<T extends CategoryHotAdapter.HotGoodsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232543, "field 'mIvIamg'");
    target.mIvIamg = finder.<ImageView>castView(view, 2131232543, "field 'mIvIamg'");
    view = finder.findRequiredView(source, 2131232545, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.<TextView>castView(view, 2131232545, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, 2131232544, "field 'mLLParent'");
    target.mLLParent = finder.<LinearLayout>castView(view, 2131232544, "field 'mLLParent'");
  }

  @Override public void unbind(T target) {
    target.mIvIamg = null;
    target.mTvGoodsName = null;
    target.mLLParent = null;
  }
}
