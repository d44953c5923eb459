/*
 * Carries a single string payload in data, with no structure imposed here.
 */
package com.ixvoro.android.dianjia.model.response;

public class HeadLinesModel {
    public String data;

}
