package com.ixvoro.reslibrary.resp;

public class SuperAccountAreaResp{

    /**
     * id : 1
     * areaName : 湖南
     * parentId : 0
     * province : 1
     * city : 0
     * areaDetail : 长沙市岳麓区
     * isLeafNode : false
     */

    public int id;//区域ID
    public String areaName;//区域名称
    /**
     * Links areas into a tree; the sample shows 0 at the top level.
     */
    public int parentId;//父级ID
    public String province; // 省
    public String city;//	市
    public String areaCode;//区域编码
    public String areaDetail;//区域详情名称
    public boolean isLeafNode;// 否是叶子节点，true：是，false：否
}
