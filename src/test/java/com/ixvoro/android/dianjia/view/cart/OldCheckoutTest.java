package com.ixvoro.android.dianjia.view.cart;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.model.response.ShoppingCarInfoModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.CartHandlers;
import stubs.server.Order;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older cart's settle opens the confirm order screen, whose goods row lists the goods; the
 * wallet, whose balance covers the order, is chosen, and the order is placed and paid from it with
 * the trade password. A wallet short of the amount pays its share and leaves the rest to Alipay.
 */
public class OldCheckoutTest extends OldScreens {

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void settleConfirmAndPayFromTheWallet() throws Exception {
        login();
        Config.getInstance().setUserLoginPhone("13800000001");
        CartHandlers.Line line = new CartHandlers.Line();
        line.skuId = 1004;
        line.num = 2;
        StandInServer.state().cart.carts.computeIfAbsent(10001L, id -> new ArrayList<>()).add(line);
        Bundle extras = new Bundle();
        extras.putInt("SelectedTab", 0);
        MainActivity main = open(MainActivity.class, extras);
        settle();
        main.findViewById(R.id.activity_main_cart_fragment_tab).performClick();
        // The view can be missing until the cart fragment is built, hence the null check. The
        // total is two of SKU 1004 at 45.00 each, and the text keeps its leading space.
        waitFor(() -> main.findViewById(R.id.tv_actualAmount) != null
                && " ¥90.00".equals(((TextView) main.findViewById(R.id.tv_actualAmount)).getText().toString()));
        settle();
        main.findViewById(R.id.tv_confirm).performClick();

        // The screen the settle button started is taken from next(); the cast fails the test if a
        // different screen opened.
        CartConfirmOrderActivity confirm = (CartConfirmOrderActivity) next();
        settle();
        assertEquals("90.00", ((TextView) confirm.findViewById(R.id.tv_total_price)).getText().toString());
        // The goods row opens the list of goods on the order; going back and idling returns to the
        // confirm screen before submitting.
        OnScreen.tap(confirm.findViewById(R.id.lay_sku));
        CartConfirmOrderSkuActivity skus = (CartConfirmOrderSkuActivity) next();
        assertEquals(Arrays.asList("可口可乐330ml*24罐"), texts(skus.findViewById(R.id.recyclerView), R.id.tv_name));
        skus.onBackPressed();
        idle();
        confirm.findViewById(R.id.tv_submit_order).performClick();
        waitFor(() -> StandInServer.state().orders.size() == 2);
        Order order = StandInServer.state().orders.get(1);
        assertEquals("未付款", order.payStatus);
        // The balance payment popup appears after the order is placed; the trade password is typed
        // into it before its submit is tapped.
        waitFor(() -> popup() != null && popup().isShowing());
        ((EditText) popup().getContentView().findViewById(R.id.et_balancePsd)).setText("123456");
        OnScreen.tap(popup().getContentView().findViewById(R.id.balance_pay_tv_submit));

        Activity result = next();
        assertEquals(CartBalancePayActivity.class, result.getClass());
        // The order is polled until paid, because payment finishes asynchronously. 410.00 is the
        // wallet's balance once the 90.00 order has been taken from it.
        waitFor(() -> "已付款".equals(order.payStatus));
        assertEquals("410.00", StandInServer.state().wallets.get(0).accountAmount);
    }

    @Test
    public void aWalletShortOfTheAmountPaysItsShareAndLeavesTheRestToAlipay() throws Exception {
        // the Alipay app answers its alipays:// links, as on a phone that has it
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayLauncher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        Config.getInstance().setUserLoginPhone("13800000001");
        // With 50.00 in the wallet and a 90.00 order, the wallet pays 50.00 and 40.00 is left for
        // Alipay; the wallet ends at 0.00 and the order is part-paid.
        StandInServer.state().wallets.get(0).accountAmount = "50.00";
        // openCart takes the same SKU, count and total that the first test sets up by hand.
        MainActivity main = openCart(1004, 2, " ¥90.00");
        main.findViewById(R.id.tv_confirm).performClick();

        CartConfirmOrderActivity confirm = (CartConfirmOrderActivity) next();
        settle();
        confirm.findViewById(R.id.tv_submit_order).performClick();
        waitFor(() -> StandInServer.state().orders.size() == 2);
        waitFor(() -> popup() != null && popup().isShowing());
        ((EditText) popup().getContentView().findViewById(R.id.et_balancePsd)).setText("123456");
        OnScreen.tap(popup().getContentView().findViewById(R.id.balance_pay_tv_submit));

        NewBalanceSuccessActivity share = (NewBalanceSuccessActivity) next();
        assertEquals("50.00元", ((TextView) share.findViewById(R.id.tv_dianjia_price)).getText().toString());
        assertEquals("40.00元", ((TextView) share.findViewById(R.id.tv_alipay_price)).getText().toString());
        assertEquals("部分付款", StandInServer.state().orders.get(1).payStatus);
        assertEquals("0.00", StandInServer.state().wallets.get(0).accountAmount);
    }

    @Test
    public void theSettledOrderCarriesTheVoucherCountOfEachSelectedLine() throws Exception {
        // as the server answers the cart: the voucher info sits on the line, beside its sku
        String line = "{\"skuItems\":[{\"skuItems\":{\"skuId\":1004,\"num\":2,\"putaway\":true,"
                + "\"selected\":true},\"conversionInfo\":{\"useNum\":1}}]}";
        // The same selected line sits in a self-run group (ifDirectDelivery 0) and in a supplier's
        // direct-delivery group. The voucher count of 1 is on the line beside its sku, so each
        // affirm group's first selected SKU should carry 1.
        ShoppingCarModel cart = new ShoppingCarModel();
        cart.setCartInfo(JsonUtil.fromJson("{\"shoppingCarts\":["
                + "{\"skuCount\":1,\"ifDirectDelivery\":0,\"items\":[" + line + "]},"
                + "{\"skuCount\":1,\"ifDirectDelivery\":1,\"supplierCode\":\"S1\",\"items\":[" + line + "]}]}",
                ShoppingCarInfoModel.class));
        // The return value is discarded; the assertions read the affirm list that this call is
        // expected to build.
        cart.getCartPageDataList();

        assertEquals(2, cart.getAffirmList().size());
        assertEquals(1, cart.getAffirmList().get(0).selectedSkus.get(0).conversionCouponUseNum);
        assertEquals(1, cart.getAffirmList().get(1).selectedSkus.get(0).conversionCouponUseNum);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
