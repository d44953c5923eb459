/*
 * Lays out a horizontal row of fixed-width text tags and adds only as many as fit the row's
 * measured width. A one-shot global layout listener stores that width in containerWidth, or -1
 * while it is not positive. setTags reuses existing children by index, then adds or removes views
 * to match the list length. When there are no children yet, the list goes to a DelayedTagLoader
 * posted 25 ms later, which adds the tags either at once or through a TagLayoutListener once the
 * width is known. canAddTag is the width check shared by all these paths.
 */
package com.ixvoro.reslibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvoro.reslibrary.DimenRes;
import com.ixvoro.reslibrary.DrawableIds;

import java.util.List;

public class BargainTagView extends LinearLayout {
    /**
     * Package-private so DelayedTagLoader and TagLayoutListener can read and set it; zero or -1
     * means the width is unknown, and canAddTag then lets every tag through.
     */
    int containerWidth = -1;
    // 标签间距
    private int tagMargin = getResources().getDimensionPixelSize(DimenRes.size_5dp);
    // 标签宽度
    private int tagWidth = getResources().getDimensionPixelSize(DimenRes.size_32dp);
    // 标签文字大小
    private int tagTextSize = getResources().getDimensionPixelSize(DimenRes.size_11sp);
    // 等待中的首次加载
    private DelayedTagLoader pendingLoader;

    public BargainTagView(Context context) {
        this(context, null);
    }

    public BargainTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BargainTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Removes itself after its first callback, so later size changes are not picked up by this
        // listener.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getWidth() > 0) {
                    containerWidth = getWidth();
                } else {
                    containerWidth = -1;
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 设置标签
     *
     * @param tags 标签
     */
    public void setTags(List<String> tags) {
        // A null or empty list returns early, so the tags already shown stay as they are.
        if (tags == null || tags.isEmpty()) {
            return;
        }
        final int childCount = getChildCount();
        if (childCount > 0) {
            if (tags.size() == childCount) {
                for (int i = 0; i < tags.size(); i++) {
                    setTagText(tags.get(i), i);
                }
            } else if (tags.size() > childCount) {
                // add new tags
                for (int i = 0; i < childCount; i++) {
                    setTagText(tags.get(i), i);
                }
                // A tag that does not fit is skipped; the child count does not change, so every
                // later tag in the loop fails the same check.
                for (int i = childCount; i < tags.size(); i++) {
                    if (canAddTag()) {
                        TextView textView = createTagView(tags.get(i), i);
                        addView(textView);
                    }
                }
            } else if (tags.size() < childCount) {
                for (int i = 0; i < tags.size(); i++) {
                    setTagText(tags.get(i), i);
                }
                // Removes from the end backwards so lower indices stay valid; with 5 children and
                // 3 tags, index 4 and then index 3 are removed.
                for (int i = childCount - 1; i > tags.size() - 1; --i) {
                    removeViewAt(i);
                }
            }
        } else {
            // With no children yet, the first load is posted 25 ms later so layout has a chance to
            // measure the width first. A load still waiting is dropped, so only the latest tags are
            // added.
            removeCallbacks(pendingLoader);
            pendingLoader = new DelayedTagLoader(this, tags);
            postDelayed(pendingLoader, 25L);
        }
    }

    /**
     * Width of the existing tags plus one more tag and its margin. With tagWidth 32, tagMargin 5
     * and 3 children: 3*32 + 2*5 = 106, plus 37 gives 143, so the tag fits only if containerWidth
     * is at least 143.
     */
    final boolean canAddTag() {
        if (containerWidth <= 0) {
            return true;
        } else {
            // 标签数量 * 标签宽度 + (标签数量 - 1) * 标签间距
            int totalWidth;
            final int count = getChildCount();
            totalWidth = count * tagWidth;
            if (count > 1) {
                totalWidth = totalWidth + (count - 1) * tagMargin;
            }
            totalWidth += tagWidth + tagMargin;
            return totalWidth <= containerWidth;
        }
    }

    /**
     * Only tags after the first get a left margin, so the row starts flush; text longer than the
     * fixed width is cut to one line with an ellipsis.
     */
    final TextView createTagView(String text, int index) {
        TextView textView = new TextView(getContext());
        LayoutParams params = new LayoutParams(tagWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (index > 0) {
            params.leftMargin = tagMargin;
        }
        textView.setLayoutParams(params);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#e94746"));
        textView.setBackgroundResource(DrawableIds.bg_red_pink_radius_shape);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        textView.setGravity(Gravity.CENTER);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /**
     * A child that is not a TextView is left unchanged.
     */
    private void setTagText(String text, int index) {
        View view = getChildAt(index);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(text);
        }
    }
}
