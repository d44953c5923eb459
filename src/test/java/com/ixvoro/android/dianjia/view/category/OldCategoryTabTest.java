package com.ixvoro.android.dianjia.view.category;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older category tab: a level-2 category chosen on the left lists its SKUs on shelf on the
 * right, from the stand-in's catalogue; its brand and filter panels narrow that list; the hot
 * recommendations it opens on lead to a search of a cell's categories.
 */
public class OldCategoryTabTest extends OldScreens {

    @Test
    public void aCategoryListsItsSkusOnShelf() throws Exception {
        MainActivity main = openCategoryTab();
        clickDrinks(main);

        RecyclerView products = main.findViewById(R.id.rv_products);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        RecyclerView.Adapter adapter = products.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(products, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.tv_sku_name)).getText().toString().trim());
        }
        // the SKU off shelf (1007) is not listed
        assertEquals(Arrays.asList("可口可乐330ml*24罐", "雪碧330ml*24罐", "青岛啤酒500ml*12罐"), names);
    }

    @Test
    public void brandAndFilterPanelsNarrowTheCategorysSkus() throws Exception {
        MainActivity main = openCategoryTab();
        clickDrinks(main);
        RecyclerView products = main.findViewById(R.id.rv_products);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        settle();

        main.findViewById(R.id.tv_brand).performClick();
        idle();
        ListView brands = main.findViewById(R.id.listview_brand);
        assertEquals(3, brands.getAdapter().getCount());
        View cola = brands.getAdapter().getView(1, null, brands);
        assertEquals("可口可乐", ((TextView) cola.findViewById(R.id.item_sort_brand_tv_name)).getText().toString());
        cola.performClick();
        List<String> colas = Arrays.asList("可口可乐330ml*24罐", "雪碧330ml*24罐");
        waitFor(() -> colas.equals(texts(products, R.id.tv_sku_name)));
        assertEquals("可口可乐", ((TextView) main.findViewById(R.id.tv_brand)).getText().toString());
        settle();

        // self-operated only: the supplier's direct delivery (雪碧) leaves, the brand stays
        main.findViewById(R.id.tv_filter).performClick();
        idle();
        main.findViewById(R.id.filter_tv_show_self).performClick();
        waitFor(() -> Arrays.asList("可口可乐330ml*24罐").equals(texts(products, R.id.tv_sku_name)));
        assertEquals(View.GONE, main.findViewById(R.id.ll_filter).getVisibility());
    }

    @Test
    public void aHotCellSearchesItsCategories() throws Exception {
        MainActivity main = openCategoryTab();
        RecyclerView hot = main.findViewById(R.id.mHotRecyclerview);
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("食用油", "啤酒", "可口可乐"), texts(hot, R.id.tv_goods_name));

        row(hot, 3).findViewById(R.id.ll_parent).performClick();
        TextSearchActivity search = (TextSearchActivity) next();
        RecyclerView goods = search.findViewById(R.id.recyclerView);
        waitFor(() -> Arrays.asList("青岛啤酒500ml*12罐").equals(texts(goods, R.id.tv_good_name)));
        waitFor(() -> StandInServer.state().oldMy.bannerRecords.size() == 1);
        JsonObject record = StandInServer.state().oldMy.bannerRecords.get(0);
        assertEquals(12, record.get("links").getAsInt());
        assertTrue(record.get("linksname").getAsString().contains("类目"));
    }

    private static MainActivity openCategoryTab() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putInt("SelectedTab", 0);
        MainActivity main = open(MainActivity.class, extras);
        settle();
        main.findViewById(R.id.activity_main_category_fragment_tab).performClick();
        waitFor(() -> {
            ExpandableListView categories = main.findViewById(R.id.exp_category_list);
            return categories != null && categories.getExpandableListAdapter() != null
                    && categories.getExpandableListAdapter().getGroupCount() > 1;
        });
        settle();
        return main;
    }

    private static void clickDrinks(MainActivity main) {
        ExpandableListView categories = main.findViewById(R.id.exp_category_list);
        int group = -1;
        for (int i = 0; i < categories.getExpandableListAdapter().getGroupCount(); i++) {
            if ("酒水饮料".equals(((CategoryModel) categories.getExpandableListAdapter().getGroup(i)).name)) {
                group = i;
            }
        }
        categories.performItemClick(categories.getExpandableListAdapter().getGroupView(group, false, null, categories),
                categories.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
    }
}
