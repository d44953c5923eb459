package com.ixvoro.android.dianjia.view.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubs.server.CartHandlers;
import stubs.server.Order;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * An older order paid on delivery: with the wallet turned off and cash chosen, the order is placed
 * unpaid and the pay result tells it was placed and the voucher it brings back.
 */
public class CashOrderTest extends OldScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aCashOrderIsPlacedAndTellsItsVoucher() throws Exception {
        login();
        CartHandlers.Line line = new CartHandlers.Line();
        line.skuId = 1004;
        line.num = 5;
        StandInServer.state().cart.carts.computeIfAbsent(10001L, id -> new ArrayList<>()).add(line);
        Bundle extras = new Bundle();
        extras.putInt("SelectedTab", 2);
        MainActivity main = open(MainActivity.class, extras);
        waitFor(() -> main.findViewById(R.id.tv_actualAmount) != null
                && " ¥225.00".equals(((TextView) main.findViewById(R.id.tv_actualAmount)).getText().toString()));
        settle();
        main.findViewById(R.id.tv_confirm).performClick();

        CartConfirmOrderActivity confirm = (CartConfirmOrderActivity) next();
        settle();
        ListView list = confirm.findViewById(R.id.lv_cart);
        View head = list.getAdapter().getView(0, null, list);
        // the wallet, whose balance covers the order, comes chosen
        OnScreen.tap(head.findViewById(R.id.lay_dianjia_pay));
        head.findViewById(R.id.lay_cash_on_delivery).performClick();
        confirm.findViewById(R.id.tv_submit_order).performClick();

        CartPayActivity result = (CartPayActivity) next();
        Order order = StandInServer.state().orders.get(1);
        assertEquals("未付款", order.payStatus);
        assertEquals("您的订单已提交成功", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("本单可返10元代金券", ((TextView) result.findViewById(R.id.tv_coupon)).getText().toString());
        assertEquals("满200元返10元代金券", ((TextView) result.findViewById(R.id.tv_coupon_detail)).getText().toString());
    }
}
