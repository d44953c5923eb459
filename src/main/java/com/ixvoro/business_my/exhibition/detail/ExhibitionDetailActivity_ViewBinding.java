/*
 * Connects the activity's annotated view fields to views in an inflated layout, and later
 * disconnects them. ButterKnife.bind on the activity finds this class by its name and passes the
 * window's decor view as source. Each lookup uses findRequiredViewAsType, which fails if the id is
 * missing or the view has another type, and puts the quoted field name in that error. unbind
 * releases the target and nulls every field, so the activity no longer points at the views.
 */
package com.ixvoro.business_my.exhibition.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ExhibitionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private ExhibitionDetailActivity target;

  @UiThread
  public ExhibitionDetailActivity_ViewBinding(ExhibitionDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_task_details_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_task_details_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvRegistation = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_task_details_tv_registation, "field 'tvRegistation'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_task_details_ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_task_details_tv_content, "field 'tvContent'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_task_details_tv_btn, "field 'tvBtn'", TextView.class);
    target.llMoreParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_task_details_ll_more_parent, "field 'llMoreParent'", LinearLayout.class);
    target.llEmtyParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_task_details_ll_emty_parent, "field 'llEmtyParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local so the field can be cleared before the activity's views are
    // nulled. A second call throws IllegalStateException.
    ExhibitionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.tvRegistation = null;
    target.llParent = null;
    target.tvContent = null;
    target.tvBtn = null;
    target.llMoreParent = null;
    target.llEmtyParent = null;
  }
}
