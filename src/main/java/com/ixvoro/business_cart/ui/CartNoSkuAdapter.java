/*
 * Shows, in a RecyclerView, a mixed list of cart items that cannot be bought as requested together
 * with plain text tips. setItems hands over a list whose String entries become tip rows and whose
 * other entries must be SkuErrorItemModel. getItemViewType turns that split into types 2 and 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the entry and passes
 * it to the holder. Holders bind their views with ButterKnife when created. Each bind resets every
 * view it touches because holders are reused.
 */
package com.ixvoro.business_cart.ui;

import app.drawable.LayoutRes2;
import app.drawable2.ResourceIds;

import android.content.Context;
import android.text.TextUtils;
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

import com.ixvoro.reslibrary.resp.SkuErrorItemModel;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.List;

public class CartNoSkuAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so changing the list without calling setItems again leaves
     * the rows stale.
     */
    private List<Object> items;
    private Context context;


    public CartNoSkuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row; passing null shows an empty list.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a String marks a tip; every other entry, including null, counts as a sku row, and a
        // null entry reaches bindModel, which leaves that row untouched.
        if (items.get(position) instanceof String) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Chooses by the holder's class rather than the view type, which agrees because type 2
        // always gets a TipViewHolder.
        if (holder instanceof TipViewHolder) {
            ((TipViewHolder) holder).setTip((String) items.get(position));
        } else {
            ((SkuViewHolder) holder).bindModel((SkuErrorItemModel) items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 2 are the only values getItemViewType returns.
        switch (viewType) {
            case 1:
                return new SkuViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.view_cart_no_sku_prompt_item, parent, false));
            case 2:
                return new TipViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.view_cart_no_sku_prompt_tip, parent, false));
        }
        return null;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    class SkuViewHolder extends RecyclerView.ViewHolder {
        @BindView(ResourceIds.view_text_search_list_item_image)
        ImageView image;
        @BindView(ResourceIds.view_text_search_list_item_tv_specifications)
        TextView tvSpecifications;
        @BindView(ResourceIds.view_text_search_list_item_content)
        TextView tvContent;
        @BindView(ResourceIds.view_cart_no_sku_prompt_tv_old_count)
        TextView tvOldCount;
        @BindView(ResourceIds.view_cart_no_sku_prompt_tv_new_count)
        TextView tvNewCount;

        @BindView(ResourceIds.view_cart_no_sku_prompt_ll_operate_count)
        LinearLayout llOperateCount;
        @BindView(ResourceIds.view_cart_no_sku_prompt_tv_limit_operate_count)
        TextView tvLimitOperateCount;
        @BindView(ResourceIds.view_cart_no_sku_prompt_sku_iv_corner)
        ImageView ivCorner;
        @BindView(ResourceIds.view_cart_no_sku_prompt_divider)
        View divider;
        public SkuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills one row; a null model leaves the holder showing whatever it showed before.
         */
        public void bindModel(SkuErrorItemModel model) {
            if (model == null) {
                return;
            }
            // Only the first url is loaded; with none, the image is cleared so a reused holder
            // does not keep an earlier product's picture.
            if (model.imageUrls != null && !model.imageUrls.isEmpty()) {
                AutoCacheImageLoader autoCacheImageLoader = new AutoCacheImageLoader(itemView.getContext());
                BestImageLoader imageLoader = BestImageLoader.create(autoCacheImageLoader);
                imageLoader.load(model.imageUrls.get(0), image);
            } else {
                image.setImageDrawable(null);
            }
            // The spec line shows only for non-package items that have a spec; for example
            // packageCode "P1" with specifications "500g" still shows "- -".
            if (TextUtils.isEmpty(model.packageCode) && !TextUtils.isEmpty(model.specifications)) {
                tvSpecifications.setText("规格：" + model.specifications);
            } else {
                tvSpecifications.setText("- -");
            }
            tvContent.setText(model.skuName);
            // With nowBuyCount 5 and maxBuyCount 3, the row reads "5件修改为 " followed by "3 ".
            tvOldCount.setText(model.nowBuyCount + "件修改为 ");
            tvNewCount.setText(model.maxBuyCount + " ");

            //限购数量为0时提示不可购买
            if (model.maxBuyCount != 0) {
                llOperateCount.setVisibility(View.VISIBLE);
                tvLimitOperateCount.setVisibility(View.GONE);
            } else {
                llOperateCount.setVisibility(View.GONE);
                tvLimitOperateCount.setVisibility(View.VISIBLE);
                // A non-empty packageCode selects the package-limit message; otherwise the
                // daily-limit message is shown.
                if (!TextUtils.isEmpty(model.packageCode)) {
                    tvLimitOperateCount.setText("套餐限购不可购买,请取消勾选");
                } else {
                    tvLimitOperateCount.setText("今日限购不可购买,请取消勾选");
                }
            }
            // isEnd hides the divider under that row, and every other row shows it.
            if (model.isEnd) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // The corner mark is shown only when a url exists, using the first one with a fresh
            // loader, as for the main image.
            if (model.cornerMarkImageUrls == null || model.cornerMarkImageUrls.isEmpty()) {
                ivCorner.setVisibility(View.GONE);
            } else {
                ivCorner.setVisibility(View.VISIBLE);
                BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).load(model.cornerMarkImageUrls.get(0), ivCorner);
            }
        }
    }

    class TipViewHolder extends RecyclerView.ViewHolder {
        @BindView(ResourceIds.activity_my_order_return_first_tv_tip)
        TextView tvTip;

        public TipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null tip returns early and keeps whatever text a reused holder already showed.
         */
        public void setTip(String tip) {
            if (tip == null)
                return;
            tvTip.setText(tip);
        }
    }
}
