/*
 * Wraps a list of ProvinceResp entries at the top of the address data.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class AddressResp {
    public List<ProvinceResp> provinces;
}
