/*
 * Feeds a RecyclerView with one row per InvoiceRelateSkuResp. setData swaps in a new list and
 * triggers a full rebind. Each row is inflated into a SkuViewHolder whose views ButterKnife binds,
 * and setInfo fills them from the item at that position.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import com.ixvoro.android.dianjia.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.InvoiceRelateSkuResp;
import com.ixvoro.android.dianjia.util.image.ImageTools;

import java.util.ArrayList;
import java.util.List;

public class InvoiceRelateSkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Stays null until setData runs; getItemCount treats null as zero rows, so onBindViewHolder is
     * not reached before then.
     */
    private List<InvoiceRelateSkuResp> list;

    public InvoiceRelateSkuAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<InvoiceRelateSkuResp> list) {
        // A null input becomes an empty list, so list is non-null after any setData call.
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row its layout params while
        // leaving the attaching to the RecyclerView.
        return new SkuViewHolder(LayoutInflater.from(mContext).inflate(R.layout.invoice_relate_sku_adapter_layout_01b7, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only SkuViewHolder, so this check always holds; a null item
        // is skipped inside setInfo.
        if (holder instanceof SkuViewHolder) {
            ((SkuViewHolder) holder).setInfo(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class SkuViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.invoice_relate_sku_adapter_tv_name)
        TextView tvName;
        @Bind(R.id.invoice_relate_sku_adapter_tv_count)
        TextView tvCount;
        @Bind(R.id.invoice_relate_sku_adapter_tv_price)
        TextView tvPrice;

        public SkuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(InvoiceRelateSkuResp model) {
            if (model != null) {
                // An image load is started only for a non-empty URL.
                if (!TextUtils.isEmpty(model.imageUrl)) {
                    ImageTools.display(mContext, model.imageUrl, ivImage, R.mipmap.new_my_order_detail_adapter_mipmap_0082);
                }
                tvName.setText(model.skuName);
                // The count gets an x prefix, so actualNum 3 shows as x3; the price is shown as
                // totalAmountStr gives it.
                tvCount.setText("x" + model.actualNum);
                tvPrice.setText(model.totalAmountStr);
            }
        }
    }
}
