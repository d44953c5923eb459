/*
 * Submits an order's evaluation: an overall text plus one child rating per advice type.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

public class EvaluationRequestModel {
    /**
     * 作用：评价
     */

    public String adviceDetail;
    public List<EvaluationRequestChildModel> adviceOrderList;
    public String orderCode;

}
