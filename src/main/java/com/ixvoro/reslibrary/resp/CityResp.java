/*
 * One city name with its list of DistrictResp areas.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class CityResp {

    public String cityName;
    public List<DistrictResp> areas;
}
