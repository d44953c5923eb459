/*
 * Shows today's special products in a two-column staggered list led by one title row, and turns
 * taps into navigation or add-to-cart requests. The item list mixes a String marker, which becomes
 * the title row, with ProductResp entries, each drawn by SkuVH. Tapping a card opens the product
 * detail route; tapping its cart area plays an animation, starts a spinner, records an analytics
 * event and hands a CartRequest to the listener set through setOnShoppingListener. The caller
 * answers through stopCartAnim, which clears cartBusy and the product's isAddToCart flag and
 * rebinds every row so each spinner follows that flag again.
 */
package com.ixvoro.business_home.todayspecial;

import app.cart.dispatch.CartRequest;
import app.cart.dispatch.RequestCallback;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.util.AppUtils;
import app.util.BaseBatchClickListener;
import app.drawable2.LayoutRes2;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ProductResp;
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

public class SkuVerticalAdapter extends RecyclerView.Adapter {

    /**
     * Mixed list: once setProductList has run, position 0 holds the title String and ProductResp
     * entries follow; getItemViewType depends on these two runtime classes.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Checked before building a cart request; stopCartAnim resets it to false.
     */
    private boolean cartBusy = false;


    /**
     * One product card; its view fields are filled by ButterKnife.bind in the constructor, so they
     * are null before that and after unbind.
     */
    class SkuVH extends RecyclerView.ViewHolder {

        @BindView(ResourceIds.view_sku_vertical_bpv_limit)
        BargainTagView bpvLimitation;
        @BindView(ResourceIds.view_sku_vertical_fl_cart_frame)
        FrameLayout flShopping;
        @BindView(ResourceIds.view_sku_vertical_iv_active)
        ImageView ivLeftCorner;
        @BindView(ResourceIds.view_sku_vertical_iv_out)
        ImageView ivOut;
        @BindView(ResourceIds.view_sku_vertical_iv_pic)
        ImageView ivPic;
        @BindView(ResourceIds.view_sku_vertical_iv_supplier)
        ImageView ivSupplierTag;
        @BindView(ResourceIds.view_sku_vertical_iv_cart_waiting)
        ImageView ivWaiting;
        @BindView(ResourceIds.view_sku_vertical_rl_shopping)
        RelativeLayout rlShopping;
        @BindView(ResourceIds.view_sku_vertical_tv_date_and_format)
        TextView tvDateAndFormat;
        @BindView(ResourceIds.view_sku_vertical_tv_hint)
        TextView tvHint;
        @BindView(ResourceIds.view_sku_vertical_tv_market_price)
        TextView tvMarketPrice;
        @BindView(ResourceIds.view_sku_vertical_tv_name)
        TextView tvName;
        @BindView(ResourceIds.view_sku_vertical_tv_ndc)
        TextView tvNdcTag;
        @BindView(ResourceIds.view_sku_vertical_tv_out_description)
        TextView tvOutShopping;
        @BindView(ResourceIds.view_sku_vertical_tv_price)
        TextView tvPrice;
        @BindView(ResourceIds.view_sku_vertical_tv_self)
        TextView tvSelfTag;
        /**
         * Product last passed to bind; both click listeners read it, so a tap acts on whatever
         * product the recycled holder currently shows.
         */
        private ProductResp product;

        public SkuVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Opens the detail route with the product id and this page's source label in the
            // bundle.
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("skuId", product.id);
                    bundle.putString("source", PageName.TODAYDETAILS.label);
                    ActivityStack.getInstance().navigateToRoute("/home/detail/productdetail", bundle, false);
                }
            });
            // acceptsClick gives the immediate feedback for a click, and onBatchComplete receives
            // a click count that scales the quantity requested.
            rlShopping.setOnClickListener(new BaseBatchClickListener(1) {
                @Override
                public void onBatchComplete(int batchCount) {
                    // No request while the holder has no product yet or while cartBusy is set.
                    if (product == null || cartBusy) {
                        return;
                    }

                    // Analytics event for the add-to-cart tap, tagged with this page's source
                    // label and the fixed guide and click-position values.
                    ZhugeTracker tracker = ZhugeTracker.create(null);
                    AddToCartEvent event = new AddToCartEvent(product);
                    event.setSource(PageName.TODAYDETAILS.label);
                    event.setGuide("正常加购");
                    event.setClickPosition("详情页外");
                    tracker.setEventParams(event);
                    tracker.track();

                    Map<String, Object> params = new HashMap<>();
                    params.put("skuId", product.id);
                    // Quantity is the buy multiple times the click count, raised to the purchase
                    // minimum: buyMultiple 6 with 2 clicks gives 12, while 1 click with
                    // purchaseMinimum 10 gives max(6, 10) = 10.
                    int count = Math.max(product.buyMultiple * batchCount, product.purchaseMinimum);
                    params.put("count", count);
                    CartRequest request = new CartRequest();
                    // The request carries type 1 and this page's route as pageId, plus the sku
                    // parameters and the product, which the presenter later passes back to
                    // stopCartAnim.
                    request.type = 1;
                    request.pageId = "/home/today/special";
                    request.skuParams = params;
                    request.product = product;

                    // Without a listener the tap only animates and tracks; no request leaves the
                    // adapter.
                    if (shoppingListener != null) {
                        shoppingListener.onRequestResult(request);
                    }
                }

                @Override
                public boolean acceptsClick(int clickCount) {
                    // Returning true accepts every click; the fly-to-cart animation starts from
                    // flShopping and the waiting spinner starts at once, before any request
                    // exists.
                    PositionCache.playAddToCartAnimation(flShopping.getContext(), flShopping);
                    PositionCache.spin(ivWaiting);
                    return true;
                }
            });
        }

        /**
         * Sets every view the card uses in both directions (visible and gone, text and colour),
         * because a recycled holder still shows the previous product's state.
         */
        public void bind(ProductResp product) {
            this.product = product;

            BestImageLoader.create(new AutoCacheImageLoader(ivPic.getContext())).load(product.image, ivPic);

            // Sold-out items show the sold-out overlay and text, grey the price and hide the cart
            // button, so they offer no add-to-cart tap.
            if (product.isSaleOut) {
                ivOut.setVisibility(View.VISIBLE);
                tvPrice.setTextColor(Color.parseColor("#999999"));
                tvOutShopping.setVisibility(View.VISIBLE);
                rlShopping.setVisibility(View.GONE);
            } else {
                ivOut.setVisibility(View.GONE);
                tvPrice.setTextColor(Color.parseColor("#e94745"));
                tvOutShopping.setVisibility(View.GONE);
                rlShopping.setVisibility(View.VISIBLE);
            }

            //商品左上角角标 && 非自配企业
            if (!AppUtils.isListEmpty(product.cornerMarkImageUrls) && product.ifDirectDelivery != 1) {
                // Only the first corner mark URL is loaded.
                ivLeftCorner.setVisibility(View.VISIBLE);
                BestImageLoader.create(new AutoCacheImageLoader(ivLeftCorner.getContext())).load(product.cornerMarkImageUrls.get(0), ivLeftCorner);
            } else {
                ivLeftCorner.setVisibility(View.GONE);
            }


            // Both text tags start hidden and only the warehouse tag can be turned back on;
            // tvSelfTag is never made visible here.
            tvSelfTag.setVisibility(View.GONE);
            tvNdcTag.setVisibility(View.GONE);
            // Direct-delivery items show the supplier tag and get a fixed run of leading spaces
            // before the name instead of any warehouse padding.
            if (product.ifDirectDelivery == 1) {
                ivSupplierTag.setVisibility(View.VISIBLE);
                tvName.setText(String.format("%s%s", "                  ", product.skuName));
            } else {
                ivSupplierTag.setVisibility(View.GONE);

                StringBuilder stringBuilder = new StringBuilder();

                // The warehouse tag needs both a code and a name: a code with an empty name hides
                // the tag again and adds no padding.
                if (!TextUtils.isEmpty(product.warehouseCode)) {
                    tvNdcTag.setVisibility(View.VISIBLE);
                    tvNdcTag.setText(String.format("%s", product.warehouseName));

                    if (!TextUtils.isEmpty(product.warehouseName)) {
                        stringBuilder.append("                    ");
                        // Padding grows with the warehouse name: a fixed run plus four spaces per
                        // character beyond five, so a seven-character name adds 2 × 4 = 8 spaces
                        // to the run.
                        if (product.warehouseName.length() > 5) {
                            int length = product.warehouseName.length() - 5;
                            for (int i = 0; i < length; i++) {
                                stringBuilder.append("    ");
                            }
                        }
                    } else {
                        tvNdcTag.setVisibility(View.GONE);
                    }
                }


                tvName.setText(String.format("%s%s", stringBuilder.toString(), product.skuName));
            }


            // A production date of four characters or fewer is treated as absent and only the
            // specification is shown.
            if (TextUtils.isEmpty(product.productionDate) || product.productionDate.length() <= 4) {
                tvDateAndFormat.setText(String.format("规格：%s", product.specifications));
            } else {
                tvDateAndFormat.setText(String.format("%s生产 | 规格：%s", product.productionDate, product.specifications));
            }

            tvPrice.setText(String.format("¥%s", product.salesPrice));


            // The original price is shown only when compareNumericStrings ranks originalPrice
            // above salesPrice; otherwise the view is hidden so a recycled card drops the old
            // value.
            if (AppUtils.compareNumericStrings(product.originalPrice, product.salesPrice) > 0) {
                tvMarketPrice.setText(String.format("¥%s", product.originalPrice));
                tvMarketPrice.getPaint().setFakeBoldText(true);
                // The strike-through flag is OR-ed into the existing paint flags so the fake-bold
                // flag set just above stays on.
                tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvMarketPrice.setVisibility(View.VISIBLE);
            } else {
                tvMarketPrice.setVisibility(View.GONE);
            }

            // Hint and tag row start hidden; the hint needs isNewActiveSku 1 and a non-empty limit
            // text, the tag row needs a non-empty activeLabels list.
            bpvLimitation.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
            if (product.isNewActiveSku == 1) {
                if (product.activeBuyLimit != null && !TextUtils.isEmpty(product.activeBuyLimit.limitRegulationStr)) {
                    tvHint.setText(product.activeBuyLimit.limitRegulationStr);
                    tvHint.setVisibility(View.VISIBLE);
                }
            }

            if (!AppUtils.isListEmpty(product.activeLabels)) {
                bpvLimitation.setTags(product.activeLabels);
                bpvLimitation.setVisibility(View.VISIBLE);
            }

            // Keeps the spinner in step with isAddToCart, which stopCartAnim clears once the
            // request finishes.
            if (product.isAddToCart) {
                AnimationHelper.getInstance().startRotating(ivWaiting);
            } else {
                AnimationHelper.getInstance().stopRotating(ivWaiting);
            }
        }
    }


    @Override
    public int getItemCount() {
        // items starts as an empty list, so the count is 0 until setProductList adds rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 for products, 2 for the title String, 0 for anything else; onCreateViewHolder builds
        // holders for 1 and 2.
        Object item = items.get(position);
        if (item instanceof ProductResp) {
            return 1;
        }
        if (item instanceof String) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Title rows have nothing to bind; only SkuVH holders read their product.
        if (holder instanceof SkuVH) {
            ProductResp info = (ProductResp) items.get(position);
            ((SkuVH) holder).bind(info);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            holder = new SkuVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_sku_vertical_layout, parent, false));
        } else if (viewType == 2) {
            holder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_today_special_title_layout, parent, false));
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //判断当前item是否为顶部的标题
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Position 0 is the title String that setProductList adds before the products.
            if (holder.getLayoutPosition() == 0) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                // 设置当前item占用所有列，在瀑布流中有效
                layoutParams.setFullSpan(true);
            }
        }
    }


    private RequestCallback shoppingListener;

    public void setOnShoppingListener(RequestCallback shoppingListener) {
        this.shoppingListener = shoppingListener;
    }

    /**
     * Appends the title marker, then the products, and redraws all rows; the title is added even
     * for a null or empty list.
     */
    public void setProductList(List<ProductResp> list) {
        items.add("Title");
        if (!AppUtils.isListEmpty(list)) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Matches rows by product id rather than by object, so every entry with that id has its flag
     * cleared; a null product still resets cartBusy and redraws.
     */
    public void stopCartAnim(ProductResp product) {
        this.cartBusy = false;
        if (!AppUtils.isListEmpty(items) && product != null) {
            for (Object obj : items) {
                if (obj instanceof ProductResp && ((ProductResp) obj).id == product.id) {
                    ((ProductResp) obj).isAddToCart = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holder for the title row; its layout has no fields to bind.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
