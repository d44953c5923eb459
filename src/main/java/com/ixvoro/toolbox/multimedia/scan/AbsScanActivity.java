/*
 * Runs a camera barcode-scanning screen on top of ZXing, with subclasses supplying the layout,
 * root view, laser image, description text, result handling and a release hook. onResume locates
 * the ViewfinderView and SurfaceView in the inflated layout, creates the CameraManager and reads
 * the launching intent to choose an IntentSource plus barcode formats and decode hints. When the
 * surface is created, initCamera opens the camera and builds a ScanDecoder, which starts the
 * decode thread and keeps requesting preview frames until a decode succeeds. A successful decode
 * reaches parseScanResult, which, by source, replies to a calling app, opens a URL or calls
 * handleScanResult. onStop shuts the decoder down before closing the camera; a flash toggle panel
 * and tap-to-focus run alongside.
 */
package com.ixvoro.toolbox.multimedia.scan;

import app.core.toolkit.ColorRes;
import app.config.DrawableRes2;
import app.config.StringRes;
import app.log.AppLogger;
import app.util.AppUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Browser;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.toolbox.multimedia.scan.camera.CameraManager;
import com.ixvoro.toolbox.multimedia.scan.result.ResultHandler;
import com.ixvoro.toolbox.multimedia.scan.result.ResultHandlerFactory;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must inflate, through getLayout, a view tree containing both a ViewfinderView and a
 * SurfaceView, or onResume logs an error and never creates the camera manager.
 */
public abstract class AbsScanActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Main-thread handler that drives the decode loop: it asks the camera for a frame, and on a
     * failure message asks again, so scanning repeats until a success message arrives or
     * quitSynchronously runs.
     */
    private static class ScanDecoder extends Handler {
        /**
         * Held weakly so a queued message cannot keep a finished activity alive; each use calls
         * get() without a null check, so the activity must still be reachable while messages are
         * handled.
         */
        private WeakReference<AbsScanActivity> mContext;

        /**
         * PREVIEW means a frame has been requested and is being decoded, SUCCESS means a result
         * was delivered and the loop is paused, DONE means the handler has been shut down.
         */
        private enum State {
            PREVIEW,
            SUCCESS,
            DONE
        }

        private State mStatus;
        private ScanDecodeThread decodeTask;

        /**
         * Must be built after cameraManager has an open driver, since it starts the preview at
         * once; initCamera creates it only after openDriver returns.
         */
        ScanDecoder(AbsScanActivity mContext) {

            this.mContext = new WeakReference<>(mContext);
            decodeTask = new ScanDecodeThread(
                    this.mContext.get(),
                    this.mContext.get().decodeHintTypeMap,
                    this.mContext.get().barcodeFormats,
                    this.mContext.get().characterSet,
                    new ViewfinderResultPointCallback(this.mContext.get().viewfinderView)
            );
            decodeTask.start();
            this.mContext.get().cameraManager.startPreview();
            // Set to SUCCESS first because previewOnResume only acts from that state; it then
            // moves to PREVIEW and requests the first frame.
            mStatus = State.SUCCESS;

            // 开始预览
            previewOnResume();
        }

        /**
         * Resumes scanning only after a success, so a restart message that arrives while a frame
         * is already pending, or after shutdown (DONE), is ignored rather than requesting a second
         * frame.
         */
        private void previewOnResume() {
            if (State.SUCCESS == mStatus) {
                mStatus = State.PREVIEW;
                // Passes the decode thread's handler and a message code, so the frame request is
                // tied to the decode thread rather than to this handler.
                mContext.get().cameraManager.requestPreviewFrame(decodeTask.getThreadHandler(), R.mipmap.current_user_location);
                mContext.get().viewfinderView.drawViewfinder();
            }
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int messageId = message.what;
            // Sent by restartPreview, optionally delayed, to resume scanning after a result was
            // handled.
            if (messageId == R.mipmap.icon_choose_sale_no_grey) {    // 重新开始预览
                previewOnResume();
            } else if (messageId == R.mipmap.dashed_line) {  // 解码成功
                // Marking SUCCESS stops the frame loop; no new frame is requested until a restart
                // message arrives.
                mStatus = State.SUCCESS;

                Bundle bundle = message.getData();
                Bitmap barcode = null;
                float scaleFactor = 1.0f;
                if (null != bundle) {
                    byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
                    if (compressedBitmap != null) {
                        // Canvas drawing in drawResultPoints needs a mutable bitmap, which
                        // decodeByteArray does not return, hence the copy below.
                        barcode = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                        // Mutable copy:
                        barcode = barcode.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    // With a bundle present but no scale entry, Bundle.getFloat returns 0.0f, not
                    // the 1.0f default set above.
                    scaleFactor = bundle.getFloat("barcode_scaled_factor");
                }

                AbsScanActivity scanActivity = mContext.get();
                scanActivity.parseScanResult((Result) message.obj, barcode, scaleFactor);

            } else if (messageId == R.mipmap.dash_line) {    // 解码失败
                // A failed frame leaves the state in PREVIEW and immediately requests the next
                // frame, which keeps the scan running continuously.
                mStatus = State.PREVIEW;
                mContext.get().cameraManager.requestPreviewFrame(decodeTask.getThreadHandler(), R.mipmap.current_user_location);
            } else if (messageId == R.mipmap.icon_choose_sale_yes_grey) { // 把扫码结果返回给调用方
                // Reply to a calling app: the result intent built in handleDecodeExternally is set
                // as the activity result before leaving the screen.
                mContext.get().setResult(RESULT_OK, (Intent) message.obj);
                mContext.get().onBackPressed();

            } else if (messageId == R.mipmap.first_img) {
                // Opens the reply URL built for product-search or ZXing web links.
                String url = (String) message.obj;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.setData(Uri.parse(url));

                // Looks up which activity would handle the URL by default so the browser can be
                // targeted directly.
                ResolveInfo resolveInfo = mContext.get().getPackageManager().resolveActivity(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                String browserPackageName = null;
                if (resolveInfo != null && resolveInfo.activityInfo != null) {
                    browserPackageName = resolveInfo.activityInfo.packageName;
                }
                // Only for the default Android browser / Chrome
                if ("com.android.browser".equals(browserPackageName) || "com.android.chrome".equals(browserPackageName)) {
                    // For the stock browser or Chrome only, the intent is pinned to that package
                    // and tagged with its own application id; any other default handler gets the
                    // plain VIEW intent.
                    intent.setPackage(browserPackageName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Browser.EXTRA_APPLICATION_ID, browserPackageName);
                }
                // If no app can open the URL, the exception is swallowed and nothing visible
                // happens.
                try {
                    mContext.get().startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        }

        /**
         * Stops the camera preview, asks the decode thread to quit and waits for it, so no frame
         * is decoded after the camera is closed in onStop.
         */
        public void quitSynchronously() {
            mStatus = State.DONE;
            mContext.get().cameraManager.stopPreview();
            Message quit = Message.obtain(decodeTask.getThreadHandler(), R.mipmap.icon_choose_empty);
            quit.sendToTarget();
            try {
                // Wait at most half a second
                decodeTask.join(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Be absolutely sure we don't send any queued up messages
            removeMessages(R.mipmap.dashed_line);
            removeMessages(R.mipmap.dash_line);
        }
    }


    /**
     * Manages the handler for the scan mode.
     */
    private ScanDecoder scanDecoder;

    /**
     * Manages the device's camera.
     */
    private CameraManager cameraManager;

    /**
     * SurfaceView for the viewfinder.
     */
    private SurfaceView surfaceView;

    /**
     * Scan view that draws the scanner display lines.
     */
    private ViewfinderView viewfinderView;

    /**
     * Contains decode formats to restrict the supported barcode formats.
     */
    private Collection<BarcodeFormat> barcodeFormats;

    /**
     * Contains decode hints to advise about the decode method to be used.
     */
    private Map<DecodeHintType, ?> decodeHintTypeMap;

    /**
     * Sets the type of character encoding to use while decoding.
     */
    private String characterSet;

    /**
     * Determines whether to copy the decoded bar code to the clipboard.
     */
    private boolean copyToClipboard;
    /**
     * Handles the ambient light sensor.
     */
    private AmbientLightManager ambientLightManager;

    // 闪光灯开关图标
    private ImageView ivLightControl;

    /**
     * Label under the flash icon; its text always mirrors the flash state through switchLight and
     * switchTips.
     */
    private TextView tvLightTips;

    /**
     * Panel holding the flash icon and label; it is null until initFlashIcon runs, and its
     * non-null value is what stops a second panel from being added.
     */
    private LinearLayout linearLayout;

    /**
     * Identifies the source of the launching intent.
     */
    private IntentSource source;

    /**
     * Handles initializing a scan from a Url.
     */
    private ScanFromWebPageManager scanFromWebPageManager;

    // URL that launched a product search or ZXing link scan.
    private String sourceUrl;

    /**
     * Set when a result is accepted and cleared by restartPreview; while true, further decode
     * results are dropped in parseScanResult.
     */
    private boolean stopScan;

    /**
     * Prefixes checked by isZxingUrl; a data string starting with either selects the ZXING_LINK
     * source.
     */
    private static final String[] Z_XING_URLS = new String[]{
            "http://zxing.appspot.com/scan", "zxing://scan/"
    };

    // Default delay before replying with the result of an intent scan.
    private static final long DEFAULT_INTENT_RESULT_DURATION_MS = 1500L;

    /**
     * True while a tap-to-focus cycle is in progress; further taps are swallowed until the
     * autofocus callback or an error clears it.
     */
    private boolean mIsTouchFocusing = false;

    /**
     * Receives rawResult.toString() when the activity was not started by a recognised ZXing intent
     * or link, that is when source is NONE.
     */
    public abstract void handleScanResult(String result);

    public abstract String getDescription();

    public abstract int getLayout();

    /**
     * Parent to which the flash panel is added; its layout params are RelativeLayout rules, so it
     * must be a RelativeLayout that overlays the preview.
     */
    public abstract RelativeLayout getRootView();

    /**
     * 扫描线资源ID
     */
    public abstract int getScanLaserDrawableId();

    /**
     * Called in onStop before the camera driver is closed, and only when a camera manager exists.
     */
    public abstract void surfaceRelease();

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Null until initCamera has opened the camera, and again after onStop.
     */
    public Handler getScanDecoder() {
        return scanDecoder;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ambientLightManager = new AmbientLightManager(this);

        // Keeps the display awake while the camera preview runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getLayout());

        // 是竖屏还是横屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 1.初始化View
     * 2.初始化相机
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 关闭闪光灯
        turnOff();
        // Re-syncs the flash icon and label with the camera state, which was just switched off; it
        // does nothing on the first resume because the icon views do not exist yet.
        switchTips();

        mIsTouchFocusing = false;
        // On later resumes the light sensor is restarted here because the one-time setup block
        // below is skipped.
        if (cameraManager != null) {
            ambientLightManager.start(cameraManager);
        }

        // Views and the camera manager are set up only once per instance; later resumes only reset
        // the flash, the focus flag and the ambient light sensor. If either view is missing, the
        // method returns before cameraManager is created.
        if (viewfinderView == null || surfaceView == null) {
            // The list is in depth-first order with each parent before its children; walking it
            // backwards means the first matching view in that order is the one assigned last and
            // kept.
            List<View> views = getAllChild(getWindow().getDecorView());
            for (int i = views.size() - 1; i >= 0; i--) {
                if (views.get(i) instanceof ViewfinderView) {
                    viewfinderView = (ViewfinderView) views.get(i);
                } else if (views.get(i) instanceof SurfaceView) {
                    surfaceView = (SurfaceView) views.get(i);
                }
            }

            if (viewfinderView == null || surfaceView == null) {
                AppLogger.logErrorWithTag(AbsScanActivity.class.getSimpleName(), "view is not exist");
                return;
            }

            // Defaults to NONE so results go to handleScanResult unless the intent below matches a
            // known ZXing entry point.
            source = IntentSource.NONE;

            cameraManager = new CameraManager(this.getApplication());

            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                String dataString = intent.getDataString();

                // Read for every launching intent; null when the extra is absent.
                characterSet = intent.getStringExtra("CHARACTER_SET");
                if ("com.google.zxing.client.android.SCAN".equals(action)) {
                    // Scan the formats the intent requested, and return the result to the calling activity.
                    source = IntentSource.NATIVE_APP_INTENT;
                    // For the ZXing SCAN action, formats and hints come from the intent's extras
                    // and the result is later returned to the caller.
                    barcodeFormats = DecodeFormatManager.parseDecodeFormats(intent);
                    decodeHintTypeMap = DecodeHintManager.parseDecodeHints(intent);

                } else if (!TextUtils.isEmpty(dataString)) {

                    // A data string containing both markers selects the product-search source,
                    // limited to the product barcode formats; sourceUrl is later cut at its last
                    // "/scan" to build the reply.
                    if (dataString.contains("http://www.google") && dataString.contains("/m/products/scan")) {
                        source = IntentSource.PRODUCT_SEARCH_LINK;
                        sourceUrl = dataString;
                        barcodeFormats = DecodeFormatManager.PRODUCT_FORMATS;

                    } else if (isZxingUrl(dataString)) {
                        source = IntentSource.ZXING_LINK;
                        sourceUrl = dataString;
                        Uri inputUri = Uri.parse(dataString);
                        // The web-page manager later decides whether the result is sent back as a
                        // reply URL or handled in this app.
                        scanFromWebPageManager = new ScanFromWebPageManager(inputUri);
                        barcodeFormats = DecodeFormatManager.parseDecodeFormats(inputUri);
                        decodeHintTypeMap = DecodeHintManager.parseDecodeHints(inputUri);
                    }
                }
            }

            ambientLightManager.start(cameraManager);

            viewfinderView.setCameraManager(cameraManager);
            viewfinderView.setLaserRes(getScanLaserDrawableId());
            viewfinderView.setDescription(getDescription());

            // Camera start is driven by the surface callback, so the camera is not opened until
            // the SurfaceView's surface exists.
            surfaceView.getHolder().addCallback(this);

            turnOff();

            // The listener decides whether the flash panel is visible from the brightness reported
            // by the camera manager.
            cameraManager.setOnBrightnessChangedListener(isDark -> {

                AppLogger.logDebug("闪光灯状态：" + cameraManager.isFlashLightOpen());

                // The panel also stays visible while the flash is on, so the user can still switch
                // it off in bright light.
                if (isDark || cameraManager.isFlashLightOpen()) { // 太暗或闪光灯已开启就显示闪光灯按钮

                    AppLogger.logDebug("太暗了，显示闪光灯");

                    showFlashLight();

                } else {    // 够亮就隐藏闪光灯按钮
                    AppLogger.logDebug("够亮了，隐藏闪光灯");
                    hideFlashLight();
                }
            });
        }
    }

    @Override
    protected void onStop() {

        // Flash is switched off before the camera is released so it does not stay lit.
        turnOff();

        if (scanDecoder != null) {
            // The decoder is stopped before closeDriver so the decode thread and preview are
            // finished while the camera is still open; clearing the field makes initCamera build a
            // fresh decoder next time.
            scanDecoder.quitSynchronously();
            scanDecoder = null;
        }
        ambientLightManager.stop();
        if (cameraManager != null) {
            surfaceRelease();
            cameraManager.closeDriver();
        }
        super.onStop();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera start is deferred by 50 ms on a handler for the current thread's looper rather
        // than run inside the callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initCamera(holder);
            }
        }, 50);

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * 通过SurfaceHolder 初始化相机
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }

        // 相机已经打开
        if (cameraManager.isOpen()) {
            return;
        }

        // 相机未打开
        try {
            // 打开相机
            cameraManager.openDriver(surfaceHolder);
            if (scanDecoder == null) {
                // A decoder left over from an earlier start is reused, since ScanDecoder starts
                // the preview and decode thread only once, in its constructor.
                scanDecoder = new ScanDecoder(this);
            }

        } catch (IOException ioe) {
            // Opening the camera failed; the dialog's button and its cancel action both go to a
            // FinishListener.
            displayFrameworkBugMessageAndExit();

        } catch (RuntimeException e) {
            displayFrameworkBugMessageAndExit();

        }

        // 关闭闪光灯
        turnOff();

        // 初始化闪光灯按钮
        initFlashIcon();
    }

    /**
     * Builds the flash panel once; later calls return early because linearLayout is already set.
     */
    private void initFlashIcon() {

        if (linearLayout != null) {
            return;
        }

        // 闪光灯面板布局参数
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                AppUtils.dpToPx(80), AppUtils.dpToPx(80));
        // 参数配置
        params.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);

        // Places the 80 dp panel over the lower part of the scan frame: its top sits 110 dp above
        // the frame's bottom edge, so its bottom ends 30 dp above it; with no framing rect the top
        // margin stays 0.
        Rect rect = cameraManager.getFramingRect();
        if (rect != null) {
            params.topMargin = rect.bottom - AppUtils.dpToPx(110);
        }

        // 闪光灯面板
        linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Hidden at first; the brightness listener shows it when the scene is dark or the flash is
        // on.
        linearLayout.setVisibility(View.GONE);

        // 灯的按钮
        ivLightControl = new ImageView(this);
        ivLightControl.setImageResource(DrawableRes2.icon_light_off);
        ivLightControl.setOnClickListener(view -> switchLight());
        RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(ivLightControl, lineLayoutParams);

        // 提示语
        tvLightTips = new TextView(this);
        tvLightTips.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tvLightTips.setTextColor(getResources().getColor(
                ColorRes.white));
        tvLightTips.setText("轻点照亮");
        linearLayout.addView(tvLightTips);

        // 闪光灯面板
        getRootView().addView(linearLayout, params);
    }

    /**
     * Toggles the flash from its current camera state and updates icon and label to match.
     */
    private void switchLight() {
        if (cameraManager.isFlashLightOpen()) {     // 如果开了，就关掉
            turnOff();
            ivLightControl.setImageResource(DrawableRes2.icon_light_off);
            tvLightTips.setText("轻点照亮");
        } else {    // 如果关了，就开启
            turnOn();
            ivLightControl.setImageResource(DrawableRes2.icon_light_on);
            tvLightTips.setText("轻点关闭");
        }
    }

    /**
     * Syncs icon and label with the camera's flash state; a no-op until initFlashIcon has created
     * both views and a camera manager exists.
     */
    private void switchTips() {
        if (ivLightControl == null || tvLightTips == null || cameraManager == null) {
            return;
        }
        if (cameraManager.isFlashLightOpen()) {
            ivLightControl.setImageResource(DrawableRes2.icon_light_on);
            tvLightTips.setText("轻点关闭");
        } else if (!cameraManager.isFlashLightOpen()) {
            ivLightControl.setImageResource(DrawableRes2.icon_light_off);
            tvLightTips.setText("轻点照亮");
        }
    }

    private void showFlashLight() {
        // Requires initFlashIcon to have created the panel first.
        linearLayout.setVisibility(View.VISIBLE);
        switchTips();
    }

    private void hideFlashLight() {
        linearLayout.setVisibility(View.GONE);
        switchTips();
    }

    /**
     * Informs the user that the camera could not be opened; the dialog's button and its cancel
     * action both use a FinishListener.
     */
    private void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(StringRes.app_name));
        builder.setMessage("很遗憾，Android 相机出现问题。你可能需要重启设备");
        builder.setPositiveButton("确定", new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    /**
     * Posts a reply to the ScanDecoder so it runs on the main thread, after delayMS when positive,
     * which lets the result image stay on screen first; scanDecoder must not be null.
     */
    private void sendReplyMessage(int messageID, Object obj, long delayMS) {
        Message message = Message.obtain(scanDecoder, messageID, obj);
        if (delayMS > 0L) {
            scanDecoder.sendMessageDelayed(message, delayMS);
        } else {
            scanDecoder.sendMessage(message);
        }
    }

    /**
     * Superimpose a line for 1D or dots for 2D to highlight the key features of the barcode.
     *
     * @param bitmap      A bitmap of the captured image.
     * @param scaleFactor amount by which thumbnail was scaled
     * @param rawResult   The decoded results which contains the points to draw.
     */
    private void drawResultPoints(Bitmap bitmap, float scaleFactor, Result rawResult) {
        ResultPoint[] points = rawResult.getResultPoints();
        // Nothing is drawn when the result has no points; coordinates are multiplied by
        // scaleFactor, so a point at (100, 50) with factor 0.5 lands at (50, 25) on the thumbnail.
        if (points != null && points.length > 0) {
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#c099cc00")); // result point's color
            // Two points form a line across a 1D code, drawn 4 px wide.
            if (points.length == 2) {
                paint.setStrokeWidth(4.0f);
                drawLine(canvas, paint, points[0], points[1], scaleFactor);
            } else if (points.length == 4
                    && (rawResult.getBarcodeFormat() == BarcodeFormat.UPC_A || rawResult.getBarcodeFormat() == BarcodeFormat.EAN_13)) {
                // Hacky special case -- draw two lines, for the barcode and metadata
                drawLine(canvas, paint, points[0], points[1], scaleFactor);
                drawLine(canvas, paint, points[2], points[3], scaleFactor);
            } else {
                // Any other point count, such as the finder patterns of a 2D code, is drawn as 10
                // px dots; null points are skipped.
                paint.setStrokeWidth(10.0f);
                for (ResultPoint point : points) {
                    if (point != null) {
                        canvas.drawPoint(point.getX() * scaleFactor, point.getY() * scaleFactor, paint);
                    }
                }
            }
        }
    }

    /**
     * Draw a line in the specific color
     *
     * @param canvas canvas to draw on
     * @param paint  paint to draw with
     * @param a      point a
     * @param b      point b
     * @param scale  amount by which thumbnail was scaled
     */
    private void drawLine(Canvas canvas, Paint paint, ResultPoint a, ResultPoint b, float scale) {
        // A line is drawn only when both end points are non-null.
        if (a != null && b != null) {
            canvas.drawLine(scale * a.getX(), scale * a.getY(), scale * b.getX(), scale * b.getY(), paint);
        }
    }

    /**
     * Sends the result back to whatever launched the scan, either as an activity result or as a
     * URL to open, after showing the captured image.
     */
    private void handleDecodeExternally(Result rawResult, ResultHandler resultHandler, Bitmap barcode) {
        if (barcode != null) {
            viewfinderView.drawResultBitmap(barcode);
        }

        long resultDurationMS;
        // The delay comes from the launching intent's RESULT_DISPLAY_DURATION_MS extra, 1500 ms
        // when absent.
        if (getIntent() == null) {
            resultDurationMS = DEFAULT_INTENT_RESULT_DURATION_MS;
        } else {
            resultDurationMS = getIntent().getLongExtra("RESULT_DISPLAY_DURATION_MS",
                    DEFAULT_INTENT_RESULT_DURATION_MS);
        }

        if (copyToClipboard && !resultHandler.areContentsSecure()) {
            ClipboardInterface.setText(resultHandler.getDisplayContents(), this);
        }

        if (source == IntentSource.NATIVE_APP_INTENT) {

            // Hand back whatever action they requested
            Intent intent = new Intent(getIntent().getAction());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            intent.putExtra("SCAN_RESULT", rawResult.toString());
            intent.putExtra("SCAN_RESULT_FORMAT", rawResult.getBarcodeFormat().toString());
            byte[] rawBytes = rawResult.getRawBytes();
            if (rawBytes != null && rawBytes.length > 0) {
                intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
            }
            Map<ResultMetadataType, ?> metadata = rawResult.getResultMetadata();
            if (metadata != null) {
                if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                    intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION",
                            metadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
                }
                Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                if (orientation != null) {
                    intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                }
                String ecLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                if (ecLevel != null) {
                    intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel);
                }
                @SuppressWarnings("unchecked")
                Iterable<byte[]> byteSegments = (Iterable<byte[]>) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                if (byteSegments != null) {
                    // Each byte segment gets its own numbered extra, starting at
                    // SCAN_RESULT_BYTE_SEGMENTS_0.
                    int i = 0;
                    for (byte[] byteSegment : byteSegments) {
                        intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, byteSegment);
                        i++;
                    }
                }
            }
            sendReplyMessage(R.mipmap.icon_choose_sale_yes_grey, intent, resultDurationMS);

        } else if (source == IntentSource.PRODUCT_SEARCH_LINK) {
            // Reformulate the URL which triggered us into a query, so that the request goes to the same
            // TLD as the scan URL.
            int end = sourceUrl.lastIndexOf("/scan");
            String replyURL = sourceUrl.substring(0, end) + "?q=" +
                    resultHandler.getDisplayContents() + "&source=zxing";
            sendReplyMessage(R.mipmap.first_img, replyURL, resultDurationMS);

        } else if (source == IntentSource.ZXING_LINK) {

            // Only web-page scans reply with a URL; clearing the manager afterwards means at most
            // one reply URL is built from it.
            if (scanFromWebPageManager != null && scanFromWebPageManager.isScanFromWebPage()) {
                String replyURL = scanFromWebPageManager.buildReplyURL(rawResult, resultHandler);
                scanFromWebPageManager = null;
                sendReplyMessage(R.mipmap.first_img, replyURL, resultDurationMS);
            }
        }
    }

    /**
     * Handles the result inside this app: copies it to the clipboard when enabled and the contents
     * are not marked secure, then either triggers the default action or hides the viewfinder.
     */
    private void handleDecodeInternally(ResultHandler resultHandler) {

        CharSequence displayContents = resultHandler.getDisplayContents();

        if (copyToClipboard && !resultHandler.areContentsSecure()) {
            ClipboardInterface.setText(displayContents, this);
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // With the auto-open preference on and a default action available, that action runs and
        // the viewfinder is left visible.
        if (resultHandler.getDefaultButtonID() != null && prefs.getBoolean("preferences_auto_open_web", false)) {
            resultHandler.handleButtonPress(resultHandler.getDefaultButtonID());
            return;
        }

        viewfinderView.setVisibility(View.GONE);
    }

    /**
     * Allows results again and asks the decoder to resume after delayMs; before initCamera or
     * after onStop only the flag is cleared.
     */
    protected void restartPreview(long delayMs) {
        stopScan = false;
        if (scanDecoder != null) {
            scanDecoder.sendEmptyMessageDelayed(R.mipmap.icon_choose_sale_no_grey, delayMs);
        }
    }

    /**
     * 解析扫码结果
     */
    private void parseScanResult(Result rawResult, @Nullable Bitmap barcode, float scaleFactor) {
        // Accepts only the first result until restartPreview clears the flag, so duplicate
        // deliveries are ignored.
        if (stopScan) {
            return;
        } else {
            stopScan = true;
        }

        ResultHandler resultHandler = ResultHandlerFactory.makeResultHandler(this, rawResult);
        // The bitmap is null when the decoder sent no image bundle, in which case no points are
        // drawn.
        boolean fromLiveScan = (barcode != null);

        if (fromLiveScan) {
            // We have an image to draw on
            drawResultPoints(barcode, scaleFactor, rawResult);
        }

        switch (source) {
            case NATIVE_APP_INTENT:
            case PRODUCT_SEARCH_LINK:
                handleDecodeExternally(rawResult, resultHandler, barcode);
                break;
            case ZXING_LINK:
                // A ZXING_LINK whose manager reports no web-page scan is handled in this app;
                // otherwise the reply URL path is used.
                if (scanFromWebPageManager == null || !scanFromWebPageManager.isScanFromWebPage()) {
                    handleDecodeInternally(resultHandler);
                } else {
                    handleDecodeExternally(rawResult, resultHandler, barcode);
                }
                break;
            default:
                handleScanResult(rawResult.toString());
                break;
        }
    }


    /**
     * Returns every descendant of v in depth-first order, each parent before its own children; a
     * non-ViewGroup yields an empty list.
     */
    private List<View> getAllChild(View v) {
        List<View> viewArrayList = new ArrayList<>();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                viewArrayList.add(((ViewGroup) v).getChildAt(i));
                viewArrayList.addAll(getAllChild(((ViewGroup) v).getChildAt(i)));
            }
        }
        return viewArrayList;
    }

    /**
     * Prefix match against Z_XING_URLS; empty or null input returns false.
     */
    private boolean isZxingUrl(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return false;
        }
        for (String url : Z_XING_URLS) {
            if (urlString.startsWith(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires onResume to have found the viewfinder view first.
     */
    public void setAbsShowProcessing(boolean showProcessing) {
        viewfinderView.setShowProcessing(showProcessing);
    }

    /**
     * Does nothing until onResume has created the camera manager.
     */
    protected void turnOn() {
        if (cameraManager != null) {
            cameraManager.enableFlash();
        }
    }

    protected void turnOff() {
        if (cameraManager != null) {
            cameraManager.disableFlash();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // cameraManager must already exist here; taps before the camera is open fall through to
        // the default handling.
        if (!cameraManager.isOpen()) {
            return super.onTouchEvent(event);
        }

        // Only a single-finger lift starts focusing; all other touches are consumed without action
        // once the camera is open.
        if (event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_UP) {
            // A tap during a running focus cycle is swallowed so autofocus requests do not
            // overlap.
            if (mIsTouchFocusing) {
                return true;
            }
            mIsTouchFocusing = true;
            AppLogger.logTypeInfo("scan", "使用触摸对焦");
            AppLogger.logDebugWithTag("scan", "手指触摸触发对焦测光" + cameraManager.getCamera().getCamera().toString());
            handleFocusMetering(event.getX(), event.getY());
        }
        return true;
    }

    /**
     * Focuses and meters on a 300 by 150 dp area centred on the tap, in macro mode, then returns
     * to auto focus and restarts the preview when autofocus reports back.
     */
    private void handleFocusMetering(float x, float y) {

        try {

            Camera camera = cameraManager.getCamera().getCamera();
            Camera.Parameters params = camera.getParameters();
            Camera.Size previewSize = params.getPreviewSize();

            boolean isFocusAreaSupported = false;
            boolean isMeteringAreaSupported = false;

            if (params.getMaxNumFocusAreas() > 0) {

                isFocusAreaSupported = true;

                // The area's top-left corner is placed 150 dp left of and 75 dp above the tap, so
                // the tap sits at the area's centre.
                Rect focusRect = calcFocusArea((int) (x - AppUtils.dpToPx(150)), (int) (y - AppUtils.dpToPx(75)), AppUtils.dpToPx(300), AppUtils.dpToPx(150));
                printRect("对焦区域", focusRect);

                // 1000 is the highest weight Camera.Area accepts; with a single area the weight
                // gives it full priority.
                List<Camera.Area> focusAreas = Collections.singletonList(new Camera.Area(focusRect, 1000));

                params.setFocusAreas(focusAreas);
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);

            } else {
                isFocusAreaSupported = false;
                AppLogger.logErrorWithTag("scan", "不支持设置对焦区域");
            }

            if (params.getMaxNumMeteringAreas() > 0) {

                isMeteringAreaSupported = true;

                Rect meteringRect = calcFocusArea((int) (x - AppUtils.dpToPx(150)), (int) (y - AppUtils.dpToPx(75)), AppUtils.dpToPx(300), AppUtils.dpToPx(150));
                printRect("测光区域", meteringRect);

                List<Camera.Area> meteringAreas = Collections.singletonList(new Camera.Area(meteringRect, 1000));
                params.setMeteringAreas(meteringAreas);
            } else {
                isMeteringAreaSupported = false;
                AppLogger.logErrorWithTag("scan", "不支持设置测光区域");
            }

            // Parameters are applied only when the device supports at least one kind of area;
            // otherwise the flag is cleared at once so the next tap can try again.
            if (isFocusAreaSupported || isMeteringAreaSupported) {

                // Any running autofocus is cancelled before the new areas are applied and a fresh
                // autofocus is started.
                camera.cancelAutoFocus();
                camera.setParameters(params);
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean isSuccess, Camera camera) {
                        // Clearing the flag here, on success or failure, is what lets the next tap
                        // start a new focus cycle.
                        mIsTouchFocusing = false;
                        if (isSuccess) {
                            AppLogger.logDebugWithTag("scan", "对焦测光成功");
                        } else {
                            AppLogger.logErrorWithTag("scan", "对焦测光失败");
                        }
                        Camera.Parameters params = cameraManager.getCamera().getCamera().getParameters();
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        cameraManager.getCamera().getCamera().setParameters(params);
                        cameraManager.startPreview();
                    }
                });
            } else {
                mIsTouchFocusing = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logErrorWithTag("scan", "对焦测光失败：" + e.getMessage());
            cameraManager.startPreview();
            mIsTouchFocusing = false;
        }

    }

    /**
     * Maps a screen rectangle into the camera's -1000 to 1000 area space; on a 1080x1920 screen a
     * 900x450 px area at (90, 735) gives top -234, left -833, bottom 234, right 833, integer
     * division truncating toward zero.
     */
    private Rect calcFocusArea(int point_x, int point_y, int width, int height) {

        // 屏幕尺寸
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        int offsetY = point_y - screenHeight / 2;
        // The horizontal offset is taken from the area's right edge and subtracted from the screen
        // centre, which mirrors the area horizontally.
        int offsetX = screenWidth / 2 - (point_x + width);

        int top = offsetY * 2000 / screenHeight;
        int left = offsetX * 2000 / screenWidth;
        int bottom = (offsetY + height) * 2000 / screenHeight;
        int right = (offsetX + width) * 2000 / screenWidth;

        // Only the lower bound is applied to top and left, and only the upper bound to bottom and
        // right.
        top = top < -1000 ? -1000 : top;
        left = left < -1000 ? -1000 : left;
        bottom = bottom > 1000 ? 1000 : bottom;
        right = right > 1000 ? 1000 : right;

        return new Rect(top, left, bottom, right);
    }

    /**
     * Logs the rectangle's centre, size, half-size and edges under the given tag.
     */
    public static void printRect(String tag, Rect rect) {
        AppLogger.logDebugWithTag("===========", tag + " =========" + "centerX：" + rect.centerX() + " centerY：" + rect.centerY() + " width：" + rect.width() + " height：" + rect.height() + " rectHalfWidth：" + rect.width() / 2 + " rectHalfHeight：" + rect.height() / 2 + " left：" + rect.left + " top：" + rect.top + " right：" + rect.right + " bottom：" + rect.bottom);
    }

}
