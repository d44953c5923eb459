/*
 * Shows a flash-sale strip: a header row with a title, a status area and a 查看更多 link, above a
 * horizontal list of the current sale period's products. bind keeps only the periods whose switch
 * point is still ahead, then calls show, which ties a local server clock to
 * SystemClock.elapsedRealtime and starts a once-per-tick handler. Each server tick calls
 * updatePhase, which looks at the head of the periods queue and does one of three things: shows
 * when that period starts, drops it once its switch point has passed, or shows its remaining time.
 * Under a day of remaining time, updatePhase hands the hh:mm:ss countdown to a second handler.
 * When the queue runs dry, the callback's onFinished runs and the view hides itself; both handlers
 * hold the view weakly and share its paused and tickPending flags.
 */
package com.ixvoro.business_home.widget;

import app.drawable2.DimenRes;
import app.drawable2.DrawableIds;
import app.drawable2.Drawables;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.AppUtils;
import app.util.GsonUtils;
import analytics.event.PageName;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.FlashSaleResp;
import com.ixvoro.reslibrary.resp.FlashSaleTimeBlockResp;
import com.ixvoro.reslibrary.resp.H5PageBasicData;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 限时抢购
 */
public class FlashSaleView extends LinearLayout {

    /**
     * The response passed to bind. Its currentServerTime is overwritten on every server tick, so
     * it always holds the local estimate of server time, not the value the server sent.
     */
    private FlashSaleResp snapUpData;
    /**
     * Queue of periods still to handle; the head is the one updatePhase evaluates. Heads are
     * removed by updatePhase after the switch point, when null, and by advancePeriod when a
     * countdown ends.
     */
    private LinkedList<FlashSaleTimeBlockResp> periods;
    /**
     * One tick in milliseconds. It is both the lead added to the local copy of server time on the
     * first tick and the cadence of the server ticker and the on-screen countdown.
     */
    private long tickInterval = 1000L;
    /**
     * Receives onMoreClick from the header and from swiping past the list end, and onFinished when
     * no period is left.
     */
    private SnapUpCallback listener;
    /**
     * Read by ProductViewHolder.bindProduct to mask prices. updatePhase clears it on every tick
     * and sets it only in the active-period branch, before it may call setProducts.
     */
    private boolean inActivePeriod;

    /**
     * Sends message 888 every tickInterval while not paused. pause removes pending 888 messages.
     */
    private ServerTimeHandler serverTicker = new ServerTimeHandler(this);
    /**
     * Sends message 889 to drive the hh:mm:ss boxes during the last day of a period. advancePeriod
     * and bind remove pending 889 messages.
     */
    private CountdownHandler countdownTicker = new CountdownHandler(this);
    /**
     * Checked by ServerTimeHandler before each tick; set by pause and cleared by show.
     */
    private boolean paused;
    /**
     * True while the countdown handler owns the hh:mm:ss display. While it is true, updatePhase
     * returns early in the active branch, so no second countdown chain is started.
     */
    private boolean tickPending;
    /**
     * serverTime minus elapsedRealtime, plus one tick of lead, taken in show. Adding
     * elapsedRealtime to it gives the current server-time estimate.
     */
    private long serverTimeOffset;

    /**
     * A non-static inner class, so any implementation has to be created through an instance of
     * FlashSaleView.
     */
    public abstract class SnapUpCallback {
        public abstract void onMoreClick();

        public abstract void onFinished();
    }

    private FlashSaleAdapter adapter;

    private LinearLayout headerLayout;
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;
    private RecyclerView recyclerView;
    private TextView timeText;
    private TextView daysText;
    private LinearLayout daysLayout;
    private TextView hintText;
    private LinearLayout countdownLayout;
    /**
     * Holds the raw X of the first ACTION_MOVE of a gesture. On ACTION_UP it briefly holds the
     * gesture's horizontal displacement before being reset to 0.
     */
    private int touchStartX;
    /**
     * 0 after bind, 1 before the head period starts, 2 after its switch point, 3 while it is
     * active. updatePhase refreshes the adapter only when this value changes.
     */
    private long phase;

    public FlashSaleView(Context context) {
        this(context, null);
    }

    public FlashSaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the whole view tree in code. The header row holds the title, three alternative status
     * groups (hh:mm:ss boxes, a one-line hint, or a days box with a suffix), and a right-aligned
     * 查看更多. A fixed-height horizontal RecyclerView sits below it.
     */
    public FlashSaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        //标题栏
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);
        headerLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(DimenRes.size_45dp)));

        //标题栏-标题
        TextView titleText = new TextView(context);
        titleText.setText("限时抢购");
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = getResources().getDimensionPixelSize(DimenRes.size_14dp);
        titleText.setLayoutParams(titleParams);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DimenRes.size_16sp));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // Bold text
        titleText.setTextColor(Color.parseColor("#333333"));
        headerLayout.addView(titleText);

        //标题栏-倒计时box
        countdownLayout = new LinearLayout(context);
        countdownLayout.setOrientation(LinearLayout.HORIZONTAL);
        countdownLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams countdownParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        countdownParams.leftMargin = getResources().getDimensionPixelSize(DimenRes.size_6dp);
        countdownLayout.setLayoutParams(countdownParams);

        // Hours, minutes and seconds boxes are filled by showCountdown from the three fields of
        // formatCountdown's output.
        hourText = createCountdownBox(context);
        countdownLayout.addView(hourText);
        TextView hourSeparator = createSeparator(context);
        countdownLayout.addView(hourSeparator);

        minuteText = createCountdownBox(context);
        countdownLayout.addView(minuteText);
        TextView minuteSeparator = createSeparator(context);
        countdownLayout.addView(minuteSeparator);

        secondText = createCountdownBox(context);
        countdownLayout.addView(secondText);
        headerLayout.addView(countdownLayout);

        hintText = new TextView(context);
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DimenRes.size_12sp));
        hintText.setTextColor(Color.parseColor("#333333"));
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        hintParams.leftMargin = getResources().getDimensionPixelSize(DimenRes.size_6dp);
        hintText.setLayoutParams(hintParams);
        hintText.setGravity(Gravity.CENTER_VERTICAL);
        headerLayout.addView(hintText);

        daysLayout = new LinearLayout(context);
        daysLayout.setOrientation(LinearLayout.HORIZONTAL);
        daysLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams daysParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        daysParams.leftMargin = getResources().getDimensionPixelSize(DimenRes.size_6dp);
        daysLayout.setLayoutParams(daysParams);

        daysText = createCountdownBox(context);
        daysLayout.addView(daysText);

        timeText = new TextView(context);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DimenRes.size_12sp));
        timeText.setTextColor(Color.parseColor("#333333"));
        daysLayout.addView(timeText);
        headerLayout.addView(daysLayout);

        // All three status groups start hidden. updatePhase and showCountdown make exactly one of
        // them visible, and hide the other two, the first time each is needed.
        countdownLayout.setVisibility(GONE);
        hintText.setVisibility(GONE);
        daysLayout.setVisibility(GONE);

        //标题栏-更多
        TextView moreText = new TextView(context);
        moreText.setText("查看更多");
        moreText.setGravity(Gravity.RIGHT);
        // Zero width with weight 1 lets this text take all the remaining row width, so its right
        // gravity pins it to the far edge.
        LayoutParams moreParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        moreParams.weight = 1;
        moreParams.rightMargin = getResources().getDimensionPixelSize(DimenRes.size_14dp);
        moreText.setLayoutParams(moreParams);
        moreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DimenRes.size_12sp));
        moreText.setTextColor(Color.parseColor("#999999"));
        moreText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(Drawables.right_gray_arrow), null);
        moreText.setCompoundDrawablePadding(getResources().getDimensionPixelSize(DimenRes.size_4dp));
        headerLayout.addView(moreText);

        addView(headerLayout);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(DimenRes.size_165dp)));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Detects a leftward swipe that ends with the list already scrolled to its last item, and
        // treats it like tapping 查看更多.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Zero means no start position has been recorded yet in this gesture, so only
                    // the first move event sets it.
                    if (touchStartX == 0) {
                        touchStartX = (int) event.getRawX();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Reuses the field as end minus start. A negative value means the finger moved
                    // left, e.g. start 900 and end 600 gives -300.
                    touchStartX = (int) (event.getRawX() - touchStartX);
                    if (touchStartX < 0) {
                        // canScrollHorizontally(1) is false when the list cannot scroll further
                        // right, i.e. the last item is fully reached.
                        if (!recyclerView.canScrollHorizontally(1) && listener != null) {
                            listener.onMoreClick();
                        }
                    }
                    touchStartX = 0;
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    touchStartX = 0;
                }
                // Returning false leaves the event to the RecyclerView, so normal scrolling still
                // works.
                return false;
            }
        });

        adapter = new FlashSaleAdapter(this);
        recyclerView.setAdapter(adapter);

        addView(recyclerView);

        // The listener sits on the header row. Its child views set no click listener of their own,
        // so a tap anywhere in the header, including the 查看更多 text, reaches it.
        headerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick();
                }
            }
        });
    }

    //倒计时边上的冒号
    private TextView createSeparator(Context context) {
        TextView textView = new TextView(context);
        textView.setText(":");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DimenRes.size_13sp));
        textView.setTextColor(Color.parseColor("#222222"));
        return textView;
    }

    /**
     * One dark rounded box with white text, used for the hour, minute, second and day digits.
     */
    private TextView createCountdownBox(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DimenRes.size_12sp));
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setBackground(getResources().getDrawable(DrawableIds.background_dark_radius_2));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = getResources().getDimensionPixelSize(DimenRes.size_2dp);
        layoutParams.rightMargin = getResources().getDimensionPixelSize(DimenRes.size_2dp);
        tv.setLayoutParams(layoutParams);
        tv.setPadding(getResources().getDimensionPixelSize(DimenRes.size_6dp), 0, getResources().getDimensionPixelSize(DimenRes.size_6dp), 0);
        return tv;
    }

    /**
     * Runs once per server tick with the estimated server time and updates the header and product
     * list from the head of the periods queue. At most one head is removed per call, so moving
     * past several stale periods takes several ticks.
     */
    private void updatePhase(long currentTime) {
        inActivePeriod = false;
        // Nothing left: pause stops the server ticker, and advancePeriod, finding the queue empty,
        // calls onFinished and hides the view.
        if (periods.isEmpty()) {
            pause();
            advancePeriod();
            return;
        }

        FlashSaleTimeBlockResp firstPeriod = periods.getFirst();
        // A null entry is dropped, and the next head is evaluated on the following tick.
        if (firstPeriod == null) {
            periods.removeFirst();
            return;
        }

        // Head period not started yet. Its products are shown with masked prices, because
        // inActivePeriod was cleared above.
        if (currentTime < firstPeriod.periodBeginTime) {
            if (phase != 1) {
                adapter.setProducts(firstPeriod.periodSkuMapperList4Display);
            }
            phase = 1;
            String startText = formatStartText(currentTime, firstPeriod.periodBeginTime);
            // Only the today/tomorrow forms of formatStartText contain a colon. Those go to the
            // single hint line; the N-days form goes to the days box.
            if (startText.contains(":")) {
                if (hintText.getVisibility() != VISIBLE) {
                    hintText.setVisibility(VISIBLE);
                    daysLayout.setVisibility(GONE);
                    countdownLayout.setVisibility(GONE);
                }
                hintText.setText(startText);
            } else {
                if (daysLayout.getVisibility() != VISIBLE) {
                    daysLayout.setVisibility(VISIBLE);
                    countdownLayout.setVisibility(GONE);
                    hintText.setVisibility(GONE);
                }
                // Both day suffixes (天后开抢, 天后结束) are four characters long. For "3天后开抢", daysText
                // gets "3" and timeText gets "天后开抢".
                daysText.setText(startText.substring(0, startText.length() - 4));
                timeText.setText(startText.substring(startText.length() - 4));
            }
        } else if (currentTime > firstPeriod.switchPointTime) {
            if (phase != 2) {
                adapter.setProducts(firstPeriod.periodSkuMapperList4Display);
            }
            phase = 2;
            periods.removeFirst();
        } else {
            // Set before setProducts so that the rebinding in bindProduct shows real prices.
            inActivePeriod = true;
            if (phase != 3) {
                adapter.setProducts(firstPeriod.periodSkuMapperList4Display);
            }
            phase = 3;

            long end = firstPeriod.periodEndTime;
            // More than a day left: the days box is refreshed on every tick, and the countdown
            // handler is not started.
            if ((end - currentTime) > 24 * 60 * 60 * 1000L) {
                if (daysLayout.getVisibility() != VISIBLE) {
                    daysLayout.setVisibility(VISIBLE);
                    countdownLayout.setVisibility(GONE);
                    hintText.setVisibility(GONE);
                }
                String endText = formatDaysUntil(currentTime, firstPeriod.periodEndTime);
                daysText.setText(endText.substring(0, endText.length() - 4));
                timeText.setText(endText.substring(endText.length() - 4));
                return;
            } else if (tickPending) {
                return;
            }
            tickPending = true;
            // The countdown targets periodEndTime measured on elapsedRealtime. For example, end -
            // current = 7,200,000 ms gives a target two hours from now on the device clock.
            countdownTicker.setDelay(end - currentTime);
            countdownTicker.sendMessage(countdownTicker.obtainMessage(889));
        }

    }

    /**
     * Starts or restarts the server ticker with an immediate 888 message.
     */
    private synchronized void show() {
        recyclerView.scrollToPosition(0);
        setVisibility(VISIBLE);
        paused = false;
        // Example: server time 50,000, elapsedRealtime 8,000, tick 1,000 gives an offset of
        // 43,000. A tick at elapsedRealtime 8,005 then reads 51,005.
        serverTimeOffset = snapUpData.currentServerTime + tickInterval - SystemClock.elapsedRealtime();
        serverTicker.sendMessage(serverTicker.obtainMessage(888));
    }

    /**
     * Returns without changing anything when data has no periods. Otherwise it stops both tickers,
     * resets phase and the countdown flag, and rebuilds the queue before either finishing at once
     * or calling show.
     */
    public void bind(SnapUpCallback listener, FlashSaleResp data) {
        if (data == null || data.snapUpPeriodList == null || data.snapUpPeriodList.isEmpty()) {
            return;
        }
        // Stops the old server ticker and any running countdown before the fields they read are
        // replaced.
        pause();
        tickPending = false;
        countdownTicker.removeMessages(889);
        this.snapUpData = data;
        this.phase = 0;
        snapUpData.workStatus = 1;
        this.listener = listener;
        periods = new LinkedList<>();

        // Only periods whose switch point lies after the response's server time are kept, in the
        // response's order.
        for (FlashSaleTimeBlockResp period : this.snapUpData.snapUpPeriodList) {
            if (period.switchPointTime > this.snapUpData.currentServerTime) {
                periods.add(period);
            }
        }

        if (periods.isEmpty()) {
            if (this.listener != null) {
                this.listener.onFinished();
            }
            setVisibility(View.GONE);
        } else {
            show();
        }
    }

    /**
     * Self-rescheduling ticker; each handled message posts the next one tickInterval later.
     */
    private static class ServerTimeHandler extends Handler {

        private WeakReference<FlashSaleView> viewRef;

        ServerTimeHandler(FlashSaleView view) {
            this.viewRef = new WeakReference<FlashSaleView>(view);
        }

        /**
         * Each message sets currentServerTime from the offset taken in show plus the elapsed
         * device realtime, so local server time follows elapsed time, not the number of messages.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The WeakReference was null indicating an error, or the view
            // was destroyed.
            if (viewRef == null || viewRef.get() == null || viewRef.get().getContext() == null ||
                    viewRef.get().paused) {
                // When the view is gone, detached from its context or paused, the chain stops
                // here, and pause also clears any queued 888.
                if (viewRef != null && viewRef.get() != null) {
                    viewRef.get().pause();
                }
                Log.e("FlashSaleView", "an error is happened or is cancelled");
                return;
            }

            FlashSaleView fsv = viewRef.get();
            if (fsv != null) {
                fsv.snapUpData.currentServerTime = fsv.serverTimeOffset + SystemClock.elapsedRealtime();
                fsv.updatePhase(fsv.snapUpData.currentServerTime);
                // The reschedule uses a fixed delay, while the time itself comes from
                // elapsedRealtime, so late messages do not make the clock drift.
                sendMessageDelayed(obtainMessage(888), fsv.tickInterval);
            }
        }
    }

    ;

    /**
     * Drives the hh:mm:ss boxes toward targetTime and calls advancePeriod when it is reached.
     */
    private static class CountdownHandler extends Handler {
        private WeakReference<FlashSaleView> viewRef;
        /**
         * Absolute elapsedRealtime at which the countdown ends; set by setDelay before the first
         * 889 message.
         */
        private long targetTime;

        CountdownHandler(FlashSaleView view) {
            viewRef = new WeakReference<FlashSaleView>(view);
        }

        /**
         * Converts a relative delay into an absolute elapsedRealtime target, so later messages
         * measure what is left against the device clock.
         */
        public CountdownHandler setDelay(long delay) {
            this.targetTime = delay + SystemClock.elapsedRealtime();

            return this;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The WeakReference was null indicating an error, or the view
            // was destroyed.
            if (viewRef == null || viewRef.get() == null || viewRef.get().getContext() == null || !viewRef.get().tickPending) {
                // A message arriving after tickPending was cleared still ends the period through
                // advancePeriod, which also removes queued 889 messages.
                if (viewRef != null && viewRef.get() != null) {
                    viewRef.get().advancePeriod();
                }
                Log.e("FlashSaleView", "an error is happened or is cancelled");
                return;
            }

            FlashSaleView fsv = viewRef.get();
            if (fsv == null) {
                return;
            }
            // Always recomputed from the device clock, so handler delays do not add up into the
            // displayed time.
            long remaining = targetTime - SystemClock.elapsedRealtime();
            if (remaining <= 0) {
                fsv.advancePeriod();
            } else {
                // Time spent updating the views is measured and taken off the next delay.
                long last = SystemClock.elapsedRealtime();
                fsv.showCountdown(remaining);
                long delta = SystemClock.elapsedRealtime() - last;
                // Within the last tick, the next message is aimed at the target itself. For
                // example, 600 ms left with 10 ms spent gives a 590 ms delay, and the next message
                // finds remaining <= 0.
                if (remaining < fsv.tickInterval) {
                    remaining = remaining - delta;
                    if (remaining < 0) {
                        remaining = 0;
                    }
                } else {
                    // Otherwise the next tick lands one interval after this one started. For
                    // example, 30 ms spent gives 970 ms; if the work took longer than a tick,
                    // whole intervals are added until the delay is positive.
                    remaining = fsv.tickInterval - delta;
                    while (remaining < 0) {
                        remaining += fsv.tickInterval;
                    }
                }
                sendMessageDelayed(obtainMessage(889), remaining);
            }
        }
    }

    ;

    /**
     * Shows remaining time rounded to the nearest second, since formatCountdown truncates. 5,700
     * ms becomes 6,700 and reads 00:00:06; 5,400 ms reads 00:00:05.
     */
    private void showCountdown(long remaining) {
        if (remaining % tickInterval > tickInterval / 2) {
            remaining += tickInterval;
        }
        if (countdownLayout.getVisibility() != VISIBLE) {
            countdownLayout.setVisibility(VISIBLE);
            hintText.setVisibility(GONE);
            daysLayout.setVisibility(GONE);
        }
        String countdownText = formatCountdown(remaining);
        String[] split = countdownText.split(":");
        hourText.setText(split[0]);
        minuteText.setText(split[1]);
        secondText.setText(split[2]);
    }

    /**
     * Ends the current countdown: clears tickPending and queued 889 messages. It drops the head
     * period, or, with an empty queue, calls onFinished and hides the view.
     */
    private void advancePeriod() {
        tickPending = false;
        if (periods == null || periods.isEmpty()) {
            if (listener != null) {
                listener.onFinished();
            }
            setVisibility(View.GONE);
        } else {
            periods.removeFirst();
        }
        countdownTicker.removeMessages(889);
    }

    /**
     * Synchronized together with show, so the paused flag and the 888 queue change as one step.
     */
    public synchronized void pause() {
        paused = true;
        serverTicker.removeMessages(888);
    }

    /**
     * @param duration 单位毫秒
     */
    private String formatCountdown(long duration) {
        // Hours are not capped at 24. The first remainder is the milliseconds within the hour:
        // 3,725,000 ms gives 1 hour, 125,000 ms left, 2 minutes and 5 seconds, hence "01:02:05".
        int millisInDay = (int) (duration % (60 * 60 * 1000));
        int millisInMinute = millisInDay % (60 * 1000);
        int hours = (int) (duration / (60 * 60 * 1000));
        int minutes = millisInDay / (60 * 1000);
        int seconds = millisInMinute / 1000;

        DecimalFormat decimalFormat = new DecimalFormat("00");
        return String.format("%s:%s:%s", decimalFormat.format(hours), decimalFormat.format(minutes), decimalFormat.format(seconds));
    }

    /**
     * 格式化活动距离结束时间精确到天
     *
     * @param currentTimeMillis 当前毫秒
     * @param endTimeMillis     结束毫秒
     * @return 格式化后的时间 example:多少天后结束
     */
    private String formatDaysUntil(long currentTimeMillis, long endTimeMillis) {
        // 创建一个Calendar实例
        Calendar calendar = Calendar.getInstance();

        // 设置当前时间
        calendar.setTimeInMillis(currentTimeMillis);
        // Counts calendar-day boundaries in the default time zone, not 24-hour spans. Current
        // day-of-year 100 and end day-of-year 103 in the same year give "3天后结束".
        int currentYear = calendar.get(Calendar.YEAR);
        int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // 设置结束时间
        calendar.setTimeInMillis(endTimeMillis);

        int endYear = calendar.get(Calendar.YEAR);
        int endDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // 如果年份相同
        if (currentYear == endYear) {
            int daysUntil = endDayOfYear - currentDayOfYear;
            return String.format(Locale.CHINA, "%d%s", daysUntil, "天后结束");
        } else {
            // 计算当前年剩余的天数
            calendar.set(currentYear, Calendar.DECEMBER, 31);
            // Setting the calendar to December 31 of the current year makes DAY_OF_YEAR return 365
            // or 366, so subtracting today's day-of-year gives the days left in the year. For
            // example, Dec 30 in a 365-day year leaves 1, and an end on Jan 2 of the next year
            // adds 2, giving 3.
            int remainingDaysInCurrentYear = calendar.get(Calendar.DAY_OF_YEAR) - currentDayOfYear;
            int daysUntil = remainingDaysInCurrentYear;

            // 加上中间年份的完整天数
            for (int year = currentYear + 1; year < endYear; year++) {
                calendar.set(year, Calendar.DECEMBER, 31);
                daysUntil += calendar.get(Calendar.DAY_OF_YEAR);
            }

            // 加上结束年份的天数
            daysUntil += endDayOfYear;

            return String.format(Locale.CHINA, "%d%s", daysUntil, "天后结束");
        }
    }

    /**
     * 格式化活动开始时间
     *
     * @param currentTimeMs 当前时间毫秒数
     * @param startTimeMs   活动开始时间毫秒数
     * @return 格式化后的时间 example:明天00:00:00开抢
     */
    private String formatStartText(long currentTimeMs, long startTimeMs) {
        // Returns either a clock form with 今天 or 明天 and the start hour and minute, e.g.
        // "明天09:30:00开抢", or a day-count form such as "5天后开抢". The seconds are always written as
        // 00.
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(currentTimeMs);
        int currentYear = currentCal.get(Calendar.YEAR);
        int currentDayOfYear = currentCal.get(Calendar.DAY_OF_YEAR);


        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startTimeMs);
        int startYear = startCal.get(Calendar.YEAR);
        int startDayOfYear = startCal.get(Calendar.DAY_OF_YEAR);

        // 确定是否是“今天”、“明天”或“n天后”
        if (currentYear == startYear) {
            // 获取时分
            int hour = startCal.get(Calendar.HOUR_OF_DAY);
            int minute = startCal.get(Calendar.MINUTE);

            DecimalFormat decimalFormat = new DecimalFormat("00");

            String label = null;
            // Today and tomorrow are decided by day-of-year within the same year; anything later
            // falls to the day-count form.
            if (currentDayOfYear == startDayOfYear) {
                label = "今天";
            } else if (currentDayOfYear + 1 == startDayOfYear) {
                label = "明天";
            }

            if (!TextUtils.isEmpty(label)) {
                return String.format("%s%s:%s:%s", label, decimalFormat.format(hour), decimalFormat.format(minute), "00开抢");
            } else {
                int nextDays = startDayOfYear - currentDayOfYear;
                return String.format(Locale.CHINA, "%d%s", nextDays, "天后开抢");
            }
        } else {
            // Across a year change, the count is the days left in the current year plus the
            // start's day-of-year. Dec 31 of a 365-day year to a start on Jan 1 gives 0 + 1 = 1,
            // which uses the 明天 clock form.
            currentCal.set(currentYear, Calendar.DECEMBER, 31);
            int daysUntil = currentCal.get(Calendar.DAY_OF_YEAR) - currentDayOfYear;
            daysUntil += startDayOfYear;
            if (daysUntil == 1) {
                int hour = startCal.get(Calendar.HOUR_OF_DAY);
                int minute = startCal.get(Calendar.MINUTE);
                DecimalFormat decimalFormat = new DecimalFormat("00");
                return String.format("%s%s:%s:%s", "明天", decimalFormat.format(hour), decimalFormat.format(minute), "00开抢");
            } else {
                int daysDiff = currentCal.get(Calendar.DAY_OF_YEAR) - currentDayOfYear + startDayOfYear;
                return String.format(Locale.CHINA, "%d%s", daysDiff, "天后开抢");
            }
        }
    }

    /**
     * Lists the head period's products followed by one trailing 查看更多 cell; the view type comes
     * from the item's class.
     */
    private static class FlashSaleAdapter extends RecyclerView.Adapter {

        private WeakReference<FlashSaleView> viewRef;

        private List<Object> items;

        public FlashSaleAdapter(FlashSaleView view) {
            this.viewRef = new WeakReference<>(view);
            items = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // ProductResp items use view type 1, and the String marker appended by setProducts
            // uses view type 2.
            Object object = items.get(position);
            if (object instanceof ProductResp) {
                return 1;
            } else if (object instanceof String) {
                return 2;
            }
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ProductViewHolder) {
                ProductViewHolder viewHolder = (ProductViewHolder) holder;
                viewHolder.bindProduct((ProductResp) items.get(position), position);
            } else if (holder instanceof MoreViewHolder) {

            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.flash_sale_sku_item, parent, false);
                return new ProductViewHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.flash_sale_more_item, parent, false);
                return new MoreViewHolder(view);
            }
            return null;
        }

        /**
         * Replaces the whole list and appends the 查看更多 marker, so the more cell is always last.
         * notifyDataSetChanged rebinds every visible cell, which re-reads inActivePeriod.
         */
        public void setProducts(List<ProductResp> productResps) {
            this.items.clear();
            this.items.addAll(productResps);
            items.add("查看更多");
            notifyDataSetChanged();
        }

        class ProductViewHolder extends RecyclerView.ViewHolder {

            private ImageView picView;
            private ImageView outOfStockIcon;
            private TextView discountText;
            private TextView rmbText;
            private TextView priceText;
            private TextView originalPriceText;
            private int position;


            public ProductViewHolder(View itemView) {
                super(itemView);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // Sizes each product cell so that four and a half fit across the screen. Width
                // 1080 px with 5dp = 15 px and 16dp = 48 px gives (1080 - 60 - 48) / 4.5 = 216 px.
                // The cast relies on the view being inflated with the RecyclerView as parent.
                layoutParams.width = (int) ((itemView.getContext().getResources().getDisplayMetrics().widthPixels
                        - itemView.getContext().getResources().getDimensionPixelSize(DimenRes.size_5dp) * 4
                        - itemView.getContext().getResources().getDimensionPixelSize(DimenRes.size_16dp)) / 4.5);
                itemView.setLayoutParams(layoutParams);
                bindViews(itemView);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the flash-sale H5 page through the router, passing the title, URL
                        // and tapped index as JSON. position is the one stored by the latest
                        // bindProduct, so a recycled holder reports the item it currently shows.
                        if (viewRef != null && viewRef.get() != null && viewRef.get().snapUpData != null) {
                            H5PageBasicData data = new H5PageBasicData();
                            data.title = viewRef.get().snapUpData.homePageSnapUpName;
                            data.url = viewRef.get().snapUpData.homePageSnapUpUrl;
                            data.index = position;
                            Bundle bundle = new Bundle();
                            bundle.putString("data", GsonUtils.toJson(data));
                            bundle.putString("source", PageName.HOME_TIME_LIMIT.label);
                            ActivityStack.getInstance().navigateToRoute("/home/h5", bundle, true);
                        }
                    }
                });
            }

            private void bindViews(View view) {
                this.picView = view.findViewById(ResourceIds.flash_sale_sku_pic);
                this.outOfStockIcon = view.findViewById(ResourceIds.flash_sale_sku_out_of_stock);
                this.discountText = view.findViewById(ResourceIds.flash_sale_sku_tv_discount);
                this.rmbText = view.findViewById(ResourceIds.flash_sale_sku_tv_rmb);
                this.priceText = view.findViewById(ResourceIds.flash_sale_sku_tv_price);
                this.originalPriceText = view.findViewById(ResourceIds.flash_sale_sku_tv_original_price);
            }

            /**
             * Fills one product cell. Images load only when at least one URL exists, and only the
             * first URL is used. INVISIBLE is used instead of GONE so the cell keeps its layout.
             */
            private void bindProduct(ProductResp product, int position) {
                this.position = position;
                if (product.imageUrls != null && !product.imageUrls.isEmpty()) {
                    BestImageLoader.create(new AutoCacheImageLoader(picView.getContext()))
                            .load(product.imageUrls.get(0), picView);
                }

                if (!TextUtils.isEmpty(product.discount)) {
                    discountText.setVisibility(View.VISIBLE);
                    discountText.setText(String.format("%s%s", product.discount, "折"));
                } else {
                    discountText.setVisibility(View.INVISIBLE);
                }
                priceText.setText(product.salesPrice);
                // The struck-through original price appears only when
                // AppUtils.compareNumericStrings ranks it above the sale price.
                if (AppUtils.compareNumericStrings(product.originalPrice, product.salesPrice) > 0) {
                    originalPriceText.setText(String.format("%s%s", "¥", product.originalPrice));
                    originalPriceText.setVisibility(View.VISIBLE);
                } else {
                    originalPriceText.setVisibility(View.INVISIBLE);
                }

                // Sold-out items and items with putaway equal to 0 get the out-of-stock badge and
                // gray price styling.
                if (product.isSaleOut || product.putaway == 0) {
                    outOfStockIcon.setVisibility(View.VISIBLE);
                    applyStockStyle(false);
                } else {
                    outOfStockIcon.setVisibility(View.GONE);
                    applyStockStyle(true);
                }

                // 不在抢购时段内时隐藏折扣和价格
                if (viewRef != null && viewRef.get() != null && !viewRef.get().inActivePeriod) {
                    // Outside the active period, the discount and price become "?". The badge is
                    // hidden and the red style is restored, overriding everything set earlier in
                    // this method.
                    discountText.setText("?折");
                    discountText.setVisibility(View.VISIBLE);
                    outOfStockIcon.setVisibility(View.GONE);
                    applyStockStyle(true);
                    priceText.setText("?");
                    originalPriceText.setVisibility(View.INVISIBLE);
                }
            }

            /**
             * Red price and orange-red discount background for items that can be bought; gray for
             * sold-out items.
             */
            private void applyStockStyle(boolean inStock) {
                if (inStock) {
                    rmbText.setTextColor(Color.parseColor("#e94745"));
                    priceText.setTextColor(Color.parseColor("#e94745"));
                    discountText.setBackground(ContextCompat.getDrawable(discountText.getContext(), DrawableIds.background_gradient_orange_red));
                } else {
                    rmbText.setTextColor(Color.parseColor("#999999"));
                    priceText.setTextColor(Color.parseColor("#999999"));
                    discountText.setBackground(ContextCompat.getDrawable(discountText.getContext(), DrawableIds.background_gradient_gray));
                }
            }
        }

        /**
         * The trailing cell has no data to bind. Its tap opens the same H5 page as a product,
         * without an index and with a different source label.
         */
        class MoreViewHolder extends RecyclerView.ViewHolder {
            public MoreViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewRef != null && viewRef.get() != null && viewRef.get().snapUpData != null) {
                            H5PageBasicData data = new H5PageBasicData();
                            data.title = viewRef.get().snapUpData.homePageSnapUpName;
                            data.url = viewRef.get().snapUpData.homePageSnapUpUrl;
                            Bundle bundle = new Bundle();
                            bundle.putString("data", GsonUtils.toJson(data));
                            bundle.putString("source", PageName.TIME_LIMIT_MORE.label);
                            ActivityStack.getInstance().navigateToRoute("/home/h5", bundle, true);
                        }
                    }
                });
            }
        }

    }

}
