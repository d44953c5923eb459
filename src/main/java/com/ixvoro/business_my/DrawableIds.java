package com.ixvoro.business_my;

import com.ixvoro.android.dianjia.R;

/**
 * R.mipmap under another name: the images its callers use.
 */
public final class DrawableIds {
    public static final int default_img = R.mipmap.default_img;
}
