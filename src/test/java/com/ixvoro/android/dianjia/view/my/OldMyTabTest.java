package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older My tab (NewMyFragment in the older main screen): the member's last order, placed at
 * the newer checkout, and the service grid, whose account entry opens the account information.
 */
public class OldMyTabTest extends OldScreens {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void myTabShowsTheLastOrderAndOpensTheAccount() throws Exception {
        OldOrdersTest.place(2, "alipay");
        Bundle extras = new Bundle();
        extras.putInt("SelectedTab", 3);
        MainActivity main = open(MainActivity.class, extras);
        waitFor(() -> main.findViewById(R.id.mRecyclerView) != null);
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        // the list is filled once all four answers are in
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        settle();
        // rows take their own height: a phone's screen shows the header, account, orders and services at once
        assertTrue(list.getChildCount() > 4);
        assertEquals("待付款", ((TextView) seek(list, R.id.tv_number, "共2件").findViewById(R.id.tv_state)).getText().toString());

        // the service as a finger taps it, on its name
        tap(seek(list, R.id.new_my_fragment_adapter_tv_name, "账户信息").findViewById(R.id.new_my_fragment_adapter_tv_name));
        assertEquals(MyPersonInforActivity.class.getName(), startedIntent().getComponent().getClassName());
    }

    /** The row whose view with this id has this text, scrolling the list down to it. */
    static View seek(RecyclerView list, int id, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View view = list.getChildAt(i).findViewById(id);
                if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row with " + text);
    }
}
