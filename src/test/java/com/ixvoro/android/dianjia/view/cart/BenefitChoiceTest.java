/*
 * Checks the coupon choice screen in two ways. First it is reached from the cart's confirm order,
 * where the preselected coupon is unchecked and the total goes back to the full amount. Then it is
 * opened directly with a group list whose second group has no couponList, where the default button
 * must still leave that group listed.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The older confirm order takes the member's best coupon; the coupon choice lists it chosen, and
 * unchoosing it and confirming puts the order back at its full amount.
 */
public class BenefitChoiceTest extends OldScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void anUnchosenCouponPutsTheOrderBackAtItsFullAmount() throws Exception {
        MainActivity main = openCart(1001, 2, " ¥179.80");
        main.findViewById(R.id.tv_confirm).performClick();

        CartConfirmOrderActivity confirm = (CartConfirmOrderActivity) next();
        settle();
        TextView total = confirm.findViewById(R.id.tv_total_price);
        // The cart showed 179.80, and the confirm order shows 169.80, so the coupon it chose on
        // its own takes 10.00 off.
        assertEquals("169.80", total.getText().toString());
        ListView list = confirm.findViewById(R.id.lv_cart);
        // The adapter's last position is the foot, which holds the coupon choice row.
        View foot = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        // the foot scrolled in, as a finger brings it up (a selection would mark the foot's switches selected)
        OnScreen.drag(list, -list.getHeight() / 2);
        OnScreen.tap(foot.findViewById(R.id.rl_benefit_choose));

        CartBenefitChooseActivity choice = (CartBenefitChooseActivity) next();
        RecyclerView coupons = choice.findViewById(R.id.cart_benefit_choose_rv);
        // Row 1 holds the coupon and must arrive checked, matching the coupon the confirm order
        // applied.
        View coupon = row(coupons, 1);
        assertEquals("粮油满减券", ((TextView) coupon.findViewById(R.id.tv_cart_benefit_name)).getText().toString());
        assertEquals(View.VISIBLE, coupon.findViewById(R.id.iv_cart_benefit_checked).getVisibility());
        coupon.performClick();
        // The tap unchecks the coupon at once, before anything is confirmed.
        assertEquals(View.GONE, row(coupons, 1).findViewById(R.id.iv_cart_benefit_checked).getVisibility());
        choice.findViewById(R.id.cart_benefit_choose_tv_confirm).performClick();
        // After confirming, the wait ends once the total reads 179.80, which is 169.80 with the
        // 10.00 coupon added back.
        waitFor(() -> "179.80".equals(total.getText().toString()));
    }

    @Test
    public void theDefaultChoiceKeepsAnActivityThatOffersNoCoupon() throws Exception {
        // the second activity came without a coupon list
        String groups = "[{\"limitActiveId\":1,\"groupTitle\":\"满减\",\"couponList\":[{\"id\":7,\"couponName\":\"粮油满减券\"}]},"
                + "{\"limitActiveId\":2,\"groupTitle\":\"换购\"}]";
        Bundle extras = new Bundle();
        extras.putString("GroupCoupons", groups);
        // The same JSON goes under both keys, spelled as they stand.
        extras.putString("CroupCouponsCopy", groups);
        CartBenefitChooseActivity choice = open(CartBenefitChooseActivity.class, extras);
        RecyclerView coupons = choice.findViewById(R.id.cart_benefit_choose_rv);

        choice.findViewById(R.id.cart_benefit_choose_tv_default).performClick();
        // A count of 3 matches two group rows plus the first group's single coupon, so the group
        // without coupons is kept.
        assertEquals(3, coupons.getAdapter().getItemCount());
    }
}
