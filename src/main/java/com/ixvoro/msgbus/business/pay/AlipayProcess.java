/*
 * Runs an Alipay payment either for a list of order codes or for a charge of a given amount, and
 * reports the outcome through a Navigator. startPayment picks the route: order codes go through
 * requestPayParams, otherwise startCharge creates a charge, keeps its sequenceId and fetches
 * charge parameters. Both feed launchPay, which loads a URL in a WebView for route 1, or for route
 * 2 runs PayTask on a worker thread and posts its raw result to PayHandler. PayHandler or a later
 * back press then calls queryPayStatus or queryChargeStatus, which wait one second, ask the server
 * and pass the status to navigate. Each report to the navigator is followed by clear(), which
 * nulls the navigator so later callbacks do nothing.
 */
package com.ixvoro.msgbus.business.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.alipay.sdk.app.PayTask;
import com.ixvoro.reslibrary.resp.AlipayPayParamModel;
import com.ixvoro.reslibrary.resp.ChargeByAliPayResponse;
import com.ixvoro.reslibrary.resp.GetAlipayParamModel;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.PayResult;
import com.ixvoro.reslibrary.widget.AlertDialog;

import okhttp3.ResponseBody;

import app.log.AppLogger;
import app.network.NetworkException;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @ClassName AlipayProcess
 * @Deseription 支付业务流程
 * <p>
 */

public class AlipayProcess extends ActivityPresenter {

    /**
     * Turns PayTask results posted from the payment thread into status queries or errors; the
     * process is held weakly, so a queued message does not keep it reachable.
     */
    private static class PayHandler extends Handler {
        private WeakReference<AlipayProcess> processRef;

        PayHandler(AlipayProcess process) {
            processRef = new WeakReference<>(process);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The process may already be collected, so every branch below checks it for null
            // before use.
            AlipayProcess process = null;
            if (processRef != null) {
                process = processRef.get();
            }
            // 10010 carries an order payment result and 10012 a charge result, both posted by
            // launchPay; 10011 and 10013 are only sent from within this handler.
            switch (msg.what) {
                case 10010:
                    // msg.obj is the raw string returned by PayTask.pay, wrapped in PayResult to
                    // read its status.
                    String result = new PayResult((String) msg.obj).getResultStatus();
                    // On "9000", an empty orderCodes list navigates at once with an empty Bundle;
                    // otherwise the server is asked for the payment status.
                    if (TextUtils.equals(result, "9000")) {
                        if (process != null && AppUtils.isListEmpty(process.orderCodes)) {
                            if (process.navigator != null) {
                                process.navigator.navigate(new Bundle());
                                process.clear();
                            }
                            return;
                        } else {
                            if (process != null) {
                                process.queryPayStatus();
                            }
                        }
                    } else {
                        // On "8000", the message is re-sent as 10011, which calls onBackPressed;
                        // that only queries when payType is 1.
                        if (TextUtils.equals(result, "8000")) {
                            sendEmptyMessage(10011);
                        } else {
                            // Any other status reports error code 3.
                            if (process != null && process.navigator != null) {
                                process.navigator.onError(3, "支付失败");
                                process.clear();
                            }
                        }
                    }
                    break;
                case 10011:
                case 10013:
                    if (process != null) {
                        process.onBackPressed();
                    }
                    break;
                case 10012:
                    // Mirrors the 10010 branch for a charge, keyed on sequenceId instead of
                    // orderCodes and re-sending "8000" as 10013.
                    String resultCharge = new PayResult((String) msg.obj).getResultStatus();
                    if (TextUtils.equals(resultCharge, "9000")) {
                        if (process != null && TextUtils.isEmpty(process.sequenceId)) {
                            if (process.navigator != null) {
                                process.navigator.navigate(new Bundle());
                                process.clear();
                            }
                            return;
                        } else {
                            if (process != null) {
                                process.queryChargeStatus();
                            }
                        }
                    } else {
                        if (TextUtils.equals(resultCharge, "8000")) {
                            sendEmptyMessage(10013);
                        } else {
                            if (process != null && process.navigator != null) {
                                process.navigator.onError(3, "支付失败");
                                process.clear();
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 支付类型
     */
    private int payType;
    /**
     * 账单id集合
     */
    private List<String> orderCodes;
    /**
     * Set from the createCharge response and read by queryChargeStatus and the 10012 branch.
     */
    private String sequenceId;
    /**
     * Created in each constructor, so it binds to the looper of the constructing thread.
     */
    private PayHandler payHandler;
    /**
     * 跳转口
     */
    private Navigator navigator;
    /**
     * chargeAmount and chargeId are only set by the charge constructor and are both required by
     * startCharge.
     */
    private String chargeAmount;
    private String chargeId;
    /**
     * Only created for route 1, so clear() can destroy it.
     */
    private WebView webView;

    /**
     * 构造器
     *
     * @param activity   activity
     * @param orderCodes orderCodes
     */
    public AlipayProcess(Activity activity, List<String> orderCodes, Navigator navigator) {
        // activityRef is assigned only for a non-null activity; the checks in launchPay and
        // queryPayStatus guard its use later.
        if (null != activity) {
            activityRef = new WeakReference<>(activity);
        }
        payHandler = new PayHandler(this);
        this.orderCodes = orderCodes;
        this.navigator = navigator;
    }

    /**
     * orderCodes stays null here, so startPayment takes the charge path.
     */
    public AlipayProcess(Activity activity, String chargeAmount, String chargeId, @NonNull Navigator navigator) {
        if (null != activity) {
            activityRef = new WeakReference<>(activity);
        }
        payHandler = new PayHandler(this);
        this.chargeAmount = chargeAmount;
        this.chargeId = chargeId;
        this.navigator = navigator;
    }

    /**
     * Nulling navigator turns any pending network or handler callback into a no-op, because each
     * one checks it before reporting.
     */
    @Override
    public void clear() {
        orderCodes = null;
        chargeAmount = null;
        chargeId = null;
        sequenceId = null;
        payType = 0;
        navigator = null;
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Only the web route (payType 1) is handled: returning from the browser flow queries orders if
     * any exist, otherwise the charge, and consumes the event; other types return false.
     */
    @Override
    public boolean onBackPressed() {
        if (payType == 1) {
            if (!AppUtils.isListEmpty(orderCodes)) {
                queryPayStatus();
            } else {
                queryChargeStatus();
            }
            return true;
        }
        return false;
    }

    /**
     * An empty or null orderCodes list falls through to startCharge; with the order-code
     * constructor chargeAmount is then null, so it reports error code 1.
     */
    @Override
    public void startPayment() {
        super.startPayment();
        if (!AppUtils.isListEmpty(orderCodes)) {
            requestPayParams(false);
        } else {
            startCharge();
        }
    }

    /**
     * 开始充值
     */
    private void startCharge() {
        // Both values are needed for the request path and body, so either missing ends the flow
        // with error code 1.
        if (TextUtils.isEmpty(chargeAmount) || TextUtils.isEmpty(chargeId)) {
            if (navigator != null) {
                navigator.onError(1, "充值异常");
                clear();
            }
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("chargeAmount", chargeAmount);
        // createCharge and chargeByAliPay are chained with flatMap on the io scheduler, and the
        // result is delivered on the main thread.
        ServiceManager.getDefaultInstance().getDefaultService().createCharge(chargeId, request)
                .flatMap(new Function<ResponseBody, ObservableSource<ChargeByAliPayResponse>>() {
                    @Override
                    public ObservableSource<ChargeByAliPayResponse> apply(ResponseBody response) {
                        // If reading or parsing the body fails, the exception is only printed and
                        // sequenceId stays null.
                        String sequenceId = null;
                        if (response == null) {
                            return Observable.error(new NetworkException());
                        }
                        try {
                            String json = response.string();
                            sequenceId = new JSONObject(json).getString("sequenceId");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Stored on the outer object so the handler and queryChargeStatus can use
                        // it after the payment returns.
                        AlipayProcess.this.sequenceId = sequenceId;
                        Map<String, Object> request = new HashMap<>();
                        request.put("sequenceId", sequenceId);
                        return ServiceManager.getDefaultInstance().getDefaultService().chargeByAliPay(request);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NetworkSubscriber<ChargeByAliPayResponse, NetworkFailure>() {
                    @Override
                    public void onSuccess(ChargeByAliPayResponse response) {
                        // A null response means there is no route or content to launch, reported
                        // as error code 1.
                        if (response == null) {
                            if (navigator != null) {
                                navigator.onError(1, "充值异常");
                                clear();
                            }
                            return;
                        }
                        // 发起充值
                        launchPay(response.type, response.content, "充值");
                    }

                    // An expired session reports the same code 1 as a missing response, not the
                    // server detail.
                    @Override
                    public void onSessionExpired() {
                        if (navigator != null) {
                            navigator.onError(1, "充值异常");
                            clear();
                        }
                    }

                    // Network failures pass the server's detail text with code 2.
                    @Override
                    public void onFailure(NetworkFailure error) {
                        if (navigator != null) {
                            navigator.onError(2, error.detail);
                            clear();
                        }
                    }
                });

    }

    /**
     * 请求支付参数
     *
     * @param bCharge 为 true 时设置 direct
     */
    private void requestPayParams(boolean bCharge) {
        // Guards direct calls; startPayment only comes here with a non-empty list.
        if (AppUtils.isListEmpty(orderCodes)) {
            if (navigator != null) {
                navigator.onError(1, "支付异常");
                clear();
            }
            return;
        }
        GetAlipayParamModel alipayParamModel = new GetAlipayParamModel();
        // The request's payType depends on the count: ["A"] gives payType 1 with orderCode "A",
        // while ["A","B"] gives payType 2 with orderCodeList holding both codes.
        alipayParamModel.payType = orderCodes.size() == 1 ? 1 : 2;
        if (1 == orderCodes.size()) {
            alipayParamModel.orderCode = orderCodes.get(0);
        } else {
            alipayParamModel.orderCodeList = orderCodes;
        }
        // direct is only set when true; startPayment passes false, so there it keeps its default.
        if (bCharge) {
            alipayParamModel.direct = bCharge;
        }
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getAlipayParam(alipayParamModel))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // The response's "data" value is read as text and deserialized with Gson;
                        // a null body or any parse error leaves the model null.
                        AlipayPayParamModel alipayPayParamModel = null;
                        if (response != null) {
                            try {
                                String json = response.string();
                                JSONObject object = new JSONObject(json);
                                String payParams = object.getString("data");
                                alipayPayParamModel = GsonUtils.fromJson(payParams, AlipayPayParamModel.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLogger.logError("支付失败：" + e.getMessage());
                            }
                        }
                        // A null model ends the flow with code 1, the same as missing order codes.
                        if (alipayPayParamModel == null) {
                            if (navigator != null) {
                                navigator.onError(1, "支付异常");
                                clear();
                            }
                            return;
                        }
                        // 发起支付
                        launchPay(alipayPayParamModel.alipayRoute, alipayPayParamModel.dataStr, "支付");

                    }

                    // Failure is logged before it is reported, because clear() drops the navigator
                    // afterwards.
                    @Override
                    public void onFailure(NetworkFailure error) {
                        AppLogger.logError("获取支付参数失败：" + error.detail);
                        if (navigator != null) {
                            navigator.onError(2, error.detail);
                            clear();
                        }
                    }
                });
    }

    /**
     * 发起支付
     *
     * @param payType   支付类型
     * @param payUrl    支付的url或支付参数
     * @param tipsTitle 提示标题
     */
    private void launchPay(int payType, final String payUrl, final String tipsTitle) {
        // payType here is the route returned by the server: 0 is an error, 1 loads payUrl as a web
        // page, 2 passes it to PayTask as an order string; other values do nothing.
        AppLogger.logInfoWithTag("支付宝支付", "发起支付宝支付 支付类型" + payType);
        // Saved so onBackPressed knows whether the web route is in progress.
        this.payType = payType;//保存类型
        if (payType == 0) {//异常
            if (navigator != null) {
                navigator.onError(1, "支付异常");
                clear();
            }
        } else if (1 == payType) {//web支付H5跳转
            // The WebView needs a live activity as its context.
            if (isActivityGone()) {
                return;
            }
            webView = new WebView(activityRef.get());
            WebSettings wbSet = webView.getSettings();// 获得设置对象
            wbSet.setUseWideViewPort(true);//设置是否使用宽视图端口
            wbSet.setDomStorageEnabled(true);//启用DOM存储
            wbSet.setJavaScriptEnabled(true);// 设置是否启用JavaScript脚本
            wbSet.setDefaultTextEncodingName("UTF-8");//设置默认的文本编码名称
            // setMixedContentMode only exists from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wbSet.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // Only URL loading is customised; the error and page-finished overrides keep the
            // default behaviour.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }

                // This String overload decides per URL whether the WebView loads it; returning
                // true stops the load.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // An empty URL is logged and blocked rather than loaded.
                    if (TextUtils.isEmpty(url)) {
                        AppLogger.logError("获取url为空");
                        return true;
                    } else {
                        AppLogger.logInfo("支付url：" + url);
                    }
                    // Alipay scheme URLs are handed to an external activity; if no app handles
                    // them, startActivity throws and the catch shows a dialog.
                    if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            activityRef.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            AppLogger.logInfo("尝试调起支付宝");
                        } catch (Exception e) {
                            String tips;
                            // The dialog text follows tipsTitle, so a charge shows a
                            // charge-specific message.
                            if ("充值".equals(tipsTitle)) {
                                tips = "充值失败，请先下载支付宝客户端";
                            } else {
                                tips = "请先下载支付宝客户端";
                            }
                            AlertDialog alertDialog = new AlertDialog(activityRef.get(), tips, "",
                                    "确定", new AlertDialog.ConfirmListener() {
                                // Confirming reports code 6 with an empty message and ends the
                                // flow.
                                @Override
                                public void onConfirm() {
                                    navigator.onError(6, "");
                                    clear();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            alertDialog.setCancel(false);
                            alertDialog.show();
                            AppLogger.logErrorWithTag("pay", "跳转支付宝异常：" + e.getMessage());
                        }
                        return true;
                    }
                    // Other URLs, such as redirects inside the payment page, keep loading in the
                    // WebView.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            // Starts the web flow; the result is later fetched through onBackPressed.
            webView.loadUrl(payUrl);
        } else if (2 == payType) {
            // 发起支付宝支付api
            Runnable payRunnable = new Runnable() {

                // PayTask.pay blocks until the payment finishes, so it runs on this separate
                // thread and the result goes back through payHandler.
                @Override
                public void run() {
                    if (isActivityGone()) {
                        return;
                    }
                    PayTask alipay = new PayTask(activityRef.get());
                    String result = alipay.pay(payUrl, true);
                    // The what code comes from tipsTitle: "支付" posts 10010 and "充值" posts 10012,
                    // so the handler knows which status query to run.
                    Message msg = payHandler.obtainMessage();
                    if ("支付".equals(tipsTitle)) {
                        msg.what = 10010;
                    } else if ("充值".equals(tipsTitle)) {
                        msg.what = 10012;
                    }
                    msg.obj = result;
                    payHandler.sendMessage(msg);

                }
            };

            // A new thread is started for each route-2 payment.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * 请求充值状态
     */
    private void queryChargeStatus() {
        // Without a sequenceId the server cannot be queried, so this ends with code 1.
        if (TextUtils.isEmpty(sequenceId)) {
            if (navigator != null) {
                navigator.onError(1, "充值异常");
                clear();
            }
            return;
        }
        // The new Handler posts on the calling thread's looper; the one-second delay runs before
        // the query is sent, and sequenceId is read only when the runnable runs.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Map<String, Object> request = new HashMap<>();
                request.put("sequenceId", sequenceId);
                RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                        .getDefaultService().queryChargeStatus(request))
                        .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                            @Override
                            public void onSuccess(ResponseBody response) {
                                // A missing or unparsable body leaves status null, and navigate
                                // still runs with it.
                                String status = null;
                                if (response != null) {
                                    try {
                                        String json = response.string();
                                        status = new JSONObject(json).getString("status");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (navigator != null) {
                                    Bundle data = new Bundle();
                                    data.putString("status", status);
                                    // The charge result passes both the status and the sequenceId
                                    // used for the query.
                                    data.putString("mSequenceId", sequenceId);
                                    navigator.navigate(data);
                                    clear();
                                }
                            }

                            // Query failures use code 5, separate from the order-payment code 4.
                            @Override
                            public void onFailure(NetworkFailure error) {
                                if (navigator != null) {
                                    navigator.onError(5, error.detail);
                                    clear();
                                }
                            }
                        });
            }
        }, 1000);
    }

    /**
     * 查询支付是否成功
     */
    private void queryPayStatus() {
        // Waits one second before querying, and skips the query if the activity is gone or
        // finishing.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (null == activityRef || null == activityRef.get()
                        || activityRef.get().isFinishing()) {
                    return;
                }
                // Checked at run time because clear() may have emptied the list during the delay.
                if (AppUtils.isListEmpty(orderCodes)) {
                    if (navigator != null) {
                        navigator.onError(1, "支付异常");
                        clear();
                    }
                    return;
                }
                Map<String, Object> request = new HashMap<>();
                // Only the first order code is sent: for ["A","B"] the query covers "A" alone.
                request.put("orderCode", orderCodes.get(0));
                RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                        .getDefaultService().queryPayStatus(request))
                        .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                            @Override
                            public void onSuccess(ResponseBody response) {
                                // As in the charge query, a parse failure leaves payStatus null
                                // and navigation still goes ahead.
                                String payStatus = null;
                                if (response != null) {
                                    try {
                                        String json = response.string();
                                        payStatus = new JSONObject(json).getString("payStatus");
                                        AppLogger.logInfoWithTag("pay", "获取支付宝支付结果：" + payStatus);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (navigator != null) {
                                    Bundle data = new Bundle();
                                    data.putString("status", payStatus);
                                    navigator.navigate(data);
                                    clear();
                                }
                            }

                            @Override
                            public void onFailure(NetworkFailure error) {
                                if (navigator != null) {
                                    // Order-payment query failures report code 4 with the server's
                                    // detail.
                                    navigator.onError(4, error.detail);
                                    clear();
                                }
                            }
                        });
            }
        }, 1000);
    }
}
