/*
 * Wraps the list of EvaluationModel groups returned for evaluations.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class EvaluationListModel {
    public List<EvaluationModel> evaluations;
}
