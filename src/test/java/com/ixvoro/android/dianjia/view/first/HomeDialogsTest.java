package com.ixvoro.android.dianjia.view.first;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.widget.BannerView;
import com.ixvoro.android.dianjia.widget.ProtocolDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The older home tab's start-up checks and banner: a member who has not agreed to the terms is
 * shown them and agreeing is recorded; otherwise the month's notice shows in its dialog. The
 * banner's counter lists every banner in a dialog.
 */
public class HomeDialogsTest extends OldScreens {

    @Test
    public void theTermsAreShownUntilAgreed() throws Exception {
        // Clearing the agreed set means member 10001 hasn't agreed, so the terms dialog is found
        // in the main window's decor view.
        StandInServer.state().home.termsAgreedBy.clear();
        Activity main = (Activity) openHome().getContext();
        ProtocolDialog terms = find(main.getWindow().getDecorView(), ProtocolDialog.class);
        OnScreen.tap(terms.findViewById(R.id.tv_sure));
        waitFor(() -> StandInServer.state().home.termsAgreedBy.contains(10001L));
        assertNull(terms.getParent());
    }

    @Test
    public void theMonthsNoticeShowsInItsDialog() throws Exception {
        StandInServer.state().home.monthNotice = "本月满500元返现20元";
        Activity main = (Activity) openHome().getContext();
        waitFor(() -> main.getFragmentManager().findFragmentByTag("activity") != null);
        DialogFragment notice = (DialogFragment) main.getFragmentManager().findFragmentByTag("activity");
        assertEquals("本月满500元返现20元", ((TextView) notice.getView().findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void theBannerCounterListsEveryBanner() throws Exception {
        RecyclerView home = openHome();
        Activity main = (Activity) home.getContext();
        // countInfoTouch is private to BannerView, so reflection reaches it; row 0 of the home
        // list is the BannerView it is read from.
        Field counter = BannerView.class.getDeclaredField("countInfoTouch");
        counter.setAccessible(true);
        ((View) counter.get(row(home, 0))).performClick();
        waitFor(() -> main.getFragmentManager().findFragmentByTag("banners") != null);
        DialogFragment banners = (DialogFragment) main.getFragmentManager().findFragmentByTag("banners");
        assertEquals("2个活动", ((TextView) banners.getView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(2, ((RecyclerView) banners.getView().findViewById(R.id.rvBanners)).getAdapter().getItemCount());
    }

    @Test
    public void theBannerListClosesWhenTheScreenIsRebuiltWithItOpen() throws Exception {
        login();
        // Built through an ActivityController instead of open() so that recreate() can rebuild
        // this same screen later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("SelectedTab", 0)).setup();
        RecyclerView home = screen.get().findViewById(R.id.rv_home_list);
        waitFor(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 1);
        settle();
        Field counter = BannerView.class.getDeclaredField("countInfoTouch");
        counter.setAccessible(true);
        ((View) counter.get(row(home, 0))).performClick();
        waitFor(() -> screen.get().getFragmentManager().findFragmentByTag("banners") != null);
        // the phone turned while the list was open: the screen is built anew, without the list
        screen.recreate();
        settle();
        // After the rebuild, no fragment tagged "banners" remains.
        assertNull(screen.get().getFragmentManager().findFragmentByTag("banners"));
    }
}
