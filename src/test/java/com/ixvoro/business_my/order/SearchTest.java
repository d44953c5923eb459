/*
 * Exercises order search through its screens against orders placed on StandInServer. The cases are
 * typing a key and pressing search, tapping a history word, clearing the history, and cancelling
 * or confirming a found order from the results. The result page is reached either through the
 * search page or directly with the bundle search() builds, which carries the key under "keyword".
 * Found orders are told apart by their prices, because the two placed SKUs show different amounts.
 */
package com.ixvoro.business_my.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixvoro.business_my.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.settings.AppSettings;
import stubs.server.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Order search: a key from the search box finds orders by SKU name or order code, is kept in the local history,
 * and the history searches again; the actions on a found order.
 */
public class SearchTest extends OrderScreens {

    /** The result page's bundle as the search page sends it. */
    static Bundle search(String keyword) {
        // The key alone is enough to open the results, so tests can skip the search page.
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        return bundle;
    }

    @Test
    public void searchingBySkuNameShowsTheMatchingOrdersAndKeepsTheKey() {
        place(1003, 1, "alipay");
        place(1001, 1, "alipay");
        AppSettings.getInstance().addOrderSearchHistory(null);
        Activity search = open("/my/search", null);
        ((EditText) search.findViewById(R.id.activity_text_search_et_input)).setText("大米");
        click(search.findViewById(R.id.activity_text_search_tv_search));

        Activity result = next();
        waitForText(result, "¥49.90");
        // text gives null when no view shows the other order's price, which shows the search left
        // it out.
        assertNull(text(root(result), "¥89.90"));
        // The whole stored history is compared as a JSON array, so it must hold the typed key as
        // its only entry.
        assertEquals("[\"大米\"]", AppSettings.getInstance().getOrderSearchHistory());
    }

    @Test
    public void aWordOfTheHistorySearchesByOrderCode() {
        Order order = place(1001, 1, "alipay");
        place(1003, 1, "alipay");
        AppSettings.getInstance().addOrderSearchHistory(order.orderCode);
        Activity search = open("/my/search", null);
        // The history word's parent is the clickable row, and tapping it searches by the order
        // code.
        click((android.view.View) waitForText(search, order.orderCode).getParent());

        Activity result = next();
        waitForText(result, "¥89.90");
        assertNull(text(root(result), "¥49.90"));
    }

    @Test
    public void clearingTheHistoryRemovesItsWords() {
        AppSettings.getInstance().addOrderSearchHistory("大米");
        Activity search = open("/my/search", null);
        ViewGroup history = search.findViewById(R.id.activity_text_search_ll_history);
        assertEquals(1, history.getChildCount());
        click(search.findViewById(R.id.activity_text_search_tv_clear));
        // The confirm dialog is reached through ShadowDialog's latest dialog; after OK, the
        // history container has no children.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_clear_search_history_tv_ok));
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void aFoundOrderIsCancelledFromTheResults() {
        Order order = place(1001, 1, "alipay");
        Activity result = open("/my/search/result", search(order.orderCode));
        waitForText(result, "待付款");

        click(text(root(result), "取消订单"));
        confirm(result, "是否要取消订单?");

        waitForText(result, "订单已关闭");
        // order() reads the server's record, so this shows that the cancel reached the server and
        // not only the page text.
        assertEquals("交易已关闭", order(order.orderCode).orderStatus);
    }

    @Test
    public void confirmingReceiptOfAFoundOrderCompletesIt() {
        Order order = delivered(1003, 1);
        Activity result = open("/my/search/result", search(order.orderCode));
        waitForText(result, "已配送");

        click(result.findViewById(R.id.order_cell_item_tv_affirm));
        confirm(result, "请确认货已收到，再进行确认收货的操作");

        assertStarted("com.ixvoro.business_my.order.receivesuccess.OrderReceiveSuccessActivity");
        assertEquals("交易已完成", order(order.orderCode).orderStatus);
    }
}
