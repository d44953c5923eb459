package com.ixvoro.reslibrary.resp;

public class NewSubjectResp {

    public String appImageUrl;
    public String newSubjectActivityName;//标题
    public String newSubjectActivityUrl;
    public String propagandTitle;//副标题名称
    public String keywords;//分享--关键字
    /**
     * Begin and end times are long values and read 0 when the response omits them.
     */
    public long beginTime;//开始时间
    public long endTime;//结束时间
    public int propagandisticPageId4App;//外联页面ID
    public int site;//或者需求判断true或false 0 专题 1弹窗[publicActivityType]  5邀请有礼
    public int activityType;//0普通，1：对接第三方的弹框，此时，打开h5，url4App需要拼接手机号，地址：url&channelCode=column&phone=+账号 6指定弹窗 11邀请有礼
    public int subjectActivityId4App;
    public String url4App;//跳转地址
    public int linkType4App;//内外联 =2 区分是否内外联 内部app

}
