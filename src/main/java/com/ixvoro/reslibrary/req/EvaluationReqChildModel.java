/*
 * One rating entry holding its type, star value, chosen label ids and a selected flag.
 */
package com.ixvoro.reslibrary.req;

import java.util.List;

public class EvaluationReqChildModel {
  // 1：商品评价，2：物流评价
  public int adviceType;
  // 0-10
  public int star;
  public List<Integer> labelList;
  public boolean isSelect;
}
