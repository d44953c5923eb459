/*
 * Holds a payment method choice response, an error message and a list of payment configuration
 * items, read and written through plain getters and setters.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class PayMethodChooseResp {

    private String errorMsg;
    private List<PayMethodResp> frontPagePaymentConfigVOS;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the held list object itself, or null if it was never set.
     */
    public List<PayMethodResp> getFrontPagePaymentConfigVOS() {
        return frontPagePaymentConfigVOS;
    }

    public void setFrontPagePaymentConfigVOS(List<PayMethodResp> frontPagePaymentConfigVOS) {
        this.frontPagePaymentConfigVOS = frontPagePaymentConfigVOS;
    }

}
