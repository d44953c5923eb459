/*
 * Drives the search-result screen under Robolectric against StandInServer. Each test opens the
 * screen through the app's router (TextSearchTest.open) and waits for the product adapter to reach
 * an expected count and for no call to be in flight. It then clicks rows or filter-bar cells, or
 * triggers load-more, and checks the list, a toast or the server's cart. Before each test the
 * server is reset and a member logs in; afterwards every screen opened is destroyed. One test
 * swaps the search route's handler through reflection and restores it in finally.
 */
package com.ixvoro.business_category;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.business_cart.ui.SkuHorizontalAdapter;
import com.ixvoro.business_category.search.TextSearchResultActivity;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubs.server.CartHandlers;
import stubs.server.Catalogue;
import stubs.server.Reply;
import stubs.server.Routes;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The search results /category/search/result: the list the stand-in finds, adding to the cart,
 * the filter bar (stock filter, sort) and paging.
 */
public class SearchResultTest extends AppTest {

    /**
     * Member id from the login; cart() uses it to pick this member's lines out of the server's
     * cart map.
     */
    private long memberId;

    @Before
    public void member() throws Exception {
        // Reset comes before login, so the login and every later call run against fresh server
        // state; the paging test adds its SKUs to that state's catalogue.
        StandInServer.reset();
        memberId = login("13800000001").memberId;
    }

    @After
    public void leave() {
        // Destroys every screen this test opened, newest first, so none stays alive into the next
        // test.
        TextSearchTest.destroyStarted();
    }

    @Test
    public void results_listTheMatches_andAddOneToTheCart() throws Exception {
        TextSearchResultActivity result = results("啤酒");
        RecyclerView list = result.findViewById(R.id.swipe_target);
        // 青岛啤酒纯生 is off the shelf.
        await(() -> adapter(list).getProductCount() == 1);
        // The product count can be reached before the screen's requests finish. Waiting for no
        // call in flight, plus a short idle, lets them settle before the keyword and rows are
        // read.
        await(() -> !callInFlight());
        idleFor(100);
        assertEquals("啤酒", ((TextView) result.findViewById(R.id.activity_search_result_tv_keyword)).getText().toString());

        View row = CategoryTabTest.row(list, R.id.view_sku_horizontal_tv_name, "青岛啤酒500ml");
        // Clicking the row's shopping area sends the add request. The idle and the await give it
        // time to reach the server, whose cart is checked rather than the screen.
        row.findViewById(R.id.view_sku_horizontal_rl_shopping).performClick();
        idleFor(600);
        await(() -> cart() != null && cart().size() == 1);
        // The cart line must carry the id of the clicked row's SKU, which is 1006 in the server's
        // catalogue.
        assertEquals(1006, cart().get(0).skuId);
    }

    @Test
    public void filterBar_hidesSoldOut_andSortsByPrice() throws Exception {
        TextSearchResultActivity result = results("油");
        RecyclerView list = result.findViewById(R.id.swipe_target);
        // The keyword 油 matches two SKUs, and the stock filter below drops one of them.
        await(() -> adapter(list).getProductCount() == 2);
        await(() -> !callInFlight());
        idleFor(100);

        // The bar is the first child of the sfv container. Its child 1 opens the sort panel and
        // its child 3 the filter panel, and panel() reads the opened grid as the container's child
        // 2.
        ViewGroup bar = (ViewGroup) ((ViewGroup) result.findViewById(R.id.activity_search_result_sfv)).getChildAt(0);
        bar.getChildAt(3).performClick();                       // 筛选
        RecyclerView options = panel(result);
        CategoryTabTest.row(options, R.id.view_search_condition_filter_tv_name, "显示有货").performClick();
        await(() -> adapter(list).getProductCount() == 1);
        CategoryTabTest.row(list, R.id.view_sku_horizontal_tv_name, "金龙鱼花生油");

        bar.getChildAt(3).performClick();                       // 筛选 again: show sold-out SKUs again
        CategoryTabTest.row(panel(result), R.id.view_search_condition_filter_tv_name, "显示有货").performClick();
        // Toggling 显示有货 a second time brings both SKUs back, so the sort below orders the full
        // list.
        await(() -> adapter(list).getProductCount() == 2);
        bar.getChildAt(1).performClick();                       // 综合排序
        CategoryTabTest.row(panel(result), R.id.view_search_condition_tv_name, "价格从低到高").performClick();
        // firstName lays the list out to read its top row; with price ascending, 福临门大豆油5L must
        // come first.
        await(() -> firstName(list).contains("福临门大豆油5L"));
    }

    @Test
    public void paging_loadsTheNextPageUntilTheLast() throws Exception {
        // Adds 22 in-stock SKUs with ids 5001 to 5022 and one shared name stem to the server's
        // catalogue: enough for a first page of 20 and a second page of 2.
        List<Catalogue.Sku> skus = StandInServer.state().catalogue.skus;
        for (int i = 1; i <= 22; i++) {
            Catalogue.Sku sku = new Catalogue.Sku();
            sku.id = 5000 + i;
            sku.skuName = "调和油" + i;
            sku.categoryId = 101;
            sku.brandId = 1;
            sku.salesPrice = "30.00";
            sku.stock = 10;
            skus.add(sku);
        }
        TextSearchResultActivity result = results("调和油");
        RecyclerView list = result.findViewById(R.id.swipe_target);
        // The first page holds 20 of the 22 matches.
        await(() -> adapter(list).getProductCount() == 20);
        await(() -> !callInFlight());
        idleFor(100);

        SwipeToRefreshLayout swipe = result.findViewById(R.id.activity_search_result_sf);
        // The first load-more fetches page two and brings the count to 22. The second finds no
        // further page, so the last-page toast appears and the count stays at 22.
        swipe.setLoadingMore(true);
        await(() -> adapter(list).getProductCount() == 22);
        swipe.setLoadingMore(true);
        await(() -> ShadowToast.showedToast("已经是最后一页了！"));
        assertEquals(22, adapter(list).getProductCount());
    }

    @Test
    public void promotionResults_listItsSkusUnderItsRule() throws Exception {
        Bundle extras = new Bundle();
        extras.putLong("active", 501);                          // 饮料满减: 满100减10 on the two soft drinks
        // With active set and no keyword, the screen lists the promotion's SKUs under its rule.
        extras.putString("activeType", "5");
        TextSearchResultActivity result = TextSearchTest.open("/category/search/result", extras);
        RecyclerView list = result.findViewById(R.id.swipe_target);
        await(() -> adapter(list).getProductCount() == 2);
        assertEquals(3, adapter(list).getItemCount());          // the rule's header first
        CategoryTabTest.row(list, R.id.view_active_title_item_tv_active_hint, "满100减10");
    }

    @Test
    public void aPageWithoutItsList_showsTheEmptyStateOrTheLastPage() throws Exception {
        // The server leaves the list out of a page that holds no goods.
        Map<String, Routes.Handler> handlers = handlers();
        // The real handler is kept so it can be put back, both mid-test and in finally. handlers()
        // returns the server's own shared map, so a leftover swap would change the answers later
        // tests get.
        Routes.Handler search = handlers.get(SEARCH);
        // Answers with pageInfo, brandList and categoryList but no product list.
        Routes.Handler noList = call -> {
            JsonObject answer = new JsonObject();
            answer.add("pageInfo", new JsonObject());
            answer.add("brandList", new JsonArray());
            answer.add("categoryList", new JsonArray());
            return Reply.json(answer);
        };
        try {
            handlers.put(SEARCH, noList);
            // A keyword search that gets such a page shows the empty view.
            View empty = results("无此商品").findViewById(R.id.activity_search_result_ll_empty);
            await(() -> empty.getVisibility() == View.VISIBLE);

            Bundle extras = new Bundle();
            extras.putString("brandJson", "{\"id\":1,\"name\":\"金龙鱼\"}");
            // A brand search, opened from brandJson instead of a keyword, must show the empty view
            // too.
            View brandEmpty = TextSearchTest.open("/category/search/result", extras).findViewById(R.id.activity_search_result_ll_empty);
            await(() -> brandEmpty.getVisibility() == View.VISIBLE);

            handlers.put(SEARCH, search);
            TextSearchResultActivity result = results("油");
            RecyclerView list = result.findViewById(R.id.swipe_target);
            await(() -> adapter(list).getProductCount() == 2);
            await(() -> !callInFlight());
            // Once a first page has loaded, a list-less answer to load-more counts as the last
            // page: the toast shows and both rows stay.
            handlers.put(SEARCH, noList);
            ((SwipeToRefreshLayout) result.findViewById(R.id.activity_search_result_sf)).setLoadingMore(true);
            await(() -> ShadowToast.showedToast("已经是最后一页了！"));
            assertEquals(2, adapter(list).getProductCount());
        } finally {
            handlers.put(SEARCH, search);
        }
    }

    /**
     * Key into the server's handler map: HTTP method, a space, then the path.
     */
    private static final String SEARCH = "POST service/app/sku/getSkuPageListV450";

    /** The stand-in server's handlers by method and path. */
    @SuppressWarnings("unchecked")
    private static Map<String, Routes.Handler> handlers() throws Exception {
        // Reads the static ROUTES of StandInServer, then its private handlers map. The map itself
        // is returned, so puts change what the server answers.
        Field routes = StandInServer.class.getDeclaredField("ROUTES");
        routes.setAccessible(true);
        Field handlers = Routes.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        return (Map<String, Routes.Handler>) handlers.get(routes.get(null));
    }

    private static TextSearchResultActivity results(String keyword) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("keyword", keyword);
        // Opens the result screen through the router with only a keyword extra.
        return TextSearchTest.open("/category/search/result", extras);
    }

    private static SkuHorizontalAdapter adapter(RecyclerView list) {
        // getProductCount counts products only and can differ from getItemCount: with a rule
        // header, 2 products give 3 items.
        return (SkuHorizontalAdapter) list.getAdapter();
    }

    /** The filter bar's open panel (its grid of options). */
    private static RecyclerView panel(TextSearchResultActivity result) {
        // The short idle lets the panel open before its children are read.
        idleFor(50);
        ViewGroup popup = (ViewGroup) ((ViewGroup) result.findViewById(R.id.activity_search_result_sfv)).getChildAt(2);
        return (RecyclerView) popup.getChildAt(0);
    }

    private static String firstName(RecyclerView list) {
        // Measures and lays the list out at a fixed 1080×1920, so its child 0 is the top bound
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView name = list.getChildAt(0).findViewById(R.id.view_sku_horizontal_tv_name);
        return name.getText().toString();
    }

    private List<CartHandlers.Line> cart() {
        // Null until this member has a cart, which is why the await in the first test checks for
        // null first.
        return StandInServer.state().cart.carts.get(memberId);
    }
}
