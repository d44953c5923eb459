/*
 * Binds the exhibition row holder's view fields to their child views by ID and clears them again
 * on unbind, so one binding object serves one holder for a single bind/unbind cycle.
 */
package com.ixvoro.business_my.exhibition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * Holds the holder whose fields are bound; it is set in the constructor and set to null in unbind.
 */
public class ExhibitionAdapter$ExhibitionViewHolder_ViewBinding implements Unbinder {
    private ExhibitionAdapter.ExhibitionViewHolder target;

    @UiThread
    public ExhibitionAdapter$ExhibitionViewHolder_ViewBinding(ExhibitionAdapter.ExhibitionViewHolder target, View source) {
        // The target is stored before the lookups so that unbind can later find the holder whose
        // fields it must clear.
        this.target = target;

        // Each lookup throws if the ID is missing from the source view or the view has a different
        // type, and the quoted field name appears in that error.
        target.ivIcon = Utils.findRequiredViewAsType(source, BusinessMyViewIds.my_exhibition_item_iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.my_exhibition_item_tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.my_exhibition_item_tv_price, "field 'tvPrice'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, BusinessMyViewIds.my_exhibition_item_tv_days, "field 'tvDays'", TextView.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, BusinessMyViewIds.my_exhibition_item_iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.my_exhibition_item_time, "field 'tvTime'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, BusinessMyViewIds.my_exhibition_item_tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, BusinessMyViewIds.my_exhibition_item_tv_btn, "field 'tvBtn'", TextView.class);
        target.llParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.my_exhibition_item_ll_parent, "field 'llParent'", LinearLayout.class);
        // The divider is looked up as a plain View with no type cast, because the field is
        // declared as View.
        target.vDivider = Utils.findRequiredView(source, BusinessMyViewIds.my_exhibition_item_v_divider, "field 'vDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ExhibitionAdapter.ExhibitionViewHolder target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding no longer refers to the holder
        // even while its fields are being reset.
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvDays = null;
        target.ivRightArrow = null;
        target.tvTime = null;
        target.tvDescribe = null;
        target.tvBtn = null;
        target.llParent = null;
        target.vDivider = null;
    }
}
