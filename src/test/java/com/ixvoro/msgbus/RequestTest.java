/*
 * Sends requests through RxRequest.subscribeIoMain and the default service, and collects each
 * result in an Outcome whose fields the test polls with await. The cases are a normal answer, a
 * refusal whose status and title arrive as a NetworkFailure, and an expired token. For the expired
 * token, the tests expect a cleared user, a toast and a start of the login screen.
 */
package com.ixvoro.msgbus;

import android.content.Intent;

import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.business_login.login.LoginActivity;
import com.ixvoro.business_login.navigation.NavigationActivity;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.UserReq;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.PrivateProtocolHint;
import com.ixvoro.reslibrary.resp.UserResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.settings.AppSettings;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A request of the newer layer goes through RxRequest, ServiceManager and ApiService to the stand-in server and
 * back to a NetworkSubscriber on the main thread.
 */
public class RequestTest extends AppTest {

    /** What the subscriber was told: the response or the failure. */
    static final class Outcome<T> extends NetworkSubscriber<T, NetworkFailure> {
        /**
         * Tests wait until either field is set, then assert on the one they expect; if the other
         * was set, reading the expected one fails.
         */
        T response;
        NetworkFailure failure;

        @Override
        public void onSuccess(T value) {
            response = value;
        }

        @Override
        public void onFailure(NetworkFailure networkFailure) {
            failure = networkFailure;
        }
    }

    @Test
    public void successfulRequestDeliversTheResponseBody() throws Exception {
        Outcome<PrivateProtocolHint> outcome = new Outcome<>();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getPrivateProtocolHint()).subscribe(outcome);

        await(() -> outcome.response != null || outcome.failure != null);
        // The tip comes from the server's start data, so a match shows the body was parsed into
        // PrivateProtocolHint.
        assertEquals(StandInServer.state().start.privacyTip, outcome.response.tip);
    }

    @Test
    public void refusedRequestDeliversTheServersTitle() throws Exception {
        UserReq req = new UserReq();
        // A number with no account on the server, so the login is refused with status "400" and
        // the server's title.
        req.memberName = "13900000000";
        req.loginPattern = 1;
        Outcome<UserResp> outcome = new Outcome<>();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().login(req)).subscribe(outcome);

        await(() -> outcome.response != null || outcome.failure != null);
        assertEquals("400", outcome.failure.status);
        assertEquals("该手机号未注册", outcome.failure.title);
    }

    @Test
    public void expiredLoginClearsTheUserAndReturnsToLogin() throws Exception {
        UserResp user = login("13800000001");
        ActivityStack.getInstance().navigateToRoute("/login/navigation", null, true);
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The navigation screen is built first, so a screen is running when the login screen is
        // started.
        Robolectric.buildActivity(NavigationActivity.class, screen).setup();
        // Removing the session makes the server reject this user's token on the next call.
        StandInServer.state().sessions.remove(user.token);

        Outcome<PrivateProtocolHint> outcome = new Outcome<>();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getPrivateProtocolHint()).subscribe(outcome);
        // peek rather than get, so the wait does not consume the login intent checked next.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getExtras().containsKey("refreshPhone"));
        // The user counts as cleared when it is null or empty.
        assertTrue(AppSettings.getInstance().getUser() == null || AppSettings.getInstance().getUser().isEmpty());
        assertEquals("Token 失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
