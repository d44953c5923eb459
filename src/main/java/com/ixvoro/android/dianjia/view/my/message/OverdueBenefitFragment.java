/*
 * Shows a paged list of past coupons in a RecyclerView, loading the pages from
 * GetPastCouponPageListService. onCreateView binds the views, then initView builds the adapter,
 * the service and the refresh listener, and initData builds one request model that every later
 * getNetData call reuses. getNetData moves pageNumber according to a type code (1 first load, 2
 * pull-down, 3 load more) and sends the request. The shared listener reads the same code to decide
 * whether to replace the list, append to it or undo the page change. pageNumber and
 * previousPageNumber are the state that the request side and the callbacks share.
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

public class OverdueBenefitFragment extends Fragment {

    private String TAG = getClass().getSimpleName();
    /**
     * A 1-based page index sent with each request. A load-more bumps it before sending, and the
     * callbacks step it back when nothing arrives.
     */
    private int pageNumber = 1;
    private int previousPageNumber; //page before the current refresh, restored when it fails
    private int objectsPerPage = 20;

    private BenefitPastRequestModel requestModel;
    private GetPastCouponPageListService service;
    private WaitingView waitingView;
    /**
     * Status filter sent with every request; initData fills it with the single value -1.
     */
    private List<Integer> requestStatus = new ArrayList<>();
    private MyBenefitAdapter adapter;
    private CouponPastModel couponPastModel;

    @Bind(R.id.rv_overdueBenefit)
    RecyclerView rvOverdueBenefit;

    @Bind(R.id.pull_to_refresh)
    PullToRefreshLayout pullToRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overdue_benefit, container, false);
        // Binding must come before initView, which uses both bound fields.
        ButterKnife.bind(this, view);
        // initView must run first, because it creates the waitingView, service and adapter that
        // the first getNetData call in initData relies on.
        initView();
        initData();
        return view;
    }

    private void initView() {
        Log.d(TAG, "initView");
        waitingView = new WaitingView(getActivity());
        // One service instance serves every page request, and all of them report to listListener.
        service = new GetPastCouponPageListService(listListener);
        rvOverdueBenefit.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        adapter = new MyBenefitAdapter(getActivity());
        rvOverdueBenefit.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvOverdueBenefit.setLayoutManager(mLayoutManager);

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
        // Clearing first keeps -1 the only entry if the view is created again on the same fragment
        // instance.
        requestStatus.clear();
        requestStatus.add(-1);
        requestModel = new BenefitPastRequestModel();
        requestModel.pageNumber = pageNumber;
        requestModel.objectsPerPage = objectsPerPage;
        requestModel.status = requestStatus;
        // This type is overwritten by getNetData before any request is sent.
        requestModel.type = 1;
        getNetData(1);
    }

    // type: 1 first load, 2 pull-down refresh, 3 load more
    private void getNetData(int type) {
        // Example: after two load-mores pageNumber is 3. A pull-down saves 3 in previousPageNumber
        // and asks for page 1; if that fails, onFail restores 3 so the next load-more asks for
        // page 4.
        switch (type) {
            case 1:
            case 2:
                // Only the first load and pull-down display the waiting view, but both callbacks
                // hide it at their start.
                waitingView.display();
                previousPageNumber = pageNumber;
                pageNumber = 1;
                break;
            case 3:
                pageNumber++;
                break;
        }
        // Set on every call because requestModel is one object shared by all requests.
        requestModel.pageNumber = pageNumber;
        requestModel.type = type;
        service.sendRequest(requestModel);
        Log.d(TAG, "OverDueBenefitFragment");
    }

    GetPastCouponPageListService.GetPastCouponPageListListener listListener = new GetPastCouponPageListService.GetPastCouponPageListListener() {

        @Override
        public void onSuccess(CouponPastModel couponPastModel, int type) {
            waitingView.hide();
            // A null model hides the list whatever the type.
            if (couponPastModel == null) {
                pullToRefresh.setVisibility(View.GONE);
            } else if (type == 1) {
                pullToRefresh.onHeaderRefreshComplete();
                if (couponPastModel.list == null || couponPastModel.list.isEmpty()) {
                    pullToRefresh.setVisibility(View.GONE);
                } else {
                    pullToRefresh.setVisibility(View.VISIBLE);
                    setData(couponPastModel);
                }
            } else if (type == 2) {
                pullToRefresh.onHeaderRefreshComplete();
                if (couponPastModel.list == null || couponPastModel.list.isEmpty()) {
                    pullToRefresh.setVisibility(View.GONE);
                } else {
                    pullToRefresh.setVisibility(View.VISIBLE);
                    setData(couponPastModel);
                }

            } else if (type == 3) {
                // An empty page means load-more went past the end, so the increment from
                // getNetData is undone. For example, page 4 returning nothing puts pageNumber back
                // to 3 and a last-page toast is shown.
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
        }

        @Override
        public void onFail(String msg, int type) {
            waitingView.hide();
            CommonTools.showToast(msg);
            // Each branch ends the indicator its type started. Pull-down restores the saved page,
            // and load-more undoes its increment. A failed first load leaves pageNumber at 1.
            if (type == 2) {
                pageNumber = previousPageNumber;
                pullToRefresh.onHeaderRefreshComplete();
            } else if (type == 3) {
                // The floor keeps the index from dropping below 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                pullToRefresh.onFooterRefreshComplete();
            } else if (type == 1) {
                pullToRefresh.onHeaderRefreshComplete();
            }
        }
    };

    /**
     * Replaces the adapter contents rather than appending to them, so a refresh discards any pages
     * added by load-more; the model is also kept in couponPastModel.
     */
    private void setData(CouponPastModel dataModel) {
        couponPastModel = dataModel;
        List<Object> mlist = couponPastModel.getCouponPastModelObjectList();
        // This test uses the object list from getCouponPastModelObjectList, while the callers
        // tested model.list; the adapter is given the list either way.
        if (mlist.size() == 0) {
            pullToRefresh.setVisibility(View.GONE);
        }
        adapter.setList(mlist);
        adapter.notifyDataSetChanged();
    }
}
