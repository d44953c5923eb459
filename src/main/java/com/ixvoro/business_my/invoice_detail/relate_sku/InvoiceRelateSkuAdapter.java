/*
 * Lists products one per row from a list set by setSkus, which swaps the whole list and refreshes
 * every row. Each row shows an image loaded from a URL, with a default drawable as placeholder and
 * fallback. It also shows the name with an optional bracketed tag, the quantity prefixed by x, and
 * the price string as given.
 */
package com.ixvoro.business_my.invoice_detail.relate_sku;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.reslibrary.resp.InvoiceRelateSkuResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.List;

public class InvoiceRelateSkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<InvoiceRelateSkuResp> skus;

    public InvoiceRelateSkuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Before setSkus runs, skus is null and the list shows nothing.
        return skus == null ? 0 : skus.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns SkuViewHolder, so every row is bound here with the
        // product at its position.
        if (holder instanceof SkuViewHolder) {
            ((SkuViewHolder) holder).bind(skus.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SkuViewHolder(LayoutInflater.from(context).inflate(LayoutIds.view_invoice_relate_sku_layout, parent, false));
    }

    public void setSkus(List<InvoiceRelateSkuResp> skus) {
        // null becomes an empty list, so getItemCount and get never see null afterwards. A
        // non-null list is kept by reference, so later changes the caller makes to it show after
        // the next refresh.
        if (skus == null) {
            this.skus = new ArrayList<>();
        } else {
            this.skus = skus;
        }
        notifyDataSetChanged();
    }

    class SkuViewHolder extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_invoice_relate_sku_iv_img)
        ImageView ivImage;
        @BindView(BusinessMyViewIds.view_invoice_relate_sku_tv_name)
        TextView tvName;
        @BindView(BusinessMyViewIds.view_invoice_relate_sku_tv_count)
        TextView tvCount;
        @BindView(BusinessMyViewIds.view_invoice_relate_sku_tv_price)
        TextView tvPrice;

        public SkuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InvoiceRelateSkuResp sku) {
            // A null entry binds nothing, so a recycled row keeps its previous content. An empty
            // imageUrl shows the default image.
            if (sku == null) {
                return;
            }
            if (!TextUtils.isEmpty(sku.imageUrl)) {
                BestImageLoader.create(new AutoCacheImageLoader(context))
                        .loadWithPlaceholder(sku.imageUrl, ivImage, DrawableResources2.default_img);
            } else {
                ivImage.setImageResource(DrawableResources2.default_img);
            }
            this.tvName.setText(sku.skuName);
            // isDonation values 2 and 4 put a tag before the name: 2 with skuName "Tea" gives
            // "【兑换】Tea". Other values keep the plain name set above.
            if (sku.isDonation == 2) {
                tvName.setText("【兑换】" + sku.skuName);
            } else if (sku.isDonation == 4) {
                tvName.setText("【特价】" + sku.skuName);
            }
            // actualNum 3 shows as "x3". The price text is shown without any formatting.
            this.tvCount.setText("x" + sku.actualNum);
            tvPrice.setText(sku.totalAmountStr);
        }
    }

}
