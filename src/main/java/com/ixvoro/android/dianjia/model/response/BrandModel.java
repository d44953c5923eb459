/*
 * A brand with id, name, image and a checked flag.
 */
package com.ixvoro.android.dianjia.model.response;

public class BrandModel {
    public long id;
    public String name;
    public String imageUrl;
    public boolean isChecked;
}
