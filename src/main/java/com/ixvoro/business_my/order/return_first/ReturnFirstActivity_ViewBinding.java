/*
 * Binds and releases the view fields of ReturnFirstActivity. The constructor looks up each view by
 * its id in source and casts it to the field's type through ButterKnife's required-view lookup.
 * unbind clears target first and then sets every view field to null. A second call to unbind
 * throws IllegalStateException because target is already null.
 */
package com.ixvoro.business_my.order.return_first;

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

public class ReturnFirstActivity_ViewBinding implements Unbinder {
    private ReturnFirstActivity target;

    @UiThread
    public ReturnFirstActivity_ViewBinding(ReturnFirstActivity target, View source) {
        // The target is kept so that unbind can later null the same fields.
        this.target = target;

        // The field description string is what ButterKnife puts in its error if the view is absent
        // or of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRvList = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_return_first_rv_list, "field 'mRvList'", RecyclerView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_return_first_tv_tips, "field 'mTvTips'", TextView.class);
        target.mTipLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_return_first_tip_layout, "field 'mTipLayout'", LinearLayout.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_return_first_tv_count, "field 'mTvCount'", TextView.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_return_first_tv_next, "field 'mTvNext'", TextView.class);
        target.mLlFirstParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_return_first, "field 'mLlFirstParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnFirstActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the check above
        // instead of running again.
        this.target = null;

        target.toolbar = null;
        target.mRvList = null;
        target.mTvTips = null;
        target.mTipLayout = null;
        target.mTvCount = null;
        target.mTvNext = null;
        target.mLlFirstParent = null;
    }
}
