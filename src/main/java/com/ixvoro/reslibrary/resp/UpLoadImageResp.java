/*
 * Returns the URLs of uploaded images as a list of strings.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class UpLoadImageResp {

    public List<String> imageUrls;
}
