/*
 * Shows used coupons in a swipe-refresh list driven by UsedCouponPresenter. The first load and
 * pull to refresh request page 1, and load-more requests the next page.
 */
package com.ixvoro.business_my.coupon.used;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.msgbus.framework.rv_base.AbsBaseFragment;

import java.util.List;

public class UsedFragment extends AbsBaseFragment<UsedCouponView, UsedCouponPresenter> implements UsedCouponView {

    @Override
    public void showCells(List<Object> cells) {
        // Appends the next page's cells after those already in the adapter.
        mBaseAdapter.appendCells(mPresenter.getCells(cells));
    }

    @Override
    public void getCells(List<Object> cells) {
        // Replaces all cells and sets one layout helper per input object.
        mBaseAdapter.setCells(mPresenter.getCells(cells));
        mBaseAdapter.setLayoutHelpers(mPresenter.getLayoutHelpers(cells));
    }

    @Override
    public void refreshComplete() {
        // Both indicators are stopped because this one callback ends both refresh and load-more
        // requests.
        finishRefresh();
        finishLoadMore();
    }

    @Override
    public void onRecyclerViewInitialized() {
        // The first load is requested before the listeners are attached.
        mPresenter.loadCoupons(1);
        initViews();
    }

    public void initViews() {
        swipeToRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadCoupons(2);
            }
        });
        swipeToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadCoupons(1);
            }
        });
    }

    @Override
    protected UsedCouponPresenter createPresenter() {
        return new UsedCouponPresenter();
    }
}
