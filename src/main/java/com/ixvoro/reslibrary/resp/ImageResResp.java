/*
 * Holds a single resource image URL.
 */
package com.ixvoro.reslibrary.resp;

public class ImageResResp {
    public String resourceImageUrl;
}
