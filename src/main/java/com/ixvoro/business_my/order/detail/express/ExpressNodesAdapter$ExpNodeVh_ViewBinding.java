/*
 * Binds the four views of one tracking-node row into its view holder's fields and nulls them on
 * unbind, throwing if unbind is repeated.
 */
package com.ixvoro.business_my.order.detail.express;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ExpressNodesAdapter$ExpNodeVh_ViewBinding implements Unbinder {
  private ExpressNodesAdapter.ExpNodeVh target;

  @UiThread
  public ExpressNodesAdapter$ExpNodeVh_ViewBinding(ExpressNodesAdapter.ExpNodeVh target,
      View source) {
    this.target = target;

    // vLine is fetched as a plain View because only its visibility is changed, so no type check is
    // needed.
    target.vLine = Utils.findRequiredView(source, BusinessMyViewIds.express_node_v_line, "field 'vLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.express_node_tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, BusinessMyViewIds.express_node_tv_date, "field 'tvDate'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, BusinessMyViewIds.express_node_tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressNodesAdapter.ExpNodeVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder's view fields are null, so bind must not run on this holder again.
    target.vLine = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvDetail = null;
  }
}
