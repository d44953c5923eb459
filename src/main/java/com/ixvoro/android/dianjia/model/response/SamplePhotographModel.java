/*
 * One sample photo: id, URL and name.
 */
package com.ixvoro.android.dianjia.model.response;

public class SamplePhotographModel {
    public long picId;
    public String picUrl;
    public String picName;
}
