/*
 * Shows one tab of the order list in a swipe-to-refresh RecyclerView and turns each item action
 * (cancel, confirm receipt, pay, buy again, call for help) into a presenter call. The presenter
 * answers through the OrderFragmentView methods below, which fill the adapter, stop the spinner,
 * open dialogs or swap the error panel for the list. The list type comes from the "fragmentType"
 * argument that newInstance stores and onCreateView reads. Every list request passes that type
 * along with 1 for a fresh load or 2 for the next page. Phone calls are routed through
 * checkPermission, which hands the dialing body to PermissionAspect instead of running it
 * directly.
 */
package com.ixvoro.business_my.order.order_fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.msgbus.framework.mvp.AbstractFragment;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.AccountAmountInfoModel;
import com.ixvoro.reslibrary.resp.OrderCancelResp;
import com.ixvoro.reslibrary.resp.OrderFinishResp;
import com.ixvoro.reslibrary.resp.OrderVOResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.cart.ui.CartFullDialog;
import app.util.AppUtils;
import analytics.event.PageName;

import java.util.List;
import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderFragment extends AbstractFragment<OrderFragmentView, OrderFragmentPresenter> implements OrderFragmentView {
    @BindView(BusinessMyViewIds.network_error_ll_parent)
    LinearLayout mLlErrorParent;
    @BindView(BusinessMyViewIds.network_error_tv_load_again)
    TextView mTvLoadAgain;
    @BindView(BusinessMyViewIds.fragment_order_refresh)
    SwipeToRefreshLayout mOrderRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Stays 0 when the fragment has no arguments, and is passed unchanged as the second argument
     * of every sendRequest call.
     */
    private int fragmentType;         //fragment类型
    private OrderAdapter orderAdapter;
    /**
     * Kept as a field so that affirmDeliverResult can hide this dialog after a direct-delivery
     * order is confirmed.
     */
    private AlertDialog affirmDialog;

    /**
     * Stores the type under the same "fragmentType" key that onCreateView reads back, so creating
     * the fragment any other way leaves the type at 0.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();

        args.putInt("fragmentType",type);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_order_all, container, false);
        // Binding has to happen before initViews runs, because initViews uses every bound view.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            fragmentType = getArguments().getInt("fragmentType");
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only once the view exists, since initViews touches the bound views and fires the
        // first request.
        this.initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when no presenter exists yet; otherwise the new-advice flag is cleared on every
        // return to this screen.
        if (mPresenter != null) {
            mPresenter.cancelHasNewAdviceOrder();
        }
    }

    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        orderAdapter = new OrderAdapter(getActivity());
        swipeTarget.setAdapter(orderAdapter);
        orderAdapter.setOnOrderItemListener(new OrderAdapter.OrderItemListener() {
            @Override
            public void onCancel(OrderVOResp order) {
                // Null orders are ignored here and in the confirm and pay handlers.
                if (order == null) return;
                mPresenter.checkReturnCoupon(order);
            }

            @Override
            public void onConfirm(OrderVOResp order) {
                if (order == null) return;
                // Only the positive button calls affirmDeliver; its result comes back through
                // affirmDeliverResult, which may hide this same dialog.
                affirmDialog = new AlertDialog(getActivity(), "请确认货已收到，再进行确认收货的操作", "取消", "确定收货", new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.affirmDeliver(order);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                affirmDialog.show();
            }

            @Override
            public void onPay(OrderVOResp order) {
                if (order == null) return;
                // A wallet order that is still unpaid ("未付款" or "去付款") pays its walletPayment
                // through getDianjiaAccountInfo. Plain dianjiaPay also goes there, but passes
                // actualAmount instead. For example, an "aliDianjiaPay" order whose status is
                // "部分付款" skips this branch and reaches the Alipay branch below.
                if ("aliDianjiaPay".equals(order.paymentMode) && ("未付款".equals(order.payStatus) || "去付款".equals(order.payStatus))) {
                    mPresenter.getDianjiaAccountInfo(order, order.walletPayment);
                } else {
                    if ("alipay".equals(order.paymentMode) || ("aliDianjiaPay".equals(order.paymentMode) && "部分付款".equals(order.payStatus))) {
                        // The Alipay client must be installed, or the user only sees a toast and
                        // the presenter is never called.
                        if (!AppUtils.isAlipayInstalled((Context) getActivity())) {
                            AppUtils.showBottomToast("请先安装支付宝客户端");
                            return;
                        }
                        mPresenter.payByAlipay(getActivity(), order);
                    } else if ("dianjiaPay".equals(order.paymentMode)) {
                        mPresenter.getDianjiaAccountInfo(order, order.actualAmount);
                    } else if ("wxpay".equals(order.paymentMode)) {
                        // A detached fragment has no activity to launch the WeChat payment from,
                        // so the tap does nothing.
                        if (getActivity() == null) return;
                        if (!AppUtils.isWxInstalled(getActivity())) {
                            AppUtils.showBottomToast("请您先安装微信客户端");
                            return;
                        }
                        mPresenter.PayByWx(getActivity(), order);
                    } else {
                        // Any other payment mode, including null, ends with an unsupported-method
                        // toast.
                        AppUtils.showBottomToast("当前版本不支持该付款方式");
                    }
                }
            }

            @Override
            public void onBuyAgain(OrderVOResp order) {
                mPresenter.buyAgain(order.orderCode);
            }

            @Override
            public void onCancelFail(OrderVOResp order) {
                // Its confirm button goes through checkPermission, so the dial happens through the
                // permission aspect.
                new AlertDialog(getActivity(), "订单取消失败,若想取消请联系客服", "取消", "拨打客服电话", new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        checkPermission(order);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        });
        mOrderRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from scratch with mode 1.
                mPresenter.sendRequest(1,fragmentType);
            }
        });
        mOrderRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page with mode 2, which the presenter delivers
                // through addData.
                mPresenter.sendRequest(2,fragmentType);
            }
        });
        mTvLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error panel does a fresh load, just like pull-to-refresh.
                mPresenter.sendRequest(1,fragmentType);
            }
        });
        // Starts the first fresh load as soon as the views are wired.
        mPresenter.sendRequest(1,fragmentType);
    }

    @Override
    protected OrderFragmentPresenter createPresenter() {
        return new OrderFragmentPresenter();
    }

    /**
     * Lets a host trigger a fresh load; it does nothing before a presenter exists.
     */
    public void refreshData() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.sendRequest(1,fragmentType);
    }

    public void queryPayStatus() {
        if (mPresenter != null) {
            mPresenter.queryPayStatus();
        }
    }

    public void queryWxStatus() {
        if (mPresenter != null) {
            mPresenter.queryWxStatus();
        }
    }

    @Override
    public void toAccount(AccountAmountInfoModel fundInfo, final String points, final OrderVOResp order) {
        // A type of 0 means no dialog is shown. For example, qbAccountStatus 1 sets type 3, which
        // opens the reactivation dialog. Status 0 shows a plain alert, status 2 pays with the
        // given points, and any other value does nothing.
        int type = 0;
        String title = "";
        String cancel = "";
        String confirm = "";
        if (fundInfo.qbAccountStatus == 0) {
            AppUtils.showAlertDialog(getContext(), "无法支付，门店已切换组织，请取消后重新下单");
        } else if (fundInfo.qbAccountStatus == 1) {
            type = 3;
            title = "钱包功能已升级，您需要重新核对信息并激活账户";
            cancel = "取消";
            confirm = "重新激活";
        } else if (fundInfo.qbAccountStatus == 2) {
            mPresenter.payByDianjia(getActivity(), order, points);
        }
        if (type != 0) {
            final int finalType = type;
            AlertDialog alertDialog = new AlertDialog(getActivity(), title, cancel, confirm, new AlertDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (finalType == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("comeFrom", "OrderListOrDetailOrH5");//从哪里跳转到我的钱包
                        ActivityStack.getInstance().navigate("/my/account/reactivation/config", bundle);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            alertDialog.setCancel(false);
            alertDialog.show();
        }
    }

    @Override
    public void setData(List<Object> list) {
        orderAdapter.setData(list);
    }

    @Override
    public void addData(List<Object> orderVOList) {
        orderAdapter.addData(orderVOList);
    }

    @Override
    public void refreshComplete() {
        // A refresh is checked first, so if both were active only the refresh spinner is stopped.
        if (mOrderRefresh.isRefreshing()) {
            mOrderRefresh.stopRefreshing();
        } else if (mOrderRefresh.isLoadingMore()) {
            mOrderRefresh.stopLoadingMore();
        }
    }

    @Override
    public void affirmDeliverResult(OrderVOResp orderVOResp, OrderFinishResp data) {
        if (orderVOResp == null || data == null) return;
        // Updates the row by orderCode first. Direct-delivery orders then close the confirmation
        // dialog, and any other order opens the receive-success page with its orderCode.
        orderAdapter.updateDeliverResult(orderVOResp.orderCode, data);
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", orderVOResp.orderCode);
        if (orderVOResp.ifDirectDelivery == 1) {//直邮商品
            affirmDialog.hide();
        } else {
            ActivityStack.getInstance().navigate("/my/order/receivesuccess", bundle);
        }
    }

    @Override
    public void showCancelTip(final OrderVOResp order) {
        String info;
        String cancel="取消";
        String confirm;
        // Orders with orderProgress below 3 can still be cancelled in-app. For example, progress 2
        // with cancelStatus 0 and returnCoupon true asks "是否要取消订单?" with 否/是. With returnCoupon
        // false it warns that the shared coupon is not returned and uses 取消/确定. Progress 3 or more
        // offers to contact the supplier or customer service instead.
        if (order.orderProgress < 3) {
            if (order.cancelStatus != 0) {//已提交取消
                AppUtils.showAlertDialog(getActivity(), "订单取消中,请稍候刷新查看结果");
                return;
            }
            if (order.returnCoupon) {
                info = "是否要取消订单?";
                cancel = "否";
            } else {
                info = "取消单个订单，合并支付共用的优惠券不退回";
            }
            confirm = order.returnCoupon ? "是" : "确定";
        } else {
            if (order.ifDirectDelivery == 1) {
                info = "订单配送中，若想取消请联系供应商";
                confirm = "联系供应商";
            } else {
                info = "订单配送中，若想取消请联系客服";
                confirm = "拨打客服电话";
            }
        }
        AlertDialog alertDialog = new AlertDialog(getActivity(), info, cancel, confirm, new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (order.orderProgress < 3) {
                    // cancelStatus is checked again here, so cancel is only sent for an order with
                    // no cancellation already submitted.
                    if (order.cancelStatus == 0) {
                        mPresenter.cancel(order.orderCode);
                    }
                } else {
                    checkPermission(order);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        alertDialog.setCancel(false);
        alertDialog.show();
    }

    @Override
    public void cancelOrder(String orderId, OrderCancelResp data) {
        // The adapter finds the row by orderId and applies the cancel result to it.
        orderAdapter.updateCancelResult(orderId, data);
    }

    /**
     * 刷新评价的状态
     */
    public void refreshEvaluation(String orderCode) {
        if (orderAdapter != null) {
            orderAdapter.markAdviceSubmitted(orderCode);
        }
    }

    @Override
    public void setErrorVisibility(int visibility) {
        // The error panel and the list are shown in turn: GONE for the panel shows the list, and
        // any other value, INVISIBLE included, hides the list.
        mLlErrorParent.setVisibility(visibility);
        if (visibility == View.GONE) {
            mOrderRefresh.setVisibility(View.VISIBLE);
        } else {
            mOrderRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter when the fragment is destroyed; the null check covers a view that
        // was never created.
        if (orderAdapter != null) {
            orderAdapter.release();
        }
    }

    // 直邮订单拨打供应商电话，否则拨打客服电话
    @PermissionRequired(permission = Manifest.permission.CALL_PHONE, rationales = 1004, rejects = 1005)
    private void checkPermission(OrderVOResp order) {
        // Wraps this instance and the order in a join point and passes the closure to
        // PermissionAspect. The actual dialing lives in checkPermission_aroundBody0.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, order);
        PermissionAspect.aspectOf().checkPermission(
                new CheckPermissionCall(new Object[]{this, order, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Describes checkPermission's signature for the join point; the static block below fills it
     * in.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("OrderFragment.java", OrderFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkPermission", "com.ixvoro.business_my.order.order_fragment.OrderFragment", "com.ixvoro.reslibrary.resp.OrderVOResp", "", "",
                        "void"), 0);
    }

    static final void checkPermission_aroundBody0(OrderFragment fragment, OrderVOResp order, JoinPoint joinPoint) {
        if (order == null) return;
        // Defaults to a fixed service number, and only direct-delivery orders use the order's own
        // phoneNumber.
        String phone = "400-000-0000";
        if (order.ifDirectDelivery == 1) {
            phone = order.phoneNumber;
        }
        // ACTION_CALL dials straight away rather than opening the dialer, which is why the
        // CALL_PHONE permission is declared on checkPermission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }

    @Override
    public void showCartNumCheckDlg() {
        final CartFullDialog dlg = new CartFullDialog(getActivity());
        // Tags the dialog with the order-details page name as its source.
        dlg.setSource(PageName.ORDERDETAILS.label);
        dlg.show();
    }
}
