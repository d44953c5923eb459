/*
 * Holds one map search result's name and address parts, and joins the address parts into a single
 * string.
 */
package com.ixvoro.reslibrary.resp;

import android.text.TextUtils;

public class MapSearchInfoResp {
    public String name;
    public String province;
    public String city;
    public String district;
    public String street;

    /**
     * Appends province, city, district and street in that order with no separator, skipping null
     * or empty parts. The name is left out, and all parts empty gives "". For example, province
     * "P", city null and district "D" give "PD".
     */
    public String getAddressDetails() {
        String address = "";
        if (!TextUtils.isEmpty(province)) {
            address += province;
        }
        if (!TextUtils.isEmpty(city)) {
            address += city;
        }
        if (!TextUtils.isEmpty(district)) {
            address += district;
        }
        if (!TextUtils.isEmpty(street)) {
            address += street;
        }
        return address;
    }
}
