/*
 * Drives the shopping-cart screen: it loads the cart from the server, shows it through
 * NewCartAdapter in a three-column grid, and turns row actions and footer taps into server
 * requests. Row actions arrive as message codes on the handler given to the adapter; each case
 * sends one service request and shows the waiting view. Most success listeners then pass the
 * returned ShoppingCarInfoModel to refreshData and request guess-like items, whose callback
 * rebuilds the list again and hides the waiting view. refreshData is where shoppingCarModel, the
 * footer and mAffirmRequest (the orders checkout submits) are updated. Edit mode keeps selection
 * locally in the adapter for batch deletion, while normal mode sends selection changes to the
 * server, and checkout splits self-operated and supplier orders by minimum-order amount before
 * sending AffirmOrderService.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingLongView;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks for the confirm, go-shopping, select-all and edit views, which initView
 * registers.
 */
public class CartFragment extends Fragment implements View.OnClickListener {
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @Bind(R.id.tv_actualAmount_title)
    TextView tvActualAmountTitle;
    @Bind(R.id.tv_actualAmount)
    TextView tvActualAmount;
    @Bind(R.id.tv_go_shopping)
    TextView tvGoShopping;

    @Bind(R.id.test_refresh)
    PullToRefreshLayout mPullToRefreshLayout;
    @Bind(R.id.rv_sku)
    RecyclerView rvSku;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;

    @Bind(R.id.checkbox)
    CheckBox mCheckbox;//全选按钮
    @Bind(R.id.tv_edit)
    TextView tvEdit;//编辑按钮
    @Bind(R.id.ll_supplier_tip)
    LinearLayout llSupplierTip;

    private NewCartAdapter mCartAdapter;//购物车数据适配器
    private ShoppingCarModel shoppingCarModel;//购物车数据总model
    private CarAffirmOrderRequestModel mAffirmRequest;//下单model
    private boolean mEditState = false;//编辑状态：true是编辑状态，false是完成状态
    /**
     * The short waiting overlay for loads and cart edits; it is created in initView, so no handler
     * case or listener may run before onActivityCreated.
     */
    private WaitingView waitingView;
    /**
     * Overlay shown only while an order confirmation request is pending; it is paired with
     * setHideLong and the delayed message 6.
     */
    private WaitingLongView waitingLongView;
    /**
     * Set by markScrollTag; the next successful guess-like reply scrolls toward the end of the
     * list and clears it, so one mark causes one scroll.
     */
    private boolean mScrollBottom;

    /**
     * Receives row actions from NewCartAdapter, which gets this handler in initView, plus the
     * delayed message 6 posted after each order request. msg.what selects the action, and msg.obj
     * carries the row model, id or request body that action needs.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Hold the row model from the most recent SKU or package message; each case assigns them
        // before use.
        public ShoppingCarItemDetailVOModel model;
        public PackageInfoModel packageModel;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://更改sku选中状态
                    model = (ShoppingCarItemDetailVOModel) msg.obj;
                    ChangeSelectedStatusService changeSelectedStatusService = new ChangeSelectedStatusService(changeSelectedStatusListener);
                    // Sends the row's new selected flag; the reply rebuilds the whole cart through
                    // changeSelectedStatusListener, which keeps the waiting view up until
                    // guess-like items arrive.
                    changeSelectedStatusService.sendRequest(model.skuId, model.selected);
                    waitingView.display();
                    break;
                case 2://sku减数量
                    model = (ShoppingCarItemDetailVOModel) msg.obj;
                    // minNum is the larger of the minimum purchase and the buy multiple; for
                    // example, purchaseMinimum 6 and buyMultiple 4 give 6.
                    int minNum = model.purchaseMinimum > model.buyMultiple ? model.purchaseMinimum : model.buyMultiple;//最小起订数量是多大
                    // A decrease steps by buyMultiple and is refused when the result would fall
                    // below minNum. With minNum 6 and step 4, num 10 becomes 6, but num 8 would
                    // give 4 and only shows a toast. Returning here sends no request and shows no
                    // waiting view.
                    if (model.num - model.buyMultiple < minNum) {
                        CommonTools.showToast("最小购买数量为" + minNum);
                        return;
                    }
                    int newNumSubtract = model.num - model.buyMultiple;
                    ChangeSkuCountService subSkuCountService = new ChangeSkuCountService(changeSkuCountListener);
                    subSkuCountService.sendRequest(model.skuId, newNumSubtract);
                    waitingView.display();
                    break;
                case 3://sku加数量
                    model = (ShoppingCarItemDetailVOModel) msg.obj;
                    // A purchaseMaximum of zero or less means no limit is set, and 199 is used
                    // instead; for example, num 196 with step 4 gives 200, which is over 199 and
                    // is refused.
                    int maxNum = model.purchaseMaximum > 0 ? model.purchaseMaximum : 199;//最大购买数量
                    if (model.num + model.buyMultiple > maxNum) {
                        CommonTools.showToast("已经达到最大购买数了");
                        return;
                    }
                    // The request carries the absolute new count, not the step.
                    int newNumAdd = model.num + model.buyMultiple;
                    ChangeSkuCountService addSkuCountService = new ChangeSkuCountService(changeSkuCountListener);
                    addSkuCountService.sendRequest(model.skuId, newNumAdd);
                    waitingView.display();
                    break;
                case 4://sku选中状态变为未选中，改变全选和确认按钮的状态。
                    // Any row becoming unselected means not everything is selected, so select-all
                    // is cleared unconditionally. Confirm turns grey only once no SKU id and no
                    // package code remains selected.
                    mCheckbox.setChecked(false);
                    if (mCartAdapter.getSkuIds().isEmpty() && mCartAdapter.getPackageCodes().isEmpty()) {//确定按钮灰色
                        tvConfirm.setBackgroundResource(R.drawable.bg_purchase_unable);
                    }
                    break;
                case 5://Sku选中状态变成选中，判断全选和确认按钮的状态
                    // Select-all is ticked only when checkAllChoose finds every SKU and package
                    // row selected; confirm becomes active because at least one item is now
                    // selected.
                    if (checkAllChoose()) {
                        mCheckbox.setChecked(true);
                    }
                    tvConfirm.setBackgroundResource(R.drawable.bg_purchase);
                    break;
                case 6://长等待影藏
                    model = (ShoppingCarItemDetailVOModel) msg.obj;
                    // This message is posted with a five-second delay through
                    // sendEmptyMessageDelayed after each order request in this class.
                    waitingLongView.setLong();
                    break;
                case 7://删除单个SKU
                    Long shopCartItemIds = (Long) msg.obj;
                    // msg.obj is the cart item id as a Long, and the request removes that single
                    // entry.
                    RemoveFromShoppingCarService service = new RemoveFromShoppingCarService(removeFromShoppingCarListener);
                    service.sendRequest(shopCartItemIds);
                    waitingView.display();
                    break;
                case 8://批量选中与取消
                    BatchSelectRequestModel requestModel = (BatchSelectRequestModel) msg.obj;
                    // msg.obj is an already-built BatchSelectRequestModel and is sent as it is.
                    BatchSelectService batchSelectService = new BatchSelectService(batchSelectListener);
                    batchSelectService.sendRequest(requestModel);
                    waitingView.display();
                    break;
                case 9:
                    // msg.obj is the UpdateExchangeVoucherModel used as the request body for the
                    // voucher exchange.
                    UpdateExchangeVoucherModel exchangeModel = (UpdateExchangeVoucherModel) msg.obj;
                    GetExChangeVoucherService exChangeSKUService = new GetExChangeVoucherService(voucherListener);
                    exChangeSKUService.sendRequest(exchangeModel);
                    if (waitingView != null) {
                        waitingView.display();
                    }
                    break;
                case 10://数量调整:单个SKU
                    model = (ShoppingCarItemDetailVOModel) msg.obj;
                    // Copied into a final local so the wheel callback, which runs later when the
                    // user picks a value, still uses this row even if another message replaces
                    // model in the meantime.
                    final ShoppingCarItemDetailVOModel temp = model;
                    CodeWheelViewUtil.codeSelect(String.valueOf(temp.num), getActivity(), new CodeWheelView.OnCodeWheelViewListener() {
                        @Override
                        public void onSelected(CodeModel item) {
                            super.onSelected(item);
                            ChangeSkuCountService changeSkuCountService = new ChangeSkuCountService(changeSkuCountListener);
                            // The wheel's chosen value string is parsed as the new absolute count;
                            // the wheel is bounded by the row's buy multiple, maximum and minimum
                            // passed below.
                            changeSkuCountService.sendRequest(temp.skuId, Integer.parseInt(item.value));
                            waitingView.display();
                        }
                    }, getView(), temp.buyMultiple, temp.purchaseMaximum, temp.purchaseMinimum);
                    break;
                case 11://减数量:组合品
                    packageModel = (PackageInfoModel) msg.obj;
                    // Packages change by one unit with a floor of 1, so num 1 would become 0 and
                    // is refused with a toast.
                    if (packageModel.num - 1 < 1) {
                        CommonTools.showToast("最小购买数量为1");
                        return;
                    }
                    final int newPackageNumSubtract = packageModel.num - 1;
                    ChangePackageCountRequest changePackageCountRequest = new ChangePackageCountRequest();
                    changePackageCountRequest.count = newPackageNumSubtract;
                    changePackageCountRequest.packageCode = packageModel.packageCode;
                    ChangePackageCountService changePackageCountService = new ChangePackageCountService(changePackageCountListener);
                    changePackageCountService.sendRequest(changePackageCountRequest);
                    waitingView.display();
                    break;
                case 12://加数量:组合品
                    packageModel = (PackageInfoModel) msg.obj;
                    // Packages use the same 199 fallback as SKUs when no positive maximum is set;
                    // num 199 plus one is refused.
                    final int maxPackageNum = (packageModel.purchaseMaximum > 0 ? packageModel.purchaseMaximum : 199);
                    if (packageModel.num + 1 > maxPackageNum) {
                        CommonTools.showToast("已经达到最大购买数了");
                        return;
                    }
                    final int newPackageNumAdd = packageModel.num + 1;
                    ChangePackageCountRequest changePackageCountAddRequest = new ChangePackageCountRequest();
                    changePackageCountAddRequest.count = newPackageNumAdd;
                    changePackageCountAddRequest.packageCode = packageModel.packageCode;
                    ChangePackageCountService addPackageCountService = new ChangePackageCountService(changePackageCountListener);
                    addPackageCountService.sendRequest(changePackageCountAddRequest);
                    waitingView.display();
                    break;
                case 13://数量调整:组合品
                    packageModel = (PackageInfoModel) msg.obj;
                    final PackageInfoModel tempPackage = packageModel;

                    // For packages the wheel gets a step of 1 and a minimum of 1, together with
                    // the package's own maximum.
                    CodeWheelViewUtil.codeSelect(String.valueOf(tempPackage.num), getActivity(), new CodeWheelView.OnCodeWheelViewListener() {
                        @Override
                        public void onSelected(CodeModel item) {
                            super.onSelected(item);
                            ChangePackageCountRequest changePackageCountRequest = new ChangePackageCountRequest();
                            changePackageCountRequest.count = Integer.parseInt(item.value);
                            changePackageCountRequest.packageCode = packageModel.packageCode;
                            ChangePackageCountService changePackageCountService = new ChangePackageCountService(changePackageCountListener);
                            changePackageCountService.sendRequest(changePackageCountRequest);
                            waitingView.display();
                        }
                    }, getView(), 1, tempPackage.purchaseMaximum, 1);
                    break;
                case 14://组合品选中状态
                    packageModel = (PackageInfoModel) msg.obj;
                    ChangePackageSelectedStatusService changePackageSelectedStatusService = new ChangePackageSelectedStatusService(changePackageSelectedStatusListener);
                    // Sends the package code with its new selected flag.
                    changePackageSelectedStatusService.sendRequest(packageModel.packageCode, packageModel.selected);
                    waitingView.display();
                    break;
                case 15://删除单个组合品
                    // Unlike the SKU delete, msg.obj here is the package code string rather than a
                    // model.
                    String packageCode = (String) msg.obj;
                    RemovePackageService removePackageService = new RemovePackageService(removePackageListener);
                    removePackageService.sendRequest(packageCode);
                    waitingView.display();
                    break;
            }
        }
    };

    /**
     * 获取购物车的信息
     */
    private GetShoppingCarInfoService.GetShoppingCarInfoListener getShoppingCarInfoListener = new GetShoppingCarInfoService.GetShoppingCarInfoListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel data) {
            // The pull-to-refresh header is completed in both outcomes, so its spinner closes
            // after every load attempt.
            mPullToRefreshLayout.onHeaderRefreshComplete();
            refreshData(data);
            // Guess-like items are fetched after the cart so their callback can merge them into
            // the freshly built list; that callback also hides the waiting view shown by
            // getNetData.
            GetCartGuessLikeService getCartGuessLikeService = new GetCartGuessLikeService(guessLikeListener);
            getCartGuessLikeService.sendRequest();

        }

        @Override
        public void onFail(String msg) {
            mPullToRefreshLayout.onHeaderRefreshComplete();
            // On failure the displayed cart is left as it was and no message is shown for it, but
            // guess-like items are still requested, and their callback hides the waiting view.
            GetCartGuessLikeService getCartGuessLikeService = new GetCartGuessLikeService(guessLikeListener);
            getCartGuessLikeService.sendRequest();
        }
    };

    /**
     * 组合品选中状态回调
     */
    private ChangePackageSelectedStatusService.ChangePackageSelectedStatusListener changePackageSelectedStatusListener = new ChangePackageSelectedStatusService.ChangePackageSelectedStatusListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel data) {
            // Success keeps the waiting view up until the guess-like request finishes, while
            // failure hides it at once and shows the server message; the other edit listeners
            // below follow the same pattern.
            refreshData(data);
            GetCartGuessLikeService getCartGuessLikeService = new GetCartGuessLikeService(guessLikeListener);
            getCartGuessLikeService.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * sku选中状态回调
     */
    private ChangeSelectedStatusService.ChangeSelectedStatusListener changeSelectedStatusListener = new ChangeSelectedStatusService.ChangeSelectedStatusListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel data) {
            refreshData(data);
            GetCartGuessLikeService getCartGuessLikeService = new GetCartGuessLikeService(guessLikeListener);
            getCartGuessLikeService.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    private ChangePackageCountService.ChangePackageCountListener changePackageCountListener = new ChangePackageCountService.ChangePackageCountListener() {
        // This listener handles the replies to package count changes from cases 11, 12 and 13.
        @Override
        public void onSuccess(ShoppingCarInfoModel data) {
            refreshData(data);
            GetCartGuessLikeService getCartGuessLikeService = new GetCartGuessLikeService(guessLikeListener);
            getCartGuessLikeService.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    private ChangeSkuCountService.ChangeSkuCountListener changeSkuCountListener = new ChangeSkuCountService.ChangeSkuCountListener() {
        // This listener handles the replies to SKU count changes from cases 2, 3 and 10.
        @Override
        public void onSuccess(ShoppingCarInfoModel data) {
            refreshData(data);
            GetCartGuessLikeService getCartGuessLikeService = new GetCartGuessLikeService(guessLikeListener);
            getCartGuessLikeService.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * 组合品删除后回调
     */
    private RemovePackageService.RemovePackageListener removePackageListener = new RemovePackageService.RemovePackageListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel data) {
            refreshData(data);
            GetCartGuessLikeService getCartGuessLikeService = new GetCartGuessLikeService(guessLikeListener);
            getCartGuessLikeService.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * sku删除回调
     */
    private RemoveFromShoppingCarService.RemoveFromShoppingCarListener removeFromShoppingCarListener = new RemoveFromShoppingCarService.RemoveFromShoppingCarListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel data) {
            refreshData(data);
            GetCartGuessLikeService getCartGuessLikeService = new GetCartGuessLikeService(guessLikeListener);
            getCartGuessLikeService.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };
    /**
     * 所有商品状态选中监听
     */
    private ChangeAllSelectedStatusService.ChangeAllSelectedStatusListener changeAllSelectedStatusListener = new ChangeAllSelectedStatusService.ChangeAllSelectedStatusListener() {
        // This listener handles the reply to the select-all request that allChoose sends in normal
        // mode.
        @Override
        public void onSuccess(ShoppingCarInfoModel data) {
            refreshData(data);
            GetCartGuessLikeService getCartGuessLikeService = new GetCartGuessLikeService(guessLikeListener);
            getCartGuessLikeService.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Handles the order confirmation reply for each checkout path, and each of its four callbacks
     * hides the long waiting view. Success opens CartConfirmOrderActivity with the response,
     * mAffirmRequest and the rebate params as JSON strings.
     */
    private AffirmOrderService.AffirmOrderListener affirmOrderListener = new AffirmOrderService.AffirmOrderListener() {
        @Override
        public void onSuccess(CarAffirmOrderModel data) {
            //配置收货地址
            Config.getInstance().setAddressModel(data.contact);
            // Only the first pre-order with ifDirectDelivery 0 is processed: each coupon in its
            // groups receives its group's limitActiveId, and then the loop stops.
            if (data.preOrderList != null) {
                for (AffirmOrderModel preOrder : data.preOrderList) {
                    if (preOrder.ifDirectDelivery == 0) {//第一个自营订单
                        for (CouponActiveModel couponActiveModel : preOrder.couponGroupList) {
                            for (CouponDetailModel couponDetailModel : couponActiveModel.couponList) {
                                couponDetailModel.activeId = couponActiveModel.limitActiveId;
                            }
                        }
                        break;
                    }
                }
            }
            // The bundle is built before branching so the gift dialog's onSure can reuse it.
            // mAffirmRequest is serialized as it stands now, including any removals made by a
            // continue-checkout dialog.
            Bundle bundle = new Bundle();
            bundle.putString("affirmOrderModel", JsonUtil.toJson(data));
            bundle.putString("affirmOrderRequestModel", JsonUtil.toJson(mAffirmRequest));
            bundle.putString("orderRebates", JsonUtil.toJson(shoppingCarModel.getOrderRebateParams()));
            waitingLongView.hide();
            if (data.donateError == 0) {//没有赠品不足问题
                ActivityManager.getInstance().junmpTo(CartConfirmOrderActivity.class, false, bundle);
            } else if (data.donateError == 1) {//赠品不足
                AlertDialog giftDlg = new AlertDialog(getActivity(), "购物车中部分赠品已赠完，下单后将不再赠送。是否继续结算？", "取消", "继续结算", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "结算弹窗-继续结算", new JSONObject());
                        ActivityManager.getInstance().junmpTo(CartConfirmOrderActivity.class, false, bundle);
                    }

                    @Override
                    public void onCancel() {
                        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "结算弹窗-取消结算", new JSONObject());
                    }
                });
                giftDlg.show();
            } else {
                // Any donateError other than 0 or 1 is tracked as a successful checkout and then
                // proceeds the same way as 0.
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "结算成功", new JSONObject());
                ActivityManager.getInstance().junmpTo(CartConfirmOrderActivity.class, false, bundle);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingLongView.hide();
            // Shows the server message in a dialog and tracks it as the failure reason; a
            // JSONException from put is only printed.
            CommonTools.showDlgTip(getActivity(), msg);
            JSONObject lastMethodJson = new JSONObject();
            try {
                lastMethodJson.put("具体原因", msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "结算失败", lastMethodJson);
        }

        @Override
        public void onError(SkuAffirmErrorModel model) {
            // Shows a popup about SKUs that cannot be ordered; choosing modify reloads the whole
            // cart through getNetData.
            CartNoSkuPopWindow pw = new CartNoSkuPopWindow(getActivity(), new CartNoSkuPopWindow.PopListener() {
                @Override
                public void onModify() {
                    getNetData();
                }
            });
            // The popup is anchored to a view looked up in the activity by id and displays the
            // error model.
            pw.show(getActivity().findViewById(R.id.cart_fragment_id_02bf), model);
            waitingLongView.hide();
        }

        @Override
        public void onErrorSupplier(String model) {
            waitingLongView.hide();
            // model is the server's message text shown in the dialog; continuing retries the order
            // with supplier orders only.
            AlertDialog dialog = new AlertDialog(getActivity(), model, "取消", "继续结算", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    // Drops every order with a positive mismatch amount from mAffirmRequest
                    // itself, so a later checkout reuses the trimmed list until refreshData
                    // rebuilds it.
                    Iterator<AffirmOrderRequestModel> iterator = mAffirmRequest.affirmList.iterator();
                    while (iterator.hasNext()) {
                        AffirmOrderRequestModel model = iterator.next();
                        if (getMismatchAmount(model.misMatchAmount) > 0) {
                            iterator.remove();
                        }
                    }
                    // A fresh request holds only the surviving orders whose ifDirectDelivery is 1,
                    // and no donateList is set on it.
                    CarAffirmOrderRequestModel supplierAffirmList = new CarAffirmOrderRequestModel();
                    supplierAffirmList.affirmList = new ArrayList<>();
                    for (AffirmOrderRequestModel affirmOrderRequestModel : mAffirmRequest.affirmList) {
                        if (affirmOrderRequestModel.ifDirectDelivery == 1) {//供应商订单
                            supplierAffirmList.affirmList.add(affirmOrderRequestModel);
                        }
                    }
                    AffirmOrderService affirmOrderService = new AffirmOrderService(affirmOrderListener);
                    affirmOrderService.sendRequest(supplierAffirmList);
                    waitingLongView.display();
                    waitingLongView.setHideLong();
                    // Message 6 arrives five seconds later and calls setLong on the long waiting
                    // view; every order request in this class is followed by these same three
                    // steps.
                    handler.sendEmptyMessageDelayed(6, 5000L);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        }
    };

    /**
     * 批量删除购物车
     */
    private BatchRemoveFromShoppingCarService.BatchRemoveFromShoppingCarListener batchRemoveFromShoppingCarListener = new BatchRemoveFromShoppingCarService.BatchRemoveFromShoppingCarListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel data) {
            // Selections are cleared and confirm is greyed before the refresh, so the deleted
            // items' ids no longer count as selected when the list is rebuilt.
            mCartAdapter.clearSkuIdsAndPackageCodes();
            tvConfirm.setBackgroundResource(R.drawable.bg_purchase_unable);//确认按钮是灰色的
            refreshData(data);
            GetCartGuessLikeService getCartGuessLikeService = new GetCartGuessLikeService(guessLikeListener);
            getCartGuessLikeService.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    private BatchSelectService.BatchSelectListener batchSelectListener = new BatchSelectService.BatchSelectListener() {
        // This listener handles the replies to batch select requests from case 8.
        @Override
        public void onSuccess(ShoppingCarInfoModel data) {
            refreshData(data);
            GetCartGuessLikeService getCartGuessLikeService = new GetCartGuessLikeService(guessLikeListener);
            getCartGuessLikeService.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    private GetCartGuessLikeService.GetCartGuessLikeListener guessLikeListener = new GetCartGuessLikeService.GetCartGuessLikeListener() {
        @Override
        public void onSuccess(CartGuessLikeModel data) {
            // Merges the guess-like items into shoppingCarModel and rebuilds the adapter from it,
            // so the list holds the latest cart data plus these items.
            shoppingCarModel.setLikeSkus(data);
            mCartAdapter.setData(shoppingCarModel.getCartPageDataList(), shoppingCarModel.getPackageMaps());
            // Consumes the flag set by markScrollTag: it scrolls once toward the end of the list
            // and then clears the flag.
            if (mScrollBottom) {
                rvSku.smoothScrollToPosition(mCartAdapter.getItemCount());
                mScrollBottom = false;
            }
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            // A failed guess-like request still hides the waiting view, so the overlay opened
            // before a cart load or edit is closed either way.
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    //兑换优惠券
    GetExChangeVoucherService.GetChangeVoucherListener voucherListener = new GetExChangeVoucherService.GetChangeVoucherListener() {
        @Override
        public void onSuccess(ShoppingCarInfoModel data) {
            // Unlike the other edit replies, no guess-like request follows here, so the waiting
            // view is hidden directly.
            refreshData(data);
            waitingView.hide();
        }

        @Override
        public void onFail(String message) {
            waitingView.hide();
            CommonTools.showToast(message);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // Binding fills the @Bind fields that initView and every listener rely on, so it must
        // happen before onActivityCreated uses them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before getNetData, because getNetData shows waitingView and calls
        // mCartAdapter through setCartStatus, and initView creates both.
        initView();
        getNetData();
    }

    private void initView() {
        waitingView = new WaitingView(getActivity());
        waitingLongView = new WaitingLongView(getActivity());
        tvConfirm.setOnClickListener(this);
        tvGoShopping.setOnClickListener(this);
        mCheckbox.setOnClickListener(this);
        tvEdit.setOnClickListener(this);

        // Only pull-down refresh is used, and it reloads the cart; onFooterRefresh stays empty
        // because footer refresh is disabled.
        mPullToRefreshLayout.setFooterRefresh(false);
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View view) {
                getNetData();
            }

            @Override
            public void onFooterRefresh(View view) {
            }
        });

        /* ************************************ 上面rv_sku的部分 ************************************ */
        mCartAdapter = new NewCartAdapter(getActivity(), handler, llRoot);
        GridLayoutManager gridlayoutManager = new GridLayoutManager(getActivity(), 3);
        gridlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //猜你喜欢的商品占一列，其余占满一行
                return mCartAdapter.getItemViewType(position) == 12 ? 1 : 3;
            }
        });
        rvSku.setLayoutManager(gridlayoutManager);
        rvSku.setAdapter(mCartAdapter);
        /* ************************************ 上面rv_sku的部分 ************************************ */

        shoppingCarModel = new ShoppingCarModel();
        // Both models start empty; refreshData replaces mAffirmRequest.affirmList after each
        // server reply.
        mAffirmRequest = new CarAffirmOrderRequestModel();
    }

    public void getNetData() {
        // Every load first returns to normal mode, which re-enables pull refresh and restores the
        // footer labels.
        setCartStatus(false);
        GetShoppingCarInfoService infoService = new GetShoppingCarInfoService(getShoppingCarInfoListener);
        infoService.sendRequest();
        waitingView.display();
    }

    /**
     * 切换购物车的编辑状态与完成状态
     */
    private void setCartStatus(boolean isEditState) {
        mEditState = isEditState;
        if (isEditState) {//编辑状态
            mPullToRefreshLayout.setHeaderRefresh(false);
            tvEdit.setText("完成");
            tvActualAmount.setVisibility(View.INVISIBLE);
            tvActualAmountTitle.setVisibility(View.INVISIBLE);
            tvConfirm.setText("删除");
            tvConfirm.setBackgroundResource(R.drawable.bg_purchase_unable);//确认按钮是灰色的
            llSupplierTip.setVisibility(View.GONE);
            // In edit mode, selection is held locally, so select-all starts enabled and cleared,
            // and confirm stays grey until something is selected.
            mCheckbox.setEnabled(true);
            mCheckbox.setChecked(false);
        } else {//完成状态
            mPullToRefreshLayout.setHeaderRefresh(true);
            tvEdit.setText("编辑");
            tvActualAmount.setVisibility(View.VISIBLE);
            tvActualAmountTitle.setVisibility(View.VISIBLE);
            tvConfirm.setText("结算");
            // Normal mode leaves the checkbox alone; refreshData later sets it from the server's
            // overall check status.
            tvConfirm.setBackgroundResource(R.drawable.bg_purchase);
        }
        // The adapter gets the same state as the field, so both sides agree on the current mode.
        mCartAdapter.setEditState(mEditState);
    }

    public void markScrollTag() {
        // Defers the scroll: it happens on the next successful guess-like reply, not immediately.
        mScrollBottom = true;
    }

    public boolean getEditState() {
        return mEditState;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_shopping:
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedTab", 0);
                // MainActivity receives SelectedTab 0 and whether it is already the current
                // activity.
                bundle.putBoolean("CheckActivity", ActivityManager.getInstance().checkCurrentActivity(MainActivity.class));
                ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
                break;
            case R.id.checkbox:
                allChoose(v);
                break;
            case R.id.tv_confirm:
                confirm();
                // The checkout event is tracked on every confirm tap, including in edit mode and
                // when confirm only shows a toast.
                JSONObject jsonObject = new JSONObject();
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "结算", jsonObject);
                break;
            case R.id.tv_edit:
                // Selections are cleared before toggling. Entering edit mode only changes the UI,
                // while leaving it reloads the cart from the server, because getNetData also
                // switches back to normal mode.
                mCartAdapter.clearSkuIdsAndPackageCodes();
                mEditState = !mEditState;
                if (mEditState) {
                    setCartStatus(true);
                } else {
                    getNetData();
                }
                break;
        }
    }

    private void confirm() {
        // In edit mode confirm means delete: an empty selection does nothing, and otherwise a
        // dialog asks before the selected SKU ids and package codes are sent in one batch request.
        if (mEditState) {
            if (!(mCartAdapter.getSkuIds().isEmpty() && mCartAdapter.getPackageCodes().isEmpty())) {//SKU和组合品不都为空
                AlertDialog dialog = new AlertDialog(getActivity(), "确认要删除选中商品吗?", "取消", "删除", new AlertDialog.AlertDialogListener() {

                    @Override
                    public void onSure() {
                        BatchRemoveFromShoppingCarService batch = new BatchRemoveFromShoppingCarService(batchRemoveFromShoppingCarListener);
                        BatchRemoveFromShoppingCarRequestModel requestModel = new BatchRemoveFromShoppingCarRequestModel();
                        requestModel.skuIds = mCartAdapter.getSkuIds();
                        requestModel.packageCodes = mCartAdapter.getPackageCodes();
                        batch.sendRequest(requestModel);
                        waitingView.display();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }
        } else {
            // The checks run in order, and the first that fails stops checkout: no available SKU,
            // no order selected, differing supplier payment types, then more than 10 orders. For
            // example, 11 selected orders show the limit toast.
            if (shoppingCarModel.getShoppingSkuNum() == 0) {
                CommonTools.showToast("购物车商品已售罄或已下架");
            } else if (mAffirmRequest.affirmList.isEmpty()) {
                CommonTools.showToast("请选中商品");
            } else if (!isPayTypeSame()) {//有供应商，但是支付方式不一致。
                CommonTools.showDlgTip(getActivity(), "直配商家的结算方式不一致，请分开结算!");
            } else if (mAffirmRequest.affirmList.size() > 10) {
                CommonTools.showToast("在线支付合并支付一次不能超过10笔");
            } else {
                handleAffirmOrder();
            }

        }
    }

    private boolean isPayTypeSame() {
        // -1 marks that no supplier order has been seen yet. The first order with ifDirectDelivery
        // above 0 sets the reference type, and any later differing one returns false, so types 2,
        // 2, 3 give false. Self-operated orders are skipped, so an empty or self-only list gives
        // true.
        int payType = -1;
        if (CommonTools.isListEmpty(mAffirmRequest.affirmList)) {
            return true;
        }
        for (AffirmOrderRequestModel affirmModel : mAffirmRequest.affirmList) {
            if (affirmModel.ifDirectDelivery > 0) {
                if (payType < 0) {
                    payType = affirmModel.supplierPaymentType;
                } else {
                    if (affirmModel.supplierPaymentType != payType) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Splits mAffirmRequest's orders into a self-operated request (ifDirectDelivery 0, which also
     * carries the adapter's gift list) and a supplier request, then chooses a path by which kinds
     * are present.
     */
    private void handleAffirmOrder() {
        boolean isHaveSelf = false;//自营
        boolean isHaveSupplier = false;//供应商
        Float temp = 0.0f;
        CarAffirmOrderRequestModel supplierAffirmList = new CarAffirmOrderRequestModel();
        CarAffirmOrderRequestModel selfAffirmList = new CarAffirmOrderRequestModel();
        supplierAffirmList.affirmList = new ArrayList<>();
        selfAffirmList.affirmList = new ArrayList<>();
        for (AffirmOrderRequestModel affirmOrderRequestModel : mAffirmRequest.affirmList) {
            if (affirmOrderRequestModel.ifDirectDelivery == 0) {//自营订单
                isHaveSelf = true;
                selfAffirmList.affirmList.add(affirmOrderRequestModel);
                selfAffirmList.donateList = mCartAdapter.getDonateList();//赠品只需要给自营订单
            } else {//供应商订单
                isHaveSupplier = true;
                supplierAffirmList.affirmList.add(affirmOrderRequestModel);
            }
        }

        // The full request also gets the gift list, because the paths that send mAffirmRequest
        // itself need it.
        mAffirmRequest.donateList = mCartAdapter.getDonateList();//所有的赠品都有效
        if (isHaveSelf && isHaveSupplier) {//有自营和供应商订单，把供应商里面不足起送价的删除，进行下单
            // A positive self-operated mismatch amount means the self-operated part is below its
            // minimum order value. Type 1 lets only suppliers proceed, and type 2 keeps every
            // eligible order.
            if (CommonTools.compareMoney(getMismatchAmount(shoppingCarModel.getSelfMismatchedAmount()), 0.0) > 0) {
                //自营有不满足起送价现象
                combinationAndRequest(supplierAffirmList, selfAffirmList, 1);
            } else {
                combinationAndRequest(supplierAffirmList, selfAffirmList, 2);
            }
        } else if (isHaveSelf) {//只有自营
            if (CommonTools.compareMoney(getMismatchAmount(shoppingCarModel.getSelfMismatchedAmount()), 0.0) > 0) {
                //自营有不满足起送价现象
                CommonTools.showDlgTip(getActivity(), "未满足起送价，老板再选点商品吧！");
            } else {
                // Only self-operated orders are present and their minimum is met, so the request
                // is sent without asking.
                AffirmOrderService affirmOrderService = new AffirmOrderService(affirmOrderListener);
                affirmOrderService.sendRequest(selfAffirmList);
                waitingLongView.display();
                waitingLongView.setHideLong();
                handler.sendEmptyMessageDelayed(6, 5000L);
            }
        } else if (isHaveSupplier) {//只有供应商
            // Keeps supplier orders whose mismatch is zero or less. If none are eligible, a tip is
            // shown; if all are eligible, they are sent directly; a partial set goes to a
            // confirmation dialog, so mismatches 0, 3.5 and 0 leave two orders to confirm.
            ArrayList<AffirmOrderRequestModel> tempList = new ArrayList<>();
            for (AffirmOrderRequestModel affirmOrderRequestModel : supplierAffirmList.affirmList) {
                if (CommonTools.compareMoney(getMismatchAmount(affirmOrderRequestModel.misMatchAmount), 0.0) <= 0) {
                    tempList.add(affirmOrderRequestModel);
                }
            }
            if (CommonTools.isListEmpty(tempList)) {
                CommonTools.showDlgTip(getActivity(), "未满足起送价，老板再选点商品吧！");
            } else if (tempList.size() == supplierAffirmList.affirmList.size()) {
                AffirmOrderService affirmOrderService = new AffirmOrderService(affirmOrderListener);
                affirmOrderService.sendRequest(supplierAffirmList);
                waitingLongView.display();
                waitingLongView.setHideLong();
                handler.sendEmptyMessageDelayed(6, 5000L);
            } else {
                supplierAffirmList.affirmList.clear();
                supplierAffirmList.affirmList.addAll(tempList);
                rectionMismatchAmountDialog(supplierAffirmList);
            }
        }
    }

    /**
     * Parses the server's mismatch string; null, empty or unparsable text counts as 0.0, so such
     * an order is treated as meeting its minimum. For example, "12.5" gives 12.5 and "abc" gives
     * 0.0.
     */
    private double getMismatchAmount(String misMatchAmount) {
        double amount = 0.0;
        if (!StringUtil.isEmpty(misMatchAmount)) {
            try {
                amount = Double.parseDouble(misMatchAmount);
            } catch (Exception e) {
                //不处理
            }
        }
        return amount;
    }

    /**
     * 只有自营并且不足起送价的情况和既有自营有有供应商的情况和并剔除供应商中不足起送价的
     *
     * @param supplierAffirmList 供应商下单列表
     * @param selfAffirmList     自营下单列表
     * @param reqeustType        下单类型  1：有自营有供应商，并且自营不足起送价的情况，2：有自营有供应商，并且自营满足起送价的情况
     */
    private void combinationAndRequest(CarAffirmOrderRequestModel supplierAffirmList, CarAffirmOrderRequestModel selfAffirmList, int reqeustType) {
        // tempList collects the supplier orders whose mismatch is zero or less, meaning they
        // already meet their minimum.
        ArrayList<AffirmOrderRequestModel> tempList = new ArrayList<>();
        for (AffirmOrderRequestModel affirmOrderRequestModel : supplierAffirmList.affirmList) {
            if (CommonTools.compareMoney(getMismatchAmount(affirmOrderRequestModel.misMatchAmount), 0.0) <= 0) {
                tempList.add(affirmOrderRequestModel);
            }
        }
        // Type 1 with no eligible supplier shows a tip. If all suppliers are eligible, type 1
        // sends suppliers only through the dialog and type 2 sends the whole mAffirmRequest
        // directly. Otherwise, including type 2 with none eligible, the supplier list is trimmed;
        // for example, type 2 with mismatches 0 and 5 trims to one and asks first.
        if (CommonTools.isListEmpty(tempList) && reqeustType == 1) {//自营不足起送价，一家供应商也不满足起送价
            CommonTools.showDlgTip(getActivity(), "未满足起送价，老板再选点商品吧！");
        } else if (tempList.size() == supplierAffirmList.affirmList.size()) {
            if (reqeustType == 1) {//自营不足起送价的弹框
                rectionMismatchAmountDialog(supplierAffirmList);
            } else {
                //都满足起送价
                AffirmOrderService affirmOrderService = new AffirmOrderService(affirmOrderListener);
                affirmOrderService.sendRequest(mAffirmRequest);
                waitingLongView.display();
                waitingLongView.setHideLong();
                handler.sendEmptyMessageDelayed(6, 5000L);
            }
        } else {
            // supplierAffirmList is trimmed in place, so the type 1 dialog sends only the eligible
            // subset.
            supplierAffirmList.affirmList.clear();
            supplierAffirmList.affirmList.addAll(tempList);
            if (reqeustType == 1) {//自营不足起送价的弹框
                rectionMismatchAmountDialog(supplierAffirmList);
            } else {//自营满足起送价，有供应商不足起送价的弹框
                AlertDialog dialog = new AlertDialog(getActivity(), "部分商品未满足起送价，仅结算已满足起送价部分？", "取消", "继续结算", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        // Removes from mAffirmRequest every order with a positive mismatch and
                        // sends the rest as one request with its gift list; the trimmed list stays
                        // until the next refreshData.
                        Iterator<AffirmOrderRequestModel> iterator = mAffirmRequest.affirmList.iterator();
                        while (iterator.hasNext()) {
                            AffirmOrderRequestModel model = iterator.next();
                            if (getMismatchAmount(model.misMatchAmount) > 0) {
                                iterator.remove();
                            }
                        }
                        AffirmOrderService affirmOrderService = new AffirmOrderService(affirmOrderListener);
                        affirmOrderService.sendRequest(mAffirmRequest);
                        waitingLongView.display();
                        waitingLongView.setHideLong();
                        handler.sendEmptyMessageDelayed(6, 5000L);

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
     * 部分商品未满足起送价，仅结算已满足起送价部分弹框
     *
     * @param supplierAffirmList 供应商下单列表
     */
    private void rectionMismatchAmountDialog(final CarAffirmOrderRequestModel supplierAffirmList) {
        // Sends only the supplier orders passed in, and only after the user confirms; cancelling
        // just tracks the event.
        AlertDialog dialog = new AlertDialog(getActivity(), "部分商品未满足起送价，仅结算已满足起送价部分？", "取消", "继续结算", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                AffirmOrderService affirmOrderService = new AffirmOrderService(affirmOrderListener);
                affirmOrderService.sendRequest(supplierAffirmList);
                waitingLongView.display();
                waitingLongView.setHideLong();
                handler.sendEmptyMessageDelayed(6, 5000L);

                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "结算-继续结算", new JSONObject());
            }

            @Override
            public void onCancel() {
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "结算-取消继续结算", new JSONObject());
            }
        });
        dialog.show();

    }

    /**
     * In edit mode select-all only changes the adapter's local selection and redraws. In normal
     * mode it asks the server to set every item's selected flag to the checkbox state, and this is
     * skipped when the cart has no available SKU.
     */
    private void allChoose(View view) {
        if (mEditState) {//编辑状态
            CheckBox checkBox = (CheckBox) view;
            boolean checked = checkBox.isChecked();
            if (checked) {
                // Adds each SKU row's id and each package row's code once, checking contains first
                // so repeated taps add no duplicates, and marks supplier headers selected.
                for (Object o : mCartAdapter.getData()) {
                    if (o instanceof ShoppingCartItemModel && ((ShoppingCartItemModel) o).itemType == 1) {
                        if (!mCartAdapter.getSkuIds().contains(((ShoppingCarItemDetailVOModel) o).skuId)) {
                            mCartAdapter.getSkuIds().add(((ShoppingCarItemDetailVOModel) o).skuId);
                        }
                    } else if (o instanceof ShoppingCartItemModel && ((ShoppingCartItemModel) o).itemType == 15) {
                        if (!mCartAdapter.getPackageCodes().contains(((PackageInfoModel) o).packageCode)) {
                            mCartAdapter.getPackageCodes().add(((PackageInfoModel) o).packageCode);
                        }
                    } else if (o instanceof SupplierHeaderModel) {
                        ((SupplierHeaderModel) o).selected = true;
                    }
                }
                tvConfirm.setBackgroundResource(R.drawable.bg_purchase);
            } else {//全选按钮未勾选。把全选中的删除了，设置确认按钮为灰色
                mCartAdapter.clearSkuIdsAndPackageCodes();
                tvConfirm.setBackgroundResource(R.drawable.bg_purchase_unable);//确认按钮是灰色的
            }
            // notifyDataSetChanged redraws every row after the selection changes made above.
            mCartAdapter.notifyDataSetChanged();
        } else {//完成状态
            if (shoppingCarModel.getShoppingSkuNum() > 0) {
                ChangeAllSelectedStatusService service = new ChangeAllSelectedStatusService(changeAllSelectedStatusListener);
                service.sendRequest(((CheckBox) view).isChecked());
                waitingView.display();
            }
        }
    }

    /**
     * 判断全选状态
     */
    private boolean checkAllChoose() {
        // Returns false at the first SKU or package row missing from the selection; a list with no
        // such rows gives true.
        for (Object o : mCartAdapter.getData()) {
            if (o instanceof ShoppingCartItemModel && ((ShoppingCartItemModel) o).itemType == 1) {
                if (!mCartAdapter.getSkuIds().contains(((ShoppingCarItemDetailVOModel) o).skuId)) {
                    return false;
                }
            } else if (o instanceof PackageInfoModel && ((PackageInfoModel) o).itemType == 15) {
                if (!mCartAdapter.getPackageCodes().contains(((PackageInfoModel) o).packageCode)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 根据skuList的返回来更新该页面
     */
    private void refreshData(ShoppingCarInfoModel data) {
        // shoppingCarModel is updated first because the adapter data, the empty check, the
        // supplier tip, the select-all state and affirmList below are all read from it.
        shoppingCarModel.setCartInfo(data);//处理数据
        ShoppingCarManagerService.getInstance().setShoppingCarInfoModel(data);//购物车的管理者更新信息
        mCartAdapter.setData(shoppingCarModel.getCartPageDataList(), shoppingCarModel.getPackageMaps());
        // The total is read from the manager updated just above, so that update must stay before
        // this line.
        tvActualAmount.setText(" ¥" + ShoppingCarManagerService.getInstance().getShoppingCarAmount());
        if (shoppingCarModel.isCartEmpty()) {
            mBottomLayout.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            // An empty cart hides the footer and the edit button and sets mEditState to false, so
            // the checks below behave as in normal mode.
            mEditState = false;
        } else {
            mBottomLayout.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
        }
        if (shoppingCarModel.hasSupplierSku() && !mEditState) {//有供应商商品 并且是选择状态，而不是编辑状态
            llSupplierTip.setVisibility(View.VISIBLE);
        } else {
            llSupplierTip.setVisibility(View.GONE);
        }

        if (!mEditState) {
            // Normal mode mirrors the server's overall check status, while edit mode shows
            // select-all cleared.
            mCheckbox.setChecked(shoppingCarModel.getCartCheckStatus());
        } else {
            mCheckbox.setChecked(false);
        }

        // affirmList is replaced with a new list on each refresh, which undoes any removals made
        // by the continue-checkout dialogs before the next checkout reads it.
        mAffirmRequest.affirmList = new ArrayList<>();
        mAffirmRequest.affirmList.addAll(shoppingCarModel.getAffirmList());
    }

}
