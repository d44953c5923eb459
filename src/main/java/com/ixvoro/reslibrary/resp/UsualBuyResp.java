/*
 * Wraps the list of usually bought products as ProductResp entries.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class UsualBuyResp {
    public List<ProductResp> list;
}
