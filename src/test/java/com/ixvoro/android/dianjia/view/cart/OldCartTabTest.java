/*
 * Drives the older cart tab of MainActivity against the cart held in StandInServer.state().
 * Pressing plus raises a line's quantity and total, a long press deletes the line through
 * OperationDialog, and the count picker popup shows again after the activity is recreated. Each
 * test starts from one line of SKU 1004 at quantity 2 in cart 10001, shown as ¥90.00. Because
 * answers come in later, the tests wait on the screen or on the server state. The class-level
 * PHONE qualifier applies to every test.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.widget.OperationDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubs.server.CartHandlers;
import stubs.server.StandInServer;

import static com.ixvoro.android.dianjia.host.OnScreen.shown;
import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older cart tab, tapped on a phone, shows the member's cart from the stand-in with its total
 * and checkout; "+" on a line raises it by the SKU's buying multiple on the server, and the total
 * follows; a long-pressed line is deleted from it. The count picker opens again on a screen rebuilt
 * while it was open.
 */
@Config(qualifiers = OnScreen.PHONE)
public class OldCartTabTest extends OldScreens {

    @Test
    public void plusRaisesTheLineByItsMultipleAndTheTotalFollows() throws Exception {
        login();
        CartHandlers.Line line = new CartHandlers.Line();
        line.skuId = 1004;
        line.num = 2;
        // computeIfAbsent creates cart 10001 if there is none yet, so the line is added either
        // way.
        StandInServer.state().cart.carts.computeIfAbsent(10001L, id -> new ArrayList<>()).add(line);
        Bundle extras = new Bundle();
        // Opens on tab 0, so the cart is reached by tapping its tab below.
        extras.putInt("SelectedTab", 0);
        MainActivity main = open(MainActivity.class, extras);
        settle();
        // the tab, the line and the total as the phone shows them
        tap(main.findViewById(R.id.activity_main_cart_fragment_tab));

        // Two units at 45.00 each give ¥90.00. The leading space and yen sign are part of the
        // shown text.
        waitFor(() -> main.findViewById(R.id.tv_actualAmount) != null
                && " ¥90.00".equals(((TextView) main.findViewById(R.id.tv_actualAmount)).getText().toString()));
        RecyclerView list = main.findViewById(R.id.rv_sku);
        waitFor(() -> shown(list.findViewById(R.id.tv_sku_name)));
        // Each control must be actually shown, not merely present in the layout.
        for (int id : new int[] {R.id.tv_actualAmount, R.id.tv_confirm, R.id.checkbox, R.id.tv_edit}) {
            assertTrue(shown(main.findViewById(id)));
        }
        settle();
        // Plus on the line; the new quantity is then read from the server's line object.
        tap(list.findViewById(R.id.rl_add));

        // From 2 the line goes to 4, a step of 2, which is the SKU's buying multiple. At 45.00
        // each the total becomes ¥180.00.
        waitFor(() -> line.num == 4);
        waitFor(() -> " ¥180.00".equals(((TextView) main.findViewById(R.id.tv_actualAmount)).getText().toString()));
    }

    @Test
    public void aLongPressedLineIsDeletedFromTheCart() throws Exception {
        MainActivity main = openCart(1004, 2, " ¥90.00");
        RecyclerView list = main.findViewById(R.id.rv_sku);
        // Measuring and laying the list out at 480 by 4000 inside the wait binds its rows, so
        // findViewById can reach a row's add button.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
            return list.findViewById(R.id.rl_add) != null;
        });
        // The long press goes to the whole row that holds the add button, which raises the
        // OperationDialog searched for below.
        list.findContainingItemView(list.findViewById(R.id.rl_add)).performLongClick();
        find(main.getWindow().getDecorView(), OperationDialog.class).findViewById(R.id.tv_delete).performClick();

        // Deletion is checked on the server side: cart 10001 ends up empty.
        waitFor(() -> StandInServer.state().cart.carts.get(10001L).isEmpty());
    }

    @Test
    public void theCountPickerOpensAgainOnceTheScreenIsRebuiltWithItOpen() throws Exception {
        login();
        CartHandlers.Line line = new CartHandlers.Line();
        line.skuId = 1004;
        line.num = 2;
        StandInServer.state().cart.carts.computeIfAbsent(10001L, id -> new ArrayList<>()).add(line);
        // setup() takes the activity through create, start and resume, with SelectedTab 2 opening
        // the cart. The controller is kept so the same screen can be recreated.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("SelectedTab", 2)).setup();
        PopupWindow picker = countPicker(screen.get());
        assertTrue(picker.isShowing());
        // the phone turned while the picker was open: the screen is built anew
        screen.recreate();

        // screen.get() now returns the rebuilt activity. The picker opened on it must be a
        // different popup, not the old one reported again.
        PopupWindow again = countPicker(screen.get());
        assertNotSame(picker, again);
        assertTrue(again.isShowing());
        // Dismissed so the popup does not outlive the test.
        again.dismiss();
    }

    /**
     * Waits for the ¥90.00 total and a shown count label, taps the count and runs queued tasks so
     * the popup opens. It returns the application's latest popup, so callers check isShowing
     * themselves.
     */
    private static PopupWindow countPicker(MainActivity main) throws Exception {
        waitFor(() -> main.findViewById(R.id.tv_actualAmount) != null
                && " ¥90.00".equals(((TextView) main.findViewById(R.id.tv_actualAmount)).getText().toString()));
        settle();
        RecyclerView list = main.findViewById(R.id.rv_sku);
        waitFor(() -> shown(list.findViewById(R.id.tv_count)));
        tap(list.findViewById(R.id.tv_count));
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
