/*
 * Shows a paged list of expired coupons in a pull-to-refresh RecyclerView. onCreateView binds the
 * views, builds the service and adapter in initView, and then asks for the first page. A request
 * type goes through getNetData to the service and comes back to the listener. Type 1 is the first
 * load, 2 is a header pull that reloads page 1, and 3 is a footer pull that appends the next page.
 * pageNumber is shared by both sides: it is reset for types 1 and 2, advanced before type 3, and
 * stepped back when that page is empty or fails.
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

/**
 * Description: 失效优惠券
 */
public class MyMoneyPastFragment extends Fragment {

    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyLay)
    LinearLayout emptyLay;
    private WaitingView waitingView;
    /**
     * Page most recently requested, never below 1.
     */
    private int pageNumber = 1;
    /**
     * Page size sent with every request.
     */
    private int objectsPerPage = 20;
    private MyBenefitAdapter myBenefitAdapter;
    private GetPastCouponPageListService service;
    private CouponPastModel couponPastModel;

    /**
     * The type received here is the one passed to sendRequest, so each branch handles the request
     * that finished.
     */
    private GetPastCouponPageListService.GetPastCouponPageListListener listListener = new GetPastCouponPageListService.GetPastCouponPageListListener() {
        @Override
        public void onSuccess(CouponPastModel couponPastModel, int type) {
            if (type == 1) {
                pullToRefreshLayout.onHeaderRefreshComplete();
                // On an empty first load only the empty layout appears, and the adapter is left as
                // it was.
                if (couponPastModel.list == null || couponPastModel.list.isEmpty()) {
                    emptyLay.setVisibility(View.VISIBLE);
                } else {
                    initData(couponPastModel);
                }
                waitingView.hide();
            } else if (type == 2) {
                pullToRefreshLayout.onHeaderRefreshComplete();
                // An empty reload clears the adapter so that rows from an earlier load disappear.
                // A non-empty reload hides an empty layout that a previous result may have shown.
                if (couponPastModel.list == null || couponPastModel.list.isEmpty()) {
                    emptyLay.setVisibility(View.VISIBLE);
                    myBenefitAdapter.setList(new ArrayList<Object>());
                    myBenefitAdapter.notifyDataSetChanged();
                } else {
                    emptyLay.setVisibility(View.GONE);
                    initData(couponPastModel);
                }
            } else if (type == 3) {
                List<Object> mlist = couponPastModel.getCouponPastModelObjectList();
                // An empty page means there are no further pages.
                if (mlist.size() == 0) {
                    // Undoes the increment from getNetData, so the next footer pull asks for the
                    // same page again. For example, if page 3 comes back empty, pageNumber goes
                    // back to 2 and the next pull requests 3.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    CommonTools.showToast("已经是最后一页了!");
                } else {
                    myBenefitAdapter.addList(mlist);
                    myBenefitAdapter.notifyDataSetChanged();
                }
                pullToRefreshLayout.onFooterRefreshComplete();
            }
        }

        @Override
        public void onFail(String msg, int type) {
            // Each type closes only the indicator it opened. Type 3 also rolls the page back, as
            // it does for an empty page.
            if (type == 2) {
                pullToRefreshLayout.onHeaderRefreshComplete();
            } else if (type == 3) {
                if (pageNumber > 1) {
                    pageNumber--;
                }
                pullToRefreshLayout.onFooterRefreshComplete();
            } else if (type == 1) {
                waitingView.hide();
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_money_past_fragment_layout_0102, container, false);
        ButterKnife.bind(this, view);
        initView();
        // This must come after initView, which creates the service and the waiting view.
        getNetData(1);
        return view;
    }


    private void initView() {
        waitingView = new WaitingView(getActivity());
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

    private void getNetData(int type) {
        // Types 1 and 2 both restart at page 1, but only type 1 shows the waiting view, which the
        // listener hides for that type.
        if (type == 1 || type == 2) {
            pageNumber = 1;
            service.sendRequest(pageNumber, objectsPerPage, type, 1);
            if (type == 1) {
                waitingView.display();
            }
        } else if (type == 3) {
            // The page is advanced before sending. The listener steps it back if the result is
            // empty or the request fails.
            pageNumber++;
            service.sendRequest(pageNumber, objectsPerPage, type, 1);
        }
    }

    /**
     * Replaces the adapter's rows with the model's list instead of appending them.
     */
    private void initData(CouponPastModel model) {
        this.couponPastModel = model;
        myBenefitAdapter.setList(couponPastModel.getCouponPastModelObjectList());
        myBenefitAdapter.notifyDataSetChanged();
    }
}
