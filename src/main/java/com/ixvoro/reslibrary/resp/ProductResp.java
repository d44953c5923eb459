package com.ixvoro.reslibrary.resp;

import java.util.List;

public class ProductResp {
    public long id;//产品id
    public String skuCode;//加入购物车 key 第二个
    public String skuName;//产品名称
    public String supplierCode;//供应商编码
    public String image;//产品图片
    public List<String> imageUrls;
    public String specifications;//产品规格
    public String promotionPrice;//活动价格
    public String promotTitle;//换购代替重量范围
    public String title;//种草
    public int position;//种草
    public String reason;//种草理由
    public boolean isSaleOut;//是否售磬
    public long brandId;
    public String brandLogo;
    public long categoryId;
    public String categoryName;
    public String brandName;
    public String salesPrice;
    public String originalPrice;
    public String unit;
    public String warehouseCode;
    public String shelfLife;//保质期
    public String marketPrice;
    /**
     * isLeft, buyNum and isAddToCart start at false, 0 and false. recommendType starts at -1, so
     * an unset value differs from 0.
     */
    public boolean isLeft = false;
    public int buyNum = 0;
    public boolean isAddToCart = false;
    public int recommendType = -1;
    public List<ActiveResp> actives;//活动的list
    public List<String> activeLabels;//活动的list 商品详情 活动 标签
    public String supplierName;
    public int type;//1:普通商品 2:套餐商品
    public int buyMultiple;//购买倍数
    public String buyMultiplePromote;//购买贱价提示语
    public ProductLimitationResp activeBuyLimit;//限购方式（0：不限购，1：店铺限购）
    public int purchaseMinimum;//最低起购
    public int purchaseMaximum;//限购量
    public int salesNum;//销售量
    public List<String> cornerMarkImageUrls;//角标图片
    public int stock;//库存
    public int isNewActiveSku;//是否活动sku 同步活动弹窗
    public long currentTime;//当前操作时间
    public long promotionEndTime;//活动结束时间
    public int lastImagType;//30去掉现购，31现购
    public int putaway;// 商品上下架状态(0:下架，1:上架)
    public String warehouseName;// 仓库名称
    public String supplierShortName;// 供应商简称
    public String phoneNumber;// 供应商电话
    public String deliveryAmount;// 起送价
    public int ifDirectDelivery;//是否免费送货
    public String discount;// 积分抵扣价
    public String reasonDetail;// 种草理由
    public String guideComment;//导购信息
    public long guideSkuId;//导购信息
    public String productionDate;
    public String uuid;

    @Override
    public boolean equals(Object productResp) {
        return productResp instanceof ProductResp && this.id == ((ProductResp) productResp).id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
