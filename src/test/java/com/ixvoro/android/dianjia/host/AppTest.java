package com.ixvoro.android.dianjia.host;

import android.os.Looper;
import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.UserResp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import app.settings.AppSettings;
import app.util.GsonUtils;
import stubs.server.Reply;
import stubs.server.StandInServer;
import stubs.server.State;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: the stand-in server runs (and the property that points the app's base URLs
 * at it is set) before the Application is created; each test class starts from the seeded server state.
 * After each test the screens it opened are finished and ARouter's and Glide's static state is released, so the
 * next test's Application starts them again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
        StandInServer.reset();
    }

    /**
     * A device has an ANDROID_ID (the app derives its device id from it); Robolectric's settings hold none.
     */
    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "5f2b7c1d9e3a4b60");
    }

    @After
    public void closeApp() {
        ActivityStack.getInstance().finishAll();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Glide.tearDown();
    }

    /**
     * Logs the member in as the login screen leaves it: a session opened on the stand-in server, the member's
     * UserResp with that token (as the login answers it) stored through AppSettings. Returns the stored user.
     */
    protected static UserResp login(String memberName) {
        State state = StandInServer.state();
        State.Member member = state.memberByName(memberName);
        JsonObject json = Reply.GSON.toJsonTree(member).getAsJsonObject();
        json.remove("password");
        json.addProperty("token", state.openSession(member));
        json.addProperty("isAgreeUserProtocol", true);
        UserResp user = GsonUtils.fromJson(json.toString(), UserResp.class);
        AppSettings.getInstance().setTokenExpireLock(false);
        AppSettings.getInstance().setAddress(GsonUtils.toJson(user.contact));
        AppSettings.getInstance().setUser(GsonUtils.toJson(user));
        return user;
    }

    /**
     * Runs the main looper until the condition holds, the app's clock going on as the real one does (posted work,
     * frames, replies of the stand-in server); fails after ten seconds.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Lets the app's clock run on by the given time, running what falls due (delayed posts, timers).
     */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
