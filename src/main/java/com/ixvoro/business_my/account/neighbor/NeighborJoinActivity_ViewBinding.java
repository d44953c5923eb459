/*
 * Fills the join activity's annotated fields by finding each view in the source view by id and
 * checking its type. unbind nulls them again and can run only once per binding.
 */
package com.ixvoro.business_my.account.neighbor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * {@link NeighborJoinActivity} 邻里加盟宣传.
 */
public class NeighborJoinActivity_ViewBinding implements Unbinder {
    private NeighborJoinActivity target;

    @UiThread
    public NeighborJoinActivity_ViewBinding(NeighborJoinActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.mIvEntrance = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_neighbor_join_iv_entrance, "field 'mIvEntrance'", ImageView.class);
        target.mIvPropaganda = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_neighbor_join_iv_propaganda, "field 'mIvPropaganda'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NeighborJoinActivity target = this.target;
        // target is nulled on the first call, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mIvEntrance = null;
        target.mIvPropaganda = null;
    }
}
