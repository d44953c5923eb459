/*
 * Fetches a sample-picture list by posting an active id and a picture id as JSON, and reports the
 * result to a GetSamplePicsListener. sendRequest builds the request and passes it, together with
 * the callback field, to NetWorkManager. The callback turns each outcome into a Message coded 200,
 * 400 or 401 and sends it to GetSamplePicsHandler. The handler calls onSuccess with the parsed
 * model for 200 and onFail with a text for 400. The constructor creates the handler, so it exists
 * before any response can arrive.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.ExhibitImgListModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取样本图片Service
 *
 */
public class GetSamplePicsService {

    private GetSamplePicsHandler handler;

    /**
     * Sends both ids as one JSON object: for example, ids 5 and 7 give an object whose
     * inStoreVisualsActiveId key holds 5 and whose picId key holds 7. The call returns at once,
     * and the result comes back through callback.
     */
    public void sendRequest(long inStoreVisualsActiveId,long picId){
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("inStoreVisualsActiveId",inStoreVisualsActiveId);
        map.put("picId",picId);
        JSONObject json=new JSONObject(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_SAMPLE_PICTURE_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        // XTOKEN is added only when Config holds a user model; otherwise the request is sent
        // without that header.
        if (Config.getInstance().getUserModel() != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    public GetSamplePicsService(@NonNull GetSamplePicsListener listener) {
        handler = new GetSamplePicsHandler(listener);
    }

    /**
     * One callback serves every sendRequest on this instance, so overlapping requests all report
     * to the same handler and listener.
     */
    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Any IOException before a response becomes code 400 with a fixed network-error text,
            // the same code that server errors use.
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
                        // string() reads the whole body and closes it. If this read or fromJson
                        // throws, the catch rewrites the message to 400 with the server-error
                        // text.
                        String temp = response.body().string();
                        ExhibitImgListModel model = JsonUtil.fromJson(temp, ExhibitImgListModel.class);
                        msg.obj = model;
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // For 401 the body is never read, so it is closed here; the message carries no
                // obj.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // For any other status the body is parsed as ErrorMessageModel and its
                        // detail becomes the failure text. A body that is not such JSON falls back
                        // to the server-error text.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
            }
            handler.sendMessage(msg);
        }
    };


    public interface GetSamplePicsListener {
        void onSuccess(ExhibitImgListModel model);

        void onFail(String msg);
    }

    /**
     * Non-static, so each instance keeps a reference to its enclosing service.
     */
    class GetSamplePicsHandler extends ServiceHandler {
        private GetSamplePicsListener listener = null;

        public GetSamplePicsHandler(GetSamplePicsListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only codes 200 and 400 reach the listener. Any other code, including 401, gets no
            // listener call from this switch.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((ExhibitImgListModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
