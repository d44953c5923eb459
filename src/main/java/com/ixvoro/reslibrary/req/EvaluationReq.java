/*
 * Order evaluation: the order code, platform advice text and a list of rating entries.
 */
package com.ixvoro.reslibrary.req;

import java.util.List;

public class EvaluationReq {
  public String orderCode;
  //平台评价
  public String adviceDetail;
  public List<EvaluationReqChildModel> adviceOrderList;
}
