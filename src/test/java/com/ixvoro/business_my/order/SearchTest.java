package com.ixvoro.business_my.order;

import android.app.Activity;
import android.widget.EditText;

import com.ixvoro.business_my.R;

import org.junit.Test;

import app.settings.AppSettings;
import stubs.server.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Order search: a key from the search box finds orders by SKU name or order code, is kept in the local history,
 * and the history searches again.
 */
public class SearchTest extends OrderScreens {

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
        assertNull(text(root(result), "¥89.90"));
        assertEquals("[\"大米\"]", AppSettings.getInstance().getOrderSearchHistory());
    }

    @Test
    public void aWordOfTheHistorySearchesByOrderCode() {
        Order order = place(1001, 1, "alipay");
        place(1003, 1, "alipay");
        AppSettings.getInstance().addOrderSearchHistory(order.orderCode);
        Activity search = open("/my/search", null);
        click((android.view.View) waitForText(search, order.orderCode).getParent());

        Activity result = next();
        waitForText(result, "¥89.90");
        assertNull(text(root(result), "¥49.90"));
    }
}
