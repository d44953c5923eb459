/*
 * Fills the product rows of the category page's right-hand list and handles adding a product to
 * the cart from a row. The adapter owns the product list, and each CategoryViewHolder's setInfo
 * writes one ProductModel into its widgets and attaches the click listeners. A cart click runs in
 * this order: guard checks, then the touch x position, list position and image are saved, the
 * button animation plays, and 200 ms later the row is marked as waiting, two tracking records are
 * sent, and ShoppingCarManagerService.addToShoppingCar is called. Its callback clears the flags
 * and then acts on the returned showType. The holder is an inner class because it reads and writes
 * the adapter's shared click state and calls notifyDataSetChanged. setCategoryName supplies the
 * category names used by the tracking record.
 */
package com.ixvoro.android.dianjia.view.category;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.ZhuGeIOModel;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.anim.AnimTools;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Description：分类页面的右边展示商品的adapter
 */
public class NewCategoryRightAdapter extends RecyclerView.Adapter<NewCategoryRightAdapter.CategoryViewHolder> {

    /**
     * The adapter's own list: setData replaces its contents and addData appends to it, so later
     * changes to the caller's list object are not seen here.
     */
    private List<ProductModel> list = new ArrayList<>();

    private Context mContext;

    /**
     * This flag is shared by every row, so only one add-to-cart request can be in flight at a
     * time. It is set on click and cleared only in onSuccess or onFail.
     */
    private boolean isAddToCart = false;

    //布局管理器
    private LinearLayoutManager linearLayoutManager;
    /**
     * These three values are written on click and read later in the add-to-cart callback. Because
     * the isAddToCart guard blocks a second click, they are not overwritten while a request is
     * pending.
     */
    private int mStartViewX; //获取添加按钮的X轴的坐标
    private int mCurrentItemPosition; //当前列表的位置
    private String imageUrl; //商品的图片

    private String firstCategoryName; //一级分类的名称
    private String secondCategoryName; //二级分类的名称


    /**
     * The layout manager is kept only to ask for the first and last visible positions when
     * choosing where the fly-to-cart animation starts.
     */
    public NewCategoryRightAdapter(Context context, LinearLayoutManager linearLayoutManager) {
        this.mContext = context;
        this.linearLayoutManager = linearLayoutManager;
    }

    /**
     * The old rows are cleared before the new ones are copied in. A null argument would make
     * addAll throw after the list has already been emptied.
     */
    public void setData(List<ProductModel> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public int getListSize() {
        return this.list.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_category_right_adapter_layout_01e4, parent, false));
    }

    /**
     * Appends the new products and refreshes the whole list, not just the inserted range.
     */
    public void addData(List<ProductModel> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.setInfo(mContext, list.get(position));
        // The last row hides its separator line. Every other row sets it visible again, because
        // holders are reused for different positions.
        if (position == list.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * These names are used only when zhuGeIo builds the tracking record; they stay null until this
     * method is called.
     */
    public void setCategoryName(String firstCategoryName, String secondCategoryName) {
        //一级分类
        this.firstCategoryName = firstCategoryName;
        //二级分类
        this.secondCategoryName = secondCategoryName;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_sku_pic)
        ImageView ivSkuPic;
        @Bind(R.id.tv_specifications)
        TextView tvSpecifications;
        @Bind(R.id.tv_sku_name)
        TextView tvSkuName;
        @Bind(R.id.tv_active_name)
        TextView tvActiveName;
        @Bind(R.id.frame_cart)
        FrameLayout frameCart;
        @Bind(R.id.iv_cart)
        ImageView ivCart;
        @Bind(R.id.iv_waiting)
        ImageView ivWaiting;
        @Bind(R.id.ll_add_cart)
        LinearLayout llAddCart;
        @Bind(R.id.ll_sku)
        LinearLayout llSku;
        @Bind(R.id.tv_origin_price)
        TextView tvOriginPrice;
        @Bind(R.id.tv_sale_price)
        TextView tvSalePrice;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.iv_corner_pic)//角标
                ImageView ivCornerPic;
        @Bind(R.id.tv_limit)
        TextView tvLimit;
        @Bind(R.id.tv_multiple)
        TextView tvMultiple;
        @Bind(R.id.tv_date)//日期
                TextView tvDate;
        @Bind(R.id.ll_active)
        LinearLayout llActive;
        @Bind(R.id.ll_limit)
        LinearLayout llLimit;
        @Bind(R.id.iv_supplier)
        ImageView ivSupplier;
        @Bind(R.id.tv_rmb)
        TextView tvRmb;
        @Bind(R.id.iv_out_of_stock)
        ImageView ivOutOfStock;
        @Bind(R.id.tv_out_of_stock)
        TextView tvOutOfStock;
        @Bind(R.id.ll_subness)
        LinearLayout llSubness;
        @Bind(R.id.tv_subness)
        TextView tvSubness;

        CategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setInfo(final Context context, final ProductModel model) {
            // The limit panel is shown when either rule applies, meaning a multiple above 1 or a
            // positive maximum.
            if (model.buyMultiple > 1 || model.purchaseMaximum > 0) {
                llLimit.setVisibility(View.VISIBLE);
            } else {
                llLimit.setVisibility(View.GONE);
            }

            // With buyMultiple 2, purchaseMaximum 5 and unit "箱", both labels show "限购5箱" and
            // "2倍抢购". When neither rule applies, no branch runs, but the whole panel is already
            // hidden.
            if (model.buyMultiple > 1 && model.purchaseMaximum > 0) {
                tvMultiple.setVisibility(View.VISIBLE);
                tvLimit.setVisibility(View.VISIBLE);
                tvLimit.setText("限购" + model.purchaseMaximum + model.unit);
                tvMultiple.setText(model.buyMultiple + "倍抢购");
            } else if (model.purchaseMaximum > 0) {
                tvMultiple.setVisibility(View.GONE);
                tvLimit.setVisibility(View.VISIBLE);
                tvLimit.setText("限购" + model.purchaseMaximum + model.unit);
            } else if (model.buyMultiple > 1) {
                tvLimit.setVisibility(View.GONE);
                tvMultiple.setVisibility(View.VISIBLE);
                tvMultiple.setText(model.buyMultiple + "倍抢购");
            }

            //显示日期
            if (TextUtils.isEmpty(model.productionDate) || "--".equals(model.productionDate)) {
                tvDate.setText(null);
                tvDate.setVisibility(View.INVISIBLE);
            } else {
                tvDate.setText(model.productionDate);
                tvDate.setVisibility(View.VISIBLE);
                // The date and the price-difference label share a slot, so showing the date hides
                // the difference. The type 1 block below runs afterwards and hides the date again
                // when a positive difference exists, so the difference wins.
                llSubness.setVisibility(View.GONE);
            }

            //汇算差,如果是活动的话要计算差额
            if (model.type == 1) {
                try {
                    double salesPrice = Double.valueOf(model.salesPrice);
                    double originalPrice = Double.valueOf(model.originalPrice);
                    if (CommonTools.compareMoney(originalPrice, salesPrice) > 0) {
                        tvSubness.setText("¥" + CommonTools.getAccuracyDouble(originalPrice - salesPrice));
                        llSubness.setVisibility(View.VISIBLE);
                        tvDate.setVisibility(View.GONE);
                    } else {
                        llSubness.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    llSubness.setVisibility(View.GONE);
                }
            } else {
                llSubness.setVisibility(View.GONE);
            }

            //规格
            tvSpecifications.setText("规格：" + model.specifications);
            //商品名称
            if (model.ifDirectDelivery == 1) {//是供应商
                // The leading spaces are set at the same time the supplier icon is shown, leaving
                // room at the start of the name for it.
                tvSkuName.setText("                " + model.skuName);
                ivSupplier.setVisibility(View.VISIBLE);
            } else {
                tvSkuName.setText(model.skuName);
                ivSupplier.setVisibility(View.GONE);
            }
            //销售价
            tvSalePrice.setText(model.salesPrice);
            // A sold-out product hides the cart button, shows both out-of-stock views, and turns
            // both price texts grey. The else branch restores the red colour for reused rows.
            if (model.isSaleOut) {
                frameCart.setVisibility(View.GONE);
                tvOutOfStock.setVisibility(View.VISIBLE);
                ivOutOfStock.setVisibility(View.VISIBLE);
                tvSalePrice.setTextColor(Color.parseColor("#999999"));
                tvRmb.setTextColor(Color.parseColor("#999999"));
            } else {
                frameCart.setVisibility(View.VISIBLE);
                tvOutOfStock.setVisibility(View.GONE);
                ivOutOfStock.setVisibility(View.GONE);
                tvSalePrice.setTextColor(Color.parseColor("#e94745"));
                tvRmb.setTextColor(Color.parseColor("#e94745"));
            }
            //原价
            isShowOriginalPrice(model, tvOriginPrice);
            //活动
            if (model.guideSkuId > 0) {
                llActive.setVisibility(View.VISIBLE);
                tvActiveName.setText(model.guideComment);
            } else {
                llActive.setVisibility(View.GONE);
            }
            ImageTools.display(context, model.image, ivSkuPic, R.mipmap.new_category_right_adapter_mipmap_0086);
            // The corner badge is reset to hidden first, so a reused row never keeps the previous
            // product's badge. It is shown only when at least one URL exists and the product is
            // not direct delivery.
            ivCornerPic.setVisibility(View.GONE);
            //角标，如果是供应商不显示
            if (!CommonTools.isListEmpty(model.cornerMarkImageUrls) && model.ifDirectDelivery != 1) {
                ivCornerPic.setVisibility(View.VISIBLE);
                ImageTools.display(context, model.cornerMarkImageUrls.get(0), ivCornerPic);
            }

            // The waiting animation follows the model flag, so rebinding after
            // notifyDataSetChanged shows the spinner on the right row.
            if (model.isAddToCart) {
                AnimTools.anim(ivWaiting);
            } else {
                AnimTools.stopAnim(ivWaiting);
            }

            // Listeners are attached again on every bind so that they capture the model now shown
            // in this holder.
            llSku.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    go2ProductDetail(true, model);
                }
            });
            llActive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    go2ProductDetail(false, model);
                }
            });

            llAddCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Products that are off the shelf (putaway 0) or sold out ignore the click.
                    if (model.putaway == 0 || model.isSaleOut) {
                        return;
                    }
                    if (isAddToCart) return;
                    isAddToCart = true;
                    // model.position is compared later with the layout manager's visible
                    // positions, so it must hold the row's adapter index.
                    mCurrentItemPosition = model.position;
                    //获取点击的view的位置
                    int[] startLocation = new int[2];
                    // The x coordinate is saved now because the row may have scrolled away by the
                    // time the callback runs.
                    llAddCart.getLocationInWindow(startLocation);
                    mStartViewX = startLocation[0];
                    imageUrl = model.image;

                    // Define the Animation
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.new_category_right_adapter_anim_000c);

                    llAddCart.startAnimation(animation);

                    // The 200 ms delay lets the button animation play before the model is marked
                    // and the request is sent.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            model.isAddToCart = true;
                            AnimTools.anim(ivWaiting);
                            //记录诸葛IO埋点
                            zhuGeIo(model);
                            //记录后台埋点
                            backStageMaiDian(model, EnumBuriedPoint.getIndext(EnumBuriedPoint.CATEGORY_QUERY_LIST_PAGE.source));
                            // The service is given this adapter's context before each add, and the
                            // same context is later used for dialogs and animation.
                            ShoppingCarManagerService.getInstance().setContext(mContext);
                            ShoppingCarManagerService.getInstance().addToShoppingCar(model, buildBuyNum(model), new ShoppingCarManagerService.AddShopCarListener() {

                                @Override
                                public void onSuccess(int type, Bundle bundle) {
                                    // Both flags are cleared and the list refreshed before
                                    // showType is read, so every later return or break still
                                    // leaves the row clickable again.
                                    isAddToCart = false;
                                    model.isAddToCart = false;
                                    notifyDataSetChanged();
                                    if (!bundle.containsKey("showType")) return;
                                    switch (bundle.getInt("showType")) {
                                        case 0://正常加入购物车
                                            int[] startLocation = new int[2];
                                            int[] endLocation = new int[2];
                                            // The animation's start point is chosen like this: a
                                            // row above the visible range starts at y 0, a row
                                            // below it starts at the screen height, and a visible
                                            // row uses the button's current window position. Each
                                            // case keeps the saved x when needed.
                                            int mStartPosition = linearLayoutManager.findFirstVisibleItemPosition();
                                            int mEndPosition = linearLayoutManager.findLastVisibleItemPosition();
                                            if (mCurrentItemPosition < mStartPosition) {
                                                startLocation[0] = mStartViewX;
                                                startLocation[1] = 0;
                                            } else if (mCurrentItemPosition > mEndPosition) {
                                                startLocation[0] = mStartViewX;
                                                startLocation[1] = mContext.getResources().getDisplayMetrics().heightPixels;
                                            } else {
                                                //获取点击view的坐标
                                                llAddCart.getLocationInWindow(startLocation);
                                                // A non-positive x falls back to the x saved at
                                                // click time, and a negative y is clamped to 0.
                                                if (startLocation[0] <= 0) {
                                                    startLocation[0] = mStartViewX;
                                                }
                                                if (startLocation[1] <= 0) {
                                                    startLocation[1] = 0;
                                                }
                                            }
                                            //判断当前页面是哪个
                                            LinkedList<Activity> stacks = ActivityManager.getInstance().getActivityStackSize();
                                            // The last activity in the stack is treated as the
                                            // front page. The animation to the cart icon plays
                                            // only when that activity is this adapter's context
                                            // and a MainActivity; in every other case only a toast
                                            // is shown.
                                            if (null == stacks || stacks.isEmpty() || null == mContext) return;
                                            Activity activity = stacks.getLast();
                                            boolean isCurrentPage = mContext.equals(activity);
                                            if (isCurrentPage && (mContext instanceof MainActivity)) {
                                                View cart = ((MainActivity) mContext).getCartView();
                                                if (null == cart) {
                                                    CommonTools.showToast("已添加到购物车");
                                                    return;
                                                }
                                                //获取购物车的坐标
                                                cart.getLocationInWindow(endLocation);
                                                AnimTools.playAnimation(mContext, startLocation, endLocation, imageUrl, false);
                                            } else {
                                                CommonTools.showToast("已添加到购物车");
                                            }
                                            break;
                                        // The dialog is shown only when skuId, salesPrice and
                                        // buyCount are all present. A limit of 3 with stock 10
                                        // gives the limit reason, while a missing or zero limit,
                                        // or a limit at or above stock, gives the stock reason.
                                        case 1://活动价可购数量受限，询问是否以原价购买
                                            if (!bundle.containsKey("skuId") || !bundle.containsKey("salesPrice") || !bundle.containsKey("buyCount")) {
                                                break;
                                            }
                                            int mNumber_1 = 0;
                                            if (bundle.containsKey("purchaseMaximum")) {//限购
                                                mNumber_1 = bundle.getInt("purchaseMaximum");
                                            }
                                            int mNumber_2 = 0;
                                            if (bundle.containsKey("saleStock")) {//最大库存
                                                mNumber_2 = bundle.getInt("saleStock");
                                            }
                                            String msg = "";
                                            if (mNumber_1 > 0 && mNumber_1 < mNumber_2) {//由于商品限购
                                                msg = "由于商品限购，";
                                            } else {//由于库存不足
                                                msg = "由于库存不足，";
                                            }
                                            AlertDialog dialog = new AlertDialog(mContext, msg + "以活动价最多可购买" + bundle.getInt("buyCount") + "件，是否以原价" + bundle.getString("salesPrice") + "购买更多商品？", "取消", "原价购买更多", new AlertDialog.AlertDialogListener() {
                                                @Override
                                                public void onSure() {
                                                    // Confirming opens the detail page for the returned
                                                    // skuId as a normal visit, which lets the user buy
                                                    // more at the original price.
                                                    Bundle b = new Bundle();
                                                    String currentProductRequest = "{\"skuId\":" + bundle.getLong("skuId") + "}";
                                                    b.putString("ProductRequest", currentProductRequest);
                                                    b.putBoolean("normal", true);
                                                    b.putString("source", EnumBuriedPoint.CATEGORY_QUERY_LIST_PAGE.source);
                                                    ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, b);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                            dialog.show();
                                            break;
                                        case 2://加入数量超过了可购买库存
                                            // A positive buyCount is shown as the remaining stock
                                            // that can be bought; zero or below means the stock
                                            // limit is already reached.
                                            if (!bundle.containsKey("buyCount")) return;
                                            if (bundle.getInt("buyCount") > 0) {
                                                CommonTools.showDlgTip(mContext, "不能超过可购买库存" + bundle.getInt("buyCount"));
                                            } else {
                                                CommonTools.showDlgTip(mContext, "已达到最大可购买库存");
                                            }
                                            break;
                                        case 3://如果加入的数量超过最大限购
                                            // The same pattern as case 2, but for the per-customer
                                            // purchase limit.
                                            if (!bundle.containsKey("buyCount")) {
                                                break;
                                            }
                                            if (bundle.getInt("buyCount") > 0) {
                                                CommonTools.showDlgTip(mContext, "不能超过最大限购数量" + bundle.getInt("buyCount"));
                                            } else {
                                                CommonTools.showDlgTip(mContext, "已达到最大限购数量");
                                            }
                                            break;
                                    }
                                }

                                @Override
                                public void onFail(String message) {
                                    // On failure the flags are cleared just as on success, and the
                                    // service's message is shown as a toast.
                                    isAddToCart = false;
                                    model.isAddToCart = false;
                                    notifyDataSetChanged();
                                    CommonTools.showToast(message);
                                }
                            });
                        }
                    }, 200);
                }
            });
        }

        /**
         * An empty price is written back into the model as "0.00", and a price that cannot be
         * parsed counts as 0. The struck-through original price shows only when sale is below
         * original: sale 8 and original 10 shows "¥10", while equal prices hide it.
         */
        private void isShowOriginalPrice(ProductModel product, TextView tvOriginalPrice) {
            try {
                if (StringUtil.isEmpty(product.salesPrice)) {
                    product.salesPrice = "0.00";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            double mSalesPrice = 0;
            try {
                mSalesPrice = Double.parseDouble(product.salesPrice);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                if (StringUtil.isEmpty(product.originalPrice)) {
                    product.originalPrice = "0.00";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            double mOriginalPrice = 0;
            try {
                mOriginalPrice = Double.parseDouble(product.originalPrice);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (CommonTools.compareMoney(mSalesPrice, mOriginalPrice) >= 0) {
                tvOriginalPrice.setVisibility(View.GONE);
            } else {
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.getPaint().setFakeBoldText(true);
                // OR-ing in the strike-through flag keeps the paint's existing flags.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginalPrice.setText("¥" + product.originalPrice);
            }
        }

        /**
         * The quantity sent to the cart is chosen in this order: a minimum above 1 wins, otherwise
         * a positive multiple, otherwise 1. For example, minimum 1 with multiple 3 gives 3, and
         * minimum 4 with multiple 3 gives 4.
         */
        private int buildBuyNum(ProductModel product) {
            int count = 1;
            if (product.purchaseMinimum > 1) {
                count = product.purchaseMinimum;
            } else if (product.buyMultiple > 0) {
                count = product.buyMultiple;
            }
            return count;
        }

        /**
         * 跳到商品详情页
         *
         * @param isNormal 是否是正常跳转
         * @param model    商品信息
         */
        private void go2ProductDetail(boolean isNormal, ProductModel model) {
            //跳到商品详情页面
            Bundle b = new Bundle();
            // A normal visit requests model.id and sets the normal flag. A promotion visit
            // requests guideSkuId and leaves that flag out. Both build the request JSON by string
            // concatenation.
            if (isNormal) {
                String currentProductRequest = "{\"skuId\":" + model.id + "}";
                b.putString("ProductRequest", currentProductRequest);
                b.putBoolean("normal", true);
            } else {
                String currentProductRequest = "{\"skuId\":" + model.guideSkuId + "}";
                b.putString("ProductRequest", currentProductRequest);
            }
            b.putString("source", EnumBuriedPoint.CATEGORY_QUERY_LIST_PAGE.source);
            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, b);
        }
    }

    /**
     * 诸葛IO打点
     */
    private void zhuGeIo(ProductModel productModel) {
        // The record combines product fields with fixed labels for the source, the click position
        // and the normal-add type. Category names come from setCategoryName and are null if it was
        // never called.
        ZhuGeIOModel mZhuGeIOModel = new ZhuGeIOModel();
        //商品名称
        mZhuGeIOModel.skuName = productModel.skuName;
        //价格
        mZhuGeIOModel.skuPrice = productModel.salesPrice;
        //来源
        mZhuGeIOModel.source = EnumBuriedPoint.CATEGORY_QUERY_LIST_PAGE.source;
        //点击位置：详情页外
        mZhuGeIOModel.clickPosition = "详情页外";
        //商品编号
        mZhuGeIOModel.skuCode = productModel.skuCode;
        //是否正常加购
        mZhuGeIOModel.isProductDetais = "正常加购";
        //一级分类
        mZhuGeIOModel.firstCategoryName = firstCategoryName;
        //二级分类
        mZhuGeIOModel.secondCategoryName = secondCategoryName;
        //品牌名称
        mZhuGeIOModel.brandName = productModel.brandName;
        ShoppingCarManagerService.getInstance().zhuGeIO(mZhuGeIOModel);
    }


    /**
     * 记录后台埋点
     */
    private void backStageMaiDian(ProductModel productModel, int EnumBuriedPoint) {
        // The int parameter named EnumBuriedPoint hides the class of the same name inside this
        // method. It holds the source index passed in by the caller. The record is passed through
        // getRecordShoppingCarModel before being handed to setServiceMaiDian.
        RecordShoppingCarModel recordShoppingCarModel = new RecordShoppingCarModel();
        recordShoppingCarModel.skuName = productModel.skuName;
        recordShoppingCarModel.skuCode = productModel.skuCode;
        recordShoppingCarModel.skuPrice = productModel.salesPrice;
        recordShoppingCarModel.uuid = productModel.uuid;
        recordShoppingCarModel.source = EnumBuriedPoint;
        recordShoppingCarModel.isJointBuy = 2;
        recordShoppingCarModel.isGuide = 2;
        recordShoppingCarModel.clickPosition = 2;
        RecordShoppingCarModel mModel = ShoppingCarManagerService.getInstance().getRecordShoppingCarModel(recordShoppingCarModel);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(mModel);
    }
}
