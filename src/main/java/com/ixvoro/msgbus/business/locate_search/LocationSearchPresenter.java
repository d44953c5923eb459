/*
 * Runs address searches for the search screen and closes it on request. searchAddress posts the
 * keyword and city as queryStr and region. It reads the raw response body as a JSON list of
 * locations and hands non-empty results to the view. On failure, the server's detail is shown in a
 * bottom toast.
 */
package com.ixvoro.msgbus.business.locate_search;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.LocationResp;
import com.ixvoro.reslibrary.resp.NearByLocationResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;

public class LocationSearchPresenter extends BasePresenter<LocationSearchView> {

    public void goBack() {
        // Closes whichever screen is on top of the stack.
        ActivityStack.getInstance().finishTop();
    }

    public void searchAddress(String keyword, String city) {
        if (!isViewBind()) {
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("queryStr", keyword);
        params.put("region", city);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().searchLocation(params))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // The screen may be gone by the time the response arrives.
                        if (!isViewBind()) {
                            return;
                        }
                        try {
                            // The body is read once here; parse errors are caught below and only
                            // logged, leaving the list unchanged.
                            String json = responseBody.string();
                            NearByLocationResp respData = new NearByLocationResp();
                            respData.addressList = GsonUtils.parseList(json, LocationResp.class);
                            // An empty or unparsed result leaves the current list as it is; a
                            // non-empty result with an empty keyword clears the list instead.
                            if (!AppUtils.isListEmpty(respData.addressList)) {
                                if (!TextUtils.isEmpty(keyword)) {
                                    getView().updateResults(respData.addressList, keyword);
                                } else {
                                    getView().updateResults(null, "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(NetworkFailure networkFailure) {
                        AppUtils.showBottomToast(networkFailure.detail);
                    }
                });
    }
}
