/*
 * Opens either the gallery picker or the camera, passes the resulting image path to a static
 * listener, then finishes. start stores the listener and launches this activity with a "takePic"
 * type. onCreate opens the gallery for "chooseImg" (request 1) or, for "takePhoto" (request 2),
 * the camera writing to a timestamped app file. onActivityResult resolves the gallery URI or
 * compresses the captured file, calls the listener and finishes on every path. The photo path
 * survives recreation through the saved instance state.
 */
package com.ixvoro.msgbus.business.picture;

import app.util.AppUtils;
import app.util.ImagePicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TakePictureProxyActivity extends AppCompatActivity {

    /**
     * Target file of a camera capture. Request 2 reads it back in onActivityResult, including
     * after a recreation.
     */
    private String mPhotoPath;
    /**
     * Static because the Intent carries only the type. Only one listener is held at a time, and
     * the latest start replaces it.
     */
    private static OnPictureTakenListener listener;

    public static void start(Context context, String type, OnPictureTakenListener listener) {
        TakePictureProxyActivity.listener = listener;
        Intent intent = new Intent(context, TakePictureProxyActivity.class);
        intent.putExtra("takePic", type);
        // NEW_TASK lets start be called with a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick skips the listener but still finishes.
        if (resultCode == RESULT_OK) {
            // These request codes match the ones passed in onCreate: 1 for the gallery, 2 for the
            // camera.
            if (requestCode == 1) {
                // 从相册选择
                Uri uri = data.getData();
                if (uri != null) {
                    ImagePicker picker = ImagePicker.from(this);
                    // The path resolved by ImagePicker goes to the listener as returned.
                    String path = picker.getPath(uri);
                    if (listener != null) listener.onPictureTaken(path);
                }
            } else if (requestCode == 2) {
                // 拍照
                String path = AppUtils.compressImageLowQuality(mPhotoPath, true);
                // On a null compressed path the user sees a toast and the listener is not called.
                // The early return avoids a second finish.
                if (path == null) {
                    AppUtils.showBottomToast("照片获取失败，请重启手机后重试");
                    finish();
                    return;
                }
                if (listener != null) {
                    listener.onPictureTaken(path);
                }
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Recreated while the camera or gallery is open: its result comes to this instance with
        // the saved photo path, so it is not opened again.
        if (savedInstanceState != null) mPhotoPath = savedInstanceState.getString("photoPath");
        // Only a fresh start carrying the takePic extra opens a picker.
        if (!intent.hasExtra("takePic") || savedInstanceState != null) return;
        String type = intent.getStringExtra("takePic");
        if ("chooseImg".equals(type)) {
            Intent imageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(imageIntent, 1);
        } else if ("takePhoto".equals(type)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            mPhotoPath = AppUtils.getAppFilePath(this, sdf.format(Calendar.getInstance().getTime()));
            ImagePicker picker = ImagePicker.from(this);
            // The camera writes to this file, so mPhotoPath must be set before capture for
            // onActivityResult to find it.
            picker.setOutputFile(new File(mPhotoPath));
            picker.capture(2);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate. Without it a recreated relay would lose the capture
        // target.
        outState.putString("photoPath", mPhotoPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static listener releases the caller once this relay ends, and a result
        // arriving later finds no listener. A configuration change keeps it for the recreated relay.
        if (listener != null && !isChangingConfigurations()) {
            listener = null;
        }
    }
}
