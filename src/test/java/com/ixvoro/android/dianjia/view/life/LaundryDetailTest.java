/*
 * Drives the laundry order list and its detail screen, then checks both the screens and the order
 * records in StandInServer's state after seal codes are scanned. openOrders logs in, opens the
 * list through the laundry push bundle and waits for its rows; openDetail picks a row by its order
 * code and waits for the detail to load; scan feeds one decoded code to the scanner and confirms
 * it. The tests read results from the LaundryOrder objects in the server state, so they expect a
 * bind to change those objects in place. Every test that opens the scanner grants the camera
 * permission before its click.
 */
package com.ixvoro.android.dianjia.view.life;

import android.Manifest;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureYlxActivity;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.life.ylx.YlxOrderDetailActivity;
import com.ixvoro.android.dianjia.view.life.ylx.YlxOrderManageActivity;
import com.ixvoro.android.dianjia.view.life.ylx.YlxOrderSearchActivity;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToneGenerator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.OldRestHandlers;
import stubs.server.StandInServer;

import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A laundry order's row opens its detail (clothes counted by piece); the detail's own bind button
 * scans seal codes onto the order and the detail reloads with them; a bound order's codes are
 * edited from the codes it has, a completed order's are not. The list's search finds a customer's orders.
 */
public class LaundryDetailTest extends OldScreens {

    @Test
    public void aRowOpensItsDetailWhichBindsSealCodes() throws Exception {
        // The first seeded order; its fields are polled after the bind, so the bind is expected to
        // update this object rather than a copy.
        OldRestHandlers.LaundryOrder order = StandInServer.state().oldRest.laundryOrders.get(0);
        // Two rows is the seeded order count; openDetail then finds this order's row by its guid.
        YlxOrderDetailActivity detail = openDetail(openOrders(2), order);
        // The detail shows the number of pieces, "3" for this order.
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_cloth_num)).getText().toString());
        // An order with no seal code yet shows the bind button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_bind_code).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        detail.findViewById(R.id.tv_bind_code).performClick();
        // scan calls handleDecode directly, so no camera frame is needed for the code to count.
        scan((CaptureYlxActivity) next(), "660000000777");

        // Status 20 is the bound status, the one the third test seeds together with "已绑定".
        waitFor(() -> order.orderStatus == 20);
        assertEquals(Arrays.asList("660000000777"), order.expressBillList);
        LinearLayout codes = detail.findViewById(R.id.ll_bind_codes);
        // The detail reloads after the bind, so the wait lasts until the codes row is visible and
        // holds exactly the one new code.
        waitFor(() -> codes.getVisibility() == View.VISIBLE && codes.getChildCount() == 1);
        // Once codes are bound, the bind button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_bind_code).getVisibility());
    }

    @Test
    public void aWrongCodeHeldBeforeTheCameraBeepsOnceAndASealCodeIsReadASecondLater() throws Exception {
        OldRestHandlers.LaundryOrder order = StandInServer.state().oldRest.laundryOrders.get(0);
        YlxOrderDetailActivity detail = openDetail(openOrders(2), order);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        detail.findViewById(R.id.tv_bind_code).performClick();
        CaptureYlxActivity scanner = (CaptureYlxActivity) next();
        Camera camera = ExpressTest.camera(scanner);
        // Tones already played earlier in the test count too, so the later checks compare against
        // this baseline.
        int beeps = ShadowToneGenerator.getPlayedTones().size();
        // a parcel's bill code, no seal code, in ten preview frames in a row
        for (int i = 0; i < 10; i++) {
            // The same code in every frame.
            shadowOf(camera).invokePreviewCallback(ExpressTest.frame(camera, "YT8800000011"));
        }
        // Ten frames of a code that is not a seal code give exactly one beep, not ten.
        assertEquals(beeps + 1, ShadowToneGenerator.getPlayedTones().size());
        // A second passes before the next frame, and that frame is read again.
        idleFor(1000);
        shadowOf(camera).invokePreviewCallback(ExpressTest.frame(camera, "660000000777"));
        // The seal code gives the second beep.
        assertEquals(beeps + 2, ShadowToneGenerator.getPlayedTones().size());
        ArrayList<View> status = new ArrayList<>();
        // The status line counts the codes scanned so far and lists them, here one.
        scanner.getWindow().getDecorView().findViewsWithText(status, "已扫描1个: 660000000777", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, status.size());
    }

    @Test
    public void aBoundOrdersCodesAreEditedFromTheCodesItHas() throws Exception {
        // an order bound to one seal code ("已绑定", status 20) as the shop left it
        OldRestHandlers.LaundryOrder order = new OldRestHandlers.LaundryOrder();
        // Member 10001 is the logged-in member whose orders the push opens, so the order joins
        // that list.
        order.shopMemberId = 10001;
        order.guid = 503;
        order.memberName = "赵丽";
        order.memberMobile = "13900000103";
        order.amount = "2";
        order.payPrice = "20.00";
        order.orderTime = order.transDate = 1796292000000L;
        // Version 2 here and 3 after the edit shows the server took exactly one save.
        order.version = 2;
        order.orderStatus = 20;
        order.orderStatusName = "已绑定";
        order.payStatus = 5;
        order.payStatusName = "已付款";
        order.giveStatusName = "未发放";
        // The code the order already has; the edit must keep it.
        order.expressBillList.add("660000000503");
        // Added to the seeded two, which is why the list below waits for three rows.
        StandInServer.state().oldRest.laundryOrders.add(order);

        YlxOrderDetailActivity detail = openDetail(openOrders(3), order);
        LinearLayout codes = detail.findViewById(R.id.ll_bind_codes);
        assertEquals(1, codes.getChildCount());
        // A bound order hides the help icon; the completed order in the next test shows it.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_bind_help).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The edit button, not the bind button, opens the scanner for an order that has codes.
        detail.findViewById(R.id.tv_edit_code).performClick();
        CaptureYlxActivity scanner = (CaptureYlxActivity) next();
        ArrayList<View> has = new ArrayList<>();
        // The scanner's header names the customer and counts the codes the order already has.
        scanner.getWindow().getDecorView().findViewsWithText(has, "赵丽 已有1个封签码", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, has.size());
        scan(scanner, "660000000888");

        // Both the server version and the reloaded codes row are awaited, since the save and the
        // reload finish asynchronously.
        waitFor(() -> order.version == 3 && codes.getChildCount() == 2);
        // The new code is appended after the kept one.
        assertEquals(Arrays.asList("660000000503", "660000000888"), order.expressBillList);
        // Editing codes leaves the order bound.
        assertEquals(20, order.orderStatus);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aCompletedOrdersCodesAreNotEditedAndTheHelpSaysWhy() throws Exception {
        // The second seeded order, completed, so its codes may not be edited.
        OldRestHandlers.LaundryOrder order = StandInServer.state().oldRest.laundryOrders.get(1);
        YlxOrderDetailActivity detail = openDetail(openOrders(2), order);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        detail.findViewById(R.id.tv_edit_code).performClick();
        idle();
        // The permission was granted, so no started activity means the order's status blocked the
        // scanner.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The help icon explains the refusal in a tip dialog.
        tap(detail.findViewById(R.id.iv_bind_help));
        assertEquals("订单状态为“已绑定”时才能修改封签码",
                ((TextView) CommonTools.getDlgTip().findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void theSearchFindsTheOrdersOfACustomer() throws Exception {
        YlxOrderManageActivity orders = openOrders(2);
        orders.findViewById(R.id.ib_search).performClick();

        YlxOrderSearchActivity search = (YlxOrderSearchActivity) next();
        ((EditText) search.findViewById(R.id.et_ylx_order_search_key)).setText("刘强");
        search.findViewById(R.id.tv_ylx_order_search).performClick();
        RecyclerView found = search.findViewById(R.id.ylx_order_search_rv_order_list);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        // Exactly one order matches the name, and its row shows code 502.
        assertEquals(Arrays.asList("502"), texts(found, R.id.tv_order_code));
    }

    /** Member 10001's laundry orders as a laundry push opens them, once the count shows. */
    private static YlxOrderManageActivity openOrders(int count) throws Exception {
        login();
        Bundle push = new Bundle();
        // "messageLife" 1 is the push value that makes MainActivity open the laundry orders.
        push.putInt("messageLife", 1);
        open(MainActivity.class, push);
        YlxOrderManageActivity orders = (YlxOrderManageActivity) next();
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        // The list loads asynchronously, so the count is awaited before the rows are used.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        settle();
        return orders;
    }

    /** The detail the order's row opens, once loaded. */
    private static YlxOrderDetailActivity openDetail(YlxOrderManageActivity orders, OldRestHandlers.LaundryOrder order) throws Exception {
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        // indexOf gives -1 when no row shows the guid, so the order must already be in the list.
        int position = texts(list, R.id.tv_order_code).indexOf(String.valueOf(order.guid));
        row(list, position).findViewById(R.id.ll_detail).performClick();
        YlxOrderDetailActivity detail = (YlxOrderDetailActivity) next();
        TextView code = detail.findViewById(R.id.tv_order_code);
        // The detail fills its fields after loading, so the wait lasts until its order code
        // matches this order.
        waitFor(() -> String.valueOf(order.guid).equals(code.getText().toString()));
        settle();
        return detail;
    }

    /** Scans the seal code and taps "完成"; waits until the scanner closes on the bind's answer. */
    private static void scan(CaptureYlxActivity scanner, String sealCode) throws Exception {
        // handleDecode is reached by reflection; setAccessible lets the call go through even when
        // the method is not public.
        Method decoded = CaptureYlxActivity.class.getDeclaredMethod("handleDecode", String.class);
        decoded.setAccessible(true);
        decoded.invoke(scanner, sealCode);
        ArrayList<View> done = new ArrayList<>();
        scanner.getWindow().getDecorView().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        // The first view with the text "完成" is taken as the confirm button.
        done.get(0).performClick();
        // The scanner finishes only after the bind's answer, so callers can read the server state
        // once this returns.
        waitFor(scanner::isFinishing);
    }
}
