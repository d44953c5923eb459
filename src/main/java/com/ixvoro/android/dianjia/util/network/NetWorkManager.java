/*
 * Sends asynchronous HTTP requests through one shared OkHttp client with 30-second connect and
 * read timeouts, held by a lazily created singleton. Each send method adds the same headers to the
 * caller's Request.Builder: client type, device model and OS release, app version, and the JSON
 * form of an IdentityInfoService identity. It then logs the URL and enqueues the request, so the
 * Callback runs on OkHttp's worker thread. The two send methods behave identically.
 */
package com.ixvoro.android.dianjia.util.network;

import android.os.Build;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.service.IdentityInfoService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.concurrent.TimeUnit;

public class NetWorkManager {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile NetWorkManager mInstance = null;

    private OkHttpClient    okHttpClient = null;

    private NetWorkManager() {

        okHttpClient = new OkHttpClient();

        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
    }

    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void sendAsyRequest(@NonNull Request.Builder builder, @NonNull Callback call) {
        // If either argument is null, nothing is sent and the callback never fires.
        if (builder != null && call != null) {
            builder.addHeader("CUSTOMER", "android");
            // Model and release are joined by a space, so "Pixel 3" and "9" give "Pixel 3 9"; that
            // value is sent when checkValue accepts it.
            if (CommonTools.checkValue(Build.MODEL + " " + Build.VERSION.RELEASE))
                builder.addHeader("SYSTEMVERSION", Build.MODEL + " " + Build.VERSION.RELEASE);
            else
                builder.addHeader("SYSTEMVERSION", "unKnowModel");
            builder.addHeader("APPVERSION", "5.6.0");
            builder.addHeader("idfy", JsonUtil.toJson(IdentityInfoService.getInstance().create()));

            Request request = builder.build();
            LogUtil.i("NetWorkManager", request.urlString());
            // Each call gets its own copy of the shared client's settings, including the 30-second
            // timeouts.
            OkHttpClient tempOkHttpClient = okHttpClient.clone();
            Call c= tempOkHttpClient.newCall(request);
            c.enqueue(call);
        }
    }

    public void sendAsyHttpsRequest(@NonNull Request.Builder builder, @NonNull Callback call) {
        if (builder != null && call != null) {
            builder.addHeader("CUSTOMER", "android");
            if (CommonTools.checkValue(Build.MODEL + " " + Build.VERSION.RELEASE))
                builder.addHeader("SYSTEMVERSION", Build.MODEL + " " + Build.VERSION.RELEASE);
            else
                builder.addHeader("SYSTEMVERSION", "unKnowModel");
            builder.addHeader("APPVERSION", "5.6.0");
            builder.addHeader("idfy", JsonUtil.toJson(IdentityInfoService.getInstance().create()));

            Request request = builder.build();
            LogUtil.i("NetWorkManager", request.urlString());
            OkHttpClient tempOkHttpClient = okHttpClient.clone();
            Call c= tempOkHttpClient.newCall(request);
            c.enqueue(call);
        }
    }
}
