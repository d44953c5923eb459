/*
 * Shared base of the cart item classes, which inherit its start flag, adapter type and promotion
 * fields.
 */
package com.ixvoro.reslibrary.resp;

//两个adapter都会用到只能继承用
public class CartAdapterItem {
    public boolean start;
    public int adapterType;
    public int promotionType;

    public int wholePromotion;
}
