/*
 * Looks up the name text and the tag view of a CategoryVH group row by id and stores them in the
 * holder. Unbind nulls both fields and drops the target, so a repeated unbind throws
 * IllegalStateException instead of quietly succeeding.
 */
package com.ixvoro.business_category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategoryLeftAdapter$CategoryVH_ViewBinding implements Unbinder {
  private CategoryLeftAdapter.CategoryVH target;

  @UiThread
  public CategoryLeftAdapter$CategoryVH_ViewBinding(CategoryLeftAdapter.CategoryVH target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.view_category_left_fir_tv_name, "field 'tvName'", TextView.class);
    // findRequiredView fails with a message naming vTag when the id is absent, rather than leaving
    // the field null for bind to trip over.
    target.vTag = Utils.findRequiredView(source, R.id.view_category_left_fir_v_tag, "field 'vTag'");
  }

  @CallSuper
  @Override
  public void unbind() {
    CategoryLeftAdapter.CategoryVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vTag = null;
  }
}
