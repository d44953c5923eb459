package com.ixvoro.android.dianjia.view.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The older coupon screens nothing in the code opens, opened with the extras their sibling screens
 * get: the discount and the money detail each show the member's coupon of the code; the coupon
 * wallet opens the past coupons on the tab it has selected, which list the used and expired ones; the goods detail shows its layout.
 */
public class OldCouponScreensTest extends OldScreens {

    @Test
    public void theDetailScreensShowTheMembersCoupon() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putString("MemberCouponCode", "MC10001-2");
        MyCouponDiscountDetailActivity discount = open(MyCouponDiscountDetailActivity.class, extras);
        TextView name = discount.findViewById(R.id.tv_coupon_name);
        waitFor(() -> "饮料折扣券".equals(name.getText().toString()));
        settle();
        TextView amount = discount.findViewById(R.id.my_coupon_discount_detail_activity_tv_amount);
        assertEquals("9.5", amount.getText().toString());
        // a used coupon is greyed
        assertEquals(Color.parseColor("#aaaaaa"), amount.getCurrentTextColor());

        extras.putString("MemberCouponCode", "MC10001-1");
        MyBenefitDetailActivity money = open(MyBenefitDetailActivity.class, extras);
        TextView moneyName = money.findViewById(R.id.tv_coupon_name);
        waitFor(() -> "粮油满减券".equals(moneyName.getText().toString()));
        settle();
        TextView moneyAmount = money.findViewById(R.id.tv_amount);
        assertEquals("10", moneyAmount.getText().toString());
        assertEquals("每单限用一张", ((TextView) money.findViewById(R.id.tv_range)).getText().toString());
        assertEquals(Color.parseColor("#ff0000"), moneyAmount.getCurrentTextColor());

        MyCouponGoodsDetailActivity goods = open(MyCouponGoodsDetailActivity.class, null);
        assertNotNull(goods.findViewById(android.R.id.content));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void theWalletOpensThePastCouponsOnItsSelectedTab() throws Exception {
        login();
        MyBenefitActivity benefits = open(MyBenefitActivity.class, new Bundle());
        settle();
        benefits.findViewById(R.id.tv_coupon).performClick();
        OnScreen.tap(benefits.findViewById(R.id.past_image));
        MyBenefitPastActivity past = (MyBenefitPastActivity) next();
        settle();
        assertEquals(1, past.getIntent().getExtras().getInt("position"));
        assertTrue(past.findViewById(R.id.tv_coupon).isSelected());
        // each past tab lists the member's used and expired coupons
        assertEquals(2, past.getSupportFragmentManager().getFragments().size());
        for (Fragment tab : past.getSupportFragmentManager().getFragments()) {
            RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        }
    }
}
