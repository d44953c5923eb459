/*
 * Runs the About screen and the in-app update flow. The presenter drives the view methods that set
 * the version and environment text, share through the WeChat SDK, and show the auto-update switch.
 * onMsgReceive turns each message bundle into a UI change, such as download progress, update
 * dialogs, forced installs, failures and permission requests. Each path reads the cached download
 * record from AppSettings.getNewestApk as JSON and parses it into DownloadApkInfo, so the activity
 * keeps no copy between messages. Two presenter flags, forceUpdateFirst and continueInstall, carry
 * install state between the "commend" message, showUpdateWindow and onResume.
 */
package com.ixvoro.business_my.about;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.log.AppLogger;
import app.util.ApkInstaller;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.resp.DownloadApkInfo;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.SharePopupWindow;
import com.ixvoro.reslibrary.widget.UpdateVersionDialog;
import com.ixvoro.toolbox.business.install.UpdateManager;
import com.ixvoro.toolbox.permission.PermissionMonitor;
import com.ixvoro.toolbox.permission.PermissionRequester;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.Locale;

@Route(path = "/my/about")
public class AboutActivity extends AbstractView<AboutView, AboutPresenter> implements AboutView {
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_about_tv_download_progress)
    TextView tvProgress;
    @BindView(BusinessMyViewIds.activity_about_tv_version)
    TextView mTvVersion;
    @BindView(BusinessMyViewIds.activity_about_tv_switch)
    TextView mTvSwitch;
    @BindView(BusinessMyViewIds.activity_about_ll_check_version)
    LinearLayout mLlCheckVersion;
    @BindView(BusinessMyViewIds.activity_about_ll_dianjia_share)
    LinearLayout mLlDianjiaShare;
    @BindView(BusinessMyViewIds.activity_about_ll_parent)
    LinearLayout mLlParent;
    @BindView(BusinessMyViewIds.activity_about_ll_protocol)
    LinearLayout mLlProtocol;
    @BindView(BusinessMyViewIds.activity_about_ll_private_protocol)
    LinearLayout llPrivateProtocol;
    @BindView(BusinessMyViewIds.activity_about_ll_auto_update)
    LinearLayout llAutoUpdate;
    @BindView(BusinessMyViewIds.activity_about_tv_update_switch)
    TextView tvUpdateSwitch;
    @BindView(BusinessMyViewIds.activity_about_tv_domain)
    TextView tvDomain;
    @BindView(BusinessMyViewIds.activity_about_ll_integrity)
    LinearLayout llIntegrity;
    @BindView(BusinessMyViewIds.divider_line)
    View dividerLine;
    @BindView(BusinessMyViewIds.activity_about_download_pb)
    ProgressBar pbDownload;

    /**
     * Created in initViews, so sendReq works only after initViews has run.
     */
    private IWXAPI api;
    /**
     * Built in initViews with onClickListener as its item handler; the share row toggles it
     * between shown and dismissed.
     */
    private SharePopupWindow popShare;

    /**
     * The friend-share layout id maps to onShare(0) and any other view id maps to onShare(1). The
     * popup is dismissed only after a share starts. Without WeChat installed, a toast is shown and
     * the popup stays open.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (AppUtils.isWxInstalled(AboutActivity.this)) {
                if (v.getId() == BusinessMyViewIds.layout_share_friend) {
                    mPresenter.onShare(0);
                } else {
                    mPresenter.onShare(1);
                }
                popShare.dismiss();
            } else {
                AppUtils.showBottomToast("抱歉,您未安装微信");
            }
        }
    };
    /**
     * Holds the monitor registered in onCreate and is nulled in onDestroy; both of its callbacks
     * do nothing.
     */
    private PermissionMonitor callback;

    /**
     * Decodes the thumb_icon drawable into a new Bitmap on every call.
     */
    @Override
    public Bitmap decodeResource() {
        return BitmapFactory.decodeResource(AboutActivity.this.getResources(), DrawableResources2.thumb_icon);
    }

    /**
     * A null or empty env hides the switch entry. Otherwise the env name is inserted, so env
     * "test" gives "当前环境 test  去切换"; tapping it calls onSwitchArea.
     */
    @Override
    public void initEnv(String env) {
        if (TextUtils.isEmpty(env)) {
            mTvSwitch.setVisibility(View.GONE);
        } else {
            mTvSwitch.setVisibility(View.VISIBLE);
            mTvSwitch.setText(String.format("当前环境 %s  去切换", env));
        }
    }

    /**
     * Reads and writes ButterKnife-bound views, so it depends on ButterKnife.bind having run.
     * Every row here only forwards its tap to a presenter action.
     */
    @Override
    public void initViews() {
        api = WXAPIFactory.createWXAPI(AboutActivity.this, "YOUR_WX_APP_ID");
        popShare = new SharePopupWindow(this, onClickListener);
        toolbar.setTitle("关于优铺");
        mPresenter.getVersionName();
        // The label is "优铺" followed directly by the presenter's version name.
        mTvVersion.setText(String.format("优铺%s", mPresenter.getVersionName()));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDestroyPage();
            }
        });
        mLlCheckVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCheckVersion();
            }
        });
        mLlDianjiaShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popShare.isShowing()) {
                    popShare.dismiss();
                } else {
                    popShare.show(mLlParent, 0, true);
                }
            }
        });
        mLlProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onProtocol();
            }
        });
        mTvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onSwitchArea();
            }
        });
        llPrivateProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.seePrivateProtocol();
            }
        });
        llIntegrity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.seeIntegrity();
            }
        });
        // Turning wifi-only auto download off first asks for confirmation, which
        // SwitchDownloadModeListener handles, because mobile data may then be used. Turning it on
        // calls the presenter at once.
        llAutoUpdate.setOnClickListener(v -> {
            boolean isAutoDownload = AppSettings.getInstance().isWifiAutoDownload();
            if (isAutoDownload) {
                new AlertDialog(this, "关闭后将可能会消耗流量下载新版本，是否确认关闭？", "暂不关闭",
                        "确认关闭", new SwitchDownloadModeListener(this)).show();
            } else {
                mPresenter.onSwitchDownloadMode();
            }
        });
        tvDomain.setText("b2b.store.example");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, and bind must run before mPresenter.init, so the
        // bound views exist when the presenter starts using the view.
        setContentView(LayoutIds.activity_about);
        ButterKnife.bind(this);
        mPresenter.init();
        PermissionRequester.setMonitor(callback = new PermissionMonitor() {
            @Override
            public void onPermissionGranted(String permission, int requestCode) {

            }

            @Override
            public void onPermissionDenied(String permission, int requestCode) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    /**
     * Takes the first key that matches in a fixed order, so a bundle that carries several keys is
     * handled only for the first of them. A null bundle is ignored.
     */
    @Override
    protected void onMsgReceive(Bundle bundle) {
        if (bundle == null) return;
        if (bundle.containsKey("progress")) {
            // Progress may arrive after the screen is closing or gone, so nothing is updated then.
            if (tvProgress == null || this.isDestroyed() || this.isFinishing()) return;
            int progress = bundle.getInt("progress");
            // Locale.CHINA fixes the digit format; a progress of 42 shows "42 %".
            tvProgress.setText(String.format(Locale.CHINA, "%d %%", progress));
            if (pbDownload.getVisibility() != View.VISIBLE) pbDownload.setVisibility(View.VISIBLE);
            pbDownload.setProgress(progress);
            // At 100 or above the bar hides and the text invites the user to install. Below 100,
            // an empty cached record means the download record was dropped, so the display is
            // reset and a retry-later toast is shown.
            if (progress >= 100) {
                tvProgress.setText("点击即可安装");
                pbDownload.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(AppSettings.getInstance().getNewestApk())) {
                pbDownload.setVisibility(View.GONE);
                tvProgress.setText(null);
                AppUtils.showBottomToast("当前网络不佳，可在30分钟后重试");
            }
        } else if (bundle.containsKey("showUpdateWindow")) {
            showUpdateWindow();
        } else if (bundle.containsKey("warningManualUpdate")) {
            warningManualUpdate(bundle.getString("warningManualUpdate"));
        } else if (bundle.containsKey("warningManualDownload")) {
            warningManualDownload(bundle.getString("warningManualDownload"));
        } else if (bundle.containsKey("commend")) {
            AppLogger.logInfoWithTag("版本检测升级", "关于优铺_收到 installNow 指令，强制版本下载完毕");

            // Setting forceUpdateFirst makes the next showUpdateWindow call that finds a file
            // return without a dialog, so the forced install is not shadowed by a normal update
            // dialog.
            mPresenter.setForceUpdateFirst(true);
            String strInfo = AppSettings.getInstance().getNewestApk();
            DownloadApkInfo downloadInfo = GsonUtils.fromJson(strInfo, DownloadApkInfo.class);
            // The install is skipped when the cached JSON is missing or unparsable, has no file
            // path, or is still downloading.
            if (downloadInfo == null
                    || TextUtils.isEmpty(downloadInfo.filePath)
                    || downloadInfo.isDownloading) return;
            ApkInstaller installer = ApkInstaller.from(AboutActivity.this);
            installer.setApkFile(new File(downloadInfo.filePath));
            installer.setListener(new ApkInstaller.InstallListener() {
                @Override
                public void onRequestInstallPermission() {
                    // When the system install permission is needed, continueInstall is flagged.
                    // onResume then checks the version again, and showUpdateWindow installs
                    // without a dialog.
                    mPresenter.setContinueInstall(true);
                }
            });
            installer.install();
        } else if (bundle.containsKey("lastVersion")) {
            AppUtils.showBottomToast("当前已经是最新版本");
            if (tvProgress != null && !isDestroyed() && !isFinishing()) {
                tvProgress.setText(null);
            }
        } else if (bundle.containsKey("checkFail")) {
            AppUtils.showBottomToast(bundle.getString("checkFail"));
        } else if (bundle.containsKey("downloadFail")) {
            AppUtils.showBottomToast(bundle.getString("downloadFail"));

            // The progress display is cleared only when the cached download record is gone; if it
            // still exists, the current progress stays visible.
            DownloadApkInfo downloadInfo = GsonUtils.fromJson(AppSettings.getInstance().getNewestApk(), DownloadApkInfo.class);
            if (downloadInfo == null) {
                // 缓存的下载信息已丢失，将现有的下载进度相关的展示重置
                tvProgress.setText(null);
                pbDownload.setVisibility(View.GONE);
            }
        } else if (bundle.containsKey("needPermission")) {
            // Runtime permission requests exist only from API 23. Request code 102 must match the
            // case in onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            }
        } else if (bundle.containsKey("tryLatter")) {
            pbDownload.setVisibility(View.GONE);
            tvProgress.setText(null);
            AppUtils.showBottomToast("当前网络不佳，请30分钟后重试");
        }
    }

    /**
     * For code 102, a grant cancels the current download through UpdateManager. A denial where no
     * rationale may be shown on API 23+ means the user blocked further prompts, so a dialog points
     * to system settings. Any other denial gets a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppLogger.logInfoWithTag("版本检测升级", "关于优铺_读写权限申请成功，重新开始版本检测");
                    UpdateManager.getInstance().cancelDownload();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // 未授权，且不再提示用户，需要用户在系统设置中手动开启 读写 权限
                        AppLogger.logInfoWithTag("版本检测升级", "关于优铺_用户禁止开启读写权限");
                        AppUtils.showAlertDialog(AboutActivity.this, "应用读写权限未授权，将可能影响版本更新，拍照等功能，您可在系统设置里开启相关权限");
                    } else {
                        AppLogger.logInfoWithTag("版本检测升级", "关于优铺_读写权限申请失败");
                        AppUtils.showBottomToast("请开启应用读写权限，避免版本更新失败");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    /**
     * Checks run in this order. A download in progress does nothing. With a downloaded file,
     * forceUpdateFirst is consumed and the method returns, then continueInstall is consumed and
     * the install runs without a dialog, and otherwise the update dialog is shown. A missing
     * record or an empty path only logs at debug level.
     */
    private void showUpdateWindow() {
        DownloadApkInfo downloadInfo = GsonUtils.fromJson(AppSettings.getInstance().getNewestApk(), DownloadApkInfo.class);
        // 如果客户端正在后台下载新版本，什么也不做
        if (downloadInfo != null && downloadInfo.isDownloading) {
            AppLogger.logInfoWithTag("版本检测升级", "关于优铺_新版本正在下载中");
            return;
        }

        if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.filePath)) {
            if (mPresenter.isForceUpdateFirst()) {
                AppLogger.logInfoWithTag("版本检测升级", "关于优铺_将要发起强制版本安装，此路不通");
                mPresenter.setForceUpdateFirst(false);
                return;
            } else if (mPresenter.isContinueInstall()) {
                // 获取到 Android 安装权限以后，继续安装
                mPresenter.setContinueInstall(false);
                AppLogger.logInfoWithTag("版本检测升级", "关于优铺_用户获取到安装权限后，继续安装");
                ApkInstaller installer = ApkInstaller.from(this);
                installer.setApkFile(new File(downloadInfo.filePath));
                installer.install();
                return;
            }

            // Any earlier dialog under the same tag is dismissed first, so only one update dialog
            // is on screen. dismissAllowingStateLoss avoids a failure if the state is already
            // saved.
            DialogFragment previousDialog = (UpdateVersionDialog) getSupportFragmentManager()
                    .findFragmentByTag("updateDialog");//防止弹窗弹多次
            if (null != previousDialog && previousDialog.getShowsDialog()) {
                previousDialog.dismissAllowingStateLoss();
            }
            UpdateVersionDialog dialog = new UpdateVersionDialog();
            dialog.setTitleAndContent(downloadInfo.updateTitle, downloadInfo.updateContent);
            // A forced update hides the close button, and setCancelable(false) below blocks back
            // and outside taps, so only the update action remains.
            dialog.setCloseHidden(downloadInfo.isForceUpdate);
            dialog.setListener(new UpdateVersionDialog.UpdateListener() {
                @Override
                public void onUpdateClick() {
                    // On API 23+ the install is refused with a toast unless storage write
                    // permission is already granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean hasStoragePermission = (AboutActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                        if (!hasStoragePermission) {
                            AppUtils.showBottomToast("请开启应用读写权限后重试");
                            return;
                        }
                    }

                    // 用户点击了更新以后，直接安装
                    AppLogger.logInfoWithTag("版本检测升级", "关于优铺_用户同意升级该版本");
                    ApkInstaller installer = ApkInstaller.from(AboutActivity.this);
                    installer.setApkFile(new File(downloadInfo.filePath));
                    installer.setListener(new ApkInstaller.InstallListener() {
                        @Override
                        public void onRequestInstallPermission() {
                            mPresenter.setContinueInstall(true);
                        }
                    });
                    installer.install();
                }

                @Override
                public void onCloseClick() {
                    AppLogger.logInfoWithTag("版本检测升级", "关于优铺_本次更新提醒用户没有升级");
                }
            });
            dialog.setCancelable(false);
            // Sets the button text to "立即安装" because the file is already downloaded;
            // warningManualUpdate passes no such argument.
            Bundle bundle = new Bundle();
            bundle.putString("buttonText", "立即安装");
            dialog.setArguments(bundle);
            // Showing a fragment after the state is saved throws, so the exception is caught and
            // printed, and the message handler continues to the log line.
            try {
                dialog.show(getSupportFragmentManager(), "updateDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppLogger.logInfoWithTag("版本检测升级", downloadInfo.isForceUpdate ? "关于优铺_弹出强制升级版本弹窗" : "关于优铺_弹出新版本升级弹窗");
        } else {
            AppLogger.logDebugWithTag("版本检测升级", "关于优铺_准备弹窗提示用户时，获取下载文件信息失败");
        }
    }

    @Override
    public void showWiFiAuto(boolean wifiAuto) {
        // The selected state of the switch text mirrors the wifi auto-download setting passed in
        // by the presenter.
        tvUpdateSwitch.setSelected(wifiAuto);
    }

    /**
     * Works from the JSON carried in the message, not from the cache. Confirm starts a background
     * download with that record's fields. Cancel calls onSwitchDownloadMode only when wifi auto
     * download is off, which matches the log that says the mode changes to wifi-only.
     */
    private void warningManualDownload(String strInfo) {
        DownloadApkInfo downloadInfo = GsonUtils.fromJson(strInfo, DownloadApkInfo.class);
        String message = "当前网络下载新版本将消耗您的网络流量，是否确定下载？";
        AlertDialog alertDialog = new AlertDialog(this, message, "取消",
                "确定", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                AppLogger.logInfoWithTag("版本检测升级", "关于优铺_用户选择继续下载，开启后台下载");
                UpdateManager.getInstance().startDownload(downloadInfo.versionCode, downloadInfo.isForceUpdate, downloadInfo.filePath,
                        downloadInfo.updateContent, downloadInfo.updateTitle);
                AppUtils.showAlertDialog(AboutActivity.this, "关于优铺_正在下载新版本，期间不影响您的正常使用");
            }

            @Override
            public void onCancel() {
                boolean isAutoDownload = AppSettings.getInstance().isWifiAutoDownload();
                if (!isAutoDownload) {
                    AboutActivity.this.mPresenter.onSwitchDownloadMode();
                }
                AppLogger.logInfoWithTag("版本检测升级", "关于优铺_用户取消下载，更改为仅 wifi 下自动下载");
            }
        });
        alertDialog.setCancel(false);
        alertDialog.show();
        AppLogger.logInfoWithTag("版本检测升级", "关于优铺_弹出移动网络下载安装包提醒弹窗");
    }

    /**
     * Handles a version that is not yet downloaded. It is package-private so
     * ManualDownloadConfirmListener can reopen it with the same JSON after a forced update is
     * cancelled; the raw strInfo is passed on for that purpose.
     */
    final void warningManualUpdate(String strInfo) {
        DownloadApkInfo downloadInfo = GsonUtils.fromJson(strInfo, DownloadApkInfo.class);
        UpdateVersionDialog dialog = new UpdateVersionDialog();
        dialog.setTitleAndContent(downloadInfo.updateTitle, downloadInfo.updateContent);
        dialog.setCloseHidden(downloadInfo.isForceUpdate);
        dialog.setListener(new ManualUpdateListener(this, dialog, downloadInfo, strInfo));
        dialog.setCancelable(false);
        try {
            dialog.show(getSupportFragmentManager(), "updateDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppLogger.logInfoWithTag("版本检测升级", downloadInfo.isForceUpdate ? "关于优铺_还未下载-弹出强制升级版本弹窗" : "关于优铺_还未下载-弹出新版本升级弹窗");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends an analytics page event with the page title on every resume.
        ZhugeTracker zhugeTracker = ZhugeTracker.create(this);
        zhugeTracker.setEventParams(new PlainTitleEvent("关于优铺"));
        zhugeTracker.track();

        // 检测应用是否有继续安装标记
        if (mPresenter.isContinueInstall()) {
            mPresenter.onCheckVersion();
        }
    }


    @Override
    public void remindToInstall() {
        // Only changes the text; the progress bar's visibility is left as it is.
        tvProgress.setText("点击即可安装");
    }

    /**
     * Forwards the presenter's built share request to the WeChat API created in initViews.
     */
    @Override
    public void sendReq(SendMessageToWX.Req req) {
        api.sendReq(req);
    }
}
