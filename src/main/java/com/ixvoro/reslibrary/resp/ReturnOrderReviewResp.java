package com.ixvoro.reslibrary.resp;

import java.util.List;

public class ReturnOrderReviewResp {

    public long orderReturnId; //售后id
    public String orderCode; //订单编号
    /**
     * Numeric code; reasonStr and reasonDesc carry the texts separately.
     */
    public int reason; //退货原因码
    public String reMark4User; //备注信息
    public List<String> reasonImage; //附加图片
    public String reasonStr; //退货原因描述
    public String reasonDesc; //原因描述
    public int version;//版本号
}
