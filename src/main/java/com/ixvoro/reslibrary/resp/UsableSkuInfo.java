/*
 * One page of products, with fullListSize stored as a separate count next to the list.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class UsableSkuInfo {

    public List<ProductResp> list;
    public int fullListSize;

}
