/*
 * Wraps the list of evaluation groups shown to the user.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class EvaluationListModel {
    public List<EvaluationModel> evaluations;
}
