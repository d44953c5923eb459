/*
 * Holds the products found by a scan search as a list of ProductResp.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class ScanSearchResp {
    public List<ProductResp> list;
}
