package cn.zenbedex.captchalib.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs SDK tasks later on the main thread.
 */
public class TaskScheduler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
