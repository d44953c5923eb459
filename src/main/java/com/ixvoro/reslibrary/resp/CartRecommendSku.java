/*
 * A cart list entry that wraps one recommended ProductResp.
 */
package com.ixvoro.reslibrary.resp;

public class CartRecommendSku extends CartAdapterItem {
    public ProductResp sku;
}
