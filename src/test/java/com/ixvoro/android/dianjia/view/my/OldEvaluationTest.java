/*
 * Covers rating completed orders on both the newer and the older rating screens. Each test builds
 * an order with OldOrdersTest.place and complete, which hand back the order and its
 * OrderHandlers.Track. After the UI submits, the test reads track.adviceStatus and track.advice to
 * see what the server received. The first test goes from the order list's comment-tab fragment to
 * MyOrderNewEvaluationActivity, then the result page, then the detail page, taking each screen
 * with next(). The second opens MyOrderEvaluationActivity directly with orderCode and fromList
 * extras, checks that a starless submit only raises a dialog, rates, and then opens
 * MyOrderEvaluationDetailActivity with the same code.
 */
package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.order.MyOrderActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderCommentFragment;
import com.ixvoro.android.dianjia.view.my.order.MyOrderEvaluationActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderEvaluationDetailActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderEvaluationResultActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderNewEvaluationDetailsActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.MyOrderNewEvaluationActivity;

import org.junit.Test;

import stubs.server.Order;
import stubs.server.OrderHandlers;

import static org.junit.Assert.assertEquals;

/**
 * Rating a completed order from the order list's "to evaluate" tab (one star row per advice type,
 * a label, a comment), the result page and the submitted rating's detail; the older rating screen
 * with the stand-in's bad-review labels, refusing a submit without stars, and its older detail.
 */
public class OldEvaluationTest extends OldScreens {

    @Test
    public void completedOrderIsRatedFromTheCommentTabAndItsDetailShows() throws Exception {
        Order order = OldOrdersTest.place(1, "pos");
        OrderHandlers.Track track = OldOrdersTest.complete(order);
        MyOrderActivity orders = open(MyOrderActivity.class, null);
        settle();
        orders.findViewById(R.id.tv_comment).performClick();
        RecyclerView list = null;
        // The comment tab's list lives in a MyOrderCommentFragment, which is found by type among
        // the activity's fragments. list stays null if no such fragment is there.
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyOrderCommentFragment) {
                list = fragment.getView().findViewById(R.id.rv_comment_orders);
            }
        }
        // Copied into an effectively final local so the lambdas below can use it; list itself is
        // reassigned inside the loop.
        RecyclerView rows = list;
        waitFor(() -> rows.getChildCount() == 1);
        settle();
        rows.getChildAt(0).findViewById(R.id.tv_comment).performClick();

        MyOrderNewEvaluationActivity rate = (MyOrderNewEvaluationActivity) next();
        ViewGroup types = rate.findViewById(R.id.ll_parent);
        // Waits until both rows exist, because setting ratings before a row is added would leave
        // that row unrated.
        waitFor(() -> types.getChildCount() == 2);
        settle();
        for (int i = 0; i < 2; i++) {
            ((RatingBar) types.getChildAt(i).findViewById(R.id.rating_driver_evaluation)).setRating(5);
        }
        ViewGroup labels = types.getChildAt(0).findViewById(R.id.flowlayout);
        assertEquals("商品新鲜", ((TextView) labels.getChildAt(0)).getText().toString());
        // Clicking the first label selects it. The detail screen must later show exactly this one
        // label under the first type.
        labels.getChildAt(0).performClick();
        ((EditText) rate.findViewById(R.id.ivomment)).setText("配送及时");
        rate.findViewById(R.id.tv_submit).performClick();

        MyOrderEvaluationResultActivity result = (MyOrderEvaluationResultActivity) next();
        // adviceStatus becomes 1 once the submission reaches the server. Index 1 of
        // adviceOrderList is the second type's row, which was rated 5 above.
        assertEquals(1, track.adviceStatus);
        assertEquals(5, track.advice.getAsJsonArray("adviceOrderList").get(1).getAsJsonObject().get("star").getAsInt());
        idle();
        result.findViewById(R.id.btnBackOrder).performClick();
        MyOrderNewEvaluationDetailsActivity detail = (MyOrderNewEvaluationDetailsActivity) next();
        TextView comment = detail.findViewById(R.id.tvDescribe);
        waitFor(() -> "配送及时".equals(comment.getText().toString()));
        ViewGroup shown = detail.findViewById(R.id.llParent);
        // Both advice types come back, but only the one picked label is listed under the first
        // type.
        assertEquals(2, shown.getChildCount());
        ViewGroup picked = shown.getChildAt(0).findViewById(R.id.flowlayout);
        assertEquals(1, picked.getChildCount());
        assertEquals("商品新鲜", ((TextView) picked.getChildAt(0)).getText().toString());
    }

    @Test
    public void olderRatingScreenShowsTheOrderWantsStarsAndItsDetailTheComment() throws Exception {
        Order order = OldOrdersTest.place(2, "pos");
        OrderHandlers.Track track = OldOrdersTest.complete(order);
        Bundle extras = new Bundle();
        extras.putString("orderCode", order.orderCode);
        extras.putBoolean("fromList", true);
        MyOrderEvaluationActivity rate = open(MyOrderEvaluationActivity.class, extras);
        waitFor(() -> order.orderCode.equals(((TextView) rate.findViewById(R.id.tvCode)).getText().toString()));
        settle();
        assertEquals("共2件", ((TextView) rate.findViewById(R.id.tvCount)).getText().toString());
        ViewGroup labels = rate.findViewById(R.id.flow_layout);
        // The server sends six labels; checking index 3 by its text pins the order in which they
        // are shown.
        assertEquals(6, labels.getChildCount());
        assertEquals("送货延迟", ((TextView) labels.getChildAt(3)).getText().toString());

        rate.findViewById(R.id.tvSubmit).performClick();
        View decor = rate.getWindow().getDecorView();
        // No rating has been set yet, so the submit must stop at this dialog instead of starting
        // the result screen.
        assertEquals("请给本次订单评分！", ((TextView) decor.findViewById(R.id.dialog_title)).getText().toString());
        decor.findViewById(R.id.dialog_ok).performClick();
        idle();
        // All three rating bars are set to 4 so that the second submit passes the star check.
        for (int id : new int[]{R.id.rating_satisfyLevel, R.id.rating_deliverLevel, R.id.rating_serviceLevel}) {
            ((RatingBar) rate.findViewById(id)).setRating(4);
        }
        ((EditText) rate.findViewById(R.id.etComment)).setText("包装很好");
        rate.findViewById(R.id.tvSubmit).performClick();

        // The result screen is only checked as the started intent, not run. The server's track
        // shows the status and the submitted comment.
        assertEquals(MyOrderEvaluationResultActivity.class.getName(), startedIntent().getComponent().getClassName());
        assertEquals(1, track.adviceStatus);
        assertEquals("包装很好", track.advice.get("adviceDetail").getAsString());

        Bundle code = new Bundle();
        code.putString("orderCode", order.orderCode);
        MyOrderEvaluationDetailActivity detail = open(MyOrderEvaluationDetailActivity.class, code);
        TextView comment = detail.findViewById(R.id.tvCommentDetail);
        waitFor(() -> "包装很好".equals(comment.getText().toString()));
        // No label was picked on this screen, so the detail hides its label layout.
        assertEquals(View.GONE, detail.findViewById(R.id.labelLayout).getVisibility());
    }
}
