/*
 * Forwards a click to onSingleClick only when more than 500 ms have passed since the last
 * forwarded click on this listener instance.
 */
package app.click;

import android.view.View;

import java.util.Calendar;

public abstract class SingleClickListener implements View.OnClickListener {

    private long lastClickTime = 0L;

    @Override
    public void onClick(View view) {
        long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();
        // lastClickTime starts at 0, so the first click always passes.
        if (currentTimeInMillis - this.lastClickTime > (long) getIntervalMillis()) {
            this.lastClickTime = currentTimeInMillis;
            onSingleClick(view);
        }
    }

    private int getIntervalMillis() {
        return 500;
    }

    public abstract void onSingleClick(View view);

}
