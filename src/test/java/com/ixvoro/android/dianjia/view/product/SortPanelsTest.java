package com.ixvoro.android.dianjia.view.product;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The search results' panels, as the search screen opens for a keyword: the brand panel (all
 * brands, then each) keeps a brand's goods; the category panel's right list (all of the left
 * row's, then each) picks a sub-category and drops the brand; the filter's "self-operated" toggle
 * leaves out the goods delivered by their supplier.
 */
public class SortPanelsTest extends OldScreens {

    @Test
    public void brandCategoryAndFilterPanelsNarrowTheResults() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putString("keyWord", "罐");
        TextSearchActivity search = open(TextSearchActivity.class, extras);
        RecyclerView goods = search.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 3);
        settle();

        search.findViewById(R.id.rl_brand).performClick();
        idle();
        ListView brands = search.findViewById(R.id.fragment_sort_brand_list_view);
        assertEquals(3, brands.getAdapter().getCount());
        brands.getAdapter().getView(2, null, brands).performClick();
        expect(goods, "青岛啤酒500ml*12罐");
        assertEquals("青岛啤酒", ((TextView) search.findViewById(R.id.tv_brand)).getText().toString());
        settle();

        search.findViewById(R.id.rl_category).performClick();
        idle();
        ListView left = search.findViewById(R.id.fragment_sort_category_leftListView);
        ListView right = search.findViewById(R.id.fragment_sort_category_rightListView);
        assertEquals(1, left.getAdapter().getCount());
        assertEquals("碳酸饮料", ((TextView) right.getAdapter().getView(1, null, right)
                .findViewById(R.id.view_category_right_list_item_text)).getText().toString());
        right.performItemClick(right.getAdapter().getView(1, null, right), 1, 1);
        expect(goods, "可口可乐330ml*24罐", "雪碧330ml*24罐");
        assertEquals("碳酸饮料", ((TextView) search.findViewById(R.id.tv_category)).getText().toString());
        settle();

        search.findViewById(R.id.rl_select_filter).performClick();
        idle();
        search.findViewById(R.id.tv_show_self).performClick();
        expect(goods, "可口可乐330ml*24罐");
    }

    private static void expect(RecyclerView goods, String... names) {
        List<String> expected = Arrays.asList(names);
        waitFor(() -> expected.equals(texts(goods, R.id.tv_good_name)));
    }
}
