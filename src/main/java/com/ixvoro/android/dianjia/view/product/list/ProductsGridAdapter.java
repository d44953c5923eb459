/*
 * Feeds a RecyclerView with a mixed list: ProductModel entries become product rows and
 * ActiveRegulation entries become promotion title rows, chosen in getItemViewType and filled in
 * onBindViewHolder. A product row lets the user step a quantity by buyMultiple within the
 * product's minimum and maximum, pick a quantity from a wheel, open the product or its guide
 * product in the detail screen, and add it to the cart. A cart tap records the row's position,
 * icon x and image in adapter fields, then waits 200 ms, sends analytics and calls
 * ShoppingCarManagerService. The result callback reads those fields back to fly the image toward
 * the host screen's cart icon, then posts the result bundle to toastHandler for limit, stock or
 * error prompts. The isAddToCart flag is shared by all rows, so only one add request from this
 * adapter runs at a time.
 */
package com.ixvoro.android.dianjia.view.product.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.ActiveRegulation;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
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

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 适配推荐商品布局
 */
public class ProductsGridAdapter extends RecyclerView.Adapter<RecyclerView
        .ViewHolder> {
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private GridLayoutManager.SpanSizeLookup lookup = null;
    private List<Object> list = null;
    /**
     * Read only in the add-to-cart callback, to get the first and last visible positions; it has
     * to be the manager of the RecyclerView this adapter is attached to.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * mCurrentItemPosition, mStartViewX and imageUrl are written on a cart tap and read in the
     * success callback. They live on the adapter rather than the holder, so they always describe
     * the last tapped row.
     */
    private int mCurrentItemPosition;
    private int mStartViewX;
    private String imageUrl;
    /**
     * Values other than 1 follow the type-2 branch in most checks. However, the confirmation
     * dialog sets a source only for exactly 1 or 2, and couDan is filled only for exactly 2.
     */
    private int type; //类型，1：猜您经常买 2：跳转商品列表
    /**
     * View type ids returned by getItemViewType; any other entry, or an empty list, gives 0.
     */
    private final int ACTIVE_TITLE = 2;
    private final int ACTIVE_PRODUCT = 1;
    /**
     * When set, the add-to-cart callback adds one to the recorded position before comparing it
     * with the visible range.
     */
    private boolean activeFlag;
    /**
     * Adapter-wide guard: true from a cart tap until its success or failure callback, and every
     * other cart tap is ignored meanwhile.
     */
    private boolean isAddToCart = false;

    /**
     * The list stays null until addDataList or setDataList runs; getItemCount and getDataListSize
     * treat null as empty.
     */
    public ProductsGridAdapter(Context context, LinearLayoutManager linearLayoutManager) {
        mContext = context;
        this.linearLayoutManager = linearLayoutManager;
        mLayoutInflater = LayoutInflater.from(context);
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setActiveFlag(boolean flag) {
        activeFlag = flag;
    }

    /**
     * Counts only ProductModel entries, so title rows are excluded. For [ActiveRegulation,
     * product, product] it returns 2 while getItemCount returns 3, and a null or empty list gives
     * 0.
     */
    public int getDataListSize() {
        int result = 0;
        if (!CommonTools.isListEmpty(list)) {
            for (Object object : list) {
                if (object instanceof ProductModel) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Appends to the existing entries and redraws all rows; a null argument is ignored, leaving
     * both the list and the display as they were.
     */
    public void addDataList(List<Object> datas) {
        if (datas != null) {
            if (list == null) {
                list = new LinkedList<>();
            }
            list.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents in place, reusing the same LinkedList; a null argument just clears it,
     * and the display is refreshed in both cases.
     */
    public void setDataList(List<Object> datas) {
        if (list == null) {
            list = new LinkedList<>();
        } else {
            list.clear();
        }
        if (datas != null) {
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Maps each entry's class to a view type; anything other than ProductModel or ActiveRegulation
     * gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        int result = 0;
        if (list != null && !list.isEmpty()) {
            Object object = list.get(position);
            if (object instanceof ProductModel) {
                result = ACTIVE_PRODUCT;
            } else if (object instanceof ActiveRegulation) {
                result = ACTIVE_TITLE;
            }
        }
        return result;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; only view
     * types 1 and 2 produce a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ACTIVE_PRODUCT) {
            View view = mLayoutInflater.inflate(R.layout.item_list_recommended_product, parent, false);
            viewHolder = new TextSearchListItemHolder(view);
        } else if (viewType == ACTIVE_TITLE) {
            View view = mLayoutInflater.inflate(R.layout.item_active_title_layout, parent, false);
            viewHolder = new ActiveTitleViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Dispatches on the holder's class and casts the entry at the same position, so that entry
     * must be of the class getItemViewType used to choose this holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextSearchListItemHolder) {
            ((TextSearchListItemHolder) holder).setInfo((ProductModel) list.get(position));
        } else if (holder instanceof ActiveTitleViewHolder) {
            ((ActiveTitleViewHolder) holder).setInfo((ActiveRegulation) list.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ActiveTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.tvHint)
        TextView tvHint;

        public ActiveTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null rule leaves both views as they were. Types 3 and 4 share a label, as do 5 and 6;
         * types outside 1 to 8 do not set tvType, so it keeps the text from the row's previous
         * binding.
         */
        public void setInfo(ActiveRegulation active) {
            if (active != null) {
                switch (active.type) {
                    case 1:
                        tvType.setText("满减");
                        break;
                    case 2:
                        tvType.setText("满赠");
                        break;
                    case 3:
                    case 4:
                        tvType.setText("买赠");
                        break;
                    case 5:
                    case 6:
                        tvType.setText("全场");
                        break;
                    case 7:
                        tvType.setText("特惠");
                        break;
                    case 8:
                        tvType.setText("满返");
                        break;
                }
                tvHint.setText(active.skuRegulationStr);
            }
        }
    }

    /**
     * Product row holder. setInfo replaces productModel on every bind, and each click branch reads
     * that field, so a click acts on the product the row currently shows.
     */
    class TextSearchListItemHolder extends RecyclerView.ViewHolder {


        /**
         * item  布局控件
         */
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.salesPrice)
        TextView salesPrice;
        @Bind(R.id.marketPrice)
        TextView marketPrice;
        @Bind(R.id.llCart)
        LinearLayout llCart;
        @Bind(R.id.cartImageView)
        ImageView cartImageView;
        @Bind(R.id.cartWaiting)
        ImageView cartWaiting;
        @Bind(R.id.tvOutOfStock)
        TextView tvOutOfStock;
        @Bind(R.id.activeIV)
        ImageView activeIV;
        @Bind(R.id.operateCountLinear)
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
        @Bind(R.id.tvSpecifications)
        TextView tvSpecifications;
        @Bind(R.id.llActiveHint)
        LinearLayout llActiveHint;
        @Bind(R.id.tvActive)
        TextView tvActive;
        @Bind(R.id.mIvRigth)
        ImageView mIvRigth;
        @Bind(R.id.mIvDirectDistribution)
        ImageView mIvDirectDistribution;
        @Bind(R.id.mTvDate)
        TextView mTvDate;
        @Bind(R.id.mLLParent)
        LinearLayout mLLParent;
        @Bind(R.id.ivOutOfStock)
        ImageView ivOutOfStock;

        private ProductModel productModel;

        /**
         * Binding must come before initView, because initView attaches listeners to the bound
         * fields.
         */
        TextSearchListItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            initView(view);
        }

        /**
         * These listeners stay for the holder's life; the cart icon's listener is instead set or
         * removed in setInfo, depending on stock. The market price starts hidden until setInfo
         * decides whether to show it.
         */
        private void initView(View view) {
            itemView.setOnClickListener(onClickListener);
            rlSub.setOnClickListener(onClickListener);
            rlAdd.setOnClickListener(onClickListener);
            tvCount.setOnClickListener(onClickListener);
            marketPrice.setVisibility(View.GONE);
            marketPrice.getPaint().setFakeBoldText(true);
            // ORs in the strike-through flag so the paint's existing flags are kept.
            marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            llActiveHint.setOnClickListener(onClickListener);
        }

        /**
         * The lower bound is purchaseMinimum if above 1, else buyMultiple if positive, else 1;
         * these are the same bounds the minus click branch checks.
         */
        private void checkImageState(int quantity) {
            int minMun = 1;
            if (productModel.purchaseMinimum > 1) {
                minMun = productModel.purchaseMinimum;
            } else if (productModel.buyMultiple > 0) {
                minMun = productModel.buyMultiple;
            }
            // When one more step down would fall below the bound, the minus icon switches to the
            // one sold-out rows use. Example: minimum 0, multiple 2, quantity 2 gives bound 2, and
            // 2 - 2 = 0 < 2, so the icon switches.
            if (quantity - productModel.buyMultiple < minMun) {
                ivSub.setBackgroundResource(R.mipmap.icon_jian);
            } else {
                ivSub.setBackgroundResource(R.mipmap.product_jian);
            }
            int mun = 0;
            // The upper bound is purchaseMaximum, or 199 when it is 0 or less, matching the plus
            // click branch. Example: maximum 0, multiple 2, quantity 198 gives 200 > 199, so the
            // plus icon switches to its sold-out look.
            if (productModel.purchaseMaximum <= 0) {
                mun = 199;
            } else {
                mun = productModel.purchaseMaximum;
            }
            if (quantity + productModel.buyMultiple > mun) {
                ivAdd.setBackgroundResource(R.mipmap.icon_jia);
            } else {
                ivAdd.setBackgroundResource(R.mipmap.product_jia);
            }
        }

        /**
         * 加减器埋点
         */
        private void zhuGeIo() {
            // Sends one analytics event per plus or minus tap. It runs before the bound check, so
            // refused taps are counted too; the source depends on type and the product fields come
            // from the row's current productModel.
            JSONObject eventObject = new JSONObject();
            String source;
            if (type == 1) {
                source = EnumBuriedPoint.I_OFTEN_BY_IT.source;
            } else {
                source = EnumBuriedPoint.GO_TO_THE_LIST.source;
            }
            try {
                eventObject.put("来源", source);
                eventObject.put("位置", "商品详情外");
                eventObject.put("商品名称", productModel.skuName);
                eventObject.put("商品价格", productModel.salesPrice);
                eventObject.put("商品编码", productModel.skuCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(mContext.getApplicationContext(), "加减器", eventObject);
        }

        /**
         * One listener serves every clickable view of the row and dispatches on the view id; a
         * view whose id matches no case falls to default and opens the product's detail screen.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle;
                switch (v.getId()) {

                    case R.id.cartImageView:
                        // Ignores the tap while any add request from this adapter is running, or
                        // if the row has not been bound yet.
                        if (isAddToCart || productModel == null) {
                            return;
                        }
                        // Saves the position, the icon's current x and the image on the adapter
                        // for the success callback, which may run after the row has scrolled away
                        // or been rebound.
                        mCurrentItemPosition = productModel.position;
                        int[] position = new int[2];
                        cartImageView.getLocationInWindow(position);
                        mStartViewX = position[0];
                        imageUrl = productModel.image;
                        isAddToCart = true;
                        // A final local copy makes the delayed task and callbacks act on this
                        // product, even if the holder is rebound to another one meanwhile.
                        final ProductModel model = productModel;
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.shopping_scale);
                        llCart.startAnimation(animation);
                        // Delays the work by 200 ms, so the scale animation on llCart starts
                        // before the waiting animation and the request.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Marks the product as waiting, so setInfo keeps the waiting
                                // animation running if the row is rebound before the result
                                // arrives.
                                model.isAddToCart = true;
                                AnimTools.anim(cartWaiting);
                                if (type == 1) {
                                    zhuGeIoMaiDian(model, EnumBuriedPoint.I_OFTEN_BY_IT.source);
                                } else {
                                    // For non-1 types the analytics source gets a fixed text
                                    // prefix, while the back-end record below receives the numeric
                                    // index that EnumBuriedPoint.getIndext gives for the plain
                                    // source.
                                    zhuGeIoMaiDian(model, ("满减") + EnumBuriedPoint.GO_TO_THE_LIST.source);
                                }
                                backStageMaiDian(model, type == 1 ? EnumBuriedPoint.getIndext(EnumBuriedPoint.I_OFTEN_BY_IT.source) : EnumBuriedPoint.getIndext(EnumBuriedPoint.GO_TO_THE_LIST.source));
                                // The service is a shared instance, so its context is set to this
                                // adapter's context before each add.
                                ShoppingCarManagerService.getInstance().setContext(mContext);
                                // Adds model.buyNum units, which is the quantity currently shown
                                // in tvCount.
                                ShoppingCarManagerService.getInstance().addToShoppingCar(model, model.buyNum, new ShoppingCarManagerService.AddShopCarListener() {
                                    @Override
                                    public void onSuccess(int result, Bundle bundle) {
                                        // Only showType 0 plays the fly-to-cart animation; after
                                        // it, every outcome clears the waiting state and posts the
                                        // bundle to toastHandler.
                                        if (bundle.containsKey("showType") && bundle.getInt("showType") == 0) {
                                            int[] start = new int[2];
                                            int[] end = new int[2];
                                            // The start point depends on where the tapped row is
                                            // now. Above the visible range it starts at the top
                                            // edge, below it at the screen height, and inside it
                                            // at this holder's cart icon. Example: visible 5 to 10
                                            // with recorded position 3 gives (recorded x, 0).
                                            int minIndex = linearLayoutManager.findFirstVisibleItemPosition();
                                            int maxIndex = linearLayoutManager.findLastVisibleItemPosition();
                                            if (activeFlag) {
                                                // Shifts the recorded position by one, e.g. 4
                                                // becomes 5; the shifted value also stays in the
                                                // field.
                                                mCurrentItemPosition = mCurrentItemPosition + 1;
                                            }
                                            if (mCurrentItemPosition < minIndex) {
                                                start[0] = mStartViewX;
                                                start[1] = 0;
                                            } else if (mCurrentItemPosition > maxIndex) {
                                                start[0] = mStartViewX;
                                                start[1] = mContext.getResources().getDisplayMetrics().heightPixels;
                                            } else {
                                                cartImageView.getLocationInWindow(start);
                                                // A non-positive x falls back to the x recorded at
                                                // tap time, and a negative y is clamped to 0.
                                                if (start[0] <= 0) {
                                                    start[0] = mStartViewX;
                                                }
                                                if (start[1] <= 0) {
                                                    start[1] = 0;
                                                }
                                            }
                                            // The animation runs only when this adapter's context
                                            // is the top activity of ActivityManager's stack and
                                            // is one of the two list screens exposing a cart view.
                                            // Otherwise a toast confirms the add, and an empty
                                            // stack shows nothing.
                                            LinkedList<Activity> list = ActivityManager.getInstance().getActivityStackSize();
                                            if (!CommonTools.isListEmpty(list) && mContext != null) {
                                                Activity activy = list.getLast();
                                                boolean judge = mContext.equals(activy);
                                                if (judge) {
                                                    // This local shadows the holder's cartImageView
                                                    // field; it holds the host screen's cart icon, which
                                                    // is the animation's end point.
                                                    View cartImageView = null;
                                                    if (mContext instanceof SameActiveProductsActivity) {
                                                        SameActiveProductsActivity activity = (SameActiveProductsActivity) mContext;
                                                        cartImageView = activity.getCartView();
                                                    } else if (mContext instanceof ProductsGridActivity) {
                                                        ProductsGridActivity activity = (ProductsGridActivity) mContext;
                                                        cartImageView = activity.getCartView();
                                                    }
                                                    if (cartImageView != null) {
                                                        cartImageView.getLocationInWindow(end);
                                                        AnimTools.playAnimation(mContext, start, end, imageUrl, false);
                                                    } else {
                                                        CommonTools.showToast("已添加到购物车");
                                                    }
                                                } else {
                                                    CommonTools.showToast("已添加到购物车");
                                                }
                                            }
                                        }
                                        // Both flags are cleared before the redraw, so setInfo
                                        // stops the waiting animation on the rebound row.
                                        isAddToCart = false;
                                        model.isAddToCart = false;
                                        notifyDataSetChanged();
                                        // Posts the service's bundle to toastHandler, which shows
                                        // the prompts for show types 1 to 3.
                                        Message message = toastHandler.obtainMessage();
                                        message.obj = bundle;
                                        toastHandler.sendMessage(message);
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        // Failure clears the same state as success; the message is
                                        // wrapped under errorMsg so toastHandler shows it as a
                                        // toast.
                                        isAddToCart = false;
                                        model.isAddToCart = false;
                                        notifyDataSetChanged();
                                        Message message = toastHandler.obtainMessage();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("errorMsg", msg);
                                        message.obj = bundle;
                                        toastHandler.sendMessage(message);
                                    }
                                });
                            }
                        }, 200);

                        break;
                    //加商品数量
                    case R.id.rlAdd:
                        // Steps the quantity up by buyMultiple unless that would exceed
                        // purchaseMaximum, or 199 when the maximum is 0 or less. Example: maximum
                        // 10, multiple 3, quantity 9 gives 12 > 10, so a toast is shown and buyNum
                        // stays 9.
                        zhuGeIo();
                        int addCommpareNum = 0;
                        if (productModel.purchaseMaximum <= 0) {
                            addCommpareNum = 199;
                        } else {
                            addCommpareNum = productModel.purchaseMaximum;
                        }
                        if ((productModel.buyNum + productModel.buyMultiple) > addCommpareNum) {
                            CommonTools.showToast("已达到最大购买数");
                        } else {
                            // The new quantity is written to the model, so it survives rebinding
                            // and is what a later cart tap adds.
                            productModel.buyNum = productModel.buyNum + productModel.buyMultiple;
                            tvCount.setText("" + productModel.buyNum);
                            checkImageState(productModel.buyNum);
                        }
                        break;
                    //减商品数量
                    case R.id.rlSub:
                        // Steps down by buyMultiple unless the result would fall below
                        // purchaseMinimum if above 1, else buyMultiple if positive, else 1.
                        // Example: minimum 0, multiple 2: from 4 it goes to 2, but from 2 it would
                        // give 0 < 2, so a toast is shown.
                        zhuGeIo();
                        int compareNum = 0;
                        if (productModel.purchaseMinimum > 1) {
                            compareNum = productModel.purchaseMinimum;
                        } else if (productModel.buyMultiple > 0) {
                            compareNum = productModel.buyMultiple;
                        } else {
                            compareNum = 1;
                        }
                        if (productModel.buyNum - productModel.buyMultiple < compareNum) {
                            CommonTools.showToast("已达到最小购买数");
                        } else {
                            productModel.buyNum = productModel.buyNum - productModel.buyMultiple;
                            tvCount.setText("" + productModel.buyNum);
                            checkImageState(productModel.buyNum);
                        }
                        break;
                    // 弹出框加减
                    case R.id.tvCount:

                        // Opens a wheel picker seeded with the shown quantity and given the
                        // multiple, maximum and minimum. It is anchored to rlTabContent in the
                        // host, so the context must be an Activity. The chosen value is parsed
                        // with Integer.valueOf, so it has to be an integer string.
                        CodeWheelViewUtil.codeSelect(tvCount.getText().toString(), mContext, new CodeWheelView.OnCodeWheelViewListener() {
                            @Override
                            public void onSelected(CodeModel selectItem) {
                                super.onSelected(selectItem);
                                tvCount.setText(selectItem.value);
                                productModel.buyNum = Integer.valueOf(tvCount.getText().toString());
                                checkImageState(productModel.buyNum);
                            }
                        }, ((Activity) mContext).findViewById(R.id.rlTabContent), productModel.buyMultiple, productModel
                                .purchaseMaximum, productModel.purchaseMinimum);
                        break;
                    //跳转引导商品详情
                    case R.id.llActiveHint:
                        // Opens the guide product's detail screen. The request is a JSON object
                        // string built by concatenation, e.g. guideSkuId 42 gives {"skuId":42}.
                        bundle = new Bundle();
                        String guideSkuString = "{\"skuId\":" + productModel.guideSkuId + "}";
                        bundle.putString("ProductRequest", guideSkuString);
                        bundle.putBoolean("normal", true);
                        bundle.putString("source", EnumBuriedPoint.GOOD_GUIDE.source);
                        ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                        break;
                    default:
                        // Same detail request built from the row's own product id, with the source
                        // chosen by type.
                        bundle = new Bundle();
                        String skuString = "{\"skuId\":" + productModel.id + "}";
                        bundle.putString("ProductRequest", skuString);
                        bundle.putBoolean("normal", true);
                        if (type == 1) {
                            bundle.putString("source", EnumBuriedPoint.I_OFTEN_BY_IT.source);
                        } else {
                            bundle.putString("source", EnumBuriedPoint.GO_TO_THE_LIST.source);
                        }
                        ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                        break;

                }


            }
        };

        /**
         * 设置商品数据
         */
        public void setInfo(ProductModel model) {
            // Holders are recycled between products, so each visibility below is reset to its
            // hidden state first and then shown only as the product requires.
            productModel = model;
            ImageTools.display(image.getContext(), productModel.image, image);
            content.setText(productModel.skuName);
            salesPrice.setText("¥" + productModel.salesPrice);
            marketPrice.setText("¥" + productModel.originalPrice);
            tvSpecifications.setText("规格：" + productModel.specifications);
            // A zero buyNum becomes the larger of buyMultiple and purchaseMinimum and is stored in
            // the model, e.g. multiple 3 and minimum 5 give 5. If both are 0 it stays 0, and an
            // edited non-zero value is kept.
            if (productModel.buyNum == 0) {
                productModel.buyNum = model.buyMultiple > model.purchaseMinimum ? model.buyMultiple : model
                        .purchaseMinimum;
            }
            tvCount.setText("" + productModel.buyNum);
            // In-stock rows get the cart listener, clickable steppers and icons matching their
            // bounds. Sold-out rows lose the cart listener and clickability, and both step icons
            // are set to their bound look.
            if (!model.isSaleOut) {
                cartImageView.setOnClickListener(onClickListener);
                rlSub.setClickable(true);
                rlAdd.setClickable(true);
                tvCount.setClickable(true);
                cartImageView.setVisibility(View.VISIBLE);
                tvOutOfStock.setVisibility(View.GONE);
                checkImageState(productModel.buyNum);
                salesPrice.setSelected(true);
                ivOutOfStock.setVisibility(View.GONE);
            } else {
                cartImageView.setOnClickListener(null);
                rlSub.setClickable(false);
                rlAdd.setClickable(false);
                tvCount.setClickable(false);
                cartImageView.setVisibility(View.GONE);
                tvOutOfStock.setVisibility(View.VISIBLE);
                ivSub.setBackgroundResource(R.mipmap.icon_jian);
                ivAdd.setBackgroundResource(R.mipmap.icon_jia);
                salesPrice.setSelected(false);
                ivOutOfStock.setVisibility(View.VISIBLE);
            }
            // With a non-empty cornerMarkImageUrls, ifDirectDelivery 1 shows the direct-delivery
            // icon and any other value shows the first mark image; the direct-delivery icon hides
            // with INVISIBLE, keeping its space, while activeIV uses GONE.
            activeIV.setVisibility(View.GONE);
            mIvDirectDistribution.setVisibility(View.INVISIBLE);
            if (null != model.cornerMarkImageUrls && !model.cornerMarkImageUrls.isEmpty()) {
                if (model.ifDirectDelivery == 1) {
                    mIvDirectDistribution.setVisibility(View.VISIBLE);
                } else {
                    activeIV.setVisibility(View.VISIBLE);
                    ImageTools.display(activeIV.getContext(), model.cornerMarkImageUrls.get(0), activeIV);
                }
            }
            llActiveHint.setVisibility(View.GONE);
            mIvRigth.setVisibility(View.GONE);
            marketPrice.setVisibility(View.GONE);
            // A positive guideSkuId shows the guide hint and arrow in place of the market price;
            // otherwise isShowOriginalPrice decides whether the market price stays visible.
            if (model.guideSkuId > 0) {
                llActiveHint.setVisibility(View.VISIBLE);
                tvActive.setText(model.guideComment);
                mIvRigth.setVisibility(View.VISIBLE);
            } else {
                marketPrice.setVisibility(View.VISIBLE);
                isShowOriginalPrice(productModel, marketPrice);
            }


            mLLParent.setVisibility(View.GONE);
            // The production date is shown only when it is longer than four characters.
            if (!StringUtil.isEmpty(model.productionDate) && model.productionDate.length() > 4) {
                mLLParent.setVisibility(View.VISIBLE);
                mTvDate.setText(model.productionDate + "生产");
            }

            // Restarts the waiting animation for a product whose add request is still pending and
            // stops it otherwise, since the same view may have run it for an earlier product.
            if (model.isAddToCart) {
                AnimTools.anim(cartWaiting);
            } else {
                AnimTools.stopAnim(cartWaiting);
            }
        }

        /**
         * 比较价格  是否显示原价
         */
        private void isShowOriginalPrice(ProductModel productModel, TextView marketPrice) {
            // Each price is parsed as a double: an empty price is written back to the model as
            // 0.00, while an unparsable one counts as 0 without being written back. The market
            // price shows only when CommonTools.compareMoney returns a negative value for the
            // sales price against the original.
            double value;
            try {
                if (StringUtil.isEmpty(productModel.salesPrice)) {
                    productModel.salesPrice = "0.00";
                }
                value = Double.parseDouble(productModel.salesPrice);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                value = 0.00d;
            }

            double primaryValue;
            try {
                if (StringUtil.isEmpty(productModel.originalPrice)) {
                    productModel.originalPrice = "0.00";
                }
                primaryValue = Double.parseDouble(productModel.originalPrice);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                primaryValue = 0.00d;
            }

            if (CommonTools.compareMoney(value, primaryValue) < 0) {
                marketPrice.setVisibility(View.VISIBLE);
            } else {
                marketPrice.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The Handler binds to the looper of the thread that creates the adapter, and the cart
     * callbacks post their bundles here.
     */
    @SuppressLint("HandlerLeak")
    private Handler toastHandler = new Handler() {
        // Bundles with a showType key pick a prompt, a bundle without one shows its errorMsg as a
        // toast, and a null obj is ignored; showType 0 matches no case and shows nothing.
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                final Bundle bundle = (Bundle) msg.obj;
                if (bundle.containsKey("showType")) {
                    // This local shadows the adapter's type field, which is why onSure reads
                    // ProductsGridAdapter.this.type.
                    int type = bundle.getInt("showType");
                    switch (type) {
                        //提示对话框
                        case 1:
                            // The dialog needs skuId, salesPrice and buyCount, and nothing is
                            // shown unless all three are present. Its wording cites the purchase
                            // limit when a positive maximum is below saleStock, and stock
                            // otherwise: maximum 5 with stock 20 cites the limit, while maximum 0
                            // cites stock.
                            if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice") && bundle.containsKey("buyCount")) {
                                int purchaseMaximum = 0;
                                if (bundle.containsKey("purchaseMaximum")) {
                                    purchaseMaximum = bundle.getInt("purchaseMaximum");
                                }
                                int saleStock = 0;
                                if (bundle.containsKey("saleStock")) {
                                    saleStock = bundle.getInt("saleStock");
                                }
                                String contentHint;
                                if (purchaseMaximum > 0 && purchaseMaximum < saleStock) {
                                    contentHint = "由于商品限购，";
                                } else {
                                    contentHint = "由于库存不足，";
                                }
                                AlertDialog alertDialog = new AlertDialog(mContext, contentHint + "以活动价最多可购买" +
                                        bundle.getInt("buyCount") + "件，是否以原价" + bundle.getString("salesPrice") + "购买更多商品？", "取消", "原价购买更多", new AlertDialog.AlertDialogListener() {
                                    // Confirming opens the detail screen for the bundle's skuId,
                                    // read as a long, with a source only when the adapter type is
                                    // 1 or 2.
                                    @Override
                                    public void onSure() {
                                        Bundle skuIdBundle = new Bundle();
                                        String guideSkuString = "{\"skuId\":" + bundle.getLong("skuId") + "}";
                                        skuIdBundle.putString("ProductRequest", guideSkuString);
                                        skuIdBundle.putBoolean("normal", true);
                                        if (ProductsGridAdapter.this.type == 1) {
                                            skuIdBundle.putString("source", EnumBuriedPoint.I_OFTEN_BY_IT.source);
                                        } else if (ProductsGridAdapter.this.type == 2) {
                                            skuIdBundle.putString("source", EnumBuriedPoint.GO_TO_THE_LIST.source);
                                        }
                                        ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, skuIdBundle);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                alertDialog.show();
                            }
                            break;
                        //可购买库存提示
                        case 2:
                            // A positive buyCount is quoted in the stock message, zero or less
                            // gives a fixed at-limit message, and a missing buyCount shows
                            // nothing.
                            if (bundle.containsKey("buyCount")) {
                                if (bundle.getInt("buyCount") > 0) {
                                    CommonTools.showDlgTip(mContext, "不能超过可购买库存" + bundle.getInt("buyCount"));
                                } else {
                                    CommonTools.showDlgTip(mContext, "已达到最大可购买库存");
                                }
                            }
                            break;
                        //限购数量提示
                        case 3:
                            // Same rule as show type 2, applied to the purchase limit instead of
                            // stock.
                            if (bundle.containsKey("buyCount")) {
                                if (bundle.getInt("buyCount") > 0) {
                                    CommonTools.showDlgTip(mContext, "不能超过最大限购数量" + bundle.getInt("buyCount"));
                                } else {
                                    CommonTools.showDlgTip(mContext, "已达到最大限购数量");
                                }
                            }
                            break;
                    }
                } else if (bundle.containsKey("errorMsg")) {
                    CommonTools.showToast(bundle.getString("errorMsg"));
                }
            }
        }
    };

    /**
     * 统计数据 每点击一次调用
     */
    private void zhuGeIoMaiDian(ProductModel productModel, String source) {
        // Fills a ZhuGeIOModel from the product with a fixed outside-detail position and a
        // normal-add label, marks couDan only when type is 2, and passes it to
        // ShoppingCarManagerService.
        ZhuGeIOModel mZhuGeIOModel = new ZhuGeIOModel();
        mZhuGeIOModel.skuName = productModel.skuName;
        mZhuGeIOModel.skuPrice = productModel.salesPrice;
        mZhuGeIOModel.clickPosition = "详情页外";
        mZhuGeIOModel.skuCode = productModel.skuCode;
        mZhuGeIOModel.isProductDetais = "正常加购";
        mZhuGeIOModel.couDan = type == 2 ? "是" : "";
        mZhuGeIOModel.source = source;
        ShoppingCarManagerService.getInstance().zhuGeIO(mZhuGeIOModel);
    }

    /**
     * 后台埋点
     */
    private void backStageMaiDian(ProductModel productModel, int type) {
        // The type parameter is the numeric source index and shadows the field, so the adapter
        // type is read as this.type: type 1 gives isJointBuy 2, and anything else gives 1. isGuide
        // and clickPosition are always 2.
        RecordShoppingCarModel recordShoppingCarModel = new RecordShoppingCarModel();
        recordShoppingCarModel.skuName = productModel.skuName;
        recordShoppingCarModel.skuCode = productModel.skuCode;
        recordShoppingCarModel.skuPrice = productModel.salesPrice;
        recordShoppingCarModel.uuid = productModel.uuid;
        recordShoppingCarModel.source = type;
        recordShoppingCarModel.isJointBuy = this.type == 1 ? 2 : 1;
        recordShoppingCarModel.isGuide = 2;
        recordShoppingCarModel.clickPosition = 2;
        // The record goes through getRecordShoppingCarModel, and the model it returns, not the one
        // built above, is handed to setServiceMaiDian.
        RecordShoppingCarModel recordShoppingCarModel1 = ShoppingCarManagerService.getInstance
                ().getRecordShoppingCarModel(recordShoppingCarModel);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(recordShoppingCarModel1);
    }
}
