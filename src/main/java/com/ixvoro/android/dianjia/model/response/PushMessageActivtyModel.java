/*
 * Payload of an activity push; it is serializable and holds link targets and titles for each
 * landing kind.
 */
package com.ixvoro.android.dianjia.model.response;

import java.io.Serializable;

public class PushMessageActivtyModel implements Serializable {
    /**
     * Fixed serialVersionUID of -1 for this class.
     */
    private static final long serialVersionUID = -1L;
    public String keywords; //跳转H5的关键字
    public String h5Url; // 9.1之后活动消息跳转的连接
    public String newSubjectActivityName; //跳转专题活动或者老虎机的活动名
    public String newSubjectActivityUrl; //跳转专题活动或者老虎机的跳转地址
    public String festivalActivityName; //跳转购物节详情或者专题详情的专题商品名
    public String festivalActivityUrl; //跳转购物节详情或者专题详情的跳转地址
    public String  notificationTitle;
    public String notificationContent;
    public String h5Title; // 跳转h5 的 title
    public int subjectActivityId; //活动主题Id（老虎机返回插入的规则编号, 专题活动里面是专题活动id，邀约订单是订单号）
    /**
     * A long, while subjectActivityId above is an int.
     */
    public long propagandisticPageId; //如果是短链活动，则会传这个id给你，然后拉取商品详情，详情服务还是一样
    public int notificationLinkType;

}
