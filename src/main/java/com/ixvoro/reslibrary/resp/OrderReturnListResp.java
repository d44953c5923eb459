/*
 * Wraps a list of return orders with no other fields.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class OrderReturnListResp {
    public List<OrderReturnResp> returnOrderList;//退货单
}
