package com.ixvoro.android.dianjia.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.model.response.AdviertisementChildModel;
import com.ixvoro.android.dianjia.view.first.CouponCenterActivity;
import com.ixvoro.android.dianjia.view.first.FirstPagePropagandaActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.view.react.ReactNativeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import de.greenrobot.event.EventBus;
import stubs.server.CartHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixvoro.android.dianjia.host.OnScreen.shown;
import static com.ixvoro.android.dianjia.host.OnScreen.tap;

/**
 * The older main screen as the older login opens it, on a phone: the home tab loads and brings the
 * React Native bundle up to date, the service and my tabs come up when tapped (the category and
 * cart tabs in their own tests), the cart's amount shows on its tab, and a scanned barcode opens
 * its product. A tapped start-up ad opens its target and is counted.
 */
public class OldMainTest extends OldScreens {

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void tabsLoadAndAScannedBarcodeOpensItsProduct() throws Exception {
        login();
        CartHandlers.Line line = new CartHandlers.Line();
        line.skuId = 1001;
        line.num = 2;
        StandInServer.state().cart.carts.computeIfAbsent(10001L, id -> new java.util.ArrayList<>()).add(line);
        Bundle extras = new Bundle();
        extras.putInt("SelectedTab", 0);
        MainActivity main = open(MainActivity.class, extras);

        RecyclerView home = main.findViewById(R.id.rv_home_list);
        waitFor(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 1);
        waitFor(() -> Config.getInstance().getBundleVersion() == 3);
        assertTrue(new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE).exists());

        settle();
        // each tab, tapped where the phone shows it, brings its page up
        tap(main.findViewById(R.id.activity_life_fragment_tab));
        waitFor(() -> {
            RecyclerView services = main.findViewById(R.id.rv_life_services);
            return services != null && services.getAdapter() != null && services.getAdapter().getItemCount() > 0
                    && shown(services);
        });
        settle();
        // (a tab takes no tap within 200 ms of the last one)
        Thread.sleep(200);
        tap(main.findViewById(R.id.activity_main_my_fragment_tab));
        waitFor(() -> shown(main.findViewById(R.id.mRecyclerView)));

        // the cart's amount on the cart tab, whole yuan from 100 up
        TextView badge = main.findViewById(R.id.cart_num_tv);
        waitFor(() -> "¥179".equals(badge.getText().toString()) && shown(badge));

        settle();
        HashMap<String, String> scan = new HashMap<>();
        scan.put("scan", "6900000010015");
        EventBus.getDefault().post(scan);
        Intent product = startedIntent();
        assertEquals(NewProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("{\"skuId\":1001}", product.getStringExtra("ProductRequest"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void homeTilesAndTheBannerRowOpenWhatTheyLinkTo() throws Exception {
        // the banner's picture is 750 x 300: its row is as high as the picture at the screen's width
        StandInServer.state().home.horizontalBanners.get(0).addProperty("imageWidth", 750);
        StandInServer.state().home.horizontalBanners.get(0).addProperty("imageHeight", 300);
        RecyclerView home = openHome();
        // a tile as a finger taps it, on its name
        tap(shownInRows(home, "领券中心"));
        assertEquals(CouponCenterActivity.class.getName(), startedIntent().getComponent().getClassName());

        // the banner row under the headlines opens its page
        View banner = null;
        for (int position = 0; banner == null && position < home.getAdapter().getItemCount(); position++) {
            home.scrollToPosition(position);
            idle();
            banner = home.findViewById(R.id.iv_banner);
        }
        assertEquals(com.ixvoro.android.dianjia.util.CommonTools.getScreenWidth() * 300 / 750, banner.getHeight(), 1);
        tap(banner);
        Intent page = startedIntent();
        assertEquals(FirstPagePropagandaActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1L, page.getLongExtra("id", 0));
    }

    /** The shown text view of the list's rows with this text. */
    private static View shownInRows(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void aTurnedPhoneShowsOneTabPage() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("SelectedTab", 0);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        // the screen is built again from its saved state, as a turn of the phone does
        screen.recreate();
        settle();
        ViewGroup pages = screen.get().findViewById(R.id.fragment_container);
        int shownPages = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            shownPages += pages.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shownPages);
    }

    @Test
    public void aTappedAdOpensItsTargetAndIsCounted() {
        login();
        AdviertisementChildModel ad = new AdviertisementChildModel();
        ad.linkType = 7;
        Config.getInstance().setAdviertisementChildModel(ad);
        Bundle extras = new Bundle();
        extras.putBoolean("click_Adviertisment", true);
        open(MainActivity.class, extras);

        Intent coupons = startedIntent();
        assertEquals(CouponCenterActivity.class.getName(), coupons.getComponent().getClassName());
        waitFor(() -> StandInServer.state().oldMy.bannerRecords.size() == 1);
        assertEquals("领券中心", StandInServer.state().oldMy.bannerRecords.get(0).get("linksname").getAsString());
    }
}
