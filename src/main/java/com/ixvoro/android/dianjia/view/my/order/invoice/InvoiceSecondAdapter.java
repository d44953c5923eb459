/*
 * Shows invoice orders in a RecyclerView from one mixed list, where a null or String entry becomes
 * a header row and any other entry is a supplier row. setData replaces the list and refreshes the
 * view. getItemViewType picks the row kind from each entry's class, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills only supplier rows. Each supplier row rebuilds a
 * LinearLayout with one inflated child row per InvoiceSupplierResp, so those nested order rows are
 * not recycled.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.InvoiceSupplierOrderResp;
import com.ixvoro.android.dianjia.model.response.InvoiceSupplierResp;
import com.ixvoro.android.dianjia.util.CommonTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票信息，订单号列表
 */
public class InvoiceSecondAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; getItemViewType returns only these two, and onCreateViewHolder tests for
     * them.
     */
    private final int TYPE_TITLE = 1;
    private final int TYPE_ORDER = 2;

    private Context mContext;
    /**
     * Holds header markers and supplier entries together; it stays null until setData is first
     * called.
     */
    private List<Object> list;

    public InvoiceSecondAdapter(Context context) {
        mContext = context;
    }

    /**
     * 填充数据
     */
    public void setData(List<Object> list) {
        // An empty or null input is stored as a new empty list, so list is non-null after any
        // setData call.
        if (CommonTools.isListEmpty(list)) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ul_invoice_title, parent, false));
        } else if (viewType == TYPE_ORDER) {
            return new SupplierOrderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ul_invoice_order_code, parent, false));
        }
        // Reached only for a view type other than the two above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows carry no data, so only supplier rows are bound; the entry at a supplier
        // position must be an InvoiceSupplierOrderResp, because it is cast here.
        if (holder instanceof SupplierOrderViewHolder) {
            ((SupplierOrderViewHolder)holder).setInfo((InvoiceSupplierOrderResp)list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 before setData, so nothing is drawn yet.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, ["title", supplierA, supplierB] yields TYPE_TITLE at position 0 and
        // TYPE_ORDER at positions 1 and 2.
        Object object = list.get(position);
        return ((object == null || object instanceof String) ? TYPE_TITLE : TYPE_ORDER);
    }

    /**
     * 头部
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 对应的供应商和订单
     */
    class SupplierOrderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;                        //供应商名称
        @Bind(R.id.invoice_second_adapter_tv_amount)
        TextView tvAmount;                      //总额
        @Bind(R.id.ll_codes)
        LinearLayout llCodes;

        public SupplierOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 设置订单供应商数据
         */
        public void setInfo(InvoiceSupplierOrderResp model) {
            // A null model leaves the views showing whatever the previous binding put there.
            if (model != null) {
                tvName.setText(model.supplierName);
                // The total is the yen sign followed by the string as received, with no further
                // formatting.
                tvAmount.setText("¥" + model.actualAmountStr);

                // A recycled holder still holds the child rows of the supplier it showed before,
                // so without this clear the rows would pile up.
                llCodes.removeAllViews();
                if (!CommonTools.isListEmpty(model.supplierOrders)) {
                    SupOrderViewHolder holder;
                    // Each order gets a freshly inflated row, appended in list order.
                    for (InvoiceSupplierResp s : model.supplierOrders) {
                        holder = new SupOrderViewHolder();
                        holder.setInfo(s);
                        llCodes.addView(holder.view);
                    }
                }
            }

        }

        /**
         * 供应商的对应的订单
         */
        class SupOrderViewHolder {
            @Bind(R.id.tv_code)
            TextView tvCode;
            @Bind(R.id.invoice_second_adapter_tv_count)
            TextView tvCount;
            @Bind(R.id.invoice_second_adapter_tv_amount_0c87)
            TextView tvAmount;

            /**
             * Root of the inflated row; the outer holder adds it to llCodes after calling setInfo.
             */
            private View view;

            SupOrderViewHolder() {
                // Inflated with no parent so the caller can add it to llCodes; it uses the
                // adapter's context.
                view = View.inflate(mContext, R.layout.ul_invoice_supplier_order, null);
                ButterKnife.bind(this, view);
            }

            /**
             * 设置订单数据
             */
            public void setInfo(InvoiceSupplierResp model) {
                if (model != null) {
                    tvCode.setText("订单" + model.orderCode);
                    // For example, a skuCount of 3 shows "3件商品".
                    tvCount.setText(model.skuCount + "件商品");
                    tvAmount.setText("¥" + model.actualAmountStr);
                }
            }
        }

    }

}
