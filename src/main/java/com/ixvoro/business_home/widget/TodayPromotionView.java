/*
 * Shows a horizontal list of promoted products with a "more" link, and loads further pages as the
 * user scrolls toward the end. setInfo installs the first page along with the paging state:
 * cursor, page size and page number. The scroll listener set up in initViews uses that state to
 * request the next page, and appendProducts adds the results to the same list the adapter reads.
 * Each row is a ProductViewHolder that shows name, tags, prices and stock state and opens the
 * product detail on tap. Rows pass add-to-cart requests and the purchase icon's position to the
 * PageCartCallback.
 */
package com.ixvoro.business_home.widget;

import app.cart.dispatch.CartRequest;
import app.cart.dispatch.PageCartCallback;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.BaseBatchClickListener;

import analytics.event.PageName;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.ToDayRecommendResp;
import com.ixvoro.reslibrary.resp.TodayPromotionResp;
import com.ixvoro.toolbox.common.animation.PositionCache;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayPromotionView extends LinearLayout {

    private RecyclerView recyclerView;
    private TodayPromAdapter adapter;
    /**
     * Shared by the adapter and appendProducts, and null means no rows. The list received in
     * setInfo is appended to in place.
     */
    private List<ProductResp> products;
    private Context context;

    private LinearLayout moreLayout;
    private View rootView;
    /**
     * True only when the latest onScrolled call moved more than 5 px toward later items; paging
     * requires it, so backward or tiny scrolls start no load.
     */
    private boolean scrolledPastThreshold;

    /**
     * Paging state sent with each next-page request and replaced from its response; pageNumber is
     * never incremented locally, only taken from the server.
     */
    private int nextCursor;
    private int objectsPerPage;
    private int pageNumber;
    /**
     * Set while a next-page request is in flight so repeated scroll callbacks do not start
     * another; cleared on both success and failure.
     */
    private boolean loading;
    /**
     * Receives cart requests and icon-position updates from the rows; each use is null-checked, so
     * without it those actions are dropped.
     */
    private PageCartCallback shoppingListener;

    /**
     * Each constructor inflates the layout into this view before calling initViews, which needs
     * rootView and context already set.
     */
    public TodayPromotionView(Context context) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(LayoutRes2.view_today_promotion_layout, this);

        initViews();
    }

    /**
     * A null bean keeps the previous list and paging state, but the adapter is still refreshed.
     */
    public void setInfo(TodayPromotionResp bean) {
        if (bean != null) {
            nextCursor = bean.next;
            products = bean.list;
            objectsPerPage = bean.objectsPerPage;
            pageNumber = bean.pageNumber;
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnShoppingListener(PageCartCallback shoppingListener){
        this.shoppingListener = shoppingListener;
    }

    public TodayPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(LayoutRes2.view_today_promotion_layout, this);

        initViews();

    }

    public TodayPromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(LayoutRes2.view_today_promotion_layout, this);
        initViews();
    }

    /**
     * Reads the outer products list directly, so every change to that list must be followed by a
     * notify call, as setInfo and appendProducts do.
     */
    class TodayPromAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.view_today_promotion_goods_item,parent,false));
        }

        @Override
        public int getItemCount() {
            return products == null?0:products.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only ProductViewHolder rows are bound, and onCreateViewHolder creates no other type.
            if(holder instanceof ProductViewHolder){
                ((ProductViewHolder)holder).bind(products.get(position));
            }
        }

        class ProductViewHolder extends ViewHolder {
            @BindView(ResourceIds.today_promotion_goods_item_iv_pic) ImageView ivPic;
            @BindView(ResourceIds.today_promotion_goods_item_tv_format) TextView tvFormat;
            @BindView(ResourceIds.today_promotion_goods_item_tv_price) TextView tvPrice;
            @BindView(ResourceIds.today_promotion_goods_item_tv_original_price) TextView tvOriPrice;
            @BindView(ResourceIds.today_promotion_goods_item_iv_purchase) ImageView ivPurchase;
            @BindView(ResourceIds.today_promotion_goods_item_iv_active) ImageView ivActive;
            @BindView(ResourceIds.today_promotion_goods_item_iv_sell_out) ImageView ivSellOut;

            @BindView(ResourceIds.today_promotion_goods_item_v_header) View vHeader;
            @BindView(ResourceIds.today_promotion_goods_item_v_bottom) View vBottom;
            @BindView(ResourceIds.today_promotion_goods_item_v_divider) View vDivider;

            @BindView(ResourceIds.view_today_promotion_goods_item_tv_putAway)
            TextView mTvPutAway;

            @BindView(ResourceIds.view_today_promotion_goods_item_tv_name)
            TextView mTvName;

            @BindView(ResourceIds.view_today_promotion_goods_item_iv_direct_distribution)
            ImageView mIvDirectDistribution;

            @BindView(ResourceIds.today_promotion_goods_item_tv_money)
            TextView mTvMoney;

            @BindView(ResourceIds.view_today_promotion_goods_item_tv_ndc)
            TextView mTvNdcTag;

            @BindView(ResourceIds.view_today_promotion_goods_item_tv_self)
            TextView mTvSelfTag;

            /**
             * Set by bind and read by the click listeners, so clicks on a recycled holder act on
             * the product most recently bound to it.
             */
            private ProductResp product;

            public ProductViewHolder(View itemView) {
                super(itemView);
                // Fills the @BindView fields before the listeners below use ivPurchase.
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Opens the product detail route with the SKU ID and the today-recommends
                        // page label as its source.
                        bundle.putLong("skuId", product.id);
                        bundle.putString("source", PageName.HOME_TODAY_RECOMMENDS.label);
                        ActivityStack.getInstance().navigateToRoute("/home/detail/productdetail", bundle, false);
                    }
                });

                // acceptsClick returns true for every click and records the icon position;
                // onBatchComplete builds the cart request from the count it receives.
                ivPurchase.setOnClickListener(new BaseBatchClickListener(1) {
                    @Override
                    public void onBatchComplete(int count) {
                        Map<String, Object> skuParams = new HashMap<>();
                        skuParams.put("skuId", product.id);
                        // The quantity is count times buyMultiple, raised to purchaseMinimum if
                        // lower. With buyMultiple 6 and purchaseMinimum 10, count 1 gives 10 and
                        // count 2 gives 12.
                        skuParams.put("count", Math.max(product.buyMultiple*count, product.purchaseMinimum));

                        CartRequest request = new CartRequest();
                        request.type = 1;
                        request.pageId = "/app/main";
                        request.skuParams = skuParams;
                        request.product = product;
                        // The request is built with showToast false and handed to
                        // shoppingListener.
                        request.showToast = false;

                        if (shoppingListener != null)
                            shoppingListener.onRequestResult(request);
                    }

                    @Override
                    public boolean acceptsClick(int count) {
                        // 获取view的坐标
                        int[] startLocation = new int[2];
                        // The icon's window coordinates are stored as the start location in
                        // PositionCache before the page is updated with the product image.
                        ivPurchase.getLocationInWindow(startLocation);
                        PositionCache.getInstance().setStartLocation(startLocation);

                        if (shoppingListener != null) {
                            shoppingListener.onPageUpdate(product.image);
                        }
                        return true;
                    }
                });
            }

            public void bind(ProductResp product){
                // A null product leaves the holder showing whatever it showed before.
                if(product == null){
                    return;
                }

                this.product = product;

                if(!TextUtils.isEmpty(product.image)){
                    BestImageLoader.create(new AutoCacheImageLoader(context)).load(product.image, ivPic);
                }
                // Both tags are hidden first because holders are reused; the branches below show
                // only the ones that apply.
                mTvSelfTag.setVisibility(View.GONE);
                mTvNdcTag.setVisibility(View.GONE);
                StringBuilder nameBuilder= new StringBuilder();
                // Direct-delivery products show the icon and get a fixed run of leading spaces
                // before the name, and the warehouse tag stays hidden.
                if (product.ifDirectDelivery == 1) {
                    mIvDirectDistribution.setVisibility(View.VISIBLE);
                    mTvName.setText(String.format("%s%s", "                  ", product.skuName));
                } else {
                    mIvDirectDistribution.setVisibility(View.GONE);
                    // The warehouse tag shows only when warehouseCode is set; if warehouseName is
                    // empty the tag is hidden again and the name gets no padding.
                    if(!TextUtils.isEmpty(product.warehouseCode)) {
                        mTvNdcTag.setVisibility(View.VISIBLE);
                        mTvNdcTag.setText(String.format("%s", product.warehouseName));
                        if (!TextUtils.isEmpty(product.warehouseName)) {
                            // Padding grows with the warehouse name: a base run, then 3 spaces for
                            // each of the 6th to 10th characters and 4 for each character after
                            // that. An 8-character name adds 9 spaces, and a 12-character name
                            // adds 5×3 + 2×4 = 23.
                            nameBuilder.append("                    ");
                            if(product.warehouseName.length() > 5){
                                for (int i =0; i < product.warehouseName.length() -5;i++){
                                    if(i > 4){
                                        nameBuilder.append("    ");
                                    }else{
                                        nameBuilder.append("   ");
                                    }
                                }
                            }
                        } else {
                            mTvNdcTag.setVisibility(View.GONE);

                        }

                    }


                    // The padding is empty when no warehouse code or name is set, so the name then
                    // shows as is.
                    mTvName.setText(String.format("%s%s", nameBuilder.toString(), product.skuName));
                }
                // 商品属性
                tvFormat.setText(product.specifications);
                // 商品价格
                tvPrice.setText(product.salesPrice);

                // Runs after the sales price is already shown, and may write "0.00" into the
                // product's empty price fields.
                bindOriginalPrice(product,tvOriPrice);

                // Sold-out rows hide the purchase icon, show the sold-out marks and grey the
                // prices; other rows reverse all three. Each branch sets every one of these views,
                // so recycled rows are reset.
                if (product.isSaleOut) {
                    mTvPutAway.setVisibility(View.VISIBLE);
                    ivPurchase.setVisibility(View.GONE);
                    ivSellOut.setVisibility(View.VISIBLE);
                    int gray = Color.parseColor("#999999");
                    tvPrice.setTextColor(gray);
                    mTvMoney.setTextColor(gray);
                } else {
                    mTvPutAway.setVisibility(View.GONE);
                    ivPurchase.setVisibility(View.VISIBLE);
                    ivSellOut.setVisibility(View.GONE);
                    int color = Color.parseColor("#e94746");
                    tvPrice.setTextColor(color);
                    mTvMoney.setTextColor(color);
                }
                // 商品活动图标
                ivActive.setVisibility(View.GONE);
                // A corner mark shows only for products that are not direct-delivery and have at
                // least one URL, and only the first URL is used.
                if (AppUtils.isListEmpty(product.cornerMarkImageUrls) || product.ifDirectDelivery == 1) {
                } else {
                    ivActive.setVisibility(View.VISIBLE);
                    BestImageLoader.create(new AutoCacheImageLoader(context)).load(product.cornerMarkImageUrls.get(0), ivActive);

                }

            }

        }
    }

    /**
     * Wires the horizontal list and its adapter, the "more" link to the today-special route, and
     * the scroll listener that pages in more products.
     */
    private void initViews() {
        recyclerView = rootView.findViewById(ResourceIds.view_today_promotion_layout_rv_goods);
        moreLayout = rootView.findViewById(ResourceIds.view_today_promotion_layout_ll_more);

        adapter = new TodayPromAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(context);

        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(adapter);
        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityStack.getInstance().navigateToRoute("/home/today/special",null,false);

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // dx is the horizontal delta of this callback alone; a positive value means the
                // list moved toward later items.
                if (dx > 5) {
                    scrolledPastThreshold = true;
                } else {
                    scrolledPastThreshold = false;
                }

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Position of the last fully visible item
                int lastInScreen = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // Loads only when the last fully visible position is exactly the second-to-last
                // item. With 10 items that is position 8, so a callback where the last fully
                // visible position is 9 starts no load.
                if (lastInScreen == (linearLayoutManager.getItemCount() - 2)
                        && scrolledPastThreshold && !loading) {
                    // Set before the request is sent, so scroll callbacks that arrive meanwhile
                    // skip this block.
                    loading = true;

                    Map<String, Object> params = new HashMap<>();
                    // Sends the stored state unchanged; the response supplies the values used for
                    // the request after this one.
                    params.put("next", nextCursor);
                    params.put("objectsPerPage", objectsPerPage);
                    params.put("pageNumber", pageNumber);
                    RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getTodayRecommend(params))
                            .subscribe(new NetworkSubscriber<ToDayRecommendResp, NetworkFailure>() {
                                @Override
                                public void onSuccess(ToDayRecommendResp result) {
                                    // Cleared first so that paging can continue even when the
                                    // result is null or empty.
                                    loading = false;
                                    if (result != null) {
                                        TodayPromotionResp pageInfo = result.pageInfo;
                                        List<ProductResp> infos = pageInfo != null ? pageInfo.list : null;
                                        // The cursor comes from the top-level response, while page
                                        // size and page number come from pageInfo and keep their
                                        // old values when pageInfo is null.
                                        nextCursor = result.next;
                                        if(pageInfo != null){
                                            objectsPerPage = pageInfo.objectsPerPage;
                                            pageNumber = pageInfo.pageNumber;
                                        }
                                        // An empty or missing page adds nothing and triggers no
                                        // refresh.
                                        if (infos != null && !infos.isEmpty())
                                            appendProducts(infos);
                                    }
                                }

                                @Override
                                public void onFailure(NetworkFailure error) {
                                    loading =false;
                                }
                            });
                }

            }
        });

    }

    /**
     * Appends to the existing list in place, or creates one if setInfo never supplied a list, then
     * refreshes every row.
     */
    public void appendProducts(List<ProductResp> productPriceBeans){
        if(this.products != null){
            this.products.addAll(productPriceBeans);
        }else{
            products = new ArrayList<>();
            products.addAll(productPriceBeans);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 方法：绑定原始价格
     * 参数：bean 商品信息
     * 参数：tvPrice 原始价格view
     */
    private void bindOriginalPrice(ProductResp bean, TextView tvPrice){
        // A price stays 0.00 when its string cannot be parsed. Empty strings are first replaced
        // with "0.00" in the product itself, so later binds see that value.
        double currentPrice = 0.00;
        double originPrice = 0.00;
        try {
            if(TextUtils.isEmpty(bean.salesPrice)){
                bean.salesPrice ="0.00";
            }
            currentPrice =Double.parseDouble(bean.salesPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
        try {
            if(TextUtils.isEmpty(bean.originalPrice)){
                bean.originalPrice = "0.00";
            }
            originPrice =Double.parseDouble(bean.originalPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The original price is hidden when compareDoubles returns zero or more, and shown
        // otherwise. INVISIBLE keeps the view's space, so the row layout does not shift.
        int compare = AppUtils.compareDoubles(currentPrice, originPrice);
        if ( compare>=0) {
            tvPrice.setVisibility(View.INVISIBLE);
        }else{
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.getPaint().setFakeBoldText(true);
            // ORs the strike-through flag into the paint's existing flags, so other flags already
            // set are kept.
            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Shows the original price string with a yuan sign in front, so "10.00" is shown as
            // "¥10.00".
            tvPrice.setText("¥" + bean.originalPrice);
        }
    }

}
