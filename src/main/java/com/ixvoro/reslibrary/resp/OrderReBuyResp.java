/*
 * Carries only the out-of-stock warning text for a rebuy.
 */
package com.ixvoro.reslibrary.resp;

public class OrderReBuyResp {
    public String warning;//sku商品缺货提示语，前端只需要进行弹窗提示即可
}
