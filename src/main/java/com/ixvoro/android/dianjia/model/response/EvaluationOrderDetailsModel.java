/*
 * Holds an order's evaluation as its advice label groups plus advice detail text.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class EvaluationOrderDetailsModel {
    public List<EvaluationLableModel> adviceLabelList;
    public String adviceDetail;
}
