package com.ixvoro.android.dianjia.neighbor.model;

/**
 * One selectable express company; isSelect starts false.
 */
public class SelectExpressModel {
    /**
     * ExpressCompanyId  Long   供应商表id
     * ExpressCompanyName	String	快递名称
     * ExpressCompanyCode	String	快递码
     */
    public long expressCompanyId;

    public String expressCompanyName;

    public String expressCompanyCode;

    /**
     * 是否选中
     */
    public boolean isSelect;

}
