/*
 * Fills the enrollment activity's twelve annotated fields by finding each view in the source view
 * by id and checking its type. unbind nulls all of them and can run only once. The binding lives
 * in the activity's package so it can assign the package-private fields directly.
 */
package com.ixvoro.business_my.account.neighbor.enroll;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * {@link NeighborEnrollActivity} 邻里报名申请.
 */
public class NeighborEnrollActivity_ViewBinding implements Unbinder {
    private NeighborEnrollActivity target;

    @UiThread
    public NeighborEnrollActivity_ViewBinding(NeighborEnrollActivity target, View source) {
        this.target = target;

        // Each lookup throws at bind time if the layout has no view with that id or the view is
        // another type. The quoted name only labels that error.
        target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.mEtName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_neighbor_enroll_et_name, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_neighbor_enroll_et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtShopName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_neighbor_enroll_et_shop_name, "field 'mEtShopName'", EditText.class);
        target.mEtSpace = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_neighbor_enroll_et_space, "field 'mEtSpace'", EditText.class);
        // mTvTitleArea, mIvArea and mLlAddrErrorTip are bound here like the rest, so their ids
        // must exist in the layout even though the activity never uses them.
        target.mTvTitleArea = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_neighbor_enroll_tv_title_area, "field 'mTvTitleArea'", TextView.class);
        target.mIvArea = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_neighbor_enroll_iv_area, "field 'mIvArea'", ImageView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_neighbor_enroll_tv_area, "field 'mTvArea'", TextView.class);
        target.mRlSelectArea = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_neighbor_enroll_rl_select_area, "field 'mRlSelectArea'", RelativeLayout.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_neighbor_enroll_et_address, "field 'mEtAddress'", EditText.class);
        target.mLlAddrErrorTip = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_neighbor_enroll_ll_addr_error_tip, "field 'mLlAddrErrorTip'", LinearLayout.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_neighbor_enroll_tv_submit, "field 'mTvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are released,
        // so a repeated unbind fails at the null check.
        NeighborEnrollActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, anything in the activity that touches these fields, such as the text watcher
        // writing to mTvSubmit, would throw a NullPointerException.
        target.toolbar = null;
        target.mEtName = null;
        target.mEtPhone = null;
        target.mEtShopName = null;
        target.mEtSpace = null;
        target.mTvTitleArea = null;
        target.mIvArea = null;
        target.mTvArea = null;
        target.mRlSelectArea = null;
        target.mEtAddress = null;
        target.mLlAddrErrorTip = null;
        target.mTvSubmit = null;
    }
}
