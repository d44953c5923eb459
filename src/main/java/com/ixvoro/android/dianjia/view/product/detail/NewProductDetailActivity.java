/*
 * Shows one product's detail page. onReceiveBundle passes the bundle's request string to
 * ProductDetailService, and setInfo flattens the result into typed sections that
 * ProductDetailAdapter lays out in a three-column grid. A quantity stepper keeps buyNum in steps
 * of the product's buyMultiple between its minimum and maximum, and the bottom button adds that
 * quantity to the cart through ShoppingCarManagerService. Cart results and cart-total updates are
 * posted to MyHandler, which updates the price label or shows limit dialogs. A promotion sheet
 * slides up over a mask when the adapter reports actives, and a share popup fetches a link and
 * sends it to WeChat.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.ActiveModel;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.model.response.GlideApp;
import com.ixvoro.android.dianjia.model.response.ProductDetailContainer;
import com.ixvoro.android.dianjia.model.response.ProductDetailModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarInfoModel;
import com.ixvoro.android.dianjia.model.response.ZhuGeIOModel;
import com.ixvoro.android.dianjia.service.GetUrlShareService;
import com.ixvoro.android.dianjia.service.ProductDetailService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CodeWheelViewUtil;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.ShareUtil;
import com.ixvoro.android.dianjia.util.anim.AnimTools;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.product.list.OrderRebateActivity;
import com.ixvoro.android.dianjia.view.product.list.SameActiveProductsActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.ixvoro.android.dianjia.widget.PopShare;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewProductDetailActivity extends BaseActivity {
    /**
     * Number of grid columns. Full-width sections span all three, while sections of type 4 and 7
     * span one each, so three product tiles fit in a row.
     */
    private final int SPAN_SIZE = 3;
    /**
     * Quantity that tv_shopping adds to the cart. It starts at 1 and is reset by setInfo to the
     * larger of buyMultiple and purchaseMinimum. The stepper then moves it in buyMultiple steps,
     * or the number wheel sets it directly.
     */
    private int buyNum = 1;
    /**
     * Set when the incoming bundle has an "exchange" key; it only adds a toast when the loaded
     * product cannot be bought.
     */
    private boolean isExchange;
    @Bind(R.id.iv_sub)
    ImageView ivSub;

    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Created in initView; setInfo replaces its data with the section list.
     */
    private ProductDetailAdapter mAdapter;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    @Bind(R.id.rl_mask)
    RelativeLayout rlMask;
    @Bind(R.id.v_mask)
    View vMask;
    @Bind(R.id.ll_window)
    LinearLayout llWindow;
    @Bind(R.id.sv_active)
    ScrollView svActive;
    @Bind(R.id.ll_active_container)
    LinearLayout llActiveContainer;
    @Bind(R.id.tv_shopping)
    TextView tvShopping;
    @Bind(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @Bind(R.id.ll_opaque_toolbar)
    LinearLayout llOpaqueToolbar;
    @Bind(R.id.ll_opaque_share)
    LinearLayout llOpaqueShare;
    @Bind(R.id.rl_cart)
    RelativeLayout rlCart;
    /**
     * Receives cart-add results and cart-total updates and applies them on the main thread, where
     * initView creates it.
     */
    private MyHandler mHandler;
    private IWXAPI api;
    private PopShare popShare;
    /**
     * Product from the last successful detail load, or null before one. The click handlers check
     * it for null before using the stepper, wheel or cart.
     */
    private ProductModel mSku;
    /**
     * Source label taken from the bundle. It goes into the analytics events and into the request
     * used when the product is reopened at its original price.
     */
    private String mSource;
    /**
     * Section list built by setInfo and passed to the adapter. The span lookup reads the same
     * list, so grid positions match adapter positions.
     */
    private List<ProductDetailContainer> mList;
    private WaitingView waitingView;

    /**
     * On success, hides the spinner, builds the page via setInfo and tracks a view event with id,
     * name, price and source. A null model only hides the spinner; a model whose sku is null would
     * fail in setInfo, which reads model.sku directly.
     */
    ProductDetailService.ProductDetailServiceListener getDetailListener = new ProductDetailService.ProductDetailServiceListener() {
        @Override
        public void onSuccess(ProductDetailModel model) {
            waitingView.hide();
            if (model != null) {
                setInfo(model);
                JSONObject eventObject = new JSONObject();
                try {
                    eventObject.put("商品id", model.sku.id);
                    eventObject.put("商品名称", model.sku.skuName);
                    eventObject.put("商品价格", model.sku.salesPrice);
                    eventObject.put("来源", mSource);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(getApplicationContext(), "商品详情", eventObject);
            }

        }

        // Greys the add-to-cart button and tracks the failure reason. mSku is left as it was, so
        // after a failed first load it stays null and the stepper and cart clicks return early.
        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
            tvShopping.setBackgroundColor(Color.parseColor("#aaaaaa"));
            JSONObject eventObject = new JSONObject();
            try {
                eventObject.put("具体原因", msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(getApplicationContext(), "商品详情-失败", eventObject);
        }
    };

    /**
     * The type it receives is the one passed to getUrlShare (0 for the friend option, 1 for the
     * group option), and share uses it as the WeChat scene.
     */
    private GetUrlShareService.GetUrlShareListener getUrlShareListener = new GetUrlShareService.GetUrlShareListener() {
        @Override
        public void onSuccess(int type, String url) {

            share(type, url);
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            CommonTools.showToast(msg);
            waitingView.hide();
        }
    };

    /**
     * Inflates and binds the views, creates the WeChat API used by share, then runs initView. The
     * product itself is requested later, from onReceiveBundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("param");
        }

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initView();
    }

    /**
     * Builds all listeners and helpers once per activity. waitingView and mHandler are created
     * here, so getProductDetail and onReceiveMessage rely on this having run.
     */
    private void initView() {
        mHandler = new MyHandler(this);
        mAdapter = new ProductDetailAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_SIZE);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Example: sections [image, info, spec, title 8, tile 7, tile 7, tile 7] give positions 0
        // to 3 a full row each, and positions 4 to 6 one column each, forming a single row of
        // three.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ProductDetailContainer container = mList.get(position);
                return container.type == 7 || container.type == 4 ? 1 : SPAN_SIZE;
            }
        });
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(mAdapter);
        waitingView = new WaitingView(this);
        // Shows the cached cart total on start; later totals arrive through onReceiveMessage.
        ShoppingCarInfoModel infoModel = ShoppingCarManagerService.getInstance().getShoppingCarInfoModel();
        if (infoModel != null) {
            tvPrice.setText("¥" + infoModel.sumActualAmount);
        }
        // The friend option shares with scene 0 and the group option with scene 1. A missing
        // product and a missing WeChat app both lead to the same "not installed" toast, and the
        // popup then stays open.
        popShare = new PopShare(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.layout_share_friend) {
                    if (mSku != null && ShareUtil.isWeixinAvilible(NewProductDetailActivity.this)) {
                        getUrlShare(mSku.id, 0);
                        popShare.dismiss();
                    } else {
                        CommonTools.showToast("抱歉,您未安装微信");
                    }

                } else if (v.getId() == R.id.layout_share_group) {
                    if (mSku != null && ShareUtil.isWeixinAvilible(NewProductDetailActivity.this)) {
                        getUrlShare(mSku.id, 1);
                        popShare.dismiss();
                    } else {
                        CommonTools.showToast("抱歉,您未安装微信");
                    }

                }
            }
        });
        // The promotion sheet and its mask start hidden and only appear through checkPromotion.
        rlMask.setVisibility(View.GONE);
        // Called by the adapter with the product's promotions. For a non-empty list, the rows are
        // rebuilt and the mask is made visible. The one-shot layout listener then runs once rlMask
        // has a height, fixes the sheet at 370dp, parks it just below the mask, fades vMask in and
        // slides the sheet up by its height. An empty or null list does nothing.
        mAdapter.setOnCheckPromotionListener(new ProductDetailAdapter.OnCheckPromotionListener() {
            @Override
            public void checkPromotion(final List<ActiveModel> actives) {
                if (!CommonTools.isListEmpty(actives)) {
                    rlMask.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed at once so the animation plays only for this opening and not
                            // on every later layout pass.
                            rlMask.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llWindow.getLayoutParams();
                            params.height = CommonTools.dpToPx(370);
                            llWindow.setLayoutParams(params);
                            // Starts the sheet exactly below the visible mask area, so sliding it
                            // up by its height brings it to rest on the bottom edge.
                            ViewCompat.setTranslationY(llWindow, rlMask.getHeight());
                            AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
                            alpha.setDuration(300);
                            alpha.setFillAfter(true);
                            alpha.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    vMask.clearAnimation();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            vMask.startAnimation(alpha);
                            float translateY = params.height;
                            TranslateAnimation translate = new TranslateAnimation(0f, 0f, 0f, -translateY);
                            translate.setDuration(250);
                            translate.setFillAfter(true);
                            translate.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    llWindow.clearAnimation();
                                    // clearAnimation drops the fill-after offset, so the real
                                    // translation is set to mask height minus sheet height. For
                                    // example, a 1800px mask and a 1110px sheet (370dp at 3x
                                    // density) give 690, which keeps the sheet in the same place
                                    // after the animation ends.
                                    llWindow.setTranslationY(rlMask.getHeight() - llWindow.getHeight());
                                    svActive.scrollTo(0, 0);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            llWindow.startAnimation(translate);
                        }
                    });
                    // Rows are rebuilt on each call so that opening the sheet again does not add
                    // duplicates.
                    llActiveContainer.removeAllViews();
                    for (ActiveModel item : actives) {
                        ActiveViewHolder holder = new ActiveViewHolder();
                        holder.setInfo(item);
                        llActiveContainer.addView(holder.mRoot);
                    }

                    // Becoming visible triggers the layout pass that fires the listener added
                    // above.
                    rlMask.setVisibility(View.VISIBLE);
                }
            }
        });
        mAdapter.setOnCallPhoneListener(new ProductDetailAdapter.OnCallPhoneListener() {
            @Override
            public void callPhone(final String phone) {
                // On Android M and later without CALL_PHONE, this tap only requests the permission
                // and returns. The confirm dialog appears only on a tap made while the permission
                // is held.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkPermisions = ContextCompat.checkSelfPermission(NewProductDetailActivity.this, Manifest.permission.CALL_PHONE);
                    if (checkPermisions != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(NewProductDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                }
                AlertDialog callShopPhoneDialog = new AlertDialog(NewProductDetailActivity.this, "联系商家" + phone, "取消", "拨打", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {

                        // ACTION_CALL dials the number immediately, without the dialer screen,
                        // which is why CALL_PHONE is needed.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                callShopPhoneDialog.show();
            }
        });
        // Starts with the transparent toolbar fully shown and the opaque one invisible; the scroll
        // listener below crossfades them.
        llOpaqueToolbar.setAlpha(0f);
        llToolbar.setAlpha(1f);
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                // When scrolling stops with position 2 or later as the first fully visible item,
                // the opaque toolbar is snapped fully on. This covers flings where onScrolled
                // stopped updating once position 0 left the screen.
                if (manager.findFirstCompletelyVisibleItemPosition() >= 2) {
                    llToolbar.setAlpha(0);
                    llOpaqueToolbar.setAlpha(1f);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fades only while adapter position 0 is the first child. Alpha is 0.003 times the
                // absolute top offset, capped at 1: a child at y = -200 gives 0.6 opaque and 0.4
                // transparent, and any offset beyond about 334px is fully opaque.
                View child = recyclerView.getChildAt(0);
                if (child != null && recyclerView.getChildAdapterPosition(child) < 1) {
                    float childY = child.getY();
                    float kValue = 0.003f;
                    float alpha = Math.abs(kValue * childY);
                    alpha = alpha > 1f ? 1f : alpha;
                    llOpaqueToolbar.setAlpha(alpha);
                    alpha = 1f - alpha;
                    llToolbar.setAlpha(alpha);
                }
            }
        });
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            int jumpCount = BaseApplication.getInstance().getJumpCount();
            if (jumpCount != 3) {
                BaseApplication.getInstance().setJumpCount(jumpCount + 1);
            }
            if (bundle.containsKey("ProductRequest")) {
                String request = bundle.getString("ProductRequest");
                getProductDetail(request);
            }
            if (bundle.containsKey("source")) {
                mSource = bundle.getString("source");
            }
            if (bundle.containsKey("exchange")) {
                isExchange = true;
            }
        }
    }

    /**
     * A new service is made per request, and its result arrives at getDetailListener. The spinner
     * shown here is hidden by either callback.
     */
    private void getProductDetail(String request) {
        ProductDetailService service = new ProductDetailService(getDetailListener);
        service.sendRequest(request);
        waitingView.display();
    }

    /**
     * Flattens the model into adapter sections. A product whose putaway is not 2 gets type 1
     * (images and prices), type 2 (name and purchase limits), type 6 (supplier) only when
     * ifDirectDelivery is 1, and type 3 (specs); putaway 2 gets a single type 9 holding the whole
     * sku. Brand and recommendation blocks follow, and then the bottom bar is set up.
     */
    private void setInfo(ProductDetailModel model) {
        if (model != null) {
            mSku = model.sku;
            mList = new ArrayList<>();
            if (model.sku.putaway != 2) {
                ProductDetailContainer img = new ProductDetailContainer();
                img.type = 1;
                img.obj = new ProductModel();
                img.obj.imageUrls = model.sku.imageUrls;
                img.obj.productionDate = model.sku.productionDate;
                img.obj.cornerMarkImageUrls = model.sku.cornerMarkImageUrls;
                img.obj.ifDirectDelivery = model.sku.ifDirectDelivery;
                img.obj.isSaleOut = model.sku.isSaleOut;
                img.obj.type = model.sku.type;
                img.obj.salesPrice = model.sku.salesPrice;
                img.obj.originalPrice = model.sku.originalPrice;
                mList.add(img);

                ProductDetailContainer skuInfo = new ProductDetailContainer();
                skuInfo.type = 2;
                skuInfo.obj = new ProductModel();
                skuInfo.obj.ifDirectDelivery = model.sku.ifDirectDelivery;
                skuInfo.obj.skuName = model.sku.skuName;
                skuInfo.obj.salesPrice = model.sku.salesPrice;
                skuInfo.obj.originalPrice = model.sku.originalPrice;
                skuInfo.obj.buyMultiple = model.sku.buyMultiple;
                skuInfo.obj.purchaseMaximum = model.sku.purchaseMaximum;
                skuInfo.obj.purchaseMinimum = model.sku.purchaseMinimum;
                skuInfo.obj.unit = model.sku.unit;
                skuInfo.obj.specifications = model.sku.specifications;
                skuInfo.obj.guideSkuId = model.sku.guideSkuId;
                skuInfo.obj.guideComment = model.sku.guideComment;
                skuInfo.obj.putaway = model.sku.putaway;
                skuInfo.obj.isSaleOut = model.sku.isSaleOut;
                mList.add(skuInfo);

                if (model.sku.ifDirectDelivery == 1) {
                    ProductDetailContainer supplier = new ProductDetailContainer();
                    supplier.type = 6;
                    supplier.obj = new ProductModel();
                    supplier.obj.supplierShortName = model.sku.supplierShortName;
                    supplier.obj.phoneNumber = model.sku.phoneNumber;
                    supplier.obj.supplierCode = model.sku.supplierCode;
                    supplier.obj.ifDirectDelivery = model.sku.ifDirectDelivery;
                    mList.add(supplier);
                }
                ProductDetailContainer standard = new ProductDetailContainer();
                standard.type = 3;
                standard.obj = new ProductModel();
                standard.obj.specifications = model.sku.specifications;
                standard.obj.productionDate = model.sku.productionDate;
                standard.obj.marketPrice = model.sku.marketPrice;
                standard.obj.shelfLife = model.sku.shelfLife;
                // Direct-delivery products carry no promotions in their spec section.
                if (model.sku.ifDirectDelivery != 1) {
                    standard.obj.actives = model.sku.actives;
                }
                mList.add(standard);

            } else {
                ProductDetailContainer deleteSku = new ProductDetailContainer();
                deleteSku.type = 9;
                deleteSku.obj = model.sku;
                mList.add(deleteSku);
            }
            // The brand block needs at least three brand products; then a type 5 title is followed
            // by one type 4 tile for each item, so 5 items give 5 tiles.
            if (!CommonTools.isListEmpty(model.brandSkuList) && model.brandSkuList.size() >= 3) {
                ProductDetailContainer brandTitle = new ProductDetailContainer();
                brandTitle.type = 5;
                brandTitle.obj = new ProductModel();
                brandTitle.obj.brandId = model.sku.brandId;
                brandTitle.obj.brandLogo = model.sku.brandLogo;
                brandTitle.obj.brandName = model.sku.brandName;
                mList.add(brandTitle);
                for (ProductModel item : model.brandSkuList) {
                    ProductDetailContainer brandSku = new ProductDetailContainer();
                    brandSku.type = 4;
                    brandSku.obj = item;
                    mList.add(brandSku);
                }
            }


            // Recommendations also need at least three items, but only the first three become type
            // 7 tiles: 7 items give a title and 3 tiles, and 2 items give nothing.
            if (!CommonTools.isListEmpty(model.recommendSkuList) && model.recommendSkuList.size() >= 3) {
                ProductDetailContainer asYouLikeTitle = new ProductDetailContainer();
                asYouLikeTitle.type = 8;
                mList.add(asYouLikeTitle);
                for (int i = 0; i < model.recommendSkuList.size(); i++) {
                    if (i < 3) {
                        ProductModel productModel = model.recommendSkuList.get(i);
                        ProductDetailContainer asYouLike = new ProductDetailContainer();
                        asYouLike.type = 7;
                        asYouLike.obj = productModel;
                        mList.add(asYouLike);
                    }
                }
            }
            // The adapter and the span lookup share this list, so it must not be changed without
            // calling setData again.
            mAdapter.setData(mList);
            // Both share buttons are hidden for every product state below.
            llShare.setVisibility(View.GONE);
            llOpaqueShare.setVisibility(View.GONE);
            // putaway 2 shows a count of 0, the off-shelf label, a grey button and grey stepper
            // icons. The click guards already block purchase for this state.
            if (model.sku.putaway == 2) {
                tvCount.setText("0");
                llShare.setVisibility(View.GONE);
                llOpaqueShare.setVisibility(View.GONE);
                tvShopping.setText("已下架");
                tvShopping.setBackgroundColor(Color.parseColor("#aaaaaa"));
                ivSub.setBackgroundResource(R.mipmap.icon_cant_sub);
                ivAdd.setBackgroundResource(R.mipmap.icon_add_gray);
                if (isExchange) {
                    CommonTools.showToast("找不到对应商品，请联系客服");
                }
            } else {
                // Starts at the larger of buyMultiple and purchaseMinimum: multiple 6 with minimum
                // 12 gives 12, and multiple 6 with minimum 1 gives 6.
                buyNum = model.sku.buyMultiple > model.sku.purchaseMinimum ? model.sku.buyMultiple : model.sku.purchaseMinimum;
                tvCount.setText(String.valueOf(buyNum));
                checkImgState(buyNum);
                // Only putaway 1 with stock enables the button. putaway 0 shows off-shelf with a
                // count of 0, and a sold-out product shows the restocking label.
                if (model.sku.putaway == 1 && !model.sku.isSaleOut) {
                    tvShopping.setText("加入购物车");
                    tvShopping.setBackgroundResource(R.drawable.shape_background);
                } else {
                    ivSub.setBackgroundResource(R.mipmap.icon_cant_sub);
                    ivAdd.setBackgroundResource(R.mipmap.icon_add_gray);
                    if (model.sku.putaway == 0 || model.sku.isSaleOut) {
                        if (model.sku.putaway == 0) {
                            llShare.setVisibility(View.GONE);
                            llOpaqueShare.setVisibility(View.GONE);
                            tvShopping.setText("已下架");

                            tvCount.setText("0");
                            if (isExchange) {
                                CommonTools.showToast("找不到对应商品，请联系客服");
                            }
                        } else {
                            tvShopping.setText("补货中");
                            if (isExchange) {
                                CommonTools.showToast("找不到对应商品，请联系客服");
                            }
                        }
                        tvShopping.setBackgroundColor(Color.parseColor("#aaaaaa"));
                    }
                }
            }
        }
    }

    /**
     * Uses the same limits that the iv_sub and iv_add handlers check, so each icon shows whether
     * its next tap will be accepted; mSku must be set. The floor is purchaseMinimum if above 1,
     * else buyMultiple if positive, else 1. Example: minimum 1 and multiple 6 at 6 gives 0 < 6, so
     * minus is grey; at 12 it is active.
     */
    private void checkImgState(int number) {
        int limit = 1;
        if (mSku.purchaseMinimum > 1) {
            limit = mSku.purchaseMinimum;
        } else if (mSku.buyMultiple > 0) {
            limit = mSku.buyMultiple;
        }
        if (number - mSku.buyMultiple < limit) {
            ivSub.setBackgroundResource(R.mipmap.icon_cant_sub);
        } else {
            ivSub.setBackgroundResource(R.mipmap.icon_sub_active);
        }

        // A non-positive maximum is treated as 199. With a maximum of 20 and a multiple of 6, a
        // count of 18 would reach 24, so plus turns grey.
        int max = mSku.purchaseMaximum <= 0 ? 199 : mSku.purchaseMaximum;
        if (mSku.buyMultiple + number > max) {
            ivAdd.setBackgroundResource(R.mipmap.icon_add_gray);
        } else {
            ivAdd.setBackgroundResource(R.mipmap.icon_add_active);
        }
    }

    /**
     * Requests a share link for the product; type is passed back through getUrlShareListener to
     * share as the WeChat scene.
     */
    private void getUrlShare(long skuId, int type) {
        GetUrlShareService service = new GetUrlShareService(getUrlShareListener);
        service.sendRequest(type, skuId);
        waitingView.display();
    }

    /**
     * Loads the first product image as a 100x100 bitmap and, once it is ready, sends a WeChat
     * webpage message with the link, the sku name as title and the image as thumbnail. With no
     * image, or a failed load, only a toast is shown and nothing is sent.
     */
    private void share(int type, final String webpageUrl) {
        if (!CommonTools.isListEmpty(mSku.imageUrls)) {
            String url = mSku.imageUrls.get(0);
            GlideApp.with(this)
                    .asBitmap()
                    .load(url)
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>(100, 100) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = webpageUrl;
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = mSku.skuName;
                            msg.description = "我在店加发现了一个不错的商品，赶快来看看吧!";
                            msg.thumbData = ShareUtil.bmpToByteArray(resource, false);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            req.scene = type;
                            api.sendReq(req);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            CommonTools.showToast("没有商品图片，暂时无法分享");
                        }
                    });
        } else {
            CommonTools.showToast("没有商品图片，暂时无法分享");
        }
    }

    /**
     * Tags the request with the type and the current time in milliseconds, for example "webpage"
     * followed by the millisecond count; a null type leaves only the time.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Forwards a new cart total to the handler as what 1, so the label is updated on the main
     * thread. The value must be a String, because the cast here would fail for any other type.
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        if (params != null && params.containsKey("actualAmount")) {
            String actualAmount = (String) params.get("actualAmount");
            Message msg = mHandler.obtainMessage();
            msg.obj = actualAmount;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Same rule as the back buttons in onClick: while jumpCount is positive, it is lowered and the
     * activity manager goes back one step; at 0, getJumpActivity unwinds the stack instead.
     */
    @Override
    public void onBackPressed() {
        int jumpCount = BaseApplication.getInstance().getJumpCount();
        if (jumpCount == 0) {
            getJumpActivity();
        } else {
            BaseApplication.getInstance().setJumpCount(jumpCount - 1);
            ActivityManager.getInstance().back();
        }

    }

    /**
     * Walks down from the top of the stack to the nearest activity whose class differs from the
     * top one, then finishes back to it. For the stack [Main, List, Detail, Detail] it picks List.
     * Index 0 is never checked, so if every entry above the bottom shares the top's class, nothing
     * is finished.
     */
    private void getJumpActivity() {
        LinkedList<Activity> activities = ActivityManager.getInstance().getActivityStackSize();
        if (activities != null && !activities.isEmpty()) {
            Activity last = activities.getLast();
            for (int i = activities.size() - 1; i > 0; i--) {
                if (!last.getClass().equals(activities.get(i).getClass())) {
                    ActivityManager.getInstance().finishToActivity(activities.get(i).getClass());
                    return;
                }
            }
        }
    }

    @OnClick({R.id.iv_sub, R.id.tv_count, R.id.iv_add, R.id.ll_back, R.id.tv_shopping, R.id.ll_back_opaque, R.id.ll_share, R.id.rl_cart, R.id.v_mask, R.id.ll_back_opaque_active, R.id.iv_sub_opaque, R.id.iv_add_opaque, R.id.ll_opaque_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_opaque:
            case R.id.ll_back:
                int jumpCount = BaseApplication.getInstance().getJumpCount();
                if (jumpCount == 0) {
                    getJumpActivity();
                } else {
                    BaseApplication.getInstance().setJumpCount(jumpCount - 1);
                    ActivityManager.getInstance().back();
                }
                break;
            case R.id.ll_opaque_share:
            case R.id.ll_share:
                // The popup is anchored 10dp below llShare, even when the tap came from the opaque
                // toolbar's share button.
                if (popShare.isShowing()) {
                    popShare.dismiss();
                } else {
                    popShare.showAsDropDown(llShare, 0, CommonTools.dpToPx(10));
                }
                break;
            case R.id.iv_sub:
            case R.id.iv_sub_opaque:
                // No product, off-shelf, delisted or sold out: the stepper ignores the tap.
                if (mSku == null || mSku.putaway == 0 || mSku.isSaleOut || mSku.putaway == 2) {
                    return;
                }
                trackStepperClick();
                // Same floor rule as checkImgState. With buyNum 12, multiple 6 and minimum 12, 12
                // - 6 = 6 is below 12, so the tap is refused with a toast.
                int limit = 1;
                if (mSku.purchaseMinimum > 1) {
                    limit = mSku.purchaseMinimum;
                } else if (mSku.buyMultiple > 0) {
                    limit = mSku.buyMultiple;
                }
                if (buyNum - mSku.buyMultiple < limit) {
                    CommonTools.showToast("已达到最小购买数");
                    return;
                }
                buyNum -= mSku.buyMultiple;
                tvCount.setText(String.valueOf(buyNum));
                checkImgState(buyNum);
                break;
            case R.id.iv_add:
            case R.id.iv_add_opaque:
                if (mSku == null || mSku.putaway == 0 || mSku.isSaleOut || mSku.putaway == 2) {
                    return;
                }
                trackStepperClick();
                // With no set maximum the cap is 199: buyNum 198 with multiple 1 can still step to
                // 199 but no further.
                int max = mSku.purchaseMaximum <= 0 ? 199 : mSku.purchaseMaximum;
                if (buyNum + mSku.buyMultiple > max) {
                    CommonTools.showToast("已达到最大购买数");
                    return;
                }
                buyNum += mSku.buyMultiple;
                tvCount.setText(String.valueOf(buyNum));
                checkImgState(buyNum);
                break;
            case R.id.tv_count:
                if (mSku == null || mSku.putaway == 0 || mSku.isSaleOut || mSku.putaway == 2) {
                    return;
                }
                // The wheel gets the current count and the product's multiple, maximum and
                // minimum. The chosen value is parsed with Integer.valueOf, so it must be numeric
                // text.
                CodeWheelViewUtil.codeSelect(tvCount.getText().toString(), this, new CodeWheelView.OnCodeWheelViewListener() {
                    @Override
                    public void onSelected(CodeModel item) {
                        super.onSelected(item);
                        tvCount.setText(item.value);
                        buyNum = Integer.valueOf(item.value);
                        checkImgState(buyNum);
                    }
                }, rlRoot, mSku.buyMultiple, mSku.purchaseMaximum, mSku.purchaseMinimum);
                break;

            case R.id.tv_shopping:
                if (mSku == null || mSku.putaway == 0 || mSku.isSaleOut || mSku.putaway == 2) {
                    return;
                }
                // Tracks analytics first, then adds buyNum units; setContext must run before
                // addToShoppingCar on the shared service.
                zhuGeIo();
                backStageMaiDian(mSku, EnumBuriedPoint.getIndext(mSource));
                ShoppingCarManagerService.getInstance().setContext(this);
                ShoppingCarManagerService.getInstance().addToShoppingCar(mSku, buyNum, new ShoppingCarManagerService.AddShopCarListener() {
                    @Override
                    public void onSuccess(int num, Bundle bundle) {
                        // showType 0 with this activity still on top plays the fly-to-cart
                        // animation from the button to the cart icon; if another activity is on
                        // top, a toast is shown instead. The bundle always goes on to the handler,
                        // where showType 1 to 3 open dialogs and 0 does nothing.
                        if (bundle.containsKey("showType") && bundle.getInt("showType") == 0) {
                            LinkedList<Activity> activityStackSize = ActivityManager.getInstance().getActivityStackSize();
                            if (!CommonTools.isListEmpty(activityStackSize)) {
                                Activity last = activityStackSize.getLast();
                                boolean equals = NewProductDetailActivity.this.equals(last);
                                if (equals) {
                                    int[] startPosition = new int[2];
                                    int[] endPosition = new int[2];
                                    tvShopping.getLocationInWindow(startPosition);
                                    rlCart.getLocationInWindow(endPosition);
                                    AnimTools.playAnimation(NewProductDetailActivity.this, startPosition, endPosition, mSku.image, true);
                                } else {
                                    CommonTools.showToast("已添加到购物车");
                                }
                            }
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.obj = bundle;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFail(String msg) {
                        // The failure text is wrapped in a bundle without showType, so the handler
                        // takes its errorMsg branch and shows a toast.
                        Message message = mHandler.obtainMessage();
                        Bundle errorBundle = new Bundle();
                        errorBundle.putString("errorMsg",msg);
                        message.obj = errorBundle;
                        mHandler.sendMessage(message);
                    }
                });
                break;
            case R.id.v_mask:
            case R.id.ll_back_opaque_active:
                // Reverses the opening: the mask fades from 1 to 0 and the sheet slides down by
                // its own height. At the end the mask is hidden, the sheet is parked at the mask's
                // height and the rows are removed, ready for the next checkPromotion.
                AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
                alpha.setDuration(300);
                alpha.setFillAfter(true);
                alpha.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        vMask.clearAnimation();
                        rlMask.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                vMask.startAnimation(alpha);
                float translateY = llWindow.getHeight();
                Log.d("ProductDetail ","push llWindow height is " + translateY);
                TranslateAnimation translate = new TranslateAnimation(0f, 0f, 0f, translateY);
                translate.setDuration(250);
                translate.setFillAfter(true);
                translate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llWindow.clearAnimation();
                        llWindow.setTranslationY(rlMask.getHeight());
                        llActiveContainer.removeAllViews();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                llWindow.startAnimation(translate);
                break;
            case R.id.rl_cart:
                ZhugeSDK.getInstance().track(getApplicationContext(), "去购物车结算", new JSONObject());
                Bundle bundles = new Bundle();
                bundles.putString("source", EnumBuriedPoint.COMMODITY_DETAILS.source);
                // Opens the cart with the detail-page source label so the cart can attribute the
                // visit.
                ActivityManager.getInstance().junmpTo(CartActivity.class, false, bundles);
                break;
            default:
        }
    }

    /**
     * Reads mSku directly, so it is only called after the click guards have checked it.
     */
    private void trackStepperClick() {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("来源", EnumBuriedPoint.COMMODITY_DETAILS.source);
            eventObject.put("位置", "商品详情内");
            eventObject.put("商品名称", mSku.skuName);
            eventObject.put("商品价格", mSku.salesPrice);
            eventObject.put("商品编码", mSku.skuCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(getApplicationContext(), "加减器", eventObject);
    }

    /**
     * Sends the add-to-cart analytics through the cart service, marked as a normal add from
     * outside the detail area; it does nothing before a product is loaded.
     */
    private void zhuGeIo() {
        if (mSku != null) {
            ZhuGeIOModel mZhuGeIOModel = new ZhuGeIOModel();
            mZhuGeIOModel.skuName = mSku.skuName;
            mZhuGeIOModel.skuPrice = mSku.salesPrice;
            mZhuGeIOModel.source = mSource;
            mZhuGeIOModel.clickPosition = "详情页外";
            mZhuGeIOModel.skuCode = mSku.skuCode;
            mZhuGeIOModel.isProductDetais = "正常加购";
            ShoppingCarManagerService.getInstance().zhuGeIO(mZhuGeIOModel);
        }

    }

    /**
     * Builds the server-side add-to-cart record. isGuide is 1 only when mSource equals the guide
     * label, otherwise 2. The cart service then completes the record and submits it.
     */
    private void backStageMaiDian(ProductModel model, int source) {
        RecordShoppingCarModel carModel = new RecordShoppingCarModel();
        carModel.skuName = model.skuName;
        carModel.skuCode = model.skuCode;
        carModel.skuPrice = model.salesPrice;
        carModel.uuid = model.uuid;
        carModel.source = source;
        carModel.isJointBuy = 2;
        carModel.isGuide = "商品导购".equals(mSource) ? 1 : 2;
        carModel.clickPosition = 1;
        RecordShoppingCarModel recordShoppingCarModel = ShoppingCarManagerService.getInstance().getRecordShoppingCarModel(carModel);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(recordShoppingCarModel);
    }

    /**
     * Static, and holding the activity only through a WeakReference, so messages still queued do
     * not keep a finished activity strongly reachable. Messages with a null obj are ignored.
     */
    static class MyHandler extends Handler {
        WeakReference<NewProductDetailActivity> mActivity;

        MyHandler(NewProductDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                // what == 1 carries the cart total; other messages carry a result Bundle
                if (msg.what == 1) {
                    mActivity.get().tvPrice.setText("¥" + String.valueOf(msg.obj));
                } else {
                    // Every message other than what 1 is expected to carry a Bundle, either a cart
                    // result from onSuccess or an errorMsg bundle from onFail.
                    final Bundle bundle = (Bundle) msg.obj;
                    if (bundle.containsKey("showType")) {
                        switch (bundle.getInt("showType")) {
                            case 1:
                                // Needs skuId, salesPrice and buyCount. The reason is the purchase
                                // limit when purchaseMaximum is positive and below saleStock,
                                // otherwise the stock: maximum 5 with stock 20 blames the limit,
                                // and maximum 0 blames the stock.
                                if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice") && bundle.containsKey("buyCount")) {
                                    int purchaseMaximum = 0;
                                    if (bundle.containsKey("purchaseMaximum")) {
                                        purchaseMaximum = bundle.getInt("purchaseMaximum");
                                    }
                                    int saleStock = 0;
                                    if (bundle.containsKey("saleStock")) {
                                        saleStock = bundle.getInt("saleStock");
                                    }
                                    String reason;
                                    if (purchaseMaximum > 0 && purchaseMaximum < saleStock) {
                                        reason = "由于商品限购，";
                                    } else {
                                        reason = "由于库存不足，";
                                    }
                                    AlertDialog dialog = new AlertDialog(mActivity.get()
                                            , reason + "以活动价最多可购买" + bundle.getInt("buyCount") + "件，是否以原价" + bundle.getString("salesPrice") + "购买更多商品？"
                                            , "取消"
                                            , "原价购买更多"
                                            , new AlertDialog.AlertDialogListener() {
                                        @Override
                                        public void onSure() {
                                            Bundle requestBundle = new Bundle();
                                            // Builds the same request format that onReceiveBundle
                                            // expects, for example {"skuId":123}, and opens a new
                                            // detail page with "normal" set and the current
                                            // source.
                                            String request = "{\"skuId\":" + bundle.getLong("skuId") + "}";
                                            requestBundle.putString("ProductRequest", request);
                                            requestBundle.putBoolean("normal", true);
                                            requestBundle.putString("source", mActivity.get().mSource);
                                            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, requestBundle);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                    dialog.show();
                                }
                                break;
                            case 2:
                                // A positive buyCount is quoted as the remaining stock; 0 or less
                                // means the stock is already used up.
                                if (bundle.containsKey("buyCount")) {
                                    if (bundle.getInt("buyCount") > 0) {
                                        CommonTools.showDlgTip(mActivity.get(), "不能超过可购买库存" + bundle.getInt("buyCount"));
                                    } else {
                                        CommonTools.showDlgTip(mActivity.get(), "已达到最大可购买库存");
                                    }
                                }
                                break;
                            case 3:
                                // Same as case 2, but quoting the purchase limit instead of the
                                // stock.
                                if (bundle.containsKey("buyCount")) {
                                    if (bundle.getInt("buyCount") > 0) {
                                        CommonTools.showDlgTip(mActivity.get(), "不能超过最大限购数量" + bundle.getInt("buyCount"));
                                    } else {
                                        CommonTools.showDlgTip(mActivity.get(), "已达到最大限购数量");
                                    }
                                }
                                break;
                            // Case 0 was already handled in the add-to-cart listener by the
                            // animation or toast.
                            case 0:
                                break;
                            default:
                        }
                    }else if (bundle.containsKey("errorMsg")){
                        CommonTools.showToast(bundle.getString("errorMsg"));
                    }
                }
            }

        }
    }

    /**
     * An inner class, so its field initializer can inflate with the activity as context. Java runs
     * that initializer before the constructor body, so mRoot already exists when
     * ButterKnife.bind(this, mRoot) fills the four fields.
     */
    class ActiveViewHolder {
        @Bind(R.id.tv_tag)
        TextView tvTag;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.divider)
        View divider;
        @Bind(R.id.iv_more)
        ImageView ivMore;
        /**
         * Inflated with no parent, so llActiveContainer.addView gives the row default layout
         * params.
         */
        private View mRoot = LayoutInflater.from(NewProductDetailActivity.this).inflate(R.layout.item_active_prodtail, null, false);
        private ActiveModel model;

        ActiveViewHolder() {
            ButterKnife.bind(this, mRoot);
        }

        /**
         * A null model leaves the row blank and keeps model null, which turns joinActive into a
         * no-op.
         */
        public void setInfo(ActiveModel model) {
            if (model != null) {
                this.model = model;
                this.tvTag.setText(handleTag(model));
                this.tvContent.setText(CommonTools.ToDBC(model.skuRegulationStr));
            }

        }

        /**
         * Besides returning the label, this sets the arrow's visibility. The arrow is shown
         * exactly for the cases joinActive navigates for: types 1, 2 and 8, and types 5 and 6 with
         * category4OverAll 1. An unknown type gets an empty label and no arrow.
         */
        private String handleTag(ActiveModel model) {
            String tag = "";
            switch (model.type) {
                case "1":
                    ivMore.setVisibility(View.VISIBLE);
                    tag = "满减";
                    break;
                case "8":
                    ivMore.setVisibility(View.VISIBLE);
                    tag = "满返";
                    break;
                case "2":
                    ivMore.setVisibility(View.VISIBLE);
                    tag = "满赠";
                    break;
                case "3":
                case "4":
                    ivMore.setVisibility(View.GONE);
                    tag = "买赠";
                    break;
                case "7":
                    ivMore.setVisibility(View.GONE);
                    tag = "特惠";
                    break;
                case "5":
                case "6":
                    // For types 5 and 6, category4OverAll 0 gives a store-wide label, 1 gives a
                    // navigable label that depends on the type, and any other value falls back to
                    // the special-offer label.
                    if (model.category4OverAll == 0) {
                        ivMore.setVisibility(View.GONE);
                        tag = "全场";
                    } else if (model.category4OverAll == 1) {
                        ivMore.setVisibility(View.VISIBLE);
                        tag = "5".equals(model.type) ? "满减" : "满送";
                    } else {
                        ivMore.setVisibility(View.GONE);
                        tag = "特惠";
                    }
                    break;
                default:
                    ivMore.setVisibility(View.GONE);
            }
            return tag;
        }

        @OnClick(R.id.ll_root)
        public void joinActive() {
            if (model != null) {
                BaseApplication.getInstance().setIndex(3);
                BaseApplication.getInstance().setTempLable(3);
                if ("1".equals(model.type) || "2".equals(model.type)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("ActiveId", model.regulationId);
                    bundle.putString("ActiveName", model.activeName);
                    bundle.putInt("RangeType", 0);
                    ActivityManager.getInstance().junmpTo(SameActiveProductsActivity.class, false, bundle);
                } else if ("8".equals(model.type)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("ActiveId", model.regulationId);
                    bundle.putString("ActiveName", model.activeName);
                    bundle.putInt("RangeType", 0);
                    ActivityManager.getInstance().junmpTo(OrderRebateActivity.class, false, bundle);
                } else if (("5".equals(model.type) || "6".equals(model.type)) && (model.category4OverAll == 1)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("active", model.regulationId);
                    bundle.putString("activeType", model.type);
                    bundle.putString("sourcePage", EnumBuriedPoint.GO_TO_THE_LIST.source);
                    ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);
                }
            }
        }
    }
}
