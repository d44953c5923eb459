/*
 * Shows the shopping cart as a three-column grid of item, package, header and suggestion rows held
 * by NewCartAdapter, in either a checkout mode or a delete (edit) mode. Row actions reach the
 * activity as numbered messages on handler, which the adapter receives in initView. Each action
 * sends one service request. Its success listener passes the returned cart to refreshData. Most
 * success listeners then fetch suggestion items, whose callback rebuilds the adapter data and
 * hides the waiting view. shoppingCarModel and mAffirmRequest are shared state rebuilt by
 * refreshData. Checkout reads them, splits the selected orders by delivery type and minimum
 * amount, and sends AffirmOrderService; its listener opens the confirm-order screen.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.request.AffirmOrderRequestModel;
import com.ixvoro.android.dianjia.model.request.BatchRemoveFromShoppingCarRequestModel;
import com.ixvoro.android.dianjia.model.request.BatchSelectRequestModel;
import com.ixvoro.android.dianjia.model.request.CarAffirmOrderRequestModel;
import com.ixvoro.android.dianjia.model.request.ChangePackageCountRequest;
import com.ixvoro.android.dianjia.model.response.AffirmOrderModel;
import com.ixvoro.android.dianjia.model.response.CarAffirmOrderModel;
import com.ixvoro.android.dianjia.model.response.CartGuessLikeModel;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.model.response.CouponActiveModel;
import com.ixvoro.android.dianjia.model.response.CouponDetailModel;
import com.ixvoro.android.dianjia.model.response.PackageInfoModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarInfoModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarItemDetailVOModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCartItemModel;
import com.ixvoro.android.dianjia.model.response.SkuAffirmErrorModel;
import com.ixvoro.android.dianjia.model.response.SupplierHeaderModel;
import com.ixvoro.android.dianjia.model.response.UpdateExchangeVoucherModel;
import com.ixvoro.android.dianjia.service.AffirmOrderService;
import com.ixvoro.android.dianjia.service.BatchRemoveFromShoppingCarService;
import com.ixvoro.android.dianjia.service.BatchSelectService;
import com.ixvoro.android.dianjia.service.ChangeAllSelectedStatusService;
import com.ixvoro.android.dianjia.service.ChangePackageCountService;
import com.ixvoro.android.dianjia.service.ChangePackageSelectedStatusService;
import com.ixvoro.android.dianjia.service.ChangeSelectedStatusService;
import com.ixvoro.android.dianjia.service.ChangeSkuCountService;
import com.ixvoro.android.dianjia.service.GetCartGuessLikeService;
import com.ixvoro.android.dianjia.service.GetExChangeVoucherService;
import com.ixvoro.android.dianjia.service.GetShoppingCarInfoService;
import com.ixvoro.android.dianjia.service.RemoveFromShoppingCarService;
import com.ixvoro.android.dianjia.service.RemovePackageService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CodeWheelViewUtil;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingLongView;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotated view fields are filled by ButterKnife.bind in onCreate, which assigns them
 * directly, so they cannot be private. onClick serves the checkbox, edit, confirm and go-shopping
 * views.
 */
public class CartActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.ll_bottom_layout)
    LinearLayout mBottomLayout;
    @Bind(R.id.tv_actual_amount_title)
    TextView tvActualAmountTitle;
    @Bind(R.id.tv_actual_amount)
    TextView tvActualAmount;
    @Bind(R.id.tv_go_shopping)
    TextView tvGoShopping;
    @Bind(R.id.pulltorefresh)
    PullToRefreshLayout mPullToRefreshLayout;
    @Bind(R.id.lv_list)
    RecyclerView mListView;
    @Bind(R.id.cb_box)
    CheckBox mCheckbox;
    @Bind(R.id.tv_edit)
    TextView mEdit;
    @Bind(R.id.ll_supplier_tip)
    LinearLayout mLlSupplierTip;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * The adapter holds the page rows and, in edit mode, the selected sku ids and package codes.
     * allChoose, checkAllChoose and confirm read and change those lists.
     */
    private NewCartAdapter mCartAdapter;

    /**
     * Holds the latest cart info from refreshData plus the suggestion skus from guessLikeListener.
     * The rows, totals, check state and affirm list all come from it.
     */
    private ShoppingCarModel shoppingCarModel;

    /**
     * Edit mode is on when true and checkout mode when false. It is also forced to false by
     * refreshData when the cart comes back empty.
     */
    private boolean mEditState = false;

    /**
     * waitingView covers ordinary cart requests. waitingLongView covers checkout requests and is
     * switched to its long prompt by message 6.
     */
    private WaitingView waitingView;
    private WaitingLongView waitingLongView;
    /**
     * Shown by affirmOrderListener.onError. Its onModify callback reloads the whole cart.
     */
    private CartNoSkuPopWindow cartNoSkuPopWindow;

    /**
     * Entry-point code received in onReceiveBundle and reported to analytics in onResume.
     */
    private String source;
    /**
     * Set when a refreshCart message arrives. It is cleared by the next successful suggestion
     * load, which scrolls the list to its end once.
     */
    private boolean mScrollBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // The views must be bound before initView, which uses them. getNetData comes after
        // initView because it needs waitingView and mCartAdapter to exist.
        ButterKnife.bind(this);
        initView();
        getNetData();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });
        // The popup reports a modification by reloading the cart, so the rows reflect what the
        // user changed.
        cartNoSkuPopWindow = new CartNoSkuPopWindow(this, new CartNoSkuPopWindow.PopListener() {
            @Override
            public void onModify() {
                getNetData();
            }
        });

        waitingView = new WaitingView(this);
        waitingLongView = new WaitingLongView(this);

        // The adapter gets handler so its rows can post the numbered messages, and llRoot as a
        // view to anchor on.
        mCartAdapter = new NewCartAdapter(this, handler, llRoot);
        mCartAdapter.setEditState(mEditState);

        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View view) {
                getNetData();
            }

            @Override
            public void onFooterRefresh(View view) {

            }
        });
        // Only pulling the header reloads; the footer gesture is turned off and its callback is
        // empty.
        mPullToRefreshLayout.setFooterRefresh(false);

        GridLayoutManager gridlayoutManager = new GridLayoutManager(this, 3);
        gridlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The grid has 3 spans. Rows of view type 12 take one span, so three of them share a line.
        // Every other row type takes all 3 spans and fills a line alone.
        gridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mCartAdapter.getItemViewType(position) == 12 ? 1 : 3;
            }
        });
        mListView.setLayoutManager(gridlayoutManager);
        mListView.setAdapter(mCartAdapter);
        mCheckbox.setOnClickListener(this);
        mEdit.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvGoShopping.setOnClickListener(this);

        // Empty models let the listeners use these fields before the first response. affirmList
        // stays unset until refreshData replaces it.
        shoppingCarModel = new ShoppingCarModel();
        mAffirmRequest = new CarAffirmOrderRequestModel();
    }

    private void getNetData() {
        // Every reload first returns the screen to checkout mode. The waiting view shown here is
        // hidden by the suggestion listener, which runs after the cart response on both success
        // and failure.
        setCartStatus(false);
        GetShoppingCarInfoService getShoppingCarInfoService = new GetShoppingCarInfoService(getShoppingCarInfoListener);
        getShoppingCarInfoService.sendRequest();
        waitingView.display();
    }

    /**
     * Applies the mode to the bottom bar and the adapter. In edit mode it disables pull refresh,
     * hides the amount, turns the confirm button into delete and unchecks the master checkbox.
     * Checkout mode restores the labels and amount but leaves the checkbox and supplier tip to
     * refreshData.
     */
    private void setCartStatus(boolean edit) {
        mEditState = edit;
        if (edit) {
            mPullToRefreshLayout.setHeaderRefresh(false);
            mEdit.setText("完成");
            tvActualAmount.setVisibility(View.INVISIBLE);
            tvActualAmountTitle.setVisibility(View.INVISIBLE);
            tvConfirm.setText("删除");
            tvConfirm.setBackgroundResource(R.drawable.img_cart_normal);
            mLlSupplierTip.setVisibility(View.GONE);
            mCheckbox.setEnabled(true);
            mCheckbox.setChecked(false);
        } else {
            mPullToRefreshLayout.setHeaderRefresh(true);
            mEdit.setText("编辑");
            tvActualAmount.setVisibility(View.VISIBLE);
            tvActualAmountTitle.setVisibility(View.VISIBLE);
            tvConfirm.setText("结算");
            tvConfirm.setBackgroundResource(R.drawable.selector_cart_btn);
        }
        mCartAdapter.setEditState(mEditState);
    }

    // 处理购物车列表项发来的操作消息
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // 最近一次处理的组合包，数量选择回调中读取
        public PackageInfoModel packageModel;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 1 to 5 and 7 to 15 come from the rows. Code 6 is posted by this class itself,
            // 5000 ms after each checkout request.
            switch (msg.what) {
                case 1:
                    // 单个商品被选中状态切换
                    final ShoppingCarItemDetailVOModel infoModel = (ShoppingCarItemDetailVOModel) msg.obj;
                    ChangeSelectedStatusService changeSelectedStatusService = new ChangeSelectedStatusService(changeSelectedStatusListener);
                    changeSelectedStatusService.sendRequest(infoModel.skuId, infoModel.selected);
                    waitingView.display();
                    break;
                case 2:
                    // 商品减少
                    final ShoppingCarItemDetailVOModel subInfoModel = (ShoppingCarItemDetailVOModel) msg.obj;
                    // A decrease must stay at or above the larger of purchaseMinimum and
                    // buyMultiple. With num 6, buyMultiple 3 and purchaseMinimum 4: 6-3=3 is below
                    // max(4,3)=4, so a toast appears and no request is sent. With num 9, the count
                    // 6 is sent.
                    if (subInfoModel.num - subInfoModel.buyMultiple < Math.max(subInfoModel.purchaseMinimum, subInfoModel.buyMultiple)) {
                        CommonTools.showToast("最小购买数量为" + Math.max(subInfoModel.purchaseMinimum, subInfoModel.buyMultiple));
                        return;
                    }
                    int subCount = subInfoModel.num - subInfoModel.buyMultiple;
                    ChangeSkuCountService subSkuCountService = new ChangeSkuCountService(changeSkuCountListener);
                    subSkuCountService.sendRequest(subInfoModel.skuId, subCount);
                    waitingView.display();
                    break;
                case 3:
                    // 商品增加
                    final ShoppingCarItemDetailVOModel addInfoModel = (ShoppingCarItemDetailVOModel) msg.obj;
                    int Maximum;
                    // A non-positive purchaseMaximum is treated as a cap of 199. With num 198 and
                    // buyMultiple 2, 200 is over 199 and is rejected.
                    if (addInfoModel.purchaseMaximum <= 0) {
                        Maximum = 199;
                    } else {
                        Maximum = addInfoModel.purchaseMaximum;
                    }
                    if (addInfoModel.num + addInfoModel.buyMultiple > Maximum) {
                        CommonTools.showToast("已经达到最大购买数了");
                        return;
                    }
                    int addCount = addInfoModel.num + addInfoModel.buyMultiple;
                    ChangeSkuCountService addSkuCountService = new ChangeSkuCountService(changeSkuCountListener);
                    addSkuCountService.sendRequest(addInfoModel.skuId, addCount);
                    waitingView.display();
                    break;
                case 4:
                    // 取消选中某项
                    mCheckbox.setChecked(false);
                    // Deselecting any row unchecks the master box. The confirm button goes back to
                    // its normal background only when the adapter has no sku and no package left
                    // selected.
                    if (mCartAdapter.getSkuIds().isEmpty() && mCartAdapter.getPackageCodes().isEmpty()) {
                        tvConfirm.setBackgroundResource(R.drawable.img_cart_normal);
                    }
                    break;
                case 5:
                    // 选中某项
                    if (checkAllChoose()) {
                        mCheckbox.setChecked(true);
                    }
                    tvConfirm.setBackgroundResource(R.drawable.selector_cart_btn);
                    break;
                case 6:
                    // 提交订单 5 秒后仍在等待时切换为长等待提示
                    ShoppingCarItemDetailVOModel model = (ShoppingCarItemDetailVOModel) msg.obj;
                    // Switches the checkout waiting view to its long prompt once a checkout
                    // request has waited 5 seconds.
                    waitingLongView.setLong();
                    break;
                case 7:
                    // 单个删除
                    Long skuId = (Long) msg.obj;
                    RemoveFromShoppingCarService service = new RemoveFromShoppingCarService(removeFromShoppingCarListener);
                    service.sendRequest(skuId);
                    waitingView.display();
                    break;
                case 8:
                    // Unlike the other codes, the whole request model comes ready-made in msg.obj
                    // and is passed straight to the service.
                    BatchSelectRequestModel batchSelectRequestModel = (BatchSelectRequestModel) msg.obj;
                    BatchSelectService batchSelectService = new BatchSelectService(batchSelectListener);
                    batchSelectService.sendRequest(batchSelectRequestModel);
                    waitingView.display();
                    break;
                case 9:
                    // Voucher updates go to voucherListener, which refreshes the cart but does not
                    // reload the suggestions.
                    UpdateExchangeVoucherModel voucherModel = (UpdateExchangeVoucherModel) msg.obj;
                    GetExChangeVoucherService voucherService = new GetExChangeVoucherService(voucherListener);
                    voucherService.sendRequest(voucherModel);
                    if (waitingView != null) {
                        waitingView.display();
                    }
                    break;
                case 10:
                    // 商品数量手动选择
                    final ShoppingCarItemDetailVOModel changeModel = (ShoppingCarItemDetailVOModel) msg.obj;
                    final ShoppingCarItemDetailVOModel temp = changeModel;
                    // The wheel starts at the current count and is bounded by buyMultiple,
                    // purchaseMaximum and purchaseMinimum. The chosen CodeModel value is parsed to
                    // an int and sent as the new count.
                    CodeWheelViewUtil.codeSelect(String.valueOf(changeModel.num), CartActivity.this, new CodeWheelView.OnCodeWheelViewListener() {
                        @Override
                        public void onSelected(final CodeModel item) {
                            super.onSelected(item);
                            ChangeSkuCountService changeSkuCountService = new ChangeSkuCountService(changeSkuCountListener);
                            changeSkuCountService.sendRequest(temp.skuId, Integer.parseInt(item.value));
                            waitingView.display();
                        }
                    }, findViewById(R.id.ll_root), changeModel.buyMultiple, changeModel.purchaseMaximum, changeModel.purchaseMinimum);
                    break;
                case 11:
                    // 组合包商品减少
                    final PackageInfoModel subPackageInfoModel = (PackageInfoModel) msg.obj;
                    // packageModel records the package last acted on; case 13's wheel callback
                    // reads it.
                    packageModel = subPackageInfoModel;
                    // Package counts move by 1 with a floor of 1. With num 1, 0 is below 1, so a
                    // toast appears and nothing is sent.
                    if (subPackageInfoModel.num - 1 < 1) {
                        CommonTools.showToast("最小购买数量为1");
                        return;
                    }
                    int subPackageCount = subPackageInfoModel.num - 1;
                    ChangePackageCountRequest subPackageCountRequest = new ChangePackageCountRequest();
                    subPackageCountRequest.count = subPackageCount;
                    subPackageCountRequest.packageCode = subPackageInfoModel.packageCode;
                    ChangePackageCountService subPackageCountService = new ChangePackageCountService(changePackageCountListener);
                    subPackageCountService.sendRequest(subPackageCountRequest);
                    waitingView.display();
                    break;
                case 12:
                    // 组合包商品增加
                    final PackageInfoModel packageInfoModel = (PackageInfoModel) msg.obj;
                    packageModel = packageInfoModel;
                    int packageMaximum;
                    // Same 199 fallback cap as single items. With num 199 and no limit set, 200 is
                    // rejected.
                    if (packageInfoModel.purchaseMaximum <= 0) {
                        packageMaximum = 199;
                    } else {
                        packageMaximum = packageInfoModel.purchaseMaximum;
                    }
                    if (packageInfoModel.num + 1 > packageMaximum) {
                        CommonTools.showToast("已经达到最大购买数了");
                        return;
                    }
                    int addPackageCount = packageInfoModel.num + 1;
                    ChangePackageCountRequest addPackageCountRequest = new ChangePackageCountRequest();
                    addPackageCountRequest.count = addPackageCount;
                    addPackageCountRequest.packageCode = packageInfoModel.packageCode;
                    ChangePackageCountService addPackageCountService = new ChangePackageCountService(changePackageCountListener);
                    addPackageCountService.sendRequest(addPackageCountRequest);
                    waitingView.display();
                    break;
                case 13:
                    // 组合包商品数量手动选择
                    final PackageInfoModel modelCode = (PackageInfoModel) msg.obj;
                    packageModel = modelCode;
                    final PackageInfoModel tempPackage = modelCode;
                    // The selected value becomes the new package count. The callback takes the
                    // package code from the packageModel field, which is set just above to this
                    // package.
                    CodeWheelViewUtil.codeSelect(String.valueOf(modelCode.num), CartActivity.this, new CodeWheelView.OnCodeWheelViewListener() {
                        @Override
                        public void onSelected(final CodeModel item) {
                            super.onSelected(item);
                            ChangePackageCountRequest changePackageCountRequest = new ChangePackageCountRequest();
                            changePackageCountRequest.count = Integer.parseInt(item.value);
                            changePackageCountRequest.packageCode = packageModel.packageCode;
                            ChangePackageCountService changePackageCountService = new ChangePackageCountService(changePackageCountListener);
                            changePackageCountService.sendRequest(changePackageCountRequest);
                            waitingView.display();
                        }
                    }, findViewById(R.id.ll_root), 1, tempPackage.purchaseMaximum, 1);
                    break;
                case 14:
                    // 组合包被选中状态切换
                    final PackageInfoModel selectPackageModel = (PackageInfoModel) msg.obj;
                    packageModel = selectPackageModel;
                    ChangePackageSelectedStatusService changePackageSelectedStatusService = new ChangePackageSelectedStatusService(changePackageSelectedStatusListener);
                    // Sends the package's current selected flag with its code.
                    changePackageSelectedStatusService.sendRequest(selectPackageModel.packageCode, selectPackageModel.selected);
                    waitingView.display();
                    break;
                case 15:
                    // 组合包单个删除
                    String packageCode = (String) msg.obj;
                    RemovePackageService removePackageService = new RemovePackageService(removePackageListener);
                    removePackageService.sendRequest(packageCode);
                    waitingView.display();
                    break;
                default:
                    break;
            }
        };
    };

    // 获取购物车监听
    private GetShoppingCarInfoService.GetShoppingCarInfoListener getShoppingCarInfoListener = new GetShoppingCarInfoService.GetShoppingCarInfoListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel model) {
            // Success and failure both stop the pull animation and still request suggestions,
            // whose callback hides waitingView. A failed cart load therefore shows no toast here.
            mPullToRefreshLayout.onHeaderRefreshComplete();
            refreshData(model);
            GetCartGuessLikeService service = new GetCartGuessLikeService(guessLikeListener);
            service.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            mPullToRefreshLayout.onHeaderRefreshComplete();
            GetCartGuessLikeService service = new GetCartGuessLikeService(guessLikeListener);
            service.sendRequest();
        }
    };

    // 切换组合包的选中状态监听
    private ChangePackageSelectedStatusService.ChangePackageSelectedStatusListener changePackageSelectedStatusListener = new ChangePackageSelectedStatusService.ChangePackageSelectedStatusListener() {
        // Success refreshes from the returned cart and reloads suggestions; waitingView stays up
        // until those arrive. Failure hides it at once and shows the server message. The item,
        // count, package, removal, select-all and batch-select listeners follow the same pattern.
        @Override
        public void onSuccess(ShoppingCarInfoModel model) {
            refreshData(model);
            GetCartGuessLikeService service = new GetCartGuessLikeService(guessLikeListener);
            service.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    // 切换购物车单个商品的选中状态监听
    private ChangeSelectedStatusService.ChangeSelectedStatusListener changeSelectedStatusListener = new ChangeSelectedStatusService.ChangeSelectedStatusListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel model) {
            refreshData(model);
            GetCartGuessLikeService service = new GetCartGuessLikeService(guessLikeListener);
            service.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    // 商品修改数量回调
    private ChangeSkuCountService.ChangeSkuCountListener changeSkuCountListener = new ChangeSkuCountService.ChangeSkuCountListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel model) {
            refreshData(model);
            GetCartGuessLikeService service = new GetCartGuessLikeService(guessLikeListener);
            service.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    // 组合包商品修改数量回调
    private ChangePackageCountService.ChangePackageCountListener changePackageCountListener = new ChangePackageCountService.ChangePackageCountListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel model) {
            refreshData(model);
            GetCartGuessLikeService service = new GetCartGuessLikeService(guessLikeListener);
            service.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    // 移除组合包商品回调
    private RemovePackageService.RemovePackageListener removePackageListener = new RemovePackageService.RemovePackageListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel model) {
            refreshData(model);
            GetCartGuessLikeService service = new GetCartGuessLikeService(guessLikeListener);
            service.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    // 移除商品回调
    private RemoveFromShoppingCarService.RemoveFromShoppingCarListener removeFromShoppingCarListener = new RemoveFromShoppingCarService.RemoveFromShoppingCarListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel model) {
            refreshData(model);
            GetCartGuessLikeService service = new GetCartGuessLikeService(guessLikeListener);
            service.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    // 全选或全不选回调
    private ChangeAllSelectedStatusService.ChangeAllSelectedStatusListener changeAllSelectedStatusListener = new ChangeAllSelectedStatusService.ChangeAllSelectedStatusListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel model) {
            refreshData(model);
            GetCartGuessLikeService service = new GetCartGuessLikeService(guessLikeListener);
            service.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * The checkout request built from the cart. refreshData replaces its affirmList with a fresh
     * list. handleAffirmOrder sets its donateList. The continue-checkout dialogs may remove
     * entries from it before sending. It is also serialized into the bundle for the confirm
     * screen.
     */
    private CarAffirmOrderRequestModel mAffirmRequest;
    // 购物车提交订单确认回调
    private AffirmOrderService.AffirmOrderListener affirmOrderListener = new AffirmOrderService.AffirmOrderListener() {
        @Override
        public void onSuccess(CarAffirmOrderModel carAffirmOrderModel) {
            // The returned contact is stored in Config before the next screen opens.
            Config.getInstance().setAddressModel(carAffirmOrderModel.contact);
            // Only the first pre-order with ifDirectDelivery 0 is adjusted; the break stops the
            // scan there. Each of its coupons gets the limitActiveId of the group that holds it.
            if (carAffirmOrderModel.preOrderList != null) {
                for (AffirmOrderModel affirmOrderModel : carAffirmOrderModel.preOrderList) {
                    if (affirmOrderModel.ifDirectDelivery == 0) {
                        for (CouponActiveModel model : affirmOrderModel.couponGroupList) {
                            for (CouponDetailModel detail : model.couponList) {
                                detail.activeId = model.limitActiveId;
                            }
                        }
                        break;
                    }
                }
            }

            // The bundle carries the response, mAffirmRequest (not the split request that may have
            // been sent) and the order rebate params, all as JSON strings.
            final Bundle bundle = new Bundle();
            bundle.putString("affirmOrderModel", JsonUtil.toJson(carAffirmOrderModel));
            bundle.putString("affirmOrderRequestModel", JsonUtil.toJson(mAffirmRequest));
            bundle.putString("orderRebates", JsonUtil.toJson(shoppingCarModel.getOrderRebateParams()));
            waitingLongView.hide();
            // donateError 0 opens the confirm screen directly. 1 means some gifts are used up, so
            // the user must choose to continue. Any other value is tracked as a success and also
            // opens the screen.
            if (carAffirmOrderModel.donateError == 0) {
                ActivityManager.getInstance().junmpTo(CartConfirmOrderActivity.class, false, bundle);
            } else if (carAffirmOrderModel.donateError == 1) {
                AlertDialog giftDlg = new AlertDialog(CartActivity.this,
                        "购物车中部分赠品已赠完，下单后将不再赠送。是否继续结算？",
                        "取消", "继续结算", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        ActivityManager.getInstance().junmpTo(CartConfirmOrderActivity.class, false, bundle);
                        ZhugeSDK.getInstance().track(getApplicationContext(), "结算-继续结算", new JSONObject());
                    }

                    @Override
                    public void onCancel() {
                        ZhugeSDK.getInstance().track(getApplicationContext(), "结算-取消继续结算", new JSONObject());
                    }
                });
                giftDlg.show();
            } else {
                ZhugeSDK.getInstance().track(getApplicationContext(), "结算成功", new JSONObject());
                ActivityManager.getInstance().junmpTo(CartConfirmOrderActivity.class, false, bundle);
            }
        }

        @Override
        public void onFail(String msg) {
            // Failure hides the long wait, reports the reason to analytics and shows the message
            // in a dialog rather than a toast.
            waitingLongView.hide();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("具体原因", msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ZhugeSDK.getInstance().track(getApplicationContext(), "结算失败", jsonObject);
            CommonTools.showDlgTip(CartActivity.this, msg);
        }

        @Override
        public void onError(SkuAffirmErrorModel model) {
            // The popup shows the error model anchored on the root layout; modifying from it
            // reloads the cart.
            cartNoSkuPopWindow.show(findViewById(R.id.ll_root), model);
            waitingLongView.hide();
        }

        @Override
        public void onErrorSupplier(String msg) {
            waitingLongView.hide();
            AlertDialog dialog = new AlertDialog(CartActivity.this, msg, "取消", "继续结算",
                new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        // On continue, every entry in mAffirmRequest with a positive mismatch
                        // amount is removed, and only the remaining entries with ifDirectDelivery
                        // 1 are sent. The removal stays in mAffirmRequest until the next
                        // refreshData.
                        Iterator<AffirmOrderRequestModel> itor = mAffirmRequest.affirmList.iterator();
                        while (itor.hasNext()) {
                            AffirmOrderRequestModel ele = itor.next();
                            if (getMismatchAmount(ele.misMatchAmount) > 0) {
                                itor.remove();
                            }
                        }

                        CarAffirmOrderRequestModel supplierAffirm = new CarAffirmOrderRequestModel();
                        supplierAffirm.affirmList = new ArrayList<>();

                        for (AffirmOrderRequestModel item : mAffirmRequest.affirmList) {
                            if (item.ifDirectDelivery == 1) {
                                supplierAffirm.affirmList.add(item);
                            }
                        }
                        AffirmOrderService affirmService = new AffirmOrderService(affirmOrderListener);
                        affirmService.sendRequest(supplierAffirm);
                        waitingLongView.display();
                        waitingLongView.setHideLong();
                        // Switches the waiting view to its long prompt if the request is still
                        // pending after 5 seconds.
                        handler.sendEmptyMessageDelayed(6, 5000);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            dialog.show();
        }
    };

    // 批量删除回调
    private BatchRemoveFromShoppingCarService.BatchRemoveFromShoppingCarListener batchRemoveFromShoppingCarListener = new BatchRemoveFromShoppingCarService.BatchRemoveFromShoppingCarListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel model) {
            // The deleted rows are gone, so the adapter's selection is cleared and the confirm
            // button reset before the cart is redrawn.
            mCartAdapter.clearSkuIdsAndPackageCodes();
            tvConfirm.setBackgroundResource(R.drawable.img_cart_normal);
            refreshData(model);
            GetCartGuessLikeService service = new GetCartGuessLikeService(guessLikeListener);
            service.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    // 批量选中回调
    private BatchSelectService.BatchSelectListener batchSelectListener = new BatchSelectService.BatchSelectListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel model) {
            refreshData(model);
            GetCartGuessLikeService service = new GetCartGuessLikeService(guessLikeListener);
            service.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    // 猜你喜欢监听
    private GetCartGuessLikeService.GetCartGuessLikeListener guessLikeListener = new GetCartGuessLikeService.GetCartGuessLikeListener() {
        @Override
        public void onSuccess(CartGuessLikeModel model) {
            // The suggestions are merged into shoppingCarModel and the adapter data is set again.
            // After each change the adapter is therefore filled twice: once in refreshData and
            // once here.
            shoppingCarModel.setLikeSkus(model);
            mCartAdapter.setData(shoppingCarModel.getCartPageDataList(), shoppingCarModel.getPackageMaps());

            // Scrolls to the end only once after a refreshCart message; the flag is cleared first.
            if (mScrollBottom) {
                mScrollBottom = false;
                mListView.smoothScrollToPosition(mCartAdapter.getItemCount());
            }
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Voucher changes refresh the cart without reloading suggestions, so this listener hides
     * waitingView itself on both paths.
     */
    GetExChangeVoucherService.GetChangeVoucherListener voucherListener = new GetExChangeVoucherService.GetChangeVoucherListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel model) {
            refreshData(model);
            if (waitingView != null) {
                waitingView.hide();
            }
        }

        @Override
        public void onFail(String msg) {
            if (waitingView != null) {
                waitingView.hide();
            }
            CommonTools.showToast(msg);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_box:
                allChoose(v);
                break;
            case R.id.tv_edit:
                // Toggling clears the adapter's selection. Entering edit mode only changes the UI.
                // Leaving it reloads the cart, and getNetData's setCartStatus(false) restores
                // checkout mode.
                mCartAdapter.clearSkuIdsAndPackageCodes();
                mEditState = !mEditState;
                if (mEditState) {
                    setCartStatus(mEditState);
                } else {
                    getNetData();
                }
                break;
            case R.id.tv_confirm:
                ZhugeSDK.getInstance().track(getApplicationContext(), "结算", new JSONObject());
                confirm();
                break;
            case R.id.tv_go_shopping:
                // Opens MainActivity on tab 0, passing true to junmpTo.
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedTab", 0);
                ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
                break;
        }
    }

    private void confirm() {
        // In edit mode, confirm asks before a batch delete of the adapter's selected sku ids and
        // package codes. It does nothing when nothing is selected.
        if (mEditState) {
            if (!mCartAdapter.getSkuIds().isEmpty() || !mCartAdapter.getPackageCodes().isEmpty()) {
                AlertDialog dialog = new AlertDialog(this,
                        "确认要删除选中商品吗?", "取消", "删除",
                        new AlertDialog.AlertDialogListener() {
                            @Override
                            public void onSure() {
                                BatchRemoveFromShoppingCarService service = new BatchRemoveFromShoppingCarService(batchRemoveFromShoppingCarListener);
                                BatchRemoveFromShoppingCarRequestModel model = new BatchRemoveFromShoppingCarRequestModel();
                                model.skuIds = mCartAdapter.getSkuIds();
                                model.packageCodes = mCartAdapter.getPackageCodes();
                                service.sendRequest(model);
                                waitingView.display();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                dialog.show();
            }
        } else {
            // The checks run in order: no sku in the cart, nothing selected, mixed supplier
            // payment types, then more than 10 orders. With 11 affirm entries the toast appears
            // and nothing is sent.
            if (shoppingCarModel.getShoppingSkuNum() == 0) {
                CommonTools.showToast("购物车商品已售罄或已下架");
            } else if (mAffirmRequest.affirmList.isEmpty()) {
                CommonTools.showToast("请选中商品");
            } else if (!isPayTypeSame()) {
                CommonTools.showDlgTip(this, "直配商家的结算方式不一致，请分开结算!");
            } else if (mAffirmRequest.affirmList.size() > 10) {
                CommonTools.showToast("在线支付合并支付一次不能超过10笔");
            } else {
                handleAffirmOrder();
            }
        }
    }

    private boolean isPayTypeSame() {
        // The first direct-delivery entry's supplierPaymentType sets the reference; -1 means not
        // yet set. Any later direct-delivery entry with a different type gives false. Entries with
        // ifDirectDelivery 0 are ignored, and an empty list gives true. For example, types 2, 2, 3
        // give false.
        int currentPayType = -1;
        if (!CommonTools.isListEmpty(mAffirmRequest.affirmList)) {
            for (AffirmOrderRequestModel affirmModel : mAffirmRequest.affirmList) {
                if (affirmModel.ifDirectDelivery > 0) {
                    if (currentPayType < 0) {
                        currentPayType = affirmModel.supplierPaymentType;
                    } else {
                        if (affirmModel.supplierPaymentType != currentPayType) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    private void handleAffirmOrder() {
        // Splits the selected entries by ifDirectDelivery: 0 goes to selfAffirm, any other value
        // to supplierAffirm. The adapter's gift list is attached to selfAffirm and to
        // mAffirmRequest.
        boolean selfBusiness = false;
        boolean supplier = false;
        double supplierSpendAmount = 0.0d;

        CarAffirmOrderRequestModel supplierAffirm = new CarAffirmOrderRequestModel();
        CarAffirmOrderRequestModel selfAffirm = new CarAffirmOrderRequestModel();
        supplierAffirm.affirmList = new ArrayList<>();
        selfAffirm.affirmList = new ArrayList<>();
        for (AffirmOrderRequestModel model : mAffirmRequest.affirmList) {
            if (model.ifDirectDelivery == 0) {
                selfBusiness = true;
                selfAffirm.affirmList.add(model);
                selfAffirm.donateList = mCartAdapter.getDonateList();
            } else {
                supplier = true;
                supplierAffirm.affirmList.add(model);
            }
        }

        mAffirmRequest.donateList = mCartAdapter.getDonateList();
        // With both kinds selected, a positive self mismatch amount means the self-operated part
        // is under its minimum. Type 1 then checks out suppliers only; otherwise type 2 may send
        // the whole request.
        if (selfBusiness && supplier) {
            supplierSpendAmount = getMismatchAmount(shoppingCarModel.getSelfMismatchedAmount());
            if (CommonTools.compareMoney(supplierSpendAmount, 0.0d) > 0) {
                combinationAndRequest(supplierAffirm, selfAffirm, 1);
            } else {
                combinationAndRequest(supplierAffirm, selfAffirm, 2);
            }
        } else if (selfBusiness) {
            // With only self-operated entries, a positive mismatch blocks checkout with a tip.
            // Zero or less sends selfAffirm.
            supplierSpendAmount = getMismatchAmount(shoppingCarModel.getSelfMismatchedAmount());
            if (CommonTools.compareMoney(supplierSpendAmount, 0.0d) > 0) {
                CommonTools.showDlgTip(CartActivity.this, "未满足起送价，老板再选点商品吧！");
            } else {
                AffirmOrderService affirmService = new AffirmOrderService(affirmOrderListener);
                affirmService.sendRequest(selfAffirm);
                waitingLongView.display();
                waitingLongView.setHideLong();
                handler.sendEmptyMessageDelayed(6, 5000);
            }
        } else if (supplier) {
            // With only supplier entries, those whose own mismatch is zero or less qualify. If
            // none qualify, a tip is shown. If all qualify, the request is sent. Otherwise a
            // dialog offers the qualified part. For example, entries A ("0") and B ("12.5") give
            // [A], so the dialog offers A alone.
            ArrayList<AffirmOrderRequestModel> temppList = new ArrayList<>();
            for (AffirmOrderRequestModel model : supplierAffirm.affirmList) {
                if (CommonTools.compareMoney(getMismatchAmount(model.misMatchAmount), 0.0d) <= 0) {
                    temppList.add(model);
                }
            }
            if (CommonTools.isListEmpty(temppList)) {
                CommonTools.showDlgTip(CartActivity.this, "未满足起送价，老板再选点商品吧！");
            } else if (temppList.size() == supplierAffirm.affirmList.size()) {
                AffirmOrderService affirmService = new AffirmOrderService(affirmOrderListener);
                affirmService.sendRequest(supplierAffirm);
                waitingLongView.display();
                waitingLongView.setHideLong();
                handler.sendEmptyMessageDelayed(6, 5000);
            } else {
                supplierAffirm.affirmList.clear();
                supplierAffirm.affirmList.addAll(temppList);
                rectionMismatchAmountDialog(supplierAffirm);
            }
        }
    }


    /**
     * Parses the amount still needed to reach the minimum. An empty or unparsable string yields
     * 0.0, so such an entry counts as meeting the minimum. For example, "8.00" gives 8.0 and "abc"
     * gives 0.0.
     */
    private double getMismatchAmount(String misMatchAmount) {
        double amount = 0.0;
        if (!StringUtil.isEmpty(misMatchAmount)) {
            try {
                amount = Double.parseDouble(misMatchAmount);
            } catch (Exception ex) {
            }
        }
        return amount;
    }

    private void combinationAndRequest(CarAffirmOrderRequestModel supplierAffirm, CarAffirmOrderRequestModel selfAffirm, int reqeustType) {
        // Collects the supplier entries whose own mismatch is zero or less, meaning they meet
        // their minimum.
        ArrayList<AffirmOrderRequestModel> temppList = new ArrayList<>();
        for (AffirmOrderRequestModel model : supplierAffirm.affirmList) {
            if (getMismatchAmount(model.misMatchAmount) <= 0) {
                temppList.add(model);
            }
        }
        // The empty-list tip applies only to type 1. For type 2 with no qualified supplier, the
        // sizes differ (0 against at least 1), so it falls to the dialog, which leaves only the
        // entries of mAffirmRequest without a positive mismatch.
        if (CommonTools.isListEmpty(temppList) && reqeustType == 1) {
            CommonTools.showDlgTip(CartActivity.this, "未满足起送价，老板再选点商品吧！");
        } else if (temppList.size() == supplierAffirm.affirmList.size()) {
            // Type 1 always goes through the dialog and sends only supplierAffirm, because the
            // self-operated part cannot be ordered. Type 2 with every supplier qualified sends the
            // whole mAffirmRequest.
            if (reqeustType == 1) {
                rectionMismatchAmountDialog(supplierAffirm);
            } else {
                AffirmOrderService affirmService = new AffirmOrderService(affirmOrderListener);
                affirmService.sendRequest(mAffirmRequest);
                waitingLongView.display();
                waitingLongView.setHideLong();
                handler.sendEmptyMessageDelayed(6, 5000);
            }
        } else {
            supplierAffirm.affirmList.clear();
            supplierAffirm.affirmList.addAll(temppList);
            if (reqeustType == 1) {
                rectionMismatchAmountDialog(supplierAffirm);
            } else {
                AlertDialog dialog = new AlertDialog(CartActivity.this, "部分商品未满足起送价，仅结算已满足起送价部分？", "取消", "继续结算",
                    new AlertDialog.AlertDialogListener() {
                        @Override
                        public void onSure() {
                            // On continue, every entry of mAffirmRequest, of either kind, whose
                            // own mismatch is positive is removed before the whole request is
                            // sent.
                            Iterator<AffirmOrderRequestModel> itor = mAffirmRequest.affirmList.iterator();
                            while (itor.hasNext()) {
                                AffirmOrderRequestModel ele = itor.next();
                                if (getMismatchAmount(ele.misMatchAmount) > 0) {
                                    itor.remove();
                                }
                            }
                            AffirmOrderService affirmService = new AffirmOrderService(affirmOrderListener);
                            affirmService.sendRequest(mAffirmRequest);
                            waitingLongView.display();
                            waitingLongView.setHideLong();
                            handler.sendEmptyMessageDelayed(6, 5000);
                            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "结算-继续结算", new JSONObject());
                        }

                        @Override
                        public void onCancel() {
                            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "结算-取消继续结算", new JSONObject());
                        }
                    });
                dialog.show();
            }
        }
    }

    /**
     * Confirming sends only the given supplier request and tracks the choice. Cancelling only
     * tracks it.
     */
    private void rectionMismatchAmountDialog(final CarAffirmOrderRequestModel supplierAffirm) {
        AlertDialog dialog = new AlertDialog(this, "部分商品未满足起送价，仅结算已满足起送价部分？",
                "取消", "继续结算", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                AffirmOrderService affirmService = new AffirmOrderService(affirmOrderListener);
                affirmService.sendRequest(supplierAffirm);
                waitingLongView.display();
                waitingLongView.setHideLong();
                handler.sendEmptyMessageDelayed(6, 5000);
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "结算-继续结算", new JSONObject());
            }

            @Override
            public void onCancel() {
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "结算-取消继续结算", new JSONObject());
            }
        });
        dialog.show();
    }

    // 全选
    private void allChoose(View v) {
        // In edit mode select-all stays local. Checking adds each item row's sku id (itemType 1)
        // and each package row's code (itemType 15), skipping duplicates, and marks supplier
        // headers selected. Unchecking clears the selection. In checkout mode the server sets
        // every selection, but only when the cart has skus.
        if (mEditState) {
            if (((CheckBox) v).isChecked()) {
                for (Object obj : mCartAdapter.getData()) {
                    if (obj instanceof ShoppingCartItemModel && ((ShoppingCartItemModel) obj).itemType == 1) {
                        if (!mCartAdapter.getSkuIds().contains(((ShoppingCarItemDetailVOModel) obj).skuId)) {
                            mCartAdapter.getSkuIds().add(((ShoppingCarItemDetailVOModel) obj).skuId);
                        }
                    } else if (obj instanceof ShoppingCartItemModel && ((ShoppingCartItemModel) obj).itemType == 15) {
                        if (!mCartAdapter.getPackageCodes().contains(((PackageInfoModel) obj).packageCode)) {
                            mCartAdapter.getPackageCodes().add(((PackageInfoModel) obj).packageCode);
                        }
                    } else {
                        if (obj instanceof SupplierHeaderModel) {
                            ((SupplierHeaderModel) obj).selected = true;
                        }
                    }
                }
                tvConfirm.setBackgroundResource(R.drawable.selector_cart_btn);
            } else {
                mCartAdapter.clearSkuIdsAndPackageCodes();
                tvConfirm.setBackgroundResource(R.drawable.img_cart_normal);
            }
            // The adapter's lists were changed in place, so the rows are redrawn to show the new
            // selection.
            mCartAdapter.notifyDataSetChanged();
        } else {
            if (shoppingCarModel.getShoppingSkuNum() > 0) {
                ChangeAllSelectedStatusService service = new ChangeAllSelectedStatusService(changeAllSelectedStatusListener);
                service.sendRequest(((CheckBox) v).isChecked());
                waitingView.display();
            }
        }
    }

    // 校验是否全选
    private boolean checkAllChoose() {
        // Returns false at the first item row or package row missing from the adapter's selection.
        // Other rows are ignored, and empty data gives true.
        for (Object obj : mCartAdapter.getData()) {
            if (obj instanceof ShoppingCartItemModel && ((ShoppingCartItemModel) obj).itemType == 1) {
                if (!mCartAdapter.getSkuIds().contains(((ShoppingCarItemDetailVOModel) obj).skuId)) {
                    return false;
                }
            } else if (obj instanceof PackageInfoModel && ((PackageInfoModel) obj).itemType == 15) {
                if (!mCartAdapter.getPackageCodes().contains(((PackageInfoModel) obj).packageCode)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityManager.back, the same call the toolbar's navigation uses.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle param) {
        // The source is updated only when the key is present; otherwise the earlier value is kept.
        if (param != null && param.containsKey("source")) {
            source = param.getString("source");
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> param) {
        // A refreshCart request is ignored in edit mode, so a reload cannot drop the user's delete
        // selection. The flag set after the request makes the following suggestion load scroll to
        // the end.
        if (param != null && param.containsKey("refreshCart") && !mEditState) {
            getNetData();
            mScrollBottom = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On every resume with a source, three known codes are reported under readable labels and
        // any other code is reported as received.
        if (!StringUtil.isEmpty(source)) {
            String tmpSource = source;
            if (source.equals(EnumBuriedPoint.NEWTHEMEACTIVITIES.source)) {
                tmpSource = "新主题活动浮动购物车";
            } else if (source.equals(EnumBuriedPoint.COMMODITY_DETAILS.source)) {
                tmpSource = "商品详情页“去购物结算”";
            } else if (source.equals(EnumBuriedPoint.I_OFTEN_BY_IT.source)) {
                tmpSource = "“我常购买”浮动购物车";
            }

            if (!StringUtil.isEmpty(tmpSource)) {
                JSONObject tmpObject = new JSONObject();
                try {
                    tmpObject.put("来源", tmpSource);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(getApplicationContext(), "购物车页面", tmpObject);
            }
        }
    }

    private void refreshData(ShoppingCarInfoModel model) {
        // The cart model is updated first because the rows, flags and affirm list below are read
        // from it. The manager service gets the same model and supplies the total shown.
        shoppingCarModel.setCartInfo(model);
        ShoppingCarManagerService.getInstance().setShoppingCarInfoModel(model);
        mCartAdapter.setData(shoppingCarModel.getCartPageDataList(), shoppingCarModel.getPackageMaps());
        tvActualAmount.setText(" ¥" + ShoppingCarManagerService.getInstance().getShoppingCarAmount());

        // An empty cart hides the bottom bar and edit button and clears mEditState without calling
        // setCartStatus.
        if (shoppingCarModel.isCartEmpty()) {
            mBottomLayout.setVisibility(View.GONE);
            mEdit.setVisibility(View.GONE);
            mEditState = false;
        } else {
            mBottomLayout.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.VISIBLE);
        }

        if (shoppingCarModel.hasSupplierSku() && !mEditState) {
            mLlSupplierTip.setVisibility(View.VISIBLE);
        } else {
            mLlSupplierTip.setVisibility(View.GONE);
        }

        // Outside edit mode the master checkbox mirrors the server's check status; in edit mode it
        // starts unchecked.
        if (!mEditState) {
            mCheckbox.setChecked(shoppingCarModel.getCartCheckStatus());
        } else {
            mCheckbox.setChecked(false);
        }

        // A new list replaces affirmList on each refresh, so entries removed by a
        // continue-checkout dialog come back.
        mAffirmRequest.affirmList = new ArrayList<>();
        mAffirmRequest.affirmList.addAll(shoppingCarModel.getAffirmList());
    }
}
