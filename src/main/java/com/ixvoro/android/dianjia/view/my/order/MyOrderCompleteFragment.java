/*
 * Shows the user's completed orders as a paged, pull-to-refresh list with a statistics header, and
 * updates a row when an evaluation is posted. onCreateView binds the views, builds the adapter and
 * header, then asks GetOrderPageListService for page 1. Every load goes through getNetData, and
 * its refreshType (1 first load or retry, 2 pull-down, 3 load more) comes back in the listener so
 * the result is applied the matching way. pageNumber and orderModel are shared between the request
 * side and the callbacks: pageNumber is raised before a load-more and stepped back when that load
 * fails or returns nothing.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.OrderModel;
import com.ixvoro.android.dianjia.model.response.OrderVOModel;
import com.ixvoro.android.dianjia.service.GetOrderPageListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class MyOrderCompleteFragment extends Fragment {
    /**
     * Page number last requested; types 1 and 2 reset it to 1 and type 3 raises it.
     */
    private int pageNumber = 1;

    @Bind(R.id.layout_error)
    RelativeLayout layoutError;

    @Bind(R.id.tv_load_again)
    TextView tvLoadAgain;

    /**空白订单布局*/
    @Bind(R.id.my_order_empty)
    LinearLayout myOrderEmpty;

    /**订单列表*/
    @Bind(R.id.pull_to_refresh_layout)
    PullToRefreshLayout myOrderPullToRefreshLayout;

    @Bind(R.id.my_order_activity_recycler_view)
    RecyclerView myOrderActivityRecyclerView;


    /**
     * Header views, filled by setHeader from a separately inflated layout rather than by
     * ButterKnife, since they are not inside the fragment's own view.
     */
    private LinearLayout layStatistic;
    private TextView tvSelfPrice;
    private TextView tvNum,tvPrice;

    private MyOrderAdapter myOrderAdapter;
    private GetOrderPageListService getOrderPageListService;
    private WaitingView waitingView;
    /**
     * Last non-empty first page shown; stays null until one arrives, and onFail uses that to
     * choose the full error screen.
     */
    private OrderModel orderModel = null;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so late network callbacks stop at their layoutError check.
        ButterKnife.unbind(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myorder, container, false);
        // Binding has to come before initView, which uses the bound views at once.
        ButterKnife.bind(this, view);
        initView();
        getNetData(1);
        return view;
    }

    private void initView() {
        getOrderPageListService = new GetOrderPageListService(getOrderPageListListener);
        waitingView = new WaitingView(getActivity());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        myOrderActivityRecyclerView.setLayoutManager(mLayoutManager);
        myOrderAdapter = new MyOrderAdapter(getActivity(), this);
        myOrderActivityRecyclerView.setAdapter(myOrderAdapter);
        // Must run after the adapter is created, as it hands the header to it, and before the
        // statistics click listener below, which needs the layStatistic set here.
        setHeader(myOrderActivityRecyclerView);
        tvLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNetData(1);
            }
        });

        layStatistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().junmpTo(MyOrderCompleteStatisticsActivity.class, false, null);
            }
        });

        myOrderPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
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

    private void setHeader(RecyclerView view) {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.order_complete_header, view, false);
        // The header root itself is the clickable statistics row.
        layStatistic = (LinearLayout)header;
        tvSelfPrice = (TextView) header.findViewById(R.id.tv_self_order_price);
        tvNum = (TextView) header.findViewById(R.id.tv_order_num);
        tvPrice = (TextView) header.findViewById(R.id.tv_order_price);
        myOrderAdapter.setHeaderView(header);
    }


    /**
     * 获取数据
     *
     */
    private void getNetData(int refreshType) {
        int pageSize = 20;
        // Types 1 and 2 both restart from page 1 with 20 rows, newest created first; only type 1
        // shows the blocking waiting view.
        if(refreshType == 1 || refreshType == 2) {
            pageNumber = 1;
            getOrderPageListService.sendRequest(pageNumber, pageSize, "createTime", "DESC", refreshType, 5);
            if(refreshType == 1) waitingView.display();
        } else if(refreshType == 3) {
            // Load-more asks for the next page, e.g. 1 to 2; the callbacks undo this step if page
            // 2 fails or comes back empty, so the next pull asks for page 2 again.
            pageNumber = pageNumber + 1;
            getOrderPageListService.sendRequest(pageNumber, pageSize , "createTime", "DESC", refreshType, 5);
        }
    }

    private void initData(OrderModel orderModel) {
        this.orderModel = orderModel;

        // dealCount and dealSum are shown as given; an empty own total falls back to 0.00.
        tvNum.setText(orderModel.dealCount);
        tvPrice.setText(orderModel.dealSum);

        if(!TextUtils.isEmpty(orderModel.orderTotalAmount)) {
            tvSelfPrice.setText(orderModel.orderTotalAmount);
        } else {
            tvSelfPrice.setText("0.00");
        }
        // The adapter keeps this list, and type 3 pages are appended to it, so getOrderVOModel
        // finds them too.
        myOrderEmpty.setVisibility(View.GONE);
        // Replaces the adapter's rows with this first page; only called with a non-empty list.
        myOrderAdapter.setList(this.orderModel.list, -1L);
        myOrderAdapter.notifyDataSetChanged();
    }

    private GetOrderPageListService.GetOrderPageListListener getOrderPageListListener =
        new GetOrderPageListService.GetOrderPageListListener() {
        @Override
        public void onSuccess(OrderModel orderModel, int refreshType) {
            // layoutError is nulled by unbind, so a response arriving after onDestroyView is
            // dropped instead of touching released views.
            if(layoutError == null) return;
            if(refreshType == 1) {
                myOrderPullToRefreshLayout.onHeaderRefreshComplete();
                // An empty first page shows the empty layout and skips initData, so orderModel and
                // the header keep their earlier values.
                if(orderModel.list != null && !orderModel.list.isEmpty()) {
                    initData(orderModel);
                } else {
                    myOrderEmpty.setVisibility(View.VISIBLE);
                }

                waitingView.hide();
            } else if(refreshType == 2) {
                myOrderPullToRefreshLayout.onHeaderRefreshComplete();
                if(orderModel.list != null && !orderModel.list.isEmpty()) {
                    initData(orderModel);
                } else {
                    myOrderEmpty.setVisibility(View.VISIBLE);
                }
            } else if(refreshType == 3) {
                myOrderPullToRefreshLayout.onFooterRefreshComplete();
                if (orderModel.list != null && !orderModel.list.isEmpty()) {
                    // Appends the page to the adapter, redraws, then scrolls the list down by 70
                    // dp.
                    myOrderAdapter.addList(orderModel.list, -1L);
                    myOrderAdapter.notifyDataSetChanged();
                    myOrderActivityRecyclerView.scrollBy(0, CommonTools.dpToPx(70.0F));
                }else {
                    // An empty next page is taken as the end of the list, and the page steps back.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    CommonTools.showToast("已经是最后一页了!");
                }
            }

            // Any success, even an empty one, swaps the error screen back for the list.
            layoutError.setVisibility(View.GONE);
            myOrderPullToRefreshLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFail(String msg, int refreshType) {
            if(layoutError == null) return;
            // Each failure toasts the message and ends whichever refresh indicator its type
            // started; type 3 also steps pageNumber back, e.g. 3 to 2.
            CommonTools.showToast(msg);
            if(refreshType == 2) {
                myOrderPullToRefreshLayout.onHeaderRefreshComplete();
            } else if(refreshType == 3) {
                if (pageNumber > 1) {
                    pageNumber--;
                }
                myOrderPullToRefreshLayout.onFooterRefreshComplete();
            } else if(refreshType == 1) {
                myOrderPullToRefreshLayout.onHeaderRefreshComplete();
                waitingView.hide();
            }

            // With no data shown yet, the error screen with its retry button replaces the list;
            // once a page has loaded, failures only toast.
            if(orderModel == null) {
                layoutError.setVisibility(View.VISIBLE);
                myOrderPullToRefreshLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 获取订单模型
     *
     * @param orderCode 订单编号
     * @return 订单模型
     */
    private OrderVOModel getOrderVOModel(String orderCode) {
        // Linear search over the kept page, returning the first order whose code matches; null if
        // nothing has loaded or nothing matches, including a null orderCode, since equals(null) is
        // false.
        if(orderModel != null && orderModel.list != null) {
            for(OrderVOModel orderVOModel : orderModel.list) {
                if(orderVOModel.orderCode.equals(orderCode)) {
                    return orderVOModel;
                }
            }
        }
        return null;
    }

    /**
     * 刷新评价状态
     *
     * @param data 含有 evaOrderCode 的消息参数
     */
    public void refreshEvaluation(HashMap<String, Object> data) {
        // Expects the order code as a String under evaOrderCode; a found order gets adviceStatus 1
        // and the whole list is redrawn, while an unknown code changes nothing.
        String orderCode = (String) data.get("evaOrderCode");
        OrderVOModel orderVOModel = getOrderVOModel(orderCode);
        if(orderVOModel != null) {
            orderVOModel.adviceStatus = 1;
            myOrderAdapter.notifyDataSetChanged();
        }
    }
}
