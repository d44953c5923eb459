/*
 * Uploads one or more local image files as a multipart form. Unlike the other services here, it
 * builds its own okhttp3 client with longer timeouts and adds client headers itself instead of
 * going through NetWorkManager. Results go through a static handler shared by every caller:
 * getInstance and the constructor each replace it. Only the listener from the most recent of those
 * calls is told about any reply, including one for an upload started earlier. The handler turns
 * 200 into onSuccess with the parsed UploadImageModel and 400 into onFail with text.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Build;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.model.response.UploadImageModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UpLoadImageService {
    /**
     * The field is static, so every instance and every pending upload reports to whichever
     * listener set it last.
     */
    private static UpLoadImageHandler handler;
    /**
     * This content type is declared for every uploaded part, whatever the file's real format.
     */
    public static final MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
    private static UpLoadImageService sInstance = null;
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // A network failure or timeout becomes a 400 with the fixed network-error text.
            Message msg = new Message();
            msg.what = 400;
            msg.obj = "网络异常";
            handler.sendMessage(msg);
        }


        @Override
        public void onResponse(Call call, Response response) throws IOException {
            Message msg = new Message();
            switch (response.code()) {
                case 200:
                    try {
                        // what is set to 200 before parsing, and the catch turns a read or parse
                        // failure into a 400 with the fixed server-error text.
                        msg.what = 200;
                        String temp = response.body().string();
                        UploadImageModel model = JsonUtil.fromJson(temp, UploadImageModel.class);
                        msg.obj = model;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;

                case 401:
                    msg.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        msg.what = 400;
                        // The error body's detail field is used; a parse failure or null model
                        // falls into the catch.
                        ErrorMessageModel model = JsonUtil.fromJson(response.body().string(), ErrorMessageModel.class);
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
    private OkHttpClient client;

    /**
     * The first call creates the single instance, whose constructor installs the listener. Later
     * calls keep that instance and only swap the shared handler to the new listener, so the client
     * is built once.
     */
    public static UpLoadImageService getInstance(@NonNull UpLoadImageListener listener) {
        if (sInstance == null) {
            synchronized (UpLoadImageService.class) {
                sInstance = new UpLoadImageService(listener);
            }
        } else {
            handler = new UpLoadImageHandler(listener);
        }

        return sInstance;
    }

    public UpLoadImageService(@NonNull UpLoadImageListener listener) {
        handler = new UpLoadImageHandler(listener);
        // The timeouts are 30 seconds for reading, 60 seconds for writing the upload body and 10
        // seconds for connecting.
        client = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .build();
    }

    /**
     * Each non-empty path becomes a form part named "file" with the file's own name, so three
     * paths give three parts. okhttp3 throws IllegalStateException when building a multipart body
     * with no parts, so an empty list, or one holding only empty paths, fails here.
     */
    public void sendRequest(List<String> files) {
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String file : files) {
            if (!StringUtil.isEmpty(file)) {
                File f = new File(file);
                multiBuilder.addFormDataPart("file", f.getName(), RequestBody.create(MEDIA_TYPE_JPG,f));
            }
        }
        RequestBody requestBody = multiBuilder.build();
        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.UPLOAD_IMAGE_SERVICE);
        builder.post(requestBody);
        if (Config.getInstance().getUserModel() != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        sendAsyRequest(builder, callback);
    }
    /**
     * Adds the client type, device model with OS release, and a fixed app version as headers, then
     * enqueues the call so the callback runs when the reply arrives.
     */
    public void sendAsyRequest(@NonNull Request.Builder builder, @NonNull Callback call) {
        builder.addHeader("CUSTOMER", "android");
        builder.addHeader("SYSTEMVERSION", Build.MODEL + " " + Build.VERSION.RELEASE);
        builder.addHeader("APPVERSION", "v3.8.0");
        Request request = builder.build();
        client.newCall(request).enqueue(call);
    }

    static class UpLoadImageHandler extends ServiceHandler {
        private UpLoadImageListener listener = null;

        public UpLoadImageHandler(UpLoadImageListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 200 and 400 reach the listener; super.handleMessage runs first for every
            // message.
            switch (msg.what) {
                case 200:
                    listener.onSuccess((UploadImageModel) msg.obj);
                    break;
                case 400:
                    listener.onFail((String) msg.obj);
                    break;
            }
        }
    }

    public interface UpLoadImageListener {
        void onSuccess(UploadImageModel model);

        void onFail(String msg);
    }
}
