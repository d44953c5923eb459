/*
 * Holds one process-wide update coordinator that turns a VersionInfo into a no-update notice, a
 * prompt through the registered UpdateListener, or an automatic download through the ApkDownloader
 * given to init. Automatic downloads arm a one-shot speed check: checkDownloadSpeed compares the
 * time since start against six seconds and, when slow, disposes the observed task and blocks auto
 * downloads for thirty minutes, counting consecutive slow runs in AppSettings. Callback, timing
 * and file size live in the singleton and are overwritten by each call, so init and
 * observeProgress must run before handleVersionInfo for anything to download.
 */
package com.ixvoro.toolbox.business.install;

import com.ixvoro.reslibrary.resp.DownloadApkInfo;
import com.ixvoro.toolbox.business.install.strategy.UpdateStrategy;

import app.settings.AppSettings;
import app.log.AppLogger;

import java.util.Locale;

public class UpdateManager {
    /**
     * After this many consecutive slow checks, checkDownloadSpeed stops throttling.
     */
    private final static int MAX_LIMITING_TIMES = 2; // 最大连续限流次数
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, added to the current time to form the stored limit timestamp.
     */
    private final static long DOWNLOAD_LIMIT_DURATION = 30 * 60 * 1000; // 限流时长

    private ApkDownloader downloader;
    private UpdateListener uiCallback;
    /**
     * startTime feeds logDownloadSpeed; checkTime arms checkDownloadSpeed and becomes -1 once the
     * check has run.
     */
    private long startTime;
    private long checkTime ;
    /**
     * -1 means the package size is not yet known.
     */
    private long fileSize = -1;
    private io.reactivex.disposables.CompositeDisposable subscription;

    /**
     * Holder idiom: the instance is created when Holder is first loaded, on the first getInstance
     * call.
     */
    private static class Holder {
        private static final UpdateManager instance = new UpdateManager();
    }

    public static void init(ApkDownloader downloader) {
        getInstance().downloader = downloader;
    }

    public static UpdateManager getInstance() {
        return Holder.instance;
    }

    public void cancelDownload() {
        if (downloader != null) {
            downloader.cancel();
        }
    }

    public void notifyUpdateFailed() {
        if (uiCallback != null) {
            uiCallback.onDownloadFinished();
        }
    }

    /**
     * Logs bytes per millisecond as size divided by time since startTime, e.g. 46784903 bytes over
     * 10000 ms logs 4678. A zero elapsed time throws ArithmeticException, which is swallowed.
     */
    public void logDownloadSpeed() {
        try {
            // 打印下载速度
            long consumeTime = System.currentTimeMillis() - startTime;
            long length = fileSize > 0 ? fileSize : 46784903L;// 未获取到包大小时使用默认值
            AppLogger.logInfoWithTag("版本检测升级", "下载耗时" + (length / consumeTime) + "byte/ms");
        } catch (Exception ignore) {

        }
    }

    private UpdateManager() {
    }

    public static void observeProgress(UpdateListener uiCallback) {
        UpdateManager.getInstance().uiCallback = uiCallback;
    }

    /**
     * Keeps the first size while the stored one is zero or less; handleVersionInfo resets it to -1
     * for each valid version so the next download can record again.
     */
    public void recordFileSize(long fileSize) {
        if (this.fileSize <= 0) {
            AppLogger.logInfoWithTag("版本检测升级", "新版本安装包大小为 " + fileSize + " byte");
            this.fileSize = fileSize;
        }
    }

    public boolean isDownloadAllowed(UpdateStrategy updateStrategy) {
        return updateStrategy.shouldAutoDownload();
    }

    /**
     * Decision order: null is ignored; no update and not forced clears the stored APK and reports
     * no new version; an invalid info is reported through onDownloadFinished; otherwise the
     * auto-download or prompt path runs.
     */
    public void handleVersionInfo(VersionInfo versionInfo) {
        if (versionInfo == null) {
            return;
        }
        boolean hasUpdate = versionInfo.hasUpdate();
        boolean isForceUpdate = versionInfo.isForceUpdate();
        if (!isForceUpdate && !hasUpdate) {
            AppLogger.logInfoWithTag("版本检测升级", "不需要升级，清空本地文件数据");
            AppSettings.getInstance().setNewestApk(null);
            // 不需要升级抛出一个回调
            if (uiCallback != null) {
                uiCallback.onNoNewVersion();
            }
            return;
        }
        if (versionInfo.isValid()) {
            fileSize = -1;
            // Auto download starts only when now is past the stored limit timestamp, a downloader
            // is set, a callback exists and it grants permission; without a callback nothing
            // starts and nothing is reported.
            if (versionInfo.isAutoDownload()) {
                final long currentTimeMillis = System.currentTimeMillis();
                long currentLimitTimeStamp = AppSettings.getInstance().getDownloadCurrentLimiting();
                if (currentTimeMillis > currentLimitTimeStamp) {
                    if (downloader != null) {
                        DownloadApkInfo downloadApkInfo = new DownloadApkInfo();
                        downloadApkInfo.versionCode = versionInfo.getVersionCode();
                        downloadApkInfo.timeStamp = System.currentTimeMillis();
                        downloadApkInfo.isForceUpdate = isForceUpdate;
                        downloadApkInfo.isDownloading = true;
                        downloadApkInfo.updateContent = versionInfo.getUpdateContent();
                        downloadApkInfo.updateTitle = versionInfo.getUpdateTitle();
                        // 有权限时发起自动下载
                        if (uiCallback != null) {
                            if (uiCallback.checkPermission()) {
                                // Setting checkTime here is what arms checkDownloadSpeed for this
                                // download.
                                checkTime = System.currentTimeMillis();
                                startTime = System.currentTimeMillis();
                                downloader.download(downloadApkInfo, versionInfo.getDownloadUrl());
                            }
                        }
                    }
                } else {
                    AppLogger.logInfoWithTag("版本检测升级", "触发限流控制，暂时不能后台自动下载");
                    if (uiCallback != null) {
                        uiCallback.onTryLater();
                    }
                }
            } else {
                // When the Wi-Fi auto-download setting is on the callback gets
                // onMobileNetworkDownload, otherwise onNewVersion, both with the same version
                // details.
                if (AppSettings.getInstance().isWifiAutoDownload()) {
                    if (uiCallback != null) {
                        uiCallback.onMobileNetworkDownload(versionInfo.getVersionCode(), isForceUpdate, versionInfo.getDownloadUrl(), versionInfo.getUpdateContent(), versionInfo.getUpdateTitle());
                    }
                } else {
                    if (uiCallback != null) {
                        uiCallback.onNewVersion(versionInfo.getVersionCode(), isForceUpdate, versionInfo.getDownloadUrl(), versionInfo.getUpdateContent(), versionInfo.getUpdateTitle());
                    }
                }
            }
        } else {
            notifyUpdateFailed();
        }
    }

    /**
     * User-started download with the same permission gate as the auto path, but it leaves
     * checkTime unchanged, so this call arms no speed check.
     */
    public void startDownload(int versionCode, boolean isForceUpdate, String downloadUrl, String updateContent, String updateTitle) {
        if (downloader != null) {
            DownloadApkInfo downloadApkInfo = new DownloadApkInfo();
            downloadApkInfo.versionCode = versionCode;
            downloadApkInfo.timeStamp = System.currentTimeMillis();
            downloadApkInfo.isForceUpdate = isForceUpdate;
            downloadApkInfo.isDownloading = true;
            downloadApkInfo.updateTitle = updateTitle;
            downloadApkInfo.updateContent = updateContent;
            // 有权限时发起下载
            if (uiCallback != null) {
                if (uiCallback.checkPermission()) {
                    startTime = System.currentTimeMillis();
                    downloader.download(downloadApkInfo, downloadUrl);
                }
            }
        }
    }

    /**
     * Replaces the held composite with a new one holding only this task; checkDownloadSpeed
     * disposes it when the download is slow.
     */
    public void observeProgress(io.reactivex.disposables.Disposable task) {
        this.subscription = new io.reactivex.disposables.CompositeDisposable();
        this.subscription.add(task);
    }

    /**
     * Example: checkTime 1000, now 8000, stored count 1; 7000 ms exceeds 6000, so the task is
     * disposed, the stored APK cleared, auto downloads blocked until 1,808,000 and the count
     * becomes 2. With the count already at 2 the check only disarms and the count stays. A check
     * within 6000 ms resets the count to 0.
     */
    public synchronized void checkDownloadSpeed() {
        if (checkTime <= 0) {
            AppLogger.logInfoWithTag("版本检测升级", "不做下载速度测算，继续下载");
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - checkTime > 6000) {// 超过 6 秒
                int times = AppSettings.getInstance().getDownloadLimitingTimes();
                if (times >= MAX_LIMITING_TIMES) { // 已经限流了两次
                    AppLogger.logInfoWithTag("版本检测升级", "触发最大连续限流次数，将不再限流，在该设备未卸载应用之前都将开放下载");
                    checkTime = -1;
                    return;
                }
                // 下载速度不佳
                if (subscription != null && subscription.size() > 0) {
                    AppLogger.logInfoWithTag("版本检测升级", String.format(Locale.CHINA, "下载速度不佳耗时 %dms，暂时中止自动下载", currentTimeMillis - checkTime));
                    subscription.dispose();
                    AppSettings.getInstance().setNewestApk(null);
                    AppSettings.getInstance().setDownloadCurrentLimiting(currentTimeMillis + DOWNLOAD_LIMIT_DURATION);
                }
                AppSettings.getInstance().setDownloadLimitingTimes(times + 1);
            } else {
                AppSettings.getInstance().setDownloadLimitingTimes(0);
                AppLogger.logInfoWithTag("版本检测升级", String.format(Locale.CHINA, "当前下载 2%%，耗时 %dms 可继续下载", currentTimeMillis - checkTime));
            }
            checkTime = -1;
        }
    }
}
