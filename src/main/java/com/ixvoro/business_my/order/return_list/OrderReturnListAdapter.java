/*
 * Turns a list of return orders into list rows. setItems swaps in a new list and redraws
 * everything. Each row's holder keeps the order it shows, so a tap on the row can open the detail
 * page with that order's order and return codes. Binding a row derives the status text and colour,
 * item count, amount label, amount text and amount-row visibility from the order's refundNode,
 * status and orderRefundStatus, and shows up to three product images, one per product.
 */
package com.ixvoro.business_my.order.return_list;

import app.util.AppUtils;
import app.util.DateUtils;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import android.content.Context;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.reslibrary.resp.OrderDetailSkuResp;
import com.ixvoro.reslibrary.resp.OrderReturnResp;

import java.util.ArrayList;
import java.util.List;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * 退货单列表适配器
 */
public class OrderReturnListAdapter extends RecyclerView.Adapter {

    /**
     * Null until the first setItems; the list is held as given, not copied.
     */
    private List<OrderReturnResp> data;

    private Context context;

    public OrderReturnListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before any data arrives.
        return data == null ? 0 : data.size();
    }

    /**
     * Every row uses the same holder type, so the cast always succeeds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(data.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView adds the row to the parent itself.
        return new ItemViewHolder(LayoutInflater.from(context)
                .inflate(LayoutIds.order_return_list_item, parent, false));
    }

    /**
     * Accepts null, which clears the rows just like an empty list.
     */
    public void setItems(List<OrderReturnResp> resultList) {

        data = resultList;

        // Redraws every row, since no per-item change is tracked.
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(BusinessMyViewIds.order_return_list_item_tv_date)
        TextView mTvDate;
        @BindView(BusinessMyViewIds.order_return_list_item_tv_status)
        TextView mTvStatus;
        @BindView(BusinessMyViewIds.order_return_list_item_ivFirst)
        ImageView mIvFirst;
        @BindView(BusinessMyViewIds.order_return_list_item_layFirst)
        LinearLayout mLayFirst;
        @BindView(BusinessMyViewIds.order_return_list_item_ivSecond)
        ImageView mIvSecond;
        @BindView(BusinessMyViewIds.order_return_list_item_laySecond)
        LinearLayout mLaySecond;
        @BindView(BusinessMyViewIds.order_return_list_item_ivThird)
        ImageView mIvThird;
        @BindView(BusinessMyViewIds.order_return_list_item_layThird)
        LinearLayout mLayThird;
        @BindView(BusinessMyViewIds.order_return_list_item_tvCount)
        TextView mTvCount;
        @BindView(BusinessMyViewIds.order_return_list_item_tv_return_code)
        TextView mTvReturnCode;
        @BindView(BusinessMyViewIds.order_return_list_item_tvActualAmount)
        TextView mTvActualAmount;
        @BindView(BusinessMyViewIds.order_return_list_item_ll_parent)
        LinearLayout mLlParent;
        @BindView(BusinessMyViewIds.order_return_list_item_tv_return_money)
        TextView mTvReturnMoney;
        @BindView(BusinessMyViewIds.order_return_list_item_ll_money_parent)
        LinearLayout mLlMoneyParent;

        /**
         * The order last bound to this holder; holders are reused, so the click handler reads it
         * at click time instead of capturing it.
         */
        private OrderReturnResp item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder that was never bound, or only bound with null, ignores taps.
                    if (item == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The detail page is given both codes under these keys.
                    bundle.putString("orderCode", item.orderCode);
                    bundle.putString("returnCode", item.returnCode);
                    ActivityStack.getInstance().navigate("/my/order/returndetail", bundle);
                }
            });
        }

        public void bind(OrderReturnResp item) {
            // A null entry leaves the row showing whatever it showed before.
            if (item == null) {
                return;
            }
            // Must be stored before the helpers below, which all read the field rather than the
            // argument.
            this.item = item;
            // A time of 0 or less clears the date label.
            if (item.createTime > 0) {
                mTvDate.setText(DateUtils.format(item.createTime, DateUtils.DATE_TIME_MINUTE));
            } else {
                mTvDate.setText("");
            }
            String statusText = getStatusText(item.status);
            // Status 6 paints the whole text with a span over its full length; other statuses use
            // a grey text colour instead.
            if (item.status == 6) {
                SpannableString spanStr = new SpannableString(statusText);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#e94746"));
                spanStr.setSpan(span, 0, statusText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvStatus.setText(spanStr);
            } else {
                mTvStatus.setTextColor(Color.parseColor("#999999"));
                mTvStatus.setText(statusText);
            }

            // Example: two products returning 2 and 3 pieces give a count of 5.
            int count = countReturnItems();
            mTvCount.setText("共" + String.valueOf(count) + "件");
            mTvReturnCode.setText(item.returnCode);
            // Label and amount follow the same branches on refundNode, orderRefundStatus and
            // status.
            mTvReturnMoney.setText(getMoneyLabel());

            mTvActualAmount.setText(getAmountText());
            updateMoneyVisibility();

            List<String> imageUrls = collectImageUrls();

            // With no images, it hides every image slot and returns.
            if (AppUtils.isListEmpty(imageUrls)) {
                mLayThird.setVisibility(View.GONE);
                mLaySecond.setVisibility(View.GONE);
                mLayFirst.setVisibility(View.GONE);
                return;
            }
            // The list never holds more than three URLs, so these cases cover every non-empty
            // size; each case also hides the slots it does not fill, as a reused row may have
            // shown them.
            switch (imageUrls.size()) {
                case 1:
                    BestImageLoader.create(new AutoCacheImageLoader(context))
                            .load(imageUrls.get(0), mIvFirst);
                    mLayThird.setVisibility(View.GONE);
                    mLaySecond.setVisibility(View.GONE);
                    mLayFirst.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    BestImageLoader.create(new AutoCacheImageLoader(context))
                            .load(imageUrls.get(0), mIvFirst);
                    BestImageLoader.create(new AutoCacheImageLoader(context))
                            .load(imageUrls.get(1), mIvSecond);
                    mLayThird.setVisibility(View.GONE);
                    mLaySecond.setVisibility(View.VISIBLE);
                    mLayFirst.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    BestImageLoader.create(new AutoCacheImageLoader(context))
                            .load(imageUrls.get(0), mIvFirst);
                    BestImageLoader.create(new AutoCacheImageLoader(context))
                            .load(imageUrls.get(1), mIvSecond);
                    BestImageLoader.create(new AutoCacheImageLoader(context))
                            .load(imageUrls.get(2), mIvThird);
                    mLayThird.setVisibility(View.VISIBLE);
                    mLaySecond.setVisibility(View.VISIBLE);
                    mLayFirst.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * 每个商品取第一张图，最多三张
         */
        private List<String> collectImageUrls() {
            // Products with no images are skipped, so a later product's picture can fill the slot;
            // example: images on products 1, 3, 4 and 5 give the first images of 1, 3 and 4.
            List<String> imageUrls = new ArrayList<>();

            for (OrderDetailSkuResp orderDetailSkuResp : item.orderItem) {
                if (!AppUtils.isListEmpty(orderDetailSkuResp.imageUrls) && imageUrls.size() < 3) {
                    imageUrls.add(orderDetailSkuResp.imageUrls.get(0));
                }
            }

            return imageUrls;
        }

        /**
         * refundNode 1 or 2 overrides status: orderRefundStatus 0 gives the in-progress refund
         * text and any other value the success text. Otherwise status 0 to 6 picks a text, and any
         * other status yields an empty string.
         */
        private String getStatusText(int status) {
            String statusStr = "";
            if (item.refundNode == 1 || item.refundNode == 2) {
                statusStr = item.orderRefundStatus == 0 ? "退款中" : "退款成功";
            } else {
                switch (status) {
                    case 0:
                        statusStr = "审核中";
                        break;
                    case 1:
                        statusStr = "审核通过";
                        break;
                    case 2:
                        statusStr = "待入库";
                        break;
                    case 3:
                        statusStr = "退款中";
                        break;
                    case 4:
                        statusStr = "退货完成";
                        break;
                    case 5:
                        statusStr = "已关闭";
                        break;
                    case 6:
                        statusStr = "审核未通过";
                        break;
                }
            }
            return statusStr;
        }

        /**
         * Sums returnNum over every product of the bound order; each product must carry a
         * returnItem.
         */
        private int countReturnItems() {
            int totalReturnItems = 0;

            for (OrderDetailSkuResp orderDetailSkuResp : item.orderItem) {
                totalReturnItems += orderDetailSkuResp.returnItem.returnNum;
            }
            return totalReturnItems;
        }

        /**
         * The amount row is always shown when refundNode is 1 or 2; otherwise statuses 5 and 6
         * hide it and every other status shows it.
         */
        private void updateMoneyVisibility() {
            if (!(item.refundNode == 1
                    || item.refundNode == 2)) {
                if (item.status == 5
                        || item.status == 6) {
                    mLlMoneyParent.setVisibility(View.GONE);
                } else {
                    mLlMoneyParent.setVisibility(View.VISIBLE);
                }
            } else {
                mLlMoneyParent.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The default is the should-refund label. refundNode 1 switches to the actual-refund label
         * once orderRefundStatus is non-zero, refundNode 2 uses the points label, and any other
         * node uses the actual-refund label only at status 4.
         */
        private String getMoneyLabel() {
            String labelStr = "应退金额";
            if (item.refundNode == 1) {
                if (item.orderRefundStatus != 0) {
                    labelStr = "实退金额";
                }
            } else if (item.refundNode == 2) {
                labelStr = "实发积分";
            } else {
                if (item.status == 4) {
                    labelStr = "实退金额";
                }
            }
            return labelStr;
        }

        /**
         * Chooses between the actual and expected amount strings by the same rules as
         * getMoneyLabel, and prefixes a yuan sign. Example: refundNode 0 and status 4 with
         * actualReturnAmountStr "12.50" give "¥12.50"; refundNode 2 returns the point count alone.
         */
        private String getAmountText() {
            String returnPrice;
            if (item.refundNode == 1) {
                if (item.orderRefundStatus != 0) {
                    returnPrice = item.actualReturnAmountStr;
                } else {
                    returnPrice = item.shouldReturnAmountStr;
                }
            } else if (item.refundNode == 2) {
                // 退的是积分，不带货币符号
                return String.valueOf(item.refundPoint);
            } else {
                if (item.status != 4) {
                    returnPrice = item.shouldReturnAmountStr;
                } else {
                    returnPrice = item.actualReturnAmountStr;
                }
            }
            return "¥" + returnPrice;
        }
    }
}
