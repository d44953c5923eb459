/*
 * Holds one display picture with its sample id and name, and picture id and name. Whether picUrl
 * is a local file path or a network value depends on isLocal.
 */
package com.ixvoro.android.dianjia.model.response;

/**
 * @描述 陈列图片的数据模型
 */

public class ExhibitImgModel {

    public String picUrl;//本地的时候存放的是文件地址，网络的时候会更为一个索引

    public long sampleId;

    public String sampleName;

    public String picName;

    public String picId;

    public boolean isLocal = false;//false：网络  true：本地

    public boolean isLeak = false;

    /**
     * Prints the picture and sample fields only; isLocal and isLeak are left out.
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
