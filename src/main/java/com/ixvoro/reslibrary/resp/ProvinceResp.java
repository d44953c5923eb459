/*
 * Holds one province's name together with the list of its cities.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class ProvinceResp {
    public String provinceName;
    public List<CityResp> citys;
}
