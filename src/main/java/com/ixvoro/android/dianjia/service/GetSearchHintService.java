/*
 * Requests search hints for an area and hands the parsed SearchHintResponse, or an error text, to
 * a GetSearchHintListener. sendRequest serializes the area id with JsonUtil, posts it and passes
 * the shared callback to NetWorkManager. The callback codes the outcome as a Message with what set
 * to 200, 400 or 401 and sends it to GetSearchHintHandler, which unwraps it for the listener. The
 * constructor builds the handler before sendRequest can be called.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.SearchHintResponse;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

/**
 * 获取搜索下提示信息
 *
 */
public class GetSearchHintService {

    private GetSearchHintHandler handler;

    public GetSearchHintService(@NonNull GetSearchHintListener listener){
        handler=new GetSearchHintHandler(listener);
    }

    /**
     * The area id goes into a one-entry map, so the posted body is a JSON object with a single
     * areaId key.
     */
    public void sendRequest(int areaId){
        HashMap<String,Object> map=new HashMap<String, Object>();
        map.put("areaId",areaId);
        String postBody = JsonUtil.toJson(map);
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_SEARCH_HINT_LIST_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        // The token header is attached only when Config holds a user model.
        if (Config.getInstance().getUserModel() != null)
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }


    /**
     * One callback per service instance, so every request sent from it reports to the same
     * listener.
     */
    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Any IOException becomes code 400 with the fixed network-error text.
            Message msg=new Message();
            msg.what=400;
            msg.obj="网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        msg.what = 200;
                        // string() consumes and closes the body. Malformed JSON lands in the
                        // catch, which turns the message into a 400 with the server-error text.
                        String temp = response.body().string();
                        SearchHintResponse model = JsonUtil.fromJson(temp,SearchHintResponse.class);
                        msg.obj = model;
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // A 401 leaves the body unread, so it is closed explicitly, and no obj is
                    // attached.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // The failure text here is ErrorMessageModel's title field. An unparseable
                        // error body falls back to the server-error text.
                        msg.obj = model.title;
                    } catch (Exception ex) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
            }
            handler.sendMessage(msg);
        }
    };

    public interface GetSearchHintListener{
        void onSuccess(SearchHintResponse model);
        void onFail(String msg);
    }

    /**
     * Static, so it holds no reference to the service and reaches the listener only through the
     * field set in its constructor.
     */
    static  class GetSearchHintHandler extends ServiceHandler {
        private  GetSearchHintListener listener = null;

        public GetSearchHintHandler(GetSearchHintListener listener){
            this.listener=listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 401 matches neither case, so this method calls no listener method for it.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((SearchHintResponse) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
