package com.ixvoro.business_home;

import android.app.Activity;
import android.graphics.Rect;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.UserResp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.cart.dispatch.CartRepository;
import app.settings.AppSettings;
import app.util.GsonUtils;
import stubs.server.CartHandlers;
import stubs.server.HomeHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the home part's tests: a fresh stand-in state, the seeded member logged in (terms agreed)
 * and an empty cart snapshot for each test; screens open by route as the program opens them.
 */
public abstract class HomeScreens extends AppTest {

    static final long MEMBER = 10001L;

    @Before
    public void freshStateAndUser() throws Exception {
        // A call an earlier test left running is answered first: met by the fresh state below, its stale token
        // would log this test's member out (NetworkSubscriber's 401 branch) and start the login screen.
        settle();
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the screens those answers started belong to the earlier test
        }
        StandInServer.reset();
        UserResp user = login("13800000001");
        user.isAgreeUserProtocol = true;
        AppSettings.getInstance().setUser(GsonUtils.toJson(user));
        CartRepository.getInstance().clearTasks();
        CartRepository.getInstance().resetState();
        // the app's clock starts near 0, and a SingleClickListener drops taps in its first 500 ms
        idleFor(600);
    }

    /** The calls this test started are answered while its member and state stand (see freshStateAndUser). */
    @After
    public void answerCalls() throws Exception {
        settle();
    }

    /** Runs the app until, twice in a row, no call is in flight and nothing is due on the main looper. */
    static void settle() throws Exception {
        boolean[] quiet = {false};
        await(() -> {
            boolean now = !callInFlight() && shadowOf(Looper.getMainLooper()).isIdle();
            boolean settled = now && quiet[0];
            quiet[0] = now;
            return settled;
        });
    }

    static HomeHandlers.Data home() {
        return StandInServer.state().home;
    }

    /** The member's cart lines on the stand-in. */
    static List<CartHandlers.Line> cart() {
        List<CartHandlers.Line> lines = StandInServer.state().cart.carts.get(MEMBER);
        return lines == null ? new ArrayList<>() : lines;
    }

    /** Opens a route as the program does and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String route, Bundle bundle) throws Exception {
        ActivityStack.getInstance().navigate(route, bundle);
        return (T) next();
    }

    /** Builds the screen the last step started. */
    static Activity next() throws Exception {
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The name of the screen the last step started, without building it. */
    static String nextScreen() throws Exception {
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Lays the view out on a tall screen, so every row of its lists is bound. */
    static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        return view;
    }

    /** The text view under the view showing text that contains the given text, or null. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under the view, or null. */
    static <T extends View> T view(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = view(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    static View row(View view) {
        View row = view;
        for (ViewParent parent = view.getParent(); !(parent instanceof RecyclerView); parent = parent.getParent()) {
            row = (View) parent;
        }
        return row;
    }

    /** The row of a list on the screen that shows the text. */
    static View row(Activity activity, String text) {
        TextView shown = find(laidOut(activity.getWindow().getDecorView()), text);
        assertNotNull(text + " not in " + texts(activity.getWindow().getDecorView()), shown);
        return row(shown);
    }

    /** Every text shown under the view, for failure messages. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Lays the screen out as its window stands (the test's phone-sized display). */
    static View onScreen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, display.widthPixels, display.heightPixels);
        return decor;
    }

    /**
     * The first view of the id that the phone shows whole (in a row of the list that shows the text, if one is
     * given), the screen's list scrolled on as a user does until it does.
     */
    static View scrolledIn(Activity activity, int listId, String text, int id) {
        RecyclerView list = activity.findViewById(listId);
        for (int turn = 0; turn < 40; turn++) {
            onScreen(activity);
            for (int i = 0; i < list.getChildCount(); i++) {
                View found = wholeOnScreen(list.getChildAt(i), id);
                if (found != null && (text == null || find(list.getChildAt(i), text) != null)) {
                    return found;
                }
            }
            list.scrollBy(0, list.getHeight() / 3);
            idleFor(100);
        }
        throw new AssertionError("the phone shows no " + activity.getResources().getResourceEntryName(id));
    }

    private static View wholeOnScreen(View view, int id) {
        Rect seen = new Rect();
        if (view.getId() == id && OnScreen.shown(view) && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = wholeOnScreen(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the add-to-cart button of the product's row as a user does (shown on the phone-sized screen, with a
     * size), which flies the product to the screen's cart badge; waits for the stand-in's cart line.
     */
    static void addToCart(Activity activity, String product) throws Exception {
        TextView name = find(onScreen(activity), product);
        assertNotNull(product + " not in " + texts(activity.getWindow().getDecorView()), name);
        View button = row(name).findViewById(com.ixvoro.android.dianjia.R.id.view_sku_horizontal_rl_shopping);
        assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0);
        click(button);
        idleFor(600);
        await(() -> cart().size() == 1);
    }

    static boolean shows(Activity activity, String text) {
        return find(laidOut(activity.getWindow().getDecorView()), text) != null;
    }

    static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idleFor(50);
    }
}
