/*
 * Shows a paged list of past coupons, with pull-down refresh and pull-up loading of the next page.
 * onCreateView binds the views, builds the adapter and the request service, then starts the first
 * load. Each request carries a task code, and the service passes that code back to listListener.
 * The listener uses it to decide how to update the adapter, the empty layout, the waiting view and
 * the refresh indicators. pageNumber is state shared between getNetData and the listener: it is
 * set, advanced and rolled back across separate calls.
 */
package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CouponPastModel;
import com.ixvoro.android.dianjia.service.GetPastCouponPageListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.List;

public class MyCouponPastFragment extends Fragment {

    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyLay)
    LinearLayout emptyLay;

    private MyBenefitAdapter myBenefitAdapter;
    private WaitingView waitingView;
    private CouponPastModel couponPastModel;
    private int pageNumber = 1;
    /**
     * Page size sent with every request, whatever the task code.
     */
    private int objectsPerPage = 20;

    private GetPastCouponPageListService service;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_benefit, container, false);
        // Must run before initView, which uses recyclerView and pullToRefreshLayout straight away.
        ButterKnife.bind(this, view);
        initView();
        // Runs only after initView has created the service and waiting view, which this call
        // depends on.
        getNetData(1);
        return view;
    }

    private void initView() {
        waitingView = new WaitingView(getActivity());
        // listListener is a field initializer, so it already exists here and receives every
        // response from this service.
        service = new GetPastCouponPageListService(listListener);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        myBenefitAdapter = new MyBenefitAdapter(getActivity());
        recyclerView.setAdapter(myBenefitAdapter);

        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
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

    // codeTask: 1 = initial load, 2 = pull to refresh, 3 = load next page
    private void getNetData(int codeTask) {
        if (codeTask == 1 || codeTask == 2) {
            pageNumber = 1;
            // Passing codeTask lets the listener tell a first load from a refresh when the page-1
            // result arrives.
            service.sendRequest(pageNumber, objectsPerPage, codeTask, 2);
            if (codeTask == 1) {
                waitingView.display();
            }
        } else if (codeTask == 3) {
            // Advanced before the response arrives, so the listener lowers it again when the page
            // is empty or the request fails. For example, with pages 1 and 2 shown, page 3 is
            // requested; if it comes back empty, pageNumber returns to 2 and the next pull asks
            // for 3 again.
            pageNumber++;
            service.sendRequest(pageNumber, objectsPerPage, codeTask, 2);
        }
    }


    /**
     * 初始化数据
     */
    private void initData(CouponPastModel model) {
        couponPastModel = model;
        // Replaces the whole adapter list, unlike the next-page path, which appends with addList.
        myBenefitAdapter.setList(couponPastModel.getCouponPastModelObjectList());
        myBenefitAdapter.notifyDataSetChanged();
    }

    private GetPastCouponPageListService.GetPastCouponPageListListener listListener = new GetPastCouponPageListService.GetPastCouponPageListListener() {
        @Override
        public void onSuccess(CouponPastModel model, int codeTask) {
            if (codeTask == 1) {
                pullToRefreshLayout.onHeaderRefreshComplete();
                // An empty first page leaves the adapter empty and shows emptyLay instead.
                if (model.list != null && !model.list.isEmpty()) {
                    initData(model);
                } else {
                    emptyLay.setVisibility(View.VISIBLE);
                }
                waitingView.hide();
            } else if (codeTask == 2) {
                pullToRefreshLayout.onHeaderRefreshComplete();
                if (model.list != null && !model.list.isEmpty()) {
                    // Hides the empty layout that an earlier empty result may have shown.
                    emptyLay.setVisibility(View.GONE);
                    initData(model);
                } else {
                    emptyLay.setVisibility(View.VISIBLE);
                    // Clears rows left from earlier pages so they do not stay on screen under the
                    // empty layout.
                    myBenefitAdapter.setList(new ArrayList<Object>());
                    myBenefitAdapter.notifyDataSetChanged();
                }
            } else if (codeTask == 3) {
                List<Object> mlist = model.getCouponPastModelObjectList();
                if (mlist.size() == 0) {
                    // The guard keeps pageNumber at 1 or above.
                    if (pageNumber > 1) {
                        pageNumber = pageNumber - 1;
                    }
                    CommonTools.showToast("已经是最后一页了!");
                } else {
                    myBenefitAdapter.addList(mlist);
                    myBenefitAdapter.notifyDataSetChanged();
                }
                // The footer indicator is stopped whether or not rows were added.
                pullToRefreshLayout.onFooterRefreshComplete();
            }
        }

        @Override
        public void onFail(String msg, int codeTask) {
            // A failed first load only hides the waiting view, while a failed refresh only stops
            // the header indicator. The list keeps whatever it showed before.
            if (codeTask == 2) {
                pullToRefreshLayout.onHeaderRefreshComplete();
            } else if (codeTask == 3) {
                // Rolls back the increment made in getNetData, so a retry asks for the same page.
                if (pageNumber > 1) {
                    pageNumber = pageNumber - 1;
                }
                pullToRefreshLayout.onFooterRefreshComplete();
            } else if (codeTask == 1) {
                waitingView.hide();
            }
        }
    };

}
