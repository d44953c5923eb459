/*
 * Subject market page holding its SubjectStyleResp list, its NewSubjectResp banners and an
 * activity type code.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class SubjectMarketResp {
    public List<SubjectStyleResp> styles; //数据集合
    public List<NewSubjectResp> banners; //图片对象
    public int activityType; //活动类型：10：单独样式   20：组合样式
}
