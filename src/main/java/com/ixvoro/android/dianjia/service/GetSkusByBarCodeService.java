/*
 * Looks up products by a scanned barcode. sendRequest posts the barcode as a JSON body to a fixed
 * endpoint and tags the request with that barcode. The OkHttp callback turns the reply into an
 * Android Message, and the handler relays it to the listener. Status 200 becomes what=200 with a
 * parsed ScanModel. Transport errors, unparsable bodies and other non-401 statuses become what=400
 * with a text, while 401 becomes what=401, which the handler ignores. Every message carries the
 * barcode in its data bundle, so the listener can match a reply to the scan it answers.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ScanModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetSkusByBarCodeService {

    private GetSkusByBarCodeHandler handler = null;
    /**
     * Static, so it holds the barcode from the latest sendRequest on any instance. The handler
     * takes the barcode carried by each request's tag instead.
     */
    private static String mBarCode;

    /**
     * The handler's handleMessage makes these calls; code is the barcode of the request that
     * produced the result.
     */
    public interface GetSkusByBarCodeListener {
        void onSuccess(ScanModel scanModel, String code);
        void onFail(String message, String code);
    }

    /**
     * The listener is handed to a new handler here, so each service instance reports to the one
     * listener given at construction.
     */
    public GetSkusByBarCodeService(@NonNull GetSkusByBarCodeListener listener) {
        handler = new GetSkusByBarCodeHandler(listener);
    }

    /**
     * Example: "690123" gives the body {"barCode":"690123"} and the tag "690123". The XTOKEN
     * header is added only when Config holds a user model; without one the request goes out with
     * no token header.
     */
    public void sendRequest(String barCode) {
        Map<String, Object> map = new HashMap<>();
        mBarCode = barCode;
        map.put("barCode", barCode);
        JSONObject object = new JSONObject(map);

        LogUtil.i("request", object.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_SKUS_BY_BAR_CODE_SERVICE);
        builder.tag(barCode);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, object.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Shared by all requests of this instance; it reads the barcode from the request tag, never
     * from mBarCode.
     */
    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        // A network-level failure is reported as 400 with the fixed network-error text and the
        // tagged barcode.
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            msg.getData().putString("barCode", (String) request.tag());
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                // what is set to 200 first and overwritten in the catch, so a body that fails to
                // read or parse is reported as a 400 with the server-error text.
                case 200:
                    try {
                        msg.what = 200;
                        msg.obj = JsonUtil.fromJson(response.body().string(), ScanModel.class);
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // The body is closed unread to release the connection; the handler has no 401
                // branch, so no listener method is called.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                // For any other status, the error body's detail field becomes the failure text,
                // falling back to the fixed server-error text when the body cannot be parsed.
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            // The barcode comes from the tag, not the static field, so overlapping scans of "A"
            // then "B" still report "A" for the first reply.
            msg.getData().putString("barCode", (String) response.request().tag());
            handler.sendMessage(msg);
        }
    };

    static class GetSkusByBarCodeHandler extends ServiceHandler {

        private GetSkusByBarCodeListener listener = null;

        public GetSkusByBarCodeHandler(GetSkusByBarCodeListener listener) {
            this.listener = listener;
        }

        /**
         * Runs super.handleMessage first, then dispatches on what: 200 goes to onSuccess, 400 to
         * onFail, and anything else, such as 401, is dropped.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 200:
                    listener.onSuccess(((ScanModel) msg.obj), msg.getData().getString("barCode"));
                    break;
                case 400:
                    listener.onFail((String) msg.obj, msg.getData().getString("barCode"));
                    break;
                default:

                    break;
            }
        }
    }
}
