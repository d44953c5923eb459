/*
 * Groups one supplier's selected SKUs and packages. It reuses the request classes
 * CartPayOrderSkuReq and CartPayOrderPackageReq as its list element types.
 */
package com.ixvoro.reslibrary.resp;

import com.ixvoro.reslibrary.req.CartPayOrderPackageReq;
import com.ixvoro.reslibrary.req.CartPayOrderSkuReq;

import java.util.List;

public class CalculateAmountWithPointsChildModel {
    public String supplierCode;
    public List<CartPayOrderSkuReq> selectedSkus;
    public List<CartPayOrderPackageReq> selectedPackages;
}
