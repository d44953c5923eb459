package com.ixvoro.business_my.order;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixvoro.android.dianjia.wxapi.WXPayEntryActivity;
import com.ixvoro.business_my.R;
import com.ixvoro.msgbus.business.pay.PayConfig;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Order;

import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders (/my/order): the paged list of orders placed at checkout and the actions on a row (pay by wallet,
 * Alipay or WeChat, cancel, confirm receipt, buy again, call); the order detail.
 */
public class OrdersTest extends OrderScreens {

    @Test
    public void placedOrderShowsInTheListAndCancelClosesIt() {
        Order order = place(1001, 2, "alipay");
        Activity orders = open("/my/order", null);
        waitForText(orders, "待付款");
        // Two pieces of SKU 1001 at 89.90 each give ¥179.80.
        waitForText(orders, "¥179.80");
        assertTrue(root(orders).findViewById(R.id.order_cell_item_tv_countdown).isShown());
        // the row opens the order's detail where a finger taps it, on its amount
        tap(text(root(orders), "¥179.80"));
        // Only the intent is checked and the detail is not built, so the list stays the screen
        // that the next clicks act on.
        assertStarted("com.ixvoro.business_my.order.detail.OrderDetailsActivity");

        click(text(root(orders), "取消订单"));
        confirm(orders, "是否要取消订单?");

        waitForText(orders, "订单已关闭");
        assertEquals("交易已关闭", order(order.orderCode).orderStatus);
        // A closed order no longer counts down.
        assertFalse(root(orders).findViewById(R.id.order_cell_item_tv_countdown).isShown());
    }

    @Test
    public void aRowBoundAgainGoesOnCountingDownTheTimeLeftToPay() {
        place(1001, 1, "alipay");
        Activity orders = open("/my/order", null);
        waitForText(orders, "待付款");
        RecyclerView list = orders.findViewById(R.id.swipe_target);

        // Ten and a half minutes pass on the clock before the rows are bound again.
        idleFor(10 * 60 * 1000L + 30 * 1000L);
        // Binding again makes the row work out its countdown anew, so the value must come from the
        // time left and not start over from the full window.
        list.getAdapter().notifyDataSetChanged();
        idleFor(1000);
        // the hour's window less ten and a half minutes
        TextView countdown = root(orders).findViewById(R.id.order_cell_item_tv_countdown);
        // 60 minutes less 10.5 leaves 49.5, so the text starts with 49 minutes; the text is passed
        // as the assertion message so that a failure shows it.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().startsWith("49分"));
    }

    @Test
    public void loadingMoreAppendsTheNextPageOfOrders() {
        // with the seeded order, 21
        for (int i = 0; i < 20; i++) {
            place(1003, 1, "alipay");
        }
        Activity orders = open("/my/order", null);
        RecyclerView list = orders.findViewById(R.id.swipe_target);
        // A page holds 20 rows, so the first load stops one short of all the orders.
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        ((SwipeToLoadLayout) orders.findViewById(R.id.fragment_order_refresh)).setLoadingMore(true);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void cancellingOneOfOrdersSharingACouponWarnsItIsNotReturned() {
        Order order = place(1001, 1, "alipay");
        Order sibling = place(1003, 1, "alipay");
        // Giving both orders the same submitCode and a coupon deduction makes them one combined
        // payment that shares a coupon.
        sibling.submitCode = order.submitCode;
        order.couponDeductAmount = "5.00";
        sibling.couponDeductAmount = "5.00";
        Activity orders = open("/my/order", null);
        waitForText(orders, "待付款");

        // text returns the first matching button in the view tree, so either order may be the one
        // cancelled, as the wait below allows.
        click(text(root(orders), "取消订单"));
        confirm(orders, "取消单个订单，合并支付共用的优惠券不退回");
        waitFor(() -> "交易已关闭".equals(order(order.orderCode).orderStatus) || "交易已关闭".equals(order(sibling.orderCode).orderStatus));
    }

    @Test
    public void payingAnUnpaidOrderFromTheWalletMarksItPaid() {
        Order order = place(1001, 1, "dianjiaPay");
        Activity orders = open("/my/order", null);
        waitForText(orders, "待付款");

        click(root(orders).findViewById(R.id.order_cell_item_tv_pay));
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(com.ixvoro.android.dianjia.R.id.et_balancePsd)).setText("123456");
        tap(popup.getContentView().findViewById(com.ixvoro.android.dianjia.R.id.balance_pay_tv_submit));

        assertStarted("com.ixvoro.business_cart.ui.confirm.payresult.CartPayResultActivity");
        assertEquals("已付款", order(order.orderCode).payStatus);
        assertEquals("410.10", state().wallets.get(0).accountAmount);
    }

    @Test
    public void payingByAlipayHandsTheOrderToTheSdkWhichCannotPayHere() {
        alipayAppInstalled();
        Order order = place(1001, 1, "alipay");
        Activity orders = open("/my/order", null);
        waitForText(orders, "待付款");

        click(root(orders).findViewById(R.id.order_cell_item_tv_pay));

        // The SDK's failure shows as a toast, and the order stays unpaid.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未付款", order(order.orderCode).payStatus);
    }

    @Test
    public void withoutWeChatNothingIsPaidAndWeChatsCallbackReachesTheList() {
        Order order = place(1001, 1, "wxpay");
        Activity orders = open("/my/order", null);
        waitForText(orders, "待付款");

        click(root(orders).findViewById(R.id.order_cell_item_tv_pay));
        // With no WeChat client present, the click only shows a prompt to install it, right away.
        assertEquals("请您先安装微信客户端", ShadowToast.getTextOfLatestToast());

        // WeChat calls its entry back with a payment the list started (tagged as the list tags it)
        PayConfig.sourcePage = "OrderList";
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The entry screen is added to screens so it is destroyed after the test like the others;
        // its onResp then gets a user cancel, which must reach the list as a failure toast.
        screens.add(Robolectric.buildActivity(WXPayEntryActivity.class).setup());
        ((WXPayEntryActivity) screens.get(screens.size() - 1).get()).onResp(cancelled);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未付款", order(order.orderCode).payStatus);
    }

    @Test
    public void confirmingReceiptCompletesTheOrderAndShowsTheSuccessPage() {
        Order order = delivered(1003, 1);
        Activity orders = open("/my/order", null);
        waitForText(orders, "已配送");

        click(root(orders).findViewById(R.id.order_cell_item_tv_affirm));
        confirm(orders, "请确认货已收到，再进行确认收货的操作");

        assertStarted("com.ixvoro.business_my.order.receivesuccess.OrderReceiveSuccessActivity");
        assertEquals("交易已完成", order(order.orderCode).orderStatus);
        waitForText(orders, "订单已完成");
    }

    @Test
    public void buyingAgainPutsTheSkusBackIntoTheCart() {
        Order order = completed(1003, 3);
        Activity orders = open("/my/order", null);
        waitForText(orders, "订单已完成");

        click(root(orders).findViewById(R.id.order_cell_item_tv_buy));

        // Waits for the cart screen to start; the cart then holds one entry for the single SKU
        // even though three pieces were bought.
        startedIntent();
        assertEquals(1, state().cart.carts.get(order.memberId).size());
        assertEquals(1003, state().cart.carts.get(order.memberId).get(0).skuId);
    }

    @Test
    public void theDetailShowsTheItemsAndAmountOfTheOrder() {
        Order order = place(1001, 2, "alipay");
        Activity detail = open("/my/order/detail", orderCode(order));
        waitForText(detail, "¥179.80");
        // The SKU's row may lie below the first screenful of the detail, so it is scrolled into
        // view.
        assertNotNull(scrollTo(detail, "金龙鱼花生油5L"));
    }

    @Test
    public void anOrderOnItsWayCannotBeCancelledOnlyCalledAbout() {
        Order order = place(1001, 1, "pos");
        // Progress 3, one below the delivered value 4, shows the order as awaiting receipt.
        track(order).orderProgress = 3;
        Activity orders = open("/my/order", null);
        waitForText(orders, "待收货");

        click(root(orders).findViewById(R.id.order_cell_item_tv_cancel));

        // The call permission is granted before confirming, since confirming is what leads to the
        // call.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        confirm(orders, "订单配送中，若想取消请联系客服");
        assertEquals("待发货", order(order.orderCode).orderStatus);

        next(); // the permission check
        // Once the permission screen is built, the next start is a dial intent to the support
        // number.
        assertEquals("tel:400-000-0000", startedIntent().getDataString());
    }
}
