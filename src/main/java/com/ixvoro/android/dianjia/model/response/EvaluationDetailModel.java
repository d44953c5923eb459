/*
 * Holds one evaluation: three integer levels for delivery, service and satisfaction, the chosen
 * label strings and free advice text.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

/**
 * Description : 评价(详情)
 */
public class EvaluationDetailModel {
    public int deliverLevel;
    public int serviceLevel;
    public int satisfyLevel;
    public List<String> labelList;
    public String adviceDetail;

}
