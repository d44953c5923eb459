/*
 * Exposes native actions to React Native JavaScript: reading the launching intent's data extra,
 * opening screens, stepping item quantities and adding items to the cart. dataToJS and
 * startProductDetailFromJS hand the module's React context to the current ReactNativeActivity,
 * which needs it before it can emit events back to JavaScript. addNum, subNum and checkImageState
 * parse or take a ProductModel and share the same bounds: a minimum taken from purchaseMinimum or
 * buyMultiple, and a maximum from purchaseMaximum that defaults to 199. addNumToCart defers to
 * ShoppingCarManagerService and forwards results with a non-zero showType to the activity's
 * handler.
 */
package com.ixvoro.android.dianjia.view.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.react.ReactActiveModel;
import com.ixvoro.android.dianjia.model.request.ProductDetailRequestModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.view.user.login.LoginActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.IOException;

public class MyIntentModule extends ReactContextBaseJavaModule {

    /**
     * Kept so the activity-binding methods can pass this bridge context on to ReactNativeActivity.
     */
    private ReactApplicationContext mReactContext;

    public MyIntentModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name through NativeModules, so JS callers must
        // use the same string.
        return "MyIntentModule";
    }

    /**
     * 把activity传过来的data数据返回给react
     */
    @ReactMethod
    public void dataToJS(Callback successBack, Callback errorBack) {
        try {
            // Binding the context here gives ReactNativeActivity.onReceiveMessage a context to
            // emit SendSkuNumToJS through; until a call like this one runs, that activity's
            // context stays null.
            Activity activity = getCurrentActivity();
            if (activity instanceof ReactNativeActivity) {//获取reactnative的页面
                ReactNativeActivity reactActivity = (ReactNativeActivity) activity;
                reactActivity.setReactContext(mReactContext);
            }
            // A null activity, missing extras or any other exception lands in the catch and
            // reaches errorBack with the exception message; when extras exist but lack the data
            // key, neither callback is invoked.
            Intent intent = activity.getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle.containsKey("data")) {
                successBack.invoke(bundle.getString("data"));
            }
        } catch (Exception e) {
            errorBack.invoke(e.getMessage());
        }
    }

    /**
     * 根据传进来的activity名称打开对应的activity
     */
    @ReactMethod
    public void startActivityFromJS(String activityName, String params) {
        try {
            Activity currentActivity = getCurrentActivity();
            // With no current activity the call does nothing.
            if (currentActivity != null) {
                // activityName must be a fully qualified class name for Class.forName; the JS
                // params string is attached as the params extra.
                Class toActivity = Class.forName(activityName);
                Intent intent = new Intent(currentActivity, toActivity);
                intent.putExtra("params", params);
                currentActivity.startActivity(intent);
            }
        } catch (Exception e) {
            // Unlike the printStackTrace handling elsewhere in this module, a lookup or start
            // failure propagates out of the bridge call.
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }

    /**
     * 根据商品的ID，打开商品详情
     */
    @ReactMethod
    public void startProductDetailFromJS(int productId, Callback callBack) {
        Bundle bundle = new Bundle();
        try {
            Activity activity = getCurrentActivity();
            if (activity instanceof ReactNativeActivity) {//获取reactnative的页面
                ReactNativeActivity reactActivity = (ReactNativeActivity) activity;
                reactActivity.setReactContext(mReactContext);
            }
            // The request is built only when the launching intent carries data, whose JSON
            // supplies subjectActivityId as the parent control id; without that key nothing opens.
            Bundle data = activity.getIntent().getExtras();
            if (data.containsKey("data")) {
                ReactActiveModel model = JsonUtil.fromJson(data.getString("data"), ReactActiveModel.class);
                ProductDetailRequestModel request = new ProductDetailRequestModel();
                request.skuId = productId;
                request.fromPageType = 1;//react页
                request.parentControlId = model.subjectActivityId;
                String requestString = JsonUtil.toJson(request);
                // The detail screen receives the request as JSON under ProductRequest, the same
                // key ReactNativeActivity uses for its own detail jumps.
                bundle.putString("ProductRequest", requestString);
                ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
            }
        } catch (Exception e) {
            // Parse errors, a null activity or missing extras are only logged, and JavaScript gets
            // no signal.
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void startCartFromJS(Callback callBack) {
        ActivityManager.getInstance().junmpTo(CartActivity.class, false, null);
    }

    @ReactMethod
    public void finishReactNative() {
        ActivityManager.getInstance().back();
    }

    /**
     * 选中状态下点击加号
     *
     * @param jsonStr      商品对象的转json
     * @param num          当前商品的数量
     * @param judgeCallbck 响应的回调函数
     * @param toastCallBck 商品到达限购时的提示信息回调
     */
    @ReactMethod
    public void addNum(String jsonStr, int num, Callback judgeCallbck, Callback toastCallBck) {
        try {
            ProductModel model = JsonUtil.fromJson(jsonStr, ProductModel.class);
            int purchaseMaxCount = 0;
            // A non-positive purchaseMaximum means no limit is set, so 199 caps the count; e.g.
            // num 10, buyMultiple 5, no limit: 15 is within 199, num becomes 15, and
            // checkImageState enables both buttons (15-5=10 is at least the minimum 5, 15+5=20 is
            // within 199).
            if (model.purchaseMaximum <= 0) {
                purchaseMaxCount = 199;
            } else {
                purchaseMaxCount = model.purchaseMaximum;
            }
            // Counts move in buyMultiple steps; if the next step would pass the cap, only the
            // toast callback fires and num stays as it was.
            if (num + model.buyMultiple > purchaseMaxCount) {
                toastCallBck.invoke("已达到最大购买数");
            } else {
                num += model.buyMultiple;
                boolean[] result = checkImageState(model, num);
                // judgeCallbck receives the new count, whether minus stays enabled, and whether
                // plus stays enabled, in that order.
                judgeCallbck.invoke(num, result[0], result[1]);
            }
        } catch (IOException e) {
            // Only IOException from JSON parsing is caught here, and in that case neither callback
            // fires.
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void onBackPressed() {
        ActivityManager.getInstance().finishFirst(ReactNativeActivity.class);
    }

    /**
     * 选中状态下点击减号
     *
     * @param jsonStr      单个商品的对象转Json
     * @param num          当前商品数量
     * @param judgeCallbck 判断当前商品是否可以继续购买的回调
     * @param toastCallBck 商品数量到达下限时提示信息的回调
     */
    @ReactMethod
    public void subNum(String jsonStr, int num, Callback judgeCallbck, Callback toastCallBck) {
        try {
            ProductModel model = JsonUtil.fromJson(jsonStr, ProductModel.class);
            //起售数量
            int minCount;
            // The minimum falls back from purchaseMinimum (when above 1) to buyMultiple (when
            // positive) to 1; e.g. purchaseMinimum 6, buyMultiple 3, num 9: 9-3=6 is not below 6,
            // so num becomes 6 and checkImageState disables minus because 6-3=3 is below 6.
            if (model.purchaseMinimum > 1) {
                minCount = model.purchaseMinimum;
            } else if (model.buyMultiple > 0) {
                minCount = model.buyMultiple;
            } else {
                minCount = 1;
            }
            // A step that would fall below the minimum only fires the toast callback, leaving num
            // as it was.
            if (num - model.buyMultiple < minCount) {
                toastCallBck.invoke("已达到最小购买数");
            } else {
                num -= model.buyMultiple;
                boolean[] result = checkImageState(model, num);
                judgeCallbck.invoke(num, result[0], result[1]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断当前商品的数量能否继续减少或增加
     *
     * @param productModel 商品对象
     * @param num          当前商品的数量
     * @return 返回一个长度为2的boolean数组，数组第一位表示：能不能减商品，第二位表示：能不能加商品
     */
    private boolean[] checkImageState(ProductModel productModel, int num) {
        boolean[] result = {true, true};
        //起售数量
        int minCount;
        // This minimum rule matches subNum's; if the two differ, the minus button state and the
        // subNum check disagree.
        if (productModel.purchaseMinimum > 1) {
            minCount = productModel.purchaseMinimum;
        } else if (productModel.buyMultiple > 0) {
            minCount = productModel.buyMultiple;
        } else {
            minCount = 1;
        }

        // Index 0 asks whether one more buyMultiple step down would still reach the minimum, the
        // same test subNum applies.
        if (num - productModel.buyMultiple < minCount) {
            result[0] = false;
        } else {
            result[0] = true;
        }

        int purchaseMaxCount = 0;
        if (productModel.purchaseMaximum <= 0) {
            purchaseMaxCount = 199;
        } else {
            purchaseMaxCount = productModel.purchaseMaximum;
        }
        // Index 1 asks whether one more step up stays within the cap, the same test addNum
        // applies; e.g. num 195, buyMultiple 5, default cap 199: 200 is over 199, so plus is
        // disabled.
        if (num + productModel.buyMultiple > purchaseMaxCount) {
            result[1] = false;
        } else {
            result[1] = true;
        }
        return result;
    }

    /**
     * 选择商品的数量
     *
     * @param jsonStr      商品对象的转json字符串
     * @param oldnum       当前数量
     * @param quantityCall 返回的新的商品数量
     */
    @ReactMethod
    public void chooseNum(String jsonStr, int oldnum, Callback quantityCall) {
        try {
            ProductModel productModel = JsonUtil.fromJson(jsonStr, ProductModel.class);
            //至多可以买的商品数量:未设置限购时默认199
            int quantityMostLimit = productModel.purchaseMaximum == 0 ?
                    199 : productModel.purchaseMaximum;
            // Example: no limit gives 199, and with buyMultiple 5 that becomes 199/5=39, times 5 =
            // 195. Unlike addNum, only a purchaseMaximum of exactly 0 takes the 199 default here.
            quantityMostLimit = quantityMostLimit / productModel.buyMultiple * productModel.buyMultiple;//取与加购倍数是整数倍关系的数量
            //提交一个新的num出去
            int num = quantityMostLimit;
            // quantityCall receives that rounded maximum as the new count.
            quantityCall.invoke(num);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加商品到购物车 实现原生的添加商品到购物车的业务逻辑
     *
     * @param jsonStr      商品对象的转Json
     * @param num          当前需要添加的商品数量
     * @param quantityCall 商品添加之后的回调
     */

    @ReactMethod
    public void addNumToCart(String jsonStr, final int num, final Callback quantityCall) {
        try {
            ProductModel model = JsonUtil.fromJson(jsonStr, ProductModel.class);
            // The listener may be called after this method returns, which is why quantityCall is
            // final so the anonymous class can use it.
            ShoppingCarManagerService.getInstance().addToShoppingCar(model, num, new ShoppingCarManagerService.AddShopCarListener(){
                @Override
                public void onSuccess(final int quantity, Bundle bundle) {
                    //获取到当前的Activity
                    Activity activity = getCurrentActivity();
                    // Success is reported only while a ReactNativeActivity is current and the
                    // result bundle carries showType; otherwise JavaScript hears nothing.
                    if (activity instanceof ReactNativeActivity) {
                        ReactNativeActivity reactActivity = (ReactNativeActivity) activity;
                        if (bundle.containsKey("showType")) {
                            int showType = bundle.getInt("showType");
                            // showType 0 answers JavaScript directly with the quantity as a string
                            // plus a message; any other showType is passed to the activity's
                            // handler, which shows the matching dialog, and quantityCall is not
                            // invoked.
                            if (showType == 0) {
                                quantityCall.invoke(String.valueOf(quantity), "已添加到购物车");
                            } else {
                                Handler handler = reactActivity.handler;
                                Message message = handler.obtainMessage();
                                message.obj = bundle;
                                handler.sendMessage(message);
                            }
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    // Failure passes -1 as a number, unlike the string quantity on success,
                    // together with the service's message.
                    quantityCall.invoke(-1, msg);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * token失效清除本地数据并跳转登录页
     */
    @ReactMethod
    public void tokenExpire() {
        // Local data is cleared before any navigation; ActivityManager then finishes back to
        // MainActivity and only afterwards opens LoginActivity.
        Config.getInstance().clearLocalData();
        ActivityManager.getInstance().finishTo(MainActivity.class);
        ActivityManager.getInstance().junmpTo(LoginActivity.class, true, null);
    }

    /**
     * 显示toast的提示信息
     *
     * @param msg 提示信息
     */
    @ReactMethod
    public void toastShow(String msg) {
        CommonTools.showToast(msg);
    }

    /**
     * 隐藏toast的提示信息
     *
     */
    @ReactMethod
    public void toastHide() {
        CommonTools.hideToast();
    }
}
