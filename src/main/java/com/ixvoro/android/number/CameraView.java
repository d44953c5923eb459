/*
 * Shows a camera preview, repeatedly grabs single preview frames, crops a horizontal scan strip
 * from each one, scores its sharpness and hands the sharpest recent strip to text recognition,
 * reporting the outcome to a listener. toggle adds or removes a SurfaceView, and its surface
 * callbacks open the camera, configure it and start two loops on a main-looper handler: a periodic
 * autofocus loop and a frame loop that arms one-shot preview callbacks. onPreviewFrame crops the
 * frame with cameraResult, rates blur, keeps at most 16 candidates and starts at most one
 * recognition at a time, guarded by mCallbackDealing. When the listener returns true capture
 * stops, and destroying the surface stops both loops and releases the camera.
 */
package com.ixvoro.android.number;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CameraView extends FrameLayout implements Camera.AutoFocusCallback, Camera.PreviewCallback, SurfaceHolder
    .Callback {

  /**
   * Delay in milliseconds between ticks of the CAMERA_FOCUS loop.
   */
  private int autofocusInterval = 1500;

  /**
   * Left edge of the scan strip in screen pixels; nothing here assigns it, so it stays 0 when
   * cameraResult maps it into frame coordinates.
   */
  private int mCaptureLeftOffSet;
  /**
   * Top edge of the scan strip in screen pixels, set through setCaptureTopOffset.
   */
  private int mCaptureTopOffSet;

  public CameraView(Context context) {
    this(context, null);
  }

  public CameraView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * These initializers run after super() in the three-argument constructor, so getResources() is
   * usable; the strip defaults to full screen width by a quarter of that width, e.g. 1080 by 270.
   */
  private DisplayMetrics mMetrics = getResources().getDisplayMetrics();
  private int mCaptureWidth = mMetrics.widthPixels;
  private int mCaptureHeight = mMetrics.widthPixels / 4;

  public void setCameraHeight(int cameraHeight) {
    mCaptureHeight = cameraHeight;
  }

  /**
   * A preview counts as shown only while surfaceView exists and is attached to a parent, so the
   * first call starts the camera and the next one tears it down.
   */
  public void toggle() {
    // 判断当前是否绘制预览
    if (surfaceView == null || surfaceView.getParent() == null) {
      addSurfaceView();
    } else {
      removeSurfaceView();
    }
  }

  /**
   * getContext() must be an Activity or the cast throws; detaching the SurfaceView destroys its
   * surface, which leads to surfaceDestroyed and close.
   */
  private void removeSurfaceView() {
    // 清除唤醒锁
    ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // 移除预览
    removeView(surfaceView);
    surfaceView = null;
  }

  private SurfaceView surfaceView;

  /**
   * Camera work starts only once the surface exists, through the holder callbacks registered here;
   * index 0 keeps the preview behind child views such as an overlay.
   */
  private void addSurfaceView() {
    // 设置唤醒锁
    ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // 绘制预览
    surfaceView = new SurfaceView(getContext());
    surfaceView.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    addView(surfaceView, 0);
    SurfaceHolder surfaceHolder = surfaceView.getHolder();
    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    surfaceHolder.addCallback(this);
  }

  private Camera camera;

  /**
   * Null before surfaceCreated succeeds and after close, so callers must check it, as
   * NumberActivity does.
   */
  public Camera getCamera() {
    return camera;
  }

  @Override
  public void surfaceCreated(SurfaceHolder surfaceHolder) {
    try {
      // If no camera can be opened or the display cannot be attached, the catch calls close, which
      // releases whatever was opened.
      camera = Camera.open();
      camera.setPreviewDisplay(surfaceHolder);
    } catch (Exception e) {
      close();
    }
  }

  /**
   * Chosen in setCameraConfig and read by cameraResult to map screen coordinates onto frame bytes,
   * so frames are usable only after configuration.
   */
  private Camera.Size mPreviewSize;

  /**
   * A failure is only logged, so the camera keeps its earlier parameters and surfaceChanged still
   * starts the preview.
   */
  private void setCameraConfig() {
    try {
      Camera.Parameters parameters = camera.getParameters();
      //设置预览分辨率
      mPreviewSize = findBestSize(parameters.getSupportedPreviewSizes(), parameters.getPreviewSize());
      parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
      //设置保存图片分辨率
      Camera.Size pictureSize = findBestSize(parameters.getSupportedPictureSizes(), parameters.getPictureSize());
      parameters.setPictureSize(pictureSize.width, pictureSize.height);
      // 设置保存图片格式
      parameters.setPictureFormat(ImageFormat.JPEG);
      // 设置对焦模式
      List<String> supportedFocusList = parameters.getSupportedFocusModes();
      if (supportedFocusList != null) {
        // Auto mode is preferred because the handler triggers autoFocus itself every
        // autofocusInterval; the continuous modes are fallbacks.
        if (supportedFocusList.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
          parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        } else if (supportedFocusList.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
          parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (supportedFocusList.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
          parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
      }
      if (parameters.isZoomSupported()) {
        // Uses a third of the maximum zoom index, e.g. a maximum of 30 gives 10.
        parameters.setZoom(parameters.getMaxZoom() / 3);
      }
      // 应用参数并将预览旋转90度
      camera.setParameters(parameters);
      // Only the on-screen image is rotated; preview buffers keep the sensor's landscape layout,
      // which is why cameraResult swaps axes.
      camera.setDisplayOrientation(90);
    } catch (Exception e) {
      CameraHelper.log(e);
    }
  }


  /**
   * Matches on pixel count only, not aspect ratio, skipping sizes outside 320x480 to 960x960; an
   * exact match returns at once. Example: a 1080x1920 view has 2,073,600 pixels, so 1920x1080 is
   * skipped as over the cap, and 1280x720 (921,600, equal to the cap and so allowed) beats
   * 640x480.
   */
  private Camera.Size findBestSize(List<Camera.Size> supportSizes, Camera.Size defaultSize) {
    if (supportSizes == null || supportSizes.isEmpty()) {
      return defaultSize;
    }
    final int minPixels = 320 * 480;
    final int maxPixels = 960 * 960;
    int width = getWidth();
    int height = getHeight();
    final int viewPixels = width * height;
    Camera.Size bestSize = null;
    int diffSize = Integer.MAX_VALUE;
    for (Camera.Size size : supportSizes) {
      int supportSizePixels = size.width * size.height;
      if (supportSizePixels < minPixels || supportSizePixels > maxPixels) {
        continue;
      }
      if (supportSizePixels == viewPixels) {
        return size;
      }
      int newDiffSize = Math.abs(viewPixels - supportSizePixels);
      if (newDiffSize < diffSize) {
        bestSize = size;
        diffSize = newDiffSize;
      }
    }
    // With no size inside the bounds, the camera's current size is kept.
    return bestSize != null ? bestSize : defaultSize;
  }

  @Override
  public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    // Order matters: parameters are applied before startPreview, and autoFocus is only valid while
    // the preview runs; a null camera from a failed open is caught and logged here.
    try {
      // ----------修改Camera参数方法----------//
      setCameraConfig();
      camera.startPreview();
      // 对焦
      autoFocus();
      startShotPreview();
      addAutoFocus();
    } catch (Exception e) {
      CameraHelper.log(e);
    }
  }


  /**
   * Starts the self-rescheduling focus loop handled by mCameraHandler.
   */
  private void addAutoFocus() {
    mCameraHandler.sendEmptyMessage(CAMERA_FOCUS);
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    close();
  }

  /**
   * Stops the frame loop, drops every pending handler message including delayed focus ticks, then
   * stops and releases the camera; resetting focusing lets a later session focus again.
   */
  private void close() {
    try {
      stopShotPreview();
      if (mCameraHandler != null) {
        mCameraHandler.removeMessages(CAMERA_FOCUS);
        mCameraHandler.removeMessages(CAMERA_PREVIEW);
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

  /**
   * True while an autoFocus request is outstanding; the loop skips ticks instead of overlapping
   * requests, and the flag clears in onAutoFocus or when the request throws.
   */
  private boolean focusing;

  private void autoFocus() {
    if (!focusing) {
      try {
        focusing = true;
        camera.autoFocus(this);
      } catch (Exception e) {
        focusing = false;
      }
    }
  }

  @Override
  public void onAutoFocus(boolean success, Camera camera) {
    focusing = false;
  }

  /**
   * Message codes for mCameraHandler: a focus tick and a frame-grab tick.
   */
  private static final int CAMERA_FOCUS = 0;
  private static final int CAMERA_PREVIEW = 1;

  /**
   * Clears the stop flag and old candidates before starting the frame loop, so strips from an
   * earlier session are never recognised.
   */
  public void startShotPreview() {
    isStopped = false;
    mLastResultList.clear();
    mCameraHandler.sendEmptyMessage(CAMERA_PREVIEW);
  }

  /**
   * Read on the main looper and in the recognition runnable; once set, frames are dropped and the
   * frame loop stops re-posting itself.
   */
  private boolean isStopped;

  /**
   * Only the frame loop stops here; focus ticks continue until close.
   */
  public void stopShotPreview() {
    isStopped = true;
    mCameraHandler.removeMessages(CAMERA_PREVIEW);
    mLastResultList.clear();
  }

  private Callback mCaptureCallback;

  /**
   * Runs both loops on the main looper; each message re-posts itself, which is what keeps a loop
   * going.
   */
  @SuppressLint(value = "HandlerLeak")
  private Handler mCameraHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case CAMERA_FOCUS:
          // 持续对焦
          autoFocus();
          sendEmptyMessageDelayed(CAMERA_FOCUS, autofocusInterval);
          break;
        case CAMERA_PREVIEW:
          //持续采集帧
          if (!isStopped) {
            previewFrame();
            // Re-sent immediately, so the one-shot callback is re-armed on every turn of the main
            // loop while capture is running.
            sendEmptyMessage(CAMERA_PREVIEW);
          }
          break;
        default:
          break;
      }
    }
  };

  /**
   * Blur-scored candidate strips, oldest first, never more than 16; the sharpest is removed when
   * recognition starts.
   */
  private ArrayList<CameraResult> mLastResultList = new ArrayList<>();
  /**
   * True while a recognition runnable is in flight; new frames still refresh the candidates but
   * start no second recognition.
   */
  private boolean mCallbackDealing = false;

  /**
   * The one-shot callback delivers the next preview frame to onPreviewFrame once; camera is null
   * after close, hence the check.
   */
  private void previewFrame() {
    try {
      if (!isStopped && camera != null) {
        camera.setOneShotPreviewCallback(this);
      }
    } catch (Exception e) {
      CameraHelper.log(e);
    }
  }

  public void setCaptureCallback(Callback captureCallback) {
    mCaptureCallback = captureCallback;
  }

  public void setCaptureTopOffset(int captureTopOffSet) {
    mCaptureTopOffSet = captureTopOffSet;
  }

  /**
   * Returning true stops capture and false keeps scanning; it is called from the runnable handed
   * to CameraHelper.runOnIoThread.
   */
  public interface Callback {

    boolean onCamera(CameraResult result);
  }

  @Override
  public void onPreviewFrame(final byte[] data, Camera camera) {
    if (isStopped) {
      return;
    }
    CameraResult result = cameraResult(data);
    // A failed crop asks for another frame at once so the loop does not stall.
    if (result == null) {
      if (mCameraHandler != null) {
        mCameraHandler.sendEmptyMessage(CAMERA_PREVIEW);
      }
      return;
    }
    Date d1 = new Date();
    result.setBlurRate(NcnnDecode.detectBlur(
        getContext().getApplicationContext(), result.getData(), result.getHeight(), result.getWidth()));
    Date d2 = new Date();
    CameraHelper.log("onPreviewFrame detectBlur use time:", d2.getTime() - d1.getTime(), result.getBlurRate());
    // Trimming at 16 before adding keeps the list at 16 entries or fewer.
    if (mLastResultList.size() > 15) {
      mLastResultList.remove(0);
    }
    // detectBlur returns -1 on failure, so this threshold also drops failed scores.
    if (Double.compare(result.getBlurRate(), 0.001) > 0) {
      mLastResultList.add(result);
    }
    if (mCallbackDealing || mLastResultList.isEmpty()) {
      return;
    }
    final Date before = new Date();
    mCallbackDealing = true;
    // Scans newest to oldest with a strict comparison, so ties go to the newest, e.g. rates 0.2,
    // 0.5, 0.5 pick index 2; every kept rate exceeds 0.001, so some entry is always chosen.
    int maxIndex = 0;
    double maxValue = 0;
    for (int i = mLastResultList.size() - 1; i >= 0; i--) {
      CameraResult temp = mLastResultList.get(i);
      if (temp != null && temp.getBlurRate() > maxValue) {
        maxValue = temp.getBlurRate();
        maxIndex = i;
      }
    }
    // Removing the chosen strip means it is never recognised twice.
    final CameraResult maxResult = mLastResultList.remove(maxIndex);
    CameraHelper.runOnIoThread(new Runnable() {
      @Override
      public void run() {
        if (!isStopped) {
          maxResult.setText(NcnnDecode.detectByte(
              getContext().getApplicationContext(), maxResult.getData(), result.getHeight(), result.getWidth()));
          maxResult.setUseTime(new Date().getTime() - before.getTime());
          CameraHelper.log("onPreviewFrame detectByte use time:", maxResult.getUseTime());
          if (mCaptureCallback != null && mCaptureCallback.onCamera(maxResult)) {
            // Setting the flag here drops frames already on their way, and the main-looper check
            // skips the stop if startShotPreview reset the flag in between.
            isStopped = true;
            mCameraHandler.post(new Runnable() {
              @Override
              public void run() {
                if (isStopped) {
                  stopShotPreview();
                }
              }
            });
          }
        }
        // Cleared even when capture stopped meanwhile, so a restarted session can recognise again.
        mCallbackDealing = false;
      }
    });
  }

  /**
   * Maps the screen strip into the landscape frame by scaling screen x by preview height over
   * screen width and screen y by preview width over screen height. Example: screen 1080x1920,
   * preview 1280x720, strip 1080x270 at top 396 gives x1 0, y1 264, x2 720 and y2 180, a 720x180
   * crop.
   */
  private CameraResult cameraResult(byte[] data) {
    CameraResult result = null;
    try {
      Camera.Size previewSize = mPreviewSize;
      int x1 = mCaptureLeftOffSet * previewSize.height / mMetrics.widthPixels;
      int y1 = mCaptureTopOffSet * previewSize.width / mMetrics.heightPixels;
      int x2 = mCaptureWidth * previewSize.height / mMetrics.widthPixels;
      int y2 = mCaptureHeight * previewSize.width / mMetrics.heightPixels;
      byte[] clipData = new byte[x2 * y2];
      // 从旋转的预览帧中裁剪出扫描区域
      for (int i = 0; i < x2; i++) {
        for (int j = 0; j < y2; j++) {
          // Screen column x1+i is frame row height-1-x1-i and screen row y1+j is frame column
          // y1+j, undoing the 90-degree display rotation; only the first width*height bytes, the
          // luminance plane, are read.
          int origin = (previewSize.height - x1 - i - 1) * previewSize.width + (y1 + j);
          int clip = j * x2 + i;
          clipData[clip] = data[origin];
        }
      }
      result = new CameraResult(clipData, x2, y2);
    } catch (Throwable ignore) {
      CameraHelper.log(ignore);
    }
    return result;
  }
}
