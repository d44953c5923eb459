/*
 * Response holding a notice text and an integer flag saying whether a notice exists.
 */
package com.ixvoro.reslibrary.resp;

public class PsdModifiryTipResp {

    /**
     * notice : 正式店埃系统将于12月28日登陆正式店铺将于5月20日登陆正式店埃系统将于5月25日登陆
     * hasNotice : 0
     */

    public String notice;
    public int hasNotice;

}
