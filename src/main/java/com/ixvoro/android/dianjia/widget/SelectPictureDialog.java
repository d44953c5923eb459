package com.ixvoro.android.dianjia.widget;

import android.content.Context;

/**
 * The older screens' name for reslibrary's SelectPictureDialog, whose listener they know as
 * SelectPictureDialogListener with camera() and picture(). As on the newer screens, onPicture (the
 * dialog's tv_camera) takes a photo and onCamera (its tv_picture) picks one from the album.
 */
public class SelectPictureDialog extends com.ixvoro.reslibrary.widget.SelectPictureDialog {

    public interface SelectPictureDialogListener {
        void camera();

        void picture();
    }

    public SelectPictureDialog(Context context, final SelectPictureDialogListener listener) {
        super(context, new PickerListener() {
            @Override
            public void onCamera() {
                listener.picture();
            }

            @Override
            public void onPicture() {
                listener.camera();
            }
        });
    }
}
