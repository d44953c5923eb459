/*
 * Shows a RecyclerView list that mixes coupon title rows and product rows: each UsableCouponInfo
 * becomes a title holder and each ProductModel a product holder, chosen in getItemViewType and
 * filled in onBindViewHolder. Product rows let the user step a buy quantity by the product's buy
 * multiple within a minimum and maximum, and add the product to the cart through
 * ShoppingCarManagerService. Adapter fields are shared by all rows: isAddToCart allows one add at
 * a time, and the saved x, position and image feed the fly-to-cart animation. Service results
 * reach the user through a Handler on each product holder.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.UsableCouponInfo;
import com.ixvoro.android.dianjia.model.response.ZhuGeIOModel;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CodeWheelViewUtil;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.anim.AnimTools;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券可用商品列表适配器
 */
public class UseCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; any other list element gets type 0.
     */
    private final int TYPE_TITLE = 1, TYPE_PRODUCT = 2;

    /**
     * Mixed list of UsableCouponInfo and ProductModel elements; an element's index here is its
     * adapter position.
     */
    private List<Object> mList;
    private Context mContext;

    /**
     * Read after a successful add to find the first and last visible rows, so the animation start
     * point can be chosen.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * mStartViewX is the cart icon's x in the window at tap time and mCurrentItemPosition the
     * tapped product's position field; both are written when an add starts and read when the
     * service answers.
     */
    private int mStartViewX, mCurrentItemPosition;

    /**
     * Adapter-wide guard: true from a cart tap until the service's success or failure callback, so
     * only one add runs at a time across all rows.
     */
    private boolean isAddToCart = false;
    /**
     * Image of the product being added, passed to the fly-to-cart animation.
     */
    private String imageUrl;
    /**
     * When true, the tapped product's position is moved up by one before it is compared with the
     * visible range.
     */
    private boolean activeFlag;


    /**
     * The layout manager should be the one attached to the same RecyclerView, since its visible
     * positions are compared with adapter positions when an add succeeds.
     */
    public UseCouponAdapter(Context mContext, LinearLayoutManager mLinearLayoutManager) {
        this.mContext = mContext;
        this.mLinearLayoutManager = mLinearLayoutManager;
    }

    /**
     * A null list is replaced by an empty one so the count and type methods see no items; a
     * non-null list is kept by reference, so later changes to it show only after another notify.
     */
    public void setData(List<Object> mList) {
        if (mList == null) {
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
        } else {
            this.mList = mList;
            notifyDataSetChanged();
        }
    }

    public void setActiveFlag(boolean activeFlag) {
        this.activeFlag = activeFlag;
    }

    /**
     * Counts only ProductModel elements, skipping title rows; e.g. one UsableCouponInfo followed
     * by three products gives 3, and a list CommonTools.isListEmpty reports empty gives 0.
     */
    public int getDataListSize() {
        int dataListSize = 0;
        if (!CommonTools.isListEmpty(mList)) {
            for (Object object : mList) {
                if (object instanceof ProductModel) {
                    dataListSize++;
                }
            }
        }
        return dataListSize;
    }

    /**
     * Picks the type from the class of the element at that position; a null list gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (mList != null) {
            Object o = mList.get(position);
            if (o instanceof UsableCouponInfo) {
                type = TYPE_TITLE;
            } else if (o instanceof ProductModel) {
                type = TYPE_PRODUCT;
            }
        }
        return type;
    }

    /**
     * Title rows and product rows inflate different layouts; a type other than the two codes
     * returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new CouponTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.use_coupon_adapter_layout_0221, parent, false));
        } else if (viewType == TYPE_PRODUCT) {
            return new ProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.use_coupon_adapter_layout_0217, parent, false));
        }
        return null;
    }

    /**
     * The cast to ProductModel or UsableCouponInfo relies on getItemViewType having chosen the
     * holder from that same element's class.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            ((ProductViewHolder) holder).setInfo((ProductModel) mList.get(position));
        } else if (holder instanceof CouponTitleViewHolder) {
            ((CouponTitleViewHolder) holder).setInfo((UsableCouponInfo) mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 售价低于原价时显示原价，否则隐藏
     *
     * @param product
     */
    private void isShowOriginalPrice(ProductModel product, TextView textView) {
        // A price that fails to parse stays 0 and the comparison still runs with that value; e.g.
        // an unparsable originalPrice is compared as 0.
        double salesPrice = 0, originalPrice = 0; // 商品售价和商品原价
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

        // Only a negative result from CommonTools.compareMoney shows the original price; INVISIBLE
        // rather than GONE keeps its space in the row.
        int num = CommonTools.compareMoney(salesPrice, originalPrice);
        if (num < 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holder for one product row; mProduct keeps the model from the last setInfo call, so the
     * click handlers and checkImageState act on the product shown now.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivProduct)
        ImageView image;
        @Bind(R.id.product_name)
        TextView content;
        @Bind(R.id.product_price)
        TextView salesPrice;
        @Bind(R.id.product_price_original)
        TextView marketPrice;
        @Bind(R.id.llCart)
        LinearLayout llCart;
        @Bind(R.id.product_cart)
        ImageView cartImageView;
        @Bind(R.id.product_cart_waiting)
        ImageView cartWaiting;
        @Bind(R.id.tv_out_of_stock)
        TextView tvOutOfStock;
        @Bind(R.id.iv_active)
        ImageView activeIV;
        @Bind(R.id.ll_operate_count)
        LinearLayout operateCountLinear;
        @Bind(R.id.rlSub)
        RelativeLayout rlSub;
        @Bind(R.id.ivSub)
        ImageView ivSub;
        @Bind(R.id.tvCount)
        TextView tvCount;
        @Bind(R.id.rlAdd)
        RelativeLayout rlAdd;
        @Bind(R.id.ivAdd)
        ImageView ivAdd;
        @Bind(R.id.tv_specifications)
        TextView tvSpecifications;
        @Bind(R.id.ll_active_hint)
        LinearLayout llActiveHint;
        @Bind(R.id.tv_product_active_price)
        TextView tvActivePrice;
        @Bind(R.id.iv_right)
        ImageView mIvRigth;
        @Bind(R.id.iv_direct_distribution)
        ImageView mIvDirectDistribution;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.ll_date_layout)
        LinearLayout mLLParent;
        @Bind(R.id.iv_out_of_stock)
        ImageView ivOutOfStock;
        //已填充好数据的商品
        private ProductModel mProduct;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind must run before the marketPrice lines below, since it fills the
            // fields they use.
            ButterKnife.bind(this, itemView);
            marketPrice.getPaint().setFakeBoldText(true);
            // OR-ing the strike-through flag into the current paint flags keeps the flags already
            // set, including the fake bold set just above.
            marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
        }

        /**
         * Sets the visibility of each optional view on every call, so a recycled holder does not
         * keep the previous product's badges, hints, date or spinner.
         */
        public void setInfo(final ProductModel model) {
            if (model == null) {
                return;
            }
            mProduct = model;
            // 商品图片
            ImageTools.display(mContext, model.image, image);
            // 商品名称
            content.setText(model.skuName);
            // 售价
            salesPrice.setText("¥" + model.salesPrice);
            // 规格
            tvSpecifications.setText("规格：" + model.specifications);

            // 市场价
            marketPrice.setText("¥" + model.originalPrice);
            // 购买数量
            if (model.buyNum == 0) {
                // A zero buyNum starts at the larger of buyMultiple and purchaseMinimum, e.g.
                // multiple 6 and minimum 2 gives 6; it is written into the model so the count
                // survives rebinding.
                mProduct.buyNum = model.buyMultiple > model.purchaseMinimum ? model.buyMultiple : model.purchaseMinimum;
                model.buyNum = mProduct.buyNum;
            }
            tvCount.setText(String.valueOf(model.buyNum));
            // 是否缺货状态
            if (!model.isSaleOut) {    // 在售
                // 可点击
                rlSub.setClickable(true);
                // On-sale rows make the minus, plus and count views respond to clicks, and
                // checkImageState then sets the stepper images for the current count.
                rlAdd.setClickable(true);
                tvCount.setClickable(true);
                // 显示购物车按钮
                cartImageView.setVisibility(View.VISIBLE);
                // 不显示缺货
                tvOutOfStock.setVisibility(View.GONE);
                // 设置加减器显示状态
                checkImageState(model.buyNum);
                salesPrice.setSelected(true);
                ivOutOfStock.setVisibility(View.GONE);
            } else {
                // 不可点击
                rlSub.setClickable(false);
                rlAdd.setClickable(false);
                tvCount.setClickable(false);
                // 隐藏购物车按钮
                cartImageView.setVisibility(View.GONE);
                // 显示缺货
                tvOutOfStock.setVisibility(View.VISIBLE);
                salesPrice.setSelected(false);
                ivOutOfStock.setVisibility(View.VISIBLE);
                // 设置加减器为不可用
                ivSub.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_00ae);
                ivAdd.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_00ad);
            }
            // Both corner badges are hidden first; with at least one corner mark URL, a product
            // whose ifDirectDelivery is 1 shows mIvDirectDistribution, and any other shows the
            // first URL in activeIV.
            mIvDirectDistribution.setVisibility(View.INVISIBLE);
            activeIV.setVisibility(View.GONE);
            if (model.cornerMarkImageUrls != null && !model.cornerMarkImageUrls.isEmpty()) {
                if (model.ifDirectDelivery == 1) {
                    mIvDirectDistribution.setVisibility(View.VISIBLE);
                } else {
                    activeIV.setVisibility(View.VISIBLE);
                    ImageTools.display(mContext, model.cornerMarkImageUrls.get(0), activeIV);
                }
            }

            // With a guideSkuId above 0 the row shows the guide comment and arrow and hides the
            // original price; otherwise the original price is made visible and isShowOriginalPrice
            // may then set it INVISIBLE.
            llActiveHint.setVisibility(View.GONE);
            mIvRigth.setVisibility(View.GONE);

            marketPrice.setVisibility(View.GONE);
            // 有指导商品时显示提示
            if (model.guideSkuId > 0) {
                llActiveHint.setVisibility(View.VISIBLE);
                tvActivePrice.setText(model.guideComment);
                mIvRigth.setVisibility(View.VISIBLE);
            } else {
                //设置商品原值价格显示
                marketPrice.setVisibility(View.VISIBLE);
                isShowOriginalPrice(model, marketPrice);
            }
            mLLParent.setVisibility(View.GONE);
            // The date row appears only for a non-empty productionDate longer than four
            // characters, shown with the "生产" suffix.
            if (!StringUtil.isEmpty(model.productionDate) && model.productionDate.length() > 4) {
                mLLParent.setVisibility(View.VISIBLE);
                mTvDate.setText(model.productionDate + "生产");
            }
            // The waiting spinner follows model.isAddToCart, so a row rebound while its add is
            // pending keeps animating, and stops once a callback clears the flag and notifies.
            if (model.isAddToCart) {
                AnimTools.anim(cartWaiting);
            } else {
                AnimTools.stopAnim(cartWaiting);
            }
        }

        // 用于处理加入购物车提示View信息回显
        @SuppressLint("HandlerLeak")
        private Handler toastHandler = new Handler() {
            // Reads the Bundle in msg.obj: a showType key selects a tip, otherwise an errorMsg key
            // gives a toast; showType 0 and any type other than 1 to 3 show nothing here.
            @Override
            public void handleMessage(android.os.Message msg) {
                if (msg.obj != null) {
                    final Bundle bundle = (Bundle) msg.obj;
                    if (bundle.containsKey("showType")) {
                        switch (bundle.getInt("showType")) {
                            case 2:   // 数量超过库存量
                                if (bundle.containsKey("buyCount")) {
                                    // A positive buyCount is named in the stock tip; 0 or less
                                    // gives the "maximum stock reached" tip instead.
                                    if (bundle.getInt("buyCount") > 0) {
                                        CommonTools.showDlgTip(mContext, "不能超过可购买库存" + bundle.getInt("buyCount"));
                                    } else {
                                        CommonTools.showDlgTip(mContext, "已达到最大可购买库存");
                                    }
                                }
                                break;
                            case 3:   // 数量超过限购量
                                if (bundle.containsKey("buyCount")) {
                                    // Same rule as the stock case, for the purchase limit: a
                                    // positive buyCount is named, otherwise the "maximum limit
                                    // reached" tip is shown.
                                    if (bundle.getInt("buyCount") > 0) {
                                        CommonTools.showDlgTip(mContext, "不能超过最大限购数量" + bundle.getInt("buyCount"));
                                    } else {
                                        CommonTools.showDlgTip(mContext, "已达到最大限购数量");
                                    }
                                }
                                break;
                            case 1:   // 提示以原价购买更多
                                // The dialog needs skuId, salesPrice and buyCount; purchaseMaximum
                                // and saleStock are optional and count as 0 when absent.
                                if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice") && bundle.containsKey("buyCount")) {
                                    int purchaseMaximum = 0;
                                    int saleStock = 0;
                                    if (bundle.containsKey("purchaseMaximum")) {
                                        purchaseMaximum = bundle.getInt("purchaseMaximum");
                                    }
                                    if (bundle.containsKey("saleStock")) {
                                        saleStock = bundle.getInt("saleStock");
                                    }
                                    // The purchase limit is given as the reason only when a limit
                                    // is set and is below stock; e.g. purchaseMaximum 5 with
                                    // saleStock 20 names the limit, while 0 or 30 names low stock.
                                    String reason = purchaseMaximum > 0 && purchaseMaximum < saleStock ? "由于商品限购，" : "由于库存不足，";
                                    final AlertDialog dialog = new AlertDialog(mContext, reason + "以活动价最多可购买" + bundle.getInt("buyCount") + "件，是否以原价" + bundle.getString("salesPrice") + "购买更多商品？", "取消", "原价购买更多",
                                            new AlertDialog.AlertDialogListener() {
                                                @Override
                                                public void onSure() {
                                                    // Confirming opens the detail page for the same
                                                    // skuId in normal mode, tagged with this page's
                                                    // source.
                                                    Bundle extras = new Bundle();
                                                    String request = "{\"skuId\":" + bundle.getLong("skuId") + "}";
                                                    extras.putString("ProductRequest", request);
                                                    extras.putBoolean("normal", true);
                                                    extras.putString("source", EnumBuriedPoint.COUPONS_TO_USE_PAGE.source);
                                                    ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, extras);
                                                }

                                                @Override
                                                public void onCancel() {
                                                    // 取消
                                                }
                                            });
                                    dialog.show();
                                }
                                break;
                            default:
                                break;
                        }

                    } else if (bundle.containsKey("errorMsg")) {// 处理错误信息
                        CommonTools.showToast(bundle.getString("errorMsg"));
                    }
                }
            }
        };

        /**
         * 根据商品加减数量状态重新规划图片显示
         *
         * @param buyMount 选择的购买数量
         */
        private void checkImageState(int buyMount) {
            // The lowest allowed count is purchaseMinimum when above 1, else buyMultiple when
            // positive, else 1; this matches the rlSub click case so the minus image shows whether
            // a tap would work. E.g. minimum 2, multiple 2, count 4: 4 minus 2 is 2, not below 2,
            // so minus stays active.
            int buyMin = 1;
            if (mProduct.purchaseMinimum > 1) {
                buyMin = mProduct.purchaseMinimum;
            } else if (mProduct.buyMultiple > 0) {
                buyMin = mProduct.buyMultiple;
            }
            if (buyMount - mProduct.buyMultiple < buyMin) {
                ivSub.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_00ae);
            } else {
                ivSub.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_01c0);
            }
            // Without a positive purchaseMaximum the cap is 199, matching the rlAdd case; e.g.
            // count 198 with multiple 2 gives 200, above 199, so plus shows as blocked.
            int buyMax = mProduct.purchaseMaximum > 0 ? mProduct.purchaseMaximum : 199;
            if (buyMount + mProduct.buyMultiple > buyMax) {
                ivAdd.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_00ad);
            } else {
                ivAdd.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_0011);
            }
        }


        /**
         * 加减器
         */
        private void zhuGeIO() {
            // Sends a "加减器" event to ZhugeSDK with this page's source and the row's product name,
            // price and code; it runs on each minus or plus tap before the limit check, so blocked
            // taps are tracked too.
            JSONObject obj = new JSONObject();
            try {
                obj.put("来源", EnumBuriedPoint.COUPONS_TO_USE_PAGE.source);
                obj.put("位置", "商品详情外");
                obj.put("商品名称", mProduct.skuName);
                obj.put("商品价格", mProduct.salesPrice);
                obj.put("商品编码", mProduct.skuCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(mContext.getApplicationContext(), "加减器", obj);
        }


        @OnClick({R.id.ll_active_hint, R.id.product_cart, R.id.rlSub, R.id.tvCount, R.id.rlAdd, R.id.llGoSend})
        public void onClick(View view) {
            // Handles the six ids the view binder routes here, told apart by the clicked view's
            // id.
            switch (view.getId()) {
                case R.id.ll_active_hint: //查看指导价
                    Bundle bundle = new Bundle();
                    // The request is a small JSON string holding the guide product's skuId, sent
                    // with the GOOD_GUIDE source rather than this page's source.
                    String request = "{\"skuId\":" + mProduct.guideSkuId + "}";
                    bundle.putString("ProductRequest", request);
                    bundle.putBoolean("normal", true);
                    bundle.putString("source", EnumBuriedPoint.GOOD_GUIDE.source);
                    ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                    break;
                case R.id.product_cart: //加入购物车
                    // Leaves at once while any row's add is still pending, or before setInfo has
                    // bound a product.
                    if (isAddToCart || mProduct == null) {
                        return;
                    }
                    // Position, cart icon x and image are captured now, before the delay and the
                    // network call, since the row may scroll or be rebound by then.
                    mCurrentItemPosition = mProduct.position;
                    int[] start = new int[2];
                    cartImageView.getLocationInWindow(start);
                    mStartViewX = start[0];
                    imageUrl = mProduct.image;

                    isAddToCart = true;
                    // A final local keeps the delayed callbacks on this product even if the holder
                    // is rebound to another one before they run.
                    final ProductModel model = mProduct;
                    // The cart area shakes first; the add itself starts 200 ms later through the
                    // delayed post below.
                    Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.new_category_right_adapter_anim_000c);
                    llCart.startAnimation(shakeAnimation);

                    // 动画结束后执行本地和服务器存储数据
                    Handler animHandler = new Handler();
                    animHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Marks the model as adding and starts the spinner, records both
                            // analytics events, then asks the cart service to add model.buyNum
                            // units.
                            model.isAddToCart = true;
                            AnimTools.anim(cartWaiting);

                            zhuGeIo(model, EnumBuriedPoint.COUPONS_TO_USE_PAGE.source);
                            backStageMaiDian(model, EnumBuriedPoint.getIndext(EnumBuriedPoint.COUPONS_TO_USE_PAGE.source));

                            ShoppingCarManagerService.getInstance().setContext(mContext);
                            ShoppingCarManagerService.getInstance().addToShoppingCar(model, model.buyNum, new ShoppingCarManagerService.AddShopCarListener() {

                                @Override
                                public void onSuccess(int type, Bundle bundle) {
                                    // Only showType 0 plays the fly-to-cart animation; the other
                                    // types are shown by toastHandler after the flags are cleared.
                                    if (bundle.containsKey("showType") && bundle.getInt("showType") == 0) {
                                        int[] startPositions = new int[2]; //购物车图标的x,y
                                        int[] endPositions = new int[2]; //动画终点
                                        //获取商品需要添加到购物车的当前所对应的位置
                                        int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                                        int lastPosition = mLinearLayoutManager.findLastVisibleItemPosition();

                                        // When activeFlag is set the stored position is moved by
                                        // one before it is compared with the layout manager's
                                        // positions.
                                        if (activeFlag) {
                                            mCurrentItemPosition = mCurrentItemPosition + 1;
                                        }
                                        // A row above the visible range starts at the top edge and
                                        // one below it at the screen height, both at the x saved
                                        // at tap time; a visible row uses the icon's current
                                        // location, with any coordinate of 0 or less replaced.
                                        // E.g. position 12 with visible rows 3 to 9 starts at
                                        // (mStartViewX, heightPixels).
                                        if (mCurrentItemPosition < firstPosition) {
                                            // 使用替代坐标
                                            startPositions[0] = mStartViewX;
                                            startPositions[1] = 0;
                                        } else if (mCurrentItemPosition > lastPosition) {
                                            // 使用替代坐标
                                            startPositions[0] = mStartViewX;
                                            startPositions[1] = mContext.getResources().getDisplayMetrics().heightPixels;
                                        } else {
                                            cartImageView.getLocationInWindow(startPositions);
                                            if (startPositions[0] <= 0) {
                                                // 使用替代坐标
                                                startPositions[0] = mStartViewX;
                                            }
                                            if (startPositions[1] <= 0) {
                                                // 使用替代坐标
                                                startPositions[1] = 0;
                                            }
                                        }

                                        // The animation plays only when mContext is the last
                                        // Activity on ActivityManager's stack, is a
                                        // UseCouponActivity and has a cart view; otherwise a toast
                                        // says the item was added, and an empty stack shows
                                        // neither.
                                        final LinkedList<Activity> activityStackSize = ActivityManager.getInstance().getActivityStackSize();
                                        if (!CommonTools.isListEmpty(activityStackSize)) {
                                            final Activity lastActivity = activityStackSize.getLast();
                                            boolean isCurrentActivity = mContext.equals(lastActivity);
                                            if (isCurrentActivity) {
                                                if (mContext instanceof UseCouponActivity) {
                                                    UseCouponActivity activity = (UseCouponActivity) mContext;
                                                    View cartView = activity.getCartView();
                                                    if (cartView != null) {
                                                        cartView.getLocationInWindow(endPositions);
                                                        AnimTools.playAnimation(mContext, startPositions, endPositions, imageUrl, false);
                                                    } else {
                                                        CommonTools.showToast("已添加到购物车");
                                                    }
                                                } else {
                                                    CommonTools.showToast("已添加到购物车");
                                                }
                                            } else {
                                                CommonTools.showToast("已添加到购物车");
                                            }
                                        }
                                    }
                                    // Success and failure both clear the adapter guard and the
                                    // model flag, then notifyDataSetChanged rebinds rows so
                                    // setInfo stops the spinner.
                                    isAddToCart = false;
                                    model.isAddToCart = false;
                                    //购物车数量显示部分
                                    UseCouponAdapter.this.notifyDataSetChanged();
                                    // The service's Bundle goes to toastHandler, which shows a tip
                                    // for showType 1 to 3.
                                    Message msg = toastHandler.obtainMessage();
                                    msg.obj = bundle;
                                    toastHandler.sendMessage(msg);

                                }

                                @Override
                                public void onFail(String message) {
                                    isAddToCart = false;
                                    model.isAddToCart = false;
                                    //购物车数量显示部分
                                    UseCouponAdapter.this.notifyDataSetChanged();
                                    Message msg = toastHandler.obtainMessage();
                                    // The failure message is wrapped as an errorMsg Bundle so
                                    // toastHandler shows it as a toast.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("errorMsg", message);
                                    msg.obj = bundle;
                                    toastHandler.sendMessage(msg);
                                }
                            });
                        }
                    }, 200);
                    break;
                case R.id.rlSub: //减
                    zhuGeIO();
                    // Uses the same lowest count as checkImageState; a step that would go below it
                    // only shows a toast. E.g. minimum 1, multiple 3, count 3: the multiple 3
                    // becomes the lowest count, 3 minus 3 is 0, below 3, so the count stays.
                    int num = 1;  // 最小可购数量
                    if (mProduct.purchaseMinimum > num) {
                        num = mProduct.purchaseMinimum;
                    } else if (mProduct.buyMultiple > 0) {
                        num = mProduct.buyMultiple;
                    }

                    if (mProduct.buyNum - mProduct.buyMultiple < num) {
                        CommonTools.showToast("已达到最小购买数");
                    } else {
                        mProduct.buyNum = mProduct.buyNum - mProduct.buyMultiple;
                        tvCount.setText("" + mProduct.buyNum);
                        checkImageState(mProduct.buyNum);
                    }
                    break;
                case R.id.tvCount: //编辑商品数量
                    // Opens a wheel picker seeded with the shown count and given buyMultiple,
                    // purchaseMaximum and purchaseMinimum, anchored on the activity's view_space
                    // view, so mContext must be an Activity for the cast.
                    CodeWheelViewUtil.codeSelect(tvCount.getText().toString(), mContext, new CodeWheelView.OnCodeWheelViewListener() {
                        @Override
                        public void onSelected(CodeModel item) {
                            super.onSelected(item);
                            tvCount.setText(item.value);
                            // The picked text is parsed back into buyNum, then the stepper images
                            // are refreshed for it.
                            mProduct.buyNum = Integer.valueOf(tvCount.getText().toString());
                            checkImageState(mProduct.buyNum);
                        }
                    }, ((Activity) mContext).findViewById(R.id.view_space), mProduct.buyMultiple, mProduct.purchaseMaximum, mProduct.purchaseMinimum);
                    break;
                case R.id.rlAdd: //添加
                    zhuGeIO();
                    // Same cap as checkImageState: purchaseMaximum if positive, else 199; e.g.
                    // count 196 with multiple 4 gives 200, above 199, so the tap only shows a
                    // toast.
                    int max = mProduct.purchaseMaximum > 0 ? mProduct.purchaseMaximum : 199;
                    if (mProduct.buyNum + mProduct.buyMultiple > max) {
                        CommonTools.showToast("已达到最大购买数");
                    } else {
                        mProduct.buyNum = mProduct.buyNum + mProduct.buyMultiple;
                        tvCount.setText("" + mProduct.buyNum);
                        checkImageState(mProduct.buyNum);
                    }
                    break;
                case R.id.llGoSend: //跳转到商品详情
                    Bundle extras = new Bundle();
                    // Opens this row's own product, using mProduct.id as the skuId and this page's
                    // source.
                    String option = "{\"skuId\":" + mProduct.id + "}";
                    extras.putString("ProductRequest", option);
                    extras.putBoolean("normal", true);
                    extras.putString("source", EnumBuriedPoint.COUPONS_TO_USE_PAGE.source);
                    ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, extras);
                    break;
            }
        }
    }

    /**
     * Title row naming the coupon that the product rows after it can use.
     */
    class CouponTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvValue)
        TextView tvValue;

        public CouponTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setInfo(UsableCouponInfo usableCouponInfo) {
            if (usableCouponInfo == null) {
                return;
            }

            // start marks the end of the fixed prefix, and each of the three types sets end after
            // the amount or discount, so the colour span covers only that number.
            StringBuilder sb = new StringBuilder();
            sb.append("以下商品可使用");
            int start = sb.length(), end = 0;
            // Type 1 appends the amount and a red-packet suffix; type 2 the amount, a
            // spend-and-save suffix and useConditionStr; type 3 the discount, a discount suffix
            // and useConditionStr.
            switch (usableCouponInfo.type) {
                case 1:
                    // An empty amount adds nothing, leaving end equal to start so no text is
                    // coloured.
                    if (!StringUtil.isEmpty(usableCouponInfo.amountStr)) {
                        sb.append(usableCouponInfo.amountStr);
                    }

                    end = sb.length();
                    sb.append("元红包：");
                    break;
                case 2:
                    if (!StringUtil.isEmpty(usableCouponInfo.amountStr)) {
                        sb.append(usableCouponInfo.amountStr);
                    }

                    end = sb.length();
                    sb.append("元满减券").append(usableCouponInfo.useConditionStr).append(" ：");
                    break;
                case 3:
                    if (!StringUtil.isEmpty(usableCouponInfo.discountStr)) {
                        sb.append(usableCouponInfo.discountStr);
                    }

                    end = sb.length();
                    sb.append("折折扣券").append(usableCouponInfo.useConditionStr).append(" ：");
                    break;
            }

            SpannableString ss = new SpannableString(sb);
            //新建一个属性对象,设置文字的颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#e94746"));
            //为金额部分设置颜色
            ss.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvValue.setText(ss);
        }
    }

    /**
     * 加购后台埋点
     *
     * @param product
     */
    private void backStageMaiDian(ProductModel product, int source) {
        // Fills a RecordShoppingCarModel from the product and the given source index, with fixed
        // code 2 for isJointBuy, isGuide and clickPosition, lets the cart service complete it,
        // then hands the result to setServiceMaiDian.
        RecordShoppingCarModel mRecordShoppingCarModel = new RecordShoppingCarModel();

        mRecordShoppingCarModel.skuName = product.skuName;
        mRecordShoppingCarModel.skuCode = product.skuCode;
        mRecordShoppingCarModel.skuPrice = product.salesPrice;  // 商品售价
        mRecordShoppingCarModel.uuid = product.uuid;
        // 来源渠道
        mRecordShoppingCarModel.source = source;
        // 是否为拼团商品
        mRecordShoppingCarModel.isJointBuy = 2;
        // 是否为导购商品
        mRecordShoppingCarModel.isGuide = 2;
        // 用户操作
        mRecordShoppingCarModel.clickPosition = 2;

        RecordShoppingCarModel addMaiDian = ShoppingCarManagerService.getInstance().getRecordShoppingCarModel(mRecordShoppingCarModel);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(addMaiDian);
    }

    /**
     * 加购操作的诸葛IO打点
     *
     * @param product 商品实体类
     * @param source  来源
     */
    private void zhuGeIo(ProductModel product, String source) {
        // Records an add to cart, unlike the holder's zhuGeIO for the stepper: fills a
        // ZhuGeIOModel from the product with the given source and fixed position and add-mode
        // labels, then passes it to the cart service.
        ZhuGeIOModel mZhuGeIOModel = new ZhuGeIOModel();
        mZhuGeIOModel.skuName = product.skuName;
        // 商品价格
        mZhuGeIOModel.skuPrice = product.salesPrice;
        // 来源
        mZhuGeIOModel.source = source;
        // 所处位置
        mZhuGeIOModel.clickPosition = "详情页外";
        // 商品编码
        mZhuGeIOModel.skuCode = product.skuCode;
        // 加购方式
        mZhuGeIOModel.isProductDetais = "正常加购";
        // 诸葛IO记录
        ShoppingCarManagerService.getInstance().zhuGeIO(mZhuGeIOModel);
    }
}
