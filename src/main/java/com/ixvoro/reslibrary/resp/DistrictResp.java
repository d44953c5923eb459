/*
 * A named area with the list of townships inside it.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class DistrictResp {
    public String areaName;
    public List<TownshipResp> townships;

}
