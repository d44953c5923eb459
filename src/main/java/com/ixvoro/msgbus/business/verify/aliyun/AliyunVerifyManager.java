/*
 * Opens the captcha screen at most once per second, and holds a flag that stays true for one
 * second after markVerified. start builds the page URL from the stored environment's serverUrl and
 * routes to the captcha activity. The presenter calls markVerified when the page reports
 * completion, and isRefreshAllowed reports the flag.
 */
package com.ixvoro.msgbus.business.verify.aliyun;

import app.log.AppLogger;
import app.util.GsonUtils;
import app.settings.AppSettings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ixvoro.msgbus.business.verify.VerifyCallback;
import com.ixvoro.msgbus.business.verify.VerifyStarter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.Environment;

import java.util.Calendar;

public class AliyunVerifyManager implements VerifyStarter {

    private AliyunVerifyManager() {

    }

    private static class SingletonHolder {
        /**
         * The holder-class idiom creates the instance once, on the first getInstance call.
         */
        private static final AliyunVerifyManager INSTANCE = new AliyunVerifyManager();
    }

    public static AliyunVerifyManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private long lastShowTime = 0;

    private boolean refreshing = false;

    public boolean isRefreshAllowed() {
        AppLogger.logDebugWithTag("阿里云验证码", "查看是否允许刷新" + refreshing);
        return refreshing;
    }

    @Override
    public void start(Context context, VerifyCallback callback) {
        long now = Calendar.getInstance().getTimeInMillis();
        // With the 1000 ms interval, a call at 5000 ms after one at 4500 ms is ignored.
        // lastShowTime updates before the environment check, so a call with no usable serverUrl
        // still blocks the next second.
        if (now - lastShowTime > getRefreshInterval()) {
            lastShowTime = now;
            Environment environment = GsonUtils.fromJson(AppSettings.getInstance().getEnvironment(), Environment.class);
            if (environment != null && !TextUtils.isEmpty(environment.serverUrl)) {
                Bundle bundle = new Bundle();
                // The page name is appended with no separator.
                bundle.putString("url", environment.serverUrl + "aliCaptcha.html");
                ActivityStack.getInstance().navigateToRoute("/msgbus/business/verify/aliyun", bundle, true);
            }
        }
    }

    private int getRefreshInterval() {
        return 1000;
    }

    public void markVerified() {
        refreshing = true;
        AppLogger.logDebugWithTag("阿里云验证码", "标记验证成功");
        // The no-argument Handler posts to the calling thread's Looper, so this must run on a
        // thread that has one. Each call posts its own reset, so an earlier timer can clear the
        // flag before a later call's second is up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                AppLogger.logDebugWithTag("阿里云验证码", "刷新时间截止，关闭开关");
            }
        }, 1000);
    }
}
