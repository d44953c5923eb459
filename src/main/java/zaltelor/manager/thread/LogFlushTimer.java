/*
 * Countdown that, on expiry, runs one upload through the manager's flush and then marks itself
 * finished so that LogThread's next insert starts a new countdown; ticks only log.
 */
package zaltelor.manager.thread;

import android.os.CountDownTimer;

import zaltelor.manager.ZalteLorManager;
import zaltelor.manager.LogUtil;

class LogFlushTimer extends CountDownTimer {

    public volatile boolean finished = false;

    public LogFlushTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        LogUtil.debug("ZalteLorCountTimer", "finish");
        ZalteLorManager.getInstance().flush();
        finished = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        LogUtil.debug("ZalteLorCountTimer", "millisUntilFinished:" + millisUntilFinished);
    }
}
