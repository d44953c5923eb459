/*
 * Shows supplier invoices in a RecyclerView, each row with the supplier name, its amount prefixed
 * with ¥ and one nested line per order it covers. setData replaces the whole list and redraws it,
 * and until it is called the list has no rows. Each bind rebuilds the nested order lines inside
 * the holder's LinearLayout, so that layout only ever holds the orders of the item currently
 * bound.
 */
package com.ixvoro.business_my.invoice_submit.second;

import app.util.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.business_my.R;
import com.ixvoro.reslibrary.resp.InvoiceSupplierOrderResp;
import com.ixvoro.reslibrary.resp.InvoiceSupplierResp;

import java.util.List;

/**
 * One row per invoice: the supplier, its amount and the orders it covers.
 */
public class InvoiceSubmitSecondAdapter extends RecyclerView.Adapter<InvoiceSubmitSecondAdapter.SupplierViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; while it is null, getItemCount reports zero rows.
     */
    private List<InvoiceSupplierOrderResp> items;

    public InvoiceSubmitSecondAdapter(Context context) {
        this.context = context;
    }

    /**
     * Redraws every row through notifyDataSetChanged; passing null empties the list.
     */
    public void setData(List<InvoiceSupplierOrderResp> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public SupplierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SupplierViewHolder(LayoutInflater.from(context).inflate(R.layout.view_invoice_second_supplier_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SupplierViewHolder holder, int position) {
        InvoiceSupplierOrderResp model = items.get(position);
        holder.tvName.setText(model.supplierName);
        holder.tvAmount.setText("¥" + model.actualAmountStr);
        // Holders are recycled, so the order rows of an earlier bind are cleared first.
        holder.llOrders.removeAllViews();
        // When AppUtils.isListEmpty reports the order list empty, no lines are added, so the row
        // shows only the supplier and amount.
        if (!AppUtils.isListEmpty(model.supplierOrders)) {
            for (InvoiceSupplierResp order : model.supplierOrders) {
                // With attachToRoot false the inflated line itself is returned, so its TextViews
                // can be filled before addView attaches it.
                View row = LayoutInflater.from(context).inflate(R.layout.view_invoice_second_order_item, holder.llOrders, false);
                ((TextView) row.findViewById(R.id.view_invoice_second_order_item_tv_code)).setText("订单" + order.orderCode);
                ((TextView) row.findViewById(R.id.view_invoice_second_order_item_tv_count)).setText(order.skuCount + "件商品");
                ((TextView) row.findViewById(R.id.view_invoice_second_order_item_tv_amount)).setText("¥" + order.actualAmountStr);
                holder.llOrders.addView(row);
            }
        }
    }

    /**
     * Looks up the three views once per inflated row, so binding reuses them instead of searching
     * again.
     */
    static class SupplierViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAmount;
        LinearLayout llOrders;

        SupplierViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.view_invoice_second_supplier_item_tv_name);
            tvAmount = view.findViewById(R.id.view_invoice_second_supplier_item_tv_amount);
            llOrders = view.findViewById(R.id.view_invoice_second_supplier_item_ll_orders);
        }
    }
}
