/*
 * Holds one SKU inside a package, main or attached, with prices, limits, supplier and warehouse
 * data, plus view state flags.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * 套餐 主商品 + 附属商品
 */
public class PackageModel {
    public String skuName;
    public String specifications;
    public int purchaseMaximum;//限购量
    public String productionDate;//生产日期
    public String supplierCode;//"1",
    /**
     * These prices are strings such as "100.00", so comparing or subtracting them needs parsing
     * first.
     */
    public String favorablePrice;//"100.00",活动价
    public String differenceInPrice;//"90.00",差价
    public String salesPrice;//"100.00",原价
    public List<String> imageUrls;
    public long areaSkuId;//"2",
    public String packageAreaSkuCode;//PK199332212,
    public int num;//商品数量必填
    public String warehouseName;// 仓库名称
    public String supplierName;// 供应商名称
    public String supplierShortName;// 供应商简称
    public String phoneNumber;// 供应商电话
    /**
     * putaway and ifDirectDelivery are int flags that read 0 when unset.
     */
    public int putaway;//商品上架状态：1:上架，0:下架
    public String warehouseCode;//库区ID
    public boolean isSaleOut;
    public int ifDirectDelivery;//是否具备直送权益（0：不具备，1：具备）

    public String activeTimeRange;
    /**
     * isSelect starts false and isClick starts true until other code changes them.
     */
    public boolean isSelect = false;//是否选中
    public boolean isClick = true;
    /**
     * An unset itemType reads 0, the main item value.
     */
    public int itemType;//显示框类型，0：主商品，1：附属商品，2：附属商品套餐赠品 3：赠品布局\r\r\n主商品：且isSelect=否,显示时间范围；isSelect=是，显示取消按钮\r\r\n附属商品：isSelect为否，显示时间范围，显示“已下架”或“+价格”或“换购”，显示“选择”=价格=套餐为空，或者最小差价最多的价格，金额显示价格+待勾选的差价；换购：显示套餐灰色可以点击，带小红点
}
