package com.ixvoro.reslibrary.resp;

public class SmallBannerResp {

    public long onlineSelectionId;// 精选活动id
    public int position;  //位置   1、左上，2、右上，3、左下，4、右下
    public String imageUrl;//图片地址
    public String title;// 描述
    public int linkType;//链接类型  0、普通链接，1、积分专区，2、专题
    public String hurl;//链接类型为0的h5链接地址
    public String keywords;// keywords
    public int subjectActivityId;//专题活动ID
    public String subjectActivityUrl;//专题活动链接地址
    public String subjectActivityName;//专题活动名称
    /**
     * Int here, while PropagandaResp holds this id as long.
     */
    public int propagandisticPageId;//宣传页ID
    /**
     * Numeric codes held as String, so compare as text, e.g. "10" rather than 10.
     */
    public String homePageRecommType;//楼层类型，类型包含   1、精选，2、热门推荐，3、B2B，4、去充值，5、专题，6、品牌，7、领劵中心，8、特供，9、服务，10、新专题
    public String newSubjectActivityCode;//新专题的编号
    public String newSubjectActivityName;//新专题的活动名称
    public String newSubjectActivityUrl;//新专题的链接地址
    public String festivalActivityName;// 节日活动名称
    public String festivalActivityUrl;//节日活动跳转地址
    public long onlineBeginTime;// 上线时间(精选活动上线时间)
    public long onlineEndTime;// 下线时间(精选活动下线时间)

}
