/*
 * Drives the barcode scanner screen end to end under Robolectric. openScanner grants the camera,
 * registers a back camera and fires the surface callbacks, then waits until the screen has opened
 * a camera; every test relies on this having run. Camera tests pass the NV21 bytes built by frame
 * to the shadow camera's preview callback through show. Album tests answer the photo pick with a
 * PNG drawn by photo. Results are read from the SKU pop-up, a message on screen, or a started
 * reply intent.
 */
package com.ixvoro.business_home;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.PopupWindow;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.business_home.scan.ScanSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Barcode scan (/home/scan): preview frames of Robolectric's camera carrying a Code 128 barcode are
 * decoded by zxing, the stand-in finds the SKUs of that barcode, and one is added to the cart; a
 * photo picked from the album is cropped to its barcode by OpenCV and decoded the same way.
 */
public class ScanTest extends HomeScreens {

    /**
     * The scanner under test. The web-link test replaces it with a screen built from its scan-link
     * intent.
     */
    private ScanSearchActivity scan;

    @Before
    public void openScanner() throws Exception {
        // Camera permission and a back-facing camera 0 are in place before the screen opens, so
        // they exist when it looks for a camera.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        scan = open("/home/scan", null);
        // Robolectric's fake surface holder is driven by hand: each registered callback is told
        // the surface was created. The wait below then holds until the camera manager reports an
        // opened camera.
        SurfaceView surface = view(scan.getWindow().getDecorView(), SurfaceView.class);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        await(() -> scan.getCameraManager().getCamera() != null);
        settle();
    }

    /** A 640x480 NV21 preview frame (the camera's default) with the code's bars in its middle. */
    private static byte[] frame(String code) throws Exception {
        // The 380x150 bars sit centred in the 640x480 frame. Left edge (640-380)/2 = 130 and top
        // (480-150)/2 = 165 are the offsets used below.
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, 380, 150);
        // NV21 is a full-size luma plane followed by half-size interleaved chroma: 307200 + 153600
        // = 460800 bytes. Luma 255 makes a white background, chroma 128 keeps it colourless, and
        // each set bar module becomes luma 0.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, 0, 640 * 480, (byte) 255);
        Arrays.fill(frame, 640 * 480, frame.length, (byte) 128);
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, y)) {
                    // Row-major luma index: row 165+y times the 640-byte stride, plus column
                    // 130+x.
                    frame[(165 + y) * 640 + 130 + x] = 0;
                }
            }
        }
        return frame;
    }

    private void show(String code) throws Exception {
        // The shadow camera hands the bytes to whatever preview callback the scanner registered,
        // as if the camera had taken the frame.
        shadowOf(scan.getCameraManager().getCamera().getCamera()).invokePreviewCallback(frame(code));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void barcodeInACameraFrame_showsItsSkus_andOneIsAddedToTheCart() throws Exception {
        // The wait covers decoding, the lookup request and the pop-up being shown. The assertion
        // below shows this barcode leads to SKU 1001.
        show("6900000010015");
        await(() -> shadowOf(app()).getLatestPopupWindow() != null
                && shadowOf(app()).getLatestPopupWindow().isShowing());
        PopupWindow skus = shadowOf(app()).getLatestPopupWindow();
        View row = laidOut(skus.getContentView());
        await(() -> find(laidOut(skus.getContentView()), "金龙鱼花生油5L") != null);
        // The row was captured before the product name was awaited, and its cart button is
        // clicked. After 600 ms of idling, the cart is polled until it holds exactly one line.
        click(row.findViewById(R.id.view_sku_horizontal_rl_shopping));
        idleFor(600);
        await(() -> cart().size() == 1);
        assertEquals(1001, cart().get(0).skuId);
        // the pop-up as the phone lays it out, its close button under the goods
        skus.getContentView().requestLayout();
        idleFor(100);
        OnScreen.tap(skus.getContentView().findViewById(R.id.view_pop_sku_iv_close));
        assertFalse(skus.isShowing());
    }

    /** A 1000x800 photo of the code's bars, the barcode turned 10 degrees as a hand-held shot leaves it. */
    private static File photo(String code) throws Exception {
        // The 600x240 bars are centred on the 1000x800 image at (200, 280). The canvas is turned
        // 10 degrees about the centre (500, 400), so the code has to be found off-axis.
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, 600, 240);
        BufferedImage image = new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = image.createGraphics();
        canvas.setColor(Color.WHITE);
        canvas.fillRect(0, 0, 1000, 800);
        canvas.rotate(Math.toRadians(10), 500, 400);
        canvas.setColor(Color.BLACK);
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, y)) {
                    // Each set module is painted as one black pixel through the rotated transform.
                    canvas.fillRect(200 + x, 280 + y, 1, 1);
                }
            }
        }
        // The PNG goes into the app's cache directory, and its file URI is what the pick result
        // carries.
        File photo = new File(app().getCacheDir(), "barcode.png");
        ImageIO.write(image, "png", photo);
        return photo;
    }

    @Test
    public void barcodeInAnAlbumPhoto_showsItsSkus() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(scan.findViewById(R.id.activity_scan_search_iv_pic));
        // The first screen built is the one the icon started. The second is the album, whose pick
        // request is answered with the photo's file URI.
        next();
        Activity album = next();
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("6900000010015"))));
        await(() -> shadowOf(app()).getLatestPopupWindow() != null
                && find(laidOut(shadowOf(app()).getLatestPopupWindow().getContentView()), "金龙鱼花生油5L") != null);
    }

    @Test
    public void albumPhotoReturnedAfterTheScannerWasRecreated_isDroppedWithoutACrash() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(scan.findViewById(R.id.activity_scan_search_iv_pic));
        next();
        Activity album = next();
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        // the screen that asked for the photo is destroyed (turned) while the album is open
        scan.recreate();
        settle();
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("6900000010015"))));
        settle();
        assertTrue(album.isFinishing());
    }

    @Test
    public void scanLinkOfAWebPage_sendsTheCodeBackToThePage() throws Exception {
        // The page URL carries the {CODE} placeholder. The assertions require it replaced by the
        // decoded text and opened with ACTION_VIEW.
        String page = StandInServer.baseUrl() + "scanned?code={CODE}";
        Intent link = new Intent(app(), ScanSearchActivity.class).setData(Uri.parse("zxing://scan/?ret=" + Uri.encode(page)));
        // This screen is built directly from the scan-link intent rather than by route, so
        // openScanner's surface and camera steps are repeated for it.
        scan = Robolectric.buildActivity(ScanSearchActivity.class, link).setup().get();
        SurfaceView surface = view(scan.getWindow().getDecorView(), SurfaceView.class);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        await(() -> scan.getCameraManager().getCamera() != null);
        settle();
        show("6900000010015");
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent reply = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, reply.getAction());
        assertEquals(StandInServer.baseUrl() + "scanned?code=6900000010015", reply.getDataString());
    }

    @Test
    public void unknownBarcode_saysNothingWasFound() throws Exception {
        // No SKU is found for this barcode, so the screen's not-found message is awaited instead
        // of a pop-up.
        show("6900000099995");
        await(() -> shows(scan, "抱歉，没有查找到你要的商品"));
    }

    @Test
    public void darkRoomAfterLeavingAndComingBack_offersTheFlash() throws Exception {
        // The light sensor is added before the leave-and-return cycle. The reading of 10 is sent
        // only after the resume, so it reaches the listener the resumed screen holds, and the
        // flash hint must then be shown.
        ShadowSensorManager sensors = shadowOf((SensorManager) scan.getSystemService(Context.SENSOR_SERVICE));
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        sensors.addSensor(light);
        // the user leaves the scanner and comes back to it
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(scan);
        instrumentation.callActivityOnStop(scan);
        instrumentation.callActivityOnRestart(scan);
        instrumentation.callActivityOnStart(scan);
        instrumentation.callActivityOnResume(scan);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{10f}).build());
        assertTrue(find(laidOut(scan.getWindow().getDecorView()), "轻点照亮").isShown());
    }
}
