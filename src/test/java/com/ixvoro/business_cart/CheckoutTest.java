package com.ixvoro.business_cart;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.wxapi.WXPayEntryActivity;
import com.ixvoro.msgbus.business.pay.PayConfig;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import analytics.event.PageName;
import stubs.server.Order;
import stubs.server.StandInServer;
import stubs.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the cart to the pay result: settle, the confirm page with the stand-in's pay methods, the
 * member's wallet and coupons, its order SKU and coupon pages, submit (orders placed on the
 * stand-in), wallet pay with the trade password, wallet plus Alipay, Alipay and WeChat through
 * their SDKs (which cannot pay here), pay on delivery, pay again from the result page, and the
 * settle refusal for stock beyond what is left.
 */
public class CheckoutTest extends CartScreens {

    /** Settles the cart and opens the confirm page it leads to. */
    static Activity settle() {
        Activity cart = open("/cart/framework/activity", null);
        // Settling with nothing selected is refused, so this waits for a non-empty, non-zero
        // amount and at least one list item before tapping pay.
        waitFor(() -> !CartTabTest.amount(cart).isEmpty() && !"¥0.00".equals(CartTabTest.amount(cart))
                && CartTabTest.list(cart).getAdapter().getItemCount() > 0);
        click(cart.findViewById(R.id.cart_fragment_tv_pay));
        Activity confirm = next();
        // The confirm list must hold more than three items before the page is used, and quiet() is
        // called before any test reads its totals.
        waitFor(() -> ((RecyclerView) confirm.findViewById(R.id.activity_confirm_order_rv)).getAdapter().getItemCount() > 3);
        quiet();
        return confirm;
    }

    static Wallet wallet() {
        // accountAmount is kept as a two-decimal string, so tests set and compare it as text.
        return StandInServer.state().wallets.get(0);
    }

    /** The order placed (after the seeded one). */
    static Order order() {
        return StandInServer.state().orders.get(1);
    }

    static String resultText(Activity result) {
        return ((TextView) result.findViewById(R.id.activity_cart_balance_pay_tv_result)).getText().toString();
    }

    static boolean toastShows(String text) {
        Toast toast = ShadowToast.getLatestToast();
        // Matches a plain toast's text, or for a toast with its own view any view inside it that
        // shows the text; && binds before ||, so a null latest toast yields false.
        return text.equals(ShadowToast.getTextOfLatestToast()) || toast != null && toast.getView() != null && shows(toast.getView(), text);
    }

    /** The Alipay app answers its alipays:// links, as on a phone that has it. */
    static void alipayAppInstalled() {
        Intent alipays = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayLauncher";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(alipays, alipay);
    }

    /** Types the trade password into the wallet's password popup and pays. */
    static void payWithPassword(String password) {
        // The popup appears after the submit's answer, so this waits for a showing popup rather
        // than taking whichever popup came last.
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_balancePsd)).setText(password);
        OnScreen.tap(popup.getContentView().findViewById(R.id.balance_pay_tv_submit));
    }

    @Test
    public void settleConfirmAndPayByWalletShowsPaidAndDebitsTheWallet() {
        seedCart(1001, 2);
        seedCart(1003, 1);
        // Two of 1001 at 89.90 plus one of 1003 at 49.90 come to 229.70 before the coupon.
        Activity confirm = settle();
        // the member's 粮油满减券 (10 off from 100) is taken off
        assertEquals("219.70", ((TextView) confirm.findViewById(R.id.activity_confirm_order_tv_actualAmount)).getText().toString());
        assertEquals("1", ((TextView) confirm.findViewById(R.id.activity_confirm_order_tv_order_count)).getText().toString());

        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));
        // Submitting places the order unpaid and empties the cart before the password is asked
        // for.
        waitFor(() -> StandInServer.state().orders.size() == 2);
        assertEquals("未付款", order().payStatus);
        assertTrue(lines().isEmpty());
        payWithPassword("123456");

        Activity result = next();
        waitFor(() -> "付款成功,订单已提交".equals(resultText(result)));
        assertEquals("已付款", order().payStatus);
        assertEquals("10.00", order().couponDeductAmount);
        assertEquals(0, StandInServer.state().my.coupons.get(0).status);
        // 500.00 − 219.70 = 280.30 left in the wallet.
        assertEquals("280.30", wallet().accountAmount);
        // the order reached the cash-back amount: its coupon shows on the result page
        assertEquals("本单可返10元代金券", ((TextView) result.findViewById(R.id.activity_cart_balance_pay_tv_coupon)).getText().toString());
    }

    @Test
    public void anOrderOfTheConfirmPageOpensItsSkuList() {
        seedCart(1001, 2);
        seedCart(1008, 3);
        Activity confirm = settle();
        // Each order row on the confirm page opens its own SKU list; the row is found by its
        // warehouse name.
        click(row(confirm.findViewById(R.id.activity_confirm_order_rv), "北京仓").findViewById(R.id.adapter_confirm_order_sku_ll_parent));

        Activity skus = next();
        RecyclerView list = skus.findViewById(R.id.activity_cart_confirm_order_sku_recyclerview);
        assertNotNull(row(list, "金龙鱼花生油5L"));
        // Three of 1008 at 15.80 show as 47.40 in their row.
        assertTrue(shows(row(list, "奥利奥原味夹心饼干388g"), "47.40"));
    }

    @Test
    public void theBenefitPageChangesTheCouponTakenOff() {
        seedCart(1001, 2);
        Activity confirm = settle();
        TextView total = confirm.findViewById(R.id.activity_confirm_order_tv_actualAmount);
        // Two of 1001 come to 179.80, and the coupon first applied takes 10.00 off. Tapping 粮油满减券
        // on the benefit page and confirming drops it, so the total returns to 179.80.
        assertEquals("169.80", total.getText().toString());
        click(row(confirm.findViewById(R.id.activity_confirm_order_rv), "北京仓").findViewById(R.id.adapter_confirm_order_ll_benefit_change));

        Activity benefit = next();
        RecyclerView coupons = benefit.findViewById(R.id.activity_cart_benefit_choose_recycler_view);
        click(row(coupons, "粮油满减券"));
        click(benefit.findViewById(R.id.activity_cart_benefit_choose_tv_confirm));
        waitFor(() -> "179.80".equals(total.getText().toString()));
    }

    @Test
    public void aPackageOrderTakesThePointsOffWhenTheyAreSwitchedOn() {
        // Package P01 with companion 1003, settled as one order of 129.00.
        seedPackage("P01", 1, 1003L);
        Activity confirm = settle();
        TextView total = confirm.findViewById(R.id.activity_confirm_order_tv_actualAmount);
        assertEquals("129.00", total.getText().toString());
        View order = row(confirm.findViewById(R.id.activity_confirm_order_rv), "北京仓");
        // 120 points are worth 1.20, so switching them on gives 129.00 − 1.20 = 127.80.
        assertTrue(shows(order, "使用120积分抵扣1.20元"));
        click(order.findViewById(R.id.adapter_confirm_order_ll_points_use));
        waitFor(() -> "127.80".equals(total.getText().toString()));

        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));
        waitFor(() -> StandInServer.state().orders.size() == 2);
        assertEquals("127.80", order().actualAmount);
        assertEquals("1.20", order().pointDeductAmount);
        assertEquals(0, StandInServer.state().my.profiles.get(0).points);
        assertEquals(49, StandInServer.state().catalogue.sku(1001).stock);
        assertEquals(79, StandInServer.state().catalogue.sku(1003).stock);
        assertTrue(packages().isEmpty());
    }

    @Test
    public void aWrongTradePasswordOffersARetryAndNothingIsPaid() {
        seedCart(1001, 1);
        Activity confirm = settle();
        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));
        payWithPassword("654321");

        // A wrong password gets a dialog on the confirm page, and neither the order nor the wallet
        // changes.
        waitFor(() -> "支付密码错误".equals(dialogText(confirm)));
        assertEquals("未付款", order().payStatus);
        assertEquals("500.00", wallet().accountAmount);
    }

    @Test
    public void givingUpTheWalletPayShowsItFailedAndTryAgainOpensTheOrder() {
        seedCart(1001, 1);
        Activity confirm = settle();
        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        // Closing the password popup asks whether to give up; dialog_cancel is the button that
        // gives up, and the failed result page follows.
        OnScreen.tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_close));
        assertTrue(dialogText(confirm).startsWith("确定要放弃付款吗？"));
        click(confirm.getWindow().getDecorView().findViewById(R.id.dialog_cancel));

        Activity result = next();
        waitFor(() -> "付款失败".equals(resultText(result)));
        assertEquals("未付款", order().payStatus);
        assertEquals("500.00", wallet().accountAmount);
        // The result page's return button opens the order details of the order just placed, passed
        // by orderCode.
        click(result.findViewById(R.id.activity_cart_balance_pay_btnReturnMain));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(com.ixvoro.business_my.order.detail.OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order().orderCode, detail.getExtras().getString("orderCode"));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void theConfirmPageShowsTheAddressAndAnUnreadableOneRefusesTheSubmitAndOffersToEditIt() {
        seedCart(1001, 1);
        Activity confirm = settle();
        // the address row opens the address page, as the submit page's
        OnScreen.tap(CartTabTest.shownIn(confirm.findViewById(R.id.activity_confirm_order_rv),
                "送至：北京市北京市朝阳区建外街道建国门外大街1号", R.id.adapter_cart_confirm_address_ll));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent address = shadowOf(app()).getNextStartedActivity();
        assertEquals(com.ixvoro.business_my.account.address.EditAddressActivity.class.getName(), address.getComponent().getClassName());
        // sourcePage carries the submit page's label, as the test's comment says the submit page's
        // address row does.
        assertEquals(PageName.SUBMIT_ORDER_PAGE.label, address.getExtras().getString("sourcePage"));
        StandInServer.state().memberByName(PHONE).contact.remove("province");
        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));

        waitFor(() -> "系统无法识别您的收货地址，请先去编辑！".equals(dialogText(confirm)));
        assertEquals(1, StandInServer.state().orders.size());
        // Confirming the dialog opens EditAddressActivity.
        confirmDialog(confirm);
        assertEquals(com.ixvoro.business_my.account.address.EditAddressActivity.class.getName(), nextScreen());
    }

    @Test
    public void aLocalOrderBooksTheDeliveryDayPickedOnTheWheel() {
        // a SKU sent from no warehouse goes out as a local order, which books its delivery day
        StandInServer.state().catalogue.sku(1009).warehouseCode = null;
        seedCart(1009, 2);
        Activity confirm = settle();
        // SKU 1009, with no warehouse, goes into the 本地仓配 order, which has the booking row.
        View local = row(confirm.findViewById(R.id.activity_confirm_order_rv), "本地仓配");
        TextView day = local.findViewById(R.id.adapter_confirm_order_tv_booking_time);
        String first = day.getText().toString();
        click(local.findViewById(R.id.adapter_confirm_order_ll_booking));
        // Wheel index 1 picks a day other than the first one shown.
        pickOnWheel(confirm, 1);
        String picked = day.getText().toString();
        assertTrue(!picked.isEmpty() && !picked.equals(first));

        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));
        waitFor(() -> StandInServer.state().orders.size() == 2);
        // sendTime is epoch milliseconds; formatted as MM月dd日 in the China locale, it must match
        // the day the wheel showed.
        assertEquals(picked, new java.text.SimpleDateFormat("MM月dd日", java.util.Locale.CHINA).format(new java.util.Date(order().sendTime)));
    }

    @Test
    public void payOnDeliveryPlacesTheOrderAndShowsItSubmitted() {
        // the direct supplier takes payment on delivery only
        seedCart(1005, 2);
        Activity confirm = settle();
        RecyclerView methods = confirm.findViewById(R.id.activity_confirm_order_rv);
        // Pay on delivery is one row of the confirm list, tapped to choose it.
        View pos = row(methods, "货到付款");
        assertNotNull(pos);
        click(pos);
        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));

        Activity result = next();
        waitFor(() -> "您的订单已提交成功".equals(resultText(result)));
        // paymentMode is pos and the order stays unpaid, yet the stock is already taken at submit.
        assertEquals("pos", order().paymentMode);
        assertEquals("未付款", order().payStatus);
        assertEquals(58, StandInServer.state().catalogue.sku(1005).stock);
    }

    @Test
    public void alipayHandsTheOrderToTheSdkAndTheResultPageOffersToPayAgain() {
        alipayAppInstalled();
        // An empty wallet leaves Alipay the whole order.
        wallet().accountAmount = "0.00";
        seedCart(1003, 5);
        Activity confirm = settle();
        click(row(confirm.findViewById(R.id.activity_confirm_order_rv), "支付宝支付"));
        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));

        // the SDK could not pay (no Alipay here): the result page finds the order unpaid and offers to pay again
        Activity result = next();
        waitFor(() -> "订单未付款,请在1小时内付款".equals(resultText(result)));
        assertEquals("未付款", order().payStatus);
        // The retry view is visible, so the result page offers to pay the unpaid order again.
        View retry = result.findViewById(R.id.activity_cart_pay_result_tv_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
    }

    @Test
    public void withoutTheWeChatAppNothingIsSubmittedAndWeChatsCallbackReachesTheConfirmPage() {
        wallet().accountAmount = "0.00";
        seedCart(1003, 2);
        Activity confirm = settle();
        click(row(confirm.findViewById(R.id.activity_confirm_order_rv), "微信支付"));
        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));
        assertTrue(toastShows("请您先安装微信客户端"));
        assertEquals(1, StandInServer.state().orders.size());

        // WeChat calls its entry back with the result of a payment the page started (tagged as WeChatPayProcess tags it)
        PayConfig.sourcePage = "CartConfirm";
        // The entry activity is built directly and handed a cancelled PayResp; it finishes itself
        // and starts the result page, which finds the order unpaid.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        assertTrue(entry.isFinishing());
        Activity result = next();
        waitFor(() -> "订单未付款,请在1小时内付款".equals(resultText(result)));
    }

    @Test
    public void aWalletShortOfTheTotalPaysItsPartAndAlipayIsOfferedForTheRest() {
        alipayAppInstalled();
        // Five of 1003 come to 249.50, less the 10.00 coupon that is 239.50, and the wallet's
        // 100.00 leaves 139.50 for Alipay.
        wallet().accountAmount = "100.00";
        seedCart(1003, 5);
        Activity confirm = settle();
        assertEquals("请使用支付宝支付剩余金额 139.50",
                ((TextView) confirm.findViewById(R.id.activity_confirm_order_tv_warning)).getText().toString());
        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));
        payWithPassword("123456");

        Activity mixed = next();
        // The wallet pays all of its 100.00 first, marking the order partly paid, and the mixed
        // page offers the rest through Alipay.
        waitFor(() -> "部分付款".equals(order().payStatus));
        assertEquals("0.00", wallet().accountAmount);
        assertEquals("100.00", order().walletPayment);
        TextView alipayRest = withText(mixed.getWindow().getDecorView(), "支付宝支付139.50元");
        assertNotNull(alipayRest);

        // the SDK cannot pay here: the order stays partly paid and the result page says so
        click(alipayRest);
        Activity result = next();
        waitFor(() -> "订单未付款,请在1小时内付款".equals(resultText(result)));
        assertEquals("部分付款", order().payStatus);
    }

    @Test
    public void stockBelowTheSelectedCountRefusesTheSettleAndTheFixSetsTheCount() {
        seedCart(1001, 10);
        // Stock of 4 below the seeded 10 makes settle show the no-stock popup instead of the
        // confirm page. Its modify button sets the line to the 4 left and places no order.
        StandInServer.state().catalogue.sku(1001).stock = 4;
        Activity cart = open("/cart/framework/activity", null);
        waitFor(() -> CartTabTest.list(cart).getAdapter().getItemCount() > 0);
        click(cart.findViewById(R.id.cart_fragment_tv_pay));

        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(shows(pop.getContentView(), "金龙鱼花生油5L"));
        click(pop.getContentView().findViewById(R.id.activity_no_sku_prompt_tv_modify));
        waitFor(() -> line(1001).num == 4);
        assertEquals(1, StandInServer.state().orders.size());
    }
}
