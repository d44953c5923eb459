/*
 * Wraps the list of return reasons.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class ReturnReasonListModel {
    public List<ReturnReasonModel> list;
}
