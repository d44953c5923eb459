/*
 * Connects the three annotated fields of the rules activity to views under a given root, and
 * clears them again. Construction looks up each view by id and type, and unbind can run only once.
 */
package com.ixvoro.business_my.wallet.recharge.active_rule;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class RechargeActiviRuleActivity_ViewBinding implements Unbinder {
    private RechargeActiviRuleActivity target;

    @UiThread
    public RechargeActiviRuleActivity_ViewBinding(RechargeActiviRuleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is absent or of the wrong type, and names the
        // field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.mIvRule = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_recharge_active_rule_iv_rule, "field 'mIvRule'", ImageView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_recharge_active_rule_layout, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActiviRuleActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // once only.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are nulled so the activity no longer holds the views after unbinding.
        target.toolbar = null;
        target.mIvRule = null;
        target.mScrollView = null;
    }

}
