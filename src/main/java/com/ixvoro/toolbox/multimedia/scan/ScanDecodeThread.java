/*
 * Runs ZXing decoding on a dedicated looper thread. The constructor builds the hint map once. run
 * creates the DecodeHandler on the new thread and only then releases the latch, so
 * getThreadHandler blocks until the handler exists. Each decode message carries one preview frame,
 * and either the result or a failure notice is posted to the handler the activity returns from
 * getScanDecoder. The quit message stops the handler and its looper.
 */
package com.ixvoro.toolbox.multimedia.scan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import com.ixvoro.android.dianjia.R;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Decodes preview frames on its own looper thread. A decode request (R.mipmap.current_user_location,
 * frame bytes in obj, width and height in arg1 and arg2) answers the activity's handler with
 * R.mipmap.dashed_line (Result in obj, thumbnail in "barcode_bitmap" and its scale in
 * "barcode_scaled_factor") or R.mipmap.dash_line; R.mipmap.icon_choose_empty ends the thread.
 */
final class ScanDecodeThread extends Thread {

    private final AbsScanActivity activity;
    private final Map<DecodeHintType, Object> hints;
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    ScanDecodeThread(AbsScanActivity activity, Map<DecodeHintType, ?> baseHints,
                     Collection<BarcodeFormat> decodeFormats, String characterSet,
                     ResultPointCallback resultPointCallback) {
        this.activity = activity;
        hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // With no formats requested, decoding covers the eleven 1D and product formats plus
        // QR_CODE and DATA_MATRIX. Copying first keeps the shared ONE_D_FORMATS set unchanged.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = EnumSet.copyOf(DecodeFormatManager.ONE_D_FORMATS);
            decodeFormats.add(BarcodeFormat.QR_CODE);
            decodeFormats.add(BarcodeFormat.DATA_MATRIX);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // The reader reports candidate points through this callback while it searches, on this
        // decode thread.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    Handler getThreadHandler() {
        try {
            // Waits until run has created the handler; if the wait is interrupted, this may return
            // null.
            handlerInitLatch.await();
        } catch (InterruptedException ignored) {
        }
        return handler;
    }

    @Override
    public void run() {
        // Looper.prepare must run on this thread before the Handler is built, so the handler binds
        // to this thread's looper. countDown comes before loop because loop does not return until
        // quit.
        Looper.prepare();
        handler = new DecodeHandler();
        handlerInitLatch.countDown();
        Looper.loop();
    }

    private final class DecodeHandler extends Handler {
        private final MultiFormatReader reader = new MultiFormatReader();
        private boolean running = true;

        DecodeHandler() {
            reader.setHints(hints);
        }

        @Override
        public void handleMessage(Message message) {
            // After the quit message, any frames still queued are dropped instead of decoded.
            if (!running) {
                return;
            }
            if (message.what == R.mipmap.current_user_location) {
                decode((byte[]) message.obj, message.arg1, message.arg2);
            } else if (message.what == R.mipmap.icon_choose_empty) {
                running = false;
                Looper.myLooper().quit();
            }
        }

        private void decode(byte[] data, int width, int height) {
            Result rawResult = null;
            // Only the framing-rectangle part of the frame is decoded, cropped by the camera
            // manager.
            PlanarYUVLuminanceSource source = activity.getCameraManager().buildLuminanceSource(data, width, height);
            try {
                rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException ignored) {
            } finally {
                // reset clears reader state after every attempt, successful or not, so the next
                // frame starts fresh.
                reader.reset();
            }
            Handler target = activity.getScanDecoder();
            // If the activity no longer has a handler, the result is discarded.
            if (target == null) {
                return;
            }
            if (rawResult != null) {
                Message message = Message.obtain(target, R.mipmap.dashed_line, rawResult);
                Bundle bundle = new Bundle();
                int[] pixels = source.renderThumbnail();
                int thumbnailWidth = source.getThumbnailWidth();
                Bitmap bitmap = Bitmap.createBitmap(pixels, 0, thumbnailWidth, thumbnailWidth,
                        source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The thumbnail is stored as JPEG at quality 50.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                bundle.putByteArray("barcode_bitmap", out.toByteArray());
                // The scale is thumbnail width over cropped width; for example, a 400-pixel crop
                // with a 200-pixel thumbnail gives 0.5.
                bundle.putFloat("barcode_scaled_factor", (float) thumbnailWidth / source.getWidth());
                message.setData(bundle);
                message.sendToTarget();
            } else {
                Message.obtain(target, R.mipmap.dash_line).sendToTarget();
            }
        }
    }
}
