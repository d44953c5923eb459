package com.ixvoro.android.dianjia.view.category;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.first.NewSubjectActivity;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.OldAccountTest;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.CategoryHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older category tab: a level-2 category chosen on the left lists its SKUs on shelf on the
 * right, from the stand-in's catalogue; its sort panel orders that list, its brand and filter
 * panels narrow it; the hot recommendations it opens on lead, by a cell's or the banner's link,
 * to a search of its categories, its brand or its keyword, or to an activity's page.
 */
@Config(qualifiers = OnScreen.PHONE)
public class OldCategoryTabTest extends OldScreens {

    @Test
    public void aCategoryListsItsSkusOnShelf() throws Exception {
        MainActivity main = openCategoryTab();
        clickDrinks(main);

        RecyclerView products = main.findViewById(R.id.rv_products);
        // The drinks category holds four SKUs in the catalogue, but only the three on shelf should
        // arrive.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        RecyclerView.Adapter adapter = products.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // A view holder is created and bound for each position directly, so every name is read
            // whether or not its row is laid out; the text is trimmed so that surrounding
            // whitespace doesn't affect the comparison.
            RecyclerView.ViewHolder row = adapter.createViewHolder(products, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.tv_sku_name)).getText().toString().trim());
        }
        // the SKU off shelf (1007) is not listed
        assertEquals(Arrays.asList("可口可乐330ml*24罐", "雪碧330ml*24罐", "青岛啤酒500ml*12罐"), names);

        // the first row's add-to-cart block, as the phone shows it, puts the cola in the cart
        settle();
        OnScreen.tap(products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_add_cart));
        // getOrDefault covers the moment before the member has any cart entry; the wait ends once
        // a line for SKU 1004 is present.
        waitFor(() -> StandInServer.state().cart.carts.getOrDefault(10001L, new ArrayList<>()).stream().anyMatch(line -> line.skuId == 1004));
    }

    @Test
    public void brandAndFilterPanelsNarrowTheCategorysSkus() throws Exception {
        MainActivity main = openCategoryTab();
        clickDrinks(main);
        RecyclerView products = main.findViewById(R.id.rv_products);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        settle();

        OnScreen.tap(main.findViewById(R.id.tv_brand));
        idle();
        ListView brands = main.findViewById(R.id.listview_brand);
        // The brand panel lists three entries, and position 1 is the 可口可乐 brand; picking it leaves
        // the two SKUs of that brand, and the brand tab takes its name.
        assertEquals(3, brands.getAdapter().getCount());
        View cola = brands.getAdapter().getView(1, null, brands);
        assertEquals("可口可乐", ((TextView) cola.findViewById(R.id.item_sort_brand_tv_name)).getText().toString());
        cola.performClick();
        List<String> colas = Arrays.asList("可口可乐330ml*24罐", "雪碧330ml*24罐");
        waitFor(() -> colas.equals(texts(products, R.id.tv_sku_name)));
        assertEquals("可口可乐", ((TextView) main.findViewById(R.id.tv_brand)).getText().toString());
        settle();

        // self-operated only: the supplier's direct delivery (雪碧) leaves, the brand stays
        OnScreen.tap(main.findViewById(R.id.tv_filter));
        idle();
        OnScreen.tap(main.findViewById(R.id.filter_tv_show_self));
        waitFor(() -> Arrays.asList("可口可乐330ml*24罐").equals(texts(products, R.id.tv_sku_name)));
        // Choosing the filter closes its panel, so the filter block is gone once the list narrows
        // to the single self-operated SKU.
        assertEquals(View.GONE, main.findViewById(R.id.ll_filter).getVisibility());
    }

    @Test
    public void theSortPanelOrdersTheCategorysSkus() throws Exception {
        MainActivity main = openCategoryTab();
        clickDrinks(main);
        RecyclerView products = main.findViewById(R.id.rv_products);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        settle();

        OnScreen.tap(main.findViewById(R.id.tv_category));
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_category_sort).getVisibility());
        ListView sorts = main.findViewById(R.id.listview_sort);
        // The sort panel has five options, and position 4 is price from high to low. Choosing it
        // puts the beer first, closes the panel and shows the choice on the sort tab.
        assertEquals(5, sorts.getAdapter().getCount());
        View highFirst = sorts.getAdapter().getView(4, null, sorts);
        assertEquals("价格从高到低", ((TextView) highFirst.findViewById(R.id.newCategoryCheckTitle)).getText().toString());
        highFirst.performClick();
        waitFor(() -> Arrays.asList("青岛啤酒500ml*12罐", "可口可乐330ml*24罐", "雪碧330ml*24罐").equals(texts(products, R.id.tv_sku_name)));
        assertEquals("价格从高到低", ((TextView) main.findViewById(R.id.tv_category)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.ll_category_sort).getVisibility());
    }

    @Test
    public void aHotCellSearchesItsCategories() throws Exception {
        // Five rows in the hot list: row 0 holds the banner, and the three cells named here are
        // later tapped at positions 3 and 4.
        RecyclerView hot = hotCells(5);
        assertEquals(Arrays.asList("食用油", "啤酒", "可口可乐"), texts(hot, R.id.tv_goods_name));

        row(hot, 3).findViewById(R.id.ll_parent).performClick();
        TextSearchActivity search = (TextSearchActivity) next();
        RecyclerView goods = search.findViewById(R.id.recyclerView);
        waitFor(() -> Arrays.asList("青岛啤酒500ml*12罐").equals(texts(goods, R.id.tv_good_name)));
        // Link type 12 limits the search to the cell's categories, so only the beer is found.
        assertEquals("RecommendModule click 12 限定类目跳转", onlyRecord());
    }

    @Test
    public void aBrandCellSearchesItsBrand() throws Exception {
        RecyclerView hot = hotCells(5);
        row(hot, 4).findViewById(R.id.ll_parent).performClick();
        TextSearchActivity search = (TextSearchActivity) next();
        RecyclerView goods = search.findViewById(R.id.recyclerView);
        waitFor(() -> Arrays.asList("可口可乐330ml*24罐", "雪碧330ml*24罐").equals(texts(goods, R.id.tv_good_name)));
        // Link type 11 limits the search to the cell's brand, so both SKUs of that brand are
        // found.
        assertEquals("RecommendModule click 11 限定品牌跳转", onlyRecord());
    }

    @Test
    public void anActivityCellOpensItsSubjectPage() throws Exception {
        // an activity cell, as the server's hot page may hold one
        CategoryHandlers.Banner cell = new CategoryHandlers.Banner();
        // The added cell has link type 10 and a subject code and URL, which adds a sixth row; the
        // new cell is clicked at position 5.
        cell.bannerName = "夏日专题";
        cell.sort = 3;
        JsonObject link = new JsonObject();
        link.addProperty("linkType", 10);
        link.addProperty("newSubjectActivityCode", "NS01");
        link.addProperty("newSubjectActivityName", "夏日专题");
        link.addProperty("newSubjectActivityUrl", StandInServer.baseUrl() + "files/h5_activity.html?newSubjectActivityCode=NS01");
        cell.bannerImageList.add(link);
        StandInServer.state().category.modules.get(0).bannerList.add(cell);
        RecyclerView hot = hotCells(6);

        row(hot, 5).findViewById(R.id.ll_parent).performClick();
        NewSubjectActivity subject = (NewSubjectActivity) next();
        assertEquals("夏日专题", String.valueOf(((Toolbar) subject.findViewById(R.id.toolbar)).getTitle()));
        // a subject page's url (with its code) shows the share button
        assertEquals(View.VISIBLE, subject.findViewById(R.id.ll_share).getVisibility());
        assertEquals("RecommendModule click 10 夏日专题", onlyRecord());
        settle();
        // its share button offers WeChat, which this phone doesn't have
        OnScreen.tap(subject.findViewById(R.id.ll_share));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        OnScreen.tap(share.getContentView().findViewById(R.id.layout_share_friend));
        // The toast comes from the share sheet's WeChat choice, since no WeChat package resolves
        // in this test environment.
        assertEquals("抱歉,您未安装微信", OldAccountTest.toast());
        // The share popup is closed before the toolbar's cart button is tapped, which should open
        // the cart screen.
        share.dismiss();
        // its cart button in the toolbar opens the cart
        OnScreen.tap(subject.findViewById(R.id.cart_Layout));
        assertEquals(CartActivity.class, next().getClass());
    }

    @Test
    public void theBannerSearchesItsKeyword() throws Exception {
        RecyclerView hot = hotCells(5);
        // The banner view's first child is its pager, and the pager's first child is the first
        // banner page; its link searches the keyword 油 with link type 4.
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(hot, 0).findViewById(R.id.bannerview)).getChildAt(0);
        pager.getChildAt(0).performClick();
        TextSearchActivity search = (TextSearchActivity) next();
        RecyclerView goods = search.findViewById(R.id.recyclerView);
        waitFor(() -> texts(goods, R.id.tv_good_name).contains("金龙鱼花生油5L"));
        assertEquals("RecommendBanner click 4 油", onlyRecord());
    }

    /**
     * Opens the category tab anew and waits for the hot list to reach the given row count, so
     * callers get a list whose rows are bound.
     */
    private static RecyclerView hotCells(int count) throws Exception {
        RecyclerView hot = openCategoryTab().findViewById(R.id.mHotRecyclerview);
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == count);
        return hot;
    }

    /** The click the stand-in recorded: action, link type and link name. */
    private static String onlyRecord() {
        // Waits until exactly one click is recorded, then formats the first record as action, link
        // type and link name, separated by spaces.
        waitFor(() -> StandInServer.state().oldMy.bannerRecords.size() == 1);
        JsonObject record = StandInServer.state().oldMy.bannerRecords.get(0);
        return record.get("actionName").getAsString() + " " + record.get("links").getAsInt() + " " + record.get("linksname").getAsString();
    }

    private static MainActivity openCategoryTab() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putInt("SelectedTab", 0);
        MainActivity main = open(MainActivity.class, extras);
        settle();
        // the tab as the phone shows it
        OnScreen.tap(main.findViewById(R.id.activity_main_category_fragment_tab));
        waitFor(() -> {
            ExpandableListView categories = main.findViewById(R.id.exp_category_list);
            return categories != null && categories.getExpandableListAdapter() != null
                    && categories.getExpandableListAdapter().getGroupCount() > 1 && OnScreen.shown(categories);
        });
        settle();
        return main;
    }

    private static void clickDrinks(MainActivity main) {
        ExpandableListView categories = main.findViewById(R.id.exp_category_list);
        // The last group named 酒水饮料 wins; if none has that name, group stays -1.
        int group = -1;
        for (int i = 0; i < categories.getExpandableListAdapter().getGroupCount(); i++) {
            if ("酒水饮料".equals(((CategoryModel) categories.getExpandableListAdapter().getGroup(i)).name)) {
                group = i;
            }
        }
        // The click goes through performItemClick with the group's flat list position, as a tap on
        // that group row would arrive at the list's listener.
        categories.performItemClick(categories.getExpandableListAdapter().getGroupView(group, false, null, categories),
                categories.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
    }
}
