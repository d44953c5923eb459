/*
 * Binds product cells in a two-column recommendation grid. Each cell shows the product's name,
 * prices, stock and tag state, opens the product detail page on tap, and adds the product to the
 * cart through CartRepository when its cart button is tapped. The chained setters choose the
 * analytics source label (recommendHome or sourceCode) and an optional callback that receives the
 * product image on each cart tap. After each item's first layout, its height is added to one of
 * two running column totals. When the last position lays out, the taller total plus spacing goes
 * to HeightListener and both totals reset.
 */
package com.ixvoro.business_home.widget;

import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.util.AppUtils;
import app.util.BaseBatchClickListener;
import app.click.SingleClickListener;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.home.cell.ImageUrlCallback;
import app.cart.ui.CartFullDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.widget.BargainTagView;
import com.ixvoro.reslibrary.widget.adapter.AbsRecyclerViewAdapter;
import com.ixvoro.toolbox.common.animation.PositionCache;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RvBottomTabAdapter extends AbsRecyclerViewAdapter<ProductResp> {
    /**
     * Running heights of the two grid columns, filled by the layout listener in bindItem and reset
     * to zero after the last position reports.
     */
    private int firstColumnHeight;
    private int secondColumnHeight;
    private HeightListener heightListener;
    private ImageUrlCallback cartListener;
    /**
     * Appended to the home-recommend label for analytics and the detail-page source whenever
     * recommendHome is false.
     */
    private int sourceCode;
    private boolean recommendHome;

    public RvBottomTabAdapter(@NonNull List<ProductResp> data) {
        super(data, LayoutRes2.guess_like_cell_item);
    }

    public void setOnRecyclerViewHeightListener(HeightListener l){
        heightListener = l;
    }

    public RvBottomTabAdapter setCartListener(ImageUrlCallback listener) {
        this.cartListener = listener;
        return this;
    }



    public RvBottomTabAdapter setSourceCode(int sourceCode) {
        this.sourceCode = sourceCode;
        return this;
    }

    public RvBottomTabAdapter setRecommendHome(boolean recommendHome) {
        this.recommendHome = recommendHome;
        return this;
    }

    /**
     * Appends to the existing list and refreshes every item; the list passed in must not be null,
     * since addAll rejects null.
     */
    public void addProducts(List<ProductResp> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItem(RecyclerViewHolder holder, ProductResp product, int position) {
        ImageView goodsImg = (ImageView) holder.getView(ResourceIds.grid_product_item_image);
        TextView nameTv = (TextView) holder.getView(ResourceIds.grid_product_item_title);
        TextView priceItem = (TextView) holder.getView(ResourceIds.grid_product_sales_price);
        TextView marketPriceTv = (TextView) holder.getView(ResourceIds.grid_product_market_price);
        TextView skuItem = (TextView) holder.getView(ResourceIds.today_promotion_goods_item_tv_unit);
        TextView skuText = (TextView) holder.getView(ResourceIds.today_promotion_goods_item_tv_hint);
        FrameLayout cartFrame = (FrameLayout) holder.getView(ResourceIds.grid_product_item_cart_frame);
        ImageView loadingImg = (ImageView) holder.getView(ResourceIds.grid_product_item_cart_waiting);
        ImageView imgAdd = (ImageView) holder.getView(ResourceIds.grid_product_item_cart_image);
        ImageView rewardImg = (ImageView) holder.getView(ResourceIds.grid_product_item_active_image);
        TextView tvSpecifications = (TextView) holder.getView(ResourceIds.grid_product_item_tv_specifications);
        ImageView tvDirectDelivery = (ImageView) holder.getView(ResourceIds.view_grid_product_item_iv_direct_distribution);
        TextView tvNdc = (TextView) holder.getView(ResourceIds.view_home_guess_lick_cell_tv_ndc);
        TextView tvSelf = (TextView) holder.getView(ResourceIds.view_home_guess_lick_cell_tv_self);
        ImageView ivOutOfStock  =  (ImageView) holder.getView(ResourceIds.grid_product_item_out_of_stock);
        TextView salePriceItem = (TextView) holder.getView(ResourceIds.today_promotion_goods_item_tv_money);
        RelativeLayout rlBase = (RelativeLayout) holder.getView(ResourceIds.grid_product_item_rl_base);
        BargainTagView llBargainPrice = (BargainTagView) holder.getView(ResourceIds.view_grid_product_item_ll_bargain_price);
        TextView tvBargainPriceHint = (TextView) holder.getView(ResourceIds.grid_product_item_tv_bargain_price_hint);

        // The market price is drawn bold and struck through, keeping any flags already on the
        // paint.
        marketPriceTv.getPaint().setFakeBoldText(true);
        marketPriceTv.getPaint().setFlags(marketPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        cartFrame.setOnClickListener(new BaseBatchClickListener(1) {
            @Override
            public boolean acceptsClick(int count) {
                // Runs on each tap: it records the cart icon's window position for the fly-to-cart
                // animation, starts the spinner and hands the product image to cartListener.
                int[] startLocation = new int[2];
                imgAdd.getLocationInWindow(startLocation);
                PositionCache.getInstance().setStartLocation(startLocation);
                PositionCache.playAddToCartAnimation(cartFrame.getContext(), cartFrame);
                PositionCache.spin(loadingImg);
                if (cartListener != null) cartListener.onImageUrl(product.image);
                return true;
            }

            @Override
            public void onBatchComplete(int count) {
                Map<String, Object> productMap = new HashMap<>();
                productMap.put("skuId", product.id);
                // Quantity is the batched tap count times buyMultiple, never below
                // purchaseMinimum: with buyMultiple 6 and purchaseMinimum 10, one tap sends 10 and
                // three taps send 18.
                productMap.put("count", Math.max(product.buyMultiple * count, product.purchaseMinimum));

                CartRequest request = new CartRequest();
                request.type = 1;
                request.pageId = "/home/today/special";
                request.skuParams = productMap;
                request.product = product;
                request.showToast = false;
                // Feedback comes from this callback: a toast or dialog on failure, and showTips on
                // success.
                CartRepository.getInstance().submit(request, new CartCallback() {
                    @Override
                    public void onFailure(NetworkFailure reason) {
                        // Any failure type other than this one literal shows reason.detail as a
                        // bottom toast, and the literal opens CartFullDialog instead; an empty or
                        // null type takes the toast branch before equals is reached.
                        if (TextUtils.isEmpty(reason.type) || !reason.type.equals("10131030")) {
                            AppUtils.showBottomToast(reason.detail);
                        } else {
                            CartFullDialog dialog = new CartFullDialog(loadingImg.getContext());
                            dialog.show();
                        }
                    }

                    @Override
                    public void onSuccess(CartResponse data) {
                        // A null response skips both the analytics event and the tips toast.
                        if (data == null) return;
                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                        AddToCartEvent event = new AddToCartEvent(product);
                        // The conditional picks the recommend-home label when recommendHome is
                        // set; otherwise it uses the home-recommend label with sourceCode
                        // appended, so sourceCode 3 adds "3".
                        event.setSource(recommendHome ? PageName.COMMODITY_RECOMMEND_HOME.label : PageName.HOME_SKU_RECOMMEND.label + sourceCode);
                        event.setGuide("正常加购");
                        event.setClickPosition("详情页外");
                        event.setProductPosition(product.position);
                        tracker.setEventParams(event);
                        tracker.track();
                        // Tips appear only when showType is nonzero and showTips is not empty.
                        if (data.showType != 0 && !TextUtils.isEmpty(data.showTips)) {
                            AppUtils.showToast(cartFrame.getContext(), data.showTips);
                        }
                    }
                });
            }
        });

        // Opens the detail page with the same source label the cart analytics event uses.
        rlBase.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("skuId", product.id);
                bundle.putBoolean("normal", true);
                bundle.putString("source", recommendHome ? PageName.COMMODITY_RECOMMEND_HOME.label : PageName.HOME_SKU_RECOMMEND.label+sourceCode);
                ActivityStack.getInstance().navigate("/home/detail/productdetail", bundle);
            }
        });

        // Selection state drives the sold-out styling: the cart icon is selected when sold out,
        // the price texts are selected when in stock, and the out-of-stock overlay shows only when
        // sold out.
        if (!product.isSaleOut) {
            imgAdd.setSelected(false);
            ivOutOfStock.setVisibility(View.GONE);
            priceItem.setSelected(true);
            skuText.setSelected(true);
            skuItem.setSelected(true);
            salePriceItem.setSelected(true);
        } else {
            imgAdd.setSelected(true);
            ivOutOfStock.setVisibility(View.VISIBLE);
            priceItem.setSelected(false);
            skuText.setSelected(false);
            skuItem.setSelected(false);
            salePriceItem.setSelected(false);
        }
        BestImageLoader.create(new AutoCacheImageLoader(goodsImg.getContext())).load(product.image, goodsImg);
        // Both badges start hidden because a recycled holder may still show them from a previous
        // product.
        tvSelf.setVisibility(View.GONE);
        tvNdc.setVisibility(View.GONE);
        // Leading spaces leave room for the badge drawn over the start of the title
        if (product.ifDirectDelivery == 1) {
            tvDirectDelivery.setVisibility(View.VISIBLE);
            nameTv.setText(String.format("%s%s", "                  ", product.skuName));
        } else {
            tvDirectDelivery.setVisibility(View.GONE);
            // The space before the name grows with the warehouse badge: 20 spaces, plus 4 for each
            // character beyond 5, so a 7-character warehouseName gives 20 + 2×4 = 28. With no
            // warehouseCode the badge stays hidden and no space is added; with a code but no name
            // the badge is hidden again.
            StringBuilder ndc_number = new StringBuilder();
            if (!TextUtils.isEmpty(product.warehouseCode)) {
                tvNdc.setVisibility(View.VISIBLE);
                tvNdc.setText(String.format("%s", product.warehouseName));
                if (!TextUtils.isEmpty(product.warehouseName)) {
                    ndc_number.append("                    ");
                    if (product.warehouseName.length() > 5) {
                        for (int i = 0; i < product.warehouseName.length() - 5; i++) {
                            ndc_number.append("    ");
                        }
                    }

                } else {
                    tvNdc.setVisibility(View.GONE);
                }
            }
            nameTv.setText(String.format("%s%s", ndc_number.toString(), product.skuName));
        }

        priceItem.setText(product.salesPrice);
        skuItem.setText(product.unit);
        marketPriceTv.setText("¥" + product.originalPrice);
        tvSpecifications.setText(product.specifications);
        // Only toggles the market price's visibility, so the texts set above are left unchanged.
        updatePriceVisibility(product, marketPriceTv);
        rewardImg.setVisibility(View.GONE);
        // The corner mark uses only the first URL and never shows on direct-delivery products.
        if(!AppUtils.isListEmpty(product.cornerMarkImageUrls)&& product.ifDirectDelivery != 1 ){
            rewardImg.setVisibility(View.VISIBLE);
            BestImageLoader.create(new AutoCacheImageLoader(rewardImg.getContext())).load(product.cornerMarkImageUrls.get(0), rewardImg);
        }

        // For new-activity SKUs the limit hint shows only when limitRegulationStr is present.
        // Either way, llBargainPrice visibility is then decided just below by activeLabels, which
        // overrides the GONE set in the else branch.
        if (product.isNewActiveSku == 1 ) {
            if(product.activeBuyLimit != null && !TextUtils.isEmpty(product.activeBuyLimit.limitRegulationStr)) {
                tvBargainPriceHint.setText(product.activeBuyLimit.limitRegulationStr);
                tvBargainPriceHint.setVisibility(View.VISIBLE);
            }else {
                tvBargainPriceHint.setText("");
                tvBargainPriceHint.setVisibility(View.GONE);
            }
        } else {
            llBargainPrice.setVisibility(View.GONE);
            tvBargainPriceHint.setVisibility(View.GONE);
        }
        if(!AppUtils.isListEmpty(product.activeLabels)){
            llBargainPrice.setVisibility(View.VISIBLE);
            llBargainPrice.setTags(product.activeLabels);
        }else{
            llBargainPrice.setVisibility(View.GONE);
        }
        // Sums item heights into two staggered columns and reports the taller one after the last item
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Positions 0 and 1 start the two columns; later items go to the shorter column,
                // and on a tie even positions go to the first. With heights of 200 for item 0, 180
                // for item 1 and 200 for items 2 and 3: item 2 goes to column two (380), then item
                // 3 goes to column one (400).
                if(holder.getAdapterPosition() == 0){
                    firstColumnHeight += holder.itemView.getHeight();
                }
                if(holder.getAdapterPosition() == 1){
                    secondColumnHeight += holder.itemView.getHeight();
                }
                if(holder.getAdapterPosition() > 1){
                    if(firstColumnHeight > secondColumnHeight){
                        secondColumnHeight += holder.itemView.getHeight();
                    }else if(firstColumnHeight < secondColumnHeight){
                        firstColumnHeight += holder.itemView.getHeight();
                    }else {
                        if(holder.getAdapterPosition() % 2 == 0){
                            firstColumnHeight += holder.itemView.getHeight();
                        }else {
                            secondColumnHeight += holder.itemView.getHeight();
                        }
                    }
                }
                // The reported height is the taller column plus dpToPx(10) * size / 2 in integer
                // arithmetic; with 30 px per 10 dp and 5 items, that adds 150 / 2 = 75.
                if(holder.getAdapterPosition() == data.size() - 1){
                    if(heightListener != null){
                        if(firstColumnHeight >= secondColumnHeight){
                            heightListener.onHeightChanged(firstColumnHeight + AppUtils.dpToPx(10.0F) * data.size()/2);
                        }else {
                            heightListener.onHeightChanged(secondColumnHeight + AppUtils.dpToPx(10.0F) * data.size()/2);
                        }
                    }
                    // Reset so the next pass over the list starts again from zero.
                    firstColumnHeight = 0;
                    secondColumnHeight = 0;
                }
                // Removed after the first call so each bind adds its height once.
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void updatePriceVisibility(ProductResp product, TextView marketPriceTv) {
        // Text that fails to parse stays 0, so the market price shows only when the sale price is
        // strictly below it: a sale price of 8.5 against an original of 10 shows it, and equal
        // prices hide it. INVISIBLE rather than GONE keeps the space in the row.
        double salesPrice = 0d, originalPrice = 0d;
        try {
            salesPrice = Double.parseDouble(product.salesPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            originalPrice = Double.parseDouble(product.originalPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (AppUtils.compareDoubles(salesPrice, originalPrice) < 0)
            marketPriceTv.setVisibility(View.VISIBLE);
        else
            marketPriceTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Receives the estimated pixel height of the whole grid once the last position has laid out.
     */
    public interface HeightListener {
        void onHeightChanged(int height);
    }

}
