/*
 * One advertisement image: URL and an int location type.
 */
package com.ixvoro.android.dianjia.model.response;

public class AdiertisemntGrandSonModel {
    public String imageUrl;
    public int locationType;
}
