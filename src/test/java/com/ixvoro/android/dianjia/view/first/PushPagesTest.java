package com.ixvoro.android.dianjia.view.first;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.PushMessageActivtyModel;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pages a push opens from the older main screen: an H5 push (link type 0) shows its page under its
 * title; a propaganda push (link type 6) shows the page the stand-in keeps under its id, or the
 * empty view once that page is switched off.
 */
public class PushPagesTest extends OldScreens {

    @Test
    public void anH5PushShowsItsPage() throws Exception {
        PushMessageActivtyModel push = push(0);
        push.h5Title = "新品上市";
        push.h5Url = StandInServer.baseUrl() + "files/h5_activity.html?newSubjectActivityCode=NS01";
        FirstPageBannerHActivity page = (FirstPageBannerHActivity) pushed(push);
        assertEquals("新品上市", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(push.h5Url, shadowOf((WebView) page.findViewById(R.id.wv_banner_h)).getLastLoadedUrl());
    }

    @Test
    public void aPropagandaPushShowsItsPageOrNothingOnceSwitchedOff() throws Exception {
        PushMessageActivtyModel push = push(6);
        push.propagandisticPageId = 1;
        FirstPagePropagandaActivity page = (FirstPagePropagandaActivity) pushed(push);
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        waitFor(() -> "店加开业季".equals(String.valueOf(toolbar.getTitle())));
        assertEquals(View.VISIBLE, page.findViewById(R.id.scroll).getVisibility());
        settle();

        StandInServer.state().home.propaganda.get(0).addProperty("enable", false);
        FirstPagePropagandaActivity off = (FirstPagePropagandaActivity) pushed(push);
        // the share button goes only once the page is answered switched off
        waitFor(() -> off.findViewById(R.id.share_linear).getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, off.findViewById(R.id.scroll).getVisibility());
        assertEquals(View.VISIBLE, off.findViewById(R.id.LayoutEmpty).getVisibility());
    }

    private static PushMessageActivtyModel push(int linkType) {
        login();
        PushMessageActivtyModel push = new PushMessageActivtyModel();
        push.notificationLinkType = linkType;
        return push;
    }

    /** The screen the older main screen opens for the push. */
    private static android.app.Activity pushed(PushMessageActivtyModel push) {
        Bundle extras = new Bundle();
        extras.putSerializable("messageActivity", push);
        open(MainActivity.class, extras);
        return next();
    }
}
