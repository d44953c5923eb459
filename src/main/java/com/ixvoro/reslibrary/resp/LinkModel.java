package com.ixvoro.reslibrary.resp;

import java.util.List;

public class LinkModel {
    public int linkType = -1; //跳转类型 0.h5 1.搜索 2. 品牌 3 品类 4 商品详情
    public String keywords; //搜索关键字
    /**
     * brandId, categoryId and skuId default to 0, unlike linkType, which starts at -1.
     */
    public long brandId; //品牌Id
    public long categoryId; //类目Id
    public long skuId;
    public String titleName;

    /*4App 关于H5活动，接收后台数据*/
    public String h5url;

    public long subjectActivityId; //专题活动Id
    public long propagandisticPageId; //宣传页Id
    public long regulationId;
    /**
     * Online window bounds as raw longs.
     */
    public long onlineTimeBegin;
    public long onlineTimeEnd;

    public long onlineSelectionId;
    public String actionName;
    public String propagandTitle;
    public int indexs;

    /**
     * Boxed Long list, null until set.
     */
    public List<Long> categoryIds3Level;

    public int moduleIndex;
    public int comeFrom;//0为首页 1为列表

    public String sourcePage;
    public String newSubjectActivityCode; //新专题code
    public String newSubjectActivityName; //新专题名
    public String newSubjectActivityUrl; //新专题url
    public String homePageRecommType;  //首页的是 推荐还是爆款  "首页_推荐" "首页_爆款"
}
