/*
 * Drives the camera through the activity lifecycle: onResume opens it and starts a preview whose
 * frames arrive in onPreviewFrame, onPause stops and releases it, and surfaceCreated attaches the
 * preview surface once the camera exists. Every frame passes through the one shared
 * MultiFormatReader while the decoding flag is set. A read goes to handleDecode, which subclasses
 * override to keep scanning instead of closing.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * Barcode scanner: shows the camera's preview, decodes its frames with zxing and, on the first
 * code read, beeps and hands the text to handleDecode. This screen posts {"scan": code} on the
 * event bus (the older main screen looks the goods up) and closes; a camera that cannot be opened
 * posts {"flashError": message} and closes.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Reused for every frame and reset after each attempt, whether or not a code was found.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private BeepManager beepManager;
    protected LinearLayout panel;
    protected TextView statusView;
    /**
     * Starts true so the first frames are decoded; onPreviewFrame drops frames while it is false.
     */
    private boolean decoding = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        statusView = new TextView(this);
        statusView.setText("将条码放入框内，即可自动扫描");
        panel.addView(statusView);
        // Added after the preview, so the FrameLayout draws the panel on top of it across the full
        // width.
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        beepManager = new BeepManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        beepManager.updatePrefs();
        try {
            // Camera.open throws a RuntimeException when the camera cannot be had; the early
            // return keeps the null camera away from setPreviewCallback below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            HashMap<String, String> event = new HashMap<String, String>();
            // String.valueOf turns a null exception message into the text "null" instead of
            // failing.
            event.put("flashError", String.valueOf(e.getMessage()));
            EventBus.getDefault().post(event);
            finish();
            return;
        }
        // The callback is set before the preview starts so that frames reach onPreviewFrame from
        // the start.
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared first so no frame is delivered to a camera being released;
            // camera is then nulled so a repeated onPause skips this block.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        beepManager.close();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // camera is null here when Camera.open failed.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Each preview frame (YUV, the preview size) is decoded until a code is read.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!decoding || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop covers the whole frame: left and top 0, full width and height, no mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            beepManager.playBeepSoundAndVibrate();
            handleDecode(result.getText());
        } catch (ReaderException e) {
            // No code in this frame: the next one is tried.
        } finally {
            // In finally, so the reader is reset after a read and after a ReaderException alike,
            // before the next frame.
            reader.reset();
        }
    }

    /**
     * Stops decoding (restartDecoding starts it again).
     */
    protected void pauseDecoding() {
        decoding = false;
    }

    protected void restartDecoding() {
        decoding = true;
    }

    protected void handleDecode(String code) {
        // Pausing first makes frames that arrive before finish takes effect return at once.
        pauseDecoding();
        HashMap<String, String> event = new HashMap<String, String>();
        event.put("scan", code);
        EventBus.getDefault().post(event);
        finish();
    }
}
