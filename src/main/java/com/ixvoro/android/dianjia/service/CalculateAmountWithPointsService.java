/*
 * Asks the server to compute an order amount with a points deduction, and passes the result to a
 * listener. sendRequest posts the JSON of the request model, adding the login token when a user
 * model with a token exists. callback sorts the reply into Message codes 200, 400, 401 or 402.
 * Unlike the benefit service, a 200 body must first parse as a JSON object before it is mapped to
 * CalculateAmountWithBenefitModel. The inner handler forwards each code to onSuccess, onFail or
 * onError, along with the service's flag.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.CalculateAmountWithPointsRequestModel;
import com.ixvoro.android.dianjia.model.response.CalculateAmountWithBenefitModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 积分抵扣金额计算
 */
public class CalculateAmountWithPointsService {

    private CalculateAmountWithPointsHandler handler;
    //原样传给监听者的onSuccess
    private boolean mFlag = true;

    public CalculateAmountWithPointsService(@NonNull CalculateAmountWithPointsListener listener) {
        handler = new CalculateAmountWithPointsHandler(listener);
    }


    public void sendRequest(CalculateAmountWithPointsRequestModel model) {
        String postBody = JsonUtil.toJson(model);

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.CALCULATE_AMOUNT_WITH_POINTS_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, postBody));
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            //网络异常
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
                    //请求成功
                    try {
                        msg.what = 200;
                        //响应字符串
                        String temp = response.body().string();
                        //非法JSON时抛出异常
                        new JSONObject(temp);
                        // Only a body that org.json accepts as an object gets here. For example,
                        // "[]" throws JSONException above and ends as 400 with the fallback text,
                        // while "{}" passes on to JsonUtil.
                        CalculateAmountWithBenefitModel calculateAmountWithBenefitModel = JsonUtil.fromJson(temp, CalculateAmountWithBenefitModel.class);
                        msg.obj = calculateAmountWithBenefitModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }

                    break;
                case 401:
                    //token过期
                    msg.what = 401;
                    // Closing the unread body releases the connection; the 401 message carries no
                    // obj.
                    response.body().close();
                    break;
                default:
                    //服务器异常
                    try {
                        // Code 402 is set only after the parse and the title read succeed, so
                        // onError carries the title field of a parsed error body. Any throw here
                        // leaves code 400 and the fallback text.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        msg.obj = model.title;
                        msg.what = 402;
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
     * Non-static, so handleMessage reads mFlag from the enclosing service at delivery time.
     */
    class CalculateAmountWithPointsHandler extends ServiceHandler {
        private CalculateAmountWithPointsListener listener = null;

        public CalculateAmountWithPointsHandler(CalculateAmountWithPointsListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // Nothing in this class assigns mFlag after its initialiser, so flag is true
                    // in every onSuccess call from this service.
                    listener.onSuccess((CalculateAmountWithBenefitModel) msg.obj, mFlag);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                case 402:
                    listener.onError((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    public interface CalculateAmountWithPointsListener {
        void onSuccess(CalculateAmountWithBenefitModel model, boolean flag);

        void onFail(String msg);

        void onError(String msg);
    }
}
