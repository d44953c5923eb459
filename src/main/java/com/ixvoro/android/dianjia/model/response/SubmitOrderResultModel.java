/*
 * Wraps the list of per-order results of one submission.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class SubmitOrderResultModel {
    public List<SubmitOrderModel> resultList;
}
