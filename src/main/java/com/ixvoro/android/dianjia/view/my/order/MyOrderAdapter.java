/*
 * Drives the orders RecyclerView: an optional header followed by one card per OrderVOModel, with
 * the order's time, images, amounts, status and the action buttons that fit its progress, payment,
 * cancel and return codes. The adapter owns the order list and an estimate of server time that a
 * two-hour CountDownTimer advances by one second per tick. It also keeps a map from each card's
 * countdown TextView to the timer counting down that card's unpaid order. ItemViewHolder.setInfo
 * renders a card; onClick routes taps to detail, cancel, receipt, return, review, rebuy and
 * payment flows. Payment runs through asynchronous services whose listeners chain into each other:
 * account check, password check, form id, pay sign and balance charge, with mixed orders
 * continuing to Alipay.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.business_my.order.receivesuccess.OrderReceiveSuccessActivity;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.AccountAmountInfoModel;
import com.ixvoro.android.dianjia.model.response.OrderVOModel;
import com.ixvoro.android.dianjia.model.response.SimpleAccountInfoModel;
import com.ixvoro.android.dianjia.service.AffirmDeliverService;
import com.ixvoro.android.dianjia.service.CancelOrderService;
import com.ixvoro.android.dianjia.service.CheckPayPasswordService;
import com.ixvoro.android.dianjia.service.GetAccountAmountInfoService;
import com.ixvoro.android.dianjia.service.GetDianjiaPaySignService;
import com.ixvoro.android.dianjia.service.GetFormIdService;
import com.ixvoro.android.dianjia.service.GetSimpleAccountInfoService;
import com.ixvoro.android.dianjia.service.PayByAccountAmountService;
import com.ixvoro.android.dianjia.service.ReBuyService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.PayManager;
import com.ixvoro.android.dianjia.util.ShareUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.util.WXPayUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.cart.CartBalancePayActivity;
import com.ixvoro.android.dianjia.view.cart.CartPayActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.order.invoice.MyOrderNewEvaluationActivity;
import com.ixvoro.android.dianjia.view.my.wallet.ForgetTradePsdStepTwoActivity;
import com.ixvoro.android.dianjia.view.my.wallet.PopBalanceTransaction;
import com.ixvoro.android.dianjia.view.my.wallet.PopShowPaying;
import com.ixvoro.android.dianjia.view.my.wallet.ReactivationActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepOneActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.ixvoro.android.dianjia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for dialogs, permission checks, phone calls and analytics. The holders cast it to
     * Activity for popups, permission requests and Alipay, so the adapter must be built with an
     * Activity context.
     */
    private Context mContext; // 上下文
    /**
     * Its root view anchors the balance-payment popups, and its activity launches the Alipay step
     * that follows a balance charge on a mixed order.
     */
    private Fragment mFragment;

    private LayoutInflater mLayoutInflater; // 用于加载布局文件

    /**
     * When non-null it takes adapter position 0 and shifts every order down by one;
     * getItemViewType, getItemCount and getRealPosition all account for this.
     */
    private View mHeaderView;

    //该集合必须初始化
    private List<OrderVOModel> list = new ArrayList<>();

    /**
     * One waiting indicator shared by every card. Each request flow displays it around sending a
     * request, and the matching listener hides it on its final callback.
     */
    private WaitingView waitingView;

    /**
     * 倒计时视图与订单计时器的对应表
     */
    private HashMap<String, CountDownTimer> timerMap;
    /**
     * 当前系统时间
     */
    private long serverCurrentTime;
    /**
     * 当前系统时间计时器
     */
    private CountDownTimer serverCountDown;
    /**
     * 系统时间计时器的时长（两小时）
     */
    private final long JUDGE_TIME_SPAN = 2 * 3600 * 1000;
    /**
     * Set by checkOpenAccount's response handler and read later inside that dialog's onSure. It is
     * a single adapter field, so the latest account check decides which screen the dialog opens; 0
     * means no dialog.
     */
    private int jumpType;
    /**
     * Written by formIdListener before the pay-sign request is sent, and read by the pay-sign
     * listener when it submits the balance charge. The form id request must therefore finish
     * first.
     */
    private String formid;
    /**
     * Created once with a null app id and passed to WXPayUtil.startWXpay for each WeChat payment.
     */
    private IWXAPI wxApi;
    /**
     * Keeps the last receipt-confirmation dialog so that affirmDeliverListener can hide it after a
     * direct-delivery order is confirmed.
     */
    private AlertDialog confirmReceiptDialog;

    /**
     * Builds the shared helpers once. timerMap starts empty, and serverCountDown stays null until
     * a list with an unpaid order and a positive server time arrives.
     */
    public MyOrderAdapter(Context context, Fragment fragment) {
        mContext = context;
        mFragment = fragment;
        mLayoutInflater = LayoutInflater.from(context);
        waitingView = new WaitingView(context);
        timerMap = new HashMap<>();
        wxApi = WXAPIFactory.createWXAPI(context, null);
    }


    /**
     * Reports an insertion at position 0 because every order's adapter position moves down by one
     * once the header exists.
     */
    public void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /**
     * Type 0 is the header, and only at position 0 while a header is set. Every other position,
     * including 0 without a header, is an order card of type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Replaces the list with the caller's own list object, stored by reference and not copied, and
     * takes servertime as the new clock base. Nothing is notified here, and existing per-order
     * timers in timerMap are left running.
     */
    public void setList(List<OrderVOModel> list, long servertime) {
        this.list = list;
        this.serverCurrentTime = servertime;
        // The clock is started only when it will be read: initCountDown uses serverCurrentTime
        // only for unpaid orders (progress 0), and hides their countdowns when the time is 0 or
        // negative.
        if (serverCurrentTime > 0 && hasUnpaidOrder()) {//如果还存在待支付订单且服务器时间有效
            // The previous clock is cancelled first so that only one timer adds seconds to
            // serverCurrentTime.
            if (serverCountDown != null) {
                serverCountDown.cancel();
            }
            // Ticks every 1000 ms for JUDGE_TIME_SPAN = 2 × 3600 × 1000 = 7,200,000 ms, adding one
            // second per tick. For example, after 90 ticks a base of 1,700,000,000,000 reads
            // 1,700,000,090,000. onFinish does nothing, so the estimate stops advancing after two
            // hours.
            serverCountDown = new CountDownTimer(JUDGE_TIME_SPAN, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    serverCurrentTime += 1000;
                }

                @Override
                public void onFinish() {

                }
            };
            serverCountDown.start();
        }
    }

    /**
     * Appends a page of orders to the current list and re-bases the clock on the newer server
     * time. The same restart rule as in setList applies, judged over the combined list, and
     * nothing is notified here.
     */
    public void addList(List<OrderVOModel> list, long servertime) {
        this.list.addAll(list);
        this.serverCurrentTime = servertime;
        if (serverCurrentTime > 0 && hasUnpaidOrder()) {//如果还存在待支付订单且服务器时间有效
            if (serverCountDown != null) {
                serverCountDown.cancel();
            }
            serverCountDown = new CountDownTimer(JUDGE_TIME_SPAN, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    serverCurrentTime += 1000;
                }

                @Override
                public void onFinish() {
                }
            };
            serverCountDown.start();
        }
    }

    /**
     * Linear scan that returns true at the first order whose orderProgress is 0, the code
     * setOrderState labels as awaiting payment. An empty list gives false.
     */
    public boolean hasUnpaidOrder() {
        for (OrderVOModel item : list) {
            if (item.orderProgress == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 刷新页面时更新系统时间，关闭所有旧有的系统时间和订单计时器
     */
    public void updateSysTime(long servertime) {
        // Cancelling first also empties timerMap. The notifyDataSetChanged below then makes each
        // visible unpaid card build a fresh timer from the new time instead of keeping one based
        // on the old time.
        cancelAllTimers();
        this.serverCurrentTime = servertime;
        if (serverCurrentTime > 0 && hasUnpaidOrder()) {//如果还存在待支付订单且服务器时间有效
            if (serverCountDown != null) {
                serverCountDown.cancel();
            }
            serverCountDown = new CountDownTimer(JUDGE_TIME_SPAN, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    serverCurrentTime += 1000;
                }

                @Override
                public void onFinish() {
                }
            };
            serverCountDown.start();
        }
        // Rebinding every card is what restarts the per-order countdowns from the new base time.
        notifyDataSetChanged();
    }

    /**
     * Converts a holder's layout position to a list index. With a header, layout position 3 is
     * list index 2; without one, the position is used unchanged.
     */
    private int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }


    /**
     * Shared by all cards. It is set when the balance popup's forgot-password link sends its
     * account request, and repeated taps send nothing while it stays true. getInfoListener.onFail
     * and setBlockRepate clear it.
     */
    private boolean blockRepate = false;

    public void setBlockRepate(boolean blockRepate) {
        this.blockRepate = blockRepate;
    }

    /**
     * Adds one row for the header when it is set: 5 orders plus a header give 6 rows.
     */
    @Override
    public int getItemCount() {
        //数据长度需根据返回list的长度计算
        return mHeaderView == null ? list.size() : list.size() + 1;
    }

    /**
     * The header view is wrapped as it is. Every other type inflates item_my_order without
     * attaching it to parent, as RecyclerView requires.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == 0) {
            return new HeaderViewHolder(mHeaderView);
        }
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_my_order, parent, false));
    }

    /**
     * The list index comes from the holder's layout position rather than the position argument.
     * Header holders render no data and are skipped.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int pos = getRealPosition(holder);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).setInfo(list.get(pos));
            // Only the last order shows its bottom divider: with 4 orders, index 3 shows it and
            // 0–2 hide it. Both cases are set every time because holders are reused for other
            // positions.
            if (pos == list.size() - 1) {
                ((ItemViewHolder) holder).markLastBottom(true);
            } else {
                ((ItemViewHolder) holder).markLastBottom(false);
            }
        }
    }

    /**
     * 取消所有的定时器
     */
    public void cancelAllTimers() {
        // Without a map, only the server clock is left to stop.
        if (timerMap == null) {
            if (serverCountDown != null) {
                serverCountDown.cancel();
            }
            return;
        }
        // Timers are cancelled from a copy of the map's values and the map is then cleared. Every
        // card bound afterwards finds no entry and creates a new timer in initCountDown.
        List<CountDownTimer> timers = new ArrayList<>(timerMap.values());
        for (CountDownTimer item : timers) {
            if (item != null)
                item.cancel();
        }
        timerMap.clear();
        // The server-time clock is stopped as well; it starts again only through setList, addList
        // or updateSysTime.
        if (serverCountDown != null) {
            serverCountDown.cancel();
        }
    }

    /**
     * Holds the header View supplied through setHeaderView and binds no data.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }


    /**
     * One order card. Besides the bound views, it keeps the order it shows (mOrderVOModel), its
     * own balance-payment popups and the service listeners. Every click and response handler reads
     * mOrderVOModel when it runs, not at click time.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Rebuy button, shown for progress codes 5 and 6.
         */
        @Bind(R.id.tv_buy)
        TextView tvBuy;
        /**
         * 创建时间
         */
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        /**
         * 订单状态
         */
        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;
        /**
         * 图片
         */
        @Bind(R.id.iv_first)
        ImageView ivFirst;
        /**
         * 图片
         */
        @Bind(R.id.iv_second)
        ImageView ivSecond;
        /**
         * 图片
         */
        @Bind(R.id.iv_third)
        ImageView ivThird;
        /**
         * 数量
         */
        @Bind(R.id.tv_count)
        TextView tvCount;
        /**
         * 总价
         */
        @Bind(R.id.tv_actual_amount)
        TextView tvActualAmount;
        /**
         * Containers for the second and third images. setInfo switches them by image count, and
         * INVISIBLE keeps their space in the row.
         */
        @Bind(R.id.ll_second)
        LinearLayout laySecond;
        @Bind(R.id.ll_third)
        LinearLayout layThird;
        /**
         * 下划线
         */
        @Bind(R.id.v_bottom_divider)
        View vBottomDivider;

        /**
         * setOrderState and checkCancel set its selected state: true for progress 0–2 unless
         * cancelStatus is 1, and false from progress 3 on.
         */
        @Bind(R.id.tv_cancel)
        TextView tvCancel;
        /**
         * Pay button; setOrderState makes it visible only for progress 0.
         */
        @Bind(R.id.tv_pay)
        TextView tvPay;
        /**
         * Confirm-receipt button, visible for progress 3 and 4.
         */
        @Bind(R.id.tv_affirm)
        TextView tvAffirm;
        /**
         * 实际付款文字确认
         */
        @Bind(R.id.tv_title_actual_amount)
        TextView tvTitleActualAmount;
        /**
         * Start-return button, shown when returnStatus is 1 and the order is not direct delivery.
         */
        @Bind(R.id.tv_return)
        TextView tvReturn;
        /**
         * Opens the return detail. It is shown together with llOrderReturn while returnStatus is
         * 2.
         */
        @Bind(R.id.tv_check_return)
        TextView tvCheckReturn;
        @Bind(R.id.ll_order_return)
        LinearLayout llOrderReturn;
        /**
         * Shows returnStatus[orderReturn.status] for an order with a return in progress.
         */
        @Bind(R.id.tv_return_status)
        TextView tvReturnStatus;
        /**
         * Replaces the cancel button when checkCancel sees cancelStatus 3. Tapping it offers a
         * call to customer service.
         */
        @Bind(R.id.tv_cancel_fail)
        TextView tvCancelFail;
        /**
         * Review entry. It is visible only for progress 5 with adviceStatus 0 and ifDirectDelivery
         * other than 1.
         */
        @Bind(R.id.tv_comment)
        TextView tvComment;

        /**
         * Shown only when the return's status is 6, the last entry of returnStatus; it opens
         * ModifyReturnReasonActivity.
         */
        @Bind(R.id.tv_modify)
        TextView tvModify;

        /**
         * tvSelf and tvRection are switched by ifDirectDelivery: 1 shows tvRection and hides
         * tvSelf, any other value does the opposite.
         */
        @Bind(R.id.tv_self)
        TextView tvSelf;
        @Bind(R.id.tv_rection)
        TextView tvRection;

        /**
         * 订单倒计时
         */
        @Bind(R.id.ll_time_parent)
        LinearLayout llTimeParent;
        /**
         * Its hashCode, as a string, is the timerMap key, so each TextView is tied to at most one
         * timer in the map.
         */
        @Bind(R.id.tv_count_down)
        TextView tvCountDown;

        /**
         * 储存当前页面的订单数据
         */
        private OrderVOModel mOrderVOModel;

        /**
         * Indexed directly by orderReturn.status, so the status must be 0–6. For example, 0 is
         * '审核中' (under review), 3 is '退款中' (refunding) and 6 is '审核未通过' (review rejected).
         */
        private String[] returnStatus = {"审核中", "审核通过", "待入库", "退款中", "退货完成", "已关闭", "审核未通过"};
        /**
         * The item's root view, kept so that dialogs opened from popup callbacks use its Context.
         */
        private View parentView;

        /*多种支付方式*/
        @Bind(R.id.ll_single_pay)
        LinearLayout llSinglePay;
        /**
         * llMixPay holds the split of a mixed order: the wallet part in
         * tvWalletTitle/tvWalletAmount and the Alipay part in tvThirdTitle/tvThirdAmount.
         * llSinglePay holds one total in tvActualAmount.
         */
        @Bind(R.id.ll_mix_pay)
        LinearLayout llMixPay;
        @Bind(R.id.tv_wallet_title)
        TextView tvWalletTitle;
        @Bind(R.id.tv_wallet_amount)
        TextView tvWalletAmount;
        @Bind(R.id.tv_third_title)
        TextView tvThirdTitle;
        @Bind(R.id.tv_third_amount)
        TextView tvThirdAmount;


        public ItemViewHolder(View view) {
            super(view);
            LogUtil.d(null, "ItemViewHolder " + this.toString());
            parentView = view;
            ButterKnife.bind(this, view);
            // These lookups return the same views the binder already assigned to tvCancel and
            // tvBuy.
            tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvBuy = (TextView) view.findViewById(R.id.tv_buy);
            view.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            tvBuy.setOnClickListener(this);
            tvPay.setOnClickListener(this);
            tvAffirm.setOnClickListener(this);
            tvCancelFail.setOnClickListener(this);
            // Each holder builds its own popups, which need an Activity; hence the casts of
            // mContext.
            popShowPaying = new PopShowPaying((Activity) mContext);
            // Balance-payment password popup. onSubmit checks the password, onForget starts the
            // forgot-password flow, and onClose asks whether to give up the payment.
            popBalance = new PopBalanceTransaction((Activity) mContext, new PopBalanceTransaction.PopListener() {
                @Override
                public void onClose() {
                    // AlertDialog takes the cancel label before the confirm label. Here '放弃付款'
                    // (give up) is the cancel side and '继续付款' (continue) the confirm side, so
                    // onSure reopens the popup and onCancel leaves for the result page.
                    AlertDialog dialog = new AlertDialog(parentView.getContext(), "确定要放弃付款吗？\r\n放弃付款后，可在一小时内，在\"我的订单\"页面，选择这笔订单继续付款。", "放弃付款", "继续付款", new AlertDialog.AlertDialogListener() {
                        @Override
                        public void onSure() {
                            popBalance.show(mFragment.getView());
                        }

                        @Override
                        public void onCancel() {
                            /**
                             * 都作为未支付处理
                             */
                            Bundle bundle = new Bundle();
                            // Opens CartBalancePayActivity for this order with payState 2, the
                            // value this class also sends when the sign, form-id or balance-charge
                            // request fails.
                            bundle.putString("orderCode", mOrderVOModel.orderCode);
                            bundle.putInt("payState", 2);
                            ActivityManager.getInstance().junmpTo(CartBalancePayActivity.class, false, bundle);
                        }
                    });
                    dialog.show();
                }

                @Override
                public void onSubmit() {
                    // The entered value is encoded with the login phone before sending, and
                    // checkPayPasswordListener continues the payment on success. formIdListener
                    // repeats the same encoding because the pay-sign request needs it again.
                    CheckPayPasswordService checkPayPasswordService = new CheckPayPasswordService(checkPayPasswordListener);
                    String userName = Config.getInstance().getUserLoginPhone();
                    String enCodePsd = CommonTools.encodeDianJiaPassword(userName, popBalance.getBalance());
                    checkPayPasswordService.sendRequest(enCodePsd);
                    waitingView.display();
                }

                @Override
                public void onForget() {
                    // blockRepate drops repeated taps while an account-info request is
                    // outstanding. It is adapter-wide, so a pending request from any card blocks
                    // the link on all cards.
                    if(!blockRepate){
                        blockRepate = true;
                        GetSimpleAccountInfoService getInfoService = new GetSimpleAccountInfoService(getInfoListener);
                        getInfoService.sendRequest();
                        waitingView.display();
                    }
                }
            });
            // The return, return-detail, review and modify buttons use the same id dispatch in
            // onClick.
            tvReturn.setOnClickListener(this);
            tvCheckReturn.setOnClickListener(this);
            tvComment.setOnClickListener(this);
            tvModify.setOnClickListener(this);
        }

        /**
         * Renders one order into a holder that may have shown another order before. Because of
         * that, tvComment is reset to GONE before the progress checks decide whether to show it.
         * The countdown is handled last and depends on orderProgress.
         */
        public void setInfo(OrderVOModel orderVOModel) {
            this.mOrderVOModel = orderVOModel;
            //基础数据
            tvCreateTime.setText("" + TimeUtil.getTime(orderVOModel.createTime, TimeUtil.DEFAULT_DATE_FORMAT));
            tvCount.setText("共" + orderVOModel.count + "件");
            tvComment.setVisibility(View.GONE);//重置评价入口
            //多支付方式分情况处理：
            if (orderVOModel.orderProgress != 5) {
                // The mixed mode splits payment into a wallet part (walletPayment) and an Alipay
                // part (otherPayment). Titles follow payStatus: '未付款'/'去付款' keep both parts due,
                // '部分付款' marks the wallet part paid, and '已付款' marks both paid. Example: wallet
                // 30.00 and Alipay 70.00 while partly paid shows ¥30.00 paid and ¥70.00 due.
                if ("aliDianjiaPay".equals(orderVOModel.paymentMode)) {
                    tvWalletAmount.setText("¥" + orderVOModel.walletPayment);
                    tvThirdAmount.setText("¥" + orderVOModel.otherPayment);
                    tvThirdTitle.setText("支付宝应付");
                    llMixPay.setVisibility(View.VISIBLE);
                    llSinglePay.setVisibility(View.GONE);
                    if ("未付款".equals(orderVOModel.payStatus) || "去付款".equals(orderVOModel.payStatus)) {
                        tvWalletTitle.setText("店加余额应付");
                    } else if ("部分付款".equals(orderVOModel.payStatus)) {
                        tvWalletTitle.setText("店加余额已付");
                    } else if ("已付款".equals(orderVOModel.payStatus)) {
                        tvWalletTitle.setText("店加余额已付");
                        tvThirdTitle.setText("支付宝已付");
                    }
                } else {
                    // Single-mode orders show actualAmount under '应付金额' (amount due).
                    tvActualAmount.setText("¥" + orderVOModel.actualAmount);
                    tvTitleActualAmount.setText("应付金额");
                    llSinglePay.setVisibility(View.VISIBLE);
                    llMixPay.setVisibility(View.GONE);
                }
            } else {
                // Completed orders show finishedAmountStr, the value affirmDeliverListener stores
                // after receipt, under '实际付款' (actually paid). Mixed orders show the split rows
                // instead, both titled as paid.
                tvActualAmount.setText("¥" + orderVOModel.finishedAmountStr);
                tvTitleActualAmount.setText("实际付款");
                if ("aliDianjiaPay".equals(orderVOModel.paymentMode)) {
                    tvWalletTitle.setText("店加余额已付");
                    tvThirdTitle.setText("支付宝已付");
                    tvWalletAmount.setText("¥" + orderVOModel.walletPayment);
                    tvThirdAmount.setText("¥" + orderVOModel.otherPayment);
                    llSinglePay.setVisibility(View.GONE);
                    llMixPay.setVisibility(View.VISIBLE);
                } else {
                    llSinglePay.setVisibility(View.VISIBLE);
                    llMixPay.setVisibility(View.GONE);
                }
                /** 已经完成的才能进行评价
                 *
                 *评价情况
                 */
                if (mOrderVOModel.adviceStatus == 0) {
                    // adviceStatus 0 shows the review entry. A direct-delivery order hides it
                    // again further down, overriding this result.
                    tvComment.setVisibility(View.VISIBLE);
                } else {
                    tvComment.setVisibility(View.GONE);
                }
            }

            //图片布局设置
            if (orderVOModel.imageUrls != null) {
                // The image count picks the visible slots: 1 shows only the first, 2 the first
                // two, 3 all three. Each image uses default_loading as its placeholder.
                switch (orderVOModel.imageUrls.size()) {
                    case 1:
                        ImageTools.display(ivFirst.getContext(), orderVOModel.imageUrls.get(0), ivFirst, R.mipmap.default_loading);
                        laySecond.setVisibility(View.INVISIBLE);
                        layThird.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        ImageTools.display(ivFirst.getContext(), orderVOModel.imageUrls.get(0), ivFirst, R.mipmap.default_loading);
                        ImageTools.display(ivSecond.getContext(), orderVOModel.imageUrls.get(1), ivSecond, R.mipmap.default_loading);
                        laySecond.setVisibility(View.VISIBLE);
                        layThird.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        ImageTools.display(ivFirst.getContext(), orderVOModel.imageUrls.get(0), ivFirst, R.mipmap.default_loading);
                        ImageTools.display(ivSecond.getContext(), orderVOModel.imageUrls.get(1), ivSecond, R.mipmap.default_loading);
                        ImageTools.display(ivThird.getContext(), orderVOModel.imageUrls.get(2), ivThird, R.mipmap.default_loading);
                        laySecond.setVisibility(View.VISIBLE);
                        layThird.setVisibility(View.VISIBLE);
                        break;
                }
            }
            //设置订单状态
            setOrderState(mOrderVOModel);
            // setReturnStatus touches only the return views, so it does not undo the buttons
            // setOrderState just set.
            setReturnStatus(mOrderVOModel);
            //自配送选择
            if (mOrderVOModel.ifDirectDelivery == 1) {
                // ifDirectDelivery 1 switches the two markers here and, two checks below, hides
                // the review entry.
                tvSelf.setVisibility(View.GONE);
            } else {
                tvSelf.setVisibility(View.VISIBLE);
            }
            if (mOrderVOModel.ifDirectDelivery == 1) {
                tvRection.setVisibility(View.VISIBLE);
            } else {
                tvRection.setVisibility(View.GONE);
            }
            //直配订单不显示评价入口
            if (mOrderVOModel.ifDirectDelivery == 1) {
                tvComment.setVisibility(View.GONE);
            }
            //待付款订单，开启定时器
            if (mOrderVOModel.orderProgress == 0) {
                // Only unpaid orders show the countdown. initCountDown can still hide it when the
                // server time is unknown or the order has already expired.
                llTimeParent.setVisibility(View.VISIBLE);
                initCountDown();
            } else {
                llTimeParent.setVisibility(View.GONE);
                // A holder reused for an order that is not unpaid must stop the timer left from
                // its previous order. Otherwise that timer keeps writing into tvCountDown and,
                // when it finishes, marks this order closed.
                CountDownTimer oldTimer = timerMap.remove(String.valueOf(tvCountDown.hashCode()));
                if (oldTimer != null) {
                    oldTimer.cancel();
                }
            }
        }

        /**
         * 初始化计时器,复杂在于，列表数据是动态的，使用map对控件和计数器进行绑定
         */
        private void initCountDown() {
            // Remaining time is unpaidOrderExpireTime minus the estimated server time, both in
            // milliseconds. Example: expiry 1,700,000,900,000 and server time 1,700,000,000,000
            // leave 900,000 ms, a 15-minute countdown. A difference of 0 or less hides the row and
            // starts nothing.
            if (serverCurrentTime > 0) {
                if (mOrderVOModel.unpaidOrderExpireTime - serverCurrentTime <= 0) {//订单已过期
                    llTimeParent.setVisibility(View.GONE);
                    return;
                }
                // Either way the result is one fresh timer under this TextView's key. An existing
                // timer is cancelled first so that two timers don't write into the same view.
                if (!timerMap.containsKey(String.valueOf(tvCountDown.hashCode()))) {
                    CountDownTimer ct = createTimer(mOrderVOModel.unpaidOrderExpireTime - serverCurrentTime);
                    ct.start();
                    timerMap.put(String.valueOf(tvCountDown.hashCode()), ct);
                } else {
                    CountDownTimer ct = timerMap.remove(String.valueOf(tvCountDown.hashCode()));
                    ct.cancel();
                    ct = createTimer(mOrderVOModel.unpaidOrderExpireTime - serverCurrentTime);
                    ct.start();
                    timerMap.put(String.valueOf(tvCountDown.hashCode()), ct);
                }
            } else {
                llTimeParent.setVisibility(View.GONE);
            }
        }

        /**
         * 创建多实例计时器
         */
        private CountDownTimer createTimer(long millisInFuture) {
            // Ticks every second, writing the remaining time and the auto-cancel notice into
            // tvCountDown. On finish it closes the holder's current order locally, drops its map
            // entry and rebinds every row; no request is sent.
            CountDownTimer countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountDown.setText(CommonTools.getCountTimeByLong(millisUntilFinished) + "秒后订单将自动取消，请及时付款");
                    LogUtil.d(null, "countDownTimer is " + this.toString() + "" + "the time is " + CommonTools.getCountTimeByLong(millisUntilFinished) + "hashCode is " + tvCountDown.hashCode());
                }

                @Override
                public void onFinish() {
                    // The model is the same object held in list, so the closed state (progress 6,
                    // '订单已关闭') survives rebinding until the list is replaced.
                    mOrderVOModel.orderProgress = 6;
                    mOrderVOModel.orderProgressName = "订单已关闭";
                    timerMap.remove(String.valueOf(tvCountDown.hashCode()));
                    notifyDataSetChanged();
                }
            };
            return countDownTimer;
        }


        /**
         * GONE rather than INVISIBLE, so cards that are not last reserve no space for the divider.
         */
        public void markLastBottom(boolean visible) {
            if (visible) {
                vBottomDivider.setVisibility(View.VISIBLE);
            } else {
                vBottomDivider.setVisibility(View.GONE);
            }
        }

        /**
         * Starts from the server's orderProgressName in #333333 and then sets the buttons per
         * progress code. Code 0 overrides the text with '待付款' (awaiting payment), and code 6
         * switches the text colour to #999999.
         */
        private void setOrderState(OrderVOModel orderVOModel) {
            tvOrderStatus.setText(orderVOModel.orderProgressName);
            tvOrderStatus.setTextColor(Color.parseColor("#333333"));
            switch (orderVOModel.orderProgress) {
                // Codes 0–2 allow cancelling and let checkCancel adjust the cancel button by
                // cancelStatus; only code 0 also offers payment.
                case 0:
                    tvOrderStatus.setText("待付款");
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setSelected(true);
                    tvPay.setVisibility(View.VISIBLE);
                    tvAffirm.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.GONE);
                    checkCancel(orderVOModel);
                    break;
                case 1:
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setSelected(true);
                    tvPay.setVisibility(View.GONE);
                    tvAffirm.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.GONE);
                    checkCancel(orderVOModel);
                    break;
                case 2:
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setSelected(true);
                    tvPay.setVisibility(View.GONE);
                    tvAffirm.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.GONE);
                    checkCancel(orderVOModel);
                    break;
                // From code 3 on, onClick treats the cancel tap as an order in delivery and offers
                // a phone call instead of a cancel request.
                case 3:
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setSelected(false);
                    tvPay.setVisibility(View.GONE);
                    tvAffirm.setVisibility(View.VISIBLE);
                    tvBuy.setVisibility(View.GONE);
                    tvCancelFail.setVisibility(View.GONE);
                    break;
                case 4:
                    tvCancel.setVisibility(View.GONE);
                    tvCancel.setSelected(false);
                    tvPay.setVisibility(View.GONE);
                    tvAffirm.setVisibility(View.VISIBLE);
                    tvBuy.setVisibility(View.GONE);
                    tvCancelFail.setVisibility(View.GONE);
                    break;
                // Codes 5 and 6 both offer rebuy and no other action button.
                case 5:
                    tvCancel.setVisibility(View.GONE);
                    tvCancel.setSelected(false);
                    tvPay.setVisibility(View.GONE);
                    tvAffirm.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                    tvCancelFail.setVisibility(View.GONE);
                    break;
                case 6:
                    tvCancel.setVisibility(View.GONE);
                    tvCancel.setSelected(false);
                    tvPay.setVisibility(View.GONE);
                    tvAffirm.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                    tvOrderStatus.setTextColor(Color.parseColor("#999999"));
                    tvCancelFail.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * cancelStatus 0 keeps '取消订单' (cancel order) active, 1 shows '订单取消中' (cancelling)
         * unselected, and 3 swaps in tvCancelFail. Any other value, such as 2, which
         * cancelOrderListener treats as cancelled, leaves what setOrderState set.
         */
        private void checkCancel(OrderVOModel orderVOModel) {
            switch (orderVOModel.cancelStatus) {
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

        /**
         * Case 2 reads orderReturn, so it needs orderReturn to be non-null. Status 6 shows its
         * label in #e94746 together with the modify button; any other status uses #333333 and
         * hides the button. Example: status 3 shows '退款中'.
         */
        private void setReturnStatus(OrderVOModel orderVOModel) {
            switch (orderVOModel.returnStatus) {
                case 0://无退货
                    tvReturn.setVisibility(View.GONE);
                    tvCheckReturn.setVisibility(View.GONE);
                    llOrderReturn.setVisibility(View.GONE);
                    break;
                case 1://可退货
                    // Direct-delivery orders get no return button even when returnable.
                    if (orderVOModel.ifDirectDelivery == 1) {
                        tvReturn.setVisibility(View.GONE);
                    } else {
                        tvReturn.setVisibility(View.VISIBLE);
                    }

                    tvCheckReturn.setVisibility(View.GONE);
                    llOrderReturn.setVisibility(View.GONE);
                    break;
                case 2://当前订单正在退货
                    tvReturn.setVisibility(View.GONE);
                    tvCheckReturn.setVisibility(View.VISIBLE);
                    llOrderReturn.setVisibility(View.VISIBLE);
                    tvReturnStatus.setText(returnStatus[orderVOModel.orderReturn.status]);
                    if (orderVOModel.orderReturn.status == 6) {
                        tvReturnStatus.setTextColor(Color.parseColor("#e94746"));
                        tvModify.setVisibility(View.VISIBLE);
                    } else {
                        tvReturnStatus.setTextColor(Color.parseColor("#333333"));
                        tvModify.setVisibility(View.GONE);
                    }
                    break;
            }
        }


        /**
         * Dispatches by view id. Every branch reads mOrderVOModel, the order last passed to
         * setInfo.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_item:
                    // A tap on the item root opens the order detail with fromOrderList set.
                    Bundle params = new Bundle();
                    params.putString("orderCode", mOrderVOModel.orderCode);
                    params.putBoolean("fromOrderList", true);
                    ActivityManager.getInstance().junmpTo(MyOrderDetailActivity.class, false, params);
                    break;
                case R.id.tv_cancel:
                    String title;
                    String cancel;
                    String sure;
                    int authorResult = -1;
                    // Progress 0–2 can be cancelled in the app, but only with cancelStatus 0. Any
                    // other cancelStatus shows a tip and stops.
                    if (mOrderVOModel.orderProgress < 3) {
                        if (mOrderVOModel.cancelStatus == 0) {
                            title = "是否要取消订单?";
                            cancel = "否";
                            sure = "是";
                        } else {
                            CommonTools.showDlgTip(mContext, "订单取消中,请稍候刷新查看结果");
                            return;
                        }
                    } else {
                        // From progress 3 on, the dialog ends in ACTION_CALL, which needs the
                        // CALL_PHONE permission at run time on API 23 and above. If it is not
                        // granted, the request (code 3) is shown and the tap ends, so the user
                        // must tap again after granting.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            authorResult = ContextCompat.checkSelfPermission(mContext,
                                    Manifest.permission.CALL_PHONE);
                            //未授权时先申请拨打电话权限
                            if (authorResult != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) mContext,
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        3);
                                return;
                            }
                        }
                        // Direct-delivery orders point to the supplier and others to customer
                        // service; the labels match the call placed in onSure.
                        if (mOrderVOModel.ifDirectDelivery == 1) {
                            title = "订单配送中，若想取消请联系供应商";
                            cancel = "取消";
                            sure = "联系供应商";
                        } else {
                            title = "订单配送中，若想取消请联系客服";
                            cancel = "取消";
                            sure = "拨打客服电话";
                        }
                    }
                    AlertDialog dialog = new AlertDialog(mContext, title, cancel, sure, new AlertDialog.AlertDialogListener() {

                        @Override
                        public void onSure() {
                            // onSure repeats the checks from the click because the callback runs
                            // later. Cancellable orders send CancelOrderService; the rest place a
                            // call.
                            if (mOrderVOModel.orderProgress < 3) {//可取消，显示二次确认
                                if (mOrderVOModel.cancelStatus == 0) {
                                    CancelOrderService service = new CancelOrderService(cancelOrderListener);
                                    service.sendRequest(mOrderVOModel.orderCode);
                                    waitingView.display();
                                }
                            } else {
                                Intent intent;
                                if (mOrderVOModel.ifDirectDelivery == 1) {//拨打供应商电话
                                    // Calls the order's own phoneNumber; the other branch dials
                                    // the fixed service number.
                                    intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mOrderVOModel.phoneNumber));
                                } else {
                                    intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-123-4567"));
                                }
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                    break;
                case R.id.tv_affirm:
                    // Stored in the field rather than a local so that affirmDeliverListener can
                    // hide it once a direct-delivery receipt succeeds.
                    confirmReceiptDialog = new AlertDialog(mContext, "请确认货已收到，再进行确认收货的操作", "取消", "确定收货", new AlertDialog.AlertDialogListener() {

                        @Override
                        public void onSure() {
                            AffirmDeliverService affirmDeliverService = new AffirmDeliverService(affirmDeliverListener);
                            affirmDeliverService.sendRequest(mOrderVOModel.orderCode);
                            waitingView.display();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    confirmReceiptDialog.show();
                    break;
                case R.id.tv_cancel_fail:
                    // Same permission gate as the delivery branch of tv_cancel: request CALL_PHONE
                    // with code 3 and stop if it is not granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        authorResult = ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.CALL_PHONE);
                        //未授权时先申请拨打电话权限
                        if (authorResult != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) mContext,
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    3);
                            return;
                        }
                    }
                    title = "订单取消失败,若想取消请联系客服";
                    cancel = "取消";
                    sure = "拨打客服电话";

                    AlertDialog cancelFailedDialog = new AlertDialog(mContext, title, cancel, sure, new AlertDialog.AlertDialogListener() {

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-123-4567"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    cancelFailedDialog.show();
                    break;
                case R.id.tv_pay:
                    // Payment routing. A mixed order still '未付款'/'去付款' starts with its wallet
                    // part. A pure Alipay order, or a mixed order already '部分付款', goes straight to
                    // Alipay. Because && binds tighter than ||, the partial check applies only to
                    // the mixed mode.
                    if ("aliDianjiaPay".equals(mOrderVOModel.paymentMode) && ("未付款".equals(mOrderVOModel.payStatus) || "去付款".equals(mOrderVOModel.payStatus))) {
                        // Passes walletPayment, the wallet share, as the amount for the password
                        // popup; the pure balance mode further down passes actualAmount.
                        checkOpenAccount(mOrderVOModel.walletPayment);
                    } else if ("alipay".equals(mOrderVOModel.paymentMode) ||
                            ("aliDianjiaPay".equals(mOrderVOModel.paymentMode)) && "部分付款".equals(mOrderVOModel.payStatus)) {
                        waitingView.display();
                        List<String> orders = new ArrayList<>();
                        orders.add(mOrderVOModel.orderCode);
                        // onSuccess reads payStatus from the returned bundle, where a null bundle
                        // counts as not paid, and then opens CartPayActivity. The order code is
                        // sent as a JSON array with one element.
                        PayManager.getInstance().payByAlipay((Activity) mContext, orders, new PayManager.OnPayResultListener() {
                            @Override
                            public void onSuccess(Bundle bundle) {
                                String payStatus = null;
                                if (bundle != null) {
                                    payStatus = bundle.getString("payStatus");
                                }
                                Bundle b = new Bundle();
                                LinkedList<String> orderList = new LinkedList<>();
                                orderList.add(mOrderVOModel.orderCode);
                                b.putString("orderCode", JsonUtil.toJson(orderList));
                                // Only '已付款' counts as paid: payState 1, with points from
                                // otherPayment for mixed orders and from actualAmount otherwise.
                                // Example: 30 from the wallet plus 70 by Alipay earns points for
                                // 70. Any other status gives payState 2.
                                if ("已付款".equals(payStatus)) {
                                    b.putString("payment_success", mOrderVOModel.orderCode);
                                    b.putInt("payState", 1);
                                    //根据支付金额计算积分
                                    if ("aliDianjiaPay".equals(mOrderVOModel.paymentMode)) {
                                        b.putString("point", CommonTools.getMemberPoints(mOrderVOModel.otherPayment));
                                    } else {
                                        b.putString("point", CommonTools.getMemberPoints(mOrderVOModel.actualAmount));
                                    }

                                    b.putString("type", "alipay");//标记为支付宝支付
                                } else {
                                    b.putInt("payState", 2);
                                }
                                ActivityManager.getInstance().junmpTo(CartPayActivity.class, false, b);
                                waitingView.hide();
                            }

                            @Override
                            public void onFail(int type, String msg) {
                                waitingView.hide();
                                // Failure types 1, 2 and 4 only show the message, type 3 opens the
                                // result page with payState 3, and any other type just hides the
                                // indicator.
                                if (2 == type || 4 == type || 1 == type) {
                                    CommonTools.showToast(msg);
                                } else if (3 == type) {
                                    /**
                                     * 需要跳转到支付结果页面
                                     */
                                    Bundle bundle = new Bundle();
                                    LinkedList<String> orderList = new LinkedList<>();
                                    orderList.add(mOrderVOModel.orderCode);
                                    bundle.putString("orderCode", JsonUtil.toJson(orderList));
                                    bundle.putInt("payState", 3);
                                    ActivityManager.getInstance().junmpTo(CartPayActivity.class, false, bundle);
                                }
                            }
                        });
                    } else if ("wxpay".equals(mOrderVOModel.paymentMode)) {

                        // WeChat payment needs the app installed. The check runs before the
                        // indicator is shown, so the early return leaves nothing to hide.
                        if (!ShareUtil.isWeixinAvilible(mContext)) {
                            CommonTools.showToast("该设备未安装微信，无法支付订单");
                            return;
                        }
                        waitingView.display();
                        List<String> orderlist = new ArrayList<String>();
                        orderlist.add(mOrderVOModel.orderCode);
                        WXPayUtil.startWXpay(mContext, orderlist, wxApi, new WXPayUtil.WXpayCallback() {
                            @Override
                            public void onSuccess() {
                                // Once the payment starts, the source, order code and actualAmount
                                // are written to static fields of WXPayEntryActivity; this path
                                // opens no result page itself.
                                WXPayEntryActivity.sSource = "OrderList";
                                WXPayEntryActivity.mOrderCode = mOrderVOModel.orderCode;
                                WXPayEntryActivity.mAccount = mOrderVOModel.actualAmount;
                                waitingView.hide();
                            }

                            @Override
                            public void onFail(int type, String msg) {
                                waitingView.hide();
                                //页面上提示
                                if (1 == type || 3 == type || 2 == type) {
                                    if (!StringUtil.isEmpty(msg)) {
                                        CommonTools.showToast(msg);
                                    }
                                }
                            }
                        });
                    } else if ("dianjiaPay".equals(mOrderVOModel.paymentMode)) {
                        // Pure balance payment goes through the same account check, with the full
                        // actualAmount.
                        checkOpenAccount(mOrderVOModel.actualAmount);
                    } else {
                        CommonTools.showToast("当前版本不支持该付款方式");
                    }

                    break;
                case R.id.tv_buy:
                    // Tracks the rebuy tap with an empty property object, then sends the order
                    // code to ReBuyService; reBuyListener handles the outcome.
                    ZhugeSDK.getInstance().track(mContext.getApplicationContext(), "再次购买", new JSONObject());
                    waitingView.display();
                    ReBuyService service = new ReBuyService(reBuyListener);
                    service.sendRequest(mOrderVOModel.orderCode);
                    break;
                case R.id.tv_return:
                    // The return, return-detail, modify-reason and review branches each open a
                    // screen with the order code only; review also sets fromList.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", mOrderVOModel.orderCode);
                    ActivityManager.getInstance().junmpTo(MyOrderReturnFirstActivity.class, false, bundle);
                    break;
                case R.id.tv_check_return:
                    Bundle returnDetailExtras = new Bundle();
                    returnDetailExtras.putString("orderCode", mOrderVOModel.orderCode);
                    ActivityManager.getInstance().junmpTo(MyReturnOrderDetailActivity.class, false, returnDetailExtras);
                    break;
                case R.id.tv_modify:
                    Bundle modifyReasonExtras = new Bundle();
                    modifyReasonExtras.putString("orderCode", mOrderVOModel.orderCode);
                    ActivityManager.getInstance().junmpTo(ModifyReturnReasonActivity.class, false, modifyReasonExtras);
                    break;
                case R.id.tv_comment:
                    Bundle b = new Bundle();
                    b.putString("orderCode", mOrderVOModel.orderCode);
                    b.putBoolean("fromList", true);
                    ActivityManager.getInstance().junmpTo(MyOrderNewEvaluationActivity.class, false, b);
                    break;
            }
        }

        /**
         * Fetches the wallet account state and decides from isAccountOpen and qbAccountStatus. A
         * null model or (0,0) asks to open the account (jumpType 1), (0,1) offers to resume
         * activation (2), and (1,0) asks to reactivate (3). (1,2) opens the password popup with
         * account as the amount. Other combinations show nothing. The indicator is displayed after
         * sendRequest and hidden in both callbacks.
         */
        private void checkOpenAccount(String account) {
            GetAccountAmountInfoService infoService = new GetAccountAmountInfoService(new GetAccountAmountInfoService.GetAccountAmountInfoListener() {
                @Override
                public void onSuccess(AccountAmountInfoModel model) {
                    waitingView.hide();
                    String title = "";
                    String confrim = "";
                    String cancel = "";
                    // Reset on every response so that a value left from a previous check cannot
                    // choose the screen.
                    jumpType = 0;
                    if (model == null) {
                        title = "为保证您的资金安全，充值前需要先开启店加余额交易功能";
                        confrim = "开启";
                        cancel = "取消";
                        jumpType = 1;
                    } else if (model.isAccountOpen == 0 && model.qbAccountStatus == 0) {
                        jumpType = 1;
                        title = "为保证您的资金安全，充值前需要先开启店加余额交易功能";
                        confrim = "开启";
                        cancel = "取消";
                    } else if (model.isAccountOpen == 0 && model.qbAccountStatus == 1) {
                        jumpType = 2;
                        title = "发现您有未完成的激活流程，是否继续";
                        confrim = "继续";
                        cancel = "关闭";
                    } else if (model.isAccountOpen == 1 && model.qbAccountStatus == 0) {
                        jumpType = 3;
                        title = "钱包功能已升级，您需要重新核对信息并激活账户";
                        confrim = "重新激活";
                        cancel = "取消";
                    } else if (model.isAccountOpen == 1 && model.qbAccountStatus == 2) {
                        // 开户完成，弹出密码输入框中
                        popBalance.show(mFragment.getView());
                        // setActualAmount is called after show, with the amount passed into
                        // checkOpenAccount.
                        popBalance.setActualAmount(account);
                    }

                    if (jumpType != 0) {
                        // Created only for jumpType 1–3. onSure reads the adapter field when
                        // tapped: 1 and 2 both open StartBalanceTradeStepOneActivity with fromType
                        // 3 and differ only in jumpType, while 3 opens ReactivationActivity.
                        AlertDialog dialog = new AlertDialog(mContext, title, cancel, confrim, new AlertDialog.AlertDialogListener() {
                            @Override
                            public void onSure() {
                                Bundle mbundle = new Bundle();
                                if (jumpType == 1) {
                                    mbundle.putInt("jumpType", 1);
                                    mbundle.putInt("fromType", 3);
                                    ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, mbundle);
                                } else if (jumpType == 2) {
                                    mbundle.putInt("jumpType", 2);
                                    mbundle.putInt("fromType", 3);
                                    ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, mbundle);
                                } else if (jumpType == 3) {
                                    mbundle.putInt("isBack", 3);
                                    ActivityManager.getInstance().junmpTo(ReactivationActivity.class, false, mbundle);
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
                public void onFail(String msg) {
                    waitingView.hide();
                    if (!StringUtil.isEmpty(msg)) {
                        CommonTools.showToast(msg);
                    }
                }
            });
            infoService.sendRequest();
            waitingView.display();
        }

        /**
         * popShowPaying covers the time between pay-sign success and the balance-charge result.
         * Both payByAccountAmountListener callbacks dismiss it.
         */
        private PopShowPaying popShowPaying;
        private PopBalanceTransaction popBalance;

        /**
         * Next step after the password popup. On success it fetches a form id and leaves the
         * indicator on. On failure it hides the indicator and offers '重新输入' (re-enter, which
         * reopens the popup) or '忘记密码' (forgot, which starts the account-info request).
         */
        CheckPayPasswordService.CheckPayPasswordListener checkPayPasswordListener = new CheckPayPasswordService.CheckPayPasswordListener() {
            @Override
            public void onSuccess() {
                //密码验证成功，开启支付流程
                GetFormIdService formIdService = new GetFormIdService(formIdListener);
                formIdService.sendRequest();
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                AlertDialog dialog = new AlertDialog(parentView.getContext(), msg, "重新输入", "忘记密码", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        GetSimpleAccountInfoService getInfoService = new GetSimpleAccountInfoService(getInfoListener);
                        getInfoService.sendRequest();
                        waitingView.display();
                    }

                    @Override
                    public void onCancel() {
                        popBalance.show(mFragment.getView());
                    }
                });
                dialog.show();
            }
        };

        /**
         * Receives the signed parameter, shows the paying popup and sends the balance charge with
         * that parameter and the formid stored earlier. A failed sign opens CartBalancePayActivity
         * with payState 2 and the message.
         */
        GetDianjiaPaySignService.GetDianjiaPaySignListener getDianjiaPaySignListener = new GetDianjiaPaySignService.GetDianjiaPaySignListener() {
            @Override
            public void onSuccess(String param) {
                //显示正在支付
                popShowPaying.showLoading(mFragment.getView());
                PayByAccountAmountService payByAccountAmountService = new PayByAccountAmountService(payByAccountAmountListener);
                payByAccountAmountService.sendRequest(param, formid);
                // The waiting indicator is hidden here because popShowPaying now shows progress.
                waitingView.hide();
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", mOrderVOModel.orderCode);
                bundle.putInt("payState", 2);
                bundle.putString("failMsg", msg);
                ActivityManager.getInstance().junmpTo(CartBalancePayActivity.class, false, bundle);
            }
        };

        /**
         * Stores the form id on the adapter before requesting the pay sign, because the sign
         * listener sends it with the charge. The password is encoded again from the popup, so the
         * popup must still hold the entered value at this point.
         */
        GetFormIdService.GetFormIdListener formIdListener = new GetFormIdService.GetFormIdListener() {
            @Override
            public void onSuccess(String formid) {
                MyOrderAdapter.this.formid = formid;
                String userName = Config.getInstance().getUserLoginPhone();
                String enCodePsd = CommonTools.encodeDianJiaPassword(userName, popBalance.getBalance());
                GetDianjiaPaySignService service = new GetDianjiaPaySignService(getDianjiaPaySignListener);
                service.sendRequest(mOrderVOModel.orderCode, enCodePsd);
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", mOrderVOModel.orderCode);
                bundle.putInt("payState", 2);
                bundle.putString("failMsg", msg);
                ActivityManager.getInstance().junmpTo(CartBalancePayActivity.class, false, bundle);
            }
        };

        /**
         * On success it opens step two of the trade-password reset with the account phone number;
         * a null model does nothing beyond hiding the indicator. onFail clears blockRepate so the
         * forgot link works again.
         */
        private GetSimpleAccountInfoService.GetSimpleAccountInfoListener getInfoListener = new GetSimpleAccountInfoService.GetSimpleAccountInfoListener() {
            @Override
            public void onSuccess(SimpleAccountInfoModel model) {
                waitingView.hide();
                if (model != null) {
                    Bundle forgetBundle = new Bundle();
                    forgetBundle.putString("phoneNumber", model.phoneNumber);
                    ActivityManager.getInstance().junmpTo(ForgetTradePsdStepTwoActivity.class, false, forgetBundle);
                }
            }

            @Override
            public void onFail(String msg) {
                blockRepate = false;
                waitingView.hide();
                CommonTools.showToast(msg);
            }
        };

        /**
         * Balance-charge result. For a mixed order the wallet part is now paid, so Alipay is
         * started for the rest through the fragment's activity, with result handling like the
         * direct Alipay path in onClick. Pure balance orders open CartBalancePayActivity with
         * payState 1.
         */
        private PayByAccountAmountService.PayByAccountAmountListener payByAccountAmountListener = new PayByAccountAmountService.PayByAccountAmountListener() {
            @Override
            public void onSuccess() {
                /**
                 *混合支付流程
                 * 如果是店加支付，则跳转到支付结果页面
                 * 如果是混合支付方式，则需要再调用支付宝支付
                 */

                if ("aliDianjiaPay".equals(mOrderVOModel.paymentMode)) {
                    // Setting '部分付款' here means a later tap on pay for this order goes straight to
                    // Alipay, per the routing in onClick.
                    mOrderVOModel.payStatus = "部分付款";
                    /**
                     * 状态发生变化，更新列表
                     */
                    notifyDataSetChanged();
                    List<String> orderCodes = new ArrayList<>();
                    orderCodes.add(mOrderVOModel.orderCode);
                    PayManager.getInstance().payByAlipay(mFragment.getActivity(), orderCodes, new PayManager.OnPayResultListener() {
                        @Override
                        public void onSuccess(Bundle bundle) {
                            String payStatus = null;
                            if (bundle != null) {
                                payStatus = bundle.getString("payStatus");
                            }
                            waitingView.hide();
                            Bundle resultBundle = new Bundle();
                            resultBundle.putString("orderCode", JsonUtil.toJson(orderCodes));
                            if ("已付款".equals(payStatus)) {
                                resultBundle.putString("payment_success", mOrderVOModel.orderCode);
                                resultBundle.putInt("payState", 1);
                                // In this path points always come from otherPayment, the Alipay
                                // share of the mixed order.
                                resultBundle.putString("point", CommonTools.getMemberPoints(mOrderVOModel.otherPayment));
                            } else {
                                resultBundle.putInt("payState", 2);
                            }
                            ActivityManager.getInstance().junmpTo(CartPayActivity.class, false, resultBundle);
                        }

                        @Override
                        public void onFail(int type, String msg) {
                            waitingView.hide();
                            if (2 == type || 4 == type || 1 == type) {
                                CommonTools.showToast(msg);
                            } else if (3 == type) {
                                /**
                                 * 需要跳转到支付结果页面
                                 */
                                Bundle bundle = new Bundle();
                                LinkedList<String> orderList = new LinkedList<>();
                                orderList.add(mOrderVOModel.orderCode);
                                bundle.putString("orderCode", JsonUtil.toJson(orderList));
                                bundle.putInt("payState", 3);
                                ActivityManager.getInstance().junmpTo(CartPayActivity.class, false, bundle);
                            }
                        }
                    });

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", mOrderVOModel.orderCode);
                    bundle.putInt("payState", 1);
                    bundle.putString("payment_success", mOrderVOModel.orderCode);
                    ActivityManager.getInstance().junmpTo(CartBalancePayActivity.class, false, bundle);
                }
                // Runs right after Alipay is started, not after its result, so the paying popup
                // closes while Alipay is still in progress.
                popShowPaying.dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", mOrderVOModel.orderCode);
                bundle.putInt("payState", 2);
                bundle.putString("failMsg", msg);
                ActivityManager.getInstance().junmpTo(CartBalancePayActivity.class, false, bundle);
                popShowPaying.dismissLoading();
            }
        };

        /**
         * cancelStatus 2 means the cancel finished: the order is closed locally (progress 6) and a
         * success event with code, amount and payment mode is tracked. Every returned status is
         * stored, so checkCancel shows it on rebind; for example, 1 turns the button into '订单取消中'.
         */
        private CancelOrderService.CancelOrderListener cancelOrderListener = new CancelOrderService.CancelOrderListener() {
            @Override
            public void onSuccess(int cancelStatus) {
                if (cancelStatus == 2) {//订单取消成功，设置状态
                    mOrderVOModel.orderProgressName = "订单已关闭";
                    mOrderVOModel.orderProgress = 6;
                    JSONObject eventObject = new JSONObject();
                    try {
                        eventObject.put("订单编号", mOrderVOModel.orderCode);
                        eventObject.put("金额", mOrderVOModel.actualAmount);
                        eventObject.put("付款方式", mOrderVOModel.paymentMode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(mContext.getApplicationContext(), "取消订单成功", eventObject);
                }
                mOrderVOModel.cancelStatus = cancelStatus;
                // When no unpaid order remains, every timer, including the server clock, is
                // stopped because no countdown needs it any more.
                if (!hasUnpaidOrder()) {//所有待付款订单都取消或者付款了，需要关闭定时器
                    cancelAllTimers();
                }
                notifyDataSetChanged();
                waitingView.hide();
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                CommonTools.showToast(msg);
                // The failure is tracked with the server message as its reason.
                JSONObject object = new JSONObject();
                try {
                    object.put("具体原因", msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mContext.getApplicationContext(), "取消订单失败", object);
            }
        };

        /**
         * A success may carry a warning, shown as a toast before the cart opens with the
         * order-list source. onCheckNum shows the server message in a dialog whose confirm '去结算'
         * (go to checkout) opens the cart without extras.
         */
        private ReBuyService.ReBuyListener reBuyListener = new ReBuyService.ReBuyListener() {
            @Override
            public void onSuccess(String warning) {
                if (!StringUtil.isEmpty(warning)) {
                    CommonTools.showToast(warning);
                }
                Bundle bundles = new Bundle();
                bundles.putString("source", EnumBuriedPoint.ORDER_LIST.source);
                ActivityManager.getInstance().junmpTo(CartActivity.class, false, bundles);
                waitingView.hide();
            }

            @Override
            public void onFail(String msg) {
                CommonTools.showToast(msg);
                waitingView.hide();
            }

            @Override
            public void onCheckNum(String msg) {

                waitingView.hide();
                AlertDialog dialog = new AlertDialog(mContext, msg, "取消", "去结算", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        ActivityManager.getInstance().junmpTo(CartActivity.class, false, null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.setCancel(false);
                dialog.show();
            }
        };

        /**
         * Success is recognised only by a non-empty finishedAmount. The order then becomes
         * completed (5) and returnable (returnStatus 1) locally with that amount, which setInfo
         * shows under '实际付款'. Direct-delivery orders only close the dialog; others open the
         * receive-success screen. An empty amount just hides the indicator.
         */
        private AffirmDeliverService.AffirmDeliverListener affirmDeliverListener = new AffirmDeliverService.AffirmDeliverListener() {
            @Override
            public void onSuccess(String finishedAmount) {
                if (!StringUtil.isEmpty(finishedAmount)) {
                    mOrderVOModel.orderProgressName = "订单已完成";
                    mOrderVOModel.orderProgress = 5;
                    mOrderVOModel.returnStatus = 1;
                    mOrderVOModel.finishedAmountStr = finishedAmount;
                    notifyDataSetChanged();
                    waitingView.hide();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", mOrderVOModel.orderCode);
                    if (mOrderVOModel.ifDirectDelivery == 1) {
                        confirmReceiptDialog.hide();
                    } else {
                        ActivityManager.getInstance().junmpTo(OrderReceiveSuccessActivity.class, false, bundle);
                    }
                } else {
                    waitingView.hide();
                }
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                if (!StringUtil.isEmpty(msg)) {
                    CommonTools.showToast(msg);
                }
            }
        };
    }

}
