package com.ixvoro.reslibrary.resp;

/**
 * enable uses -1 and 1, so 0 matches neither state.
 */
public class ServiceModel  {

    /**
     * enable : 1
     * code : cloth_wash
     * projectName : 衣物洗涤  cloth wash
     * baseProjectId : 1
     */

    public int enable; //是否可用-1:不可用，1：可用
    public String code; //服务编码
    public String projectName; //服务项目名称
    public int baseProjectId; //服务项目id
}
