package com.ixvoro.android.dianjia.view.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import stubs.server.State;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the older generation's tests: a fresh stand-in state and no older user for each test;
 * a screen is opened with the extras its opener puts, and the screen a step starts (through
 * ActivityManager) is built from the intent it sent.
 */
public abstract class OldScreens extends AppTest {

    @Before
    public void freshState() throws Exception {
        StandInServer.reset();
        Config.getInstance().setTokenState(false);
        Config.getInstance().clearLocalData();
        // the older cart cache (and an add still waiting for its answer) lives as long as the process
        Field cart = ShoppingCarManagerService.class.getDeclaredField("mInstance");
        cart.setAccessible(true);
        cart.set(null, null);
    }

    @After
    public void clearScreens() {
        ActivityManager.getInstance().quitApp();
        ActivityManager.getInstance().getActivityStackSize().clear();
    }

    /** Logs the seeded member 10001 in as the older login stores it. */
    protected static UserModel login() {
        State state = StandInServer.state();
        State.Member member = state.members.get(0);
        UserModel user = new UserModel();
        user.memberId = member.memberId;
        user.memberName = member.memberName;
        user.token = state.openSession(member);
        Config.getInstance().setUserModel(user);
        return user;
    }

    /**
     * Waits until the screens' own calls are answered (none out or being answered in three checks
     * 20 ms apart, so a call an answer starts counts too), then runs what the answers posted.
     */
    protected static void settle() throws Exception {
        int quiet = 0;
        while (quiet < 3) {
            await(() -> !callInFlight());
            Thread.sleep(20);
            idleFor(20);
            quiet = callInFlight() ? 0 : quiet + 1;
        }
        idleFor(100);
    }

    /**
     * The row at the position of a list, scrolled to and laid out as the screen shows it (a click
     * bound by ButterKnife is taken again only once the clicked view's frame has run).
     */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with the id in each row of a list that has one. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = row(list, i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString().trim());
            }
        }
        return texts;
    }

    /** Logs member 10001 in and opens the older main screen on its home tab; returns the home list once loaded. */
    protected static RecyclerView openHome() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putInt("SelectedTab", 0);
        MainActivity main = open(MainActivity.class, extras);
        RecyclerView home = main.findViewById(R.id.rv_home_list);
        waitFor(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 1);
        settle();
        return home;
    }

    /** Logs member 10001 in with one cart line and opens the older main screen on its cart tab, once it shows the total. */
    protected static MainActivity openCart(long skuId, int num, String total) throws Exception {
        login();
        stubs.server.CartHandlers.Line line = new stubs.server.CartHandlers.Line();
        line.skuId = skuId;
        line.num = num;
        StandInServer.state().cart.carts.computeIfAbsent(10001L, id -> new ArrayList<>()).add(line);
        Bundle extras = new Bundle();
        extras.putInt("SelectedTab", 2);
        MainActivity main = open(MainActivity.class, extras);
        waitFor(() -> main.findViewById(R.id.tv_actualAmount) != null
                && total.equals(((TextView) main.findViewById(R.id.tv_actualAmount)).getText().toString()));
        settle();
        return main;
    }

    protected static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Builds the screen the last step started. */
    protected static Activity next() {
        Intent intent = startedIntent();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent startedIntent() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Runs the main looper until the condition holds (answers come on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        while (System.nanoTime() < end) {
            idle();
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
}
