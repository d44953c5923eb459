/*
 * Runs screens of the older My tab under Robolectric against StandInServer.state(). Each test logs
 * in, opens one screen, acts on it and checks the views, the toast or the state the screen
 * changed. These cover feedback entries, version data, points, and the member's area.
 */
package com.ixvoro.android.dianjia.view.my;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.business_my.feedback.feedback_success.FeedBackSuccessActivity;

import org.junit.Test;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The older My tab's services: feedback sent, the help centre's image, the version check (an
 * update offered, or none), the points with their history and explanation, and the switch to
 * another of a super account's districts, searched by name.
 */
public class OldServicesTest extends OldScreens {

    @Test
    public void feedbackIsSentAndEmojiAreRefused() throws Exception {
        login();
        MySuggestionActivity suggestion = open(MySuggestionActivity.class, null);
        EditText comment = suggestion.findViewById(R.id.et_comment);
        // The two escaped chars form one emoji. Their presence alone makes the submit refuse the
        // text with a toast and store no feedback.
        comment.setText("配送很快\uD83D\uDE00");
        suggestion.findViewById(R.id.tv_submit).performClick();
        assertEquals("意见不能包含特殊字符", OldAccountTest.toast());
        assertTrue(StandInServer.state().my.feedbacks.isEmpty());
        // idle lets the first attempt finish before the second text is typed.
        idle();
        comment.setText("希望增加更多饮料品种");
        suggestion.findViewById(R.id.tv_submit).performClick();
        assertEquals(FeedBackSuccessActivity.class.getName(), startedIntent().getComponent().getClassName());
        // Each stored feedback is a JSON object whose "message" holds the text as sent.
        assertEquals("希望增加更多饮料品种", StandInServer.state().my.feedbacks.get(0).get("message").getAsString());
    }

    @Test
    public void helpCentreShowsItsImage() {
        login();
        MyHelpCenterActivity help = open(MyHelpCenterActivity.class, null);
        waitFor(() -> ((ImageView) help.findViewById(R.id.my_help_iv)).getDrawable() != null);
    }

    @Test
    public void versionCheckOffersTheNewerVersionOrSaysThereIsNone() throws Exception {
        login();
        MyAboutActivity about = open(MyAboutActivity.class, null);
        about.findViewById(R.id.activity_my_about_ll_check_up).performClick();
        // With the version data as set up, the first check only toasts that the app is current.
        waitFor(() -> "当前已经是最新版本".equals(OldAccountTest.toast()));
        settle();

        // After the server's appVersion is raised to 6200, the same click shows a dialog fragment
        // tagged "update".
        StandInServer.state().start.version.appVersion = 6200;
        about.findViewById(R.id.activity_my_about_ll_check_up).performClick();
        waitFor(() -> about.getFragmentManager().findFragmentByTag("update") != null);
        assertTrue(((DialogFragment) about.getFragmentManager().findFragmentByTag("update")).isAdded());
    }

    @Test
    public void pointsShowTheirHistoryAndExplanation() throws Exception {
        login();
        MyVantageActivity points = open(MyVantageActivity.class, null);
        // The balance of "120" shows once loaded, alongside two history rows.
        waitFor(() -> "120".equals(((TextView) points.findViewById(R.id.tv_current_vantage_number)).getText().toString()));
        ListView list = points.findViewById(R.id.lv_vantage);
        assertEquals(2, list.getAdapter().getCount());
        settle();
        points.findViewById(R.id.tv_explain).performClick();
        MyVantageExplainActivity explain = (MyVantageExplainActivity) next();
        waitFor(() -> ((ImageView) explain.findViewById(R.id.iv_explain)).getDrawable() != null);
    }

    @Test
    public void districtIsSearchedAndSwitched() throws Exception {
        login();
        // The member's areaId is set to 1 to match the districtId of 1 passed in the extras.
        Config.getInstance().getUserModel().areaId = 1;
        Bundle extras = new Bundle();
        extras.putInt("districtId", 1);
        extras.putString("districtName", "北京");
        MySwitchedDistrictActivity districts = open(MySwitchedDistrictActivity.class, extras);
        ListView list = districts.findViewById(R.id.lv_districts);
        // Two other districts load. Typing "石家" filters them down to one and hides the
        // current-area line.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        settle();
        // the current area shows until a search is typed
        assertTrue(districts.findViewById(R.id.tv_current_district).isShown());
        ((EditText) districts.findViewById(R.id.et_search_tool)).setText("石家");
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(districts.findViewById(R.id.tv_current_district).isShown());
        // Picking the remaining district restarts MainActivity with "switch_area" set. The member
        // in the server state gets areaId 2, and Config gets the name "石家庄".
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent main = startedIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("switch_area", false));
        assertEquals(2, StandInServer.state().members.get(0).areaId);
        assertEquals("石家庄", Config.getInstance().getUserModel().areaName);
    }
}
