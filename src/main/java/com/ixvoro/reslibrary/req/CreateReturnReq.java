package com.ixvoro.reslibrary.req;

import java.util.List;

//    orderCode: 订单号
//    reason: 退货原因
//    reasonDesc: 退货说明
//    reasonImage: 退货图片
//    orderItem: 退货内容列表
//    packageItems: 退货赠品套装列表
public class CreateReturnReq {
    public String orderCode;
    public int reason;
    public String reasonDesc;
  /**
   * packageItems reuses ReturnSkuReq while orderItem uses ReturnSkuVOReq, so the two lists carry
   * different fields.
   */
  public List<String> reasonImage;
  public List<ReturnSkuReq> packageItems;
    public List<ReturnSkuVOReq> orderItem;
}
