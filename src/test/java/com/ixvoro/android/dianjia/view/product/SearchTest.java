/*
 * Drives the older search flow from the home list: a touch-down on the home's search box starts
 * HotAndHistoryWordActivity, which shows the hot words and the history, and a spoken word then
 * starts TextSearchActivity with that word as its keyWord extra. The first test follows this path
 * through the result list and the sort panel. The second test stores a history in Config before
 * opening the word screen, then checks that confirming the clear both hides the history section
 * and empties the stored words.
 */
package com.ixvoro.android.dianjia.view.product;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.product.search.HotAndHistoryWordActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's search box opens the hot words; a spoken word (Baidu speech is a stand-in that
 * hears the test's text) searches the goods, a result's + raises its count as a phone shows it, and the
 * sort panel orders them by price, lowest first.
 * The search history is cleared once the clearing is confirmed.
 */
public class SearchTest extends OldScreens {

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void aSpokenWordSearchesAndThePriceSortOrdersTheGoods() throws Exception {
        RecyclerView home = openHome();
        // Only ACTION_DOWN is dispatched, and the test then expects the word screen to have
        // started.
        home.getRootView().findViewById(R.id.ll_search).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));

        HotAndHistoryWordActivity words = (HotAndHistoryWordActivity) next();
        ViewGroup hot = words.findViewById(R.id.flowlayout);
        // The hot words are added to the flow layout once they arrive, so the test waits for all
        // three before reading the first.
        waitFor(() -> hot.getChildCount() == 3);
        assertEquals("花生油", ((TextView) hot.getChildAt(0)).getText().toString());
        settle();

        // The property is set just before the press and cleared right after the release, so the
        // recognized text reaches only this speech session and no later test.
        System.setProperty("baidu.speech.text", "金龙鱼");
        // RECORD_AUDIO is granted first, so pressing the speech button starts listening instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View speech = words.findViewById(R.id.tv_speech);
        // Press and release are separate events with idle between them, so the press is handled
        // before the release ends the listening.
        speech.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10000, 0));
        idle();
        speech.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 10000, 0));
        System.clearProperty("baidu.speech.text");
        idleFor(1000);

        TextSearchActivity search = (TextSearchActivity) next();
        assertEquals("金龙鱼", search.getIntent().getStringExtra("keyWord"));
        RecyclerView goods = search.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
        settle();
        View first = goods.findViewHolderForAdapterPosition(0).itemView;
        OnScreen.tap(first.findViewById(R.id.rl_add));
        // On a phone one tap on + shows the new count in the row's tv_count, and here it reads 2.
        assertEquals("2", ((TextView) first.findViewById(R.id.tv_count)).getText().toString());
        // Before any sort the results come in StandInServer's order, oil before rice.
        assertEquals(Arrays.asList("金龙鱼花生油5L", "金龙鱼东北大米10kg"), texts(goods, R.id.tv_good_name));

        search.findViewById(R.id.rl_sort_rules).performClick();
        idle();
        ListView rules = search.findViewById(R.id.fragment_sort_sales_list_view);
        // Item 3 of the sort list is clicked with a view built by its own adapter, and the
        // expected result is the two names swapped, rice first.
        rules.performItemClick(rules.getAdapter().getView(3, null, rules), 3, 3);
        waitFor(() -> Arrays.asList("金龙鱼东北大米10kg", "金龙鱼花生油5L").equals(texts(goods, R.id.tv_good_name)));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void theHistoryIsClearedOnceConfirmed() throws Exception {
        RecyclerView home = openHome();
        // The history has to be stored before the word screen opens, because the test expects its
        // section to be visible as soon as the screen settles.
        Config.getInstance().setSearchHistoryWords(new ArrayList<>(Arrays.asList("金龙鱼")));
        home.getRootView().findViewById(R.id.ll_search).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));

        HotAndHistoryWordActivity words = (HotAndHistoryWordActivity) next();
        settle();
        View history = words.findViewById(R.id.history_layout);
        assertEquals(View.VISIBLE, history.getVisibility());
        OnScreen.tap(words.findViewById(R.id.clear_history_btn));
        idle();
        // The confirm button belongs to a dialog, so it is looked up in the decor view after idle
        // has let the dialog show.
        OnScreen.tap(words.getWindow().getDecorView().findViewById(R.id.alertSure));
        assertEquals(View.GONE, history.getVisibility());
        assertTrue(Config.getInstance().getSearchHistoryWords().isEmpty());
    }
}
