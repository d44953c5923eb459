/*
 * Runs an address edit screen. It fills the form from a picked location passed in as JSON, or from
 * an address fetched by id. On submit it validates the fields it reads from the view, then sends
 * either an update or a create request. Two fields carry state between calls: locationResp
 * supplies province, city and county on submit, and userAddress decides whether submit updates an
 * existing record (copying its id and version) or creates a new one. Every successful response is
 * also saved to AppSettings as JSON. Success callbacks check isViewBind before calling the view.
 */
package com.ixvoro.business_my.account.address;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import address.picker.AddressRepository;
import analytics.event.ZhugeTracker;
import app.analytics.event.FailureReasonEvent;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;
import app.network.callback.NetworkSubscriber;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.LocationResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.UserAddressResp;
import com.ixvoro.reslibrary.resp.UserResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class AddressEditPresenter extends BasePresenter<AddressEditView> {

    /**
     * The address being edited. Null means the form is new and submit creates one. loadAddressById
     * and each successful save set it, so after a create succeeds, a second submit goes through
     * updateAddress.
     */
    private UserAddressResp userAddress;
    /**
     * Source of province, city and county on submit. It stays null until setPoiInfo parses one or
     * loadAddressById builds one from the fetched address.
     */
    private LocationResp locationResp;

    /**
     * Township names offered by the street dialog. They come from the repository for the
     * location's city and district, or are taken from the view in streetLocate when the repository
     * gave none.
     */
    private List<String> streetList;

    /**
     * Compiled once and shared. It matches each newline so submit can strip them from the house
     * number.
     */
    private static Pattern newlinePattern = Pattern.compile("\n");

    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }


    /**
     * Expects content to be the JSON of a LocationResp. It shows the location's name and details,
     * loads the townships for its city and district, and preselects the first township equal to
     * the location's street. When the repository has no townships, nothing is preselected and
     * streetList stays empty.
     */
    public void setPoiInfo(String content) {

        locationResp = GsonUtils.fromJson(content, LocationResp.class);


        getView().setLocation(locationResp.name, locationResp.getAddressDetails());

        this.streetList = AddressRepository.getInstance().getTownships(locationResp.city, locationResp.district);

        if (AppUtils.isListEmpty(this.streetList)) {
            return;
        }

        // Only an exact, case-sensitive match is chosen, and the loop stops at the first one. For
        // example, with list [A, B] and street B, setStreet(B) is called once.
        for (String i : streetList) {
            if (i.equals(locationResp.street)) {
                getView().setStreet(i);
                break;
            }
        }
    }

    /**
     * The view's own list replaces streetList only when the presenter has none. If both lists are
     * empty, no dialog opens.
     */
    public void streetLocate() {
        if (!AppUtils.isListEmpty(getView().getStreetList()) && AppUtils.isListEmpty(streetList)) {
            this.streetList = getView().getStreetList();
        }
        if (AppUtils.isListEmpty(this.streetList)) {
            return;
        }
        getView().popStreetSelectionDialog(streetList);
    }

    /**
     * Returns true as soon as a check fails, after showing a toast for it; false means every check
     * passed. The order is: name present, phone present, name only Chinese or letters, street and
     * city present, township present, name at most 20 characters, phone format, then house number
     * without emoji. Only the first failure is reported.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(getView().getName())) {
            AppUtils.showBottomToast("记得填写收件人名字哦");
            return true;
        }
        if (TextUtils.isEmpty(getView().getPhone())) {
            AppUtils.showBottomToast("请填写联系电话哦");
            return true;
        }

        String receivedPersonName = getView().getName();

        if (!AppUtils.isChineseOrLetters(receivedPersonName)) {
            AppUtils.showBottomToast("请检查收件人名字是否正确");
            return true;
        }

        String locationAddress = getView().getStreet();
        String locationName = getView().getCity();

        if (TextUtils.isEmpty(locationAddress) || TextUtils.isEmpty(locationName)) {
            AppUtils.showBottomToast("请选择收货地址");
            return true;
        }

        // 街道选择
        String township = getView().getTownship();
        if (TextUtils.isEmpty(township)) {
            AppUtils.showBottomToast("请选择街道");
            return true;
        }


        // The character check runs first. A 21-character all-letter name therefore passes that
        // check and is rejected here.
        if (receivedPersonName.length() > 20) {
            AppUtils.showBottomToast("收件人不能超过20个字符");
            return true;
        }
        if (!TextUtils.isEmpty(getView().getPhone())) {
            if (!AppUtils.isPhoneNumber(getView().getPhone())) {
                AppUtils.showBottomToast("请检查手机号是否正确");
                return true;
            }
        }

        // 门牌号检验
        if (!TextUtils.isEmpty(getView().getHouseNumber())) {
            // An empty house number is allowed. Only a non-empty one is checked for emoji.
            if (AppUtils.containsEmoji(getView().getHouseNumber())) {
                AppUtils.showBottomToast("楼号门牌信息不能包含特殊字符");
                return true;
            }
        }

        return false;
    }

    /**
     * Returns without feedback when the view is unbound. When validation fails, validateForm has
     * already shown its toast. The loading indicator shown below is hidden in the create or update
     * callbacks.
     */
    public void submit() {
        if (!isViewBind()) {
            return;
        }

        // 检验表单
        if (validateForm()) {
            return;
        }

        showLoading();

        UserAddressResp param = new UserAddressResp();
        // A loaded or previously saved address passes its id and version into the request, so the
        // update names the existing record.
        if (userAddress != null) {
            param.id = userAddress.id;
            param.version = userAddress.version;
        }

        param.receiver = getView().getName();
        param.mobilePhone = getView().getPhone();
        param.telephone = getView().getTelephone();
        // 街道
        param.street = getView().getStreet();
        // Newlines are removed before sending. For example, "3\n501" becomes "3501".
        String houseNumberRawValue = getView().getHouseNumber();

        // 门牌号, 去掉换行符
        param.houseNumber = newlinePattern.matcher(houseNumberRawValue).replaceAll("");


        // A picked location wins over the loaded address. If neither exists, province, city and
        // county stay unset.
        if (locationResp == null) {
            if (this.userAddress != null) {
                param.province = userAddress.province;
                param.city = userAddress.city;
                param.county = userAddress.county;
            }
        } else {
            param.province = locationResp.province;
            param.city = locationResp.city;
            param.county = locationResp.district;
        }

        param.township = getView().getTownship();

        // The member id comes from the user JSON kept in AppSettings. When that parses to null,
        // memberId is left unset.
        UserResp user = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        if (user != null) {
            param.memberId = user.memberId;
        }

        // Only the edit path records a submit event; creating records its events in the callbacks.
        if (userAddress != null) {
            updateAddress(param);
            ZhugeTracker tracker = ZhugeTracker.create(null);
            tracker.setEventParams(new PlainTitleEvent("编辑收货地址-提交"));
            tracker.track();
        } else {
            createAddress(param);
        }
    }


    /**
     * The current city, plus the view's city and street joined into one string, go into the bundle
     * as JSON under "address". This happens only when a location is known; otherwise the route
     * opens with an empty bundle.
     */
    public void openLocationPage() {
        Bundle bundle = new Bundle();

        if (this.locationResp != null) {
            // 跳转
            Map<String, String> currentAddress = new HashMap<>();
            currentAddress.put("city", this.locationResp.city);
            currentAddress.put("address", getView().getCity() + getView().getStreet());
            bundle.putString("address", GsonUtils.toJson(currentAddress));
        }
        ActivityStack.getInstance().navigateToRoute("/msgbus/business/location", bundle, true);
    }

    /**
     * Returns true if name, a contact number, township, street or city is empty. Formats are not
     * checked. Here a telephone alone satisfies the contact check, whereas validateForm requires
     * phone.
     */
    public boolean isIncomplete() {
        // 有没有填写 name phone telephone
        if (TextUtils.isEmpty(getView().getName())) {
            return true;
        }

        if (TextUtils.isEmpty(getView().getPhone()) && TextUtils.isEmpty(getView().getTelephone())) {
            return true;
        }

        // 有没有填写 township, street,
        if (TextUtils.isEmpty(getView().getTownship())) {
            return true;
        }

        if (TextUtils.isEmpty(getView().getStreet())) {
            return true;
        }

        if (TextUtils.isEmpty(getView().getCity())) {
            return true;
        }

        return false;
    }


    /**
     * On success the returned address becomes userAddress and is saved to AppSettings before the
     * view check. That way state persists even if the view is gone. On failure the server's detail
     * text is tracked and shown as a toast.
     */
    private void createAddress(UserAddressResp param) {
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().addAddress(param)).subscribe(new NetworkSubscriber<UserAddressResp, NetworkFailure>() {
            @Override
            public void onSuccess(UserAddressResp userAddress) {

                hideLoading();
                ZhugeTracker tracker = ZhugeTracker.create(null);
                tracker.setEventParams(new PlainTitleEvent("创建收货地址-成功"));
                tracker.track();

                // Keeping the created record means the next submit updates it instead of creating
                // a duplicate.
                AddressEditPresenter.this.userAddress = userAddress;

                AppSettings.getInstance().setAddress(GsonUtils.toJson(userAddress));

                if (!isViewBind()) {
                    return;
                }

                getView().onSaveSuccess();
            }

            @Override
            public void onFailure(NetworkFailure error) {

                hideLoading();
                ZhugeTracker tracker = ZhugeTracker.create(null);
                tracker.setEventParams(new FailureReasonEvent(error.detail, "创建收货地址-失败"));
                tracker.track();

                AppUtils.showBottomToast(error.detail);
            }
        });
    }


    /**
     * Sends the id under the key "contactId". On success the address is stored in the field and in
     * AppSettings before the view check.
     */
    public void loadAddressById(long id) {
        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("contactId", id);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getUserAddress(param)).subscribe(new NetworkSubscriber<UserAddressResp, NetworkFailure>() {
            @Override
            public void onSuccess(UserAddressResp resp) {
                hideLoading();

                AddressEditPresenter.this.userAddress = resp;
                AppSettings.getInstance().setAddress(GsonUtils.toJson(resp));
                if (!isViewBind()) {
                    return;
                }

                // Only fills locationResp when none was picked, so a location set earlier by
                // setPoiInfo wins. The mapping is county to district, township to street, and the
                // address street to name.
                if (locationResp == null) {
                    locationResp = new LocationResp();
                    locationResp.province = AddressEditPresenter.this.userAddress.province;
                    locationResp.city = AddressEditPresenter.this.userAddress.city;
                    locationResp.district = AddressEditPresenter.this.userAddress.county;
                    locationResp.street = AddressEditPresenter.this.userAddress.township;

                    locationResp.name = AddressEditPresenter.this.userAddress.street;
                }
                getView().showAddress(AddressEditPresenter.this.userAddress);
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }

    /**
     * Mirrors createAddress but records edit events. The response replaces userAddress, so the
     * next submit updates it again.
     */
    private void updateAddress(UserAddressResp param) {
         RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().updateAddress(param)).subscribe(new NetworkSubscriber<UserAddressResp, NetworkFailure>() {

             @Override
             public void onSuccess(UserAddressResp userAddress) {

                 hideLoading();
                 ZhugeTracker tracker = ZhugeTracker.create(null);
                 tracker.setEventParams(new PlainTitleEvent("编辑收货地址-成功"));
                 tracker.track();

                 AddressEditPresenter.this.userAddress = userAddress;

                 AppSettings.getInstance().setAddress(GsonUtils.toJson(userAddress));
                 if (!isViewBind()) {
                     return;
                 }
                 getView().onSaveSuccess();
             }

             @Override
             public void onFailure(NetworkFailure error) {
                 hideLoading();
                 ZhugeTracker tracker = ZhugeTracker.create(null);
                 tracker.setEventParams(new FailureReasonEvent(error.detail, "编辑收货地址-失败"));
                 tracker.track();

                 AppUtils.showBottomToast(error.detail);
             }
         });
    }
}
