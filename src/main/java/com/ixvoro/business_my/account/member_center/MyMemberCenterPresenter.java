/*
 * Fetches and updates the user's member level for the member center view. loadMemberLevel requests
 * the current level, and applyMemberLevel posts a request for the opposite level. Both show a
 * loading state. On success they cache the returned MemberLevel and pass it to the view's
 * showMemberLevel; on failure they show the failure detail as a bottom toast. applyMemberLevel
 * reads the cached level, so it depends on an earlier successful load.
 */
package com.ixvoro.business_my.account.member_center;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.MemberLevel;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.HashMap;

public class MyMemberCenterPresenter extends BasePresenter<MyMemberCenterView> {


    public void onDestroyPage() {
        ActivityStack.getInstance().finishAll();
    }
    /**
     * Cached copy of the last level returned by either request. applyMemberLevel reads it to
     * choose the target type.
     */
    private MemberLevel memberLevel;
    public void loadMemberLevel() {
        showLoading();

        RxRequest.subscribeIoMain(
                ServiceManager.getDefaultInstance().getDefaultService().getIntroduce4MemberLevel())
                .subscribe(new NetworkSubscriber<MemberLevel, NetworkFailure>(){
                    @Override
                    public void onSuccess(MemberLevel data) {
                        hideLoading();
                        // A null body or a detached view ends the callback once loading is hidden,
                        // and the cached level stays unchanged.
                        if (data == null || !isViewBind()) {
                            return;
                        }

                        memberLevel=data;
                        getView().showMemberLevel(data);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        AppUtils.showBottomToast(failure.detail);
                    }
                });
    }

    public void applyMemberLevel() {
        showLoading();
        // request a switch to the other member level
        int levelType=memberLevel.levelType==0?1:0;
        // levelType holds the flipped value: a cached 0 becomes 1, and any nonzero type, such as 1
        // or 2, becomes 0. It is sent as the only request parameter.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("levelType", levelType);
        RxRequest.subscribeIoMain(
                ServiceManager.getDefaultInstance().getDefaultService().applyMemberLevel(paramsMap))
                .subscribe(new NetworkSubscriber<MemberLevel, NetworkFailure>(){
                    @Override
                    public void onSuccess(MemberLevel data) {
                        hideLoading();
                        if (data == null) {
                            return;
                        }

                        // The server's response replaces the cached level, so a later apply flips
                        // from the new type.
                        memberLevel=data;
                        getView().showMemberLevel(data);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        AppUtils.showBottomToast(failure.detail);
                    }
                });
    }
}
