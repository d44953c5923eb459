/*
 * Shows one product's details and lets the user pick a quantity, add it to the cart, share it over
 * WeChat, call a direct-delivery supplier, and open related searches or promotion lists. onCreate
 * binds the views and initView wires the listeners. onReceiveBundle then sends the JSON request
 * found under "ProductRequest", and the success callback passes the returned sku to setInfo, which
 * stores it in model and fills the labels, button states and promotion rows. Most taps go through
 * one shared listener that ignores everything except back until model is set. Cart results and
 * cart-total updates arrive as Messages on Handlers created with the activity, so they change
 * views on its thread.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.ActiveModel;
import com.ixvoro.android.dianjia.model.response.BrandModel;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.model.response.CodeModel;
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
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.ShareUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.product.list.OrderRebateActivity;
import com.ixvoro.android.dianjia.view.product.list.SameActiveProductsActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.ixvoro.android.dianjia.widget.DJViewPager;
import com.ixvoro.android.dianjia.widget.PopShare;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ProductDetailActivity extends BaseActivity {

    /**
     * The product being shown. It stays null until setInfo runs, and each later setInfo call
     * replaces it; the shared click listener skips every id except back while it is null.
     */
    private ProductModel model;
    @Bind(R.id.activity_product_detail_viewpager)
    DJViewPager imageViewPager;
    @Bind(R.id.activity_product_detail_title_text)
    TextView titleTV;
    @Bind(R.id.activity_product_detail_sales_price)
    TextView salesPriceTV;
    @Bind(R.id.activity_product_detail_market_price)
    TextView marketPriceTV;
    /**
     * setInfo appends one ActiveHolder row to this container for each promotion. Nothing in this
     * class ever removes those rows.
     */
    @Bind(R.id.activity_product_detail_middle_layout)
    LinearLayout activeLayout;
    @Bind(R.id.activity_product_detail_same_category)
    TextView sameCategoryBtn;
    @Bind(R.id.activity_product_detail_same_brand)
    TextView sameBrandBtn;
    /**
     * Shows the chosen quantity; tapping it opens the wheel picker. The picker and the stepper
     * parse this text back with Integer.valueOf, so it must always hold an integer string.
     */
    @Bind(R.id.activity_product_detail_buy_num)
    TextView buyNumTV;

    /**
     * rlSub and rlAdd are the stepper's tap targets. The image buttons inside them mainly show an
     * enabled or disabled background.
     */
    @Bind(R.id.activity_product_detail_sub_layout)
    RelativeLayout rlSub;
    @Bind(R.id.activity_product_detail_add_layout)
    RelativeLayout rlAdd;
    @Bind(R.id.activity_product_detail_add_image_btn)
    ImageView addImageBtn;
    @Bind(R.id.activity_product_detail_sub_image_btn)
    ImageView subImageBtn;

    /**
     * Cart total label. initView seeds it from the cached cart info, and later values arrive
     * through handler.
     */
    @Bind(R.id.activity_product_detail_actual_amount)
    TextView tvActualAmount;
    @Bind(R.id.activity_product_detail_back_image)
    ImageView backImage;
    @Bind(R.id.activity_product_detail_add_cart_btn)
    TextView addCartBtn;
    @Bind(R.id.activity_product_detail_cart_layout)
    LinearLayout cartLayout;

    /**
     * Starts out in whatever visibility the layout gives it. setInfo makes it visible only when
     * the product has a multiple, minimum or maximum rule to show.
     */
    @Bind(R.id.activity_product_detail_rule_text)
    TextView ruleTV;
    @Bind(R.id.activity_product_detail_share_layout)
    LinearLayout shareLinear;
    @Bind(R.id.activity_product_detail_description_specifications)
    TextView tvSpecifications;//规格
    /**
     * Made visible only when at least one promotion row is added.
     */
    @Bind(R.id.activity_product_detail_gray_layout)
    LinearLayout grayLayout;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.activity_product_detail_active_label_image)
    ImageView activeIV;
    /**
     * Hidden for guide products, and also when the sales price is not below the original price.
     */
    @Bind(R.id.activity_product_detail_market_price_layout)
    LinearLayout rlMarketPriceLayout;

    @Bind(R.id.activity_product_detail_online_layout)
    RelativeLayout mOnlineLayout;
    @Bind(R.id.activity_product_detail_offline_layout)
    LinearLayout mOfflineLayout;

    //当前页面来源
    private String source;

    /**
     * Set in initView and used by ActiveHolder's constructor, so promotion rows can only be built
     * after initView has run.
     */
    private LayoutInflater mLayoutInflater;

    /**
     * Created in initView. getDataRequest and getUrlShare display it and their listeners hide it,
     * so both requests need initView to have run first.
     */
    private WaitingView waitingView;

    /**
     * Quantity sent to addToShoppingCar. It starts at 1, setInfo resets it to the larger of
     * buyMultiple and purchaseMinimum, and it then changes through the stepper in steps of
     * buyMultiple or through the picker.
     */
    private int buyNum = 1;

    private boolean state = false;

    /**
     * 分享的控件
     */
    private PopShare popShare;

    //微信
    private IWXAPI api;


    //资质认证相关
    @Bind(R.id.activity_product_detail_check_tv)
    TextView tvCheck;
    //供应商名称
    @Bind(R.id.activity_product_detail_supplier_name)
    TextView tvSupplierName;
    //供应商联系方式
    @Bind(R.id.activity_product_detail_supplier_tel)
    TextView tvSupplierTel;
    //直配商品信息
    @Bind(R.id.activity_product_detail_introduce_tv)
    TextView tvIntroduce;


    /**
     * Shown when ifDirectDelivery is 1 and hidden when it is 0; any other value leaves it
     * unchanged.
     */
    @Bind(R.id.activity_product_detail_supplier_layout)
    LinearLayout llSupplierInfo;

    //规格参数
    @Bind(R.id.activity_product_detail_description_param)
    View paramView;
    //规格
    @Bind(R.id.activity_product_detail_price_layout_text)
    TextView tvFormat;
    //保质期
    @Bind(R.id.activity_product_detail_price_period_text)
    TextView tvDay;
    //生产日期
    @Bind(R.id.activity_product_detail_price_date_text)
    TextView tvDate;

    /**
     * Shows marketPrice, whereas marketPriceTV shows originalPrice. Only originalPrice is compared
     * with salesPrice when setInfo decides whether to show the market price block.
     */
    @Bind(R.id.activity_product_detail_retail_price_tv)
    TextView tvRetailPrice;


    //商品导购
    @Bind(R.id.activity_product_detail_active_hint_layout)
    LinearLayout llActiveHint;
    //动销活动价格
    @Bind(R.id.activity_product_detail_active_price_tv)
    TextView tvActivePrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. setContentView must come before ButterKnife.bind so the ids can be
        // found, and initView runs last because it uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_product_detail);

        ButterKnife.bind(this);//使用注解绑定

        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("param");
        }

        // Creates the WeChat API handle that share sends its requests through.
        api = WXAPIFactory.createWXAPI(ProductDetailActivity.this, "WECHAT_APP_ID");

        initView();
    }


    /**
     * Back is routed through ActivityManager instead of the default finish. The toolbar navigation
     * and the back image do the same.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }


    /**
     * 接收Activity跳转传来的Bundle
     *
     * @param params
     */
    @Override
    public void onReceiveBundle(Bundle params) {
        // A null bundle does nothing. The request string is passed to the service unchanged;
        // callers in this class build it as {"skuId":N}. source is later read by the analytics
        // events and the add-to-cart record.
        if (params != null) {
            if (params.containsKey("ProductRequest")) {//请求商品详情
                String requestModel = params.getString("ProductRequest");
                // This uses waitingView, so it relies on initView having already run in onCreate.
                getDataRequest(requestModel);
            }
            if (params.containsKey("source")) {
                source = params.getString("source");
            }
        }
    }


    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        //购物车更新
        if (params != null) {
            if (params.containsKey("MessageNum")) {
                int num = (Integer) params.get("MessageNum");
            }
            // The total arrives as a String and is posted to handler instead of being set
            // directly, so the TextView is updated on handler's thread whichever thread sends the
            // message.
            if (params.containsKey("actualAmount")) {
                String actualAmount = (String) params.get("actualAmount");
                Message message = new Message();
                message.obj = actualAmount;
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Created as a field while the activity is constructed, so it is tied to that thread's Looper.
     * Only messages with what == 1 are acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                tvActualAmount.setText((String) msg.obj);
            }
        }
    };

    /**
     * Must run after ButterKnife.bind. One shared onClickListener handles all of these views and
     * the share popup's buttons, telling them apart by view id. Both stepper icons start out
     * disabled until setInfo calls checkImageState.
     */
    private void initView() {
        popShare = new PopShare(ProductDetailActivity.this, onClickListener);
        mLayoutInflater = LayoutInflater.from(ProductDetailActivity.this);
        waitingView = new WaitingView(ProductDetailActivity.this);
        backImage.setOnClickListener(onClickListener);
        sameBrandBtn.setOnClickListener(onClickListener);
        sameCategoryBtn.setOnClickListener(onClickListener);
        rlAdd.setOnClickListener(onClickListener);
        rlSub.setOnClickListener(onClickListener);
        addCartBtn.setOnClickListener(onClickListener);
        cartLayout.setOnClickListener(onClickListener);
        shareLinear.setOnClickListener(onClickListener);
        buyNumTV.setOnClickListener(onClickListener);

        subImageBtn.setBackgroundResource(R.drawable.icon_less_disable);
        addImageBtn.setBackgroundResource(R.drawable.icon_add_disable);
        //资质认证
        tvCheck.setOnClickListener(onClickListener);
        tvSupplierTel.setOnClickListener(onClickListener);
        //导购点击事件
        llActiveHint.setOnClickListener(onClickListener);
        //购物车金额
        ShoppingCarInfoModel infoModel = ShoppingCarManagerService.getInstance().getShoppingCarInfoModel();
        // When no cached cart info exists, the label keeps its layout text.
        if (infoModel != null) {
            tvActualAmount.setText(infoModel.sumActualAmount);
        }

        //标题返回
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    /**
     * 根据数量检查图标状态
     *
     * @param num
     */
    private void checkImageState(int num) {
        // Uses the same bounds as the + and − taps, so the icons match what a tap would allow. The
        // lower bound is purchaseMinimum if it is above 1, otherwise buyMultiple if it is
        // positive, otherwise 1. For example, with purchaseMinimum 1 and buyMultiple 2 the bound
        // is 2: at num 2, 2 − 2 = 0 < 2, so − shows disabled; at num 4, 4 − 2 = 2, so it shows
        // enabled.
        int min = 1;
        if (model.purchaseMinimum > 1) {
            min = model.purchaseMinimum;
        } else if (model.buyMultiple > 0) {
            min = model.buyMultiple;
        }

        if (num - model.buyMultiple < min) {
            subImageBtn.setBackgroundResource(R.drawable.icon_less_disable);
        } else {
            subImageBtn.setBackgroundResource(R.drawable.icon_less_enable);
        }

        // The upper bound is purchaseMaximum, or 199 when that is 0 or negative. For example, with
        // no maximum and buyMultiple 2, at num 198 the sum 198 + 2 = 200 is above 199, so + shows
        // disabled.
        int minMax = 199;
        if (model.purchaseMaximum <= 0) {
            minMax = 199;
        } else {
            minMax = model.purchaseMaximum;
        }
        if (num + model.buyMultiple > minMax) {
            addImageBtn.setBackgroundResource(R.drawable.icon_add_disable);
        } else {
            addImageBtn.setBackgroundResource(R.drawable.icon_add_enable);
        }
    }

    /**
     * 加减器点击统计
     */
    private void trackStepperClick() {
        // ZhuGeIO
        JSONObject jsonObject = new JSONObject();
        // One analytics event is sent per stepper tap. A JSONException only prints its stack
        // trace, and the event is still sent with whatever fields were already put.
        try {
            jsonObject.put("来源", EnumBuriedPoint.COMMODITY_DETAILS.source);
            jsonObject.put("位置", "商品详情内");
            jsonObject.put("商品名称", model.skuName);
            jsonObject.put("商品价格", model.salesPrice);
            jsonObject.put("商品编码", model.skuCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(getApplicationContext(), "加减器", jsonObject);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Back is checked before the model test, so it works even before the product has
            // loaded. Every other id reaches the switch only once model is set.
            if (v.getId() == R.id.activity_product_detail_back_image) {//点击返回
                ActivityManager.getInstance().back();
            }
            if (model != null) {
                switch (v.getId()) {
                    // Opens the cart screen with the product-detail source, and records an
                    // analytics event with no properties.
                    case R.id.activity_product_detail_cart_layout://到购物车结算
                        ZhugeSDK.getInstance().track(getApplicationContext(), "去购物车结算", new JSONObject());

                        Bundle bundles = new Bundle();
                        bundles.putString("source", EnumBuriedPoint.COMMODITY_DETAILS.source);

                        ActivityManager.getInstance().junmpTo(CartActivity.class, false, bundles);

                        break;
                    // The analytics event and the server-side record are sent before the add
                    // request, so both are recorded whatever the outcome. The add result comes
                    // back through onShopCarListener.
                    case R.id.activity_product_detail_add_cart_btn://加入购物车
                        zhuGeIo(model);
                        backStageMaiDian(model, EnumBuriedPoint.getIndext(source));

                        ShoppingCarManagerService.getInstance().addToShoppingCar(model, buyNum, onShopCarListener);
                        break;
                    // Builds a CategoryModel from the product's category id and name, with level
                    // fixed at 3, and passes it as JSON to the search screen.
                    case R.id.activity_product_detail_same_category://同类商品
                        Bundle categorySearchExtras = new Bundle();
                        CategoryModel categoryModel = new CategoryModel();
                        categoryModel.id = model.categoryId;
                        categoryModel.name = model.categoryName;
                        categoryModel.level = 3;
                        categorySearchExtras.putString("CategoryJson", JsonUtil.toJson(categoryModel));
                        ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, categorySearchExtras);
                        break;
                    case R.id.activity_product_detail_same_brand://同品牌
                        Bundle brandSearchExtras = new Bundle();
                        BrandModel brandModel = new BrandModel();
                        brandModel.id = model.brandId;
                        brandModel.name = model.brandName;
                        brandSearchExtras.putString("BrandJson", JsonUtil.toJson(brandModel));
                        ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, brandSearchExtras);
                        break;
                    case R.id.activity_product_detail_buy_num://点击购买数量
                        // The picker starts at the current label text and is given buyMultiple,
                        // purchaseMaximum and purchaseMinimum as its limits. The chosen item's
                        // value is written to the label and parsed into buyNum, so it must be
                        // numeric.
                        CodeWheelViewUtil.codeSelect(buyNumTV.getText().toString(), ProductDetailActivity.this, new CodeWheelView.OnCodeWheelViewListener() {
                            @Override
                            public void onSelected(CodeModel item) {
                                super.onSelected(item);
                                buyNumTV.setText(item.value);
                                buyNum = Integer.valueOf(buyNumTV.getText().toString());
                                checkImageState(Integer.valueOf(buyNumTV.getText().toString()));
                            }
                        }, paramView, model.buyMultiple, model.purchaseMaximum, model.purchaseMinimum);

                        break;
                    case R.id.activity_product_detail_add_layout://+
                        trackStepperClick();
                        // Uses the same upper bound as checkImageState. For example, with buyNum
                        // 10, buyMultiple 5 and purchaseMaximum 12, 10 + 5 = 15 is above 12, so a
                        // toast reports the maximum and buyNum stays 10.
                        int maxM = 199;
                        if (model.purchaseMaximum <= 0) {
                            maxM = 199;
                        } else {
                            maxM = model.purchaseMaximum;
                        }
                        if (buyNum + model.buyMultiple > maxM) {
                            CommonTools.showToast("已达到最大购买数");
                        } else {
                            buyNum = buyNum + model.buyMultiple;
                            buyNumTV.setText(buyNum + "");
                            checkImageState(Integer.valueOf(buyNumTV.getText().toString()));
                        }
                        break;
                    case R.id.activity_product_detail_sub_layout://-
                        trackStepperClick();

                        // Uses the same lower bound as checkImageState. For example, with
                        // purchaseMinimum 6, buyMultiple 2 and buyNum 8, 8 − 2 = 6 is not below 6,
                        // so buyNum becomes 6. The next tap gives 4, which is below 6, so only a
                        // toast is shown.
                        int min = 1;
                        if (model.purchaseMinimum > 1) {
                            min = model.purchaseMinimum;
                        } else if (model.buyMultiple > 0) {
                            min = model.buyMultiple;
                        }
                        if (buyNum - model.buyMultiple < min) {
                            CommonTools.showToast("已达到最小购买数");
                        } else {
                            buyNum = buyNum - model.buyMultiple;
                            buyNumTV.setText(buyNum + "");
                            checkImageState(Integer.valueOf(buyNumTV.getText().toString()));
                        }
                        break;
                    case R.id.activity_product_detail_share_layout://分享
                        // Toggles the share popup, which drops 10dp below shareLinear.
                        if (popShare.isShowing()) {
                            popShare.dismiss();
                        } else {
                            popShare.showAsDropDown(shareLinear, 0, CommonTools.dpToPx(10.0F));
                        }
                        break;
                    // These ids belong to the share popup, which was built with this same
                    // listener. If WeChat isn't installed, a toast says so. Otherwise the
                    // share-URL request is sent and the popup closes; the actual share happens
                    // when getUrlShareListener gets the URL.
                    case R.id.popup_share_layout_weixin://微信好友
                        if (model != null && ShareUtil.isWeixinAvilible(ProductDetailActivity.this)) {
                            getUrlShare(model.id, SendMessageToWX.Req.WXSceneSession);
                            popShare.dismiss();
                        } else {
                            CommonTools.showToast("抱歉,您未安装微信");
                        }
                        break;
                    case R.id.popup_share_layout_circle://朋友圈
                        if (model != null && ShareUtil.isWeixinAvilible(ProductDetailActivity.this)) {
                            getUrlShare(model.id, SendMessageToWX.Req.WXSceneTimeline);
                            popShare.dismiss();
                        } else {
                            CommonTools.showToast("抱歉,您未安装微信");
                        }
                        break;
                    case R.id.activity_product_detail_check_tv://到业务认证
                        Bundle certificationExtras = new Bundle();
                        // supplierCode is added only when it is non-empty; otherwise the
                        // certification screen opens with an empty bundle.
                        if (model.supplierCode != null && !StringUtil.isEmpty(model.supplierCode)) {
                            certificationExtras.putString("supplierCode", model.supplierCode);
                        }
                        ActivityManager.getInstance().junmpTo(BusinessCertificationActivity.class, false, certificationExtras);
                        break;
                    case R.id.activity_product_detail_active_hint_layout://到导购
                        Bundle guideProductExtras = new Bundle();
                        // Builds the request by string concatenation, so guideSkuId 42 gives
                        // {"skuId":42}. It then opens another instance of this screen, whose
                        // onReceiveBundle reads the request and the guide source.
                        String guideProductRequest = "{\"skuId\":" + model.guideSkuId + "}";

                        guideProductExtras.putString("ProductRequest", guideProductRequest);
                        guideProductExtras.putString("source", EnumBuriedPoint.GOOD_GUIDE.source);
                        ActivityManager.getInstance().junmpTo(ProductDetailActivity.class, false, guideProductExtras);
                        break;
                    case R.id.activity_product_detail_supplier_tel://点击供应商电话
                        // Android M运行时权限处理
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            /*检测是否有拨打电话的权限*/
                            int checkPermisions = ContextCompat.checkSelfPermission(ProductDetailActivity.this,
                                    Manifest.permission.CALL_PHONE);
                            // ContextCompat returns 0 (PERMISSION_GRANTED) when the app holds the
                            // permission. Any other result requests CALL_PHONE and returns from
                            // onClick without a dialog, so that tap places no call. Below Android
                            // M this check is skipped.
                            if (checkPermisions != 0) {
                                //没有操作权限，申请拨打电话权限
                                ActivityCompat.requestPermissions(ProductDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 3);
                                return;
                            }
                        }
                        // The dialog shows the supplier's number. Confirming starts ACTION_CALL,
                        // which dials directly and relies on the CALL_PHONE permission checked
                        // above.
                        AlertDialog alertDialog = new AlertDialog(ProductDetailActivity.this, "联系商家" + model.phoneNumber, "取消", "拨打", new AlertDialog.AlertDialogListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:" + model.phoneNumber));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        alertDialog.show();
                        break;
                    default:
                        break;
                }
            }
        }
    };


    /**
     * Receives the share URL for the scene type given to getUrlShare and passes both to share. The
     * waiting view is hidden on success and on failure; on success this happens right after share
     * starts its image load.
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
     * The request goes out first and the waiting view is shown afterwards.
     * productDetailServiceListener hides it whatever the result.
     */
    private void getDataRequest(String request) {
        ProductDetailService service = new ProductDetailService(productDetailServiceListener);
        service.sendRequest(request);
        waitingView.display();
    }

    //    状态成功和失败
    ProductDetailService.ProductDetailServiceListener productDetailServiceListener = new ProductDetailService.ProductDetailServiceListener() {
        @Override
        public void onSuccess(ProductDetailModel model) {
            // The parameter model is the response and shadows the field; setInfo stores model.sku
            // into the field. A null response only hides the waiting view, with no toast and no
            // event.
            waitingView.hide();
            if (model != null) {
                setInfo(model.sku);


                // ZhuGeIO
                JSONObject jsonObject = new JSONObject();
                // The detail-view event carries the sku's id, name and price plus the source that
                // onReceiveBundle stored.
                try {
                    jsonObject.put("商品id", model.sku.id);
                    jsonObject.put("商品名称", model.sku.skuName);
                    jsonObject.put("商品价格", model.sku.salesPrice);
                    jsonObject.put("来源", source);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(getApplicationContext(), "商品详情", jsonObject);

            }
        }

        @Override
        public void onFail(String msg) {
            // A failure hides the waiting view, shows the message as a toast and sends a failure
            // event carrying the message as its reason.
            waitingView.hide();
            CommonTools.showToast(msg);

            // ZhuGeIO
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("具体原因", msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(getApplicationContext(), "商品详情-失败", jsonObject);

        }
    };


    /**
     * 填写商品详情信息
     */
    public void setInfo(ProductModel productModel) {
        // Does nothing for null. The field model is replaced before any branch, so later clicks
        // act on this product.
        if (productModel != null) {
            if (productModel.ifDirectDelivery == 0) {//非直配
                llSupplierInfo.setVisibility(View.GONE);
            } else if (productModel.ifDirectDelivery == 1) {//直配
                llSupplierInfo.setVisibility(View.VISIBLE);
            }
            model = productModel;

            // This branch disables the cart button, the quantity label and the stepper and shows
            // the offline layout. None of the code in the else branch runs here, so prices,
            // images, rules and promotion rows are not filled in.
            if (model.putaway == 2) {//商品已下架
                shareLinear.setVisibility(View.GONE);
                mOnlineLayout.setVisibility(View.GONE);
                mOfflineLayout.setVisibility(View.VISIBLE);

                addCartBtn.setBackgroundColor(Color.parseColor("#aaaaaa"));
                addCartBtn.setText("已下架");
                addCartBtn.setClickable(false);

                buyNumTV.setText("0");
                buyNumTV.setClickable(false);

                rlAdd.setClickable(false);
                rlSub.setClickable(false);

            } else {
                mOnlineLayout.setVisibility(View.VISIBLE);
                mOfflineLayout.setVisibility(View.GONE);
                // Products with putaway 0 or sold out are greyed here. The listeners nulled below
                // are restored only in the on-sale, in-stock branch further down.
                if (model.putaway == 0 || productModel.isSaleOut) {//1表示上架,在售,0表示下架,
                    addCartBtn.setBackgroundColor(Color.parseColor("#b3b2b2"));
                    if (model.putaway == 0) {
                        addCartBtn.setText("已下架");
                        shareLinear.setVisibility(View.GONE);
                    } else {
                        addCartBtn.setText("今日售罄");
                    }
                    addImageBtn.setOnClickListener(null);
                    subImageBtn.setOnClickListener(null);
                    addCartBtn.setOnClickListener(null);
                    salesPriceTV.setTextColor(Color.parseColor("#999999"));
                }


                // tvSpecifications and tvFormat both show specifications. salesPrice is prefixed
                // with an empty string, so a null price shows as the text "null".
                tvSpecifications.setText(productModel.specifications);
                tvFormat.setText(productModel.specifications);
                titleTV.setText(productModel.skuName);
                salesPriceTV.setText("" + productModel.salesPrice);
                tvRetailPrice.setText(productModel.marketPrice);
                marketPriceTV.setText(productModel.originalPrice);

                // Only the first corner-mark URL is used, and an empty string is passed when there
                // is none.
                if (model.cornerMarkImageUrls != null && !model.cornerMarkImageUrls.isEmpty()) {
                    imageViewPager.setInfo(productModel.imageUrls, model.cornerMarkImageUrls.get(0));
                } else {
                    imageViewPager.setInfo(productModel.imageUrls, "");
                }

                // Joins the rules that apply, separated by " | ". For example, buyMultiple 2,
                // purchaseMinimum 6, purchaseMaximum 20 and unit 箱 give "2倍购买 | 6箱起订 | 限购20箱";
                // values of 1 or less for multiple and minimum, and 0 or less for maximum, are
                // left out.
                StringBuilder temp = new StringBuilder();
                if (productModel.buyMultiple > 1) {
                    temp.append(productModel.buyMultiple + "倍购买");
                }
                if (productModel.purchaseMinimum > 1) {
                    if (temp.length() > 0) {
                        temp.append(" | " + productModel.purchaseMinimum + productModel.unit + "起订");
                    } else {
                        temp.append(productModel.purchaseMinimum + productModel.unit + "起订");
                    }
                }
                if (productModel.purchaseMaximum > 0) {
                    if (temp.length() > 0) {
                        temp.append(" | 限购" + productModel.purchaseMaximum + productModel.unit);
                    } else {
                        temp.append("限购" + productModel.purchaseMaximum + productModel.unit);
                    }
                }
                if (temp.length() > 0) {
                    ruleTV.setVisibility(View.VISIBLE);
                    ruleTV.setText(temp);
                }


                // The starting quantity is the larger of buyMultiple and purchaseMinimum, so 3 and
                // 5 give 5. The label is set first, and checkImageState reads it back as an
                // integer.
                buyNum = model.buyMultiple > model.purchaseMinimum ? model.buyMultiple : model.purchaseMinimum;
                buyNumTV.setText(buyNum + "");
                checkImageState(Integer.valueOf(buyNumTV.getText().toString()));
                // Grey is the default cart button background and is replaced only for putaway 1
                // and not sold out. Any other state turns off clicks on the stepper, label and
                // cart button, and forces both stepper icons to disabled, overriding what
                // checkImageState just set.
                addCartBtn.setBackgroundColor(Color.parseColor("#b3b2b2"));
                if (model.putaway == 1 && !model.isSaleOut) {//上架且有货
                    addCartBtn.setBackgroundResource(R.drawable.bottom_bg_focus);
                    salesPriceTV.setTextColor(Color.parseColor("#d7554d"));
                    addCartBtn.setText("加入购物车");
                    addImageBtn.setOnClickListener(onClickListener);
                    subImageBtn.setOnClickListener(onClickListener);
                    addCartBtn.setOnClickListener(onClickListener);
                } else {
                    rlAdd.setClickable(false);
                    rlSub.setClickable(false);
                    buyNumTV.setClickable(false);
                    addCartBtn.setClickable(false);

                    subImageBtn.setBackgroundResource(R.drawable.icon_less_disable);
                    addImageBtn.setBackgroundResource(R.drawable.icon_add_disable);
                }


                // Promotion rows are built only for products that are not direct delivery. Rows
                // are appended to activeLayout, so calling setInfo again adds more rows instead of
                // replacing them. The last row hides its divider with INVISIBLE, so the divider
                // keeps its space.
                if (productModel.ifDirectDelivery != 1 && productModel.actives != null) {
                    int size = productModel.actives.size();
                    if (size > 0) {
                        grayLayout.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < size; i++) {
                        ActiveModel active = productModel.actives.get(i);
                        ActiveHolder holder = new ActiveHolder();
                        holder.setInfo(active);
                        activeLayout.addView(holder.parentView);
                        if (i == size - 1) {
                            holder.setLineViewVisiable(View.INVISIBLE);
                        }
                    }
                }
                //供应商简称
                tvSupplierName.setText(productModel.supplierShortName);
                //供应商电话
                tvSupplierTel.setText(productModel.phoneNumber);
                //直配商品信息
                tvIntroduce.setText("直配商品不支持全场促销活动，不支持优惠券抵用,不支持余额支付；商品由第三方供应商直接配送，不支持在线售后服务，任何问题，可联系第三方供应商客服电话进行咨询。");

                //保质期
                tvDay.setText(productModel.shelfLife);
                //生产日期
                tvDate.setText(productModel.productionDate);


                //导购
                if (productModel.guideSkuId > 0) {//是导购商品
                    //显示动销活动价格
                    llActiveHint.setVisibility(View.VISIBLE);
                    //隐藏市场价
                    rlMarketPriceLayout.setVisibility(View.GONE);
                    //显示导购商品信息
                    tvActivePrice.setText(productModel.guideComment);
                } else {//不是导购商品
                    //非导购商品不显示导购标签
                    //判断市场价与销售价大小
                    double sale = 0;
                    // Reached only when guideSkuId is 0 or less; guide products instead show
                    // guideComment in the hint bar and hide the market price block. An empty price
                    // is replaced with "0.00" in the model itself, and a price that fails to parse
                    // leaves the value at 0.
                    try {
                        if (StringUtil.isEmpty(productModel.salesPrice)) {
                            productModel.salesPrice = "0.00";
                        }
                        sale = Double.parseDouble(productModel.salesPrice);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    double market = 0;

                    try {
                        if (StringUtil.isEmpty(productModel.originalPrice)) {
                            productModel.originalPrice = "0.00";
                        }
                        market = Double.parseDouble(productModel.originalPrice);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The market price block is hidden when CommonTools.compareMoney(sale, market)
                    // is not negative, and the guide hint bar is always hidden on this path.
                    if (CommonTools.compareMoney(sale, market) >= 0) {
                        rlMarketPriceLayout.setVisibility(View.GONE);
                    } else {
                        rlMarketPriceLayout.setVisibility(View.VISIBLE);
                    }
                    llActiveHint.setVisibility(View.GONE);
                }

            }

        }


    }

    /**
     * Asks the server for the share URL of this sku and scene; the reply reaches
     * getUrlShareListener. The waiting view is shown after the request is sent.
     */
    private void getUrlShare(long skuId, int type) {
        GetUrlShareService service = new GetUrlShareService(getUrlShareListener);
        service.sendRequest(type, skuId);
        waitingView.display();
    }


    /**
     * Uses the first product image as the WeChat thumbnail. If there are no images, or the image
     * fails to load, only a toast is shown. type is the WeChat scene picked in the share popup,
     * and webpageUrl is the link returned by the server.
     */
    private void share(int type, final String webpageUrl) {
        if (model.imageUrls != null && model.imageUrls.size() > 0) {
            final String url = model.imageUrls.get(0);

            RequestOptions options = new RequestOptions()
                    .fitCenter();
            // Glide loads the image as a 50×50 fit-center bitmap. The message is built and sent
            // only inside the callback, after the bitmap is ready.
            Glide.with(ProductDetailActivity.this).asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>(50, 50) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            if (resource != null) {
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = webpageUrl;
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = model.skuName;
                                msg.description = "我在店加发现了一个不错的商品，赶快来看看吧!";
                                msg.thumbData = ShareUtil.bmpToByteArray(resource, false);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // Tags the request with a unique transaction string, and sends it
                                // to the scene type the user chose.
                                req.transaction = buildTransaction("webpage");
                                req.message = msg;
                                req.scene = type;
                                api.sendReq(req);
                            }

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            CommonTools.showToast("没有商品图片，暂时无法分享");
                        }
                    });
        } else {
            CommonTools.showToast("没有商品图片，暂时无法分享");
        }
    }

    /**
     * Appends System.currentTimeMillis() to type, giving "webpage" followed by the millisecond
     * count; a null type gives the count alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }



    //    ZhuGeIO统计
    private void zhuGeIo(ProductModel model) {
        // Builds the add-to-cart analytics record from the product and the current source, and
        // hands it to ShoppingCarManagerService.zhuGeIO.
        ZhuGeIOModel mZhuGeIOModel = new ZhuGeIOModel();
        mZhuGeIOModel.skuName = model.skuName;//商品名称
        mZhuGeIOModel.skuPrice = model.salesPrice;//商品价格
        mZhuGeIOModel.source = source;//商品来源
        mZhuGeIOModel.clickPosition = "详情页内";//点击位置
        mZhuGeIOModel.skuCode = model.skuCode;//商品编码
        mZhuGeIOModel.isProductDetais = "正常加购";
        //ZhuGeIO添加商品详情点击加购的信息
        ShoppingCarManagerService.getInstance().zhuGeIO(mZhuGeIOModel);
    }

    /**
     * source here is the int index from EnumBuriedPoint.getIndext and shadows the String field.
     * The record passes through getRecordShoppingCarModel, and the model it returns goes to
     * setServiceMaiDian.
     */
    private void backStageMaiDian(ProductModel model, int source) {
//        后台埋点，加入购物车
        RecordShoppingCarModel carModel = new RecordShoppingCarModel();
        carModel.skuName = model.skuName;
        carModel.skuCode = model.skuCode;
        carModel.skuPrice = model.salesPrice;
        carModel.uuid = model.uuid;
        carModel.source = source;
        carModel.isJointBuy = 2;
        carModel.isGuide = "商品导购".equals(Integer.valueOf(source)) ? 1 : 2;
        carModel.clickPosition = 1;
        RecordShoppingCarModel recordShoppingCarModel = ShoppingCarManagerService.getInstance().getRecordShoppingCarModel(carModel);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(recordShoppingCarModel);
    }

    /**
     * 加购结果交给toastHandler提示
     */
    ShoppingCarManagerService.AddShopCarListener onShopCarListener = new ShoppingCarManagerService.AddShopCarListener() {
        // Both results become a Bundle in a Message sent to toastHandler, so the toast or dialog
        // appears on toastHandler's thread. Failures carry only errorMsg, which toastHandler reads
        // only when showType is absent.
        @Override
        public void onSuccess(int num, Bundle bundle) {

            Message message = toastHandler.obtainMessage();
            message.obj = bundle;
            toastHandler.sendMessage(message);

        }

        @Override
        public void onFail(String msg) {
            Message message = toastHandler.obtainMessage();
            Bundle bundleFail = new Bundle();
            bundleFail.putString("errorMsg", msg);
            message.obj = bundleFail;
            toastHandler.sendMessage(message);
        }
    };

    /**
     * showType from the add result selects the reply: 0 shows a toast, 1 the buy-more dialog, 2
     * the stock-limit tip, 3 the purchase-limit tip. Other values show nothing, and a null msg.obj
     * is ignored.
     */
    private Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                final Bundle bundle = (Bundle) msg.obj;
                if (bundle.containsKey("showType")) {
                    switch (bundle.getInt("showType")) {
                        case 0:
                            CommonTools.showToast("已添加到购物车");
                            break;
                        case 1:
                            // The dialog appears only when skuId, salesPrice and buyCount are all
                            // present; otherwise case 1 shows nothing.
                            if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice") &&
                                    bundle.containsKey("buyCount")) {
                                //purchaseMaximum
                                int purchaseMaximum = 0;
                                if (bundle.containsKey("purchaseMaximum")) {
                                    purchaseMaximum = bundle.getInt("purchaseMaximum");
                                }
                                //saleStock
                                int saleStock = 0;
                                if (bundle.containsKey("saleStock")) {
                                    saleStock = bundle.getInt("saleStock");
                                }
                                String reason = "";

                                // For example, purchaseMaximum 5 with saleStock 20 blames the
                                // purchase limit. A purchaseMaximum of 0, or one not below
                                // saleStock, blames stock instead.
                                if (purchaseMaximum > 0 && purchaseMaximum < saleStock) {
                                    reason = "由于商品限购，";
                                } else {
                                    reason = "由于库存不足，";
                                }
                                final AlertDialog buyMoreDialog = new AlertDialog(ProductDetailActivity.this,
                                        reason + "以活动价最多可购买" + bundle.getInt("buyCount") + "件，是否以原价" + bundle.getString("salesPrice") + "购买更多商品？", "取消", "原价购买更多", new AlertDialog.AlertDialogListener() {
                                    @Override
                                    public void onSure() {
                                        // Confirming reopens this screen for the same skuId, with
                                        // normal set to true and the current source. This class
                                        // itself never reads normal.
                                        Bundle requestBundle = new Bundle();
                                        String requetModel = "{\"skuId\":" + bundle.getLong("skuId") + "}";
                                        requestBundle.putString("ProductRequest", requetModel);
                                        requestBundle.putBoolean("normal", true);
                                        requestBundle.putString("source", source);
                                        ActivityManager.getInstance().junmpTo(ProductDetailActivity.class, false, requestBundle);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                buyMoreDialog.show();
                            }

                            break;
                        case 2:
                            // A positive buyCount is shown as the number still allowed. A buyCount
                            // of 0 or less shows that the limit has been reached, and a missing
                            // buyCount shows nothing.
                            if (bundle.containsKey("buyCount")) {
                                if (bundle.getInt("buyCount") > 0) {
                                    CommonTools.showDlgTip(ProductDetailActivity.this, "不能超过可购买库存" + bundle.getInt("buyCount"));
                                } else {
                                    CommonTools.showDlgTip(ProductDetailActivity.this, "已达到最大可购买库存");
                                }
                            }
                            break;
                        case 3:
                            if (bundle.containsKey("buyCount")) {
                                if (bundle.getInt("buyCount") > 0) {
                                    CommonTools.showDlgTip(ProductDetailActivity.this, "不能超过最大限购数量" + bundle.getInt("buyCount"));
                                } else {
                                    CommonTools.showDlgTip(ProductDetailActivity.this, "已达到最大限购数量");
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } else if (bundle.containsKey("errorMsg")) {
                    CommonTools.showToast(bundle.getString("errorMsg"));
                }

            }
        }
    };

    /**
     * One promotion row. The constructor inflates and binds it, setInfo fills it, and its own
     * click listener opens the promotion's product list.
     */
    class ActiveHolder {
        @Bind(R.id.view_active_line_view)
        View lineView;
        @Bind(R.id.view_active_right_icon)
        ImageView moreInfoIV;
        @Bind(R.id.view_active_title_text)
        TextView titleTV;
        @Bind(R.id.view_active_content_text)
        TextView contentTV;

        public View parentView = null;

        private ActiveModel activeModel;

        /**
         * activeLayout is used only for layout params (attachToRoot is false); the activity's
         * setInfo adds parentView itself. The listener is this holder's own onClickListener field,
         * which shadows the activity's. It is already set here because field initializers run
         * before the constructor body.
         */
        ActiveHolder() {
            parentView = mLayoutInflater.inflate(R.layout.view_active_layout, activeLayout, false);
            ButterKnife.bind(ActiveHolder.this, parentView);
            parentView.setOnClickListener(onClickListener);
        }

        public void setLineViewVisiable(int visiable) {
            lineView.setVisibility(visiable);
        }

        /**
         * Types are strings. Types 1, 2 and 8 make the row clickable and show the arrow. Types 5
         * and 6 depend on category4OverAll: 0 means not clickable, 1 means clickable, and other
         * values leave the row as it is. Types 3, 4 and 7 are not clickable, and unknown types set
         * only the content text.
         */
        public void setInfo(ActiveModel activeModel) {
            if (activeModel != null) {
                this.activeModel = activeModel;
                contentTV.setText(CommonTools.ToDBC(activeModel.skuRegulationStr));

                if (activeModel != null) {
                    switch (activeModel.type) {
                        case "1"://满减
                            titleTV.setText("满减");
                            moreInfoIV.setVisibility(View.VISIBLE);
                            parentView.setClickable(true);
                            parentView.setBackgroundResource(R.drawable.list_selector);
                            break;
                        case "2"://满赠
                            titleTV.setText("满赠");
                            moreInfoIV.setVisibility(View.VISIBLE);
                            parentView.setClickable(true);
                            parentView.setBackgroundResource(R.drawable.list_selector);
                            break;
                        case "5":
                        case "6":
                            // For 5 and 6, category4OverAll decides both the title and whether the
                            // row responds to taps. The click listener checks the same value
                            // before it navigates.
                            if (activeModel.category4OverAll == 0) {// category4OverAll=0表示全场
                                titleTV.setText("全场");
                                moreInfoIV.setVisibility(View.GONE);
                                parentView.setClickable(false);
                                parentView.setBackgroundColor(Color.parseColor("#ffffff"));
                            } else if (activeModel.category4OverAll == 1) {//category4OverAll=1表示选中商品
                                if ("5".equals(activeModel.type)) {
                                    titleTV.setText("满减");
                                } else {
                                    titleTV.setText("满送");
                                }
                                parentView.setClickable(true);
                                moreInfoIV.setVisibility(View.VISIBLE);
                                parentView.setBackgroundResource(R.drawable.list_selector);
                            }
                            break;
                        case "3"://买赠
                        case "4":
                            titleTV.setText("买赠");
                            // setClickable(false) comes after the constructor's
                            // setOnClickListener, so these rows deliver no clicks.
                            parentView.setClickable(false);
                            break;
                        case "7"://特惠
                            titleTV.setText("特惠");
                            parentView.setClickable(false);
                            break;
                        case "8"://满返
                            titleTV.setText("满返");
                            parentView.setClickable(true);
                            moreInfoIV.setVisibility(View.VISIBLE);
                            parentView.setBackgroundResource(R.drawable.list_selector);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        /**
         * The destination depends on type. Types 1 and 2 open SameActiveProductsActivity and type
         * 8 opens OrderRebateActivity, both with ActiveId, ActiveName and RangeType 0. Types 5 and
         * 6 open the search screen with the regulation id and type, but only when category4OverAll
         * is 1.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activeModel != null) {
                    if ("1".equals(activeModel.type) || "2".equals(activeModel.type)) {//需要跳转
                        Bundle bundle = new Bundle();
                        bundle.putLong("ActiveId", activeModel.regulationId);
                        bundle.putString("ActiveName", activeModel.activeName);
                        bundle.putInt("RangeType", 0);
                        ActivityManager.getInstance().junmpTo(SameActiveProductsActivity.class, false, bundle);
                    } else if ("8".equals(activeModel.type)) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("ActiveId", activeModel.regulationId);
                        bundle.putString("ActiveName", activeModel.activeName);
                        bundle.putInt("RangeType", 0);
                        ActivityManager.getInstance().junmpTo(OrderRebateActivity.class, false, bundle);
                    } else if ("5".equals(activeModel.type) || "6".equals(activeModel.type)) {//需要跳转
                        if (activeModel.category4OverAll == 1) {//category4OverAll=1表示选中商品
                            Bundle bundle = new Bundle();
                            bundle.putLong("active", activeModel.regulationId);
                            bundle.putString("activeType", activeModel.type);

                            ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);
                        }
                    }
                }
            }
        };
    }
}
