/*
 * A RelativeLayout whose children are swapped wholesale for whatever a ViewProvider returns; the
 * children are placed by RelativeLayout's own rules.
 */
package com.ixvoro.toolbox.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

public class FlowLayout extends RelativeLayout {

    private ViewProvider provider;

    public FlowLayout(Context context) {
        this(context,null);
    }

    /**
     * Returns this so calls can be chained; it does not refresh the children by itself.
     */
    public FlowLayout setProvider(ViewProvider provider){
        this.provider = provider;
        return this;
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public void refreshViews(){
        // With no provider set, the existing children are left untouched.
        if(provider != null){
            removeAllViews();
            List<View> views = provider.provideViews(getContext());
            for(View view:views){
                addView(view);
            }
        }
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Compares by identity in child order; returns -1 when the view is not a direct child.
     */
    public int indexOfView(View child){
        int count = getChildCount();
        for(int i=0;i<count;i++){
            View view = getChildAt(i);
            if(view == child)
                return i;
        }
        return -1;
    }
}
