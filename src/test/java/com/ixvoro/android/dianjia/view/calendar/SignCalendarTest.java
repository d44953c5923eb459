package com.ixvoro.android.dianjia.view.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The photo sign-in calendar as the older task details open it (the task's id under
 * "inStoreVisualsActiveId"): a running task shows its rule and the days signed so far;
 * an ended one shows its award instead of the submit area.
 */
public class SignCalendarTest extends OldScreens {

    private static SignActivity openTask(long id) throws Exception {
        Bundle task = new Bundle();
        task.putLong("inStoreVisualsActiveId", id);
        SignActivity sign = open(SignActivity.class, task);
        TextView tongji = sign.findViewById(R.id.tv_tongji);
        waitFor(() -> tongji.getText().toString().startsWith("统计"));
        settle();
        return sign;
    }

    private static String text(SignActivity sign, int id) {
        return ((TextView) sign.findViewById(id)).getText().toString();
    }

    @Test
    public void aRunningTaskShowsItsRuleAndSignedDays() throws Exception {
        login();
        SignActivity sign = openTask(31);
        assertEquals("活动期间每天按示例拍摄冰柜陈列照片", text(sign, R.id.tv_regulation));
        assertEquals("统计：已签到0次", text(sign, R.id.tv_tongji));
        assertEquals(View.GONE, sign.findViewById(R.id.ll_active_end).getVisibility());
    }

    @Test
    public void anEndedTaskShowsItsAward() throws Exception {
        login();
        SignActivity sign = openTask(32);
        assertEquals("奖励已发放", text(sign, R.id.tv_active_end));
        assertEquals("1张券（满200减30券）", text(sign, R.id.tv_award));
        assertEquals(View.GONE, sign.findViewById(R.id.btn_submit).getVisibility());
    }
}
