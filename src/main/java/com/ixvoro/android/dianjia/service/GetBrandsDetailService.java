/*
 * Fetches one brand's detail by POSTing its id and hands the parsed BrandMuseumModel to a
 * listener. sendRequest builds the request and queues it on the shared NetWorkManager. The
 * callback field turns each outcome into a Message coded 200, 400 or 401. GetBrandsDetailHandler
 * unpacks that Message and calls the listener.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.BrandMuseumModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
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
 * 品牌详情
 */
public class GetBrandsDetailService {
    private GetBrandsDetailHandler handler;

    public GetBrandsDetailService(@NonNull GetBrandsDetailListener listener) {
        handler = new GetBrandsDetailHandler(listener);
    }

    /**
     * Each call starts an independent request. For example, a brandsId of 42 is wrapped by
     * JSONObject into the body {"id":42}. Overlapping calls on one instance all report to the same
     * listener, in the order their messages are posted.
     */
    public void sendRequest(long brandsId) {
        //构造数据
        Map<String, Object> map = new HashMap<>();
        map.put("id", brandsId);

        JSONObject mapData = new JSONObject(map);

        //构造请求
        Request.Builder request = new Request.Builder();
        request.url(NetworkConfig.GET_BRAND_HOUSE_DETAIL_SERVICE);
        request.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, mapData.toString()));

        //如果用户不为空，添加用户的xtoken
        if (Config.getInstance().getUserModel() != null) {
            // When getUserModel returns null, the request goes out with no XTOKEN header at all.
            request.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }

        //提交
        NetWorkManager.getInstance().sendAsyRequest(request, callback);
    }

    /**
     * This callback never calls the listener itself. It only fills a Message and posts it through
     * handler, so the listener runs on the handler's thread.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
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
                        // what is set to 200 before the body is read. Any exception from reading
                        // or parsing lands in the catch, which overwrites it with 400.
                        msg.what = 200;
                        String responseString = response.body().string();
                        msg.obj = JsonUtil.fromJson(responseString, BrandMuseumModel.class);
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // A 401 carries no obj, and its body is only closed. The listener switch has no
                // 401 case, so only ServiceHandler.handleMessage sees this message.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    //错误
                    try {
                        msg.what = 400;
                        // string() consumes the body. If that text cannot be parsed into
                        // ErrorMessageModel, the catch supplies the generic server-error text
                        // instead of the detail.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }

            handler.sendMessage(msg);
        }
    };

    public interface GetBrandsDetailListener {
        void onSuccess(BrandMuseumModel response);

        void onFail(String response);
    }

    class GetBrandsDetailHandler extends ServiceHandler {
        private GetBrandsDetailListener listener = null;

        public GetBrandsDetailHandler(GetBrandsDetailListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    listener.onSuccess((BrandMuseumModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }
}
