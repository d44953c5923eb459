/*
 * Feeds a RecyclerView that lists orders which can be picked for an invoice. String entries in the
 * backing list are shown as a plain title row, and every other entry as a checkable order row.
 * Each order row shows up to three supplier subrows plus a "see all" row that adds the rest.
 * Checking or unchecking a row keeps orderList and containsThird in step and reports to the
 * Handler: what 1 with the new count on check, -1 on uncheck, and 2 when the list is replaced.
 * getOrderCodes and isContainsThird read this selection back.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.InvoiceFirstSupplierResp;
import com.ixvoro.android.dianjia.model.response.OrderForInvoiceFirstResp;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */

public class InvoiceStepOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private Handler handler;
    /**
     * Mixed rows: a String entry becomes a title row, and any other entry is cast to
     * OrderForInvoiceFirstResp when bound.
     */
    private List<Object> list = null;
    /**
     * Checked orders in the order they were checked; getOrderCodes and the count sent to the
     * handler come from here.
     */
    private List<OrderForInvoiceFirstResp> orderList;

    /**
     * 布局文件设置
     */
    private final int TYPE_TITLE = 1;
    /**
     * Both values are returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int TYPE_GOODS = 2;


    /**
     * Set when a checked order has a supplier whose code is not "0". Recomputed from the orders
     * still checked on uncheck, and cleared when the list is replaced.
     */
    private boolean containsThird;
    /**
     * 包含泛品
     */
    public boolean isContainsThird() {
        return containsThird;
    }

    /**
     * Returns true at the first supplier item whose code is not "0". A null supplierCode also
     * counts, since "0".equals(null) is false, while a null item list returns false.
     */
    private boolean hasThird(OrderForInvoiceFirstResp order) {
        if (order.supplierOrderItems == null) {
            return false;
        }
        for (InvoiceFirstSupplierResp item : order.supplierOrderItems) {
            if (!"0".equals(item.supplierCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The handler must be non-null, because setObjectList and onCheck both send to it.
     */
    public InvoiceStepOneAdapter(Context mContext, Handler handler) {
        this.mContext = mContext;
        this.handler = handler;
        list = new ArrayList<>();
        orderList = new ArrayList<>();
        containsThird = false;
    }

    /**
     * A null list becomes an empty one so getItemCount and getItemViewType never see null. The
     * selection is emptied and containsThird reset, then what 2 tells the receiver the list was
     * replaced.
     */
    public void setObjectList(List<Object> list) {
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
        orderList.clear();
        containsThird = false;
        Message message = Message.obtain();
        message.what = 2;
        handler.sendMessage(message);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, unlike setObjectList, and leaves the selection untouched. Null
     * or empty input adds nothing but still refreshes.
     */
    public void addObjectList(List<OrderForInvoiceFirstResp> list) {
        if (!CommonTools.isListEmpty(list))
            this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Codes come back in checking order, and the list is empty when nothing is checked.
     */
    public List<String> getOrderCodes()
    {
        List<String> codes=new ArrayList<>();
        for(OrderForInvoiceFirstResp item:orderList)
        {
            codes.add(item.orderCode);
        }
        return codes;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TITLE:
                holder = new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_invoice_bottom, parent, false));
                break;
            case TYPE_GOODS:
                holder = new OrderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_invoice_order, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Title rows have nothing to fill, and every other position is treated as an order.
        if (!(holder instanceof TitleViewHolder))
            ((OrderViewHolder) holder).setInfo((OrderForInvoiceFirstResp) list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list ["title", order] gives type 1 at position 0 and type 2 at position
        // 1.
        Object object = list.get(position);
        return object instanceof String ? TYPE_TITLE : TYPE_GOODS;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.cbCheck)
        CheckBox cbCheck;
        @Bind(R.id.tvOrderCode)
        TextView tvOrderCode;
        @Bind(R.id.tvAmount)
        TextView tvAmount;
        @Bind(R.id.llSupContainer)
        LinearLayout llSupContainer;
        @Bind(R.id.rlAll)
        RelativeLayout rlAll;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.vBottomDivider)
        View vBottomDivider;

        /**
         * The order last bound to this holder. onCheck and seeAll write isChecked and isExpend
         * onto this shared object, and setInfo reads them back, so the state survives view
         * recycling.
         */
        private OrderForInvoiceFirstResp mModel;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(OrderForInvoiceFirstResp model) {
            this.mModel = model;
            if (model.isChecked) {
                cbCheck.setChecked(true);
            } else {
                cbCheck.setChecked(false);
            }
            tvOrderCode.setText("订单号：" + model.orderCode);
            tvAmount.setText("¥" + model.actualAmountStr);
            tvTime.setText(TimeUtil.getTime(model.finishTime, TimeUtil.DEFAULT_DATE_FORMAT));
            // Cleared first because a recycled holder may still hold subrows from another order.
            llSupContainer.removeAllViews();
            if (!CommonTools.isListEmpty(model.supplierOrderItems)) {
                int index = 0;
                for (InvoiceFirstSupplierResp sup : model.supplierOrderItems) {
                    // index counts the subrows already added, so a collapsed row stops after
                    // indices 0 to 2. With five suppliers, a collapsed row shows three and an
                    // expanded row shows five.
                    if (index > 2 && !model.isExpend) {
                        break;
                    }
                    SupViewHolder holder = new SupViewHolder();
                    holder.setInfo(sup);
                    llSupContainer.addView(holder.view);
                    index++;
                }
                // "See all" appears only when rows were cut off. Exactly three suppliers are all
                // shown with rlAll hidden, while four or more collapsed show it.
                if (model.supplierOrderItems.size() > 3 && !model.isExpend) {
                    rlAll.setVisibility(View.VISIBLE);
                } else {
                    rlAll.setVisibility(View.GONE);
                }
            } else {
                rlAll.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.tvOrderNo, R.id.cbCheck, R.id.tvAmountStr})
        public void onCheck() {
            // The flag is flipped first, and the branch below runs on the new value.
            mModel.isChecked = !mModel.isChecked;
            Message message = handler.obtainMessage();
            if (mModel.isChecked) {
                // Nothing checks for a duplicate entry here; the toggle alternating add and remove
                // keeps each order in at most once.
                orderList.add(mModel);
                message.what = 1;//操作的值
                message.arg1 = orderList.size();//订单数量
                // Checking only ever sets containsThird, because other orders already checked may
                // still hold a third supplier.
                if (hasThird(mModel)) {
                    containsThird = true;
                }
                handler.sendMessage(message);
            } else {
                // If the order is not in orderList, for example when it was flagged checked before
                // setObjectList emptied the selection, the message still goes out with what and
                // arg1 left at 0.
                if (orderList.contains(mModel)) {
                    orderList.remove(mModel);
                    message.what = -1;
                    message.arg1 = orderList.size();
                    // containsThird is recomputed from the orders that stay checked.
                    containsThird = false;
                    for (OrderForInvoiceFirstResp order : orderList) {
                        if (hasThird(order)) {
                            containsThird = true;
                            break;
                        }
                    }
                }
                handler.sendMessage(message);
            }
            // Rebinding every row makes each checkbox match its model's isChecked flag.
            notifyDataSetChanged();
        }

        @OnClick(R.id.rlAll)
        public void seeAll() {
            // Saving isExpend on the model makes a later rebind show all subrows and keep rlAll
            // hidden.
            mModel.isExpend = true;
            rlAll.setVisibility(View.GONE);
            if (!CommonTools.isListEmpty(mModel.supplierOrderItems)) {
                int index = 0;
                // Only index 3 onward is added, because setInfo already added the first three
                // while collapsed. With five suppliers, indices 3 and 4 are appended.
                for (InvoiceFirstSupplierResp sup : mModel.supplierOrderItems) {
                    if (index >= 3) {
                        SupViewHolder holder = new SupViewHolder();
                        holder.setInfo(sup);
                        llSupContainer.addView(holder.view);
                    }
                    index++;
                }
            }
        }

        /**
         * One supplier subrow built outside the RecyclerView. As an inner class, it inflates with
         * the adapter's mContext.
         */
        class SupViewHolder {
            @Bind(R.id.ivFir)
            ImageView ivFir;
            @Bind(R.id.ivSec)
            ImageView ivSec;
            @Bind(R.id.tvCount)
            TextView tvCount;
            @Bind(R.id.tvName)
            TextView tvName;
            public View view;

            SupViewHolder() {
                // Inflated without a parent; the caller adds view to llSupContainer.
                view = View.inflate(mContext, R.layout.item_invoice_furnish, null);
                ButterKnife.bind(this, view);
            }

            public void setInfo(InvoiceFirstSupplierResp model) {
                // A null model leaves the subrow as inflated.
                if (model != null) {
                    tvCount.setText("共" + model.skuCount + "件");
                    tvName.setText(model.supplierName);
                    // Two or more URLs show the first two images, one URL shows the first and
                    // hides the second, and none hides both. INVISIBLE keeps each image's space,
                    // so the row layout stays the same width.
                    if (!CommonTools.isListEmpty(model.skuImageUrls)) {
                        if (model.skuImageUrls.size() >= 2) {
                            ImageTools.display(this.ivFir.getContext(), model.skuImageUrls.get(0), this.ivFir, R.mipmap.img_default_photo);
                            ImageTools.display(this.ivSec.getContext(), model.skuImageUrls.get(1), this.ivSec, R.mipmap.img_default_photo);
                            this.ivFir.setVisibility(View.VISIBLE);
                            this.ivSec.setVisibility(View.VISIBLE);
                        } else if (model.skuImageUrls.size() >= 1) {
                            ImageTools.display(this.ivFir.getContext(), model.skuImageUrls.get(0), this.ivFir, R.mipmap.img_default_photo);
                            this.ivFir.setVisibility(View.VISIBLE);
                            this.ivSec.setVisibility(View.INVISIBLE);
                        } else {
                            this.ivFir.setVisibility(View.INVISIBLE);
                            this.ivSec.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        this.ivFir.setVisibility(View.INVISIBLE);
                        this.ivSec.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

}
