/*
 * Callbacks the presenter uses to pass successful label and submit responses to the screen.
 */
package com.ixvoro.business_my.order.evaluation;

import com.ixvoro.reslibrary.resp.EvaluationLabelResp;
import com.ixvoro.reslibrary.resp.EvaluationResultResp;

public interface OrderEvaluationView {
    void showLabels(EvaluationLabelResp resp);

    void showResult(EvaluationResultResp resp);
}
