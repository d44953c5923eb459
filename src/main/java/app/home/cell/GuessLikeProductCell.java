/*
 * Binds one product in the home recommendation list: it inflates the item layout and fills title,
 * prices, unit, specifications, image, delivery or warehouse badge, corner mark and activity tags
 * from the ProductResp. A click on the base area tracks a ProductClickEvent and opens the product
 * detail route. A click on the cart frame first runs the UI feedback in acceptsClick: it records
 * the cart icon position, plays the add-to-cart animation, spins the waiting icon and passes the
 * image URL to the optional ImageUrlCallback. onBatchComplete then submits a CartRequest, whose
 * callback either tracks an AddToCartEvent or reports the failure. The view fields are written by
 * the bind and read by those callbacks.
 */
package app.home.cell;

import app.analytics.event.AddToCartEvent;
import analytics.event.PageName;
import app.analytics.event.ProductClickEvent;
import analytics.event.ZhugeTracker;
import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.cart.ui.CartFullDialog;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.AppUtils;
import app.util.BaseBatchClickListener;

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

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.widget.BargainTagView;
import com.ixvoro.toolbox.common.animation.PositionCache;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页推荐 - 商品单元
 */
@Deprecated
public class GuessLikeProductCell extends AbsRVAdapter<ProductResp> {
    /**
     * Reassigned on every bind. The cart callbacks read these fields when they run, not when they
     * are created, so they act on the views stored by the latest bind of this cell.
     */
    private FrameLayout cartFrame;
    private ImageView cartWaiting;
    /**
     * Optional; set through setListener and given item.image on each accepted cart click. While it
     * is null no callback is made.
     */
    private ImageUrlCallback listener;
    private BargainTagView bargainPriceView;
    private TextView bargainPriceHint;

    public GuessLikeProductCell(ProductResp item, VirtualLayoutManager layoutManager) {
        super(item);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes2.guess_like_cell_item, viewGroup, false);
        return new RVBaseViewHolder(view);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public GuessLikeProductCell setListener(ImageUrlCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        ImageView iv_product_item_image = (ImageView) holder.getView(ResourceIds.grid_product_item_image);
        TextView tv_product_item_title = (TextView) holder.getView(ResourceIds.grid_product_item_title);
        TextView tv_product_item_sales_price = (TextView) holder.getView(ResourceIds.grid_product_sales_price);
        TextView tv_product_item_market_price = (TextView) holder.getView(ResourceIds.grid_product_market_price);
        TextView tvUnit = (TextView) holder.getView(ResourceIds.today_promotion_goods_item_tv_unit);
        TextView tvHintPrice = (TextView) holder.getView(ResourceIds.today_promotion_goods_item_tv_hint);
        cartFrame = (FrameLayout) holder.getView(ResourceIds.grid_product_item_cart_frame);
        cartWaiting = (ImageView) holder.getView(ResourceIds.grid_product_item_cart_waiting);
        ImageView cartImage = (ImageView) holder.getView(ResourceIds.grid_product_item_cart_image);
        ImageView ivActiveImage = (ImageView) holder.getView(ResourceIds.grid_product_item_active_image);
        TextView tvSpecifications = (TextView) holder.getView(ResourceIds.grid_product_item_tv_specifications);
        ImageView iv_direct_distribution = (ImageView) holder.getView(ResourceIds.view_grid_product_item_iv_direct_distribution);
        TextView tvNdc = (TextView) holder.getView(ResourceIds.view_home_guess_lick_cell_tv_ndc);
        ImageView iv_out_of_stock = (ImageView) holder.getView(ResourceIds.grid_product_item_out_of_stock);
        TextView tv_product_item_money = (TextView) holder.getView(ResourceIds.today_promotion_goods_item_tv_money);
        RelativeLayout rl_base = (RelativeLayout) holder.getView(ResourceIds.grid_product_item_rl_base);
        bargainPriceView = (BargainTagView) holder.getView(ResourceIds.view_grid_product_item_ll_bargain_price);
        bargainPriceHint = (TextView) holder.getView(ResourceIds.grid_product_item_tv_bargain_price_hint);

        // The strike-through flag is OR-ed into the current paint flags so the flags already on
        // the paint are kept.
        tv_product_item_market_price.getPaint().setFakeBoldText(true);
        tv_product_item_market_price.getPaint().setFlags(tv_product_item_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The whole item and rl_base share one listener, which acts only on the rl_base id; see
        // itemClickListener.
        holder.itemView.setOnClickListener(itemClickListener);

        // BaseBatchClickListener is built with 1. acceptsClick gives the immediate UI feedback,
        // and onBatchComplete receives clickTime, which sets the quantity sent.
        cartFrame.setOnClickListener(new BaseBatchClickListener(1) {
            @Override
            public void onBatchComplete(int clickTime) {
                // perform on backend, business logic
                final Map<String, Object> map = new HashMap<>();
                map.put("skuId", item.id);
                // The quantity is clickTime times buyMultiple but never below purchaseMinimum.
                // With buyMultiple 6 and purchaseMinimum 10, a clickTime of 1 sends 10 and a
                // clickTime of 2 sends 12.
                map.put("count", Math.max(clickTime * item.buyMultiple, item.purchaseMinimum));

                CartRequest cartRequest = new CartRequest();
                cartRequest.type = 1;
                cartRequest.pageId = "/home/today/special";
                cartRequest.skuParams = map;
                cartRequest.product = item;
                // The repository is told not to toast, so messages come only from the callback
                // below.
                cartRequest.showToast = false;

                CartRepository.getInstance().submit(cartRequest, new CartCallback() {
                    @Override
                    public void onFailure(NetworkFailure failure) {
                        // A failure whose type equals this code opens CartFullDialog, using the
                        // context of the cartWaiting field. Any other failure, including one with
                        // an empty type, shows failure.detail as a bottom toast.
                        if(!TextUtils.isEmpty(failure.type) && failure.type.equals("10131030")) {
                            CartFullDialog dialog = new CartFullDialog(cartWaiting.getContext());
                            dialog.show();
                        } else {
                            AppUtils.showBottomToast(failure.detail);
                        }
                    }

                    @Override
                    public void onSuccess(CartResponse cartResponse) {
                        // A null response ends here, so no add-to-cart event is tracked.
                        if (cartResponse == null) {
                            return;
                        }
                        ZhugeTracker zt = ZhugeTracker.create(null);
                        AddToCartEvent e = new AddToCartEvent(item);
                        e.setSource(PageName.COMMODITY_RECOMMEND_HOME.label);
                        e.setGuide("正常加购");
                        e.setClickPosition("详情页外");
                        e.setProductPosition(item.position);
                        zt.setEventParams(e);
                        zt.track();

                        // The server tip is shown only when showType is non-zero and showTips has
                        // text.
                        if (cartResponse.showType != 0 && !TextUtils.isEmpty(cartResponse.showTips)) {
                            AppUtils.showToast(cartFrame.getContext(), cartResponse.showTips);
                        }
                    }
                });
            }

            @Override
            public boolean acceptsClick(int continuousClickNumber) {
                // The cart icon's position in the window is stored in PositionCache before the
                // animation is started from cartFrame.
                int[] cartImageLocation = new int[2];
                cartImage.getLocationInWindow(cartImageLocation);
                PositionCache.getInstance().setStartLocation(cartImageLocation);

                // perform on UI layer
                PositionCache.playAddToCartAnimation(cartFrame.getContext(), cartFrame);
                PositionCache.spin(cartWaiting);

                if (listener != null) {
                    listener.onImageUrl(item.image);
                }

                // Returns true whatever the click count.
                return true;
            }
        });

        rl_base.setOnClickListener(itemClickListener);

        // In-stock and sold-out states set opposite selected flags. The cart image is selected
        // only when sold out, the price texts only when in stock, and the out-of-stock image is
        // visible only when sold out.
        if (!item.isSaleOut) {
            cartImage.setSelected(false);
            iv_out_of_stock.setVisibility(View.GONE);

            tv_product_item_sales_price.setSelected(true);
            tvHintPrice.setSelected(true);
            tvUnit.setSelected(true);
            tv_product_item_money.setSelected(true);
        } else {
            cartImage.setSelected(true);
            iv_out_of_stock.setVisibility(View.VISIBLE);

            tv_product_item_sales_price.setSelected(false);
            tvHintPrice.setSelected(false);
            tvUnit.setSelected(false);
            tv_product_item_money.setSelected(false);
        }

        BestImageLoader.create(new AutoCacheImageLoader(iv_product_item_image.getContext()))
                .load(item.image, iv_product_item_image);

        // Direct delivery takes precedence over a warehouse. The direct-distribution image is
        // shown, the warehouse text is hidden, and the title gets a fixed run of leading spaces.
        if (item.ifDirectDelivery == 1) {
            iv_direct_distribution.setVisibility(View.VISIBLE);
            tvNdc.setVisibility(View.GONE);
            tv_product_item_title.setText(String.format("%s%s", "                  ", item.skuName));
        } else if (!TextUtils.isEmpty(item.warehouseCode)) {
            iv_direct_distribution.setVisibility(View.GONE);
            tvNdc.setVisibility(View.VISIBLE);
            tvNdc.setText(String.format("%s", item.warehouseName));
            // The leading spaces grow with the warehouse name: a base run, plus four spaces for
            // each character beyond five. A 7-character name adds 2 groups, which is 8 extra
            // spaces.
            StringBuilder spaceBuilder = new StringBuilder("                     ");
            if (!TextUtils.isEmpty(item.warehouseName)) {
                if (item.warehouseName.length() > 5) {
                    for (int widthIndex = 0; widthIndex < item.warehouseName.length() - 5; widthIndex++) {
                        spaceBuilder.append("    ");
                    }
                }
                tv_product_item_title.setText(String.format("%s%s", spaceBuilder.toString(), item.skuName));
            } else {
                // A warehouse code with an empty warehouseName hides the warehouse text and leaves
                // the title unpadded.
                tvNdc.setVisibility(View.GONE);
                tv_product_item_title.setText(String.format("%s%s", "", item.skuName));
            }
        } else {
            iv_direct_distribution.setVisibility(View.GONE);
            tvNdc.setVisibility(View.GONE);
            tv_product_item_title.setText(String.format("%s%s", "", item.skuName));
        }

        tv_product_item_sales_price.setText(item.salesPrice);
        tvUnit.setText(item.unit);
        tv_product_item_market_price.setText("¥" + item.originalPrice);
        tvSpecifications.setText(item.specifications);
        // Runs after the market price text is set and only decides its visibility.
        updateOriginalPrice(item, tv_product_item_market_price);

        // update corner mark image
        ivActiveImage.setVisibility(View.GONE);
        // The mark is hidden first so a recycled view does not keep an earlier one. It is shown
        // only when the URL list is non-empty and the item is not direct delivery, and only the
        // first URL is loaded.
        if (!AppUtils.isListEmpty(item.cornerMarkImageUrls) && item.ifDirectDelivery != 1) {
            ivActiveImage.setVisibility(View.VISIBLE);
            BestImageLoader.create(new AutoCacheImageLoader(ivActiveImage.getContext()))
                    .load(item.cornerMarkImageUrls.get(0), ivActiveImage);
        }

        // In the end only bargainPriceHint depends on this branch. The activeLabels check below
        // sets bargainPriceView's visibility in both of its cases, after this branch.
        if (item.isNewActiveSku == 1) {// 是活动商品，活动类型为新活动
            if (item.activeBuyLimit != null && !TextUtils.isEmpty(item.activeBuyLimit.limitRegulationStr)) {
                bargainPriceHint.setText(item.activeBuyLimit.limitRegulationStr);
                bargainPriceHint.setVisibility(View.VISIBLE);
            } else {
                bargainPriceHint.setText("");
                bargainPriceHint.setVisibility(View.GONE);
            }
        } else {
            bargainPriceView.setVisibility(View.GONE);
            bargainPriceHint.setVisibility(View.GONE);
        }

        if (!AppUtils.isListEmpty(item.activeLabels)) {
            bargainPriceView.setVisibility(View.VISIBLE);// 活动价标签
            bargainPriceView.setTags(item.activeLabels);
        } else {
            bargainPriceView.setVisibility(View.GONE);
        }
    }

    /**
     * 7 differs from the 8, 9 and 10 returned by the other cells here.
     */
    @Override
    public int getItemViewType() {
        return 7;
    }

    /**
     * Shows the struck-through market price only when compareDoubles ranks the parsed sales price
     * below the parsed original price. A price that throws NumberFormatException counts as 0.
     * Sales 9.9 and original 12 show it, while an unparseable original with sales 9.9 hides it.
     * INVISIBLE keeps the view's space in the layout.
     */
    private void updateOriginalPrice(ProductResp product, TextView tvPrice) {
        double salesPriceDb = 0;
        try {
            salesPriceDb = Double.parseDouble(product.salesPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        double originalPriceDb = 0;
        try {
            originalPriceDb = Double.parseDouble(product.originalPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (AppUtils.compareDoubles(salesPriceDb, originalPriceDb) < 0) {
            tvPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Clicks from the cart frame or cart image ids return at once. The rl_base id tracks a
     * ProductClickEvent and opens the detail route with skuId, normal set to true, and the home
     * recommendation source. A click from any other id does nothing.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == ResourceIds.grid_product_item_cart_frame || v.getId() == ResourceIds.grid_product_item_cart_image)
                return;
            else if (v.getId() == ResourceIds.grid_product_item_rl_base) {
                ZhugeTracker zt = ZhugeTracker.create(null);
                ProductClickEvent event = new ProductClickEvent(item);
                zt.setEventParams(event);
                zt.track();

                Bundle bundle = new Bundle();
                bundle.putLong("skuId", item.id);// product ID
                bundle.putBoolean("normal", true);
                bundle.putString("source", PageName.COMMODITY_RECOMMEND_HOME.label);
                ActivityStack.getInstance().navigate("/home/detail/productdetail", bundle);
            }
        }
    };
}
