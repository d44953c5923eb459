/*
 * Shows the list of available coupons. When the recycler view is ready, it turns off load-more,
 * makes pull-to-refresh reload through the presenter, and starts the first load. The presenter
 * then hands the items back through getCells and refreshComplete.
 */
package com.ixvoro.business_my.coupon.available;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.msgbus.framework.rv_base.AbsBaseFragment;

import java.util.List;

public class AvailableFragment extends AbsBaseFragment<AvailableView, AvailablePresenter> implements AvailableView {

    // 将数据填充
    @Override
    public void getCells(List<Object> items) {
        // Cells and layout helpers are built from the same items list, one LinearLayoutHelper for
        // each item.
        mBaseAdapter.setCells(mPresenter.getCells(items));
        mBaseAdapter.setLayoutHelpers(mPresenter.getLayoutHelpers(items));
    }

    @Override
    protected AvailablePresenter createPresenter() {
        return new AvailablePresenter();
    }

    public void getData() {
        // 请求数据
        mPresenter.init();
    }

    public void initViews() {
        swipeToRefreshLayout.setLoadMoreEnabled(false);
        swipeToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.init();
            }
        });

    }

    @Override
    public void onRecyclerViewInitialized() {
        // Views are set up before the first request, so the refresh listener exists by the time
        // data arrives.
        initViews();
        getData();
    }

    @Override
    public void refreshComplete() {
        finishRefresh();
    }
}
