/*
 * Connects the PicSignActivity @BindView fields to the views under a root view and clears them
 * again; ButterKnife.bind(this) in onCreate uses this class. The constructor looks up each id and
 * casts the view to the field's type. unbind nulls every field it set and may be called only once.
 */
package com.ixvoro.business_my.exhibition.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Refers to the activity only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class PicSignActivity_ViewBinding implements Unbinder {
    private PicSignActivity target;

    /**
     * Runs on the UI thread, like any view lookup. findRequiredViewAsType throws
     * IllegalStateException naming the field when an id is missing or the view has another type,
     * so a layout that drops one of these ids fails at bind time rather than later.
     */
    @UiThread
    public PicSignActivity_ViewBinding(PicSignActivity target, View source) {
        this.target = target;
        // The quoted field description is used only in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_tv_submit, "field 'tvSubmit'", TextView.class);
        // cv must be a MaterialCalendarView, because initView and the calendar methods call its
        // API directly.
        target.cv = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_cv, "field 'cv'", MaterialCalendarView.class);
        target.tvStatistic = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_tv_statistic, "field 'tvStatistic'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_tv_year, "field 'tvYear'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_tv_month, "field 'tvMonth'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_tv_left, "field 'tvLeft'", TextView.class);
        target.rlLeft = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_rl_left, "field 'rlLeft'", RelativeLayout.class);
        target.rlRight = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_tv_right, "field 'tvRight'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_tv_desc, "field 'tvDesc'", TextView.class);
        target.llDesc = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_ll_desc, "field 'llDesc'", LinearLayout.class);
        target.tvFail = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_tv_fail, "field 'tvFail'", TextView.class);
        target.llFail = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_ll_fail, "field 'llFail'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_tv_remark, "field 'tvRemark'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_tv_result, "field 'tvResult'", TextView.class);
        target.tvResultDesc = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_tv_result_desc, "field 'tvResultDesc'", TextView.class);
        target.clResultAward = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_cl_result_award, "field 'clResultAward'", ConstraintLayout.class);
        target.tvAward = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_tv_award, "field 'tvAward'", TextView.class);
        target.tvAwardTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_tv_award_time, "field 'tvAwardTime'", TextView.class);
        target.llFinal = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_ll_final, "field 'llFinal'", LinearLayout.class);
        // The field is llSample while the id is activity_pic_sign_ll_samples; search by the id
        // when editing the layout.
        target.llSample = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_pic_sign_ll_samples, "field 'llSample'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicSignActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first and then every field set in the constructor is nulled.
            // Afterwards this binding no longer references the activity, and the activity's fields
            // no longer reference the views.
            this.target = null;
            target.toolbar = null;
            target.tvSubmit = null;
            target.cv = null;
            target.tvStatistic = null;
            target.tvYear = null;
            target.tvMonth = null;
            target.tvLeft = null;
            target.rlLeft = null;
            target.rlRight = null;
            target.tvRight = null;
            target.tvDesc = null;
            target.llDesc = null;
            target.tvFail = null;
            target.llFail = null;
            target.tvRemark = null;
            target.tvResult = null;
            target.tvResultDesc = null;
            target.clResultAward = null;
            target.tvAward = null;
            target.tvAwardTime = null;
            target.llFinal = null;
            target.llSample = null;
        }
    }
}
