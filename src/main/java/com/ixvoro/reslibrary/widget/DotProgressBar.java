/*
 * Shows progress as a row of equal-width dots, each selected or unselected, or as a horizontal
 * ProgressBar when the total is larger than the 50-slot dot array. Dots fill the array from index
 * 0, and the first null marks the end, both for layoutDots and for the clearing loop in
 * setProgress. The constructor starts with one unselected dot. Each switch between the two modes
 * removes all children and adds back either the dots or the bar.
 */
package com.ixvoro.reslibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvoro.reslibrary.ColorRes;
import com.ixvoro.reslibrary.DimenRes;
import com.ixvoro.reslibrary.DrawableIds;

public class DotProgressBar extends LinearLayout {

    /**
     * Holds at most 50 dots; the entries before the first null are the ones shown.
     */
    private TextView[] dots;
    private ProgressBar progressBar;

    public DotProgressBar(Context context) {
        this(context, null);
    }

    public DotProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setBackgroundResource(ColorRes.transparent);
        initDots();
    }

    private TextView createDot(boolean selected) {
        TextView textView = new TextView(getContext());
        // Zero width with weight 1 makes the dots share the row width equally.
        LayoutParams params = new LayoutParams(0, getResources().getDimensionPixelSize(DimenRes.size_4dp));
        params.weight = 1f;
        params.leftMargin = getResources().getDimensionPixelSize(DimenRes.size_2dp);
        textView.setLayoutParams(params);
        textView.setBackgroundResource(DrawableIds.background_dot_progressbar);
        textView.setSelected(selected);
        return textView;
    }

    /**
     * Stops at the first null, so entries after it are never added.
     */
    private void layoutDots() {
        removeAllViews();
        if (dots != null) {
            for (int i = 0; i < dots.length; i++) {
                if (dots[i] != null) {
                    addView(dots[i]);
                } else {
                    break;
                }
            }
        }
    }

    private void layoutProgressBar() {
        removeAllViews();
        if (progressBar != null) {
            addView(progressBar);
        }
    }

    private void initDots() {
        dots = new TextView[50];
        dots[0] = createDot(false);
        layoutDots();
    }

    private ProgressBar createProgressBar() {
        final ProgressBar mProgressBar = new ProgressBar(getContext(), null,
                android.R.attr.progressBarStyleHorizontal);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(DimenRes.size_4dp));
        mProgressBar.setLayoutParams(params);
        mProgressBar.setProgressDrawable(getResources().getDrawable(DrawableIds.background_progressbar));
        mProgressBar.setMax(100);
        return mProgressBar;
    }

    public void setProgress(int selectedDot, int totalDot) {
        if (dots == null) {
            dots = new TextView[50];
        }

        // Percentage uses integer math with multiplication first; 15 of 60 gives 100*15/60 = 25,
        // and 1 of 3 gives 33.
        if (totalDot > dots.length) {
            if (progressBar == null) {
                progressBar = createProgressBar();
            }
            progressBar.setProgress(100 * selectedDot / totalDot);
            layoutProgressBar();

        } else {
            // Clamps so the selected count never exceeds the total; e.g. selected 7 of 5 shows 5
            // selected dots.
            if (selectedDot > totalDot) {
                selectedDot = totalDot;
            }

            // Clears only up to the first null, which is enough because the array is always filled
            // from index 0 without gaps.
            for (int i = 0; i < dots.length; i++) {
                if (dots[i] != null) {
                    dots[i] = null;
                } else {
                    break;
                }
            }

            int i = 0;
            // 创建已读点
            for (i = 0; i < selectedDot; i++) {
                dots[i] = createDot(true);
            }
            // 创建未读点
            for (i = selectedDot; i < totalDot; i++) {
                dots[i] = createDot(false);
            }

            // 把第一个的margin-left去掉
            if (dots[0] != null) {
                LayoutParams param = (LayoutParams) dots[0].getLayoutParams();
                param.leftMargin = 0;
                dots[0].setLayoutParams(param);
            }
            layoutDots();
        }
    }

}
