/*
 * Holds one display picture entry as an id, a name and a list of picture urls.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

/**
 * @描述 陈列图片的数据模型
 */

public class ExhibitImgListModel {
    public long picId;
    public List<String> picUrl;
    public String picName;
}
