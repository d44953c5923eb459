package com.ixvoro.business_service;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class LayoutIds {
    public static final int activity_ling_li = R.layout.activity_ling_li;
    public static final int activity_recharge_service = R.layout.activity_recharge_service;
    public static final int fragment_service = R.layout.fragment_service;
    public static final int view_life_item = R.layout.view_life_item;
}
