/*
 * Wraps a list of express company entries.
 */
package com.ixvoro.android.dianjia.neighbor.model;

import java.util.List;

public class CompanyListModel {
    public List<SelectExpressModel> list;
}
