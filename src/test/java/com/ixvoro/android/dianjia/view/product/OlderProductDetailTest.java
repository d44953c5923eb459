package com.ixvoro.android.dianjia.view.product;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.product.detail.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubs.server.CartHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The oldest product detail, which no screen of the app opens, opened from the host with the
 * request the older screens pass: the SKU shows, "+" raises the count by the buying multiple and
 * the count goes into the cart.
 */
public class OlderProductDetailTest extends OldScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void theDetailShowsTheSkuAndPutsTheCountInTheCart() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putString("ProductRequest", "{\"skuId\":1004}");
        ProductDetailActivity detail = open(ProductDetailActivity.class, extras);
        TextView title = detail.findViewById(R.id.activity_product_detail_title_text);
        waitFor(() -> "可口可乐330ml*24罐".equals(title.getText().toString()));
        settle();
        TextView count = detail.findViewById(R.id.activity_product_detail_buy_num);
        String before = count.getText().toString();
        OnScreen.tap(detail.findViewById(R.id.activity_product_detail_add_layout));
        int chosen = Integer.parseInt(count.getText().toString());
        assertEquals(Integer.parseInt(before) + 2, chosen);
        detail.findViewById(R.id.activity_product_detail_add_cart_btn).performClick();

        waitFor(() -> StandInServer.state().cart.carts.get(10001L) != null);
        CartHandlers.Line line = StandInServer.state().cart.carts.get(10001L).get(0);
        assertEquals(1004, line.skuId);
        assertEquals(chosen, line.num);
    }
}
