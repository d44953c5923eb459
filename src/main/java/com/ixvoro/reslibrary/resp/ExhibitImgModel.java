/*
 * One sample picture with its URL, product id, names and picture id, plus two boolean flags that
 * default to false.
 */
package com.ixvoro.reslibrary.resp;

public class ExhibitImgModel {
    public String picUrl;
    public long sampleId;//商品的ID,打开super的商品详情使用
    public String sampleName;
    public String picName;
    public String picId;
    //是否保存在本地
    public boolean isLocal = false;
    public boolean isLeak = false;

    /**
     * Leaves out isLocal and isLeak, so two models that differ only in those flags print the same
     * text.
     */
    @Override
    public String toString() {
        return "ExhibitImgModel{" +
                "picUrl='" + picUrl + '\'' +
                ", sampleId=" + sampleId +
                ", sampleName='" + sampleName + '\'' +
                ", picName='" + picName + '\'' +
                ", picId='" + picId + '\'' +
                '}';
    }
}
