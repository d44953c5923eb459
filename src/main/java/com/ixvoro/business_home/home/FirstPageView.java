/*
 * Declares the operations FirstPageFragment implements for its presenter: showing or hiding the
 * list, restoring scroll positions, toolbar alpha and background, refreshing single items, the
 * cart animation, and dialogs. It also extends CellsProvider.
 */
package com.ixvoro.business_home.home;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixvoro.msgbus.framework.rv_base.CellsProvider;
import com.ixvoro.reslibrary.resp.HomePopWindowResp;

public interface FirstPageView extends CellsProvider {

    void addCartAnimation(String imgUrl);

    VirtualLayoutManager getLayoutManager();

    int getRightImageVisibility();

    void hideRV();

    void initViews();

    void notifyCouponCenter(int position);

    void notifyFlashSale(int position);

    void refreshComplete();

    void scrollToPosition(int position);

    void setAlpha(float alpha);

    void setBackground(String tag);

    void setRightImageVisibility(int visibility);

    void showHomeActiveWindow(HomePopWindowResp homePopWindow);

    void showModifyPsd(String content);

    void showMonthActivity(String content);

    void showRV();
}
