/*
 * Parameters for requesting payment data: one order code or a list of codes, pay type and a direct
 * flag.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class GetAlipayParamModel {

    public String orderCode;
    public int payType;
    public List<String> orderCodeList;
    public Boolean direct;
}
