/*
 * Turns the cart snapshot held by CartRepository into a flat, typed row list for CartView, checks
 * the selected orders before checkout, and sends cart changes to the backend. Most change requests
 * subscribe the shared cartCallback, which writes the returned CartResponse into CartRepository
 * and then asks it for recommendations. While those writes run, the updating flag is raised so
 * that loadCart keeps the loading indicator on. Checkout goes settle → checkPayOrder →
 * minimum-amount classification → submitOrder → settleCart → getPayMethods → navigation to the
 * confirm-order route. The mixedDelivery flag is set in settle and read later in the settleCart
 * callback, and editState is shared by settle, buildCartList and toggleEditMode.
 */
package com.ixvoro.business_cart.ui;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.analytics.event.FailureReasonEvent;
import app.analytics.event.PlainTitleEvent;
import app.log.AppLogger;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;
import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.cart.dispatch.CartSnapshot;
import app.network.callback.NetworkSubscriber;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.BatchChangeSkuCountReq;
import com.ixvoro.reslibrary.req.BatchSelectedReq;
import com.ixvoro.reslibrary.req.CartPayOrderReq;
import com.ixvoro.reslibrary.req.CartPayReq;
import com.ixvoro.reslibrary.resp.AffirmOrderResp;
import com.ixvoro.reslibrary.resp.CartAdapterItem;
import com.ixvoro.reslibrary.resp.CartExchangeResp;
import com.ixvoro.reslibrary.resp.CartPackageExpandModel;
import com.ixvoro.reslibrary.resp.CartPayResp;
import com.ixvoro.reslibrary.resp.CartPromotionResp;
import com.ixvoro.reslibrary.resp.CartRecommendSku;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.CartSkuBlockResp;
import com.ixvoro.reslibrary.resp.CartSkuGroupResp;
import com.ixvoro.reslibrary.resp.CartSkuPackageAttachmentResp;
import com.ixvoro.reslibrary.resp.CartSkuPackageResp;
import com.ixvoro.reslibrary.resp.CartSkuResp;
import com.ixvoro.reslibrary.resp.CartSupplierResp;
import com.ixvoro.reslibrary.resp.CouponActiveModel;
import com.ixvoro.reslibrary.resp.CouponDetailResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.PayMethodArrayResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.RecommendSkus;
import com.ixvoro.reslibrary.resp.SkuAffirmErrorResp;
import com.ixvoro.reslibrary.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every public action first checks isViewBind() before doing work, except toggleEditMode. Request
 * results come back through RxRequest.subscribeIoMain, so the handlers below run after the calls
 * that started them have returned.
 */
public class CartPresenter extends BasePresenter<CartView> {

    /**
     * Written only by settle and read in the settleCart success handler. There it becomes
     * cartPayResp.isCombineSelfNdc and decides which coupon lists get activeId filled. A resubmit
     * from the failure dialog reuses whatever value the last settle left.
     */
    private boolean mixedDelivery;

    /**
     * Recomputed by each buildCartList. It starts true and is cleared by any listed supplier whose
     * isSelectedAll is false. Suppliers skipped for skuCount <= 0 never clear it, so an empty cart
     * reports true.
     */
    public boolean allSelected;

    /**
     * Reset to false by buildCartList and set only from the direct-delivery branch, when a sku row
     * or package row there is selected. Selections in warehouse or no-warehouse sections never set
     * it.
     */
    public boolean anySelected = false;

    /**
     * Maps a package code to its hidden sub-rows: one tag-9 header model followed by the package's
     * tag-10 sku rows. LinkedHashMap keeps the packages in cart order. The map is cleared on each
     * rebuild, and a repeated package code replaces the earlier list.
     */
    private Map<String, List<Object>> packageItemsMap = new LinkedHashMap<>();

    /**
     * 0 is the normal mode and makes buildCartList show the normal bottom bar; any other value
     * shows the edit bottom bar. settle treats exactly 1 as edit mode and deletes the selection
     * instead of checking out. An empty cart forces it back to 0.
     */
    public int editState;

    /**
     * The view must be initialised before loadCart, because loadCart immediately pushes rows and
     * bottom-bar state into it.
     */
    public void init() {
        if (!isViewBind()) return;
        getView().initView();
        loadCart();
    }

    /**
     * Returns an empty string when the selection may be settled together, otherwise the message to
     * show. Orders with a warehouse code are counted in warehouse1Num. Direct-delivery orders
     * without one are counted in warehouse2Num. Each order contributes a set of payment letters,
     * and the sets are narrowed with AppUtils.intersectChars; an empty result means the orders
     * can't share one payment.
     */
    private String checkPayOrder(CartPayReq payReq) {
        if (payReq == null || AppUtils.isListEmpty(payReq.affirmList)) return "请选中商品";
        // A single order can't conflict with anything, so it passes without any payment check.
        if (payReq.affirmList.size() == 1) return "";
        int warehouse1Num = 0, warehouse2Num = 0;
        for (CartPayOrderReq orderAffirmReq : payReq.affirmList) {
            if (!TextUtils.isEmpty(orderAffirmReq.warehouseCode)) {
                warehouse1Num++;
            } else {
                if (orderAffirmReq.ifDirectDelivery == 1) {
                    warehouse2Num++;
                }
            }
        }
        // When every order has a warehouse code they are all accepted, whatever their payment
        // fields say.
        if (warehouse1Num == payReq.affirmList.size()) return "";
        // With no warehouse orders, only direct-delivery orders are compared, and only when there
        // are two or more of them. Non-direct orders without a warehouse code add nothing in this
        // branch.
        if (warehouse1Num == 0) {
            if (warehouse2Num > 1) {
                String payType = null;
                for (CartPayOrderReq orderAffirmReq : payReq.affirmList) {
                    if (orderAffirmReq.ifDirectDelivery == 1) {
                        // The first direct order seeds the set: supplierPaymentType 1 gives "AW",
                        // any other value gives "P". Each later direct order narrows it further.
                        if (payType == null) payType = orderAffirmReq.supplierPaymentType == 1 ? "AW" : "P";
                        else
                            payType = AppUtils.intersectChars(payType, orderAffirmReq.supplierPaymentType == 1 ? "AW" : "P");
                        // Checked inside the loop, so the first empty intersection returns the
                        // direct-delivery message at once.
                        if (TextUtils.isEmpty(payType)) return "直配商家的结算方式不一致，请分开结算!";
                    }
                }
            }
        } else {
            // At least one warehouse order plus at least one other: here every order narrows the
            // set. Example: one warehouse order and two direct orders with supplierPaymentType 1
            // and 2 give warehouse1Num 1 of 3, so this branch runs. It starts from "DAW", then
            // narrows with "AW", then with "P".
            String payType = null;

            for (CartPayOrderReq orderAffirmReq : payReq.affirmList) {
                if (!TextUtils.isEmpty(orderAffirmReq.warehouseCode)) {//自营订单
                    if (payType != null) payType = AppUtils.intersectChars(payType, "DAW");
                    else
                        payType = "DAW";
                } else {
                    if (orderAffirmReq.ifDirectDelivery == 1) {
                        if (payType == null)
                            payType = orderAffirmReq.supplierPaymentType == 1 ? "AW" : "P";
                        else
                            payType = AppUtils.intersectChars(payType, orderAffirmReq.supplierPaymentType == 1 ? "AW" : "P");
                    } else {
                        // Non-direct orders without a warehouse code contribute "DAW" when their
                        // payType is 1, otherwise "DAWP".
                        if (payType != null)
                            payType = AppUtils.intersectChars(payType, orderAffirmReq.payType == 1 ? "DAW" : "DAWP");
                        else
                            payType = orderAffirmReq.payType == 1 ? "DAW" : "DAWP";
                    }
                }
                // Checked after every order, so it stops at the first order that empties the set.
                if (TextUtils.isEmpty(payType)) return "订单支付方式不一致，请分开结算";
            }
        }
        return "";
    }

    /**
     * Builds the adapter rows in place on the snapshot's response objects, setting adapterType,
     * orderUnique, start and codes, and then pushes rows, package sub-rows, the total and the
     * bottom bar to the view. For each supplier with items it emits a tag-1 header, then
     * promotion, sku, gift and package rows, then a tag-6 footer. If the snapshot or its response
     * is null, it returns without touching the view.
     */
    private void buildCartList() {
        CartSnapshot snapshot = CartRepository.getInstance().getSnapshot();
        if (snapshot == null || snapshot.response == null) return;
        List<Object> itemList = new ArrayList<>();
        // Collects rebate coupons per supplier as JSON. The key is
        // "ifDirectDelivery-warehouseCode-supplierCode"; for example, direct delivery 1, no
        // warehouse and supplier "S01" gives "1-null-S01", because %s prints a null as "null".
        HashMap<String, String> params = new HashMap<>();
        // Cleared up front so that packages removed since the last build leave no stale sub-rows.
        packageItemsMap.clear();
        allSelected = true;
        anySelected = false;
        if (!AppUtils.isListEmpty(snapshot.response.shoppingCarts)) {
            for (CartSupplierResp cartSupplier : snapshot.response.shoppingCarts) {
                // Suppliers with no skus produce no rows, no coupon entry and no effect on
                // allSelected.
                if (cartSupplier.skuCount <= 0) continue;
                if (!AppUtils.isListEmpty(cartSupplier.orderRebateCouponList))
                    params.put(String.format(Locale.CHINA, "%d-%s-%s", cartSupplier.ifDirectDelivery, cartSupplier.warehouseCode, cartSupplier.supplierCode), GsonUtils.toJson(cartSupplier.orderRebateCouponList));
                cartSupplier.adapterType = 1;
                cartSupplier.payType = snapshot.response.payType;
                // Gives every row of this supplier a shared key: a prefix plus the supplier's
                // index. For example, the third supplier with ifDirectDelivery 1 gets "supplier2".
                // The direct-delivery test comes first, so such a supplier gets "supplier" even if
                // it has a warehouse code.
                cartSupplier.orderUnique = (cartSupplier.ifDirectDelivery == 1 ? "supplier" : TextUtils.isEmpty(cartSupplier.warehouseCode) ? "self" : "warehouse") + snapshot.response.shoppingCarts.indexOf(cartSupplier);
                if (!cartSupplier.isSelectedAll) allSelected = false;
                itemList.add(cartSupplier);
                // Warehouse and no-warehouse suppliers get promotion rows, a minimum-amount hint
                // and package handling. Direct-delivery suppliers take the else branch further
                // down, which shows no promotion rows.
                if (1 != cartSupplier.ifDirectDelivery) {
                    // Marks the first row of the supplier's section with start = true. Supplier
                    // promotions, sku rows and package rows share this one flag.
                    boolean isFirst = false;
                    if (!AppUtils.isListEmpty(cartSupplier.matchPromot)) {
                        for (CartPromotionResp cartAmountPromotion : cartSupplier.matchPromot) {
                            cartAmountPromotion.adapterType = 2;
                            cartAmountPromotion.promotionType = 1;
                            cartAmountPromotion.wholePromotion = 1;
                            if (!isFirst) {
                                isFirst = true;
                                cartAmountPromotion.start = true;
                            }
                            // Of the matched promotions, only activeType "1", "5" and "8" become
                            // rows. "1" and "5" get the "已优惠" prefix on their warning text, and
                            // any other type is left out even though its fields were set above.
                            if ("1".equals(cartAmountPromotion.activeType) || "5".equals(cartAmountPromotion.activeType)) {
                                cartAmountPromotion.warning = "已优惠" + cartAmountPromotion.warning;
                                itemList.add(cartAmountPromotion);
                            } else if ("8".equals(cartAmountPromotion.activeType)) {
                                itemList.add(cartAmountPromotion);
                            }
                        }
                    }
                    if (!AppUtils.isListEmpty(cartSupplier.mismatchPromot)) {
                        for (CartPromotionResp cartAmountPromotion : cartSupplier.mismatchPromot) {
                            cartAmountPromotion.adapterType = 2;
                            cartAmountPromotion.promotionType = 0;
                            cartAmountPromotion.wholePromotion = 1;
                            cartAmountPromotion.warehouseCode = cartSupplier.warehouseCode;
                            cartAmountPromotion.warehouseName = cartSupplier.warehouseName;
                            if (!isFirst) {
                                isFirst = true;
                                cartAmountPromotion.start = true;
                            }
                            // Unmatched promotions are always added. Types "3" and "4" read as a
                            // shortfall in pieces: for example, warning "2" becomes "差2件". Types
                            // matched by the substring test against "12568" only get the "差"
                            // prefix.
                            if ("3".equals(cartAmountPromotion.activeType) || "4".equals(cartAmountPromotion.activeType))
                                cartAmountPromotion.warning = "差" + cartAmountPromotion.warning + "件";
                            else if ("12568".contains(cartAmountPromotion.activeType))
                                cartAmountPromotion.warning = "差" + cartAmountPromotion.warning;
                            itemList.add(cartAmountPromotion);
                        }
                    }
                    // Adds a minimum-order hint row when the outstanding amount parses to more
                    // than zero. For example, deliveryAmountV430 "500" and mismatchAmountV430
                    // "120" at a warehouse give "该仓满500起送" with the hint "差120".
                    // Double.parseDouble throws NumberFormatException on text that isn't a number.
                    if (!TextUtils.isEmpty(cartSupplier.mismatchAmountV430) && AppUtils.compareDoubles(Double.parseDouble(cartSupplier.mismatchAmountV430), 0) > 0) {
                        CartPromotionResp cartPromotionResp = new CartPromotionResp();
                        if (!TextUtils.isEmpty(cartSupplier.warehouseCode)) {
                            cartPromotionResp.activeName = "该仓满" + cartSupplier.deliveryAmountV430 + "起送";
                            cartPromotionResp.warehouseCode = cartSupplier.warehouseCode;
                            cartPromotionResp.warehouseName = cartSupplier.warehouseName;
                        } else {
                            cartPromotionResp.activeName = "全场满" + cartSupplier.deliveryAmountV430 + "起送";
                        }
                        cartPromotionResp.promotionType = 0;
                        cartPromotionResp.wholePromotion = 1;
                        cartPromotionResp.adapterType = 2;
                        cartPromotionResp.hint = "差" + cartSupplier.mismatchAmountV430;
                        if (!isFirst) {
                            cartPromotionResp.start = true;
                        }
                        itemList.add(cartPromotionResp);
                    }

                    // Each block holds sku groups, then block-level gifts, promotions and
                    // packages, emitted in that order after the block's skus.
                    if (!AppUtils.isListEmpty(cartSupplier.items)) {
                        for (CartSkuBlockResp cartSkuGroup : cartSupplier.items) {
                            if (!AppUtils.isListEmpty(cartSkuGroup.skuItems)) {
                                for (CartSkuGroupResp group : cartSkuGroup.skuItems) {
                                    group.skuItems.orderUnique = cartSupplier.orderUnique;
                                    // Clone rows get tag 4 and every other sku gets tag 3. Only a
                                    // sku that is on sale and not sold out makes the supplier
                                    // selectable. isCanSelected is only ever set to true here,
                                    // never cleared.
                                    if (group.clone) group.skuItems.adapterType = 4;
                                    else {
                                        if (group.skuItems.putaway) {
                                            group.skuItems.adapterType = 3;
                                            if (!group.skuItems.isSaleOut) {
                                                cartSupplier.isCanSelected = true;
                                            }
                                        } else {
                                            group.skuItems.adapterType = 3;
                                        }
                                    }
                                    // Warehouse suppliers stamp their warehouse onto each sku.
                                    // Otherwise the supplier code is copied, except onto skus
                                    // whose own ifDirectDelivery is 2, which keep their
                                    // supplierCode.
                                    if (!TextUtils.isEmpty(cartSupplier.warehouseCode)) {
                                        group.skuItems.warehouseCode = cartSupplier.warehouseCode;
                                        group.skuItems.warehouseName = cartSupplier.warehouseName;
                                    } else {
                                        if (group.skuItems.ifDirectDelivery != 2) {
                                            group.skuItems.supplierCode = cartSupplier.supplierCode;
                                        }
                                    }
                                    group.skuItems.conversionInfo = group.conversionInfo;
                                    if (!isFirst) {
                                        isFirst = true;
                                        group.skuItems.start = true;
                                    }
                                    itemList.add(group.skuItems);
                                    // Clone rows get no gift rows and no group promotion rows of
                                    // their own.
                                    if (!group.clone) {
                                        if (!AppUtils.isListEmpty(group.donateItems)) {
                                            for (CartSkuResp donateSkuResp : group.donateItems) {
                                                donateSkuResp.orderUnique = cartSupplier.orderUnique;
                                                donateSkuResp.adapterType = 5;
                                                itemList.add(donateSkuResp);
                                            }
                                        }
                                        // 满足与未满足的促销共用一个起始标记
                                        boolean isFirstCartPromotion = false;
                                        if (!AppUtils.isListEmpty(group.matchPromot)) {
                                            for (CartPromotionResp promotionResp : group.matchPromot) {
                                                promotionResp.adapterType = 2;
                                                promotionResp.promotionType = 1;
                                                promotionResp.wholePromotion = 0;
                                                if (!isFirstCartPromotion) {
                                                    isFirstCartPromotion = true;
                                                    promotionResp.start = true;
                                                }
                                                if ("1".equals(promotionResp.activeType) || "5".equals(promotionResp.activeType)) {
                                                    promotionResp.warning = "已优惠" + promotionResp.warning;
                                                    itemList.add(promotionResp);
                                                } else if ("8".equals(promotionResp.activeType)) {
                                                    itemList.add(promotionResp);
                                                }
                                            }
                                        }
                                        if (!AppUtils.isListEmpty(group.mismatchPromotNew)) {
                                            for (CartPromotionResp promotionResp : group.mismatchPromotNew) {
                                                promotionResp.adapterType = 2;
                                                promotionResp.promotionType = 0;
                                                promotionResp.wholePromotion = 0;
                                                if (!isFirstCartPromotion) {
                                                    isFirstCartPromotion = true;
                                                    promotionResp.start = true;
                                                }
                                                if ("3".equals(promotionResp.activeType) || "4".equals(promotionResp.activeType))
                                                    promotionResp.warning = "差" + promotionResp.warning + "件";
                                                else if ("12568".contains(promotionResp.activeType))
                                                    promotionResp.warning = "差" + promotionResp.warning;
                                                itemList.add(promotionResp);
                                            }
                                        }

                                    }
                                }
                            }
                            // Block-level gifts follow all of the block's sku groups and carry the
                            // supplier's orderUnique.
                            if (!AppUtils.isListEmpty(cartSkuGroup.donateItems)) {
                                for (CartSkuResp donateSkuResp : cartSkuGroup.donateItems) {
                                    donateSkuResp.orderUnique = cartSupplier.orderUnique;
                                    donateSkuResp.adapterType = 5;
                                    itemList.add(donateSkuResp);
                                }
                            }
                            // A separate start flag for the block's own promotions, independent of
                            // the group-level and supplier-level flags.
                            boolean isFirstCartPromotion = false;
                            if (!AppUtils.isListEmpty(cartSkuGroup.matchPromot)) {
                                for (CartPromotionResp promotionResp : cartSkuGroup.matchPromot) {
                                    promotionResp.adapterType = 2;
                                    promotionResp.promotionType = 1;
                                    promotionResp.wholePromotion = 0;
                                    if (!isFirstCartPromotion) {
                                        isFirstCartPromotion = true;
                                        promotionResp.start = true;
                                    }
                                    if ("1".equals(promotionResp.activeType) || "5".equals(promotionResp.activeType)) {
                                        promotionResp.warning = "已优惠" + promotionResp.warning;
                                        itemList.add(promotionResp);
                                    } else if ("8".equals(promotionResp.activeType)) {
                                        itemList.add(promotionResp);
                                    }
                                }
                            }
                            if (!AppUtils.isListEmpty(cartSkuGroup.mismatchPromotNew)) {
                                for (CartPromotionResp promotionResp : cartSkuGroup.mismatchPromotNew) {
                                    promotionResp.adapterType = 2;
                                    promotionResp.wholePromotion = 0;
                                    promotionResp.promotionType = 0;
                                    if (!isFirstCartPromotion) {
                                        isFirstCartPromotion = true;
                                        promotionResp.start = true;
                                    }
                                    if ("3".equals(promotionResp.activeType) || "4".equals(promotionResp.activeType))
                                        promotionResp.warning = "差" + promotionResp.warning + "件";
                                    else if ("12568".contains(promotionResp.activeType))
                                        promotionResp.warning = "差" + promotionResp.warning;
                                    itemList.add(promotionResp);
                                }
                            }
                            // Each package shows as a tag-7 row followed by a collapsed tag-8
                            // expand row (isShow false). Its tag-9 header and tag-10 sku rows go
                            // only into packageItemsMap, not into the main list; the view receives
                            // them through setPackageItems.
                            if (!AppUtils.isListEmpty(cartSkuGroup.packageItems)) {
                                for (CartSkuPackageResp packageResp : cartSkuGroup.packageItems) {
                                    List<Object> skuList = new ArrayList<>();
                                    packageResp.orderUnique = cartSupplier.orderUnique;
                                    // A package counts toward selectability only when putaway
                                    // equals 1 and it is not sold out.
                                    if (packageResp.putaway == 1 && !packageResp.isSaleOut) {
                                        cartSupplier.isCanSelected = true;
                                    }
                                    packageResp.adapterType = 7;
                                    if (!TextUtils.isEmpty(cartSupplier.warehouseCode)) {
                                        packageResp.warehouseCode = cartSupplier.warehouseCode;
                                    } else {
                                        packageResp.supplierCode = cartSupplier.supplierCode;
                                    }
                                    if (!isFirst) {
                                        isFirst = true;
                                        packageResp.start = true;
                                    }
                                    itemList.add(packageResp);
                                    CartPackageExpandModel expandModel = new CartPackageExpandModel();
                                    expandModel.packageCode = packageResp.packageCode;
                                    expandModel.adapterType = 8;
                                    expandModel.isShow = false;
                                    itemList.add(expandModel);
                                    CartPackageExpandModel expandModel1 = new CartPackageExpandModel();
                                    expandModel1.packageCode = packageResp.packageCode;
                                    expandModel1.adapterType = 9;
                                    skuList.add(expandModel1);
                                    if (!AppUtils.isListEmpty(packageResp.skuItems)) {
                                        for (CartSkuPackageAttachmentResp packageSkuResp : packageResp.skuItems) {
                                            packageSkuResp.adapterType = 10;
                                            packageSkuResp.packageCode = packageResp.packageCode;
                                            skuList.add(packageSkuResp);
                                        }
                                    }
                                    // Keyed by packageCode, so two packages with the same code
                                    // keep only the later sub-row list.
                                    packageItemsMap.put(packageResp.packageCode, skuList);
                                }
                            }
                        }
                    }

                    // Supplier-level gifts come after all blocks, and each one is marked start =
                    // true.
                    if (!AppUtils.isListEmpty(cartSupplier.donateItems)) {
                        for (CartSkuResp donateSkuResp : cartSupplier.donateItems) {
                            donateSkuResp.orderUnique = cartSupplier.orderUnique;
                            donateSkuResp.adapterType = 5;
                            donateSkuResp.start = true;
                            itemList.add(donateSkuResp);
                        }
                    }
                } else {
                    // Direct-delivery suppliers get a hint row naming the supplier's own minimum.
                    // It always has start = true and carries jumpActivityType 1 with the
                    // supplier's code and names.
                    if (!TextUtils.isEmpty(cartSupplier.mismatchAmountV430) && AppUtils.compareDoubles(Double.parseDouble(cartSupplier.mismatchAmountV430), 0) > 0) {
                        CartPromotionResp cartPromotionResp = new CartPromotionResp();
                        cartPromotionResp.activeName = "该商家满" + cartSupplier.deliveryAmountV430 + "起送";
                        cartPromotionResp.adapterType = 2;
                        cartPromotionResp.promotionType = 0;
                        cartPromotionResp.wholePromotion = 1;
                        cartPromotionResp.hint = "差" + cartSupplier.mismatchAmountV430;
                        cartPromotionResp.jumpActivityType = 1;
                        cartPromotionResp.supplierCode = cartSupplier.supplierCode;
                        cartPromotionResp.supplierName = cartSupplier.supplierName;
                        cartPromotionResp.supplierShortName = cartSupplier.supplierShortName;
                        cartPromotionResp.start = true;
                        itemList.add(cartPromotionResp);
                    }
                    if (!AppUtils.isListEmpty(cartSupplier.items)) {
                        // A separate start flag for this supplier's item rows, so with a hint
                        // present two rows in the section carry start = true.
                        boolean isShowActivity = false;

                        for (CartSkuBlockResp cartSkuGroup : cartSupplier.items) {
                            if (!AppUtils.isListEmpty(cartSkuGroup.skuItems)) {
                                for (CartSkuGroupResp group : cartSkuGroup.skuItems) {
                                    group.skuItems.orderUnique = cartSupplier.orderUnique;
                                    if (group.clone) group.skuItems.adapterType = 4;
                                    else {
                                        if (group.skuItems.putaway) {
                                            group.skuItems.adapterType = 3;
                                            if (!group.skuItems.isSaleOut) {
                                                cartSupplier.isCanSelected = true;
                                            }
                                        } else {
                                            group.skuItems.adapterType = 3;
                                        }
                                    }
                                    // Forces the direct-delivery marker onto every sku row of this
                                    // supplier, whatever the server sent.
                                    group.skuItems.ifDirectDelivery = 1;
                                    group.skuItems.conversionInfo = group.conversionInfo;
                                    if (!isShowActivity) {
                                        isShowActivity = true;
                                        group.skuItems.start = true;
                                    }
                                    // anySelected is only fed from here and from the package rows
                                    // just below.
                                    if (group.skuItems.selected) anySelected = true;
                                    itemList.add(group.skuItems);
                                    if (!group.clone) {
                                        if (!AppUtils.isListEmpty(group.donateItems)) {
                                            for (CartSkuResp donateSkuResp : group.donateItems) {
                                                donateSkuResp.orderUnique = cartSupplier.orderUnique;
                                                donateSkuResp.adapterType = 5;
                                                itemList.add(donateSkuResp);
                                            }
                                        }
                                    }
                                }
                            }
                            if (!AppUtils.isListEmpty(cartSkuGroup.packageItems)) {
                                for (CartSkuPackageResp packageResp : cartSkuGroup.packageItems) {
                                    List<Object> skuList = new ArrayList<>();
                                    packageResp.orderUnique = cartSupplier.orderUnique;
                                    if (packageResp.putaway == 1 && !packageResp.isSaleOut) {
                                        cartSupplier.isCanSelected = true;
                                    }
                                    packageResp.adapterType = 7;
                                    packageResp.supplierCode = cartSupplier.supplierCode;
                                    if (!isShowActivity) {
                                        isShowActivity = true;
                                        packageResp.start = true;
                                    }
                                    if (packageResp.selected) anySelected = true;
                                    itemList.add(packageResp);
                                    CartPackageExpandModel expandModel = new CartPackageExpandModel();
                                    expandModel.packageCode = packageResp.packageCode;
                                    expandModel.adapterType = 8;
                                    expandModel.isShow = false;
                                    itemList.add(expandModel);
                                    CartPackageExpandModel expandModel1 = new CartPackageExpandModel();
                                    expandModel1.packageCode = packageResp.packageCode;
                                    expandModel1.adapterType = 9;
                                    skuList.add(expandModel1);
                                    if (!AppUtils.isListEmpty(packageResp.skuItems)) {
                                        for (CartSkuPackageAttachmentResp packageSkuResp : packageResp.skuItems) {
                                            packageSkuResp.adapterType = 10;
                                            packageSkuResp.packageCode = packageResp.packageCode;
                                            skuList.add(packageSkuResp);
                                        }
                                    }
                                    packageItemsMap.put(packageResp.packageCode, skuList);
                                }
                            }
                            if (!AppUtils.isListEmpty(cartSkuGroup.donateItems)) {
                                for (CartSkuResp donateSkuResp : cartSkuGroup.donateItems) {
                                    donateSkuResp.orderUnique = cartSupplier.orderUnique;
                                    donateSkuResp.adapterType = 5;
                                    itemList.add(donateSkuResp);
                                }
                            }
                        }
                    }
                }

                // Closes each listed supplier's section with a tag-6 row.
                CartAdapterItem cartAdapterItem = new CartAdapterItem();
                cartAdapterItem.adapterType = 6;
                itemList.add(cartAdapterItem);
            }
        }

        //保存优惠券数据
        CartRepository.getInstance().setParams(params);
        //设置底部
        if (editState == 0) {
            getView().showNormalBottom();
        } else {
            getView().showEditBottom();
        }
        // The list is empty when there are no suppliers or all were skipped. A single tag-13 row
        // is shown instead, editing is disabled, and editState drops back to 0, so the normal
        // bottom bar replaces the one chosen just above.
        if (AppUtils.isListEmpty(itemList)) {
            CartAdapterItem cartAdapterItem = new CartAdapterItem();
            cartAdapterItem.adapterType = 13;
            itemList.add(cartAdapterItem);
            getView().setEditEnabled(false);
            editState = 0;
            getView().showNormalBottom();
        } else {
            getView().setEditEnabled(true);
        }
        RecommendSkus recommendSkus = snapshot.recommendSkus;
        // Recommendations appear only when there are at least three. A tag-11 header is added,
        // then exactly the first three as tag-12 rows; for example, five skus give the header plus
        // rows for indexes 0, 1 and 2.
        if (recommendSkus != null && !AppUtils.isListEmpty(recommendSkus.skuList) && snapshot.recommendSkus.skuList.size() >= 3) {
            CartAdapterItem cartAdapterItem = new CartAdapterItem();
            cartAdapterItem.adapterType = 11;
            itemList.add(cartAdapterItem);
            for (int j = 0; j < snapshot.recommendSkus.skuList.size(); j++) {
                if (j < 3) {
                    CartRecommendSku recommendSku = new CartRecommendSku();
                    recommendSku.adapterType = 12;
                    recommendSku.sku = snapshot.recommendSkus.skuList.get(j);
                    itemList.add(recommendSku);
                }
            }
        }
        // The total is the server's sumActualAmount text with a "¥" prefix. Rows are set before
        // package sub-rows, so the map is filled by the time the view gets it.
        getView().setTotalAmount(String.format("%s%s", "¥", snapshot.response.sumActualAmount));
        getView().setCartItems(itemList);
        getView().setPackageItems(packageItemsMap);
    }

    /**
     * Set to true by mutation success handlers around their CartRepository writes, and by
     * addToCart until its callback. While it is true, loadCart leaves the loading indicator on.
     */
    private boolean updating;

    /**
     * Rebuilds from the current repository snapshot, or shows the no-data view when there is none.
     * It then hides loading only if no mutation is mid-write.
     */
    public void loadCart() {
        if (!isViewBind()) return;
        if (CartRepository.getInstance().getSnapshot() != null) {
            getView().showNoDataView(false);
            buildCartList();
        } else {
            getView().showNoDataView(true);
        }
        if (!updating) {
            // Debug log with the current time, written each time loading is hidden here.
            AppLogger.logDebugWithTag("发起结算", (Object) (" hidex " + System.currentTimeMillis()));
            hideLoading();
        }
    }

    /**
     * In edit mode (editState 1) the bottom button deletes the selection instead of checking out.
     * Otherwise the selected orders are validated, sorted by whether each meets its minimum
     * delivery amount, and submitted, rejected or offered for partial settlement. Nothing happens
     * without a snapshot, or when the view returns a null request.
     */
    public void settle() {
        if (!isViewBind()) return;
        if (1 == editState) {
            getView().deleteSelected();
            return;
        }
        // Records the checkout tap as an analytics event before any validation, so rejected
        // attempts are counted too.
        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
        tracker.setEventParams(new PlainTitleEvent("结算"));
        tracker.track();

        if (CartRepository.getInstance().getSnapshot() != null) {
            CartPayReq payReq = getView().getPayReq();
            if (payReq == null) return;
            if (AppUtils.isListEmpty(payReq.affirmList))
                AppUtils.showBottomToast("请选中商品");
            else {
                String errorTip = checkPayOrder(payReq);
                if (!TextUtils.isEmpty(errorTip)) {
                    getView().showToast(errorTip);
                } else {
                    // The direct-delivery and warehouse states fold across orders. The first order
                    // sets 1 or -1, a later opposite result turns the state into -2, and -2 then
                    // stays. The no-warehouse state just takes the last such order's result and
                    // never becomes -2.
                    int data_00_a_states = 0;//无仓订单的状态：0代表没数据，1代表全满足,-1代表全不满足，-2代表存在部分满足
                    int data_00_s_states = 0;//直配商家的状态
                    int data_00_b_states = 0;//自营仓库的状态
                    // Collect the direct-delivery and warehouse orders that do meet their minimum,
                    // for use in the partial-settlement dialog.
                    List<CartPayOrderReq> data_01_s = null, data_02_b = null;
                    for (CartPayOrderReq affirmReq : payReq.affirmList) {
                        if (affirmReq.ifDirectDelivery == 1) {//直配订单
                            // The order counts as short when its parsed misMatchAmount is above
                            // zero. Zero or less counts as meeting the minimum.
                            if (AppUtils.compareDoubles(AppUtils.parseAmount(affirmReq.misMatchAmount), 0) > 0) {//没有满足起送价
                                if (data_00_s_states == 0) {
                                    data_00_s_states = -1;
                                } else if (data_00_s_states == 1) {
                                    data_00_s_states = -2;
                                }
                            } else {
                                if (data_01_s == null) data_01_s = new ArrayList<>();
                                data_01_s.add(affirmReq);
                                if (data_00_s_states == 0) {
                                    data_00_s_states = 1;
                                } else if (data_00_s_states == -1) {
                                    data_00_s_states = -2;
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(affirmReq.warehouseCode)) {
                                if (AppUtils.compareDoubles(AppUtils.parseAmount(affirmReq.misMatchAmount), 0) > 0) {//没有满足起送价
                                    if (data_00_b_states == 0) {
                                        data_00_b_states = -1;
                                    } else if (data_00_b_states == 1) {
                                        data_00_b_states = -2;
                                    }
                                } else {
                                    if (data_02_b == null) data_02_b = new ArrayList<>();
                                    data_02_b.add(affirmReq);
                                    if (data_00_b_states == 0) {
                                        data_00_b_states = 1;
                                    } else if (data_00_b_states == -1) {
                                        data_00_b_states = -2;
                                    }
                                }
                            } else {//无仓订单
                                if (AppUtils.compareDoubles(AppUtils.parseAmount(affirmReq.misMatchAmount), 0) > 0) {//没有满足起送价
                                    data_00_a_states = -1;
                                } else {
                                    data_00_a_states = 1;
                                }
                            }
                        }
                    }
                    if (data_00_a_states == 0 && data_00_s_states == 0 && data_00_b_states == 0) {
                        AppUtils.showBottomToast("请选中商品");
                    } else {
                        // Mixed delivery means no-warehouse and warehouse orders are both
                        // selected, or more than one warehouse order meets its minimum. The flag
                        // is read later in the settleCart success handler.
                        if ((data_00_a_states != 0 && data_00_b_states != 0) || (!AppUtils.isListEmpty(data_02_b) && data_02_b.size() > 1)) {
                            mixedDelivery = true;
                        } else {
                            mixedDelivery = false;
                        }
                        // One kind of order is selected: only no-warehouse orders, exactly one
                        // direct order, or exactly one warehouse order. It is submitted unless any
                        // state is -1. A single order can't produce -2.
                        if ((data_00_a_states != 0 && data_00_s_states == 0 && data_00_b_states == 0) || (data_00_a_states == 0 && data_00_s_states != 0 && payReq.affirmList.size() == 1 && data_00_b_states == 0) || (data_00_a_states == 0 && data_00_s_states == 0 && payReq.affirmList.size() == 1)) {//只选中了一类订单
                            if (data_00_a_states != -1 && data_00_s_states != -1 && data_00_b_states != -1) {
                                submitOrder(payReq);
                            } else {
                                getView().showToast("未满足起送价，老板再选点商品吧！");
                            }
                        } else if ((data_00_a_states == -1 && (data_00_s_states == -1 || data_00_s_states == 0) && (data_00_b_states == -1 || data_00_b_states == 0)) ||
                                (data_00_a_states == 0 && data_00_s_states == -1 && data_00_b_states == -1) ||
                                (data_00_a_states == 0 && data_00_s_states == -1 && payReq.affirmList.size() > 1 && data_00_b_states == 0) ||

                                (data_00_a_states == 0 && data_00_s_states == 0 && payReq.affirmList.size() > 1 && data_00_b_states == -1)) {//弹框提示未满足起送价
                            // Every selected group is short of its minimum, so nothing can be
                            // settled.
                            getView().showToast("未满足起送价，老板再选点商品吧！");
                        } else if ((data_00_a_states == 1 && (data_00_s_states == 1 || data_00_s_states == 0) && (data_00_b_states == 1 || data_00_b_states == 0)) ||
                                (data_00_a_states == 0 && data_00_s_states == 1 && data_00_b_states == 1) ||//满足预订价
                                (data_00_a_states == 0 && data_00_s_states == 1 && payReq.affirmList.size() > 1 && data_00_b_states == 0) ||

                                (data_00_a_states == 0 && data_00_s_states == 0 && payReq.affirmList.size() > 1 && data_00_b_states == 1)) {//满足预订价
                            // Every selected group meets its minimum, so the whole selection is
                            // submitted.
                            submitOrder(payReq);
                        } else {
                            // Mixed results lead to a partial-settlement offer. Example: two
                            // direct orders, the first short and the second meeting its minimum,
                            // give direct state 0 → -1 → -2 while the other states stay 0. No
                            // earlier case matches, so the dialog offers only the second order.
                            if (data_00_a_states == -1) {
                                // The no-warehouse group is short, so only the direct and
                                // warehouse orders that meet their minimum are offered, in a new
                                // request.
                                CartPayReq couponPayReq = new CartPayReq();
                                couponPayReq.affirmList = new ArrayList<>();
                                if (!AppUtils.isListEmpty(data_01_s))
                                    couponPayReq.affirmList.addAll(data_01_s);
                                if (!AppUtils.isListEmpty(data_02_b))
                                    couponPayReq.affirmList.addAll(data_02_b);
                                getView().showPartialSettleDialog(couponPayReq);
                            } else {
                                //把无仓的提取出来，插到第0 个
                                List<CartPayOrderReq> affirmList = payReq.affirmList;
                                // This replaces the list on the caller's request object. Only the
                                // first order with ifDirectDelivery 0 and no warehouse code is
                                // kept, placed first, followed by the orders that meet their
                                // minimum.
                                payReq.affirmList = new ArrayList<>();
                                for (CartPayOrderReq affirmReq : affirmList) {
                                    if (affirmReq.ifDirectDelivery == 0 && TextUtils.isEmpty(affirmReq.warehouseCode)) {
                                        payReq.affirmList.add(affirmReq);
                                        break;
                                    }
                                }
                                if (!AppUtils.isListEmpty(data_01_s)) payReq.affirmList.addAll(data_01_s);
                                if (!AppUtils.isListEmpty(data_02_b)) payReq.affirmList.addAll(data_02_b);
                                getView().showPartialSettleDialog(payReq);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the request for direct-delivery area checking and posts it to settleCart. The success
     * handler then asks for the payment methods that apply to the returned pre-orders before
     * opening the confirm-order route. The loading indicator stays on until that second request
     * finishes, or until the first one fails or returns null.
     */
    public void submitOrder(CartPayReq payReq) {
        if (!isViewBind() || payReq == null) return;
        payReq.checkSupplierCode = true;//是否校验直配区域
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().settleCart(payReq)).subscribe(new NetworkSubscriber<CartPayResp, NetworkFailure>() {

            @Override
            public void onSuccess(CartPayResp cartPayResp) {
                if (cartPayResp == null) {
                    hideLoading();
                    AppUtils.showBottomToast("结算异常，请重试");
                    return;

                }
                ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                tracker.setEventParams(new PlainTitleEvent("结算-成功"));
                tracker.track();
                //收货地址相关
                AppSettings.getInstance().setAddress(GsonUtils.toJson(cartPayResp.contact));
                // Copies the mixedDelivery flag from the last settle into the response.
                cartPayResp.isCombineSelfNdc = mixedDelivery;
                // In mixed mode, the top-level coupon groups pass their limitActiveId down to each
                // coupon. Otherwise this is done per pre-order, only for pre-orders that are not
                // direct delivery, and each of those pre-orders is also marked to display
                // discounts.
                if (mixedDelivery) {
                    if (!AppUtils.isListEmpty(cartPayResp.couponGroupList)) {
                        for (CouponActiveModel couponActiveModel : cartPayResp.couponGroupList) {
                            if (!AppUtils.isListEmpty(couponActiveModel.couponList)) {
                                for (CouponDetailResp couponDetailResp : couponActiveModel.couponList) {
                                    couponDetailResp.activeId = couponActiveModel.limitActiveId;
                                }
                            }
                        }
                    }
                } else {
                    //处理相关数据
                    List<AffirmOrderResp> preOrderList = cartPayResp.preOrderList;
                    if (preOrderList != null) {
                        for (AffirmOrderResp affirmOrderResp : preOrderList) {
                            affirmOrderResp.enableDisplayDiscount = true;
                            if (affirmOrderResp.ifDirectDelivery != 1) {
                                for (CouponActiveModel couponActiveModel : affirmOrderResp.couponGroupList) {
                                    for (CouponDetailResp couponDetailResp : couponActiveModel.couponList) {
                                        couponDetailResp.activeId = couponActiveModel.limitActiveId;
                                    }
                                }
                            }
                        }
                    }
                }


                // Builds the payment-method query from the pre-orders. Direct orders add their
                // supplierCode, warehouse orders add their warehouseCode, and orders without a
                // warehouse add "-1" to the supplier list. For example, direct S1, warehouse W2
                // and one no-warehouse order give supplierCodes ["S1","-1"] and warehouseCodes
                // ["W2"].
                List<String> supplierCodes = new ArrayList<>();
                List<String> warehouseCode = new ArrayList<>();
                for (int j = 0; j < cartPayResp.preOrderList.size(); j++) {
                    if (cartPayResp.preOrderList.get(j).ifDirectDelivery == 1) {
                        supplierCodes.add(cartPayResp.preOrderList.get(j).supplierCode);
                    } else {
                        if (!TextUtils.isEmpty(cartPayResp.preOrderList.get(j).warehouseCode)) {
                            warehouseCode.add(cartPayResp.preOrderList.get(j).warehouseCode);
                        } else {
                            supplierCodes.add("-1");
                        }
                    }
                }
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("warehouseCodes", warehouseCode);
                paramsMap.put("supplierCodes", supplierCodes);
                paramsMap.put("accountPeriod", true);
                RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getPayMethods(paramsMap)).subscribe(new NetworkSubscriber<PayMethodArrayResp, NetworkFailure>() {

                    @Override
                    public void onSuccess(PayMethodArrayResp payMethodArrayResp) {
                        // A null reply, or one with no payment configs and no message of its own,
                        // gets a "contact support" error message. Navigation still goes ahead with
                        // it.
                        if (payMethodArrayResp == null) {
                            payMethodArrayResp = new PayMethodArrayResp();
                            payMethodArrayResp.errorMsg = "订单支付方式异常，请联系客服";
                        } else {
                            if (AppUtils.isListEmpty(payMethodArrayResp.frontPagePaymentConfigVOS) && TextUtils.isEmpty(payMethodArrayResp.errorMsg)) {
                                payMethodArrayResp.errorMsg = "订单支付方式异常，请联系客服";
                            }
                        }
                        cartPayResp.availablePayments = payMethodArrayResp;
                        // donateError 1 asks whether to continue although some gifts have run out.
                        // Confirming opens the confirm-order route with the whole response as
                        // JSON; cancelling only records an analytics event. donateError 0
                        // navigates straight away. Any other value navigates nowhere.
                        if (cartPayResp.donateError == 1) {
                            if (isViewBind())
                                getView().showDialog("购物车中部分赠品已赠完，下单后将不再赠送。是否继续结算？", new AlertDialog.ConfirmListener() {

                                    @Override
                                    public void onConfirm() {
                                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                                        tracker.setEventParams(new PlainTitleEvent("结算-继续结算"));
                                        tracker.track();
                                        if (cartPayResp.availablePayments != null) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("settleResult", GsonUtils.toJson(cartPayResp));
                                            ActivityStack.getInstance().navigateToRoute("/cart/confirm/order", bundle, true);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                                        tracker.setEventParams(new PlainTitleEvent("结算-取消继续结算"));
                                        tracker.track();
                                    }
                                });
                        } else if (cartPayResp.donateError == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("settleResult", GsonUtils.toJson(cartPayResp));
                            ActivityStack.getInstance().navigateToRoute("/cart/confirm/order", bundle, true);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        AppLogger.logError("获取前台可见支付方式错误：" + error.detail);
                        PayMethodArrayResp payMethodArrayResp = new PayMethodArrayResp();
                        payMethodArrayResp.errorMsg = error.detail;
                        cartPayResp.availablePayments = payMethodArrayResp;
                        hideLoading();
                        if (cartPayResp.donateError == 1) {
                            if (isViewBind())
                                getView().showDialog("购物车中部分赠品已赠完，下单后将不再赠送。是否继续结算？", new AlertDialog.ConfirmListener() {

                                    @Override
                                    public void onConfirm() {

                                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                                        tracker.setEventParams(new PlainTitleEvent("结算-继续结算"));
                                        tracker.track();
                                        if (cartPayResp.availablePayments != null) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("settleResult", GsonUtils.toJson(cartPayResp));
                                            ActivityStack.getInstance().navigateToRoute("/cart/confirm/order", bundle, true);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                                        tracker.setEventParams(new PlainTitleEvent("结算-取消继续结算"));
                                        tracker.track();
                                    }
                                });
                        } else if (cartPayResp.donateError == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("settleResult", GsonUtils.toJson(cartPayResp));
                            ActivityStack.getInstance().navigateToRoute("/cart/confirm/order", bundle, true);
                        }
                    }
                });

            }

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                tracker.setEventParams(new FailureReasonEvent(error.title, "结算-失败"));
                tracker.track();
                if (!isViewBind()) return;
                // This error code carries a JSON payload in promotBeanNew, which is parsed into
                // SkuAffirmErrorResp and shown by the view.
                if ("10133000".equals(error.type)) {
                    SkuAffirmErrorResp skuAffirmErrorResp = GsonUtils.fromJson(error.promotBeanNew, SkuAffirmErrorResp.class);
                    getView().showAffirmError(skuAffirmErrorResp);
                } else if ("10131022".equals(error.type)) {
                    // Confirming removes every order with misMatchAmount above zero from the
                    // caller's list, then resubmits only the direct-delivery orders that remain,
                    // as a new request. For example, [direct S1 short, direct S2 met, warehouse W
                    // met] leaves [S2, W] and resubmits [S2]. Cancelling does nothing.
                    getView().showDialog(error.title, new AlertDialog.ConfirmListener() {

                        @Override
                        public void onConfirm() {
                            Iterator<CartPayOrderReq> iterator = payReq.affirmList.iterator();
                            while (iterator.hasNext()) {
                                if (AppUtils.parseAmount(iterator.next().misMatchAmount) > 0) {
                                    iterator.remove();
                                }
                            }
                            CartPayReq directDeliveryReq = new CartPayReq();
                            directDeliveryReq.affirmList = new ArrayList<>();
                            for (CartPayOrderReq affirmReq : payReq.affirmList) {
                                if (affirmReq.ifDirectDelivery == 1) {
                                    directDeliveryReq.affirmList.add(affirmReq);
                                }
                            }
                            submitOrder(directDeliveryReq);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    getView().showToast(error.title);
                }
            }
        });
    }

    /**
     * Sends the sku id and the new selected flag. The shared cartCallback applies the result.
     */
    public void updateSkuSelected(Long skuId, boolean isSelected) {
        if (!isViewBind()) return;
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("selected", isSelected);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().selectSku(map)).subscribe(cartCallback);
    }

    /**
     * Deletes one sku by id. The shared cartCallback applies the result.
     */
    public void removeSku(Long skuId) {
        if (!isViewBind()) return;
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().deleteSku(map)).subscribe(cartCallback);

    }

    /**
     * Sends the package code and the new selected flag. The shared cartCallback applies the
     * result.
     */
    public void updatePackageSelected(String packageCode, boolean isSelected) {
        if (!isViewBind()) return;
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("packageCode", packageCode);
        map.put("selected", isSelected);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().selectPackage(map)).subscribe(cartCallback);
    }

    /**
     * Entering edit mode only swaps the bottom bar, with no request. Leaving it reloads the cart,
     * then resets editState and restores the normal bar.
     */
    public void toggleEditMode() {
        if (editState == 0) {
            editState = 1;
            getView().showEditBottom();
        } else {
            reloadCart();
            editState = 0;
            getView().showNormalBottom();
        }
    }

    /**
     * Deletes one package by code. The shared cartCallback applies the result.
     */
    public void removePackage(String packageCode) {
        if (!isViewBind()) return;
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("packageCode", packageCode);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().deletePackage(map)).subscribe(cartCallback);
    }

    /**
     * One subscriber instance is shared by every simple mutation. On success nothing here hides
     * the loading indicator; in this class that is left to loadCart, which hides it only once
     * updating is false. updating is raised just around the repository write.
     */
    private NetworkSubscriber cartCallback = new NetworkSubscriber<CartResponse, NetworkFailure>() {
        @Override
        public void onSuccess(CartResponse result) {
            updating = true;
            CartRepository.getInstance().updateCart(result);
            updating = false;
            // Runs after updating is cleared, so the recommendation fetch isn't covered by the
            // flag.
            CartRepository.getInstance().fetchRecommendSkus();
        }

        @Override
        public void onFailure(NetworkFailure error) {
            hideLoading();
            AppUtils.showBottomToast(error.detail);
        }
    };

    /**
     * Sends the batch selection request as built by the caller. The shared cartCallback applies
     * the result.
     */
    public void batchSelectSku(BatchSelectedReq selectedReq) {
        if (!isViewBind()) return;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().batchSelect(selectedReq)).subscribe(cartCallback);
    }

    /**
     * Selects or clears every cart item with a single flag.
     */
    public void selectAll(boolean isSelected) {
        if (!isViewBind()) return;
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("selected", isSelected);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().selectAll(map)).subscribe(cartCallback);
    }

    /**
     * Deletes skus and packages together. The view is told about the removal before the repository
     * is updated. updating is not raised here and recommendations are not refetched.
     */
    public void removeSelected(List<Long> skuIds, List<String> packageCodes) {
        if (!isViewBind()) return;
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("skuIds", skuIds);
        map.put("packageCodes", packageCodes);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().batchDelete(map)).subscribe(new NetworkSubscriber<CartResponse, NetworkFailure>() {
            @Override
            public void onSuccess(CartResponse result) {
                if (!isViewBind()) return;
                getView().onItemsRemoved();
                CartRepository.getInstance().updateCart(result);
            }

            @Override
            public void onFailure(NetworkFailure error) {
                if (!isViewBind()) return;
                hideLoading();
                AppUtils.showBottomToast(error.detail);
            }
        });
    }

    /**
     * Shows loading and asks CartRepository to reload; the loading indicator stays on after this
     * call returns.
     */
    public void reloadCart() {
        if (!isViewBind()) return;
        showLoading();
        CartRepository.getInstance().loadCart();
    }

    /**
     * Sets an absolute count for one sku. On success the view's initData runs while updating is
     * still true, and any promotionRemind text from the server is toasted. On failure the view is
     * told to clear the cart.
     */
    public void changeSkuCount(Long skuId, int count) {
        if (!isViewBind()) return;
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("count", count);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().changeSkuCount(map)).subscribe(new NetworkSubscriber<CartResponse, NetworkFailure>() {
            @Override
            public void onSuccess(CartResponse result) {
                updating = true;
                CartRepository.getInstance().updateCart(result);
                //更换数量后的促销提示
                if (result != null && !TextUtils.isEmpty(result.promotionRemind))
                    AppUtils.showBottomToast(result.promotionRemind);
                if (isViewBind()) getView().initData();
                updating = false;
                CartRepository.getInstance().fetchRecommendSkus();
            }

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                AppUtils.showBottomToast(error.detail);
                if (isViewBind()) getView().clearCart();
            }
        });
    }

    /**
     * Same flow as changeSkuCount for a package, without the promotion reminder. On failure the
     * view is asked to hide its network-error view.
     */
    public void changePackageCount(String packageCode, int count) {
        if (!isViewBind()) return;
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("packageCode", packageCode);
        map.put("count", count);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().changePackageCount(map)).subscribe(new NetworkSubscriber<CartResponse, NetworkFailure>() {
            @Override
            public void onSuccess(CartResponse result) {
                updating = true;
                CartRepository.getInstance().updateCart(result);
                if (isViewBind()) getView().initData();
                updating = false;
                CartRepository.getInstance().fetchRecommendSkus();
            }

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                AppUtils.showBottomToast(error.detail);
                if (isViewBind()) getView().hideNetErrorView();
            }
        });
    }

    /**
     * Sends the exchange request object unchanged. The shared cartCallback applies the result.
     */
    public void exchangeSku(CartExchangeResp exchangeResp) {
        if (!isViewBind()) return;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().exchangeSku(exchangeResp)).subscribe(cartCallback);
    }

    /**
     * 加入购物车
     */
    public void addToCart(ProductResp product, int count) {
        // Sold-out or not-on-sale (putaway other than 1) products are ignored without any message
        // or loading indicator.
        if (!isViewBind()) return;
        if (product.isSaleOut) return;
        if (product.putaway != 1) return;
        //zhugeio 加入购物车
        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
        AddToCartEvent event = new AddToCartEvent(product);

        event.setSource(PageName.COMMODITY_RECOMMEND_CART.label);
        event.setGuide("正常加购");
        event.setClickPosition("详情页外");

        tracker.setEventParams(event);
        tracker.track();

        Map<String, Object> map = new HashMap<>();
        map.put("skuId", product.id);
        map.put("count", count);
        //发起加入购物车请求
        CartRequest request = new CartRequest();
        request.type = 1;
        request.pageId = "/app/main";
        request.skuParams = map;
        request.product = product;
        showLoading();
        // Raised before submit and cleared first thing in both callbacks, so a loadCart triggered
        // by this add keeps the loading indicator on.
        updating = true;
        CartRepository.getInstance().submit(request, new CartCallback() {
            @Override
            public void onFailure(NetworkFailure error) {
                updating = false;
                hideLoading();
                if (!isViewBind()) return;
                // This error code gets the dedicated full-cart message. Other failures show the
                // server's detail text.
                if (!TextUtils.isEmpty(error.type) && error.type.equals("10131030")) {
                    getView().showToast("您的购物车已满，快去结算吧");
                } else {
                    AppUtils.showBottomToast(error.detail);
                }
            }

            @Override
            public void onSuccess(CartResponse response) {
                updating = false;
                if (isViewBind() && response != null) {
                    // showType 0 refetches recommendations and leaves loading on. Any other value
                    // hides loading and shows showTips in a dialog when present. A null response
                    // or an unbound view only hides loading.
                    if (response.showType == 0) {
                        CartRepository.getInstance().fetchRecommendSkus();
                    } else {
                        hideLoading();
                        if (!TextUtils.isEmpty(response.showTips)) {
                            getView().showDlgTip(response.showTips);
                        }
                    }
                    return;
                }
                hideLoading();
            }
        });
    }

    /**
     * Sends the caller's batch count request. The shared cartCallback applies the result.
     */
    public void batchChangeSkuCount(BatchChangeSkuCountReq req) {
        if (!isViewBind()) return;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().batchChangeSkuCount(req)).subscribe(cartCallback);
    }

}
