/*
 * Holds the text returned after an evaluation is submitted, plus an integer award type.
 */
package com.ixvoro.android.dianjia.model.response;

/**
 * @description(评价返回的内容)
 */
public class EvaluationResultModel {
    public String adviceResult;

    //提交成功之后奖励的状态
    public int awardType;


}
