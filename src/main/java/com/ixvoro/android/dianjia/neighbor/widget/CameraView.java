/*
 * Shows a live camera preview and, frame by frame, tries to read a horizontal capture band of the
 * screen: BDecoder decodes codes in code mode, and in phone mode NcnnDecode recognises text that
 * CommonTools.isMobilePhoneNum must accept. toggle adds a SurfaceView whose surface callbacks open
 * and configure the camera, start preview, and start a refocus loop and a frame loop; destroying
 * the surface calls close. A main-looper handler drives both loops and hands each hit to the code
 * or phone callback, whose boolean return decides whether scanning stops. Each frame arrives
 * through a one-shot preview callback and is cropped from the luminance plane into the band, and
 * the heavier decoding is handed to worker threads. isStopped is the shared switch that the
 * handler, the frame callback and the worker tasks all check.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixvoro.android.bscan.core.decoder.BDecoder;
import com.ixvoro.android.bscan.core.decoder.DecodeResult;
import com.ixvoro.android.bscan.core.scan.ScanPreviewCallback;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.number.CameraHelper;
import com.ixvoro.android.number.NcnnDecode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraView extends FrameLayout implements Camera.AutoFocusCallback, Camera.PreviewCallback, SurfaceHolder.Callback {
    /**
     * Delay in milliseconds between MESSAGE_REFOCUS passes, so autoFocus is attempted about every
     * 1.5 seconds.
     */
    private int                autofocusInterval = 1500;
    private Camera             camera;
    /**
     * True while an autoFocus request is outstanding. It keeps autoFocus from issuing a second
     * request, and it is cleared by onAutoFocus, by a failed request or by close.
     */
    private boolean            focusing;
    private SurfaceView        surfaceView;
    /**
     * Chooses the branch in onPreviewFrame. Only FORMAT_QRCODE is tested, so any other value takes
     * the phone path.
     */
    private int                curState          = FORMAT_QRCODE;
    /**
     * Code-mode decodes are submitted here. A cached pool starts threads as needed, so decodes of
     * successive frames may overlap.
     */
    private ExecutorService frameExecutorService = Executors.newCachedThreadPool();
    private BDecoder bDecoder = new BDecoder();
    private ScanPreviewCallback mPreviewCallback;
    private Callback            mCaptureCallback;
    /**
     * Set by setCameraConfig and read by both crop routines to map screen pixels into preview
     * pixels.
     */
    private Size                mPreviewSize;
    /**
     * Volatile because it is written on the main thread and read by pool and IO-thread tasks.
     */
    private volatile boolean    isStopped;
    /**
     * The four capture fields describe the band in screen pixels; both crop routines scale them
     * into preview coordinates on every frame.
     */
    private int                 mCaptureLeftOffSet;
    private int                 mCaptureTopOffSet;
    private int                 mCaptureWidth;
    private int                 mCaptureHeight;
    private DisplayMetrics      mMetrics;
    /**
     * Recent phone-mode frames whose score exceeds 0.001, capped at 16. It is cleared on start and
     * stop, so frames from an earlier session are never chosen.
     */
    private ArrayList<CameraResult> mLastResultList = new ArrayList<>();

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default band spans the full screen width and is a quarter of that width tall; for
        // example, 1080 wide gives 1080 by 270.
        mMetrics = getResources().getDisplayMetrics();
        mCaptureWidth = mMetrics.widthPixels;
        mCaptureHeight = mMetrics.widthPixels / 4;
    }

    /**
     * Height of the capture band in screen pixels. The crop code reads it per frame, so a change
     * applies to the next frame.
     */
    public void setCameraHeight(int height) {
        this.mCaptureHeight = height;
    }

    /**
     * Shows the preview when no SurfaceView is attached and removes it otherwise. The context must
     * be an Activity, because both branches cast it to one.
     */
    public void toggle() {
        if (surfaceView != null && surfaceView.getParent() != null) {
            removeSurfaceView();
        } else {
            addSurfaceView();
        }
    }

    private void removeSurfaceView() {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Detaching the view destroys its surface, which runs surfaceDestroyed and so close,
        // releasing the camera.
        removeView(surfaceView);
        surfaceView = null;
    }

    private void addSurfaceView() {
        ((Activity) this.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        surfaceView = new SurfaceView(getContext());
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 puts the preview first among the children, so any overlay children draw above
        // it.
        addView(surfaceView, 0);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // From here the surface lifecycle drives the camera: created opens it, changed configures
        // and starts it, destroyed closes it.
        holder.addCallback(this);
    }

    public Camera getCamera() {
        return camera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open with no argument takes the first back-facing camera. If opening or attaching
        // the surface throws, close releases whatever was opened, and camera may stay null.
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            close();
        }
    }

    private void setCameraConfig() {
        // Nothing reaches the camera until setParameters at the end, so a throw midway leaves the
        // old parameters in place, although mPreviewSize may already hold the new choice.
        try {
            Parameters parameters = camera.getParameters();
            // preview
            mPreviewSize = findBestSize(parameters.getSupportedPreviewSizes(), parameters.getPreviewSize());
            parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            // picture
            Size pictureSize = findBestSize(parameters.getSupportedPictureSizes(), parameters.getPictureSize());
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            parameters.setPictureFormat(ImageFormat.JPEG);
            // focus mode
            List<String> focus = parameters.getSupportedFocusModes();
            if (focus != null) {
                // Auto mode is preferred; in it the lens moves only when autoFocus is called,
                // which the MESSAGE_REFOCUS loop does periodically.
                if (focus.contains(Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Parameters.FOCUS_MODE_AUTO);
                } else if (focus.contains(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (focus.contains(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
            }
            // zoom
            if (parameters.isZoomSupported()) {
                // Starts at a third of the maximum zoom step; for example, a maximum of 60 gives
                // 20.
                parameters.setZoom(parameters.getMaxZoom() / 3);
            }
            camera.setParameters(parameters);
            // Rotates the landscape preview a quarter turn for portrait display, which is why the
            // crop code maps screen x onto preview rows and screen y onto preview columns.
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            CameraHelper.log(e);
        }
    }

    /**
     * Returns the supported size whose pixel count is nearest the view's area, considering only
     * sizes from 320x480 (153,600) to 1280x720 (921,600) pixels. For a 1080x1920 view (2,073,600)
     * every allowed size is smaller, so the largest allowed one wins, such as 1280x720. Before
     * layout the view area is 0, so the smallest allowed size wins. With no list or nothing in
     * range, defSize is returned.
     */
    private Size findBestSize(List<Size> sizes, Size defSize) {
        if (sizes == null || sizes.isEmpty()) {
            return defSize;
        }
        int minPixels = 320 * 480;
        int maxPixels = 1280 * 720;
        int width  = getWidth();
        int height = getHeight();
        // 尽量宽屏满屏
        int pixels = width * height;
        Size bestSize = null;
        int diffSize = Integer.MAX_VALUE;
        for (Size size : sizes) {
            int supportPixels = size.width * size.height;
            if (supportPixels < minPixels || supportPixels > maxPixels) {
                continue;
            }
            if (supportPixels == pixels) {
                // same size
                return size;
            }
            int diff = Math.abs(pixels - supportPixels);
            // Strict less-than keeps the earlier size when two are equally close.
            if (diff < diffSize) {
                diffSize = diff;
                bestSize = size;
            }
        }
        return bestSize != null ? bestSize : defSize;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            // Parameters are applied before startPreview, because the preview size can only be
            // changed while preview is stopped. A null camera from a failed open throws here, and
            // the exception is only logged.
            setCameraConfig();
            camera.startPreview();
            autoFocus();
            startShotPreview();
            addAutoFocus();
        } catch (Exception e) {
            CameraHelper.log(e);
        }
    }

    private void addAutoFocus() {
        // surfaceChanged can run more than once, so a pending refocus is dropped first to keep a
        // single refocus loop alive.
        mCameraHandler.removeMessages(MESSAGE_REFOCUS);
        mCameraHandler.sendEmptyMessage(MESSAGE_REFOCUS);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        close();
    }

    /**
     * Stops the frame loop first, so worker tasks see isStopped and discard their results. It then
     * clears every pending handler message and releases the camera so it can be opened again.
     */
    private void close() {
        try {
            stopShotPreview();
            if (mCameraHandler != null) {
                mCameraHandler.removeMessages(MESSAGE_REFOCUS);
                mCameraHandler.removeMessages(MESSAGE_PREVIEW_FRAME);
                // Passing null removes all callbacks and messages, including pending decode
                // results.
                mCameraHandler.removeCallbacksAndMessages(null);
            }
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            focusing = false;
        } catch (Exception e) {
            CameraHelper.log(e);
        }
    }

    private void autoFocus() {
        if (!focusing) {
            try {
                focusing = true;
                // If the camera is null or the call throws, the flag is reset so the next refocus
                // tick can try again.
                camera.autoFocus(this);
            } catch (Exception e) {
                focusing = false;
            }
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Cleared whether or not focusing succeeded; the refocus loop simply tries again after the
        // next interval.
        focusing = false;
    }

    public void startShotPreview() {
        // Clears buffered frames so scores from an earlier session cannot be selected, then starts
        // the handler's frame loop.
        isStopped = false;
        mLastResultList.clear();
        mCameraHandler.sendEmptyMessage(MESSAGE_PREVIEW_FRAME);
    }

    public void stopShotPreview() {
        // Besides stopping the handler loop, the flag makes in-flight tasks and the next preview
        // callback return without reporting.
        isStopped = true;
        mCameraHandler.removeMessages(MESSAGE_PREVIEW_FRAME);
        mLastResultList.clear();
    }

    private void previewFrame() {
        try {
            if (!isStopped && camera != null) {
                // A one-shot callback delivers only the next preview frame to onPreviewFrame, so
                // it must be set again for each frame wanted.
                camera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            CameraHelper.log(e);
        }
    }

    public void setCaptureCallback(Callback pCaptureCallback) {
        this.mCaptureCallback = pCaptureCallback;
    }

    public void setCaptureTopOffset(int topOffset) {
        this.mCaptureTopOffSet = topOffset;
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        // A frame requested just before stopping can still arrive, and it is dropped here.
        if (isStopped) {
            return;
        }
        if (curState == FORMAT_QRCODE) {
            // Code decoding is moved off the callback thread onto the pool.
            frameExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    DecodeResult decodeResult = decodeCell(camera, data, mCaptureLeftOffSet, mCaptureTopOffSet, mCaptureWidth, mCaptureHeight);
                    // Checked again after decoding, because scanning may have stopped while the
                    // decode ran.
                    if (!isStopped) {
                        // Only a result with non-empty text counts as a hit; anything else
                        // requests the next frame.
                        if (decodeResult.zxingResult != null && !TextUtils.isEmpty(decodeResult.zxingResult.getText())) {
                            DecodeMsg decodeMsg = new DecodeMsg();
                            decodeMsg.decodeResult = decodeResult;
                            Message msg = mCameraHandler.obtainMessage();
                            msg.obj = decodeMsg;
                            msg.what = MESSAGE_DECODE_QRCODE;
                            mCameraHandler.sendMessage(msg);
                        } else {
                            previewFrame();
                        }
                    }
                }
            });
        } else {
            // Phone mode crops and scores on the callback thread itself; only recognition is
            // handed off.
            CameraResult result = cameraResult(data);
            {
                if (result == null) {
                    // A failed crop asks the handler loop for another frame.
                    mCameraHandler.sendEmptyMessage(MESSAGE_PREVIEW_FRAME);
                    return;
                }
                java.util.Date blurStart = new java.util.Date();
                // The score is stored on the frame so the selection loop below can compare
                // buffered frames.
                result.mBlurRate = NcnnDecode.detectBlur(getContext().getApplicationContext(), result.getData(), result.getHeight(), result.getWidth());
                java.util.Date blurEnd = new java.util.Date();
                CameraHelper.log("onPreviewFrame detectBlur use time:", blurEnd.getTime() - blurStart.getTime(), result.mBlurRate);
                // Drops the oldest frame once more than 15 are held; together with the add below,
                // this keeps the list at 16 entries or fewer.
                if (mLastResultList.size() > 15) {
                    mLastResultList.remove(0);
                }
                // Frames scoring 0.001 or less are not buffered and so can never be chosen for
                // recognition.
                if (Double.compare(result.mBlurRate, 0.001) > 0) {
                    mLastResultList.add(result);
                }
            }
            // mCallbackDealing lets only one recognition task be scheduled at a time; frames keep
            // being buffered meanwhile.
            if (!mCallbackDealing && !mLastResultList.isEmpty()) {
                java.util.Date selectStart = new java.util.Date();
                mCallbackDealing = true;
                int maxResultIndex = 0;
                double maxValue = 0;
                // Walks from newest to oldest with a strict greater-than, so ties go to the newest
                // frame; for example, scores 0.2, 0.5, 0.5 pick index 2.
                for (int i = mLastResultList.size() - 1; i >= 0; i--) {
                    CameraResult temp = mLastResultList.get(i);
                    if (temp.mBlurRate > maxValue) {
                        maxValue = temp.mBlurRate;
                        maxResultIndex = i;
                    }
                }
                // The chosen frame leaves the buffer, so it is not recognised twice.
                final CameraResult maxResult = mLastResultList.remove(maxResultIndex);
                CameraHelper.runOnIoThread(new Runnable() {
                    @Override
                    public void run() {
                        // The gate reopens as soon as the task starts, so a later frame may
                        // schedule another recognition while this one runs.
                        mCallbackDealing = false;
                        if (isStopped) {
                            return;
                        }
                        maxResult.mText = NcnnDecode.detectByte(getContext().getApplicationContext(), maxResult.getData(), result.getHeight(), result.getWidth());
                        // A hit needs non-empty text that CommonTools.isMobilePhoneNum accepts; it
                        // is posted to the handler, and otherwise the next frame is requested.
                        if (maxResult != null && !TextUtils.isEmpty(maxResult.mText) && CommonTools.isMobilePhoneNum(maxResult.mText)) {
                            Message msg = mCameraHandler.obtainMessage();
                            msg.obj = maxResult.mText;
                            msg.what = MESSAGE_CAPTURE_PHONE;
                            mCameraHandler.sendMessage(msg);
                        } else {
                            previewFrame();
                        }

                    }
                });
            }
        }
    }

    /**
     * Volatile because it is set on the callback thread and cleared on the IO thread.
     */
    private volatile boolean mCallbackDealing = false;

    /**
     * Copies the capture band out of the frame's first width*height bytes, turning it a quarter
     * turn. Example: a 1280x720 preview on a 1080x1920 screen, with top offset 480 and the default
     * 1080x270 band, gives left 0, top 480*1280/1920=320, width 1080*720/1080=720 and height
     * 270*1280/1920=180, so the crop is 720x180.
     */
    private CameraResult cameraResult(byte[] data) {
        try {
            Size viewSize = mPreviewSize;
            int left = mCaptureLeftOffSet * viewSize.height / mMetrics.widthPixels;
            int top = mCaptureTopOffSet * viewSize.width / mMetrics.heightPixels;
            int width = mCaptureWidth * viewSize.height / mMetrics.widthPixels;
            int height = mCaptureHeight * viewSize.width / mMetrics.heightPixels;
            byte[] subRGB = new byte[width * height];
            int oriImageWidth = viewSize.width;
            int oriImageHeight = viewSize.height;
            for (int col = 0; col < width; col++) {
                for (int row = 0; row < height; row++) {
                    // Crop column col reads preview row oriImageHeight-left-col-1, and crop row
                    // row reads preview column top+row. Crop column 0 therefore comes from the
                    // last preview row, which undoes the 90-degree display rotation.
                    int sourceIndex = (oriImageHeight - left - col - 1) * oriImageWidth + (top + row);
                    int cropIndex = row * width + col;
                    subRGB[cropIndex] = data[sourceIndex];
                }
            }
            CameraResult cameraResult = new CameraResult(subRGB, width, height);
            return cameraResult;
        } catch (Throwable e) {
            CameraHelper.log(e);
            return null;
        }
    }

    /**
     * Uses the same screen-to-preview scaling as cameraResult, then hands the grey crop to
     * BDecoder. If no size was configured, it reads the camera's current preview size first.
     */
    private DecodeResult decodeCell(Camera camera, byte[] data, int left, int top, int capturewidth, int captureheight) {
        try {
            if (mPreviewSize == null) {
                mPreviewSize = camera.getParameters().getPreviewSize();
            }
            int cropLeft = mPreviewSize.height * left / mMetrics.widthPixels;
            int cropTop = mPreviewSize.width * top / mMetrics.heightPixels;
            int cropWidth = mPreviewSize.height * capturewidth / mMetrics.widthPixels;
            int cropHeight = mPreviewSize.width * captureheight / mMetrics.heightPixels;
            byte[] data_gray = YUV420ToGray(data, mPreviewSize.width, mPreviewSize.height, cropLeft, cropTop, cropWidth, cropHeight);
            DecodeResult result = bDecoder.decode(data_gray, cropWidth, cropHeight);
            return result;
        } catch (Exception e) {
            // A fresh DecodeResult is returned on any exception, and onPreviewFrame checks it like
            // any other result.
            return new DecodeResult();
        }
    }

    /**
     * 获取Y分量数据
     */
    private static byte[] YUV420ToGray(byte[] yuv420sp, int iWidth, int iHeight, int iSubLeft, int iSubTop, int iSubWidth, int iSubHeight) {
        // Each index is row*iWidth+column with the row below iHeight, so only the first
        // iWidth*iHeight bytes are read; in the camera's default NV21 preview format these form
        // the Y plane, and the chroma bytes after it are never touched.
        byte[] SubGray = new byte[iSubWidth * iSubHeight];
        int oriImageWidth = iWidth; // 原图像宽度
        int oriImageHeight = iHeight; // 原图像高度
        for (int col = 0; col < iSubWidth; col++)
        {
            for (int row = 0; row < iSubHeight; row++)
            {
                int x = iSubTop + row;
                // Same rotation as cameraResult: crop columns walk preview rows upward from the
                // bottom, and crop rows walk preview columns.
                int y = oriImageHeight - iSubLeft - col - 1;
                int oriindex = y * oriImageWidth + x;
                int nIndex = row * iSubWidth + col;
                SubGray[nIndex] = yuv420sp[oriindex];
            }
        }
        return SubGray;
    }

    /**
     * Carries a decode result to the handler, and bitmap is passed to ondecode as it stands.
     */
    private class DecodeMsg {
        Bitmap       bitmap;
        DecodeResult decodeResult;
    }

    /**
     * Receives code-mode results; returning true from ondecode stops scanning.
     */
    public void setCallback(ScanPreviewCallback pCaptureListener) {
        mPreviewCallback = pCaptureListener;
    }

    /**
     * The next onPreviewFrame call reads the mode, so no restart is needed.
     */
    public void setStateCode() {
        curState = FORMAT_QRCODE;
    }

    public void setStatePhone() {
        curState = FORMAT_PHONE;
    }

    /**
     * 打开闪光灯
     */
    public void enableFlash() {
        // Needs an open camera. It switches to torch only when the flash is currently off, so
        // repeated calls do nothing.
        Camera.Parameters parameters = camera.getParameters();
        if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
        }
    }

    /**
     * 关闭闪光灯
     */
    public void disableFlash() {
        // Turns the torch off only when it is currently on, leaving other flash modes untouched.
        Camera.Parameters parameters = camera.getParameters();
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public int getmCaptureHeight() {
        return mCaptureHeight;
    }

    /**
     * Receives phone-mode text on the main thread; returning true stops scanning, and false asks
     * for the next frame.
     */
    public interface Callback {

        boolean onCamera(String content);
    }

    private static final int  FORMAT_QRCODE            = 17;
    private static final int  FORMAT_PHONE             = 18;
    private static final int  MESSAGE_REFOCUS          = 0;
    private static final int  MESSAGE_PREVIEW_FRAME    = 1;
    private static final int  MESSAGE_DECODE_QRCODE    = 2;
    private static final int  MESSAGE_CAPTURE_PHONE    = 3;

    /**
     * Bound to the main looper, so both loops and all result callbacks run on the UI thread.
     */
    private Handler           mCameraHandler           = new Handler(Looper.getMainLooper()) {
                                                           @Override
                                                           public void handleMessage(Message msg) {
                                                               switch (msg.what) {
                                                                   case MESSAGE_REFOCUS:
                                                                       autoFocus();
                                                                       // Posts itself again after autofocusInterval,
                                                                       // forming a loop that runs until close removes it.
                                                                       sendEmptyMessageDelayed(MESSAGE_REFOCUS, autofocusInterval);
                                                                       break;
                                                                   case MESSAGE_PREVIEW_FRAME:
                                                                       if (!isStopped) {
                                                                           previewFrame();
                                                                           // Posts itself again with no delay, so while
                                                                           // scanning it sets the one-shot callback again on
                                                                           // each pass through the main message queue.
                                                                           sendEmptyMessage(MESSAGE_PREVIEW_FRAME);
                                                                       }
                                                                       break;
                                                                   case MESSAGE_DECODE_QRCODE:
                                                                       if (!isStopped && mPreviewCallback != null) {
                                                                           boolean stop = false;
                                                                           DecodeMsg decodeMsg = (DecodeMsg) msg.obj;
                                                                           if (decodeMsg != null && decodeMsg.decodeResult != null) {
                                                                               // The listener's return value decides what happens
                                                                               // next: true stops scanning, false requests another
                                                                               // frame.
                                                                               stop = mPreviewCallback.ondecode(decodeMsg.decodeResult.zxingResult, decodeMsg.bitmap);
                                                                           }
                                                                           if (stop) {
                                                                               stopShotPreview();
                                                                           } else {
                                                                               previewFrame();
                                                                           }
                                                                       }
                                                                       break;
                                                                   case MESSAGE_CAPTURE_PHONE:
                                                                       if (!isStopped && mCaptureCallback != null) {
                                                                           String content = (String) msg.obj;
                                                                           // Same contract as the code path: true stops, false
                                                                           // continues with the next frame.
                                                                           if (mCaptureCallback.onCamera(content)) {
                                                                               stopShotPreview();
                                                                           } else {
                                                                               previewFrame();
                                                                           }
                                                                       }
                                                                       break;
                                                               }
                                                           }
                                                       };
}
