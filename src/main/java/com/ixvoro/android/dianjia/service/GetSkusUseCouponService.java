/*
 * Fetches one page of SKUs usable with a coupon code. sendRequest records the caller's type, posts
 * the coupon code, page size and page number as JSON, and tags the request with that type. The
 * callback copies the tag into arg1 of a Message, and the inner handler passes it back with the
 * result. Status 200 yields a parsed UsableSkusModel. Network errors, unparsable bodies and other
 * statuses except 401 yield a failure text, and 401 produces no listener call.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.UsableSkusModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public class GetSkusUseCouponService {

    private GetSkusUseCouponHandler handler = null;
    /**
     * Fixed page size, sent as objectsPerPage on every request.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Each sendRequest overwrites this and tags its request with it, so a reply is reported with
     * the type of its own call.
     */
    private int mType = 1;

    /**
     * type is echoed back unchanged from sendRequest, so one listener can tell apart the results
     * of different calls.
     */
    public interface GetSkusUseCouponListener {
        void onSuccess(UsableSkusModel usableSkus, int type);
        void onFail(String message, int type);
    }
    public GetSkusUseCouponService(@NonNull GetSkusUseCouponListener listener) {
        handler = new GetSkusUseCouponHandler(listener);
    }

    /**
     * Example: ("C1", 3, 2) posts {"couponCode":"C1","objectsPerPage":20,"pageNumber":3} with tag
     * 2. postion is sent as the page number as is, with no range check.
     */
    public void sendRequest(String couponcode, int postion, int type) {
        mType = type;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("couponCode", couponcode);
        map.put("objectsPerPage", PAGE_SIZE);
        map.put("pageNumber", postion);
        JSONObject object = new JSONObject(map);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_SKUS_USE_COUPON_SERVICE);
        // The int is boxed to Integer here; the callback unboxes it with a cast, which relies on
        // this tag always being an Integer.
        builder.tag(mType);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, object.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        // arg1 is set from the tag here too, so failures also report the caller's type.
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            msg.arg1 = (Integer) request.tag();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // Read from the response's request tag, so a reply keeps the type of its own call even
            // after a later sendRequest has changed mType.
            msg.arg1 = (Integer) response.request().tag();
            switch (response.code()) {
                // what is preset to 200 and overwritten in the catch, so an unreadable or
                // unparsable body becomes a 400 with the server-error text.
                case 200:
                    try {
                        msg.what = 200;
                        final String temp = response.body().string();
                        UsableSkusModel couponsModel = JsonUtil.fromJson(temp, UsableSkusModel.class);
                        msg.obj = couponsModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                // Closed unread to free the connection; the handler's default branch ignores 401.
                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                // Other statuses report the error body's detail field, or the server-error text if
                // parsing fails.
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
            handler.sendMessage(msg);
        }
    };

    /**
     * A non-static inner class; it reports the type carried in arg1.
     */
    class GetSkusUseCouponHandler extends ServiceHandler {

        private GetSkusUseCouponListener listener = null;

        public GetSkusUseCouponHandler(GetSkusUseCouponListener listener) {
            this.listener = listener;
        }

        /**
         * After super.handleMessage, 200 goes to onSuccess and 400 to onFail, both with arg1 as
         * the type; other codes are dropped.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 200:
                    listener.onSuccess((UsableSkusModel) msg.obj, msg.arg1);
                    break;
                case 400:
                    listener.onFail((String) msg.obj, msg.arg1);
                    break;
                default:
                    break;
            }
        }
    }
}
