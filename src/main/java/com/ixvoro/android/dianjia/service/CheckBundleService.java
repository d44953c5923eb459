/*
 * Asks the server for the latest JS bundle version and downloads the bundle when the stored
 * version is older or the local bundle file is missing. sendRequest posts an empty JSON body with
 * an auth header. The OkHttp callback maps the outcome to a Message whose what is 200, 401 or 400
 * and sends it to CheckBundleServiceHandler, which decides whether to download. The listener set
 * by setListener gets onFinish when the check ends on any 200 or 400 path.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.BundleVersionModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.ixvoro.android.dianjia.view.react.ReactNativeActivity;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

public class CheckBundleService {

    /**
     * May stay null; each place that calls onFinish checks for null first, so a listener is
     * optional.
     */
    private CheckBundleListener mlistener = null;

    public interface CheckBundleListener {
        public void onFinish();
    }


    public void setListener(CheckBundleListener listener) {
        mlistener = listener;
    }

    public void sendRequest() {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.ANDROID_ATTACHMENT_SERVICE);
        RequestBody body = RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, "{}");
        builder.post(body);

        UserModel userModel = Config.getInstance().getUserModel();
        // At most one header is sent: XTOKEN when token is set, otherwise rToken if present. With
        // neither, or with no user, the request goes out without auth.
        if (userModel != null) {
            if (userModel.token != null) {
                builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
            } else if (userModel.rToken != null) {
                builder.addHeader("rToken", Config.getInstance().getUserModel().rToken);
            }
        }
        NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
    }


    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {

            // Network failures reuse code 400, so the handler treats them like server errors and
            // simply finishes.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {

            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        msg.what = 200;
                        String jsonStr = response.body().string();
                        BundleVersionModel bundleVersionModel = JsonUtil.fromJson(jsonStr, BundleVersionModel.class);
                        msg.obj = bundleVersionModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // The body is closed unread. The handler has no 401 case, so onFinish is not
                // called for this status.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                // Every other status becomes 400 with the title from the server's error JSON; the
                // handler ignores the text and only finishes.
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        msg.obj = model.title;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };

    class CheckBundleServiceHandler extends ServiceHandler {


        public CheckBundleServiceHandler() {

        }

        @Override
        public void handleMessage(Message msg) {

            // The base ServiceHandler receives every message first, including 401.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    BundleVersionModel bundleVersionModel = (BundleVersionModel) msg.obj;
                    // A null model ends the check with onFinish and no download.
                    if (bundleVersionModel != null) {
                        File file = new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE);
                        // Downloads when the server version is higher or the bundle file is
                        // absent. Server 5 against stored 4 downloads, and server 5 against stored
                        // 5 with the file present finishes at once. A missing file forces a
                        // download even at equal versions.
                        if (bundleVersionModel.version > Config.getInstance().getBundleVersion() || !file.exists()) {
                            DownLoadBundleService service = new DownLoadBundleService(new DownLoadBundleService.DownLoadBundleServiceListener() {
                                @Override
                                public void onSuccess() {
                                    // The version is stored only after a successful download, so a
                                    // failed one keeps the old number and the next check retries.
                                    Config.getInstance().setBundleVersion(bundleVersionModel.version);
                                    if (mlistener != null) {
                                        mlistener.onFinish();
                                    }
                                }

                                @Override
                                public void onFail(String msg) {
                                    if (mlistener != null) {
                                        mlistener.onFinish();
                                    }
                                }
                            });
                            service.sendRequest(bundleVersionModel.url);

                        } else {
                            if (mlistener != null) {
                                mlistener.onFinish();
                            }
                        }
                    } else {
                        if (mlistener != null) {
                            mlistener.onFinish();
                        }
                    }
                    break;
                case 400:
                    if (mlistener != null) {
                        mlistener.onFinish();
                    }
                    break;
            }
        }
    }

    private CheckBundleServiceHandler handler = new  CheckBundleServiceHandler();
}
