/*
 * Generic envelope for the verification service's JSON replies. Gson maps each key to a field, and
 * the type of data comes from the caller's type token.
 */
package com.ixvoro.android.verify;

import com.google.gson.annotations.SerializedName;

/**
 * 验证码服务接口返回结构
 */
public class BaseResponse<T> {

    @SerializedName("code")
    public String code;

    @SerializedName("success")
    public boolean success;

    @SerializedName("data")
    public T data;

    @SerializedName("message")
    public String message;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code='" + code + '\'' +
                ", success=" + success +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }
}
