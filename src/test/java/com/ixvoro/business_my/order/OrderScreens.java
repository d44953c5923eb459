package com.ixvoro.business_my.order;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.CartPayOrderSkuReq;
import com.ixvoro.reslibrary.req.SubmitOrderReqModel;
import com.ixvoro.reslibrary.req.SubmitOrdersReq;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.network.client.ServiceManager;
import app.settings.AppSettings;
import stubs.server.Order;
import stubs.server.OrderHandlers;
import stubs.server.StandInServer;
import stubs.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the orders part's tests: a fresh stand-in state and a logged-in member for each test, orders placed
 * through the cart part's checkout; screens are opened by route through ActivityStack as the program opens them,
 * and the screen a step starts is built from the intent it sent.
 */
public abstract class OrderScreens extends AppTest {

    static final String PHONE = "13800000001";

    @Before
    public void loggedIn() throws Exception {
        StandInServer.reset();
        // the login screen keeps the phone too: the wallet's trade password is encrypted with it
        AppSettings.getInstance().setUserPhone(PHONE);
        login(PHONE);
    }

    /** The screens this test built; destroyed after it, so no frame of theirs reaches the next test. */
    static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
        screens.clear();
    }

    static State state() {
        return StandInServer.state();
    }

    /** The Alipay app answers its alipays:// links, as on a phone that has it. */
    static void alipayAppInstalled() {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayLauncher";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    /** Checkout of count pieces of one SKU, as the cart's confirm page submits it; answers the order. */
    static Order place(long skuId, int count, String paymentMode) {
        CartPayOrderSkuReq sku = new CartPayOrderSkuReq();
        sku.skuId = skuId;
        sku.count = count;
        SubmitOrderReqModel model = new SubmitOrderReqModel();
        model.selectedSkus = new ArrayList<>();
        model.selectedSkus.add(sku);
        SubmitOrdersReq req = new SubmitOrdersReq();
        req.paymentMode = paymentMode;
        req.submitOrderList = new ArrayList<>();
        req.submitOrderList.add(model);
        String code = ServiceManager.getDefaultInstance().getDefaultService().submitOrders(req).blockingFirst().resultList.get(0).orderCode;
        return order(code);
    }

    /** An order placed and paid on delivery, then delivered (progress 4) or received (completed). */
    static Order delivered(long skuId, int count) {
        Order order = place(skuId, count, "pos");
        track(order).orderProgress = 4;
        return order;
    }

    static Order completed(long skuId, int count) {
        Order order = delivered(skuId, count);
        order.orderStatus = "交易已完成";
        track(order).finishTime = System.currentTimeMillis();
        return order;
    }

    static Order order(String code) {
        for (Order order : state().orders) {
            if (order.orderCode.equals(code)) {
                return order;
            }
        }
        throw new AssertionError("no order " + code);
    }

    static OrderHandlers.Track track(Order order) {
        return state().order.tracks.computeIfAbsent(order.orderCode, code -> new OrderHandlers.Track());
    }

    static Bundle orderCode(Order order) {
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", order.orderCode);
        return bundle;
    }

    /** Opens a route as the program does and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String route, Bundle bundle) {
        ActivityStack.getInstance().navigate(route, bundle);
        return (T) next();
    }

    /** Waits for the screen the last step started and builds it. */
    static Activity next() {
        Intent intent = startedIntent();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            Activity activity = screen.get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screens' own calls are answered and their answers shown (five quiet turns). */
    static void settle() {
        settle(5);
    }

    /** The next screen started is of this class (named, so the tests compile without the screens). */
    static Intent assertStarted(String className) {
        Intent intent = startedIntent();
        assertEquals(className, intent.getComponent().getClassName());
        return intent;
    }

    /** The shown text view under the view with exactly this text, or null. */
    static TextView text(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the lists of the screen item by item until one shows the text; answers that text view. */
    static TextView scrollTo(Activity activity, String text) {
        return scrollUntil(activity, () -> text(root(activity), text));
    }

    /** Scrolls the lists of the screen item by item until the view with the id is laid out; answers it. */
    static View scrollTo(Activity activity, int id) {
        return scrollUntil(activity, () -> root(activity).findViewById(id));
    }

    static <T extends View> T scrollUntil(Activity activity, Supplier<T> finder) {
        waitFor(() -> {
            for (RecyclerView list : lists(root(activity), new ArrayList<>())) {
                for (int i = 0; i < list.getAdapter().getItemCount() && finder.get() == null; i++) {
                    list.scrollToPosition(i);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                }
            }
            return finder.get() != null;
        });
        return finder.get();
    }

    static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the screen shows the text. */
    static TextView waitForText(Activity activity, String text) {
        waitFor(() -> text(root(activity), text) != null);
        return text(root(activity), text);
    }

    static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Clicks the confirm button of the dialog the screen shows with this message. */
    static void confirm(Activity activity, String message) {
        waitForText(activity, message);
        click(root(activity).findViewById(com.ixvoro.android.dianjia.R.id.dialog_ok));
    }
}
