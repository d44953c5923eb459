/*
 * Feeds the order confirmation RecyclerView from one mixed list of order items and package
 * sub-items. getItemViewType maps each element to a row kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the element back to its model and fills the holder.
 * Type 1 is a single sku, type 2 a package header (an order item with isDonation 3), and type 3 a
 * sku inside a package. The divider under a sub-item shows only when an order item comes next.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.AffirmPackageItemResponseModel;
import com.ixvoro.android.dianjia.model.response.PreOrderItemVOModel;

import java.util.ArrayList;
import java.util.List;

public class CartComfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Object> mList = null;

    public CartComfirmOrderAdapter(Context context) {
        mContext = context;
    }

    /**
     * list must be non-null; a non-empty list is kept by reference, and an empty one is replaced
     * by a new ArrayList.
     */
    public void setmList(List<Object> list) {
        if (list.isEmpty()) {
            mList = new ArrayList<>();
        } else {
            mList = list;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Elements of any other class, or no list at all, give type 0, for which
        // onCreateViewHolder builds no holder.
        int type = 0;
        if (mList != null) {
            Object object = mList.get(position);
            if (object instanceof PreOrderItemVOModel) {
                // An order item with isDonation 3 becomes type 2. Any other value, including 2,
                // becomes type 1, and SkuViewHolder handles 2 itself as an exchange row.
                if (((PreOrderItemVOModel) object).isDonation == 3) type = 2;
                else type = 1;
            } else if (object instanceof AffirmPackageItemResponseModel) {
                type = 3;
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            holder = new SkuViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_confrim_order_sup_sku, parent, false));
        } else if (viewType == 2) {
            holder = new PackageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_confrim_order_package, parent, false));
        } else if (viewType == 3) {
            holder = new PackageItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_confrim_order_package_sku, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which follows the type chosen in getItemViewType, so each
        // cast of the element matches.
        if (holder instanceof SkuViewHolder) {
            ((SkuViewHolder) holder).setInfor((PreOrderItemVOModel) mList.get(position));
        } else if (holder instanceof PackageViewHolder) {
            ((PackageViewHolder) holder).setData((PreOrderItemVOModel) mList.get(position));
        } else if (holder instanceof PackageItemViewHolder) {
            ((PackageItemViewHolder) holder).setData((AffirmPackageItemResponseModel) mList.get(position));
            // Shows the sub-item's long line only when a next element exists and is an order item.
            // For [header, sub A, sub B, sku], sub A hides it and sub B shows it; a sub-item at
            // the end of the list hides it.
            if (mList.size() > (position + 1) && mList.get(position + 1) instanceof PreOrderItemVOModel) {
                ((PackageItemViewHolder) holder).longLine.setVisibility(View.VISIBLE);
            } else {
                ((PackageItemViewHolder) holder).longLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class SkuViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.short_lien)
        View shortLine;
        @Bind(R.id.long_lien)
        View longLine;
        @Bind(R.id.view)
        View view;

        public SkuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfor(PreOrderItemVOModel preOrderItemVOModel) {
            if (preOrderItemVOModel != null) {
                // Visibility is set on every bind, giving each sku row the same dividers whatever
                // a recycled view showed before.
                view.setVisibility(View.GONE);
                shortLine.setVisibility(View.GONE);
                longLine.setVisibility(View.VISIBLE);
                tvName.setText(preOrderItemVOModel.skuName);
                tvPrice.setText(preOrderItemVOModel.actualAmount);
                // Concatenating with an empty string makes buyNum a String, so setText never
                // treats it as a resource id.
                tvNumber.setText("" + preOrderItemVOModel.buyNum);
                // Exchange items (isDonation 2) get a prefix on the name and a fixed price of 0.00
                // in place of actualAmount.
                if (preOrderItemVOModel.isDonation == 2) {
                    tvName.setText("【兑换】" + preOrderItemVOModel.skuName);
                    tvPrice.setText("0.00");
                }
            }
        }
    }

    public static class PackageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goods_name)
        TextView tvName;
        @Bind(R.id.goods_number)
        TextView tvNumber;
        @Bind(R.id.total_price)
        TextView tvPrice;

        public PackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Unlike setInfor there is no null check here, so data must be non-null.
         */
        public void setData(PreOrderItemVOModel data) {
            tvName.setText(data.packageName);
            tvNumber.setText("" + data.buyNum);
            tvPrice.setText(data.salesPrice);
        }
    }

    public static class PackageItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.long_lien)
        View longLine;

        public PackageItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(AffirmPackageItemResponseModel data) {
            // Leading spaces indent the sub-item name under its package header.
            tvName.setText("    " + data.skuName);
            tvNumber.setText("" + data.buyNum);
        }
    }
}
