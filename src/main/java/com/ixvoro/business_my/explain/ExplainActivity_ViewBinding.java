/*
 * Binder for ExplainActivity. It looks up the four annotated views in the given root, assigns them
 * to the activity's fields, and clears those fields again on unbind.
 */
package com.ixvoro.business_my.explain;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.LargeImageView;

public class ExplainActivity_ViewBinding implements Unbinder {
    private ExplainActivity target;

    @UiThread
    public ExplainActivity_ViewBinding(ExplainActivity target, View source) {
        this.target = target;

        // Each lookup throws an error naming the field if the id is missing from the root or the
        // view found has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.mIvImage = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_explain_iv_image, "field 'mIvImage'", LargeImageView.class);
        target.svGif = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_explain_sv_gif, "field 'svGif'", ScrollView.class);
        target.ivGif = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_explain_iv_gif, "field 'ivGif'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExplainActivity target = this.target;
        // Unbind works only once. A second call throws because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so the binder stops holding the activity even
        // though the fields are nulled through the local copy.
        this.target = null;

        target.toolbar = null;
        target.mIvImage = null;
        target.svGif = null;
        target.ivGif = null;
    }
}
