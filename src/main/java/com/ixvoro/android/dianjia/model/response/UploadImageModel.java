/*
 * Holds a list of image URL strings.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class UploadImageModel {
    public List<String> imageUrls;
}
