package com.ixvoro.android.dianjia.view.product.sort.adapter;

import android.content.Context;

/**
 * 二级类目界面-->用来显示左侧一级分类: the same rows as the category screen's left list.
 */
public class SortLeftListViewAdapter extends LeftListViewAdapter {

    public SortLeftListViewAdapter(Context context) {
        super(context);
    }
}
