/*
 * Lays out text labels in rows inside a RelativeLayout by giving each child TextView explicit left
 * and top margins. A label moves to a new row when it would pass a row width of the screen width
 * minus 32dp. setInfoLabel builds clickable labels tagged with LabelModel objects; clicking one
 * toggles its selected state and reports it to a LabelListener. setInfoLabelName builds plain grey
 * labels from strings. Styling fields are read only while labels are built, so set them before
 * populating.
 */
package com.ixvoro.business_my.order.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;

import com.ixvoro.android.dianjia.model.response.LabelModel;

import java.util.List;

public class FlowLayout extends RelativeLayout{
    /**
     * -1 means no background. Any other value is applied to every label built afterwards, with
     * 14dp horizontal padding in setInfoLabel and 8dp in setInfoLabelName.
     */
    public int backgroundRes = -1;
    /**
     * -1 keeps the TextView's default text color. Only setInfoLabel reads this; setInfoLabelName
     * always uses a fixed grey.
     */
    public int textColorRes = -1;
    private LabelListener labelListener = null;
    /**
     * Reports the view's LabelModel tag before flipping its selected state. With no listener set,
     * a click neither notifies anyone nor changes selection.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (labelListener != null) {
                if (v.isSelected()) {
                    labelListener.onLabelDeselected((LabelModel)v.getTag());
                    v.setSelected(false);
                }else {
                    labelListener.onLabelSelected((LabelModel)v.getTag());
                    v.setSelected(true);
                }
            }
        }
    };
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    /**
     * A null list leaves the current labels untouched, while an empty list just clears them. left
     * and top hold the margins for the next label, and rowWidth comes from the screen width rather
     * than this view's own width.
     */
    public void setInfoLabel(List<LabelModel> labels) {
        if (labels == null) return;
        removeAllViews();
        int left = 0;
        int top = 0;
        int rowWidth = AppUtils.getScreenWidth() - AppUtils.dpToPx(32);
        for (int i=0; i < labels.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setOnClickListener(itemClickListener);
            // The height is fixed at 28dp; the width wraps the text plus padding.
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(28));
            layoutParams.topMargin = top;
            layoutParams.leftMargin = left;
            textView.setGravity(RelativeLayout.CENTER_VERTICAL);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setLayoutParams(layoutParams);
            if (backgroundRes != -1) {
                textView.setBackgroundResource(backgroundRes);
                textView.setPadding(AppUtils.dpToPx(14), 0, AppUtils.dpToPx(14), 0);
            }
            if (textColorRes != -1) {
                ColorStateList colorStateList = getResources().getColorStateList(textColorRes);
                if (colorStateList != null) {
                    textView.setTextColor(colorStateList);
                }
            }

            // The click listener reads this tag back to know which model was toggled.
            textView.setTag(labels.get(i));
            textView.setText(labels.get(i).labelName);
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER);
            addView(textView);

            // UNSPECIFIED specs give the label's natural single-line width, independent of the
            // parent. Text, size and padding are set before this point because they decide that
            // width.
            textView.measure(MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));


            int width = textView.getMeasuredWidth();
            // Label does not fit into the current row: move it to the start of the next row
            if (left + width > rowWidth) {
                // The first label stays at top 0 even when it is too wide. Later wraps move down
                // by the measured height plus 10dp; with a height of 60px and 10dp = 30px, top
                // goes from 0 to 90.
                if (i != 0) {
                    top = top + textView.getMeasuredHeight() + AppUtils.dpToPx(10);
                }
                if (width > rowWidth) {
                    layoutParams.rightMargin = AppUtils.dpToPx(0);
                }
                layoutParams.leftMargin = AppUtils.dpToPx(0);
                layoutParams.topMargin = top;
                textView.setLayoutParams(layoutParams);
                // The next label starts 10dp after this one: its left margin becomes 10dp +
                // width. With width = 200px and 10dp = 30px, that margin is 230px.
                left = AppUtils.dpToPx(10);
            } else {
                // Adds the 10dp gap after a label that fits. With left = 0, width = 100px and
                // 10dp = 30px, the next label starts at 130px.
                width += AppUtils.dpToPx(10);
            }
            // left now points past this label, including the 10dp gap, ready for the next one.
            left += width;
        }
    }

    /**
     * Uses the same row-wrapping arithmetic as setInfoLabel, but the labels are plain strings.
     * They get no tag or click listener, 8dp padding and a fixed grey color.
     */
    public void setInfoLabelName(List<String > labels) {
        if (labels == null) return;
        removeAllViews();
        int left = 0;
        int top = 0;
        int rowWidth = AppUtils.getScreenWidth() - AppUtils.dpToPx(32);
        for (int i=0; i < labels.size(); i++) {
            TextView textView = new TextView(getContext());
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(28));
            layoutParams.topMargin = top;
            layoutParams.leftMargin = left;
            textView.setGravity(RelativeLayout.CENTER_VERTICAL);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setLayoutParams(layoutParams);
            if (backgroundRes != -1) {
                textView.setBackgroundResource(backgroundRes);
                textView.setPadding(AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8), 0);
            }


            // textColorRes is ignored here.
            textView.setTextColor(Color.parseColor("#999999"));

            textView.setText(labels.get(i));
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER);
            addView(textView);

            textView.measure(MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));


            int width = textView.getMeasuredWidth();
            // Label does not fit into the current row: move it to the start of the next row
            if (left + width > rowWidth) {
                if (i != 0) {
                    top = top + textView.getMeasuredHeight() + AppUtils.dpToPx(10);
                }
                if (width > rowWidth) {
                    layoutParams.rightMargin = AppUtils.dpToPx(0);
                }
                layoutParams.leftMargin = AppUtils.dpToPx(0);
                layoutParams.topMargin = top;
                textView.setLayoutParams(layoutParams);
                // As in setInfoLabel, the next label starts 10dp past this label's right edge.
                left = AppUtils.dpToPx(10);
            } else {
                width += AppUtils.dpToPx(10);
            }
            left += width;
        }
    }

    /**
     * Passing null turns clicks into no-ops, since itemClickListener checks for a listener first.
     */
    public void setLabelListener(LabelListener labelListener) {
        this.labelListener = labelListener;
    }

    /**
     * Both callbacks fire before the clicked view's selected state changes, so isSelected still
     * shows the old state during the call.
     */
    public interface LabelListener {
        void onLabelSelected(LabelModel model);
        void onLabelDeselected(LabelModel model);
    }

    /**
     * Only affects labels built by later setInfoLabel calls; labels already shown are not
     * restyled.
     */
    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
    }
}
