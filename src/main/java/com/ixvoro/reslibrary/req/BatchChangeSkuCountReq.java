/*
 * Request body that carries changed counts for single SKU lines and package lines together.
 */
package com.ixvoro.reslibrary.req;

import java.util.List;

public class BatchChangeSkuCountReq {
    public List<CartPayOrderSkuReq> list;
    public List<CartPayOrderPackageReq> packageList;
}
