/*
 * Shows the products of the current timed sale period in a horizontal list, with a banner that
 * says when the period starts or counts down to its end. setInfo keeps the periods that have not
 * yet ended in a queue and starts a Timer. Each second the Timer posts a message to the handler,
 * which advances the copied server time and redraws the banner. When the head period ends, or
 * passes its switch point, it is dropped and the next one is shown. When the queue empties, the
 * view hides itself and clears sale names in the home grid adapter. Detaching from the window
 * pauses the timer; reattaching adds the missed seconds and resumes it.
 */
package com.ixvoro.android.dianjia.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.SnapUpModel;
import com.ixvoro.android.dianjia.model.response.SnapUpTimeModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.view.first.FirstGridAdapter;
import com.ixvoro.android.dianjia.view.first.FirstPageFragment;
import com.ixvoro.android.dianjia.view.first.NewSubjectActivity;
import com.ixvoro.android.dianjia.view.first.PromotiveActionAdapter;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PromotiveActionView extends LinearLayout implements View.OnClickListener {
    private SnapUpModel mModel;
    private Context mContext;
    private View mRootView;
    private RecyclerView mRecyclerView;
    private LinearLayout mLlCheckMore;
    private List<ProductModel> goodsList;
    /**
     * Written only by setTime. The live countdown state is the text of the six digit TextViews,
     * which countDown reads back and decrements.
     */
    private int hour_decade, hour_unit, min_decade, min_unit, sec_decade, sec_unit;
    private Timer timer;//计时器
    private PromotiveActionAdapter actionAdapter;
    private boolean isCount;//倒计时是否已经启动过一次
    private boolean seeDetail;//是否是查看活动内容
    private Calendar mCalendar;
    /**
     * After the head period starts, the home page refresh is requested at most once. Going back to
     * the not-started state clears the flag.
     */
    private boolean needRefresh;//是否需要刷新接口  ---防止一直刷新一次就够
    private FirstGridAdapter firstGridAdapter;
    private FirstPageFragment firstPageFragment;
    /**
     * Created with no Looper argument, so it runs on the looper of the thread that built the view.
     * All view updates happen here, never on the Timer thread. Each message is one second. Either
     * the start banner or the end banner is redrawn, depending on whether server time has reached
     * the head period's begin time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mModel.currentServerTime += 1000;//服务器时间开始慢慢增加
            // Empty until setInfo fills it. Once the queue is exhausted, a tick that is still
            // pending does nothing.
            if (!CommonTools.isListEmpty(timeBlocks)) {
                //服务器当前时间小于活动已经开始时间
                if (mModel.currentServerTime < timeBlocks.getFirst().periodBeginTime) {
                    actionAdapter.setActivityFlag(true);
                    // seeDetail records which mode the adapter list was last set for. The list is
                    // reset only when the mode changes, not on every tick.
                    if (seeDetail) {
                        seeDetail = false;
                        actionAdapter.setmList(timeBlocks.getFirst().periodSkuMapperList4Display);
                    }
                    if (needRefresh) {
                        firstPageFragment.setUpdateFlag(false);
                        needRefresh = false;
                    }
                    seeDetail = false;
                    needRefresh = false;
                    // The year and day of year of now and of the begin time decide the label: same
                    // day, next day, or a count of days.
                    mCalendar.setTimeInMillis(mModel.currentServerTime);
                    int yearNow = mCalendar.get(Calendar.YEAR);
                    int dayNow = mCalendar.get(Calendar.DAY_OF_YEAR);
                    mCalendar.setTimeInMillis(timeBlocks.getFirst().periodBeginTime);
                    int year = mCalendar.get(Calendar.YEAR);
                    int day = mCalendar.get(Calendar.DAY_OF_YEAR);
                    if (year == yearNow) {
                        if (day == dayNow) {
                            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                            int min = mCalendar.get(Calendar.MINUTE);
                            int second = mCalendar.get(Calendar.SECOND);
                            mLlDHMS.setVisibility(View.VISIBLE);
                            mLlDays.setVisibility(View.GONE);
                            mLlHMS.setVisibility(View.GONE);
                            // Only hour and minute are printed; the seconds are written as a fixed
                            // "00". A begin time of 14:30 today gives "今天14:30:00开抢".
                            String hourStr = String.format("%02d", hour);
                            String minStr = String.format("%02d", min);
                            mTvTimeAct.setText("今天" + hourStr + ":" + minStr + ":00开抢");
                        } else if (dayNow + 1 == day) {
                            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                            int min = mCalendar.get(Calendar.MINUTE);
                            int second = mCalendar.get(Calendar.SECOND);
                            mLlDHMS.setVisibility(View.VISIBLE);
                            mLlDays.setVisibility(View.GONE);
                            mLlHMS.setVisibility(View.GONE);
                            String hourStr = String.format("%02d", hour);
                            String minStr = String.format("%02d", min);
                            mTvTimeAct.setText("明天" + hourStr + ":" + minStr + ":00开抢");
                        } else {
                            // Day-of-year difference within one year. Now on day 117 and a start
                            // on day 120 shows "3" followed by "开抢".
                            mLlDays.setVisibility(View.VISIBLE);
                            mLlDHMS.setVisibility(View.GONE);
                            mLlHMS.setVisibility(View.GONE);
                            mTvDaysAct.setText((day - dayNow) + "");
                            mTvDaysActiton.setText("开抢");
                        }
                    } else {
                        // Month 11 is December, so lastDay is 365 or 366 and counts the days left
                        // in the current year. Now on Dec 30 (364 of 365) with a start on Jan 2
                        // gives 365 - 364 + 2 = 3. Now on Dec 31 with a start on Jan 1 gives 1,
                        // which is treated as tomorrow.
                        Calendar curCal = Calendar.getInstance();
                        curCal.set(yearNow, 11, 31);
                        int lastDay = curCal.get(Calendar.DAY_OF_YEAR);
                        if (lastDay - dayNow + day == 1) {
                            mLlDHMS.setVisibility(View.VISIBLE);
                            mLlDays.setVisibility(View.GONE);
                            mLlHMS.setVisibility(View.GONE);
                            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                            int min = mCalendar.get(Calendar.MINUTE);
                            String hourStr = String.format("%02d", hour);
                            String minStr = String.format("%02d", min);
                            mTvTimeAct.setText("明天" + hourStr + ":" + minStr + ":00开抢");
                        } else {
                            mLlDays.setVisibility(View.VISIBLE);
                            mLlDHMS.setVisibility(View.GONE);
                            mLlHMS.setVisibility(View.GONE);
                            mTvDaysAct.setText((lastDay - dayNow + day) + "");
                            mTvDaysActiton.setText("开抢");
                        }
                    }
                } else {
                    actionAdapter.setActivityFlag(false);
                    // First tick after the period starts: the adapter is switched to in-progress
                    // mode and refilled once.
                    if (!seeDetail) {
                        seeDetail = true;
                        actionAdapter.setmList(timeBlocks.getFirst().periodSkuMapperList4Display);
                    }
                    if (!needRefresh) {
                        // The home data is fetched now if the fragment is visible. Otherwise the
                        // update flag is set on the fragment instead.
                        if (firstPageFragment.isVisible()) {
                            firstPageFragment.getDataRequest();
                            firstPageFragment.setUpdateFlag(false);
                        } else {
                            firstPageFragment.setUpdateFlag(true);
                        }
                        needRefresh = true;
                    }
                    seeDetail = true;
                    needRefresh = true;
                    // A switch point counts only when it lies before the period end. Past that
                    // point the head period is dropped early, without waiting for its countdown.
                    if (timeBlocks.getFirst().switchPointTime < timeBlocks.getFirst().periodEndTime
                            && mModel.currentServerTime > timeBlocks.getFirst().switchPointTime) {
                        //设置了切换点时间，并且当前时间超出了切换点
                        timeBlocks.removeFirst();
                        // Cleared so the next period's countdown digits are computed afresh by
                        // setTime.
                        isCount = false;
                        if (timeBlocks.isEmpty()) {
                            stop();
                            mRootView.setVisibility(View.GONE);
                            fitForFirstPageDisplay();
                        } else {
                            seeDetail = false;
                            needRefresh = false;
                            goodsList = timeBlocks.getFirst().periodSkuMapperList4Display;
                            actionAdapter.setmList(timeBlocks.getFirst().periodSkuMapperList4Display);
                        }
                    } else {
                        long end = timeBlocks.getFirst().periodEndTime;
                        // More than 24 hours left shows whole days until the end with "结束".
                        // Otherwise the HH:MM:SS digits are shown.
                        if (end - mModel.currentServerTime > DAY_SPAN) {
                            mCalendar.setTimeInMillis(end);
                            int year = mCalendar.get(Calendar.YEAR);
                            int day = mCalendar.get(Calendar.DAY_OF_YEAR);
                            mCalendar.setTimeInMillis(mModel.currentServerTime);
                            int yearNow = mCalendar.get(Calendar.YEAR);
                            int dayNow = mCalendar.get(Calendar.DAY_OF_YEAR);
                            mLlDays.setVisibility(View.VISIBLE);
                            mLlDHMS.setVisibility(View.GONE);
                            mLlHMS.setVisibility(View.GONE);
                            if (yearNow == year) {
                                mTvDaysAct.setText((day - dayNow) + "");
                            } else {
                                Calendar curCal = Calendar.getInstance();
                                curCal.set(yearNow, 11, 31);
                                int lastDay = curCal.get(Calendar.DAY_OF_YEAR);
                                mTvDaysAct.setText((lastDay - dayNow + day) + "");
                            }
                            mTvDaysActiton.setText("结束");
                        } else {
                            // The digits are seeded from server time only once per period, or
                            // again after reattaching. Later ticks just decrement them in
                            // countDown.
                            if (!isCount) {
                                //当前时间已超过结束时间则回退到结束前一秒
                                long tempTime = mModel.currentServerTime - end;
                                if (tempTime >= 0) {
                                    // If the end time has already passed, server time is moved to
                                    // end - 1000. setTime then yields 00:00:01, and countDown on
                                    // this same tick treats it as the last second, so the period
                                    // is dropped at once.
                                    mModel.currentServerTime -= (tempTime + 1000);
                                }
                                setTime(end, mModel.currentServerTime);
                                isCount = true;
                            }
                            mLlHMS.setVisibility(View.VISIBLE);
                            mLlDays.setVisibility(View.GONE);
                            mLlDHMS.setVisibility(View.GONE);
                            // Runs on the same tick as the seeding above. The first digits shown
                            // are one second below what setTime computed: 90 s left is shown as
                            // 00:01:29.
                            countDown();
                        }
                    }
                }
            }
        }
    };

    /**
     * Walks the home grid adapter's items and counts both SnapUpModel and CategoryModel entries,
     * stopping after the second one counted. Each SnapUpModel met has its name cleared. Because
     * setInfo hides the view when homePageSnapUpName is null, a later bind of such a model keeps
     * the section hidden. The grid is then told to redraw.
     */
    private void fitForFirstPageDisplay() {
        if (firstGridAdapter != null) {
            List<Object> list = firstGridAdapter.getObjectList();
            int sum = 0;
            for (Object item : list) {
                if (item instanceof SnapUpModel) {
                    sum++;
                    if (item != null) {
                        SnapUpModel tempModel = (SnapUpModel) item;
                        tempModel.homePageSnapUpName = null;
                    }
                    if (sum == 2) {
                        break;
                    }
                } else if (item instanceof CategoryModel) {
                    sum++;
                    int index = list.indexOf(item);
                    if (sum == 2) {
                        break;
                    }
                }
            }
            firstGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The "check more" button and a long left swipe at the list end (see initial) open the
        // same NewSubjectActivity with the same bundle.
        switch (v.getId()) {
            case R.id.ll_check_more:
                if (mModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", mModel.homePageSnapUpName);
                    bundle.putString("url", mModel.homePageSnapUpUrl);
                    bundle.putString("type", "限时抢购");
                    bundle.putString("index", "-1");
                    bundle.putString("source", EnumBuriedPoint.TIME_LIMIT_MORE.source);
                    ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, bundle);
                }
                break;
        }
    }

    /**
     * Each constructor inflates the layout into this view. Because a root is passed, inflate
     * returns the root, so mRootView is the view itself and hiding it hides the whole section.
     */
    public PromotiveActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.promotive_action_layout, this);
        initial();
    }

    public PromotiveActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.promotive_action_layout, this);
        initial();
    }

    public PromotiveActionView(Context context) {
        super(context);
        mContext = context;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.promotive_action_layout, this);
        initial();
    }

    /**
     * Three mutually exclusive banners. mLlHMS holds the six digit countdown, mLlDHMS holds the
     * single "today/tomorrow HH:MM" text, and mLlDays holds a day count plus an action word. The
     * handler sets exactly one of them VISIBLE per case.
     */
    private LinearLayout mLlHMS, mLlDHMS, mLlDays;
    private TextView mTvHourDec, mTvHourUnit, mTvMinDec, mTvMinUnit,
            mTvSecDec, mTvSecUnit, mTvTimeAct, mTvDaysAct, mTvDaysActiton;
    /**
     * Handler threshold between the day-count end banner and the HH:MM:SS countdown. Because the
     * countdown starts below this, setTime's hour value stays under 60.
     */
    private final long DAY_SPAN = 24 * 60 * 60 * 1000;//24小时的时间间隔

    private void initial() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.rv_promotive_action_list);
        mLlCheckMore = (LinearLayout) mRootView.findViewById(R.id.ll_check_more);
        mLlHMS = (LinearLayout) mRootView.findViewById(R.id.ll_hms);
        mLlDHMS = (LinearLayout) mRootView.findViewById(R.id.ll_dhms);
        mLlDays = (LinearLayout) mRootView.findViewById(R.id.ll_count_days);
        mTvHourDec = (TextView) mRootView.findViewById(R.id.tv_hour_dec);
        mTvHourUnit = (TextView) mRootView.findViewById(R.id.tv_hour_unit);
        mTvMinDec = (TextView) mRootView.findViewById(R.id.tv_min_dec);
        mTvMinUnit = (TextView) mRootView.findViewById(R.id.tv_min_unit);
        mTvSecDec = (TextView) mRootView.findViewById(R.id.tv_sec_dec);
        mTvSecUnit = (TextView) mRootView.findViewById(R.id.tv_sec_unit);
        mTvTimeAct = (TextView) mRootView.findViewById(R.id.tv_time_act);
        mTvDaysAct = (TextView) mRootView.findViewById(R.id.tv_days);
        mTvDaysActiton = (TextView) mRootView.findViewById(R.id.tv_days_action);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        actionAdapter = new PromotiveActionAdapter(mContext);
        mRecyclerView.setAdapter(actionAdapter);
        mLlCheckMore.setOnClickListener(this);
        needRefresh = false;
        // Detects a leftward swipe while the last item is fully visible. Returning false leaves
        // the RecyclerView's own scrolling untouched.
        mRecyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // The start X is recorded on the first MOVE of a gesture. actionTime is
                        // the guard that keeps later MOVEs from overwriting it.
                        if (actionTime < 0) {
                            startX = event.getRawX();
                            actionTime = 1;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // With no MOVE, startX is 0, so the delta is rawX and not negative; a
                        // plain tap never triggers the jump. The drag must be more than 100 px to
                        // the left.
                        int delatX = (int) (event.getRawX() - startX);
                        if (delatX < 0 && Math.abs(delatX) > 100) {
                            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                            int i = manager.findLastCompletelyVisibleItemPosition();
                            int n = manager.getItemCount();
                            if (i == n - 1) {
                                //选择最后一个位置,跳到更多主题
                                if (mModel != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("name", mModel.homePageSnapUpName);
                                    bundle.putString("url", mModel.homePageSnapUpUrl);
                                    bundle.putString("type", "限时抢购");
                                    bundle.putString("index", "-1");
                                    bundle.putString("source", EnumBuriedPoint.TIME_LIMIT_MORE.source);
                                    ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, bundle);
                                }
                            }
                        }
                        actionTime = -1;
                        startX = 0;
                        break;

                    default:
                        // DOWN, CANCEL and any other action re-arm the guard, so the next MOVE
                        // records a new start X.
                        actionTime = -1;
                        break;
                }
                return false;
            }
        });
    }

    /**
     * -1 means no start X has been captured for the current gesture; 1 means one has.
     */
    private int actionTime = -1;
    private float startX;

    /**
     * The adapter and fragment are stored even on the early returns, so fitForFirstPageDisplay and
     * the refresh logic use the latest ones.
     */
    public void setInfo(SnapUpModel model, FirstGridAdapter adapter, FirstPageFragment fragment) {
        firstGridAdapter = adapter;
        firstPageFragment = fragment;
        if (model == null || model.homePageSnapUpName == null || model.snapUpPeriodList.isEmpty()) {
            //活动信息为空或者是活动集合为空
            stop();
            if (mRootView != null) {
                mRootView.setVisibility(View.GONE);
            }
            return;
        }
        // A model already marked working is already driving a countdown. Binding it again leaves
        // the timer and queue as they are.
        if (model.working) {
            return;
        }
        if (mRootView != null) {
            mRootView.setVisibility(View.VISIBLE);
        }
        // Any timer from a previously bound model is cancelled before the state is rebuilt.
        stop();
        mCalendar = Calendar.getInstance();
        timeBlocks = new LinkedList<>();
        seeDetail = false;
        isCount = false;
        model.working = true;
        mModel = model;
        // Only periods whose end is after server time are queued, in list order. With ends of
        // 10:00 and 14:00 and server time 12:00, only the 14:00 period remains.
        for (SnapUpTimeModel item :
                model.snapUpPeriodList) {
            if (item.periodEndTime > model.currentServerTime) {
                timeBlocks.add(item);
            }
        }
        if (timeBlocks.isEmpty()) {
            stop();
            if (mRootView != null) {
                mRootView.setVisibility(View.GONE);
            }
        } else {
            goodsList = timeBlocks.getFirst().periodSkuMapperList4Display;
            // The starting adapter mode mirrors what the first tick would choose, so the first
            // frame already matches the period's state.
            if (mModel.currentServerTime < timeBlocks.getFirst().periodBeginTime) {
                //整个活动未开始
                seeDetail = false;
                actionAdapter.setActivityFlag(true);
            } else {
                seeDetail = true;
                actionAdapter.setActivityFlag(false);
            }
            actionAdapter.setJumpToModel(mModel);
            actionAdapter.setmList(timeBlocks.getFirst().periodSkuMapperList4Display);
            start();
        }
    }

    /**
     * Queue of periods not yet finished. The head is the period on screen, and it is removed when
     * its countdown ends or its switch point passes.
     */
    private LinkedList<SnapUpTimeModel> timeBlocks;

    /**
     * The timer == null check prevents a second Timer. Timer.schedule with a period runs at fixed
     * delay from now, on the Timer's own thread. The task therefore only posts a message to the
     * handler.
     */
    private void start() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    /**
     * Also clears detachedAt, so a timer stopped for any reason other than detaching is not
     * resumed by onAttachedToWindow.
     */
    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        detachedAt = 0;
    }

    private long detachedAt;//计时器因移出窗口而停止的时刻

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (detachedAt > 0 && timer == null && !CommonTools.isListEmpty(timeBlocks)) {
            // The seconds missed while detached are added to server time; the digits are then
            // computed afresh from it.
            mModel.currentServerTime += (SystemClock.elapsedRealtime() - detachedAt) / 1000 * 1000;
            isCount = false;
            start();
        }
        detachedAt = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The moment is recorded only if a timer was running, and only after stop(), which would
        // otherwise reset it to 0.
        if (timer != null) {
            stop();
            detachedAt = SystemClock.elapsedRealtime();
        }
        // Drops tick messages already queued, so no view update runs after detaching.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * 计算今天开始的倒计时的始末时间
     */
    public void setTime(long millionSec, long current) {
        // Splits the remaining whole seconds into digits. 3,725 s gives 1 h 2 min 5 s, shown as 0
        // 1 : 0 2 : 0 5. A difference under 1,000 ms truncates to 0, so 00:00:00 is shown.
        long dis = (millionSec - current) / 1000;
        int hour = (int) (dis / 3600);
        int min = (int) ((dis - hour * 3600) / 60);
        int sec = (int) (dis - hour * 3600 - min * 60);
        // Any field that is negative or 60 or more throws instead of drawing. The handler's
        // roll-back to end - 1000 keeps the difference positive.
        if (hour >= 60 || min >= 60 || sec >= 60 || hour < 0 || min < 0 || sec < 0) {
            throw new RuntimeException(hour + " " + min + " " + sec + "Time format is error,please check out your code");
        } else {
            hour_decade = hour / 10;
            hour_unit = hour - hour_decade * 10;
            min_decade = min / 10;
            min_unit = min - min_decade * 10;
            sec_decade = sec / 10;
            sec_unit = sec - sec_decade * 10;
            mTvHourDec.setText("" + hour_decade);
            mTvHourUnit.setText("" + hour_unit);
            mTvMinDec.setText("" + min_decade);
            mTvMinUnit.setText("" + min_unit);
            mTvSecDec.setText("" + sec_decade);
            mTvSecUnit.setText("" + sec_unit);
        }
    }

    /**
     * 计算倒计时，当前时间的设置
     */
    private void countDown() {
        // When the display reads 00:00:01, this tick is the last second. The period is closed
        // here, so 00:00:00 is never shown.
        if (Integer.valueOf(mTvSecUnit.getText().toString().trim()) == 1) {
            //最后一秒特殊处理一下
            int secDec, minUnit, minDec, hourUnit, hourDec;
            secDec = Integer.valueOf(mTvSecDec.getText().toString().trim());
            minUnit = Integer.valueOf(mTvMinUnit.getText().toString().trim());
            minDec = Integer.valueOf(mTvMinDec.getText().toString().trim());
            hourUnit = Integer.valueOf(mTvHourUnit.getText().toString().trim());
            hourDec = Integer.valueOf(mTvHourDec.getText().toString().trim());
            if ((secDec | minUnit | minDec | hourUnit | hourDec) == 0) {//为0则倒计时结束
                if (CommonTools.isListEmpty(timeBlocks)) {
                    isCount = false;
                    stop();
                    mRootView.setVisibility(View.GONE);
                    fitForFirstPageDisplay();
                } else {
                    // Drops the finished head period. A remaining period is shown with its list
                    // and flags reset. isCount is false, so its countdown is seeded on a later
                    // tick.
                    timeBlocks.removeFirst();
                    isCount = false;
                    if (timeBlocks.isEmpty()) {
                        stop();
                        mRootView.setVisibility(View.GONE);
                        fitForFirstPageDisplay();
                    } else {
                        seeDetail = false;
                        needRefresh = false;
                        goodsList = timeBlocks.getFirst().periodSkuMapperList4Display;
                        actionAdapter.setmList(timeBlocks.getFirst().periodSkuMapperList4Display);
                    }
                }
                return;
            }
        }
        // 低位未借位则本次结束
        if (!isCarry4Unit(mTvSecUnit)) {
            return;
        }
        if (!isCarry4Decade(mTvSecDec)) {
            return;
        }
        if (!isCarry4Unit(mTvMinUnit)) {
            return;
        }
        if (!isCarry4Decade(mTvMinDec)) {
            return;
        }
        if (!isCarry4Unit(mTvHourUnit)) {
            return;
        }
        if (!isCarry4Decade(mTvHourDec)) {
            return;
        }
        //各位均借位则倒计时已经结束
        if (CommonTools.isListEmpty(timeBlocks)) {
            isCount = false;
            stop();
            mRootView.setVisibility(View.GONE);
            fitForFirstPageDisplay();
        } else {
            timeBlocks.removeFirst();
            isCount = false;
            if (timeBlocks.isEmpty()) {
                stop();
                mRootView.setVisibility(View.GONE);
                fitForFirstPageDisplay();
            } else {
                seeDetail = false;
                needRefresh = false;
                goodsList = timeBlocks.getFirst().periodSkuMapperList4Display;
                actionAdapter.setmList(timeBlocks.getFirst().periodSkuMapperList4Display);
            }
        }
    }

    /**
     * 判断是否个位向十位进位
     * 退位减法，需要将退位的地方设置成数字为9
     * 是否进位
     */
    private boolean isCarry4Unit(TextView tv) {
        int time = Integer.valueOf(tv.getText().toString().trim());
        boolean flag = false;
        if (time - 1 < 0) {
            time = 9;
            tv.setText(String.valueOf(time));
            flag = true;
        } else {
            tv.setText(String.valueOf(time - 1));
        }
        return flag;
    }


    /**
     * 判断十位是否进行进位
     */
    private boolean isCarry4Decade(TextView tv) {
        int time = Integer.valueOf(tv.getText().toString().trim());
        boolean flag = false;
        if (time - 1 < 0) {
            time = 5;
            tv.setText(String.valueOf(time));
            flag = true;
        } else {
            tv.setText(String.valueOf(time - 1));
        }
        return flag;
    }
}
