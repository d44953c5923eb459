/*
 * Fetches STS credentials by posting a signed form to the configured URL on a new background
 * thread for each request. The reply is parsed with fastjson as a StsResponse whose data field
 * holds the credentials as JSON. The callback runs on that background thread, so whatever it
 * triggers, such as an upload, runs there too.
 */
package zaltelor.manager.sts;

import com.alibaba.fastjson.JSON;
import com.ixvoro.android.zaltelor.core.model.StsCredentials;
import com.ixvoro.android.zaltelor.core.model.StsResponse;

import zaltelor.manager.thread.Md5Util;

import okhttp3.Request;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

public class HttpStsProvider implements StsProvider {
    private String url;
    private String project;
    private String uid;
    private String data;

    public HttpStsProvider(String url, String project, String uid, String data) {
        this.url = url;
        this.project = project;
        this.uid = uid;
        this.data = data;
    }

    @Override
    public void requestCredentials(StsCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient okHttpClient= new OkHttpClient();

                    // Signed as md5(project + uid + md5(data)); for project "p", uid "u" and data
                    // "d", the outer digest input is "pu" followed by the hex digest of "d".
                    String key = buildSign(project, uid, data);
                    //通过FormBody添加表单键值对
                    FormBody formBody = new FormBody.Builder()
                            .add("project", project)
                            .add("uid", uid)
                            .add("data", data)
                            .add("key", key)
                            .build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url);
                    requestBuilder.post(formBody);
                    Request request = requestBuilder.build();

                    String body = okHttpClient.newCall(request).execute().body().string();
                    StsResponse stsResponse = JSON.parseObject(body, StsResponse.class);
                    // Any code other than 200 is reported as a failure with the raw body attached.
                    if (stsResponse.code == 200) {
                        StsCredentials stsCredentials = JSON.parseObject(stsResponse.data, StsCredentials.class);
                        callback.onSuccess(stsCredentials);
                    } else {
                        callback.onFailure("can't get credentials from response:" + body);
                    }

                } catch (Exception e) {
                    // Network errors, a missing body or unparsable JSON all end here; the message
                    // passed on may be null.
                    callback.onFailure(e.getMessage());
                }
            }
        }).start();

    }

    private String buildSign(String project, String uid, String appKey) {
        return Md5Util.md5(project + uid + Md5Util.md5(appKey));
    }
}
