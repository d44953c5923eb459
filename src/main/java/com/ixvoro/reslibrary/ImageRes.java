package com.ixvoro.reslibrary;

import com.ixvoro.android.dianjia.R;

/**
 * R.mipmap under another name: the images its callers use.
 */
public final class ImageRes {
    public static final int default_img_captcha = R.mipmap.default_img_captcha;
}
