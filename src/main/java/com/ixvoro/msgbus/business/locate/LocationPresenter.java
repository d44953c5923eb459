/*
 * Holds the province, city and POI address for the location screen and turns them into map markers
 * through a geocoder. init must run first: it builds the view and the GeoCoder, whose listener
 * receives each geocode result later and either adds a marker or reports failure. decodeAddress,
 * reDecodeCity and destroy all use that geocoder, and destroy drops it. getNearbyAddress fills the
 * three fields from a server lookup. setCity, setProvince, setLocation, clearLocation and reLocate
 * edit the fields directly. mark and markLastLocation geocode the fields only when both city and
 * address are set.
 */
package com.ixvoro.msgbus.business.locate;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.NearByLocationReq;
import com.ixvoro.reslibrary.resp.LocationResp;
import com.ixvoro.reslibrary.resp.NearByLocationResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocationPresenter extends BasePresenter<LocationView> {
    /**
     * mProvince, mCity and mPoiAddress are the current selection; mark and markLastLocation treat
     * an empty mCity or mPoiAddress as having no address.
     */
    private String mProvince;
    private String mCity;
    private String mPoiAddress;
    private GeoCoder mGeoCoder; //地理编码搜索定位
    /**
     * First entry of the last nearby-address response, reported to the view as the selected
     * location.
     */
    private LocationResp mCurrent;
    /**
     * Set by init so that the first initAddress call geocodes once and later calls do nothing.
     */
    private boolean mNeedInit;

    public void changeProvinceCity() {
        // Passes the current values, which may still be null before any lookup or setter has run.
        getView().popProvinceCityDialog(mProvince, mCity);
    }

    /**
     * 清除城市和地址信息
     */
    public void clearLocation() {
        // The province is kept; only city and address are cleared, so the next mark falls back to
        // the given coordinates.
        mCity = "";
        mPoiAddress = "";
    }

    /**
     * 解析位置
     */
    public void decodeAddress() {
        //城市或地址为空时使用默认位置
        if (TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mPoiAddress)) {
            mCity = "北京市";
            mPoiAddress = "北京天安门";
        }
        GeoCodeOption option = new GeoCodeOption();
        option.city(mCity).address(mPoiAddress);
        // The result arrives later on the listener set in init; mGeoCoder is null before init and
        // after destroy.
        mGeoCoder.geocode(option);
    }

    /**
     * 销毁地图和地理编码器
     */
    public void destroy() {
        getView().destroyMap();
        // After this, decodeAddress and reDecodeCity need a new init call because the geocoder is
        // gone.
        mGeoCoder.destroy();
        mGeoCoder = null;
    }

    /**
     * 获取附近的位置列表
     */
    public void getNearbyAddress(LatLng location) {
        if (!isViewBind()) {
            return;
        }
        showLoading();
        NearByLocationReq req = new NearByLocationReq();
        req.lat = location.latitude;
        req.lng = location.longitude;
        // Asks the server for ten POIs around the coordinates.
        req.poisNum = 10;  // 获取附近的POI的个数
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getNearbyLocation(req))
                .subscribe(new NetworkSubscriber<NearByLocationResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure networkFailure) {
                        hideLoading();
                        AppUtils.showBottomToast(networkFailure.detail);
                    }

                    @Override
                    public void onSuccess(NearByLocationResp nearByLocationResp) {
                        hideLoading();
                        // The view may have been released while the request was in flight.
                        if (!isViewBind()) {
                            return;
                        }
                        // Updates only when the response has a current location or a non-empty
                        // nearby list, so allLocation below has at least one entry.
                        if (nearByLocationResp != null && (!AppUtils.isListEmpty(nearByLocationResp.nearbyLocation) || nearByLocationResp.currentLocation != null)) {
                            List<LocationResp> allLocation = new ArrayList<>();
                            LocationResp currentLocation = nearByLocationResp.currentLocation;
                            if (currentLocation != null) {
                                // The current location, when present, goes first and so becomes
                                // mCurrent; otherwise the first nearby POI does. For example, a
                                // null current location with nearby [A, B] gives mCurrent = A.
                                allLocation.add(currentLocation);
                            }
                            if (!AppUtils.isListEmpty(nearByLocationResp.nearbyLocation)) {
                                allLocation.addAll(nearByLocationResp.nearbyLocation);
                            }
                            if (!AppUtils.isListEmpty(allLocation)) {
                                mCurrent = allLocation.get(0);
                            }
                            // The selection fields follow mCurrent, so a later mark geocodes this
                            // address.
                            mProvince = mCurrent.province;
                            mCity = mCurrent.city;
                            mPoiAddress = mCurrent.getAddressDetails();
                            getView().setNearByAddress(allLocation, mCurrent);
                        }
                    }
                });
    }

    /**
     * 初始化视图和地理编码
     */
    public void init() {
        if (!isViewBind()) {
            return;
        }
        // Builds the view before the geocoder exists.
        getView().initView();
        mNeedInit = true;
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (!isViewBind()) {
                    return;
                }
                // A null result, or any error code other than NO_ERROR, goes to handleGeoFailure;
                // otherwise the found coordinates are marked.
                if (result == null
                        || SearchResult.ERRORNO.NO_ERROR != result.error) {
                    //地理编码查询失败
                    getView().handleGeoFailure();
                } else {
                    //地理编码查询成功
                    getView().addMarkerToMap(result.getLocation());
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            }
        });
    }

    /**
     * 需要时对地址进行首次地理编码
     */
    public void initAddress() {
        // Clears the flag before geocoding so a second call after init does not geocode again.
        if (mNeedInit) {
            mNeedInit = false;
            decodeAddress();
        }
    }

    /**
     * 有城市和地址时进行地理编码，否则直接标记给定的位置
     */
    public void mark(LatLng location) {
        if (!isViewBind()) {
            return;
        }
        // Geocodes the stored address when both parts are set; otherwise marks the given
        // coordinates directly, for example after setCity has cleared the address.
        if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mPoiAddress)) {
            decodeAddress();
        } else {
            getView().addMarkerToMap(location);
        }
    }

    /**
     * Returns true when a geocode was started for the stored city and address, and false when
     * either is empty and nothing was done.
     */
    public boolean markLastLocation() {
        if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mPoiAddress)) {
            decodeAddress();
            return true;
        }
        return false;
    }

    /**
     * 重新对地址进行地理编码
     */
    public void reDecodeCity() {
        GeoCodeOption option = new GeoCodeOption();
        // With no stored pair, it geocodes a default city and landmark and stores them as the new
        // selection.
        if (TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mPoiAddress)) {
            mCity = "北京";
            mPoiAddress = "北京天安门";
            option.city(mCity).address(mPoiAddress);
        } else {
            // With a stored pair, only the address is sent; the city is passed as an empty string.
            option.city("").address(mPoiAddress);
        }
        mGeoCoder.geocode(option);
    }

    /**
     * 清除当前位置并重新标记
     */
    public void reLocate() {
        if (!isViewBind()) {
            return;
        }
        // Clearing both fields makes the following mark use coordinates instead of geocoding.
        mCity = "";
        mPoiAddress = "";
        getView().reMarkTag();
    }

    /**
     * 设置城市并清空地址
     *
     * @param city 城市
     */
    public void setCity(String city) {
        mCity = city;
        // mark will not geocode again until a new address is set, because it needs both fields.
        mPoiAddress = "";
    }

    /**
     * 从JSON字符串中读取城市和地址
     */
    public void setLocation(String json) {
        // Only keys present in the JSON overwrite the fields; values are cast to String, so each
        // must be a JSON string or null.
        HashMap map = GsonUtils.fromJson(json, HashMap.class);
        if (map.containsKey("city")) {
            mCity = (String) map.get("city");
        }
        if (map.containsKey("address")) {
            mPoiAddress = (String) map.get("address");
        }
    }

    /**
     * 设置省份并清空地址
     */
    public void setProvince(String province) {
        mProvince = province;
        // Like setCity, this drops the address, but it leaves the city unchanged.
        mPoiAddress = "";
    }

    /**
     * 跳转到位置搜索页面
     */
    public void toLocationSearch() {
        Bundle bundle = new Bundle();
        // The search page reads these two keys in onBundleReceive.
        bundle.putString("city", mCity);
        bundle.putString("province", mProvince);
        ActivityStack.getInstance().navigate("/msgbus/business/location_search", bundle);
    }
}
