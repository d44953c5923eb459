/*
 * Runs a text search and reshapes the result for selection lists. sendRequest serializes the given
 * request model as the POST body. The callback parses the reply and inserts an "all" entry at the
 * front of category child lists and the brand list when they hold more than one item. The result
 * or an error string then travels as a Message to the static nested handler, which calls the
 * listener's onSuccess or onFail. Error replies show the error body's title field.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.TextSearchRequestModel;
import com.ixvoro.android.dianjia.model.response.BrandModel;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.TextSearchResultModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.LinkedList;

public class TextSearchService {
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A network failure or timeout is reported as a 400 carrying the fixed network-error
            // text.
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
                        TextSearchResultModel model = JsonUtil.fromJson(jsonStr, TextSearchResultModel.class);
                        // A null model skips all reshaping and is handed to onSuccess as null.
                        if (model != null) {
                            if (model.categoryList != null) {
                                for (CategoryModel item : model.categoryList) {
                                    // A null child list becomes an empty list so callers can
                                    // iterate without a null check; an empty or one-item list gets
                                    // no extra entry.
                                    if (item.children == null) {
                                        item.children = new LinkedList<>();
                                    }
                                    // Only lists with two or more children gain the entry. It goes
                                    // at index 0, keeps the parent's id and is named 全部 followed
                                    // by the parent name. Example: parent 5 "Drinks" with [Tea,
                                    // Juice] becomes [全部Drinks (id 5), Tea, Juice], while [Tea]
                                    // stays unchanged.
                                    if (item.children.size() > 1) {
                                        CategoryModel addItem = new CategoryModel();
                                        addItem.id = item.id;
                                        addItem.name = "全部" + item.name;
                                        item.children.add(0, addItem);
                                    }
                                }
                            }
                            // Brands follow the same rule: with two or more, a BrandModel named
                            // 全部品牌 with no other field set goes first, so 2 brands become 3.
                            // Because it uses add(0, …), the parsed list must accept insertion.
                            if (model.brandList != null && model.brandList.size() > 1) {
                                BrandModel brandModel = new BrandModel();
                                brandModel.name = "全部品牌";
                                model.brandList.add(0, brandModel);
                            }
                        }
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    msg.what = 401;
                    // The body is closed unread to release the connection; no obj is set.
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // If the error body does not parse or yields null, model.title throws and
                        // the catch supplies the fixed text.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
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
    private TextSearchServiceHandler handler;

    public TextSearchService(@NonNull TextSearchServiceListener listener) {
        handler = new TextSearchServiceHandler(listener);
    }

    /**
     * The model is serialized as given; XTOKEN is added only when a user is stored.
     */
    public void sendRequest(@NonNull TextSearchRequestModel textSearchRequestModel) {
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.TEXT_SEARCH_SERVICE);
        String requestBody = JsonUtil.toJson(textSearchRequestModel);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, requestBody));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class TextSearchServiceHandler extends ServiceHandler {
        private TextSearchServiceListener listener = null;

        public TextSearchServiceHandler(TextSearchServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; super.handleMessage runs first for every
            // message.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((TextSearchResultModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface TextSearchServiceListener {
        void onSuccess(TextSearchResultModel model);

        void onFail(String msg);
    }
}
