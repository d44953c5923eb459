/*
 * Hosts the app's main screen, with five bottom tabs, and runs the in-app version update prompts.
 * Tab clicks, incoming route bundles and onResume all go through selectTab, which stores
 * selectedTabIndex, moves the selected state between the tab views and has the presenter swap
 * fragments. An UpdateListener registered in onCreate receives the update-check callbacks. Each
 * callback except onTryLater acts only when this activity is on top of the stack and tab 0 is
 * selected; otherwise it forwards a bundle to the "/my/about" route. Non-forced prompts are gated
 * by the user-protocol flag in the stored user JSON and by a stored date string that allows one
 * prompt per day.
 */
package com.ixvoro.android.dianjia.main;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.analytics.event.SourceEvent;
import app.cart.dispatch.CartRepository;
import app.log.AppLogger;
import app.settings.AppSettings;
import app.util.ApkInstaller;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.Manifest;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.BaseApplication;
import com.ixvoro.reslibrary.resp.DownloadApkInfo;
import com.ixvoro.reslibrary.resp.UserResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.UpdateVersionDialog;
import com.ixvoro.toolbox.business.install.NetworkStateReceiver;
import com.ixvoro.toolbox.business.install.UpdateListener;
import com.ixvoro.toolbox.business.install.UpdateManager;
import com.ixvoro.toolbox.common.animation.PositionCache;
import com.google.android.material.tabs.TabLayout;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the route "/app/main". The same string is the key under which
 * sendCartTabLocation stores the cart icon position in PositionCache.
 */
@Route(path = "/app/main")
public class MainActivity extends AbstractView<MainView, MainPresenter> implements MainView {

    @BindView(R.id.ll_main_fragment_tabhost)
    TabLayout mTablayout;
    @BindView(R.id.iv_main_first_fragment_tab_image)
    ImageView mIvFirstFragmentTabImage;
    @BindView(R.id.tx_main_first_fragment_tab_text)
    TextView mTvFirstFragmentTebText;
    @BindView(R.id.view_main_first_fragment_tab)
    RelativeLayout mRlFirstFragmentTab;
    @BindView(R.id.iv_main_category_fragment_tab_image)
    ImageView mIvCategoryFragmentTabImage;
    @BindView(R.id.tx_main_category_fragment_tab_text)
    TextView mTvCategoryFragmentTabText;
    @BindView(R.id.view_main_category_fragment_tab)
    RelativeLayout mRlCategoryFragmentTab;
    @BindView(R.id.iv_main_life_fragment_tab_image)
    ImageView mIvLifeFragmentTabImage;
    @BindView(R.id.tx_main_life_fragment_tab_text)
    TextView mTvLifeFragmentTabText;
    @BindView(R.id.view_main_life_fragment_tab)
    RelativeLayout mRlLifeFragmentTab;
    @BindView(R.id.iv_main_cart_fragment_tab_image)
    ImageView mIvCartFragmentTabImage;
    @BindView(R.id.tx_main_cart_fragment_tab_text)
    TextView mTvCartFragmentTabText;
    /**
     * Badge text on the cart tab. It reaches the presenter through getSumAmountView, so the
     * presenter can write the cart count into it.
     */
    @BindView(R.id.tv_tab_cart_product_num_text)
    TextView mTvTabCartProductNumText;
    @BindView(R.id.view_main_cart_fragment_tab)
    RelativeLayout mRlCartFragmentTab;
    @BindView(R.id.iv_main_my_fragment_tab_image)
    ImageView mIvMyFragmentTabImage;
    @BindView(R.id.tx_main_my_fragment_tab_text)
    TextView mTvMyFragmentTabText;
    @BindView(R.id.view_main_my_fragment_tab)
    RelativeLayout mRlMyFragmentTab;
    @BindView(R.id.f_main_fragment_parent)
    FrameLayout mFlParnet;
    /**
     * Tab views in index order: 0 first, 1 category, 2 life, 3 cart, 4 my. Every index passed to
     * selectTab and used in the click listener refers to this order. The list is null until
     * initViews runs.
     */
    private List<View> tabViews;
    /**
     * Last tab view marked selected. It is kept so its selected state can be cleared when another
     * tab is chosen.
     */
    private View selectedTabView;
    /**
     * Starts at 0, so the first onResume selects the first tab. The update callbacks read it to
     * decide whether to prompt here or forward to the about page.
     */
    private int selectedTabIndex;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * Needs ButterKnife.bind to have run, because it reads the bound tab fields. One shared
     * listener serves all five tabs and tells them apart by view id. The order of the add calls
     * fixes the index of each tab.
     */
    public void initViews() {
        mRlFirstFragmentTab.setOnClickListener(tabClickListener);
        mRlCategoryFragmentTab.setOnClickListener(tabClickListener);
        mRlLifeFragmentTab.setOnClickListener(tabClickListener);
        mRlCartFragmentTab.setOnClickListener(tabClickListener);
        mRlMyFragmentTab.setOnClickListener(tabClickListener);

        tabViews = new ArrayList<>();
        tabViews.add(mRlFirstFragmentTab);
        tabViews.add(mRlCategoryFragmentTab);
        tabViews.add(mRlLifeFragmentTab);
        tabViews.add(mRlCartFragmentTab);
        tabViews.add(mRlMyFragmentTab);
        mPresenter.animateFromView(mRlCartFragmentTab);
    }

    /**
     * getLocationInWindow fills l[0] with x and l[1] with y, in window pixels, for the cart tab
     * icon. The position reflects the current layout, so it is refreshed on every selectTab and on
     * a "storeTabCartLocation" message.
     */
    public void sendCartTabLocation() {
        int[] l = new int[2];
        mIvCartFragmentTabImage.getLocationInWindow(l);
        PositionCache.getInstance().putPosition("/app/main", l);
    }

    // navigation to tab
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        // Each case builds a fresh tracker, sets the event parameters for that tab and sends it,
        // then selects the tab by its index in tabViews. The cart tab sends a SourceEvent with two
        // strings, while the others send a PlainTitleEvent. Ids that match no case are ignored.
        @Override
        public void onClick(View v) {
            ZhugeTracker mZhugeTracker;
            switch (v.getId()) {
                case R.id.view_main_first_fragment_tab:
                    selectTab(0);
                    mZhugeTracker = ZhugeTracker.create(MainActivity.this);
                    mZhugeTracker.setEventParams(new PlainTitleEvent("首页"));
                    mZhugeTracker.track();
                    break;
                case R.id.view_main_category_fragment_tab:
                    mZhugeTracker = ZhugeTracker.create(MainActivity.this);
                    mZhugeTracker.setEventParams(new PlainTitleEvent("分类页面"));
                    mZhugeTracker.track();
                    selectTab(1);
                    break;
                case R.id.view_main_life_fragment_tab:
                    mZhugeTracker = ZhugeTracker.create(MainActivity.this);
                    mZhugeTracker.setEventParams(new PlainTitleEvent("服务页面"));
                    mZhugeTracker.track();
                    selectTab(2);
                    break;
                case R.id.view_main_cart_fragment_tab:
                    mZhugeTracker = ZhugeTracker.create(MainActivity.this);
                    mZhugeTracker.setEventParams(new SourceEvent("“购物车”tab", "购物车页面"));
                    mZhugeTracker.track();
                    selectTab(3);
                    break;
                case R.id.view_main_my_fragment_tab:
                    mZhugeTracker = ZhugeTracker.create(MainActivity.this);
                    mZhugeTracker.setEventParams(new PlainTitleEvent("我的页面"));
                    mZhugeTracker.track();
                    selectTab(4);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to the presenter. The default activity finish is not
        // called here.
        mPresenter.handleBackPress();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("SelectedTab")) {
            // The index is stored before selectTab runs, so selectTab sees no change and does not
            // call onTabSwitch. For example, with tab 0 current and SelectedTab=3, the field
            // becomes 3 first and the 3 != 3 check fails.
            selectedTabIndex = bundle.getInt("SelectedTab");
            selectTab(selectedTabIndex);
            mPresenter.refreshFirstPage();
            mPresenter.refreshService();
        }
        if (bundle.containsKey("advertisement")) {
            mPresenter.resetState();
        }
        if (bundle.containsKey("switchArea")) {
            mPresenter.removeCategoryFragment(getSupportFragmentManager());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        PushManager.getInstance().initialize(getApplicationContext()); //初始化个推
        mPresenter.init();
        initViews();

        mPresenter.handlePushIntent(getIntent());

        AppLogger.logTypeInfo("login", "登录成功");
        // Every callback below reads selectedTabIndex and the activity stack when it fires, not
        // when the listener is registered.
        UpdateManager.observeProgress(new UpdateListener() {
            @Override
            public void onMobileNetworkDownload(final int versionCode, final boolean isForceUpdate, final String filePath,
                    final String updateContent, final String updateTitle) {
                // Prompts here only when this activity is on top and the first tab is selected. A
                // non-forced update whose stored user has not agreed to the protocol shows the
                // protocol instead and stops. A null user passes through to the data-usage dialog.
                if (ActivityStack.getInstance().isTopActivity(MainActivity.this.getClass().getSimpleName())
                        && selectedTabIndex == 0) {
                    if (!isForceUpdate) {
                        UserResp userInfo = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
                        if (userInfo != null && !userInfo.isAgreeUserProtocol) {
                            AppLogger.logInfoWithTag("版本检测升级", "准备提醒用户普通版本升级，但要先弹用户协议弹窗");
                            mPresenter.showUserProtocol();
                            return;
                        }
                    }
                    AlertDialog alertDialog = new AlertDialog(MainActivity.this, "当前网络下载新版本将消耗您的网络流量，是否确定下载？",
                            "取消", "确定", new AlertDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AppLogger.logInfoWithTag("版本检测升级", "用户选择继续下载，开启后台下载");
                            /*开始下载*/
                            UpdateManager.getInstance().startDownload(versionCode, isForceUpdate, filePath, updateContent, updateTitle);
                            AppUtils.showAlertDialog(MainActivity.this, "正在下载新版本，期间不影响您的正常使用");
                        }

                        @Override
                        public void onCancel() {
                            // 取消下载
                            // 把省流量模式设置为true
                            AppSettings.getInstance().setWifiAutoDownload(true);
                            AppLogger.logInfoWithTag("版本检测升级", "用户取消下载，更改为仅 wifi 下自动下载");
                        }
                    });
                    alertDialog.setCancel(false);
                    alertDialog.show();
                    AppLogger.logInfoWithTag("版本检测升级", "弹出移动网络下载安装包提醒弹窗");

                } else {
                    AppLogger.logInfoWithTag("版本检测升级", "当前栈顶页不是 MainActivity 且 不在首页");
                    AppLogger.logInfoWithTag("版本检测升级", "尝试给关于店加页面发送消息，如果此时在店加页面，就可以接收到");

                    // Packs the five arguments into a DownloadApkInfo, serialised as JSON under
                    // "warningManualDownload". This lets the about page rebuild the same download
                    // request.
                    Bundle bundle = new Bundle();
                    DownloadApkInfo info = new DownloadApkInfo();
                    info.versionCode = versionCode;
                    info.isForceUpdate = isForceUpdate;
                    info.filePath = filePath;
                    info.updateContent = updateContent;
                    info.updateTitle = updateTitle;
                    bundle.putString("warningManualDownload", GsonUtils.toJson(info));
                    ActivityStack.getInstance().deliverMessageToRoute("/my/about", bundle);
                }
            }

            @Override
            public void onDownloadFinished() {
                if (ActivityStack.getInstance().isTopActivity(MainActivity.this.getClass().getSimpleName())
                        && selectedTabIndex == 0) {
                    final DownloadApkInfo info = GsonUtils.fromJson(AppSettings.getInstance().getNewestApk(), DownloadApkInfo.class);
                    /*新版本下载中*/
                    if (info != null && info.isDownloading) {
                        AppLogger.logInfoWithTag("版本检测升级", "新版本正在下载中");
                        return;
                    }
                    if (info == null || TextUtils.isEmpty(info.filePath)) {
                        AppLogger.logErrorWithTag("版本检测升级", "准备弹窗提示用户时，获取下载文件信息失败");
                        return;
                    }
                    /*针对首次强制更新的处理*/
                    if (mPresenter.isForceUpdateFirst()) {
                        AppLogger.logInfoWithTag("版本检测升级", "将要发起强制版本安装，此路不通");
                        mPresenter.setForceUpdateFirst(false);
                        return;
                    }
                    /*针对用户同意更新首先保持安装权限的处理*/
                    if (mPresenter.isContinueInstall()) {
                        mPresenter.setContinueInstall(false);
                        AppLogger.logInfoWithTag("版本检测升级", "用户获取到安装权限后，继续安装");
                        ApkInstaller installer = ApkInstaller.from(MainActivity.this);
                        installer.setApkFile(new File(info.filePath));
                        installer.install();
                        return;
                    }
                    /**
                     * 强制更新的时候不再弹用户协议
                     */
                    if (!info.isForceUpdate) {
                        // 普通版本更新，必须保持用户已经同意协议
                        UserResp userInfo = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
                        // A missing stored user counts as having agreed, so the protocol prompt
                        // needs a parsed user whose flag is false.
                        boolean isAgreeUserProtocol = true;
                        if (userInfo != null) {
                            isAgreeUserProtocol = userInfo.isAgreeUserProtocol;
                        }
                        if (!isAgreeUserProtocol) {
                            AppLogger.logInfoWithTag("版本检测升级", "准备提醒用户普通版本升级，但要先弹用户协议弹窗");
                            mPresenter.showUserProtocol();
                            return;
                        }
                    }

                    /*判断是否今天弹出过，已经知晓后，今天内不再弹出*/
                    if (info.isForceUpdate || TextUtils.isEmpty(AppSettings.getInstance().getDateStr())
                            || !AppUtils.getDateString().equals(AppSettings.getInstance().getDateStr())) {
                        // Only non-forced prompts record today's date. Forced prompts never set
                        // the gate, so they show again on every finish.
                        if (!info.isForceUpdate) {
                            AppSettings.getInstance().setDateStr(AppUtils.getDateString());
                        }
                        // A dialog still shown under the tag "updateDialog" is reused and only its
                        // title, content and close button are updated. This avoids stacking a
                        // second copy.
                        UpdateVersionDialog updateVersionDialog = (UpdateVersionDialog) MainActivity.this.getSupportFragmentManager().findFragmentByTag("updateDialog");
                        if (updateVersionDialog == null || !updateVersionDialog.getShowsDialog()) {
                            updateVersionDialog = new UpdateVersionDialog();
                            updateVersionDialog.setTitleAndContent(info.updateTitle, info.updateContent);
                            updateVersionDialog.setCloseHidden(info.isForceUpdate);
                            updateVersionDialog.setListener(new UpdateVersionDialog.ButtonListener() {
                                @Override
                                public void onUpdate() {
                                    // On API 23 and above the install needs
                                    // WRITE_EXTERNAL_STORAGE. Without it the user gets a toast and
                                    // nothing is installed.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            AppUtils.showBottomToast("请开启应用读写权限后重试");
                                            return;
                                        }
                                    }
                                    AppLogger.logInfoWithTag("版本检测升级", "用户同意升级该版本");
                                    ApkInstaller installer = ApkInstaller.from(MainActivity.this);
                                    installer.setApkFile(new File(info.filePath));
                                    // If the installer has to ask for install permission,
                                    // continueInstall is set. The next onDownloadFinished then
                                    // installs directly through the branch above.
                                    installer.setListener(new ApkInstaller.InstallListener() {
                                        @Override
                                        public void onRequestInstallPermission() {
                                            mPresenter.setContinueInstall(true);
                                        }
                                    });
                                    installer.install();
                                }

                                @Override
                                public void onIgnore() {
                                    AppLogger.logInfoWithTag("版本检测升级", "本次更新提醒用户没有升级");
                                }
                            });
                            updateVersionDialog.setCancelable(false);
                            Bundle bundle = new Bundle();
                            bundle.putString("buttonText", "立即安装");
                            updateVersionDialog.setArguments(bundle);
                            // If show throws, the stored date is cleared, so the daily gate lets
                            // the prompt through on the next attempt.
                            try {
                                updateVersionDialog.show(MainActivity.this.getSupportFragmentManager(), "updateDialog");
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppSettings.getInstance().setDateStr("");
                            }
                            AppLogger.logInfoWithTag("版本检测升级", info.isForceUpdate ? "弹出强制升级版本弹窗" : "弹出新版本升级弹窗");
                            return;
                        }
                        updateVersionDialog.setTitleAndContent(info.updateTitle, info.updateContent);
                        updateVersionDialog.setCloseHidden(info.isForceUpdate);
                        AppLogger.logInfoWithTag("版本检测升级", "版本弹窗还在，不需要再次弹出了");
                        return;
                    }
                    AppLogger.logInfoWithTag("版本检测升级",
                            info.isForceUpdate ? "强制版本，出现弹不出的异常" : "普通版本，今天将不再弹出");
                    return;
                } else {
                    AppLogger.logInfoWithTag("版本检测升级", "当前栈顶页不是 MainActivity 且 不在首页");
                    AppLogger.logInfoWithTag("版本检测升级", "尝试给关于店加页面发送消息，如果此时在店加页面，就可以接收到");
                    // Tells the about page to show its own update window in place of this one.
                    Bundle bundle = new Bundle();
                    bundle.putString("showUpdateWindow", "showUpdateWindow");
                    ActivityStack.getInstance().deliverMessageToRoute("/my/about", bundle);
                }
            }

            @Override
            public void onNoNewVersion() {
                if (ActivityStack.getInstance().isTopActivity(MainActivity.this.getClass().getSimpleName())
                        && selectedTabIndex == 0) {
                    AppLogger.logInfoWithTag("版本检测升级", "没有新版本，继续做其他弹窗检测");
                    /**
                     * 先弹出用户协议
                     */
                    UserResp userInfo = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
                    boolean isAgreeUserProtocol = true;
                    if (userInfo != null) {
                        isAgreeUserProtocol = userInfo.isAgreeUserProtocol;
                    }
                    if (!isAgreeUserProtocol) {
                        AppLogger.logInfoWithTag("版本检测升级", "准备提醒用户普通版本升级，但要先弹用户协议弹窗");
                        mPresenter.showUserProtocol();
                    } else {
                        mPresenter.checkHomePage();
                    }
                } else {
                    AppLogger.logInfoWithTag("版本检测升级", "当前栈顶页不是 MainActivity 且 不在首页");
                    AppLogger.logInfoWithTag("版本检测升级", "尝试给关于店加页面发送消息，如果此时在店加页面，就可以接收到");
                    Bundle bundle = new Bundle();
                    // Forwarded to the about page so it can report that the current version is the
                    // latest.
                    bundle.putString("lastVersion", "lastVersion");
                    ActivityStack.getInstance().deliverMessageToRoute("/my/about", bundle);
                }
            }

            @Override
            public boolean checkPermission() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        return true;
                    }
                    /**
                     * 向用户申请读写权限
                     * 跳过版本检测的任务，只有返回成功后，才继续版本检测任务
                     */
                    if (ActivityStack.getInstance().isTopActivity(MainActivity.this.getClass().getSimpleName())
                            && selectedTabIndex == 0) {
                        AppLogger.logInfoWithTag("版本检测升级", "缺少读写权限，需要向用户申请");
                        // The skip flag is set before requesting permission. Request code 101 is
                        // the one handled in onRequestPermissionsResult.
                        mPresenter.setSkipVersionCheck(true);
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                    } else {
                        /**
                         * 弹窗发给 ABOUT 页面消息
                         */
                        AppLogger.logInfoWithTag("版本检测升级", "当前栈顶页不是 MainActivity 且 不在首页");
                        AppLogger.logInfoWithTag("版本检测升级", "尝试给关于店加页面发送消息，如果此时在店加页面，就可以接收到");
                        Bundle bundle = new Bundle();
                        // When not on the home tab, no request is made here and the about page is
                        // told that permission is needed.
                        bundle.putString("needPermission", "needPermission");
                        ActivityStack.getInstance().deliverMessageToRoute("/my/about", bundle);
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onTryLater() {
                /**
                 * 弹窗发给 ABOUT 页面消息
                 */
                Bundle bundle = new Bundle();
                bundle.putString("tryLatter", "tryLatter");
                ActivityStack.getInstance().deliverMessageToRoute("/my/about", bundle);
            }

            @Override
            public void onNewVersion(int versionCode, boolean isForceUpdate, String filePath, String content, String title) {
                if (ActivityStack.getInstance().isTopActivity(MainActivity.this.getClass().getSimpleName())
                        && selectedTabIndex == 0) {
                    /**
                     * 先弹出用户协议
                     * 强制更新的时候，直接弹版本弹窗，不再弹协议
                     */
                    UserResp userInfo;
                    boolean isAgreeUserProtocol = true;
                    if (!isForceUpdate) {
                        // 普通版本更新，必须保持用户已经同意协议
                        userInfo = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
                        if (userInfo != null) {
                            isAgreeUserProtocol = userInfo.isAgreeUserProtocol;
                        }
                        if (!isAgreeUserProtocol) {
                            AppLogger.logInfoWithTag("版本检测升级", "准备提醒用户普通版本升级，但要先弹用户协议弹窗");
                            mPresenter.showUserProtocol();
                            return;
                        }
                    }
                    /**
                     * 版本弹窗
                     */
                    showUpdateDialog(versionCode, isForceUpdate, filePath, content, title);
                } else {
                    /**
                     * 弹窗发给 ABOUT 页面消息
                     */
                    AppLogger.logInfoWithTag("版本检测升级", "当前栈顶页不是 MainActivity 且 不在首页");
                    AppLogger.logInfoWithTag("版本检测升级", "尝试给关于店加页面发送消息，如果此时在店加页面，就可以接收到");
                    Bundle bundle = new Bundle();
                    // Packs the arguments under "warningManualUpdate" so the about page can offer
                    // the same update.
                    DownloadApkInfo info = new DownloadApkInfo();
                    info.versionCode = versionCode;
                    info.isForceUpdate = isForceUpdate;
                    info.filePath = filePath;
                    info.updateContent = content;
                    info.updateTitle = title;
                    bundle.putString("warningManualUpdate", GsonUtils.toJson(info));
                    ActivityStack.getInstance().deliverMessageToRoute("/my/about", bundle);
                }
            }
        });
    }

    /**
     * Prompts for an update whose package is not downloaded yet. It uses the same daily gate and
     * "updateDialog" tag reuse as the download-finished path. Choosing update dismisses this
     * dialog and asks for mobile-data confirmation before any download starts.
     */
    final void showUpdateDialog(final int versionCode, final boolean isForceUpdate, final String filePath, final String content, final String title) {
        /**
         * 判断是否今天弹出过，已经知晓后，今天内不再弹出
         * 强制更新版本，不受今天不再弹出的限制
         */
        if (isForceUpdate || TextUtils.isEmpty(AppSettings.getInstance().getDateStr())
                || !AppUtils.getDateString().equals(AppSettings.getInstance().getDateStr())) {
            if (!isForceUpdate) {
                AppSettings.getInstance().setDateStr(AppUtils.getDateString());
            }
            UpdateVersionDialog updateVersionDialog = (UpdateVersionDialog) MainActivity.this.getSupportFragmentManager().findFragmentByTag("updateDialog");
            if (updateVersionDialog == null || !updateVersionDialog.getShowsDialog()) {
                // Declared final because the button listener dismisses this exact instance.
                final UpdateVersionDialog newDialog = new UpdateVersionDialog();
                newDialog.setTitleAndContent(title, content);
                newDialog.setCloseHidden(isForceUpdate);
                newDialog.setListener(new UpdateVersionDialog.ButtonListener() {
                    @Override
                    public void onUpdate() {
                        newDialog.dismiss();
                        AlertDialog alertDialog = new AlertDialog(MainActivity.this, "当前网络下载新版本将消耗您的网络流量，是否确定下载？",
                                "取消", "确定", new AlertDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                AppLogger.logInfoWithTag("版本检测升级", "用户选择继续下载，开启后台下载");
                                /*开始下载*/
                                UpdateManager.getInstance().startDownload(versionCode, isForceUpdate, filePath, content, title);
                                // After a non-forced download starts, the user gets only a notice.
                                // A forced one navigates to the force-update page and passes
                                // "/app/main" as pagePath.
                                if (!isForceUpdate) {
                                    AppUtils.showAlertDialog(MainActivity.this, "正在下载新版本，您可正常使用应用其他功能");
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("pagePath", "/app/main");
                                    ActivityStack.getInstance().navigate("/my/about/force/update", bundle);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // For a forced update, declining the data warning calls
                                // showUpdateDialog again with the same arguments. isForceUpdate
                                // bypasses the date gate, so the prompt path runs again.
                                if (isForceUpdate) {
                                    showUpdateDialog(versionCode, isForceUpdate, filePath, content, title);
                                    return;
                                }
                                AppLogger.logInfoWithTag("版本检测升级", "用户取消下载");
                            }
                        });
                        alertDialog.setCancel(false);
                        alertDialog.show();
                    }

                    @Override
                    public void onIgnore() {
                        AppLogger.logInfoWithTag("版本检测升级", "还未下载-本次更新提醒用户没有升级");
                    }
                });
                newDialog.setCancelable(false);
                try {
                    newDialog.show(MainActivity.this.getSupportFragmentManager(), "updateDialog");
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed show clears the stored date, so tomorrow's gate check does not
                    // suppress the next attempt.
                    AppSettings.getInstance().setDateStr("");
                }
                AppLogger.logInfoWithTag("版本检测升级", isForceUpdate ? "还未下载-弹出强制升级版本弹窗" : "还未下载-弹出新版本升级弹窗");
                return;
            }
            updateVersionDialog.setTitleAndContent(title, content);
            updateVersionDialog.setCloseHidden(isForceUpdate);
            AppLogger.logInfoWithTag("版本检测升级", "版本弹窗还在，不需要再次弹出了2");
            return;
        }
        AppLogger.logInfoWithTag("版本检测升级",
                isForceUpdate ? "还未下载-强制版本，出现弹不出的异常" : "还未下载-普通版本，今天将不再弹出");
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that registerNetworkReceiver added. It is fetched from the
        // presenter, which holds the instance, and is removed before the base class tears down.
        unregisterReceiver(mPresenter.getNetworkStateReceiver());
        super.onDestroy();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("updatePageCart")) {
            mPresenter.updateSumAmount();
            mPresenter.refreshData();
        }
        if (bundle.containsKey("fail")) {
            mPresenter.refreshCart();
        }
        if (bundle.containsKey("msgNum")) {
            mPresenter.updateMsgRedPoint(bundle.getInt("msgNum"));
        }
        if (bundle.containsKey("searchHint")) {
            String searchHint = bundle.getString("searchHint");
            mPresenter.updateSearchHint(searchHint);
        }
        if (bundle.containsKey("flashSale")) {
            mPresenter.refreshFirstPage();
        }
        if (bundle.containsKey("storeTabCartLocation")) {
            sendCartTabLocation();
        }
        if (bundle.containsKey("commend")) {
            AppLogger.logInfoWithTag("版本检测升级", "收到 installNow 指令，强制版本下载完毕");
            /*没弹出下载时，并且已经下载好了，直接安装*/
            /*这里必须标记一下强制安装*/
            mPresenter.setForceUpdateFirst(true);
            DownloadApkInfo info = GsonUtils.fromJson(AppSettings.getInstance().getNewestApk(), DownloadApkInfo.class);
            // Installs only when the stored record has a file path and reports the download as
            // finished.
            if (info != null && !TextUtils.isEmpty(info.filePath) && !info.isDownloading) {
                ApkInstaller installer = ApkInstaller.from(this);
                installer.setApkFile(new File(info.filePath));
                installer.setListener(new ApkInstaller.InstallListener() {
                    @Override
                    public void onRequestInstallPermission() {
                        mPresenter.setContinueInstall(true);
                    }
                });
                installer.install();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        switch (requestCode) {
            case 101:
                // A grant calls cancelDownload on the update manager. An empty results array is
                // treated as a denial.
                if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
                    AppLogger.logInfoWithTag("版本检测升级", "读写权限申请成功，重新开始版本检测");
                    UpdateManager.getInstance().cancelDownload();
                } else {
                    // Denial with no rationale to show (API 23 and above) gets an explanatory
                    // dialog. The stored downloadPermissionRequest flag limits that dialog to
                    // once. Other denials show a toast every time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AppLogger.logInfoWithTag("版本检测升级", "用户禁止开启读写权限");
                        if (!AppSettings.getInstance().isDownloadPermissionRequest()) {
                            AppSettings.getInstance().setDownloadPermissionRequest(true);
                            AppUtils.showAlertDialog(this, "应用读写权限未授权，将可能影响版本更新，拍照等功能，您可在系统设置里开启相关权限");
                        }
                    } else {
                        AppLogger.logInfoWithTag("版本检测升级", "读写权限申请失败");
                        AppUtils.showBottomToast("请开启应用读写权限，避免版本更新失败");
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectTab(selectedTabIndex);
        mPresenter.consumeLinkedMeImmediate();
        CartRepository.getInstance().loadCart();
    }

    /**
     * Indexes of 5 or more are ignored. Tabs 0, 1 and 4 also fetch unread messages. onTabSwitch
     * fires only when the index changes. indexOf(view) equals tabIndex because the five list
     * entries are distinct views.
     */
    public void selectTab(int tabIndex) {
        if (tabIndex >= 5) return;
        sendCartTabLocation();
        View view = tabViews.get(tabIndex);
        if (tabIndex == 0 || 1 == tabIndex || 4 == tabIndex) {
            mPresenter.fetchUnreadMessages();
        }
        if (selectedTabIndex != tabIndex) {
            BaseApplication.getInstance().getTabSwitchHandler().onTabSwitch();
        }
        selectedTabIndex = tabIndex;
        if (selectedTabView != null) {
            selectedTabView.setSelected(false);
        }
        mPresenter.switchTab(tabViews.indexOf(view), getSupportFragmentManager());
        selectedTabView = view;
        selectedTabView.setSelected(true);
    }

    @Override
    public TextView getSumAmountView() {
        return mTvTabCartProductNumText;
    }

    @Override
    public void registerNetworkReceiver(NetworkStateReceiver mNetworkStateReceiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkStateReceiver, filter);
    }
}
