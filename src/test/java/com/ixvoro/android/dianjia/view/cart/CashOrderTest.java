package com.ixvoro.android.dianjia.view.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubs.server.CartHandlers;
import stubs.server.Order;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * An older order paid on delivery: with the wallet turned off and cash chosen, the order is placed
 * unpaid and the pay result tells it was placed and the voucher it brings back. Cash chosen beside an
 * empty wallet stays chosen when the order is worked out again.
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

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void cashChosenBesideAnEmptyWalletStaysChosenWhenTheCouponIsTurnedOff() throws Exception {
        // a finger used the phone: its screens open in touch mode, where no list row stays selected
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        StandInServer.state().wallets.get(0).accountAmount = "0.00";
        MainActivity main = openCart(1001, 2, " ¥179.80");
        main.findViewById(R.id.tv_confirm).performClick();

        CartConfirmOrderActivity confirm = (CartConfirmOrderActivity) next();
        settle();
        ListView list = confirm.findViewById(R.id.lv_cart);
        View head = list.getAdapter().getView(0, null, list);
        OnScreen.tap(head.findViewById(R.id.ll_see_more));
        OnScreen.tap(head.findViewById(R.id.lay_cash_on_delivery));
        // the coupon switch turned off: the order is worked out again without the coupon
        View foot = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        OnScreen.drag(list, -list.getHeight() / 2);
        OnScreen.tap(foot.findViewById(R.id.id_use_benefit));
        settle();
        assertEquals("179.80", ((TextView) confirm.findViewById(R.id.tv_total_price)).getText().toString());
        confirm.findViewById(R.id.tv_submit_order).performClick();

        assertEquals(CartPayActivity.class, next().getClass());
        assertEquals("未付款", StandInServer.state().orders.get(1).payStatus);
    }
}
