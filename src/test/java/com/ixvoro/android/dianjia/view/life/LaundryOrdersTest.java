/*
 * Opens the laundry order list from the older MainActivity with the laundry push bundle, then
 * narrows it with the status filter popup. The first test filters down to one order, binds a seal
 * code through the scanner and waits until both the server order and the row's status text change.
 * The second picks a status that no order has, checks that the filter button stays available, and
 * then picks another. The private filter helper opens the popup, waits for its four status rows,
 * taps one by position and confirms.
 */
package com.ixvoro.android.dianjia.view.life;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureYlxActivity;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.life.ylx.YlxOrderManageActivity;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import stubs.server.OldRestHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The laundry push ("messageLife" 1) opens the shop's laundry orders from the older main screen;
 * the status filter narrows the list, and scanned seal codes bind an order.
 */
public class LaundryOrdersTest extends OldScreens {

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void thePushOpensTheOrdersWhichFilterAndBindSealCodes() throws Exception {
        login();
        Bundle push = new Bundle();
        push.putInt("messageLife", 1);
        open(MainActivity.class, push);
        YlxOrderManageActivity orders = (YlxOrderManageActivity) next();
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        // The two seeded orders.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        settle();
        orders.findViewById(R.id.tv_filter).performClick();
        // The popup is the latest one the application shows; the filter button's click opened it.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView statuses = filter.getContentView().findViewById(R.id.pop_ylx_filter_rv);
        // The status list fills asynchronously; four statuses are offered.
        waitFor(() -> statuses.getAdapter().getItemCount() == 4);
        settle();
        // Status row 1 leaves one of the two orders.
        OnScreen.tap(statuses.findViewHolderForAdapterPosition(1).itemView);
        OnScreen.tap(filter.getContentView().findViewById(R.id.pop_ylx_filter_tv_ok));
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // the bind button opens the scanner; a code read from the camera, then "完成"
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the list is
        // measured and laid out at 480 by 800 first.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bind_code).performClick();
        CaptureYlxActivity scanner = (CaptureYlxActivity) next();
        Method decoded = CaptureYlxActivity.class.getDeclaredMethod("handleDecode", String.class);
        decoded.setAccessible(true);
        // The code is fed straight to handleDecode, standing for a read from the camera.
        decoded.invoke(scanner, "660000000501");
        ArrayList<View> done = new ArrayList<>();
        scanner.getWindow().getDecorView().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();

        OldRestHandlers.LaundryOrder order = StandInServer.state().oldRest.laundryOrders.get(0);
        // Both conditions are awaited: status 20 on the server order and the scanner closing on
        // the answer.
        waitFor(() -> order.orderStatus == 20 && scanner.isFinishing());
        assertEquals(Arrays.asList("660000000501"), order.expressBillList);
        // Each poll lays the list out again, so the row holder shows the reloaded status.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            TextView status = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_status);
            return "已绑定".equals(status.getText().toString());
        });
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void aStatusNoOrderHasKeepsTheFilterToPickAnother() throws Exception {
        login();
        Bundle push = new Bundle();
        push.putInt("messageLife", 1);
        open(MainActivity.class, push);
        YlxOrderManageActivity orders = (YlxOrderManageActivity) next();
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        settle();
        // 已绑定: no order has it yet
        filter(orders, 2);
        // A status with no orders hides the order layout.
        waitFor(() -> orders.findViewById(R.id.ll_order_layout).getVisibility() == View.GONE);
        // The filter button stays visible, so another status can still be chosen.
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tv_filter).getVisibility());
        settle();
        // Row 1 brings back the single order from the first test.
        filter(orders, 1);
        waitFor(() -> orders.findViewById(R.id.ll_order_layout).getVisibility() == View.VISIBLE
                && list.getAdapter().getItemCount() == 1);
    }

    /**
     * Taps status row position in the filter popup and confirms; callers wait for the list's
     * result themselves.
     */
    private static void filter(YlxOrderManageActivity orders, int position) throws Exception {
        OnScreen.tap(orders.findViewById(R.id.tv_filter));
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView statuses = filter.getContentView().findViewById(R.id.pop_ylx_filter_rv);
        // The popup's status list loads asynchronously, so its four rows are awaited before the
        // tap.
        waitFor(() -> statuses.getAdapter().getItemCount() == 4);
        settle();
        OnScreen.tap(statuses.findViewHolderForAdapterPosition(position).itemView);
        OnScreen.tap(filter.getContentView().findViewById(R.id.pop_ylx_filter_tv_ok));
    }
}
