/*
 * Shows a horizontal strip of recommended products and pages more of them in as the user swipes
 * left. setInfo seeds the list and the paging state (next, objectsPerPage, pageNumber). When the
 * next-to-last item becomes fully visible, the scroll listener sends ToDayRecommendService a
 * request with that state, and recommendListener stores the returned paging values and appends the
 * products through addAllList. TodayPromAdapter renders mList with ProductViewHolder, whose
 * buttons add the product to the cart or open its detail page, and the more link hands the whole
 * list to TodayPromotionActivity as JSON. The isFrist flag keeps at most one page request
 * outstanding.
 */
package com.ixvoro.android.dianjia.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.ToDayRecommendModel;
import com.ixvoro.android.dianjia.model.response.TodayPromotionModel;
import com.ixvoro.android.dianjia.model.response.ZhuGeIOModel;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.service.ToDayRecommendService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.first.TodayPromotionActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日推荐
 */
public class TodayPromotionView extends LinearLayout{

    /**
     * Inflating with this as root attaches the layout to this view and returns this view, so
     * mRootView is the TodayPromotionView itself.
     */
    private View mRootView;
    private RecyclerView mRvGoods;
    private LinearLayout llMore;
    private TodayPromAdapter mAdapter;
    /**
     * Shared by the adapter, the more link and paging. It can be the very list object of the model
     * given to setInfo, so appended pages also land in that model's list.
     */
    private List<ProductModel> mList;
    private Context mContext;

    //新增数据经常使用
    private int objectsPerPage;
    /**
     * Paging state sent with each load-more request. setInfo seeds it, and a successful response
     * overwrites it.
     */
    private int pageNumber;
    private int next;
    //判断网络请求在滑动时的状态
    private boolean isFrist;
    //判断是否是向左滑动
    private boolean isSlidingToLeft;

    /**
     * All three constructors inflate the same layout and call initial, so the view works whether
     * built in code or from XML.
     */
    public TodayPromotionView(Context context) {
        super(context);
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.rightview_today_promotion, this);
        initial();
    }

   public TodayPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
       mContext = context;
       mRootView = LayoutInflater.from(context).inflate(R.layout.rightview_today_promotion, this);
        initial();
    }

   public TodayPromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       mContext = context;
       mRootView = LayoutInflater.from(context).inflate(R.layout.rightview_today_promotion, this);
        initial();
    }

    /**
     * Has to run after inflation, since it looks up rv_goods and ll_more inside mRootView.
     */
    private void initial(){
        mRvGoods = (RecyclerView) mRootView.findViewById(R.id.rv_goods);
        llMore = (LinearLayout) mRootView.findViewById(R.id.ll_more);
        mAdapter = new TodayPromAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGoods.setLayoutManager(linearLayoutManager);
        mRvGoods.setAdapter(mAdapter);
        llMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Serialises the current mList, including pages appended so far, and passes it to
                // TodayPromotionActivity under the key skus.
                bundle.putString("skus", JsonUtil.toJson(mList));
                ActivityManager.getInstance().junmpTo(TodayPromotionActivity.class, false, bundle);
            }
        });

        mRvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx>0：向左滚动；dx=0：不滚动；dx<0：向右滚动
                if(dx > 5){//向左滑动
                    // A callback counts as a left swipe only when it moved more than 5 pixels. A
                    // move of 1 to 5 pixels, no move, or a rightward one clears the flag, so the
                    // load check below passes only on a callback with a larger leftward move.
                    isSlidingToLeft = true;
                }else {
                    isSlidingToLeft = false;
                }
                //得到最后一个完全可见item的位置
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // findLastCompletelyVisibleItemPosition returns -1 when no item is fully visible.
                // With a single item that is only partly shown, -1 equals itemCount - 2, so the
                // check below still matches.
                int lastCompletelyVisibleItemPosition = llm.findLastCompletelyVisibleItemPosition();
                int itemCount = llm.getItemCount();

                //判断是否滑动到了倒数第二个item
                if (lastCompletelyVisibleItemPosition == itemCount - 2) {
                    // Fires only when the next-to-last item is exactly the last fully visible one,
                    // e.g. position 8 of 10 items, and only if no request is in flight. isFrist
                    // stays true until recommendListener gets a success or a failure.
                    if(isSlidingToLeft && !isFrist){
                        isFrist = true;
                        //加载更多商品
                        ToDayRecommendService toDayRecommendService = new ToDayRecommendService(recommendListener);
                        // A new service object is made per request, each reporting to the same
                        // recommendListener. next, objectsPerPage and pageNumber are whatever
                        // setInfo or the last response left.
                        toDayRecommendService.sendRequest(next, objectsPerPage, pageNumber);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Replaces the list and paging with the model's, or keeps the previous ones when model is
     * null. In either case next is overwritten and the strip is redrawn.
     */
    public void setInfo(TodayPromotionModel model, int next){
        this.next = next;
        if (model != null){
            // Keeps the model's list by reference rather than copying it, so addAllList later
            // appends into that same list.
            mList = model.list;
            objectsPerPage = model.objectsPerPage;
            pageNumber = model.pageNumber;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * As a field initializer this is set before any constructor body runs, so it is non-null by
     * the time a scroll can start a request.
     */
    ToDayRecommendService.ToDayRecommendListener recommendListener = new ToDayRecommendService.ToDayRecommendListener() {
        @Override
        public void onSuccess(ToDayRecommendModel toDayRecommendModel) {
            // Clears the in-flight flag first, so even a null or empty response lets the next
            // scroll ask again.
            isFrist = false;
            if (toDayRecommendModel != null){
                TodayPromotionModel data = toDayRecommendModel.pageInfo;
                List<ProductModel> list = data != null ? data.list : null;
                // next is taken even when pageInfo is missing, while objectsPerPage and pageNumber
                // change only when it is present.
                next = toDayRecommendModel.next;
                if (data != null){
                    objectsPerPage = data.objectsPerPage;
                    pageNumber = data.pageNumber;
                }
                // An empty or null page appends nothing and skips the redraw.
                if (list != null && !list.isEmpty()){
                    addAllList(list);
                }
            }
        }

        @Override
        public void onFail(String msg) {
            // A failure only reopens the guard. Paging state and the list stay as they were, so
            // the next qualifying scroll repeats the same request.
            isFrist = false;
        }
    };
    //添加更多
    public void  addAllList(List<ProductModel> list){
        // Creates the list on first use when setInfo has not supplied one. notifyDataSetChanged
        // then rebinds every row, not only the new ones.
        if (mList != null){
            mList.addAll(list);
        }else {
            mList = new ArrayList<>();
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    class TodayPromAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout, and its holder binds its views through Butter Knife
            // in the constructor.
            return new ProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_goods_today, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows at the ends and in the middle are told their position. With a single item,
            // position 0 is also the last, so the last-item branch wins and markFirst gets false.
            if (holder instanceof ProductViewHolder){
                ((ProductViewHolder)holder).setInfo(mList.get(position));
                if(position == mList.size()-1){
                    ((ProductViewHolder)holder).markLast(true);
                    ((ProductViewHolder)holder).markFirst(false);
                } else if(position == 0){
                    ((ProductViewHolder)holder).markFirst(true);
                    ((ProductViewHolder)holder).markLast(false);
                } else {
                    ((ProductViewHolder)holder).markFirst(false);
                    ((ProductViewHolder)holder).markLast(false);
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the strip can be drawn before setInfo runs.
            return mList == null ? 0: mList.size();
        }

        class ProductViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_pic)
            ImageView ivPic;
            @Bind(R.id.tv_format)
            TextView tvFormat;
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_price)
            TextView tvPrice;
            @Bind(R.id.tv_oriPrice)
            TextView tvOriPrice;
            @Bind(R.id.iv_purchase)
            ImageView ivPurchase;
            @Bind(R.id.iv_active)
            ImageView ivActive;
            @Bind(R.id.iv_sellOut)
            ImageView ivSellOut;
            @Bind(R.id.v_header)
            View vHeader;
            @Bind(R.id.v_bottom)
            View vBottom;
            @Bind(R.id.v_divider)
            View vDivider;
            @Bind(R.id.tv_putaway)
            TextView mTvPutAway;
            @Bind(R.id.tv_name_promotion)
            TextView mTvName;
            @Bind(R.id.iv_directDistribution)
            ImageView mIvDirectDistribution;
            @Bind(R.id.tv_money)
            TextView mTvMoney;
            /**
             * The product last bound here; purchase and seeDetail act on it.
             */
            private ProductModel model;
            public ProductViewHolder(View itemView) {
                super(itemView);
                // Fills the @Bind fields and hooks purchase and seeDetail to their clicks. The
                // rest of the holder relies on this having run.
                ButterKnife.bind(this, itemView);
            }

            public void setInfo(ProductModel model){
                // A null model leaves every view, and the stored model, as they were from the
                // previous binding.
                if (null != model){
                    this.model = model;
                    // An empty image URL leaves ivPic as it is rather than clearing it.
                    if (!StringUtil.isEmpty(model.image)) {
                        ImageTools.display(mContext, model.image, ivPic);
                    }
                   // When ifDirectDelivery is 1 the name starts with a run of spaces. The same
                   // flag decides below whether mIvDirectDistribution is shown.
                   if (model.ifDirectDelivery ==1){
                       mTvName.setText("                  " + model.skuName);
                   }else {
                       mTvName.setText(model.skuName);
                   }
                    tvFormat.setText(model.specifications);
                    tvPrice.setText(model.salesPrice);
                    // ORs the strike-through bit into the existing paint flags, so rebinding a
                    // recycled row keeps it set without clearing other flags.
                    tvOriPrice.getPaint().setFlags(tvOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOriPrice.setText("¥" + model.originalPrice);
                    //是否缺货
                    if (model.isSaleOut){
                        // Sold out: the purchase button is hidden, the sold-out image and
                        // tv_putaway are shown, and both price texts turn grey. Otherwise the
                        // reverse holds and the prices are red.
                        mTvPutAway.setVisibility(VISIBLE);
                        ivPurchase.setVisibility(GONE);
                        ivSellOut.setVisibility(VISIBLE);
                        tvPrice.setTextColor(Color.parseColor("#999999"));
                        mTvMoney.setTextColor(Color.parseColor("#999999"));
                    }else {
                        mTvPutAway.setVisibility(GONE);
                        ivPurchase.setVisibility(VISIBLE);
                        ivSellOut.setVisibility(GONE);
                        tvPrice.setTextColor(Color.parseColor("#e94746"));
                        mTvMoney.setTextColor(Color.parseColor("#e94746"));
                    }
                    // Both badges are hidden first on every bind, so a recycled row shows neither
                    // unless this product calls for one.
                    ivActive.setVisibility(GONE);
                    mIvDirectDistribution.setVisibility(GONE);
                    // A badge needs at least one corner-mark URL. Direct-delivery products show
                    // the fixed distribution image; others load only the first URL into ivActive.
                    if (null != model.cornerMarkImageUrls && !model.cornerMarkImageUrls.isEmpty()) {
                        if (model.ifDirectDelivery ==1){
                            mIvDirectDistribution.setVisibility(View.VISIBLE);
                        }else {
                            ivActive.setVisibility(View.VISIBLE);
                            ImageTools.display(ivActive.getContext(), model.cornerMarkImageUrls.get(0), ivActive);
                        }
                    }
                }

            }

            public void markFirst(boolean isFirst) {

            }

            public void markLast(boolean isLast) {

            }

            @OnClick(R.id.iv_purchase)
            public void purchase(){
                // Does nothing for a sold-out product, whose button setInfo has hidden anyway.
                if (!model.isSaleOut){
                    int number = 1;
                    // Quantity is purchaseMinimum when above 1, else buyMultiple when positive,
                    // else 1. For example, minimum 3 and multiple 2 gives 3, minimum 1 and
                    // multiple 6 gives 6, and both 0 gives 1.
                    if (model.purchaseMinimum > 1) {
                        number = model.purchaseMinimum;
                    } else if (model.buyMultiple > 0) {
                        number = model.buyMultiple;
                    }
                    // Both tracking records are sent before the cart call, so they are made
                    // whether or not the add succeeds.
                    zhuGeIo(model, EnumBuriedPoint.HOME_TODAY_RECOMMENDS.source);
                    backStageMaiDian(model, EnumBuriedPoint.getIndext(EnumBuriedPoint.HOME_TODAY_RECOMMENDS.source));
                    // Points the shared cart service at this view's context before asking it to
                    // add.
                    ShoppingCarManagerService.getInstance().setContext(mContext);
                    ShoppingCarManagerService.getInstance().addToShoppingCar(model, number, new ShoppingCarManagerService.AddShopCarListener() {
                        @Override
                        public void onSuccess(int type, Bundle bundle) {
                            // Nothing is shown when the result bundle has no showType, or one
                            // other than 0 to 3.
                            if (bundle.containsKey("showType")) {
                                switch (bundle.getInt("showType")) {
                                    //0代表成功
                                    case 0:
                                        CommonTools.showToast("已添加到购物车");
                                        break;
                                    //限购
                                    case 1:
                                        // Needs skuId, salesPrice and buyCount; if any is missing,
                                        // no dialog appears.
                                        if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice") && bundle.containsKey("buyCount")) {
                                            int buyPurchaseMaximum = 0;
                                            if (bundle.containsKey("purchaseMaximum")) {
                                                buyPurchaseMaximum = bundle.getInt("purchaseMaximum");
                                            }
                                            int buySaleStock = 0;
                                            if (bundle.containsKey("saleStock")) {
                                                buySaleStock = bundle.getInt("saleStock");
                                            }
                                            String aleartStr;
                                            // The limit wording is chosen only when
                                            // purchaseMaximum is set and below saleStock, e.g. 5
                                            // against 20. A maximum of 0, or 30 against 20, or
                                            // missing keys read as 0, give the stock wording.
                                            if (buyPurchaseMaximum > 0 && buyPurchaseMaximum < buySaleStock) {
                                                aleartStr = "由于商品限购，";
                                            } else {
                                                aleartStr = "由于库存不足，";
                                            }
                                            AlertDialog dialog = new AlertDialog(mContext, aleartStr + "以活动价最多可购买" + bundle.getInt("buyCount") + "件，是否以原价" + bundle.getString("salesPrice") + "购买更多商品？", "取消", "原价购买更多", new AlertDialog.AlertDialogListener() {
                                                @Override
                                                public void onSure() {
                                                    // Confirming opens the detail page for the same
                                                    // skuId, flagged normal and tagged with this view's
                                                    // source.
                                                    Bundle bundleSend = new Bundle();
                                                    String productRequest = "{\"skuId\":" + bundle.getLong("skuId") + "}";
                                                    bundleSend.putString("ProductRequest", productRequest);
                                                    bundleSend.putBoolean("normal", true);
                                                    bundleSend.putString("source", EnumBuriedPoint.HOME_TODAY_RECOMMENDS.source);
                                                    ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundleSend);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                            dialog.show();
                                        }
                                        break;
                                    //可购买库存
                                    case 2:
                                        // Cases 2 and 3 share this shape. A positive buyCount
                                        // names the remaining allowance, zero or less says the
                                        // limit is reached, and a missing buyCount shows nothing.
                                        if (bundle.containsKey("buyCount")) {
                                            if (bundle.getInt("buyCount") > 0) {
                                                CommonTools.showDlgTip(mContext, "不能超过可购买库存" + bundle.getInt("buyCount"));
                                            } else {
                                                CommonTools.showDlgTip(mContext, "已达到最大可购买库存");
                                            }
                                        }
                                        break;
                                    //最大可购买限值
                                    case 3:
                                        if (bundle.containsKey("buyCount")) {
                                            if (bundle.getInt("buyCount") > 0) {
                                                CommonTools.showDlgTip(mContext, "不能超过最大限购数量" + bundle.getInt("buyCount"));
                                            } else {
                                                CommonTools.showDlgTip(mContext, "已达到最大限购数量");
                                            }
                                        }
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onFail(String s) {
                            // A failure shows the service's message as a toast.
                            CommonTools.showToast(s);
                        }
                    });
                }
            }

            @OnClick(R.id.tv_look)
            public void  seeDetail(){
                Bundle bundle = new Bundle();
                // Builds the detail request as a JSON string holding the product id and
                // fromPageType. The launch is tagged with this view's source, as the limit
                // dialog's launch is.
                String request = "{\"skuId\":" + model.id + "" + ",\"fromPageType\":" + 4 + "}";
                bundle.putString("ProductRequest", request);
                bundle.putString("source", EnumBuriedPoint.HOME_TODAY_RECOMMENDS.source);
                ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
            }
        }
    }

    /**
     * 诸葛io埋点记录
     *
     * @param model 商品
     */
    public void zhuGeIo(ProductModel model, String source) {
        // Copies name, price, code and brand from the product into an analytics record, adds fixed
        // click-position and add-type labels plus the given source, and hands the record to the
        // cart service.
        ZhuGeIOModel mZhuGeIOModel = new ZhuGeIOModel();
        mZhuGeIOModel.skuName = model.skuName;
        mZhuGeIOModel.skuPrice = model.salesPrice;
        mZhuGeIOModel.clickPosition = "详情页外";
        mZhuGeIOModel.skuCode = model.skuCode;
        mZhuGeIOModel.isProductDetais = "正常加购";
        mZhuGeIOModel.source = source;
        mZhuGeIOModel.brandName = model.brandName;
        ShoppingCarManagerService.getInstance().zhuGeIO(mZhuGeIOModel);
    }

    /**
     * 后台统计埋点
     */

    private void backStageMaiDian(ProductModel model, int source) {
        // source here is the index EnumBuriedPoint.getIndext gives for the source string. The
        // record passes through getRecordShoppingCarModel before setServiceMaiDian receives it.
        RecordShoppingCarModel mShopping = new RecordShoppingCarModel();
        mShopping.skuName = model.skuName;
        mShopping.skuCode = model.skuCode;
        mShopping.skuPrice = model.salesPrice;
        mShopping.uuid = model.uuid;
        mShopping.source = source;
        mShopping.isJointBuy = 2;
        mShopping.isGuide = 2;
        mShopping.clickPosition = 2;
        RecordShoppingCarModel mRecordShoppingCarModel = ShoppingCarManagerService.getInstance().getRecordShoppingCarModel(mShopping);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(mRecordShoppingCarModel);
    }
}
