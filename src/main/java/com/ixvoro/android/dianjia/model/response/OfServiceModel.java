/*
 * An int area enable flag and a payment URL.
 */
package com.ixvoro.android.dianjia.model.response;

public class OfServiceModel {

    public int areaEnable;
    public String payUrl;
}
