/*
 * Follows the older display-task list for a logged-in member on a phone configuration. The single
 * running task's row opens TaskDetailsActivity, whose details load asynchronously, and tapping its
 * llParent starts SignActivity. That last intent is only inspected, not launched. It must carry
 * inStoreVisualsActiveId 31, the same id OldDisplayTaskTest opens TaskDetailsActivity with.
 */
package com.ixvoro.android.dianjia.view.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.calendar.SignActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.exhibition.MyExhibitionActivity;
import com.ixvoro.android.dianjia.view.my.exhibition.TaskDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The older display tasks: the running task is listed, its details load, and starting it opens
 * the photo sign-in with the task's id.
 */
public class OldExhibitionTest extends OldScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void runningTaskOpensItsDetailsAndStartsTheSignIn() throws Exception {
        login();
        MyExhibitionActivity tasks = open(MyExhibitionActivity.class, null);
        RecyclerView list = tasks.findViewById(R.id.recyclerview);
        // getChildCount counts laid-out rows, so this waits until the one task row is bound.
        waitFor(() -> list.getChildCount() == 1);
        settle();
        View row = list.getChildAt(0);
        assertEquals("饮料陈列任务", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The task's duration is shown in parentheses.
        assertEquals("(10天)", ((TextView) row.findViewById(R.id.tv_days)).getText().toString());

        OnScreen.tap(row.findViewById(R.id.ll_parent));
        TaskDetailsActivity details = (TaskDetailsActivity) next();
        TextView name = details.findViewById(R.id.tvTaskName);
        waitFor(() -> "饮料陈列任务".equals(name.getText().toString()));
        settle();
        assertEquals("按示例陈列可口可乐饮品", ((TextView) details.findViewById(R.id.tvTaskRequire)).getText().toString());

        OnScreen.tap(details.findViewById(R.id.llParent));
        Intent sign = startedIntent();
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check instead of passing silently.
        assertEquals(31L, sign.getLongExtra("inStoreVisualsActiveId", 0));
    }
}
