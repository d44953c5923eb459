/*
 * Connects the member center activity's annotated fields to views in its layout and clears them
 * again later. The constructor finds each id under source with findRequiredViewAsType and assigns
 * the result to the matching field, so a missing view or a wrong type fails right there. unbind
 * nulls the same six fields and the stored target.
 */
package com.ixvoro.business_my.account.member_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class MyMemberCenterActivity_ViewBinding implements Unbinder {
    private MyMemberCenterActivity target;

    @UiThread
    public MyMemberCenterActivity_ViewBinding(MyMemberCenterActivity target, View source) {
        // The target is kept so that unbind can clear its fields.
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.mIvMemberLevel = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_member_center_iv_member_level, "field 'mIvMemberLevel'", ImageView.class);
        target.mIvMemberIntroduce = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_member_center_iv_member_introduce, "field 'mIvMemberIntroduce'", ImageView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_member_center_tv_remark, "field 'mTvRemark'", TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_member_center_remark_layout, "field 'mLayout'", LinearLayout.class);
        target.mTvApply = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_member_center_tv_apply, "field 'mTvApply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMemberCenterActivity target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.toolbar = null;
        target.mIvMemberLevel = null;
        target.mIvMemberIntroduce = null;
        target.mTvRemark = null;
        target.mLayout = null;
        target.mTvApply = null;
    }
}
