/*
 * Checks the home tab's brand row: the row is found by its key in the home adapter's object list,
 * scrolled into view and tapped to open the brand house. There, the second brand is tapped and the
 * test checks that the search results list that brand's two goods.
 */
package com.ixvoro.android.dianjia.view.first;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The home tab's brand row opens the brand house of its area; a brand there lists that brand's
 * goods in the search results.
 */
public class BrandHouseTest extends OldScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void theBrandRowOpensTheBrandsAndABrandItsGoods() throws Exception {
        RecyclerView home = openHome();
        // The home adapter's object list holds the brand row under the key "brand_head:1"; its
        // index is the adapter position to scroll to and tap.
        int position = ((FirstGridAdapter) home.getAdapter()).getObjectList().indexOf("brand_head:1");
        home.scrollToPosition(position);
        settle();
        OnScreen.tap(row(home, position).findViewById(R.id.ll_parent));

        BrandHouseActivity house = (BrandHouseActivity) next();
        RecyclerView brands = house.findViewById(R.id.rv_brands);
        // The brand house holds two brands, and row 1 is the one whose goods are checked.
        waitFor(() -> brands.getAdapter().getItemCount() == 2);
        settle();
        View cola = row(brands, 1);
        cola.findViewById(R.id.rl_brand_house_item).performClick();

        TextSearchActivity search = (TextSearchActivity) next();
        RecyclerView goods = search.findViewById(R.id.recyclerView);
        // The search is waited on for two results before their names are read, because the list
        // fills asynchronously.
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
        settle();
        assertEquals(Arrays.asList("可口可乐330ml*24罐", "雪碧330ml*24罐"), texts(goods, R.id.tv_good_name));
    }
}
