/*
 * Drives the parcel-management filter end to end. The first test opens the management screen
 * through ManageTest's helpers and taps its filter bar to reach a ScreenActivity. It sets the
 * start and end days through pick, which walks the latest dialog's view tree with collect to find
 * three wheels and a confirm button, then checks which waiting rows survive. It then reopens the
 * filter, checks that the start day carried over, selects a company chip found by chip, clears the
 * dates and expects the opposite rows. The second test opens the filter screen with a range
 * already in its extras and checks how a deletion interacts with a later pick.
 */
package com.ixvoro.android.dianjia.neighbor;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.neighbor.view.DeliveryManageActivity;
import com.ixvoro.android.dianjia.neighbor.view.ScreenActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The management screen's filter: dates chosen on the date picker, a company among the station's;
 * every tab lists again with the filter.
 */
public class FilterTest extends NeighborScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void theListsAreFilteredByDatesAndByCompany() {
        DeliveryManageActivity manage = ManageTest.manage();
        RecyclerView waiting = ManageTest.waiting(manage);
        // Both seeded waiting parcels must be listed before filtering, so their later absence
        // shows the filter at work rather than a load that has not finished.
        waitFor(() -> row(waiting, "310001") != null && row(waiting, "310002") != null);

        // the tabs' lists load behind the waiting view, which takes the touches meanwhile
        settle(5);
        tap(manage.findViewById(R.id.ll_screen));
        // next() is cast to ScreenActivity, so the test fails with a ClassCastException if the tap
        // started any other screen.
        ScreenActivity screen = (ScreenActivity) next();
        ViewGroup companies = screen.findViewById(R.id.fl_express_company);
        // The company chips are filled in after the screen opens; waiting for one makes sure that
        // load has landed before the date taps.
        waitFor(() -> chip(companies, "中通快递") != null);
        tap(screen.findViewById(R.id.ll_start_time));
        // pick sets the wheels in year, month, day order, and confirms the dialog itself before
        // returning.
        pick(2026, 12, 4);
        tap(screen.findViewById(R.id.ll_end_time));
        pick(2026, 12, 6);
        // The screen shows each picked day zero-padded as year-month-day, so a day and month of 4
        // and 12 read as 12-04.
        assertEquals("2026-12-04", text(screen, R.id.tv_start_date));
        assertEquals("2026-12-06", text(screen, R.id.tv_end_date));
        tap(screen.findViewById(R.id.ll_confirm));
        // Confirming closes the filter screen and reloads the waiting tab; the first parcel falls
        // outside the picked range while the second is inside it.
        waitFor(() -> screen.isFinishing() && row(waiting, "310001") == null && row(waiting, "310002") != null);

        settle(5);
        tap(manage.findViewById(R.id.ll_screen));
        // A fresh ScreenActivity instance, so any value it shows must come from the filter already
        // applied, not from the earlier instance.
        ScreenActivity again = (ScreenActivity) next();
        ViewGroup againCompanies = again.findViewById(R.id.fl_express_company);
        waitFor(() -> chip(againCompanies, "百世快递") != null);
        assertEquals("2026-12-04", text(again, R.id.tv_start_date));
        chip(againCompanies, "百世快递").performClick();
        // The company selection stays while the dates are cleared, so the result flips: the first
        // parcel comes back and the second drops out.
        tap(again.findViewById(R.id.iv_delete));
        tap(again.findViewById(R.id.ll_confirm));
        waitFor(() -> again.isFinishing() && row(waiting, "310001") != null && row(waiting, "310002") == null);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void datesDeletedOnTheScreenStayDeletedWhenANewStartIsPicked() {
        // The range arrives as extras under startTime and endTime, the keys the filter screen
        // reads its previous dates from.
        Bundle range = new Bundle();
        range.putString("startTime", "2026-12-04");
        range.putString("endTime", "2026-12-06");
        ScreenActivity screen = open(ScreenActivity.class, range);
        settle(5);
        assertEquals("2026-12-06", text(screen, R.id.tv_end_date));
        // After the dates are deleted, picking only a new start must leave the end empty rather
        // than restoring the end passed in the extras.
        tap(screen.findViewById(R.id.iv_delete));
        tap(screen.findViewById(R.id.ll_start_time));
        pick(2026, 12, 10);
        assertEquals("2026-12-10", text(screen, R.id.tv_start_date));
        assertEquals("", text(screen, R.id.tv_end_date));
    }

    /**
     * Scans only the direct children of the flow layout, skips any child that is not a TextView,
     * and compares the whole text exactly; the first match wins, and null means the chip is not
     * there yet.
     */
    static View chip(ViewGroup flow, String text) {
        for (int i = 0; i < flow.getChildCount(); i++) {
            View child = flow.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /** Turns the date picker's wheels to the date, as a finger does, and confirms. */
    static void pick(int year, int month, int day) {
        // The date dialog must be the most recent one, so pick only works right after the tap that
        // opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        List<Button> buttons = new ArrayList<>();
        // The tree is walked depth first, so wheels holds the pickers in layout order; get(i)
        // below assumes at least three, the first three being year, month and day.
        collect(dialog.getWindow().getDecorView(), wheels, buttons);
        int[] values = {year, month, day};
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            // setValue alone does not notify the change listener, so the listener is called with
            // the old and new values, as a scroll of the wheel would.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        // Only the button labelled as confirm is clicked; the dialog's other buttons are ignored.
        for (Button button : buttons) {
            if ("确定".equals(button.getText().toString())) {
                button.performClick();
            }
        }
        // Lets the dialog's dismissal and the screen's callbacks run before the caller reads the
        // dates.
        idle();
    }

    /**
     * A NumberPicker is checked before ViewGroup, so it is collected whole and its inner views are
     * never descended into.
     */
    private static void collect(View view, List<NumberPicker> wheels, List<Button> buttons) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, buttons);
            }
        }
    }
}
