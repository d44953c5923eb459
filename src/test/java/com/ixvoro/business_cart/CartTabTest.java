package com.ixvoro.business_cart;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;

import org.junit.Test;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The cart: tab 3 of the main page and the stand-alone cart page, listing the stand-in's cart by
 * warehouse and supplier, changing counts and selection, deleting, and the settle checks.
 */
@org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
public class CartTabTest extends CartScreens {

    /**
     * The same swipe_target id holds the cart list on the main page's cart tab and on the
     * stand-alone cart page, so one lookup serves both.
     */
    static RecyclerView list(Activity page) {
        return page.findViewById(R.id.swipe_target);
    }

    /**
     * Returns the total as displayed, currency sign and two decimals included, so waits compare
     * whole strings such as "¥229.70"; settle() in CheckoutTest treats an empty string as not yet
     * loaded.
     */
    static String amount(Activity page) {
        return ((TextView) page.findViewById(R.id.cart_fragment_tv_amount)).getText().toString();
    }

    /**
     * The view of the id in the row that shows the text, as the phone lays the list out again (row() lays it out at
     * its own size), the list scrolled on as a user does while the view is below the screen's bottom.
     */
    static View shownIn(RecyclerView list, String text, int id) {
        // Makes up to six rounds. Each round lays the list out again, runs the main looper for 100
        // ms and looks for a fully visible match; if none is found, it scrolls down a quarter of
        // the list's height, so the list moves at most one and a half heights before the error is
        // thrown.
        for (int turn = 0; turn < 6; turn++) {
            list.requestLayout();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (int i = 0; i < list.getChildCount(); i++) {
                View view = list.getChildAt(i).findViewById(id);
                android.graphics.Rect seen = new android.graphics.Rect();
                // A view only counts when its row shows the text and its global visible rectangle
                // is as tall as the view, so a button cut off by the screen's bottom edge is
                // skipped and the list scrolls further instead of tapping half a view.
                if (view != null && OnScreen.shown(withText(list.getChildAt(i), text))
                        && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight()) {
                    return view;
                }
            }
            list.scrollBy(0, list.getHeight() / 4);
        }
        // The message names the id's resource entry, for example adapter_cart_sku_rl_add, next to
        // the text that was looked for.
        throw new AssertionError("the phone shows no " + list.getResources().getResourceEntryName(id) + " of " + text);
    }

    @Test
    public void theMainCartTabListsTheLinesAndTheStepperAddsOne() {
        // Prices follow from the totals asserted in these tests: 1001 costs 89.90 and 1003 costs
        // 49.90, so 2 × 89.90 + 49.90 = 229.70.
        addToCart(1001, 2);
        addToCart(1003, 1);
        Bundle tab = new Bundle();
        // SelectedTab 3 opens the main page with the cart tab selected instead of its first tab.
        tab.putInt("SelectedTab", 3);
        Activity main = open("/app/main", tab);
        // Waiting on both the row and the amount keeps the test from acting on a half-filled
        // screen.
        waitFor(() -> row(list(main), "金龙鱼东北大米10kg") != null && "¥229.70".equals(amount(main)));
        quiet();
        assertNotNull(row(list(main), "金龙鱼花生油5L"));
        assertNotNull(row(list(main), "北京仓"));

        // The add button is in the rice row (1003), and one more makes 2 × 89.90 + 2 × 49.90 =
        // 279.60.
        OnScreen.tap(shownIn(list(main), "金龙鱼东北大米10kg", R.id.adapter_cart_sku_rl_add));
        waitFor(() -> line(1003).num == 2 && "¥279.60".equals(amount(main)));
    }

    @Test
    public void unselectingALineTakesItOutOfTheTotalAndEditModeDeletesTheSelected() {
        // One of 1001 at 89.90 and two of 1005 at 43.00 make 175.90; unselecting 1005 leaves
        // 89.90.
        seedCart(1001, 1);
        seedCart(1005, 2);
        Activity cart = open("/cart/framework/activity", null);
        waitFor(() -> row(list(cart), "雪碧330ml*24罐") != null && "¥175.90".equals(amount(cart)));
        quiet();

        OnScreen.tap(shownIn(list(cart), "雪碧330ml*24罐", R.id.adapter_cart_sku_rl_select));
        waitFor(() -> !line(1005).selected && "¥89.90".equals(amount(cart)));
        // the edit's answer, then the recommendations it fetches, redraw the list
        quiet();

        // In edit mode the pay button deletes the selected lines after asking. Selecting 1001 here
        // deletes it and leaves 1005, which was unselected earlier, in the cart.
        click(cart.findViewById(R.id.cart_fragment_tv_edit_for_activity));
        OnScreen.tap(shownIn(list(cart), "金龙鱼花生油5L", R.id.adapter_cart_sku_rl_select));
        click(cart.findViewById(R.id.cart_fragment_tv_pay));
        assertEquals("确认要删除选中商品吗？", dialogText(cart));
        confirmDialog(cart);
        waitFor(() -> line(1001) == null);
        assertNotNull(line(1005));
    }

    @Test
    public void aSoldOutLineCannotBeSelectedAndSettlingNothingSelectedIsRefused() {
        seedCart(1009, 1);
        StandInServer.state().catalogue.sku(1009).stock = 0;
        Activity cart = open("/cart/framework/activity", null);
        waitFor(() -> row(list(cart), "清风抽纸3层120抽*24包") != null);
        View soldOut = row(list(cart), "清风抽纸3层120抽*24包");
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.adapter_cart_sku_iv_out_of_stock).getVisibility());
        // The sold-out line stays out of the total even though line(1009).selected is true, which
        // the last assertion confirms.
        assertEquals("¥0.00", amount(cart));

        click(cart.findViewById(R.id.cart_fragment_tv_pay));
        // No started activity and the orders list still at its one seeded order show that settling
        // was refused before anything was placed.
        assertNull(org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity());
        assertEquals(1, StandInServer.state().orders.size());
        assertTrue(line(1009).selected);
    }

    @Test
    public void theGreyedPlusOfAnOffShelfLineLeavesItsCount() {
        seedCart(1001, 1);
        // putaway 0 takes 1001 off the shelf; its row is still listed, but the plus leaves the
        // count at 1.
        StandInServer.state().catalogue.sku(1001).putaway = 0;
        Activity cart = open("/cart/framework/activity", null);
        waitFor(() -> row(list(cart), "金龙鱼花生油5L") != null);
        quiet();

        OnScreen.tap(shownIn(list(cart), "金龙鱼花生油5L", R.id.adapter_cart_sku_rl_add));
        idleFor(600);
        quiet();
        assertEquals(1, line(1001).num);
        assertEquals("1", ((TextView) row(list(cart), "金龙鱼花生油5L").findViewById(R.id.adapter_cart_sku_tv_count)).getText().toString());
    }

    @Test
    public void theCountWheelSetsTheCountAndSelectAllTakesEveryLineOutAndBackIn() {
        seedCart(1001, 1);
        seedCart(1003, 1);
        Activity cart = open("/cart/framework/activity", null);
        waitFor(() -> row(list(cart), "金龙鱼东北大米10kg") != null && "¥139.80".equals(amount(cart)));
        quiet();

        click(row(list(cart), "金龙鱼花生油5L").findViewById(R.id.adapter_cart_sku_tv_count));
        // Wheel index 4 sets the count to 5, so 5 × 89.90 + 49.90 = 499.40.
        pickOnWheel(cart, 4);
        waitFor(() -> line(1001).num == 5 && "¥499.40".equals(amount(cart)));
        quiet();

        // Select-all toggles: the first tap clears both lines and the total drops to ¥0.00, and
        // the second selects both again and restores 499.40.
        click(cart.findViewById(R.id.cart_fragment_ll_select_all));
        waitFor(() -> !line(1001).selected && !line(1003).selected && "¥0.00".equals(amount(cart)));
        quiet();
        click(cart.findViewById(R.id.cart_fragment_ll_select_all));
        waitFor(() -> line(1001).selected && line(1003).selected && "¥499.40".equals(amount(cart)));
    }

    @Test
    public void aPackageAddedOnItsPageIsListedCountedUnselectedAndDeleted() {
        // Ticking the rice companion on the package page makes the package's skuIds the list
        // holding only 1003.
        Activity pack = packagePageWithACompanionTicked();
        click(pack.findViewById(R.id.activity_product_detail_tv_shopping));
        waitFor(() -> !packages().isEmpty());
        assertEquals(java.util.Collections.singletonList(1003L), packages().get(0).skuIds);

        Activity cart = open("/cart/framework/activity", null);
        // One package costs 129.00; wheel index 2 sets three, so 3 × 129.00 = 387.00.
        waitFor(() -> row(list(cart), "粮油套餐") != null && "¥129.00".equals(amount(cart)));
        quiet();
        click(row(list(cart), "粮油套餐").findViewById(R.id.adapter_cart_sku_tv_count));
        pickOnWheel(cart, 2);
        waitFor(() -> packages().get(0).num == 3 && "¥387.00".equals(amount(cart)));
        quiet();

        OnScreen.tap(shownIn(list(cart), "粮油套餐", R.id.adapter_cart_sku_rl_select));
        waitFor(() -> !packages().get(0).selected && "¥0.00".equals(amount(cart)));
        quiet();
        // Package lines are deleted from the long-press operation dialog, whose delete button is
        // looked up in the activity's decor view.
        row(list(cart), "粮油套餐").performLongClick();
        click(cart.getWindow().getDecorView().findViewById(R.id.view_operation_dialog_tv_delete));
        waitFor(() -> packages().isEmpty());
    }

    @Test
    public void ordersBelowTheirDeliveryThresholdAreRefusedOrLeftOutOfTheSettleAfterAsking() {
        // 北京仓 delivers from 50.00, the direct supplier from 80.00
        seedCart(1008, 3);
        Activity cart = open("/cart/framework/activity", null);
        // Three of 1008 at 15.80 make 47.40, below the warehouse's 50.00.
        waitFor(() -> "¥47.40".equals(amount(cart)));
        quiet();
        // the warehouse's threshold row opens the warehouse's goods to fill the order up
        OnScreen.tap(shownIn(list(cart), "该仓满50.00起送", R.id.adapter_cart_promotion_cl_base));
        assertTrue(next() instanceof com.ixvoro.business_home.rebate.OrderRebateActivity);
        // With the only order under its threshold, settling is refused outright.
        click(cart.findViewById(R.id.cart_fragment_tv_pay));
        assertEquals("未满足起送价，老板再选点商品吧！", dialogText(cart));
        confirmDialog(cart);

        // the direct supplier takes payment on delivery only, the warehouse online only
        addToCart(1005, 2);
        // Two of 1005 at 43.00 add 86.00, so 47.40 + 86.00 = 133.40. The supplier's order now
        // meets 80.00, but the differing payment types are reported instead of the partial
        // threshold.
        waitFor(() -> "¥133.40".equals(amount(cart)));
        click(cart.findViewById(R.id.cart_fragment_tv_pay));
        assertEquals("订单支付方式不一致，请分开结算", dialogText(cart));
        confirmDialog(cart);

        StandInServer.state().cart.supplierPaymentTypes.put("S02", 1);
        quiet();
        OnScreen.tap(shownIn(list(cart), "雪碧330ml*24罐", R.id.adapter_cart_sku_rl_add));
        // A third 1005 makes 129.00 for the supplier, above 80.00, while the warehouse's 47.40
        // stays below 50.00: 47.40 + 129.00 = 176.40.
        waitFor(() -> "¥176.40".equals(amount(cart)));
        quiet();
        click(cart.findViewById(R.id.cart_fragment_tv_pay));
        assertEquals("部分商品未满足起送价，仅结算已满足起送价部分？", dialogText(cart));
        confirmDialog(cart);
        Activity confirm = next();
        TextView total = confirm.findViewById(R.id.activity_confirm_order_tv_actualAmount);
        // The confirm page settles just the supplier's 129.00 and leaves the warehouse order out.
        waitFor(() -> "129.00".equals(total.getText().toString()));
    }

    /**
     * Opens package P01's detail page, waits for the rice row and ticks its checkbox, then returns
     * the page before anything is added so each caller taps add itself.
     */
    static Activity packagePageWithACompanionTicked() {
        Bundle bundle = new Bundle();
        bundle.putString("packageCode", "P01");
        Activity pack = open("/home/detail/packagedetail", bundle);
        RecyclerView rows = pack.findViewById(R.id.activity_product_detail_rv_content);
        waitFor(() -> row(rows, "金龙鱼东北大米10kg") != null);
        quiet();
        OnScreen.tap(shownIn(rows, "金龙鱼东北大米10kg", R.id.package_detail_sku_item_ll_checkbox));
        return pack;
    }

    @Test
    public void aFullCartOffersTheCartPageFromTheCartFullDialog() {
        seedCart(1008, 3);
        // With maxLines 1 and one line already seeded there is no room, so adding the package
        // brings the cart-full dialog and packages() stays empty.
        StandInServer.state().cart.maxLines = 1;
        Activity pack = packagePageWithACompanionTicked();
        click(pack.findViewById(R.id.activity_product_detail_tv_shopping));
        waitFor(() -> "您的购物车已满，快去结算吧".equals(dialogText(pack)));
        assertTrue(packages().isEmpty());

        confirmDialog(pack);
        // Confirming the dialog starts CartFrameworkActivity, the stand-alone cart page.
        assertEquals(com.ixvoro.business_cart.ui.activity.CartFrameworkActivity.class.getName(), nextScreen());
    }

    @Test
    public void aLongPressOffersDeleteAndARecommendedSkuIsAddedUntilTheCartIsFull() {
        seedCart(1001, 1);
        seedCart(1003, 1);
        Activity cart = open("/cart/framework/activity", null);
        // The wait includes a recommended SKU's row, so the recommendations have arrived as well
        // as the seeded lines.
        waitFor(() -> row(list(cart), "可口可乐330ml*24罐") != null && row(list(cart), "金龙鱼东北大米10kg") != null);
        quiet();

        row(list(cart), "金龙鱼东北大米10kg").performLongClick();
        click(cart.getWindow().getDecorView().findViewById(R.id.view_operation_dialog_tv_delete));
        waitFor(() -> line(1003) == null);

        // the recommendations list best sellers not in the cart; their cart icon adds one
        waitFor(() -> row(list(cart), "奥利奥原味夹心饼干388g") != null);
        // the delete's answer, then the recommendations it fetches, redraw the list
        quiet();
        OnScreen.tap(shownIn(list(cart), "可口可乐330ml*24罐", R.id.view_cart_recommend_sku_iv_cart));
        // Tapping the cola's cart icon puts 1004 into the cart, which again holds two lines.
        waitFor(() -> line(1004) != null);

        // With two lines present and maxLines 2, the Oreo recommendation (1008) cannot be added:
        // the dialog shows and 1008 never becomes a line.
        StandInServer.state().cart.maxLines = 2;
        waitFor(() -> row(list(cart), "奥利奥原味夹心饼干388g") != null);
        quiet();
        OnScreen.tap(shownIn(list(cart), "奥利奥原味夹心饼干388g", R.id.view_cart_recommend_sku_iv_cart));
        waitFor(() -> "您的购物车已满，快去结算吧".equals(dialogText(cart)));
        assertNull(line(1008));
    }
}
