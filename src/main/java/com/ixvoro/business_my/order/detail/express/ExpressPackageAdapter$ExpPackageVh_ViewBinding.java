/*
 * Binds the package-label text and the spacer view of one package chip into its view holder, and
 * clears both on unbind. A repeated unbind throws.
 */
package com.ixvoro.business_my.order.detail.express;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ExpressPackageAdapter$ExpPackageVh_ViewBinding implements Unbinder {
  private ExpressPackageAdapter.ExpPackageVh target;

  @UiThread
  public ExpressPackageAdapter$ExpPackageVh_ViewBinding(ExpressPackageAdapter.ExpPackageVh target,
      View source) {
    this.target = target;

    target.tvPackage = Utils.findRequiredViewAsType(source, BusinessMyViewIds.item_express_package_tv_package, "field 'tvPackage'", TextView.class);
    // vSpace is a plain View because only its visibility is used.
    target.vSpace = Utils.findRequiredView(source, BusinessMyViewIds.item_express_package_v_space, "field 'vSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressPackageAdapter.ExpPackageVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.tvPackage = null;
    target.vSpace = null;
  }
}
