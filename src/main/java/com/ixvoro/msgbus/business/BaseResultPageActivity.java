/*
 * Abstract base for result-prompt pages that share one layout. Subclasses supply the toolbar
 * title, whether a back icon is shown, and the result image. onCreate reads these while building
 * the page. It styles the right button as the highlighted (white-on-red) action by default, and
 * setPreferAction can swap the highlight to the left. The show methods set text and listeners on
 * the buttons, blue link and result texts after creation; the ones for buttons, blue link and tip
 * also make those views visible.
 */
package com.ixvoro.msgbus.business;

import app.drawable3.DrawableIds;
import app.drawable3.LayoutRes2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.ResultTextView;
import app.drawable3.ResourceIds;

/**
 * 结果提示页面基类
 */

public abstract class BaseResultPageActivity<V, T extends BasePresenter<V>>
        extends AbstractView<V, T> {
    /**
     * Direction values accepted by setPreferAction.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    @BindView(ResourceIds.activity_base_result_toolbar)
    public Toolbar toolbar;
    @BindView(ResourceIds.activity_base_result_tv_title)
    TextView tvTitle;
    @BindView(ResourceIds.activity_base_result_iv_result)
    public ImageView ivResult;
    @BindView(ResourceIds.activity_base_result_tv_result)
    ResultTextView tvResult;
    @BindView(ResourceIds.activity_base_result_tv_result_tip)
    ResultTextView tvResultTip;
    @BindView(ResourceIds.activity_base_result_btn_left)
    TextView btnLeft;
    @BindView(ResourceIds.activity_base_result_btn_right)
    TextView btnRight;
    @BindView(ResourceIds.activity_base_result_tv_blue)
    TextView tvBlue;

    /**
     * The three abstract getters are called inside this class's onCreate. Subclasses must
     * therefore answer them without relying on state set later in their own onCreate.
     */
    public abstract String getToolbarTitle();

    public abstract boolean hasBackIv();

    public abstract int getIvResult();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_base_result_page);
        // Binding after setContentView fills the fields from the inflated layout; every later step
        // uses them.
        ButterKnife.bind(this);

        tvTitle.setText(getToolbarTitle());
        if (hasBackIv()) {
            // With a back icon the title is left-aligned next to it; without one it is centered.
            tvTitle.setGravity(Gravity.LEFT);
            toolbar.setNavigationIcon(DrawableIds.back_selector);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityStack.getInstance().finishTop();
                }
            });
        } else {
            tvTitle.setGravity(Gravity.CENTER);
        }

        // getIvResult must return a drawable resource id.
        ivResult.setImageResource(getIvResult());

        // The starting styles match setPreferAction(RIGHT): dark text on the plain selector on the
        // left, white text on red on the right.
        btnLeft.setTextColor(Color.parseColor("#333333"));
        btnLeft.setBackgroundResource(DrawableIds.btn_logout_selector);
        btnRight.setTextColor(Color.parseColor("#FFFFFF"));
        btnRight.setBackgroundResource(DrawableIds.btn_red_selector);
    }

    /**
     * Swaps the highlight between the two buttons. Any value other than LEFT or RIGHT leaves both
     * styles unchanged.
     */
    protected void setPreferAction(int direction) {
        if (direction == LEFT) {
            btnLeft.setTextColor(Color.parseColor("#FFFFFF"));
            btnLeft.setBackgroundResource(DrawableIds.btn_red_selector);
            btnRight.setTextColor(Color.parseColor("#333333"));
            btnRight.setBackgroundResource(DrawableIds.btn_logout_selector);
        } else if (RIGHT == direction) {
            btnLeft.setTextColor(Color.parseColor("#333333"));
            btnLeft.setBackgroundResource(DrawableIds.btn_logout_selector);
            btnRight.setTextColor(Color.parseColor("#FFFFFF"));
            btnRight.setBackgroundResource(DrawableIds.btn_red_selector);
        }
    }

    public void showBtnLeft(String leftHint, View.OnClickListener listener) {
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setText(leftHint);
        btnLeft.setOnClickListener(listener);
    }

    public void showBtnRight(String rightHint, View.OnClickListener rightListener) {
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(rightHint);
        btnRight.setOnClickListener(rightListener);
    }

    public void showTvBlue(String blueHint, View.OnClickListener blueListener) {
        tvBlue.setVisibility(View.VISIBLE);
        tvBlue.setText(blueHint);
        tvBlue.setOnClickListener(blueListener);
    }

    /**
     * Replaces the result text only; the view's visibility is not changed.
     */
    public void showTvResult(String messageHint) {
        tvResult.setText(messageHint);
    }

    /**
     * Same as setting the result text, but passes the color and pieces to ResultTextView's
     * setHighlightSegments.
     */
    public void showTvResult(int messageHintColor, String... values) {
        tvResult.setHighlightSegments(messageHintColor, values);
    }

    public void showTvResultTip(int messageHintColor, String... values) {
        tvResultTip.setVisibility(View.VISIBLE);
        tvResultTip.setSegments(messageHintColor, values);
    }

    /**
     * Segments use the fixed gray #999999 as their normal color and tipTextSelectedColor as the
     * selected color. Clicks go to segmentClickListener.
     */
    public void showTvResultTip(int tipTextSelectedColor,
                                ResultTextView.SegmentClickListener segmentClickListener,
                                String... segments) {
        tvResultTip.setVisibility(View.VISIBLE);
        tvResultTip.setClickableSegments(Color.parseColor("#999999"),
                tipTextSelectedColor, segmentClickListener, segments);
    }
}
