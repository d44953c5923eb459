/*
 * Holds the list of payment method configs and an error message.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class PayMethodArrayResp {
    public List<PayMethodResp> frontPagePaymentConfigVOS;
    public String errorMsg;
}
