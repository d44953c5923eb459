/*
 * Groups the couriers of one express company under that company's id, code and name. It adds a
 * selection flag for the group.
 */
package com.ixvoro.android.dianjia.neighbor.model;

import java.util.List;

public class SelectCourierVoModel {

    /**
     * 快递公司ID
     */
    public long expressCompanyId;
    /**
     * 快递公司码
     */
    public String expressCompanyCode;
    /**
     * 快递公司名称
     */
    public String expressCompanyName;
    /**
     * 快递员信息
     */
    public List<SelectCourierModel> courierList;

    public boolean isSelect;
}
