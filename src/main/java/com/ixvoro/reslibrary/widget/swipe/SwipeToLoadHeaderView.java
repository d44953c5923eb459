/*
 * A pull-to-refresh header that works like the footer but in the downward direction, and that also
 * shows when the last refresh happened. It inflates an arrow, a title, a time label and a progress
 * bar, then measures the layout to get the threshold height used by onMove. onRefresh hides the
 * arrow and shows progress. onReset restores the arrow and stamps a new last-update time.
 * formatTime turns that stored minute-precision string into relative text, and it is called at
 * construction, on idle moves and on reset.
 */
package com.ixvoro.reslibrary.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.ixvoro.reslibrary.Drawable2;
import com.ixvoro.reslibrary.LayoutRes2;
import com.ixvoro.reslibrary.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @describe 自定义刷新的HeaderView
 */

public class SwipeToLoadHeaderView extends SwipeRefreshHeaderLayout {

	/**
	 * Same 250 ms, fill-after half turn as the footer, so the arrow stays flipped until
	 * clearAnimation.
	 */
	private RotateAnimation rotateAnimation;
	
	private ImageView arrowImage;
	private TextView titleText;
	private TextView timeText;
	private ProgressBar progressBar;
	
	/**
	 * Natural height of the inflated layout. onMove treats a pull beyond it as ready to release.
	 */
	private int headerHeight;
	private int state = 0;
    /**
     * Last refresh moment as a "yyyy-MM-dd HH:mm" string, which is the pattern formatTime is given
     * to parse it back. Seconds are dropped.
     */
    private String lastUpdateTime = null;

    public SwipeToLoadHeaderView(Context context) {
        this(context, null);
    }

    public SwipeToLoadHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 测量View宽高
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, layoutParams.width);
        int lpHeight = layoutParams.height;
        int childHeightSpec;
        // A positive height gives an exact spec. MATCH_PARENT or WRAP_CONTENT gives UNSPECIFIED so
        // the child reports its natural height. Here the child carries WRAP_CONTENT params from
        // addView.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        rotateAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(250);
        rotateAnimation.setFillAfter(true);
        setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View headerView = View.inflate(getContext(),
                LayoutRes2.view_pull_to_refresh_header,
                null);
        addView(headerView, params);
        arrowImage = (ImageView) headerView.findViewById(ViewIds.view_pull_to_refresh_header_arrow_image);
        titleText = (TextView) headerView.findViewById(ViewIds.view_pull_to_refresh_header_title_text);
        timeText = (TextView) headerView.findViewById(ViewIds.view_pull_to_refresh_footer_time_text);
        progressBar = (ProgressBar) headerView.findViewById(ViewIds.view_pull_to_refresh_header_progress_bar);

        // Measured before any layout pass so the threshold is known from the constructor on.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();

        //第一次则自动获取本地时间
        Date date = new Date();
        // Stamped at construction, so before any refresh the label shows the creation time.
        lastUpdateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        timeText.setText("最后更新：" + formatTime(lastUpdateTime, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // y grows as the header is pulled down. With headerHeight 150, y = 180 shows the
            // release prompt and y = 120 the pull prompt.
            if (y > headerHeight) {
                // Starts the rotation only when the threshold is first crossed, not on each move
                // event.
                if (state != 1) {
                    arrowImage.startAnimation(rotateAnimation);
                    state = 1;
                }
                titleText.setText("松开刷新");
                timeText.setVisibility(VISIBLE);
            } else {
                if (state != 0) {
                    arrowImage.clearAnimation();
                    state = 0;
                }
                titleText.setText("下拉刷新");
                // Recomputing the relative text on each idle move keeps labels such as just now
                // and today current while the user drags.
                if (lastUpdateTime != null) {
                    timeText.setText("最后更新：" + formatTime(lastUpdateTime, "yyyy-MM-dd HH:mm"));
                }
            }
        }
    }

    // 恢复初始状态
    @Override
    public void onReset() {
    	state = 0;
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.VISIBLE);
        arrowImage.setImageResource(Drawable2.ic_pulltorefresh_arrow);
        titleText.setText("下拉刷新");
        progressBar.setVisibility(View.GONE);

        //刷新完成则自动获取本地时间
        Date date = new Date();
        // onReset follows a finished refresh, so the label restarts from this moment.
        lastUpdateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        timeText.setText("最后更新：" + formatTime(lastUpdateTime, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void onRefresh() {
    	// State returns to 0 so the next pull flips the arrow afresh.
    	state = 0;
        arrowImage.setVisibility(GONE);
        // The arrow image stays cleared until onReset() sets the resource again.
        arrowImage.setImageDrawable(null);
        arrowImage.clearAnimation();
        progressBar.setVisibility(VISIBLE);
        titleText.setText("正在刷新");
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

    }


    /**
     * 将给定时间格式化为相对当前时间的描述
     */
    public static String formatTime(String date,String format) {
        // Returns empty text when date is null or when parsing throws. The exception is only
        // printed.
        String resultTime = "";
        if (date != null) {
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat(format);
                Date parsedDate = inputFormat.parse(date);
                Date now = new Date();

                long distanceTime = now.getTime() - parsedDate.getTime();

                // Formatting now to "yyyy" and "yyyy-MM-dd" and parsing it back yields midnight at
                // the start of this year and of today, in the default time zone.
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                String yearStr = yearFormat.format(now);
                String dateStr = dayFormat.format(now);
                Date year_date = yearFormat.parse(yearStr);
                Date date_date = dayFormat.parse(dateStr);
                Date theYearFirstDate = new Date(year_date.getTime());
                Date dayFirstDate = new Date(date_date.getTime());
                // Start of yesterday is today's midnight minus 86,400,000 ms.
                Date yesterdayFirstDate = new Date(dayFirstDate.getTime() - 24 * 60 * 60 * 1000);

                if (parsedDate != null) {
                    // Branches are tried in order, so an earlier year wins over every other case.
                    // With now at 09:00:40, a stored 09:00 is 40 s back and gives just now, and
                    // 08:30 gives today 08:30. A time of 23:10 the day before is under 24 h but
                    // not after today's midnight, so it gives yesterday 23:10. Older times this
                    // year show month, day and time.
                    if (parsedDate.before(theYearFirstDate)) {
                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        resultTime = outputFormat.format(parsedDate);
                    } else if (distanceTime < 1 * 60 * 1000) {
                        resultTime = "刚刚";
                    } else if (distanceTime < 24 * 60 * 60 * 1000 && parsedDate.after(dayFirstDate)) {
                        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
                        resultTime = "今天" + outputFormat.format(parsedDate);
                    } else if (parsedDate.after(yesterdayFirstDate) && parsedDate.before(dayFirstDate)) {
                        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
                        resultTime = "昨天" + outputFormat.format(parsedDate);
                    } else {
                        SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd HH:mm");
                        resultTime = outputFormat.format(parsedDate);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultTime;
    }
}
