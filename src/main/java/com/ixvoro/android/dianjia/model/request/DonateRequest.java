/*
 * Gives a SKU id and a quantity for a donated item; it is Serializable like the order requests
 * that carry it.
 */
package com.ixvoro.android.dianjia.model.request;

import java.io.Serializable;

public class DonateRequest implements Serializable{

    public int num;
    public long skuId;
}
