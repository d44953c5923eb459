/*
 * A bundle's id, URL, version and type.
 */
package com.ixvoro.android.dianjia.model.response;

public class BundleVersionModel {
    public long id;
    public String url;
    public int version;
    public int type;
}
