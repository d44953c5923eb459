package com.ixvoro.business_my;

import com.ixvoro.android.dianjia.R;

/**
 * R.styleable under another name: the attributes its callers use.
 */
public final class StyleableIds {
    public static final int[] PicView = R.styleable.PicView;
    public static final int PicView_pic_style = R.styleable.PicView_pic_style;
}
