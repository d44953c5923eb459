/*
 * Lays out tappable text chips in rows inside a RelativeLayout, placing each child by its top and
 * left margins. Each setInfo* method clears the children, builds one TextView per list entry,
 * measures it, and wraps to a new row when the next chip would pass the available width. That
 * width is the screen width minus 32dp. The item background and text color fields must be set
 * before a setInfo* call, since they are only read while the views are built. Clicks go through
 * private listeners that read the view's text or tag and forward to the matching public callback
 * interface.
 */
package com.ixvoro.android.dianjia.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvoro.android.dianjia.model.response.LabelModel;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierModel;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierVoModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;

import java.util.List;

/**
 * Rows are placed by hand through layout params rather than by a custom onLayout, so positions
 * depend on screen width, not on the width the parent actually gives this view.
 */
public class FlowLayout extends RelativeLayout {
    /**
     * Drawable resource for each chip's background; -1 means none is applied and the horizontal
     * padding is also skipped.
     */
    public int itemBackgroundId = -1;
    /**
     * Color state list resource for chip text; -1 keeps the TextView default color (the label-name
     * variant always uses a fixed gray instead).
     */
    public int itemTextColorId = -1;

    private KeyWordListener mKeyWordListener = null;

    private LabelListener mLabelListener = null;

    private ScreenClickLableListener screenClickLableListener;

    private ScreenClickListener mScreenClickListener;

    /**
     * Source channel for the hot-word search jump, taken from the last setInfo call with a
     * non-null list.
     */
    private String channel;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeywordListener(KeyWordListener keyWordListener) {
        this.mKeyWordListener = keyWordListener;
    }

    public void setLabelListener(LabelListener labelListener) {
        this.mLabelListener = labelListener;
    }

    /**
     * Builds keyword chips. A null list leaves existing children and the stored channel untouched;
     * an empty list just clears the view.
     */
    public void setInfo(List<String> listString, String channel) {
        if (listString != null) {
            this.channel = channel;
            removeAllViews();
            int viewTopMargin = 0;
            int usedWidth = 0;
            // Available row width in pixels; the 32dp is subtracted from the full screen width
            // regardless of this view's own size.
            int mScreenWidth = CommonTools.getScreenWidth() - CommonTools.dpToPx(32);
            for (int i = 0; i < listString.size(); i++) {
                TextView itemView = new TextView(getContext());
                // Every keyword chip shares one listener, which reads the tapped text back from
                // the view, so no tag is needed here.
                itemView.setOnClickListener(onClickListener);
                // Params start at the current row position and are overwritten below only if the
                // chip has to wrap.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, CommonTools.dpToPx(25));
                params.topMargin = viewTopMargin;
                params.leftMargin = usedWidth;

                itemView.setSingleLine();
                itemView.setEllipsize(TextUtils.TruncateAt.END);
                itemView.setLayoutParams(params);

                if (itemBackgroundId != -1) {
                    itemView.setBackgroundResource(itemBackgroundId);
                    itemView.setPadding(CommonTools.dpToPx(8), 0, CommonTools.dpToPx(8), 0);
                }

                if (itemTextColorId != -1) {
                    // The color list is resolved anew for each chip; a missing resource id would
                    // throw here rather than return null.
                    ColorStateList csl = getResources().getColorStateList(itemTextColorId);
                    if (csl != null) {
                        itemView.setTextColor(csl);
                    }
                }
                itemView.setText(listString.get(i));

                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);//设置文字大小
                itemView.setGravity(Gravity.CENTER);
                // The view is added before measuring; the wrap decision below then only adjusts
                // its params.
                addView(itemView);

                // Width is unspecified so the chip reports its natural single-line width, while
                // height is fixed at exactly 25dp, which makes viewHeight below always that 25dp.
                int tempWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                        .UNSPECIFIED);
                int tempHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(CommonTools
                        .dpToPx(25), View.MeasureSpec.EXACTLY);
                itemView.measure(tempWidthMeasureSpec, tempHeightMeasureSpec);

                int viewWidth = itemView.getMeasuredWidth();
                // Example with 984px available and a 10dp gap of 30px: chips of 400, 500 and 200px
                // give left 0 (used 430), then left 430 (used 960), then 960+200 > 984 so the
                // third wraps to left 0 with used 230.
                if (usedWidth + viewWidth > mScreenWidth) {
                    int viewHeight = itemView.getMeasuredHeight();
                    // The first chip never moves down even when too wide, so the first row always
                    // starts at top 0.
                    if (i != 0) {
                        // The next row's top uses the height of the chip that wraps, plus a 10dp
                        // gap, not the tallest chip of the previous row.
                        viewTopMargin = viewTopMargin + viewHeight + CommonTools.dpToPx(10);
                    }

                    /**
                     * view的最大宽度 > flowlayout的宽度设置边距为0
                     */
                    if (viewWidth > mScreenWidth) {
                        params.rightMargin = CommonTools.dpToPx(0);
                    }

                    params.leftMargin = CommonTools.dpToPx(0);
                    params.topMargin = viewTopMargin;

                    // Setting the mutated params again makes the already-added view pick up its
                    // new position.
                    itemView.setLayoutParams(params);
                    // After a wrap the wrapped chip is the first on its row, so used width
                    // restarts at its width plus one gap.
                    usedWidth = viewWidth + CommonTools.dpToPx(10);
                } else {
                    usedWidth = usedWidth + viewWidth + CommonTools.dpToPx(10);
                }
            }
        }
    }

    /**
     * Same row-wrapping as setInfo, but each chip carries its LabelModel as tag and toggles
     * selection on tap; chips start unselected.
     */
    public void setInfoLabel(List<LabelModel> listLabel) {
        if (listLabel != null) {
            removeAllViews();
            int viewTopMargin = 0;
            int usedWidth = 0;
            int mScreenWidth = CommonTools.getScreenWidth() - CommonTools.dpToPx(32);
            for (int i = 0; i < listLabel.size(); i++) {
                TextView itemView = new TextView(getContext());
                // Selection toggling in this listener relies on the LabelModel tag set below.
                itemView.setOnClickListener(onClickLabelListener);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams
                        .WRAP_CONTENT, CommonTools.dpToPx(28));
                params.topMargin = viewTopMargin;
                params.leftMargin = usedWidth;
                itemView.setGravity(15);
                itemView.setSingleLine();
                itemView.setEllipsize(TextUtils.TruncateAt.END);
                itemView.setLayoutParams(params);

                if (itemBackgroundId != -1) {
                    itemView.setBackgroundResource(itemBackgroundId);
                    itemView.setPadding(CommonTools.dpToPx(14), 0, CommonTools.dpToPx(14), 0);
                }

                if (itemTextColorId != -1) {
                    ColorStateList csl = getResources().getColorStateList(itemTextColorId);
                    if (csl != null) {
                        itemView.setTextColor(csl);
                    }
                }

                // The tag is the model object itself, so callbacks receive the same instance the
                // caller passed in.
                itemView.setTag(listLabel.get(i));
                itemView.setText(listLabel.get(i).labelName);
                // A unitless setTextSize is in scaled pixels, so this is 15sp.
                itemView.setTextSize(15);
                itemView.setGravity(Gravity.CENTER);
                addView(itemView);

                int tempWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                        .UNSPECIFIED);
                int tempHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                        .UNSPECIFIED);
                itemView.measure(tempWidthMeasureSpec, tempHeightMeasureSpec);

                int viewWidth = itemView.getMeasuredWidth();
                if (usedWidth + viewWidth > mScreenWidth) {
                    int viewHeight = itemView.getMeasuredHeight();
                    if (i != 0) {
                        viewTopMargin = viewTopMargin + viewHeight + CommonTools.dpToPx(10);
                    }

                    /**
                     * view的最大宽度 > flowlayout的宽度设置边距为0
                     */
                    if (viewWidth > mScreenWidth) {
                        params.rightMargin = CommonTools.dpToPx(0);
                    }

                    params.leftMargin = CommonTools.dpToPx(0);
                    params.topMargin = viewTopMargin;

                    itemView.setLayoutParams(params);
                    usedWidth = viewWidth + CommonTools.dpToPx(10);
                } else {
                    usedWidth = usedWidth + viewWidth + CommonTools.dpToPx(10);
                }
            }
        }
    }

    /**
     * Read-only variant: plain strings, a fixed gray text color and no click listener, so taps do
     * nothing.
     */
    public void setInfoLabelName(List<String> listLabel) {
        if (listLabel != null) {
            removeAllViews();
            int viewTopMargin = 0;
            int usedWidth = 0;
            int mScreenWidth = CommonTools.getScreenWidth() - CommonTools.dpToPx(32);
            for (int i = 0; i < listLabel.size(); i++) {
                TextView itemView = new TextView(getContext());
                RelativeLayout.LayoutParams params = new
                        RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, CommonTools.dpToPx
                        (28));
                params.topMargin = viewTopMargin;
                params.leftMargin = usedWidth;
                itemView.setGravity(15);
                itemView.setSingleLine();
                itemView.setEllipsize(TextUtils.TruncateAt.END);
                itemView.setLayoutParams(params);

                if (itemBackgroundId != -1) {
                    itemView.setBackgroundResource(itemBackgroundId);
                    itemView.setPadding(CommonTools.dpToPx(8), 0, CommonTools.dpToPx(8), 0);
                }
                // Text color is fixed here; itemTextColorId is not consulted by this method.
                itemView.setTextColor(Color.parseColor("#999999"));

                itemView.setText(listLabel.get(i));
                itemView.setTextSize(15);
                itemView.setGravity(Gravity.CENTER);
                addView(itemView);

                int tempWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                        .UNSPECIFIED);
                int tempHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                        .UNSPECIFIED);
                itemView.measure(tempWidthMeasureSpec, tempHeightMeasureSpec);

                int viewWidth = itemView.getMeasuredWidth();
                if (usedWidth + viewWidth > mScreenWidth) {
                    int viewHeight = itemView.getMeasuredHeight();
                    if (i != 0) {
                        viewTopMargin = viewTopMargin + viewHeight + CommonTools.dpToPx(10);
                    }

                    /**
                     * view的最大宽度 > flowlayout的宽度设置边距为0
                     */
                    if (viewWidth > mScreenWidth) {
                        params.rightMargin = CommonTools.dpToPx(0);
                    }

                    params.leftMargin = CommonTools.dpToPx(0);
                    params.topMargin = viewTopMargin;
                    itemView.setLayoutParams(params);
                    usedWidth = viewWidth + CommonTools.dpToPx(10);
                } else {
                    usedWidth = usedWidth + viewWidth + CommonTools.dpToPx(10);
                }
            }
        }
    }

    /**
     * 展示快递公司筛选项
     */
    public void setInfoScreen(List<SelectCourierVoModel> listLabel) {
        // Builds a grid of company chips with a fixed column width and a 16dp left inset; selected
        // state comes from each model's isSelect flag.
        if (listLabel != null) {
            removeAllViews();
            int viewTopMargin = 0;
            // Rows start at a 16dp inset, so both the starting used width and the wrap limit below
            // include it.
            int usedWidth = CommonTools.dpToPx(16);
            int mScreenWidth = CommonTools.getScreenWidth() - CommonTools.dpToPx(32);
            for (int i = 0; i < listLabel.size(); i++) {
                TextView itemView = new TextView(getContext());
                itemView.setOnClickListener(screenClick);
                // Column width leaves room for two 20dp gaps among three columns, in pixels and
                // rounded down by integer division.
                int width = (mScreenWidth - CommonTools.dpToPx(20) * 2) / 3;
                // setWidth fixes the TextView at the column width, so long names are cut with an
                // ellipsis instead of widening the chip.
                itemView.setWidth(width);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                        LayoutParams.WRAP_CONTENT);
                params.topMargin = viewTopMargin;
                params.leftMargin = usedWidth;
                itemView.setGravity(15);
                itemView.setSingleLine();
                itemView.setEllipsize(TextUtils.TruncateAt.END);
                itemView.setLayoutParams(params);

                if (itemBackgroundId != -1) {
                    itemView.setBackgroundResource(itemBackgroundId);
                    itemView.setPadding(CommonTools.dpToPx(14), CommonTools.dpToPx(10),
                            CommonTools.dpToPx(14), CommonTools.dpToPx(10));
                }

                if (itemTextColorId != -1) {
                    ColorStateList csl = getResources().getColorStateList(itemTextColorId);
                    if (csl != null) {
                        itemView.setTextColor(csl);
                    }
                }

                itemView.setTag(listLabel.get(i));
                itemView.setText(listLabel.get(i).expressCompanyName);
                itemView.setTextSize(15);
                itemView.setGravity(Gravity.CENTER);

                // Selection is only applied here from the model; tapping does not change it, so
                // the caller must update isSelect and rebuild to show a new choice.
                if (listLabel.get(i).isSelect) {
                    itemView.setSelected(true);
                } else {
                    itemView.setSelected(false);
                }

                addView(itemView);

                int tempWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                        .UNSPECIFIED);
                int tempHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                        .UNSPECIFIED);
                itemView.measure(tempWidthMeasureSpec, tempHeightMeasureSpec);

                int viewWidth = itemView.getMeasuredWidth();
                // Example with 984px available, 16dp of 48px and 20dp of 60px: columns are 288px;
                // used goes 48, 396, 744, then 744+288 = 1032 still fits against 48+984, reaching
                // 1092, so a fourth chip wraps if each measures at the column width.
                if (usedWidth + viewWidth > CommonTools.dpToPx(16) + mScreenWidth) {
                    int viewHeight = itemView.getMeasuredHeight();
                    if (i != 0) {
                        viewTopMargin = viewTopMargin + viewHeight + CommonTools.dpToPx(10);
                    }

                    /**
                     * view的最大宽度 > flowlayout的宽度设置边距为0
                     */
                    if (viewWidth > mScreenWidth) {
                        params.rightMargin = CommonTools.dpToPx(0);
                    }
                    // Wrapped chips restart at the same 16dp inset as the first row, keeping
                    // columns aligned.
                    params.leftMargin = CommonTools.dpToPx(16);
                    params.topMargin = viewTopMargin;
                    itemView.setLayoutParams(params);
                    // The new used width is the inset plus this chip and one 20dp gap, matching
                    // what the else branch would have produced from a fresh row.
                    usedWidth = viewWidth + CommonTools.dpToPx(16) + CommonTools.dpToPx(20);
                } else {
                    usedWidth = usedWidth + viewWidth + CommonTools.dpToPx(20);
                }
            }
        }
    }

    /**
     * 展示快递员筛选项
     */
    public void setInfoScreenLable(List<SelectCourierModel> listLabel) {
        // Same grid as setInfoScreen but for couriers, with the tap forwarded to the courier
        // callback and the label from courierName.
        if (listLabel != null) {
            removeAllViews();
            int viewTopMargin = 0;
            int usedWidth = CommonTools.dpToPx(16);
            int mScreenWidth = CommonTools.getScreenWidth() - CommonTools.dpToPx(32);
            for (int i = 0; i < listLabel.size(); i++) {
                TextView itemView = new TextView(getContext());
                int width = (mScreenWidth - CommonTools.dpToPx(20) * 2) / 3;
                itemView.setWidth(width);
                // The listener is attached before the tag is set, which works because the tag is
                // only read at click time.
                itemView.setOnClickListener(courierClick);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
                params.topMargin = viewTopMargin;
                params.leftMargin = usedWidth;
                itemView.setGravity(15);
                itemView.setSingleLine();
                itemView.setEllipsize(TextUtils.TruncateAt.END);
                itemView.setLayoutParams(params);

                if (itemBackgroundId != -1) {
                    itemView.setBackgroundResource(itemBackgroundId);
                    itemView.setPadding(CommonTools.dpToPx(14), CommonTools.dpToPx(10),
                            CommonTools.dpToPx(14), CommonTools.dpToPx(10));
                }

                if (itemTextColorId != -1) {
                    ColorStateList csl = getResources().getColorStateList(itemTextColorId);
                    if (csl != null) {
                        itemView.setTextColor(csl);
                    }
                }

                itemView.setTag(listLabel.get(i));
                itemView.setText(listLabel.get(i).courierName);
                itemView.setTextSize(15);
                itemView.setGravity(Gravity.CENTER);


                if (listLabel.get(i).isSelect) {
                    itemView.setSelected(true);
                } else {
                    itemView.setSelected(false);
                }

                addView(itemView);

                int tempWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                        .UNSPECIFIED);
                int tempHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                        .UNSPECIFIED);
                itemView.measure(tempWidthMeasureSpec, tempHeightMeasureSpec);

                int viewWidth = itemView.getMeasuredWidth();
                // Uses the same inset-adjusted limit as the company grid, so both grids break rows
                // at the same column count.
                if (usedWidth + viewWidth > CommonTools.dpToPx(16) + mScreenWidth) {
                    int viewHeight = itemView.getMeasuredHeight();
                    if (i != 0) {
                        viewTopMargin = viewTopMargin + viewHeight + CommonTools.dpToPx(10);
                    }

                    /**
                     * view的最大宽度 > flowlayout的宽度设置边距为0
                     */
                    if (viewWidth > mScreenWidth) {
                        params.rightMargin = CommonTools.dpToPx(0);
                    }

                    params.leftMargin = CommonTools.dpToPx(16);
                    params.topMargin = viewTopMargin;
                    itemView.setLayoutParams(params);
                    usedWidth = viewWidth + CommonTools.dpToPx(20) + CommonTools.dpToPx(16);
                } else {
                    usedWidth = usedWidth + viewWidth + CommonTools.dpToPx(20);
                }
            }
        }
    }

    /**
     * Only affects chips built by later setInfo* calls; existing chips keep their background.
     */
    public void setBackgroundRes(int resId) {
        this.itemBackgroundId = resId;
    }

    /**
     * Like the background, this is read only while chips are being built.
     */
    public void setTextColorRes(int resId) {
        this.itemTextColorId = resId;
    }

    /**
     * Handles a keyword tap: puts the tapped text in a bundle, runs the ActivityManager back and
     * finishFirst steps, then starts TextSearchActivity with keyword, channel and source page, and
     * finally notifies the keyword listener.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The keyword is read from the view before any navigation calls, so the bundle holds
            // the tapped text even if the screen is torn down.
            bundle.putString("keyWord", ((TextView) v).getText().toString());
            ActivityManager.getInstance().back();
            ActivityManager.getInstance().finishFirst(TextSearchActivity.class);
            // Uses the channel stored by the most recent setInfo call, not one tied to this
            // particular chip.
            bundle.putString("channel", channel);
            bundle.putString("sourcePage", EnumBuriedPoint.HOT_SEARCH_WORD.source);
            ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);
            // The keyword listener is optional and runs only after the navigation calls have been
            // made.
            if (mKeyWordListener != null) {
                mKeyWordListener.onResult(((TextView) v).getText().toString());
            }
        }
    };

    /**
     * Toggles a label chip: a selected chip reports onDelete and becomes unselected, an unselected
     * one reports onAdd and becomes selected.
     */
    private OnClickListener onClickLabelListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no label listener set, taps neither notify anyone nor change the chip's
            // selected state.
            if (mLabelListener != null) {
                if (v.isSelected()) {
                    mLabelListener.onDelete((LabelModel) v.getTag());
                    v.setSelected(false);
                } else {
                    mLabelListener.onAdd((LabelModel) v.getTag());
                    v.setSelected(true);
                }
            }
        }
    };

    /**
     * Forwards the tapped company model to the screen listener; it does nothing when no listener
     * is set.
     */
    private OnClickListener screenClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (mScreenClickListener != null) {
                mScreenClickListener.selectCompany((SelectCourierVoModel) tag);
            }
        }
    };

    /**
     * Forwards the tapped courier model; the view's selected state is left unchanged, as in the
     * company handler.
     */
    private OnClickListener courierClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (screenClickLableListener != null) {
                screenClickLableListener.selectCourier((SelectCourierModel) tag);
            }
        }
    };

    /**
     * Receives company taps from chips built by setInfoScreen; may be set before or after building
     * because it is read at click time.
     */
    public void setScreenClickListener(ScreenClickListener screenClickListener) {
        this.mScreenClickListener = screenClickListener;
    }

    /**
     * Receives courier taps from chips built by setInfoScreenLable, also read at click time.
     */
    public void setScreenClickLableListener(ScreenClickLableListener screenClickLableListener) {
        this.screenClickLableListener = screenClickLableListener;
    }

    /**
     * Called with the tapped keyword after the search navigation calls in the keyword click
     * handler.
     */
    public interface KeyWordListener {
        void onResult(String str);
    }

    /**
     * onAdd and onDelete are called on alternate taps of the same chip, matching its selected
     * state before the tap.
     */
    public interface LabelListener {
        void onAdd(LabelModel labelModel);

        void onDelete(LabelModel labelModel);
    }

    /**
     * Receives the SelectCourierModel stored as the tapped chip's tag.
     */
    public interface ScreenClickLableListener {
        void selectCourier(SelectCourierModel labelModel);
    }

    /**
     * Receives the SelectCourierVoModel stored as the tapped chip's tag.
     */
    public interface ScreenClickListener {
        void selectCompany(SelectCourierVoModel labelModel);
    }
}
