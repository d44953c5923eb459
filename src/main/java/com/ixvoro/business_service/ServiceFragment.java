/*
 * Shows a two-column grid of services with pull-to-refresh and a network-error panel, and hands
 * all loading to a ServiceListPresenter. onCreateView binds the views, and onViewCreated builds
 * the grid, wires the listeners and starts the first list load. Results come back through the
 * ServiceView callbacks: setData fills the grid, showError swaps in the error panel and
 * refreshComplete stops the spinner. Tapping an item stores it in selectedService and requests its
 * detail. onRechargeInfo then reads that stored item to either mark it disabled or open the
 * recharge page.
 */
package com.ixvoro.business_service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.msgbus.framework.mvp.AbstractFragment;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.OfServiceModel;
import com.ixvoro.reslibrary.resp.ServiceModel;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import app.util.AppUtils;

import java.util.List;
import com.ixvoro.android.dianjia.R;

public class ServiceFragment extends AbstractFragment<ServiceView, ServiceListPresenter> implements ServiceView {

    @BindView(R.id.fragment_life_toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.network_error_ll_parent)
    LinearLayout mLlErrorParent;
    @BindView(R.id.network_error_tv_load_again)
    TextView mTvLoadAgain;

    /**
     * Holds the binding made in onCreateView. onDestroyView unbinds it, which sets every bound
     * view field back to null.
     */
    Unbinder unbinder;

    private ServiceAdapter adapter;

    /**
     * Set on tap and read by onRechargeInfo. It is cleared only after a successful navigation, so
     * it stays set when the info is null or the service is closed.
     */
    private ServiceModel selectedService = null;

    /**
     * Does nothing when no presenter is attached, instead of failing.
     */
    public void reloadData() {
        if (this.mPresenter != null) {
            this.mPresenter.loadList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_service, container, false);
        // Must run before onViewCreated, because everything there uses the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws IllegalStateException, so this relies on onDestroyView
        // running once per created view.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two spans per row. Since GridSpanLookup gives every item one span, two items sit side by
        // side.
        final GridLayoutManager manager = new GridLayoutManager(view.getContext(), 2);
        GridSpanLookup spanLookup = new GridSpanLookup();
        manager.setSpanSizeLookup(spanLookup);
        swipeTarget.setLayoutManager(manager);

        adapter = new ServiceAdapter(getActivity());
        // The adapter is given the same lookup instance as the layout manager.
        adapter.setSpanSizeLookup(spanLookup);

        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new ServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ServiceModel item) {
                // A null item is ignored, so an earlier selection is not overwritten.
                if (item == null) {
                    return;
                }
                selectedService = item;
                mPresenter.loadDetail(item);
            }
        });

        // Only pull-to-refresh is enabled; every load reloads the whole list rather than paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        mPresenter.loadList();

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadList();
            }
        });

        // The retry button in the error panel repeats the same full list load.
        mTvLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadList();
            }
        });
    }

    @Override
    protected ServiceListPresenter createPresenter() {
        return new ServiceListPresenter();
    }

    @Override
    public void refreshComplete() {
        swipeToLoadLayout.stopRefreshing();
    }

    @Override
    public void showError() {
        mLlErrorParent.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void setData(List<ServiceModel> data) {
        // Views are swapped back only when the error panel is showing, so normal refreshes leave
        // visibility untouched.
        if (mLlErrorParent.getVisibility() == View.VISIBLE) {
            mLlErrorParent.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
        }
        adapter.setServices(data);
    }

    @Override
    public void onRechargeInfo(OfServiceModel serviceInfo) {
        if (serviceInfo == null) {
            return;
        }
        // When areaEnable is 0, the code shows an alert, updates the matching adapter entry by
        // code and stops without navigating.
        if (serviceInfo.areaEnable == 0) {
            AppUtils.showAlertDialog(getActivity(), "服务已关闭");
            if (selectedService != null) {
                adapter.updateEnable(selectedService.code, serviceInfo.areaEnable);
            }
            return;
        }
        // 打开充值页面
        String title = null;
        if (selectedService != null) {
            // Picks the page title from the selected code; for example "normal_2" gives "流量充值".
            // Any other code, or no selection, leaves the title null in the bundle.
            switch (selectedService.code) {
                case "normal_1":
                    title = "手机充值";
                    break;
                case "normal_2":
                    title = "流量充值";
                    break;
                case "normal_6":
                    title = "加油卡充值";
                    break;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("url", serviceInfo.payUrl);
        bundle.putString("title", title);
        ActivityStack.getInstance().navigate("/service/recharge", bundle);
        // Cleared so a later recharge callback cannot reuse a stale selection.
        selectedService = null;
    }

    /**
     * Returns one span for every position, giving a uniform two-per-row grid.
     */
    private class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
        public GridSpanLookup() {}

        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
