package stubs.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in server: one order (the "orders" list of the state). Checkout
 * (CartHandlers.submitOrders) places it; the order screens list and show it. The fields carry the
 * names of the client's order models (OrderVOResp, OrderDetailResp, OrderDetailSkuResp); money is
 * text such as "12.50".
 */
public class Order {
    public long id;
    public String orderCode;
    public long memberId;
    public long createTime;
    /** The orders placed by one submit share it; paying the first code pays them all. */
    public String submitCode;
    public String supplierCode;
    public String supplierName;
    public String warehouseCode;
    public String warehouseName;
    public int ifDirectDelivery;
    public String totalAmount;
    public String pointDeductAmount = "0.00";
    public String couponDeductAmount = "0.00";
    /** What the member pays: totalAmount less the deductions. */
    public String actualAmount;
    /** Paid by the wallet and by Alipay or WeChat so far. */
    public String walletPayment = "0.00";
    public String otherPayment = "0.00";
    /** 未付款, 部分付款 (the wallet part of aliDianjiaPay) or 已付款. */
    public String payStatus;
    /** 待付款, 待发货, 交易已完成, 交易已关闭. */
    public String orderStatus;
    public String deliverStatus;
    /** paid, pos, accountPeriod, alipay, wxpay, dianjiaPay or aliDianjiaPay, as submitted. */
    public String paymentMode;
    public String paymentModeName;
    public String buyerRemark;
    public long sendTime = -1;
    public int needDeliverGoodsToFloor;
    public int floor;
    public String receiver;
    public String mobilePhone;
    public String telephone;
    public String province;
    public String city;
    public String county;
    public String township;
    public String street;
    public List<Item> orderItem = new ArrayList<>();

    /** One line of the order (OrderDetailSkuResp). */
    public static class Item {
        public long skuId;
        public String skuCode;
        public String skuName;
        public String specifications;
        public List<String> imageUrls = new ArrayList<>();
        public long categoryId;
        public long brandId;
        public int buyNum;
        public String salesPrice;
        public String totalAmount;
        public String actualAmount;
        public int isDonation;
        public String supplierCode;
        public int ifDirectDelivery;
    }
}
