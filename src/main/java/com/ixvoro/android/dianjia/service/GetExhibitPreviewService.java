/*
 * Requests preview-image information for an in-store visuals activity and a join id, and reports
 * the parsed PicPreviewModel or an error text to a listener. sendRequest packs the two ids into a
 * JSON object and posts it through NetWorkManager. The shared callback converts the failure or
 * HTTP reply into a Message with what 200, 400 or 401 and sends it to the handler made in the
 * constructor. The handler passes 200 results to onSuccess and 400 texts to onFail. An instance
 * can be reused, and every reply reaches the same listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.PicPreviewModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 类描述：获取真实展示的图片的预览图片信息
 */
public class GetExhibitPreviewService {

    /**
     * Assigned in the constructor; callback posts to it whenever a reply or failure arrives.
     */
    private GetExhibitPreviewHandler handler;

    public interface GetExhibitPreviewListener {

        /**
         * 类描述：获取预览图片的回调接口
         */
        void onSuccess(PicPreviewModel picPreviewModel);

        void onFail(String errorMsg);

    }

    public GetExhibitPreviewService(@NonNull GetExhibitPreviewListener listener) {
        handler = new GetExhibitPreviewHandler(listener);
    }

    /**
     * 获取预览图片信息接口
     */
    public void sendRequest(long inStoreVisualsActiveId, long joinId) {

        // Both ids go in as numbers; for example, 12 and 34 give an object with
        // inStoreVisualsActiveId 12 and joinId 34. The key order in the text is not fixed by a
        // HashMap.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("inStoreVisualsActiveId", inStoreVisualsActiveId);
        dataMap.put("joinId", joinId);

        JSONObject jsonObject = new JSONObject(dataMap);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetworkConfig.GET_PREVIEW_RESULT_SERVICE);
        // Sent with the plain-text media type, like the other services in this package.
        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,
                jsonObject.toString()));
        // The XTOKEN header is included only when Config holds a user model.
        if (Config.getInstance().getUserModel() != null) {
            requestBuilder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        // Returns at once; callback receives the outcome.
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder, callback);

    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // With no HTTP reply at all, the listener gets onFail with the network-error text.
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";
            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {

            Message message = new Message();
            switch (response.code()) {
                case 200:

                    try {
                        // 200 is set before reading; a read or parse exception replaces it with
                        // 400 and the generic server-error text.
                        message.what = 200;
                        String responseBodyStr = response.body().string();
                        PicPreviewModel picPreviewModel = JsonUtil.fromJson(
                                responseBodyStr, PicPreviewModel.class);
                        message.obj = picPreviewModel;

                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }

                    break;

                case 401:

                    // A 401 sends the bare code with no obj after closing the body unread; the
                    // handler's switch has no 401 case.
                    message.what = 401;
                    response.body().close();
                    break;

                default:

                    try {
                        // For other statuses, the body is parsed as ErrorMessageModel and its
                        // detail becomes the failure text; any exception falls back to the generic
                        // text.
                        message.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string()
                                , ErrorMessageModel.class);
                        message.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }

            }

            // Sent once per reply after the switch, so every branch reaches the handler.
            handler.sendMessage(message);

        }
    };

    /**
     * 类描述：获取预览图片的Handler
     */
    class GetExhibitPreviewHandler extends ServiceHandler {

        private GetExhibitPreviewListener listener = null;

        public GetExhibitPreviewHandler(GetExhibitPreviewListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // ServiceHandler handles the message first, for every code.
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // obj here is whatever the 200 branch of callback parsed.
                    listener.onSuccess((PicPreviewModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

}
