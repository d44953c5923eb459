/*
 * Describes one banner slot: image, title, position, link kind and the targets a link may need,
 * such as URLs, subject ids and codes, a keyword and an online time window.
 */
package com.ixvoro.android.dianjia.model.response;

public class SmallBannerModel {
    public String imageUrl;
    public String hurl;
    public String title;
    public int position;
    public String subjectActivityName;
    public String subjectActivityUrl;
    public int linkType;//0:URL 1:主题活动 2:H5 3：两个主题的合集
    public int subjectActivityId;
    public String newSubjectActivityName;
    public String newSubjectActivityUrl;
    public int propagandisticPageId;//新专题
    public String newSubjectActivityCode;
    public String festivalActivityUrl;//H5链接地址
    public String festivalActivityName;
    public String keywords;//搜索关键字
    public String homePageRecommType;//APP端首页配置显示位置0:文字配置，1：首页配置 。在em中增加混合专题的配置（这个配置用在用户的点击的位置），比如：金秋大聚惠，点击后：SourceType:"4" SourceTypeIndex: "0"或"1"
    /**
     * Both ends of the online window default to 0 when unset.
     */
    public long onlineBeginTime;
    public long onlineEndTime;
}
