package com.ixvoro.business_category;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.business_cart.ui.SkuHorizontalAdapter;
import com.ixvoro.business_category.search.TextSearchActivity;
import com.ixvoro.business_category.search.TextSearchResultActivity;
import com.ixvoro.business_home.message.MsgHomeActivity;
import com.ixvoro.business_home.scan.ScanSearchActivity;
import com.ixvoro.toolbox.permission.PermissionProxyActivity;
import com.ixvoro.reslibrary.widget.banner.BannerView;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import analytics.event.PageName;

import java.util.ArrayList;
import java.util.List;

import stubs.server.CartHandlers;
import stubs.server.CategoryHandlers;
import stubs.server.Catalogue;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ixvoro.android.dianjia.host.OnScreen.shown;
import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.robolectric.Shadows.shadowOf;

/**
 * The category tab of /app/main, tapped on a phone: the category tree, hot-sale modules, a category's
 * SKUs from the stand-in server's catalogue, adding one to the cart.
 */
@Config(qualifiers = OnScreen.PHONE)
public class CategoryTabTest extends AppTest {

    private long memberId;
    /**
     * Kept so a test can drive the lifecycle, as the banner test does to destroy the screen.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    @Before
    public void openCategoryTab() throws Exception {
        StandInServer.reset();
        memberId = login("13800000001").memberId;
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        // the first tab's loading (which covers the screen) is over before a user taps
        settle(5);
        idleFor(100);
        // The tab is tapped as a user would, then the tree is awaited until it has groups.
        tap(main.findViewById(R.id.view_main_category_fragment_tab));
        await(() -> tree() != null && tree().getExpandableListAdapter().getGroupCount() > 0);
        // the tab's own calls (and the first tab's) are answered before a test acts
        await(() -> !callInFlight());
        idleFor(100);
    }

    @Test
    public void categoryTab_showsTreeAndHotSale_thenACategorysSkus_andAddsOneToTheCart() throws Exception {
        ExpandableListView tree = tree();
        // 热门推荐 first (the stand-in has hot-sale modules), then the catalogue's level-1 categories.
        assertEquals(5, tree.getExpandableListAdapter().getGroupCount());
        assertEquals("热门推荐", name(tree.getExpandableListAdapter().getGroup(0)));
        assertEquals("粮油调味", name(tree.getExpandableListAdapter().getGroup(1)));
        // The right-hand list is looked up inside the fragment's view, because the main page's
        // cart tab uses the same swipe_target id.
        RecyclerView right = fragment().getView().findViewById(R.id.swipe_target);
        // One banner list, the module's title and its three cells.
        await(() -> right.getAdapter().getItemCount() == 5 && shown(right));

        // the tree's row as the phone shows it, and then the SKU list
        tap(shownRow(tree, R.id.view_category_left_fir_tv_name, "粮油调味"));
        // The category holds three SKUs, and the second one is sold out.
        await(() -> products(right).size() == 3 && shown(right.getChildAt(0)));
        assertEquals("金龙鱼花生油5L", products(right).get(0).skuName);
        assertTrue(products(right).get(1).isSaleOut);

        // the row's cart button as the phone shows it
        View row = shownRow(right, R.id.view_category_right_sku_tv_name, "金龙鱼花生油5L");
        assertNotNull("the phone shows no row of 金龙鱼花生油5L", row);
        tap(row.findViewById(R.id.view_category_right_sku_rl_shopping));
        idleFor(600);
        await(() -> cart().size() == 1);
        assertEquals(1001, cart().get(0).skuId);
        assertEquals(1, cart().get(0).num);
    }

    @Test
    public void categoryTab_entriesOpenSearchMessagesAndScan() throws Exception {
        // Intents the main screen already queued are drained first, so nextStarted() returns those
        // the taps below start.
        drainStarted();
        View tab = fragment().getView();
        tab.findViewById(R.id.fragment_category_search_layout).performClick();
        Intent search = TextSearchTest.nextStarted();
        assertEquals(TextSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(PageName.CATEGORY_PAGE.label, search.getStringExtra("channel"));

        tab.findViewById(R.id.fragment_category_fl_message).performClick();
        assertEquals(MsgHomeActivity.class.getName(), TextSearchTest.nextStarted().getComponent().getClassName());

        // The camera permission is granted in advance, so the proxy screen passes on to the scan
        // screen without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tab.findViewById(R.id.fragment_category_ll_scan).performClick();
        // The camera permission is checked in its own screen first.
        Robolectric.buildActivity(PermissionProxyActivity.class, TextSearchTest.nextStarted()).setup();
        assertEquals(ScanSearchActivity.class.getName(), TextSearchTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void hotSaleCell_opensTheResultsOfItsCategory() throws Exception {
        RecyclerView right = fragment().getView().findViewById(R.id.swipe_target);
        await(() -> right.getAdapter().getItemCount() == 5);
        drainStarted();
        row(right, R.id.view_category_right_hot_module_tv_name, "食用油").performClick();
        Intent next = TextSearchTest.nextStarted();
        // The hot cell passes its level-3 category as a list string, here holding 101.
        assertEquals("[101]", next.getStringExtra("category3Level"));

        // The result screen is built from that intent, so it searches with the same category.
        TextSearchResultActivity result = Robolectric.buildActivity(TextSearchResultActivity.class, next).setup().get();
        RecyclerView list = result.findViewById(R.id.swipe_target);
        await(() -> ((SkuHorizontalAdapter) list.getAdapter()).getProductCount() == 2);
    }

    @Test
    public void failedTree_showsTheNetworkError_andReloadsOnTap() throws Exception {
        Catalogue catalogue = StandInServer.state().catalogue;
        StandInServer.state().catalogue = null;               // the server fails the tree (500)
        View tab = fragment().getView();
        // Reloading with no catalogue brings up the network error view; reloading again after
        // restoring it hides the view and fills the tree.
        tab.findViewById(R.id.fragment_category_tv_reload).performClick();
        await(() -> tab.findViewById(R.id.fragment_category_ll_net_error).getVisibility() == View.VISIBLE);

        StandInServer.state().catalogue = catalogue;
        tab.findViewById(R.id.fragment_category_tv_reload).performClick();
        await(() -> tab.findViewById(R.id.fragment_category_ll_net_error).getVisibility() == View.GONE);
        assertEquals("粮油调味", name(tree().getExpandableListAdapter().getGroup(1)));
    }

    @Test
    public void hotBanners_stopTakingTurns_whenTheScreenCloses() throws Exception {
        // a second banner online, and the hot page pulled to refresh: the two take turns
        CategoryHandlers.Banner second = new CategoryHandlers.Banner();
        second.bannerId = 2;
        second.sort = 2;
        JsonObject image = new JsonObject();
        image.addProperty("linkType", 4);
        image.addProperty("keywords", "米");
        image.addProperty("imageUrl", "files/hot_banner_2.png");
        second.bannerImageList.add(image);
        StandInServer.state().category.topBanners.add(second);
        ((SwipeToLoadLayout) fragment().getView().findViewById(R.id.fragment_category_right_sf)).setRefreshing(true);
        RecyclerView right = fragment().getView().findViewById(R.id.swipe_target);
        // Waits for the pager to have four pages and no call in flight before timing its turns.
        await(() -> pager(right) != null && pager(right).getAdapter().getCount() == 4 && !callInFlight());
        ViewPager pager = pager(right);
        int first = pager.getCurrentItem();
        // After 3.5 s the current page must have moved on.
        idleFor(3500);
        assertNotEquals(first, pager.getCurrentItem());

        // Once the screen is destroyed, the page must stay put through seven idle seconds, so a
        // turn still scheduled fails the loop.
        screen.pause().stop().destroy();
        int last = pager.getCurrentItem();
        for (int tick = 0; tick < 7; tick++) {
            idleFor(1000);
            assertEquals(last, pager.getCurrentItem());
        }
    }

    private static ViewPager pager(RecyclerView list) {
        BannerView banner = find(list, BannerView.class);
        // Null while no BannerView is laid out, so the await above keeps polling.
        return banner == null ? null : find(banner, ViewPager.class);
    }

    private static void drainStarted() {
        // getNextStartedActivity removes each intent it returns, so the empty loop body empties
        // the queue.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the main screen opened on its own
        }
    }

    private ExpandableListView tree() {
        // Null while the fragment is missing or has no view, so the setup's awaits can poll
        // through that state.
        return fragment() == null || fragment().getView() == null ? null : fragment().getView().findViewById(R.id.fragment_category_left_lv);
    }

    private CategoryFragment fragment() {
        // Returns the first CategoryFragment the main screen holds, or null before the tab has
        // created one.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CategoryFragment) {
                return (CategoryFragment) fragment;
            }
        }
        return null;
    }

    private List<CartHandlers.Line> cart() {
        List<CartHandlers.Line> lines = StandInServer.state().cart.carts.get(memberId);
        // A member may have no entry in the map, so an empty list stands in and size() checks
        // still work.
        return lines == null ? new ArrayList<>() : lines;
    }

    private static String name(Object category) {
        return ((com.ixvoro.reslibrary.resp.CategoryResp) category).name;
    }

    static List<ProductResp> products(RecyclerView list) {
        return ((CategoryRightAdapter) list.getAdapter()).getProducts();
    }

    /** The row of the list that the phone shows with the text in its text view nameId, or null. */
    private static View shownRow(ViewGroup list, int nameId, String text) {
        // Checks only the children as the phone laid them out, and requires the name view to be
        // shown so a tap lands on a visible row; returns null when nothing matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(nameId);
            if (name != null && name.getText().toString().contains(text) && shown(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown row whose text view nameId contains the text. */
    static View row(RecyclerView list, int nameId, String text) {
        // Measuring and laying out at exactly 1080 × 1920 binds rows whatever the test's screen
        // size, so a row beyond the phone's first screen is still found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(nameId);
            if (name != null && name.getText().toString().contains(text)) {
                return child;
            }
        }
        // On failure the message lists each child's text, with - for children lacking the view, to
        // show what the list held.
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(nameId);
            seen.append(name == null ? "-" : name.getText()).append('|');
        }
        throw new AssertionError("no row shows " + text + " among " + list.getChildCount() + ": " + seen);
    }
}
