/*
 * Checks the coupon centre against the server state StandInServer keeps. Taking a coupon lowers
 * its stock and puts it in the records screen. A coupon whose stock is zeroed after loading raises
 * the "all taken" dialog and loses its take button. A pull-down after a failing one reloads the
 * list. Each test logs in and opens the centre, either through MainActivity with a type-7 push or
 * directly, then calls loaded. loaded waits for three adapter items and lays the window out at
 * display size, so rows can be read by position.
 */
package com.ixvoro.android.dianjia.view.first;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.model.response.PushMessageActivtyModel;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.HomeHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older coupon centre, as a coupon-centre push (link type 7) opens it from the older main
 * screen: a coupon is taken (one fewer left on the stand-in) and shows in the taken records; a
 * coupon whose last one went meanwhile is told, and the list reloads showing it gone.
 */
public class OldCouponCentreTest extends OldScreens {

    @Test
    public void aTakenCouponShowsInTheRecords() throws Exception {
        login();
        PushMessageActivtyModel push = new PushMessageActivtyModel();
        // Link type 7 routes the push to CouponCenterActivity, which the next screen is cast to.
        push.notificationLinkType = 7;
        Bundle extras = new Bundle();
        extras.putSerializable("messageActivity", push);
        open(MainActivity.class, extras);
        CouponCenterActivity centre = (CouponCenterActivity) next();
        RecyclerView coupons = loaded(centre);

        // Row 0 holds the first coupon; its button's label changes from the take label to the use
        // label once the take has been answered.
        TextView take = row(coupons, 0).findViewById(R.id.coupon_center_adapter_btn_check_0b84);
        assertEquals("立即领取", take.getText().toString());
        take.performClick();
        HomeHandlers.CouponActivity coupon = StandInServer.state().home.coupons.get(0);
        // row(coupons, 0) is called inside the lambda, so each check reads the row view as bound
        // at that moment.
        waitFor(() -> "去使用".equals(((TextView) row(coupons, 0).findViewById(R.id.coupon_center_adapter_btn_check_0b84)).getText().toString()));
        // Stock 4 after one take means the first coupon starts at 5 in the server state.
        assertEquals(4, coupon.stock);

        centre.findViewById(R.id.tv_coupon_records).performClick();
        CouponRecordsActivity records = (CouponRecordsActivity) next();
        ListView list = records.findViewById(R.id.lv_records);
        // The records list fills after its own request, so the test waits for an adapter holding
        // exactly one record, the coupon just taken.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_coupon_record_name);
        assertEquals("粮油满100减10", name.getText().toString());
    }

    @Test
    public void aCouponGoneMeanwhileIsToldAndTheListReloads() throws Exception {
        login();
        CouponCenterActivity centre = open(CouponCenterActivity.class, null);
        RecyclerView coupons = loaded(centre);
        // Stock is zeroed after the list has loaded, so the row still offers taking while the
        // server will refuse it.
        StandInServer.state().home.coupons.get(0).stock = 0;

        row(coupons, 0).findViewById(R.id.coupon_center_adapter_btn_check_0b84).performClick();
        // The dialog appears only after the reply, so its title view is waited for before being
        // read.
        waitFor(() -> centre.getWindow().getDecorView().findViewById(R.id.dialog_title) != null);
        TextView told = centre.getWindow().getDecorView().findViewById(R.id.dialog_title);
        assertEquals("优惠券已经被领完啦", told.getText().toString());
        centre.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        // Confirming the dialog leads to a reload in which the gone coupon's row hides its button.
        waitFor(() -> row(coupons, 0).findViewById(R.id.coupon_center_adapter_btn_check_0b84).getVisibility() == View.GONE);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aPullAfterAFailedOneReloadsTheList() throws Exception {
        login();
        CouponCenterActivity centre = open(CouponCenterActivity.class, null);
        RecyclerView coupons = loaded(centre);
        // the server fails on the first pull-down
        List<HomeHandlers.CouponActivity> all = StandInServer.state().home.coupons;
        // The coupon list is kept in all so it can be put back after the failing pull.
        StandInServer.state().home.coupons = null;
        // Dragging by half the list's height is the pull-down; it relies on the real height that
        // loaded gives the list.
        OnScreen.drag(coupons, coupons.getHeight() / 2);
        settle();
        StandInServer.state().home.coupons = all;
        // Zeroing the first coupon's stock gives the second pull a visible effect: the hidden
        // button proves the list reloaded after the failure.
        all.get(0).stock = 0;
        OnScreen.drag(coupons, coupons.getHeight() / 2);
        waitFor(() -> row(coupons, 0).findViewById(R.id.coupon_center_adapter_btn_check_0b84).getVisibility() == View.GONE);
    }

    /** The centre's list once its coupons (and the row to the member's own) are in. */
    private static RecyclerView loaded(CouponCenterActivity centre) throws Exception {
        RecyclerView coupons = centre.findViewById(R.id.rv_coupons);
        // Three items are the coupons plus the row to the member's own coupons; fewer means the
        // reply is still pending.
        waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 3);
        settle();
        // laid out on the phone-sized screen, a row wraps its content, and the next row shows below it
        View decor = centre.getWindow().getDecorView();
        DisplayMetrics display = centre.getResources().getDisplayMetrics();
        // Measuring the decor with EXACTLY specs of the display's width and height, then laying it
        // out at those bounds, gives the rows real sizes to tap and drag.
        decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, display.widthPixels, display.heightPixels);
        // Fails if there is only one laid-out row or the first row fills the whole list, since
        // later rows would then have no views to read.
        assertTrue(coupons.getChildCount() > 1 && coupons.getChildAt(0).getHeight() < coupons.getHeight());
        return coupons;
    }
}
