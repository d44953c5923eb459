/*
 * Wraps a flat list of area nodes linked by parentId.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class SuperAccountInfoModel {

    public List<SuperAccountAreaModel> list;

}
