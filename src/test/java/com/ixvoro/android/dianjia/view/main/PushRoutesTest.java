/*
 * Checks which screen MainActivity starts when it is opened with a push extra. The helper opened
 * packs the value into a Bundle according to its type, opens the screen with open and returns the
 * consumed started intent. eachPushOpensItsScreen goes through the boolean, integer and model
 * extras in turn, then posts a flashError event on EventBus and checks the toast's text. The React
 * Native test opens with the storage permission missing. It checks that only the permission
 * request is started while the bundle reaches version 3, then grants the permission and reopens
 * with the same push.
 */
package com.ixvoro.android.dianjia.view.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.react.ReactActiveModel;
import com.ixvoro.android.dianjia.model.response.PushMessageActivtyModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.message.DianjiaNoticeActivity;
import com.ixvoro.android.dianjia.view.my.message.MyBenefitInfoActivity;
import com.ixvoro.android.dianjia.view.my.message.OrderMessageActivity;
import com.ixvoro.android.dianjia.view.my.wallet.BalanceChangeRecordActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.view.react.ReactNativeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;

import app.config.IdRes;
import app.util.AppUtils;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older main screen opened by a notification: each push extra opens its screen (the notice,
 * benefit and life/order message codes, a keyword push with its word, a React Native push once
 * storage is allowed and the bundle is there); the camera's error event is told.
 */
public class PushRoutesTest extends OldScreens {

    @Test
    public void eachPushOpensItsScreen() throws Exception {
        login();
        // Each call opens a new MainActivity and consumes the intent it started, so each assertion
        // sees only its own screen's start.
        assertEquals(DianjiaNoticeActivity.class.getName(), opened("messageCenter", true).getComponent().getClassName());
        assertEquals(MyBenefitInfoActivity.class.getName(), opened("messageBenefit", true).getComponent().getClassName());
        // messageLife and messageOrder carry the ints 2 and 3, which opened stores with putInt.
        assertEquals(BalanceChangeRecordActivity.class.getName(), opened("messageLife", 2).getComponent().getClassName());
        assertEquals(OrderMessageActivity.class.getName(), opened("messageOrder", 3).getComponent().getClassName());
        PushMessageActivtyModel push = new PushMessageActivtyModel();
        // Link type 4 leads to the text search, and keywords arrives there as the keyWord extra.
        push.notificationLinkType = 4;
        push.keywords = "可乐";
        Intent search = opened("messageActivity", push);
        assertEquals(TextSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("可乐", search.getStringExtra("keyWord"));

        // settle lets the last screen's calls finish before the event is posted; idle then runs
        // its handling, so AppUtils.toast can be read directly.
        settle();
        HashMap<String, String> event = new HashMap<>();
        // The toast's text is fixed; the event's value does not appear in it.
        event.put("flashError", "preview failed");
        EventBus.getDefault().post(event);
        idle();
        assertEquals("相机出现问题，请确认相机权限已打开并返回重试",
                ((TextView) AppUtils.toast.getView().findViewById(IdRes.view_custom_toast_layout_tv_msg)).getText().toString());
    }

    @Test
    public void aReactNativePushOpensThePageOnceStorageIsAllowedAndTheBundleIsThere() throws Exception {
        UserModel user = login();
        PushMessageActivtyModel push = new PushMessageActivtyModel();
        // Link type 5 with subjectActivityId 7 takes the React Native route.
        push.notificationLinkType = 5;
        push.subjectActivityId = 7;
        Bundle extras = new Bundle();
        extras.putSerializable("messageActivity", push);
        MainActivity main = open(MainActivity.class, extras);
        // storage not allowed yet: only asked for; meanwhile the home tab fetches the bundle
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action.
        // Consuming it here leaves the queue empty for the null check below.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", startedIntent().getAction());
        // The home tab loads regardless of the push; the bundle at version 3 with its file on disk
        // is the second condition the page needs.
        waitFor(() -> Config.getInstance().getBundleVersion() == 3);
        assertTrue(new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE).exists());
        settle();
        // With the bundle present but storage still not granted, nothing further is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Granting does not rerun the first screen's push, so a fresh MainActivity with the same
        // extra is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent page = opened("messageActivity", push);
        assertEquals(ReactNativeActivity.class.getName(), page.getComponent().getClassName());
        // The data extra is JSON; it must carry the logged-in token and the push's subject id.
        ReactActiveModel data = JsonUtil.fromJson(page.getStringExtra("data"), ReactActiveModel.class);
        assertEquals(user.token, data.token);
        assertEquals(7, data.subjectActivityId);
    }

    /** The intent of the screen the main screen starts for the extra. */
    private static Intent opened(String key, Object value) {
        // An Integer goes in with putInt and the model with putSerializable. Any other value, such
        // as the true passed for the notice and benefit pushes, is stored as putBoolean(key, true)
        // whatever it is.
        Bundle extras = new Bundle();
        if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof PushMessageActivtyModel) {
            extras.putSerializable(key, (PushMessageActivtyModel) value);
        } else {
            extras.putBoolean(key, true);
        }
        open(MainActivity.class, extras);
        // Fails after 15 seconds if MainActivity starts nothing for the extra.
        return startedIntent();
    }
}
