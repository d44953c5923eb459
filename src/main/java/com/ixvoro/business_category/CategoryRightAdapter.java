/*
 * Backs a RecyclerView with one list of mixed objects. ProductResp entries become product rows, a
 * List becomes a banner carousel, a String becomes a section title and a HotSaleModuleCellResp
 * becomes a tile. getItemViewType maps each object's class to a number, onCreateViewHolder
 * inflates the layout for that number, and onBindViewHolder casts the object back for the matching
 * holder. Product rows send cart taps to the PageCartCallback set through setOnShoppingListener,
 * and resetAddToCart clears the cart lock plus the isAddToCart flag of matching products. Banner
 * and tile taps go to LinkDispatcher, while product row taps open the detail page through
 * ActivityStack.
 */
package com.ixvoro.business_category;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.cart.dispatch.CartRequest;
import app.cart.dispatch.PageCartCallback;
import app.util.AppUtils;
import app.util.BaseBatchClickListener;
import analytics.event.PageName;

import com.ixvoro.msgbus.business.link.BannerLinkProvider;
import com.ixvoro.msgbus.business.link.HotSaleLinkProvider;
import com.ixvoro.msgbus.business.link.LinkDispatcher;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.BannerModel;
import com.ixvoro.reslibrary.resp.HotSaleBannerResp;
import com.ixvoro.reslibrary.resp.HotSaleBasicResp;
import com.ixvoro.reslibrary.resp.HotSaleModuleCellResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.widget.BargainTagView;
import com.ixvoro.reslibrary.widget.banner.BannerView;
import com.ixvoro.reslibrary.widget.banner.OnBannerClickListener;
import com.ixvoro.toolbox.common.animation.PositionCache;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CategoryRightAdapter extends RecyclerView.Adapter {
    /**
     * Holds the rows of all four kinds in display order. setItems shares the caller's list and
     * setProducts clears and refills whatever list is held, so a list passed to setItems is
     * changed in place by a later setProducts.
     */
    public List<Object> items;
    /**
     * Receives cart events from product rows. It may be null, and each use checks for that first.
     */
    private PageCartCallback shoppingListener;
    /**
     * While true, onBatchComplete drops the cart request; in the code shown, only resetAddToCart
     * writes it, setting it to false.
     */
    private boolean cartLocked = false;

    /**
     * An existing list object is kept and refilled, so the adapter still shares it after the call;
     * notifyDataSetChanged then redraws every row.
     */
    public void setProducts(List<ProductResp> products) {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        items.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is shown before any setter runs.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the checks decides the type: 1 product, 4 tile, 3 title, 2 list. Any other
        // class falls back to RecyclerView's default type.
        Object value = items.get(position);
        if (value instanceof ProductResp) return 1;
        else if (value instanceof HotSaleModuleCellResp) return 4;
        else if (value instanceof String) return 3;
        else if (value instanceof List) return 2;
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // This dispatches on the holder's class rather than the view type. Each cast therefore
        // relies on the type numbers pairing holders with objects: 1 SkuVH, 2 HotSaleBannerVH, 3
        // HotSaleModuleTitleVH, 4 HotSaleModuleVH.
        if (viewHolder instanceof SkuVH) ((SkuVH) viewHolder).bind((ProductResp) items.get(position));
        else if (viewHolder instanceof HotSaleBannerVH) ((HotSaleBannerVH) viewHolder).bindBanners((List<HotSaleBannerResp>) items.get(position));
        else if (viewHolder instanceof HotSaleModuleTitleVH) ((HotSaleModuleTitleVH) viewHolder).bindTitle((String) items.get(position));
        else if (viewHolder instanceof HotSaleModuleVH) ((HotSaleModuleVH) viewHolder).bind((HotSaleModuleCellResp) items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // These numbers must match getItemViewType. Each layout is inflated against the parent for
        // layout params but not attached, because RecyclerView attaches rows itself.
        if (type == 1) {
            return new SkuVH(LayoutInflater.from(viewGroup.getContext()).inflate(BusinessCategoryLayouts.view_category_right_sku_item_layout, viewGroup, false));
        } else if (type == 2) {
            return new HotSaleBannerVH(LayoutInflater.from(viewGroup.getContext()).inflate(BusinessCategoryLayouts.view_category_right_hot_banner_layout, viewGroup, false));
        } else if (type == 3) {
            return new HotSaleModuleTitleVH(LayoutInflater.from(viewGroup.getContext()).inflate(BusinessCategoryLayouts.view_category_right_hot_title_layout, viewGroup, false));
        } else if (type == 4) {
            return new HotSaleModuleVH(LayoutInflater.from(viewGroup.getContext()).inflate(BusinessCategoryLayouts.view_category_right_hot_module_layout, viewGroup, false));
        }
        return null;
    }

    public void setOnShoppingListener(PageCartCallback listener) {
        this.shoppingListener = listener;
    }

    public void addProducts(List<ProductResp> items) {
        // This appends to the existing list, so items must already be non-null from setProducts or
        // setItems. Products can end up after rows of other kinds.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<Object> items) {
        // Stores the caller's list reference as is; the caller's later changes to it show up at
        // the next notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<ProductResp> getProducts() {
        // Returns a new list holding only the ProductResp entries, in order. For example, [String,
        // product a, List, product b] gives [a, b].
        if (AppUtils.isListEmpty(items)) {
            return new ArrayList<>();
        }
        List<ProductResp> products = new ArrayList<>();
        for (Object value : items) {
            if (value instanceof ProductResp) {
                products.add((ProductResp) value);
            }
        }
        return products;
    }

    // True when there are no items or the first item is not a product.
    public boolean isNotProductList() {
        return AppUtils.isListEmpty(items) || !(items.get(0) instanceof ProductResp);
    }

    public void resetAddToCart(ProductResp product) {
        // Unlocks cart requests even when product is null or no row matches.
        cartLocked = false;
        if (!AppUtils.isListEmpty(items) && product != null) {
            for (Object value : items) {
                if (value instanceof ProductResp) {
                    ProductResp item = (ProductResp) value;
                    // Every product with the same id is reset, not just the first, and the full
                    // redraw afterwards rebinds all rows.
                    if (item.id == product.id) {
                        item.isAddToCart = false;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * This class is inner rather than static so its click handlers can read the adapter's
     * shoppingListener and cartLocked. product is set by bind and used by both click paths.
     */
    class SkuVH extends RecyclerView.ViewHolder {
        @BindView(BusinessCategoryIds.view_category_right_sku_iv_pic) ImageView ivPic;
        @BindView(BusinessCategoryIds.view_category_right_sku_iv_active) ImageView ivLeftCorner;
        @BindView(BusinessCategoryIds.view_category_right_sku_iv_out) ImageView ivOut;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_date) TextView tvDate;
        @BindView(BusinessCategoryIds.view_category_right_sku_ll_active) LinearLayout llActive;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_active_price) TextView tvActivePrice;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_name) TextView tvName;
        @BindView(BusinessCategoryIds.view_category_right_sku_iv_supplier) ImageView ivSupplierTag;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_format) TextView tvFormat;
        @BindView(BusinessCategoryIds.view_category_right_sku_bpv_limit) BargainTagView bpvLimitation;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_limitation) TextView tvLimitation;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_price) TextView tvPrice;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_market_price) TextView tvMarketPrice;
        @BindView(BusinessCategoryIds.view_category_right_sku_rl_shopping) RelativeLayout rlShopping;
        @BindView(BusinessCategoryIds.view_category_right_fl_cart_frame) FrameLayout flShopping;
        @BindView(BusinessCategoryIds.view_category_right_sku_iv_cart_waiting) ImageView ivWaiting;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_out_description) TextView tvOutShopping;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_hint) TextView tvHint;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_money) TextView tvMoney;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_unit_hint) TextView tvUnitHint;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_unit) TextView tvUnit;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_ndc) TextView tvNdcTag;
        @BindView(BusinessCategoryIds.view_category_right_sku_tv_self) TextView tvSelfTag;
        @BindView(BusinessCategoryIds.view_category_right_sku_iv_shopping) ImageView ivShopping;

        private ProductResp product;

        public SkuVH(@NonNull View itemView) {
            super(itemView);
            // Must run before the listeners are attached and before bind, since both use the
            // injected view fields.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Uses the product from the last bind, so the tap opens the product this
                    // recycled holder currently shows.
                    bundle.putLong("skuId", product.id);
                    bundle.putString("source", PageName.CATEGORY_PAGE.label);
                    ActivityStack.getInstance().open("/home/detail/productdetail", bundle, false);
                }
            });
            rlShopping.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returns false, so the touch is not consumed and the click listener below
                    // still receives it.
                    return false;
                }
            });
            // Each tap runs acceptsClick at once for the visual feedback. The cart request is
            // built only in onBatchComplete, from the count that BaseBatchClickListener passes.
            rlShopping.setOnClickListener(new BaseBatchClickListener(1) {
                @Override
                public boolean acceptsClick(int count) {
                    int[] location = new int[2];
                    // The cart icon's window position is stored as the animation start point
                    // before the animation plays on flShopping.
                    ivShopping.getLocationInWindow(location);
                    PositionCache.getInstance().setStartLocation(location);
                    PositionCache.playAddToCartAnimation(flShopping.getContext(), flShopping);
                    PositionCache.spin(ivWaiting);
                    if (shoppingListener != null) shoppingListener.onPageUpdate(product.image);
                    return true;
                }

                @Override
                public void onBatchComplete(int count) {
                    // A row that is not yet bound, or a locked cart, sends nothing.
                    if (product == null || cartLocked) return;
                    Map<String, Object> skuParams = new HashMap<>();
                    skuParams.put("skuId", product.id);
                    // The quantity is the count times buyMultiple, raised to purchaseMinimum. With
                    // buyMultiple 2 and count 3 this gives 6; with purchaseMinimum 10 it becomes
                    // 10.
                    count = Math.max(product.buyMultiple * count, product.purchaseMinimum);
                    skuParams.put("count", count);
                    CartRequest cartRequest = new CartRequest();
                    cartRequest.type = 1;
                    cartRequest.pageId = "/app/main";
                    cartRequest.skuParams = skuParams;
                    cartRequest.product = product;
                    cartRequest.showToast = false;
                    // getAdapter().shoppingListener and shoppingListener name the same adapter
                    // field.
                    if (getAdapter().shoppingListener != null)
                        shoppingListener.onRequestResult(cartRequest);
                }
            });
        }

        /**
         * Each view is set on every path because holders are recycled and would otherwise keep the
         * previous product's state.
         */
        public void bind(ProductResp product) {
            this.product = product;
            BestImageLoader.create(new AutoCacheImageLoader(ivPic.getContext()))
                    .load(product.image, ivPic);
            // The corner image is hidden for direct-delivery products even when corner URLs exist;
            // otherwise only the first URL is loaded.
            if (AppUtils.isListEmpty(product.cornerMarkImageUrls) || product.ifDirectDelivery == 1) {
                ivLeftCorner.setVisibility(View.GONE);
            } else {
                ivLeftCorner.setVisibility(View.VISIBLE);
                BestImageLoader.create(new AutoCacheImageLoader(ivLeftCorner.getContext())).load(product.cornerMarkImageUrls.get(0), ivLeftCorner);
            }
            // A date of "--" is treated the same as an empty date.
            if (TextUtils.isEmpty(product.productionDate) || "--".equals(product.productionDate)) {
                tvDate.setVisibility(View.GONE);
            } else {
                tvDate.setText(product.productionDate);
                tvDate.setVisibility(View.VISIBLE);
            }
            llActive.setVisibility(View.GONE);
            // This runs after the date step and hides tvDate again, so a row shows the date or the
            // discount badge, not both. The badge needs type 1 and originalPrice above salesPrice
            // by AppUtils.compareNumericStrings.
            if (product.type == 1 && AppUtils.compareNumericStrings(product.originalPrice, product.salesPrice) > 0) {
                tvActivePrice.setText(String.format("\u00a5%s", AppUtils.formatDouble(AppUtils.subtractAndRound(product.originalPrice, product.salesPrice, 2), 2)));
                llActive.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.GONE);
            }
            // Both tags start hidden; bind never shows tvSelfTag.
            tvSelfTag.setVisibility(View.GONE);
            tvNdcTag.setVisibility(View.GONE);
            // Leading spaces leave room for the tag shown over the start of the name.
            if (product.ifDirectDelivery == 1) {
                ivSupplierTag.setVisibility(View.VISIBLE);
                // A fixed run of 16 spaces leads the name in the direct-delivery case.
                tvName.setText(String.format("%s%s", "                ", product.skuName));
            } else {
                ivSupplierTag.setVisibility(View.GONE);
                StringBuilder builder = new StringBuilder();
                // The warehouse tag shows only when a warehouse code exists. An empty warehouse
                // name hides it again and leaves the name unpadded.
                if (!TextUtils.isEmpty(product.warehouseCode)) {
                    tvNdcTag.setVisibility(View.VISIBLE);
                    tvNdcTag.setText(String.format("%s", product.warehouseName));
                    if (!TextUtils.isEmpty(product.warehouseName)) {
                        // Padding is 19 spaces, plus 3 for each of the first five characters past
                        // the fifth and 4 for each one after that. An 8-character name adds 3×3
                        // for 28 spaces; a 12-character name adds 5×3 + 2×4 for 42.
                        builder.append("                   ");
                        if (product.warehouseName.length() > 5) {
                            for (int index = 0; index < product.warehouseName.length() - 5; index++) {
                                if (index > 4) builder.append("    ");
                                else builder.append("   ");
                            }
                        }
                    } else {
                        tvNdcTag.setVisibility(View.GONE);
                    }
                }
                tvName.setText(String.format("%s%s", builder.toString(), product.skuName));
            }
            // A fixed label prefix is followed by the specifications text.
            tvFormat.setText(String.format("\u89c4\u683c\uff1a%s", product.specifications));
            bpvLimitation.setVisibility(View.GONE);
            tvLimitation.setVisibility(View.GONE);
            // Only one limit display appears. Active labels win, then a purchase maximum with the
            // multiple or the minimum appended, then the multiple or minimum alone. The multiple
            // always takes precedence over the minimum.
            if (!AppUtils.isListEmpty(product.activeLabels)) {
                bpvLimitation.setTags(product.activeLabels);
                bpvLimitation.setVisibility(View.VISIBLE);
            } else if (product.purchaseMaximum > 0) {
                tvLimitation.setText(String.format(Locale.CHINA, "\u9650\u8d2d%d%s", product.purchaseMaximum, product.unit));
                if (product.buyMultiple > 1) {
                    tvLimitation.setText(String.format(Locale.CHINA, "%s|%d\u500d\u62a2\u8d2d", tvLimitation.getText().toString(), product.buyMultiple));
                } else if (product.purchaseMinimum > 1) {
                    tvLimitation.setText(String.format(Locale.CHINA, "%s|%d%s\u8d77\u8ba2", tvLimitation.getText().toString(), product.purchaseMinimum, product.unit));
                }
                tvLimitation.setVisibility(View.VISIBLE);
            } else if (product.buyMultiple > 1 || product.purchaseMinimum > 1) {
                if (product.buyMultiple > 1) {
                    tvLimitation.setText(String.format(Locale.CHINA, "%d\u500d\u62a2\u8d2d", product.buyMultiple));
                } else {
                    tvLimitation.setText(String.format(Locale.CHINA, "%d%s\u8d77\u8ba2", product.purchaseMinimum, product.unit));
                }
                tvLimitation.setVisibility(View.VISIBLE);
            }
            tvHint.setVisibility(View.GONE);
            // Needs the new-active flag equal to 1, a non-null activeBuyLimit and a non-empty rule
            // string.
            if (product.isNewActiveSku == 1 && product.activeBuyLimit != null && !TextUtils.isEmpty(product.activeBuyLimit.limitRegulationStr)) {
                tvHint.setText(product.activeBuyLimit.limitRegulationStr);
                tvHint.setVisibility(View.VISIBLE);
            }

            tvPrice.setText(product.salesPrice);
            tvUnit.setText(product.unit);
            // Uses the same numeric comparison as the discount badge, but does not depend on
            // product type.
            if (AppUtils.compareNumericStrings(product.originalPrice, product.salesPrice) > 0) {
                tvMarketPrice.setText(String.format("\u00a5%s", product.originalPrice));
                tvMarketPrice.getPaint().setFakeBoldText(true);
                // OR-ing the flag adds strike-through while keeping the paint's existing flags.
                tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvMarketPrice.setVisibility(View.VISIBLE);
            } else {
                tvMarketPrice.setVisibility(View.GONE);
            }
            // Sold-out rows clear the selected state on all four price texts and swap the cart
            // button for the out-of-stock label; in-stock rows do the reverse.
            if (product.isSaleOut) {
                ivOut.setVisibility(View.VISIBLE);
                tvPrice.setSelected(false);
                tvMoney.setSelected(false);
                tvUnit.setSelected(false);
                tvUnitHint.setSelected(false);
                tvOutShopping.setVisibility(View.VISIBLE);
                rlShopping.setVisibility(View.GONE);
            } else {
                ivOut.setVisibility(View.GONE);
                tvPrice.setSelected(true);
                tvMoney.setSelected(true);
                tvUnit.setSelected(true);
                tvUnitHint.setSelected(true);
                tvOutShopping.setVisibility(View.GONE);
                rlShopping.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Returns the enclosing adapter instance.
         */
        final CategoryRightAdapter getAdapter() {
            return CategoryRightAdapter.this;
        }
    }

    /**
     * This class is static and uses nothing from the adapter. The row's item must be a List of
     * HotSaleBannerResp.
     */
    static class HotSaleBannerVH extends RecyclerView.ViewHolder {
        @BindView(BusinessCategoryIds.view_category_right_hot_banner) BannerView vBanner;

        public HotSaleBannerVH(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindBanners(List<HotSaleBannerResp> banners) {
            List<BannerModel> modelList = new ArrayList<>();
            // Each response becomes one model, built from the first entry of its bannerImageList
            // plus the response's own times, name and sort. Responses with no image entries are
            // skipped, so the carousel can hold fewer models than responses.
            for (HotSaleBannerResp resp : banners) {
                BannerModel model = new BannerModel();
                if (!AppUtils.isListEmpty(resp.bannerImageList)) {
                    HotSaleBasicResp basicResp = resp.bannerImageList.get(0);
                    model.onlineBeginTime = resp.onlineBeginTime;
                    model.onlineEndTime = resp.onlineEndTime;
                    model.bannerName = resp.bannerName;
                    model.sort = resp.sort;
                    model.linkType = basicResp.linkType;
                    model.imageUrl = basicResp.imageUrl;
                    model.keywords = basicResp.keywords;
                    model.newSubjectActivityCode = basicResp.newSubjectActivityCode;
                    model.newSubjectActivityName = basicResp.newSubjectActivityName;
                    model.newSubjectActivityUrl = basicResp.newSubjectActivityUrl;
                    model.brandIdList = basicResp.brandIdList;
                    model.categoryIdList = basicResp.categoryIdList;
                    modelList.add(model);
                }
            }
            // The image loader and click listener are replaced on every bind. A tapped model is
            // dispatched through BannerLinkProvider.
            vBanner.setImageLoader(new com.ixvoro.reslibrary.widget.banner.ImageLoader() {
                @Override
                public void load(String url, ImageView view) {
                    BestImageLoader.create(new AutoCacheImageLoader(vBanner.getContext()))
                            .load(url, view);
                }
            });
            vBanner.setBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onBannerClick(BannerModel bannerModel, int position) {
                    LinkDispatcher.create(new BannerLinkProvider(bannerModel)).dispatch();
                }
            });
            vBanner.setData(modelList, 2);
        }
    }

    static class HotSaleModuleTitleVH extends RecyclerView.ViewHolder {
        @BindView(BusinessCategoryIds.view_category_right_hot_title_tv_title) TextView tvName;

        public HotSaleModuleTitleVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTitle(String text) {
            tvName.setText(text);
        }
    }

    static class HotSaleModuleVH extends RecyclerView.ViewHolder {
        @BindView(BusinessCategoryIds.view_category_right_hot_module_iv_pic) ImageView ivPic;
        @BindView(BusinessCategoryIds.view_category_right_hot_module_tv_name) TextView tvName;
        /**
         * Set by bind and read by the click listener. It is null until the first bind, and the
         * click handler checks for that.
         */
        private HotSaleModuleCellResp cell;

        public HotSaleModuleVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cell != null && !AppUtils.isListEmpty(cell.bannerImageList)) {
                        // Before dispatch, the first image entry's index is set to sort plus one
                        // (sort 0 gives 1). This changes the shared response object in place.
                        cell.bannerImageList.get(0).index = cell.sort + 1;
                        LinkDispatcher.create(new HotSaleLinkProvider(cell.bannerImageList.get(0))).dispatch();
                    }
                }
            });
        }

        public void bind(HotSaleModuleCellResp item) {
            this.cell = item;
            // The image loads only when bannerImageList has an entry; the name is set either way.
            if (!AppUtils.isListEmpty(item.bannerImageList)) {
                BestImageLoader.create(new AutoCacheImageLoader(ivPic.getContext()))
                        .load(item.bannerImageList.get(0).imageUrl, ivPic);
            }
            tvName.setText(item.bannerName);
        }
    }
}
