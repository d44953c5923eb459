/*
 * Spaces the cells of a staggered grid: every cell gets bottomSpacing below it, plus
 * horizontalSpacing on its outer edge and half of it on its inner edge, picked by whether its span
 * index is even or odd.
 */
package com.ixvoro.business_home.todayspecial;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int bottomSpacing;


    public StaggeredDividerItemDecoration(int horizontalSpacing, int bottomSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.bottomSpacing = bottomSpacing;

    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams layoutParams =  (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        //取所在列
        int spanIndex = layoutParams.getSpanIndex();

        // With 14 px spacing an even-span cell gets left 14 and right 7, an odd one left 7 and
        // right 14, so the gap between columns is 7 + 7 = 14, the same as each outer edge.
        if(spanIndex % 2 == 0){//左
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing / 2;
        }else{
            outRect.right = horizontalSpacing;
            outRect.left = horizontalSpacing / 2;
        }

        outRect.bottom = bottomSpacing;
    }
}
