/*
 * Holds only one string field, with no logic.
 */
package com.ixvoro.reslibrary.resp;

/**
 * 一键登录：获取接口密钥
 */
public class PhoneAuthSecret {
    public String secret;//密钥
}
