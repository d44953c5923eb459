/*
 * Owns the single opened camera and the state tied to it. openDriver opens the first back-facing
 * camera (or camera 0 if none faces back), attaches the preview surface and records the preview
 * size. startPreview and stopPreview toggle the preview. requestPreviewFrame arms a one-shot
 * callback that forwards one frame to a handler. buildLuminanceSource maps the on-screen framing
 * rectangle into preview coordinates, so openDriver must run first. Torch state and light-sensor
 * brightness changes are also kept here.
 */
package com.ixvoro.toolbox.multimedia.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import com.ixvoro.toolbox.multimedia.scan.camera.open.CameraFacing;
import com.ixvoro.toolbox.multimedia.scan.camera.open.OpenCamera;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera, runs its preview and hands single preview frames to the decoder. The
 * framing rectangle is a centred square of 5/8 of the screen width; only that part of a frame is
 * decoded.
 */
public final class CameraManager {

    public interface OnBrightnessChangedListener {
        void onBrightnessChanged(boolean isDark);
    }

    private final Context context;
    private final PreviewCallback previewCallback = new PreviewCallback();
    private OpenCamera camera;
    private Point previewSize;
    private Rect framingRect;
    private boolean previewing;
    private boolean flashLightOpen;
    /**
     * Null until the first brightness report, so that first report reaches the listener whatever
     * its value.
     */
    private Boolean dark;
    private OnBrightnessChangedListener brightnessListener;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // Calling openDriver again reuses the camera already open; only the surface and preview
        // size are refreshed.
        if (camera == null) {
            camera = open();
            if (camera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
        }
        Camera theCamera = camera.getCamera();
        theCamera.setPreviewDisplay(holder);
        Camera.Size size = theCamera.getParameters().getPreviewSize();
        // Used to scale the framing rectangle and as the width and height sent with each forwarded
        // frame.
        previewSize = new Point(size.width, size.height);
    }

    private static OpenCamera open() {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return null;
        }
        // Index 0 is the fallback when no camera faces back; the loop takes the first back-facing
        // one.
        int index = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                index = i;
                break;
            }
        }
        // Read again so info describes the chosen index, not the last one the loop checked.
        Camera.getCameraInfo(index, info);
        CameraFacing facing = info.facing == Camera.CameraInfo.CAMERA_FACING_BACK ? CameraFacing.BACK : CameraFacing.FRONT;
        return new OpenCamera(index, Camera.open(index), facing, info.orientation);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public OpenCamera getCamera() {
        return camera;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.getCamera().release();
            camera = null;
            // The framing rectangle is cleared so it is recomputed once a camera is open again,
            // and the torch flag resets with the released camera.
            framingRect = null;
            flashLightOpen = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.getCamera().startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.getCamera().stopPreview();
            // Clearing the handler means a frame already in flight is not forwarded after the
            // preview stops.
            previewCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what, with the frame bytes as obj and
     * the frame's width and height as arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, what);
            // A one-shot callback delivers only the next frame, so each decode needs a fresh
            // request.
            camera.getCamera().setOneShotPreviewCallback(previewCallback);
        }
    }

    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            if (camera == null) {
                // Returns null before a camera is open, which is why the viewfinder skips drawing
                // then.
                return null;
            }
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // On a 1080x1920 screen, size is 675, left (1080-675)/2 = 202 and top (1920-675)/2 =
            // 622, giving (202,622)-(877,1297).
            int size = metrics.widthPixels * 5 / 8;
            int left = (metrics.widthPixels - size) / 2;
            int top = (metrics.heightPixels - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * The framing rectangle scaled from screen to preview-frame coordinates.
     */
    private Rect getFramingRectInPreview() {
        Rect rect = getFramingRect();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Needs an open camera and the preview size set by openDriver. Each edge is scaled by
        // preview size over screen size with integer division; with a 1920x1080 preview on that
        // screen, left 202 becomes 202*1920/1080 = 359 and top 622 becomes 349.
        return new Rect(rect.left * previewSize.x / metrics.widthPixels,
                rect.top * previewSize.y / metrics.heightPixels,
                rect.right * previewSize.x / metrics.widthPixels,
                rect.bottom * previewSize.y / metrics.heightPixels);
    }

    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        // false means the frame is not mirrored horizontally.
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }

    public synchronized void enableFlash() {
        setTorch(true);
    }

    public synchronized void disableFlash() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getCamera().getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // An unsupported mode leaves the camera parameters unchanged, yet flashLightOpen still
        // records the request.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.getCamera().setParameters(parameters);
        }
        flashLightOpen = on;
    }

    public boolean isFlashLightOpen() {
        return flashLightOpen;
    }

    public void setOnBrightnessChangedListener(OnBrightnessChangedListener listener) {
        brightnessListener = listener;
    }

    /**
     * From the light sensor; the listener hears only changes.
     */
    public void onBrightnessChanged(boolean isDark) {
        // Reports of dark, dark, bright notify the listener twice, on the first and third. Without
        // a listener, the state is not recorded.
        if (brightnessListener != null && (dark == null || dark != isDark)) {
            dark = isDark;
            brightnessListener.onBrightnessChanged(isDark);
        }
    }

    private final class PreviewCallback implements Camera.PreviewCallback {
        private Handler handler;
        private int what;

        void setHandler(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera theCamera) {
            Handler target = handler;
            if (target != null && previewSize != null) {
                // Width and height come from the recorded preview size, not from the frame itself.
                // Clearing the handler after one frame means only one message goes out per
                // request.
                target.obtainMessage(what, previewSize.x, previewSize.y, data).sendToTarget();
                handler = null;
            }
        }
    }
}
