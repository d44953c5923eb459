/*
 * Shows one order and its actions. BaseActivity calls onReceiveBundle after onCreate has bound the
 * views; it takes the order code and calls loadOrder, whose GetOrderService answer goes to
 * showOrder, which stores the model, fills the texts, decides which action views show and then
 * starts the payment countdown from payTv's visibility. Every click goes through onClick, which
 * ignores all but load-again until a model is stored; cancel, confirm, buy-again and pay call
 * their services with the same orderCode. loadOrder runs again on load-again, a successful cancel,
 * the countdown's end and certain messages, and each success replaces the shown state.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.OrderDetailModel;
import com.ixvoro.android.dianjia.model.response.OrderItemVOModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCartPromptVOModel;
import com.ixvoro.android.dianjia.service.AffirmDeliverService;
import com.ixvoro.android.dianjia.service.CancelOrderService;
import com.ixvoro.android.dianjia.service.GetOrderService;
import com.ixvoro.android.dianjia.service.ReBuyService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.PayManager;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.cart.CartPayActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceDetailActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.MyOrderNewEvaluationActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.ixvoro.business_my.order.receivesuccess.OrderReceiveSuccessActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 订单详情: the order under the "orderCode" extra, loaded from the server; status, delivery,
 * receiver, goods, amounts and the actions the order allows (cancel, pay, confirm receipt, buy
 * again, evaluate, return, invoice). Messages from the evaluation, invoice and wallet screens
 * reload it.
 */
public class MyOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.order_detail_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.order_detail_recyclerview_lay)
    LinearLayout recyclerviewLay;
    @Bind(R.id.order_detail_status_lay)
    LinearLayout statusLay;
    @Bind(R.id.order_detail_order_status_tv)
    TextView orderStatusTv;
    @Bind(R.id.order_detail_order_code_tv)
    TextView orderCodeTv;
    @Bind(R.id.order_detail_create_time_tv)
    TextView createTimeTv;
    @Bind(R.id.order_detail_pay_type_tv)
    TextView payTypeTv;
    @Bind(R.id.order_detail_layout_error)
    LinearLayout layoutError;
    @Bind(R.id.order_detail_tv_load_again)
    TextView tvLoadAgain;
    @Bind(R.id.order_detail_linear_benefit_list)
    LinearLayout linearBenefitList;
    @Bind(R.id.order_detail_actual_amount_tv)
    TextView actualAmountTv;
    @Bind(R.id.order_detail_receiver_tv)
    TextView receiverTv;
    @Bind(R.id.order_detail_phone_tv)
    TextView phoneTv;
    @Bind(R.id.order_detail_address_tv)
    TextView addressTv;
    @Bind(R.id.order_detail_buyer_remark_tv)
    TextView buyerRemarkTv;
    @Bind(R.id.order_detail_bottom_actual_amount_tv)
    TextView bottomActualAmountTv;
    @Bind(R.id.order_detail_cancel_tv)
    TextView cancelTv;
    @Bind(R.id.order_detail_buy_again_tv)
    TextView buyAgainTv;
    @Bind(R.id.order_detail_linear_remark)
    LinearLayout linearRemark;
    @Bind(R.id.order_detail_m_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.order_detail_pay_tv)
    TextView payTv;
    @Bind(R.id.order_detail_affirm_deliver_tv)
    TextView affirmDeliverTv;
    @Bind(R.id.order_detail_deliver_name_tv)
    TextView deliverNameTv;
    @Bind(R.id.order_detail_car_number_tv)
    TextView carNumberTv;
    @Bind(R.id.order_detail_deliver_moblile_tv)
    TextView deliverMoblileTv;
    @Bind(R.id.order_detail_linear_final_amount)
    LinearLayout linearFinalAmount;
    @Bind(R.id.order_detail_final_amount_tv)
    TextView finalAmountTv;
    @Bind(R.id.order_detail_deliver_lay)
    LinearLayout deliverLay;
    @Bind(R.id.order_detail_tv_return_status)
    TextView tvReturnStatus;
    @Bind(R.id.order_detail_linear_return_status_layout)
    LinearLayout linearReturnStatusLayout;
    @Bind(R.id.order_detail_tv_return)
    TextView tvReturn;
    @Bind(R.id.order_detail_tv_check_return)
    TextView tvCheckReturn;
    @Bind(R.id.order_detail_tv_cancel_fail)
    TextView tvCancelFail;
    @Bind(R.id.order_detail_tv_comment)
    TextView tvComment;
    @Bind(R.id.order_detail_invoice_status_layout)
    LinearLayout invoiceStatusLayout;
    @Bind(R.id.order_detail_tv_invoice_status)
    TextView tvInvoiceStatus;
    @Bind(R.id.order_detail_check_invoice_layout)
    LinearLayout checkInvoiceLayout;
    @Bind(R.id.order_detail_evaluation_status)
    TextView evaluationStatus;
    @Bind(R.id.order_detail_check_evaluation)
    LinearLayout checkEvaluation;
    @Bind(R.id.order_detail_tv_evaluation_tip)
    TextView tvEvaluationTip;
    @Bind(R.id.order_detail_tv_modify)
    TextView tvModify;
    @Bind(R.id.order_detail_ll_show_floor)
    LinearLayout llShowFloor;
    @Bind(R.id.order_detail_tv_floor_info)
    TextView tvFloorInfo;
    @Bind(R.id.order_detail_tv_check)
    TextView tvCheck;
    @Bind(R.id.order_detail_tv_supplier_name)
    TextView tvSupplierName;
    @Bind(R.id.order_detail_tv_supplier_tel)
    TextView tvSupplierTel;
    @Bind(R.id.order_detail_tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.order_detail_ll_supplier_info)
    LinearLayout llSupplierInfo;
    @Bind(R.id.order_detail_ll_send_time)
    LinearLayout llSendTime;
    @Bind(R.id.order_detail_tv_time)
    TextView tvTime;
    @Bind(R.id.order_detail_ll_time_parent)
    LinearLayout llTimeParent;
    @Bind(R.id.order_detail_tv_count_down)
    TextView tvCountDown;
    @Bind(R.id.order_detail_ll_single_pay)
    LinearLayout llSinglePay;
    @Bind(R.id.order_detail_ll_mix_pay)
    LinearLayout llMixPay;
    @Bind(R.id.order_detail_tv_wallet_amount)
    TextView tvWalletAmount;
    @Bind(R.id.order_detail_tv_third_amount)
    TextView tvThirdAmount;
    @Bind(R.id.order_detail_tv_wallet_title)
    TextView tvWalletTitle;
    @Bind(R.id.order_detail_tv_third_pay_title)
    TextView tvThirdPayTitle;
    @Bind(R.id.order_detail_v_mix_pay)
    View vMixPay;
    @Bind(R.id.order_detail_v_single_pay)
    View vSinglePay;
    @Bind(R.id.order_detail_recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.order_detail_m_scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.order_detail_ll_detail_content)
    LinearLayout llDetailContent;

    /**
     * Set only by onReceiveBundle; every request and every bundle sent to the next screen use it,
     * so it must be set before loadOrder runs.
     */
    private String orderCode;
    /**
     * The last successfully loaded order; null until the first load succeeds, and a failed reload
     * leaves the earlier one in place.
     */
    private OrderDetailModel order;
    private WaitingView waitingView;
    /**
     * At most one timer runs: startCountDown cancels the previous one before making another, and
     * onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;
    /**
     * One adapter object for the activity's whole life; showOrder hands it a new row list at each
     * load.
     */
    private final ItemAdapter itemAdapter = new ItemAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        // Must follow setContentView, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        waitingView = new WaitingView(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // The goods list keeps the same adapter for every load; only its rows change.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(itemAdapter);
        // Ten views share this activity's onClick, which tells them apart by identity.
        for (View view : new View[]{tvLoadAgain, cancelTv, buyAgainTv, payTv, affirmDeliverTv, tvReturn,
                tvCheckReturn, tvComment, checkInvoiceLayout, checkEvaluation}) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Without an orderCode nothing is requested and the screen stays as inflated.
        if (bundle != null && bundle.containsKey("orderCode")) {
            orderCode = bundle.getString("orderCode");
            loadOrder();
        }
    }

    /**
     * The evaluation of this order, a change of its invoice and the end of a wallet payment all
     * reload it.
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        // Only the presence of a key counts, not its value; a null map or any other keys leave the
        // order as it is.
        if (params != null && (params.containsKey("evaluation") || params.containsKey("status")
                || params.containsKey("continue"))) {
            loadOrder();
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onTick from writing to the destroyed views and onFinish from
        // starting a new load after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void loadOrder() {
        // Each call shows the waiting view and sends its own request; both answers hide it again.
        waitingView.display();
        new GetOrderService(new GetOrderService.GetOrderListener() {
            @Override
            public void onSuccess(OrderDetailModel orderDetailModel) {
                waitingView.hide();
                // A success after an earlier failure swaps the error layout back for the scroll
                // view before filling it.
                layoutError.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
                showOrder(orderDetailModel);
            }

            @Override
            public void onFail(String errorMessage) {
                waitingView.hide();
                // On failure the whole content is replaced by the error layout and the server's
                // message is toasted.
                layoutError.setVisibility(View.VISIBLE);
                mScrollView.setVisibility(View.GONE);
                CommonTools.showToast(errorMessage);
            }
        }).sendRequest(orderCode);
    }

    private void showOrder(OrderDetailModel model) {
        // Stored first, so onClick accepts actions from now on.
        order = model;
        orderStatusTv.setText(model.orderStatus);
        orderCodeTv.setText(model.orderCode);
        createTimeTv.setText(model.createTime == null ? "" : TimeUtil.getTime(model.createTime, TimeUtil.DEFAULT_DATE_FORMAT));
        payTypeTv.setText(paymentName(model.paymentMode));
        actualAmountTv.setText(model.actualAmount);
        bottomActualAmountTv.setText(model.actualAmount);
        receiverTv.setText(model.receiver);
        // The mobile number wins; the phone number shows only when the mobile one is empty.
        phoneTv.setText(StringUtil.isEmpty(model.mobilePhone) ? model.phoneNumber : model.mobilePhone);
        // Address parts are joined without separators, skipping empty ones.
        addressTv.setText(join(model.province, model.city, model.county, model.township, model.street));
        linearRemark.setVisibility(StringUtil.isEmpty(model.buyerRemark) ? View.GONE : View.VISIBLE);
        buyerRemarkTv.setText(model.buyerRemark);
        tvSupplierName.setText(model.supplierName);
        llSupplierInfo.setVisibility(StringUtil.isEmpty(model.supplierName) ? View.GONE : View.VISIBLE);

        // The delivery block shows only when a deliverer's name is present; its three texts are
        // set either way.
        boolean delivering = !StringUtil.isEmpty(model.deliverName);
        deliverLay.setVisibility(delivering ? View.VISIBLE : View.GONE);
        deliverNameTv.setText(model.deliverName);
        carNumberTv.setText(model.deliverCarNumber);
        deliverMoblileTv.setText(model.deliverMobile);
        // Only the value 2 shows the floor row; any other value hides it.
        llShowFloor.setVisibility(model.needDeliverGoodsToFloor == 2 ? View.VISIBLE : View.GONE);

        // Only the exact code aliDianjiaPay counts as mixed, which swaps the single-payment panel
        // and its divider for the wallet-plus-other panel and its divider.
        boolean mixed = "aliDianjiaPay".equals(model.paymentMode);
        llMixPay.setVisibility(mixed ? View.VISIBLE : View.GONE);
        vMixPay.setVisibility(mixed ? View.VISIBLE : View.GONE);
        llSinglePay.setVisibility(mixed ? View.GONE : View.VISIBLE);
        vSinglePay.setVisibility(mixed ? View.GONE : View.VISIBLE);
        tvWalletAmount.setText(model.walletPayment);
        tvThirdAmount.setText(model.otherPayment);
        // The final amount row is hidden while finishedAmountStr is empty.
        linearFinalAmount.setVisibility(StringUtil.isEmpty(model.finishedAmountStr) ? View.GONE : View.VISIBLE);
        finalAmountTv.setText(model.finishedAmountStr);

        // Any one of the three payStatus texts counts as unpaid; any other text, null included,
        // counts as paid.
        boolean unpaid = "未付款".equals(model.payStatus) || "去付款".equals(model.payStatus) || "部分付款".equals(model.payStatus);
        // Pay needs unpaid and a cancelStatus other than 2, and buy again needs not unpaid, so the
        // two never show together; cancel shows only for cancelStatus 1 and confirm receipt only
        // for orderProgress 3.
        payTv.setVisibility(unpaid && model.cancelStatus != 2 ? View.VISIBLE : View.GONE);
        cancelTv.setVisibility(model.cancelStatus == 1 ? View.VISIBLE : View.GONE);
        affirmDeliverTv.setVisibility(model.orderProgress == 3 ? View.VISIBLE : View.GONE);
        buyAgainTv.setVisibility(unpaid ? View.GONE : View.VISIBLE);
        // adviceStatus 1 offers evaluation and 2 shows the check-evaluation view; any other value
        // hides both.
        tvComment.setVisibility(model.adviceStatus == 1 ? View.VISIBLE : View.GONE);
        checkEvaluation.setVisibility(model.adviceStatus == 2 ? View.VISIBLE : View.GONE);
        // Return is offered only when orderProgress is 5 and returnStatus is 0; a non-null
        // orderReturn shows its status row and the check view.
        tvReturn.setVisibility(model.orderProgress == 5 && model.returnStatus == 0 ? View.VISIBLE : View.GONE);
        linearReturnStatusLayout.setVisibility(model.orderReturn != null ? View.VISIBLE : View.GONE);
        tvCheckReturn.setVisibility(model.orderReturn != null ? View.VISIBLE : View.GONE);
        // Only an invoice id above 0 shows the invoice row.
        invoiceStatusLayout.setVisibility(model.orderInvoiceId > 0 ? View.VISIBLE : View.GONE);

        // Price prompts come first, then goods, in a new list at each load, with a null part
        // skipped: 2 prompts and 3 goods give 5 rows, the first two of type 1.
        List<Object> rows = new ArrayList<>();
        if (model.promots != null) {
            rows.addAll(model.promots);
        }
        if (model.orderItem != null) {
            rows.addAll(model.orderItem);
        }
        itemAdapter.setRows(rows);
        // Must run after payTv's visibility is set, because the countdown starts only while pay is
        // visible.
        startCountDown(model);
    }

    /**
     * An unpaid order shows the time left to pay, counted from the server's clock.
     */
    private void startCountDown(OrderDetailModel model) {
        // Without this a reload would leave the old timer ticking alongside the new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Both times come from the server, so the device clock does not shift the deadline;
        // CountDownTimer reads the difference as milliseconds.
        long left = model.unpaidOrderExpireTime - model.serverCurrentTime;
        // The row hides when pay is hidden, when the expiry time is 0 or less, or when the
        // deadline has already passed.
        if (payTv.getVisibility() != View.VISIBLE || model.unpaidOrderExpireTime <= 0 || left <= 0) {
            llTimeParent.setVisibility(View.GONE);
            return;
        }
        llTimeParent.setVisibility(View.VISIBLE);
        // Ticks once a second for left milliseconds.
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For 5,400,000 ms left: 5,400 s gives 1 h, 30 min and 0 s, shown as 01:30:00;
                // hours are not wrapped, so 90,000 s shows 25:00:00.
                long seconds = millisUntilFinished / 1000;
                tvCountDown.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // At the deadline the order is reloaded, so the server's new status decides the
                // buttons and whether a new countdown starts.
                loadOrder();
            }
        }.start();
    }

    /**
     * Maps six payment codes to their labels; null gives an empty text and an unknown code is
     * shown as it is.
     */
    private static String paymentName(String paymentMode) {
        if (paymentMode == null) {
            return "";
        }
        switch (paymentMode) {
            case "alipay":
                return "支付宝";
            case "wxpay":
                return "微信支付";
            case "dianjiaPay":
                return "余额支付";
            case "aliDianjiaPay":
                return "余额+支付宝";
            case "pos":
                return "货到付款";
            case "accountPeriod":
                return "账期支付";
            default:
                return paymentMode;
        }
    }

    /**
     * Concatenates the non-empty parts in order with no separator: ("A", null, "", "B") gives
     * "AB", and no parts give an empty string.
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!StringUtil.isEmpty(part)) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        // Until a model is stored only load-again works; other taps are ignored.
        if (order == null && v != tvLoadAgain) {
            return;
        }
        // Every target screen gets the order code under the same key; the bundle is built even for
        // clicks that don't use it.
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", orderCode);
        if (v == tvLoadAgain) {
            loadOrder();
        } else if (v == cancelTv) {
            cancelOrder();
        } else if (v == payTv) {
            payOrder();
        } else if (v == affirmDeliverTv) {
            affirmDeliver();
        } else if (v == buyAgainTv) {
            buyAgain();
        } else if (v == tvComment) {
            ActivityManager.getInstance().junmpTo(MyOrderNewEvaluationActivity.class, false, bundle);
        } else if (v == checkEvaluation) {
            ActivityManager.getInstance().junmpTo(MyOrderNewEvaluationDetailsActivity.class, false, bundle);
        } else if (v == tvReturn) {
            ActivityManager.getInstance().junmpTo(MyOrderReturnFirstActivity.class, false, bundle);
        } else if (v == tvCheckReturn) {
            ActivityManager.getInstance().junmpTo(MyReturnOrderDetailActivity.class, false, bundle);
        } else if (v == checkInvoiceLayout) {
            // Only the invoice screen also gets the invoice id, as a long.
            bundle.putLong("orderInvoiceId", order.orderInvoiceId);
            ActivityManager.getInstance().junmpTo(InvoiceDetailActivity.class, false, bundle);
        }
    }

    private void cancelOrder() {
        waitingView.display();
        new CancelOrderService(new CancelOrderService.CancelOrderListener() {
            @Override
            public void onSuccess(int cancelStatus) {
                waitingView.hide();
                // A successful cancel reloads the order so status and buttons follow the server; a
                // failure shows a dialog and leaves the screen as it was.
                loadOrder();
            }

            @Override
            public void onFail(String message) {
                waitingView.hide();
                CommonTools.showDlgTip(MyOrderDetailActivity.this, message);
            }
        }).sendRequest(orderCode);
    }

    private void affirmDeliver() {
        waitingView.display();
        new AffirmDeliverService(new AffirmDeliverService.AffirmDeliverListener() {
            @Override
            public void onSuccess(String amount) {
                waitingView.hide();
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                // After confirming receipt the success screen gets the order code; this method
                // does not reload the order itself.
                ActivityManager.getInstance().junmpTo(OrderReceiveSuccessActivity.class, false, bundle);
            }

            @Override
            public void onFail(String errorMsg) {
                waitingView.hide();
                CommonTools.showToast(errorMsg);
            }
        }).sendRequest(orderCode);
    }

    private void buyAgain() {
        waitingView.display();
        // Three outcomes: success toasts any non-empty message and opens the cart, a quantity
        // check shows its text in a dialog, and a failure is toasted.
        new ReBuyService(new ReBuyService.ReBuyListener() {
            @Override
            public void onSuccess(String message) {
                waitingView.hide();
                if (!StringUtil.isEmpty(message)) {
                    CommonTools.showToast(message);
                }
                ActivityManager.getInstance().junmpTo(CartActivity.class, false, null);
            }

            @Override
            public void onCheckNum(String number) {
                waitingView.hide();
                CommonTools.showDlgTip(MyOrderDetailActivity.this, number);
            }

            @Override
            public void onFail(String error) {
                waitingView.hide();
                CommonTools.showToast(error);
            }
        }).sendRequest(orderCode);
    }

    /**
     * Alipay (or the Alipay part of a mixed order) as the order list pays it; the result screen
     * tells whether the order is paid.
     */
    private void payOrder() {
        // PayManager takes a list of codes; this screen always passes exactly one.
        List<String> orders = new ArrayList<>();
        orders.add(orderCode);
        waitingView.display();
        PayManager.getInstance().payByAlipay((Activity) this, orders, new PayManager.OnPayResultListener() {
            @Override
            public void onSuccess(Bundle data) {
                waitingView.hide();
                Bundle b = new Bundle();
                LinkedList<String> orderList = new LinkedList<>();
                orderList.add(orderCode);
                // Here "orderCode" holds the list serialized by JsonUtil rather than the bare code
                // used in the other bundles.
                b.putString("orderCode", JsonUtil.toJson(orderList));
                // Only data whose payStatus is 已付款 marks success (payState 1, with the code and
                // type); anything else, null data included, sends payState 2.
                if (data != null && "已付款".equals(data.getString("payStatus"))) {
                    b.putString("payment_success", orderCode);
                    b.putInt("payState", 1);
                    b.putString("type", "alipay");
                } else {
                    b.putInt("payState", 2);
                }
                ActivityManager.getInstance().junmpTo(CartPayActivity.class, false, b);
            }

            @Override
            public void onFail(int type, String msg) {
                // A failed payment only hides the waiting view and toasts; the order is not
                // reloaded.
                waitingView.hide();
                CommonTools.showToast(msg);
            }
        });
    }

    /**
     * 价格提示 rows of the goods list.
     */
    public static class PromoptViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.order_detail_promopt_title)
        TextView title;
        @Bind(R.id.order_detail_promopt_content)
        TextView content;

        PromoptViewHolder(View view) {
            super(view);
            // Binds the two fields within the row's view, not the activity's.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Goods row: name, sales price and count, looked up by id once per holder.
     */
    static class SkuViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView price;
        TextView count;

        SkuViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.order_detail_sku_name);
            price = (TextView) view.findViewById(R.id.order_detail_sku_price);
            count = (TextView) view.findViewById(R.id.order_detail_sku_count);
        }
    }

    /**
     * The order's price prompts, then its goods.
     */
    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds prompt models and goods models together; setRows keeps the list it is given rather
         * than a copy.
         */
        private List<Object> rows = new ArrayList<>();

        void setRows(List<Object> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Prompt rows are type 1 and everything else type 0, so any non-prompt row is bound as
            // a goods item.
            return rows.get(position) instanceof ShoppingCartPromptVOModel ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(MyOrderDetailActivity.this);
            if (viewType == 1) {
                return new PromoptViewHolder(inflater.inflate(R.layout.item_order_detail_promopt, parent, false));
            }
            return new SkuViewHolder(inflater.inflate(R.layout.item_order_detail_sku, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            // The holder's class follows the view type, so the row's cast always matches it.
            if (holder instanceof PromoptViewHolder) {
                ShoppingCartPromptVOModel prompt = (ShoppingCartPromptVOModel) row;
                ((PromoptViewHolder) holder).title.setText(prompt.activeName);
                ((PromoptViewHolder) holder).content.setText(prompt.warning);
            } else {
                // Goods rows show name, sales price and the count prefixed with x, so a buyNum of
                // 3 shows as x3.
                OrderItemVOModel item = (OrderItemVOModel) row;
                ((SkuViewHolder) holder).name.setText(item.skuName);
                ((SkuViewHolder) holder).price.setText(item.salesPrice);
                ((SkuViewHolder) holder).count.setText("x" + item.buyNum);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
