/*
 * Keeps one shared shopping-cart state for the app: the latest cart summary, the single pending
 * add-to-cart callback, and the source label of the last tracked add. Add requests go out through
 * AddToShoppingCarService. Its listener stores the returned summary, hands the selected-SKU total
 * and a Bundle to the caller's listener, then clears that listener so the next add can start. Each
 * time a summary is stored by a listener or by setShoppingCarInfoModel, its SKU count and actual
 * amount are pushed to ActivityManager.setMessage. The cart-full branch reads the context
 * reference from setContext and the source label from zhuGeIO, so those must run before the add.
 * The rest builds Zhuge analytics events and cart tracking models from BaseApplication's index and
 * temp label.
 */
package com.ixvoro.android.dianjia.service;

import android.content.Context;
import android.os.Bundle;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarInfoModel;
import com.ixvoro.android.dianjia.model.response.ZhuGeIOModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCarManagerService {

    /**
     * Listener of the one add-to-cart request in flight. Non-null means a request is pending, and
     * both addToShoppingCar overloads drop new calls while it is set. Every callback of
     * addToShoppingCarListener sets it back to null.
     */
    private AddShopCarListener              addShopCarListener           = null;
    private static ShoppingCarManagerService mInstance                   = null;
    /**
     * Strong reference taken from contextRef only while the cart-full branch runs, then set back
     * to null.
     */
    private Context                         context;
    /**
     * Set by setContext and consumed and cleared by the cart-full callback, so each setContext
     * serves at most one cart-full prompt.
     */
    private WeakReference<Context>          contextRef;
    private String                          isCarSource;                 // 最近一次加购的埋点来源
    /**
     * Latest cart summary. It stays null until a fetch, an add or setShoppingCarInfoModel supplies
     * one.
     */
    private ShoppingCarInfoModel            shoppingCarInfoModel         = null;

    // Service监听函数
    private GetShoppingCarInfoService.GetShoppingCarInfoListener getShoppingCarInfoListener = new GetShoppingCarInfoService.GetShoppingCarInfoListener() {
                                                                             // Stores the fetched summary as the current cart and
                                                                             // sends its selected SKU count and actual amount to
                                                                             // ActivityManager. onFail is empty, so a failed
                                                                             // fetch leaves the cached model unchanged.
                                                                             @Override
                                                                             public void onSuccess(ShoppingCarInfoModel result) {
                                                                                 shoppingCarInfoModel = result;
                                                                                 HashMap<String, Object> params = new HashMap<>();
                                                                                 params.put("skuCount", shoppingCarInfoModel.totalSelectSkuCount);
                                                                                 params.put("actualAmount", shoppingCarInfoModel.sumActualAmount);
                                                                                 ActivityManager.getInstance().setMessage(params);
                                                                             }

                                                                             @Override
                                                                             public void onFail(String msg) {

                                                                             }
                                                                         };

    /**
     * Receives the outcome of each add-to-cart request and finishes the call held in
     * addShopCarListener.
     */
    private AddToShoppingCarService.AddToShoppingCarListener addToShoppingCarListener = new AddToShoppingCarService.AddToShoppingCarListener() {
                                                                             @Override
                                                                             public void onSuccess(ShoppingCarInfoModel result) {
                                                                                 shoppingCarInfoModel = result;
                                                                                 Bundle mBundle = new Bundle();
                                                                                 mBundle.putInt("showType", result.showType);
                                                                                 // showType 0 sends only the type. Any other value
                                                                                 // also packs purchase limit, stock, price, SKU id
                                                                                 // and buy count, so the caller gets those details
                                                                                 // with the result.
                                                                                 if (result.showType != 0) {
                                                                                     mBundle.putInt("purchaseMaximum", result.purchaseMaximum);
                                                                                     mBundle.putInt("saleStock", result.saleStock);
                                                                                     mBundle.putString("salesPrice", result.salesPrice);
                                                                                     mBundle.putLong("skuId", result.skuId);
                                                                                     mBundle.putInt("buyCount", result.buyCount);
                                                                                 }
                                                                                 // The caller gets totalSelectSkuCount from the
                                                                                 // freshly stored model. The listener is cleared only
                                                                                 // after this call, so no second add can start from
                                                                                 // inside it.
                                                                                 addShopCarListener.onSuccess(shoppingCarInfoModel.totalSelectSkuCount, mBundle);
                                                                                 addShopCarListener = null;
                                                                                 HashMap<String, Object> params = new HashMap<>();
                                                                                 params.put("skuCount", shoppingCarInfoModel.totalSelectSkuCount);
                                                                                 params.put("actualAmount", shoppingCarInfoModel.sumActualAmount);
                                                                                 ActivityManager.getInstance().setMessage(params);
                                                                             }

                                                                             @Override
                                                                             public void onFail(String msg) {
                                                                                 // The server message goes to the caller and the slot
                                                                                 // is freed. onExpire and checkCarNum below free the
                                                                                 // slot without notifying the caller.
                                                                                 addShopCarListener.onFail(msg);
                                                                                 addShopCarListener = null;
                                                                             }

                                                                             @Override
                                                                             public void onExpire() {
                                                                                 addShopCarListener = null;
                                                                             }

                                                                             @Override
                                                                             public void checkCarNum() {
                                                                                 addShopCarListener = null;
                                                                                 // Promotes the weak reference once and clears it, so
                                                                                 // a context set earlier serves at most this one
                                                                                 // prompt. If the Context has already been collected,
                                                                                 // nothing is shown.
                                                                                 context = contextRef != null ? contextRef.get() : null;
                                                                                 contextRef = null;
                                                                                 if (context != null) {
                                                                                     // isCarSource comes from the last zhuGeIO call. The
                                                                                     // cart's recommendation source gets a plain tip;
                                                                                     // every other source, including none, gets a dialog
                                                                                     // whose confirm button opens CartActivity.
                                                                                     if (!StringUtil.isEmpty(isCarSource) && isCarSource.equals("商品推荐-购物车")) {
                                                                                         CommonTools.showDlgTip(context, "您的购物车已满，快去结算吧");
                                                                                         context = null;
                                                                                     } else {
                                                                                         AlertDialog mDialog = new AlertDialog(context, "您的购物车已满，快去结算吧", "取消", "去结算", new AlertDialog.AlertDialogListener() {

                                                                                             @Override
                                                                                             public void onCancel() {
                                                                                             }

                                                                                             @Override
                                                                                             public void onSure() {
                                                                                                 ActivityManager.getInstance().junmpTo(CartActivity.class,
                                                                                                                                       false,
                                                                                                                                       null);
                                                                                             }
                                                                                         });
                                                                                         mDialog.setCancel(false);
                                                                                         mDialog.show();
                                                                                         // The strong reference is dropped right after
                                                                                         // showing, so the static singleton does not keep the
                                                                                         // screen's Context.
                                                                                         context = null;
                                                                                     }
                                                                                 }
                                                                             }
                                                                         };

    /**
     * 监听接口设置上下文
     */
    public void setContext(Context context) {
        // Only a weak reference is kept, so passing an Activity does not keep it alive. Call this
        // before addToShoppingCar if the cart-full prompt should appear.
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Creates the shared instance on the first call. All later callers share its cached model,
     * pending listener and context.
     */
    public static ShoppingCarManagerService getInstance() {
        if (mInstance == null)
            synchronized (ShoppingCarManagerService.class) {
                mInstance = new ShoppingCarManagerService();
            }
        return mInstance;
    }

    /**
     * 获取购物车数据
     */
    public ShoppingCarInfoModel getShoppingCarInfoModel() {
        // Returns the cached model without fetching, so the result may be null.
        return shoppingCarInfoModel;
    }

    /**
     * 更新购物车数据
     */
    public void setShoppingCarInfoModel(ShoppingCarInfoModel model) {
        this.shoppingCarInfoModel = model;
        // A null model clears the cache but sends nothing to ActivityManager.
        if (model != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("skuCount", model.totalSelectSkuCount);
            params.put("actualAmount", model.sumActualAmount);
            ActivityManager.getInstance().setMessage(params);
        }
    }

    /**
     * 获取购物车商品当前总金额
     */
    public String getShoppingCarAmount() {
        // When a model is cached, returns its sumActualAmount. Otherwise it starts an asynchronous
        // fetch and returns an empty string now; a later call returns the amount once the fetch
        // has stored a model.
        String shoppingCarAmount = "";
        if (shoppingCarInfoModel != null)
            shoppingCarAmount = shoppingCarInfoModel.sumActualAmount;
        else {
            GetShoppingCarInfoService infoService = new GetShoppingCarInfoService(getShoppingCarInfoListener);
            infoService.sendRequest();
        }
        return shoppingCarAmount;
    }

    /**
     * 添加购物车对外接口
     */
    public void addToShoppingCar(int count, String packageCode, long mainSkuId, List<Long> selectedSkus, AddShopCarListener mAddShopCarListener) {
        // Only one add runs at a time. While a listener is pending, this call is ignored and
        // mAddShopCarListener is never called.
        if (addShopCarListener == null) {
            addShopCarListener = mAddShopCarListener;
            AddToShoppingCarService mService = new AddToShoppingCarService(addToShoppingCarListener);
            mService.sendRequest(count, packageCode, mainSkuId, selectedSkus);
        }
    }

    /**
     * 单品加购接口
     */
    public void addToShoppingCar(ProductModel model, int deliverCount, AddShopCarListener mAddShopCarListener) {
        if (addShopCarListener == null) {
            addShopCarListener = mAddShopCarListener;
            AddToShoppingCarService mService = new AddToShoppingCarService(addToShoppingCarListener);
            // model.id is parsed with Long.valueOf, so a non-numeric id throws
            // NumberFormatException before any request is sent.
            mService.sendRequest(Long.valueOf(model.id), deliverCount);
        }
    }

    /**
     * 判断加购数量是否未超过限购数，未设置限购时按199件计算
     */
    public boolean checkCarNum(ProductModel productModel, int mLng) {
        // Example: purchaseMaximum 0 gives a limit of 199, so mLng 199 passes and 200 fails. With
        // purchaseMaximum 10, mLng 10 passes and 11 fails.
        int maximum = productModel.purchaseMaximum;
        if (maximum <= 0) {
            maximum = 199;
        }
        if (mLng > maximum) {
            return false;
        }
        return true;
    }

    // 诸葛IO 加购装入埋点
    public void zhuGeIO(ZhuGeIOModel model) {
        if (model != null) {
            // The source is remembered for the cart-full branch before the event properties are
            // built.
            isCarSource = model.source;
            JSONObject properties = new JSONObject();
            try {
                properties.put("商品名称", model.skuName);
                properties.put("商品价格", model.skuPrice);
                properties.put("关键字内容", model.keyWord);
                properties.put("点击位置", model.clickPosition);
                properties.put("活动ID", model.activityId);
                properties.put("活动名称", model.activityName);
                properties.put("控件ID", model.widgetId);
                properties.put("时间段", model.time);
                properties.put("品牌名", model.brandName);
                properties.put("来源页面", model.sourcePage);
                properties.put("来源坑位", model.bannerPosition);
                properties.put("商品编码", model.skuCode);
                properties.put("是否导购", model.isProductDetais);
                // With a positive BaseApplication index, temp label 1, 2 or 3 picks one of three
                // EnumBuriedPoint go-to-list sources with a matching 凑单类型. Any other label leaves
                // both keys unset. With index 0 or below, the model's own source is sent.
                if (BaseApplication.getInstance().getIndex() > 0) {
                    if (BaseApplication.getInstance().getTempLable() == 1) {
                        properties.put("凑单类型", "自营凑单");
                        properties.put("来源", EnumBuriedPoint.GO_TO_THE_LIST.source);
                    } else if (BaseApplication.getInstance().getTempLable() == 2) {
                        properties.put("凑单类型", "直配凑单");
                        properties.put("来源", EnumBuriedPoint.RECTION_GO_TO_THE_LIST.source);
                    } else if (BaseApplication.getInstance().getTempLable() == 3) {
                        properties.put("凑单类型", "详情凑单");
                        properties.put("来源", EnumBuriedPoint.COMMODITY_DETAILS_GO_TO_THE_LIST.source);
                    }
                } else {
                    properties.put("来源", model.source);
                }
                // An index of 0 or below gives 否 and any positive index gives 是. The value is also
                // written back onto the model.
                model.couDan = BaseApplication.getInstance().getIndex() - 1 < 0 ? "否" : "是";
                properties.put("是否通过点击凑单", model.couDan);
                properties.put("活动Code", model.activityCode);
                properties.put("一级类目", model.firstCategoryName);
                properties.put("二级类目", model.secondCategoryName);
                properties.put("商品坐标", model.homeSkuPosition);
                properties.put("套餐名称", model.packagename);
                properties.put("套餐价格", model.packagePrice);
                properties.put("套餐ID", model.packageID);
                properties.put("来源坑位模块", model.moduleIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "加入购物车", properties);
        }
    }

    /**
     * 只记录购物车的埋点信息(不做吐司提示)
     */
    public void setServiceMaiDian(RecordShoppingCarModel model) {
        // Both callbacks are empty, so the outcome of the record request, success or failure, is
        // dropped.
        RecordShoppingCarService mService = new RecordShoppingCarService(new RecordShoppingCarService.RecordServiceListener() {
            @Override
            public void onSuccess(int cartNum) {

            }

            @Override
            public void onFail(String msg) {
            }
        });
        mService.sendRequest(model);
    }

    /**
     * 购物车埋点的统一处理逻辑
     */
    public RecordShoppingCarModel getRecordShoppingCarModel(RecordShoppingCarModel model) {
        // A null model returns a new RecordShoppingCarModel untouched by the BaseApplication state
        // below.
        if (model == null) {
            model = new RecordShoppingCarModel();
        } else {
            // isJointBuy 1 is kept as is. Any other value becomes 1 when the index is positive, or
            // 2 otherwise, and becoming 1 uses up one index count. Example: index 2 gives
            // isJointBuy 1 and leaves index 1; index 0 gives 2 and leaves the index alone.
            if (model.isJointBuy != 1) {
                model.isJointBuy = (BaseApplication.getInstance().getIndex() - 1 < 0 ? 2 : 1);
                if (model.isJointBuy == 1) {
                    BaseApplication.getInstance().setIndex(BaseApplication.getInstance().getIndex() - 1);
                }
            }
            String sourceName;
            // Checked after the possible decrement. Example: starting at index 1, isJointBuy
            // becomes 1, the index drops to 0, and this block is skipped, so deliverType and
            // source stay unchanged.
            if (BaseApplication.getInstance().getIndex() > 0) {
                if (BaseApplication.getInstance().getTempLable() == 1) {
                    sourceName = EnumBuriedPoint.GO_TO_THE_LIST.source;
                } else if (BaseApplication.getInstance().getTempLable() == 2) {
                    sourceName = EnumBuriedPoint.RECTION_GO_TO_THE_LIST.source;
                } else if (BaseApplication.getInstance().getTempLable() == 3) {
                    sourceName = EnumBuriedPoint.COMMODITY_DETAILS_GO_TO_THE_LIST.source;
                } else {
                    // Any other label passes an empty name to getIndext, while deliverType still
                    // receives the raw label.
                    sourceName = "";
                }
                int sourceType = EnumBuriedPoint.getIndext(sourceName);
                model.deliverType = BaseApplication.getInstance().getTempLable();
                model.source = sourceType;
            }
        }
        return model;
    }

    /**
     * totalNum is the cart's totalSelectSkuCount. The bundle carries showType and, when showType
     * is non-zero, the limit, stock, price, SKU and buy count.
     */
    public interface AddShopCarListener {
        void onSuccess(int totalNum, Bundle bundle);

        void onFail(String msg);
    }
}
