/*
 * Fills the three view fields of a CategorySecVH from its row view and clears them on unbind.
 * Unbind works only once: it drops the target first, so a second call finds null and throws
 * IllegalStateException.
 */
package com.ixvoro.business_category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategoryLeftAdapter$CategorySecVH_ViewBinding implements Unbinder {
  private CategoryLeftAdapter.CategorySecVH target;

  @UiThread
  public CategoryLeftAdapter$CategorySecVH_ViewBinding(CategoryLeftAdapter.CategorySecVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming tvName if the id is missing from the
    // layout or the view is not a TextView, so a layout mismatch shows up when the row is first
    // created.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.view_category_left_sec_tv_name, "field 'tvName'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.view_category_left_sec_v_line, "field 'vLine'");
    target.vStatus = Utils.findRequiredView(source, R.id.view_category_left_sec_v_status, "field 'vStatus'");
  }

  @CallSuper
  @Override
  public void unbind() {
    CategoryLeftAdapter.CategorySecVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so the check above catches any later
    // unbind call.
    this.target = null;

    target.tvName = null;
    target.vLine = null;
    target.vStatus = null;
  }
}
