package com.ixvoro.android.dianjia.view.first;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.PushMessageActivtyModel;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;

import stubs.server.OldRestHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A festival push (link type 8) opens the festival page from the older main screen; the page's
 * "js://getCoupons" takes the coupon once, and a second take is told it was taken.
 */
public class FestivalCouponTest extends OldScreens {

    @Test
    public void theFestivalPageTakesItsCouponOnce() throws Exception {
        login();
        PushMessageActivtyModel push = new PushMessageActivtyModel();
        push.notificationLinkType = 8;
        push.festivalActivityName = "年货节";
        push.festivalActivityUrl = StandInServer.baseUrl() + "h5/festival";
        Bundle extras = new Bundle();
        // The push rides in the main screen's extras; with link type 8 the main screen goes on to
        // the festival page, which next() returns.
        extras.putSerializable("messageActivity", push);
        open(MainActivity.class, extras);
        NewYearActivity page = (NewYearActivity) next();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(push.festivalActivityUrl, shadowOf(web).getLastLoadedUrl());

        WebViewClient bridge = shadowOf(web).getWebViewClient();
        settle();
        bridge.shouldOverrideUrlLoading(web, "js://getCoupons?id=3");
        OldRestHandlers.FestivalCoupon coupon = StandInServer.state().oldRest.festivalCoupons.get(0);
        waitFor(() -> coupon.takenBy.contains(10001L));
        // The first take records member 10001 and leaves 99 coupons; the page is told so with a
        // result code of 1.
        assertEquals(99, coupon.left);
        waitFor(() -> "javascript: setCouponSuccess('3',1)".equals(shadowOf(web).getLastLoadedUrl()));
        TextView taken = page.getWindow().getDecorView().findViewById(R.id.dialog_title);
        assertEquals("您已成功领取翻倍金，12月16日将自动翻10倍", taken.getText().toString());
        // The dialog is closed and the queue idled before the second take, so the next
        // dialog_title lookup finds the new dialog.
        page.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        idle();

        bridge.shouldOverrideUrlLoading(web, "js://getCoupons?id=3");
        // A repeat take answers with code 3 and the already-taken message, and the coupon count
        // stays at 99.
        waitFor(() -> "javascript: setCouponSuccess('3',3)".equals(shadowOf(web).getLastLoadedUrl()));
        TextView tip = page.getWindow().getDecorView().findViewById(R.id.dialog_title);
        assertEquals("您已领取过，请不要重复领取", tip.getText().toString());
        assertEquals(99, coupon.left);
    }
}
