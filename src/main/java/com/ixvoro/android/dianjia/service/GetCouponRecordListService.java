/*
 * Requests one page of coupon records and reports the result to a listener, together with the type
 * the caller passed in. sendRequest puts pageSize and curPageNum into a JSON body, attaches type
 * as the OkHttp request tag, and posts the request through NetWorkManager. The shared callback
 * reads the tag back from the request or response, so each result is labelled with the type of the
 * request that produced it, even when requests overlap. The handler passes that type to onSuccess
 * or onFail as the second argument.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.CouponRecordListModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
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

public class GetCouponRecordListService {
    private GetCouponRecordListHandler handler;
    /**
     * Only one value is kept: the type from the latest sendRequest. Each request also carries its
     * own type as the request tag, and handleMessage reports that one.
     */
    private int mType = 1;

    public GetCouponRecordListService(@NonNull GetCouponRecordListListener listener) {

        handler = new GetCouponRecordListHandler(listener);
    }


    /**
     * Example: sendRequest(20, 3, 2) posts a body holding objectsPerPage 20 and pageNumber 3 as
     * JSON numbers, tagged with Integer 2. Because the keys come from a HashMap, their order in
     * the body is not fixed.
     */
    public void sendRequest(int pageSize, int curPageNum, int type) {

        mType = type;
        String request = "{\"objectsPerPage\":\"" + pageSize + "\",\"pageNumber\":\"" + curPageNum + "\"}";

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("objectsPerPage", pageSize);
        map.put("pageNumber", curPageNum);
        JSONObject myJSONObject = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_COUPON_RECORD_LIST_SERVICE);
        // type is autoboxed to an Integer tag. Both callback methods cast the tag back with
        // (Integer), so the tag must stay an Integer.
        builder.tag(type);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, myJSONObject.toString()));
        // With no user model, the request is posted without the XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }


    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.what = 400;
            // Taking the tag from the failed request ties arg1 to that request's own type.
            msg.arg1 = (Integer) request.tag();
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // arg1 is set before the switch, so every outcome carries the type, including 401 and
            // parse failures.
            msg.arg1 = (Integer) response.request().tag();
            switch (response.code()) {
                case 200:
                    try {
                        msg.what = 200;
                        String temp = response.body().string();
                        CouponRecordListModel couponRecordListModel = JsonUtil.fromJson(temp, CouponRecordListModel.class);
                        msg.obj = couponRecordListModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // On a 401 the body is not read, so it is closed here. The message keeps arg1
                    // but has no obj.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // Uses the server's detail text. A failed parse or a null model lands in
                        // the catch and yields the fixed server-error text.
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };


    /**
     * Not static; an inner class of the service.
     */
    class GetCouponRecordListHandler extends ServiceHandler {
        private GetCouponRecordListListener listener = null;

        public GetCouponRecordListHandler(GetCouponRecordListListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On 200 and 400, arg1 is passed on as the type. Any other code, 401 included, reaches
            // no listener method.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((CouponRecordListModel) msg.obj, msg.arg1);
                    break;
                case 400:
                    listener.onFail((String) msg.obj, msg.arg1);
                    break;
                default:
                    break;
            }
        }
    }


    public interface GetCouponRecordListListener {
        void onSuccess(CouponRecordListModel response, int type);

        void onFail(String errorMsg, int type);
    }
}
