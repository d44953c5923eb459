/*
 * Looks up the activity's three views by id inside the given root view and assigns them to the
 * activity's fields. The lookup throws if a view is missing or has the wrong type. unbind nulls
 * the fields again and may run only once; a second call throws.
 */
package com.ixvoro.msgbus.business.picture;

import app.drawable3.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PictureDisplayActivity_ViewBinding implements Unbinder {
    private PictureDisplayActivity target;

    @UiThread
    public PictureDisplayActivity_ViewBinding(PictureDisplayActivity target, View source) {
        // Kept so unbind can clear the same activity's fields and can detect a repeated call.
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, ResourceIds.activity_picture_display_iv_image, "field 'ivImage'", ImageView.class);
        target.llImage = Utils.findRequiredViewAsType(source, ResourceIds.activity_picture_display_ll_image, "field 'llImage'", LinearLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, ResourceIds.activity_picture_display_tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureDisplayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.llImage = null;
        target.tvDelete = null;
    }
}
