/*
 * Hosts the React Native screen whose JavaScript component is dianjia, with MainReactPackage and
 * IntentReactPackage on the bridge, loading its JS bundle from the app's file save path when that
 * file exists. MyIntentModule hands it the React context through setReactContext and posts
 * cart-result bundles to its handler, which turns the showType code into toasts or dialogs.
 * onReceiveMessage formats an actualAmount value into a short price label and emits it to
 * JavaScript as SendSkuNumToJS once the context is set. On destroy it shuts down Fresco's image
 * pipeline and its executor pools through reflection.
 */
package com.ixvoro.android.dianjia.view.react;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.ReactBaseActivity;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.shell.MainReactPackage;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

public class ReactNativeActivity extends ReactBaseActivity {
    /**
     * The bundle at this path is used only if the file exists when getJSBundleFile runs.
     */
    public final static String JS_BUNDLE_LOCAL_PATH_FILE =CommonTools.getFileSavePath() + File.separator + "index.android.bundle";
    private int num=0;
    /**
     * Null until MyIntentModule calls setReactContext; onReceiveMessage skips emitting while it is
     * null, and in onDestroy a null value ends in the catch.
     */
    private ReactContext mReactContext=null;
    //react中商品数量改变的事件监听分发
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            //主线程更新ui
            if(msg.obj!=null) {
                // Only Bundle payloads are expected; any other type in obj would fail this cast.
                final Bundle bundle = (Bundle)msg.obj;
                if (bundle.containsKey("showType")){
                    int showType = bundle.getInt("showType");
                    switch (showType) {
                        case 0://通用提示信息
                            CommonTools.showToast("已添加到购物车");
                            break;
                        case 1://活动价限购提示
                            // The dialog needs skuId, salesPrice and buyCount; if any is missing
                            // nothing is shown.
                            if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice") &&
                                    bundle.containsKey("buyCount")) {
                                final String salesPrice = bundle.getString("salesPrice");
                                int buyCount = bundle.getInt("buyCount");
                                int purchaseMaximum=0;
                                if(bundle.containsKey("purchaseMaximum")){
                                    purchaseMaximum = bundle.getInt("purchaseMaximum");
                                }
                                int saleStock=0;
                                if(bundle.containsKey("saleStock")){
                                    saleStock = bundle.getInt("saleStock");
                                }
                                // The purchase limit is named as the reason only when a positive
                                // purchaseMaximum is below saleStock; e.g. limit 5 with stock 20
                                // gives the limit wording, while limit 0, or limit 30 with stock
                                // 20, gives the stock wording. Missing keys count as 0.
                                String reason = purchaseMaximum > 0 && purchaseMaximum < saleStock ? "由于商品限购，"
                                        : "由于库存不足，";
                                AlertDialog alertDialog = new AlertDialog(ReactNativeActivity.this, reason+"以活动价最多可购买"+buyCount+"件" +
                                        "，是否以原价" + salesPrice + "购买更多商品？", "取消", "原价购买更多",
                                        new AlertDialog.AlertDialogListener() {
                                            @Override
                                            public void onSure() {
                                                Bundle requestBundle = new Bundle();
                                                // Builds the detail request JSON by hand with only
                                                // skuId, read as a long, plus a normal flag set to
                                                // true for the detail screen.
                                                String skuJsonRequst = "{\"skuId\":" + bundle.getLong("skuId") + "}";
                                                requestBundle.putString("ProductRequest", skuJsonRequst);
                                                requestBundle.putBoolean("normal", true);
                                                ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class,
                                                        false, requestBundle);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                alertDialog.show();
                            }
                            break;
                        case 2://库存不足弹窗提示
                            if(bundle.containsKey("buyCount")){
                                int buyCount = bundle.getInt("buyCount");
                                // A positive buyCount is shown as the remaining allowance; zero or
                                // less uses the fixed reached-maximum wording.
                                if(buyCount>0){//可购数量大于0
                                    CommonTools.showDlgTip(ReactNativeActivity.this,"不能超过可购买库存" + buyCount);
                                }else{
                                    CommonTools.showDlgTip(ReactNativeActivity.this,"已达到最大可购买库存");
                                }
                            }
                            break;
                        case 3://超过限购弹窗提示
                            // Same pattern as case 2, worded for the purchase limit instead of
                            // stock.
                            if(bundle.containsKey("buyCount")){
                                int buyCount = bundle.getInt("buyCount");
                                if(buyCount>0){//可购数量大于0
                                    CommonTools.showDlgTip(ReactNativeActivity.this,"不能超过最大限购数量"+buyCount);
                                }else{
                                    CommonTools.showDlgTip(ReactNativeActivity.this,"已达到最大限购数量");
                                }
                            }
                            break;
                    }
                }else if(bundle.containsKey("errorMsg")){
                    // errorMsg is looked at only when showType is absent.
                    CommonTools.showToast(bundle.getString("errorMsg"));
                }
            }
        }
    };


    @Override
    public void onReceiveBundle(Bundle data) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> data) {
        // Messages without actualAmount are ignored, and the value must be a String since it is
        // cast directly.
        if (data.containsKey("actualAmount")) {
            String amount = (String) data.get("actualAmount");
            if(mReactContext!=null) {
                String shouCartNum = "";
                if (StringUtil.isEmpty(amount)) {
                    shouCartNum = "";
                } else {
                    try {
                        // Reading compareMoney(a, b) as ordering a against b: zero or less gives
                        // an empty label, under 100 keeps the raw text (56.5 gives ¥56.5), up to
                        // 9999 drops the fraction (1234.8 gives ¥1234), and above 9999 gives
                        // ¥9999+.
                        double number = Double.valueOf(amount);
                        if (CommonTools.compareMoney(0D, number) >= 0) {
                            shouCartNum = "";
                        } else if (CommonTools.compareMoney(0, number) < 0 &&
                                CommonTools.compareMoney(100, number) > 0) {
                            shouCartNum = "¥"+amount;
                        } else if (CommonTools.compareMoney(9999,number) >= 0) {
                            shouCartNum = "¥"+ (int) Math.floor(number);
                        } else {
                            shouCartNum = "¥9999+";
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        // An unparsable amount still leads to an emit, with an empty label.
                        shouCartNum = "";
                    }
                }
                // JavaScript listens for this event name on the device event emitter; empty labels
                // are sent as well, not skipped.
                sendEvent(mReactContext, "SendSkuNumToJS", shouCartNum);//发射到js
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void setReactContext(ReactContext reactContext) {
        this.mReactContext = reactContext;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void sendEvent(ReactContext reactContext, String eventName, String num) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, num);//发射到js
    }

    @Override
    protected String getMainComponentName() {
        // Must match the component name registered with AppRegistry in JavaScript, or the screen
        // has nothing to render.
        return "dianjia";
    }

    @Override
    protected boolean getUseDeveloperSupport() {
        // Developer support such as the dev menu is off for this screen.
        return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(
            new MainReactPackage(),
            new IntentReactPackage()
        );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /*
    * 本地bundle文件存在时加载它
    */
    @Nullable
    @Override
    protected String getJSBundleFile() {
        // Returning null leaves bundle selection to the base class; the existence check runs on
        // each call.
        File file = new File(JS_BUNDLE_LOCAL_PATH_FILE);
        if(file.exists()){
            return JS_BUNDLE_LOCAL_PATH_FILE;
        }else{
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pipeline singleton is shut down first, then its config is read to reach the executor
        // supplier, whose four pools are shut down one after another.
        try {
            //通过反射关闭ImagePipelineFactory
            Class clz = mReactContext.getClassLoader().loadClass("com.facebook.imagepipeline.core.ImagePipelineFactory");
            Method insMtd = clz.getMethod("getInstance");
            Object instance = insMtd.invoke(null);
            Method shutDownMtd = clz.getMethod("shutDown");
            shutDownMtd.invoke(instance);
            //mConfig
            Field field = clz.getDeclaredField("mConfig");
            field.setAccessible(true);
            Object mConfig = field.get(instance);
            //mExecutorSupplier
            clz= mReactContext.getClassLoader().loadClass("com.facebook.imagepipeline.core.ImagePipelineConfig");
            Field fieldmExecutorSupplier= clz.getDeclaredField("mExecutorSupplier");
            fieldmExecutorSupplier.setAccessible(true);
            Object mExecutorSupplier = fieldmExecutorSupplier.get(mConfig);
            //mIoBoundExecutor
            clz= mReactContext.getClassLoader().loadClass("com.facebook.imagepipeline.core.DefaultExecutorSupplier");
            Field fieldmIoBoundExecutor= clz.getDeclaredField("mIoBoundExecutor");
            fieldmIoBoundExecutor.setAccessible(true);
            Object mIoBoundExecutor = fieldmIoBoundExecutor.get(mExecutorSupplier);//java.util.concurrent.ThreadPoolExecutor
            clz= mReactContext.getClassLoader().loadClass("java.util.concurrent.ThreadPoolExecutor");
            // The shutdown Method is looked up once on ThreadPoolExecutor and reused for all four
            // pools; shutdown accepts no new tasks but lets queued ones finish.
            Method shutdownMtd = clz.getMethod("shutdown");
            shutdownMtd.invoke(mIoBoundExecutor);
            //mDecodeExecutor
            clz= mReactContext.getClassLoader().loadClass("com.facebook.imagepipeline.core.DefaultExecutorSupplier");
            Field fieldmDecodeExecutor= clz.getDeclaredField("mDecodeExecutor");
            fieldmDecodeExecutor.setAccessible(true);
            Object mDecodeExecutor = fieldmDecodeExecutor.get(mExecutorSupplier);//java.util.concurrent.ThreadPoolExecutor
            shutdownMtd.invoke(mDecodeExecutor);
            //mBackgroundExecutor
            clz= mReactContext.getClassLoader().loadClass("com.facebook.imagepipeline.core.DefaultExecutorSupplier");
            Field fieldmBackgroundExecutor= clz.getDeclaredField("mBackgroundExecutor");
            fieldmBackgroundExecutor.setAccessible(true);
            Object mBackgroundExecutor = fieldmBackgroundExecutor.get(mExecutorSupplier);//java.util.concurrent.ThreadPoolExecutor
            shutdownMtd.invoke(mBackgroundExecutor);
            //mLightWeightBackgroundExecutor
            clz= mReactContext.getClassLoader().loadClass("com.facebook.imagepipeline.core.DefaultExecutorSupplier");
            Field fieldmLightWeight= clz.getDeclaredField("mLightWeightBackgroundExecutor");
            fieldmLightWeight.setAccessible(true);
            Object mLightWeightBackgroundExecutor = fieldmLightWeight.get(mExecutorSupplier);//java.util.concurrent.ThreadPoolExecutor
            shutdownMtd.invoke(mLightWeightBackgroundExecutor);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
