/*
 * Callback through which the presenter delivers a loaded order evaluation detail.
 */
package com.ixvoro.business_my.order.evaluation.detail;

import com.ixvoro.reslibrary.resp.EvaluationOrderDetailResp;

public interface OrderEvaluationDetailView {

    void showOrderDetail(EvaluationOrderDetailResp orderDetailResp);
}
