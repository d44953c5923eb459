/*
 * Wraps a list of QueryTypeModel entries for flow record queries.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class FlowPageQueryTypeModel {
    public List<QueryTypeModel> list;
}
