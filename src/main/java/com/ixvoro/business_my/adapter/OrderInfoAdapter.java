/*
 * Renders one order row in the order list from an OrderVOResp, or an empty-state placeholder when
 * there is no order. onBindViewHolder fills the date, state, item count, amount, up to three
 * product thumbnails, a return summary and a proxy badge. It also registers the adapter itself as
 * the click listener for the row and the return area, and onClick routes by the clicked view's id
 * to the order detail, the return list or a single return's detail. showReturnInfo and its status
 * mappers build the one-return summary and write it through the views stored by the latest bind,
 * so they work only after onBindViewHolder has run.
 */
package com.ixvoro.business_my.adapter;

import app.util.AppUtils;
import app.util.DateUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.OrderReturnSimpleVOResp;
import com.ixvoro.reslibrary.resp.OrderVOResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

/**
 * 订单列表
 */
public class OrderInfoAdapter extends AbsRVAdapter<OrderVOResp> implements View.OnClickListener {

    public OrderInfoAdapter(OrderVOResp item) {
        super(item);
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.order_info_cell_item, parent, false);
        return new RVBaseViewHolder(contentView);
    }

    /**
     * Shared handler for the row and the return area; when the item is null it does nothing.
     */
    @Override
    public void onClick(View v) {
        if (null == item) {
            return;
        }
        // Tapping anywhere on the row opens the order detail, keyed by orderCode.
        if (v.getId() == BusinessMyViewIds.order_info_cell_item_ll_parent) {
            Bundle orderDetail = new Bundle();
            orderDetail.putString("orderCode", item.orderCode);
            ActivityStack.getInstance().navigate("/my/order/detail", orderDetail);
        } else if (v.getId() == BusinessMyViewIds.order_info_cell_item_ll_return_parent) {
            Bundle bundle = new Bundle();
            // A null or empty return list does nothing. More than one return opens the list of
            // returns for this order. Exactly one return opens that return's detail with both
            // codes, unless that single entry is null.
            if (!AppUtils.isListEmpty(item.orderReturnList)) {
                if (item.orderReturnList.size() > 1) {
                    bundle.putString("orderCode", item.orderCode);
                    ActivityStack.getInstance().navigate("/my/order/returnList", bundle);
                } else {
                    if(item.orderReturnList.get(0) == null){
                        return;
                    }
                    bundle.putString("orderCode", item.orderCode);
                    bundle.putString("returnCode", item.orderReturnList.get(0).returnCode);
                    ActivityStack.getInstance().navigate("/my/order/returndetail", bundle);
                }
            }
        }
    }

    /**
     * These hold the return area and its text view from the most recent bind; showReturnInfo
     * writes into them, so they must be assigned before it is called.
     */
    private LinearLayout returnLayout;
    private TextView orderNumberText;

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        TextView time = (TextView) holder.getView(BusinessMyViewIds.order_info_cell_item_tv_date);
        TextView state = (TextView) holder.getView(BusinessMyViewIds.order_info_cell_item_tv_state);
        ImageView image1 = (ImageView) holder.getView(BusinessMyViewIds.order_info_cell_item_iv_first_iamge);
        LinearLayout image1Parent = (LinearLayout) holder.getView(BusinessMyViewIds.order_info_cell_item_ll_first);
        View firstView = holder.getView(BusinessMyViewIds.order_info_cell_item_first_view);
        ImageView image2 = (ImageView) holder.getView(BusinessMyViewIds.order_info_cell_item_iv_two_iamge);
        LinearLayout image2Parent = (LinearLayout) holder.getView(BusinessMyViewIds.order_info_cell_item_ll_two);
        View secondView = holder.getView(BusinessMyViewIds.order_info_cell_item_second_view);
        ImageView image3 = (ImageView) holder.getView(BusinessMyViewIds.order_info_cell_item_iv_three_iamge);
        LinearLayout image3Parent = (LinearLayout) holder.getView(BusinessMyViewIds.order_info_cell_item_ll_three);
        TextView number = (TextView) holder.getView(BusinessMyViewIds.order_info_cell_item_tv_number);
        TextView price = (TextView) holder.getView(BusinessMyViewIds.order_info_cell_item_tv_price);
        LinearLayout parent = (LinearLayout) holder.getView(BusinessMyViewIds.order_info_cell_item_ll_parent);
        RelativeLayout empty = (RelativeLayout) holder.getView(BusinessMyViewIds.order_info_cell_item_rl_empty);
        TextView proxyInfo = (TextView) holder.getView(BusinessMyViewIds.order_info_cell_item_tv_proxy);
        returnLayout = (LinearLayout) holder.getView(BusinessMyViewIds.order_info_cell_item_ll_return_parent);
        orderNumberText = (TextView) holder.getView(BusinessMyViewIds.order_info_cell_item_tv_order_number);
        // Listeners are attached on every bind, including the placeholder case handled just below.
        parent.setOnClickListener(this);
        returnLayout.setOnClickListener(this);
        // initData marks a placeholder item. Either that flag or a null item shows the empty view
        // and skips all remaining binding, so the other views keep whatever they held before.
        if (item == null || item.initData) {//当没有数据或者请求数据回来的数据为空的时候，显示一个页面没有任何数据
            empty.setVisibility(View.VISIBLE);
            parent.setVisibility(View.GONE);
            return;
        } else {
            empty.setVisibility(View.GONE);
            parent.setVisibility(View.VISIBLE);
        }
        time.setText(DateUtils.format(item.createTime, DateUtils.DATE_TIME_MINUTE));
        // The colour is reset to the default dark grey first because a recycled cell may still
        // carry the grey set for a closed order.
        state.setTextColor(Color.parseColor("#333333"));
        // An unpaid order (progress 0) whose server time is past its payment deadline is shown as
        // closed, in grey. The item itself is rewritten to progress 6, cancel status 2 and the
        // closed name, so any later bind of the same object takes the last branch and shows the
        // stored name.
        if (item.orderProgress == 0 && item.servertime > item.unpaidOrderExpireTime) {//订单付款超时
            state.setText("订单已关闭");
            item.orderProgressName = "订单已关闭";
            item.orderProgress = 6;
            item.cancelStatus = 2;
            state.setTextColor(Color.parseColor("#999999"));
        } else if (item.orderProgress == 0) {
            state.setText("待付款");
        } else {
            state.setText(item.orderProgressName);
        }
        number.setText("共" + item.count + "件");
        price.setText(item.actualAmount);
        // Only lists of one, two or three URLs are handled. Each shows that many thumbnail slots,
        // with dividers after the first slot and then the second as needed (none, first, both). A
        // null or empty list, or more than three URLs, matches no case, so slot visibility is not
        // touched.
        if (!AppUtils.isListEmpty(item.imageUrls)) {
            switch (item.imageUrls.size()) {
                case 1:
                    BestImageLoader.create(new AutoCacheImageLoader(holder.itemView.getContext())).load(item.imageUrls.get(0), image1);
                    image3Parent.setVisibility(View.GONE);
                    image2Parent.setVisibility(View.GONE);
                    image1Parent.setVisibility(View.VISIBLE);
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.GONE);
                    break;
                case 2:
                    BestImageLoader.create(new AutoCacheImageLoader(holder.itemView.getContext())).load(item.imageUrls.get(0), image1);
                    BestImageLoader.create(new AutoCacheImageLoader(holder.itemView.getContext())).load(item.imageUrls.get(1), image2);
                    image1Parent.setVisibility(View.VISIBLE);
                    image2Parent.setVisibility(View.VISIBLE);
                    image3Parent.setVisibility(View.GONE);
                    firstView.setVisibility(View.VISIBLE);
                    secondView.setVisibility(View.GONE);
                    break;
                case 3:
                    BestImageLoader.create(new AutoCacheImageLoader(holder.itemView.getContext())).load(item.imageUrls.get(0), image1);
                    BestImageLoader.create(new AutoCacheImageLoader(holder.itemView.getContext())).load(item.imageUrls.get(1), image2);
                    BestImageLoader.create(new AutoCacheImageLoader(holder.itemView.getContext())).load(item.imageUrls.get(2), image3);
                    image1Parent.setVisibility(View.VISIBLE);
                    image2Parent.setVisibility(View.VISIBLE);
                    image3Parent.setVisibility(View.VISIBLE);
                    firstView.setVisibility(View.VISIBLE);
                    secondView.setVisibility(View.VISIBLE);
            }
        }
        // With several returns, only their count is shown; with one, showReturnInfo builds the
        // line from its code and status.
        if (!AppUtils.isListEmpty(item.orderReturnList)) {
            returnLayout.setVisibility(View.VISIBLE);
            if (item.orderReturnList.size() > 1) {
                orderNumberText.setText("订单关联了 " + item.orderReturnList.size() + "  条退货单信息");
            } else {
                showReturnInfo();
            }
        } else {
            returnLayout.setVisibility(View.GONE);
        }

        // The badge shows only when orderSource equals "SFA". Calling equals on the literal means
        // a null source simply hides the badge.
        proxyInfo.setVisibility("SFA".equals(item.orderSource) ? View.VISIBLE : View.GONE);
    }

    /**
     * Refund status 0 maps to the in-progress text; every other value maps to the success text.
     */
    private String getRefundStatusText(int refundStatus) {
        return refundStatus == 0 ? "退款中" : "退款成功";
    }

    /**
     * Builds the single-return line as a label, then returnCode, a space and a status. Refund
     * nodes 1 and 2 use the refund status text in dark grey. Any other node uses the return status
     * text, and status 6 colours that text red with a span. A null first entry leaves the text as
     * a previous bind set it.
     */
    private void showReturnInfo() {
        if (item.orderReturnList.get(0) == null) {
            return;
        }
        OrderReturnSimpleVOResp orderReturnSimpleVOResp = item.orderReturnList.get(0);
        String resultStr = "退货单：" + orderReturnSimpleVOResp.returnCode + " ";
        switch (orderReturnSimpleVOResp.refundNode) {
            case 1:
            case 2:
                resultStr += getRefundStatusText(orderReturnSimpleVOResp.orderRefundStatus);
                orderNumberText.setTextColor(Color.parseColor("#333333"));
                orderNumberText.setText(resultStr);
                return;
            default:
                resultStr += getOrderStatusText(orderReturnSimpleVOResp.status);
                if (orderReturnSimpleVOResp.status == 6) {
                    SpannableString spannableString = new SpannableString(resultStr);
                    // Example: code R1 with status 6 gives the label, then "R1 ", then the
                    // five-character rejected text. The span runs from that text's first index to
                    // the end of the string, so only the status is red.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e94746")), resultStr.indexOf(getOrderStatusText(orderReturnSimpleVOResp.status)), resultStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    orderNumberText.setText(spannableString);
                } else {
                    orderNumberText.setTextColor(Color.parseColor("#333333"));
                    orderNumberText.setText(resultStr);
                }
        }
    }

    /**
     * Maps return statuses 0 to 6 to display text. Any other value yields an empty string, which
     * showReturnInfo then appends after the code.
     */
    private String getOrderStatusText(int status) {
        String operationStr;
        switch (status) {
            case 0:
                operationStr = "审核中";
                break;
            case 1:
                operationStr = "审核通过";
                break;
            case 2:
                operationStr = "待入库";
                break;
            case 3:
                operationStr = "退款中";
                break;
            case 4:
                operationStr = "退货完成";
                break;
            case 5:
                operationStr = "已关闭";
                break;
            case 6:
                operationStr = "审核未通过";
                break;
            default:
                operationStr = "";

        }
        return operationStr;
    }
}
