package com.ixvoro.reslibrary.resp;

import java.util.List;

public class Advertisement {

    public long id;

    /**
     * keywords : 商项搜索词搜索后能跳到对应活动的关键词
     * linkType : 1:H5链接 2:图文详情,3: 搜索关键词页面 4:供应商H5链接
     * newSubjectActivityCode : 新版商项活动code
     * newSubjectActivityName : 新版商项活动详情主题名称
     * newSubjectActivityUrl : H5链接
     * onlineBeginTime : 上线开始时间
     * onlineEndTime : 上线结束时间
     * propagandisticPageId : 宣传页id
     * url : 链接
     */
    public String keywords;
    public int linkType;

    public String newSubjectActivityCode;
    public String newSubjectActivityName;
    public String newSubjectActivityUrl;

    /**
     * The online window is two longs; read begin and end together.
     */
    public long onlineBeginTime;
    public long onlineEndTime;
    public int propagandisticPageId;
    public String title;
    public String url;

    /**
     * Each image carries its own locationType, so one advertisement can supply several screen
     * areas.
     */
    public List<AdvertisementImg> imageList;
}
