/*
 * Callbacks the location presenter drives on its screen: map markers and teardown, geocoding
 * failure, the province/city dialog, re-marking, and the nearby list with its current entry.
 */
package com.ixvoro.msgbus.business.locate;

import com.baidu.mapapi.model.LatLng;
import com.ixvoro.reslibrary.resp.LocationResp;

import java.util.List;

public interface LocationView {
    void addMarkerToMap(LatLng location);

    void destroyMap();

    void handleGeoFailure();

    void initView();

    void popProvinceCityDialog(String province, String city);

    void reMarkTag();

    void setNearByAddress(List<LocationResp> nearByLocation, LocationResp current);
}
