/*
 * Drives a RecyclerView listing SKU error entries, each showing current and maximum buy counts or
 * a limit message, mixed with tip strings. getItemViewType marks String elements as tips and
 * everything else as SKU rows. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder picks the holder by its class to fill it. setObjectList replaces the list and
 * refreshes the whole view.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.SkuErrorItemModel;
import com.ixvoro.android.dianjia.util.image.ImageTools;

import java.util.List;

public class CartNoSkuPromptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "MyOrderReturnFirstAdapter";
    private Context mContext;
    /**
     * Holds SkuErrorItemModel and String elements, and stays null until setObjectList, so
     * getItemCount returns 0 until then.
     */
    private List<Object> list = null;
    private final int TYPE_SKU = 1;
    private final int TYPE_TIP = 2;

    public CartNoSkuPromptAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list is kept by reference, so later changes to it need another notify call before they
     * appear.
     */
    public void setObjectList(List<Object> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder h = null;
        // getItemViewType only returns these two codes, so one of the cases always matches.
        switch (viewType) {
            case TYPE_SKU:
                h = new SkuViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_error_sku_list, parent, false));
                break;
            case TYPE_TIP:
                h = new TipViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_error_tip_list, parent, false));
                break;

        }
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch follows the holder class, which matches the element because both come from the
        // same getItemViewType code, and any non-String element is cast to SkuErrorItemModel.
        if (holder instanceof TipViewHolder) {
            ((TipViewHolder) holder).setInfo((String) list.get(position));
        } else {
            ((SkuViewHolder) holder).setInfo((SkuErrorItemModel) list.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return (null != list) ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: ["tip", item1, item2] gives types 2, 1, 1.
        Object object = list.get(position);
        return object instanceof String ? TYPE_TIP : TYPE_SKU;
    }

    /**
     * For a non-null item, setInfo sets every view it touches in both branches, so a recycled row
     * keeps nothing from its previous item.
     */
    public class SkuViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.tv_specifications)
        TextView tvSpecifications;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_old_count)
        TextView tvOldCount;
        @Bind(R.id.tv_new_count)
        TextView tvNewCount;
        @Bind(R.id.ll_operate_count)
        LinearLayout llOperateCount;
        @Bind(R.id.tv_limit_operate_count)
        TextView tvLimitOperateCount;
        @Bind(R.id.iv_corner)
        ImageView ivCorner;
        @Bind(R.id.divider)
        View divider;

        public SkuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(SkuErrorItemModel skuErrorItemModel) {
            // A null item returns before any view is touched, leaving a recycled row unchanged.
            if (null == skuErrorItemModel) {
                return;
            }

            // Only the first image URL is shown. With no URLs, the image view is cleared.
            if (null != skuErrorItemModel.imageUrls && skuErrorItemModel.imageUrls.size() > 0) {
                ImageTools.display(image.getContext(), skuErrorItemModel.imageUrls.get(0), image);
            } else {
                image.setImageDrawable(null);
            }

            // Specifications appear only for non-package items that have a value, and package
            // items or empty specifications show a dash placeholder.
            if (TextUtils.isEmpty(skuErrorItemModel.packageCode) && !TextUtils.isEmpty(skuErrorItemModel.specifications)) {
                tvSpecifications.setText("规格：" + skuErrorItemModel.specifications);
            } else {
                tvSpecifications.setText("- -");
            }
            tvContent.setText(skuErrorItemModel.skuName);
            // Example: nowBuyCount 5 and maxBuyCount 3 render as 5 then 3, telling the user the
            // count changes from 5 to 3.
            tvOldCount.setText(skuErrorItemModel.nowBuyCount + "件修改为 ");
            tvNewCount.setText(skuErrorItemModel.maxBuyCount + " ");

            // A maxBuyCount of 0 hides the count change and shows a limit message instead: the
            // package wording when packageCode is set, the daily wording otherwise.
            if (skuErrorItemModel.maxBuyCount != 0) {
                llOperateCount.setVisibility(View.VISIBLE);
                tvLimitOperateCount.setVisibility(View.GONE);
            } else {
                llOperateCount.setVisibility(View.GONE);
                tvLimitOperateCount.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(skuErrorItemModel.packageCode)) {
                    tvLimitOperateCount.setText("套餐限购不可购买,请取消勾选");
                } else {
                    tvLimitOperateCount.setText("今日限购不可购买,请取消勾选");
                }
            }

            // isEnd hides the divider below this row.
            if (skuErrorItemModel.isEnd) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // Only the first corner-mark URL is used, and without one the corner image is hidden.
            if (null != skuErrorItemModel.cornerMarkImageUrls && skuErrorItemModel.cornerMarkImageUrls.size() > 0) {
                ivCorner.setVisibility(View.VISIBLE);
                ImageTools.display(ivCorner.getContext(), skuErrorItemModel.cornerMarkImageUrls.get(0), ivCorner);
            } else {
                ivCorner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the single text view of a tip row, which shows the tip string as is.
     */
    public class TipViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tip)
        TextView tvTip;

        public TipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(String tip) {
            tvTip.setText(tip);
        }
    }
}
