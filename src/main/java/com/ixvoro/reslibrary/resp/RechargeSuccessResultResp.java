/*
 * Holds the one description text returned after a successful recharge.
 */
package com.ixvoro.reslibrary.resp;

public class RechargeSuccessResultResp {

    /**
     * activeDescribe : 充值成功，成功购买哈哈2天5G/月
     */

    public String activeDescribe;
}
