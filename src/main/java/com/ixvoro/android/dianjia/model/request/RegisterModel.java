package com.ixvoro.android.dianjia.model.request;

public class RegisterModel {

    // 验证码
    public String captcha;
    // 市
    public String city;
    // 县
    public String county;
    /**
     * Address fields match CompleteInfoModel's province, city, county, street and township.
     */
    public String password;
    // 手机号
    public String phone;
    // 省份
    public String province;
    // 收货人
    public String receiver;
    //  街道
    public String street;
    // 乡镇
    public String township;
    // 用户名
    public String username;
}
