package cn.zenbedex.captchalib.util;

import android.os.Handler;
import android.os.Looper;

import cn.zenbedex.captchalib.config.CaptchaConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The settings CaptchaBase and HttpClient use: the URLs and timings of config.CaptchaConfig, plus
 * the request thread and the main thread.
 */
public class CaptchaSettings {

    private static final ExecutorService REQUESTS = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static String getPrimaryUrl() {
        return CaptchaConfig.getPrimaryUrl();
    }

    public static String getSecondaryUrl() {
        return CaptchaConfig.getSecondaryUrl();
    }

    public static String getFallbackUrl() {
        return CaptchaConfig.getFallbackUrl();
    }

    public static void setRetryDelay(int delay) {
        CaptchaConfig.setRetryDelay(delay);
    }

    public static void applyOverrides(int mode) {
        CaptchaConfig.setMode(mode);
    }

    /** The probed library's debug build switches to the alternative hosts. */
    public static void setDebugEnabled(boolean debug) {
        CaptchaConfig.applyOverrides(debug);
    }

    public static void execute(Runnable task) {
        REQUESTS.execute(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
