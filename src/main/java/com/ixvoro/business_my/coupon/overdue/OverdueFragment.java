/*
 * List of overdue coupons with pull-to-refresh and load-more. It asks OverduePresenter for the
 * first page once the RecyclerView is ready. getCells replaces the adapter contents, appendCells
 * adds later pages, and refreshComplete stops both swipe indicators.
 */
package com.ixvoro.business_my.coupon.overdue;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.msgbus.framework.rv_base.AbsBaseFragment;

import java.util.List;

public class OverdueFragment extends AbsBaseFragment<OverdueView, OverduePresenter> implements OverdueView {

    @Override
    public void getCells(List<Object> cells) {
        // Cells and layout helpers are both rebuilt from the same list, with one
        // LinearLayoutHelper per element.
        mBaseAdapter.setCells(mPresenter.getCells(cells));
        mBaseAdapter.setLayoutHelpers(mPresenter.getLayoutHelpers(cells));
    }

    public void initViews() {
        swipeToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadCoupons(1);
            }
        });

        swipeToRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadCoupons(2);
            }
        });
    }

    @Override
    public void onRecyclerViewInitialized() {
        // The first page is requested before the refresh and load-more listeners are attached.
        mPresenter.loadCoupons(1);
        initViews();
    }

    @Override
    public void refreshComplete() {
        finishLoadMore();
        finishRefresh();
    }

    @Override
    protected OverduePresenter createPresenter() {
        return new OverduePresenter();
    }

    @Override
    public void appendCells(List<Object> cells) {
        mBaseAdapter.addCells(mPresenter.getCells(cells));
    }
}
