/*
 * One search keyword paired with its int position.
 */
package com.ixvoro.android.dianjia.model.response;

public class HotKeyModel {

    public String key;
    public int position;
}
