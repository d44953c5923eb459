/*
 * Shows one order's details and lets the user act on it: pay, cancel, confirm receipt, buy again,
 * review, request or view returns, and call a salesman, the supplier or customer service. The
 * order code arrives in a Bundle and is handed to the presenter. The presenter answers through the
 * view callbacks, and initData stores the response in resp before it redraws the screen.
 * setOrderState, checkCancel and setOrderReturnState turn the numeric progress, cancel and return
 * codes into button visibility. Local results such as cancelling, confirming receipt or a
 * countdown expiring change resp in place and redraw it without a reload. Phone calls go through
 * permission-guarded methods whose dialing code reads resp.
 */
package com.ixvoro.business_my.order.detail;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.log.AppLogger;
import app.util.AppUtils;
import app.cart.ui.CartFullDialog;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.AccountAmountInfoModel;
import com.ixvoro.reslibrary.resp.OrderCancelResp;
import com.ixvoro.reslibrary.resp.OrderDetailAdapterModel;
import com.ixvoro.reslibrary.resp.OrderDetailResp;
import com.ixvoro.reslibrary.resp.OrderDetailSkuResp;
import com.ixvoro.reslibrary.resp.OrderFinishResp;
import com.ixvoro.reslibrary.resp.OrderReturnSimpleVOResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * The router opens this screen by this path. onBundleReceive expects the Bundle to carry orderCode
 * and, to start payment automatically, a "try" key.
 */
@Route(path = "/my/order/detail")//订单详情
public class OrderDetailsActivity extends AbstractView<OrderDetailView, OrderDetailsPresenter> implements OrderDetailView {

    /**
     * Row holding the unpaid-order countdown. It is shown only when orderProgress is 0 and is
     * hidden again once no time remains.
     */
    @BindView(BusinessMyViewIds.activity_order_detail_ll_time_parent)
    LinearLayout llTimeParent;
    @BindView(BusinessMyViewIds.activity_order_detail_tv_countdown)
    TextView tvCountDown;
    @BindView(BusinessMyViewIds.activity_order_detail_recyclerview)
    RecyclerView recyclerview;
    @BindView(BusinessMyViewIds.activity_order_detail_tv_bottom_actualAmount)
    TextView tvBottomActualAmount;
    @BindView(BusinessMyViewIds.activity_order_detail_tv_cancel)
    TextView tvCancel;
    @BindView(BusinessMyViewIds.activity_order_detail_tv_cancel_fail)
    TextView tvCancelFail;
    @BindView(BusinessMyViewIds.activity_order_detail_tv_pay)
    TextView tvPay;
    @BindView(BusinessMyViewIds.activity_order_detail_tv_affirm_deliver)
    TextView tvAffirmDeliver;
    @BindView(BusinessMyViewIds.activity_order_detail_tv_buy)
    TextView tvBuy;
    /**
     * Holds a mixed list of Object items (SKU responses and OrderDetailAdapterModel rows). setList
     * fills it and onSeeMoreClicked rebuilds it.
     */
    private OrderDetailsAdapter adapter;
    @BindView(BusinessMyViewIds.activity_order_detail_tv_return)
    TextView tvReturn;
    @BindView(BusinessMyViewIds.activity_order_detail_tv_check_return)
    TextView tvCheckReturn;

    /**
     * At most one timer is kept here. onDestroy and cancelOrder cancel it and set it to null, and
     * initCountDown cancels the old one before starting a new one.
     */
    private CountDownTimer countDownTimer;
    @BindView(BusinessMyViewIds.activity_order_detail_rl_error)
    RelativeLayout rlError;
    @BindView(BusinessMyViewIds.activity_order_detail_tv_load_again)
    TextView tvLoadAgain;
    @BindView(BusinessMyViewIds.activity_order_detail_ll_content)
    LinearLayout llContent;
    /**
     * Read from the incoming Bundle. It is reused to reload after an error and to open the express
     * and evaluation screens.
     */
    private String orderCode;
    /**
     * Set when the Bundle has a "try" key. The first initData then starts payment on its own and
     * clears the flag, so a later reload of the same screen does not pay again.
     */
    private boolean tryFlag;
    /**
     * Latest order detail. It is null until initData runs, which is why most click handlers return
     * early on null. cancelOrder, affirmDeliverResult, refreshWalletTitle, onMsgReceive and the
     * countdown's finish change it in place.
     */
    private OrderDetailResp resp;
    @BindView(BusinessMyViewIds.activity_order_detail_toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_order_detail_tv_comment)
    TextView tvComment;
    /**
     * Kept as a field so affirmDeliverResult can hide the confirm-receipt dialog for
     * direct-delivery orders.
     */
    private AlertDialog affirmDialog;
    @BindView(BusinessMyViewIds.activity_my_order_detail_tv_order_number)
    TextView mTvOrderNumber;
    /**
     * Row describing the return orders linked to this order. setOrderReturnState shows or hides
     * it.
     */
    @BindView(BusinessMyViewIds.activity_my_order_detail_ll_return_number)
    LinearLayout mLlReturnNumber;

    private String[] returnStatus = {"审核中","审核通过","待入库","退款中","退货完成","已关闭","审核未通过"};

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set and ButterKnife must bind before initView runs, because
        // initView calls methods on the bound views right away.
        setContentView(LayoutIds.activity_order_detail);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from writing to views and calling
        // setOrderState after the screen is gone.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    /**
     * Wires the adapter, the layout manager and every click listener. It loads no data; loading
     * starts in onBundleReceive.
     */
    private void initView() {
        adapter = new OrderDetailsAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnOrderDetailListener(new OrderDetailsAdapter.OnOrderDetailListener() {
            @Override
            public void onSeeMoreClicked() {
                // The list is rebuilt as three parts: items before the first SKU row, then the
                // presenter's full SKU list, then items from the first model with itemType 7 to
                // the end. Example: for items [A, B, sku1, sku2, M7, C], the prefix is [A, B] and
                // the suffix is [M7, C], giving [A, B] + skuList + [M7, C]. If no SKU row or no
                // type-7 model is found, that part stays empty.
                List<Object> skuList = mPresenter.getSkuList(false);
                List<Object> prewList = new ArrayList<>();
                List<Object> nextList = new ArrayList<>();
                if (!AppUtils.isListEmpty(adapter.getItems())) {
                    for (ListIterator iterator = adapter.getItems().listIterator(); iterator.hasNext();) {
                        if (iterator.next() instanceof OrderDetailSkuResp) {
                            // nextIndex() - 1 is the index of the element just returned. With sku1
                            // at index 2, nextIndex() is 3, so subList(0, 2) stops just before the
                            // first SKU row.
                            prewList = adapter.getItems().subList(0, iterator.nextIndex() - 1);
                            break;
                        }
                    }
                    for (ListIterator iterator = adapter.getItems().listIterator(); iterator.hasNext();) {
                        Object item = iterator.next();
                        if (item instanceof OrderDetailAdapterModel) {
                            OrderDetailAdapterModel model = (OrderDetailAdapterModel) item;
                            if (model.itemType == 7) {
                                // Here nextIndex() - 1 starts the suffix at the type-7 model
                                // itself, so that row is kept. With M7 at index 4, this gives
                                // subList(4, size).
                                nextList = adapter.getItems().subList(iterator.nextIndex() - 1, adapter.getItems().size());
                                break;
                            }
                        }
                    }
                }
                List<Object> sum = new ArrayList<>();
                sum.addAll(prewList);
                sum.addAll(skuList);
                sum.addAll(nextList);
                adapter.setItems(sum);
            }

            @Override
            public void onExpressDetailClicked() {
                Bundle data = new Bundle();
                data.putString("orderCode", orderCode);
                ActivityStack.getInstance().navigate("/my/order/detail/express", data);
            }

            @Override
            public void onSalesmanContactClicked(String contactPhone) {
                AlertDialog dialog = new AlertDialog(OrderDetailsActivity.this, contactPhone, "取消", "呼出", new AlertDialog.ConfirmListener() {


                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        OrderDetailsActivity.this.callSellerCheckPermission();
                    }
                });
                dialog.show();
            }

            @Override
            public void onPhoneClicked(String content) {
                AlertDialog dialog = new AlertDialog(OrderDetailsActivity.this, content, "取消", "呼出", new AlertDialog.ConfirmListener() {


                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        OrderDetailsActivity.this.checkPermission();
                    }
                });
                dialog.show();
            }
        });
        // Back navigation finishes whatever activity is on top of ActivityStack instead of calling
        // finish() on this one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the detail has loaded. From here the cancel flow continues in the
                // presenter's checkReturnCoupon.
                if (resp == null) {
                    return;
                }
               mPresenter.checkReturnCoupon(resp);
            }
        });
        tvCancelFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dialog = new AlertDialog(OrderDetailsActivity.this, "订单取消失败,若想取消请联系客服", "取消", "拨打客服电话", new AlertDialog.ConfirmListener() {


                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        OrderDetailsActivity.this.checkPermission();
                    }
                });
                dialog.show();
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resp == null) {
                    return;
                }
                // Routing by paymentMode and payStatus. "aliDianjiaPay" that is unpaid (未付款 or
                // 去付款) goes to the account check with walletPayment. "alipay", or "aliDianjiaPay"
                // that is partly paid (部分付款), goes to Alipay. "dianjiaPay" goes to the account
                // check with actualAmount. "wxpay" goes to WeChat Pay. Anything else, including
                // "aliDianjiaPay" with payStatus 已付款, shows the unsupported-payment toast.
                if ("aliDianjiaPay".equals(resp.paymentMode)
                        && ("未付款".equals(resp.payStatus) || "去付款".equals(resp.payStatus))) {
                    mPresenter.getDianjiaAccountInfo(resp.walletPayment);
                } else if ("alipay".equals(resp.paymentMode)
                        || ("aliDianjiaPay".equals(resp.paymentMode) && "部分付款".equals(resp.payStatus))) {
                    // Alipay payment starts only when the Alipay client is installed; otherwise a
                    // toast is shown and the case is logged.
                    if (AppUtils.isAlipayInstalled(OrderDetailsActivity.this)){
                        mPresenter.payByAlipay(OrderDetailsActivity.this);
                    }else {
                        AppUtils.showBottomToast("请先安装支付宝客户端");
                        AppLogger.logError("支付宝客户端未安装");
                    }
                } else if ("dianjiaPay".equals(resp.paymentMode)) {
                    mPresenter.getDianjiaAccountInfo(resp.actualAmount);
                } else if ("wxpay".equals(resp.paymentMode)) {
                    // Returns early so PayByWx never runs when the WeChat client is missing.
                    if (!AppUtils.isWxInstalled(OrderDetailsActivity.this)){
                        AppUtils.showBottomToast("请您先安装微信客户端");
                        return;
                    }
                    mPresenter.PayByWx(OrderDetailsActivity.this);
                } else {
                    AppUtils.showBottomToast("当前版本不支持该付款方式");
                }
            }
        });
        tvAffirmDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resp == null) {
                    return;
                }
                // The dialog is stored in affirmDialog so the success callback can hide it.
                // Confirming calls affirmDeliver, and the result comes back through
                // affirmDeliverResult.
                affirmDialog = new AlertDialog(OrderDetailsActivity.this, "请确认货已收到，再进行确认收货的操作", "取消", "确定收货", new AlertDialog.ConfirmListener() {


                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        mPresenter.affirmDeliver();
                    }

                });
                affirmDialog.show();
            }
        });
        /** 再次购买*/
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent before buyAgain, so it is recorded even if buying
                // again then fails.
                ZhugeTracker tracker = ZhugeTracker.create(null);
                tracker.setEventParams(new PlainTitleEvent("再次购买"));
                tracker.track();
                mPresenter.buyAgain();
            }
        });
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resp==null){
                    return;
                }
                // "fromWhere" tells the return screen it was opened from this detail page.
                Bundle data = new Bundle();
                data.putString("orderCode", resp.orderCode);
                data.putString("fromWhere", "detail");
                ActivityStack.getInstance().navigate("/my/order/return_first", data);
            }
        });
        tvCheckReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resp==null){
                    return;
                }
                Bundle data = new Bundle();
                data.putString("orderCode", resp.orderCode);
                ActivityStack.getInstance().navigate("/my/order/returndetail", data);
            }
        });
        tvLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the same orderCode after initFail has shown the error layout.
                mPresenter.getData(orderCode);
            }
        });
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a review, a message with the "evaluation" key reaches onMsgReceive, which
                // hides this button.
                Bundle data = new Bundle();
                data.putString("orderCode", orderCode);
                ActivityStack.getInstance().navigate("/my/order/evaluation", data);
            }
        });
        mLlReturnNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With more than one linked return, this opens the return list. With exactly one,
                // it opens that return's detail with its returnCode. A null single entry does
                // nothing.
                Bundle data = new Bundle();
                if (!AppUtils.isListEmpty(resp.orderReturnList)){
                    if (resp.orderReturnList.size() > 1){
                        data.putString("orderCode",resp.orderCode);
                        ActivityStack.getInstance().navigate("/my/order/returnList", data);
                    }else {
                        if (resp.orderReturnList.get(0)==null){
                            return;
                        }
                        data.putString("orderCode",resp.orderCode);
                        data.putString("returnCode",resp.orderReturnList.get(0).returnCode);
                        ActivityStack.getInstance().navigate("/my/order/returndetail", data);
                    }
                }
            }
        });
    }

    @Override
    public void initData(OrderDetailResp resp) {
        // Switches from the error layout to content, then stores resp before anything reads it.
        rlError.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);
        this.resp = resp;
        // The automatic payment skips the checks the pay button makes. Unpaid "aliDianjiaPay"
        // calls payByDianjia with walletPayment directly. Partly paid goes to Alipay without an
        // installed check. Any other unpaid mode calls payByDianjia with actualAmount. Already
        // paid (已付款) only shows a toast.
        if (tryFlag) {
            if ("aliDianjiaPay".equals(resp.paymentMode)) {
                if ("未付款".equals(resp.payStatus) || "去付款".equals(resp.payStatus)) {
                    mPresenter.payByDianjia(this, resp.walletPayment);
                } else if ("部分付款".equals(resp.payStatus)) {
                    mPresenter.payByAlipay(this);
                } else if ("已付款".equals(resp.payStatus)) {
                    AppUtils.showBottomToast("订单已完成支付");
                }
            } else {
                if ("未付款".equals(resp.payStatus) || "去付款".equals(resp.payStatus)) {
                    mPresenter.payByDianjia(this, resp.actualAmount);
                } else if ("已付款".equals(resp.payStatus)) {
                    AppUtils.showBottomToast("订单已完成支付");
                }
            }
            // Cleared after the first use, so reloads triggered by retries or messages do not
            // start payment again.
            tryFlag = false;
        }

        // 订单完成后显示完成金额
        if (resp.orderProgress != 5) {
            tvBottomActualAmount.setText("¥" + resp.actualAmount);
        } else {
            tvBottomActualAmount.setText("¥" + resp.finishedAmountStr);
        }

        // The review button needs a completed order with adviceStatus 0. The direct-delivery check
        // below then overrides it to hidden.
        if (resp.orderProgress == 5 && resp.adviceStatus == 0) {
            tvComment.setVisibility(View.VISIBLE);
        } else {
            tvComment.setVisibility(View.GONE);
        }
        if (resp.ifDirectDelivery == 1) {
            // 商户直配不可以点击评论
            tvComment.setVisibility(View.GONE);
        }
        // setOrderState pushes resp to the adapter and sets the order buttons. setOrderReturnState
        // then handles only the return button and the return row.
        setOrderState();
        setOrderReturnState();
    }

    @Override
    public void initFail() {
        // Failure shows only the error layout, whose reload button calls getData again.
        rlError.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // Asks the presenter for the payment status every time the screen comes back to the front,
        // for example after an external payment app.
        super.onResume();
        if (mPresenter!=null){
            mPresenter.queryPayStatus();
        }
    }

    @Override
    protected void onBundleReceive(Bundle data) {
        // A null Bundle leaves the screen without loading. Only the presence of "try" is checked,
        // not its value.
        if (data == null) {
            return;
        }
        orderCode = data.getString("orderCode");
        mPresenter.getData(orderCode);
        if (data.containsKey("try")) {
            tryFlag = true;
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("evaluation")) {
            tvComment.setVisibility(View.GONE);
            resp.adviceStatus = 1;
            adapter.updateOrderStatus(resp);
        }
        if (bundle.containsKey("wxpay")){
            if ("OrderDetail".equals(bundle.get("wxpay"))){
                if (bundle.containsKey("payResult")){
                    String payResult = (String) bundle.get("payResult");
                    if ("success".equals(payResult)){
                        mPresenter.queryWxStatus();
                    }else if ("fail".equals(payResult)||"cancel".equals(payResult)){
                        AppUtils.showBottomToast("支付失败");
                    }
                }
            }
        }
    }

    /**
     * 设置退货
     */
    private void setOrderReturnState() {
        // returnStatus 0 and 2 hide the return button, and 1 shows it unless the order is
        // direct-delivery. Other values leave it unchanged. The return row is hidden for an empty
        // list, shows a count for several returns and shows one return's details for a single one.
        if (resp == null) {
            return;
        }
        switch (resp.returnStatus){
            case 0:
                tvReturn.setVisibility(View.GONE);
                break;
            case 1:
                if (resp.ifDirectDelivery == 1) {
                    tvReturn.setVisibility(View.GONE);
                }else {
                    tvReturn.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                tvReturn.setVisibility(View.GONE);
                break;
        }
        if (!AppUtils.isListEmpty(resp.orderReturnList)){
            mLlReturnNumber.setVisibility(View.VISIBLE);
            if (resp.orderReturnList.size() > 1){
                // For three returns the text becomes "订单关联了 3  条退货单信息".
                mTvOrderNumber.setText("订单关联了 "+resp.orderReturnList.size()+"  条退货单信息");
            }else {
                appendReturnStr();
            }
        }else {
            mLlReturnNumber.setVisibility(View.GONE);
        }
    }

    /**
     * First pushes resp to the adapter, then sets the buttons by orderProgress. 0 shows pay and
     * the countdown, 0 to 2 let checkCancel adjust the cancel buttons, 3 and 4 show confirm
     * receipt, and 5 and 6 show buy again. A value outside 0 to 6 changes no buttons.
     */
    private void setOrderState() {
        if (resp == null) {
            return;
        }
        adapter.updateOrderStatus(resp);
        switch (resp.orderProgress) {
            case 0:
                //待支付
                tvCancel.setVisibility(View.VISIBLE);
                // This default selection can be overridden by the checkCancel call below.
                tvCancel.setSelected(true);
                tvPay.setVisibility(View.VISIBLE);
                tvAffirmDeliver.setVisibility(View.GONE);
                tvBuy.setVisibility(View.GONE);
                llTimeParent.setVisibility(View.VISIBLE);
                // checkCancel has to run after the default cancel settings because it overrides
                // them. Cases 0 to 2 never touch tvCancelFail themselves, so its visibility comes
                // from checkCancel alone.
                checkCancel();
                // Only the unpaid state starts or restarts the countdown.
                initCountDown();
                break;
            case 1:
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setSelected(true);
                tvPay.setVisibility(View.GONE);
                tvAffirmDeliver.setVisibility(View.GONE);
                tvBuy.setVisibility(View.GONE);
                llTimeParent.setVisibility(View.GONE);
                checkCancel();
                break;
            case 2:
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setSelected(true);
                tvPay.setVisibility(View.GONE);
                tvAffirmDeliver.setVisibility(View.GONE);
                tvBuy.setVisibility(View.GONE);
                llTimeParent.setVisibility(View.GONE);
                checkCancel();
                break;
            case 3:
                tvCancel.setVisibility(View.VISIBLE);
                // At progress 3 the cancel button stays visible but unselected next to confirm
                // receipt.
                tvCancel.setSelected(false);
                tvPay.setVisibility(View.GONE);
                tvAffirmDeliver.setVisibility(View.VISIBLE);
                tvBuy.setVisibility(View.GONE);
                tvCancelFail.setVisibility(View.GONE);
                llTimeParent.setVisibility(View.GONE);
                break;
            case 4:
                tvCancel.setVisibility(View.GONE);
                tvCancel.setSelected(false);
                tvPay.setVisibility(View.GONE);
                tvAffirmDeliver.setVisibility(View.VISIBLE);
                tvBuy.setVisibility(View.GONE);
                tvCancelFail.setVisibility(View.GONE);
                llTimeParent.setVisibility(View.GONE);
                break;
            case 5:
                //已完成
                tvCancel.setVisibility(View.GONE);
                tvCancel.setSelected(false);
                tvPay.setVisibility(View.GONE);
                tvAffirmDeliver.setVisibility(View.GONE);
                tvBuy.setVisibility(View.VISIBLE);
                tvCancelFail.setVisibility(View.GONE);
                llTimeParent.setVisibility(View.GONE);
                break;
            case 6:
                //已关闭
                tvCancel.setVisibility(View.GONE);
                tvCancel.setSelected(false);
                tvPay.setVisibility(View.GONE);
                tvAffirmDeliver.setVisibility(View.GONE);
                tvBuy.setVisibility(View.VISIBLE);
                tvCancelFail.setVisibility(View.GONE);
                llTimeParent.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 取消订单状态判断
     */
    private void checkCancel() {
        // cancelStatus 0 shows a selectable "取消订单" (cancel order). 1 shows an unselected "订单取消中"
        // (cancelling). 3 swaps in the cancel-failed button. Other values, such as 2, keep what
        // the caller set.
        if (resp == null) {
            return;
        }
        switch (resp.cancelStatus) {
            case 0:
                tvCancel.setText("取消订单");
                tvCancel.setVisibility(View.VISIBLE);
                tvCancelFail.setVisibility(View.GONE);
                tvCancel.setSelected(true);
                break;
            case 1:
                tvCancel.setText("订单取消中");
                tvCancel.setVisibility(View.VISIBLE);
                tvCancelFail.setVisibility(View.GONE);
                tvCancel.setSelected(false);
                break;
            case 3:
                tvCancel.setVisibility(View.GONE);
                tvCancelFail.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showCancelTip(OrderDetailResp orderDetail) {
        String cancel = "取消";
        String confirm;
        String tip;
        if (orderDetail.orderProgress < 3) {
            if (orderDetail.cancelStatus != 0) {
                ((AppUtils) null).showAlertDialog(this, "订单取消中,请稍候刷新查看结果");
                return;
            } else {
                tip = orderDetail.returnCoupon ? "是否要取消订单?" : "取消单个订单，合并支付共用的优惠券不退回";
                if (orderDetail.returnCoupon) {
                    cancel = "否";
                }
                confirm = orderDetail.returnCoupon ? "是" : "确定";
            }
        } else {
            if (orderDetail.ifDirectDelivery == 1) {
                tip = "订单配送中，若想取消请联系供应商";
                confirm = "联系供应商";
            } else {
                tip = "订单配送中，若想取消请联系客服";
                confirm = "拨打客服电话";
            }
        }
        AlertDialog dialog = new AlertDialog(this, tip, cancel, confirm, new AlertDialog.ConfirmListener() {


            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Repeats the same branch on the captured orderDetail, so confirming either
                // cancels through the presenter or places a phone call.
                if (orderDetail.orderProgress < 3) {
                    if (orderDetail.cancelStatus == 0) {
                        mPresenter.cancel();
                    }
                } else {
                    OrderDetailsActivity.this.checkPermission();
                }
            }

        });
        dialog.setCancel(false);
        dialog.show();
    }

    @PermissionRequired(permission = Manifest.permission.CALL_PHONE, rationales = 1004, rejects = 1005)
    private void checkPermission() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect.aspectOf().checkPermission(
                new CheckPermissionClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Describes checkPermission's signature. It is built once in the static block below and reused
     * by every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("OrderDetailsActivity.java", OrderDetailsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkPermission", "com.ixvoro.business_my.order.detail.OrderDetailsActivity", "", "", "",
                        "void"), 0);
    }

    /**
     * Uses a fixed fallback number unless the order is direct-delivery, in which case it uses
     * resp.phoneNumber. ACTION_CALL dials at once instead of opening the dialer, which is why
     * CALL_PHONE is required. resp must already be loaded.
     */
    static final void checkPermission(OrderDetailsActivity activity, JoinPoint joinPoint) {
        // 商户直配拨打供应商电话，否则拨打客服电话
        String phone = "400-000-0000";
        if (activity.resp.ifDirectDelivery == 1) {
            phone = activity.resp.phoneNumber;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void cancelOrder(OrderCancelResp result) {
        if (result == null || resp == null) {
            return;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (result.cancelStatus == 2) {
            resp.orderStatus = "订单已关闭";
            resp.orderProgressName = "订单已关闭";
            resp.orderProgress = 6;
        }
        resp.cancelStatus = result.cancelStatus;
        setOrderState();
    }

    @Override
    public void setList(List<Object> list) {
        adapter.setItems(list);
    }

    /**
     * Remaining time is the expiry minus the server time, both from resp, so the device clock
     * plays no part. Example: a difference of 900000 ticks once a second for 15 minutes. A
     * difference of zero or less shows "00分00" and hides the row at once.
     */
    private void initCountDown() {
        if (resp == null) {
            return;
        }
        final long remainingMillis = resp.unpaidOrderExpireTime - resp.serverCurrentTime;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (remainingMillis > 0) {
            countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountDown.setText(AppUtils.formatDuration(millisUntilFinished) + "秒后订单将自动取消，请及时付款");
                }

                @Override
                public void onFinish() {
                    tvCountDown.setText("00分00");
                    // Expiry closes the order locally with progress 6. setOrderState then hides
                    // pay and cancel and shows buy again, without reloading from the server.
                    resp.orderProgress = 6;
                    resp.orderProgressName = "订单已关闭";
                    resp.orderStatus = "订单已关闭";
                    setOrderState();
                }
            }.start();
        } else {
            tvCountDown.setText("00分00");
            llTimeParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshWalletTitle(String payStatus) {
        resp.payStatus = payStatus;
        adapter.updateOrderStatus(resp);
    }

    @Override
    public void toAccount(AccountAmountInfoModel result, String actualAmount) {
        final int type;
        String confirm = "";
        String content = "";
        String cancel = "";
        switch (result.qbAccountStatus) {
            case 0:
                ((AppUtils) null).showAlertDialog(OrderDetailsActivity.this, "无法支付，门店已切换组织，请取消后重新下单");
                type = 0;
                break;
            case 1:
                type = 3;
                content = "钱包功能已升级，您需要重新核对信息并激活账户";
                confirm = "重新激活";
                cancel = "取消";
                break;
            case 2:
                mPresenter.payByDianjia(OrderDetailsActivity.this, actualAmount);
            default:
                type = 0;
                break;
        }
        if (type == 0) {
            return;
        }
        AlertDialog dialog = new AlertDialog(OrderDetailsActivity.this, content, cancel, confirm, new AlertDialog.ConfirmListener() {


            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                if (type == 3) {
                    Bundle data = new Bundle();
                    data.putString("comeFrom", "OrderListOrDetailOrH5");
                    // The reactivation screen receives a fixed "comeFrom" marker identifying the
                    // calling page.
                    ActivityStack.getInstance().navigate("/my/account/reactivation/config", data);
                }
            }

        });
        dialog.setCancel(false);
        dialog.show();
    }

    @Override
    public void showCartNumCheckDlg() {
        // The dialog is tagged with this page's analytics label as its source.
        CartFullDialog dialog = new CartFullDialog(this);
        dialog.setSource(PageName.ORDERDETAILS.label);
        dialog.show();
    }

    @Override
    public void affirmDeliverResult(OrderFinishResp result) {
        if (resp == null) {
            return;
        }
        resp.orderProgressName = "订单已完成";
        resp.orderProgress = 5;
        resp.returnStatus = 1;//可退货
        resp.finishedAmountStr =result.finishedAmountStr;//实付金额
        setOrderState();
        setOrderReturnState();
        Bundle data = new Bundle();
        data.putString("orderCode", resp.orderCode);
        if (resp.ifDirectDelivery == 1) {
            affirmDialog.hide();
        } else {
            ActivityStack.getInstance().navigate("/my/order/receivesuccess", data);
        }
    }


    @PermissionRequired(permission = Manifest.permission.CALL_PHONE, rationales = 1004, rejects = 1005)
    private void callSellerCheckPermission() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        PermissionAspect.aspectOf().checkPermission(
                new CallSellerCheckPermissionClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Describes callSellerCheckPermission's signature. It is built once in the static block below.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        Factory factory = new Factory("OrderDetailsActivity.java", OrderDetailsActivity.class);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "callSellerCheckPermission", "com.ixvoro.business_my.order.detail.OrderDetailsActivity", "", "", "",
                        "void"), 0);
    }

    /**
     * An empty salesmanContactInfo shows a toast, logs the whole order detail and dials nothing.
     * Otherwise it places an ACTION_CALL to that number.
     */
    static final void callSellerCheckPermission(OrderDetailsActivity activity, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(activity.resp.salesmanContactInfo)) {
            AppUtils.showBottomToast("业务员联系方式异常，请重试");
            AppLogger.logOperationError("业务员联系方式为空，订单详情 " + (activity.resp == null ? "为空" : activity.resp.toString()));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.resp.salesmanContactInfo));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    /**
     * orderRefundStatus 0 reads "退款中" (refunding); every other value reads "退款成功" (refunded).
     */
    private String getReturnStr(int orderRefundStatus) {
        String returnStr = "";
        if (orderRefundStatus==0){
            returnStr = "退款中";
        }else {
            returnStr = "退款成功";
        }
        return returnStr;
    }

    /**
     * Maps return status 0 to 6 to its label. Any other value gives an empty string, so the row
     * then shows only the return code.
     */
    private String getStatusStr(int status) {
        String returnStr = "";
        switch (status){
            case 0:
                returnStr = "审核中";
                break;
                case 1:
                returnStr = "审核通过";
                break;
                case 2:
                returnStr = "待入库";
                break;
                case 3:
                returnStr = "退款中";
                break;
                case 4:
                returnStr = "退货完成";
                break;
                case 5:
                returnStr = "已关闭";
                break;
                case 6:
                returnStr = "审核未通过";
                break;
        }
        return returnStr;
    }

    /**
     * Used only for a single linked return. refundNode 1 or 2 shows refund progress; any other
     * node shows the review status. Status 6 (审核未通过, rejected) colors just the status text red.
     * Example: for code R1 the text "退货单：R1 审核未通过" is red from the status label to the end. In
     * that branch the prefix keeps whatever text color the view already has.
     */
    private void appendReturnStr() {
        // The caller has already checked that the list is non-empty, so get(0) cannot go out of
        // range.
        if(resp.orderReturnList.get(0)==null){
            return;
        }
        OrderReturnSimpleVOResp returnSimpleVOResp = resp.orderReturnList.get(0);
        String orderStr = "退货单：" + returnSimpleVOResp.returnCode+" ";
        String statusStr;
        if (returnSimpleVOResp.refundNode==1||returnSimpleVOResp.refundNode==2){
            statusStr = getReturnStr(returnSimpleVOResp.orderRefundStatus);
            mTvOrderNumber.setTextColor(Color.parseColor("#333333"));
            mTvOrderNumber.setText(orderStr + statusStr);
        }else {
            statusStr = getStatusStr(returnSimpleVOResp.status);
            if (returnSimpleVOResp.status == 6){
                String finalStr = orderStr + statusStr;
                SpannableString spannableString = new SpannableString(finalStr);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e94746")),
                        finalStr.indexOf(statusStr),finalStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvOrderNumber.setText(spannableString);
            }else {
                mTvOrderNumber.setTextColor(Color.parseColor("#333333"));
                mTvOrderNumber.setText(orderStr + statusStr);
            }
        }
    }
}
