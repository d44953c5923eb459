package com.ixvoro.android.dianjia.host;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import address.picker.AddressManager;
import address.picker.AddressRepository;
import app.click.DoubleClickGuard;
import app.network.client.IdentityManager;
import app.settings.AppSettings;
import app.util.GsonUtils;
import butterknife.internal.DebouncingOnClickListener;
import stubs.server.Reply;
import stubs.server.StandInServer;
import stubs.server.State;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: the stand-in server runs (and the property that points the app's base URLs
 * at it is set) before the Application is created; each test class starts from the seeded server state.
 * Each test starts as a fresh install would: after a test every screen it created is closed (paused, stopped,
 * destroyed, as the system ends them), ARouter's and Glide's static state is released, and what the app keeps
 * process-wide outside the Application (its settings and address table, which stay on the first test's
 * Application, and the double-click guard's last click) is emptied, so the next test's Application starts afresh.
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
    /** The screens this test created, and which of them are started and resumed. */
    private final List<Activity> screens = new ArrayList<>();
    private final Set<Activity> started = new HashSet<>();
    private final Set<Activity> resumed = new HashSet<>();

    private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            screens.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            started.add(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumed.add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumed.remove(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started.remove(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Before
    public void trackScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(lifecycle);
    }

    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "5f2b7c1d9e3a4b60");
    }

    @After
    public void closeApp() throws Exception {
        // a call still out is answered while this test's member and state stand, not inside the next test
        // (five quiet checks in a row: a call just handed to another thread, or one an answer starts, counts too)
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        int quiet = 0;
        while (quiet < 5 && System.nanoTime() < end) {
            Thread.sleep(20);
            quiet = callInFlight() ? 0 : quiet + 1;
        }
        ActivityStack.getInstance().finishAll();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity screen = screens.get(i);
            if (screen.isDestroyed()) {
                continue;
            }
            if (resumed.contains(screen)) {
                instrumentation.callActivityOnPause(screen);
            }
            if (started.contains(screen)) {
                instrumentation.callActivityOnStop(screen);
            }
            instrumentation.callActivityOnDestroy(screen);
            if (screen.getWindow().getDecorView().isAttachedToWindow()) {
                screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
            }
        }
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(lifecycle);
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Glide.tearDown();
        Context settings = (Context) field(AppSettings.class, "context").get(AppSettings.getInstance());
        settings.getSharedPreferences("bestPreference", Context.MODE_PRIVATE).edit().clear().commit();
        AddressRepository.getInstance().clearAddresses();
        clear(AddressManager.getInstance(), "addressVersion", "cityMap", "provinces");
        clear(IdentityManager.class, "INSTANCE");
        clear(DoubleClickGuard.class, "lastClickTime", "lastViewId");
        // ButterKnife's click guard turns on again by a post on the clicked view, which a view never attached never runs
        field(DebouncingOnClickListener.class, "enabled").set(null, true);
    }

    /** Whether a thread is inside an OkHttp call or its callback (OkHttp 3's RealCall or OkHttp 2's Call). */
    protected static boolean callInFlight() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // the call or its callback (RealCall$AsyncCall, Call$AsyncCall)
                // and Retrofit, which still parses the answer and hands it on after OkHttp's frames are gone
                String name = frame.getClassName();
                if (name.contains(".RealCall") || name.startsWith("com.squareup.okhttp.Call") || name.startsWith("retrofit2.")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Sets the fields (static ones when the target is a class) to their initial zero, false or null. */
    private static void clear(Object target, String... names) throws Exception {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Object owner = target instanceof Class ? null : target;
        for (String name : names) {
            Field field = field(type, name);
            Class<?> kind = field.getType();
            Object zero = null;
            if (kind == boolean.class) {
                zero = false;
            } else if (kind == long.class) {
                zero = 0L;
            } else if (kind == int.class) {
                zero = 0;
            }
            field.set(owner, zero);
        }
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
     * frames, replies of the stand-in server); fails after thirty seconds (a cold start on a slow machine takes long).
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not met in 30 s");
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

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Waits until the screens' own calls are answered and their answers shown: no call out for the given number of
     * turns in a row, so that a call an answer starts is waited for too.
     */
    protected static void settle(int quietTurns) {
        int[] still = {0};
        waitFor(() -> (still[0] = callInFlight() ? 0 : still[0] + 1) >= quietTurns);
    }

    /** Waits for the intent of the screen the last step started. */
    protected static Intent startedIntent() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** AppTest.await for steps that declare no exception. */
    protected static void waitFor(BooleanSupplier condition) {
        try {
            await(condition::getAsBoolean);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The first view of the type under the given one. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
