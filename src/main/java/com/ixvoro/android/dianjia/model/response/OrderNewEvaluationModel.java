/*
 * Pairs an order summary with its available evaluation labels.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class OrderNewEvaluationModel {
    public OrderVOModel orderSimpleInfo;
    public List<EvaluationLableModel> adviceLabelList;
}
