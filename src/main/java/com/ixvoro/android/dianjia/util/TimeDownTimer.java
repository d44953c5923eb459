/*
 * Abstract subclass of Android's CountDownTimer whose constructor only forwards the total duration
 * and tick interval, so subclasses still supply onTick and onFinish.
 */
package com.ixvoro.android.dianjia.util;

import android.os.CountDownTimer;

/**
 * The older screens' countdown: Android's CountDownTimer.
 */
public abstract class TimeDownTimer extends CountDownTimer {

    public TimeDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
