/*
 * Shows one picture with an optional delete action. Callers use launch, which stores the delete
 * callback in a static field and then navigates to the route. The received bundle's "path" entry
 * selects the image to load, and a "delete" entry reveals the delete text. Tapping the image or
 * its container closes the top activity. Confirming the delete dialog runs the callback and then
 * closes.
 */
package com.ixvoro.msgbus.business.picture;

import app.drawable3.LayoutRes2;
import app.drawable3.ResourceIds;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;

@Route(path = "/msgbus/picture/display")
public class PictureDisplayActivity extends BaseActivity {
    @BindView(ResourceIds.activity_picture_display_iv_image)
    ImageView ivImage;
    @BindView(ResourceIds.activity_picture_display_ll_image)
    LinearLayout llImage;
    @BindView(ResourceIds.activity_picture_display_tv_delete)
    TextView tvDelete;

    /**
     * Static, so that launch can hand the callback to the instance the router creates. Each launch
     * replaces the previous callback.
     */
    private static OnDeleteListener deleteListener;

    /**
     * Stores the callback before navigating, so it is in place when the new viewer's confirmation
     * runs. A null callback is allowed and only skips the notification.
     */
    public static void launch(Bundle bundle, OnDeleteListener deleteListener) {
        PictureDisplayActivity.deleteListener = deleteListener;
        ActivityStack.getInstance().navigateToRoute("/msgbus/picture/display", bundle, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_picture_display);
        ButterKnife.bind(this);
        ivImage.setOnClickListener(v -> ActivityStack.getInstance().finishTop());
        llImage.setOnClickListener(v -> ActivityStack.getInstance().finishTop());
    }

    @Override
    protected void onMsgReceive(Bundle msg) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A null bundle leaves the image unloaded and the delete text untouched.
        if (bundle == null) return;
        if (bundle.containsKey("path")) {
            BestImageLoader.create(new NoAnimationImageLoader(this)).load(bundle.getString("path"), ivImage);
        }
        // Only the key's presence is checked, not its boolean value. TakePictureView adds the key
        // only when deletion is allowed.
        if (bundle.containsKey("delete")) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(v -> new AlertDialog(PictureDisplayActivity.this, "确定要删除此照片？", "取消", "删除", new AlertDialog.ConfirmListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // The callback runs before the viewer closes. With no callback set, confirming
                    // only closes the viewer.
                    if (deleteListener != null) {
                        deleteListener.onDelete();
                    }
                    ActivityStack.getInstance().finishTop();
                }
            }).show());
        }
    }
}
