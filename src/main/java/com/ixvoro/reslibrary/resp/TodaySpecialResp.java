/*
 * Wraps a single ProductResp as one entry in today's special sale list.
 */
package com.ixvoro.reslibrary.resp;

public class TodaySpecialResp {
    public ProductResp sku;
}
