/*
 * Supplies the page-indicator dots for NavigationalLayout: each position gets a blank 14-pixel
 * square ImageView, with 28 pixels between neighbours.
 */
package com.ixvoro.business_login.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvoro.business_login.navigation.navigator.BaseIndicatorAdapter;

import java.util.List;

public class IndicatorAdapter extends BaseIndicatorAdapter {

    public IndicatorAdapter(List<Integer> items) {
        super(items);
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        // Must be LinearLayout.LayoutParams, because NavigationalLayout casts to that type to set
        // the spacing margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(14, 14);
        imageView.setLayoutParams(lp);
        return imageView;
    }

    @Override
    public int getItemSpacing() {
        return 28;
    }
}
