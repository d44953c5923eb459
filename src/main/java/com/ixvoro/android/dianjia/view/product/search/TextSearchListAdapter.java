/*
 * Feeds a RecyclerView from one mixed list that holds ActiveRegulation headers and ProductModel
 * rows; getItemViewType picks the holder type from each element's class. setProductsList,
 * addProductsList and setActiveHeader change that shared list and then redraw everything. Each
 * product row shows price, stock, corner-mark and guide information. It also lets the user change
 * the quantity with a stepper or a wheel picker, and these controls edit the model's buyNum in
 * place. Tapping the cart sends the quantity to ShoppingCarManagerService after a short shake, and
 * an adapter-wide flag blocks a second add from any row until the first one finishes. The result
 * reaches toastHandler, which picks a toast or dialog from the returned bundle. The analytics
 * setters must be called before a cart tap, or their values are not reported.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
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
 * 展示关键字搜索结果
 */
public class TextSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to build dialogs and the picker, and compared against the top activity to decide
     * whether the add-to-cart flight animation plays.
     */
    private final Context mContext;
    // 是否来自搜索
    private boolean isFromSearch;
    /**
     * Null until the first set, add or header call. It holds ProductModel and ActiveRegulation
     * objects in display order, and any header sits at index 0.
     */
    private List<Object> list = null;
    private final LayoutInflater mLayoutInflater;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int ACTIVE_TITLE_TYPE = 2;
    private final int PRODUCT_TYPE = 1;
    /**
     * One flag shared by all rows. It is set on a cart tap and cleared in both service callbacks,
     * and while it is true, cart taps in every row are ignored.
     */
    private boolean isAddToCart = false;

    /**
     * Anchor for the quantity wheel picker when the adapter was built without a fragment.
     */
    private View mAncorView;
    /**
     * Null when built with an anchor view. Otherwise it supplies the picker anchor and, when it is
     * a SearchResultListFragment, the cart view that the flight animation targets.
     */
    private Fragment mFragment;
    /**
     * Only set by the search constructor and only read in the isFromSearch branch of onSuccess.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Position of the product last sent to the cart, taken from model.position. It is raised by
     * one when activeFlag is set, so it matches the adapter row behind the header.
     */
    private int mCurrentItemPosition;
    /**
     * Window x of the tapped cart icon, saved before the delay. It is the fallback start x when
     * the row is off screen or reports no position.
     */
    private int mStartViewX;
    /**
     * Image of the product being added, passed to the flight animation.
     */
    private String imageUrl;
    // 埋点所需字段
    private String sourcepage;
    private String brandName;
    private String keyWord;
    /**
     * When true, the backend record's source is GO_TO_THE_LIST instead of sourcepage. The ZhugeIO
     * event always uses sourcepage.
     */
    private boolean type;
    /**
     * Must say whether setActiveHeader put a header at index 0. onSuccess uses it to shift
     * model.position to the adapter row. Example: product position 3 with a header gives row 4.
     */
    private boolean activeFlag;


    /**
     * Search mode sets isFromSearch to true. Success then tries the flight animation, and
     * toastHandler leaves out its own success toast.
     */
    public TextSearchListAdapter(Context context, Fragment fragment, LinearLayoutManager linearLayoutManager) {
        mContext = context;
        mFragment = fragment;
        this.linearLayoutManager = linearLayoutManager;
        mLayoutInflater = LayoutInflater.from(context);
        isFromSearch = true;
    }

    /**
     * Non-search mode leaves mFragment and linearLayoutManager null. Because isFromSearch is
     * false, onSuccess never reads them.
     */
    public TextSearchListAdapter(Context context, View anchorView) {
        mContext = context;
        mAncorView = anchorView;
        mLayoutInflater = LayoutInflater.from(context);
        isFromSearch = false;
    }

    /**
     * Appends after whatever is already there, header included. products must not be null, because
     * addAll on a null collection throws.
     */
    public void addProductsList(List<ProductModel> products) {
        if (list == null) {
            list = new LinkedList<>();
        }
        list.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list, including any header, so setActiveHeader must be called again
     * afterwards to keep one. Null gives an empty list.
     */
    public void setProductsList(List<ProductModel> products) {
        if (list == null) {
            list = new LinkedList<>();
        } else {
            list.clear();
        }
        if (products != null) {
            list.addAll(products);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts at the front on every call, so calling it twice leaves two headers. Both branches
     * end with the header at index 0.
     */
    public void setActiveHeader(ActiveRegulation active) {
        if (list == null) {
            list = new LinkedList<>();
            list.add(0, active);
        } else {
            list.add(0, active);
        }
        notifyDataSetChanged();
    }

    /**
     * Counts only ProductModel entries. Example: one header and 10 products give 10, and a null or
     * empty list gives 0.
     */
    public int getProductsListSize() {
        int count = 0;
        if (!CommonTools.isListEmpty(list)) {
            for (Object entity : list) {
                if (entity instanceof ProductModel) {
                    count ++;
                }
            }
        }
        return count;
    }

    /**
     * Inflates the product row or the header layout according to the code from getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PRODUCT_TYPE) {
            return new TextSearchListItemHolder(mLayoutInflater.inflate(R.layout.layout_mall_query_item, parent, false));
        } else if (viewType == ACTIVE_TITLE_TYPE) {
            return new ActiveHeaderViewHolder(mLayoutInflater.inflate(R.layout.layout_active_head_view, parent, false));
        }

        return null;
    }

    /**
     * Product rows also hide their divider when they are the very last element of the list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextSearchListItemHolder) {
            ((TextSearchListItemHolder) holder).setInfo((ProductModel) list.get(position));

            if (position == list.size() - 1) {
                ((TextSearchListItemHolder) holder).markLast(true);
            } else {
                ((TextSearchListItemHolder) holder).markLast(false);
            }
        } else if (holder instanceof ActiveHeaderViewHolder) {
            ((ActiveHeaderViewHolder) holder).setInfo((ActiveRegulation) list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Product and header elements get their codes. Any other element type gets 0.
     */
    @Override
    public int getItemViewType(int position) {
        Object entity = list.get(position);

        if (entity instanceof ProductModel) {
            return PRODUCT_TYPE;
        } else if (entity instanceof ActiveRegulation) {
            return ACTIVE_TITLE_TYPE;
        }

        return 0;
    }

    /**
     * Inner class, so it reads and writes adapter state: isFromSearch, isAddToCart, mFragment and
     * the click-position fields.
     */
    class TextSearchListItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_good)
        ImageView image;
        @Bind(R.id.tv_good_name)
        TextView content;
        @Bind(R.id.tv_good_price)
        TextView salesPrice;
        @Bind(R.id.tv_good_origin_price)
        TextView marketPrice;

        @Bind(R.id.ll_cart_frame)
        LinearLayout llCart;
        @Bind(R.id.fl_cart_layout)
        FrameLayout cartFrame;
        @Bind(R.id.iv_cart)
        ImageView cartImageView;
        @Bind(R.id.iv_cart_waiting)
        ImageView cartWaiting;
        @Bind(R.id.iv_active)
        ImageView activeIV;

        @Bind(R.id.operate_count_layout)
        LinearLayout operateCountLinear;
        @Bind(R.id.rl_sub)
        RelativeLayout rlSub;
        @Bind(R.id.iv_sub)
        ImageView ivSub;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.rl_add)
        RelativeLayout rlAdd;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.tv_specifications)
        TextView tvSpecifications;

        /** 导购信息 start */
        @Bind(R.id.ll_active_hint)
        LinearLayout llActiveHint;
        @Bind(R.id.tv_active_price)
        TextView tvActivePrice;
        @Bind(R.id.iv_next)
        ImageView mIvRigth;
        /**
         * 导购信息 end
         */
        @Bind(R.id.divider_good_list)
        View vDivider;
        /**
         * 自营直配标识
         */
        @Bind(R.id.iv_direct_distribution)
        ImageView mIvDirectDistribution;
        /**
         * 缺货标识
         */
        @Bind(R.id.iv_out_of_stock)
        ImageView ivOutOfStock;
        @Bind(R.id.tv_out_of_stock)
        TextView tvOutOfStock;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.ll_date_parent)
        LinearLayout mLlDateParent;

        /**
         * Replaced on each setInfo because holders are reused. The click handlers change it in
         * place (buyNum, isAddToCart, prices), so the changes stay in the adapter's list and
         * survive rebinding.
         */
        private ProductModel productModel;

        /**
         * Created with the thread of holder creation. It receives the result bundle in msg.obj and
         * picks a message from showType. 0 means added, toasted only outside search. 1 offers to
         * buy more at the original price. 2 means the stock cap and 3 the purchase limit. With no
         * showType, errorMsg carries the failure text from onFail.
         */
        @SuppressLint("HandlerLeak")
        private Handler toastHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj != null) {
                    final Bundle bundle = (Bundle) msg.obj;
                    if (bundle.containsKey("showType")) {
                        switch (bundle.getInt("showType")) {
                            case 0:
                                if (!isFromSearch) {
                                    CommonTools.showToast("已添加到购物车");
                                }
                                break;
                            case 1:
                                if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice") && bundle.containsKey("buyCount")) {
                                    int buyCount = 0;
                                    // Here buyCount holds purchaseMaximum, not the bundle's
                                    // buyCount shown in the text. Example: purchaseMaximum 5 and
                                    // saleStock 20 give the purchase-limit wording, while
                                    // purchaseMaximum 0, or a value at or above stock, gives the
                                    // low-stock wording.
                                    if (bundle.containsKey("purchaseMaximum")) {
                                        buyCount = bundle.getInt("purchaseMaximum");
                                    }
                                    int saleStock = 0;
                                    if (bundle.containsKey("saleStock")) {
                                        saleStock = bundle.getInt("saleStock");
                                    }
                                    String stockHint = "由于";
                                    if (buyCount > 0 && buyCount < saleStock) {
                                        stockHint += "商品限购，";
                                    } else {
                                        stockHint += "库存不足，";
                                    }
                                    // Shows the capped count and the price from the bundle.
                                    // Confirming opens the product detail for the bundle's skuId
                                    // with the normal flag set.
                                    AlertDialog dialog = new AlertDialog(mContext, stockHint + "以活动价最多可购买" + bundle.getInt("buyCount") + "件，是否以原价" + bundle.getString("salesPrice") + "购买更多商品？", "取消",
                                            "原价购买更多", new AlertDialog.AlertDialogListener() {
                                        @Override
                                        public void onSure() {
                                            Bundle b = new Bundle();
                                            // The request is a JSON string built by joining text,
                                            // with skuId as a bare number.
                                            String temp = "{\"skuId\":" + bundle.getLong("skuId") + "}";
                                            b.putString("ProductRequest", temp);
                                            b.putBoolean("normal", true);
                                            b.putString("source", EnumBuriedPoint.KEY_WORD_PAGE.source);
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
                                // A positive buyCount names the remaining stock. Zero or less says
                                // the stock cap is already reached.
                                if (bundle.containsKey("buyCount")) {
                                    if (bundle.getInt("buyCount") > 0) {
                                        CommonTools.showDlgTip(mContext, "不能超过可购买库存" + bundle.getInt("buyCount"));
                                    } else {
                                        CommonTools.showDlgTip(mContext, "已达到最大可购买库存");
                                    }
                                }
                                break;
                            case 3:
                                // Same pattern as case 2, but it names the purchase limit instead
                                // of the stock.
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
         * One listener for the row root, the stepper, the count, the guide row and the cart frame.
         * The cart frame only gets it while the product is not sold out. Any other id, in practice
         * the row root, opens the product detail.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_sub:
                    {
                        zhuGoIO();
                        // Lower bound is purchaseMinimum when it is above 1, else buyMultiple when
                        // positive, else 1. Example: minimum 1, multiple 6 and buyNum 12 give 12
                        // minus 6, which is 6 and not below 6, so it drops to 6. The next tap is
                        // refused.
                        int minConstraint = 1;
                        if (productModel.purchaseMinimum > 1) {
                            minConstraint = productModel.purchaseMinimum;
                        } else if (productModel.buyMultiple > 0) {
                            minConstraint = productModel.buyMultiple;
                        }
                        if (productModel.buyNum - productModel.buyMultiple < minConstraint) {
                            CommonTools.showToast("已达到最小购买数");
                            return;
                        }

                        productModel.buyNum = productModel.buyNum - productModel.buyMultiple;
                        tvCount.setText(productModel.buyNum + "");
                        checkImageState(productModel.buyNum);
                    }
                        break;
                    case R.id.rl_add:
                    {
                        zhuGoIO();
                        // A purchaseMaximum of zero or less means a cap of 199. Example: cap 20,
                        // multiple 6 and buyNum 18 give 24, which is above 20, so the tap is
                        // refused and buyNum stays 18.
                        int maxCount;
                        if (productModel.purchaseMaximum <= 0) {
                            maxCount = 199;
                        } else {
                            maxCount = productModel.purchaseMaximum;
                        }

                        if (productModel.buyNum + productModel.buyMultiple > maxCount) {
                            CommonTools.showToast("已达到最大购买数");
                            return;
                        }

                        productModel.buyNum = productModel.buyNum + productModel.buyMultiple;
                        tvCount.setText(productModel.buyNum + "");
                        checkImageState(productModel.buyNum);
                    }
                        break;
                    case R.id.tv_count:
                    {
                        // The picker anchors to the fragment's root view in search mode, or to the
                        // anchor view otherwise.
                        View ancor;
                        if (mFragment != null) {
                            ancor = mFragment.getView();
                        } else {
                            ancor = mAncorView;
                        }

                        // The picker gets the current text plus the multiple, maximum and minimum.
                        // The chosen value is parsed back into buyNum, and the stepper icons are
                        // refreshed.
                        CodeWheelViewUtil.codeSelect(tvCount.getText().toString(), mContext, new CodeWheelView.OnCodeWheelViewListener() {
                            @Override
                            public void onSelected(CodeModel model) {
                                super.onSelected(model);
                                tvCount.setText(model.value);
                                productModel.buyNum = Integer.valueOf(tvCount.getText().toString());
                                checkImageState(productModel.buyNum);
                            }
                        }, ancor, productModel.buyMultiple, productModel.purchaseMaximum, productModel.purchaseMinimum);
                    }
                        break;
                    case R.id.fl_cart_layout:
                    {
                        // Captured in a final local because the delayed task and the callbacks run
                        // later, when this holder may be showing another product.
                        final ProductModel model = productModel;
                        if (isAddToCart) {
                            return;
                        }

                        isAddToCart = true;

                        mCurrentItemPosition = model.position;

                        int[] startViewCoords = new int[2];
                        // Reads the icon's window x now, before the row can scroll or be reused
                        // during the delay.
                        cartImageView.getLocationInWindow(startViewCoords);
                        mStartViewX = startViewCoords[0];

                        imageUrl = model.image;
                        // The shake plays first, and the spinner and request start 200 ms later.
                        Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
                        llCart.startAnimation(shake);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Marks the model so a rebind in setInfo keeps the spinner running
                                // for this product.
                                model.isAddToCart = true;
                                AnimTools.anim(cartWaiting);

                                //诸葛IO
                                zhuGeIo(model);
                                backStageMaiDian(model, EnumBuriedPoint.getIndext(type ? EnumBuriedPoint.GO_TO_THE_LIST.source : sourcepage));

                                // The service is given the current context before each add.
                                ShoppingCarManagerService.getInstance().setContext(mContext);
                                ShoppingCarManagerService.getInstance().addToShoppingCar(model, model.buyNum,
                                        new ShoppingCarManagerService.AddShopCarListener() {
                                            @Override
                                            public void onSuccess(int count, Bundle b) {
                                                // The flight animation only runs in search mode and
                                                // only for a plain success, showType 0.
                                                if (isFromSearch) {
                                                    if (b.containsKey("showType") && b.getInt("showType") == 0) {
                                                        int[] startViewCoords = new int[2];
                                                        int[] destViewCoords = new int[2];

                                                        int lastFirstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                                                        int lastLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                                                        if (activeFlag) {
                                                            mCurrentItemPosition++;
                                                        }

                                                        // A row above the visible range starts the flight at
                                                        // the top edge, y 0. A row below it starts at the
                                                        // bottom, the screen height in pixels.
                                                        if (mCurrentItemPosition < lastFirstVisibleItem) {
                                                            startViewCoords[0] = mStartViewX;
                                                            startViewCoords[1] = 0;
                                                        } else if (mCurrentItemPosition > lastLastVisibleItem) {
                                                            startViewCoords[0] = mStartViewX;
                                                            startViewCoords[1] = mContext.getResources().getDisplayMetrics().heightPixels;
                                                        } else {
                                                            // For a visible row it reads the icon's current
                                                            // position, using the saved x when x is not positive
                                                            // and 0 when y is not positive.
                                                            cartImageView.getLocationInWindow(startViewCoords);
                                                            if (startViewCoords[0] <= 0) {
                                                                startViewCoords[0] = mStartViewX;
                                                            }
                                                            if (startViewCoords[1] <= 0) {
                                                                startViewCoords[1] = 0;
                                                            }
                                                        }

                                                        // The animation plays only when this adapter's
                                                        // context is the last activity in ActivityManager's
                                                        // stack and the fragment supplies a cart view.
                                                        // Otherwise a toast is shown, and nothing is shown
                                                        // when the stack is empty.
                                                        LinkedList<Activity> activityStack = ActivityManager.getInstance().getActivityStackSize();
                                                        if (!CommonTools.isListEmpty(activityStack) && mContext != null) {
                                                            Activity cur = activityStack.getLast();
                                                            if (mContext.equals(cur)) {
                                                                if (mFragment instanceof SearchResultListFragment) {
                                                                    SearchResultListFragment fragment = (SearchResultListFragment) mFragment;
                                                                    View destView = fragment.getCartView();
                                                                    if (destView != null) {
                                                                        destView.getLocationInWindow(destViewCoords);

                                                                        AnimTools.playAnimation(mContext, startViewCoords, destViewCoords, imageUrl, false);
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
                                                }

                                                // Both flags are cleared before the redraw, so
                                                // setInfo stops the spinner. The bundle then always
                                                // goes to toastHandler for any further dialog.
                                                isAddToCart = false;
                                                model.isAddToCart = false;
                                                notifyDataSetChanged();

                                                Message message = toastHandler.obtainMessage();
                                                message.obj = b;
                                                toastHandler.sendMessage(message);
                                            }

                                            @Override
                                            public void onFail(String response) {
                                                // Does the same reset as success, then wraps the
                                                // failure text under errorMsg so toastHandler shows
                                                // it as a toast.
                                                isAddToCart = false;
                                                model.isAddToCart = false;
                                                notifyDataSetChanged();
                                                Message message = toastHandler.obtainMessage();
                                                Bundle b = new Bundle();
                                                b.putString("errorMsg", response);
                                                message.obj = b;
                                                toastHandler.sendMessage(message);
                                            }
                                        });
                            }
                        }, 200L);
                    }
                        break;
                    case R.id.ll_active_hint:
                    {
                        // Opens the detail of the guided SKU, not the row's own, with the guide
                        // source and no normal flag.
                        Bundle b = new Bundle();
                        String temp = "{\"skuId\":" + productModel.guideSkuId + "}";
                        b.putString("ProductRequest", temp);
                        b.putString("source", EnumBuriedPoint.GOOD_GUIDE.source);
                        ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, b);
                    }
                        break;
                    default:
                    {
                        Bundle b = new Bundle();
                        String temp = "{\"skuId\":" + productModel.id + "}";
                        b.putString("ProductRequest", temp);
                        b.putBoolean("normal", true);
                        b.putString("source", EnumBuriedPoint.KEY_WORD_PAGE.source);
                        ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, b);
                    }
                }
            }
        };

        TextSearchListItemHolder(View itemView) {
            super(itemView);
            // Views must be bound before initView, which uses them right away.
            ButterKnife.bind(this, itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            // The cart frame's listener is not attached here. setInfo adds or removes it on each
            // bind, depending on stock.
            itemView.setOnClickListener(onClickListener);
            rlSub.setOnClickListener(onClickListener);
            rlAdd.setOnClickListener(onClickListener);
            tvCount.setOnClickListener(onClickListener);
            llActiveHint.setOnClickListener(onClickListener);

            marketPrice.setVisibility(View.GONE);
            marketPrice.getPaint().setFakeBoldText(true);
            // Adds the strike-through flag while keeping the paint's other flags.
            marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        /**
         * Sets the stepper icons with the same bounds as the click handler, as resource names as
         * they stand. The sub icon is pic_mystore_detail_btn_sub when one more decrement would go
         * below the minimum. The add icon is pic_mystore_detail_btn_add_enable when one more
         * increment would pass the maximum. Example: count 6, multiple 6 and minimum 6 give the
         * pic_mystore_detail_btn_sub icon.
         */
        private void checkImageState(int count) {
            int minConstraint = 1;
            if (productModel.purchaseMinimum > 1) {
                minConstraint = productModel.purchaseMinimum;
            } else if (productModel.buyMultiple > 0) {
                minConstraint = productModel.buyMultiple;
            }

            if (count - productModel.buyMultiple < minConstraint) {
                ivSub.setBackgroundResource(R.mipmap.pic_mystore_detail_btn_sub);
            } else {
                ivSub.setBackgroundResource(R.mipmap.pic_mystore_detail_btn_sub_enable);
            }

            int maxConstraint;
            if (productModel.purchaseMaximum <= 0) {
                maxConstraint = 199;
            } else {
                maxConstraint = productModel.purchaseMaximum;
            }
            if (count + productModel.buyMultiple > maxConstraint) {
                ivAdd.setBackgroundResource(R.mipmap.pic_mystore_detail_btn_add_enable);
            } else {
                ivAdd.setBackgroundResource(R.mipmap.pic_mystore_detail_btn_add);
            }
        }

        private void zhuGoIO(){
            // Sends the stepper event on each plus or minus tap with the row's product fields. A
            // JSON failure is only printed, and the event is still sent.
            JSONObject object = new JSONObject();
            try {
                object.put("来源", EnumBuriedPoint.KEY_WORD_PAGE.source);
                object.put("位置" ,"商品详情外");
                object.put("商品名称", productModel.skuName);
                object.put("商品价格", productModel.salesPrice);
                object.put("商品编码", productModel.skuCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(),"加减器",object);
        }

        public void setInfo(final ProductModel productModel) {
            // Kept for the click handlers, which act on whichever product was bound last.
            this.productModel = productModel;

            ImageTools.display(image.getContext(), productModel.image, image);
            content.setText(productModel.skuName);
            salesPrice.setText("¥" + productModel.salesPrice);
            marketPrice.setText("¥" + productModel.originalPrice);
            tvSpecifications.setText("规格：" + productModel.specifications);
            // A quantity of 0 starts at the larger of buyMultiple and purchaseMinimum. Example:
            // multiple 6 and minimum 1 give 6. The value is written into the model.
            if (productModel.buyNum == 0) {
                productModel.buyNum = productModel.buyMultiple > productModel.purchaseMinimum ? productModel.buyMultiple : productModel.purchaseMinimum;
            }
            tvCount.setText(productModel.buyNum + "");
            // A sold-out product loses its cart listener and stepper clicks, shows the
            // out-of-stock views and gets fixed icons. Otherwise all of this is restored, because
            // the holder may have shown a sold-out product before.
            if (!productModel.isSaleOut) {
                cartFrame.setOnClickListener(onClickListener);
                rlSub.setClickable(true);
                rlAdd.setClickable(true);
                tvCount.setClickable(true);
                cartFrame.setVisibility(View.VISIBLE);
                tvOutOfStock.setVisibility(View.GONE);
                this.checkImageState(productModel.buyNum);

                salesPrice.setSelected(true);
                ivOutOfStock.setVisibility(View.GONE);
            }else {
                cartFrame.setOnClickListener(null);
                rlSub.setClickable(false);
                rlAdd.setClickable(false);
                tvCount.setClickable(false);
                cartFrame.setVisibility(View.GONE);
                tvOutOfStock.setVisibility(View.VISIBLE);
                ivSub.setBackgroundResource(R.mipmap.pic_mystore_detail_btn_sub);
                ivAdd.setBackgroundResource(R.mipmap.pic_mystore_detail_btn_add_enable);
                salesPrice.setSelected(false);
                ivOutOfStock.setVisibility(View.VISIBLE);
            }
            // 自营直配
            mIvDirectDistribution.setVisibility(View.INVISIBLE);
            activeIV.setVisibility(View.GONE);
            // 注意此处mIvDirectDistribution和activeIV两者是有顺序的，优先展示自己配送icon，切勿改变代码顺序
            if (!CommonTools.isListEmpty(productModel.cornerMarkImageUrls)) {
                if (productModel.ifDirectDelivery == 1) {
                    // 自营直配
                    mIvDirectDistribution.setVisibility(View.VISIBLE);
                } else {
                    this.activeIV.setVisibility(View.VISIBLE);
                    ImageTools.display(this.activeIV.getContext(), productModel.cornerMarkImageUrls.get(0), this.activeIV);
                }
            }
            // 导购信息开始
            this.llActiveHint.setVisibility(View.GONE);
            this.mIvRigth.setVisibility(View.GONE);
            this.marketPrice.setVisibility(View.GONE);
            // A positive guideSkuId shows the guide row with its comment and hides the market
            // price. Otherwise the market price shows only when isShowOriginalPrice finds a lower
            // sales price.
            if (productModel.guideSkuId > 0) {
                this.llActiveHint.setVisibility(View.VISIBLE);
                this.tvActivePrice.setText(productModel.guideComment);
                this.mIvRigth.setVisibility(View.VISIBLE);
            } else {
                this.marketPrice.setVisibility(View.VISIBLE);
                this.isShowOriginalPrice(this.productModel, this.marketPrice);
            }
            // 导购信息结束
            // 生产日期判读
            mLlDateParent.setVisibility(View.GONE);
            // A production date shows only when it is longer than 4 characters.
            if (!StringUtil.isEmpty(productModel.productionDate) && productModel.productionDate.length() > 4) {
                mTvDate.setText(productModel.productionDate + "生产");
                mLlDateParent.setVisibility(View.VISIBLE);
            }
            // The spinner follows the model flag, so a reused row matches the product it now
            // shows.
            if (productModel.isAddToCart) {
                AnimTools.anim(cartWaiting);
            } else {
                AnimTools.stopAnim(cartWaiting);
            }

            Log.d("ProductsAdapter", "setInfo: " + productModel.position);
        }

        private void isShowOriginalPrice (final ProductModel productModel, TextView martketPrice) {

            // An empty price is stored back into the model as "0.00". An unparsable one leaves 0
            // for the comparison only.
            double salesPricen = 0.00d;
            try{
                if(StringUtil.isEmpty(productModel.salesPrice)) {
                    productModel.salesPrice = "0.00";
                }
                salesPricen = Double.parseDouble(productModel.salesPrice);
            }catch (NumberFormatException e) {
                e.printStackTrace();
            }

            double originalPricen = 0.00d;
            try {
                if(StringUtil.isEmpty(productModel.originalPrice)) {
                    productModel.originalPrice = "0.00";
                }
                originalPricen = Double.parseDouble(productModel.originalPrice);
            }catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // The struck-through original price is visible only when compareMoney returns a
            // negative value. Example: sales 9.90 against original 12.00.
            if(CommonTools.compareMoney(salesPricen,originalPricen)<0) {
                martketPrice.setVisibility(View.VISIBLE);
            }else {
                martketPrice.setVisibility(View.GONE);
            }
        }

        public void markLast(boolean last) {
            // Hides the divider on the last row only.
            if (last) {
                vDivider.setVisibility(View.GONE);
            } else {
                vDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This value and the keyword are only copied into the backend cart record.
     */
    public void setBrandName(String brandName) {
        this.brandName =brandName;
    }

    /**
     * Used as the ZhugeIO source, and as the backend source unless type is true.
     */
    public void setSourcePage(String sourcePage) {
        this.sourcepage = sourcePage;
    }

    public void setKeyWord(String keyword) {
        this.keyWord =keyword;
    }


    /**
     * Chooses between the list source and sourcepage for the backend record.
     */
    public void setType(boolean type) {
        this.type =type;
    }

    /**
     * Header row for a promotion rule.
     */
    class ActiveHeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_hint)
        TextView tvHint;

        public ActiveHeaderViewHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(ActiveRegulation active) {
            // Type "5" and type "6" set their two labels. Any other code leaves the label text
            // from a previous bind, and a null rule leaves both views unchanged.
            if (active != null) {
                if ("5".equals(active.activeType)) {
                    tvType.setText("满减");
                } else if ("6".equals(active.activeType)) {
                    tvType.setText("满送");
                }

                tvHint.setText(active.skuRegulationStr);
            }
        }
    }

    /**
     * Must match whether a header was inserted, or the flight animation starts from the wrong row.
     */
    public void setActiveFlag(boolean b) {
        activeFlag = b;
    }


    /**
     * 诸葛IO加购埋点
     */
    public void zhuGeIo(ProductModel productModel){
        // Builds the cart-add analytics event with fixed position and kind labels and the
        // adapter's sourcepage, then hands it to the cart service to send.
        ZhuGeIOModel zhuGeIOModel = new ZhuGeIOModel();
        zhuGeIOModel.skuName = productModel.skuName;                           //商品名称
        zhuGeIOModel.skuPrice = productModel.salesPrice;                       //商品价格
        zhuGeIOModel.clickPosition = "详情页外";                               //点击位置
        zhuGeIOModel.skuCode = productModel.skuCode;                           //商品编码
        zhuGeIOModel.isProductDetais = "正常加购";                              //商品详情加购还是正常信息加购
        zhuGeIOModel.source =sourcepage;                                       //来源
        zhuGeIOModel.brandName = productModel.brandName;                       //品牌名称
        ShoppingCarManagerService.getInstance().zhuGeIO(zhuGeIOModel);
    }


    /**
     * 后台埋点
     * @param productModel
     * @param source       来源
     */
    private void backStageMaiDian(ProductModel productModel, int source) {
        // Builds the backend cart record with fixed codes of 2 for joint-buy, guide and click
        // position, plus the keyword and brand from the setters. The service converts it before
        // sending it.
        RecordShoppingCarModel shopRecord = new RecordShoppingCarModel();
        shopRecord.skuName = productModel.skuName;
        shopRecord.skuCode = productModel.skuCode;
        shopRecord.skuPrice = productModel.salesPrice;
        shopRecord.uuid = productModel.uuid;
        shopRecord.source = source;
        shopRecord.isJointBuy = 2;
        shopRecord.isGuide = 2;
        shopRecord.clickPosition = 2;
        shopRecord.keywords = keyWord;
        shopRecord.brandName= brandName;
        RecordShoppingCarModel record = ShoppingCarManagerService.getInstance().getRecordShoppingCarModel(shopRecord);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(record);
    }
}
