/*
 * Fetches from the default service the registration type codes the user may pick, and shows one
 * view option for each known code. navigateToFir then opens the first registration step with the
 * chosen type string.
 */
package com.ixvoro.business_login.register;

import android.os.Bundle;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.List;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.settings.AppSettings;

public class RegisterTypePresenter extends BasePresenter<RegisterTypeView> {

    public void init() {
        showLoading();
        RxRequest request = RxRequest.of(ServiceManager.getDefaultInstance().getDefaultService().getRegisterTypes());
        NetworkSubscriber<List<Integer>, NetworkFailure> subscriber = new NetworkSubscriber<List<Integer>, NetworkFailure>() {
            @Override
            public void onSuccess(List<Integer> entity) {
                // Both callbacks hide loading before anything else, so loading ends even when the
                // view is no longer bound.
                hideLoading();
                if (!isViewBind()) return;

                // If isListEmpty reports the list empty, the current options are left as they are;
                // otherwise they are reset first. Example: [2, 1, 9] resets, shows store, then
                // personal, and ignores 9.
                if (!AppUtils.isListEmpty(entity)) {
                    getView().resetTypeOptions();

                    for (Integer type : entity) {
                        switch (type) {
                            case 1:
                                getView().showPersonalOption();
                                break;
                            case 2:
                                getView().showStoreOption();
                                break;
                            case 3:
                                getView().showBusinessOption();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {
                hideLoading();
                // The status is compared with the string "401". That case only clears the token
                // expire lock, with no toast; every other failure shows its title as a toast.
                if (String.valueOf(401).equals(networkFailure.status)) {
                    AppSettings.getInstance().setTokenExpireLock(false);
                } else {
                    AppUtils.showBottomToast(networkFailure.title);
                }
            }
        };
        subscriber.setShouldGoLogin(false);
        request.subscribeIoMain(subscriber);
    }

    public void navigateToFir(String userType) {
        Bundle bundles = new Bundle();
        bundles.putString("userType", userType);
        ActivityStack.getInstance().navigate("/login/register/fir", bundles);
    }
}
