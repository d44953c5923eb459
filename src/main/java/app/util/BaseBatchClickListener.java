package app.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Gathers quick repeated clicks into one batch: each click is offered to acceptsClick with the
 * step given at construction, and once no click has come for the batch delay, onBatchComplete
 * gets the number of accepted clicks.
 */
public abstract class BaseBatchClickListener implements View.OnClickListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int step;
    private final long delay;
    private int clicks;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            int total = clicks;
            clicks = 0;
            if (total > 0) {
                onBatchComplete(total);
            }
        }
    };

    public BaseBatchClickListener(int step) {
        this(step, 500);
    }

    protected BaseBatchClickListener(int step, long delay) {
        this.step = step;
        this.delay = delay;
    }

    @Override
    public void onClick(View v) {
        if (!acceptsClick(step)) {
            return;
        }
        clicks++;
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, delay);
    }

    /**
     * Returns whether this click counts toward the batch; every click counts unless overridden.
     */
    public boolean acceptsClick(int step) {
        return true;
    }

    public abstract void onBatchComplete(int clicks);
}
