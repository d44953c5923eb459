/*
 * Binds a SecCategoryViewHolder's name text, tag view and parent layout to views found by id in
 * its row. The tag view is stored as a plain View without a cast, while the others are cast to
 * TextView and LinearLayout. A missing view fails at bind time, and unbind clears all three
 * fields.
 */
package com.ixvoro.android.dianjia.view.category;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewCategoryAdapter$SecCategoryViewHolder$$ViewBinder<T extends NewCategoryAdapter.SecCategoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_category_adapter_tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.new_category_adapter_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.v_tag, "field 'vTag'");
    target.vTag = view;
    view = finder.findRequiredView(source, R.id.new_category_adapter_ll_parent, "field 'mLLParent'");
    target.mLLParent = finder.<LinearLayout>castView(view, R.id.new_category_adapter_ll_parent, "field 'mLLParent'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.vTag = null;
    target.mLLParent = null;
  }
}
