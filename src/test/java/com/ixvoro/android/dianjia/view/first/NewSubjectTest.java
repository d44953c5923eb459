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

import stubs.server.HomeHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A subject push (link type 10) opens the subject page from the older main screen; its
 * "js://getCoupons" takes the block's coupon for the member, and "js://seeDrawRule317" opens the
 * draw rule of the page's widget.
 */
public class NewSubjectTest extends OldScreens {

    @Test
    public void thePageTakesItsCouponAndShowsTheDrawRule() throws Exception {
        login();
        PushMessageActivtyModel push = new PushMessageActivtyModel();
        // Link type 10 routes the push to NewSubjectActivity, which the next screen is cast to;
        // the name and URL travel with it.
        push.notificationLinkType = 10;
        push.newSubjectActivityName = "夏日专题";
        // The code NS01 in the query string matches the newSubjectActivityCode sent in the coupon
        // request below.
        push.newSubjectActivityUrl = StandInServer.baseUrl() + "files/h5_activity.html?newSubjectActivityCode=NS01";
        Bundle extras = new Bundle();
        extras.putSerializable("messageActivity", push);
        open(MainActivity.class, extras);
        NewSubjectActivity page = (NewSubjectActivity) next();
        WebView web = page.findViewById(R.id.web_view);
        settle();

        // Calling shouldOverrideUrlLoading on the client directly delivers the URL without running
        // any script in the page.
        WebViewClient bridge = shadowOf(web).getWebViewClient();
        // The model asks for block B01, one coupon, at index 2; the reply is expected to echo
        // exactly these as setCouponSuccess('B01',1,2).
        bridge.shouldOverrideUrlLoading(web, "js://getCoupons?model={\"couponBlockCode\":\"B01\",\"couponNum\":1,\"index\":2,"
                + "\"newSubjectActivityCode\":\"NS01\"}");
        // The page answers by loading a javascript: URL, so the last loaded URL is where the
        // callback shows.
        waitFor(() -> "javascript: setCouponSuccess('B01',1,2)".equals(shadowOf(web).getLastLoadedUrl()));
        HomeHandlers.Block block = StandInServer.state().home.activities.get(0).couponBlocks.get(0);
        // The block must list 10001 among its takers, so the logged-in member has that id.
        assertTrue(block.takenBy.contains(10001L));
        TextView taken = page.getWindow().getDecorView().findViewById(R.id.dialog_title);
        assertEquals("领取成功，可在我的优惠券中查看", taken.getText().toString());
        // The success dialog is confirmed before the next URL is sent.
        page.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();

        // widgetId 7 and widgetCode W01 pick the widget whose rule text is asserted on the rule
        // screen.
        bridge.shouldOverrideUrlLoading(web, "js://seeDrawRule317?widgetId=7&widgetCode=W01");
        DrawRuleActivity rule = (DrawRuleActivity) next();
        assertEquals("每人每天可抽奖3次，奖品以实际到账为准", ((TextView) rule.findViewById(R.id.tv_draw_rule)).getText().toString());
    }
}
