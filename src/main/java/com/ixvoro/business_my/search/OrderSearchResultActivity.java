/*
 * Shows the orders that match a search keyword in a paged, pull-to-refresh list and sends each row
 * action to the presenter. The keyword comes in the launch bundle and is kept in a field, so
 * refresh, load-more and retry all reload with it. setData, addData, setErrorVisibility and
 * refreshComplete expose the list, the error panel and the swipe state through
 * OrderSearchResultView. Row actions open confirmation dialogs, choose a payment path from the
 * order's payment mode, or place a call after a CALL_PHONE check that passes through
 * PermissionAspect and CallPhoneClosure before it reaches doCall.
 */
package com.ixvoro.business_my.search;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.business_my.order.order_fragment.OrderAdapter;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.AccountAmountInfoModel;
import com.ixvoro.reslibrary.resp.OrderCancelResp;
import com.ixvoro.reslibrary.resp.OrderFinishResp;
import com.ixvoro.reslibrary.resp.OrderVOResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import app.cart.ui.CartFullDialog;
import analytics.event.PageName;
import app.util.AppUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@Route(path = "/my/search/result")
public class OrderSearchResultActivity
        extends AbstractView<OrderSearchResultView, OrderListPresenter>
        implements OrderSearchResultView {

    @BindView(BusinessMyViewIds.activity_search_result_tv_keyword)
    TextView tvKeyword;

    @BindView(BusinessMyViewIds.activity_search_result_toolbar)
    Toolbar toolbar;

    @BindView(BusinessMyViewIds.activity_search_result_sf)
    SwipeToRefreshLayout mOrderRefresh;

    @BindView(BusinessMyViewIds.swipe_target)
    RecyclerView swipeTarget;

    @BindView(BusinessMyViewIds.network_error_ll_parent)
    LinearLayout mLlErrorParent;

    @BindView(BusinessMyViewIds.network_error_tv_load_again)
    TextView mTvLoadAgain;

    /**
     * Holds the confirm-receipt dialog from onConfirm so affirmDeliverResult can hide it for
     * direct-delivery orders; showCancelTip and toAccount declare local dialogs of the same name
     * that shadow this field.
     */
    private AlertDialog dialog;
    private OrderAdapter adapter;
    /**
     * Set only from the launch bundle, and every loadOrders call here passes it, so it stays null
     * and is sent as null if the bundle carried no keyword.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_order_search_result);
        ButterKnife.bind(this);

        mPresenter.init();
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
        // Each key is checked on its own, so a bundle that carries both refresh and evaluation
        // reloads page one and also marks the review.
        if (bundle == null) return;

        if (bundle.containsKey("refresh")) {
            reloadFirstPage();
        }

        if (bundle.containsKey("wxpay")) {
            // Only a wxpay value of OrderList is handled; success queries the order status, fail
            // or cancel shows a payment-failed toast, and any other payResult is ignored.
            if ("OrderList".equals(bundle.get("wxpay"))) {
                if (bundle.containsKey("payResult")) {
                    String payResult = (String) bundle.get("payResult");
                    if ("success".equals(payResult)) {
                        //微信支付成功 获取订单状态
                        mPresenter.queryWxStatus();
                    } else if ("fail".equals(payResult) || "cancel".equals(payResult)) {
                        //微信支付失败
                        AppUtils.showBottomToast("支付失败");
                    }
                }
            }
        }

        // 更新订单评价
        if (bundle.containsKey("evaluation")) {
            updateEvaluation(bundle.getString("evaluation"));
        }
    }

    public void updateEvaluation(String orderCode) {
        // The update is dropped until initView has created the adapter.
        if (adapter != null) {
            adapter.markAdviceSubmitted(orderCode);
        }
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // sourcePage is handled before keyword, so the presenter has the query source before the
        // first load is requested.
        if (bundle.containsKey("sourcePage")) {
            String sourcePage = bundle.getString("sourcePage");
            mPresenter.onQueryChanged(sourcePage);
        }

        // The keyword is stored before loading so that later refresh, load-more and retry requests
        // reuse it.
        if (bundle.containsKey("keyword")) {
            keyword = bundle.getString("keyword");
            mPresenter.showToast(keyword);
            mPresenter.loadOrders(1, keyword);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter for the pay status again each time the activity resumes, for example
        // on return from a payment app.
        if (mPresenter != null) {
            mPresenter.queryPayStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityStack.getInstance().finishTop();
            }
        });
        tvKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The search screen gets the current header text under the key keyWord, with the
                // same true flag that SearchPresenter passes when it opens this route.
                bundle.putString("keyWord",tvKeyword.getText().toString());
                ActivityStack.getInstance().navigateToRoute("/my/search",bundle,true);
            }
        });

        adapter = new OrderAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(adapter);

        adapter.setOnOrderItemListener(new OrderAdapter.OrderItemListener() {
            /**再次购买点击*/
            @Override
            public void onBuyAgain(OrderVOResp resp) {
                mPresenter.buyAgain(resp.orderCode);
            }

            /**立即付款*/
            @Override
            public void onPay(OrderVOResp resp) {
                // Routing by paymentMode and payStatus: unpaid aliDianjiaPay queries the wallet
                // with walletPayment; alipay, or aliDianjiaPay with payStatus 部分付款, goes straight
                // to Alipay; dianjiaPay queries the wallet with actualAmount; wxpay goes to WeChat
                // Pay; any other mode shows an unsupported-method toast. For example,
                // aliDianjiaPay with 部分付款 fails the first test and pays through Alipay.
                if (resp == null) {
                    return;
                }

                //点甲支付
                if ("aliDianjiaPay".equals(resp.paymentMode) && ("未付款".equals(resp.payStatus) || "去付款".equals(resp.payStatus))) {
                    //获取此账号的钱包的账号状态
                    mPresenter.getDianjiaAccountInfo(resp, resp.walletPayment);

                } else if ("alipay".equals(resp.paymentMode) || ("aliDianjiaPay".equals(resp.paymentMode) && "部分付款".equals(resp.payStatus))) {
                    //原路支付（直连支付宝）
                    if (!AppUtils.isAlipayInstalled(OrderSearchResultActivity.this)) {//判断是否安装客户端
                        AppUtils.showBottomToast("请先安装支付宝客户端");
                        return;
                    }
                    mPresenter.payByAlipay(OrderSearchResultActivity.this, resp);

                } else if ("dianjiaPay".equals(resp.paymentMode)) {
                    //获取此账号的钱包的账号状态
                    mPresenter.getDianjiaAccountInfo(resp, resp.actualAmount);

                } else if ("wxpay".equals(resp.paymentMode)) {
                    //微信支付
                    if (!AppUtils.isWxInstalled(OrderSearchResultActivity.this)) {
                        AppUtils.showBottomToast("请您先安装微信客户端");
                        return;
                    }
                    mPresenter.PayByWx(OrderSearchResultActivity.this, resp);
                } else {
                    AppUtils.showBottomToast("当前版本不支持该付款方式");
                }
            }

            @Override
            public void onConfirm(OrderVOResp order) {
                if (order == null) {
                    return;
                }
                // Kept in the field rather than a local so affirmDeliverResult can reach it;
                // confirming sends affirmDeliver and cancelling does nothing.
                dialog = new AlertDialog(OrderSearchResultActivity.this,
                        "请确认货已收到，再进行确认收货的操作",
                        "取消", "确定收货", new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.affirmDeliver(order);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
            }

            @Override
            public void onCancel(OrderVOResp resp) {
                if (resp == null) {
                    return;
                }
                // Cancelling starts with checkReturnCoupon rather than a direct cancel; the
                // confirm step that calls cancel is in showCancelTip.
                mPresenter.checkReturnCoupon(resp);
            }

            @Override
            public void onCancelFail(OrderVOResp order) {
                new AlertDialog(OrderSearchResultActivity.this,
                        "订单取消失败,若想取消请联系客服",
                        "取消",
                        "拨打客服电话",
                        new AlertDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // No call is placed here; checkPermission wraps it so the
                                // CALL_PHONE check comes first.
                                OrderSearchResultActivity.this.checkPermission(order);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
            }
        });

        // Pull-to-refresh passes 1 and load-more passes 2 as the first loadOrders argument, both
        // with the stored keyword; the retry link below also passes 1.
        mOrderRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadOrders(1, keyword);
            }
        });
        mOrderRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadOrders(2, keyword);
            }
        });

        mTvLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadOrders(1, keyword);
            }
        });
    }

    @Override
    public void setData(List<Object> list) {
        adapter.setData(list);
    }

    @Override
    public void addData(List<Object> list) {
        adapter.addData(list);
    }

    @Override
    public void setErrorVisibility(int visibility) {
        mLlErrorParent.setVisibility(visibility);
        // The error panel and the list never show together: only GONE shows the list, so VISIBLE
        // or INVISIBLE for the panel both hide it.
        if (visibility == View.GONE) {
            mOrderRefresh.setVisibility(View.VISIBLE);
        } else {
            mOrderRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshComplete() {
        // Load-more is checked first, so if both flags were set only load-more is stopped; if
        // neither is set nothing happens.
        if (mOrderRefresh.isLoadingMore()) {
            mOrderRefresh.stopLoadingMore();
        } else if (mOrderRefresh.isRefreshing()) {
            mOrderRefresh.stopRefreshing();
        }
    }

    /**
     * 重新加载第一页数据
     */
    public void reloadFirstPage() {
        // Does nothing while mPresenter is null.
        if (mPresenter == null) return;
        mPresenter.loadOrders(1, keyword);
    }

    @Override
    public void showCancelTip(OrderVOResp order) {
        String infoStr;
        String cancelStr;
        String cancelCallStr;

        // Three cases: progress below 3 with a cancel already running shows a waiting alert and
        // returns; below 3 otherwise asks to cancel, with wording and buttons chosen by
        // returnCoupon; 3 or more offers a call, to the supplier when ifDirectDelivery is 1 and to
        // customer service otherwise. Example: orderProgress 2, cancelStatus 0 and returnCoupon
        // false give the coupon-not-returned warning with buttons 取消 and 确定.
        if (order.orderProgress < 3) {
            //小于3时，
            if (order.cancelStatus != 0) {
                AppUtils.showAlertDialog(this, "订单取消中,请稍候刷新查看结果");
                return;
            } else {
                infoStr = order.returnCoupon ? "是否要取消订单?" : "取消单个订单，合并支付共用的优惠券不退回";        //提示
                cancelStr = order.returnCoupon ? "否" : "取消";
                cancelCallStr = order.returnCoupon ? "是" : "确定";
            }
        } else if (order.ifDirectDelivery == 1) {
            infoStr = "订单配送中，若想取消请联系供应商";
            cancelStr = "取消";
            cancelCallStr = "联系供应商";
        } else {
            //订单配送中和已经完成
            infoStr = "订单配送中，若想取消请联系客服";
            cancelStr = "取消";
            cancelCallStr = "拨打客服电话";
        }

        AlertDialog dialog = new AlertDialog(OrderSearchResultActivity.this, infoStr, cancelStr, cancelCallStr, new AlertDialog.ConfirmListener()

        {
            @Override
            public void onConfirm() {
                // The confirm action tests orderProgress again instead of the button text: below 3
                // it cancels by order code, otherwise it calls through checkPermission, and doCall
                // picks the supplier or service number from ifDirectDelivery.
                if (order.orderProgress < 3) {
                    //小于3时，
                    if (order.cancelStatus == 0) {
                        mPresenter.cancel(order.orderCode);
                    }
                } else {
                    //订单配送中和已经完成
                    OrderSearchResultActivity.this.checkPermission(order);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setCancel(false);

        dialog.show();
    }

    /*
   * 记录取消结果
   * */
    @Override
    public void cancelOrder(String orderCode, OrderCancelResp resp) {
        adapter.updateCancelResult(orderCode, resp);
    }

    /**
     * 记录确认收货结果
     */
    @Override
    public void affirmDeliverResult(OrderVOResp order, OrderFinishResp resp) {
        // If either argument is null, both the adapter update and the navigation are skipped.
        if (order == null || resp == null) {
            return;
        }
        adapter.updateDeliverResult(order.orderCode, resp);
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", order.orderCode);
        // Direct-delivery orders stay on this screen and only hide the stored confirm dialog;
        // other orders open the receive-success page with the order code in the bundle.
        if (order.ifDirectDelivery == 1) {
            dialog.hide();
        } else {
            //非订单直接配送，跳转到收货成功界面
            ActivityStack.getInstance().navigate("/my/order/receivesuccess", bundle);
        }
    }

    @Override
    public void toAccount(AccountAmountInfoModel accountInfo, String payMode, OrderVOResp order) {

        int type = 0;
        String leftText = "";
        String rightText = "";
        String message = "";

        // qbAccountStatus 0 shows an alert and leaves type at 0, 1 sets type 3 for a reactivation
        // dialog, 2 pays at once through payByDianjia, and any other value does nothing. Example:
        // status 1 gives the buttons 取消 and 重新激活, and confirming opens the reactivation route.
        if (accountInfo.qbAccountStatus == 0) {
            AppUtils.showAlertDialog(this, "无法支付，门店已切换组织，请取消后重新下单");
        } else if (accountInfo.qbAccountStatus == 1) {
            type = 3;
            leftText = "取消";
            rightText = "重新激活";
            message = "钱包功能已升级，您需要重新核对信息并激活账户";
        } else if (accountInfo.qbAccountStatus == 2) {
            //2的时候继续点甲支付
            mPresenter.payByDianjia(this, order, payMode);
        }

        // A dialog is built only when a branch above set type; fType copies it because the
        // anonymous listener needs an effectively final value.
        if (type != 0) {
            final int fType = type;
            AlertDialog dialog = new AlertDialog(this, message, leftText, rightText, new AlertDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    //重新激活
                    if (fType == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("comeFrom", "OrderListOrDetailOrH5");
                        ActivityStack.getInstance().navigate("/my/account/reactivation/config", bundle);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.setCancel(false);
            dialog.show();
        }
    }

    @Override
    public void showCartNumCheckDlg() {
        CartFullDialog dialog = new CartFullDialog(this);
        dialog.setSource(PageName.ORDERDETAILS.label);
        dialog.show();
    }

    @PermissionRequired(
            permission = Manifest.permission.CALL_PHONE,
            rationales = 1004,
            rejects = 1005
    )
    private void checkPermission(OrderVOResp order) {
        // 由权限切面检查拨号权限后再执行 doCall
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, order);
        // Builds a join point for checkPermission with this activity and the order as its
        // argument, then hands PermissionAspect a CallPhoneClosure that holds the activity, the
        // order and the join point in that order; the closure's run is what reaches doCall, and
        // this method never dials itself.
        PermissionAspect.aspectOf().aroundCheckPermission(
                new CallPhoneClosure(new Object[]{this, order, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static description of checkPermission used by makeJP; the static initializer below fills it
     * before any instance can call checkPermission.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Records the kind, name, owning class, parameter type and name, and return type of
        // checkPermission for the join points built later.
        Factory factory = new Factory("OrderSearchResultActivity.java", OrderSearchResultActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkPermission", "com.ixvoro.business_my.search.OrderSearchResultActivity", "com.ixvoro.reslibrary.resp.OrderVOResp", "resp", "", "void"), 281);
    }

    static final void doCall(OrderSearchResultActivity mainActivity, OrderVOResp order, JoinPoint joinPoint) {
        if (order == null) {
            return;
        }
        String phoneNum = "400-000-0000";

        // Only ifDirectDelivery 1 uses the order's own phoneNumber; every other value dials the
        // fixed number set above.
        if (order.ifDirectDelivery == 1) {
            //订单直接配送时使用订单中的电话
            phoneNum = order.phoneNumber;
        } else {
            phoneNum = "400-000-0000";
        }

        // ACTION_CALL places the call straight away instead of opening the dialer, which is why
        // the CALL_PHONE permission is needed; NEW_TASK is set on the intent before it is started
        // from the activity.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainActivity.startActivity(intent);
    }

    @Override
    public void setKeyword(String keyword) {
        // Only sets the header text; the keyword field used for loading is left unchanged.
        tvKeyword.setText(keyword);
    }
}
