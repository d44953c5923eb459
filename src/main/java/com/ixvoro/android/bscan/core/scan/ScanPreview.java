/*
 * Hosts a camera preview surface and turns preview frames into barcode results. openCamera adds a
 * SurfaceView. Its callbacks open the camera, configure it, and start the preview, the autofocus
 * timer and frame capture; they release everything when the surface goes away. Each frame is
 * requested one-shot, cropped to the capture area, rotated and decoded on a thread pool. An empty
 * result asks for the next frame, while a hit is posted to a Handler that calls the
 * ScanPreviewCallback. The stopped flag gates every new frame request and every delivered result.
 */
package com.ixvoro.android.bscan.core.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixvoro.android.bscan.core.decoder.BDecoder;
import com.ixvoro.android.bscan.core.decoder.DecodeResult;
import com.ixvoro.android.bscan.core.util.DL;
import com.ixvoro.android.bscan.core.util.SL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class ScanPreview extends FrameLayout implements Camera.AutoFocusCallback, Camera.PreviewCallback {
    /**
     * When true, configureCamera also sets a focus area built from the capture rectangle, if the
     * camera supports focus areas.
     */
    private boolean enableFocusArea = false;
    /**
     * When true, a successful decode also carries a bitmap made from the decoded gray image.
     */
    private boolean needPicture;

    /**
     * Guards against overlapping autoFocus calls. It is set before each request and cleared by
     * onAutoFocus, by a failed request or by releaseCamera.
     */
    private boolean autoFocusing;
    /**
     * Set by stopShotPreview; while true, no new frame is requested and decode results are
     * dropped.
     */
    private boolean stopped;
    private DisplayMetrics displayMetrics;
    private Camera camera;
    private ScheduledExecutorService focusScheduler;
    /**
     * The capture rectangle is kept in screen pixels and converted to preview-image pixels in
     * decodeFrame.
     */
    private int captureLeft;
    private int captureTop;
    private int captureWidth;
    private int captureHeight;

    private ScanPreviewCallback callback;
    private SurfaceView previewSurface;
    /**
     * Milliseconds between timer-driven focus requests, read only when startAutoFocusTimer creates
     * the scheduler.
     */
    private int autofocusInterval = 1500;

    /**
     * Preview size cached for coordinate mapping. It is cleared on each surfaceChanged, so the
     * size set by configureCamera is read again on the next frame.
     */
    private Camera.Size previewSize;
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {

            try {
                // A failure to open or attach leaves camera null through releaseCamera, so the
                // following surfaceChanged throws on startPreview and only logs.
                camera = Camera.open();
                camera.setPreviewDisplay(holder);
            } catch (Exception e) {
                releaseCamera();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            try {
                // Configuration runs before startPreview, and focus requests and one-shot frame
                // callbacks follow once the preview is running.
                configureCamera();
                camera.startPreview();
                previewSize = null;
                requestAutoFocus();
                startAutoFocusTimer();
                startShotPreview();
            } catch (Exception e) {
                SL.e("ScanPreview", "surfaceChanged init fail", e);
            }

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Stops the focus timer and frees the camera; removeSurfaceView leads here.
            releaseCamera();
        }
    };
    private Date lastAutoFocusTime = new Date();
    /**
     * Decode tasks run here, off the camera callback thread, and a cached pool adds threads when
     * frames overlap.
     */
    private ExecutorService decodeExecutor = Executors.newCachedThreadPool();
    private Date lastFrameTime = new Date();
    /**
     * The handler is created with the view, so results are delivered on the Looper of the thread
     * that constructs ScanPreview.
     */
    private final CaptureHandler captureHandler = new CaptureHandler(this);
    private BDecoder decoder = new BDecoder();
    /**
     * Gray image of the last decoded frame, updated by decode tasks while scanning runs.
     */
    public Mat showMat;

    public ScanPreview(Context context) {
        this(context, null, 0);
    }

    public ScanPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The default capture area is the top-left corner, the full screen width and half that height,
     * in pixels; a 1080-pixel-wide screen gives 1080 by 540.
     */
    public ScanPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        displayMetrics = context.getResources().getDisplayMetrics();
        captureLeft = 0;
        captureTop = 0;
        captureWidth = displayMetrics.widthPixels;
        captureHeight = displayMetrics.widthPixels / 2;
    }

    /**
     * Records the start time for the log in onAutoFocus. If autoFocus throws, the flag is cleared
     * so a later call may try again.
     */
    private void requestAutoFocus() {
        if (!autoFocusing) {
            try {
                lastAutoFocusTime = new Date();
                autoFocusing = true;
                camera.autoFocus(this);
            } catch (Exception e) {
                autoFocusing = false;
            }
        }
    }

    /**
     * Registers for exactly one frame, so each later frame must be requested again by
     * onPreviewFrame, the decode task or the handler.
     */
    private void requestPreviewFrame() {
        try {
            if (!stopped && camera != null) {
                camera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            SL.w("ScanPreview", "previewFrame error", e);
        }
    }

    /**
     * Rounds to the nearest pixel: at density 3, 200 dp gives 600.5, which is truncated to 600.
     */
    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        DL.w("ScanPreview", "onAutoFocus success:" + success + "  use time:" + (new Date().getTime() - lastAutoFocusTime.getTime()));
        autoFocusing = false;
        if (!success) {
            requestAutoFocus();
        }
    }

    /**
     * Takes dp and stores pixels, as do setCaptureTopOffset and setCaptureArea, unlike
     * setCaptureAreaPx.
     */
    public void setCaptureHeight(int captureHeight) {
        this.captureHeight = dip2px(getContext(), captureHeight);
    }

    public void setCaptureTopOffset(int captureTop) {
        this.captureTop = dip2px(getContext(), captureTop);
    }

    public void setCaptureArea(int captureLeft, int captureTop, int captureWidth, int captureHeight) {
        this.captureLeft = dip2px(getContext(), captureLeft);
        this.captureTop = dip2px(getContext(), captureTop);
        this.captureWidth = dip2px(getContext(), captureWidth);
        this.captureHeight = dip2px(getContext(), captureHeight);
    }

    public void setEnableFocusArea(boolean enableFocusArea) {
        this.enableFocusArea = enableFocusArea;
    }

    public void setCallback(ScanPreviewCallback callback) {
        this.callback = callback;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Keeps sizes whose area lies from 640x240 to 1280x720 pixels and picks the one whose pixel
     * count equals the view's or comes closest. For example, a 1080x540 view (583200 pixels)
     * prefers 640x480 (off by 276000) over 1280x720 (off by 338400). If no size qualifies, the
     * camera's current size is returned.
     */
    private Camera.Size chooseePreviewSize(List<Camera.Size> sizes, Camera.Size defaultSize) {
        if (sizes == null || sizes.isEmpty()) return defaultSize;
        Camera.Size previewSize = null;
        int width = getWidth();
        int height = getHeight();
        int distance = Integer.MAX_VALUE;
        int areaPixels = width * height;
        for (Camera.Size size : sizes) {
            int sizePixels = size.width * size.height;
            if (sizePixels < 640 * 240) continue;
            if (sizePixels > 1280 * 720) continue;
            if (sizePixels == areaPixels) {
                previewSize = size;
                break;
            }
            int offset = Math.abs(areaPixels - sizePixels);
            if (offset < distance) {
                previewSize = size;
                distance = offset;
            }
        }
        if (previewSize != null) {
            return previewSize;
        }
        return defaultSize;
    }

    /**
     * Maps the capture rectangle from screen pixels to the landscape preview and decodes it. Any
     * exception yields an empty DecodeResult, which the caller treats as a miss.
     */
    private DecodeResult decodeFrame(Camera camera, byte[] data, int dataLeft, int dataTop, int areaWidth, int areaHeight) {
        try {
            Date dDecodeCell1 = new Date();

            //初次设置的是view上的坐标, 需要转换成图片的坐标(由于图片拍摄时为横向, 需要旋转90度)
            if (previewSize == null) {
                previewSize = camera.getParameters().getPreviewSize();
            }
            // Screen x scales by preview height over screen width, and screen y by preview width
            // over screen height. With a 1280x720 preview, a 1080x1920 screen and a capture 1080
            // wide and 540 high, areaWidth is 720*1080/1080 = 720 and areaHeight is 1280*540/1920
            // = 360.
            dataLeft = previewSize.height * dataLeft / displayMetrics.widthPixels;
            dataTop = previewSize.width * dataTop / displayMetrics.heightPixels;
            areaWidth = previewSize.height * areaWidth / displayMetrics.widthPixels;
            areaHeight = previewSize.width * areaHeight / displayMetrics.heightPixels;

            //create clip and rotate yuv image on one for-loop
            byte[] rotateImage = rotateYuvToGray(
                    data, previewSize.width, previewSize.height,
                    dataLeft, dataTop, areaWidth, areaHeight);

            DL.w("ScanPreview", "YUV420ToGray use time:" + (new Date().getTime() - dDecodeCell1.getTime()));
            // The rotated crop has areaWidth pixels per row and areaHeight rows, matching the
            // width and height BDecoder expects.
            DecodeResult result = decoder.decode(rotateImage, areaWidth, areaHeight);
            SL.w("ScanPreview", "decodeCell total use time:" + (new Date().getTime() - dDecodeCell1.getTime()));
            return result;
        } catch (Exception e) {
            SL.e("ScanPreview", "decodeCell error", e);
        }
        return new DecodeResult();
    }

    /**
     * Assumes the context is an Activity. Removing the surface destroys it, which releases the
     * camera through surfaceDestroyed.
     */
    private void removeSurfaceView() {
        ((Activity) getContext()).getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        removeView(previewSurface);
        previewSurface = null;
    }

    /**
     * 从横向预览数据的亮度部分裁剪出区域并旋转90度，结果按行存放，每行clipWidth个像素
     */
    private static byte[] rotateYuvToGray(byte[] data, int previewWidth, int previewHeight, int clipLeft, int clipTop, int clipWidth, int clipHeight) {
        // Only the luminance plane is read: the first previewWidth*previewHeight bytes, row-major.
        // Output pixel (row clipH, column clipW) comes from preview row
        // previewHeight-1-clipLeft-clipW and column clipTop+clipH. For example, with a 1280x720
        // preview, clipLeft 0 and clipTop 100, output (0,0) reads index 100 + 719*1280. The crop
        // must fit inside the preview, or the array read throws.
        int yOffset = clipWidth * clipHeight;
        byte[] shotData = new byte[yOffset];
        for (int clipW = 0; clipW < clipWidth; clipW++) {
            for (int clipH = 0; clipH < clipHeight; clipH++) {
                int lineIndex = clipTop + clipH;
                int colIndex = previewHeight - clipLeft - clipW - 1;
                int calcIndex = lineIndex + colIndex * previewWidth;
                shotData[clipH * clipWidth + clipW] = data[calcIndex];
            }
        }

        return shotData;
    }

    private void configureCamera() {
        try {
            Camera.Parameters ps = camera.getParameters();
            // This local previewSize shadows the field, and the field is refreshed from the camera
            // later, in decodeFrame.
            Camera.Size previewSize = chooseePreviewSize(ps.getSupportedPreviewSizes(), ps.getPreviewSize());
            ps.setPreviewSize(previewSize.width, previewSize.height);
            List<String> focusModes = ps.getSupportedFocusModes();
            for (String mode : focusModes) {
                SL.d("CameraView", "focus mode: " + mode);
            }
            // The focus mode preference is auto, then continuous picture, then continuous video;
            // if none is supported, the camera's mode is left as it is.
            if (focusModes != null) {
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    ps.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    ps.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    ps.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
            }

            SL.d("ScanPreview", "parameters.getMaxNumFocusAreas() : " + ps.getMaxNumFocusAreas());
            if (enableFocusArea && ps.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> areas = new ArrayList<Camera.Area>();
                Rect focusRect = buildFocusRect();
                // 1000 is the highest weight that Camera.Area accepts.
                areas.add(new Camera.Area(focusRect, 1000));
                ps.setFocusAreas(areas);
            }

            // 竖屏显示
            camera.setDisplayOrientation(90);
            // Any exception here drops every parameter change and is logged.
            camera.setParameters(ps);
        } catch (Exception e) {
            SL.e("ScanPreview", "configureCamera fail", e);
        }

    }

    /**
     * Acts only while the surface is attached, so repeated calls do nothing.
     */
    public void closeCamera() {
        if (previewSurface != null && previewSurface.getParent() != null) {
            removeSurfaceView();
        }
    }

    /**
     * Does nothing while a surface exists; the camera itself opens later, in surfaceCreated.
     */
    public void openCamera() {
        if (previewSurface == null) {
            addSurfaceView();
        }
    }

    /**
     * Keeps the screen on while the preview is shown. The surface goes in at index 0 so that other
     * children draw above it.
     */
    private void addSurfaceView() {
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        previewSurface = new SurfaceView(getContext());
        previewSurface.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(previewSurface, 0);
        SurfaceHolder holder = previewSurface.getHolder();
        // Old Android releases need this for camera preview, and later ones set it automatically.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(surfaceCallback);
    }

    public void toggle() {
        if (previewSurface != null && previewSurface.getParent() != null) {
            removeSurfaceView();
        } else {
            addSurfaceView();
        }
    }


    /**
     * Maps the capture rectangle into the camera's -1000..1000 focus space, with screen y as
     * camera x and reversed screen x as camera y. With a 1080x1920 screen and a capture at (0,0)
     * sized 1080x540, x1 is -960, y1 -540, x2 -420 and y2 540, giving left -1000, top -1000, right
     * -437 and bottom 1000.
     */
    private Rect buildFocusRect() {
        int centerX = displayMetrics.widthPixels / 2;
        int centerY = displayMetrics.heightPixels / 2;
        int centerArea = 1000;
        // 相机坐标系相对屏幕旋转了90度，映射到 -1000..1000
        int x1 = captureTop - centerY;
        int y1 = centerX - (captureLeft + captureWidth);
        int x2 = x1 + captureHeight;
        int y2 = y1 + captureWidth;
        int left = x1 * 2000 / displayMetrics.heightPixels;
        int top = y1 * 2000 / displayMetrics.widthPixels;
        int right = x2 * 2000 / displayMetrics.heightPixels;
        int bottom = y2 * 2000 / displayMetrics.widthPixels;
        left = left < -centerArea ? -centerArea : left;
        top = top < -centerArea ? -centerArea : top;
        right = right > centerArea ? centerArea : right;
        bottom = bottom > centerArea ? centerArea : bottom;
        Rect area = new Rect(left, top, right, bottom);
        DL.d("ScanPreview", "focus rect, " + area);
        return area;
    }

    /**
     * Creates a scheduler only when none is running, so repeated surfaceChanged calls do not stack
     * timers; the first request fires immediately.
     */
    private void startAutoFocusTimer() {
        if (focusScheduler == null || focusScheduler.isShutdown() || focusScheduler.isTerminated()) {
            focusScheduler = Executors.newScheduledThreadPool(1);
            focusScheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    requestAutoFocus();
                }
            }, 0, autofocusInterval, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * At density 3, 600 px gives 200.5, which is truncated to 200.
     */
    public static int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Stops the focus timer first, then stops the preview and releases the camera. Both fields are
     * nulled so later calls skip them.
     */
    private void releaseCamera() {
        try {
            if (focusScheduler != null) {
                focusScheduler.shutdownNow();
                focusScheduler = null;
            }
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            // Clears the guard so focus can be requested once the camera is reopened.
            autoFocusing = false;
        } catch (Exception e) {
            SL.e("ScanPreview", "CameraView.close", e);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        Date current = new Date();
        DL.w("ScanPreview", "onPreviewFrame, from last frame use:" + (current.getTime() - lastFrameTime.getTime()));
        lastFrameTime = current;
        if (!stopped) {
            if (callback == null) {
                requestPreviewFrame();
            }

            decodeExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    DecodeResult decodeResult = decodeFrame(camera, data, captureLeft, captureTop, captureWidth, captureHeight);
                    // A stop that happens during decoding drops this result.
                    if (!stopped) {
                        showMat = decodeResult.souceMat;
                        if (decodeResult.zxingResult == null || TextUtils.isEmpty(decodeResult.zxingResult.getText())) {
                            requestPreviewFrame();
                        } else {
                            DecodeMsg decodeMsg = new DecodeMsg();
                            decodeMsg.result = decodeResult;
                            // The bitmap is made from the decoded gray image, converted to
                            // RGB_565.
                            if (needPicture && decodeResult.souceMat != null) {
                                Bitmap zoomBitmap = Bitmap.createBitmap(decodeResult.souceMat.width(), decodeResult.souceMat.height(),
                                        Bitmap.Config.RGB_565);
                                Utils.matToBitmap(decodeResult.souceMat, zoomBitmap);
                                decodeMsg.bitmap = zoomBitmap;
                            }
                            Message message = captureHandler.obtainMessage();
                            message.obj = decodeMsg;
                            // CaptureHandler acts only on what == 1.
                            message.what = 1;
                            captureHandler.sendMessage(message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Bundles a decode result with the optional bitmap for the handler.
     */
    private class DecodeMsg {
        DecodeResult result;
        Bitmap bitmap;
    }

    private static class CaptureHandler extends Handler {

        /**
         * Held weakly, so queued messages do not keep the view reachable.
         */
        private final WeakReference<ScanPreview> previewRef;

        CaptureHandler(ScanPreview preview) {
            previewRef = new WeakReference<>(preview);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ScanPreview preview = previewRef.get();

                if (preview != null && preview.callback != null) {
                    boolean flag = false;
                    DecodeMsg obj = (DecodeMsg) msg.obj;
                    if (obj != null && obj.result != null) {
                        // The callback's answer decides the next step: true stops scanning, and
                        // false asks for another frame.
                        flag = preview.callback.ondecode(obj.result.zxingResult, obj.bitmap);
                    }
                    if (flag) {
                        preview.stopShotPreview();
                    } else {
                        preview.requestPreviewFrame();
                    }
                } else if (preview == null) {
                    for (int i = 0; i < 10; i++) {
                        Log.e("CaptureHandler", "can't get weak ScanPreview");
                    }
                }
            }
        }
    }

    /**
     * Takes effect only when a new focus scheduler is created, after the current one is released.
     */
    public void setAutofocusInterval(int autofocusInterval) {
        this.autofocusInterval = autofocusInterval;
    }

    /**
     * Pixel variant of setCaptureArea, with no dp conversion.
     */
    public void setCaptureAreaPx(int captureLeft, int captureTop, int captureWidth, int captureHeight) {
        this.captureLeft = captureLeft;
        this.captureTop = captureTop;
        this.captureWidth = captureWidth;
        this.captureHeight = captureHeight;

    }

    /**
     * Clears stopped and requests the first one-shot frame, after which the decode loop keeps
     * itself going.
     */
    public void startShotPreview() {
        stopped = false;
        requestPreviewFrame();
    }

    public void stopShotPreview() {
        stopped = true;
    }

    public void setNeedPicture(boolean needPicture) {
        this.needPicture = needPicture;
    }
}
