/*
 * Checks the main screen's service tab against StandInServer. The setup logs in, starts
 * MainActivity, switches to the tab and waits until its grid has items and no call is in flight,
 * so each test starts from a loaded list. Grid reads go through layout(), which measures and lays
 * out the RecyclerView at a fixed 1080 by 1920 so its children exist; names() and item() then read
 * those children. Started screens are collected with nextStarted(), which polls because a click
 * may start them only after a network answer, and Robolectric then builds each one from the
 * captured intent.
 */
package com.ixvoro.business_service;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.business_service.lingli.LingliActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service tab of /app/main: the life services grid, a service's recharge page from the
 * stand-in server (payment-app links handed to an installed app), a service closed in the area,
 * and the parcel guide /service/lingli.
 */
public class ServiceTabTest extends AppTest {

    private MainActivity main;
    private RecyclerView grid;

    @Before
    public void openServiceTab() throws Exception {
        // Resetting the server state before login makes every test start from the same data.
        StandInServer.reset();
        login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(100);
        main.findViewById(R.id.view_main_life_fragment_tab).performClick();
        // The fragment is attached and its view is created only after the tab click, so both are
        // polled for.
        await(() -> service() != null && service().getView() != null);
        grid = service().getView().findViewById(R.id.swipe_target);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // the tab's own calls (and the first tab's) are answered before a test acts
        await(() -> !callInFlight());
        idleFor(100);
    }

    @Test
    public void serviceTab_listsTheServices_andOpensARechargePage() throws Exception {
        // The pinned parcel service, then the area's list less the kinds the tab leaves out (4).
        assertEquals(new ArrayList<>(java.util.Arrays.asList("快递代收", "手机充值", "流量充值", "加油卡充值")), names());

        item("手机充值").performClick();
        Intent next = nextStarted();
        assertEquals(RechargeServiceActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is built into a running activity so its toolbar title and WebView
        // URL can be read. The URL is checked by prefix only, with its query left open.
        RechargeServiceActivity recharge = Robolectric.buildActivity(RechargeServiceActivity.class, next).setup().get();
        assertEquals("手机充值", ((Toolbar) recharge.findViewById(R.id.activity_recharge_service_toolbar)).getTitle().toString());
        WebView web = recharge.findViewById(R.id.activity_recharge_service_h_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StandInServer.baseUrl() + "ofpay/recharge/1?"));
    }

    @Test
    public void rechargePage_handsPayLinksToAnInstalledApp_elseSaysSo() throws Exception {
        item("流量充值").performClick();
        RechargeServiceActivity recharge = Robolectric.buildActivity(RechargeServiceActivity.class, nextStarted()).setup().get();
        WebView web = recharge.findViewById(R.id.activity_recharge_service_h_webview);

        // An app that opens alipays:// links is installed: the link goes to it.
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?order=1"));
        // addResolveInfoForIntent registers a handler for that intent, and checkActivities(true)
        // makes startActivity consult it, so the page's client sees an installed app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(alipay, new android.content.pm.ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?order=1"));
        assertEquals("alipays", shadowOf(recharge).getNextStartedActivity().getData().getScheme());

        // No WeChat here: the page keeps the link and the user is told.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?order=1"));
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals("请检查是否已安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedService_saysSo_andShowsDisabled() throws Exception {
        View oil = item("加油卡充值");
        // Before the tap the icon is selected. The tap must show the closed text, start nothing,
        // and leave the re-read icon unselected.
        assertTrue(((ImageView) oil.findViewById(R.id.view_life_item_iv_icon)).isSelected());
        oil.performClick();
        await(() -> shows(main.getWindow().getDecorView(), "服务已关闭"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(((ImageView) item("加油卡充值").findViewById(R.id.view_life_item_iv_icon)).isSelected());
    }

    @Test
    public void parcelService_opensTheGuide_whoseButtonGetsTheApp() throws Exception {
        item("快递代收").performClick();
        Intent next = nextStarted();
        LingliActivity guide = Robolectric.buildActivity(LingliActivity.class, next).setup().get();
        guide.findViewById(R.id.activity_new_ling_li_tv_download).performClick();
        Intent download = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://appstore.example/apps/down/nearby", download.getDataString());
    }

    @Test
    public void failedList_showsTheNetworkError_andLoadsAgainOnTap() throws Exception {
        // The category data is kept so it can be put back, letting the second reload see the
        // original list again.
        stubs.server.CategoryHandlers.Data data = StandInServer.state().category;
        StandInServer.state().category = null;                // the server fails the list (500)
        View tab = service().getView();
        // The reload is tapped while the data is missing, so the error view replaces the list.
        tab.findViewById(R.id.network_error_tv_load_again).performClick();
        await(() -> tab.findViewById(R.id.network_error_ll_parent).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.swipe_to_load_layout).getVisibility());

        StandInServer.state().category = data;
        tab.findViewById(R.id.network_error_tv_load_again).performClick();
        await(() -> tab.findViewById(R.id.swipe_to_load_layout).getVisibility() == View.VISIBLE);
        // Four matches the names the first test reads, so the list came back whole.
        assertEquals(4, names().size());
    }

    /**
     * Scans the attached fragments for the service tab and gives null until it is added; the
     * setup's wait relies on that null.
     */
    private ServiceFragment service() {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ServiceFragment) {
                return (ServiceFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Depth-first search of the view tree for a TextView with exactly this text. Visibility is not
     * checked, so a hidden view with the text also counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads only the cells that layout() bound within the 1080 by 1920 bounds, in child order.
     */
    private List<String> names() {
        layout();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.view_life_item_tv_name)).getText().toString());
        }
        return names;
    }

    /**
     * Gives the clickable layout of the cell whose name matches, and throws AssertionError when no
     * laid-out cell has that name.
     */
    private View item(String name) {
        layout();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.view_life_item_tv_name)).getText().toString())) {
                return child.findViewById(R.id.view_life_item_layout);
            }
        }
        throw new AssertionError("no service " + name);
    }

    /**
     * An explicit measure and layout at exactly 1080 by 1920 binds the cells that fit without
     * waiting for a frame.
     */
    private void layout() {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    /**
     * The one-element array lets the lambda keep the intent it saw. getNextStartedActivity
     * consumes it, so a second call would not return it again.
     */
    private static Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
