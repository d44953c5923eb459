/*
 * A page-counter badge built on TextView. The constructors all lead to initView, which sets fixed
 * layout params, a background, padding, a right-hand icon, centred 11sp text and a default grey
 * colour. Every setText call, including the one the framework makes during construction, is
 * wrapped in a SpannableStringBuilder so that the text before the first "/" is shown in a
 * highlight colour.
 */
package com.youth.banner.view;

import app.res.banner.Dimens;
import app.res.banner.Drawables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 页码指示文本控件，"/" 左边的数字以高亮颜色显示
 */

@SuppressLint("AppCompatCustomView")
public class FirstPageNumIndicatorTextview extends TextView {

    public FirstPageNumIndicatorTextview(Context context) {
        // Both shorter constructors chain down to the three-argument one, so initView runs once
        // whichever constructor code or the inflater picks.
        this(context,null);
    }

    public FirstPageNumIndicatorTextview(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FirstPageNumIndicatorTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Width wraps the text and height is fixed at 18dp. The params are LinearLayout ones, so
        // the right and bottom 10dp margins set next are meant for a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(Dimens.banner_size_18dp));
        layoutParams.setMargins(0,0,
                getResources().getDimensionPixelSize(Dimens.banner_size_10dp),
                getResources().getDimensionPixelSize(Dimens.banner_size_10dp));
        //设置布局参数
        setLayoutParams(layoutParams);
        setBackgroundResource(Drawables.count_info_pad_bg);
        setPadding(
                getResources().getDimensionPixelSize(Dimens.banner_size_4dp),
                0,
                getResources().getDimensionPixelSize(Dimens.banner_size_2dp),
                0);
        Drawable drawable = getResources().getDrawable(Drawables.banner_expand_img);
        // setCompoundDrawables does not size the drawable itself, so without these bounds the icon
        // would draw at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //设置右图片
        setCompoundDrawables(null,null,drawable,null);
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(Dimens.banner_size_4dp));
        setGravity(Gravity.CENTER);
        setTextSize(11);
        setTextColor(Color.parseColor("#3f3f3f"));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null and empty input both end up as an empty string with no span, so the view never
        // keeps stale text.
        if (text != null//判空
                && !text.toString().isEmpty()) {
            //更改 "/" 左边数字的颜色
            SpannableStringBuilder style=new SpannableStringBuilder();
            style.append(text);
            // Only the first slash counts. For "3/10" slashIndex is 1, so the span covers [0,1),
            // which is just "3". Text without a slash is shown uncoloured, and a leading slash
            // gives an empty span.
            int slashIndex = text.toString().indexOf("/");
            if (slashIndex >= 0) {
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#e94746")), 0, slashIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            super.setText(style, type);
        }else{
            super.setText("", type);
        }
    }
}
