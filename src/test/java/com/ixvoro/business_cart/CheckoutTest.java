package com.ixvoro.business_cart;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.wxapi.WXPayEntryActivity;
import com.ixvoro.msgbus.business.pay.PayConfig;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.Order;
import stubs.server.StandInServer;
import stubs.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the cart to the pay result: settle, the confirm page with the stand-in's pay methods and
 * the member's wallet, submit (orders placed on the stand-in), wallet pay with the trade password,
 * pay on delivery, and the settle refusal for stock beyond what is left.
 */
public class CheckoutTest extends CartScreens {

    /** Settles the cart and opens the confirm page it leads to. */
    static Activity settle() {
        Activity cart = open("/cart/framework/activity", null);
        waitFor(() -> !CartTabTest.amount(cart).isEmpty() && !"¥0.00".equals(CartTabTest.amount(cart))
                && CartTabTest.list(cart).getAdapter().getItemCount() > 0);
        click(cart.findViewById(R.id.cart_fragment_tv_pay));
        Activity confirm = next();
        waitFor(() -> ((RecyclerView) confirm.findViewById(R.id.activity_confirm_order_rv)).getAdapter().getItemCount() > 3);
        return confirm;
    }

    static Wallet wallet() {
        return StandInServer.state().wallets.get(0);
    }

    static Order order() {
        return StandInServer.state().orders.get(0);
    }

    static String resultText(Activity result) {
        return ((TextView) result.findViewById(R.id.activity_cart_balance_pay_tv_result)).getText().toString();
    }

    /** Types the trade password into the wallet's password popup and pays. */
    static void payWithPassword(String password) {
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_balancePsd)).setText(password);
        click(popup.getContentView().findViewById(R.id.balance_pay_tv_submit));
    }

    @Test
    public void settleConfirmAndPayByWalletShowsPaidAndDebitsTheWallet() {
        addToCart(1001, 2);
        addToCart(1003, 1);
        Activity confirm = settle();
        assertEquals("229.70", ((TextView) confirm.findViewById(R.id.activity_confirm_order_tv_actualAmount)).getText().toString());
        assertEquals("1", ((TextView) confirm.findViewById(R.id.activity_confirm_order_tv_order_count)).getText().toString());

        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));
        waitFor(() -> StandInServer.state().orders.size() == 1);
        assertEquals("未付款", order().payStatus);
        assertTrue(lines().isEmpty());
        payWithPassword("123456");

        Activity result = next();
        waitFor(() -> "付款成功,订单已提交".equals(resultText(result)));
        assertEquals("已付款", order().payStatus);
        assertEquals("270.30", wallet().accountAmount);
        // the order reached the cash-back amount: its coupon shows on the result page
        assertEquals("本单可返10元代金券", ((TextView) result.findViewById(R.id.activity_cart_balance_pay_tv_coupon)).getText().toString());
    }

    @Test
    public void aWrongTradePasswordOffersARetryAndNothingIsPaid() {
        addToCart(1001, 1);
        Activity confirm = settle();
        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));
        payWithPassword("654321");

        waitFor(() -> "支付密码错误".equals(dialogText(confirm)));
        assertEquals("未付款", order().payStatus);
        assertEquals("500.00", wallet().accountAmount);
    }

    @Test
    public void payOnDeliveryPlacesTheOrderAndShowsItSubmitted() {
        // the direct supplier takes payment on delivery only
        addToCart(1005, 2);
        Activity confirm = settle();
        RecyclerView methods = confirm.findViewById(R.id.activity_confirm_order_rv);
        View pos = row(methods, "货到付款");
        assertNotNull(pos);
        click(pos);
        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));

        Activity result = next();
        waitFor(() -> "您的订单已提交成功".equals(resultText(result)));
        assertEquals("pos", order().paymentMode);
        assertEquals("未付款", order().payStatus);
        assertEquals(58, StandInServer.state().catalogue.sku(1005).stock);
    }

    @Test
    public void weChatPayGoesToWeChatAndItsCallbackLeadsToThePaidResult() {
        PayConfig.keyOne = null;
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(weChat);
        wallet().accountAmount = "0.00";
        addToCart(1003, 2);
        Activity confirm = settle();
        click(row(confirm.findViewById(R.id.activity_confirm_order_rv), "微信支付"));
        click(confirm.findViewById(R.id.activity_confirm_order_tv_confirm));
        // the WeChat app was handed the pay request of the placed order
        waitFor(() -> "CartConfirm".equals(PayConfig.keyOne));
        assertEquals("未付款", order().payStatus);

        // paid in WeChat (the stand-in cannot take a WeChat payment: the test marks it), which calls the entry back
        order().payStatus = "已付款";
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(paid);
        assertTrue(entry.isFinishing());

        Activity result = next();
        waitFor(() -> "付款成功,订单已提交".equals(resultText(result)));
    }

    @Test
    public void stockBelowTheSelectedCountRefusesTheSettleAndTheFixSetsTheCount() {
        addToCart(1001, 10);
        StandInServer.state().catalogue.sku(1001).stock = 4;
        Activity cart = open("/cart/framework/activity", null);
        waitFor(() -> CartTabTest.list(cart).getAdapter().getItemCount() > 0);
        click(cart.findViewById(R.id.cart_fragment_tv_pay));

        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(shows(pop.getContentView(), "金龙鱼花生油5L"));
        click(pop.getContentView().findViewById(R.id.activity_no_sku_prompt_tv_modify));
        waitFor(() -> line(1001).num == 4);
        assertTrue(StandInServer.state().orders.isEmpty());
    }
}
