/*
 * A load-more footer for the swipe layout. It inflates a layout holding an arrow, a title and a
 * progress bar, measures that layout once to get its natural height, and uses that height as the
 * pull threshold. The enclosing layout drives it through the callbacks. onMove flips the arrow and
 * prompt as the pull crosses the threshold, onLoadMore swaps the arrow for the progress bar, and
 * onReset returns to the idle look. The state field is shared by these three methods so the arrow
 * flip runs only once per crossing.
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

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.ixvoro.reslibrary.LayoutRes2;
import com.ixvoro.reslibrary.ViewIds;

/**
 * @describe 自定义加载更多的FooterView
 */

public class SwipeToLoadFooterView extends SwipeLoadMoreFooterLayout {

	/**
	 * Turns the arrow 180 degrees counter-clockwise about its centre over 250 ms. Fill-after keeps
	 * it turned until clearAnimation is called.
	 */
	private RotateAnimation rotateAnimation;
	
	private ImageView arrowImage;
	private TextView titleText;
	private ProgressBar progressBar;
	
	/**
	 * Natural height of the inflated layout, set once in initView. onMove compares the pull
	 * distance against it.
	 */
	private int footerHeight;
	/**
	 * 0 while the arrow points its default way, 1 once it has been flipped past the threshold.
	 */
	private int state = 0;

    public SwipeToLoadFooterView(Context context) {
        this(context, null);
    }

    public SwipeToLoadFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 测量视图宽高
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A parent spec of 0 is UNSPECIFIED with size 0, so the width spec is built from the
        // child's own width request alone.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, layoutParams.width);
        int lpHeight = layoutParams.height;
        int childHeightSpec;
        // Positive heights are fixed pixel sizes, so 120 gives an exact 120. MATCH_PARENT and
        // WRAP_CONTENT are negative constants, so they fall to UNSPECIFIED and the child reports
        // its natural height. In initView the child already has WRAP_CONTENT params from addView,
        // so that second branch applies.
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
                LayoutRes2.view_pull_to_refresh_footer,
                null);
        addView(headerView, params);
        arrowImage = (ImageView) headerView.findViewById(ViewIds.view_pull_to_refresh_footer_arrow_image);
        titleText = (TextView) headerView.findViewById(ViewIds.view_pull_to_refresh_footer_title_text);
        progressBar = (ProgressBar) headerView.findViewById(ViewIds.view_pull_to_refresh_footer_progress_bar);

        // Measuring here, before any layout pass, makes the height available from the constructor
        // on.
        measureView(headerView);
        footerHeight = headerView.getMeasuredHeight();
    }

    @Override
    public void onPrepare() {
        
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // y is negative when pulling up, so -y is the pull distance. With footerHeight 150, y
            // = -200 flips the arrow and y = -100 keeps it idle.
            if (-y > footerHeight) {
                // The state check starts the rotation only on the crossing, not on every move
                // event past it.
                if (state != 1) {
                    arrowImage.startAnimation(rotateAnimation);
                    state = 1;
                }
                titleText.setText("松开后加载");
            } else {
                if (state != 0) {
                    arrowImage.clearAnimation();
                    state = 0;
                }
                titleText.setText("上拉加载更多");
            }
        }
    }

    // 恢复初始状态
    @Override
    public void onReset() {
    	// onReset() returns to idle. State goes back to 0 so the next pull past the threshold flips the
    	// arrow again.
    	state = 0;
        arrowImage.setVisibility(VISIBLE);
        arrowImage.clearAnimation();
        titleText.setText("上拉加载更多");
        progressBar.setVisibility(GONE);
    }

    // 显示加载中状态
    @Override
    public void onLoadMore() {
    	// onLoadMore() shows loading. The arrow is hidden and its animation cleared, and state is reset so
    	// a later onMove starts the flip from scratch.
    	state = 0;
    	arrowImage.setVisibility(GONE);
        arrowImage.clearAnimation();
        progressBar.setVisibility(VISIBLE);
        titleText.setText("加载中......");
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

    }

}
