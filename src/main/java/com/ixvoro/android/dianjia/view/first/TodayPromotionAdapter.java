/*
 * Fills a RecyclerView from a mixed list in which String entries become title rows and
 * ProductModel entries become product cards. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only product cards,
 * through setInfo. Tapping a card's add button spins it, waits 200 ms, records two tracking
 * entries and passes the item to ShoppingCarManagerService. That service's callback then reports
 * the outcome with a toast, a dialog or a tip. One adapter-wide isAddToCart flag is shared by
 * every card, so while one add is pending, taps on any card are ignored until a callback clears
 * it.
 */
package com.ixvoro.android.dianjia.view.first;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.GlideApp;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.ZhuGeIOModel;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.anim.AnimTools;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class TodayPromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, load images and animations, build dialogs and set up the cart service.
     */
    private Context mContext;

    /**
     * Stays null until setData is called. Holds String titles and ProductModel items in display
     * order, and is the caller's list itself rather than a copy.
     */
    private List<Object> mList;


    /**
     * Lock shared by all cards. The add button sets it and only the cart service's onSuccess or
     * onFail clears it.
     */
    private boolean isAddToCart = false;


    public TodayPromotionAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * A null argument is replaced with an empty list, so getItemCount returns 0. Both branches
     * redraw the whole list.
     */
    public void setData(List<Object> dataList) {
        if (dataList == null) {
            mList = new ArrayList<>();
            notifyDataSetChanged();
        } else {
            mList = dataList;
            notifyDataSetChanged();
        }
    }

    /**
     * Row kinds returned by getItemViewType. Entries that are null, or neither String nor
     * ProductModel, get type 0.
     */
    private final int TYPE_TITLE = 1;
    private final int TYPE_PRODUCT = 2;

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (mList != null && !mList.isEmpty()) {
            Object obj = mList.get(position);
            if (obj != null) {
                if (obj instanceof String) {
                    type = TYPE_TITLE;
                } else if (obj instanceof ProductModel) {
                    type = TYPE_PRODUCT;
                }
            }
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_TITLE ? new PromotionTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_first_promotion_title, parent, false))
                : viewType == TYPE_PRODUCT ? new PromotionSkuViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sku_reitem, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Title rows show only their layout and take no data. The cast holds because this holder
        // was created for the TYPE_PRODUCT kind at this same position.
        if (holder instanceof PromotionSkuViewHolder) {
            ((PromotionSkuViewHolder) holder).setInfo((ProductModel) mList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class PromotionTitleViewHolder extends RecyclerView.ViewHolder {

        public PromotionTitleViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Product card. Its view fields are filled by ButterKnife.bind in the constructor.
     */
    class PromotionSkuViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_stand)
        TextView tvStand;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_originalPrice)
        TextView tvOriginalPrice;
        @Bind(R.id.frameLayout)
        FrameLayout frameLayout;
        @Bind(R.id.tv_outOfStock)
        TextView tvOutOfStock;
        @Bind(R.id.iv_waiting)
        ImageView ivWaiting;
        @Bind(R.id.iv_active)
        ImageView ivActive;
        @Bind(R.id.tv_active_price)
        TextView tvActivePrice;
        @Bind(R.id.ll_active_hint)
        LinearLayout llActiveHint;
        @Bind(R.id.iv_direct_distribution)
        ImageView mIvDiredDistribution;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.iv_right)
        ImageView mIvRight;
        @Bind(R.id.ll_prod_date)
        LinearLayout mLlDateParent;
        @Bind(R.id.iv_outOfStock)
        ImageView ivOutStock;
        @Bind(R.id.tv_rmb)
        TextView tvRmb;


        /**
         * Item most recently passed to setInfo. Click handlers read it, so after the row is
         * recycled they act on the item now shown.
         */
        private ProductModel mSku;
        private View mRootView;

        public PromotionSkuViewHolder(View itemView) {
            super(itemView);
            // Has to come before the next lines, which use frameLayout.
            ButterKnife.bind(this, itemView);
            mRootView = itemView;
            //加购按钮,单击加入购物车。
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing for sold-out items, or while an add started from any card is
                    // still waiting for the service.
                    if (mSku.isSaleOut || isAddToCart) {
                        return;
                    }

                    isAddToCart = true;
                    // Captures the item now, so the delayed task and the callbacks still refer to
                    // it even if the row is rebound to another item during the wait.
                    final ProductModel model = mSku;

                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_repeat);
                    frameLayout.startAnimation(animation);
                    Handler handler = new Handler();
                    // The service call is made 200 ms later, after the spin animation has begun.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // setInfo checks this flag on each bind, so the waiting animation
                            // continues if the row is redrawn before the result comes back.
                            model.isAddToCart = true;
                            AnimTools.anim(ivWaiting);
                            // Quantity is purchaseMinimum if it is above 1, else buyMultiple if it
                            // is above 0, else 1. For example, minimum 3 and multiple 2 give 3,
                            // minimum 1 and multiple 6 give 6, and 0 and 0 give 1.
                            int num = 1;
                            if (model.purchaseMinimum > 1) {
                                num = model.purchaseMinimum;
                            } else if (model.buyMultiple > 0) {
                                num = model.buyMultiple;
                            }

                            zhuGeIo(model, EnumBuriedPoint.TODAYDETAILS.source);
                            backStageMaiDian(model, EnumBuriedPoint.getIndext(EnumBuriedPoint.TODAYDETAILS.source));
                            // The context is set on the shared service before every add, so
                            // dialogs and toasts it raises use this adapter's context.
                            ShoppingCarManagerService.getInstance().setContext(mContext);
                            ShoppingCarManagerService.getInstance().addToShoppingCar(model, num, new ShoppingCarManagerService.AddShopCarListener() {
                                @Override
                                public void onSuccess(int status, final Bundle bundle) {

                                    // Clears both flags and redraws every row, so setInfo stops
                                    // the waiting animation on this item.
                                    isAddToCart = false;
                                    model.isAddToCart = false;
                                    notifyDataSetChanged();

                                    // showType 0 shows a toast, 1 offers to buy at the original
                                    // price, 2 reports a stock limit and 3 reports a purchase
                                    // limit. If the key is missing or has another value, nothing
                                    // is shown.
                                    if (bundle.containsKey("showType")) {
                                        switch (bundle.getInt("showType")) {
                                            case 0:
                                                CommonTools.showToast("已添加到购物车");
                                                break;
                                            case 1:
                                                // The offer dialog appears only when skuId,
                                                // salesPrice and buyCount are all in the bundle. A
                                                // missing purchaseMaximum or saleStock is read as 0.
                                                if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice") && bundle.containsKey("buyCount")) {
                                                    int maxPurchase = 0;
                                                    if (bundle.containsKey("purchaseMaximum")) {
                                                        maxPurchase = bundle.getInt("purchaseMaximum");
                                                    }
                                                    int stock = 0;
                                                    if (bundle.containsKey("saleStock")) {
                                                        stock = bundle.getInt("saleStock");
                                                    }
                                                    String reason;
                                                    // Blames the purchase limit only when a positive
                                                    // maximum is lower than stock, and blames low stock
                                                    // otherwise. For example, max 5 with stock 20 gives
                                                    // the limit reason, while max 5 with stock 5, or max
                                                    // 0, gives the stock reason.
                                                    if (maxPurchase > 0 && maxPurchase < stock) {
                                                        reason = "由于商品限购，";
                                                    } else {
                                                        reason = "由于库存不足，";
                                                    }
                                                    // The message says at most buyCount items can be
                                                    // bought at the activity price and asks whether to
                                                    // buy more at salesPrice. The buttons are cancel and
                                                    // buy more at the original price.
                                                    final AlertDialog dialog = new AlertDialog(mContext, reason+"以活动价最多可购买" + bundle.getInt("buyCount") + "件，是否以原价" +
                                                            bundle.getString("salesPrice") + "购买更多商品？", "取消", "原价购买更多", new AlertDialog.AlertDialogListener() {
                                                        @Override
                                                        public void onSure() {
                                                            Bundle b = new Bundle();
                                                            // The request JSON is built by joining strings, with
                                                            // skuId written as a bare number.
                                                            String request = "{\"skuId\":" + bundle.getLong("skuId") + "}";
                                                            b.putString("ProductRequest", request);
                                                            b.putBoolean("normal", true);
                                                            b.putString("source", EnumBuriedPoint.TODAYDETAILS.source);
                                                            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, b);
                                                        }

                                                        @Override
                                                        public void onCancel() {

                                                        }
                                                    });

                                                    dialog.show();
                                                }
                                                break;
                                            case 2:
                                                // A positive buyCount is shown as the remaining
                                                // amount allowed. Zero or less means the stock cap
                                                // has already been reached.
                                                if (bundle.containsKey("buyCount")){
                                                    if (bundle.getInt("buyCount") > 0) {
                                                        CommonTools.showDlgTip(mContext, "不能超过可购买库存" + bundle.getInt("buyCount"));
                                                    } else {
                                                        CommonTools.showDlgTip(mContext, "已达到最大可购买库存");
                                                    }
                                                }
                                                break;
                                            case 3:
                                                // Same pattern as case 2, but the limit reported is
                                                // the per-purchase maximum instead of stock.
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
                                public void onFail(String msg) {
                                    isAddToCart = false;
                                    model.isAddToCart = false;
                                    notifyDataSetChanged();
                                    CommonTools.showToast(msg);
                                }
                            });
                        }
                    }, 200);
                }
            });
        }

        /**
         * A null model leaves the row exactly as it was last bound. Since rows are recycled, every
         * view below is set explicitly in both directions.
         */
        public void setInfo(ProductModel model, int position) {
            if (model != null) {
                // Even positions get 7dp on the left and 14dp on the right, and odd positions get
                // the reverse. Title rows count toward the position too.
                if (position % 2 == 0) {
                    mRootView.setPadding(CommonTools.dpToPx(7), 0, CommonTools.dpToPx(14), 0);
                } else {
                    mRootView.setPadding(CommonTools.dpToPx(14), 0, CommonTools.dpToPx(7), 0);
                }
                mSku = model;
                if (!StringUtil.isEmpty(model.image)) {
                    ImageTools.display(mContext, model.image, ivIcon);
                } else {
                    // Clears any earlier image from the recycled view when the item has none.
                    GlideApp.with(mContext).clear(ivIcon);
                }
                // Direct-delivery items get a run of leading spaces in front of the name.
                if (model.ifDirectDelivery == 1) {
                    tvName.setText("                  " + model.skuName);
                } else {
                    tvName.setText(model.skuName);
                }
                tvStand.setText("规格：" + model.specifications);

                tvPrice.setText(model.salesPrice);

                // Uses a bitwise OR, so the strike-through is added while the paint's other flags
                // are kept.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginalPrice.setText("¥" + model.originalPrice);


                // Decides whether the struck-out price is visible. It may also rewrite empty price
                // strings on the model to "0.00".
                isShowOriginalPrice(model, tvOriginalPrice);


                // A sold-out item hides the add button, shows both out-of-stock markers and greys
                // the price and currency sign.
                if (model.isSaleOut) {
                    frameLayout.setVisibility(View.GONE);
                    tvOutOfStock.setVisibility(View.VISIBLE);
                    ivOutStock.setVisibility(View.VISIBLE);
                    tvPrice.setTextColor(Color.parseColor("#999999"));
                    tvRmb.setTextColor(Color.parseColor("#999999"));
                } else {
                    frameLayout.setVisibility(View.VISIBLE);
                    tvOutOfStock.setVisibility(View.GONE);
                    ivOutStock.setVisibility(View.GONE);

                    tvPrice.setTextColor(Color.parseColor("#e94746"));
                    tvRmb.setTextColor(Color.parseColor("#e94746"));
                }

                // The arrow is hidden first and shown again only when the item has a guide SKU,
                // together with its comment.
                mIvRight.setVisibility(View.GONE);
                if (model.guideSkuId > 0) {
                    llActiveHint.setVisibility(View.VISIBLE);
                    tvActivePrice.setText(model.guideComment);
                    mIvRight.setVisibility(View.VISIBLE);
                } else {
                    llActiveHint.setVisibility(View.GONE);
                }
                // Both corner badges start hidden. For direct delivery the fixed badge is shown,
                // and otherwise only the first corner-mark URL is loaded.
                ivActive.setVisibility(View.GONE);
                mIvDiredDistribution.setVisibility(View.GONE);
                if (model.cornerMarkImageUrls != null && !model.cornerMarkImageUrls.isEmpty()) {
                    if (model.ifDirectDelivery == 1) {
                        mIvDiredDistribution.setVisibility(View.VISIBLE);
                    } else {
                        ivActive.setVisibility(View.VISIBLE);
                        ImageTools.display(ivActive.getContext(), model.cornerMarkImageUrls.get(0), ivActive);
                    }

                }
                mLlDateParent.setVisibility(View.GONE);
                // The production date row appears only when the date string is longer than 4
                // characters.
                if (!StringUtil.isEmpty(model.productionDate) && model.productionDate.length() > 4) {
                    mLlDateParent.setVisibility(View.VISIBLE);
                    mTvDate.setText(model.productionDate);
                }

                // Turns the waiting animation on or off to match the item's flag, so a redraw
                // during an add keeps it spinning.
                if (mSku.isAddToCart) {
                    AnimTools.anim(ivWaiting);
                } else {
                    AnimTools.stopAnim(ivWaiting);
                }
            }

        }


        /**
         * Parses both prices. An empty string is first written back to the model as "0.00", and a
         * string that fails to parse leaves that price at 0.0. The struck-out price is VISIBLE
         * only when the sale price is lower, and otherwise INVISIBLE, which keeps its space in the
         * layout. For example, sale "8.50" with original "10" shows it, and an empty original,
         * read as 0.0, hides it.
         */
        private void isShowOriginalPrice(ProductModel productModel, TextView marketPrice) {
            double salePrice = 0.0;
            try {
                if (StringUtil.isEmpty(productModel.salesPrice)) {
                    productModel.salesPrice = "0.00";
                }
                salePrice = Double.parseDouble(productModel.salesPrice);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            double originalPrice = 0.0;
            try {
                if (StringUtil.isEmpty(productModel.originalPrice)) {
                    productModel.originalPrice = "0.00";
                }
                originalPrice = Double.parseDouble(productModel.originalPrice);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (CommonTools.compareMoney(salePrice, originalPrice) < 0) {
                marketPrice.setVisibility(View.VISIBLE);
            } else {
                marketPrice.setVisibility(View.INVISIBLE);
            }
        }


        /**
         * Reached through the listeners attached by the view binder for these two ids.
         */
        @OnClick({R.id.ll_date_root, R.id.ll_active_hint})
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.ll_active_hint:
                    Bundle guideExtras = new Bundle();
                    // Opens the guide SKU's detail page, tagged with the goods-guide source.
                    String guideRequest = "{\"skuId\":" + mSku.guideSkuId + "}";
                    guideExtras.putString("ProductRequest", guideRequest);
                    guideExtras.putString("source", EnumBuriedPoint.GOOD_GUIDE.source);
                    ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, guideExtras);
                    break;

                case R.id.ll_date_root:
                    Bundle detailExtras = new Bundle();
                    // Opens this item's own detail page, with fromPageType 4 added to the request.
                    String detailRequest = "{\"skuId\":" + mSku.id + ",\"fromPageType\":4}";
                    detailExtras.putString("ProductRequest", detailRequest);
                    detailExtras.putString("source", EnumBuriedPoint.TODAYDETAILS.source);
                    ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, detailExtras);
                    break;
            }

        }
    }


    /**
     * Fills a tracking model with the item's name, price and code, plus fixed labels for the click
     * position and the add type, then hands it to the cart service.
     */
    private void zhuGeIo(ProductModel p, String source) {
        ZhuGeIOModel mZhuGeIOModel = new ZhuGeIOModel();
        mZhuGeIOModel.skuName = p.skuName;
        mZhuGeIOModel.skuPrice = p.salesPrice;
        mZhuGeIOModel.source = source;
        mZhuGeIOModel.clickPosition = "详情页外";
        mZhuGeIOModel.skuCode = p.skuCode;
        mZhuGeIOModel.isProductDetais = "正常加购";
        ShoppingCarManagerService.getInstance().zhuGeIO(mZhuGeIOModel);
    }


    /**
     * 后台埋点添加购物车
     */
    private void backStageMaiDian(ProductModel p, int source) {
        // isJointBuy, isGuide and clickPosition are always 2 for adds made from this list.
        RecordShoppingCarModel recordShoppingCarModel = new RecordShoppingCarModel();
        recordShoppingCarModel.skuName = p.skuName;
        recordShoppingCarModel.skuCode = p.skuCode;
        recordShoppingCarModel.skuPrice = p.salesPrice;
        recordShoppingCarModel.uuid = p.uuid;
        recordShoppingCarModel.source = source;
        recordShoppingCarModel.isJointBuy = 2;
        recordShoppingCarModel.isGuide = 2;
        recordShoppingCarModel.clickPosition = 2;
        // The service takes the filled record and returns the record that is then passed to
        // setServiceMaiDian.
        RecordShoppingCarModel recordShoppingCarModel1 = ShoppingCarManagerService.getInstance().getRecordShoppingCarModel(recordShoppingCarModel);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(recordShoppingCarModel1);
    }

}
