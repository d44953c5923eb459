/*
 * Fills FeedBackActivity's six view fields from a root view and clears them again under
 * ButterKnife's Unbinder contract. The constructor looks up each id with findRequiredViewAsType,
 * which throws if a view is missing or has another type. unbind nulls the same six fields and
 * works only once.
 */
package com.ixvoro.business_my.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this also marks the binding as already cleared.
     */
    private FeedBackActivity target;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error message when the view is missing.
        target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar,
                "field 'toolbar'", Toolbar.class);
        target.mEtComment = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_feed_back_et_comment,
                "field 'mEtComment'", EditText.class);
        target.mTvTextCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_feed_back_tv_text_count,
                "field 'mTvTextCount'", TextView.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_feed_back_ll_parent,
                "field 'mLlParent'", LinearLayout.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_feed_back_tv_submit,
                "field 'mTvSubmit'", TextView.class);
        target.mTvCustomer = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_feed_back_tv_customer,
                "field 'mTvCustomer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer refers to the activity.
        this.target = null;

        target.toolbar = null;
        target.mEtComment = null;
        target.mTvTextCount = null;
        target.mLlParent = null;
        target.mTvSubmit = null;
        target.mTvCustomer = null;
    }
}
