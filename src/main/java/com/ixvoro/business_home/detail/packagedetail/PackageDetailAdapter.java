/*
 * Drives a RecyclerView showing a package: an image and price header, a title row with a
 * selected-item count, selectable SKU rows, a supplier row, and a placeholder for an empty SKU
 * list. Each ProductDetailAdapterModel's type picks the holder, and its packageModel supplies the
 * data. Selection state lives in the adapter: tapping a SKU row updates selectedCount and
 * selectedIds, calls notifyDataSetChanged() so the title row rebinds with the new count, and then
 * notifies the listener. setItems() must be called before rows appear; until then getItemCount()
 * is 0.
 */
package com.ixvoro.business_home.detail.packagedetail;

import app.core.res.LayoutRes;
import app.drawable2.ResourceIds;
import app.util.AppUtils;
import app.util.BannerImageLoader;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.PackageModel;
import com.ixvoro.reslibrary.resp.ProductDetailAdapterModel;
import com.ixvoro.toolbox.multimedia.image.CacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PackageDetailAdapter extends RecyclerView.Adapter {
    /**
     * Row list, adopted by reference from setItems(). It stays null until the first setItems()
     * call.
     */
    private List<ProductDetailAdapterModel> items;
    private Context context;
    /**
     * Number of currently checked SKU rows. It is read by the title row, and setItems() does not
     * reset it.
     */
    private int selectedCount;
    /**
     * Ids of the checked SKU rows, kept in step with selectedCount by the SKU click handler. A SKU
     * checked twice across rebinds can appear more than once.
     */
    private List<Long> selectedIds = new ArrayList<>();
    private OnPackageDetailAdapterListener listener;

    public PackageDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list (before setItems) counts as zero rows, so RecyclerView never calls
        // getItemViewType on it.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType( int position) {
        // The row's type drives onCreateViewHolder: 1 images, 2 title, 3 SKU, 4 supplier, 5 no-SKU
        // placeholder.
        return items.get(position).type;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The title row ignores its model and shows the adapter's selectedCount. NoSkuHolder
        // matches no branch, so it keeps its inflated layout unchanged.
        if (holder instanceof ImagesViewHolder) {
            ((ImagesViewHolder) holder).bind(items.get(position).packageModel);
        } else if(holder instanceof SkuTitleHolder){
            ((SkuTitleHolder) holder).updateCount();
        }else if (holder instanceof SkuHolder) {
            ((SkuHolder) holder).bind(items.get(position).packageModel);
        } else if (holder instanceof SupplierHolder) {
            ((SupplierHolder) holder).bind(items.get(position).packageModel);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (1 == viewType) {
            return new ImagesViewHolder(LayoutInflater.from(context).inflate(LayoutRes.package_detail_images_item, viewGroup, false));
        } else if (2 == viewType) {
            return new SkuTitleHolder(LayoutInflater.from(context).inflate(LayoutRes.package_detail_title_item, viewGroup, false));
        } else if (3 == viewType) {
            return new SkuHolder(LayoutInflater.from(context).inflate(LayoutRes.package_detail_sku_item, viewGroup, false));
        } else if (4 == viewType) {
            return new SupplierHolder(LayoutInflater.from(context).inflate(LayoutRes.view_product_detail_supplier_item, viewGroup, false));
        } else if (5 == viewType) {
            return new NoSkuHolder(LayoutInflater.from(context).inflate(LayoutRes.package_detail_no_sku_item, viewGroup, false));
        }
        // A type outside 1 to 5 gets no holder.
        return null;
    }


    public void setOnPackageDetailAdapterListener(OnPackageDetailAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter the adapter's
     * selection.
     */
    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    class ImagesViewHolder extends RecyclerView.ViewHolder {
        @BindView(ResourceIds.package_detail_images_item_banner)
        Banner banner;
        @BindView(ResourceIds.package_detail_images_item_tv_date)
        TextView mTvDate;

        @BindView(ResourceIds.package_detail_images_item_iv_supplier)
        ImageView mIvSupplier;

        @BindView(ResourceIds.package_detail_images_item_tv_skuname)
        TextView mTvSkuname;

        @BindView(ResourceIds.package_detail_images_item_tv_standard)
        TextView mTvStandard;

        @BindView(ResourceIds.package_detail_images_item_tv_price)
        TextView mTvPrice;

        @BindView(ResourceIds.package_detail_images_item_tv_number)
        TextView mTvNumber;

        @BindView(ResourceIds.package_detail_images_item_tv_deadline)
        TextView tvDeadline;

        @BindView(ResourceIds.package_detail_images_item_tv_limit_num)
        TextView tvlimitNum;

        @BindView(ResourceIds.package_detail_images_item_tv_ndc)
        TextView tvNdcTag;

        @BindView(ResourceIds.package_detail_images_item_tv_self)
        TextView tvSelfTag;


        public ImagesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The image loader is set once per holder; bind() only swaps the image list and
            // restarts the banner.
            banner.setImageLoader(new BannerImageLoader());
        }

        public void bind(PackageModel packageModel) {
            if (packageModel == null) {
                return;
            }
            // Null or empty URLs are dropped. For example, imageUrls ["a", "", null] gives the
            // banner just ["a"].
            List<String> images = new ArrayList<>();
            if (!AppUtils.isListEmpty(packageModel.imageUrls)) {
                for (String url : packageModel.imageUrls) {
                    if (!TextUtils.isEmpty(url)) {
                        images.add(url);
                    }
                }
            }
            banner.setImages(images);
            banner.setIsOutOfStock(packageModel.isSaleOut);
            // Auto-play and looping are turned off on every bind, so a recycled banner never keeps
            // a previous row's settings.
            banner.isAutoPlay(false);
            banner.isUnlimited(false);
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(6);
            banner.start();
            // "--" is treated like a missing production date and hides the label rather than
            // printing the placeholder.
            if ("--".equals(packageModel.productionDate) || TextUtils.isEmpty(packageModel.productionDate)){
                mTvDate.setVisibility(View.GONE);
            }else {
                mTvDate.setText("生产日期:" + packageModel.productionDate);
                mTvDate.setVisibility(View.VISIBLE);
            }
            tvDeadline.setText(packageModel.activeTimeRange);
            // Zero still counts as a limit. For example, purchaseMaximum 3 shows 限购3件 and 0 shows
            // 限购0件, while any negative value hides the label.
            if (packageModel.purchaseMaximum >= 0) {
                tvlimitNum.setText("限购" + packageModel.purchaseMaximum + "件");
                tvlimitNum.setVisibility(View.VISIBLE);
            } else {
                tvlimitNum.setVisibility(View.GONE);
            }

            // Both tags start hidden on every bind because the holder may be recycled. The self
            // tag is never shown again below.
            tvSelfTag.setVisibility(View.GONE);
            tvNdcTag.setVisibility(View.GONE);
            // Direct delivery (flag 1) shows the supplier icon and no warehouse tag. Any other
            // value shows the warehouse tag only when both warehouseCode and warehouseName are
            // non-empty.
            if (packageModel.ifDirectDelivery == 1) {
                    mIvSupplier.setVisibility(View.VISIBLE);
            }else{
                mIvSupplier.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(packageModel.warehouseCode)){
                    tvNdcTag.setText(packageModel.warehouseName);
                    tvNdcTag.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(packageModel.warehouseName)){
                        tvNdcTag.setVisibility(View.GONE);
                    }
                }
            }
            mTvSkuname.setText(packageModel.skuName);
            mTvStandard.setText(packageModel.specifications);
            mTvPrice.setText(packageModel.salesPrice);
            mTvNumber.setText(String.valueOf(packageModel.num));
        }
    }

    class SkuTitleHolder extends RecyclerView.ViewHolder {
        @BindView(ResourceIds.package_detail_title_item_tv_count)
        TextView mTvCount;

        public SkuTitleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on each bind of the title row. Because every selection toggle calls
         * notifyDataSetChanged(), the count refreshes after each tap.
         */
        public void updateCount() {
            mTvCount.setText(String.valueOf(selectedCount));
        }
    }

    class SkuHolder extends RecyclerView.ViewHolder {
        @BindView(ResourceIds.package_detail_sku_item_iv_checkbox)
        ImageView mIvCheckbox;
        @BindView(ResourceIds.package_detail_sku_item_checkbox)
        CheckBox mCheckBox;
        @BindView(ResourceIds.package_detail_sku_item_ll_checkbox)
        LinearLayout mLlCheckbox;
        @BindView(ResourceIds.package_detail_sku_item_iv_shop_pic)
        ImageView mIvShopPic;
        @BindView(ResourceIds.package_detail_sku_item_tv_date)
        TextView mTvDate;
        @BindView(ResourceIds.package_detail_sku_item_iv_tag)
        ImageView mIvTag;
        @BindView(ResourceIds.package_detail_sku_item_tv_name)
        TextView mTvName;
        @BindView(ResourceIds.package_detail_sku_item_tv_standard)
        TextView mTvStandard;
        @BindView(ResourceIds.package_detail_sku_item_tv_price)
        TextView mTvPrice;
        @BindView(ResourceIds.package_detail_sku_item_tv_count)
        TextView mTvCount;
        @BindView(ResourceIds.package_detail_sku_item_ll_parent)
        LinearLayout mLlParent;
        @BindView(ResourceIds.package_detail_sku_item_iv_put_away)
        ImageView mIvPutAway;
        @BindView(ResourceIds.package_detail_sku_item_tv_self)
        TextView tvSelfTag;

        /**
         * Model last bound to this holder. The click handler reads and mutates it, and ignores
         * taps until bind() has set it.
         */
        private PackageModel model;

        public SkuHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLlCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model == null) {
                        return;
                    }
                    // Only rows whose real CheckBox is visible can be toggled. Taps on put-away,
                    // sold-out or non-clickable rows do nothing.
                    if (mCheckBox.getVisibility() == View.VISIBLE) {
                        mCheckBox.setChecked(!mCheckBox.isChecked());
                        // Storing the choice on the model lets bind() restore the checked state
                        // when this view is recycled for another row.
                        model.isSelect = mCheckBox.isChecked();
                        if (mCheckBox.isChecked()) {
                            selectedCount++;
                            // areaSkuId is boxed as Long so that remove() below takes the Object
                            // overload, deleting by value rather than by index.
                            selectedIds.add(Long.valueOf(model.areaSkuId));
                        } else if (selectedCount > 0) {
                            selectedCount--;
                            selectedIds.remove(Long.valueOf(model.areaSkuId));
                        }
                        // Rebinds every row rather than just this one, which is what makes the
                        // title row show the new selectedCount.
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onSelectionChanged();
                        }
                    }
                }
            });
        }

        public void bind(PackageModel packageModel) {
            if (packageModel == null) {
                return;
            }
            this.model = packageModel;
            // A null or empty imageUrls list leaves the picture blank; otherwise the first entry
            // is shown.
            if (AppUtils.isListEmpty(packageModel.imageUrls)) {
                mIvShopPic.setImageDrawable(null);
            } else {
                BestImageLoader.create(new CacheImageLoader(context)).load(packageModel.imageUrls.get(0), mIvShopPic);
            }
            // Default visibilities are restored first, because a recycled holder may carry a
            // previous row's put-away or sold-out state.
            mIvTag.setVisibility(View.GONE);
            mIvCheckbox.setVisibility(View.GONE);
            mCheckBox.setVisibility(View.VISIBLE);
            mIvPutAway.setVisibility(View.GONE);
            // Put-away 0 is checked before sold-out. A row that is both shows only the put-away
            // marker, and in either case the static image replaces the CheckBox.
            if (packageModel.putaway == 0) {
                mIvPutAway.setVisibility(View.VISIBLE);
                mIvCheckbox.setVisibility(View.VISIBLE);
                mCheckBox.setVisibility(View.GONE);
            } else if (packageModel.isSaleOut) {
                mIvTag.setVisibility(View.VISIBLE);
                mIvCheckbox.setVisibility(View.VISIBLE);
                mCheckBox.setVisibility(View.GONE);
            }
            // A non-clickable row also swaps in the static image, even when it is neither put away
            // nor sold out.
            if (!packageModel.isClick) {
                mIvCheckbox.setVisibility(View.VISIBLE);
                mCheckBox.setVisibility(View.GONE);
            }
            mTvDate.setText(packageModel.productionDate);
            mTvStandard.setText(packageModel.specifications);
            mTvPrice.setText(packageModel.salesPrice);
            mTvCount.setText(String.valueOf(packageModel.num));
            // Restores the saved selection on each bind, so a recycled CheckBox does not show
            // another row's checked state.
            mCheckBox.setChecked(packageModel.isSelect);
            mTvName.setText(packageModel.skuName);

            tvSelfTag.setVisibility(View.GONE);

        }
    }

    class SupplierHolder extends RecyclerView.ViewHolder {
        @BindView(ResourceIds.view_product_detail_supplier_tv_name)
        TextView mTvName;

        @BindView(ResourceIds.view_product_detail_supplier_tv_certification)
        TextView mTvCertification;

        @BindView(ResourceIds.view_product_detail_supplier_tv_phone)
        TextView mTvPhone;

        /**
         * Row data captured at bind time for both click handlers. A tap before bind() is ignored.
         */
        private PackageModel model;

        public SupplierHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mTvCertification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model==null){
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // supplierCode is sent only when non-empty. Otherwise the certification page
                    // is opened with an empty bundle.
                    if (model.supplierCode != null && !TextUtils.isEmpty(model.supplierCode)) {
                        bundle.putString("supplierCode", model.supplierCode);
                    }
                    ActivityStack.getInstance().navigate("/home/detail/businesscertification", bundle);
                }
            });
            mTvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model==null){
                        return;
                    }
                    // Dialing is left to the listener. Without one, a tap on the phone number does
                    // nothing.
                    if (listener != null) {
                        listener.onCallPhone(model.phoneNumber);
                    }
                }
            });
        }

        public void bind(PackageModel packageModel) {
            if (packageModel == null) {
                return;
            }
            this.model = packageModel;
            mTvName.setText(packageModel.supplierShortName);
            mTvPhone.setText(packageModel.phoneNumber);
        }
    }

    /**
     * Placeholder shown for type 5; it has no fields and is never bound.
     */
    class NoSkuHolder extends RecyclerView.ViewHolder {

        public NoSkuHolder(View view) {
            super(view);
        }
    }

    public void setItems(List<ProductDetailAdapterModel> items) {
        // Ensures a list exists, so the clear() below has something to act on on the first call.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // A non-empty list is kept by reference, not copied, so later changes to it by the caller
        // show up after the next notify.
        if (!AppUtils.isListEmpty(items)) {
            this.items = items;
        } else {
            // Null or empty input clears the list currently held, which may be one the caller
            // passed in earlier. The selection count and ids are left as they were.
            this.items.clear();
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Callbacks to the hosting screen. onSelectionChanged fires after each toggle and after the
     * rebind has been requested; onCallPhone receives the bound supplier's phone number as stored
     * in the model.
     */
    public interface OnPackageDetailAdapterListener {
        void onSelectionChanged();

        void onCallPhone(String phoneNumber);
    }

}
