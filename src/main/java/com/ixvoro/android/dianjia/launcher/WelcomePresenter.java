/*
 * Drives the splash flow for WelcomeView: init stores the notification bundle and asks the view to
 * show the splash, and doTransition schedules the permission check and, until the protocol setting
 * is "agree", fetches and shows the privacy notice. Both agreePrivateProtocol and enter route the
 * user to login, advertisement or main, depending on the stored user token and the advertisement
 * cache. The flags isTriggerAgree and isTriggerExit are shared across these paths so that agreeing
 * navigates only once and exiting stops the delayed permission check.
 */
package com.ixvoro.android.dianjia.launcher;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.log.AppLogger;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;
import address.picker.AddressLoader;
import address.picker.AddressManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.business_login.advertisement.AdvertisementManager;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.PrivateProtocolHint;
import com.ixvoro.reslibrary.resp.UserResp;

public class WelcomePresenter extends BasePresenter<WelcomeView> {

    private long mLastBackPressedTime = 0;
    private Bundle mMessageBundle;
    /**
     * Set once the user agrees, so a later enter skips navigation that agreePrivateProtocol has
     * already done.
     */
    private boolean isTriggerAgree;
    /**
     * Set before finishing all activities so the delayed runnable in doTransition stops short of
     * checkPermission.
     */
    private boolean isTriggerExit;

    public void agreePrivateProtocol() {

        isTriggerAgree = true;

        AppSettings.getInstance().setPrivateProtocol("agree");

        // The stored user is JSON; a null result or an empty token counts as logged out and goes
        // to login without the message bundle.
        UserResp user = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        if (user == null || TextUtils.isEmpty(user.token)) {
            ActivityStack.getInstance().navigate("/login/navigation", null);
        } else {
            // A restored cached advertisement is shown first; otherwise the user goes straight to
            // main and a new advertisement fetch starts.
            if (AdvertisementManager.getInstance().restoreFromCache()) {
                ActivityStack.getInstance().navigate("/login/advertisement", mMessageBundle);
            } else {
                ActivityStack.getInstance().navigateToRoute("/app/main", mMessageBundle, true);
                AdvertisementManager.getInstance().fetchAdvertisement();
            }
        }
    }

    public void doTransition(ImageView ivLauncher) {

        ivLauncher.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isViewBind()) return;
                if (isTriggerExit) return;
                getView().checkPermission();
            }
        }, 1500L);

        // Runs at once alongside the delayed runnable, so the permission check still fires after
        // 1.5 s while the notice is loading or shown.
        if (!"agree".equals(AppSettings.getInstance().getPrivateProtocol())) {
            showLoading();
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getPrivateProtocolHint())
                    .subscribe(new NetworkSubscriber<PrivateProtocolHint, NetworkFailure>() {

                        @Override
                        public void onSuccess(PrivateProtocolHint hint) {

                            // Loading is hidden before the bind check so it is cleared on every
                            // outcome.
                            hideLoading();

                            if (!isViewBind()) {
                                AppLogger.logError("欢迎页获取隐私协议成功后，页面已解绑 " + isTriggerExit);
                                return;
                            }

                            // A missing or blank tip falls back to the built-in text; a server tip
                            // gets the same two-space indent.
                            if (hint == null || TextUtils.isEmpty(hint.tip)) {
                                getView().showPrivateProtocolDialog("  感谢您对示例商城一直以来的信任。示例商城深知个人信息对您的重要性，我们将持续致力于为您提供更加可靠的服务。我们依据最新的监管要求更新了《隐私政策》，请您务必认真阅读。如果您对本隐私政策有任何疑问、意见或建议，可通过客服与我们联系。");
                            } else {
                                getView().showPrivateProtocolDialog("  " + hint.tip);
                            }
                        }

                        @Override
                        public void onFailure(NetworkFailure failure) {

                            hideLoading();

                            if (!isViewBind()) {
                                AppLogger.logError("欢迎页获取隐私协议失败后，页面已解绑 " + isTriggerExit);
                                return;
                            }

                            getView().showPrivateProtocolDialog("  感谢您对示例商城一直以来的信任。示例商城深知个人信息对您的重要性，我们将持续致力于为您提供更加可靠的服务。我们依据最新的监管要求更新了《隐私政策》，请您务必认真阅读。如果您对本隐私政策有任何疑问、意见或建议，可通过客服与我们联系。");
                        }
                    });
        }
    }

    public void enter() {

        // Address data is checked and loaded on every call, even when the guards below stop
        // navigation.
        AddressManager.getInstance().checkVersion();
        AddressLoader.getInstance().loadAddressTree();

        if (isTriggerAgree) return;
        if (!"agree".equals(AppSettings.getInstance().getPrivateProtocol())) return;

        UserResp user = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        if (user == null || TextUtils.isEmpty(user.token)) {
            ActivityStack.getInstance().navigate("/login/navigation", null);
        } else {
            if (AdvertisementManager.getInstance().restoreFromCache()) {
                ActivityStack.getInstance().navigate("/login/advertisement", mMessageBundle);
            } else {
                ActivityStack.getInstance().navigateToRoute("/app/main", mMessageBundle, true);
                AdvertisementManager.getInstance().fetchAdvertisement();
            }
        }
    }

    public void exit() {

        long current = System.currentTimeMillis();

        // Example: with the last press at 5000 ms, a press at 6500 exits (1500 is not over 2000),
        // while one at 7100 only shows the toast again and resets the time; the initial 0 makes
        // the first press always toast.
        if (current - mLastBackPressedTime > 2000) {
            mLastBackPressedTime = current;
            AppUtils.showBottomToast("再点击一次退出应用");
            return;
        }

        isTriggerExit = true;
        ActivityStack.getInstance().finishAll();
        System.exit(0);
    }

    public void exitDirect() {
        isTriggerExit = true;
        ActivityStack.getInstance().finishAll();
        System.exit(0);
    }

    public void init(Bundle bundle) {

        // Without a bound view nothing is stored and the splash never loads.
        if (!isViewBind()) {
            return;
        }

        mMessageBundle = bundle;

        loadLauncher();
    }

    public void loadLauncher() {
        getView().showLauncher(R.mipmap.welcome);
    }
}
