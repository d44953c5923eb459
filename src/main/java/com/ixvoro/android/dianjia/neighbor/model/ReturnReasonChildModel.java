/*
 * One return reason with its name, code and a selection flag.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class ReturnReasonChildModel {
    public String name;

    public String code;

    public boolean isSelect;
}
