/*
 * Describes a package deal: its limit, original price, name, code, validity range, one main SKU
 * and its attached SKUs.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class PackageDetailResp {
    public int buyCountLimit;//每单限购数量
    public String originalPrice;//原价
    public String packageAreaSkuName;//活动名称
    public String packageAreaSkuCode;//活动编号
    public String activeTimeRange;//有效期
    public PackageModel mainAreaSku;
    public List<PackageModel> attachedAreaSkuList;
}
