/*
 * Turns a server cart response into the flat, ordered list of row objects a cart screen shows, and
 * gathers along the way the data needed to confirm an order. setCartInfo and setLikeSkus supply
 * the inputs. getCartPageDataList walks each supplier group, tags each row with an itemType and a
 * start flag, and rebuilds the rebate map, the per-group order requests, the package detail map,
 * the count of buyable items and the select-all state. The other getters only read what the last
 * getCartPageDataList call left behind, so they must be read after it; before the first call the
 * rebate map and the request list are null. Row objects from the response are changed in place and
 * added to the list as they are.
 */
package com.ixvoro.android.dianjia.model.response;

import android.text.TextUtils;

import com.ixvoro.android.dianjia.model.request.AffirmOrderRequestModel;
import com.ixvoro.android.dianjia.model.request.SubmitPackageModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apart from cartInfo, guessLikeInfo and the constants, every field is an output written by
 * getCartPageDataList.
 */
public class ShoppingCarModel {

    /**
     * Maps a package code to the detail rows for that package: one container with itemType 17,
     * followed by the package's sku models with itemType 18. It is rebuilt on each list build, and
     * a repeated package code keeps only the rows of the last package with that code.
     */
    private Map<String, List<Object>> packageMaps = new HashMap<>();
    /**
     * Maps a supplier code, or "selfBusiness" for a self-run group, to the JSON of that group's
     * rebate coupon list. Groups without coupons get no key.
     */
    private HashMap<String, String> orderRebateParams;
    /**
     * Holds one request per group that has at least one selected sku or one selected, purchasable
     * package, in the order the groups arrive.
     */
    private List<AffirmOrderRequestModel> affirmList;
    // 自营业务，错配金额
    private String selfMismatchedAmount;
    // 自营业务，全场满XXX起送
    private String selfDeliveryAmount;
    // 有效商品的数量
    private int shoppingSkuNum;
    // 是否全选
    private boolean checkStatus;
    // 购物车商品是否为空
    private boolean isCartEmpty;
    // 是否有供应链商品
    private boolean hasSupplierSku;
    // 购物车商品信息
    private ShoppingCarInfoModel cartInfo;
    // 猜你喜欢商品信息
    private CartGuessLikeModel guessLikeInfo;
    /**
     * These codes are compared against activeType. Calling equals on the constant means a null
     * activeType matches none of them, so such a row is dropped from the match loops and keeps its
     * raw warning in the mismatch loops.
     */
    private final String ACTIVE_1 = "1";
    private final String ACTIVE_2 = "2";
    private final String ACTIVE_3 = "3";
    private final String ACTIVE_4 = "4";
    private final String ACTIVE_5 = "5";
    private final String ACTIVE_6 = "6";
    private final String ACTIVE_7 = "7";
    private final String ACTIVE_8 = "8";

    /**
     * Takes effect only on the next getCartPageDataList call. A null value gives the empty-page
     * list.
     */
    public void setCartInfo(ShoppingCarInfoModel cartInfo) {
        this.cartInfo = cartInfo;
    }

    /**
     * Read only at the end of getCartPageDataList, to append the suggestion rows.
     */
    public void setLikeSkus(CartGuessLikeModel values) {
        this.guessLikeInfo = values;
    }

    /**
     * Returns the raw map from the last list build, or null until the first build.
     */
    public HashMap getOrderRebateParams() {
        return orderRebateParams;
    }

    /**
     * True once any sku in a supplier (not self-run) group has its selected flag set. The check
     * runs before the clone and shelf checks, so a selected sku that is invalid or off shelf also
     * sets it.
     */
    public boolean hasSupplierSku() {
        return hasSupplierSku;
    }

    /**
     * Returns the list from the last build, or null before the first build.
     */
    public List<AffirmOrderRequestModel> getAffirmList() {
        return affirmList;
    }

    /**
     * Keeps the value from the last self-run group seen. Unlike the other outputs it is not
     * cleared at the start of a build, so it keeps an older value when the current cart has no
     * self-run group.
     */
    public String getSelfMismatchedAmount() {
        return selfMismatchedAmount;
    }

    public String getSelfDeliveryAmount() {
        return selfDeliveryAmount;
    }

    /**
     * Counts valid, on-shelf, not sold-out skus plus on-shelf, not sold-out packages, across all
     * groups. For example, two such skus and one such package give 3.
     */
    public int getShoppingSkuNum() {
        return shoppingSkuNum;
    }

    /**
     * False when any counted sku is unselected, when any package is unselected, or when the cart
     * list is empty; otherwise true.
     */
    public boolean getCartCheckStatus() {
        return checkStatus;
    }

    /**
     * True only when no group produced rows, meaning cartInfo was null, had no carts, or every
     * cart had skuCount 0. Any processed group adds at least a header and a divider.
     */
    public boolean isCartEmpty() {
        return isCartEmpty;
    }

    /**
     * 获取购物车展示的商品列表
     */
    public List<Object> getCartPageDataList() {
        // 每次调用重新初始化
        packageMaps = new HashMap<>();
        // The outputs are replaced with new objects, so rows and requests from a previous build do
        // not carry over. A caller still holding the old map or list keeps the old data.
        orderRebateParams = new HashMap<>();
        affirmList = new ArrayList<>();
        shoppingSkuNum = 0;
        hasSupplierSku = false;
        // Starts true and is only ever cleared below, so one unselected counted sku or any
        // unselected package is enough to make it false.
        checkStatus = true; // 默认购物车商品状态为全选
        List<Object> modelList = new ArrayList<>();
        if (cartInfo != null && !CommonTools.isListEmpty(cartInfo.shoppingCarts)) {
            for (ShoppingCarVOModel model : cartInfo.shoppingCarts) {
                if (model.skuCount == 0) {
                    // 购物车没有商品的商家，则完全忽略
                    continue;
                }
                // All self-run groups share the fixed key, so if two groups have ifDirectDelivery
                // 0, the later group's coupons replace the earlier ones.
                if (!CommonTools.isListEmpty(model.orderRebateCouponList)) {
                    String key = model.supplierCode;
                    if (model.ifDirectDelivery == 0) key = "selfBusiness";
                    orderRebateParams.put(key, JsonUtil.toJson(model.orderRebateCouponList));
                }
                // The request copies the group's identity and amounts now. selectedSkus and
                // selectedPackages are filled while rows are built, and they decide at the end of
                // the group whether the request is kept.
                AffirmOrderRequestModel affirmOrderRequestModel = new AffirmOrderRequestModel();
                affirmOrderRequestModel.ifDirectDelivery = model.ifDirectDelivery;
                affirmOrderRequestModel.actualAmount = model.actualAmount;
                affirmOrderRequestModel.supplierCode = model.supplierCode;
                affirmOrderRequestModel.supplierName = model.supplierName;
                // The mismatch and delivery amounts come from the same V430 fields that drive the
                // delivery notices below.
                affirmOrderRequestModel.misMatchAmount = model.mismatchAmountV430;
                affirmOrderRequestModel.deliveryAmount = model.deliveryAmountV430;
                affirmOrderRequestModel.selectedSkus = new ArrayList<>();
                affirmOrderRequestModel.selectedPackages = new ArrayList<>();
                affirmOrderRequestModel.supplierPaymentType = model.supplierPaymentType;
                // ifDirectDelivery 0 takes the self-run layout, with activity rows and per-sku
                // promotion rows. Any other value takes the supplier layout further down.
                if (model.ifDirectDelivery == 0) {
                    //自营业务标识  =0
                    selfMismatchedAmount = model.mismatchAmountV430;
                    selfDeliveryAmount = model.deliveryAmountV430;
                    //设置自营头部信息
                    SupplierHeaderModel shoppingStartModel = new SupplierHeaderModel();
                    shoppingStartModel.isSelfBusiness = true;
                    shoppingStartModel.supplierName = "";
                    shoppingStartModel.supplierCode = "";
                    shoppingStartModel.supplierShortName = "";
                    // The header's selection comes straight from the server's isSelectedAll and is
                    // not recomputed from the rows.
                    shoppingStartModel.selected = model.isSelectedAll;
                    shoppingStartModel.checkable = false;
                    shoppingStartModel.paymentType = model.supplierPaymentType;
                    modelList.add(shoppingStartModel);
                    // Shared by the group activity rows, the delivery notice and the first sku
                    // row, so only the first of them is marked start. It is never reset between
                    // blocks, so at most one of these rows gets the mark per group.
                    boolean isHaveMarketingActivity = false;
                    //设置自营的活动商品
                    if (!CommonTools.isListEmpty(model.matchPromot)) {
                        for (ShoppingCartPromptVOModel promotModel : model.matchPromot) {
                            //商品类型 满足UI展示
                            promotModel.itemType = 4;
                            // Types 1 and 5 get the 已优惠 prefix before their warning, type 8 keeps
                            // its warning unchanged, and any other type is not added to the list.
                            if (ACTIVE_1.equals(promotModel.activeType) || ACTIVE_5.equals(promotModel.activeType)) {
                                promotModel.warning = "已优惠" + promotModel.warning;
                                if (!isHaveMarketingActivity) {
                                    isHaveMarketingActivity = true;
                                    promotModel.start = true;
                                }
                                modelList.add(promotModel);
                            } else if (ACTIVE_8.equals(promotModel.activeType)) {
                                if (!isHaveMarketingActivity) {
                                    isHaveMarketingActivity = true;
                                    promotModel.start = true;
                                }
                                modelList.add(promotModel);
                            }
                        }
                    }
                    //错配活动
                    if (!CommonTools.isListEmpty(model.mismatchPromot)) {
                        // Every mismatch row is added whatever its type; only the warning text
                        // differs.
                        for (ShoppingCartPromptVOModel promotModel : model.mismatchPromot) {
                            //商品类型 满足UI展示
                            promotModel.itemType = 8;
                            // Types 3 and 4 read as a shortfall in pieces, so a warning of 2
                            // becomes 差2件. Types 1, 2, 5, 6 and 8 only get the 差 prefix, so 30
                            // becomes 差30. Any other type keeps the warning as sent.
                            if (ACTIVE_3.equals(promotModel.activeType)
                                    || ACTIVE_4.equals(promotModel.activeType)) {
                                promotModel.warning = "差" + promotModel.warning + "件";
                            } else if (ACTIVE_1.equals(promotModel.activeType)
                                    || ACTIVE_2.equals(promotModel.activeType)
                                    || ACTIVE_5.equals(promotModel.activeType)
                                    || ACTIVE_6.equals(promotModel.activeType)
                                    || ACTIVE_8.equals(promotModel.activeType)) {
                                promotModel.warning = "差" + promotModel.warning;
                            }
                            if (!isHaveMarketingActivity) {
                                isHaveMarketingActivity = true;
                                promotModel.start = true;
                            }
                            modelList.add(promotModel);
                        }
                    }
                    //自营设置起送文案
                    try {
                        // Double.valueOf throws on a non-numeric amount, and the catch then skips
                        // the notice. For example, mismatch 12.5 with delivery 100 adds a row
                        // titled 全场满100起送 with hint 差12.5, while an empty amount, or one
                        // compareMoney does not rank above 0.0, adds nothing.
                        if (!TextUtils.isEmpty(model.mismatchAmountV430) && CommonTools.compareMoney(Double.valueOf(model.mismatchAmountV430), 0.0) > 0) {
                            ShoppingCartPromptVOModel startSendlModel = new ShoppingCartPromptVOModel();
                            startSendlModel.activeName = "全场满" + model.deliveryAmountV430 + "起送";
                            // Shares itemType 8 with the group mismatch rows, but its text goes in
                            // activeName and hint instead of warning.
                            startSendlModel.itemType = 8;
                            startSendlModel.hint = "差" + model.mismatchAmountV430;
                            if (!isHaveMarketingActivity) {
                                isHaveMarketingActivity = true;
                                startSendlModel.start = true;
                            }
                            modelList.add(startSendlModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //区域市场商品
                    boolean isStart = true;
                    // 每组活动的第一项标记为开始
                    boolean isFirstPromot;
                    // isStart is true at the start of each block and is cleared by that block's
                    // first sku or package. isFirstPromot groups the promotion rows that follow
                    // one sku or one block.
                    if (!CommonTools.isListEmpty(model.items)) {
                        for (BlockInfoVOModel blockInfoVOModel : model.items) {
                            if (!CommonTools.isListEmpty(blockInfoVOModel.skuItems)) {
                                for (ShoppingCartItemVOModel shoppingCartItemVOModel : blockInfoVOModel.skuItems) {
                                    // Only a block's first sku can be marked start, and only if no
                                    // activity row, notice or earlier block has already taken the
                                    // mark.
                                    if (isStart) {
                                        isStart = false;
                                        if (!isHaveMarketingActivity) {
                                            isHaveMarketingActivity = true;
                                            shoppingCartItemVOModel.skuItems.start = true;
                                        }
                                    }
                                    // Clone skus are shown but are never counted and never
                                    // recorded in the order. They also get no gift rows or
                                    // promotion rows.
                                    if (shoppingCartItemVOModel.clone) {
                                        //失效商品
                                        shoppingCartItemVOModel.skuItems.itemType = 5;
                                    } else {
                                        // Off-shelf valid skus still show as normal rows with
                                        // itemType 1, but they are neither counted nor recorded.
                                        if (shoppingCartItemVOModel.skuItems.putaway) {
                                            // isAcitveBlock is copied from the block for valid
                                            // rows, whether on or off shelf, but not for clone
                                            // rows.
                                            shoppingCartItemVOModel.skuItems.isAcitveBlock = blockInfoVOModel.isAcitveBlock;
                                            shoppingCartItemVOModel.skuItems.itemType = 1;
                                            // A sold-out sku is not counted and does not affect
                                            // select-all, but if selected it is still recorded in
                                            // the request below.
                                            if (!shoppingCartItemVOModel.skuItems.isSaleOut) {
                                                shoppingSkuNum++;
                                                shoppingStartModel.checkable = true;
                                                if (!shoppingCartItemVOModel.skuItems.selected) {
                                                    checkStatus = false;
                                                }
                                            }
                                            // The request entry takes the group's real
                                            // supplierCode, not the blank header code. The
                                            // conversion coupon usage is copied only when
                                            // conversionInfo exists; otherwise the entry keeps its
                                            // default.
                                            if (shoppingCartItemVOModel.skuItems.selected) {
                                                SelectedSkuVOModel selectedSkuVOModel = new SelectedSkuVOModel();
                                                selectedSkuVOModel.skuId = shoppingCartItemVOModel.skuItems.skuId;
                                                selectedSkuVOModel.count = shoppingCartItemVOModel.skuItems.num;
                                                selectedSkuVOModel.salesPrice = shoppingCartItemVOModel.skuItems.salesPrice;
                                                selectedSkuVOModel.supplierCode = model.supplierCode;
                                                if (shoppingCartItemVOModel.conversionInfo != null) {
                                                    selectedSkuVOModel.conversionCouponUseNum =  shoppingCartItemVOModel.conversionInfo.useNum;
                                                }
                                                affirmOrderRequestModel.selectedSkus.add(selectedSkuVOModel);
                                            }
                                        } else {
                                            shoppingCartItemVOModel.skuItems.isAcitveBlock = blockInfoVOModel.isAcitveBlock;
                                            shoppingCartItemVOModel.skuItems.itemType = 1;
                                        }
                                    }
                                    // Every sku row, valid or not, is stamped with the header code
                                    // (blank here) and with direct-delivery 0 before it is added.
                                    shoppingCartItemVOModel.skuItems.supplierCode = shoppingStartModel.supplierCode;
                                    shoppingCartItemVOModel.skuItems.ifDirectDelivery = 0;
                                    shoppingCartItemVOModel.skuItems.conversionInfo = shoppingCartItemVOModel.conversionInfo;
                                    //添加商品信息
                                    modelList.add(shoppingCartItemVOModel.skuItems);
                                    //添加赠品
                                    if (!shoppingCartItemVOModel.clone) {
                                        if (!CommonTools.isListEmpty(shoppingCartItemVOModel.donateItems)) {
                                            for (ShoppingCarItemDetailVOModel giftItem : shoppingCartItemVOModel.donateItems) {
                                                giftItem.itemType = 2;
                                                modelList.add(giftItem);
                                            }
                                        }
                                        // Reset for each valid sku, so the first promotion row
                                        // under each sku starts a new group.
                                        isFirstPromot = true;
                                        if (!CommonTools.isListEmpty(shoppingCartItemVOModel.matchPromot)) {
                                            for (ShoppingCartPromptVOModel shoppingCartPromptVOModel : shoppingCartItemVOModel.matchPromot) {
                                                shoppingCartPromptVOModel.itemType = 3;
                                                // Follows the same type rules as the group match
                                                // rows, but with itemType 3.
                                                if (ACTIVE_1.equals(shoppingCartPromptVOModel.activeType) || ACTIVE_5.equals(shoppingCartPromptVOModel.activeType)) {
                                                    shoppingCartPromptVOModel.warning = "已优惠" + shoppingCartPromptVOModel.warning;
                                                    if (isFirstPromot) {
                                                        isFirstPromot = false;
                                                        shoppingCartPromptVOModel.start = true;
                                                    }
                                                    modelList.add(shoppingCartPromptVOModel);
                                                } else if (ACTIVE_8.equals(shoppingCartPromptVOModel.activeType)) {
                                                    if (isFirstPromot) {
                                                        isFirstPromot = false;
                                                        shoppingCartPromptVOModel.start = true;
                                                    }
                                                    modelList.add(shoppingCartPromptVOModel);
                                                }
                                            }
                                        }
                                        if (!CommonTools.isListEmpty(shoppingCartItemVOModel.mismatchPromotNew)) {
                                            // Mismatch rows under a sku use itemType 7 and the
                                            // same warning rules as the group mismatch rows. They
                                            // continue the start marking of the sku's match rows,
                                            // so a sku with both kinds has only one start row.
                                            for (ShoppingCartPromptVOModel promotModel : shoppingCartItemVOModel.mismatchPromotNew) {
                                                //商品类型 满足UI展示
                                                promotModel.itemType = 7;
                                                if (ACTIVE_3.equals(promotModel.activeType)
                                                        || ACTIVE_4.equals(promotModel.activeType)) {
                                                    promotModel.warning = "差" + promotModel.warning + "件";
                                                } else if (ACTIVE_1.equals(promotModel.activeType)
                                                        || ACTIVE_2.equals(promotModel.activeType)
                                                        || ACTIVE_5.equals(promotModel.activeType)
                                                        || ACTIVE_6.equals(promotModel.activeType)
                                                        || ACTIVE_8.equals(promotModel.activeType)) {
                                                    promotModel.warning = "差" + promotModel.warning;
                                                }
                                                if (isFirstPromot) {
                                                    isFirstPromot = false;
                                                    promotModel.start = true;
                                                }
                                                modelList.add(promotModel);
                                            }
                                        }
                                    }
                                }
                            }
                            // Block gifts come after all sku rows of the block and before the
                            // block's promotion rows; in the supplier layout they come after the
                            // packages instead.
                            if (!CommonTools.isListEmpty(blockInfoVOModel.donateItems)) {
                                for (ShoppingCarItemDetailVOModel giftItem : blockInfoVOModel.donateItems) {
                                    giftItem.itemType = 2;
                                    modelList.add(giftItem);
                                }
                            }
                            // Reset so the block's own promotions open a group separate from those
                            // under its skus.
                            isFirstPromot = true;
                            if (!CommonTools.isListEmpty(blockInfoVOModel.matchPromot)) {
                                for (ShoppingCartPromptVOModel shoppingCartPromptVOModel : blockInfoVOModel.matchPromot) {
                                    shoppingCartPromptVOModel.itemType = 3;
                                    if (ACTIVE_1.equals(shoppingCartPromptVOModel.activeType) || ACTIVE_5.equals(shoppingCartPromptVOModel.activeType)) {
                                        shoppingCartPromptVOModel.warning = "已优惠" + shoppingCartPromptVOModel.warning;
                                        if (isFirstPromot) {
                                            isFirstPromot = false;
                                            shoppingCartPromptVOModel.start = true;
                                        }
                                        modelList.add(shoppingCartPromptVOModel);
                                    } else if (ACTIVE_8.equals(shoppingCartPromptVOModel.activeType)) {
                                        if (isFirstPromot) {
                                            isFirstPromot = false;
                                            shoppingCartPromptVOModel.start = true;
                                        }
                                        modelList.add(shoppingCartPromptVOModel);
                                    }
                                }
                            }
                            if (!CommonTools.isListEmpty(blockInfoVOModel.mismatchPromotNew)) {
                                for (ShoppingCartPromptVOModel promotModel : blockInfoVOModel.mismatchPromotNew) {
                                    //商品类型 满足UI展示
                                    promotModel.itemType = 7;
                                    if (ACTIVE_3.equals(promotModel.activeType)
                                            || ACTIVE_4.equals(promotModel.activeType)) {
                                        promotModel.warning = "差" + promotModel.warning + "件";
                                    } else if (ACTIVE_1.equals(promotModel.activeType)
                                            || ACTIVE_2.equals(promotModel.activeType)
                                            || ACTIVE_5.equals(promotModel.activeType)
                                            || ACTIVE_6.equals(promotModel.activeType)
                                            || ACTIVE_8.equals(promotModel.activeType)) {
                                        promotModel.warning = "差" + promotModel.warning;
                                    }
                                    if (isFirstPromot) {
                                        isFirstPromot = false;
                                        promotModel.start = true;
                                    }
                                    modelList.add(promotModel);
                                }
                            }
                            // Packages are listed after the block's promotion rows.
                            if (!CommonTools.isListEmpty(blockInfoVOModel.packageItems)) {
                                for (PackageInfoModel packageInfoModel : blockInfoVOModel.packageItems) {
                                    List<Object> objectList = new ArrayList<>();
                                    // An unselected package clears select-all even when it is off
                                    // shelf or sold out. A selected package is recorded only if
                                    // canBuy is set.
                                    if (!packageInfoModel.selected) {
                                        checkStatus = false;
                                    } else if (packageInfoModel.canBuy) {
                                        SubmitPackageModel packageModel = new SubmitPackageModel();
                                        packageModel.count = packageInfoModel.num;
                                        packageModel.packageCode = packageInfoModel.packageCode;
                                        packageModel.salesPrice = packageInfoModel.salesPrice;
                                        // selectedSkus is created only when the package lists
                                        // skus; otherwise the request keeps whatever
                                        // SubmitPackageModel holds by default.
                                        if (!CommonTools.isListEmpty(packageInfoModel.skuItems)) {
                                            packageModel.selectedSkus = new ArrayList<>();
                                            for (PackageSkuModel pm : packageInfoModel.skuItems) {
                                                packageModel.selectedSkus.add(pm.skuId);
                                            }
                                        }
                                        affirmOrderRequestModel.selectedPackages.add(packageModel);
                                    }
                                    // putaway is an int here, and only 1 counts as on shelf,
                                    // unlike the boolean on sku rows.
                                    if (packageInfoModel.putaway == 1) {
                                        if (!packageInfoModel.isSaleOut) {
                                            shoppingSkuNum++;
                                            shoppingStartModel.checkable = true;
                                        }
                                    }
                                    packageInfoModel.itemType = 15;
                                    packageInfoModel.supplierCode = shoppingStartModel.supplierCode;
                                    // isStart is still true here only when the block had no sku
                                    // rows, and the package then starts a group unless a row
                                    // already took the mark. isHaveMarketingActivity is not set in
                                    // this path. So with no activity, where block A holds P1 and
                                    // P2 and block B holds P3, both P1 and P3 get start true, and
                                    // P2 keeps its own value.
                                    if (isStart) {
                                        isStart = false;
                                        if (isHaveMarketingActivity) {
                                            packageInfoModel.start = false;
                                        } else {
                                            packageInfoModel.start = true;
                                        }
                                    }
                                    modelList.add(packageInfoModel);
                                    // Only the package row and a hidden container (itemType 16,
                                    // isShow false) go into the visible list. The package's detail
                                    // rows go into packageMaps under its code.
                                    ShoppingCartPackageContainer packageContainer = new ShoppingCartPackageContainer();
                                    packageContainer.packageCode = packageInfoModel.packageCode;
                                    packageContainer.itemType = 16;
                                    packageContainer.isShow = false;//默认不显示
                                    modelList.add(packageContainer);
                                    ShoppingCartPackageContainer packageContainer1 = new ShoppingCartPackageContainer();
                                    packageContainer1.packageCode = packageInfoModel.packageCode;
                                    packageContainer1.itemType = 17;
                                    objectList.add(packageContainer1);
                                    if (!CommonTools.isListEmpty(packageInfoModel.skuItems)) {
                                        for (PackageSkuModel skuModel : packageInfoModel.skuItems) {
                                            skuModel.itemType = 18;
                                            skuModel.packageCode = packageInfoModel.packageCode;
                                            objectList.add(skuModel);
                                        }
                                    }
                                    packageMaps.put(packageInfoModel.packageCode, objectList);
                                }
                            }
                            // Re-arms the first-row check for the next block.
                            isStart = true;
                        }
                    }
                    //区域批次  商品下面的赠品
                    if (!CommonTools.isListEmpty(model.donateItems)) {
                        for (ShoppingCarItemDetailVOModel giftItem : model.donateItems) {
                            giftItem.itemType = 2;
                            giftItem.start = true;
                            modelList.add(giftItem);
                        }
                    }
                    // A divider row closes the group, and every processed group ends with one.
                    ShoppingCartItemModel divisionModel = new ShoppingCartItemModel();
                    divisionModel.itemType = 10;
                    modelList.add(divisionModel);
                } else {
                    //供应链头部信息
                    SupplierHeaderModel supplierHeaderModel = new SupplierHeaderModel();
                    supplierHeaderModel.isSelfBusiness = false;
                    supplierHeaderModel.supplierName = model.supplierName;
                    supplierHeaderModel.supplierCode = model.supplierCode;
                    supplierHeaderModel.supplierShortName = model.supplierShortName;
                    supplierHeaderModel.selected = model.isSelectedAll;
                    supplierHeaderModel.checkable = false;
                    supplierHeaderModel.paymentType = model.supplierPaymentType;
                    modelList.add(supplierHeaderModel);
                    boolean isHaveMarketingActivity = false;
                    // Supplier groups have no activity rows, so this notice, when shown, is always
                    // the first row after the header and is marked start directly. It also carries
                    // the supplier identity and jumpActivityType 1.
                    try {//供应链设置起送文案
                        if (!TextUtils.isEmpty(model.mismatchAmountV430) && CommonTools.compareMoney(Double.valueOf(model.mismatchAmountV430), 0.0) > 0) {
                            ShoppingCartPromptVOModel startSendlModel = new ShoppingCartPromptVOModel();
                            startSendlModel.activeName = "该商家满" + model.deliveryAmountV430 + "起送";
                            startSendlModel.itemType = 8;
                            startSendlModel.hint = "差" + model.mismatchAmountV430;
                            startSendlModel.jumpActivityType = 1;
                            startSendlModel.supplierCode = model.supplierCode;
                            startSendlModel.supplierName = model.supplierName;
                            startSendlModel.supplierShortName = model.supplierShortName;
                            startSendlModel.start = true;
                            isHaveMarketingActivity = true;
                            modelList.add(startSendlModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //区域市场商品
                    boolean isStart = true;
                    // Follows the same block walk as the self-run layout, but with no per-sku or
                    // per-block promotion rows, and with block gifts placed after the packages.
                    if (!CommonTools.isListEmpty(model.items)) {
                        for (BlockInfoVOModel blockInfoVOModel : model.items) {
                            if (!CommonTools.isListEmpty(blockInfoVOModel.skuItems)) {
                                for (ShoppingCartItemVOModel shoppingCartItemVOModel : blockInfoVOModel.skuItems) {
                                    if (isStart) {
                                        isStart = false;
                                        if (!isHaveMarketingActivity) {
                                            isHaveMarketingActivity = true;
                                            shoppingCartItemVOModel.skuItems.start = true;
                                        }
                                    }
                                    if (shoppingCartItemVOModel.clone) {
                                        //失效的商品
                                        shoppingCartItemVOModel.skuItems.itemType = 5;
                                    } else {
                                        if (shoppingCartItemVOModel.skuItems.putaway) {
                                            shoppingCartItemVOModel.skuItems.isAcitveBlock = blockInfoVOModel.isAcitveBlock;
                                            shoppingCartItemVOModel.skuItems.itemType = 1;
                                            if (!shoppingCartItemVOModel.skuItems.isSaleOut) {
                                                shoppingSkuNum++;
                                                supplierHeaderModel.checkable = true;
                                                if (!shoppingCartItemVOModel.skuItems.selected) {
                                                    checkStatus = false;
                                                }
                                            }
                                            if (shoppingCartItemVOModel.skuItems.selected) {
                                                SelectedSkuVOModel selectedSkuVOModel = new SelectedSkuVOModel();
                                                selectedSkuVOModel.skuId = shoppingCartItemVOModel.skuItems.skuId;
                                                selectedSkuVOModel.count = shoppingCartItemVOModel.skuItems.num;
                                                selectedSkuVOModel.salesPrice = shoppingCartItemVOModel.skuItems.salesPrice;
                                                selectedSkuVOModel.supplierCode = model.supplierCode;
                                                if (shoppingCartItemVOModel.conversionInfo != null)
                                                    selectedSkuVOModel.conversionCouponUseNum = shoppingCartItemVOModel.conversionInfo.useNum;
                                                affirmOrderRequestModel.selectedSkus.add(selectedSkuVOModel);
                                            }
                                        } else {
                                            shoppingCartItemVOModel.skuItems.isAcitveBlock = blockInfoVOModel.isAcitveBlock;
                                            shoppingCartItemVOModel.skuItems.itemType = 1;
                                        }
                                    }
                                    // Checked on the raw selected flag, before any clone or shelf
                                    // condition.
                                    if (shoppingCartItemVOModel.skuItems.selected) {
                                        hasSupplierSku = true;
                                    }
                                    shoppingCartItemVOModel.skuItems.supplierCode = supplierHeaderModel.supplierCode;
                                    // Stamped 1 for every row in this branch, whatever non-zero
                                    // value the group's ifDirectDelivery holds.
                                    shoppingCartItemVOModel.skuItems.ifDirectDelivery = 1;
                                    shoppingCartItemVOModel.skuItems.conversionInfo = shoppingCartItemVOModel.conversionInfo;
                                    //添加商品信息
                                    modelList.add(shoppingCartItemVOModel.skuItems);
                                    //添加赠品
                                    if (!shoppingCartItemVOModel.clone) {
                                        if (!CommonTools.isListEmpty(shoppingCartItemVOModel.donateItems)) {
                                            for (ShoppingCarItemDetailVOModel giftItem : shoppingCartItemVOModel.donateItems) {
                                                giftItem.itemType = 2;
                                                modelList.add(giftItem);
                                            }
                                        }
                                    }
                                }
                            }
                            if (!CommonTools.isListEmpty(blockInfoVOModel.packageItems)) {
                                for (PackageInfoModel packageInfoModel : blockInfoVOModel.packageItems) {
                                    List<Object> objectList = new ArrayList<>();
                                    if (!packageInfoModel.selected) {
                                        checkStatus = false;
                                    } else if (packageInfoModel.canBuy) {
                                        SubmitPackageModel packageModel = new SubmitPackageModel();
                                        packageModel.count = packageInfoModel.num;
                                        packageModel.packageCode = packageInfoModel.packageCode;
                                        packageModel.salesPrice = packageInfoModel.salesPrice;
                                        if (!CommonTools.isListEmpty(packageInfoModel.skuItems)) {
                                            packageModel.selectedSkus = new ArrayList<>();
                                            for (PackageSkuModel pm : packageInfoModel.skuItems) {
                                                packageModel.selectedSkus.add(pm.skuId);
                                            }
                                        }
                                        affirmOrderRequestModel.selectedPackages.add(packageModel);
                                    }
                                    //当是上架并且有货 +1
                                    if (packageInfoModel.putaway == 1) {
                                        if (!packageInfoModel.isSaleOut) {
                                            shoppingSkuNum++;
                                            supplierHeaderModel.checkable = true;
                                        }
                                    }
                                    packageInfoModel.itemType = 15;
                                    packageInfoModel.supplierCode = supplierHeaderModel.supplierCode;
                                    if (isStart) {
                                        isStart = false;
                                        if (isHaveMarketingActivity) {
                                            packageInfoModel.start = false;
                                        } else {
                                            packageInfoModel.start = true;
                                        }
                                    }
                                    modelList.add(packageInfoModel);
                                    ShoppingCartPackageContainer packageContainer = new ShoppingCartPackageContainer();
                                    packageContainer.packageCode = packageInfoModel.packageCode;
                                    packageContainer.itemType = 16;
                                    packageContainer.isShow = false;//默认不显示
                                    modelList.add(packageContainer);
                                    ShoppingCartPackageContainer packageContainer1 = new ShoppingCartPackageContainer();
                                    packageContainer1.packageCode = packageInfoModel.packageCode;
                                    packageContainer1.itemType = 17;
                                    objectList.add(packageContainer1);
                                    if (!CommonTools.isListEmpty(packageInfoModel.skuItems)) {
                                        for (PackageSkuModel skuModel : packageInfoModel.skuItems) {
                                            skuModel.itemType = 18;
                                            skuModel.packageCode = packageInfoModel.packageCode;
                                            objectList.add(skuModel);
                                        }
                                    }
                                    packageMaps.put(packageInfoModel.packageCode, objectList);
                                }
                            }
                            if (!CommonTools.isListEmpty(blockInfoVOModel.donateItems)) {
                                for (ShoppingCarItemDetailVOModel giftItem : blockInfoVOModel.donateItems) {
                                    giftItem.itemType = 2;
                                    modelList.add(giftItem);
                                }
                            }
                            isStart = true;
                        }
                    }
                    ShoppingCartItemModel divisionModel = new ShoppingCartItemModel();
                    divisionModel.itemType = 10;
                    modelList.add(divisionModel);
                }
                // A group where nothing is both selected and purchasable adds no request, so
                // affirmList can be empty while the cart is not.
                if (!CommonTools.isListEmpty(affirmOrderRequestModel.selectedSkus)
                        || !CommonTools.isListEmpty(affirmOrderRequestModel.selectedPackages)) {
                    affirmList.add(affirmOrderRequestModel);
                }
            }
        }
        // 如果没有列表项，则展示空页面
        if (CommonTools.isListEmpty(modelList)) {
            // Only the empty-page row (type 13) is added. Select-all is forced off, so an empty
            // cart never shows as fully selected.
            isCartEmpty = true;
            ProductDetailContainer productDetailContainer = new ProductDetailContainer();
            productDetailContainer.type = 13;
            modelList.add(productDetailContainer);
            // 如果购物车商品为空，设置商品状态-全选为否
            checkStatus = false;
        } else {
            isCartEmpty = false;
        }

        // Suggestion rows are appended after either the cart rows or the empty-page row.
        if (guessLikeInfo != null && !CommonTools.isListEmpty(guessLikeInfo.skuList)) {
            // Fewer than 3 suggestions shows none; 3 or more shows a title (type 11) and exactly
            // the first 3. For example, 7 suggestions add 4 rows, and 2 suggestions add nothing.
            if (guessLikeInfo.skuList.size() >= 3) {
                // 添加猜你喜欢标题
                ProductDetailContainer container = new ProductDetailContainer();
                container.type = 11;
                modelList.add(container);
                // 添加猜你喜欢商品 (只展示前3个)
                for (int i = 0; i < guessLikeInfo.skuList.size(); i++) {
                    if (i < 3) { // 限制展示前3个
                        ProductDetailContainer likeSkuContainer = new ProductDetailContainer();
                        likeSkuContainer.type = 12;
                        likeSkuContainer.obj = guessLikeInfo.skuList.get(i);
                        modelList.add(likeSkuContainer);
                    }
                }
            }
        }
        // The returned list shares its row objects with cartInfo, whose itemType, warning and
        // start fields this method has overwritten.
        return modelList;
    }

    /**
     * Returns the map filled by the last list build, or an empty map before the first build.
     */
    public Map<String, List<Object>> getPackageMaps() {
        return packageMaps;
    }
}
