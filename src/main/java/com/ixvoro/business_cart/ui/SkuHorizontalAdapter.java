/*
 * Shows a horizontal list that mixes activity-rule titles, coupon headers and product cards,
 * choosing a holder for each item by its class through the view type. Callers fill the list with
 * setItems, setProducts or appendProducts, and each of them redraws the whole list. Product cards
 * open the product-detail route on tap and send add-to-cart requests through the PageCartCallback.
 * resetAddToCart clears a product's adding flag and stops its spinner. After markLayoutPending,
 * product cards add up their laid-out heights and report the total to the OnRepaintListener when
 * the last position lays out.
 */
package com.ixvoro.business_cart.ui;

import app.cart.dispatch.CartRequest;
import app.cart.dispatch.PageCartCallback;
import app.util.BaseBatchClickListener;
import app.base.cart.ColorRes;
import app.base.cart.DimenRes;
import app.drawable.Drawable2;
import app.drawable.LayoutRes2;
import app.util.AppUtils;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ActiveRegulation;
import com.ixvoro.reslibrary.resp.ProductLimitationResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.UsableCouponInfo;
import com.ixvoro.reslibrary.widget.BargainTagView;
import com.ixvoro.toolbox.common.animation.AnimationHelper;
import com.ixvoro.toolbox.common.animation.PositionCache;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.drawable2.ResourceIds;

/**
 * 商品水平排列
 */
public class SkuHorizontalAdapter extends RecyclerView.Adapter {

    /**
     * Mixed list of ActiveRegulation, ProductResp and UsableCouponInfo objects. It may be the
     * caller's own list when set through setItems.
     */
    private List<Object> items;
    private OnRepaintListener repaintListener;
    /**
     * Receives the tap feedback and the built add-to-cart request from each product card. It may
     * be null, and each use checks for that.
     */
    private PageCartCallback shoppingListener;
    /**
     * While true, completed cart taps send no request. resetAddToCart sets it back to false.
     */
    private boolean shoppingBlocked = false;
    /**
     * Passed as "source" in the bundle when a product card opens the detail route.
     */
    private String source;
    private boolean hasActiveTitle;

    /**
     * False between markLayoutPending and the layout of the last position. While false, each
     * product bind registers a one-shot layout listener.
     */
    private boolean layoutSettled = true;
    /**
     * Running sum of product-card heights measured since markLayoutPending. It is reset to 0 after
     * being reported.
     */
    private int repaintHeight;

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so nothing is bound before the first set
        // call.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only reached for positions below getItemCount, so items is non-null here.
        Object item = items.get(position);
        if (item instanceof ActiveRegulation) {
            return 1;
        } else if (item instanceof ProductResp) {
            return 2;
        } else if (item instanceof UsableCouponInfo) {
            return 3;
        }
        // Any other class falls back to the default type, and onCreateViewHolder has no holder for
        // it.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, chosen in onCreateViewHolder from the view type, decides which cast of
        // the item is used. A holder and item of mismatching kinds cannot meet.
        if (holder instanceof SkuVH) {
            ((SkuVH) holder).bindProduct((ProductResp) items.get(position));
        } else if (holder instanceof ActiveTitleVH) {
            ((ActiveTitleVH) holder).bindRegulation((ActiveRegulation) items.get(position));
        } else if (holder instanceof CouponHeadHolder) {
            ((CouponHeadHolder) holder).bindCouponInfo((UsableCouponInfo) items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 is a product card, 1 an activity title, 3 a coupon header, matching
        // getItemViewType.
        if (viewType == 2) {
            return new SkuVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_sku_horizontal_layout, parent, false));
        } else if (viewType == 1) {
            return new ActiveTitleVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_active_title_item, parent, false));
        } else if (viewType == 3) {
            return new CouponHeadHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_usable_coupon_title_item, parent, false));
        }
        return null;
    }

    public void setOnRepaintListener(OnRepaintListener repaintListener) {
        this.repaintListener = repaintListener;
    }

    public void setOnShoppingListener(PageCartCallback shoppingListener) {
        this.shoppingListener = shoppingListener;
    }

    /**
     * A fresh list is always built, so the adapter never keeps the caller's list here. A null or
     * empty input leaves an empty list.
     */
    public void setProducts(List<ProductResp> skus) {
        items = new ArrayList<>();
        if (!AppUtils.isListEmpty(skus)) {
            items.clear();
            items.addAll(skus);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<Object> items) {
        // Null or empty input is replaced with a new list. Otherwise the caller's list itself is
        // kept and later mutated by appendProducts.
        if (AppUtils.isListEmpty(items)) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns this adapter without reading value, so it can be chained.
     */
    public SkuHorizontalAdapter withOffset(int value) {
        return this;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Adds to the end of whichever list is current, creating one if none was set. A null argument
     * leaves the list and the screen unchanged.
     */
    public void appendProducts(List<ProductResp> moreProducts) {
        if (moreProducts == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(moreProducts);
        notifyDataSetChanged();
    }

    /**
     * Call this before the data change whose total height should be reported. The next binds then
     * measure product cards until the last position lays out.
     */
    public void markLayoutPending() {
        layoutSettled = false;
    }

    /**
     * Counts only ProductResp entries, so title and coupon rows are left out. For example, [title,
     * product, product, coupon] gives 2.
     */
    public int getProductCount() {
        int count = 0;
        if (!AppUtils.isListEmpty(items)) {
            for (Object item : items) {
                if (item instanceof ProductResp) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Unblocks cart requests, then clears isAddToCart on every item whose id equals sku.id. The
     * full redraw makes the bound cards stop their spinner.
     */
    public void resetAddToCart(ProductResp sku) {
        shoppingBlocked = false;
        if (!AppUtils.isListEmpty(items) && sku != null) {
            for (Object item : items) {
                if (item instanceof ProductResp && ((ProductResp) item).id == sku.id) {
                    ((ProductResp) item).isAddToCart = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Receives the summed pixel height of the product cards laid out after markLayoutPending.
     */
    public interface OnRepaintListener {
        void onRepaint(int height);
    }

    /**
     * Product card holder. The constructor wires the click handlers once, and bindProduct swaps in
     * the current product on each rebind.
     */
    class SkuVH extends RecyclerView.ViewHolder {

        @BindView(ResourceIds.view_sku_horizontal_iv_pic)
        ImageView ivPic;
        @BindView(ResourceIds.view_sku_horizontal_iv_active)
        ImageView ivLeftCorner;
        @BindView(ResourceIds.view_sku_horizontal_iv_out)
        ImageView ivOut;
        @BindView(ResourceIds.view_sku_horizontal_tv_name)
        TextView tvName;
        @BindView(ResourceIds.view_sku_horizontal_iv_supplier)
        ImageView ivSupplierTag;
        @BindView(ResourceIds.view_sku_horizontal_tv_date_and_format)
        TextView tvDateAndFormat;
        @BindView(ResourceIds.view_sku_horizontal_bpv_limit)
        BargainTagView bpvLimitation;
        @BindView(ResourceIds.view_sku_horizontal_tv_price)
        TextView tvPrice;
        @BindView(ResourceIds.view_sku_horizontal_tv_market_price)
        TextView tvMarketPrice;
        @BindView(ResourceIds.view_sku_horizontal_rl_shopping)
        RelativeLayout rlShopping;
        @BindView(ResourceIds.view_sku_horizontal_fl_cart_frame)
        FrameLayout flShopping;
        @BindView(ResourceIds.view_sku_horizontal_iv_cart_waiting)
        ImageView ivWaiting;
        @BindView(ResourceIds.view_sku_horizontal_iv_cart)
        ImageView ivShopping;
        @BindView(ResourceIds.view_sku_horizontal_tv_out_description)
        TextView tvOutShopping;
        @BindView(ResourceIds.view_sku_horizontal_tv_hint)
        TextView tvHint;
        @BindView(ResourceIds.view_sku_horizontal_tv_money)
        TextView tvMoney;
        @BindView(ResourceIds.view_sku_horizontal_tv_unit_hint)
        TextView tvUnitHint;
        @BindView(ResourceIds.view_sku_horizontal_tv_unit)
        TextView tvUnit;
        @BindView(ResourceIds.view_sku_horizontal_ll_recommend)
        LinearLayout llRecommend;
        @BindView(ResourceIds.view_sku_horizontal_tv_recommend_reason)
        TextView tvRecommendReason;
        @BindView(ResourceIds.view_sku_horizontal_tv_recommend_desc)
        TextView tvRecommendDesc;
        @BindView(ResourceIds.view_sku_horizontal_tv_ndc)
        TextView tvNdcTag;
        @BindView(ResourceIds.view_sku_horizontal_tv_self)
        TextView tvSelfTag;
        private View itemView;
        /**
         * The product currently shown, set by bindProduct and read by both click handlers.
         */
        private ProductResp product;

        public SkuVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            // The tap reads product at click time, so it always opens the product that is bound
            // now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("skuId", product.id);
                    bundle.putString("source", source);
                    ActivityStack.getInstance().navigateToRoute("/home/detail/productdetail", bundle, false);
                }
            });
            // The argument 1 is passed to BaseBatchClickListener. The two overrides split each
            // cart tap into visual feedback and a later request built from the click count.
            rlShopping.setOnClickListener(new BaseBatchClickListener(1) {
                @Override
                public boolean acceptsClick(int clicks) {
                    // The cart icon's window position is cached as the start point before the
                    // add-to-cart animation is played on the frame.
                    int[] location = new int[2];
                    ivShopping.getLocationInWindow(location);
                    PositionCache.getInstance().setStartLocation(location);
                    PositionCache.playAddToCartAnimation(flShopping.getContext(), flShopping);
                    PositionCache.spin(ivWaiting);
                    if (shoppingListener != null) {
                        shoppingListener.onPageUpdate(product.image);
                    }
                    return true;
                }

                @Override
                public void onBatchComplete(int clicks) {
                    // No request is sent before a product is bound or while requests are blocked.
                    if (product == null || shoppingBlocked) return;
                    Map<String, Object> params = new HashMap<>();
                    params.put("skuId", product.id);
                    // The requested count is the click count times the buy multiple, but never
                    // below the minimum purchase. For example, a multiple of 6 with 2 clicks gives
                    // 12, and with a minimum of 20 it sends 20.
                    params.put("count", Math.max(product.buyMultiple * clicks, product.purchaseMinimum));
                    CartRequest req = new CartRequest();
                    // The request is passed to the callback rather than sent from here, with its
                    // toast turned off.
                    req.type = 1;
                    req.skuParams = params;
                    req.product = product;
                    req.showToast = false;
                    if (shoppingListener != null) {
                        shoppingListener.onRequestResult(req);
                    }
                }
            });
        }

        public void bindProduct(ProductResp product) {
            // A null product leaves the card showing whatever it was last bound with.
            if (product == null) return;
            this.product = product;
            BestImageLoader.create(new AutoCacheImageLoader(ivPic.getContext())).load(product.image, ivPic);
            // Sold-out items show the out mark and a note in place of the cart button. The price
            // texts switch to their unselected look, and the else branch restores all of these for
            // recycled cards.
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
            // The corner mark shows only the first URL, and only for items that are not direct
            // delivery.
            if (!AppUtils.isListEmpty(product.cornerMarkImageUrls) && product.ifDirectDelivery != 1) {
                ivLeftCorner.setVisibility(View.VISIBLE);
                BestImageLoader.create(new AutoCacheImageLoader(ivLeftCorner.getContext())).load(product.cornerMarkImageUrls.get(0), ivLeftCorner);
            } else {
                ivLeftCorner.setVisibility(View.GONE);
            }
            // Both tags are hidden first, so a recycled card never keeps a tag from its previous
            // product.
            tvSelfTag.setVisibility(View.GONE);
            //判断NDC 和 直发
            tvNdcTag.setVisibility(View.GONE);
            if (product.ifDirectDelivery == 1) {
                //处理直发
                ivSupplierTag.setVisibility(View.VISIBLE);
                // The leading spaces in the name leave room for the supplier tag drawn at the
                // start of the line.
                tvName.setText(String.format("%s%s", "              ", product.skuName));
            } else {
                ivSupplierTag.setVisibility(View.GONE);
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(product.warehouseCode)) {
                    //处理NDC
                    tvNdcTag.setVisibility(View.VISIBLE);
                    tvNdcTag.setText(String.format("%s", product.warehouseName));
                    if (!TextUtils.isEmpty(product.warehouseName)) {
                        // The padding grows with the warehouse name: a base run of spaces, plus
                        // three more for each character past the fifth. A 7-character name adds 6
                        // extra spaces.
                        builder.append("                 ");
                        if (product.warehouseName.length() > 5) {
                            for (int i = 0; i < product.warehouseName.length() - 5; i++) {
                                builder.append("   ");
                            }
                        }
                    } else {
                        // With a code but no name the tag is hidden, and the builder stays empty,
                        // so the name gets no padding.
                        tvNdcTag.setVisibility(View.GONE);
                    }
                }
                tvName.setText(String.format("%s%s", builder.toString(), product.skuName));
            }
            if (TextUtils.isEmpty(product.productionDate)) {
                tvDateAndFormat.setText(String.format("规格：%s", product.specifications));
            } else {
                // A production date of 4 characters or fewer is treated as absent, and only the
                // specification is shown.
                if (product.productionDate.length() > 4) {
                    tvDateAndFormat.setText(String.format("%s生产 | 规格：%s", product.productionDate, product.specifications));
                } else {
                    tvDateAndFormat.setText(String.format("规格：%s", product.specifications));
                }
            }
            tvPrice.setText(product.salesPrice);
            tvUnit.setText(product.unit);
            // The struck-through market price appears only when the original price compares
            // greater than the sale price.
            if (AppUtils.compareNumericStrings(product.originalPrice, product.salesPrice) > 0) {
                tvMarketPrice.setText(String.format("¥%s", product.originalPrice));
                tvMarketPrice.getPaint().setFakeBoldText(true);
                tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvMarketPrice.setVisibility(View.VISIBLE);
            } else {
                tvMarketPrice.setVisibility(View.GONE);
            }
            // The limit tags and the hint are hidden before the checks below, which can show them
            // again for this product.
            bpvLimitation.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
            // The hint text is shown only when the active buy limit has a rule string. The 12dp
            // bottom margin is applied whether or not it does.
            if (product.isNewActiveSku == 1) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvHint.getLayoutParams();
                layoutParams.bottomMargin = tvHint.getContext().getResources().getDimensionPixelSize(DimenRes.size_12dp);
                tvHint.setLayoutParams(layoutParams);
                ProductLimitationResp activeBuyLimit = this.product.activeBuyLimit;
                if (activeBuyLimit != null && !TextUtils.isEmpty(activeBuyLimit.limitRegulationStr)) {
                    tvHint.setText(this.product.activeBuyLimit.limitRegulationStr);
                    tvHint.setVisibility(View.VISIBLE);
                }
            }
            // A recommendType of -1 hides the whole recommendation block. Any other value shows it
            // with a background chosen by type.
            if (-1 == product.recommendType) {
                llRecommend.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(product.reason)) {
                    tvRecommendReason.setVisibility(View.GONE);
                } else{
                    tvRecommendReason.setVisibility(View.VISIBLE);
                    tvRecommendReason.setText(product.reason);
                }
                if (TextUtils.isEmpty(product.reasonDetail)) {
                    tvRecommendDesc.setVisibility(View.GONE);
                } else {
                    tvRecommendDesc.setVisibility(View.VISIBLE);
                    tvRecommendDesc.setText(product.reasonDetail);
                }
                // Types 1, 2 and 3 get red, orange and green backgrounds. Any other type uses a
                // plain white background.
                if (1 == product.recommendType) {
                    tvRecommendReason.setBackgroundResource(Drawable2.background_red_radius);
                } else if (2 == product.recommendType) {
                    tvRecommendReason.setBackgroundResource(Drawable2.background_orange_radius);
                } else if (3 == product.recommendType) {
                    tvRecommendReason.setBackgroundResource(Drawable2.background_green_radius);
                }else {
                    tvRecommendReason.setBackgroundResource(ColorRes.white);
                }
                llRecommend.setVisibility(View.VISIBLE);
                //如果是提示语也显示
                if (tvHint.getVisibility() == View.VISIBLE) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvHint.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    tvHint.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams layoutParamsBuy = (RelativeLayout.LayoutParams) llRecommend.getLayoutParams();
                    layoutParamsBuy.topMargin = llRecommend.getContext().getResources().getDimensionPixelSize(DimenRes.size_4dp);
                    llRecommend.setLayoutParams(layoutParamsBuy);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llRecommend.getLayoutParams();
                    layoutParams.topMargin = llRecommend.getContext().getResources().getDimensionPixelSize(DimenRes.size_8dp);
                    llRecommend.setLayoutParams(layoutParams);
                }
            }
            if (!AppUtils.isListEmpty(product.activeLabels)) {
                bpvLimitation.setVisibility(View.VISIBLE);
                bpvLimitation.setTags(product.activeLabels);
            }
            // Recycled cards also follow this flag, so the spinner keeps turning only for a
            // product with a request in progress.
            if (product.isAddToCart) {
                AnimationHelper.getInstance().startRotating(ivWaiting);
            } else {
                AnimationHelper.getInstance().stopRotating(ivWaiting);
            }

            // Each product card measures itself once, after its next layout.
            if (!layoutSettled) {
                itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so each card adds its height only
                        // once.
                        itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        repaintHeight += itemView.getHeight();
                        // Only product cards add a height. The total is reported, and measuring
                        // ends, when the card at the last position lays out.
                        if (getAdapterPosition() == items.size() - 1) {
                            if (repaintListener != null) {
                                repaintListener.onRepaint(repaintHeight);
                            }
                            layoutSettled = true;
                            repaintHeight = 0;
                        }
                    }
                });
            }
        }
    }

    class ActiveTitleVH extends RecyclerView.ViewHolder {

        @BindView(ResourceIds.view_active_title_item_tv_active_type)
        TextView tvType;
        @BindView(ResourceIds.view_active_title_item_tv_active_hint)
        TextView tvHint;


        public ActiveTitleVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets the flag below each time a title is bound. Types 1 and 5 share one label, and 3 and
         * 4 share another. Any other type shows regulation.lable as given.
         */
        public void bindRegulation(ActiveRegulation regulation) {
            if (regulation == null) return;
            hasActiveTitle = true;
            switch (regulation.type) {
                case 1:
                case 5:
                    tvType.setText("满减");
                    break;
                case 2:
                    tvType.setText("满赠");
                    break;
                case 3:
                case 4:
                    tvType.setText("买赠");
                    break;
                case 6:
                    tvType.setText("满送");
                    break;
                case 7:
                    tvType.setText("特惠");
                    break;
                case 8:
                    tvType.setText("满返");
                    break;
                default:
                    tvType.setText(regulation.lable);
                    break;
            }
            tvHint.setText(regulation.skuRegulationStr);
        }
    }

    public class CouponHeadHolder extends RecyclerView.ViewHolder {
        @BindView(ResourceIds.view_usable_coupon_title_item_tv_value)
        TextView mTvValue;

        public CouponHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Builds a fixed prefix, then the amount or discount, then a type-specific suffix. The
         * span colors only the text between strStart and strEnd. For type 2 with amountStr "10",
         * only "10" is colored.
         */
        public void bindCouponInfo(UsableCouponInfo item) {
            if (item == null) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("以下商品可使用");
            // 标记要修改的起始位置
            int strStart = sb.length();
            int strEnd = strStart;
            // For a type other than 1 to 3, or an empty amount, strEnd stays equal to strStart.
            // The span is then empty and the line has no colored part.
            switch (item.type) {
                case 1:
                    if (!TextUtils.isEmpty(item.amountStr)) {
                        sb.append(item.amountStr);
                    }
                    strEnd = sb.length();
                    sb.append("元红包：");
                    break;
                case 2:
                    if (!TextUtils.isEmpty(item.amountStr)) {
                        sb.append(item.amountStr);
                    }
                    strEnd = sb.length();
                    sb.append("元满减券");
                    sb.append(item.useConditionStr);
                    sb.append(" ：");
                    break;
                case 3:
                    if (!TextUtils.isEmpty(item.discountStr)) {
                        sb.append(item.discountStr);
                    }
                    strEnd = sb.length();
                    sb.append("折折扣券");
                    sb.append(item.useConditionStr);
                    sb.append(" ：");
                    break;
            }
            SpannableString spanStr = new SpannableString(sb);
            // 红色
            int color = Color.parseColor("#e94746");
            // Inclusive flags let the color extend to text inserted at the span edges.
            spanStr.setSpan(new ForegroundColorSpan(color), strStart, strEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvValue.setText(spanStr);
        }
    }
}
