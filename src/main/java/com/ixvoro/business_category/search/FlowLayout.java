/*
 * A RelativeLayout whose children come from a pluggable ViewProvider. setViewProvider stores the
 * provider and returns the layout so calls can be chained. refreshViews then removes every current
 * child and adds the provider's views in the order they are returned.
 */
package com.ixvoro.business_category.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class FlowLayout extends RelativeLayout {

    private ViewProvider provider;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowLayout setViewProvider(ViewProvider provider) {
        this.provider = provider;
        return this;
    }

    public void refreshViews() {
        // Without a provider, refresh is a no-op and existing children stay.
        if (provider != null) {
            removeAllViews();
            for (View view : provider.getViews(getContext())) {
                addView(view);
            }
        }
    }
}
