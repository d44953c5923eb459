/*
 * Describes one activity rule for a SKU: the activity and regulation ids, a display name, a label
 * and an integer type code.
 */
package com.ixvoro.reslibrary.resp;

public class ActiveRegulation
{
    public String skuRegulationStr;
    public String lable;
    public long activeId;
    public long regulationId;
    public int type;                        //0商家自建活动，1尾货活动，2独家活动，3新用户优惠，4阶梯满赠活动,5阅读有礼，6抽奖
    public String activeName;
}
