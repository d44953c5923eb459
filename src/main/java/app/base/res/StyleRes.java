package app.base.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.styleable under another name: the attributes its callers use.
 */
public final class StyleRes {
    public static final int[] MarqueeStyle = R.styleable.MarqueeStyle;
    public static final int MarqueeStyle_marqueeInterval = R.styleable.MarqueeStyle_marqueeInterval;
    public static final int MarqueeStyle_marqueeTextColor = R.styleable.MarqueeStyle_marqueeTextColor;
    public static final int MarqueeStyle_marqueeTextGravity = R.styleable.MarqueeStyle_marqueeTextGravity;
    public static final int MarqueeStyle_marqueeTextSize = R.styleable.MarqueeStyle_marqueeTextSize;
}
