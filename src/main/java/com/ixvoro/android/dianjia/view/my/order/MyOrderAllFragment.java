/*
 * Shows all of the user's orders as a paged list, 20 per page, newest createTime first, with
 * pull-down refresh, pull-up load-more, an empty view and an error view with a retry button.
 * getNetData sets pageNumber and calls GetOrderPageListService. Its listener either replaces the
 * adapter list through initData or appends through addList, and steps pageNumber back when a later
 * page is empty or fails. orderModel holds the last replacing page, and refresh and
 * refreshEvaluation search it to patch one order in place. After a WeChat return, wxpayResp waits
 * five seconds through the handler, then queries the order's pay status and opens CartPayActivity
 * with the outcome.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixvoro.android.dianjia.service.GetOrderPayStatusByCodeService;
import com.ixvoro.android.dianjia.service.GetServerCTimeService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.PayManager;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartPayActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 我的订单全部列表
 */
public class MyOrderAllFragment extends Fragment {

    @Bind(R.id.my_order_activity_recycler_view)
    RecyclerView myOrderActivityRecyclerView;
    @Bind(R.id.my_order_empty)
    LinearLayout myOrderEmpty;
    @Bind(R.id.my_order_pull_to_refresh_layout)
    PullToRefreshLayout myOrderPullToRefreshLayout;
    @Bind(R.id.error_layout)
    RelativeLayout layoutError;
    @Bind(R.id.btn_load_again)
    TextView tvLoadAgain;

    private WaitingView waitingView;
    private MyOrderAdapter myOrderAdapter;
    private GetOrderPageListService getOrderPageListService;
    /**
     * The page last requested. First load and pull-down reset it to 1, and load-more raises it
     * before sending. The listener lowers it again when that page comes back empty or fails, so it
     * tracks the last page actually shown.
     */
    private int pageNumber = 1;
    /**
     * Null until a first-load or refresh returns a non-empty list. onFail reads it to decide
     * whether to swap the list for the error layout.
     */
    private OrderModel orderModel = null;
    //微信返回时的订单号
    private String wxpayOrderCode;
    //微信在线支付金额
    private String wxpayOrderAmount;

    private GetOrderPageListService.GetOrderPageListListener getOrderPageListListener = new GetOrderPageListService.GetOrderPageListListener() {

        @Override
        public void onSuccess(OrderModel orderModel, int requestType) {
            // Type 1 (first load) and type 2 (pull-down) are handled alike, except that only type
            // 1 hides the waiting view that getNetData(1) displayed.
            if (requestType == 1) {
                myOrderPullToRefreshLayout.onHeaderRefreshComplete();
                if (orderModel.list != null && !orderModel.list.isEmpty()) {
                    // The adapter's timers are cancelled before initData swaps in the new list.
                    myOrderAdapter.cancelAllTimers();
                    initData(orderModel);
                } else {
                    // An empty first page leaves the stored orderModel and the adapter rows as
                    // they were. Only the empty view is shown.
                    myOrderEmpty.setVisibility(View.VISIBLE);
                }
                waitingView.hide();
            } else if (requestType == 2) {
                myOrderPullToRefreshLayout.onHeaderRefreshComplete();
                if (orderModel.list != null && !orderModel.list.isEmpty()) {
                    myOrderAdapter.cancelAllTimers();
                    initData(orderModel);
                } else {
                    myOrderEmpty.setVisibility(View.VISIBLE);
                }
            } else if (requestType == 3) {
                myOrderPullToRefreshLayout.onFooterRefreshComplete();
                if (orderModel.list != null && !orderModel.list.isEmpty()) {
                    // addList appends to the adapter's list, which is the stored orderModel.list,
                    // so getOrderVOModel finds appended orders too.
                    myOrderAdapter.addList(orderModel.list, orderModel.serverCurrentTime);
                    myOrderAdapter.notifyDataSetChanged();
                    myOrderActivityRecyclerView.scrollBy(0, CommonTools.dpToPx(70));
                } else {
                    // The empty page means the increment in getNetData(3) went past the end. For
                    // example, an empty page 3 sets pageNumber back to 2, so the next load-more
                    // asks for page 3 again.
                    if (pageNumber > 1) {
                        pageNumber -= 1;
                    }
                    CommonTools.showToast("已经是最后一页了!");
                }
            }
            // Every success, including an empty one, hides the error layout and shows the list
            // container.
            layoutError.setVisibility(View.GONE);
            myOrderPullToRefreshLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFail(String s, int requestType) {
            CommonTools.showToast(s);
            if (requestType == 2) {
                myOrderPullToRefreshLayout.onHeaderRefreshComplete();
            } else if (requestType == 3) {
                if (pageNumber > 1) {
                    pageNumber -= 1;
                }
                myOrderPullToRefreshLayout.onFooterRefreshComplete();
            } else if (requestType == 1) {
                myOrderPullToRefreshLayout.onHeaderRefreshComplete();
                waitingView.hide();
            }
            // The error layout replaces the list only when no non-empty page has ever been stored.
            // With data already shown, a failure only toasts.
            if (orderModel == null) {
                layoutError.setVisibility(View.VISIBLE);
                myOrderPullToRefreshLayout.setVisibility(View.GONE);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must come before initView, which uses the bound views. initView must come before
        // getNetData(1), which needs the service and the waiting view.
        View rootView = inflater.inflate(R.layout.fragment_my_order, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        getNetData(1);
        return rootView;
    }

    private void initView() {
        getOrderPageListService = new GetOrderPageListService(getOrderPageListListener);
        waitingView = new WaitingView(getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        myOrderActivityRecyclerView.setLayoutManager(mLayoutManager);
        myOrderAdapter = new MyOrderAdapter(getActivity(), this);
        myOrderActivityRecyclerView.setAdapter(myOrderAdapter);
        // Retry restarts from page 1 as a first load, showing the waiting view again.
        tvLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNetData(1);
            }
        });
        myOrderPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View pullToRefreshView) {
                getNetData(3);
            }

            @Override
            public void onHeaderRefresh(View pullToRefreshView) {
                getNetData(2);
            }
        });
    }

    /**
     * 刷新支付状态
     */
    public void refresh(HashMap<String, Object> order) {
        // Looks up the order by the map's orderCode entry and overwrites its payStatus in place. A
        // code that is not in the stored list changes nothing.
        OrderVOModel orderVOModel = getOrderVOModel((String) order.get("orderCode"));
        if (orderVOModel != null) {
            orderVOModel.payStatus = (String) order.get("payStatus");
            myOrderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans the stored list linearly and returns the first order whose code equals the argument.
     * Returns null when no list is stored yet or nothing matches. Orders appended by load-more are
     * found as well.
     */
    private OrderVOModel getOrderVOModel(String orderCode) {
        if (orderModel != null && orderModel.list != null) {
            for (OrderVOModel vo : orderModel.list) {
                if (vo.orderCode.equals(orderCode)) return vo;
            }
        }
        return null;
    }

    /**
     * 评价成功刷新评价状态
     */
    public void refreshEvaluation(HashMap<String, Object> data) {
        // Sets adviceStatus to 1 on the matching order and redraws. Codes not in the stored list
        // are ignored.
        OrderVOModel orderVOModel = getOrderVOModel((String) data.get("evaOrderCode"));
        if (orderVOModel != null) {
            orderVOModel.adviceStatus = 1;
            myOrderAdapter.notifyDataSetChanged();
        }
    }

    // type: 1 首次加载, 2 下拉刷新, 3 加载更多
    private void getNetData(int type) {
        // Types 1 and 2 restart at page 1. Type 3 raises pageNumber before sending, so the request
        // asks for the next page. Any other type sends nothing, and only type 1 shows the waiting
        // view.
        int objectsPerPage = 20;
        if (type == 1 || type == 2) {
            pageNumber = 1;
            getOrderPageListService.sendRequest(pageNumber, objectsPerPage, "createTime", "DESC", type, -1);
            if (type == 1) {
                waitingView.display();
            }
        } else if (type == 3) {
            pageNumber += 1;
            getOrderPageListService.sendRequest(pageNumber, objectsPerPage, "createTime", "DESC", type, -1);
        }
    }

    private void initData(OrderModel orderModel) {
        // Replaces both the stored model and the adapter list, and passes the adapter the server
        // time from the same response.
        this.orderModel = orderModel;
        myOrderEmpty.setVisibility(View.GONE);
        myOrderAdapter.setList(this.orderModel.list, orderModel.serverCurrentTime);
        myOrderAdapter.notifyDataSetChanged();
    }

    public void setBlockRepate(boolean isBlockRepate) {
        // myOrderAdapter is created in initView, so this must only be called after onCreateView.
        myOrderAdapter.setBlockRepate(isBlockRepate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myOrderAdapter.cancelAllTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When any unpaid order is listed, fetches the server time and hands it to the adapter
        // through getTimeListener. Otherwise, if rows exist, the adapter timers are cancelled.
        // PayManager.queryOrderStatus runs on every resume either way.
        if (myOrderAdapter != null && myOrderAdapter.hasUnpaidOrder()) {
            GetServerCTimeService getTimeService = new GetServerCTimeService(getTimeListener);
            getTimeService.sendRequest();
        } else if (myOrderAdapter != null && myOrderAdapter.getItemCount() > 0) {
            myOrderAdapter.cancelAllTimers();
        }
        PayManager.getInstance().queryOrderStatus();
    }

    /**
     * 微信返回处理
     */
    public void wxpayResp(HashMap<String, Object> data) {
        // With null data the previously stored code and amount are kept. After 5000 ms, handler
        // case 0 uses whatever is stored.
        if (data != null) {
            wxpayOrderCode = (String) data.get("wxPayOrderCode");
            wxpayOrderAmount = (String) data.get("wxPayAccount");
        }
        waitingView.display();
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    GetServerCTimeService.GetServerCTimeListener getTimeListener = new GetServerCTimeService.GetServerCTimeListener() {

        @Override
        public void onSuccess(long serverCurrentTime) {
            // A failed time request is ignored, so the adapter keeps its previous time.
            if (myOrderAdapter != null)
                myOrderAdapter.updateSysTime(serverCurrentTime);
        }

        @Override
        public void onFail(String msg) {
        }
    };


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 is handled. With no stored order code it just refreshes the list as
            // type 2; otherwise it asks the server for that order's pay status.
            switch (msg.what) {
                case 0:
                    if (StringUtil.isEmpty(wxpayOrderCode)) {
                        getNetData(2);
                    } else {
                        GetOrderPayStatusByCodeService service =
                                new GetOrderPayStatusByCodeService(getOrderPayStatusByCodeListener);
                        service.sendRequest(wxpayOrderCode);
                    }
                    break;
            }
        }
    };

    /**
     * 获取订单支付状态
     */
    private GetOrderPayStatusByCodeService.GetOrderPayStatusByCodeListener getOrderPayStatusByCodeListener =
            new GetOrderPayStatusByCodeService.GetOrderPayStatusByCodeListener() {

        @Override
        public void onSuccess(String orderStatus) {
            // Both outcomes open CartPayActivity with orderCode as a JSON list of one code.
            // payState is 1 only for the exact status string 已付款, which also adds the points and
            // type keys; any other status gives 2.
            Bundle bundle = new Bundle();
            LinkedList<String> paramsOrderCode = new LinkedList<>();
            paramsOrderCode.add(wxpayOrderCode);
            bundle.putString("orderCode", JsonUtil.toJson(paramsOrderCode));
            if ("已付款".equals(orderStatus)) {
                bundle.putString("payment_success", wxpayOrderCode);
                bundle.putInt("payState", 1);
                bundle.putString("point", getPoint(wxpayOrderAmount));
                bundle.putString("type", "alipay");
            } else {
                bundle.putInt("payState", 2);
            }
            ActivityManager.getInstance().junmpTo(CartPayActivity.class, true, bundle);
            waitingView.hide();
        }

        @Override
        public void onFail(String failMsg) {
            waitingView.hide();
            Bundle bundle = new Bundle();
            LinkedList<String> paramsOrderCode = new LinkedList<>();
            paramsOrderCode.add(wxpayOrderCode);
            bundle.putString("orderCode", JsonUtil.toJson(paramsOrderCode));
            bundle.putInt("payState", 2);
            ActivityManager.getInstance().junmpTo(CartPayActivity.class, true, bundle);
        }
    };

    /**
     * 获取支付返回的积分
     */
    private String getPoint(String wxPayAccount) {
        // Cuts the amount at the first dot with no rounding. "12.80" gives "12", "5" stays "5",
        // ".5" gives an empty string, and an amount StringUtil.isEmpty treats as empty gives "0".
        String point = wxPayAccount;
        if (StringUtil.isEmpty(wxPayAccount)) {
            point = "0";
        } else {
            if (wxPayAccount.contains(".")) {
                point = wxPayAccount.substring(0, wxPayAccount.indexOf("."));
            }
        }
        return point;
    }
}
