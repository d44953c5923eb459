/*
 * Fetches a page of expired coupons and reports each result together with a caller-chosen type, so
 * one listener can tell requests apart. Both sendRequest overloads record the type, attach it to
 * the OkHttp request as its tag, and post to the same endpoint with the user token when present.
 * The shared callback reads the tag back from the request and stores it in arg1 beside a 200, 400
 * or 401 code. The handler then passes arg1 on to onSuccess or onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.BenefitPastRequestModel;
import com.ixvoro.android.dianjia.model.response.CouponPastModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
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
 * 获取过期优惠券列表
 */
public class GetPastCouponPageListService {

    private GetPastCouponPageListHandler handler;
    /**
     * Holds the type from the latest sendRequest call. Each request is tagged with it when sent, and
     * a response reports its request's tag.
     */
    private int mType = 1;

    public interface GetPastCouponPageListListener {
        void onSuccess(CouponPastModel bannerResultArray, int type);

        void onFail(String msg, int type);
    }

    public GetPastCouponPageListService(@NonNull GetPastCouponPageListListener listener) {
        handler = new GetPastCouponPageListHandler(listener);
    }

    /**
     * type only tags the request and is handed back to the listener; the body's type key carries
     * couponTypePage. For example, type 3 with couponTypePage 1 posts type:1 and reports 3.
     */
    public void sendRequest(int pageNumber, int objectsPerPage, int type, int couponTypePage) {
        mType = type;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("objectsPerPage", objectsPerPage);
        map.put("type", couponTypePage);

        // Built with org.json and logged under the "request" tag before sending, whereas the other
        // overload serializes through JsonUtil and logs nothing.
        JSONObject jsonObject = new JSONObject(map);
        LogUtil.i("request", jsonObject.toString());
        Request.Builder builder = new Request.Builder();
        String mainInterface = NetworkConfig.GET_PAST_COUPON_PAGE_LIST_SERVICE;
        builder.url(mainInterface);
        // Autoboxed to an Integer; the callback casts the tag back with (Integer), so the tag must
        // stay an Integer.
        builder.tag(mType);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, jsonObject.toString()));
        if (Config.getInstance().getUserModel() != null) builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * The whole model is serialized as the body, and its type field also becomes the tag reported
     * back to the listener.
     */
    public void sendRequest(BenefitPastRequestModel model) {

        mType = model.type;
        String body = JsonUtil.toJson(model);
        Request.Builder builder = new Request.Builder();
        String mainInterface = NetworkConfig.GET_PAST_COUPON_PAGE_LIST_SERVICE;

        builder.url(mainInterface);
        builder.tag(mType);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, body));
        if (Config.getInstance().getUserModel() != null) builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);

        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    class GetPastCouponPageListHandler extends ServiceHandler {

        private GetPastCouponPageListListener listener = null;

        public GetPastCouponPageListHandler(GetPastCouponPageListListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // arg1 is the tag the callback copied from the request, so the type returned
                    // here is the one the originating request was sent with.
                    listener.onSuccess((CouponPastModel) msg.obj, msg.arg1);
                    break;
                case 400:
                    listener.onFail((String) msg.obj, msg.arg1);
                    break;
            }
        }
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message message = new Message();
            // Read from the failed request itself, so even a network failure reports which type it
            // belonged to.
            message.arg1 = (Integer) request.tag();
            message.what = 400;
            message.obj = "网络异常";

            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message message = new Message();
            message.arg1 = (Integer) response.request().tag();
            // Every code other than 200 and 401 is treated as an error and its body is parsed as
            // ErrorMessageModel.
            switch (response.code()) {
                case 200:
                    try {
                        message.what = 200;
                        String body = response.body().string();
                        // The raw body is logged before parsing, so it appears in the log even
                        // when parsing then fails and the result turns into a 400.
                        LogUtil.i("response", body);
                        CouponPastModel couponPastModel = JsonUtil.fromJson(body, CouponPastModel.class);
                        message.obj = couponPastModel;

                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    message.what = 401;
                    // Closed because the body is never read in this branch; arg1 is still set, but
                    // the handler's switch has no 401 case.
                    response.body().close();
                    break;
                default:
                    try {
                        message.what = 400;
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // An unparseable body, or a null model that makes reading detail throw,
                        // falls through to the fixed server-error text.
                        message.obj = model.detail;
                    } catch (Exception e) {
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(message);
        }
    };
}
