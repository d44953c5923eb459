package com.ixvoro.android.dianjia.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvoro.android.dianjia.model.response.PushMessageActivtyModel;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.message.DianjiaNoticeActivity;
import com.ixvoro.android.dianjia.view.my.message.MyBenefitInfoActivity;
import com.ixvoro.android.dianjia.view.my.message.OrderMessageActivity;
import com.ixvoro.android.dianjia.view.my.wallet.BalanceChangeRecordActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;

import org.junit.Test;

import java.util.HashMap;

import app.config.IdRes;
import app.util.AppUtils;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;

/**
 * The older main screen opened by a notification: each push extra opens its screen (the notice,
 * benefit and life/order message codes, a keyword push with its word); the camera's error event
 * is told.
 */
public class PushRoutesTest extends OldScreens {

    @Test
    public void eachPushOpensItsScreen() throws Exception {
        login();
        assertEquals(DianjiaNoticeActivity.class.getName(), opened("messageCenter", true).getComponent().getClassName());
        assertEquals(MyBenefitInfoActivity.class.getName(), opened("messageBenefit", true).getComponent().getClassName());
        assertEquals(BalanceChangeRecordActivity.class.getName(), opened("messageLife", 2).getComponent().getClassName());
        assertEquals(OrderMessageActivity.class.getName(), opened("messageOrder", 3).getComponent().getClassName());
        PushMessageActivtyModel push = new PushMessageActivtyModel();
        push.notificationLinkType = 4;
        push.keywords = "可乐";
        Intent search = opened("messageActivity", push);
        assertEquals(TextSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("可乐", search.getStringExtra("keyWord"));

        settle();
        HashMap<String, String> event = new HashMap<>();
        event.put("flashError", "preview failed");
        EventBus.getDefault().post(event);
        idle();
        assertEquals("相机出现问题，请确认相机权限已打开并返回重试",
                ((TextView) AppUtils.toast.getView().findViewById(IdRes.view_custom_toast_layout_tv_msg)).getText().toString());
    }

    /** The intent of the screen the main screen starts for the extra. */
    private static Intent opened(String key, Object value) {
        Bundle extras = new Bundle();
        if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof PushMessageActivtyModel) {
            extras.putSerializable(key, (PushMessageActivtyModel) value);
        } else {
            extras.putBoolean(key, true);
        }
        open(MainActivity.class, extras);
        return startedIntent();
    }
}
