/*
 * Sets the quantity of one cart package, named by its code.
 */
package com.ixvoro.android.dianjia.model.request;

public class ChangePackageCountRequest {

    public int count;
    public String packageCode;
}
