/*
 * Shows the details of one package made of a main product plus optional add-on products, lets the
 * user choose add-ons and a quantity, and then adds the whole package to the cart. onReceiveBundle
 * starts the detail request and stores the tracking values, and the request callbacks switch which
 * panels are visible. initData fills listData for the adapter. The handler passed to the adapter
 * toggles add-on selection and opens phone calls, rebuilding selectIdList and selectCount.
 * calculatingPrice turns the selected rows and the quantity label into the saving, package and
 * original price texts, and MyHandler shows cart totals and add-to-cart results.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.model.response.ProductDetailContainer;
import com.ixvoro.android.dianjia.model.response.SetMealDetailsModel;
import com.ixvoro.android.dianjia.model.response.SetMealMainproductModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarInfoModel;
import com.ixvoro.android.dianjia.model.response.ZhuGeIOModel;
import com.ixvoro.android.dianjia.service.SetMealDetailsService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CodeWheelViewUtil;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.anim.AnimTools;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 套餐商品详情页
 */

public class SetMealDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_sub)
    ImageView mIvSub;
    @Bind(R.id.rl_sub)
    RelativeLayout mRlSub;
    @Bind(R.id.tv_buy_num_text)
    TextView mTvBuyNumText;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.rl_add)
    RelativeLayout mRlAdd;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.rl_cart)
    RelativeLayout mRlCart;
    @Bind(R.id.tv_shopping)
    TextView mTvShopping;
    @Bind(R.id.ll_black_back)
    LinearLayout mLlBlackBack;
    @Bind(R.id.ll_black_toolbar)
    LinearLayout mLlBlackToolbar;
    @Bind(R.id.ll_back_toolbar)
    LinearLayout mLlBackToolbar;
    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;
    @Bind(R.id.tv_hint)
    TextView mTvHint;
    @Bind(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @Bind(R.id.ll_save_price)
    LinearLayout mLlSavePrice;
    @Bind(R.id.tv_save_price)
    TextView mTvSavePrice;
    @Bind(R.id.ll_put_away_parent)
    LinearLayout mLlPutAwayParent;
    @Bind(R.id.ll_back_parent)
    LinearLayout mLlBackParent;
    @Bind(R.id.rl_content)
    RelativeLayout mRlContent;
    @Bind(R.id.ll_hint_parent)
    LinearLayout mLlHintParent;
    @Bind(R.id.rl_cart_parent)
    RelativeLayout mRlCartParent;


    /**
     * Rows shown by the adapter, tagged by type: 1 main product, 2 divider, 3 add-on, 4
     * direct-delivery row. initData builds it, and the handler and calculatingPrice walk it to
     * find selected rows.
     */
    private List<ProductDetailContainer> listData;
    private SetMealDetailsAdapter adapter;
    /**
     * Ids of the rows currently selected, rebuilt from scratch on every toggle and sent to
     * addToShoppingCar along with the main product id.
     */
    private List<Long> selectIdList = new ArrayList<>();
    /**
     * Number of selected rows. While it is zero the cart button is inactive and checkCount skips
     * repricing.
     */
    private int selectCount;
    private String parentControlId;
    private String activityId;
    private String activeCode;
    private String activeName;
    private String source;
    /**
     * Package price total from the last calculatingPrice run. Both tracking methods report it, so
     * it stays 0 if no price has been computed yet.
     */
    private double setMealPrice;
    private SetMealDetailsModel mSetMealDetailsModel;
    /**
     * Upper bound for the quantity, taken from the package's buyCountLimit. It stays 0 until the
     * details load, but checkCount and showCountDialog do nothing before then.
     */
    private int ADDCOUNT = 0;
    private WaitingView waitingView;
    /**
     * Receives cart totals with what 1 and add-to-cart results carrying a Bundle, so the labels
     * are changed on the thread that created it.
     */
    private MyHandler myHandler;


    /**
     * ButterKnife.bind has to follow setContentView so the views exist, and initView needs the
     * bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_meal_details_1_0);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Creates the helpers, the list, the adapter and the listeners, and sets the quantity controls
     * to their starting state of 1.
     */
    private void initView() {
        waitingView = new WaitingView(this);
        myHandler = new MyHandler(this);
        listData = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(layoutManager);
        // The adapter receives the anonymous handler field, not myHandler, so row taps are handled
        // by its what 1 and what 2 cases.
        adapter = new SetMealDetailsAdapter(this, handler);
        mRvContent.setAdapter(adapter);

        mLlBack.setOnClickListener(this);
        mLlBlackBack.setOnClickListener(this);
        mRlCart.setOnClickListener(this);
        mRlAdd.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        mRlSub.setOnClickListener(this);
        mIvSub.setOnClickListener(this);
        mTvShopping.setOnClickListener(this);
        mTvBuyNumText.setOnClickListener(this);

        mLlBackParent.setOnClickListener(this);
        mLlPutAwayParent.setOnClickListener(this);

        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // onScrolled only adjusts the toolbars while the first row is on screen. Once the row
            // at position 2 or later is fully visible, this forces the opaque toolbar in case a
            // fast fling skipped the last onScrolled update.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition >= 2) {
                    mLlBackToolbar.setAlpha(1);
                    mLlBlackToolbar.setAlpha(0);
                }
            }

            // Cross-fades the two toolbars by how far the first row has scrolled. For example, y =
            // -200 gives alpha 0.6, so the back toolbar is 0.6 and the black toolbar is 0.4. From
            // about y = -334 the value clamps to 1.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                View topView = recyclerView.getChildAt(0);
                if (null != topView) {
                    int adapterPosition = recyclerView.getChildAdapterPosition(topView);
                    if (adapterPosition < 1) {
                        float y = topView.getY();
                        float alpha = Math.abs(0.003f * y);
                        if (alpha > 1) {
                            alpha = 1;
                        }
                        mLlBackToolbar.setAlpha(alpha);
                        mLlBlackToolbar.setAlpha(1 - alpha);
                    }
                }
            }
        });

        // Shows the cart total the cart service already holds. If it has none, the label keeps its
        // layout text until onReceiveMessage delivers a total.
        ShoppingCarInfoModel shoppingCarInfoModel = ShoppingCarManagerService.getInstance().getShoppingCarInfoModel();
        if (shoppingCarInfoModel != null) {
            mTvPrice.setText("¥" + shoppingCarInfoModel.sumActualAmount);
        }

        // The quantity starts at 1, so minus starts disabled. Plus is enabled even though ADDCOUNT
        // is still 0 at this point.
        mIvAdd.setBackgroundResource(R.mipmap.icon_add_enable);
        mIvSub.setBackgroundResource(R.mipmap.de_icon_sub_disable);
        mTvBuyNumText.setText(String.valueOf(1));
    }

    /**
     * The detail request starts as soon as a non-empty packageCode is found. A missing or empty
     * code means no request is made and the panels stay as the layout sets them. The tracking
     * fields are read afterwards, on the same call.
     */
    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("packageCode")) {
                String packageCode = bundle.getString("packageCode");

                if (!StringUtil.isEmpty(packageCode)) {
                    getSetMealDetails(packageCode);
                }
            }
            if (bundle.containsKey("parentControlId")) {
                parentControlId = bundle.getString("parentControlId");
            }
            if (bundle.containsKey("activityId")) {
                activityId = bundle.getString("activityId");
            }

            //逻辑活动code
            if (bundle.containsKey("activeCode")) {
                activeCode = bundle.getString("activeCode");
            }
            //逻辑活动名称
            if (bundle.containsKey("activeName")) {
                activeName = bundle.getString("activeName");
            }

            if (bundle.containsKey("source")) {//商品来源
                source = bundle.getString("source");
            }
        }
    }

    /**
     * The service reports one of three outcomes, and each one sets the four panels differently.
     * The waiting view is shown right after the request is sent, and every callback hides it.
     */
    private void getSetMealDetails(String packageCode) {
        SetMealDetailsService detailsService = new SetMealDetailsService(new SetMealDetailsService.ConfirmInvoiceOrderListener() {
            // A null model only hides the waiting view. Otherwise the content and both bottom bars
            // are shown and the rows are built.
            @Override
            public void onSuccess(SetMealDetailsModel setMealDetailsModel) {
                waitingView.hide();
                LogUtil.d("套餐详情:", JsonUtil.toJson(setMealDetailsModel));
                if (setMealDetailsModel != null) {
                    mRlContent.setVisibility(View.VISIBLE);
                    mLlHintParent.setVisibility(View.VISIBLE);
                    mRlCartParent.setVisibility(View.VISIBLE);
                    mLlPutAwayParent.setVisibility(View.GONE);

                    initData(setMealDetailsModel);
                }
            }

            // Keeps the content area but hides the hint and cart bars, so nothing can be bought
            // after a failed load.
            @Override
            public void onFail(String msg) {
                waitingView.hide();
                if (!StringUtil.isEmpty(msg)) {
                    CommonTools.showToast(msg);
                }
                mRlContent.setVisibility(View.VISIBLE);
                mLlPutAwayParent.setVisibility(View.GONE);
                mLlHintParent.setVisibility(View.GONE);
                mRlCartParent.setVisibility(View.GONE);

            }

            // Hides the content, shows the put-away panel and greys out the buy button and both
            // quantity icons. mSetMealDetailsModel stays null here, so checkCount, showCountDialog
            // and the buy button all do nothing.
            @Override
            public void onObtained(String msg) {
                waitingView.hide();
                if (!StringUtil.isEmpty(msg)) {
                    CommonTools.showToast(msg);
                }
                mRlContent.setVisibility(View.GONE);
                mLlPutAwayParent.setVisibility(View.VISIBLE);
                mLlHintParent.setVisibility(View.VISIBLE);
                mRlCartParent.setVisibility(View.VISIBLE);
                mTvShopping.setBackground(ContextCompat.getDrawable(SetMealDetailsActivity.this, R.color.set_meal_details_activity_color_004b));
                mTvShopping.setText("已下架");
                mIvSub.setBackgroundResource(R.mipmap.de_icon_sub_disable);
                mIvAdd.setBackgroundResource(R.mipmap.icon_add_disable);
            }
        });
        detailsService.sendRequest(packageCode);
        waitingView.display();
    }

    //主商品异常暂定没下架 不考虑主商品为空情况
    private boolean flag = true;

    /**
     * Appends rows to listData instead of replacing it. The model must carry a mainAreaSku and an
     * attachedAreaSkuList, because both are dereferenced before any null check.
     */
    private void initData(SetMealDetailsModel setMealDetailsModel) {
        mSetMealDetailsModel = setMealDetailsModel;
        //购买上限
        ADDCOUNT = setMealDetailsModel.buyCountLimit;
        /*
         * 设置主商品
         */
        SetMealMainproductModel mainAreaSku = setMealDetailsModel.mainAreaSku;
        // The main row's model gets the package's time range and buy limit, so the adapter can
        // show them from the row alone.
        mainAreaSku.activeTimeRange = setMealDetailsModel.activeTimeRange;
        mainAreaSku.purchaseMaximum = setMealDetailsModel.buyCountLimit;
        ProductDetailContainer container = new ProductDetailContainer();
        container.productModel = mainAreaSku;
        container.productModel.itemType = 1;
        container.type = 1;
        listData.add(container);
        /*
         * 设置分隔项
         */
        ProductDetailContainer totalssry = new ProductDetailContainer();
        totalssry.type = 2;
        listData.add(totalssry);
        /*
         * 设置配件
         */
        for (SetMealMainproductModel model : setMealDetailsModel.attachedAreaSkuList) {
            ProductDetailContainer totalsee = new ProductDetailContainer();
            totalsee.type = 3;
            totalsee.productModel = model;
            totalsee.productModel.itemType = 2;
            if (mainAreaSku.isSaleOut) {//为 true 不可选择
                totalsee.productModel.isClick = false;
            }

            listData.add(totalsee);
        }
        /*
         * 设置直配至门店
         * ifDirectDelivery 为 1 时添加
         */
        if (mainAreaSku.ifDirectDelivery == 1) {
            ProductDetailContainer totalfur = new ProductDetailContainer();
            totalfur.type = 4;
            totalfur.productModel = mainAreaSku;
            listData.add(totalfur);
        }

        // flag turns false as soon as any add-on has putaway 1 or is not sold out. For example,
        // add-ons (putaway 0, sold out) and (putaway 0, in stock) clear it at the second row.
        // While flag is true, calculatingPrice does nothing.
        for (ProductDetailContainer productDetailContainer : listData) {
            if (productDetailContainer.type == 3) {
                if (productDetailContainer.productModel.putaway == 1 || !productDetailContainer.productModel.isSaleOut) {
                    flag = false;
                    break;
                }
            }
        }

        // If the main product is sold out, the button and hint show the restocking text.
        // Otherwise, on a first load selectCount is 0, so the button is greyed and the hint asks
        // for at least one add-on.
        if (mSetMealDetailsModel.mainAreaSku != null) {
            if (mSetMealDetailsModel.mainAreaSku.isSaleOut) {
                mTvShopping.setBackground(ContextCompat.getDrawable(this, R.color.set_meal_details_activity_color_004b));
                mTvShopping.setText("补货中");
                mTvHint.setText("提示：补货中...");
            } else {
                if (flag || selectCount == 0) {
                    mTvShopping.setBackground(ContextCompat.getDrawable(this, R.color.set_meal_details_activity_color_004b));
                    mTvShopping.setText("加入购物车");
                }
                mTvHint.setText("提示：请至少选择 1 种搭配商品");
            }
        }
        mTvTitle.setText(setMealDetailsModel.packageAreaSkuName);
        adapter.setmList(listData);
    }

    /**
     * Cart totals can arrive from outside this screen. They are posted to myHandler with what 1 so
     * that the price label is updated on the handler's thread.
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> data) {
        if (data != null && data.containsKey("actualAmount")) {
            String actualAmount = (String) data.get("actualAmount");
            Message msg = myHandler.obtainMessage();
            msg.obj = actualAmount;
            msg.what = 1;
            myHandler.sendMessage(msg);
        }
    }

    /**
     * Back navigation goes through ActivityManager, the same call the back views use, instead of
     * the default finish.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    /**
     * The plus and minus icons and their containers share one path: checkCount(2) adds one and
     * checkCount(1) removes one.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ActivityManager.getInstance().back();
                break;
            case R.id.iv_add://+
            case R.id.rl_add:
                checkCount(2);
                break;
            case R.id.iv_sub://-
            case R.id.rl_sub:
                checkCount(1);
                break;
            case R.id.rl_cart:
                Bundle bundles = new Bundle();
                bundles.putString("source", EnumBuriedPoint.COMMODITY_DETAILS.source);
                ActivityManager.getInstance().junmpTo(CartActivity.class, false, bundles);
                break;
            case R.id.ll_black_back:
                ActivityManager.getInstance().back();
                break;
            case R.id.ll_back_parent://返回
                ActivityManager.getInstance().back();
                break;
            case R.id.tv_buy_num_text:
                showCountDialog();
                break;
            case R.id.tv_shopping:
                // Adding to the cart needs loaded details, a main product that is not sold out and
                // whose putaway is not 0, and at least one selected add-on. Otherwise the tap is
                // ignored without any message.
                if (mSetMealDetailsModel != null) {
                    if (mSetMealDetailsModel.mainAreaSku != null
                            && !mSetMealDetailsModel.mainAreaSku.isSaleOut
                            && selectCount != 0
                            && mSetMealDetailsModel.mainAreaSku.putaway != 0) {
                        // The quantity is read back from its label, which checkCount and the wheel
                        // dialog keep numeric.
                        int buyCount = Integer.parseInt(mTvBuyNumText.getText().toString().trim());
                        ShoppingCarManagerService.getInstance().setContext(this);
                        // Both tracking calls run before the cart request and report setMealPrice
                        // from the last calculatingPrice run.
                        backStageMaiDian(mSetMealDetailsModel, EnumBuriedPoint.getIndext(source));
                        zhuGeIo();
                        // Both callbacks post a message with what left at 0, so MyHandler treats
                        // the object as a Bundle. A failure wraps its text under errorMsg.
                        ShoppingCarManagerService.getInstance().addToShoppingCar(buyCount, mSetMealDetailsModel.packageAreaSkuCode, mSetMealDetailsModel.mainAreaSku.areaSkuId, selectIdList, new ShoppingCarManagerService.AddShopCarListener() {
                            @Override
                            public void onSuccess(int totalCount, Bundle bundle) {
                                Message message = myHandler.obtainMessage();
                                message.obj = bundle;
                                myHandler.sendMessage(message);
                            }

                            @Override
                            public void onFail(String msg) {
                                Message message = myHandler.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString("errorMsg", msg);
                                message.obj = bundle;
                                myHandler.sendMessage(message);
                            }
                        });
                    }
                }

                break;
        }

    }

    /**
     * Opens a wheel picker seeded with the current quantity and bounded by ADDCOUNT, anchored on
     * the root layout.
     */
    private void showCountDialog() {
        if (mSetMealDetailsModel != null) {
            CodeWheelViewUtil.codeSelect(mTvBuyNumText.getText().toString(), this, new CodeWheelView.OnCodeWheelViewListener() {
                @Override
                public void onSelected(CodeModel item) {
                    super.onSelected(item);

                    mTvBuyNumText.setText(item.value);
                    // With ADDCOUNT 5: choosing 5 disables plus and enables minus, choosing 1
                    // disables minus, and choosing 3 enables both. The limit check comes first, so
                    // with ADDCOUNT 1 a choice of 1 disables plus.
                    if (Integer.parseInt(item.value) >= ADDCOUNT) {
                        mIvAdd.setBackgroundResource(R.mipmap.icon_add_disable);
                        mIvSub.setBackgroundResource(R.mipmap.de_icon_sub_enable);
                    } else if (Integer.parseInt(item.value) <= 1) {
                        mIvSub.setBackgroundResource(R.mipmap.de_icon_sub_disable);
                        mIvAdd.setBackgroundResource(R.mipmap.icon_add_enable);
                    } else {
                        mIvSub.setBackgroundResource(R.mipmap.de_icon_sub_enable);
                        mIvAdd.setBackgroundResource(R.mipmap.icon_add_enable);
                    }
                    calculatingPrice();
                }
            }, mRlRoot, 0, ADDCOUNT, 1);
        }
    }

    /**
     * Messages from the adapter. what 1 carries the tapped product model and what 2 carries a
     * phone number string. Other values are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    SetMealMainproductModel object = (SetMealMainproductModel) msg.obj;
                    selectCount = 0;
                    selectIdList.clear();

                    // Only the first add-on row (itemType 2) with the same areaSkuId is flipped,
                    // so a second row sharing that id would keep its state.
                    for (ProductDetailContainer productDetailContainer : listData) {
                        if (productDetailContainer.productModel != null && productDetailContainer.productModel.areaSkuId == object.areaSkuId && productDetailContainer.productModel.itemType == 2) {
                            productDetailContainer.productModel.isSelect = !productDetailContainer.productModel.isSelect;
                            break;
                        }
                    }
                    // The count and the id list are rebuilt from every row's isSelect, not only
                    // from add-ons, so they always match the list after the toggle.
                    for (ProductDetailContainer productDetailContainer : listData) {
                        if (productDetailContainer.productModel != null && productDetailContainer.productModel.isSelect) {
                            selectCount++;
                            selectIdList.add(productDetailContainer.productModel.areaSkuId);
                        }
                    }
                    // With nothing selected, the saving line is hidden, the hint and its grey
                    // colour come back and the button turns grey. Otherwise prices are recomputed
                    // and the button turns blue.
                    if (selectCount == 0) {
                        mLlSavePrice.setVisibility(View.GONE);
                        mTvHint.setText("提示：请至少选择 1 种搭配商品");
                        mTvOriginalPrice.setText("");
                        mTvHint.setTextColor(Color.parseColor("#999999"));
                        mTvShopping.setBackground(ContextCompat.getDrawable(SetMealDetailsActivity.this, R.color.set_meal_details_activity_color_004b));
                    } else {
                        if (mSetMealDetailsModel != null && mSetMealDetailsModel.mainAreaSku != null) {
                            calculatingPrice();
                            mTvHint.setTextColor(Color.parseColor("#333333"));
                        }
                        mLlSavePrice.setVisibility(View.VISIBLE);
                        mTvShopping.setBackground(ContextCompat.getDrawable(SetMealDetailsActivity.this, R.drawable.bg_blue_button_radius));
                    }
                    adapter.setCountCommodity(selectCount);
                    break;
                case 2:
                    String phone = (String) msg.obj;
                    callPhone(phone);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * reduce 1 means minus and any other value means plus. With ADDCOUNT 3 and count 2, plus gives
     * 3 and disables plus, and a further plus only shows the max toast. At count 1, minus only
     * shows the min toast.
     */
    private void checkCount(int reduce) {
        if (mSetMealDetailsModel != null) {
            String countString = mTvBuyNumText.getText().toString().trim();
            int count = Integer.parseInt(countString);
            if (reduce == 1) {//判断是否为 “-” 操作
                if (count > 1) {
                    mIvAdd.setBackgroundResource(R.mipmap.icon_add_enable);
                    count--;
                    if (count <= 1) {
                        mIvSub.setBackgroundResource(R.mipmap.de_icon_sub_disable);
                    }
                    mTvBuyNumText.setText(String.valueOf(count));
                } else {
                    CommonTools.showToast("已达到最小购买数");
                }
            } else {
                if (count < ADDCOUNT) {//判断是否达到最大购买量
                    mIvSub.setBackgroundResource(R.mipmap.de_icon_sub_enable);
                    count++;
                    if (count >= ADDCOUNT) {
                        mIvAdd.setBackgroundResource(R.mipmap.icon_add_disable);
                    } else {
                        mIvAdd.setBackgroundResource(R.mipmap.icon_add_enable);
                    }
                    mTvBuyNumText.setText(String.valueOf(count));
                } else {
                    CommonTools.showToast("已达到最大购买数");
                }
            }

            // Prices are recomputed only when an add-on is selected, matching the state the
            // handler leaves when none is.
            if (selectCount != 0) {
                calculatingPrice();
            }
        }
    }


    /**
     * Runs only when flag is false and the main product is present, in stock and has putaway other
     * than 0. Otherwise the price labels keep their old text.
     */
    private void calculatingPrice() {
        if (!flag) {
            if (mSetMealDetailsModel != null) {
                if (mSetMealDetailsModel.mainAreaSku != null && !mSetMealDetailsModel.mainAreaSku.isSaleOut && mSetMealDetailsModel.mainAreaSku.putaway != 0) {
                    double moneySum = 0;
                    setMealPrice = 0;
                    // Every product line is multiplied by this parsed quantity, so the label must
                    // hold a number.
                    String bynum = mTvBuyNumText.getText().toString().trim();
                    for (ProductDetailContainer container : listData) {
                        if (container.productModel != null) {
                            if (container.productModel.isSelect) {
                                String differenceInPrice = container.productModel.differenceInPrice;
                                String favorablePrice = container.productModel.favorablePrice;
                                if (StringUtil.isEmpty(differenceInPrice)) {
                                    differenceInPrice = "0.00";
                                }
                                if (StringUtil.isEmpty(favorablePrice)) {
                                    favorablePrice = "0.00";
                                }
                                // Empty price strings count as 0.00. Each selected row adds
                                // differenceInPrice × num × quantity to the saving and
                                // favorablePrice × num × quantity to the package price.
                                moneySum += (Double.parseDouble(differenceInPrice) * container.productModel.num * Double.parseDouble(bynum));
                                setMealPrice += (Double.parseDouble(favorablePrice) * container.productModel.num * Double.parseDouble(bynum));
                            }
                        }
                    }

                    // The main product's prices are added after the loop, whatever its own
                    // selection state.
                    String differenceInPrice = mSetMealDetailsModel.mainAreaSku.differenceInPrice;
                    String favorablePrice = mSetMealDetailsModel.mainAreaSku.favorablePrice;

                    if (StringUtil.isEmpty(differenceInPrice)) {
                        differenceInPrice = "0.00";
                    }
                    if (StringUtil.isEmpty(favorablePrice)) {
                        favorablePrice = "0.00";
                    }
                    moneySum += (Double.parseDouble(differenceInPrice) * mSetMealDetailsModel.mainAreaSku.num * Double.parseDouble(bynum));
                    setMealPrice += (Double.parseDouble(favorablePrice) * mSetMealDetailsModel.mainAreaSku.num * Double.parseDouble(bynum));
                    // The original price is the saving plus the package price. With quantity 2,
                    // one add-on (difference 5, favorable 20, num 1) and the main product
                    // (difference 10, favorable 80, num 1), the saving is 30, the package price
                    // 200 and the original price 230.
                    double allPrice = moneySum + setMealPrice;
                    // The original price is computed before this clamp, so a negative saving
                    // lowers the original price while the saving label shows 0.
                    if (moneySum < 0) {
                        moneySum = 0;
                    }
                    mTvSavePrice.setText(String.valueOf(CommonTools.getAccuracyDouble(moneySum)));
                    mTvHint.setText("套餐价：¥ " + CommonTools.getAccuracyDouble(setMealPrice));
                    mTvOriginalPrice.setText("¥" + CommonTools.getAccuracyDouble(allPrice));
                }
            }
        }
    }

    /**
     * Reached from the handler's what 2 case with a phone number string.
     */
    private void callPhone(String shopPhone) {
        //打电话的时候做版本的区分
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // On API 23 and above without the call permission, the request is made and the
                // method returns, so the user has to tap again once the permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                CommonTools.showToast("请到应用管理修改百世店加的打电话权限！");
                return;
            }
        }
        // The call starts only after the user confirms in the dialog. ACTION_CALL dials directly
        // with the tel: URI in a new task.
        final AlertDialog callShopPhoneDialog = new AlertDialog(this, "联系商家" + shopPhone, "取消", "拨打", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shopPhone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }

            @Override
            public void onCancel() {
            }
        });
        callShopPhoneDialog.show();
    }

    /**
     * Processes cart totals and add-to-cart results for this screen. The weak reference supplies
     * the context for its dialogs.
     */
    @SuppressLint("HandlerLeak")
    class MyHandler extends Handler {
        WeakReference<SetMealDetailsActivity> mActivity;

        MyHandler(SetMealDetailsActivity activity) {
            mActivity = new WeakReference<SetMealDetailsActivity>(activity);

        }

        @Override
        public void handleMessage(Message msg) {

            // Messages with a null object are dropped. what 1 carries the total as text, and
            // anything else is a Bundle from the add-to-cart callbacks.
            if (msg.obj != null) {
                if (msg.what == 1) {
                    mTvPrice.setText("¥" + msg.obj);
                } else {
                    Bundle bundle = (Bundle) msg.obj;
                    if (bundle.containsKey("showType")) {
                        // A bundle from onSuccess selects its case by showType. A bundle with no
                        // showType but with errorMsg comes from onFail.
                        switch (bundle.getInt("showType")) {
                            case 0:
                                // The fly-to-cart animation plays only when this activity is on
                                // top of the stack and the main product has at least one image.
                                // Otherwise a toast confirms the add.
                                LinkedList<Activity> activitiesStack = ActivityManager.getInstance().getActivityStackSize();
                                if (!CommonTools.isListEmpty(activitiesStack)) {
                                    Activity last = activitiesStack.getLast();
                                    boolean equals = SetMealDetailsActivity.this.equals(last);
                                    if (equals) {
                                        int[] start_location = new int[2];
                                        int[] end_location = new int[2];
                                        mTvShopping.getLocationInWindow(start_location);
                                        mRlCart.getLocationInWindow(end_location);

                                        if (mSetMealDetailsModel != null && mSetMealDetailsModel.mainAreaSku != null && !CommonTools.isListEmpty(mSetMealDetailsModel.mainAreaSku.imageUrls)) {
                                            String url = mSetMealDetailsModel.mainAreaSku.imageUrls.get(0);
                                            AnimTools.playAnimation(SetMealDetailsActivity.this, start_location, end_location, url, true);
                                        } else {
                                            CommonTools.showToast("已添加到购物车");
                                        }
                                    } else {
                                        CommonTools.showToast("已添加到购物车");
                                    }
                                }
                                break;
                            case 1:
                                // The dialog needs skuId, salesPrice and buyCount. purchaseMaximum
                                // and saleStock are optional and default to 0.
                                if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice") && bundle.containsKey("buyCount")) {
                                    int purchaseMaximum = 0, buyCount = 0;
                                    if (bundle.containsKey("purchaseMaximum")) {
                                        purchaseMaximum = bundle.getInt("purchaseMaximum");
                                    }
                                    if (bundle.containsKey("saleStock")) {
                                        buyCount = bundle.getInt("saleStock");
                                    }
                                    String reason;
                                    // The limit reason wins only when a limit exists and is below
                                    // the stock. For example, limit 2 and stock 10 choose the
                                    // limit text, while a limit of 0 always chooses the stock
                                    // text.
                                    if (purchaseMaximum > 0 && purchaseMaximum < buyCount) {//商品限购
                                        reason = "由于商品限购，";
                                    } else {
                                        reason = "由于库存不足，";
                                    }

                                    AlertDialog dialog = new AlertDialog(mActivity.get(), reason + "以活动价最多可购买" + bundle.getInt("buyCount") + "件，是否以原价" + bundle.getString("salesPrice") + "购买更多商品？", "取消", "原价购买更多", new AlertDialog.AlertDialogListener() {
                                        @Override
                                        public void onSure() {
                                            Bundle requestBundle = new Bundle();
                                            // Confirming opens the normal product page for the
                                            // same sku, with a JSON request built around skuId and
                                            // the normal flag set.
                                            String request = "{\"skuId\":" + bundle.getLong("skuId") + "}";
                                            requestBundle.putString("ProductRequest", request);
                                            requestBundle.putBoolean("normal", true);
                                            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, requestBundle);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                    dialog.show();
                                }
                                break;
                            // Cases 2 and 3 show the allowed number when buyCount is positive, and
                            // otherwise a message that the maximum has been reached.
                            case 2://超过可购买数
                                if (bundle.containsKey("buyCount")) {
                                    if (bundle.getInt("buyCount") > 0) {
                                        CommonTools.showDlgTip(mActivity.get(), "不能超过可购买库存" + bundle.getInt("buyCount"));
                                    } else {
                                        CommonTools.showDlgTip(mActivity.get(), "已达到最大可购买库存");
                                    }
                                }
                                break;
                            case 3://超过了限购数
                                if (bundle.containsKey("buyCount")) {
                                    if (bundle.getInt("buyCount") > 0) {
                                        CommonTools.showDlgTip(mActivity.get(), "不能超过最大限购数量" + bundle.getInt("buyCount"));
                                    } else {
                                        CommonTools.showDlgTip(mActivity.get(), "已达到最大限购数量");
                                    }
                                }
                                break;
                        }
                    } else if (bundle.containsKey("errorMsg")) {
                        CommonTools.showToast(bundle.getString("errorMsg"));
                    }
                }
            }
        }
    }

    /**
     * Fills a tracking model with the package name, code, setMealPrice and the values read in
     * onReceiveBundle, using a fixed click position, and hands it to the cart service.
     */
    private void zhuGeIo() {
        ZhuGeIOModel zhuGeIOModel = new ZhuGeIOModel();
        zhuGeIOModel.packagename = mSetMealDetailsModel.packageAreaSkuName;
        zhuGeIOModel.packagePrice = String.valueOf(setMealPrice);
        zhuGeIOModel.packageID = mSetMealDetailsModel.packageAreaSkuCode;
        zhuGeIOModel.source = source;
        zhuGeIOModel.clickPosition = "详情页内";

        zhuGeIOModel.activityId = activityId;
        zhuGeIOModel.activityName = activeName;
        zhuGeIOModel.widgetId = parentControlId;
        zhuGeIOModel.activityCode = activeCode;
        ShoppingCarManagerService.getInstance().zhuGeIO(zhuGeIOModel);
    }

    /**
     * Builds the server-side cart record for the package, with position as the source index from
     * EnumBuriedPoint, and passes it through the cart service before it is stored.
     */
    private void backStageMaiDian(SetMealDetailsModel setMealDetailsModel, int position) {
        RecordShoppingCarModel model = new RecordShoppingCarModel();
        model.packageName = setMealDetailsModel.packageAreaSkuName;
        model.packageCode = setMealDetailsModel.packageAreaSkuCode;
        model.packagePrice = String.valueOf(setMealPrice);
        // Empty ids become 0, so activityId and parentControlId must hold numbers whenever they
        // are present.
        model.activityID = StringUtil.isEmpty(activityId) ? 0 : Long.parseLong(activityId);
        model.controlId = StringUtil.isEmpty(parentControlId) ? 0 : Long.parseLong(parentControlId);
        model.source = position;
        model.activityName = activeName;
        model.activeCode = activeCode;
        model.isJointBuy = 2;
        model.isGuide = 2;
        model.clickPosition = 1;

        // The cart service turns the filled model into the record it keeps, and that record is
        // what setServiceMaiDian receives.
        RecordShoppingCarModel mi = ShoppingCarManagerService.getInstance().getRecordShoppingCarModel(model);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(mi);
    }
}
