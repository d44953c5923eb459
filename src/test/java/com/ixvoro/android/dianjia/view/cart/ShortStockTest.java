package com.ixvoro.android.dianjia.view.cart;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settling the older cart when a good's stock fell below its count meanwhile: the popup lists it
 * under its heading with the count it can change to, and "modify" closes it for the cart.
 */
public class ShortStockTest extends OldScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void settlingAGoodShortOfStockListsItToModify() throws Exception {
        MainActivity main = openCart(1004, 2, " ¥90.00");
        // Stock drops to 1 only after the cart shows the line at a count of 2, so the cart loads
        // normally and the check happens when settling.
        StandInServer.state().catalogue.sku(1004).stock = 1;
        main.findViewById(R.id.tv_confirm).performClick();

        waitFor(() -> popup() != null && popup().isShowing());
        RecyclerView goods = popup().getContentView().findViewById(R.id.pop_cart_no_sku_rv_list);
        // Row 0 is the heading and row 1 is the good, going from 2 to the stock of 1. Both count
        // texts keep their trailing spaces.
        assertEquals("商品库存不足：", ((TextView) row(goods, 0).findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("可口可乐330ml*24罐", ((TextView) row(goods, 1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("2件修改为 ", ((TextView) row(goods, 1).findViewById(R.id.tv_old_count)).getText().toString());
        assertEquals("1 ", ((TextView) row(goods, 1).findViewById(R.id.tv_new_count)).getText().toString());
        // Kept in a local so that the check after the tap is made on this same window, not on
        // whatever popup() returns later.
        PopupWindow popup = popup();
        OnScreen.tap(popup.getContentView().findViewById(R.id.pop_cart_no_sku_tv_modify));
        assertFalse(popup.isShowing());
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
