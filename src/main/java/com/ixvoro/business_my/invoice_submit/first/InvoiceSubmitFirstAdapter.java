/*
 * Backs a RecyclerView that mixes title rows and order rows, tracks which orders the user ticks,
 * and reports each change to the owning screen through a Handler. Items form a single list of
 * Objects: String entries become title rows, and every other entry must be an
 * OrderForInvoiceFirstResp. Tick state is kept in two places, on each order's isChecked flag and
 * in checkedOrders, whose order codes getSelectedOrderCodes returns. Each order row expands its
 * supplier sub-rows in place: three are shown at first, and tapping the expand row appends the
 * rest.
 */
package com.ixvoro.business_my.invoice_submit.first;

import app.util.AppUtils;
import app.util.DateUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.reslibrary.resp.InvoiceFirstSupplierResp;
import com.ixvoro.reslibrary.resp.OrderForInvoiceFirstResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.List;

public class InvoiceSubmitFirstAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced wholesale by setItems; it starts empty so counting and binding work before the
     * first load.
     */
    private List<Object> items = null;
    private Context context;
    private Handler handler;
    /**
     * Holds orders in the order they were ticked; its size is the count sent to the handler in
     * arg1.
     */
    private List<OrderForInvoiceFirstResp> checkedOrders;
    /**
     * Reset to false by setItems and when the last order is unticked; the screen reads it after
     * each tick.
     */
    private boolean allSelected;
    public InvoiceSubmitFirstAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.items = new ArrayList<>();
        this.checkedOrders = new ArrayList<>();
        allSelected = false;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a title row for String items and type 2 an order row for anything else;
        // onCreateViewHolder handles exactly these two types.
        if (items.get(position) instanceof String) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Title rows have nothing to bind. Any other position is cast to an order, so a non-String
        // item of another type throws ClassCastException here.
        if (!(holder instanceof TitleViewHolder)) {
            ((OrderViewHolder) holder).bindOrder((OrderForInvoiceFirstResp) items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new TitleViewHolder(LayoutInflater.from(context).inflate(LayoutIds.view_invoice_first_title, parent, false));
            case 2:
                return new OrderViewHolder(LayoutInflater.from(context).inflate(LayoutIds.view_invoice_first_item, parent, false));
        }
        // Not reached with the types getItemViewType returns.
        return null;
    }

    public void setItems(List<Object> orders) {
        if (orders == null) {
            items = new ArrayList<>();
        } else {
            // The caller's list is kept, not copied, so later addItems calls append to that same
            // list object.
            this.items = orders;
        }
        // New data always starts with nothing ticked, which matches the arg1 left at its default 0
        // in the message below.
        checkedOrders.clear();
        allSelected = false;
        Message message = Message.obtain();
        message.what = 2;
        // what 2 marks a reset, so the screen shows the choose-one tip and disables next.
        handler.sendMessage(message);
        notifyDataSetChanged();
    }

    public void addItems(List<Object> orders) {
        if (!AppUtils.isListEmpty(orders)) {
            // Appending leaves the current ticks and the reported count unchanged, so no message
            // is sent.
            items.addAll(orders);
        }
        notifyDataSetChanged();
    }

    public List<String> getSelectedOrderCodes() {
        List<String> result = new ArrayList<>();
        // Codes come out in tick order, e.g. ticking B and then A yields [B, A].
        for (OrderForInvoiceFirstResp checkedsd : checkedOrders) {
            result.add(checkedsd.orderCode);
        }
        return result;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    /**
     * An inner, non-static class, so its clicks update the adapter's checkedOrders, allSelected
     * and handler directly.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(BusinessMyViewIds.view_invoice_first_item_checkbox)
        CheckBox cbCheck;
        @BindView(BusinessMyViewIds.view_invoice_first_item_tv_order_code)
        TextView tvOrderCode;
        @BindView(BusinessMyViewIds.view_invoice_first_item_tv_amount)
        TextView tvAmount;
        @BindView(BusinessMyViewIds.view_invoice_first_item_ll_suppliers)
        LinearLayout llSupContainer;
        @BindView(BusinessMyViewIds.view_invoice_first_item_rl_all)
        RelativeLayout rlAll;
        @BindView(BusinessMyViewIds.view_invoice_first_item_tv_time)
        TextView tvTime;
        @BindView(BusinessMyViewIds.view_invoice_first_item_divider)
        View vBottomDivider;
        @BindView(BusinessMyViewIds.view_invoice_first_item_checkbox_layout)
        RelativeLayout mRlCheckboxLayout;
        @BindView(BusinessMyViewIds.view_invoice_first_item_layout)
        LinearLayout mLlItemParent;
        /**
         * The order bound most recently. onClick mutates this object, so the tick and expand flags
         * survive rebinding and scrolling.
         */
        private OrderForInvoiceFirstResp item;
        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps on the row, its checkbox area and the checkbox itself all toggle the tick,
            // while a tap on rlAll expands the suppliers; onClick tells them apart by view id.
            mRlCheckboxLayout.setOnClickListener(this);
            mLlItemParent.setOnClickListener(this);
            cbCheck.setOnClickListener(this);
            rlAll.setOnClickListener(this);
        }

        public void bindOrder(OrderForInvoiceFirstResp item) {
            this.item = item;
            // Each bind rewrites the checkbox from isChecked, which keeps it correct after a tap
            // and notifyDataSetChanged.
            if (item.isChecked) {
                cbCheck.setChecked(true);
            } else {
                cbCheck.setChecked(false);
            }
            tvOrderCode.setText("订单号：" + item.orderCode);
            tvAmount.setText("¥"+item.actualAmountStr);
            tvTime.setText(DateUtils.format(item.finishTime, DateUtils.DATE_TIME_MINUTE));
            // Supplier sub-rows are rebuilt from scratch on each bind, so recycled rows never keep
            // another order's suppliers.
            llSupContainer.removeAllViews();
            if (AppUtils.isListEmpty(item.supplierOrderItems) == false) {
                // only the first three suppliers are shown until the order is expanded
                int index= 0;
                for (InvoiceFirstSupplierResp sup : item.supplierOrderItems) {
                    // With five suppliers and isExpend false, indices 0 to 2 are added and the
                    // loop stops at 3; once the order is expanded, every supplier is added.
                    if (index>2&&item.isExpend==false){
                        break;
                    }
                    SupViewHolder holder=new SupViewHolder();
                    holder.bindSupplier(sup);
                    llSupContainer.addView(holder.itemView);
                    index++;
                }
                // The expand row appears only when suppliers were actually cut off, meaning more
                // than three exist and the order is not yet expanded.
                if (item.supplierOrderItems.size()>3&&item.isExpend==false) {
                    rlAll.setVisibility(View.VISIBLE);
                } else {
                    rlAll.setVisibility(View.GONE);
                }
            } else {
                rlAll.setVisibility(View.GONE);
            }


        }

        @Override
        public void onClick(View v) {
            if (v.getId() == BusinessMyViewIds.view_invoice_first_item_layout||v.getId()==BusinessMyViewIds.view_invoice_first_item_checkbox_layout||v.getId()==BusinessMyViewIds.view_invoice_first_item_checkbox) {
                // For a direct checkbox tap the CheckBox has already flipped itself; flipping
                // isChecked here keeps the two in step.
                item.isChecked = !item.isChecked;
                Message message = Message.obtain();
                if (item.isChecked) {
                    checkedOrders.add(item);
                    message.what = 1;
                    message.arg1 = checkedOrders.size();
                } else if (checkedOrders.contains(item)) {
                    checkedOrders.remove(item);
                    message.what = -1;
                    message.arg1 = checkedOrders.size();
                    if (checkedOrders.size() == 0) {
                        allSelected = false;
                    }
                }
                handler.sendMessage(message);
                // A full rebind makes every row's checkbox reflect its isChecked.
                notifyDataSetChanged();
            }
            else if (v.getId()==BusinessMyViewIds.view_invoice_first_item_rl_all) {
                // Marking the order expanded makes later binds show all of its suppliers directly.
                item.isExpend=true;
                rlAll.setVisibility(View.GONE);
                int  index= 0;
                if (AppUtils.isListEmpty(item.supplierOrderItems) == false) {
                    for (InvoiceFirstSupplierResp sup : item.supplierOrderItems) {
                        // The first three sub-rows are already in the container, so only index 3
                        // onward is appended, e.g. the 4th and 5th of five.
                        if (index>=3) {
                            SupViewHolder holder = new SupViewHolder();
                            holder.bindSupplier(sup);
                            llSupContainer.addView(holder.itemView);
                        }
                        index++;
                    }
                }

            }
        }


        /**
         * A plain holder, not a RecyclerView one; each instance inflates its own supplier row,
         * which is then added to an order's container.
         */
        class SupViewHolder {
            @BindView(BusinessMyViewIds.view_invoice_first_supplier_order_item_ivFirst)
            ImageView ivFir;
            @BindView(BusinessMyViewIds.view_invoice_first_supplier_order_item_ivSecond)
            ImageView ivSec;
            @BindView(BusinessMyViewIds.view_invoice_first_supplier_order_item_tvCount)
            TextView tvCount;
            @BindView(BusinessMyViewIds.view_invoice_first_supplier_order_item_tv_name)
            TextView tvName;
            public View itemView;
            SupViewHolder() {
                // The row is inflated without a parent, so the layout params of its XML root are
                // dropped and the container supplies defaults when the row is added.
                itemView= View.inflate(context, LayoutIds.view_invoice_first_supplier_order_item, null);
                ButterKnife.bind(this, itemView);
            }

            public void bindSupplier(InvoiceFirstSupplierResp sup) {
                // A null supplier leaves the row as inflated, with no text or images set.
                if (sup == null) {
                    return;
                }
                tvCount.setText("共"+sup.skuCount+"件");
                tvName.setText(sup.supplierName);
                if (AppUtils.isListEmpty(sup.skuImageUrls)==false) {
                    // At most two thumbnails are shown and extra URLs are ignored. An unused image
                    // view is made INVISIBLE rather than GONE, so it still takes its space in the
                    // row.
                    if (sup.skuImageUrls.size() >= 2) {
                        BestImageLoader.create(new AutoCacheImageLoader(ivFir.getContext())).loadWithPlaceholder(sup.skuImageUrls.get(0), ivFir, DrawableResources2.default_img);
                        BestImageLoader.create(new AutoCacheImageLoader(ivSec.getContext())).loadWithPlaceholder(sup.skuImageUrls.get(1), ivSec, DrawableResources2.default_img);
                        ivFir.setVisibility(View.VISIBLE);
                        ivSec.setVisibility(View.VISIBLE);
                    }
                    else if(sup.skuImageUrls.size() >= 1) {
                        BestImageLoader.create(new AutoCacheImageLoader(ivFir.getContext())).loadWithPlaceholder(sup.skuImageUrls.get(0), ivFir, DrawableResources2.default_img);
                        ivFir.setVisibility(View.VISIBLE);
                        ivSec.setVisibility(View.INVISIBLE);
                    }else{
                        ivFir.setVisibility(View.INVISIBLE);
                        ivSec.setVisibility(View.INVISIBLE);
                    }

                } else {
                    ivFir.setVisibility(View.INVISIBLE);
                    ivSec.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * The row for String items; onBindViewHolder never binds it.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
