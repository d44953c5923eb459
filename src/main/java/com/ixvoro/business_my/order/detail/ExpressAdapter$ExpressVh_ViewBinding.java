/*
 * Binds ExpressAdapter's row holder for ButterKnife: the constructor finds the number, name and
 * copy text views by id in the row and stores them on the holder, and unbind sets them back to
 * null.
 */
package com.ixvoro.business_my.order.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ExpressAdapter$ExpressVh_ViewBinding implements Unbinder {
    private ExpressAdapter.ExpressVh target;

    @UiThread
    public ExpressAdapter$ExpressVh_ViewBinding(ExpressAdapter.ExpressVh target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row layout or the view found is not a
        // TextView.
        target.tvNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.express_info_tv_number, "field 'tvNumber'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.express_info_tv_name, "field 'tvName'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, BusinessMyViewIds.express_info_tv_copy, "field 'tvCopy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressAdapter.ExpressVh target = this.target;
        // Calling unbind twice throws, because the first call clears the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvNumber = null;
        target.tvName = null;
        target.tvCopy = null;
    }
}
