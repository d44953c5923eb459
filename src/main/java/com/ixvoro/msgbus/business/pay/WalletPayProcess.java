/*
 * Runs an in-app wallet payment for a single order. It shows a transaction-password popup over a
 * transparent layer added to the activity's window, and on confirm it chains four requests: check
 * the encrypted password, fetch a form id, create the wallet order, then submit the form. The
 * steps share state through fields: paymentParams collects the password and order code, formId is
 * set by the second request and read by the fourth, and callback receives refresh, loading,
 * success and error signals. The constructor builds the popups, startPayment shows the password
 * popup, and clear() dismisses both popups and nulls the fields, after which the null checks turn
 * late callbacks into no-ops. A wrong-password failure offers retry or password recovery; any
 * other failure opens the payment result route.
 */
package com.ixvoro.msgbus.business.pay;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.ixvoro.msgbus.business.pay.popup.PayingPopup;
import com.ixvoro.msgbus.business.pay.popup.TransactionPasswordPopup;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.SimpleAccountInfoModel;
import com.ixvoro.reslibrary.widget.AlertDialog;

import app.log.AppLogger;
import app.network.NetworkException;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.core.res.Colors;
import app.network.callback.NetworkSubscriber;

import okhttp3.ResponseBody;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Overrides the startPayment, onBackPressed and clear hooks of ActivityPresenter, which also
 * supplies activityRef and isActivityGone.
 */
public class WalletPayProcess extends ActivityPresenter {

    /**
     * Set when the forget-password lookup starts and reset when it ends, so repeated taps on
     * forget don't fire parallel account requests.
     */
    private boolean submitting = false;

    /**
     * Filled from the second request's response and sent with the final submit; optString leaves
     * it empty when the key is absent.
     */
    private String formId = "";
    private String orderCode;
    private String amountText;//金额
    /**
     * Key passed to encryptWithSalt together with the typed digits; the plain digits are never put
     * into paymentParams.
     */
    private String passwordKey;//密钥key
    /**
     * Holds the encrypted result, not the typed text.
     */
    private String password;//支付密码

    /**
     * May be null and is nulled by clear(), so every use checks it first.
     */
    private PageView callback;//界面状态pageView
    private PayingPopup progressPopup;
    private TransactionPasswordPopup payPopup;

    /**
     * Request body shared by the password check and the order creation; each attempt overwrites
     * paymentPassword and orderCode rather than adding keys.
     */
    private Map<String, Object> paymentParams = new HashMap<>();

    /**
     * Only the most recently attached overlay is tracked here; removeOverlay detaches that one.
     */
    private LinearLayout overlayLayout;
    private ViewGroup decorView;

    /**
     * A null activity leaves activityRef unset. Popups are built right away; if initPopups finds
     * the activity gone, both stay null and startPayment shows nothing.
     */
    public WalletPayProcess(Activity activity, String passwordKey, String orderCode, String amountText, PageView callback) {
        if (activity != null) {
            this.activityRef = new WeakReference<>(activity);
        }
        this.passwordKey = passwordKey;
        this.amountText = amountText;
        this.orderCode = orderCode;
        this.callback = callback;
        initPopups();
    }

    @Override
    public void clear() {
        if (progressPopup != null && progressPopup.isShowing()) {
            progressPopup.dismissLoading();
        }

        if (payPopup != null && payPopup.isShowing()) {
            payPopup.dismiss();
        }

        // From here on orderCode is null, so a later order-creation step ends in an error, and
        // callbacks guarded by null checks do nothing.
        password = null;
        orderCode = null;
        submitting = false;
        amountText = null;
        formId = null;
        paymentParams = null;
        callback = null;
        decorView = null;
        overlayLayout = null;
        progressPopup = null;
        payPopup = null;
    }

    /**
     * Adds a full-window transparent LinearLayout to the decor view and returns it as the anchor
     * for a popup. It needs a live activity behind activityRef, and each call adds a new layer.
     */
    private LinearLayout attachOverlay() {
        decorView = (ViewGroup) activityRef.get().getWindow().getDecorView();
        overlayLayout = new LinearLayout(activityRef.get());
        LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(paramsTitle);

        int overlayBackgroundColor = activityRef.get().getResources().getColor(Colors.transparent);
        overlayLayout.setBackgroundColor(overlayBackgroundColor);

        decorView.addView(overlayLayout);
        return overlayLayout;
    }

    /**
     * Fetches account info on an IO thread and handles the result on the main thread; on success
     * it opens the forget-password route with the account's phone number. Both outcomes stop the
     * refresh indicator, and submitting is cleared after navigating and on failure, so onForget
     * can run again.
     */
    private void openForgetPasswordPage() {
        Observable<SimpleAccountInfoModel> resultRequest = ServiceManager.getDefaultInstance().getDefaultService().getSimpleAccountInfo();
        NetworkSubscriber<SimpleAccountInfoModel, NetworkFailure> resultRequestSubscriber = new NetworkSubscriber<SimpleAccountInfoModel, NetworkFailure>() {
            @Override
            public void onSuccess(SimpleAccountInfoModel model) {
                if (callback != null) {
                    callback.setRefreshing(false);
                }
                if (model == null) {
                    return;
                }
                Bundle args = new Bundle();
                args.putString("phoneNumber", model.phoneNumber);
                ActivityStack.getInstance().navigate("/my/wallet/forget_psd", args);
                submitting = false;
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                if (callback != null) {
                    callback.setRefreshing(false);
                }
                submitting = false;
                AppUtils.showBottomToast(failure.detail);
            }
        };
        RxRequest.subscribeIoMain(resultRequest).subscribe(resultRequestSubscriber);
    }

    /**
     * Builds the progress and password popups and wires their callbacks; returns early when the
     * activity is gone, leaving both popups null.
     */
    private void initPopups() {
        if (isActivityGone()) {
            return;
        }

        progressPopup = new PayingPopup(activityRef.get());

        payPopup = new TransactionPasswordPopup(activityRef.get(), new TransactionPasswordPopup.Callback() {
            @Override
            public void onForget() {
                // Ignores taps while a lookup is still pending.
                if (submitting) {
                    return;
                }
                submitting = true;
                if (callback != null) {
                    callback.setRefreshing(true);
                }
                openForgetPasswordPage();
            }

            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.setRefreshing(true);
                }
                // Starts the request chain with the digits currently entered in the popup.
                startWalletPay();
            }

            @Override
            public void onClose() {
                // Shows a two-button dialog: one choice reopens the password popup on a fresh
                // overlay, the other leaves for the result page with the order sent as state 4.
                AlertDialog dialog = new AlertDialog(activityRef.get(),
                        "确定要放弃付款吗？\r\n放弃付款后，可在一小时内，在\"我的订单\"页面，选择这笔订单继续付款。",
                        "放弃付款", "继续付款", new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 一直显示
                        payPopup.show(attachOverlay());
                    }

                    @Override
                    public void onCancel() {
                        //跳转到失败界面
                        Bundle args = new Bundle();
                        // The result route takes order codes as a JSON list, so the single code is
                        // wrapped in a one-element list; the failure path below builds the same
                        // extras plus failMsg.
                        List<String> codes = new LinkedList<>();
                        codes.add(orderCode);
                        args.putString("orderCode", GsonUtils.toJson(codes));
                        args.putInt("payState", 4);
                        args.putString("paymentMode", "dianjiaPay");
                        ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", args, true);
                    }
                });
                dialog.setCancel(false);
                dialog.show();
            }
        });
        // Shows the amount text passed to the constructor.
        payPopup.setAmount(amountText);
        // Each popup removes the overlay when it closes, so the window is not left covered by the
        // transparent layer.
        progressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                removeOverlay();
            }
        });
        payPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // restoreWindow runs before the overlay is removed and the refresh indicator is
                // stopped.
                payPopup.restoreWindow();
                removeOverlay();
                if (callback != null) {
                    callback.setRefreshing(false);
                }
            }
        });
    }

    /**
     * The first two steps and the final submit run on IO threads, while step three runs on the
     * main thread because it shows the progress popup and adds the overlay view, which Android
     * allows only there. Any step that returns Observable.error or throws ends the chain, skips
     * the later requests and passes the error to the subscriber at the end.
     */
    private void startWalletPay() {
        AppLogger.logInfoWithTag("店加钱包支付", "发起店加钱包支付");
        String passwordReal = passwordKey;
        String passwordView = payPopup.getPassword();
        // encryptWithSalt combines the passwordKey from the constructor with the digits read from
        // the popup; only that result is sent.
        password = AppUtils.encryptWithSalt(passwordReal, passwordView);
        paymentParams.put("paymentPassword", password);
        ServiceManager.getDefaultInstance().getDefaultService().checkPaymentPassword(paymentParams)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ResponseBody response) {
                        // Only a non-null response is needed here; the body of the check is not
                        // read before the form id is requested.
                        if (response == null) {
                            AppLogger.logInfoWithTag("店加钱包支付", "发起店加钱包支付Step1异常");
                            return Observable.error(new NetworkException());
                        }
                        return ServiceManager.getDefaultInstance().getDefaultService().getFormId();
                    }
                }).flatMap(new Function<ResponseBody, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(ResponseBody response) throws Exception {
                if (response == null) {
                    AppLogger.logInfoWithTag("店加钱包支付", "发起店加钱包支付Step2异常");
                    return Observable.error(new NetworkException());
                }
                // string() reads the body once; a non-JSON body makes JSONObject throw, which
                // errors the chain.
                String string = response.string();
                JSONObject jsonObject = new JSONObject(string);
                formId = jsonObject.optString("formId");
                // orderCode is null after clear(), and an empty or null code ends here with an
                // error, so no order is created.
                if (!TextUtils.isEmpty(orderCode)) {
                    paymentParams.put("orderCode", orderCode);
                    return ServiceManager.getDefaultInstance().getDefaultService().createWalletPayOrder(paymentParams);
                } else {
                    AppLogger.logInfoWithTag("店加钱包支付", "发起店加钱包支付Step2异常1");
                    return Observable.error(new NetworkException());
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody, ObservableSource<HashMap<String, Object>>>() {
                    @Override
                    public ObservableSource<HashMap<String, Object>> apply(ResponseBody response) throws Exception {
                        if (response == null) {
                            AppLogger.logInfoWithTag("店加钱包支付", "发起店加钱包支付Step3异常");
                            return Observable.error(new NetworkException());
                        }
                        String string = response.string();
                        JSONObject jsonObject = new JSONObject(string);
                        HashMap<String, Object> paramMap = new HashMap<>();
                        // getString throws if param is missing, failing the chain before any UI is
                        // touched.
                        paramMap.put("dianjiaPay", jsonObject.getString("param"));
                        // Checked only after parsing, so a closed page still consumes the response
                        // but shows no popup.
                        if (isActivityGone()) {
                            AppLogger.logInfoWithTag("店加钱包支付", "发起店加钱包支付Step3异常");
                            return Observable.error(new NetworkException());
                        }
                        if (callback != null) {
                            callback.setRefreshing(true);
                        }
                        // The progress popup sits on its own new overlay, which its dismiss
                        // listener removes again.
                        progressPopup.showAt(attachOverlay());
                        if (callback != null) {
                            callback.showLoading();
                        }
                        return Observable.just(paramMap);
                    }
                }).observeOn(Schedulers.io())
                .flatMap(new Function<HashMap<String, Object>, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(HashMap<String, Object> paramMap) {
                        if (paramMap == null) {
                            AppLogger.logInfoWithTag("店加钱包支付", "发起店加钱包支付Step4异常");
                            return Observable.error(new NetworkException());
                        }
                        // Submits with the formId stored in step two and the single-entry map from
                        // step three.
                        return ServiceManager.getDefaultInstance().getDefaultService().submitPayForm(formId, paramMap);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // Success and failure both dismiss the progress popup first, which also
                        // removes its overlay through the dismiss listener.
                        if (progressPopup != null) {
                            progressPopup.dismissLoading();
                        }
                        if (callback != null) {
                            // The callback receives null as its success payload; the submit
                            // response body is not read.
                            callback.onSuccess(null);
                        }
                        AppLogger.logInfoWithTag("店加钱包支付", "支付成功");
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        AppLogger.logInfoWithTag("店加钱包支付", "支付失败 " + failure);
                        if (progressPopup != null) {
                            progressPopup.dismissLoading();
                        }
                        // After clear() the callback is null, so a late failure only logs and
                        // closes the progress popup.
                        if (callback == null) {
                            return;
                        }
                        if (failure != null) {
                            AppLogger.logError("店加支付失败：" + failure.detail);
                            //如果密码错误 弹出提示框
                            if ("支付密码错误".equals(failure.title) || "支付密码错误".equals(failure.detail)) {
                                // The confirm path starts the account lookup for password
                                // recovery; the cancel path reopens the password popup over a new
                                // overlay so the user can type again.
                                AlertDialog dialog = new AlertDialog(activityRef.get(), failure.detail, "重新输入", "忘记密码", new AlertDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        openForgetPasswordPage();
                                        if (callback != null) {
                                            callback.setRefreshing(true);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (payPopup == null) { //防止报异常
                                            return;
                                        }

                                        if (callback != null) {
                                            callback.setRefreshing(false);
                                        }
                                        payPopup.show(attachOverlay());
                                    }
                                });
                                // Closing the dialog stops the refresh indicator.
                                dialog.setOnDismissListener(new AlertDialog.AlertDialogDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        if (callback != null) {
                                            callback.setRefreshing(false);
                                        }
                                    }
                                });
                                dialog.setCancel(false);
                                dialog.show();
                            } else {
                                //跳转到失败界面
                                Bundle args = new Bundle();
                                List<String> codes = new LinkedList<>();
                                codes.add(orderCode);
                                args.putString("orderCode", GsonUtils.toJson(codes));
                                args.putInt("payState", 4);
                                // Unlike the abandon path, the failure detail is passed on as
                                // failMsg.
                                args.putString("failMsg", failure.detail);
                                args.putString("paymentMode", "dianjiaPay");
                                ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", args, true);
                            }
                        }
                    }

                    @Override
                    public void onSessionExpired() {
                        if (isActivityGone()) {// 是否相关的页面被销毁
                            return;
                        }
                        if (progressPopup != null) {
                            progressPopup.dismissLoading();
                        }
                        if (callback != null) {
                            // Reports code 3 with a message saying payment information is missing.
                            callback.onError(3, "支付信息缺失");
                        }
                    }
                });

    }

    /**
     * Detaches only the last overlay recorded by attachOverlay; does nothing before the first
     * attach or after clear().
     */
    private void removeOverlay() {
        if (decorView != null && overlayLayout != null) {
            decorView.removeView(overlayLayout);
        }
    }

    @Override
    public void startPayment() {
        // super.startPayment runs first. payPopup is null when the activity was gone at
        // construction or after clear(), and then nothing is shown.
        super.startPayment();
        if (payPopup == null) {
            return;
        }
        LinearLayout rootView = attachOverlay();
        payPopup.show(rootView);
    }

    /**
     * 是否拦截返回键
     */
    @Override
    public boolean onBackPressed() {
        // Always true, whatever state the popups are in, so the back press counts as handled.
        return true;
    }

}
