/*
 * Asks the server to compute an order amount and returns the result through a listener, together
 * with a flag the caller sets. sendRequest posts the JSON of a
 * CalculateAmountWithPointsRequestModel to the same URL constant the points service uses, adding
 * the login token if present. callback sorts responses into four Message codes: 200 with a parsed
 * result, 400 for network or parse failures, 401 for an expired token and 402 for a readable
 * server error. The handler maps 200, 400 and 402 to onSuccess, onFail and onError.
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

/**
 * 优惠抵扣金额计算
 */

public class CalculateAmountWithBenefitService {
    private CalculateAmountWithBenefitHandler handler;

    //原样传给监听者的onSuccess
    private boolean mFlag = true;


    /**
     * The flag is read when the response is handled, not when the request is sent. So calling
     * setFlag(false) after sendRequest but before the reply arrives still makes onSuccess receive
     * false. It stays true until set.
     */
    public void setFlag(boolean mFlag) {
        this.mFlag = mFlag;
    }

    public CalculateAmountWithBenefitService(@NonNull CalculateAmountWithBenefitListener listener) {
        handler = new CalculateAmountWithBenefitHandler(listener);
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
                        // what is set to 200 first; if string() or parsing throws, the catch
                        // replaces it with 400 and the fallback text.
                        msg.what = 200;
                        //响应字符串
                        String temp = response.body().string();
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
                    response.body().close();
                    break;
                default:
                    //服务器异常
                    try {
                        // 402 is assigned only after parsing and reading title succeed, so onError
                        // gets a title from the server. For example, a 500 with a parseable error
                        // body ends as 402 and goes to onError, while one whose body cannot be
                        // parsed ends as 400 and goes to onFail.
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
     * Inner class, so handleMessage reads the enclosing service's current mFlag.
     */
    class CalculateAmountWithBenefitHandler extends ServiceHandler {
        private CalculateAmountWithBenefitListener listener = null;

        public CalculateAmountWithBenefitHandler(CalculateAmountWithBenefitListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // onError receives server error titles (402) and onFail receives network or parse
            // failures (400); 401 matches no case here.
            switch (msg.what) {
                case 200:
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

    public interface CalculateAmountWithBenefitListener {
        void onSuccess(CalculateAmountWithBenefitModel model, boolean flag);

        void onFail(String msg);

        void onError(String msg);
    }
}
