/*
 * Lists orders filtered by a one-element param list holding 0, 20 per page, newest createTime
 * first, with pull-down refresh, load-more, an empty layout and an error layout whose retry
 * restarts the first load. getNetData sets pageNumber and sends GetOrderPageListService. The
 * listener replaces rows through loadData or appends through addList, and steps pageNumber back
 * when a later page is empty or fails. orderModel is what refreshEvaluation searches. Views are
 * unbound in onDestroyView, and both callbacks return early once the activity or the bound views
 * are gone.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.OrderModel;
import com.ixvoro.android.dianjia.model.response.OrderVOModel;
import com.ixvoro.android.dianjia.service.GetOrderPageListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOrderCommentFragment extends Fragment {

    @Bind(R.id.rv_comment_orders)
    RecyclerView rvCommentOrders;
    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;
    @Bind(R.id.pull_to_refresh_layout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.error_layout)
    RelativeLayout errorLayout;

    private WaitingView waitingView;
    private MyOrderAdapter myOrderAdapter;
    private GetOrderPageListService getOrderPageListService;
    private OrderModel orderModel = null;
    private int pageNumber = 1;
    /**
     * Extra filter sent with every request. initView builds it once as [0], so it is null before
     * then.
     */
    private List<Integer> param;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_comment, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        getNetData(1);
        return rootView;
    }

    private void initView() {
        waitingView = new WaitingView(getActivity());
        getOrderPageListService = new GetOrderPageListService(getOrderPageListListener);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvCommentOrders.setLayoutManager(mLayoutManager);
        myOrderAdapter = new MyOrderAdapter(getActivity(), this);
        rvCommentOrders.setAdapter(myOrderAdapter);
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View pullToRefreshView) {
                getNetData(3);
            }

            @Override
            public void onHeaderRefresh(View pullToRefreshView) {
                getNetData(2);
            }
        });
        param = new ArrayList<>();
        param.add(0);
    }

    // requestType: 1 首次加载, 2 下拉刷新, 3 加载更多
    private void getNetData(int requestType) {
        // pageNumber is set before sending, and every type, including load-more, shows the waiting
        // view. Both listener callbacks hide it first.
        switch (requestType) {
            case 3:
                pageNumber += 1;
                break;
            case 2:
            case 1:
                pageNumber = 1;
                break;
        }
        int objectsPerPage = 20;
        getOrderPageListService.sendRequest(pageNumber, objectsPerPage, "createTime", "DESC", param, requestType, -1);
        waitingView.display();
    }

    private void loadData(OrderModel orderModel) {
        this.orderModel = orderModel;
        // The adapter gets -1 as its time argument here and in addList.
        myOrderAdapter.setList(this.orderModel.list, -1);
        myOrderAdapter.notifyDataSetChanged();
    }

    /**
     * 评价成功刷新评价状态
     */
    public void refreshEvaluation(HashMap<String, Object> data) {
        // Sets adviceStatus to 1 on the order whose code matches evaOrderCode. Codes not in the
        // stored list change nothing.
        OrderVOModel orderVOModel = getOrderVOModel((String) data.get("evaOrderCode"));
        if (orderVOModel != null) {
            orderVOModel.adviceStatus = 1;
            myOrderAdapter.notifyDataSetChanged();
        }
    }

    private OrderVOModel getOrderVOModel(String orderCode) {
        if (orderModel != null && orderModel.list != null) {
            for (OrderVOModel vo : orderModel.list) {
                if (vo.orderCode.equals(orderCode)) return vo;
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null. Callbacks that arrive later rely on the
        // pullToRefreshLayout null checks in the listener.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_load_again)
    public void onClick() {
        getNetData(1);
    }

    private GetOrderPageListService.GetOrderPageListListener getOrderPageListListener = new GetOrderPageListService.GetOrderPageListListener() {
        @Override
        public void onSuccess(OrderModel orderModel, int requestType) {
            waitingView.hide();
            // The waiting view is hidden before these checks, so it closes even when the callback
            // ends here: on a null model, a detached fragment or unbound views.
            if (orderModel == null || getActivity() == null || pullToRefreshLayout == null) {
                return;
            }
            switch (requestType) {
                case 1:
                case 2:
                    pullToRefreshLayout.onHeaderRefreshComplete();
                    if (orderModel.list != null && !orderModel.list.isEmpty()) {
                        loadData(orderModel);
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        // An empty but non-null list still replaces the stored model and rows, so
                        // old rows disappear. A null list leaves them in place.
                        if (orderModel.list != null) {
                            loadData(orderModel);
                        }
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    pullToRefreshLayout.onFooterRefreshComplete();
                    if (orderModel.list != null && !orderModel.list.isEmpty()) {
                        myOrderAdapter.addList(orderModel.list, -1);
                        myOrderAdapter.notifyDataSetChanged();
                        rvCommentOrders.scrollBy(0, CommonTools.dpToPx(70));
                    } else {
                        // Undoes the increment made by getNetData(3). For example, an empty page 4
                        // sets pageNumber back to 3, so the next load-more asks for page 4 again.
                        if (pageNumber > 1) {
                            pageNumber -= 1;
                        }
                        CommonTools.showToast("已经是最后一页了!");
                    }
                    break;
            }
            errorLayout.setVisibility(View.GONE);
            pullToRefreshLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFail(String s, int requestType) {
            waitingView.hide();
            CommonTools.showToast(s);
            // The toast is shown even when the fragment is detached. Only the view updates below
            // are skipped.
            if (getActivity() == null || pullToRefreshLayout == null) {
                return;
            }
            switch (requestType) {
                case 1:
                case 2:
                    pullToRefreshLayout.onHeaderRefreshComplete();
                    break;
                case 3:
                    if (pageNumber > 1) {
                        pageNumber -= 1;
                    }
                    pullToRefreshLayout.onFooterRefreshComplete();
                    break;
            }
            // The error layout replaces the list only if no load has ever stored a model.
            // Otherwise the earlier rows stay visible.
            if (orderModel == null) {
                errorLayout.setVisibility(View.VISIBLE);
                pullToRefreshLayout.setVisibility(View.GONE);
            }
        }
    };
}
