/*
 * Handles the enrollment form. init sets up the views and prefills them from the stored user JSON.
 * isFormValid gives a quick check on every keystroke, and onAreaClick turns the area string back
 * into picker presets. submit checks each field, builds the request from the split area and the
 * other inputs, and posts it off the main thread. On success it goes to the success route, and on
 * failure it shows the error detail.
 */
package com.ixvoro.business_my.account.neighbor.enroll;

import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import android.text.TextUtils;

import app.network.callback.NetworkSubscriber;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NeighborResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.UserResp;

import okhttp3.ResponseBody;

/**
 * {@link NeighborEnrollActivity} 邻里报名申请.
 */
public class NeighborEnrollPresenter extends BasePresenter<NeighborEnrollView> {

    public boolean isFormValid() {
        // The check short-circuits at the first empty field. It only tests for emptiness, not for
        // emoji or a valid area, so a selected button does not mean submit will pass.
        return !TextUtils.isEmpty(getView().getName()) &&
                (!TextUtils.isEmpty(getView().getPhone())) &&
                (!TextUtils.isEmpty(getView().getShopName())) &&
                (!TextUtils.isEmpty(getView().getSpace())) &&
                (!TextUtils.isEmpty(getView().getAddress())) &&
                (!TextUtils.isEmpty(getView().getArea()));
    }

    /**
     * "P-C-D" opens the picker preset to P, C and D. An empty area, "P-C" or "P-C-D-E" does not
     * split into exactly three parts, so the picker opens with empty presets.
     */
    public void onAreaClick() {
        String area = getView().getArea();
        if (!TextUtils.isEmpty(area)) {
            String[] addr = area.split("-");
            if (addr.length == 3) {
                getView().showAreaPicker(addr[0], addr[1], addr[2]);
                return;
            }
        }
        getView().showAreaPicker("", "", "");
    }

    /**
     * Fields are checked in form order, and the first failure shows its toast and stops the
     * submit. The area must split on "-" into at least three parts.
     */
    public void submit() {
        // 申请人
        String name = getView().getName();
        if (TextUtils.isEmpty(name)) {
            AppUtils.showBottomToast("请输入店主姓名");
            return;
        } else if (AppUtils.containsEmoji(name)) {
            AppUtils.showBottomToast("店主姓名不能包含特殊字符");
            return;
        }
        // 手机号
        String phone = getView().getPhone();
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showBottomToast("请输入店主手机号");
            return;
        } else if (AppUtils.containsEmoji(phone)) {
            AppUtils.showBottomToast("店主手机号不能包含特殊字符");
            return;
        }
        // 店铺名称
        String shopName = getView().getShopName();
        if (TextUtils.isEmpty(shopName)) {
            AppUtils.showBottomToast("请输入店铺名称");
            return;
        } else if (AppUtils.containsEmoji(shopName)) {
            AppUtils.showBottomToast("店铺名称不能包含特殊字符");
            return;
        }

        // 店铺面积
        String space = getView().getSpace();
        if (TextUtils.isEmpty(space)) {
            AppUtils.showBottomToast("请输入店铺面积");
            return;
        } else if (AppUtils.containsEmoji(space)) {
            AppUtils.showBottomToast("店铺面积不能包含特殊字符");
            return;
        }
        // 店铺地区
        String area = getView().getArea();
        if (TextUtils.isEmpty(area)) {
            AppUtils.showBottomToast("请选择地址");
            return;
        }
        // 店铺详细地址
        String address = getView().getAddress();
        if (TextUtils.isEmpty(address)) {
            AppUtils.showBottomToast("请填写店铺详细地址");
            return;
        } else if (AppUtils.containsEmoji(address)) {
            AppUtils.showBottomToast("店铺地址不能包含特殊字符");
            return;
        }

        // More than three parts are accepted here. For "P-C-D-E", only P, C and D are sent and E
        // is dropped.
        final String[] addr = area.split("-");
        if (addr.length < 3) {
            AppUtils.showBottomToast("请选择地址");
            return;
        }
        NeighborResp resp = new NeighborResp();
        // 申请人信息
        resp.province = addr[0];
        resp.city = addr[1];
        // The picked district goes into township.
        resp.township = addr[2];
        resp.street = address;
        resp.linkmanName = name;
        resp.mobilePhone = phone;
        // 店铺信息
        resp.storeName = shopName;
        resp.storeSize = space;
        // 部分信息默认
        resp.sourceType = 2;

        // Loading shows only once every check has passed, so a rejected form never starts a
        // request.
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().applyNeighbor(resp))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        hideLoading();

                        // The response body is not read. Any success goes to the success route.
                        ActivityStack.getInstance().navigate("/my/account/enroll_success", null);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        // The form keeps its input, so the user can submit again after the toast.
                        hideLoading();

                        AppUtils.showBottomToast(failure.detail);
                    }
                });
    }

    public void init() {
        // Without a bound view nothing runs, not even initViews, so the form stays unwired.
        if (!isViewBind()) {
            return;
        }

        // Views are wired before the setters below run, so the watcher sees the prefilled text and
        // updates the submit state.
        getView().initViews();

        String userJson = AppSettings.getInstance().getUser();
        UserResp resp = GsonUtils.fromJson(userJson, UserResp.class);
        // If the stored JSON gives no user, the form stays empty.
        if (resp == null) {
            return;
        }

        getView().setName(resp.nameCN);
        // The phone field is filled from memberName.
        getView().setPhone(resp.memberName);

        if (resp.contact != null) {
            // Only county goes through emptyIfNull here. A null county gives "P-C-", and split
            // drops the trailing empty part, so onAreaClick opens empty presets and submit rejects
            // the area.
            getView().setArea(String.format("%s-%s-%s", resp.contact.province, resp.contact.city, emptyIfNull(resp.contact.county)));
            // Township and street are joined with no separator, and either one may add nothing
            // when it is null.
            getView().setAddress(String.format("%s%s", emptyIfNull(resp.contact.township), emptyIfNull(resp.contact.street)));
        }
    }

    /**
     * Returns "" for null and the value unchanged otherwise.
     */
    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
