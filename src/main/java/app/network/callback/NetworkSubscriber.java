/*
 * Turns failed requests into a NetworkFailure delivered to the subclass's abstract onFailure(K).
 * HTTP errors go through onError, which reads the error body; any other throwable goes to
 * onFailure(Throwable), which maps exception types to fixed status codes. A 401 takes a shared
 * lock in AppSettings, clears stored user data and, unless setShouldGoLogin(false) was called,
 * returns to the login page.
 */
package app.network.callback;

import app.log.AppLogger;
import app.network.NetworkException;
import app.network.client.BaseObserver;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;

import com.ixvoro.msgbus.business.verify.aliyun.AliyunVerifyManager;
import com.ixvoro.msgbus.business.verify.impl.VerifyStarterImpl;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

import java.io.EOFException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 网络请求回调, 将各类异常统一转换为 NetworkFailure 后回调 onFailure.
 *
 * 当网络请求有特殊需求， 使用 setShouldGoLogin 传 false, token 失效时不跳转登录页, 自行在回调里处置.
 */
public abstract class NetworkSubscriber<T, K extends NetworkFailure> extends BaseObserver<T> {

    private boolean shouldGoLogin = true;
    /**
     * Never reassigned, so error bodies are always parsed as plain NetworkFailure even when K is a
     * subclass.
     */
    private Class<K> responseClass = (Class<K>) NetworkFailure.class;

    //Client Error
    @Override
    public void onFailure(Throwable throwable) {

        NetworkFailure networkFailure = new NetworkFailure();

        // Host lookup failures and timeouts both report status -1, while EOFException reports -2
        // with its own detail.
        if (throwable instanceof UnknownHostException) {
            networkFailure.status = "-1";
            networkFailure.title = networkFailure.detail = "请检查您的网络连接";
        } else if (throwable instanceof SocketTimeoutException) {
            networkFailure.status = "-1";
            networkFailure.title = networkFailure.detail = "网络请求超时";
        } else if (throwable instanceof EOFException) {
            networkFailure.status = "-2";
            networkFailure.title = "网络请求返回异常";
            networkFailure.detail = "返回结果不符合预期数据结构";
        } else if (throwable instanceof NetworkException) {
            // For NetworkException only the hook runs; no status or message is set before the
            // object is passed on below.
            onSessionExpired();
        } else {
            networkFailure.status = "-1";
            networkFailure.title = "未知网络异常";
            networkFailure.detail = "未知网络异常";
            AppLogger.logErrorWithTag("网络请求异常", throwable.toString());
        }

        onFailure((K)networkFailure);
    }

    //Server Error
    @Override
    public void onError(Throwable e) {

        if (e instanceof HttpException) {

            ResponseBody errorBody = ((HttpException) e).response().errorBody();

            // A null error body ends handling with no callback at all.
            if (errorBody == null) {
                return;
            }

            try {

                String resultBody = errorBody.string();

                // A body containing the 404 page text is reported as status 404 without being
                // parsed as JSON.
                if (resultBody.contains("404 Not Found")) {

                    NetworkFailure networkFailure = new NetworkFailure();
                    networkFailure.status = String.valueOf(404);
                    networkFailure.title = "网络请求无法完成，请确认";
                    networkFailure.detail = "网络请求无法完成，请确认";

                    onFailure((K)networkFailure);

                } else {

                    NetworkFailure networkFailure = GsonUtils.fromJson(resultBody, responseClass);

                    if (((HttpException) e).code() == 401) {

                        // If an earlier 401 already took the lock, this request returns with no
                        // callback, so only the first expired request clears data and navigates.
                        if (AppSettings.getInstance().isTokenExpireLock()) {
                            return;
                        }

                        //锁定多个接口同时报过期 问题
                        AppSettings.getInstance().setTokenExpireLock(true);
                        networkFailure.title = "";
                        AppUtils.showBottomToast("Token 失效，请重新登录");
                        //出现问题 先清理本地数据 前往登录页面
                        AppSettings.getInstance().clearUserInfo();
                        if (shouldGoLogin) {
                            ActivityStack.getInstance().returnToLogin();
                        }

                    } else if (((HttpException) e).code() == 500) {

                        // Two server type codes each start a different verification flow on the
                        // top activity and blank the message; other 500 bodies keep their parsed
                        // title.
                        if ("11110001".equals(networkFailure.type)) {
                            ActivityStack.getInstance().verifyTopActivity(new VerifyStarterImpl());
                            networkFailure.title = "";
                        } else if ("11110002".equals(networkFailure.type)) {
                            ActivityStack.getInstance().verifyTopActivity(AliyunVerifyManager.getInstance());
                            networkFailure.title = "";
                        }

                    }

                    // Detail is replaced by title for every parsed body, whatever the server sent
                    // as detail.
                    networkFailure.detail = networkFailure.title;
                    onFailure((K)networkFailure);
                }

            } catch (Exception exception) {

                // Any exception while reading, parsing or handling the body becomes a fixed status
                // 400 failure.
                NetworkFailure networkFailure = new NetworkFailure();
                networkFailure.status = String.valueOf(400);
                networkFailure.title = "网络请求失败，请重试";
                networkFailure.detail = "网络请求失败，请重试";
                exception.printStackTrace();

                onFailure((K)networkFailure);
            }

        } else {
            //非 HTTP 异常按客户端异常处理
            onFailure(e);
        }
    }

     public NetworkSubscriber<T, K> setShouldGoLogin(boolean shouldGoLogin) {
        this.shouldGoLogin = shouldGoLogin;
        return this;
    }

    /**
     * Called from onFailure(Throwable) for NetworkException; does nothing unless overridden.
     */
    public void onSessionExpired(){}

    public abstract void onFailure(K failure);

}
