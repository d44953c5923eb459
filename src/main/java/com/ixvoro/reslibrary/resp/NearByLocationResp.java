/*
 * Groups one current location with nearby locations and an address list, all of one type.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class NearByLocationResp {
    public LocationResp currentLocation;//当前地址信息
    public List<LocationResp> nearbyLocation;//附近地址信息
    public List<LocationResp> addressList;//地址列表
}
