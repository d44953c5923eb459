/*
 * Asks the server for a payment sign string for an order, sending the order code and the payment
 * password. It passes the returned param value, or an error text, to a listener. sendRequest
 * builds a JSON body from the two values, logs only the order code, adds XTOKEN when a user model
 * exists, and posts through NetWorkManager. The shared callback maps the HTTP result to a Message.
 * The static handler turns 200 into onSuccess with the sign string and 400 into onFail.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetDianjiaPaySignService {

	private GetDianjiaPaySignHandler handler;

	public GetDianjiaPaySignService(@NonNull GetDianjiaPaySignListener listener) {

		handler = new GetDianjiaPaySignHandler(listener);
	}


	/**
	 * Both values go into the body as given. For example, orderCode "A1" yields a body with
	 * orderCode and paymentPassword keys, in HashMap order.
	 */
	public void sendRequest(String orderCode, String password) {

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("orderCode", orderCode);
		map.put("paymentPassword", password);
		JSONObject myJSONObject = new JSONObject(map);
		// the payment password is kept out of the log
		LogUtil.i("request", "orderCode=" + orderCode);


		Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_DIANJIA_PAY_SIGN_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, myJSONObject.toString()));
        // Without a user model, the request is posted with no XTOKEN header.
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }


    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Any IOException is reported as 400 with the fixed network-error text.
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
                        String temp = response.body().string();
                        // The sign string is the param field of the response. If param is missing,
                        // getString throws, and the 200 becomes a 400 with the fixed server-error
                        // text.
                        JSONObject object = new JSONObject(temp);
                        String string = object.getString("param");
                        msg.obj = string;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The body is not read on a 401, so it is closed here. No listener method is
                    // called for this code.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
                        // The error text is the model's title. A null title reaches onFail as
                        // null, and a parse failure gives the fixed text.
                        msg.obj = errorMessageModel.title;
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
	 * Static, so the handler keeps no reference to the service, only to its listener.
	 */
	static class GetDianjiaPaySignHandler extends ServiceHandler {
		private GetDianjiaPaySignListener listener = null;

		public GetDianjiaPaySignHandler(GetDianjiaPaySignListener listener) {
			this.listener = listener;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// On 200, obj holds the param string. On 400, it holds the error text. Other codes are
			// ignored.
			switch (msg.what) {
				case 200:
					listener.onSuccess((String) msg.obj);
					break;
				case 400:
					listener.onFail((String)msg.obj);
					break;
				default:
					break;
			}
		}
	}


	public interface GetDianjiaPaySignListener {
		void onSuccess(String response);

		void onFail(String errorMsg);
	}
}
