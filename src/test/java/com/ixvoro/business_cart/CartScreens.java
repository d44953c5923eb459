package com.ixvoro.business_cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.msgbus.page.ActivityStack;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.cart.dispatch.CartRepository;
import app.settings.AppSettings;
import stubs.server.CartHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the cart part's tests: a fresh stand-in state, the seeded member logged in and an empty
 * cart snapshot for each test; screens open by route as the program opens them.
 */
public abstract class CartScreens extends AppTest {

    static final String PHONE = "13800000001";

    @Before
    public void freshStateAndUser() throws Exception {
        StandInServer.reset();
        // the login screen keeps the phone too: the wallet's trade password is encrypted with it
        AppSettings.getInstance().setUserPhone(PHONE);
        login(PHONE);
        CartRepository.getInstance().clearTasks();
        CartRepository.getInstance().resetState();
        // the double-click guard keeps the last click in statics, and each test's clock starts again
        java.lang.reflect.Field lastViewId = app.click.DoubleClickGuard.class.getDeclaredField("lastViewId");
        lastViewId.setAccessible(true);
        lastViewId.setInt(null, 0);
    }

    /** The screens a test built, destroyed after it (finishing alone leaves them drawing). */
    static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<? extends Activity> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the program itself
            }
        }
        screens.clear();
    }

    /** The member's cart lines on the stand-in. */
    static List<CartHandlers.Line> lines() {
        List<CartHandlers.Line> lines = StandInServer.state().cart.carts.get(10001L);
        return lines == null ? new ArrayList<>() : lines;
    }

    static CartHandlers.Line line(long skuId) {
        for (CartHandlers.Line line : lines()) {
            if (line.skuId == skuId) {
                return line;
            }
        }
        return null;
    }

    /** Opens a route as the program does and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String route, Bundle bundle) {
        ActivityStack.getInstance().navigate(route, bundle);
        return (T) next();
    }

    /** Waits for the screen the last step started and builds it. */
    static Activity next() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull(intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            idle();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The name of the screen the last step started, without building it. */
    static String nextScreen() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).peekNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Runs the main looper, its clock moving on 50 ms a turn (the pages' delayed posts), until the
     * condition holds (answers come from the stand-in on other threads).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The laid-out row of a list whose subtree shows the text, or null. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The text of the app's alert dialog showing over the screen, or null. */
    static String dialogText(Activity activity) {
        View title = activity.getWindow().getDecorView().findViewById(com.ixvoro.android.dianjia.R.id.dialog_title);
        return title == null ? null : ((TextView) title).getText().toString();
    }

    /** Taps the confirm button of the alert dialog showing over the screen. */
    static void confirmDialog(Activity activity) {
        click(activity.getWindow().getDecorView().findViewById(com.ixvoro.android.dianjia.R.id.dialog_ok));
    }

    /** Puts a line into the member's cart on the stand-in, as earlier visits left it. */
    static void seedCart(long skuId, int num) {
        CartHandlers.Line line = new CartHandlers.Line();
        line.skuId = skuId;
        line.num = num;
        StandInServer.state().cart.carts.computeIfAbsent(10001L, id -> new ArrayList<>()).add(line);
    }

    /** The member's packages in the cart on the stand-in. */
    static List<CartHandlers.PackageLine> packages() {
        List<CartHandlers.PackageLine> packages = StandInServer.state().cart.packages.get(10001L);
        return packages == null ? new ArrayList<>() : packages;
    }

    /** Puts num sets of a package with the companions chosen into the member's cart on the stand-in. */
    static void seedPackage(String packageCode, int num, Long... companions) {
        CartHandlers.PackageLine pack = new CartHandlers.PackageLine();
        pack.packageCode = packageCode;
        pack.num = num;
        pack.skuIds.addAll(java.util.Arrays.asList(companions));
        StandInServer.state().cart.packages.computeIfAbsent(10001L, id -> new ArrayList<>()).add(pack);
    }

    /** Picks the label at index on the count wheel the last tap opened, and confirms it. */
    static void pickOnWheel(Activity page, int index) {
        idle();
        com.ixvoro.reslibrary.widget.wheel.UnitaryWheelDialog wheel = (com.ixvoro.reslibrary.widget.wheel.UnitaryWheelDialog)
                page.getFragmentManager().findFragmentByTag("UnitaryWheelDialog");
        View dialog = wheel.getDialog().getWindow().getDecorView();
        ((com.ixvoro.android.dianjia.widget.CycleWheelView) dialog.findViewById(com.ixvoro.android.dianjia.R.id.unitary_wheel_dialog_wv)).setSelection(index);
        click(dialog.findViewById(com.ixvoro.android.dianjia.R.id.unitary_wheel_dialog_confirm));
    }

    /**
     * Lets the requests under way come back and the pages redraw: no call out for ten turns in a row, so
     * that a call an answer starts (a list's recommendations after its cart) is waited for too.
     */
    static void quiet() {
        int[] still = {0};
        waitFor(() -> (still[0] = callInFlight() ? 0 : still[0] + 1) >= 10);
    }

    /** Adds SKUs to the cart through the add-to-cart queue, as list pages do. */
    static void addToCart(long skuId, int count) {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("skuId", skuId);
        params.put("count", count);
        com.ixvoro.reslibrary.resp.ProductResp product = new com.ixvoro.reslibrary.resp.ProductResp();
        product.id = skuId;
        app.cart.dispatch.CartRequest request = new app.cart.dispatch.CartRequest();
        request.type = 1;
        request.product = product;
        request.skuParams = params;
        request.showToast = false;
        CartRepository.getInstance().submit(request, null);
        waitFor(() -> line(skuId) != null && line(skuId).num >= count);
    }

    /** True when a TextView under the view shows the text. */
    static boolean shows(View view, String text) {
        return withText(view, text) != null;
    }

    /** The TextView under the view that shows the text, or null. */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
