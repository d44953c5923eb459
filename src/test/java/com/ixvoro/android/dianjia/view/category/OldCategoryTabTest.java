package com.ixvoro.android.dianjia.view.category;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The older category tab: a level-2 category chosen on the left lists its SKUs on shelf on the
 * right, from the stand-in's catalogue.
 */
public class OldCategoryTabTest extends OldScreens {

    @Test
    public void aCategoryListsItsSkusOnShelf() throws Exception {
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
        ExpandableListView categories = main.findViewById(R.id.exp_category_list);
        int group = -1;
        for (int i = 0; i < categories.getExpandableListAdapter().getGroupCount(); i++) {
            if ("酒水饮料".equals(((CategoryModel) categories.getExpandableListAdapter().getGroup(i)).name)) {
                group = i;
            }
        }
        categories.performItemClick(categories.getExpandableListAdapter().getGroupView(group, false, null, categories),
                categories.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);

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
}
