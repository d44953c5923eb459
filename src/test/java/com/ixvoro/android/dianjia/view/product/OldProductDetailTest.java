package com.ixvoro.android.dianjia.view.product;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubs.server.CartHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The older product detail, opened as a scanned barcode opens it: the SKU loads, the count starts at and goes
 * up by its buying multiple and the count goes into the cart, whose amount the screen shows; the cart button
 * opens the cart screen on that amount.
 */
public class OldProductDetailTest extends OldScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void theDetailLoadsAndPutsTheChosenCountInTheCart() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putString("ProductRequest", "{\"skuId\":1004}");
        extras.putBoolean("normal", true);
        NewProductDetailActivity detail = open(NewProductDetailActivity.class, extras);
        RecyclerView content = detail.findViewById(R.id.rv_content);
        waitFor(() -> content.getAdapter() != null && content.getAdapter().getItemCount() > 0);
        TextView count = detail.findViewById(R.id.tv_count);
        waitFor(() -> "2".equals(count.getText().toString()));

        settle();
        OnScreen.tap(detail.findViewById(R.id.iv_add));
        assertEquals("4", count.getText().toString());
        idle();
        detail.findViewById(R.id.tv_shopping).performClick();

        waitFor(() -> StandInServer.state().cart.carts.get(10001L) != null);
        CartHandlers.Line line = StandInServer.state().cart.carts.get(10001L).get(0);
        assertEquals(1004, line.skuId);
        assertEquals(4, line.num);
        TextView price = detail.findViewById(R.id.tv_price);
        waitFor(() -> "¥180.00".equals(price.getText().toString()));

        settle();
        OnScreen.tap(detail.findViewById(R.id.rl_cart));
        CartActivity cart = (CartActivity) next();
        TextView amount = cart.findViewById(R.id.tv_actual_amount);
        waitFor(() -> " ¥180.00".equals(amount.getText().toString()));
    }
}
