/*
 * Supplies the fixed list of relative API paths that RetrofitClient uses outside the test
 * environment, for clients without a sub path. It passes the list both as URL filters to request
 * tracking and as the include list for request monitoring. The entries are grouped by feature area
 * and carry no leading slash.
 */
package app.network;

import java.util.ArrayList;
import java.util.List;

/**
 * API sub paths used to configure request tracking and monitoring.
 */
public class ApiPaths {
    /**
     * A new ArrayList is built on each call, so a caller that changes its copy affects no other
     * caller. RetrofitClient calls this twice per production client build, once for tracking and
     * once for monitoring.
     */
    public static List<String> getApiPaths() {
        List<String> result = new ArrayList<>();
        // Skus
        result.add("app/sku/getSkusByBarCode");
        result.add("app/sku/getRecommend4YouList");
        result.add("app/sku/getSkuPageListV450");
        result.add("app/sku/getSkuVersion690");
        result.add("app/sku/getDirectDeliverySkuPageListV450");
        // Orders
        result.add("app/order/getOrderPageListV670");
        result.add("app/order/getOrderPayStatusByCode");
        result.add("app/order/getOrderNew670");
        result.add("app/order/cancelOrderNew");
        result.add("app/order/affirmDeliverNew");
        result.add("app/order/getOrderFinishStatistic");
        result.add("app/order/searchV670");
        result.add("app/order/express");
        // Invoice
        result.add("app/orderInvoice/invoicePage480");
        result.add("app/orderInvoice/submitCreateInvoiceApply");
        // Balance
        result.add("app/charge/chargeAccount");
        result.add("app/charge/queryChargeStatus");
        result.add("app/bind/reActiveMemberAccountV590");
        result.add("app/bind/bindMemberAccountStep2V590");
        result.add("app/alipay/payOrderByCNet");
        result.add("app/alipay/chargeByAliPay");
        result.add("app/extract/getSimpleAccountInfo");
        result.add("app/extract/validateExtractTimes");
        // Return orders
        result.add("app/orderReturn/getReturnByReturnCode");
        result.add("app/orderReturn/updateOrderReturnReasons");
        result.add("app/orderReturn/createNew");
        result.add("app/orderReturn/getReturnByOrderCode");
        // WeChat pay
        result.add("app/wxpay/payOrderByWxpay");
        // Shopping cart
        result.add("app/shoppingcar/submitOrderNew650");
        result.add("app/shoppingcar/reBuyNew500");
        result.add("app/shoppingcar/affirmOrderNew650");
        result.add("app/shoppingcar/calculateAmountWithPointsNew500");
        result.add("app/shoppingcar/addToShoppingCarV670");
        result.add("app/shoppingcar/addPackageToShoppingCarV670");
        // From here on the list mixes areas under the shopping cart heading: version check, member
        // and account info, login, payment and captcha paths sit alongside cart paths.
        result.add("app/version/checkAppVersion");
        result.add("app/shoppingcar/getShoppingCarInfoVersion670");
        result.add("app/shoppingcar/couponReminderNew");
        result.add("app/shoppingcar/batchChangeSelectedStatusV500");
        result.add("app/shoppingcar/removePackageFromShoppingCar");
        result.add("app/shoppingcar/changePackageSelectedStatus");
        result.add("app/shoppingcar/removeFromShoppingCarV500");
        result.add("app/shoppingcar/changeSelectedStatusV500");
        result.add("app/shoppingcar/changeSkuCountV500");
        result.add("app/shoppingcar/changePackageCount");
        result.add("app/shoppingcar/changeSelectedCouponNumV500");
        result.add("app/order/getMemberInfo");
        result.add("app/accountInfo/getDetailAccountInfo");
        result.add("app/login/logout");
        result.add("app/payment/getAccountAmountInfo");
        result.add("app/shoppingcar/addPackageToShoppingCarV670");
        result.add("app/cashier/payments");
        result.add("app/login/loginPattern");
        result.add("app/captcha/validate");
        return result;
    }
}
