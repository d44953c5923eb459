/*
 * Requests one page of orders with paging, sort and optional progress or status filters, and
 * returns the parsed OrderModel to a listener along with the caller's type value. Each sendRequest
 * overload builds a JSON body, stores type in mType and attaches it as the OkHttp request tag. The
 * callback copies that tag into Message.arg1 for success and failure alike. The handler then
 * forwards the result and arg1 to onSuccess or onFail, so overlapping requests with different
 * types stay apart.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.OrderModel;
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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GetOrderPageListService {
    public interface GetOrderPageListListener {
        public void onSuccess(OrderModel orderModel, int type);

        public void onFail(String errorMessage, int type);
    }

    private GetOrderPageListHandler handler;
    /**
     * Holds the type of the latest sendRequest call, which tags that request. Both listener methods
     * report the tag of the reply's own request.
     */
    private int mType = 1;

    public GetOrderPageListService(@NonNull GetOrderPageListListener listener) {
        handler = new GetOrderPageListHandler(listener);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message msg = new Message();
            // The tag is the Integer boxed from mType in sendRequest; unboxing it works only
            // because both overloads always set a tag.
            msg.arg1 = (Integer) request.tag();
            msg.what = 400;
            // A network failure becomes onFail with a fixed network-error text and the request's
            // type.
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message msg = new Message();
            // Read from the response's own request, not from mType, so a later call does not
            // relabel an earlier reply; e.g. calls with type 1 and then 2 before either reply
            // still yield arg1 1 and 2.
            msg.arg1 = (Integer) response.request().tag();
            switch (response.code()) {
                case 200:
                    try {
                        // Set before parsing so the catch can turn a bad body into 400.
                        msg.what = 200;
                        String temp = response.body().string();
                        // The raw reply body is logged before it is mapped.
                        LogUtil.i("response", temp);
                        OrderModel orderModel = JsonUtil.fromJson(temp, OrderModel.class);
                        msg.obj = orderModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // A 401 body is closed unread; the handler ignores 401, so neither listener
                    // method is called.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        // Only the detail string is kept, so the handler's String cast holds for
                        // every 400; a parse failure gives the fixed server-error text.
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

    /**
     * @param pageNumber     页码
     * @param objectsPerPage 数量
     * @param orderField     排序字段
     * @param orderType      排序类型
     * @param type           请求类型
     * @param progress       分段字段
     */
    public void sendRequest(int pageNumber, int objectsPerPage, String orderField, String orderType, int type, int progress) {
        // mType is overwritten on every call, and the tag below copies its current value into this
        // request.
        mType = type;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("objectsPerPage", objectsPerPage);
        map.put("orderField", orderField);
        map.put("orderType", orderType);
        // -1 means no progress filter, and the orderProgress key is left out of the body; e.g.
        // progress 3 adds "orderProgress":3.
        if (progress != -1) {
            map.put("orderProgress", progress);
        }
        JSONObject json = new JSONObject(map);
        // The outgoing JSON is logged before the request is built.
        LogUtil.i("request", json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_ORDER_PAGE_LIST_SERVICE);
        // tag takes an Object, so the int is boxed to Integer here and cast back in the callback.
        builder.tag(mType);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Builds the same body as the other overload and adds the status list under adviceStatus; type
     * and progress follow the same rules.
     */
    public void sendRequest(int pageNumber, int objectsPerPage, String orderField, String orderType, List<Integer> status, int type, int progress) {
        mType = type;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("objectsPerPage", objectsPerPage);
        map.put("orderField", orderField);
        map.put("orderType", orderType);
        map.put("adviceStatus", status);
        if (progress != -1) {
            map.put("orderProgress", progress);
        }

        JSONObject json = new JSONObject(map);

        LogUtil.i("request", json.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_ORDER_PAGE_LIST_SERVICE);
        builder.tag(mType);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    /**
     * Non-static inner class of the service.
     */
    class GetOrderPageListHandler extends ServiceHandler {
        private GetOrderPageListListener listener = null;

        public GetOrderPageListHandler(GetOrderPageListListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 401 falls to the default branch, so no listener method is called for it.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((OrderModel) msg.obj, msg.arg1);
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
