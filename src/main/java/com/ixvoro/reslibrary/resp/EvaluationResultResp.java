package com.ixvoro.reslibrary.resp;

public class EvaluationResultResp {
    /**
     * awardType 0 means no draw, per the codes listed below.
     */
    public String adviceResult;
    public int awardType;//抽奖类型 0:不能抽奖 1:5元E卡 2:10元E卡 3:页面分享 4:app分享
}
