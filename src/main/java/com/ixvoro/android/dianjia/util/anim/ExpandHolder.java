/*
 * Puts a recycled holder back in its collapsed state: bind resets the open marker and closes the
 * holder's expand view without animation.
 */
package com.ixvoro.android.dianjia.util.anim;

import android.support.v7.widget.RecyclerView;

import com.ixvoro.android.dianjia.util.LogUtil;

/**
 * 展开折叠动画类
 */
public class ExpandHolder<VH extends RecyclerView.ViewHolder & RecyclerViewUtil.Expandable> {

    /**
     * -1 means no item is marked open.
     */
    private int mOpenTag = -1;

    public void bind(VH holder) {
        mOpenTag = -1;
        RecyclerViewUtil.closeExpandView(holder, holder.getExpandView(), false);
        LogUtil.d("展开动画 ", "holder " + holder.toString() + "初始化 关闭" + mOpenTag);
    }

}
