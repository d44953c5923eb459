/*
 * A courier's name paired with an index for screening.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class ScreenCourierModel {
    public int courierIndex;
    public String courierName;
}
