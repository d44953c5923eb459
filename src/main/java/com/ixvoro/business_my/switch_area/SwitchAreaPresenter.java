/*
 * Backs the switch-area screen. It loads the account's areas, turns them into recycler cells with
 * one linear layout helper each, reads the current area name from the stored user JSON and
 * performs the switch. A successful switch rewrites the stored user's area, reloads search hints
 * and advertisements, resets the cart state and returns to the main route with a bundle that
 * selects the first tab.
 */
package com.ixvoro.business_my.switch_area;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvoro.business_login.advertisement.AdvertisementManager;
import com.ixvoro.business_my.switch_area.adapter.EmptyAdapter;
import com.ixvoro.business_my.switch_area.adapter.SwitchAreaAdapter;
import com.ixvoro.msgbus.business.SearchHintManager;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.framework.rv_base.RVAdapter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.SuperAccountAreaResp;
import com.ixvoro.reslibrary.resp.SuperAccountInfoResp;
import com.ixvoro.reslibrary.resp.UserResp;

import app.cart.dispatch.CartRepository;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwitchAreaPresenter extends BasePresenter<SwitchAreaView> {

    public List<RVAdapter> getCells(List<Object> areaResp) {
        List<RVAdapter> cells = new ArrayList<>();
        for (Object area : areaResp) {
            // Each entry is either the "empty" marker string, which becomes an EmptyAdapter, or a
            // SuperAccountAreaResp; any other type fails the cast. Each area cell calls switchArea
            // when clicked.
            if (area instanceof String) {
                cells.add(new EmptyAdapter((String) area));
            } else {
                SwitchAreaAdapter adapter = new SwitchAreaAdapter((SuperAccountAreaResp) area);
                adapter.setOnItemClickListener(new SwitchAreaAdapter.OnAreaClickListener() {
                    @Override
                    public void onAreaClick(SuperAccountAreaResp superAccountAreaResp) {
                        switchArea(superAccountAreaResp);
                    }
                });
                cells.add(adapter);
            }
        }
        return cells;
    }

    public List<LayoutHelper> getLayoutHelpers(List<Object> areaResp) {
        List<LayoutHelper> layoutHelpers = new ArrayList<>();
        // Adds one helper per entry, so for the same input the helper list lines up one-to-one
        // with the cell list that getCells builds.
        for (Object area : areaResp) {
            layoutHelpers.add(new LinearLayoutHelper());
        }
        return layoutHelpers;
    }

    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }

    public String getCurrentAreaName(){
        // Returns "" when the stored user does not parse into an object, which leaves the district
        // text blank.
        UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        if (userResp != null) {
            return userResp.areaName;
        }
        return "";
    }

    /**
     * 拉取所有可用的站点
     */
    public void loadAreaList() {
        if(!isViewBind()) {
            return;
        }
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getSuperAccountInfo()).subscribe(new NetworkSubscriber<SuperAccountInfoResp, NetworkFailure>() {
            @Override
            public void onSuccess(SuperAccountInfoResp account) {
                if(!isViewBind()) {
                    return;
                }
                List<Object> resp = new ArrayList<>();
                // A null response or an empty list hides the current-area row through
                // setVisibility and sends the single "empty" marker instead, which getCells turns
                // into the empty-state cell.
                if (account != null && !AppUtils.isListEmpty(account.list)) {
                    resp.addAll(account.list);
                } else {
                    getView().setVisibility(View.GONE);
                    resp.add(new String("empty"));
                }
                getView().getCells(resp);
                hideLoading();
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }

    /**
     * 切换站点
     */
    public void switchArea(SuperAccountAreaResp area) {
        if(!isViewBind()) {
            return;
        }
        showLoading();
        HashMap<String, Object> param = new HashMap<>();
        // The area id is the only parameter. The response body is never read; success alone
        // triggers the follow-up steps.
        param.put("areaId", area.id);//站点id
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().switchArea(param)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                hideLoading();
                SearchHintManager.getInstance().reset();
                SearchHintManager.getInstance().loadSearchHints();

                // Only areaName and areaId change, and the other stored user fields are written
                // back as parsed. If the stored user does not parse, nothing is saved, but the
                // advertisement, cart and navigation steps still run.
                UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
                if (userResp != null) {
                    userResp.areaName = area.areaName;
                    userResp.areaId = area.id;
                    AppSettings.getInstance().setUser(GsonUtils.toJson(userResp));
                }
                AdvertisementManager.getInstance().fetchAdvertisement();
                CartRepository.getInstance().resetState();
                Bundle bundle = new Bundle();
                // The same bundle is delivered as a message and also used to navigate to
                // "/app/main". It carries tab index 0, the cart-update flag and the switchArea
                // flag.
                bundle.putInt("SelectedTab", 0);
                bundle.putString("updatePageCart", "updatePageCart");
                bundle.putBoolean("switchArea", true);
                ActivityStack.getInstance().deliverMessage(bundle);
                ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }
}
