/*
 * Pairs a list of LabelModel entries with a simple order summary held in an OrderVOModel.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class EvaluationLabelModel {
    public List<LabelModel> labelList;
    public OrderVOModel orderSimpleInfo;
}
