package com.ixvoro.android.dianjia.view.life;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureYlxActivity;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.life.ylx.YlxOrderDetailActivity;
import com.ixvoro.android.dianjia.view.life.ylx.YlxOrderManageActivity;
import com.ixvoro.android.dianjia.view.life.ylx.YlxOrderSearchActivity;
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
 * A laundry order's row opens its detail (clothes counted by piece); the detail's own bind button
 * scans seal codes onto the order and the detail reloads with them. The list's search finds a
 * customer's orders.
 */
public class LaundryDetailTest extends OldScreens {

    @Test
    public void aRowOpensItsDetailWhichBindsSealCodes() throws Exception {
        login();
        Bundle push = new Bundle();
        push.putInt("messageLife", 1);
        open(MainActivity.class, push);
        YlxOrderManageActivity orders = (YlxOrderManageActivity) next();
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        settle();
        OldRestHandlers.LaundryOrder order = StandInServer.state().oldRest.laundryOrders.get(0);
        int position = texts(list, R.id.tv_order_code).indexOf(String.valueOf(order.guid));
        row(list, position).findViewById(R.id.ll_detail).performClick();

        YlxOrderDetailActivity detail = (YlxOrderDetailActivity) next();
        TextView code = detail.findViewById(R.id.tv_order_code);
        waitFor(() -> String.valueOf(order.guid).equals(code.getText().toString()));
        settle();
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_cloth_num)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_bind_code).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        detail.findViewById(R.id.tv_bind_code).performClick();
        CaptureYlxActivity scanner = (CaptureYlxActivity) next();
        Method decoded = CaptureYlxActivity.class.getDeclaredMethod("handleDecode", String.class);
        decoded.setAccessible(true);
        decoded.invoke(scanner, "660000000777");
        ArrayList<View> done = new ArrayList<>();
        scanner.getWindow().getDecorView().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();

        waitFor(() -> order.orderStatus == 20 && scanner.isFinishing());
        assertEquals(Arrays.asList("660000000777"), order.expressBillList);
        LinearLayout codes = detail.findViewById(R.id.ll_bind_codes);
        waitFor(() -> codes.getVisibility() == View.VISIBLE && codes.getChildCount() == 1);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_bind_code).getVisibility());
    }

    @Test
    public void theSearchFindsTheOrdersOfACustomer() throws Exception {
        login();
        Bundle push = new Bundle();
        push.putInt("messageLife", 1);
        open(MainActivity.class, push);
        YlxOrderManageActivity orders = (YlxOrderManageActivity) next();
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        settle();
        orders.findViewById(R.id.ib_search).performClick();

        YlxOrderSearchActivity search = (YlxOrderSearchActivity) next();
        ((EditText) search.findViewById(R.id.et_ylx_order_search_key)).setText("刘强");
        search.findViewById(R.id.tv_ylx_order_search).performClick();
        RecyclerView found = search.findViewById(R.id.ylx_order_search_rv_order_list);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("502"), texts(found, R.id.tv_order_code));
    }
}
