/*
 * One delivery time choice, kept as a long with its display text.
 */
package com.ixvoro.android.dianjia.model.response;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can go through Java serialization.
 */
public class OrderSendTimeModel implements Serializable {
    public long sendTime;
    public String sendTimeStr;
}
