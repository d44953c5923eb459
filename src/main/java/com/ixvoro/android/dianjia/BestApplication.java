/*
 * Runs the application's startup and wires the in-app update flow. onCreate records the launch
 * time, sets the shared instance and config, and creates a callback that clears the cart
 * repository's tasks. It then initializes the push, analytics, map, deep-link, logging, OpenCV,
 * plugin and module SDKs. Last, it registers with UpdateManager an ApkDownloader: its cancel()
 * asks the server for the newest version and wraps the reply in a VersionInfo, and its download()
 * streams the package to disk. The check, the download callbacks and DownloadProgressTask share
 * one JSON DownloadApkInfo record kept in AppSettings. Results reach the UI as bundles routed to
 * "/my/about" and "/my/about/force/update".
 */
package com.ixvoro.android.dianjia;

import app.channel.ReleaseChannel;
import app.log.AppLogger;
import app.log.LogReporter;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;
import app.cart.dispatch.CartRepository;
import app.core.module.init.ModuleInitializer;
import app.network.callback.NetworkSubscriber;
import app.plugin.sdk.core.loader.PluginInitializer;
import app.startup.sdk.core.launcher.StartupInitializer;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.ixvoro.android.dianjia.config.AppConfig;
import com.ixvoro.android.dianjia.linkedme.MiddleDataActivity;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.BaseApplication;
import com.ixvoro.reslibrary.interfaces.Callback;
import com.ixvoro.reslibrary.resp.AppVersionResp;
import com.ixvoro.reslibrary.resp.DownloadApkInfo;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.toolbox.business.install.ApkDownloader;
import com.ixvoro.toolbox.business.install.UpdateManager;
import com.ixvoro.toolbox.business.install.VersionInfo;
import com.ixvoro.toolbox.business.install.strategy.UpdateStrategyFactory;
import com.igexin.sdk.PushManager;
import com.microquation.linkedme.android.LinkedME;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhuge.analysis.stat.ZhugeParam;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;

import org.opencv.android.OpenCVLoader;

public class BestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // createdAt is set before any download can start. isValid compares it with a stored record
        // that is still marked as downloading: if that record's timestamp is older than this
        // launch, an earlier process started the download and never finished it.
        createdAt = System.currentTimeMillis();
        // Assigned this early so that BaseApplication.getInstance(), used later by the
        // network-type checks and by DownloadProgressTask, returns this object.
        BaseApplication.instance = this;
        appConfig = new AppConfig();
        // Whatever fires onComplete on this callback only clears CartRepository's tasks.
        clearCallback = new Callback() {
            @Override
            public void onComplete() {
                CartRepository.getInstance().clearTasks();
            }
        };
        StartupInitializer.init(this);
        initNoop();
        SDKInitializer.initialize(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        LinkedME.getInstance(this, "YOUR_LINKEDME_KEY");
        PushManager.getInstance().initialize(this);
        // 初始化诸葛统计
        ZhugeSDK.getInstance().initWithParam(this,
                new ZhugeParam.Builder()
                        .appKey("dianjia")
                        .appChannel(new ReleaseChannel().getChannel())
                        .build());
        // With immediate handling turned off, incoming deep-link data is directed to
        // MiddleDataActivity through setHandleActivity.
        LinkedME.getInstance().setImmediate(false);
        LinkedME.getInstance().setHandleActivity(MiddleDataActivity.class.getName());
        AppSettings.getInstance().setFlavorTag("Release");
        LogReporter.initLogService(this);
        OpenCVLoader.initLocal();
        PluginInitializer.init(this);
        ModuleInitializer.init(this);

        // UpdateManager decides when cancel() and download() are called. In this implementation
        // cancel() performs the server version check, so the method name does not describe what it
        // does.
        UpdateManager.init(new ApkDownloader() {
            @Override
            public void cancel() {
                AppLogger.logInfoWithTag("版本检测升级", "触发新版本检测");
                HashMap<String, Object> params = new HashMap<>();
                AppUtils utils = AppUtils.getInstance();
                // The request sends the installed version code under the key "appVersion"; the
                // reply is only read inside the callbacks below.
                params.put("appVersion", utils.getVersionCode());
                RxRequest
                        .subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().checkAppVersion(params))
                        .subscribe(new NetworkSubscriber<AppVersionResp, NetworkFailure>() {

                            @Override
                            public void onSuccess(AppVersionResp response) {
                                // This VersionInfo keeps the response it was built from and reads
                                // its fields on each call. Each comparison also reads the
                                // installed version code fresh from AppUtils.
                                UpdateManager.getInstance().handleVersionInfo(new VersionInfo() {
                                    @Override
                                    public int getVersionCode() {
                                        return response.appVersion;
                                    }

                                    @Override
                                    public boolean hasUpdate() {
                                        AppUtils utils = AppUtils.getInstance();
                                        // For example, installed 120 and server appVersion 125
                                        // gives true; installed 125 and server 125 gives false.
                                        if (utils.getVersionCode() < response.appVersion) {
                                            AppLogger.logInfoWithTag("版本检测升级", "需要普通升级");
                                            return true;
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean isForceUpdate() {
                                        AppUtils utils = AppUtils.getInstance();
                                        // response.coding is the highest installed version that
                                        // must be forced to update, and the check includes it.
                                        // With coding 120, installed 120 is forced and installed
                                        // 121 is not.
                                        if (utils.getVersionCode() <= response.coding) {
                                            AppLogger.logInfoWithTag("版本检测升级", "需要强制升级");
                                            return true;
                                        }
                                        return false;
                                    }

                                    @Override
                                    public String getDownloadUrl() {
                                        return response.appUrl;
                                    }

                                    @Override
                                    public String getUpdateTitle() {
                                        return response.upgradeTitle;
                                    }

                                    @Override
                                    public String getUpdateContent() {
                                        return response.upgradeContent;
                                    }

                                    @Override
                                    public boolean isAutoDownload() {
                                        // 如果是数据网络则不自动下载
                                        String networkState = AppUtils.getNetworkType(BaseApplication.getInstance());
                                        // Any network type other than mobile data, including Wi-Fi
                                        // or an unknown value, defers to the download strategy. On
                                        // mobile data, auto-download is always false, so the user
                                        // has to confirm first.
                                        if (!"NETWORK_TYPE_MOBILE".equals(networkState)) {
                                            return UpdateManager.getInstance().isDownloadAllowed(UpdateStrategyFactory.create().createStrategy());
                                        } else {
                                            AppLogger.logInfoWithTag("版本检测升级", "当前环境需要和用户确认后再下载");
                                            return false;
                                        }
                                    }

                                    @Override
                                    public boolean isValid() {
                                        // 需要重新下载的情况：
                                        // 1. 未下载
                                        // 2. 版本不一致
                                        // 3. 下载过期 5天
                                        // 4. 下载后本地文件路径为空
                                        // 5. 下载中断 （下载中，但是不是本次启动的时间戳）
                                        AppSettings settings = AppSettings.getInstance();
                                        // Returning true here means a fresh download is needed,
                                        // and false means the stored record can be reused. The
                                        // checks run in order and the first match returns.
                                        if (TextUtils.isEmpty(settings.getNewestApk())) {
                                            AppLogger.logInfoWithTag("版本检测升级", "需要下载新的安装包");
                                            return true;
                                        }
                                        DownloadApkInfo downloadApkInfo = GsonUtils.fromJson(settings.getNewestApk(), DownloadApkInfo.class);
                                        // For example, a stored package for version 124 when the
                                        // server now offers 125 is discarded.
                                        if (response.appVersion != downloadApkInfo.versionCode) {
                                            AppLogger.logInfoWithTag("版本检测升级", "版本号不一样，需要重新下载安装包");
                                            return true;
                                        }
                                        // 5天
                                        if (System.currentTimeMillis() - downloadApkInfo.timeStamp >= 432000000L) {
                                            AppLogger.logInfoWithTag("版本检测升级", "本地安装包太旧了，需要重新下载安装包");
                                            return true;
                                        }
                                        // A missing path only counts when the record is not
                                        // downloading, because the path is written only when a
                                        // download finishes.
                                        if (TextUtils.isEmpty(downloadApkInfo.filePath)
                                                && !downloadApkInfo.isDownloading) {
                                            AppLogger.logInfoWithTag("版本检测升级", "信息不完整，缺少本地文件路径，需要重新下载安装包");
                                            return true;
                                        }
                                        if (downloadApkInfo.isDownloading && downloadApkInfo.timeStamp < createdAt) {
                                            AppLogger.logInfoWithTag("版本检测升级", "下载状态不正确，需要重新下载安装包");
                                            return true;
                                        }
                                        AppUtils utils = AppUtils.getInstance();
                                        // This syncs the stored force flag with the server
                                        // threshold. The record becomes forced when the installed
                                        // version is at or below coding. It drops back to a normal
                                        // update when the installed version is above coding but
                                        // below appVersion, and in that case the stored date
                                        // string is also cleared.
                                        if (utils.getVersionCode() <= response.coding
                                                && !downloadApkInfo.isForceUpdate) {
                                            AppLogger.logInfoWithTag("版本检测升级", "下载文件信息变更，需要强制升级");
                                            downloadApkInfo.isForceUpdate = true;
                                            settings.setNewestApk(GsonUtils.toJson(downloadApkInfo));
                                        } else if (utils.getVersionCode() > response.coding
                                                && utils.getVersionCode() < response.appVersion
                                                && downloadApkInfo.isForceUpdate) {
                                            AppLogger.logInfoWithTag("版本检测升级", "下载文件信息变更，降级为普通升级");
                                            downloadApkInfo.isForceUpdate = false;
                                            settings.setNewestApk(GsonUtils.toJson(downloadApkInfo));
                                            settings.setDateStr("");
                                        }
                                        // Title and content are copied from every response so the
                                        // prompt shows the latest text. The record is rewritten
                                        // here whichever branch above ran.
                                        downloadApkInfo.updateTitle = response.upgradeTitle;
                                        downloadApkInfo.updateContent = response.upgradeContent;
                                        settings.setNewestApk(GsonUtils.toJson(downloadApkInfo));
                                        StringBuilder builder = new StringBuilder();
                                        builder.append("不需要重新下载安装包");
                                        builder.append(downloadApkInfo.isDownloading ? "因为正在下载" : "本地应该有下载好的安装包");
                                        AppLogger.logInfoWithTag("版本检测升级", builder.toString());
                                        return false;
                                    }
                                });
                            }

                            @Override
                            public void onFailure(NetworkFailure failure) {
                                // When the check request fails, the code first looks for a stored
                                // package that can still be installed: under five days old, not
                                // downloading, and with a file path. If one exists,
                                // notifyUpdateFailed prompts the user to install it and the method
                                // returns. Otherwise failure.title goes to the about page under
                                // "checkFail".
                                AppLogger.logErrorWithTag("版本检测升级", "请求接口失败 " + failure);
                                if (!TextUtils.isEmpty(AppSettings.getInstance().getNewestApk())) {
                                    DownloadApkInfo downloadApkInfo = GsonUtils.fromJson(AppSettings.getInstance().getNewestApk(), DownloadApkInfo.class);
                                    // 本地已有有效的安装包时直接提醒用户安装
                                    if (downloadApkInfo != null
                                            && System.currentTimeMillis() - downloadApkInfo.timeStamp < 432000000L
                                            && !downloadApkInfo.isDownloading && !TextUtils.isEmpty(downloadApkInfo.filePath)) {
                                        AppLogger.logInfoWithTag("版本检测升级", "但是本地有有效的安装文件信息，提醒用户安装升级");
                                        UpdateManager.getInstance().notifyUpdateFailed();
                                        return;
                                    }
                                }
                                //创建一个Bundle对象，存放信息
                                Bundle bundle = new Bundle();
                                bundle.putString("checkFail", failure.title);
                                ActivityStack.getInstance().deliverMessageToRoute("/my/about", bundle);
                            }
                        });
            }

            @Override
            public void download(DownloadApkInfo downloadApkInfo, String url) {
                AppLogger.logInfoWithTag("版本检测升级", "正准备下载安装包文件");
                // 记录本次下载的信息
                AppSettings.getInstance().setNewestApk(GsonUtils.toJson(downloadApkInfo));
                RxRequest
                        .subscribeIoMain(ServiceManager.getCustomInstance((finished, total) -> new Handler(Looper.getMainLooper())
                                .post(new DownloadProgressTask(total, finished))).getCustomService().downloadApk(url))
                        .subscribeInBackground(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // Once the stream completes, UpdateManager logs the download
                                // speed.
                                UpdateManager.getInstance().logDownloadSpeed();
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);
                                // The subscription is handed to UpdateManager.observeProgress as
                                // soon as it exists.
                                UpdateManager.getInstance().observeProgress(disposable);
                            }

                            @Override
                            public void onSuccess(ResponseBody value) {
                                // The record is re-read from settings instead of using the
                                // captured parameter. This picks up changes made while the
                                // download ran, such as isValid switching isForceUpdate. If no
                                // record can be parsed, the body is not written at all.
                                DownloadApkInfo download = GsonUtils.fromJson(AppSettings.getInstance().getNewestApk(), DownloadApkInfo.class);
                                if (download == null) {
                                    AppLogger.logErrorWithTag("版本检测升级", "本地下载文件信息获取失败，下载中止");
                                    return;
                                }
                                // The file name comes from the version code; for example,
                                // versionCode 125 gives dianjia_125.apk in the app directory. Any
                                // leftover file with that name is deleted first.
                                File newApkFile = new File(AppUtils.getAppDirPath() + File.separator + "dianjia_" + download.versionCode + ".apk");
                                if (newApkFile.exists()) {
                                    newApkFile.delete();
                                }
                                BufferedOutputStream bos = null;
                                try {
                                    // 写入新的文件
                                    bos = new BufferedOutputStream(new FileOutputStream(newApkFile));
                                    BufferedInputStream inputStream = new BufferedInputStream(value.byteStream());
                                    // 写往 outputStream
                                    int len;
                                    // Each read takes up to 128 KiB (131072 bytes). Only len bytes
                                    // are written per pass, so a short final read is not padded,
                                    // and the loop stops when read returns -1.
                                    final int BUF_SIZE = 1024 * 128;
                                    byte[] buffer = new byte[BUF_SIZE];
                                    while ((len = inputStream.read(buffer, 0, BUF_SIZE)) != -1) {
                                        bos.write(buffer, 0, len);
                                    }
                                    // 保证所有的数据都写入到文件中
                                    bos.flush();
                                } catch (IOException e) {
                                    // 清除本次下载的信息，下次检测时重新下载
                                    AppSettings.getInstance().setNewestApk(null);
                                    new Handler(getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            //创建一个Bundle对象，存放信息
                                            Bundle bundle = new Bundle();
                                            bundle.putString("downloadFail", "请确保开启应用读写权限");
                                            ActivityStack.getInstance().deliverMessageToRoute("/my/about", bundle);
                                            // The same bundle is reused, so the force-update page
                                            // receives both the "downloadFail" and "stopDownload"
                                            // keys.
                                            bundle.putString("stopDownload", "请确保开启应用读写权限");
                                            ActivityStack.getInstance().deliverMessageToRoute("/my/about/force/update", bundle);
                                        }
                                    });
                                    AppLogger.logErrorWithTag("版本检测升级", "出现 IO 异常 " + e.getMessage() + "会在下次检测重新下载");
                                } finally {
                                    // The finally block runs after both a completed write and an
                                    // IO error. It closes the file and the response body, then
                                    // re-reads the record.
                                    if (bos != null) {
                                        try {
                                            bos.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    value.close();
                                    DownloadApkInfo saved = GsonUtils.fromJson(AppSettings.getInstance().getNewestApk(), DownloadApkInfo.class);
                                    // If a record is still stored, it is marked finished with the
                                    // new file path, and the user is prompted on the main thread
                                    // through notifyUpdateFailed.
                                    if (saved != null) {
                                        saved.filePath = newApkFile.getPath();
                                        saved.isDownloading = false;
                                        AppSettings.getInstance().setNewestApk(GsonUtils.toJson(saved));
                                        new Handler(Looper.getMainLooper())
                                                .post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AppLogger.logInfoWithTag("版本检测升级", "下载完毕准备通知用户更新");
                                                        UpdateManager.getInstance().notifyUpdateFailed();
                                                    }
                                                });
                                    }
                                }
                            }

                            @Override
                            public void onFailure(NetworkFailure cause) {
                                AppLogger.logErrorWithTag("版本检测升级", "请求下载安装包文件失败 " + cause);
                                // A forced update's page gets a "stopDownload" message. The text
                                // reports a network change if the stored state is mobile-to-Wi-Fi
                                // or the current network is Wi-Fi; otherwise it reports a generic
                                // failure.
                                if (downloadApkInfo != null && downloadApkInfo.isForceUpdate) {
                                    new Handler(getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Bundle bundle = new Bundle();
                                            if ("NETWORK_TYPE_MOBILE_TO_WIFI".equals(AppSettings.getInstance().getNetworkState())
                                                    || "NETWORK_TYPE_WIFI".equals(AppUtils.getNetworkType(BaseApplication.getInstance()))) {
                                                bundle.putString("stopDownload", "网络发生变化，请稍后重试");
                                            } else {
                                                bundle.putString("stopDownload", "下载失败，请稍后重试");
                                            }
                                            ActivityStack.getInstance().deliverMessageToRoute("/my/about/force/update", bundle);
                                        }
                                    });
                                }
                                // 清除本次下载的信息，改为未下载
                                AppSettings.getInstance().setNewestApk(null);
                                new Handler(getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //创建一个Bundle对象，存放信息
                                        Bundle bundle = new Bundle();
                                        if ("NETWORK_TYPE_MOBILE_TO_WIFI".equals(AppSettings.getInstance().getNetworkState())
                                                || "NETWORK_TYPE_WIFI".equals(AppUtils.getNetworkType(BaseApplication.getInstance()))) {
                                            bundle.putString("downloadFail", "网络发生变化，请稍后重试");
                                        } else {
                                            bundle.putString("downloadFail", cause.title);
                                        }
                                        ActivityStack.getInstance().deliverMessageToRoute("/my/about", bundle);
                                    }
                                });
                            }
                        });
            }
        });
    }

    private void initNoop() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate runs, so that classes in secondary dex files
        // can be loaded when the SDKs initialize.
        MultiDex.install(this);
        disableFinalizeTimeout();
    }

    private void disableFinalizeTimeout() {
        String buildModel = Build.MODEL;
        // This only runs when Build.MODEL contains one of the two listed model substrings; on
        // every other device the method returns without doing anything.
        boolean disable = !TextUtils.isEmpty(buildModel) && (buildModel.contains("OPPO R9") || buildModel.contains("OPPO A5"));
        if (!disable) {
            return;
        }
        try {
            //使用反射获取 java.lang.Daemons 类
            Class aClass = Class.forName("java.lang.Daemons");
            //使用反射获取MAX_FINALIZE_NANOS域
            Field field = aClass.getDeclaredField("MAX_FINALIZE_NANOS");
            field.setAccessible(true);
            // Setting the runtime's static MAX_FINALIZE_NANOS to Long.MAX_VALUE through reflection
            // gives the finalizer watchdog a timeout it never reaches. If any reflection step
            // fails, for example because the class or field is missing, the exception is caught
            // and reported to the analytics service along with the stored phone value.
            field.set(null, Long.MAX_VALUE);
        } catch (Exception e) {
            MobclickAgent.reportError(this, " 手机号: " + AppSettings.getInstance().getUserPhone() + " 错误信息: " + e.getMessage());
        }
    }
}
