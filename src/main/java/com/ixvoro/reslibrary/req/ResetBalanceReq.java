/*
 * Real name, identity number and OCR verify word, sent together.
 */
package com.ixvoro.reslibrary.req;

public class ResetBalanceReq {
  /**
   * 真实姓名
   */
  public String memberRealName;
  /**
   * 身份证号
   */
  public String identity;
  /**
   * ocr识别的词
   */
  public String verifyCode;
}
