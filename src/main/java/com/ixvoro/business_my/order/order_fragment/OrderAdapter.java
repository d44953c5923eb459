/*
 * Drives a RecyclerView of orders whose list mixes summary headers, order rows and empty-state
 * hint strings, with each row type picked from the element's class. Order rows derive their status
 * text, amounts, return line and visible action buttons from the order's progress, cancel and
 * return fields. Buttons either open pages through ActivityStack routes or pass the order to
 * OrderItemListener. Unpaid orders get a one-second countdown, and holders share two adapter maps:
 * live timers by orderCode, which release cancels, and fixed deadlines, so a rebound row resumes
 * its countdown. The update methods edit the matching order in place and refresh the list.
 */
package com.ixvoro.business_my.order.order_fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import analytics.event.ZhugeTracker;
import app.analytics.event.CancelOrderEvent;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;
import app.util.DateUtils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.DrawableIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.OrderCancelResp;
import com.ixvoro.reslibrary.resp.OrderFinishResp;
import com.ixvoro.reslibrary.resp.OrderResp;
import com.ixvoro.reslibrary.resp.OrderReturnSimpleVOResp;
import com.ixvoro.reslibrary.resp.OrderVOResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 普通订单列表的Adapter
 *
 */
public class OrderAdapter extends RecyclerView.Adapter {

    /**
     * Context passed to the constructor; every row layout is inflated through it.
     */
    private Context appContext;
    /**
     * Mixed list. OrderResp items are summary headers, OrderVOResp items are order rows and String
     * items are empty-state hints. The view type comes from each element's runtime class. The
     * field is null until setData is called.
     */
    private List<Object> items;
    /**
     * Target for the pay, cancel, cancel-failure, confirm and buy-again clicks. While it is null
     * those clicks do nothing, but the buttons that navigate still work.
     */
    private OrderItemListener listener;
    /**
     * Timer currently running for each unpaid order, keyed by orderCode. A holder adds its timer
     * when it starts one and removes it when it cancels the timer or the timer finishes, which
     * lets release stop every live timer. release sets the map to null, which is why bind and
     * onFinish check it before use.
     */
    private HashMap<String, CountDownTimer> countDownTimers;
    /**
     * Payment deadline of each unpaid order on the elapsedRealtime clock, keyed by orderCode and
     * recorded on its first countdown.
     */
    private HashMap<String, Long> countDownDeadlines;

    /**
     * Actions the adapter does not complete itself; each method receives the order object bound to
     * the clicked row, the same instance held in the list.
     */
    public interface OrderItemListener {
        void onBuyAgain(OrderVOResp item);
        void onPay(OrderVOResp item);
        void onConfirm(OrderVOResp item);
        void onCancel(OrderVOResp item);
        void onCancelFail(OrderVOResp item);
    }

    /**
     * Both maps are built here, before any holder can bind. items stays null until setData, and
     * getItemCount treats that as zero rows.
     */
    public OrderAdapter(Context context) {
        this.appContext = context;
        countDownTimers = new HashMap<>();
        countDownDeadlines = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The element's runtime class picks the code: 1 for a header, 2 for an order, 3 for a
        // hint. onCreateViewHolder inflates by the same codes, so changing one means changing
        // both.
        Object o = items.get(position);
        if (o instanceof OrderResp) {
            return 1;
        }
        if (o instanceof OrderVOResp) {
            return 2;
        }
        if (o instanceof String) {
            return 3;
        }
        // Any other element class gets the base class's view type instead.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are dispatched by class. Each holder was created for this position's type code,
        // so the cast of the element matches what getItemViewType checked.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind((OrderVOResp) items.get(position));
            return;
        }
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).bind((OrderResp) items.get(position));
            return;
        }
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind((String) items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // Rows are inflated with attachToRoot false, because RecyclerView adds the returned
            // view to parent itself.
            View view = LayoutInflater.from(appContext).inflate(LayoutIds.order_all_cell_item, parent, false);
            return new ItemViewHolder(view);
        }
        if (viewType == 1) {
            View view = LayoutInflater.from(appContext).inflate(LayoutIds.order_complete_header_cell_item, parent, false);
            return new HeadViewHolder(view);
        }
        if (viewType == 3) {
            View view = LayoutInflater.from(appContext).inflate(LayoutIds.order_empty_cell_item, parent, false);
            return new EmptyViewHolder(view);
        }
        return null;
    }

    /**
     * Holders read this field when a button is clicked, not when they are bound, so a new listener
     * applies to rows already on screen.
     */
    public void setOnOrderItemListener(OrderItemListener listener) {
        this.listener = listener;
    }

    /**
     * Appends a page to the current list. A null or empty page is ignored and triggers no refresh.
     * setData must have supplied a mutable list first, because the new items are added to that
     * same list.
     */
    public void addData(List<Object> items) {
        // The appended elements go through the same class check as the rest, so a page may mix
        // headers, orders and hints.
        if (!AppUtils.isListEmpty(items)) {
            this.items.addAll(items);
            // The whole list is redrawn, not just the appended range.
            notifyDataSetChanged();
        }
    }

    /**
     * The list reference is kept as given, so addData appends to the caller's list and the update
     * methods edit the objects it holds.
     */
    public void setData(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Applies a cancel result to the first order row whose orderCode matches. cancelStatus 2 also
     * closes that order as progress 6, so the next bind hides its cancel and pay buttons and shows
     * buy-again. Any other value only replaces cancelStatus, which refreshCancelStatus reads for
     * progress 0 to 2. An empty list, a null result or no matching row leaves everything
     * unchanged.
     */
    public void updateCancelResult(String orderCode, OrderCancelResp item) {
        if (AppUtils.isListEmpty(items) || item == null) {
            return;
        }

        for (Object o : items) {
            if (o instanceof OrderVOResp) {
                OrderVOResp itemVO = (OrderVOResp) o;
                if (itemVO.orderCode.equals(orderCode)) {
                    if (item.cancelStatus == 2) {
                        itemVO.orderProgressName = "订单已关闭";
                        itemVO.orderProgress = 6;
                    }
                    itemVO.cancelStatus = item.cancelStatus;

                    // The cancel event is tracked only for a matched row, and it is built from the
                    // already updated order.
                    ZhugeTracker tracker = ZhugeTracker.create(null);
                    tracker.setEventParams(new CancelOrderEvent(itemVO));
                    tracker.track();

                    notifyDataSetChanged();
                    // Only the first row with this code is changed.
                    break;
                }
            }
        }
    }

    /**
     * Marks the first matching order as completed, progress 5, and takes the paid amount from the
     * response. On the next bind the row shows finishedAmountStr under the paid title and, because
     * returnStatus is 1, shows the return button unless the order is direct delivery. An empty
     * list, a null response or no match changes nothing.
     */
    public void updateDeliverResult(String orderCode, OrderFinishResp item) {
        if (AppUtils.isListEmpty(items) || item == null) {
            return;
        }

        for (Object o : items) {
            if (o instanceof OrderVOResp) {
                OrderVOResp itemVO = (OrderVOResp) o;
                if (itemVO.orderCode.equals(orderCode)) {
                    itemVO.orderProgressName = "订单已完成";
                    itemVO.orderProgress = 5;
                    itemVO.returnStatus = 1;
                    itemVO.finishedAmountStr = item.finishedAmountStr;
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Sets adviceStatus to 1 on the first order with this code, so the next bind keeps the comment
     * button hidden. Unlike the other update methods, it refreshes the list even when no row
     * matches.
     */
    public void markAdviceSubmitted(String orderCode) {
        if (AppUtils.isListEmpty(items)) {
            return;
        }

        for (Object o : items) {
            if (o instanceof OrderVOResp) {
                OrderVOResp itemVO = (OrderVOResp) o;
                if (itemVO.orderCode.equals(orderCode)) {
                    itemVO.adviceStatus = 1;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stops every countdown the map holds; an Android CountDownTimer keeps posting ticks until it
     * is cancelled. Call this when the list is torn down.
     */
    public void release() {
        if (!countDownTimers.isEmpty()) {
            Collection<CountDownTimer> list = countDownTimers.values();
            for (CountDownTimer timer : list) {
                if (timer != null) {
                    timer.cancel();
                }
            }
            countDownTimers.clear();
        }
        // The map is nulled even when it was empty, and bind and onFinish then skip their map
        // bookkeeping. The deadline map is kept.
        countDownTimers = null;
    }

    /**
     * One order row. It is an inner class so that its click handlers and timers can reach the
     * adapter's listener and both timer maps.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(BusinessMyViewIds.order_cell_item_tv_order_type_name) TextView tvOrderTypeName;
        @BindView(BusinessMyViewIds.order_cell_item_tv_create_time) TextView mTvCreateTime;
        @BindView(BusinessMyViewIds.order_cell_item_tv_order_status) TextView mTvOrderStatus;
        @BindView(BusinessMyViewIds.order_cell_item_iv_ivFirst) ImageView mIvIvFirst;
        @BindView(BusinessMyViewIds.order_cell_item_iv_second) ImageView mIvSecond;
        @BindView(BusinessMyViewIds.order_cell_item_ll_second_parent) LinearLayout mLlSecondParent;
        @BindView(BusinessMyViewIds.order_cell_item_iv_third) ImageView mIvThird;
        @BindView(BusinessMyViewIds.order_cell_item_ll_third_parent) LinearLayout mLlThirdParent;
        @BindView(BusinessMyViewIds.order_cell_item_tv_count) TextView mTvCount;
        @BindView(BusinessMyViewIds.order_cell_item_tv_actualAmount_title) TextView mTvActualAmountTitle;
        @BindView(BusinessMyViewIds.order_cell_item_tv_actualAmount) TextView mTvActualAmount;

        // 在线支付
        @BindView(BusinessMyViewIds.order_cell_item_ll_single_pay) LinearLayout mLlSinglePay;
        @BindView(BusinessMyViewIds.order_cell_item_tv_wallet_title) TextView mTvWalletTitle;
        @BindView(BusinessMyViewIds.order_cell_item_tv_wallet_amount) TextView mTvWalletAmount;
        @BindView(BusinessMyViewIds.order_cell_item_tv_third_title) TextView mTvThirdTitle;
        @BindView(BusinessMyViewIds.order_cell_item_tv_third_amount) TextView mTvThirdAmount;
        @BindView(BusinessMyViewIds.order_cell_item_ll_mix_pay) LinearLayout mLlMixPay;

        // 支付倒计时
        @BindView(BusinessMyViewIds.order_cell_item_tv_countdown) TextView mTvCountdown;
        @BindView(BusinessMyViewIds.order_cell_item_ll_time_parent) LinearLayout mLlTimeParent;

        // 支付/退货/再次购买/评价 按钮
        @BindView(BusinessMyViewIds.order_cell_item_tv_cancel) TextView mTvCancel;
        @BindView(BusinessMyViewIds.order_cell_item_tv_cancel_fail) TextView mTvCancelFail;
        @BindView(BusinessMyViewIds.order_cell_item_tv_pay) TextView mTvPay;
        @BindView(BusinessMyViewIds.order_cell_item_tv_affirm) TextView mTvAffirm;
        @BindView(BusinessMyViewIds.order_cell_item_tv_buy) TextView mTvBuy;
        @BindView(BusinessMyViewIds.order_cell_item_tv_return) TextView mTvReturn;
        @BindView(BusinessMyViewIds.order_cell_item_tv_check_return) TextView mTvCheckReturn;
        @BindView(BusinessMyViewIds.order_cell_item_tv_comment) TextView mTvComment;

        @BindView(BusinessMyViewIds.order_cell_item_v_bottom_divider) View mVBottomDivider;
        @BindView(BusinessMyViewIds.order_cell_item_ll_parent) LinearLayout mLlParent;

        @BindView(BusinessMyViewIds.order_all_cell_item_ll_return_number) LinearLayout mLlReturnNumber;
        @BindView(BusinessMyViewIds.order_all_cell_item_tv_order_number) TextView mTvOrderNumber;

        @BindView(BusinessMyViewIds.order_cell_item_tv_proxy) TextView tvProxyTag;

        /**
         * Timer this holder started most recently. It is cancelled when the holder is bound
         * again.
         */
        private CountDownTimer countDownTimer;
        /**
         * Order this row shows now; null until the first bind. The click handlers below are
         * attached once in the constructor and read this field at click time, so on a recycled row
         * they act on the order currently shown.
         */
        private OrderVOResp orderVo;

        public ItemViewHolder(View view) {
            super(view);
            // Views must be bound before any listener below is attached, since each listener is
            // set on a bound field.
            ButterKnife.bind(this, view);

            /**
             * 点击进入订单详情
             */
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click before the first bind has no order to act on, so it is ignored; most
                    // handlers below repeat this check.
                    if (orderVo == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderVo.orderCode);
                    // Pages are opened by route path; the detail page gets only the order code.
                    ActivityStack.getInstance().navigate("/my/order/detail", bundle);
                }
            });

            mTvCheckReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderVo == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderVo.orderCode);
                    // This route gets only orderCode, whereas the return-number row adds
                    // returnCode when it opens the same route for a single return.
                    ActivityStack.getInstance().navigate("/my/order/returndetail", bundle);
                }
            });

            /**
             * 申请退货
             */
            mTvReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderVo == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderVo.orderCode);
                    bundle.putString("fromWhere", "list");
                    // The return request page receives fromWhere=list in addition to the order
                    // code.
                    ActivityStack.getInstance().navigate("/my/order/return_first", bundle);
                }
            });

            /**
             * 立即付款的操作
             */
            mTvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderVo == null) {
                        return;
                    }
                    if (listener != null) {
                        // Payment is left to the listener; the adapter changes nothing here.
                        listener.onPay(orderVo);
                    }
                }
            });

            /**
             * 取消订单的操作
             */
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderVo == null) {
                        return;
                    }
                    if (listener != null) {
                        // The adapter only reports the request; its row changes when
                        // updateCancelResult is called.
                        listener.onCancel(orderVo);
                    }
                }
            });

            mTvCancelFail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderVo == null) {
                        return;
                    }
                    if (listener != null) {
                        // A failed cancellation has its own callback, separate from onCancel.
                        listener.onCancelFail(orderVo);
                    }
                }
            });

            /**
             * 再次购买的操作
             */
            mTvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderVo == null) {
                        return;
                    }

                    // The buy-again click is tracked before the listener is called, and it is
                    // tracked even when no listener is set.
                    ZhugeTracker tracker = ZhugeTracker.create(null);
                    tracker.setEventParams(new PlainTitleEvent("再次购买"));
                    tracker.track();

                    if (listener != null) {
                        listener.onBuyAgain(orderVo);
                    }
                }
            });

            /**
             * 确认收货的操作
             */
            mTvAffirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderVo == null) {
                        return;
                    }
                    if (listener != null) {
                        // Confirmation is left to the listener; updateDeliverResult is the method
                        // that marks the row completed.
                        listener.onConfirm(orderVo);
                    }
                }
            });

            /**
             * 跳转到评价的操作
             */
            mTvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderVo == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderVo.orderCode);
                    // markAdviceSubmitted is the adapter method that hides this button on the next
                    // bind.
                    ActivityStack.getInstance().navigate("/my/order/evaluation", bundle);
                }
            });

            /**
             * 显示退货单的列表
             */
            mLlReturnNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // More than one return opens the return list by order code. Exactly one return
                    // opens that return's detail with both codes. An empty list, or a single null
                    // entry, does nothing.
                    if (!AppUtils.isListEmpty(orderVo.orderReturnList)) {
                        if (orderVo.orderReturnList.size() > 1) {
                            bundle.putString("orderCode", orderVo.orderCode);
                            ActivityStack.getInstance().navigate("/my/order/returnList", bundle);
                            return;
                        }

                        OrderReturnSimpleVOResp itemVO = orderVo.orderReturnList.get(0);
                        if (itemVO == null) {
                            return;
                        }
                        bundle.putString("orderCode", orderVo.orderCode);
                        bundle.putString("returnCode", orderVo.orderReturnList.get(0).returnCode);
                        ActivityStack.getInstance().navigate("/my/order/returndetail", bundle);
                    }
                }
            });
        }

        /**
         * 设置订单倒计时
         */
        private void startCountdown() {
            // Milliseconds left by the server clock when the order was loaded. For example,
            // an expiry of 1,700,000,600,000 and a server time of 1,700,000,000,000 give 600,000
            // ms, a ten minute countdown.
            long delay = orderVo.unpaidOrderExpireTime - orderVo.servertime;
            /**
             * 1.首先判断延迟时间是否大于0，小于0的意思就是订单的操作时间已经过去了，直接显示倒计时已经结束
             * 即订单已关闭。
             */
            if (orderVo.servertime > 0 && delay > 0) {
                // Any timer this holder still has is stopped and unregistered before another
                // starts, so this holder does not run two timers at once.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimers.remove(orderVo.orderCode);
                    countDownTimer = null;
                }
                // The first countdown for an order fixes its deadline on the elapsed-time clock,
                // and later binds reuse it. servertime is a snapshot from loading, so recomputing
                // would restart the full delay on each rebind. Example: a 600,000 ms delay first
                // bound at elapsed 50,000 gives deadline 650,000; a rebind at elapsed 350,000
                // starts a 300,000 ms timer, not another ten minutes.
                Long deadline = countDownDeadlines.get(orderVo.orderCode);
                if (deadline == null) {
                    deadline = SystemClock.elapsedRealtime() + delay;
                    countDownDeadlines.put(orderVo.orderCode, deadline);
                }
                // The timer is registered under the order code before it starts, so release can
                // cancel it.
                countDownTimer = createCountDownTimer(deadline - SystemClock.elapsedRealtime());
                countDownTimers.put(orderVo.orderCode, countDownTimer);
                countDownTimer.start();
                /**
                 * 2.倒计时已经结束，不考虑它的订单的流程，就是直接更新为倒计时已经结束
                 */
            } else {
                // A server time of zero or less, or no time left, means no countdown: the row is
                // hidden and any timer the map still holds for this order code is stopped.
                mLlTimeParent.setVisibility(View.GONE);

                CountDownTimer timer = countDownTimers.remove(orderVo.orderCode);
                if (timer != null) {
                    timer.cancel();
                }
            }
        }

        /**
         * 根据订单进度刷新状态文字和操作按钮
         */
        private void refreshOrderStatus() {

            /**
             * 这里考虑以下的一个情况，有的时候刷新的订单已过期的订单，这时候
             * 我们必须单独处理他的订单状态流程。
             */
            if (orderVo.orderProgress == 0 && orderVo.servertime > orderVo.unpaidOrderExpireTime) {
                // The model object itself is changed, so the order stays closed on later binds and
                // bind's progress check skips the countdown for it. cancelStatus 2 matches the
                // value updateCancelResult uses for a closed order.
                orderVo.orderProgressName = "订单已关闭";
                orderVo.orderProgress = 6;
                orderVo.cancelStatus = 2;
            }
            // The server's progress name is shown first, and case 0 replaces it. Holders are
            // reused, so the grey colour that case 6 sets is undone here on every bind.
            mTvOrderStatus.setText(orderVo.orderProgressName);
            mTvOrderStatus.setTextColor(Color.parseColor("#333333"));
            switch (orderVo.orderProgress) {
                /**
                 * 待付款
                 * 1.未付款/待付款
                 * 2.取消订单/正在取消/取消失败
                 * 3.现在付款
                 */
                case 0:
                    mTvOrderStatus.setText("待付款");
                    mTvCancel.setVisibility(View.VISIBLE);
                    mTvCancel.setSelected(true);
                    mTvAffirm.setVisibility(View.GONE);
                    mTvBuy.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.VISIBLE);
                    // For cases 0 to 2, refreshCancelStatus decides between the cancel button and
                    // the cancel-failure button; cases 3 to 6 hide the cancel-failure button
                    // directly.
                    refreshCancelStatus();
                    break;
                /**
                 * 1待接单
                 * 2.取消订单/正在取消/取消失败
                 */
                case 1:
                    mTvCancel.setVisibility(View.VISIBLE);
                    mTvCancel.setSelected(true);
                    mTvAffirm.setVisibility(View.GONE);
                    mTvBuy.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.GONE);
                    refreshCancelStatus();
                    break;
                /**
                 * 待派车
                 */
                case 2:
                    mTvCancel.setVisibility(View.VISIBLE);
                    mTvCancel.setSelected(true);
                    mTvAffirm.setVisibility(View.GONE);
                    mTvBuy.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.GONE);
                    refreshCancelStatus();
                    break;
                /**
                 * 待收货
                 * 1.再次购买和付款按钮隐藏
                 * 2.出现确认收货按钮
                 */
                case 3:
                    mTvCancel.setVisibility(View.VISIBLE);
                    // In this state cancel stays visible but unselected, unlike cases 0 to 2.
                    mTvCancel.setSelected(false);
                    mTvAffirm.setVisibility(View.VISIBLE);
                    mTvBuy.setVisibility(View.GONE);
                    mTvCancelFail.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.GONE);
                    break;
                /**
                 * 已配送
                 * 1.取消按钮和付款按钮隐藏
                 * 2.出现确认收货按钮
                 */
                case 4:
                    mTvCancel.setVisibility(View.GONE);
                    mTvCancel.setSelected(false);
                    mTvAffirm.setVisibility(View.VISIBLE);
                    mTvBuy.setVisibility(View.GONE);
                    mTvCancelFail.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.GONE);
                    break;
                /**
                 * 已完成
                 * 1.取消按钮和付款按钮隐藏
                 * 2.出现再次购买按钮
                 */
                case 5:
                    mTvCancel.setVisibility(View.GONE);
                    mTvCancel.setSelected(false);
                    mTvAffirm.setVisibility(View.GONE);
                    mTvBuy.setVisibility(View.VISIBLE);
                    mTvCancelFail.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.GONE);
                    break;
                /**
                 * 已关闭
                 * 1.这里所有的操作按钮隐藏，只保留再次购买
                 */
                case 6:
                    mTvCancel.setVisibility(View.GONE);
                    mTvCancel.setSelected(false);
                    mTvAffirm.setVisibility(View.GONE);
                    mTvBuy.setVisibility(View.VISIBLE);
                    // Only a closed order greys its status text.
                    mTvOrderStatus.setTextColor(Color.parseColor("#999999"));
                    mTvCancelFail.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * 处理退货单的状态
         */
        private void refreshReturnStatus() {
            /**
             * 1.没有发生退货，售后，拒收隐藏申请退货
             */
            switch (orderVo.returnStatus) {
                // returnStatus 1 offers a return except for direct delivery, and 0 and 2 hide the
                // button. Any other value leaves it as the last bind set it.
                case 0:
                    mTvReturn.setVisibility(View.GONE);
                    break;
                case 1:
                    if (orderVo.ifDirectDelivery == 1) {
                        mTvReturn.setVisibility(View.GONE);
                    } else {
                        mTvReturn.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    mTvReturn.setVisibility(View.GONE);
                    break;
            }
            /**
             * 2.退货单为空，隐藏只是显示的信息，反之展示
             */
            if (!AppUtils.isListEmpty(orderVo.orderReturnList)) {
                mLlReturnNumber.setVisibility(View.VISIBLE);
                /**
                 * 3.退货单的数量大于1，显示退货单数量，反之显示退货单的详细信息
                 */
                if (orderVo.orderReturnList.size() > 1) {
                    // Example: three returns show a line with the count 3, while exactly one
                    // return shows its code and state through showReturnInfo.
                    mTvOrderNumber.setText("订单关联了 " + orderVo.orderReturnList.size() + "  条退货单信息");
                } else {
                    showReturnInfo();
                }
            } else {
                // With no returns the row is hidden, so its click handler cannot be reached in
                // this state.
                mLlReturnNumber.setVisibility(View.GONE);
            }
        }

        /**
         * 订单取消的状态流程
         */
        private void refreshCancelStatus() {

            // Values other than 0, 1 and 3 change nothing here, leaving the buttons as
            // refreshOrderStatus set them.
            switch (orderVo.cancelStatus) {
                /**
                 * 未取消，可以取消
                 */
                case 0:
                    mTvCancel.setText("取消订单");
                    mTvCancel.setVisibility(View.VISIBLE);
                    mTvCancelFail.setVisibility(View.GONE);
                    mTvCancel.setSelected(true);
                    break;
                /**
                 * 正在取消
                 */
                case 1:
                    // While the cancel is in progress, the button stays visible with status text
                    // but unselected.
                    mTvCancel.setText("订单取消中");
                    mTvCancel.setVisibility(View.VISIBLE);
                    mTvCancelFail.setVisibility(View.GONE);
                    mTvCancel.setSelected(false);
                    break;
                /**
                 * 取消失败
                 */
                case 3:
                    // A failed cancel swaps the cancel button for the cancel-failure button, whose
                    // click goes to onCancelFail.
                    mTvCancel.setVisibility(View.GONE);
                    mTvCancelFail.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Fills the row from one order; a null order leaves the row unchanged. The order of steps
         * matters. refreshOrderStatus runs before the countdown check because it can close an
         * expired unpaid order. The direct-delivery rule runs after the amounts so it can hide a
         * comment button that a completed order turned on.
         */
        public void bind(OrderVOResp vo) {
            if (vo == null) {
                return;
            }
            // The previous order's timer is stopped first. Its map entry is removed only if the
            // map still holds this very timer. Another holder may since have started a timer for
            // the same code, and removing that entry would stop release from cancelling it.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                if (countDownTimers != null && orderVo != null
                        && countDownTimers.get(orderVo.orderCode) == countDownTimer) {
                    countDownTimers.remove(orderVo.orderCode);
                }
                countDownTimer = null;
            }
            this.orderVo = vo;
            mTvCreateTime.setText(DateUtils.format(vo.createTime, DateUtils.DATE_TIME_MINUTE));
            mTvCount.setText("共" + vo.count + "件");
            // Hidden by default; only a completed order without advice turns it on below.
            mTvComment.setVisibility(View.GONE);
            /**
             * 已完成的订单显示实际付款 finishedAmountStr，其余显示应付金额 actualAmount
             */
            if (vo.orderProgress == 5) {
                // Example: a finishedAmountStr of 95.00 is shown as ¥95.00 under the paid title.
                mTvActualAmount.setText("¥" + vo.finishedAmountStr);
                mTvActualAmountTitle.setText("实际付款");

                // The mixed payment mode replaces the single total with two lines, the wallet part
                // and the third-party part, both marked as paid.
                if ("aliDianjiaPay".equals(vo.paymentMode)) {
                    mTvWalletTitle.setText("店加余额已付");
                    mTvThirdTitle.setText("支付宝已付");
                    mTvWalletAmount.setText("¥" + vo.walletPayment);
                    mTvThirdAmount.setText("¥" + vo.otherPayment);

                    mLlSinglePay.setVisibility(View.GONE);
                    mLlMixPay.setVisibility(View.VISIBLE);
                } else {
                    mLlSinglePay.setVisibility(View.VISIBLE);
                    mLlMixPay.setVisibility(View.GONE);
                }
                // 判断是否显示评价选项
                if (vo.adviceStatus == 0) {
                    mTvComment.setVisibility(View.VISIBLE);
                } else {
                    mTvComment.setVisibility(View.GONE);
                }
            } else {
                // For an unfinished mixed payment the single total row is hidden and not updated.
                // payStatus picks the titles: unpaid marks both parts due, partly paid marks only
                // the wallet part paid, and fully paid marks both paid.
                if ("aliDianjiaPay".equals(vo.paymentMode)) {
                    mTvWalletAmount.setText("¥" + vo.walletPayment);
                    mTvThirdAmount.setText("¥" + vo.otherPayment);
                    mTvThirdTitle.setText("支付宝应付");
                    mLlMixPay.setVisibility(View.VISIBLE);
                    mLlSinglePay.setVisibility(View.GONE);

                    if ("未付款".equals(vo.payStatus) || "去付款".equals(vo.payStatus)) {
                        mTvWalletTitle.setText("店加余额应付");
                    } else if ("部分付款".equals(vo.payStatus)) {
                        mTvWalletTitle.setText("店加余额已付");
                    } else if ("已付款".equals(vo.payStatus)) {
                        mTvWalletTitle.setText("店加余额已付");
                        mTvThirdTitle.setText("支付宝已付");
                    }
                } else {
                    mTvActualAmount.setText("¥" + vo.actualAmount);
                    mTvActualAmountTitle.setText("应付金额");

                    mLlSinglePay.setVisibility(View.VISIBLE);
                    mLlMixPay.setVisibility(View.GONE);
                }
            }

            /**
             * 左侧的三个图片：
             * 1只有一张数据，显示一张数据
             * 2.显示两张数据
             * 3.显示三张数据
             */
            mIvIvFirst.setImageDrawable(null);
            // Holders are reused, so all slots are reset first; each case then loads that many
            // URLs with a placeholder and shows only the slots it filled. A list of any size other
            // than one to three loads nothing.
            mLlSecondParent.setVisibility(View.INVISIBLE);
            mLlThirdParent.setVisibility(View.INVISIBLE);
            if (!AppUtils.isListEmpty(vo.imageUrls)) {
                switch (vo.imageUrls.size()) {
                    case 1:
                        BestImageLoader.create(new AutoCacheImageLoader(mIvIvFirst.getContext()))
                                .loadWithPlaceholder(vo.imageUrls.get(0), mIvIvFirst, DrawableIds.default_img);
                        mLlSecondParent.setVisibility(View.INVISIBLE);
                        mLlThirdParent.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        BestImageLoader.create(new AutoCacheImageLoader(mIvIvFirst.getContext()))
                                .loadWithPlaceholder(vo.imageUrls.get(0), mIvIvFirst, DrawableIds.default_img);
                        BestImageLoader.create(new AutoCacheImageLoader(mIvSecond.getContext()))
                                .loadWithPlaceholder(vo.imageUrls.get(1), mIvSecond, DrawableIds.default_img);
                        mLlSecondParent.setVisibility(View.VISIBLE);
                        mLlThirdParent.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        BestImageLoader.create(new AutoCacheImageLoader(mIvIvFirst.getContext()))
                                .loadWithPlaceholder(vo.imageUrls.get(0), mIvIvFirst, DrawableIds.default_img);
                        BestImageLoader.create(new AutoCacheImageLoader(mIvSecond.getContext()))
                                .loadWithPlaceholder(vo.imageUrls.get(1), mIvSecond, DrawableIds.default_img);
                        BestImageLoader.create(new AutoCacheImageLoader(mIvThird.getContext()))
                                .loadWithPlaceholder(vo.imageUrls.get(2), mIvThird, DrawableIds.default_img);
                        mLlSecondParent.setVisibility(View.VISIBLE);
                        mLlThirdParent.setVisibility(View.VISIBLE);
                        break;
                }
            }

            /**
             * 刷新订单状态
             */
            refreshOrderStatus();
            /**
             * 刷新退货状态
             */
            refreshReturnStatus();

            /**
             * 第一步判断是直配单
             */
            if (vo.ifDirectDelivery == 1) {
                tvOrderTypeName.setText("商家直配");
                mTvComment.setVisibility(View.GONE);
            } else {
                // The presence of warehouseCode decides whether warehouseName is shown; without it
                // the local label is used.
                if (!TextUtils.isEmpty(vo.warehouseCode)) {
                    tvOrderTypeName.setText(vo.warehouseName);
                } else {
                    tvOrderTypeName.setText("本地仓配");
                }
            }

            // This reads orderProgress after refreshOrderStatus, so an order that method just
            // closed gets no countdown. startCountdown may still hide the row when no time is
            // left.
            if (vo.orderProgress == 0) {
                mLlTimeParent.setVisibility(View.VISIBLE);
                startCountdown();
            } else {
                mLlTimeParent.setVisibility(View.GONE);
            }

            // Only orders whose source is SFA show the proxy tag.
            if ("SFA".equals(vo.orderSource)) {
                tvProxyTag.setVisibility(View.VISIBLE);
            } else {
                tvProxyTag.setVisibility(View.GONE);
            }
        }

        /**
         * @param totalTime 时分秒差值的毫秒数
         */
        private CountDownTimer createCountDownTimer(long totalTime) {
            // Ticks every 1000 ms, and each tick rewrites the remaining time from
            // millisUntilFinished as formatted by AppUtils.formatDuration.
            CountDownTimer countDownTimer = new CountDownTimer(totalTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvCountdown.setText(AppUtils.formatDuration(millisUntilFinished) + "秒后订单将自动取消，请及时付款");
                }

                @Override
                public void onFinish() {
                    // On expiry the order is closed in the model and the buttons are redrawn.
                    // orderVo is still the order this timer was made for, because bind cancels the
                    // timer before switching orders.
                    orderVo.orderProgress = 6;
                    orderVo.orderProgressName = "订单已关闭";

                    refreshOrderStatus();

                    mLlTimeParent.setVisibility(View.GONE);

                    // The finished timer is dropped from the map unless release has already nulled
                    // it.
                    if (countDownTimers != null) {
                        countDownTimers.remove(orderVo.orderCode);
                    }
                }
            };
            return countDownTimer;
        }

        private void showReturnInfo() {
            // 如果退货单信息为空，直接不显示
            if (orderVo.orderReturnList.get(0) == null) {
                return;
            }
            OrderReturnSimpleVOResp itemVO = orderVo.orderReturnList.get(0);
            String returnInfoStr = "退货单：" + itemVO.returnCode + " ";
            String orderNumberStr = "";
            // refundNode 1 or 2 shows the refund state in the default colour, with 0 as in
            // progress and any other value as done. Other nodes show the return review state from
            // returnStatusText.
            switch (itemVO.refundNode) {
                case 1:
                case 2:
                    orderNumberStr = returnInfoStr + refundStatusText(itemVO.orderRefundStatus);
                    mTvOrderNumber.setTextColor(Color.parseColor("#333333"));
                    mTvOrderNumber.setText(orderNumberStr);
                    break;
                default:
                    orderNumberStr = returnInfoStr + returnStatusText(itemVO.status);
                    // Status 6 colours only the status words red: the span runs from where the
                    // status text starts in the line to the end of the line.
                    if (itemVO.status == 6) {
                        SpannableString spannableString = new SpannableString(orderNumberStr);
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#e94746"));
                        spannableString.setSpan(span, orderNumberStr.indexOf(returnStatusText(itemVO.status)), orderNumberStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvOrderNumber.setText(spannableString);
                    } else {
                        mTvOrderNumber.setTextColor(Color.parseColor("#333333"));
                        mTvOrderNumber.setText(orderNumberStr);
                    }
                    break;
            }
        }

        /**
         * 获取退款状态文本
         */
        private String refundStatusText(int orderRefundStatus) {
            return orderRefundStatus == 0 ? "退款中" : "退款成功";
        }

        /**
         * 获取退货单的状态
         *
         * @param status 退货单的状态
         * @return 退货单状态文本
         */
        private String returnStatusText(int status) {
            // An unknown status yields an empty string, so the line shows only the return code.
            String statusText = "";
            switch (status) {
                case 0:
                    statusText = "审核中";
                    break;
                case 1:
                    statusText = "审核通过";
                    break;
                case 2:
                    statusText = "待入库";
                    break;
                case 3:
                    statusText = "退款中";
                    break;
                case 4:
                    statusText = "退货完成";
                    break;
                case 5:
                    statusText = "已关闭";
                    break;
                case 6:
                    statusText = "审核未通过";
                    break;
            }
            return statusText;
        }
    }


    /**
     * Summary row; it is static because it uses nothing from the adapter.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.order_complete_header_cell_item_tv_num) TextView mTvNum;
        @BindView(BusinessMyViewIds.order_complete_header_cell_item_tv_price) TextView mTvPrice;
        @BindView(BusinessMyViewIds.order_complete_header_cell_item_tv_self_price) TextView mTvSelfPrice;
        @BindView(BusinessMyViewIds.order_complete_header_cell_item_lay) LinearLayout mLay;

        public HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(OrderResp vo) {
            if (vo == null) {
                return;
            }
            mTvNum.setText(vo.dealCount);
            mTvPrice.setText(vo.dealSum);
            // An empty or null orderTotalAmount is shown as 0.00.
            if (!TextUtils.isEmpty(vo.orderTotalAmount)) {
                mTvSelfPrice.setText(vo.orderTotalAmount);
            } else {
                mTvSelfPrice.setText("0.00");
            }
            // The listener is replaced on each bind, and it always opens the statistics route with
            // no arguments.
            mLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityStack.getInstance().navigate("/my/order/statistics", null);
                }
            });
        }
    }

    /**
     * Row for a hint string from the list, which is shown as it is.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.order_empty_cell_item_tv_hint) TextView mTvHint;

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(String hint) {
            mTvHint.setText(hint);
        }
    }

}
