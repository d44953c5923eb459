/*
 * Downloads patch.zip into CommonTools.getFileSavePath(), extracts it into that directory, and
 * reports to a DownLoadPatchServiceListener. The request is a GET with no token header, sent
 * through NetWorkManager. The callback maps the HTTP status to a Message whose what is 200, 400 or
 * 401 and posts it, and the handler calls onSuccess or onFail. Success is reported only after both
 * the file write and the unzip finish without an exception.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 下载并解压补丁包
 */
public class DownLoadPatchService {

    /**
     * Created with the listener in the constructor; every request from this instance reports
     * through it.
     */
    private DownLoadPatchServiceHandler handler;

    public DownLoadPatchService(@NonNull DownLoadPatchServiceListener listener) {
        handler = new DownLoadPatchServiceHandler(listener);
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            Message message = new Message();
            message.what = 400;
            message.obj = "网络异常";
            handler.sendMessage(message);
        }

        @Override
        public void onResponse(Response response) throws IOException {
            Message message = new Message();
            switch (response.code()) {
                case 200://请求成功
                    try {
                        //保存到文件中去
                        String mAppUrl = CommonTools.getFileSavePath()
                                + File.separator
                                + "patch.zip";
                        File appFile = new File(mAppUrl);
                        // A leftover patch.zip is deleted before writing.
                        if (appFile.exists()) {
                            appFile.delete();
                        }
                        // The output file is opened before the try, so an exception here skips the
                        // copy and goes straight to the 400 catch.
                        BufferedOutputStream output = new BufferedOutputStream(
                                new FileOutputStream(appFile));
                        BufferedInputStream input = null;
                        try {
                            input = new BufferedInputStream(response
                                    .body().byteStream());

                            // Reads in 20480-byte chunks and writes only the len bytes returned,
                            // stopping when read gives -1.
                            byte[] b = new byte[20 * 1024];
                            int len = 0;
                            while ((len = input.read(b, 0, b.length)) != -1) {
                                output.write(b, 0, len);
                            }

                            output.flush();
                        } finally {
                            // output is closed first. input, if it was opened, is closed in the
                            // inner finally even when closing output throws.
                            try {
                                output.close();
                            } finally {
                                if (input != null) {
                                    input.close();
                                }
                            }
                        }
                        // Extraction reads the archive only after it is closed, and writes into
                        // the save directory itself, next to patch.zip.
                        CommonTools.upZipFile(appFile,
                                CommonTools.getFileSavePath() + File.separator);

                        message.what = 200;
                    } catch (Exception ex) {
                        //文件保存或解压出错
                        message.what = 400;
                        message.obj = "文件保存失败";
                    }
                    break;
                case 401:
                    message.what = 401;
                    response.body().close();
                    break;
                default:
                    try {
                        String body = response.body().string();
                        ErrorMessageModel errorMessageModel = JsonUtil.fromJson(body, ErrorMessageModel.class);
                        message.what = 400;
                        // Uses the title field of the error body as the failure text; a parse
                        // error or a null result falls to the fixed text below.
                        message.obj = errorMessageModel.title;
                    } catch (Exception ex) {
                        //数据解析出错,算是网络异常
                        message.what = 400;
                        message.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(message);
        }
    };

    /**
     * 发送请求
     */
    public void sendRequest(String appUrl) {
        Request.Builder builder = new Request.Builder();
        builder.url(appUrl);
        builder.get();
        NetWorkManager.getInstance().sendAsyRequest(builder, callback);
    }

    static class DownLoadPatchServiceHandler extends ServiceHandler {
        private DownLoadPatchServiceListener listener = null;

        public DownLoadPatchServiceHandler(DownLoadPatchServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The listener is null-checked before each call; 401 produces no callback.
            switch (msg.what) {
                case 200:
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    break;
                case 400:
                    if (listener != null) {
                        listener.onFail((String) msg.obj);
                    }
                    break;
            }
        }
    }

    public interface DownLoadPatchServiceListener {
        void onSuccess();

        void onFail(String msg);
    }
}
