/*
 * A record type with its name and the statuses that belong to it.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class BeanRecordTypeModel {
    public int type;
    public String typeName;
    public List<BeanRecordStatusModel> statusList;
}
