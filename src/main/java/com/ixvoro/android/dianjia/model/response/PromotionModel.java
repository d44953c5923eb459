/*
 * One promotion: type, title and image.
 */
package com.ixvoro.android.dianjia.model.response;

public class PromotionModel {
    public String  type;
    public String  title;
    public String imageUrl;
}
