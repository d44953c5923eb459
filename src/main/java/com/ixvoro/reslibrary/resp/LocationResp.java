/*
 * A located place with its name and address parts, which can be joined into one address line.
 */
package com.ixvoro.reslibrary.resp;

import android.text.TextUtils;

public class LocationResp {
    public String name;
    public String province;
    public String city;
    public String district;
    public String street;

    /**
     * Joins province, city, district and street in that order with no separator, skipping null or
     * empty parts, and leaves out name. For province "A" and city "B" with the rest empty it
     * returns "AB"; with all parts empty it returns "".
     */
    public String getAddressDetails(){
        String addressDetails = "";
        if(!TextUtils.isEmpty(province)){
            addressDetails += province;
        }
        
        if(!TextUtils.isEmpty(city)){
            addressDetails += city;
        }
        
        if(!TextUtils.isEmpty(district)){
            addressDetails += district;
        }
        
        if(!TextUtils.isEmpty(street)){
            addressDetails += street;
        }
        
        return addressDetails;
    }
}
