/*
 * Holds the logic behind the about screen and drives an AboutView. init must run once the view is
 * bound. It passes the environment label, lets the view build itself, offers to install an already
 * downloaded APK and shows the Wi-Fi auto-download state, all read from AppSettings. The other
 * methods answer user actions by navigating through ActivityStack, toggling the stored download
 * mode, or building a WeChat web page share request that the view sends. Two install flags are
 * only stored here and read back by callers.
 */
package com.ixvoro.business_my.about;

import app.analytics.event.PlainTitleEvent;
import analytics.event.ZhugeTracker;
import app.config.WebUrls;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.BitmapUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.DownloadApkInfo;
import com.ixvoro.reslibrary.resp.Environment;
import com.ixvoro.toolbox.business.install.UpdateManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class AboutPresenter extends BasePresenter<AboutView> {

    private boolean continueInstall;//继续安装
    /**
     * Set and read only through the accessors below; nothing in this class acts on either flag.
     */
    private boolean forceUpdateFirst;

    /**
     * 获取版本名称
     */
    public String getVersionName() {
        return AppUtils.getInstance().getVersionName();
    }

    public void init() {
        // Without a bound view none of the steps below has anywhere to report, so the whole setup
        // is skipped.
        if (!isViewBind()) return;

        // Only the "Devlop" flavor shows an environment: the stored JSON is parsed and its env
        // passed on. If that JSON does not parse to an object, initEnv is not called at all in
        // this branch. Every other flavor gets null.
        if ("Devlop".equals(AppSettings.getInstance().getFlavorTag())) {
            Environment env = GsonUtils.fromJson(AppSettings.getInstance().getEnvironment(), Environment.class);
            if (env != null) {
                getView().initEnv(env.env);
            }
        } else {
            getView().initEnv(null);
        }

        getView().initViews();

        //检查新版本apk，并提示安装
        DownloadApkInfo newestApkInfo = GsonUtils.fromJson(AppSettings.getInstance().getNewestApk(), DownloadApkInfo.class);
        // The install prompt needs a stored APK record with a file path whose download has
        // finished. An absent or unparseable record, an empty path or a download still in progress
        // all skip it.
        if (newestApkInfo != null && !TextUtils.isEmpty(newestApkInfo.filePath) && !newestApkInfo.isDownloading) {
            getView().remindToInstall();
        }

        // 初始化显示Wifi自动下载
        getView().showWiFiAuto(AppSettings.getInstance().isWifiAutoDownload());
    }

    public boolean isContinueInstall() {
        return continueInstall;
    }

    public boolean isForceUpdateFirst() {
        return forceUpdateFirst;
    }

    /**
     * Cancels whatever download the update manager is running.
     */
    public void onCheckVersion() {
        UpdateManager.getInstance().cancelDownload();
    }

    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }

    public void onProtocol() {
        ActivityStack.getInstance().navigate("/my/protocol", null);
    }

    /**
     * scene goes straight into the request and selects the share target. The click is recorded by
     * the analytics tracker before the message is built.
     */
    public void onShare(final int scene) {
        ZhugeTracker tracker = ZhugeTracker.create(null);
        tracker.setEventParams(new PlainTitleEvent("分享店加"));
        tracker.track();

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ixvoro.android.dianjia";


        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "店加";
        msg.description = "店加，一个品类齐全、价格透明、配送及时、货源保证的一站式采购平台，店加邀您一起让商业更简单！";
        // The thumbnail comes from the view's bitmap, turned into bytes by BitmapUtils with the
        // false flag passed as is.
        msg.thumbData = BitmapUtils.toByteArray(getView().decodeResource(), false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "webpage" followed by the current epoch milliseconds, so shares made at
        // different moments carry different tags.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        getView().sendReq(req);
    }

    public void onSwitchArea() {
        ActivityStack.getInstance().navigate("/login/register/env", null);
    }

    public void onSwitchDownloadMode() {
        // Flips the stored flag. When it is on, the view shows off and false is saved, and the
        // reverse when it is off. The setting is saved even when no view is bound.
        if (AppSettings.getInstance().isWifiAutoDownload()) {
            if (isViewBind()) {
                getView().showWiFiAuto(false);
            }
            AppSettings.getInstance().setWifiAutoDownload(false);
        } else {
            if (isViewBind()) {
                getView().showWiFiAuto(true);
            }
            AppSettings.getInstance().setWifiAutoDownload(true);
        }
    }

    public void seeIntegrity() {
        ActivityStack.getInstance().navigate("/my/about/integrity", null);
    }

    public void seePrivateProtocol() {
        Bundle bundle = new Bundle();
        // The loadtime value makes the URL differ on every call: PRIVACY_URL followed by
        // ?loadtime= and the current millis. This uses the same protocol route as onProtocol, but
        // with a url and title in the bundle.
        bundle.putString("url", WebUrls.PRIVACY_URL + "?loadtime=" + System.currentTimeMillis());
        bundle.putString("title", "隐私政策");
        ActivityStack.getInstance().navigate("/my/protocol", bundle);
    }

    public void setContinueInstall(boolean continueInstall) {
        this.continueInstall = continueInstall;
    }

    public void setForceUpdateFirst(boolean forceUpdateFirst) {
        this.forceUpdateFirst = forceUpdateFirst;
    }

}
