/*
 * Two lists of couriers: flat entries and entries grouped by company.
 */
package com.ixvoro.android.dianjia.neighbor.model;

import java.util.List;

public class SelectCourierListModel {
    public List<SelectCourierModel> courierList;
    public List<SelectCourierVoModel> list;
}
