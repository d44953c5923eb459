/*
 * One shipment: tracking number, carrier name, status, its tracking nodes and a selected flag.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * 快递实体类
 *
 */
public class ExpressPackageResp {
    public String expressNumber;
    public String expressCompanyName;
    public String status;

    public List<ExpressPackageNodeResp> trackingInfoList;//快递详情列表
    public boolean isSelected; //是否当前选择
}
