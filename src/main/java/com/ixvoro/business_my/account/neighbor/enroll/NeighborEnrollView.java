/*
 * Contract the enrollment presenter uses to wire the form, fill and read its fields, and open the
 * area picker. The activity's getters return trimmed text.
 */
package com.ixvoro.business_my.account.neighbor.enroll;

/**
 * {@link NeighborEnrollActivity} 邻里报名申请.
 */
public interface NeighborEnrollView {

    /**
     * Called once by the presenter's init, before any setter.
     */
    void initViews();

    /**
     * 姓名.
     */
    void setName(String name);

    String getName();

    /**
     * 手机号.
     */
    void setPhone(String phone);

    String getPhone();

    /**
     * 店铺名称.
     */
    String getShopName();

    /**
     * 面积.
     */
    String getSpace();

    /**
     * 地区.
     */
    void showAreaPicker(String province, String city, String district);

    String getArea();

    /**
     * Takes the "province-city-district" string that the presenter and the picker build.
     */
    void setArea(String area);

    /**
     * 详细地址.
     */
    void setAddress(String address);

    String getAddress();
}
