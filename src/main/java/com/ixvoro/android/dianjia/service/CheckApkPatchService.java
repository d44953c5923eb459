/*
 * Asks the server for the newest hot patch for this app build, then downloads and applies it or
 * clears existing patches. sendRequest posts the system type and the app's versionCode with the
 * shared callback. The callback parses an ApkPatchVersionModel or an error text into a Message for
 * the handler. The handler acts only on a 200: it compares the server's patch version with the one
 * in Config and either clears patches or downloads one through DownLoadPatchService and loads it
 * via BaseApplication.
 */
package com.ixvoro.android.dianjia.service;

import android.os.Message;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.ApkPatchVersionModel;
import com.ixvoro.android.dianjia.model.response.ErrorMessageModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.ixvoro.android.dianjia.util.network.ServiceHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取最新补丁url
 */

public class CheckApkPatchService {
    private CheckApkPatchServiceHandler handler;

    public CheckApkPatchService() {
        handler = new CheckApkPatchServiceHandler();
    }

    /**
     * The body holds systemType as a number and versionCode as a string, because the version code
     * has "" appended to it (for example "42").
     */
    public void sendRequest() {

        //JSONObject是org.json包下面的类:
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("systemType", 1);
        map.put("versionCode", CommonTools.getInstance().getVersionCode()+"");
        JSONObject json = new JSONObject(map);
        LogUtil.i("request", json.toString());

        Request.Builder builder = new Request.Builder();
        builder.url(NetworkConfig.GET_PATCH_PROGRAM_SERVICE);
        builder.post(RequestBody.create(NetworkConfig.MEDIA_TYPE_PLAIN_TEXT, json.toString()));
        if (Config.getInstance().getUserModel() != null && Config.getInstance().getUserModel().token != null) {
            builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
        }
        // Takes no listener; the whole outcome is handled inside CheckApkPatchServiceHandler.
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
                case HttpURLConnection.HTTP_OK:
                    try {
                        msg.what = 200;
                        String jsonStr = response.body().string();
                        ApkPatchVersionModel apkPatchVersionModel = JsonUtil.fromJson(jsonStr, ApkPatchVersionModel.class);
                        msg.obj = apkPatchVersionModel;
                    } catch (Exception e) {
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                   }
                    break;
                case 401:   //默认登录过期
                    msg.what = 401;
                    // Closed unread to release the connection.
                    response.body().close();
                    break;
                default://其他错误默认(HTTP_BAD_REQUEST)原因未知由服务器处理
                    try{
                        msg.what = 400;
                        String temp = response.body().string();
                        ErrorMessageModel model = JsonUtil.fromJson(temp, ErrorMessageModel.class);
                        // The error title is stored, but the handler ignores every non-200
                        // message.
                        msg.obj = model.title;
                    }catch(Exception e){
                        msg.what = 400;
                        msg.obj = "服务器返回异常";
                    }
                    break;
            }
            handler.sendMessage(msg);
        }
    };
    /**
     * 处理检查补丁是否需要更新的结果
     */
    class CheckApkPatchServiceHandler extends ServiceHandler {

        @Override
        public void handleMessage(Message m) {
            super.handleMessage(m);
            switch (m.what) {
                case 200:
                    // The patch is acted on only when the model parsed, its status is not -1, and
                    // its patch version exceeds Config's. For example, with 2 stored a server
                    // version of 3 proceeds, while 2 does nothing.
                    final ApkPatchVersionModel apkPatchVersionModel = (ApkPatchVersionModel)m.obj;

                    //如果当前版本小于服务器最新版本则重新下载补丁
                    if(apkPatchVersionModel != null && apkPatchVersionModel.status != -1 && apkPatchVersionModel.patchProgramVersion > Config.getInstance().getPatchVersion()){
                          if(apkPatchVersionModel.status == 0){//status 0 取消所有  1重新下载
                              // The version is recorded before patches are cleared, so a later
                              // check with the same server version does nothing.
                              Config.getInstance().setPatchVersion(apkPatchVersionModel.patchProgramVersion);
                              BaseApplication.getInstance().clearPatch();
                          }else{
                              // Any status other than 0 downloads the patch from patchProgramUrl.
                              DownLoadPatchService service = new DownLoadPatchService(new DownLoadPatchService.DownLoadPatchServiceListener() {
                                  @Override
                                  public void onSuccess() {
                                      // The version is recorded as soon as the download succeeds,
                                      // before the file is checked. If out.apatch is missing, the
                                      // stored version still advances and this version is not
                                      // tried again.
                                      Config.getInstance().setPatchVersion(apkPatchVersionModel.patchProgramVersion);
                                      // The download is expected at out.apatch under CommonTools'
                                      // save path. It is loaded into the app and then deleted.
                                      File patchFile = new File(CommonTools.getFileSavePath() + File.separator + "out.apatch");
                                      if (patchFile.exists()) {
                                          BaseApplication.getInstance().addPatch(CommonTools.getFileSavePath() +
                                                  File.separator + "out.apatch");
                                          patchFile.delete();
                                      }

                                  }

                                  // On failure the stored patch version is left alone, so the next
                                  // check with the same server version tries the download again.
                                  @Override
                                  public void onFail(String msg) {

                                  }
                              });
                              service.sendRequest(apkPatchVersionModel.patchProgramUrl);
                          }

                    }
                    break;
            }

        }
    }
}
