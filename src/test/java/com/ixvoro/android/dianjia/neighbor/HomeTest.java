/*
 * Covers the station home. task seeds an unfinished recording task into the shared server data,
 * and the home shows it as a row reading its total followed by the recorded count. goOn waits for
 * such a row, taps its unfinished-number view and returns the record screen that follows. Tasks
 * seeded before home() opens appear in the first load. Ones seeded later appear only after a pull
 * down, and rows past the first fifty only after a pull up. The last test switches to a member
 * without a station and follows the guide to its download link.
 */
package com.ixvoro.android.dianjia.neighbor;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.neighbor.view.InformationManagementActivity;
import com.ixvoro.android.dianjia.neighbor.view.LingLiActivity;
import com.ixvoro.android.dianjia.neighbor.view.NewLingLiActivity;
import com.ixvoro.android.dianjia.neighbor.view.RecordActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import stubs.server.NeighborHandlers;

import static com.ixvoro.android.dianjia.host.OnScreen.drag;
import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The station's home (counts, tiles, the tasks still being recorded) and the guide a member
 * without a station is sent to.
 */
public class HomeTest extends NeighborScreens {

    /** A task of the courier being recorded, seeded as a clerk left it. */
    static NeighborHandlers.Task task(long courierId, int total, int recorded, String key) {
        // Every seeded task shares the same taskId and uuid; only the courier, the counts and the
        // order key tell them apart.
        NeighborHandlers.Task task = new NeighborHandlers.Task();
        task.taskId = 501;
        task.uuid = "A1";
        task.courierId = courierId;
        task.totalNum = total;
        task.recordNum = recorded;
        task.expressOrderKey = key;
        // The task goes into the server's shared state and is also returned, so a test can change
        // its fields after seeding.
        data().tasks.add(task);
        return task;
    }

    /** The record screen of the home's first unfinished task. */
    static RecordActivity goOn(LingLiActivity home, String row) {
        RecyclerView list = home.findViewById(R.id.recyclerview);
        waitFor(() -> row(list, row) != null);
        // Granting the camera permission on the application's shadow lets any permission check
        // made by the record screen pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(row(list, row).findViewById(R.id.tv_incomplete_number));
        return (RecordActivity) next();
    }

    @Test
    public void theHomeListsAnUnfinishedTaskAndRecordingGoesOnFromIt() {
        // A total of 3 with 1 recorded makes the home row read 3 followed by the recorded count of
        // 1, the text the waits below match.
        task(12, 3, 1, "320001");
        LingLiActivity home = home();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        waitFor(() -> row(list, "3(已录1件)") != null);
        assertEquals("1", text(home, R.id.tv_title));
        assertEquals("王五", ((android.widget.TextView) row(list, "3(已录1件)").findViewById(R.id.tv_incomplete_name)).getText().toString());

        RecordActivity record = goOn(home, "3(已录1件)");
        // The toolbar counts the next item to record: 1 recorded plus 1 gives 2 of the total 3.
        assertEquals("快件录入(2/3)", ((Toolbar) record.findViewById(R.id.fragment_life_toolbar)).getTitle().toString());
        assertEquals("中通快递", text(record, R.id.neighbor_record_title));
        assertEquals("王五", text(record, R.id.neighbor_record_person));
    }

    @Test
    public void pullingTheListDownShowsWhatCameMeanwhile() throws Exception {
        LingLiActivity home = home();
        // Settling first makes sure the home's first load has finished empty, so the task seeded
        // next can only show up through the pull.
        settle();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        assertNull(row(list, "3(已录1件)"));
        task(12, 3, 1, "320001");
        // A positive drag of half the list's height is a pull down, which asks for the list again.
        drag(list, list.getHeight() / 2);
        waitFor(() -> row(list, "3(已录1件)") != null);
    }

    @Test
    public void pullingTheListUpShowsTheTasksAfterTheFirstFifty() throws Exception {
        // The distinct task (total 9, 2 recorded) is seeded first; then fifty more follow with
        // keys 320011 to 320060, so fifty-one in all, one more than a page.
        task(11, 9, 2, "320000");
        for (int i = 1; i <= 50; i++) {
            task(12, 3, 1, "3200" + (10 + i));
        }
        LingLiActivity home = home();
        settle();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        // row only searches attached children, so the list is scrolled to its end to make the last
        // loaded row present.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        assertNull(row(list, "9(已录2件)"));
        // A negative drag is a pull up at the list's end, which asks for the next page.
        drag(list, -list.getHeight() / 2);
        waitFor(() -> {
            // Each page appended moves the last position, so the scroll is repeated inside the
            // condition.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return row(list, "9(已录2件)") != null;
        });
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aMemberWithoutAStationIsShownTheGuide() {
        // The home and the guide screen are keyed to this member, which the seeded data gives no
        // station.
        data().store.memberId = 10002;
        LingLiActivity home = open(LingLiActivity.class, null);
        waitFor(() -> home.findViewById(R.id.sv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.ll_administration).getVisibility());

        // any other call of the station answers that it is not opened: the guide opens
        home.findViewById(R.id.iv_information_management).performClick();
        InformationManagementActivity information = (InformationManagementActivity) next();
        tap(information.findViewById(R.id.ll_courier_info));
        // The first screen started by the tap is passed over; the guide is the one started after
        // it.
        next();
        NewLingLiActivity guide = (NewLingLiActivity) next();
        // The guide is opened with the gone_layout extra set.
        assertNotNull(guide.getIntent().getStringExtra("gone_layout"));
        // the guide's picture is asked for by its code and goes to the image loader
        waitFor(() -> guide.findViewById(R.id.iv_guide).getTag(R.id.glide_custom_view_target_tag) != null);
        guide.findViewById(R.id.tv_download).performClick();
        // The download button starts a view intent whose data is the download address.
        Intent download = startedIntent();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://appstore.vendor.example/apps/down/nearby", download.getDataString());
    }
}
