/*
 * Pairs an express goods status code with its display name.
 */
package com.ixvoro.android.dianjia.model.response;

/**
 * description：受委托快递的运单状态
 */

public class ExOrderStatusModel {
    public int goodsStatus;
    public String goodsStatusName;

}
