/*
 * Holds one shipment's warehouse code, tracking number, carrier code and name, plus an index.
 */
package com.ixvoro.reslibrary.resp;

public class OrderExpressResp {
    public String warehouseCode;//仓库编码
    public String expressNumber;//物流编号
    public String expressCompanyCode;//物流公司(编号)
    public String expressCompanyName;//物流公司(名字)
    public int index;
}
