/*
 * A TextView whose text is built from an alternating list of plain and highlighted strings, each
 * highlighted piece coloured and optionally clickable without an underline. setSegments and
 * setHighlightSegments pass fixed colours and no listener into setClickableSegments.
 */
package com.ixvoro.reslibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvoro.reslibrary.ColorRes;

/**
 * [显示结果的时候，比如价格，不同片段显示不同颜色]
 */
@SuppressLint("AppCompatCustomView")
public class ResultTextView extends TextView {
    public ResultTextView(Context context) {
        this(context, null);
    }

    public ResultTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置带可点击片段的TextView
     *
     * @param textColor       总的文字颜色
     * @param clickedColor    高亮片段的文字颜色
     * @param listener        高亮片段的点击回调，为空时不可点击
     * @param clickableRanges 普通文字与高亮文字交替排列
     */
    public void setClickableSegments(int textColor, int clickedColor, SegmentClickListener listener, String... clickableRanges) {
        // Walks the strings in pairs: an even index is plain text, the following odd index is the
        // highlighted piece. Example: ("Pay ", "12", " yuan") gives "Pay " plain, "12"
        // highlighted, " yuan" plain. An empty or null odd entry adds nothing.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < clickableRanges.length; i++) {
            String text = clickableRanges[i];
            builder.append(text);
            if (i + 1 < clickableRanges.length && !TextUtils.isEmpty(clickableRanges[i + 1])) {
                String range = clickableRanges[i + 1];
                SpannableStringBuilder segmentBuilder = new SpannableStringBuilder();
                segmentBuilder.append(range);
                // Without a listener the piece is only coloured, not clickable.
                if (listener != null) {
                    segmentBuilder.setSpan(new LinkSpan() {
                        @Override
                        public void onClick(View widget) {
                            // The callback gets the piece's text, so two pieces with the same text
                            // can't be told apart.
                            listener.onSegmentClick(range);
                        }
                    }, 0, range.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                segmentBuilder.setSpan(new ForegroundColorSpan(clickedColor), 0, range.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.insert(builder.length(), segmentBuilder);
            }
            // Together with the loop's own increment this moves on a whole pair.
            i++;
        }
        // LinkMovementMethod routes taps to the ClickableSpans; a transparent highlight hides the
        // pressed background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(getResources().getColor(ColorRes.transparent));
        setText(builder);
        // Base colour for the plain text; the ForegroundColorSpans override it on highlighted
        // pieces.
        setTextColor(textColor);
    }

    public void setSegments(int textColor, String... rangesAndClickableRanges) {
        setClickableSegments(textColor, textColor, null, rangesAndClickableRanges);
    }


    /**
     * 设置高亮片段
     *
     * @param highlightColor   高亮片段的颜色
     * @param highlightSegment 普通文字与高亮文字交替排列
     */
    public void setHighlightSegments(int highlightColor, String... highlightSegment) {
        // Plain text is fixed dark grey 0xff333333.
        setClickableSegments(0xff333333, highlightColor, null, highlightSegment);
    }

    /**
     * 不带下划线的可点击片段
     */
    public abstract class LinkSpan extends ClickableSpan {

        /**
         * Does not call super, so neither the underline nor the default link colour is applied;
         * the ForegroundColorSpan decides the colour.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            //去除默认下划线
            ds.setUnderlineText(false);
        }
    }

    public interface SegmentClickListener {
        void onSegmentClick(String segment);
    }
}
