/*
 * Shows a paged list of past coupons in a RecyclerView. Pulling the header reloads the first page
 * and pulling the footer loads the next one. onCreateView binds views, initView builds the
 * adapter, service and refresh listener, and initData builds the single request model that each
 * later call mutates before firing the first load. getNetData adjusts pageNumber for the request
 * kind and sends it. listListener receives the reply with the same kind code and replaces the
 * adapter list, appends to it, or rolls pageNumber back.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.BenefitPastRequestModel;
import com.ixvoro.android.dianjia.model.response.CouponPastModel;
import com.ixvoro.android.dianjia.service.GetPastCouponPageListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.my.MyBenefitAdapter;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.List;

public class UsedBenefitFragment extends Fragment {
    private String TAG = getClass().getSimpleName();
    @Bind(R.id.rv_used_benefit)
    RecyclerView rvUsedBenefit;

    private MyBenefitAdapter adapter;
    private BenefitPastRequestModel requestModel;
    private CouponPastModel couponPastModel;
    @Bind(R.id.pull_to_refresh)
    PullToRefreshLayout pullToRefresh;
    private int pageNumber = 1; //代表当前的页数
    private int previousPageNumber; //page before the current refresh, restored when it fails
    private int objectsPerPage = 20;
    /**
     * Status filter sent with every request; initData resets it to hold only 0.
     */
    private List<Integer> requestStatus = new ArrayList<>();

    private WaitingView waitingView;
    private GetPastCouponPageListService service;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_used_benefit, container, false);
        // Views must be bound before initView, which touches rvUsedBenefit and pullToRefresh.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        Log.d(TAG, "initView");
        waitingView = new WaitingView(getActivity());
        // Replies to requests sent through this service are delivered to listListener.
        service = new GetPastCouponPageListService(listListener);
        rvUsedBenefit.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new MyBenefitAdapter(getActivity());
        rvUsedBenefit.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvUsedBenefit.setLayoutManager(mLayoutManager);
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                getNetData(3);
            }

            @Override
            public void onHeaderRefresh(View view) {
                getNetData(2);
            }
        });
    }

    private void initData() {
        Log.d(TAG, "initData");
        requestStatus.clear();
        requestStatus.add(0);
        // The request model is created once here and then mutated by each getNetData call, so
        // getNetData must not run before initData.
        requestModel = new BenefitPastRequestModel();
        requestModel.pageNumber = pageNumber;
        requestModel.objectsPerPage = objectsPerPage;
        requestModel.status = requestStatus;
        requestModel.type = 1;
        getNetData(requestModel.type);

    }

    // type: 1 = first load, 2 = header refresh, 3 = footer refresh (next page)
    private void getNetData(int type) {
        // A first load or header refresh restarts at page 1 and remembers the old page, so a
        // failed header refresh can restore it; a footer refresh advances one page. For example,
        // at page 3 a footer pull requests page 4, while a header pull saves 3 and requests page
        // 1.
        switch (type) {
            case 1:
            case 2:
                waitingView.display();
                previousPageNumber = pageNumber;
                pageNumber = 1;
                break;
            case 3:
                pageNumber = pageNumber + 1;
                break;
        }
        requestModel.pageNumber = pageNumber;
        requestModel.type = type;
        service.sendRequest(requestModel);
        Log.d(TAG, "UsedBenefitFragment");
    }


    private void setData(CouponPastModel model) {
        couponPastModel = model;
        List<Object> mlist = couponPastModel.getCouponPastModelObjectList();
        // An empty list hides the whole refreshable area. It becomes visible again only when a
        // first load or header refresh returns a non-empty list.
        if (mlist.size() == 0) {
            pullToRefresh.setVisibility(View.GONE);
        }
        // setList replaces the adapter contents, unlike addList, which footer pages use to append.
        adapter.setList(mlist);
        adapter.notifyDataSetChanged();
    }


    GetPastCouponPageListService.GetPastCouponPageListListener listListener = new GetPastCouponPageListService.GetPastCouponPageListListener() {
        @Override
        public void onSuccess(CouponPastModel couponPastModel, int type) {
            waitingView.hide();
            if (couponPastModel != null) {
                // Types 1 and 2 both replace the list with page 1; a null or empty list hides the
                // layout instead.
                if (type == 1) {
                    pullToRefresh.onHeaderRefreshComplete();
                    if (couponPastModel.list != null && !couponPastModel.list.isEmpty()) {
                        pullToRefresh.setVisibility(View.VISIBLE);
                        setData(couponPastModel);
                    } else {
                        pullToRefresh.setVisibility(View.GONE);
                    }
                } else if (type == 2) {
                    pullToRefresh.onHeaderRefreshComplete();
                    if (couponPastModel.list != null && !couponPastModel.list.isEmpty()) {
                        pullToRefresh.setVisibility(View.VISIBLE);
                        setData(couponPastModel);
                    } else {
                        pullToRefresh.setVisibility(View.GONE);
                    }
                } else if (type == 3) {
                    // An empty next page undoes the increment from getNetData. From page 4, a
                    // failed pull for page 5 leaves pageNumber at 4, so the next footer pull asks
                    // for 5 again. The toast tells the user this is the last page.
                    List<Object> mlist = couponPastModel.getCouponPastModelObjectList();
                    if (mlist.size() == 0) {
                        pageNumber--;
                        CommonTools.showToast("已经是最后一页了!");

                    } else {
                        adapter.addList(mlist);
                        adapter.notifyDataSetChanged();
                    }
                    pullToRefresh.onFooterRefreshComplete();

                }
            } else {
                pullToRefresh.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFail(String msg, int type) {
            waitingView.hide();
            CommonTools.showToast(msg);
            // On failure the page counter moves back: a header refresh restores the page saved
            // before it, and a footer refresh steps back one page but never below 1.
            if (type == 2) {
                pageNumber = previousPageNumber;
                pullToRefresh.onHeaderRefreshComplete();
            } else if (type == 3) {
                if (pageNumber > 1) {
                    pageNumber = pageNumber - 1;
                }
                pullToRefresh.onFooterRefreshComplete();
            } else if (type == 1) {
                // A failed first load only ends the header indicator; pageNumber stays at 1.
                pullToRefresh.onHeaderRefreshComplete();
            }
        }
    };


}
