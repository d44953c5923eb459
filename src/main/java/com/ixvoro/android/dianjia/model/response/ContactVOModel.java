/*
 * A receiver contact with its id and version, the phone numbers and the address parts.
 */
package com.ixvoro.android.dianjia.model.response;

public class ContactVOModel {
    /**
     * Boxed Long, so an absent id stays null instead of 0.
     */
    public Long id;
    public int version;
    /**
     *  收货人姓名
     */
    public String receiver;
    /**
     * 手机号
     */
    public String mobilePhone;
    /**
     *  固定电话
     */
    public String telephone;
    /**
     * 省
     */
    public String province;
    /**
     * 市
     */
    public String city;
    /**
     *  区
     */
    public String county;
    /**
     *  详细地址
     */
    public String street;
}
