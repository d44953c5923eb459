package com.ixvoro.reslibrary.resp;

public class MemberPointItemVOResp {
    public Long id;//id
    /**
     * createTime is a long, so a missing value reads as 0.
     */
    public long createTime;//积分变动时间
    public String label;//积分变动类型
    public String detail;//积分变动描述
    public String remark;//备注 点击弹框显示
    public String orderCode;//订单号
}
