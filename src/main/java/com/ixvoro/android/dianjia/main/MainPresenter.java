/*
 * Sits between the main screen and its tab fragments. switchTab decides which fragment a tab shows
 * and records it in currentFragment, which removeCategoryFragment also clears. The other public
 * methods forward refreshes, the red point and the search hint only to fragments already created,
 * so such calls before a tab's first use do nothing. fetchUnreadMessages feeds updateMsgRedPoint,
 * and handleBackPress needs two presses within two seconds before the app exits.
 */
package com.ixvoro.android.dianjia.main;

import app.cart.dispatch.CartRepository;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.getui.NotificationReceiver;
import com.ixvoro.business_cart.ui.CartFragment;
import com.ixvoro.business_category.CategoryFragment;
import com.ixvoro.business_home.home.FirstPageFragment;
import com.ixvoro.business_login.advertisement.AdvertisementManager;
import com.ixvoro.business_my.MyFragment;
import com.ixvoro.business_service.ServiceFragment;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.PushMessageActivtyModel;
import com.ixvoro.toolbox.business.install.NetworkStateReceiver;
import com.ixvoro.toolbox.common.animation.AnimationHelper;
import com.microquation.linkedme.android.LinkedME;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Main screen: puts the five tab fragments in place (0 first page, 1 category, 2 service, 3 cart,
 * 4 my), each created on first use and hidden while another tab shows, and passes the screen's
 * messages on to them.
 */
public class MainPresenter extends BasePresenter<MainView> {

    private FirstPageFragment firstPageFragment;
    private CategoryFragment categoryFragment;
    private ServiceFragment serviceFragment;
    private CartFragment cartFragment;
    private MyFragment myFragment;
    /**
     * The fragment now shown; null before the first switchTab and after the shown category tab is
     * removed.
     */
    private Fragment currentFragment;

    private NetworkStateReceiver networkStateReceiver;
    /**
     * Time of the last back press that showed the hint, in milliseconds; starting at 0 makes the
     * first press always show it.
     */
    private long mLastBackPressedTime = 0;
    /**
     * This flag and continueInstall are only stored here, for whoever calls their getters and
     * setters.
     */
    private boolean forceUpdateFirst;
    private boolean continueInstall;
    /**
     * Set while the storage permission asked for the version check is pending, so the tab
     * reselected on return does not check the version again.
     */
    private boolean skipVersionCheck;
    /**
     * Set by consumeLinkedMeImmediate, so this presenter turns LinkedME immediate mode on at most
     * once.
     */
    private boolean linkedMeConsumed;

    /**
     * Does nothing without a bound view; the receiver is kept so getNetworkStateReceiver returns
     * the same instance the view registered.
     */
    public void init() {
        if (!isViewBind()) {
            return;
        }
        networkStateReceiver = new NetworkStateReceiver();
        getView().registerNetworkReceiver(networkStateReceiver);
    }

    public NetworkStateReceiver getNetworkStateReceiver() {
        return networkStateReceiver;
    }

    /**
     * The cart tab is where the add-to-cart animations land.
     */
    public void animateFromView(final View cartTab) {
        // The array is handed to AnimationHelper while still {0, 0}; the posted runnable later
        // fills the same array in place, so the helper sees the tab's window position from then
        // on.
        final int[] location = new int[2];
        AnimationHelper.getInstance().setTargetLocation(location);
        cartTab.post(new Runnable() {
            @Override
            public void run() {
                cartTab.getLocationInWindow(location);
            }
        });
    }

    /**
     * Any index outside 0 to 4 returns before a transaction is begun, leaving the shown tab as it
     * is.
     */
    public void switchTab(int index, FragmentManager fragmentManager) {
        Fragment target;
        switch (index) {
            case 0:
                // skipVersionCheck skips a single version check: after setSkipVersionCheck(true),
                // the next reselection of tab 0 only clears the flag, and the one after that
                // checks again. A newly created first page is never checked here.
                if (firstPageFragment == null) {
                    firstPageFragment = new FirstPageFragment();
                } else if (skipVersionCheck) {
                    skipVersionCheck = false;
                } else {
                    firstPageFragment.checkVersion();
                }
                target = firstPageFragment;
                break;
            case 1:
                if (categoryFragment == null) {
                    categoryFragment = CategoryFragment.newInstance();
                }
                target = categoryFragment;
                break;
            case 2:
                if (serviceFragment == null) {
                    serviceFragment = new ServiceFragment();
                }
                target = serviceFragment;
                break;
            case 3:
                if (cartFragment == null) {
                    cartFragment = CartFragment.newInstance("loadInMainActivity");
                }
                target = cartFragment;
                break;
            case 4:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                } else {
                    // back on the tab (or on the main screen): the member's numbers are loaded again
                    myFragment.refreshData();
                }
                target = myFragment;
                break;
            default:
                return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment is added only once; later switches just hide and show it.
        if (!target.isAdded()) {
            transaction.add(R.id.f_main_fragment_parent, target);
        }
        // Selecting the shown tab again hides nothing and only shows it once more.
        if (currentFragment != null && currentFragment != target) {
            transaction.hide(currentFragment);
        }
        transaction.show(target);
        // Allowing state loss lets the switch commit even after the activity's state has been
        // saved, at the cost of the change being dropped if that state is restored.
        transaction.commitAllowingStateLoss();
        currentFragment = target;
    }

    /**
     * After an area switch the category tab is built anew on its next selection.
     */
    public void removeCategoryFragment(FragmentManager fragmentManager) {
        if (categoryFragment == null) {
            return;
        }
        // Removed from the manager and forgotten, so the next switchTab(1) builds it anew;
        // clearing currentFragment below keeps that switch from hiding the removed fragment.
        fragmentManager.beginTransaction().remove(categoryFragment).commitAllowingStateLoss();
        if (currentFragment == categoryFragment) {
            currentFragment = null;
        }
        categoryFragment = null;
    }

    public void handleBackPress() {
        long current = System.currentTimeMillis();
        // Within two seconds of the hint a press exits: a press at 10000 ms shows the hint, one at
        // 11500 ms (1500 apart) exits, one at 12500 ms instead (2500 apart) shows the hint again
        // and restarts the window.
        if (current - mLastBackPressedTime > 2000) {
            mLastBackPressedTime = current;
            AppUtils.showBottomToast("再点击一次退出应用");
            return;
        }
        // All activities are finished first, then System.exit ends the process.
        ActivityStack.getInstance().finishAll();
        System.exit(0);
    }

    public void refreshFirstPage() {
        if (firstPageFragment != null) {
            firstPageFragment.refreshData();
        }
    }

    public void refreshService() {
        if (serviceFragment != null) {
            serviceFragment.reloadData();
        }
    }

    /**
     * Reached from the advertisement screen after the advertisement was tapped: opens its link.
     */
    public void resetState() {
        AdvertisementManager.getInstance().reportAdClick();
    }

    /**
     * The extras of a notification tap that started the app: opens the page it names, as
     * NotificationReceiver does when the app is in front.
     */
    public void handlePushIntent(Intent intent) {
        Bundle bundle = intent == null ? null : intent.getExtras();
        // A null intent or one without extras opens nothing.
        if (bundle == null) {
            return;
        }
        // The receiver is created only to reuse its navigation methods.
        NotificationReceiver receiver = new NotificationReceiver();
        // The keys are tested in this order and only the first one present is acted on; with both
        // messageLife and messageOrder set, messageLife wins.
        if (bundle.containsKey("messageCenter")) {
            ActivityStack.getInstance().navigate("/home/message/notice", null);
        } else if (bundle.containsKey("messageActivity")) {
            receiver.navigateToActivity((PushMessageActivtyModel) bundle.getSerializable("messageActivity"));
        } else if (bundle.containsKey("messageBenefit")) {
            ActivityStack.getInstance().navigate("/my/coupon/mycoupon", null);
        } else if (bundle.containsKey("messageLife")) {
            // getInt falls back to 0 when the value under the key is not an int.
            receiver.navigateToOrderPage(bundle.getInt("messageLife", 0), intent);
        } else if (bundle.containsKey("messageOrder")) {
            receiver.navigateToOrderPage(bundle.getInt("messageOrder", 0), intent);
        }
    }

    public void showUserProtocol() {
        if (firstPageFragment != null) {
            firstPageFragment.showUserProtocolDialog();
        }
    }

    public void checkHomePage() {
        if (firstPageFragment != null) {
            firstPageFragment.checkHomePageWindow();
        }
    }

    public boolean isForceUpdateFirst() {
        return forceUpdateFirst;
    }

    public void setForceUpdateFirst(boolean forceUpdateFirst) {
        this.forceUpdateFirst = forceUpdateFirst;
    }

    public boolean isContinueInstall() {
        return continueInstall;
    }

    public void setContinueInstall(boolean continueInstall) {
        this.continueInstall = continueInstall;
    }

    public void setSkipVersionCheck(boolean skipVersionCheck) {
        this.skipVersionCheck = skipVersionCheck;
    }

    public void updateSumAmount() {
        if (!isViewBind()) {
            return;
        }
        TextView amountView = getView().getSumAmountView();
        String amount = CartRepository.getInstance().getTotalAmountText();
        // An empty or null total hides the amount label; otherwise it is shown with the total as
        // its text.
        if (TextUtils.isEmpty(amount)) {
            amountView.setVisibility(View.GONE);
        } else {
            amountView.setText(amount);
            amountView.setVisibility(View.VISIBLE);
        }
    }

    public void refreshData() {
        if (cartFragment != null) {
            cartFragment.refreshData();
        }
    }

    public void refreshCart() {
        if (cartFragment != null) {
            cartFragment.stopRefreshing();
        }
    }

    public void updateMsgRedPoint(int unreadCount) {
        // Any count above 0 shows the point; 0 or a negative count hides it. Only the first page,
        // category and my tabs receive it.
        int visibility = unreadCount > 0 ? View.VISIBLE : View.GONE;
        if (firstPageFragment != null) {
            firstPageFragment.setMsgRedPoint(visibility);
        }
        if (categoryFragment != null) {
            categoryFragment.setMsgRedPoint(visibility);
        }
        if (myFragment != null) {
            myFragment.setMsgRedPoint(visibility);
        }
    }

    public void updateSearchHint(String searchHint) {
        if (firstPageFragment != null) {
            firstPageFragment.displaySearchHint(searchHint);
        }
        if (categoryFragment != null) {
            categoryFragment.displaySearchHint(searchHint);
        }
    }

    /**
     * LinkedME hands over a pending deep link once the main screen is first shown.
     */
    public void consumeLinkedMeImmediate() {
        // linkedMeConsumed limits this to the first call on this presenter.
        if (!linkedMeConsumed) {
            linkedMeConsumed = true;
            LinkedME.getInstance().setImmediate(true);
        }
    }

    public void fetchUnreadMessages() {
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getUnreadCount())
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            // A body without unreadCount gives optInt's 0 and hides the point; a
                            // body that is not JSON is printed and leaves the point as it was.
                            updateMsgRedPoint(new JSONObject(body.string()).optInt("unreadCount"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request leaves the red point unchanged.
                    @Override
                    public void onFailure(NetworkFailure failure) {
                    }
                });
    }
}
