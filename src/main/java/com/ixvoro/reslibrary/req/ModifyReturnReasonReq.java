package com.ixvoro.reslibrary.req;

import java.util.List;

/**
 * 修改退货原因的Req
 */
public class ModifyReturnReasonReq {
  //退货单id
  public long orderReturnId;
  //订单code
  public String orderCode;
  //退货原因
  public int reason;
  //退货说明
  public String reasonDesc;
  //退货举证
  public List<String> reasonImage;
  //版本号
  public int version;
}
