package com.ixvoro.reslibrary.resp;

/**
 * Fields left unset keep Java defaults of null, 0 or false.
 */
public class PropagandaResp {

    /**
     * Long here, while SmallBannerResp stores propagandisticPageId as int.
     */
    public long propagandisticPageId;  //活动ID
    public String title;    //标题
    public String remark; //备注
    public String imageUrl; //转播海报地址
    public String shareUrl;   //分享链接地址
    public int type;    //类型 1-分销转播海报  2 分销推广页面
    public boolean enable;  //是否启用
}
