/*
 * A brand entry with id, name, logo, two banners, an index and an isLast flag.
 */
package com.ixvoro.android.dianjia.model.response;

public class BrandSmallModel {
    public String appBanner;
    public long brandId;
    public String name;
    public int index;
    public String logo ;
    public boolean isLast ;
    public String banner;
}
