package com.ixvoro.android.dianjia;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.android.dianjia.launcher.WelcomeActivity;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.business_home.home.FirstPageFragment;
import com.ixvoro.business_service.ServiceFragment;
import com.ixvoro.business_login.navigation.NavigationActivity;
import com.ixvoro.toolbox.permission.PermissionProxyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import address.picker.AddressRepository;
import app.settings.AppSettings;
import stubs.server.StandInServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
    }

    /**
     * The welcome screen asks for its permissions, which the test grants as the system would after the user's
     * consent.
     */
    private void grantPermissions() {
        idleFor(1500);
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionProxyActivity.class.getName(), request.getComponent().getClassName());
        PermissionProxyActivity proxy = Robolectric.buildActivity(PermissionProxyActivity.class, request).setup().get();
        String[] permissions = shadowOf(proxy).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(permissions).contains(android.Manifest.permission.READ_PHONE_STATE));
        shadowOf(app).grantPermissions(permissions);
        int[] granted = new int[permissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        proxy.onRequestPermissionsResult(100, permissions, granted);
    }

    @Test
    public void firstStartShowsPrivacyDialogStoresAgreementAndAddressesAndGoesToNavigation() throws Exception {
        for (String tag : new String[]{"Engine", "Glide", "DecodeJob", "Request", "EngineJob", "ViewTarget", "RMRetriever", "RequestManager", "SourceGenerator"}) {
            org.robolectric.shadows.ShadowLog.setLoggable(tag, android.util.Log.VERBOSE);
        }
        final boolean[] delivered = new boolean[1];
        Thread t = new Thread(() -> new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> delivered[0] = true));
        t.start();
        t.join();
        idleFor(50);
        System.out.println("DEBUG0 delivered=" + delivered[0]);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
        ImageView image = welcome.findViewById(R.id.activity_welcome_launcher_img);
        idleFor(300);
        System.out.println("DEBUG image " + image.getWidth() + "x" + image.getHeight() + " shown=" + image.isShown() + " tag=" + image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) + " req=" + image.getTag() + " lr=" + image.isLayoutRequested() + " decor=" + welcome.getWindow().getDecorView().getWidth() + " decorLr=" + welcome.getWindow().getDecorView().isLayoutRequested() + " att=" + image.isAttachedToWindow() + " clock=" + android.os.SystemClock.uptimeMillis() + " looper=" + System.identityHashCode(android.os.Looper.getMainLooper()) + " thread=" + Thread.currentThread());
        java.lang.reflect.Field f = com.bumptech.glide.util.Util.class.getDeclaredField("mainThreadHandler");
        f.setAccessible(true);
        android.os.Handler h = (android.os.Handler) f.get(null);
        System.out.println("DEBUG3 glideHandler=" + h + " looper=" + (h == null ? null : System.identityHashCode(h.getLooper())) + " q=" + (h == null ? null : System.identityHashCode(h.getLooper().getQueue())) + " mainq=" + System.identityHashCode(android.os.Looper.getMainLooper().getQueue()));
        idleFor(3000);
        com.bumptech.glide.request.Request rq = (com.bumptech.glide.request.Request) image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            StringBuilder b = new StringBuilder("DEBUGT " + e.getKey().getName() + " " + e.getKey().getState());
            for (StackTraceElement el : e.getValue()) {
                b.append("\n    ").append(el);
            }
            if (b.indexOf("ixvoro") > 0 || b.indexOf("glide") > 0 || b.indexOf("okhttp") > 0 || b.indexOf("reactivex") > 0) System.out.println(b);
        }
        System.out.println("DEBUG4 running=" + rq.isRunning() + " complete=" + rq.isComplete() + " cleared=" + rq.isCleared() + " d=" + image.getDrawable() + " msgs=" + shadowOf(android.os.Looper.getMainLooper()).isIdle());
        await(() -> welcome.getFragmentManager().findFragmentByTag("PrivateProtocolDialog") != null);
        System.out.println("DEBUG5 dialog shown");
        await(() -> image.getDrawable() != null);
        Fragment dialog = welcome.getFragmentManager().findFragmentByTag("PrivateProtocolDialog");
        TextView tip = dialog.getView().findViewById(R.id.dialog_private_protocol_tv_framework);
        assertEquals("  " + StandInServer.state().start.privacyTip, tip.getText().toString());

        grantPermissions();
        dialog.getView().findViewById(R.id.dialog_private_protocol_tv_agree).performClick();

        assertEquals("agree", AppSettings.getInstance().getPrivateProtocol());
        assertEquals(NavigationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        await(() -> AppSettings.getInstance().getAddressVersion() == StandInServer.state().start.addressVersion);
        String province = StandInServer.state().start.provinces.get(0).getAsJsonObject().get("provinceName").getAsString();
        assertTrue(AddressRepository.getInstance().getProvinces().contains(province));
    }

    /**
     * Starts the app from the launcher with a stored user and an agreed privacy notice; returns the main screen it
     * opens.
     */
    private MainActivity startWithStoredUser() throws Exception {
        login("13800000001");
        AppSettings.getInstance().setPrivateProtocol("agree");
        Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup();
        grantPermissions();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    private static androidx.fragment.app.Fragment shownTab(MainActivity main) {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.f_main_fragment_parent && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void storedUserReachesMainScreenWhoseTabsSwitchFragments() throws Exception {
        MainActivity main = startWithStoredUser();
        System.out.println("DEBUG2 looper=" + System.identityHashCode(android.os.Looper.getMainLooper()) + " thread=" + Thread.currentThread());
        int[] tabs = {R.id.view_main_first_fragment_tab, R.id.view_main_category_fragment_tab,
                R.id.view_main_life_fragment_tab, R.id.view_main_cart_fragment_tab, R.id.view_main_my_fragment_tab};
        for (int tab : tabs) {
            assertTrue(main.findViewById(tab).isShown());
        }
        idleFor(100);
        assertTrue(shownTab(main) instanceof FirstPageFragment);

        main.findViewById(R.id.view_main_life_fragment_tab).performClick();
        idleFor(100);
        assertTrue(shownTab(main) instanceof ServiceFragment);
    }
}
