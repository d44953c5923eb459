/*
 * Describes one home-page module slot: its position, active time range, banner image, and link
 * targets such as an H5 URL, search keywords, shelf, subject activity, promotional page or
 * new-subject code and name.
 */
package com.ixvoro.reslibrary.resp;

/**
 * 模块管理
 *
 */
public class DisplayTaskResp {
    public int index;//模块位置
    public long activeTimeBegin;
    public long activeTimeEnd;
    public String appBannerImage; //appBanner图片当地址

    /*4App 关于H5活动，接收后台数据*/

    public String url4App; //h5链接
    public String keywords; //搜索关键字
    public int linkType4App;
    public String subjectActivityName;
    public String goodsShelfName; //货架名称
    public long subjectActivityId4App;
    public long propagandisticPageId4App;
    public String propagandisticPageTitle4App;

    /*5App 关于新专题活动，接收后台数据*/
    public String subjectEditor; //专题管理-编辑人
    public String profitEditor; //活动管理-编辑人
    public String newSubjectActivityCode4App; //新专题code；
    public String newSubjectActivityUrl;
    public String newSubjectActivityName; //活动名称
}
