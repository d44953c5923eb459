/*
 * Fills the six view fields of a ConfirmOrderAdapter.DianjiaPayVh from its inflated row and clears
 * them on unbind. Each lookup is required, so a missing id or a wrong widget class stops
 * construction with an error that names the field. The holder's bind method reads and toggles
 * these fields, so they must all resolve before the adapter binds data into the holder.
 */
package com.ixvoro.business_cart.ui.confirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmOrderAdapter$DianjiaPayVh_ViewBinding
        implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; that null is how a repeated unbind is detected.
     */
    private ConfirmOrderAdapter.DianjiaPayVh target;

    @UiThread
    public ConfirmOrderAdapter$DianjiaPayVh_ViewBinding(ConfirmOrderAdapter.DianjiaPayVh target, View source) {
        this.target = target;
        target.tvMoney = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_dianjia_pay_tv_money, "field 'tvMoney'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_dianjia_pay_tv_dianjia_hint, "field 'tvDescription'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_dianjia_pay_iv_dianjia, "field 'ivSelect'", ImageView.class);
        target.ivUnOpen = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_dianjia_pay_iv_unopened, "field 'ivUnOpen'", ImageView.class);
        // vBottomLine is declared as a plain View on the holder, so the untyped required lookup is
        // enough.
        target.vBottomLine = Utils.findRequiredView(source, ResourceIds.adapter_cart_confirm_dianjia_pay_view_line, "field 'vBottomLine'");
        target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_dianjia_pay_tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderAdapter.DianjiaPayVh target = this.target;
        // unbind may run only once; a null target means it has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvMoney = null;
        target.tvDescription = null;
        target.ivSelect = null;
        target.ivUnOpen = null;
        target.vBottomLine = null;
        target.tvName = null;
    }
}
