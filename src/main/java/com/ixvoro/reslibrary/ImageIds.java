package com.ixvoro.reslibrary;

import com.ixvoro.android.dianjia.R;

/**
 * R.mipmap under another name: the images its callers use.
 */
public final class ImageIds {
    public static final int loading_img = R.mipmap.loading_img;
}
