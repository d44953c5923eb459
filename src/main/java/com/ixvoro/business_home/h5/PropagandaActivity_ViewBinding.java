/*
 * Looks up the four views of PropagandaActivity in the given root and assigns them to its
 * @BindView fields, throwing if any is absent or has the wrong type. unbind nulls them, so the
 * activity keeps no view references afterwards.
 */
package com.ixvoro.business_home.h5;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PropagandaActivity_ViewBinding implements Unbinder {
  private PropagandaActivity target;

  @UiThread
  public PropagandaActivity_ViewBinding(PropagandaActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivPropaganda = Utils.findRequiredViewAsType(source, ResourceIds.activity_propaganda_image, "field 'ivPropaganda'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, ResourceIds.activity_propaganda_empty, "field 'llEmpty'", LinearLayout.class);
    target.clShare = Utils.findRequiredViewAsType(source, ResourceIds.activity_propaganda_right_corner_cl_share, "field 'clShare'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropagandaActivity target = this.target;
    // unbind works only once: the first call clears target, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivPropaganda = null;
    target.llEmpty = null;
    target.clShare = null;
  }
}
