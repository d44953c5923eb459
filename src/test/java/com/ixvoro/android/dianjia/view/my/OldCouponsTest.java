/*
 * Exercises the older coupon list and code redemption for logged-in member 10001. The first test
 * opens MyBenefitInfoActivity, records how many usable coupons count reports, and follows
 * ll_change to ChangeForBenefitActivity. A code the server rejects must raise a dialog carrying
 * its message, which is dismissed before the second try. A known code must raise the success
 * dialog, finish the exchange screen on OK, and add coupon C400 for the member in
 * StandInServer.state(). The benefit list must then grow past the recorded count. The second test
 * opens MyCouponMoneyDetailActivity by member coupon code and reads its name, amount and range.
 */
package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.message.ChangeForBenefitActivity;
import com.ixvoro.android.dianjia.view.my.message.MyBenefitInfoActivity;

import org.junit.Test;

import stubs.server.MyHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older coupons: the usable list, and a coupon code redeemed on the exchange screen goes into
 * the member's coupons and the list reloads; an unknown code gets the server's message. A coupon's
 * older detail screen shows the member's coupon of its code.
 */
public class OldCouponsTest extends OldScreens {

    @Test
    public void redeemedCodeAddsTheCouponAndTheListReloads() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putString("sourcePage", "个人中心");
        MyBenefitInfoActivity benefits = open(MyBenefitInfoActivity.class, extras);
        waitFor(() -> count(benefits) > 0);
        settle();
        // Captured only after the list has rows and the UI has settled. The final wait therefore
        // compares against the loaded count, not the -1 or 0 seen before loading.
        int before = count(benefits);

        benefits.findViewById(R.id.ll_change).performClick();
        ChangeForBenefitActivity exchange = (ChangeForBenefitActivity) next();
        settle();
        EditText code = exchange.findViewById(R.id.et_code);
        code.setText("NOCODE");
        exchange.findViewById(R.id.tv_change).performClick();
        View decor = exchange.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(R.id.dialog_title) != null);
        assertEquals("兑换码无效，请核对后重试", ((TextView) decor.findViewById(R.id.dialog_title)).getText().toString());
        decor.findViewById(R.id.dialog_ok).performClick();
        // Runs pending work after the dialog is dismissed, so the second submission starts from a
        // screen with no dialog open.
        idle();

        code.setText("DJ2024");
        exchange.findViewById(R.id.tv_change).performClick();
        waitFor(() -> decor.findViewById(R.id.dialog_title) != null
                && "兑换成功，饼干满减券已放入您的账户".equals(((TextView) decor.findViewById(R.id.dialog_title)).getText().toString()));
        decor.findViewById(R.id.dialog_ok).performClick();
        assertTrue(exchange.isFinishing());
        boolean owned = false;
        for (MyHandlers.Coupon coupon : StandInServer.state().my.coupons) {
            // OR-accumulates over every coupon, so neither order nor duplicates matter. Only a
            // C400 coupon belonging to member 10001 sets owned.
            owned |= coupon.memberId == 10001 && "C400".equals(coupon.couponCode);
        }
        assertTrue(owned);
        waitFor(() -> count(benefits) > before);
    }

    @Test
    public void aCouponsDetailShowsTheMembersCoupon() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putString("MemberCouponCode", "MC10001-1");
        MyCouponMoneyDetailActivity detail = open(MyCouponMoneyDetailActivity.class, extras);
        TextView name = detail.findViewById(R.id.my_coupon_money_detail_activity_tv_coupon_name);
        waitFor(() -> "粮油满减券".equals(name.getText().toString()));
        assertEquals("10", ((TextView) detail.findViewById(R.id.my_coupon_money_detail_activity_tv_amount)).getText().toString());
        assertEquals("每单限用一张", ((TextView) detail.findViewById(R.id.my_coupon_money_detail_activity_tv_range)).getText().toString());
    }

    /** Rows of the usable coupons' list (its fragment's view comes once the pager adds it). */
    static int count(MyBenefitInfoActivity benefits) {
        RecyclerView available = benefits.findViewById(R.id.lv_available_benefits);
        // Returns -1 until the fragment's list and its adapter both exist, so a wait for "> 0"
        // stays false both before attachment and while the list is empty.
        return available == null || available.getAdapter() == null ? -1 : available.getAdapter().getItemCount();
    }
}
