/*
 * Binds and clears the three view fields of a PicSignActivity.PictureVH, pairing with
 * ButterKnife.bind(this, rootView) in its constructor. The lookups start at the inflated root view
 * of one sample slot, not at the activity.
 */
package com.ixvoro.business_my.exhibition.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.msgbus.business.picture.TakePictureView;

public class PicSignActivity$PictureVH_ViewBinding implements Unbinder {
    private PicSignActivity.PictureVH target;

    @UiThread
    public PicSignActivity$PictureVH_ViewBinding(PicSignActivity.PictureVH target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the field if the slot layout lacks the
        // id or the view there has a different type.
        target.tvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_picture_sign_sample_tv_pic_name, "field 'tvName'", TextView.class);
        target.tvSample = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_picture_sign_sample_tv_sample, "field 'tvSample'", TextView.class);
        target.tpv = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_picture_sign_sample_tpv, "field 'tpv'", TakePictureView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicSignActivity.PictureVH target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvName = null;
            target.tvSample = null;
            target.tpv = null;
        }
    }
}
