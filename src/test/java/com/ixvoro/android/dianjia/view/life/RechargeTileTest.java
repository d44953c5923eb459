/*
 * Tests the recharge tiles of the life tab on the older main screen, using the OldScreens helpers.
 * openLifeTab logs member 10001 in, opens MainActivity on tab 0, clicks the life tab and waits
 * until rv_life_services has rows. tile then walks that list row by row until a row's tv_life_name
 * matches the name. Each test clicks a tile's item_adapter view and checks what follows: either
 * the intent started for RechargeServiceActivity, or a dialog in the window's decor view together
 * with the icon's selected state.
 */
package com.ixvoro.android.dianjia.view.life;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.business_service.RechargeServiceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A recharge tile of the older life tab asks for its provider's page and opens it titled; a
 * service closed in the member's area says so, and its tile is then disabled.
 */
public class RechargeTileTest extends OldScreens {

    @Test
    public void aRechargeTileOpensItsProvidersPage() throws Exception {
        MainActivity main = openLifeTab();
        tile(main, "手机充值").findViewById(R.id.item_adapter).performClick();

        // startedIntent waits up to 15 seconds for a started activity and consumes it, so a later
        // call sees only later starts.
        Intent page = startedIntent();
        assertEquals(RechargeServiceActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("手机充值", page.getStringExtra("title"));
        // The url is passed as the failure message, so a mismatch shows the whole address.
        // contains accepts any host in front of the path and member 10001.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("ofpay/recharge/1?member=10001"));
    }

    @Test
    public void aServiceClosedInTheAreaSaysSoAndItsTileIsDisabled() throws Exception {
        MainActivity main = openLifeTab();
        View decor = main.getWindow().getDecorView();
        // Before the tap there is no dialog and the icon is selected. After the closed-service
        // dialog is dismissed, the icon is expected to be unselected.
        assertNull(decor.findViewById(R.id.dialog_title));
        assertTrue(tile(main, "加油卡充值").findViewById(R.id.iv_life_icon).isSelected());
        tile(main, "加油卡充值").findViewById(R.id.item_adapter).performClick();
        // The dialog depends on the server's answer, so waitFor keeps running the main looper
        // until the title view exists.
        waitFor(() -> decor.findViewById(R.id.dialog_title) != null);
        assertEquals("服务已关闭", ((TextView) decor.findViewById(R.id.dialog_title)).getText().toString());
        decor.findViewById(R.id.dialog_ok).performClick();
        // idle runs the dismissal's posted work before the dialog's absence is checked.
        idle();
        assertNull(decor.findViewById(R.id.dialog_title));
        assertFalse(tile(main, "加油卡充值").findViewById(R.id.iv_life_icon).isSelected());

        // a second tap asks nothing
        settle();
        // The settle before this tap drains earlier calls, so the settle after it waits only on
        // what this tap starts.
        tile(main, "加油卡充值").findViewById(R.id.item_adapter).performClick();
        settle();
        assertNull(decor.findViewById(R.id.dialog_title));
        // peekNextStartedActivity does not consume the intent. The intents started earlier in this
        // test were never consumed, so null means nothing was started at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** Member 10001 on the older main screen's life tab, once its tiles are loaded. */
    private static MainActivity openLifeTab() throws Exception {
        login();
        Bundle extras = new Bundle();
        // SelectedTab 0 starts the screen on its home tab; the life tab is then reached by a
        // click.
        extras.putInt("SelectedTab", 0);
        MainActivity main = open(MainActivity.class, extras);
        // settle lets the home tab's calls finish before the life tab is clicked.
        settle();
        main.findViewById(R.id.activity_life_fragment_tab).performClick();
        // The list is null until the life tab's page exists, so the check guards it before reading
        // the adapter count.
        waitFor(() -> {
            RecyclerView services = main.findViewById(R.id.rv_life_services);
            return services != null && services.getAdapter() != null && services.getAdapter().getItemCount() > 0;
        });
        settle();
        return main;
    }

    /**
     * Scans positions from 0 upward through row, which scrolls to each position and lays it out.
     * The loop has no upper bound, so it relies on the name being present in the list.
     */
    private static View tile(MainActivity main, String name) {
        RecyclerView services = main.findViewById(R.id.rv_life_services);
        int position = 0;
        while (!name.equals(((TextView) row(services, position).findViewById(R.id.tv_life_name)).getText().toString())) {
            position++;
        }
        return row(services, position);
    }
}
