/*
 * Fetches the rules from the default service and decides what the rules view shows. loadRules
 * shows a loading state and, on success, reads the appRulesUrl field of the JSON body. An empty
 * field hides the scroll view; otherwise the view is shown and the image is loaded. On failure the
 * error detail appears in a bottom toast.
 */
package com.ixvoro.business_my.wallet.recharge.active_rule;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import android.text.TextUtils;
import android.view.View;

import app.network.callback.NetworkSubscriber;
import app.util.AppUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RechargeActiviRulePresenter extends BasePresenter<RechargeActiviRuleView> {

    public void onDestroyPage() {
        // Finishes whichever activity is on top of the stack, normally this page.
        ActivityStack.getInstance().finishTop();
    }

    public void loadRules() {
        showLoading();
        RxRequest.subscribeIoMain(
                ServiceManager.getDefaultInstance().getDefaultService().getActiveRules()
        ).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                hideLoading();
                try {
                    // string() consumes the response body, so it is read only once, here.
                    String data = responseBody.string();
                    JSONObject jsonObject = new JSONObject(data);
                    String ruleUrl = jsonObject.optString("appRulesUrl");
                    // optString yields an empty string for a missing key, so a missing field also
                    // hides the rules area.
                    if (TextUtils.isEmpty(ruleUrl)) {
                        getView().setScrollVisibility(View.GONE);
                    } else {
                        getView().setScrollVisibility(View.VISIBLE);
                        getView().showRuleImage(ruleUrl);
                    }
                } catch (Exception e) {
                    // Read or parse errors are only printed; loading is already hidden and the
                    // scroll view keeps its current visibility.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                AppUtils.showBottomToast(error.detail);
            }
        });
    }

}
