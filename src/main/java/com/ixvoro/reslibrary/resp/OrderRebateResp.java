/*
 * Combines a rebate rule with a page of products and its page number.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class OrderRebateResp {
    public ActiveRegulation orderRebate;//活动规则
    public List<ProductResp> list;//商品 list
    public int pageNumber;
}
