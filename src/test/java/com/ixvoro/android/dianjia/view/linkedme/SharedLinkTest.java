package com.ixvoro.android.dianjia.view.linkedme;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.ixvoro.android.dianjia.view.first.NewSubjectActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.business_home.headline.HeadlineDetailActivity;
import com.microquation.linkedme.android.util.LinkProperties;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.config.IdRes;
import app.util.AppUtils;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older LinkedME handler, as the older application names it, over the older main screen: a
 * shared activity's code (shareType 1) and a shared headline's (shareType 2) are decoded by the
 * stand-in and open the subject page; a code the stand-in does not know is told and opens nothing.
 * A link opened through the URI activity waits until the app is brought to the front for a
 * logged-in member, then goes to the handler the application names, which opens the headline's page.
 */
public class SharedLinkTest extends OldScreens {

    @Test
    public void sharedActivityAndHeadlineOpenTheSubjectPage() throws Exception {
        openHome();

        assertTrue(handle("shareType=1&activeCode=NS01").isFinishing());
        Intent activity = startedIntent();
        assertEquals(NewSubjectActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals("夏日专题", activity.getStringExtra("name"));
        assertEquals(StandInServer.baseUrl() + "files/h5_activity.html?newSubjectActivityCode=NS01", activity.getStringExtra("url"));

        handle("shareType=2&headLineId=2");
        Intent headline = startedIntent();
        assertEquals(NewSubjectActivity.class.getName(), headline.getComponent().getClassName());
        assertEquals("粮油价格走势", headline.getStringExtra("title"));
        assertEquals("headline", headline.getStringExtra("HeadLineType"));
        assertEquals(StandInServer.baseUrl() + "files/headline_2.html", headline.getStringExtra("url"));

        handle("shareType=1&activeCode=NS99");
        waitFor(() -> AppUtils.toast != null && "活动不存在".equals(
                ((TextView) AppUtils.toast.getView().findViewById(IdRes.view_custom_toast_layout_tv_msg)).getText().toString()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aUriLinkWaitsUntilTheAppIsInFront() {
        login();
        // the application's (newer) handler asks with the newer login's session
        login(StandInServer.state().members.get(0).memberName);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("dianjia://share?shareType=2&headLineId=1"))
                .setClass(RuntimeEnvironment.getApplication(), InteractUriActivity.class);
        ActivityController<InteractUriActivity> uri = Robolectric.buildActivity(InteractUriActivity.class, link).setup();
        Intent front = startedIntent();
        assertEquals(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT, front.getFlags());
        assertFalse(uri.get().isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        uri.pause().newIntent(front).resume();
        assertTrue(uri.get().isFinishing());
        Intent handler = startedIntent();
        assertEquals(com.ixvoro.android.dianjia.linkedme.MiddleDataActivity.class.getName(), handler.getComponent().getClassName());
        LinkProperties properties = handler.getParcelableExtra("lmLinkProperties");
        assertEquals("1", properties.getControlParams().get("headLineId"));

        assertTrue(Robolectric.buildActivity(com.ixvoro.android.dianjia.linkedme.MiddleDataActivity.class, handler).setup().get().isFinishing());
        Intent page = startedIntent();
        assertEquals(HeadlineDetailActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("headline").contains("\"title\":\"夏季饮料备货指南\""));
    }

    /** The handler as LinkedME starts it, with the link's control parameters. */
    private static MiddleDataActivity handle(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiddleDataActivity.class)
                .putExtra("lmLinkProperties", LinkProperties.fromUri(Uri.parse("dianjia://share?" + query)));
        MiddleDataActivity handler = Robolectric.buildActivity(MiddleDataActivity.class, intent).setup().get();
        idle();
        return handler;
    }
}
