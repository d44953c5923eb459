/*
 * Checks the coupon centre against StandInServer's state. One test takes a coupon and follows it
 * to the server's member coupons, the centre's button text, the records screen and My coupons. The
 * other checks that a coupon with none left shows no pick button and is never taken. The screen
 * helpers and MEMBER come from HomeScreens.
 */
package com.ixvoro.business_home;

import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.business_home.coupon.CouponCenterActivity;
import com.ixvoro.business_home.coupon.CouponRecordActivity;

import org.junit.Test;

import stubs.server.MyHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Coupon centre (/home/coupon/center): taking a coupon, which lands among the member's coupons
 * (My coupons shows it with its validity), and the taken-coupon records.
 */
public class CouponCentreTest extends HomeScreens {

    /**
     * The pick button in the row that shows couponName.
     */
    private static TextView pickButton(CouponCenterActivity centre, String couponName) {
        return row(centre, couponName).findViewById(R.id.view_coupon_tv_pick);
    }

    /**
     * True when the server holds a coupon with this code for MEMBER; other members' coupons don't
     * count.
     */
    private static boolean mine(String couponCode) {
        for (MyHandlers.Coupon coupon : StandInServer.state().my.coupons) {
            if (coupon.memberId == MEMBER && couponCode.equals(coupon.couponCode)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void takingACoupon_putsItAmongTheMembersCoupons_andIntoTheRecords() throws Exception {
        CouponCenterActivity centre = open("/home/coupon/center", null);
        await(() -> shows(centre, "粮油满100减10"));
        settle();
        assertEquals("立即领取", pickButton(centre, "粮油满100减10").getText().toString());
        click(pickButton(centre, "粮油满100减10"));
        await(() -> mine("C701"));
        // After the take, the same button's text becomes 去使用.
        await(() -> "去使用".equals(pickButton(centre, "粮油满100减10").getText().toString()));
        // The server's stock for the first home coupon must read 4 after the take.
        assertEquals(4, home().coupons.get(0).stock);

        click(centre.findViewById(R.id.activity_coupon_center_tv_logs));
        CouponRecordActivity records = (CouponRecordActivity) next();
        await(() -> shows(records, "粮油满100减10"));

        // My coupons lists it with its validity
        android.app.Activity mine = open("/my/coupon/mycoupon", null);
        await(() -> shows(mine, "满100可用"));
        // The validity shown in the row must include the end 2100.01.01 00:00.
        assertTrue(find(row(mine, "满100可用"), "-2100.01.01 00:00") != null);
    }

    @Test
    public void aCouponWithNoneLeft_cannotBeTaken() throws Exception {
        CouponCenterActivity centre = open("/home/coupon/center", null);
        await(() -> shows(centre, "饮料满50减5"));
        // With none left, the pick button is gone, the member holds no C702 and the server has
        // recorded no take.
        assertEquals(View.GONE, pickButton(centre, "饮料满50减5").getVisibility());
        assertFalse(mine("C702"));
        assertTrue(home().taken.isEmpty());
    }
}
