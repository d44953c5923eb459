package com.ixvoro.business_home;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.business_home.scan.ScanSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Barcode scan (/home/scan): preview frames of Robolectric's camera carrying a Code 128 barcode are
 * decoded by zxing, the stand-in finds the SKUs of that barcode, and one is added to the cart.
 */
public class ScanTest extends HomeScreens {

    private ScanSearchActivity scan;

    @Before
    public void openScanner() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        scan = open("/home/scan", null);
        SurfaceView surface = surface(scan.getWindow().getDecorView());
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        idleFor(100);
        assertNotNull(scan.getCameraManager().getCamera());
    }

    private static SurfaceView surface(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SurfaceView found = surface(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A 640x480 NV21 preview frame (the camera's default) with the code's bars in its middle. */
    private static byte[] frame(String code) throws Exception {
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, 380, 150);
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, 0, 640 * 480, (byte) 255);
        Arrays.fill(frame, 640 * 480, frame.length, (byte) 128);
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, y)) {
                    frame[(165 + y) * 640 + 130 + x] = 0;
                }
            }
        }
        return frame;
    }

    private void show(String code) throws Exception {
        shadowOf(scan.getCameraManager().getCamera().getCamera()).invokePreviewCallback(frame(code));
    }

    @Test
    public void barcodeInACameraFrame_showsItsSkus_andOneIsAddedToTheCart() throws Exception {
        show("6900000010015");
        await(() -> shadowOf(app()).getLatestPopupWindow() != null
                && shadowOf(app()).getLatestPopupWindow().isShowing());
        PopupWindow skus = shadowOf(app()).getLatestPopupWindow();
        View row = laidOut(skus.getContentView());
        await(() -> find(laidOut(skus.getContentView()), "金龙鱼花生油5L") != null);
        click(row.findViewById(R.id.view_sku_horizontal_rl_shopping));
        idleFor(600);
        await(() -> cart().size() == 1);
        assertEquals(1001, cart().get(0).skuId);
    }

    @Test
    public void unknownBarcode_saysNothingWasFound() throws Exception {
        show("6900000099995");
        await(() -> shows(scan, "抱歉，没有查找到你要的商品"));
    }
}
