/*
 * Builds the items of a swipe menu on a given SwipeMenu.
 */
package com.ixvoro.android.dianjia.widget.swipemenulistview;

/**
 * 侧滑（滑动操作）菜单创建器
 */
public interface SwipeMenuCreator {

	public void create(SwipeMenu menu);
}
