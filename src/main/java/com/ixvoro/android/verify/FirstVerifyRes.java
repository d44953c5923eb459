/*
 * Payload of the first verification reply, filled by Gson from the keys code, validate, verifyReq
 * and currVerifyReq.
 */
package com.ixvoro.android.verify;

import com.google.gson.annotations.SerializedName;

/**
 * 首次校验返回验证请求单号
 */
public class FirstVerifyRes {
    @SerializedName("code")
    public String code;
    @SerializedName("validate")
    public String validate;
    @SerializedName("verifyReq")
    public String verifyReq;
    @SerializedName("currVerifyReq")
    public String currVerifyReq;
}
