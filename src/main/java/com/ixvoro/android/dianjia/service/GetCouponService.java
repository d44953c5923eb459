/*
 * Asks the server for one coupon's details by its member coupon code, then hands a
 * CouponDetailModel or an error text to a listener. sendRequest wraps the code in a JSON body,
 * logs it, adds XTOKEN when a user model exists, and posts it through NetWorkManager. The callback
 * maps the HTTP status to a Message code and sends it to the static handler. The handler holds
 * only the listener and dispatches on that code.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.CouponDetailModel;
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

public class GetCouponService {

	private GetCouponHandler handler;

	public GetCouponService(@NonNull GetCouponListener listener) {

		handler = new GetCouponHandler(listener);
	}


	/**
	 * The code is put into the map as given. For example, "A1" produces the logged and posted body
	 * {"memberCouponCode":"A1"}.
	 */
	public void sendRequest(String memberCouponCode) {

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberCouponCode", memberCouponCode);
		JSONObject myJSONObject = new JSONObject(map);
		LogUtil.i("request", myJSONObject.toString());


		Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_COUPON_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, myJSONObject.toString()));
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Nothing is returned. The outcome comes back only through callback.
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }


    private com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // Every IOException, whatever its cause, becomes the same fixed network-error text
            // with code 400.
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
                        // The body is read once. A read or parse exception switches the message to
                        // 400 with the fixed server-error text.
                        String temp = response.body().string();
                        CouponDetailModel couponDetailModel = JsonUtil.fromJson(temp, CouponDetailModel.class);
                        msg.obj = couponDetailModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
                case 401:
                    // The unread body is closed here. A 401 carries no obj and is not passed to
                    // the listener.
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // The error model's detail becomes the message. A null detail reaches
                        // onFail as null, while a parse failure gives the fixed text.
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
	 * Because it is static, the handler keeps no reference to the service; it reaches only the
	 * listener given to it.
	 */
	static class GetCouponHandler extends ServiceHandler {
		private GetCouponListener listener = null;

		public GetCouponHandler(GetCouponListener listener) {
			this.listener = listener;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Both casts rely on the callback's pairing of codes: 200 with a CouponDetailModel and
			// 400 with a String.
			switch (msg.what) {
				case 200:
					listener.onSuccess((CouponDetailModel) msg.obj);
					break;
				case 400:
					listener.onFail((String)msg.obj);
					break;
				default:
					break;
			}
		}
	}


	public interface GetCouponListener {
		void onSuccess(CouponDetailModel response);

		void onFail(String errorMsg);
	}
}
