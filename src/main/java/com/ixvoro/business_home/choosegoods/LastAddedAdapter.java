/*
 * Binds a mixed list for the last-added page: position 0 is always a title row, ProductResp
 * entries become product cards, and other String entries become recommendation headers. Each
 * product card opens the product detail route on tap and, through its shopping area, drives the
 * add-to-cart flow. That flow records the cart icon's window position, plays local animations,
 * notifies the host's PageCartCallback so it can start the flight, and then submits a CartRequest.
 * An adapter-wide pending flag blocks further adds until resetAddToCart clears it and rebinds,
 * which also stops each matching card's waiting spinner.
 */
package com.ixvoro.business_home.choosegoods;

import app.core.cart.CartLayouts;
import app.cart.dispatch.CartRequest;
import app.cart.dispatch.PageCartCallback;
import app.drawable2.Drawables;
import app.core.home.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.AppUtils;
import app.util.BaseBatchClickListener;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

public class LastAddedAdapter extends RecyclerView.Adapter {

    /**
     * Shared by every row, so only one add-to-cart request can be in flight at a time. It is set
     * when a request is handed to the listener and cleared only by resetAddToCart.
     */
    private boolean cartPending = false;
    private List<Object> items;
    private OnRepaintListener repaintListener;
    private String source;
    private PageCartCallback shoppingListener;
    /**
     * While false, each product bind registers a layout listener that sums row heights into
     * accumulatedHeight. It is set back to true once the last row reports.
     */
    private boolean layoutDone = true;
    private int accumulatedHeight;

    @Override
    public int getItemCount() {
        // Before setItems runs the list is null and the adapter reports no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast must agree with getItemViewType, so items.get(0) has to be a String for the
        // choose title holder.
        if (holder instanceof ProductViewHolder) {
            ((ProductViewHolder) holder).bind((ProductResp) items.get(position));
        } else if (holder instanceof ChooseTitleViewHolder) {
            ((ChooseTitleViewHolder) holder).bind((String) items.get(position));
        } else if (holder instanceof RecommendTitleViewHolder) {
            ((RecommendTitleViewHolder) holder).bind((String) items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // The position check comes first, so row 0 is a choose title whatever its item's type.
        if (position == 0) {
            return TYPE_CHOOSE;
        } else if (item instanceof ProductResp) {
            return TYPE_PRODUCT;
        } else if (item instanceof String) {
            return TYPE_RECOMMEND;
        }

        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only the three type constants inflate a holder.
        if (viewType == TYPE_PRODUCT) {
            holder = new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(CartLayouts.view_sku_horizontal_layout, parent, false));
        } else if (viewType == TYPE_CHOOSE) {
            holder = new ChooseTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_last_added_choose, parent, false));
        } else if (viewType == TYPE_RECOMMEND) {
            holder = new RecommendTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_last_added_recommend, parent, false));
        }
        return holder;
    }


    public void setOnRepaintListener(OnRepaintListener listener) {
        this.repaintListener = listener;
    }

    public void setOnShoppingListener(PageCartCallback shoppingListener) {
        this.shoppingListener = shoppingListener;
    }

    public void setItems(List<Object> items) {
        // A null or empty input is replaced by a new empty list, so later loops never meet a null
        // list once setItems has run.
        if (AppUtils.isListEmpty(items)) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    // 处理购物车中局部修改的UI状态

    /**
     * 配合ProductResp的isAddToCart使用
     */
    public void resetAddToCart(ProductResp productResp) {
        // Cleared before the list check so that a null product or an empty list still unblocks new
        // adds.
        cartPending = false;
        if (!AppUtils.isListEmpty(items) && productResp != null) {
            for (Object data : items) {
                if (data instanceof ProductResp) {
                    ProductResp pr = (ProductResp) data;
                    // Matches every row that has the same id, not only the one that was tapped.
                    if (pr.id == productResp.id) {
                        // 同一个页面内 同一个商品id有多份，都是同一个状态，在此修改
                        pr.isAddToCart = false;
                    }
                }
            }
        }
        // Rebinds every row so that bind sees isAddToCart false and stops the spinner.
        notifyDataSetChanged();
    }

    public interface OnRepaintListener {
        /**
         * Receives the summed height of the product rows once the last row has been laid out.
         */
        void onRepaint(int totalHeight);
    }

    /**
     * The values only need to be distinct from one another. TYPE_CHOOSE is forced for position 0
     * and TYPE_RECOMMEND is used for the String items after it.
     */
    private static final int TYPE_PRODUCT = 2;
    private static final int TYPE_CHOOSE = 1;
    private static final int TYPE_RECOMMEND = 3;

    /**
     * Product card holder. Its click listeners are attached once per holder and read whichever
     * product the holder last bound.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        private ProductResp product;
        private ImageView picView;
        private ImageView activeView;
        private ImageView outView;
        private TextView nameView;
        private ImageView supplierView;
        private TextView dateFormatView;
        private BargainTagView limitTagView;
        private TextView priceView;
        private TextView marketPriceView;
        private RelativeLayout shoppingLayout;
        private FrameLayout cartFrame;
        private ImageView cartWaitingView;
        private TextView outDescView;
        private TextView hintView;
        private TextView moneyView;
        private TextView unitHintView;
        private TextView unitView;
        private TextView ndcView;
        private TextView selfView;
        private ImageView cartView;
        /**
         * Kept so the layout listener in bind can read the row's height.
         */
        private View itemView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.picView = itemView.findViewById(ResourceIds.view_sku_horizontal_iv_pic);
            this.activeView = itemView.findViewById(ResourceIds.view_sku_horizontal_iv_active);
            this.outView = itemView.findViewById(ResourceIds.view_sku_horizontal_iv_out);
            this.nameView = itemView.findViewById(ResourceIds.view_sku_horizontal_tv_name);
            this.supplierView = itemView.findViewById(ResourceIds.view_sku_horizontal_iv_supplier);
            this.dateFormatView = itemView.findViewById(ResourceIds.view_sku_horizontal_tv_date_and_format);
            this.limitTagView = itemView.findViewById(ResourceIds.view_sku_horizontal_bpv_limit);
            this.priceView = itemView.findViewById(ResourceIds.view_sku_horizontal_tv_price);
            this.marketPriceView = itemView.findViewById(ResourceIds.view_sku_horizontal_tv_market_price);
            this.shoppingLayout = itemView.findViewById(ResourceIds.view_sku_horizontal_rl_shopping);
            this.cartFrame = itemView.findViewById(ResourceIds.view_sku_horizontal_fl_cart_frame);
            this.cartWaitingView = itemView.findViewById(ResourceIds.view_sku_horizontal_iv_cart_waiting);
            this.outDescView = itemView.findViewById(ResourceIds.view_sku_horizontal_tv_out_description);
            this.hintView = itemView.findViewById(ResourceIds.view_sku_horizontal_tv_hint);
            this.moneyView = itemView.findViewById(ResourceIds.view_sku_horizontal_tv_money);
            this.unitHintView = itemView.findViewById(ResourceIds.view_sku_horizontal_tv_unit_hint);
            this.unitView = itemView.findViewById(ResourceIds.view_sku_horizontal_tv_unit);
            this.ndcView = itemView.findViewById(ResourceIds.view_sku_horizontal_tv_ndc);
            this.selfView = itemView.findViewById(ResourceIds.view_sku_horizontal_tv_self);
            this.cartView = itemView.findViewById(ResourceIds.view_sku_horizontal_iv_cart);

            this.itemView = itemView;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Opens the product detail route with this card's SKU id and the adapter's
                    // source value.
                    bundle.putLong("skuId", product.id);
                    bundle.putString("source", source);
                    ActivityStack.getInstance().navigateToRoute("/home/detail/productdetail", bundle, false);
                }
            });

            // Listener for the shopping area. acceptsClick does the immediate visual work, and
            // onBatchComplete builds and sends the request for the click count it receives.
            shoppingLayout.setOnClickListener(new BaseBatchClickListener(1) {
                @Override
                public void onBatchComplete(int count) {
                    // No product is bound yet, so there is nothing to add.
                    if (product == null) {
                        return;
                    }

                    // Another request from this page has not been reset yet, so this click sends
                    // nothing. The animations in acceptsClick still play.
                    if (cartPending) {
                        return;
                    }

                    Map<String, Object> param = new HashMap<>();
                    param.put("skuId", product.id);
                    // The quantity is the buy multiple times the click count, raised to the
                    // minimum purchase. With buyMultiple 6 and purchaseMinimum 10, one click sends
                    // 10 and two clicks send 12.
                    param.put("count", Math.max(product.buyMultiple * count, product.purchaseMinimum));

                    CartRequest r = new CartRequest();
                    // The request is marked type 1 and asks for no toast.
                    r.type = 1;
                    r.skuParams = param;
                    r.product = product;
                    r.showToast = false;

                    RelativeLayout layout = shoppingLayout;

                    // Without a listener nothing is sent and no pending state is set.
                    if (shoppingListener != null) {
                        // Set before the listener runs so that rebinds triggered during the call
                        // already show the spinner and further clicks are blocked.
                        cartPending = true;
                        product.isAddToCart = true;
                        shoppingListener.onRequestResult(r);
                    }
                }

                @Override
                public boolean acceptsClick(int count) {
                    /* 记录加购图标在窗口中的位置 */
                    int[] loc = new int[2];
                    // Stores the cart icon's window position as the flight's start point, which
                    // must happen before onPageUpdate launches the flight.
                    cartView.getLocationInWindow(loc);
                    PositionCache.getInstance().setStartLocation(loc);
                    PositionCache.playAddToCartAnimation(cartFrame.getContext(), cartFrame);
                    PositionCache.spin(cartWaitingView);

                    if (shoppingListener != null) {
                        // The host uses this image URL for the flying view.
                        shoppingListener.onPageUpdate(product.image);
                    }
                    // Returning true accepts every click.
                    return true;
                }
            });
        }

        public void bind(ProductResp product) {
            // A null product leaves the holder showing its previous content.
            if (product == null) {
                return;
            }

            this.product = product;

            // Loads the main image, showing the small default drawable until it arrives.
            BestImageLoader.create(new AutoCacheImageLoader(picView.getContext())).loadWithPlaceholder(product.image, picView, Drawables.icon_choose_default_small);

            /******************************************************************************
             * 售罄时取消价格文本的选中态，并隐藏加购物车的UI
             ******************************************************************************/
            if (product.isSaleOut) {
                // 售罄遮罩
                outView.setVisibility(View.VISIBLE);
                // 售罄置文本成未选中态
                priceView.setSelected(false);
                // Holders are reused, so both branches set every view they touch, otherwise a
                // sold-out state could carry over to another product.
                moneyView.setSelected(false);
                unitView.setSelected(false);
                unitHintView.setSelected(false);
                // 展示售罄说明文本，隐藏购物车UI
                outDescView.setVisibility(View.VISIBLE);
                shoppingLayout.setVisibility(View.GONE);
            } else {
                outView.setVisibility(View.GONE);
                priceView.setSelected(true);
                moneyView.setSelected(true);
                unitView.setSelected(true);
                unitHintView.setSelected(true);
                outDescView.setVisibility(View.GONE);
                shoppingLayout.setVisibility(View.VISIBLE);
            }

            /******************************************************************************
             * 是否展示活动角标
             ******************************************************************************/
            if (AppUtils.isListEmpty(product.cornerMarkImageUrls)) {
                // The corner badge appears only when there is at least one mark URL and the
                // product is not direct delivery, and only the first URL is loaded.
                activeView.setVisibility(View.GONE);
            } else {
                if (product.ifDirectDelivery == 1) {
                    activeView.setVisibility(View.GONE);
                } else {
                    activeView.setVisibility(View.VISIBLE);
                    BestImageLoader.create(new AutoCacheImageLoader(activeView.getContext())).load(product.cornerMarkImageUrls.get(0), activeView);
                }

            }


            /******************************************************************************
             * 展示商品名称前置UI
             ******************************************************************************/
            selfView.setVisibility(View.GONE);
            ndcView.setVisibility(View.GONE);
            // Direct-delivery products show the supplier badge and get a fixed run of leading
            // spaces in front of the name.
            if (product.ifDirectDelivery == 1) {
                supplierView.setVisibility(View.VISIBLE);
                nameView.setText(String.format("%s%s", "              ", product.skuName));
            } else {
                supplierView.setVisibility(View.GONE);

                StringBuilder nameBuilder = new StringBuilder();
                // The warehouse tag shows only when both the code and the name are non-empty. The
                // name is then padded with a base run of spaces plus three more for each character
                // past five, so a 7-character warehouse name adds 6 spaces.
                if (!TextUtils.isEmpty(product.warehouseCode)) {

                    ndcView.setVisibility(View.VISIBLE);
                    ndcView.setText(String.format("%s", product.warehouseName));

                    if (!TextUtils.isEmpty(product.warehouseName)) {
                        nameBuilder.append("                 ");
                        if (product.warehouseName.length() > 5) {
                            for (int i = 0; i < product.warehouseName.length() - 5; i++) {
                                nameBuilder.append("   ");
                            }
                        }
                    } else {
                        // The tag was made visible above, so an empty warehouse name has to hide
                        // it again.
                        ndcView.setVisibility(View.GONE);
                    }
                }


                nameView.setText(String.format("%s%s", nameBuilder.toString(), product.skuName));
            }

            /******************************************************************************
             * 商品日期和规格
             ******************************************************************************/
            if (TextUtils.isEmpty(product.productionDate) || product.productionDate.length() <= 4) {
                // A production date of four characters or fewer is left out, and only the
                // specification is shown.
                dateFormatView.setText(String.format("规格：%s", product.specifications));
            } else {
                dateFormatView.setText(String.format("%s生产 | 规格：%s", product.productionDate, product.specifications));
            }

            /******************************************************************************
             * 价格、单位
             ******************************************************************************/
            priceView.setText(product.salesPrice);
            unitView.setText(product.unit);

            /******************************************************************************
             * 市场价
             ******************************************************************************/
            if (AppUtils.compareNumericStrings(product.originalPrice, product.salesPrice) > 0) {
                marketPriceView.setText(String.format("¥%s", product.originalPrice));
                marketPriceView.getPaint().setFakeBoldText(true);
                // ORs the strike-through flag into the paint's existing flags, so other flags are
                // kept.
                marketPriceView.getPaint().setFlags(marketPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                marketPriceView.setVisibility(View.VISIBLE);
            } else {
                marketPriceView.setVisibility(View.GONE);
            }

            /******************************************************************************
             * 辅助提示、限制
             ******************************************************************************/
            limitTagView.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);

            //新活动商品才展示限购说明，否则不展示
            if (1 == product.isNewActiveSku
                    && null != product.activeBuyLimit
                    && !TextUtils.isEmpty(product.activeBuyLimit.limitRegulationStr)) {
                hintView.setText(product.activeBuyLimit.limitRegulationStr);
                hintView.setVisibility(View.VISIBLE);
            }
            if (!AppUtils.isListEmpty(product.activeLabels)) {
                limitTagView.setVisibility(View.VISIBLE);
                limitTagView.setTags(product.activeLabels);
            }

            // Follows isAddToCart, so after resetAddToCart and a rebind the waiting icon stops
            // rotating.
            if (product.isAddToCart) {
                AnimationHelper.getInstance().startRotating(cartWaitingView);
            } else {
                AnimationHelper.getInstance().stopRotating(cartWaitingView);
            }

            // Runs only while a height measurement is under way. Each layout pass of a bound row
            // adds its height, and the sum is reported once the row at the last adapter position
            // is laid out.
            if (!layoutDone) {
                // 因为是动态数据需要等宽高变化后再计算
                itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        accumulatedHeight += itemView.getHeight();
                        // Compares against the last index of the whole list, including title rows,
                        // although only product rows add height.
                        if (getAdapterPosition() == items.size() - 1) {
                            if (repaintListener != null) {
                                // 通知布局重置尺寸
                                repaintListener.onRepaint(accumulatedHeight);
                            }

                            // 之后不再重新计算控件高度
                            layoutDone = true;

                            // 清空累加高度，开始新的计算
                            accumulatedHeight = 0;
                        }
                    }
                });
            }
        }
    }

    /**
     * 填选标题行
     */
    class ChooseTitleViewHolder extends RecyclerView.ViewHolder {

        /**
         * titleView shows the text of item 0. chooseTitleView is a second label that bind hides or
         * shows.
         */
        private TextView titleView;
        private TextView chooseTitleView;

        public ChooseTitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.tv_title_last_choose);
            chooseTitleView = itemView.findViewById(ResourceIds.tv_title_choose);
        }

        public void bind(String title) {
            // The recommend title hides the choose subtitle. Any other title shows that
            // subtitle.
            if ("推荐商品".equals(title)) {
                chooseTitleView.setVisibility(View.GONE);
                titleView.setText("推荐商品");
            } else {
                chooseTitleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
        }
    }

    /**
     * 推荐标题行
     */
    class RecommendTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public RecommendTitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.tv_title_last_recommend);
        }

        public void bind(String title) {
            // Shows the String item as the header text.
            titleView.setText(title);
        }
    }
}
