/*
 * A tappable countdown label for requesting a verification code. A tap turns clicks off, calls
 * startCountdown and then the listener's onRequest. startCountdown stores an absolute end time and
 * posts message 999 to CountdownHandler, which on each tick recomputes the time left from the
 * clock, shows it and reposts itself until time runs out, then calls onFinish. stop() or a
 * collected view ends the loop and restores the first text through reset. setCountdown must supply
 * a listener, a positive duration and a positive interval first, or a tap finishes at once.
 */
package com.ixvoro.reslibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * 验证码倒计时按钮
 */
@SuppressLint("AppCompatCustomView")
public class MsgCaptchaView extends TextView {
    // 倒计时实际间隔（时间单位 : 毫秒）
    private long interval;
    //显示初始的文案
    private String getCodeText = "获取验证码";
    //倒计时期间显示在秒数后的文案
    private String resendText = "秒后重发";
    //验证码过期后，显示的文案
    private String refreshText = "重新获取";
    // 倒计时 总时间(时间单位 : 毫秒)
    private long duration;
    // 倒计时监听器
    private Callback listener;
    // 倒计时结束时间
    private long endTime;
    // 记录倒数是否停止
    private boolean stopped;
    //普通状态下的颜色，默认是e94746
    private int normalColor = Color.parseColor("#e94746");
    //禁用状态下的颜色，默认是ccc
    private int disabledColor = Color.parseColor("#cccccc");
    // 驱动倒计时的消息处理器
    private CountdownHandler handler;

    public MsgCaptchaView(Context context) {
        this(context, null);
    }

    public MsgCaptchaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Starts in the pre-tap state: centred initial text in the normal colour, clickable.
     */
    public MsgCaptchaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        handler = new CountdownHandler(this);
        setText(getCodeText);
        setTextColor(normalColor);
        // Clicks stay off until onFinish or reset turns them back on, so a second tap can't post a
        // second chain of tick messages while one runs.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgCaptchaView.this.setClickable(false);
                // onRequest runs after the countdown has started, so with duration 0 or no
                // listener the listener would see onFinish before onRequest.
                startCountdown();
                if (listener != null)
                    listener.onRequest();
            }
        });
    }

    /**
     * Sets all three countdown inputs at once in milliseconds; a non-null listener is what lets
     * startCountdown run instead of finishing immediately.
     */
    public MsgCaptchaView setCountdown(Callback listener,long duration,long interval){
        this.listener=listener;
        this.duration=duration;
        this.interval=interval;
        return this;
    }

    /**
     * 设置获取验证码的在普通状态下的颜色
     */
    public MsgCaptchaView setNormalColor(int normalColor){
        this.normalColor=normalColor;
        setTextColor(normalColor);
        return this;
    }

    /**
     * Zero or negative sizes are ignored; other sizes are applied as raw pixels, not scaled sp.
     */
    public MsgCaptchaView setTextSizePx(int size) {
        if (size <= 0)
            return this;

        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    /**
     * Only read by the next tick's text, so a change shows from the next second on.
     */
    public MsgCaptchaView setResendText(String resendText) {
        this.resendText = resendText;
        return this;
    }

    /**
     * Shown at once, and shown again whenever reset restores the initial state.
     */
    public MsgCaptchaView setGetCodeText(String getCodeText) {
        this.getCodeText = getCodeText;
        setText(getCodeText);
        return this;
    }

    /**
     * 验证码过期之后显示的文案
     */
    public MsgCaptchaView setRefreshText(String refreshText){
        // Only read in onFinish, and only when duration is positive.
        this.refreshText=refreshText;
        return this;
    }

    /**
     * 设置验证码禁用状态下的颜色
     */
    public MsgCaptchaView setDisabledColor(int disabledColor) {
        this.disabledColor = disabledColor;
        return this;
    }

    public MsgCaptchaView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public MsgCaptchaView setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /**
     * Returns to the pre-tap state; unlike onFinish it shows getCodeText rather than refreshText
     * and does not call the listener.
     */
    private synchronized void reset() {
        setClickable(true);
        setText(getCodeText);
        setTextColor(normalColor);
    }

    /**
     * Removing message 999 drops the queued tick, and stopped makes any tick that still arrives
     * reset and return.
     */
    public final synchronized void stop() {
        reset();
        stopped = true;
        handler.removeMessages(999);
    }

    private synchronized void startCountdown() {
        // Cleared so that an earlier stop() does not end this run on its first tick.
        stopped = false;
        // With no duration or no listener there is nothing to count, so the run ends immediately.
        if (duration <= 0 || listener == null) {
            onFinish();
            return;
        }
        setTextColor(disabledColor);
        // 设置倒计时结束时间
        endTime = SystemClock.elapsedRealtime() + duration;
        // The first tick runs without delay so the seconds appear at once.
        handler.sendMessage(handler.obtainMessage(999));
    }

    /**
     * Holds the view through a WeakReference so queued messages don't keep a detached view in
     * memory; every message it sends uses what 999.
     */
    private static class CountdownHandler extends Handler {
        private WeakReference<MsgCaptchaView> viewRef;

        CountdownHandler(MsgCaptchaView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // view已回收或倒计时已停止时复位

            if (viewRef == null || viewRef.get() == null || viewRef.get().getContext() == null || viewRef.get().stopped) {
                // A stopped run whose view still exists is put back to the initial state before
                // the loop ends.
                if (viewRef != null && viewRef.get() != null) {
                    viewRef.get().reset();
                }
                Log.e("MsgCaptchaView", "an error is happened or is cancelled");
                return;
            }
            MsgCaptchaView view = viewRef.get();
            if (view == null)
                return;
            // 获取剩余的倒计时时间
            long count = view.endTime - SystemClock.elapsedRealtime();
            // count is the milliseconds left; at zero or below the countdown ends without a last
            // display.
            if (count <= 0) {
                view.onFinish();
                return;
            }
            // The time spent updating the text is measured and taken off the next delay so ticks
            // stay on the interval grid.
            long started = SystemClock.elapsedRealtime();
            // Rounds by half an interval: with interval 1000, count 59700 leaves 700 > 500 and
            // shows 60, while 59300 shows 59. interval must be positive because it is used as a
            // divisor.
            view.showRemaining(count);
            long cost = SystemClock.elapsedRealtime() - started;
            // Under one interval left, wait the remainder minus cost (at least 0) so the last tick
            // lands on the deadline; otherwise wait interval minus cost. Example: interval 1000,
            // count 2500, cost 20 gives 980; count 600, cost 20 gives 580.
            sendMessageDelayed(obtainMessage(999),
                    count < view.interval ? count - cost < 0 ? 0 : count - cost :
                            view.interval - cost < 0 ? getDelayTime(view.interval - cost, view.interval) : view.interval - cost);
        }

        /**
         * 将为负的延迟时间按倒计时间隔补足为非负值
         *
         * @param delayTime 原延迟时间
         * @param interval  倒计时间隔
         * @return 新的延迟时间
         */
        private long getDelayTime(long delayTime, long interval) {
            // Adds whole intervals until non-negative: -1300 with interval 1000 becomes -300, then
            // 700. interval must be positive for the loop to end.
            long time = delayTime;
            while (time < 0) {
                time += interval;
            }
            return time;
        }
    }

    /**
     * 展示剩余倒计时时间
     *
     * @param count 剩余时间
     */
    private void showRemaining(long count) {
        // 余数超过间隔的一半时，剩余时间增加一个间隔后再换算成秒
        long show_count = count % interval > interval / 2 ? count + interval : count;
        // 设置显示文本
        setText(String.format(Locale.CHINA, "%d%s", show_count / 1000, resendText));
    }

    /**
     * Clicks come back and the listener is told; the refresh text in the normal colour shows only
     * when a real countdown ran, so with duration 0 the text stays as it was.
     */
    private void onFinish() {
        setClickable(true);
        if (listener != null) {
            listener.onFinish();
        }
        if (duration>0) {
            setText(refreshText);
            setTextColor(normalColor);
        }
    }

    /**
     * Inner non-static class, so an instance needs an enclosing view, as in view.new Callback() {
     * ... }.
     */
    public abstract class Callback {
        /**
         * 点击获取验证码按钮时回调
         */
        public abstract void onRequest();

        /**
         * 倒计时结束时回调
         */
        public abstract void onFinish();

        public Callback() {

        }
    }
}
