/*
 * Wraps the list of Advertisement records, each holding its own image list.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class AdvertisementListResp {
    public List<Advertisement> advertises;
}
