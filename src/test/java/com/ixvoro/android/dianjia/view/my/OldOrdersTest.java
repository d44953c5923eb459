/*
 * Drives the older order screens under Robolectric against the data held in StandInServer.state().
 * Most tests start with place, which logs in and submits an order through the app's own network
 * client. Some then move that order along by editing the returned Order or its
 * OrderHandlers.Track, for example marking it delivered or completed, before opening a screen.
 * Screens are opened and followed with the open, next, waitFor, settle and idle helpers from
 * OldScreens. Assertions then read both the views and the same Order, Track, Return, cart or
 * wallet objects in that state that the screens' calls changed.
 */
package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.cart.CartBalancePayActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.order.ModifyReturnReasonActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderCompleteFragment;
import com.ixvoro.android.dianjia.view.my.order.MyOrderCompleteStatisticsActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderDetailActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderReturnBigPictureActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderReturnFirstActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderReturnSecondActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderReturnThirdActivity;
import com.ixvoro.android.dianjia.view.my.order.MyReturnOrderDetailActivity;
import com.ixvoro.android.dianjia.view.my.order.MyReturnReasonActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.MyOrderNewEvaluationActivity;
import com.ixvoro.android.dianjia.view.my.wallet.PopShowPaying;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.ixvoro.business_my.order.receivesuccess.OrderReceiveSuccessActivity;
import com.ixvoro.business_my.order.returns.ModifySuccessActivity;
import com.ixvoro.reslibrary.req.CartPayOrderSkuReq;
import com.ixvoro.reslibrary.req.SubmitOrderReqModel;
import com.ixvoro.reslibrary.req.SubmitOrdersReq;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.network.client.ServiceManager;
import stubs.server.Order;
import stubs.server.OrderHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older order list: an order placed at the newer checkout shows in it, its cancel closes the
 * order on the stand-in, and a received order is returned through the three steps (with the
 * reason picked from the stand-in's list) to the return's detail. A delivered order's receipt is
 * confirmed, a completed one bought again into the cart and counted in the monthly statistics, a
 * WeChat order refused on a device without WeChat, a wallet order paid with the trade password (a wrong one first) or, its wallet to be reactivated,
 * sent to reactivation, and a rejected return's reason
 * changed, its photo dropped from the big picture. The order detail cancels an order not yet
 * delivered, confirms receipt of a delivered one and then offers its rating.
 */
public class OldOrdersTest extends OldScreens {

    /**
     * Logs the member in on both layers and places an order of count pieces of SKU 1001 at the
     * newer checkout (as the cart's confirm page submits it).
     */
    static Order place(int count, String paymentMode) {
        // Both logins run before submitOrders, because the order is submitted through
        // ServiceManager's default service and not written into the state directly.
        AppTest.login("13800000001");
        login();
        // Builds a request of one SubmitOrderReqModel holding one SKU line. For example, place(2,
        // "alipay") submits a single line of SKU 1001 with count 2, which the list later shows as
        // "共2件".
        CartPayOrderSkuReq sku = new CartPayOrderSkuReq();
        sku.skuId = 1001;
        sku.count = count;
        SubmitOrderReqModel model = new SubmitOrderReqModel();
        model.selectedSkus = new ArrayList<>();
        model.selectedSkus.add(sku);
        SubmitOrdersReq req = new SubmitOrdersReq();
        req.paymentMode = paymentMode;
        req.submitOrderList = new ArrayList<>();
        req.submitOrderList.add(model);
        // blockingFirst waits for the first answer. Only resultList.get(0) is read because exactly
        // one order was submitted.
        String code = ServiceManager.getDefaultInstance().getDefaultService().submitOrders(req).blockingFirst().resultList.get(0).orderCode;
        // Returns the element found in the state's order list, so a test that changes its fields
        // changes the order the screens are served.
        for (Order order : StandInServer.state().orders) {
            if (order.orderCode.equals(code)) {
                return order;
            }
        }
        // Fails at once with the unknown code rather than later on a null order.
        throw new AssertionError("no order " + code);
    }

    @Test
    public void orderPlacedInTheNewerCartShowsAndCancelClosesIt() throws Exception {
        Order order = place(2, "alipay");

        MyOrderActivity orders = open(MyOrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.my_order_activity_recycler_view);
        // The list fills after its call is answered. The wait holds until at least one row is
        // bound, and settle runs before any text is read or clicked.
        waitFor(() -> list.getChildCount() > 0);
        settle();
        View row = list.getChildAt(0);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals("共2件", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        // an unpaid order counts down to its cancelling; a closed one shows no countdown
        TextView countDown = row.findViewById(R.id.tv_count_down);
        // The status, the count and this countdown are all read from row 0, the only order placed
        // in this test.
        assertTrue(countDown.isShown() && countDown.getText().toString().endsWith("秒后订单将自动取消，请及时付款"));

        // The cancel asks for confirmation in a dialog. Its ok button is not part of the row, so
        // it is looked up from the activity's decor view.
        row.findViewById(R.id.tv_cancel).performClick();
        orders.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        // Two separate waits are needed. The Order in the state becomes "交易已关闭", while the
        // reloaded list labels it differently, as "订单已关闭".
        waitFor(() -> "交易已关闭".equals(order.orderStatus));
        waitFor(() -> "订单已关闭".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_order_status)).getText().toString()));
        // Row 0 is fetched again rather than reusing the earlier row, since the list rebinds after
        // the reload.
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_count_down).isShown());
    }

    @Test
    public void rowOpensTheOrderDetail() throws Exception {
        Order order = place(1, "pos");
        MyOrderActivity orders = open(MyOrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.my_order_activity_recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        settle();
        // The cast on next() fails with a ClassCastException if the row click started any activity
        // other than the detail.
        list.getChildAt(0).performClick();
        MyOrderDetailActivity detail = (MyOrderDetailActivity) next();
        TextView code = detail.findViewById(R.id.order_detail_order_code_tv);
        // The detail fills in asynchronously, so the receiver is checked only after the order code
        // has arrived.
        waitFor(() -> order.orderCode.equals(code.getText().toString()));
        assertEquals(order.receiver, ((TextView) detail.findViewById(R.id.order_detail_receiver_tv)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void receivedOrderIsReturnedThroughTheStepsAndTheReturnDetailOpens() throws Exception {
        Order order = place(1, "pos");
        // delivered and received
        order.orderStatus = "交易已完成";
        // The same steps as complete(). computeIfAbsent reuses this order code's Track if one
        // exists, and finishTime is set to the current time.
        OrderHandlers.Track track = StandInServer.state().order.tracks.computeIfAbsent(order.orderCode, code -> new OrderHandlers.Track());
        track.finishTime = System.currentTimeMillis();

        MyOrderActivity orders = open(MyOrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.my_order_activity_recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        settle();
        list.getChildAt(0).findViewById(R.id.tv_return).performClick();
        MyOrderReturnFirstActivity first = (MyOrderReturnFirstActivity) next();
        RecyclerView rows = first.findViewById(R.id.rv_list);
        // Waits until the goods rows are loaded. The single click on the add control sets the
        // quantity that is asserted as returnNum 1 further down, and it must select tv_next before
        // next is pressed.
        waitFor(() -> rows.findViewById(R.id.relativeLayout_add) != null);
        settle();
        rows.findViewById(R.id.relativeLayout_add).performClick();
        waitFor(() -> first.findViewById(R.id.tv_next).isSelected());
        settle();
        first.findViewById(R.id.tv_next).performClick();

        MyOrderReturnSecondActivity second = (MyOrderReturnSecondActivity) next();
        settle();
        OnScreen.tap(second.findViewById(R.id.fl_reason));
        MyReturnReasonActivity reasons = (MyReturnReasonActivity) next();
        ListView choices = reasons.findViewById(R.id.lv_reasons);
        // The reason screen loads five choices from the server. Position 2 shows as "发错货" and is
        // stored as reason 3, so here the stored reason is the position plus one.
        waitFor(() -> choices.getAdapter() != null && choices.getAdapter().getCount() == 5);
        settle();
        choices.performItemClick(null, 2, 0);
        // idle lets the chosen reason reach the second step before tv_reason is read.
        idle();
        assertEquals("发错货", ((TextView) second.findViewById(R.id.tv_reason)).getText().toString());
        second.findViewById(R.id.tv_apply_return).performClick();
        // Applying opens a confirm dialog; only its ok submits the return.
        second.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();

        MyOrderReturnThirdActivity third = (MyOrderReturnThirdActivity) next();
        // The submit added the return to this order's Track, and it is the only entry there.
        OrderHandlers.Return created = track.returns.get(0);
        assertEquals(3, created.reason);
        assertEquals(1, created.lines.get(0).returnNum);
        third.findViewById(R.id.btn_check_return).performClick();
        MyReturnOrderDetailActivity detail = (MyReturnOrderDetailActivity) next();
        TextView code = detail.findViewById(R.id.tvOrderNumber);
        // The return detail loads by itself; the wait ends when it shows the code the server gave
        // the new return.
        waitFor(() -> created.returnCode.equals(code.getText().toString()));
        assertEquals(order.orderCode, ((TextView) detail.findViewById(R.id.tvOriginal)).getText().toString());
        assertEquals("发错货", ((TextView) detail.findViewById(R.id.tvReason)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tvCount)).getText().toString());
    }

    /** Marks the order delivered and received (completed) on the stand-in. */
    static OrderHandlers.Track complete(Order order) {
        // Changes the shared Order directly. A Track that already exists is reused, so returns
        // added to it earlier are kept.
        order.orderStatus = "交易已完成";
        OrderHandlers.Track track = StandInServer.state().order.tracks.computeIfAbsent(order.orderCode, code -> new OrderHandlers.Track());
        track.finishTime = System.currentTimeMillis();
        return track;
    }

    /** Opens the order list and returns its first row once the screen's calls are answered. */
    static View firstRow() throws Exception {
        MyOrderActivity orders = open(MyOrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.my_order_activity_recycler_view);
        // Same wait-then-settle pattern as the tests above, so callers can click the returned row
        // right away.
        waitFor(() -> list.getChildCount() > 0);
        settle();
        return list.getChildAt(0);
    }

    @Test
    public void deliveredOrderIsReceivedAndTheReceiptPageOpens() throws Exception {
        Order order = place(1, "pos");
        // Only the Track's orderProgress is set to 3, and orderStatus is left as placed. In this
        // test that makes the row show tv_affirm.
        StandInServer.state().order.tracks.computeIfAbsent(order.orderCode, code -> new OrderHandlers.Track()).orderProgress = 3;
        View row = firstRow();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_affirm).getVisibility());
        row.findViewById(R.id.tv_affirm).performClick();
        // The confirm dialog's ok is looked up from the row's root view.
        row.getRootView().findViewById(R.id.dialog_ok).performClick();

        // startedIntent gives the intent the click started. The receipt page must carry the order
        // code in "orderCode".
        android.content.Intent receipt = startedIntent();
        assertEquals(OrderReceiveSuccessActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals(order.orderCode, receipt.getStringExtra("orderCode"));
        assertEquals("交易已完成", order.orderStatus);
        // The list is reached through the row's parent. Its first child is read again after the
        // reload.
        RecyclerView list = (RecyclerView) row.getParent();
        waitFor(() -> "订单已完成".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_order_status)).getText().toString()));
    }

    @Test
    public void completedOrderIsBoughtAgainIntoTheCart() throws Exception {
        // The count 3 given here is the num the cart line must carry after buying again.
        complete(place(3, "pos"));
        View row = firstRow();
        assertFalse(row.findViewById(R.id.tv_count_down).isShown());
        row.findViewById(R.id.tv_buy).performClick();

        assertEquals(CartActivity.class.getName(), startedIntent().getComponent().getClassName());
        // The cart stored under key 10001L must hold one line with SKU 1001 and the order's count
        // of 3.
        assertEquals(3, StandInServer.state().cart.carts.get(10001L).get(0).num);
        assertEquals(1001, StandInServer.state().cart.carts.get(10001L).get(0).skuId);
    }

    @Test
    public void buyingAgainThatTheServerFailsOnEndsTheWaiting() throws Exception {
        Order order = place(1, "pos");
        complete(order);
        View row = firstRow();
        ViewGroup window = (ViewGroup) row.getRootView();
        // the server fails inside while putting the goods back: a 500 of its own type, not the full cart's
        order.orderItem = null;
        row.findViewById(R.id.tv_buy).performClick();
        // Right after the click, the WaitingView is the window's topmost child. The following wait
        // passes only once the failure path has removed it.
        assertTrue(window.getChildAt(window.getChildCount() - 1) instanceof WaitingView);
        waitFor(() -> !(window.getChildAt(window.getChildCount() - 1) instanceof WaitingView));
    }

    @Test
    public void walletOrderIsPaidWithTheTradePasswordAfterAWrongOne() throws Exception {
        Order order = place(1, "dianjiaPay");
        Config.getInstance().setUserLoginPhone("13800000001");
        View row = firstRow();
        row.findViewById(R.id.tv_pay).performClick();
        // popup() returns the latest PopupWindow recorded, so the wait also checks isShowing
        // before typing the password.
        waitFor(() -> popup() != null && popup().isShowing());
        settle();
        ((EditText) popup().getContentView().findViewById(R.id.et_balancePsd)).setText("000000");
        OnScreen.tap(popup().getContentView().findViewById(R.id.balance_pay_tv_submit));
        // the stand-in refuses the password: the dialog offers to enter it again
        waitFor(() -> row.getRootView().findViewById(R.id.dialog_cancel) != null);
        assertEquals("重新输入", ((TextView) row.getRootView().findViewById(R.id.dialog_cancel)).getText().toString());
        assertEquals("未付款", order.payStatus);
        // The dialog's "重新输入" button is what shows the password popup again.
        row.getRootView().findViewById(R.id.dialog_cancel).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        ((EditText) popup().getContentView().findViewById(R.id.et_balancePsd)).setText("123456");
        OnScreen.tap(popup().getContentView().findViewById(R.id.balance_pay_tv_submit));

        android.content.Intent result = startedIntent();
        assertEquals(CartBalancePayActivity.class.getName(), result.getComponent().getClassName());
        // payState 1 in the result intent marks a successful pay; 0 is only the default used when
        // reading it.
        assertEquals(1, result.getIntExtra("payState", 0));
        // the paying popup showed while the pay ran and is gone with its answer
        assertTrue(popup() instanceof PopShowPaying);
        assertFalse(popup().isShowing());
        waitFor(() -> "已付款".equals(order.payStatus));
    }

    @Test
    public void weChatOrderIsNotPaidWithoutWeChat() throws Exception {
        Order order = place(1, "wxpay");
        firstRow().findViewById(R.id.tv_pay).performClick();
        assertEquals("该设备未安装微信，无法支付订单", OldAccountTest.toast());
        assertEquals("未付款", order.payStatus);
    }

    @Test
    public void walletPayOfAnAccountToReactivateOffersReactivation() throws Exception {
        place(1, "dianjiaPay");
        // Setting qbAccountStatus to 0 on the first wallet makes the pay click show the "重新激活"
        // dialog instead of the password popup.
        StandInServer.state().wallets.get(0).qbAccountStatus = 0;
        View row = firstRow();
        row.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> row.getRootView().findViewById(R.id.dialog_ok) != null);
        assertEquals("重新激活", ((TextView) row.getRootView().findViewById(R.id.dialog_ok)).getText().toString());
        row.getRootView().findViewById(R.id.dialog_ok).performClick();
        android.content.Intent reactivation = startedIntent();
        assertEquals(com.ixvoro.android.dianjia.view.my.wallet.ReactivationActivity.class.getName(), reactivation.getComponent().getClassName());
        // The reactivation screen is started with 3 in "isBack".
        assertEquals(3, reactivation.getIntExtra("isBack", 0));
    }

    private static PopupWindow popup() {
        // Robolectric keeps the most recent PopupWindow even after it is dismissed, which is why
        // callers check isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void completedTabCountsTheMonthAndOpensTheStatistics() throws Exception {
        Order order = place(2, "pos");
        complete(order);
        MyOrderActivity orders = open(MyOrderActivity.class, null);
        settle();
        // This click switches to the completed tab. The loop then finds that tab's fragment; if
        // none is found, tab stays null and the next line throws.
        orders.findViewById(R.id.tv_complete).performClick();
        View tab = null;
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyOrderCompleteFragment) {
                tab = fragment.getView();
            }
        }
        TextView count = tab.findViewById(R.id.tv_order_num);
        // One completed order gives a count of "1", and the sum shown equals the order's
        // actualAmount text.
        waitFor(() -> "1".equals(count.getText().toString()));
        assertEquals(order.actualAmount, ((TextView) tab.findViewById(R.id.tv_order_price)).getText().toString());
        View header = count;
        // Walks up from the count to the item view that is a direct child of the RecyclerView, and
        // clicks that whole header row.
        while (!(header.getParent() instanceof RecyclerView)) {
            header = (View) header.getParent();
        }
        header.performClick();

        MyOrderCompleteStatisticsActivity statistics = (MyOrderCompleteStatisticsActivity) next();
        ListView months = statistics.findViewById(R.id.listView);
        // The completed order falls into a single month, so the adapter holds one row, which
        // getView builds directly.
        waitFor(() -> months.getAdapter() != null && months.getAdapter().getCount() == 1);
        View month = months.getAdapter().getView(0, null, months);
        assertEquals("1", ((TextView) month.findViewById(R.id.tv_statistics_count)).getText().toString());
        assertEquals(order.actualAmount, ((TextView) month.findViewById(R.id.tv_statistics_sum)).getText().toString());
    }

    @Test
    public void rejectedReturnGetsANewReasonAndLosesItsPhoto() throws Exception {
        Order order = place(1, "pos");
        OrderHandlers.Return rejected = new OrderHandlers.Return();
        rejected.id = 1;
        rejected.returnCode = "TH" + order.orderCode;
        // A Return with status 6, reason 3 (shown as "发错货") and one photo. complete(order) adds it
        // to the order's Track.
        rejected.status = 6;
        rejected.reason = 3;
        rejected.reasonImage.add("files/return_photo.png");
        complete(order).returns.add(rejected);

        firstRow().performClick();
        MyOrderDetailActivity detail = (MyOrderDetailActivity) next();
        View checkReturn = detail.findViewById(R.id.order_detail_tv_check_return);
        // The check-return link appears only once the detail has loaded the order's return.
        waitFor(() -> checkReturn.getVisibility() == View.VISIBLE);
        settle();
        checkReturn.performClick();
        MyReturnOrderDetailActivity returned = (MyReturnOrderDetailActivity) next();
        View modifyReason = returned.findViewById(R.id.tvModifyReason);
        waitFor(() -> modifyReason.getVisibility() == View.VISIBLE);
        settle();
        modifyReason.performClick();

        ModifyReturnReasonActivity modify = (ModifyReturnReasonActivity) next();
        RecyclerView photos = modify.findViewById(R.id.rv_pictures);
        waitFor(() -> "发错货".equals(((TextView) modify.findViewById(R.id.tv_reason)).getText().toString()));
        settle();
        // With the one stored photo the picture list counts two items; after the delete it counts
        // one.
        assertEquals(2, photos.getAdapter().getItemCount());
        row(photos, 0).performClick();
        MyOrderReturnBigPictureActivity picture = (MyOrderReturnBigPictureActivity) next();
        picture.findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals(1, photos.getAdapter().getItemCount());

        modify.findViewById(R.id.tv_back).performClick();
        MyReturnReasonActivity reasons = (MyReturnReasonActivity) next();
        ListView choices = reasons.findViewById(R.id.lv_reasons);
        waitFor(() -> choices.getAdapter() != null && choices.getAdapter().getCount() == 5);
        settle();
        // Position 4 is stored as reason 5, following the same plus-one rule as the return steps.
        choices.performItemClick(null, 4, 0);
        idle();
        modify.findViewById(R.id.tv_submit).performClick();

        android.content.Intent success = startedIntent();
        assertEquals(ModifySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(order.orderCode, success.getStringExtra("orderCode"));
        assertEquals(5, rejected.reason);
        // Resubmitting sets the status from 6 back to 0 and empties the photo list that the delete
        // shrank.
        assertEquals(0, rejected.status);
        assertEquals(Collections.emptyList(), rejected.reasonImage);
    }

    /** Opens the order's detail from its row in the order list, once loaded. */
    static MyOrderDetailActivity detail(Order order) throws Exception {
        firstRow().performClick();
        MyOrderDetailActivity detail = (MyOrderDetailActivity) next();
        // Waits for the detail to show this order's code before settle, so later reads see the
        // loaded order.
        waitFor(() -> order.orderCode.equals(((TextView) detail.findViewById(R.id.order_detail_order_code_tv)).getText().toString()));
        settle();
        return detail;
    }

    @Test
    public void orderDetailCancelsAnOrderNotYetDelivered() throws Exception {
        Order order = place(1, "pos");
        MyOrderDetailActivity detail = detail(order);
        // an order not yet finished shows what it costs, no final amount and no error panel
        assertTrue(detail.findViewById(R.id.order_detail_actual_amount_tv).isShown());
        assertFalse(detail.findViewById(R.id.order_detail_final_amount_tv).isShown());
        assertFalse(detail.findViewById(R.id.order_detail_tv_load_again).isShown());
        View cancel = detail.findViewById(R.id.order_detail_cancel_tv);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // Unlike the list, the detail's cancel needs no confirm dialog; the click alone closes the
        // order.
        waitFor(() -> "交易已关闭".equals(((TextView) detail.findViewById(R.id.order_detail_order_status_tv)).getText().toString()));
        assertEquals("交易已关闭", order.orderStatus);
        assertEquals(View.GONE, cancel.getVisibility());
    }

    @Test
    public void orderDetailConfirmsReceiptThenOffersTheRating() throws Exception {
        Order order = place(1, "pos");
        StandInServer.state().order.tracks.computeIfAbsent(order.orderCode, code -> new OrderHandlers.Track()).orderProgress = 3;
        MyOrderDetailActivity detail = detail(order);
        // With orderProgress 3 the detail hides cancel and offers to confirm receipt instead.
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_cancel_tv).getVisibility());
        detail.findViewById(R.id.order_detail_affirm_deliver_tv).performClick();
        android.content.Intent receipt = startedIntent();
        assertEquals(OrderReceiveSuccessActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("交易已完成", order.orderStatus);

        Bundle extras = new Bundle();
        extras.putString("orderCode", order.orderCode);
        // A fresh detail is opened with the order code in its extras. It loads the completed
        // order, and only then does the rating link become visible.
        MyOrderDetailActivity done = open(MyOrderDetailActivity.class, extras);
        View rate = done.findViewById(R.id.order_detail_tv_comment);
        waitFor(() -> rate.getVisibility() == View.VISIBLE);
        settle();
        rate.performClick();
        android.content.Intent rating = startedIntent();
        assertEquals(MyOrderNewEvaluationActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals(order.orderCode, rating.getStringExtra("orderCode"));
    }

    @Test
    public void reasonPickedWhenTheReturnIsNoLongerUnderReviewIsNotSent() throws Exception {
        Order order = place(1, "pos");
        complete(order);
        Bundle extras = new Bundle();
        extras.putString("orderCode", order.orderCode);
        // the stand-in has no return under review for this order, so the screen gets no return
        ModifyReturnReasonActivity modify = open(ModifyReturnReasonActivity.class, extras);
        // The toast confirms that the screen received no return for this order.
        waitFor(() -> "没有审核中的退货单".equals(OldAccountTest.toast()));
        modify.findViewById(R.id.tv_back).performClick();
        MyReturnReasonActivity reasons = (MyReturnReasonActivity) next();
        ListView choices = reasons.findViewById(R.id.lv_reasons);
        waitFor(() -> choices.getAdapter() != null && choices.getAdapter().getCount() == 5);
        settle();
        choices.performItemClick(null, 4, 0);
        idle();
        modify.findViewById(R.id.tv_submit).performClick();
        // With no return loaded, the submit stops at this toast and sends nothing.
        assertEquals("获取退货信息失败", OldAccountTest.toast());
    }

    @Test
    public void orderListRecreatedOnRotationTakesTheRatingOfItsOrder() throws Exception {
        Order order = place(1, "pos");
        complete(order);
        // setup runs the activity through create, start and resume. recreate then replaces it, as
        // a rotation does.
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class).setup();
        settle();
        screen.recreate();
        // The list is taken from screen.get() after recreate, because the recreated activity is a
        // new instance.
        RecyclerView list = screen.get().findViewById(R.id.my_order_activity_recycler_view);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_comment).isShown());
        // as the rating screen tells the list once the order is rated
        HashMap<String, Object> rated = new HashMap<>();
        rated.put("evaluation", true);
        rated.put("evaOrderCode", order.orderCode);
        // The message is addressed by class. The rating link hides only if the recreated list
        // receives it.
        ActivityManager.getInstance().sendMessage(MyOrderActivity.class, rated);
        idle();
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_comment).isShown());
    }
}
