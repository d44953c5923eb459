/*
 * Shows the items of an order being confirmed in a RecyclerView, from a mixed list of
 * AffirmOrderSkuResp and AffirmOrderSkuAttach objects. getItemViewType sorts each entry into a
 * product row, a package header or a package sub-item. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands the entry to that holder's bind method.
 */
package com.ixvoro.business_cart.ui.confirm;

import app.util.AppUtils;
import app.common.res.LayoutRes;
import app.drawable2.ResourceIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.reslibrary.resp.AffirmOrderSkuAttach;
import com.ixvoro.reslibrary.resp.AffirmOrderSkuResp;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderSkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setData runs; the count and view-type methods check for this and return 0.
     */
    private List<Object> items = null;
    private Context context;

    public ConfirmOrderSkuAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty list is swapped for a fresh empty list, so items is non-null after any
     * setData. A non-empty list is stored as given, not copied, and the whole list is then
     * redrawn.
     */
    public void setData(List<Object> items) {
        if (AppUtils.isListEmpty(items))
            this.items = new ArrayList<>();
        else
            this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Maps each entry to a code that must match the branches in onCreateViewHolder: an
     * AffirmOrderSkuResp with isDonation 3 gives 2 (package header), any other AffirmOrderSkuResp
     * gives 1 (product row), an AffirmOrderSkuAttach gives 3 (sub-item), and anything else gives
     * 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (items == null)
            return 0;
        Object object = items.get(position);
        if (object instanceof AffirmOrderSkuResp) {
            if (((AffirmOrderSkuResp) object).isDonation == 3)
                return 2;
            else
                return 1;
        } else if (object instanceof AffirmOrderSkuAttach)
            return 3;
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by the holder's class, not the type code, and each cast of the entry
        // relies on getItemViewType having chosen that holder for it.
        if (holder instanceof SkuViewHolder) {
            ((SkuViewHolder) holder).bindSku((AffirmOrderSkuResp) items.get(position));
        } else if (holder instanceof PackageViewHolder) {
            ((PackageViewHolder) holder).bindPackage((AffirmOrderSkuResp) items.get(position));
        } else if (holder instanceof PackageItemViewHolder) {
            PackageItemViewHolder holder_ = (PackageItemViewHolder) holder;
            holder_.bindAttach((AffirmOrderSkuAttach) items.get(position));
            // A sub-item's long divider shows only when the next entry is an AffirmOrderSkuResp,
            // which closes off the package before the next product or package. For example, in
            // [header, sub, sub, product], position 1 hides it because the next entry is a
            // sub-item, and position 2 shows it; a sub-item in the last position hides it.
            if (items.size() > position + 1) {
                if (items.get(position + 1) instanceof AffirmOrderSkuResp) {
                    holder_.longLine.setVisibility(View.VISIBLE);
                } else {
                    holder_.longLine.setVisibility(View.GONE);
                }
            } else {
                holder_.longLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new SkuViewHolder(LayoutInflater.from(context).inflate(LayoutRes.view_cart_affirm_order_sku_list_item, parent, false));
        } else if (viewType == 2) {
            return new PackageViewHolder(LayoutInflater.from(context).inflate(LayoutRes.activiy_cart_confirm_order_package, parent, false));
        } else if (viewType == 3) {
            return new PackageItemViewHolder(LayoutInflater.from(context).inflate(LayoutRes.activity_cart_confirm_order_package_sku, parent, false));
        }
        return null;
    }

    public static class SkuViewHolder extends RecyclerView.ViewHolder {
        @BindView(ResourceIds.view_cart_order_sku_list_item_tvName)
        TextView tvName;
        @BindView(ResourceIds.view_cart_order_sku_list_item_tvNumber)
        TextView tvNumber;
        @BindView(ResourceIds.view_cart_order_sku_list_item_tvPrice)
        TextView tvPrice;
        @BindView(ResourceIds.view_cart_order_sku_list_item_short_line)
        View shortLine;
        @BindView(ResourceIds.view_cart_order_sku_list_item_long_line)
        View longLine;
        @BindView(ResourceIds.view_cart_order_sku_list_item_view)
        View view;

        public SkuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindSku(AffirmOrderSkuResp bean) {
            if (bean == null)
                return;
            // Every visibility is reset on each bind because a recycled holder can keep settings
            // from an earlier entry.
            view.setVisibility(View.GONE);
            shortLine.setVisibility(View.GONE);
            longLine.setVisibility(View.VISIBLE);
            tvName.setText(bean.skuName);
            tvPrice.setText(bean.actualAmount);
            // Concatenating with an empty string turns buyNum into text, so setText receives a
            // CharSequence rather than an int resource id.
            tvNumber.setText("" + bean.buyNum);
            // With isDonation 2 the name gets a prefix and the price becomes 0.00; with isDonation
            // 4 only the name gets a prefix; any other value keeps the plain name and
            // actualAmount.
            if (bean.isDonation == 2) {
                tvName.setText("【兑换】" + bean.skuName);
                tvPrice.setText("0.00");
            } else if (bean.isDonation == 4) {
                tvName.setText("【特价】" + bean.skuName);
            }
        }
    }

    public static class PackageViewHolder extends RecyclerView.ViewHolder {
        @BindView(ResourceIds.activiy_cart_confirm_order_package_tv_name)
        TextView tvName;
        @BindView(ResourceIds.activiy_cart_confirm_order_package_tv_number)
        TextView tvNumber;
        @BindView(ResourceIds.activiy_cart_confirm_order_package_tv_price)
        TextView tvPrice;

        public PackageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindPackage(AffirmOrderSkuResp bean) {
            tvName.setText(bean.packageName);
            tvNumber.setText("" + bean.buyNum);
            tvPrice.setText(bean.actualAmount);
        }
    }

    public static class PackageItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(ResourceIds.activiy_cart_confirm_order_package_sku_tv_name)
        TextView tvName;
        @BindView(ResourceIds.activiy_cart_confirm_order_package_sku_tv_number)
        TextView tvNumber;
        @BindView(ResourceIds.activiy_cart_confirm_order_package_sku_long_line)
        View longLine;

        public PackageItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindAttach(AffirmOrderSkuAttach bean) {
            // The four leading spaces indent the sub-item's name beneath its package header.
            tvName.setText("    " + bean.skuName);
            tvNumber.setText(bean.buyNum + "");
        }
    }
}
