/*
 * Requests the certificate data for one supplier code and passes the result to a listener as a
 * SupplierCertificateModel. sendRequest serializes a request model, posts it through
 * NetWorkManager and registers the shared callback. The callback maps the response to a Message
 * tagged 200, 401 or 400, and the handler turns that tag into onSuccess or onFail. Failures of any
 * kind arrive as a single text.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.request.SupplierCertificateRequestModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.SupplierCertificateModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class SupplierCertificateService {
	/**
	 * Created in the constructor; the callback posts every result here.
	 */
	private SupplierCertificateHandler handler;

	// 请求结果回调
	public interface SupplierCertificateListener {
		void onSuccess(SupplierCertificateModel certificate);

		void onFail(String msg);
	}

	public SupplierCertificateService(@NonNull SupplierCertificateListener listener) {
		handler = new SupplierCertificateHandler(listener);
	}

	public void sendRequest(String supplierCode) {
		// The body is built from a request model, so its JSON field names follow how JsonUtil
		// serializes that model.
		SupplierCertificateRequestModel model = new SupplierCertificateRequestModel();
		model.supplierCode = supplierCode;

		String json = JsonUtil.toJson(model);

		Request.Builder builder = new Request.Builder();
		builder.url(NetworkConfig.SUPPLIER_CERTIFICATE_SERVICE);
		builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json));
		// XTOKEN is added only if a user model is present.
		if (Config.getInstance().getUserModel() != null) {
			builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
		}

		NetWorkManager.getInstance().sendAsyRequest(builder, callback);
	}

	private Callback callback = new Callback() {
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
						msg.what = 200;
						// string() consumes and closes the body; a read or mapping failure falls
						// to the catch and becomes the 400 tag.
						String temp = response.body().string();
						SupplierCertificateModel mSupplierCertificateModel = JsonUtil.fromJson(temp, SupplierCertificateModel.class);
						msg.obj = mSupplierCertificateModel;
					} catch (Exception e) {
						msg.what = 400;
						msg.obj = "服务器返回异常";
					}
					break;
				// The 401 body is closed and tagged, and the handler ignores that tag.
				case 401:
					msg.what = 401;
					response.body().close();
					break;
				// Other statuses report the detail field of the error body, falling back to the
				// generic message when parsing throws.
				default:
					try {
						msg.what = 400;
						ErrorMessageModel error = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
						msg.obj = error.detail;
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
	 * 通过Handler把请求结果转交给监听器。
	 */
	static class SupplierCertificateHandler extends ServiceHandler {
		private SupplierCertificateListener listener = null;

		public SupplierCertificateHandler(SupplierCertificateListener listener) {
			this.listener = listener;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only the 200 and 400 tags lead to a listener call; 401 ends silently.
			switch (msg.what) {
				case 401:
					break;
				case 200:
					listener.onSuccess((SupplierCertificateModel) msg.obj);
					break;
				case 400:
					listener.onFail((String) msg.obj);
					break;
			}
		}
	}

}
