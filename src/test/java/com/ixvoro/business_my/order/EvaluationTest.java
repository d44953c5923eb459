package com.ixvoro.business_my.order;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.business_my.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Order;
import stubs.server.OrderHandlers;

import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Evaluating a completed order, its detail and success pages; the completed-order statistics; express tracking.
 */
public class EvaluationTest extends OrderScreens {

    /**
     * Depth-first walk that adds every RatingBar under view to found and returns that same list; a
     * RatingBar is not searched further, and any other non-group view is skipped.
     */
    static List<RatingBar> ratingBars(View view, List<RatingBar> found) {
        if (view instanceof RatingBar) {
            found.add((RatingBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ratingBars(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The page of the tab at this position (pages are laid out side by side). */
    static View page(ViewPager tabs, int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // A page's left edge sits at position times the pager width, so in a 1080-wide pager
            // position 2 starts at 2160; while the pager is unmeasured its width is 0, nothing
            // matches and null is returned, which the callers wait out.
            if (tabs.getWidth() > 0 && tabs.getChildAt(i).getLeft() == position * tabs.getWidth()) {
                return tabs.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void ratingEveryRowSubmitsTheEvaluationAndItsDetailShowsIt() {
        Order order = completed(1003, 1);
        Activity evaluation = open("/my/order/evaluation", orderCode(order));
        waitFor(() -> ratingBars(root(evaluation), new ArrayList<>()).size() == 2);

        // Submitting with no stars set must be refused with a prompt to rate, and confirm
        // dismisses that prompt before any row is rated.
        click(evaluation.findViewById(R.id.activity_my_order_new_evaluation_tv_submit));
        confirm(evaluation, "请给本次订单评分！");

        // Every bar gets five stars, so each row counts as rated when the second submit is made.
        for (RatingBar bar : ratingBars(root(evaluation), new ArrayList<>())) {
            bar.setRating(5);
        }
        // The tag is waited for only after rating, then tapped so the evaluation carries it into
        // the detail checked at the end.
        waitFor(() -> OnScreen.shown(text(root(evaluation), "商品新鲜")));
        tap(text(root(evaluation), "商品新鲜"));
        click(evaluation.findViewById(R.id.activity_my_order_new_evaluation_tv_submit));

        Activity success = next();
        OrderHandlers.Track track = track(order);
        assertEquals(1, track.adviceStatus);
        assertNotNull(track.advice);

        click(waitForText(success, "查看评价"));
        Activity detail = next();
        waitForText(detail, "商品新鲜");
        waitForText(detail, "非常好");
    }

    @Test
    public void theToReviewTabListsACompletedOrderAndOpensItsEvaluation() {
        Order order = completed(1003, 1);
        Activity orders = open("/my/order", null);
        ViewPager tabs = orders.findViewById(R.id.tablayout_viewpager_fragment_layout_vp);
        // Index 2 is the to-review tab; its page is then found by offset rather than by child
        // index.
        tabs.setCurrentItem(2);
        waitFor(() -> page(tabs, 2) != null && page(tabs, 2).findViewById(R.id.order_cell_item_tv_comment) != null);

        click(page(tabs, 2).findViewById(R.id.order_cell_item_tv_comment));
        // assertStarted only reads the started intent, so the evaluation screen is not built; its
        // order code must be that of the completed order.
        assertEquals(order.orderCode, assertStarted("com.ixvoro.business_my.order.evaluation.OrderEvaluationActivity")
                .getExtras().getString("orderCode"));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void theCompletedTabSumsThisMonthAndOpensTheStatistics() {
        completed(1003, 1);
        completed(1001, 1);
        // The unpaid order is placed too, and the expected sum shows it is left out: 139.80 is
        // 89.90 for SKU 1001 plus 49.90 for SKU 1003, and 2 is the count of completed orders.
        place(1004, 2, "alipay");
        Activity orders = open("/my/order", null);
        ((ViewPager) orders.findViewById(R.id.tablayout_viewpager_fragment_layout_vp)).setCurrentItem(1, false);
        waitForText(orders, "139.80");
        waitForText(orders, "2");

        // Tapping the month header leads to the statistics screen, which must show the same sum.
        tap(orders.findViewById(R.id.order_complete_header_cell_item_lay));
        Activity statistics = next();
        waitForText(statistics, "139.80");
    }

    @Test
    public void theDetailOpensTheTrackingOfTheParcelsOfTheOrder() {
        Order order = delivered(1001, 1);
        OrderHandlers.Parcel parcel = new OrderHandlers.Parcel();
        parcel.expressNumber = "SF1234567890";
        parcel.expressCompanyName = "顺丰速运";
        parcel.status = "运输中";
        // One tracking node is stamped with the current time, and the express page must list its
        // description.
        com.google.gson.JsonObject node = new com.google.gson.JsonObject();
        node.addProperty("timePoint", System.currentTimeMillis());
        node.addProperty("description", "快件已到达北京转运中心");
        parcel.trackingInfoList.add(node);
        track(order).parcels.add(parcel);

        Activity detail = open("/my/order/detail", orderCode(order));
        click(scrollTo(detail, R.id.view_order_detail_ndc_express_tv_detail));
        Activity express = next();
        waitForText(express, "快件已到达北京转运中心");
        // On the express page the company and the number are joined by two spaces.
        waitForText(express, "顺丰速运  SF1234567890");
    }

    @Test
    public void copyingTheTrackingNumberLeavesTheCompanyAndSpacesOut() {
        Order order = delivered(1001, 1);
        OrderHandlers.Parcel parcel = new OrderHandlers.Parcel();
        parcel.expressNumber = "SF1234567890";
        parcel.expressCompanyName = "顺丰速运";
        track(order).parcels.add(parcel);

        Activity express = open("/my/order/detail/express", orderCode(order));
        waitForText(express, "顺丰速运  SF1234567890");
        click(express.findViewById(R.id.activity_order_express_tv_copy));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold the bare number, not the shown line with the
        // company and the spaces.
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
