package com.ixvoro.android.dianjia.neighbor;

import android.Manifest;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.neighbor.greendao.DaoManager;
import com.ixvoro.android.dianjia.neighbor.greendao.model.ConstractInfo;
import com.ixvoro.android.dianjia.neighbor.view.LingLiActivity;
import com.ixvoro.android.dianjia.neighbor.view.NewTaskListActivity;
import com.ixvoro.android.dianjia.neighbor.view.RecordActivity;
import com.ixvoro.android.dianjia.neighbor.view.SelectCourierActivity;
import com.ixvoro.android.dianjia.neighbor.widget.CameraView;
import com.ixvoro.android.dianjia.neighbor.widget.RecordEditLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.NeighborHandlers;

import static com.ixvoro.android.dianjia.host.OnScreen.press;
import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recording: the home's entry tile, a courier chosen, a count, then each parcel under the pickup
 * code the server issued for it, until the task is complete. While the record screen shows its
 * camera, the preview asks for frames without end, so the looper is run a bounded number of tasks
 * at a time, and the test plays the host's part for the preview surface.
 */
public class RecordTest extends NeighborScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aCouriersParcelsAreRecordedUnderTheIssuedCodes() throws Exception {
        LingLiActivity home = home();
        // the entry tile as a finger taps it, on its name
        java.util.ArrayList<View> label = new java.util.ArrayList<>();
        home.findViewById(R.id.recyclerview).findViewsWithText(label, "快件录入", View.FIND_VIEWS_WITH_TEXT);
        tap(label.get(0));
        NewTaskListActivity newTask = (NewTaskListActivity) next();
        tap(newTask.findViewById(R.id.ll_select_courier));
        SelectCourierActivity select = (SelectCourierActivity) next();
        RecyclerView couriers = select.findViewById(R.id.recyclerview);
        waitFor(() -> row(couriers, "李四") != null);
        tap(row(couriers, "李四").findViewById(R.id.ll_parent));
        idle();
        assertTrue(select.isFinishing());
        assertEquals("李四", text(newTask, R.id.tv_courier));

        ((EditText) newTask.findViewById(R.id.et_number)).setText("2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        newTask.findViewById(R.id.btn_start).performClick();
        RecordActivity record = (RecordActivity) next();
        NeighborHandlers.Task task = data().tasks.get(0);
        assertEquals("快件录入(1/2)", ((Toolbar) record.findViewById(R.id.fragment_life_toolbar)).getTitle().toString());
        assertEquals("百世快递", text(record, R.id.neighbor_record_title));
        assertEquals("13700000011", text(record, R.id.neighbor_record_phone));
        // the toolbar's back arrow asks before leaving an unfinished task; cancel stays
        Toolbar bar = record.findViewById(R.id.fragment_life_toolbar);
        View arrow = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton && ((ImageButton) bar.getChildAt(i)).getDrawable() != null) {
                arrow = bar.getChildAt(i);
            }
        }
        assertTrue(arrow != null && arrow.isShown() && arrow.getWidth() > 0);
        arrow.performClick();
        idle();
        TextView ask = record.getWindow().getDecorView().findViewById(R.id.dialog_title);
        assertEquals("快件还未录完，确认要返回吗？", ask.getText().toString());
        assertTrue(ask.isShown());
        tap(record.getWindow().getDecorView().findViewById(R.id.dialog_cancel));
        idle();
        assertFalse(record.isFinishing());

        surface(record, true);
        String first = task.expressOrderKey;
        // the waybill's barcode in a frame: the code is read, and the BESTEXP system names its receiver
        pump(() -> true);
        CameraView camera = record.findViewById(R.id.camera_view);
        shadowOf(camera.getCamera()).invokePreviewCallback(frame(camera.getCamera(), "55001234567890"));
        RecordEditLayout phone = record.findViewById(R.id.neight_record_editeLayout_phone);
        pump(() -> "13900000066".equals(phone.getText()));
        assertEquals("55001234567890", code(record).getText());
        press(record.findViewById(R.id.neighbor_record_continue), 0);
        Toolbar toolbar = record.findViewById(R.id.fragment_life_toolbar);
        pump(() -> "快件录入(2/2)".equals(toolbar.getTitle().toString()));
        assertEquals(1, task.recordNum);
        assertEquals("完成录入", text(record, R.id.neighbor_record_continue));
        assertEquals("", code(record).getText());

        String second = task.expressOrderKey;
        // the phone field raises the form; part of a number offers the kept numbers holding it, a tap fills it in
        phone.neighborRecordEditText.requestFocus();
        pump(() -> record.findViewById(R.id.neighbor_scroll_tip).getVisibility() == View.VISIBLE);
        phone.neighborRecordEditText.setText("1390000");
        pump(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        ListView numbers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_window_contract_lv);
        int kept = 0;
        while (!"13900000066".equals(numbers.getAdapter().getItem(kept))) {
            kept++;
        }
        numbers.performItemClick(null, kept, kept);
        assertEquals("13900000066", phone.getText());
        enter(record, "55001234567802", "13900000078");
        pump(record::isFinishing);
        surface(record, false);
        assertEquals("录入完成", toast());
        assertEquals(2, task.recordNum);

        List<String> recorded = new ArrayList<>();
        for (NeighborHandlers.Parcel parcel : data().parcels) {
            if (parcel.expressTaskId == task.taskId) {
                recorded.add(parcel.expressOrderKey + " " + parcel.num + " " + parcel.phone + " " + parcel.status);
            }
        }
        assertEquals(List.of(first + " 55001234567890 13900000066 1", second + " 55001234567802 13900000078 1"), recorded);

        // the numbers the server took are kept for the phone suggestions
        List<String> phones = new ArrayList<>();
        for (ConstractInfo info : DaoManager.getInstance().getDaoSession().getConstractInfoDao().queryBuilder().list()) {
            phones.add(info.getPhoneNumber());
        }
        assertTrue(phones.toString(), phones.containsAll(List.of("13900000066", "13900000078")));
    }

    static RecordEditLayout code(RecordActivity record) {
        return record.findViewById(R.id.neight_record_editeLayout_code);
    }

    /**
     * A preview frame (NV21) of the camera's preview size whose picture is the barcode of the text,
     * its bars across the screen as the capture strip reads them (the preview is turned 90 degrees).
     */
    static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix bars = new Code128Writer().encode(text, BarcodeFormat.CODE_128, size.height, 1);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            byte luma = bars.get(size.height - 1 - y, 0) ? (byte) 20 : (byte) 235;
            java.util.Arrays.fill(frame, y * size.width, (y + 1) * size.width, luma);
        }
        return frame;
    }

    /** Types the waybill number and the phone and taps continue. */
    static void enter(RecordActivity record, String waybill, String phone) {
        code(record).neighborRecordEditText.setText(waybill);
        ((RecordEditLayout) record.findViewById(R.id.neight_record_editeLayout_phone)).neighborRecordEditText.setText(phone);
        press(record.findViewById(R.id.neighbor_record_continue), 0);
    }

    /**
     * The host's part for the preview: the surface is created and sized when the screen shows,
     * destroyed when it goes.
     */
    static void surface(RecordActivity record, boolean shown) {
        CameraView camera = record.findViewById(R.id.camera_view);
        SurfaceView view = (SurfaceView) camera.getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            if (shown) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
            } else {
                callback.surfaceDestroyed(holder);
            }
        }
    }

    /** Runs the main looper in bounded steps (the preview re-posts itself) until the condition holds. */
    static void pump(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.nanoTime() + 15_000_000_000L;
        while (System.nanoTime() < end) {
            for (int i = 0; i < 500 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }
}
