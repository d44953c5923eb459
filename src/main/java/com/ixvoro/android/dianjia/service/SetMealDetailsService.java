/*
 * Fetches details for one package by its packageAreaSkuCode and delivers one of three outcomes to
 * a listener: parsed details, a plain failure, or a special case for one server error type.
 * sendRequest posts the code as JSON, with the XTOKEN header when a user model exists. The
 * asynchronous callback builds a Message whose what is 200, 400, 401 or the internal code 502. The
 * handler maps 200, 400 and 502 to onSuccess, onFail and onObtained; 401 is delivered but triggers
 * no listener call.
 */
package com.ixvoro.android.dianjia.service;

import android.annotation.SuppressLint;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.SetMealDetailsModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;

public class SetMealDetailsService {
    private ConfirmInvoiceOrderHandler handler;

    public SetMealDetailsService(@NonNull ConfirmInvoiceOrderListener listener) {
        handler = new ConfirmInvoiceOrderHandler(listener);
    }

    /**
     * onObtained carries the server's detail text for the one error case singled out in
     * onResponse; onFail covers network errors, parse errors and every other error status.
     */
    public interface ConfirmInvoiceOrderListener {
        public void onSuccess(SetMealDetailsModel setMealsDetails);
        public void onFail(String message);
        public void onObtained(String detail);
    }
    /**
     * The body is a one-field JSON object; for example, code "A1" gives
     * {"packageAreaSkuCode":"A1"}.
     */
    public void sendRequest(String packageAreaSkuCode){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("packageAreaSkuCode",packageAreaSkuCode);
        String post = JsonUtil.toJson(hashMap);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetworkConfig.SET_MEAL_DETAILS_SERVICE);

        requestBuilder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT,post));
        if(Config.getInstance().getUserModel()!=null){
            requestBuilder.addHeader("XTOKEN",Config.getInstance().getUserModel().token);
        }
        // Returns at once; the outcome arrives through the callback.
        NetWorkManager.getInstance().sendAsyRequest(requestBuilder,callback);
    }

    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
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
                        // The body text is parsed into SetMealDetailsModel and passed as obj; any
                        // read or parse exception turns the result into a 400 with the generic
                        // server-error text.
                        msg.what = 200;
                        String temp2 = response.body().string();
                        SetMealDetailsModel setMealsDetails = JsonUtil.fromJson(temp2, SetMealDetailsModel.class);
                        msg.obj = setMealsDetails;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The 401 body is closed unread, and handleMessage has no 401 case, so no
                    // listener method runs.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        // what is set only after parsing decides the branch; if reading or parsing
                        // throws, the catch sets 400.
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // error type 1050001 with HTTP 500 is reported separately through onObtained
                        if(!StringUtil.isEmpty(errorMessageModel.type) && (errorMessageModel.type.equals("1050001")) && response.code() == 500){
                            // 502 is a message code, not the HTTP status. A real HTTP 502 also
                            // lands in this branch and becomes 400, because the special case
                            // requires status 500. For example, HTTP 500 with type "1050001" gives
                            // 502 and onObtained(detail), while HTTP 500 with another type, or
                            // HTTP 404 with "1050001", gives 400 and onFail(detail).
                            msg.what = 502;
                        }else{
                            msg.what = 400;
                        }

                        // The 502 and 400 outcomes both carry the same detail string from the
                        // error JSON.
                        msg.obj = errorMessageModel.detail;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * Suppresses Android lint's HandlerLeak check for this non-static inner handler, which keeps a
     * reference to the enclosing service.
     */
    @SuppressLint("HandlerLeak")
    class ConfirmInvoiceOrderHandler extends ServiceHandler{

        private ConfirmInvoiceOrderListener listener;

        public ConfirmInvoiceOrderHandler(ConfirmInvoiceOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case casts obj to the type onResponse stored there: SetMealDetailsModel for
            // 200, and String for 400 and 502.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((SetMealDetailsModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
                case 502:
                    listener.onObtained((String) msg.obj);

                    break;
                default:
                    break;
            }
        }
    }
}
