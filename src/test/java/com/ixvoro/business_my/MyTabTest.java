package com.ixvoro.business_my;

import android.app.Activity;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.business_my.wallet.BalanceWalletActivity;

import org.junit.Test;

import stubs.server.Order;

import static org.junit.Assert.assertTrue;

/**
 * The My tab (tab 4 of the main screen): the member card, the wallet, coupon and points row and the cumulative
 * rebate of the completed orders.
 */
public class MyTabTest extends MyScreens {

    @Test
    public void myTabShowsTheMemberAccountAndRebateThenOpensTheWallet() {
        Order done = new Order();
        done.memberId = 10001;
        done.orderCode = "DD9001";
        done.orderStatus = "交易已完成";
        done.actualAmount = "250.00";
        state().orders.add(done);

        Activity main = open("/app/main", null);
        click(main.findViewById(R.id.view_main_my_fragment_tab));
        waitFor(() -> shows(main, "500.00"));
        assertTrue(shows(main, "示例便利店"));
        assertTrue(shows(main, "138****0001"));
        assertTrue(shows(main, "120"));
        assertTrue(shows(main, "1"));
        assertTrue(shows(main, "1/5"));

        clickText(main, "500.00");
        nextOf(BalanceWalletActivity.class);
    }
}
