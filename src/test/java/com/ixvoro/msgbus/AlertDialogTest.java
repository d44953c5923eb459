/*
 * Shows the resource library's AlertDialog over a running main screen and checks its title and
 * both button texts. It then taps OK and checks that the listener heard confirm, that getResult is
 * true and that the dialog is gone. The main screen is reached through ActivityStack with
 * clear-top and built from the captured intent, because the dialog is created with that activity.
 */
package com.ixvoro.msgbus;

import android.content.Intent;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The newer screens' alert dialog over a screen: its text and buttons, and the choice it reports. */
public class AlertDialogTest extends AppTest {

    @Test
    public void alertDialogShowsItsTextAndButtonsAndReportsTheChoice() {
        login("13800000001");
        ActivityStack.getInstance().navigateToRoute("/app/main", null, true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The one-element array lets the anonymous listener record which callback ran.
        final String[] choice = {null};
        AlertDialog dialog = new AlertDialog(main, "确定清空购物车吗？", "取消", "确定", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                choice[0] = "confirm";
            }

            @Override
            public void onCancel() {
                choice[0] = "cancel";
            }
        });
        dialog.show();

        assertTrue(dialog.isShown());
        assertEquals("确定清空购物车吗？", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.dialog_cancel)).getText().toString());
        assertEquals("确定", ((TextView) dialog.findViewById(R.id.dialog_ok)).getText().toString());
        // performClick on the OK view drives the same listener path as a tap.
        dialog.findViewById(R.id.dialog_ok).performClick();

        assertEquals("confirm", choice[0]);
        assertTrue(dialog.getResult());
        assertFalse(dialog.isShown());
    }
}
