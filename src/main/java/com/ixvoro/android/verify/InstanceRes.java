/*
 * Init reply payload holding the instance id and the type, mapped by Gson.
 */
package com.ixvoro.android.verify;

import com.google.gson.annotations.SerializedName;

/**
 * 初始化数据返回的验证码实例ID
 */
public class InstanceRes {

    @SerializedName("instanceId")
    public String instanceId;
    @SerializedName("type")
    public String type;
}
