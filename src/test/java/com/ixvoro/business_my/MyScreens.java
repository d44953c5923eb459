package com.ixvoro.business_my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.msgbus.framework.rv_base.RVBaseAdapter;
import com.ixvoro.msgbus.page.ActivityStack;

import org.junit.Before;
import org.robolectric.Robolectric;

import app.settings.AppSettings;
import stubs.server.StandInServer;
import stubs.server.State;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the My part's tests: a fresh stand-in state and a logged-in member for each test; screens are opened by
 * route through ActivityStack as the program opens them, and the screen a step starts is built from its intent.
 */
public abstract class MyScreens extends AppTest {

    static final String PHONE = "13800000001";

    @Before
    public void loggedIn() throws Exception {
        StandInServer.reset();
        login(PHONE);
        AppSettings.getInstance().setUserPhone(PHONE);
    }

    static State state() {
        return StandInServer.state();
    }

    /** Opens a route as the program does and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String route, Bundle bundle) {
        // screens started earlier and not built are left behind
        while (shadowOf(app()).getNextStartedActivity() != null) {
            idle();
        }
        ActivityStack.getInstance().navigate(route, bundle);
        return (T) next();
    }

    /** Waits for the screen the last step started and builds it. */
    static Activity next() {
        Intent intent = startedIntent();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the calls out are answered and their answers shown, so that the next act is not undone by a late
     * answer of the screen's own calls.
     */
    static void settle() {
        waitFor(() -> !callInFlight());
        idleFor(100);
    }

    /** True when some text view under the view shows exactly this text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** True when some shown text under the view contains the text. */
    static boolean showsPart(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsPart(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Like showsPart, but also scrolls each list under the view through its rows (a list lays out only what fits). */
    static boolean listed(View view, String text) {
        if (showsPart(view, text)) {
            return true;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                if (showsPart(list, text)) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (listed(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The laid-out row of a list under the view that shows the text. */
    static View rowOf(View view, String text) {
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                if (showsPart(((RecyclerView) view).getChildAt(i), text)) {
                    return ((RecyclerView) view).getChildAt(i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True when a shown list under the view holds just the empty cell that a presenter lists for an empty answer. */
    static boolean showsEmptyCell(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() instanceof RVBaseAdapter
                && ((RVBaseAdapter) ((RecyclerView) view).getAdapter()).getData().equals(java.util.Collections.singletonList("empty"))
                && ((RecyclerView) view).getChildCount() == 1 && ((RecyclerView) view).getChildAt(0).isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsEmptyCell(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean listed(Activity activity, String text) {
        return listed(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text with exactly this text, or the row around it that takes taps (a dialog's button, a list row). */
    static void clickText(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the text when it is shown (a dialog that only some states put up). */
    static void clickTextIfShown(Activity activity, String text) {
        if (withText(activity.getWindow().getDecorView(), text) != null) {
            clickText(activity, text);
        }
    }

    static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a screen of this type is started (skipping others started before it) and returns its intent. */
    static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while (found[0] == null && (intent = shadowOf(app()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until a screen of this type is started and builds it. */
    static <T extends Activity> T nextOf(Class<T> type) {
        T activity = Robolectric.buildActivity(type, started(type)).setup().get();
        settle();
        return activity;
    }

    /** The text of a text field, or of the edit text inside a composed input. */
    static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        TextView field = view instanceof TextView ? (TextView) view : find(view, EditText.class);
        return field.getText().toString();
    }

    static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    static void type(View field, String text) {
        find(field, EditText.class).setText(text);
        idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }
}
