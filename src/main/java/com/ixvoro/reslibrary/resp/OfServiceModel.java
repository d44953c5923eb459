/*
 * Pairs an area support flag of 0 or 1 with a purchase address.
 */
package com.ixvoro.reslibrary.resp;

public class OfServiceModel {
    public int areaEnable;//地区将支持情况，0：不支持，1：支持
    public String payUrl;//购买地址
}
