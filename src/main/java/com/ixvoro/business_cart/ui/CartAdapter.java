/*
 * Drives a shopping-cart RecyclerView whose single items list mixes supplier headers, promotion
 * banners, SKU, gift, copy and package rows, package detail rows that can be expanded, and
 * recommended products. Each row is drawn by an inner ViewHolder chosen from the row's
 * adapterType. Row holders change the model objects in place (selected, num, isSelectedAll) and
 * report actions to a CartListener as integer codes, while the adapter keeps edit-mode selection
 * in selectedSkuIds and selectedPackageCodes. Quantity steppers share one pending-edit lock
 * (savedNum, savedSkuId, savedPackageCode), so only one row can be stepped at a time until
 * refreshSkuNum, refreshPackageNum or resetPendingEdit releases it. buildPayRequest walks the same
 * list in order, groups selected rows under the supplier header rows that precede them, and hands
 * the result to CartRepository.
 */
package com.ixvoro.business_cart.ui;

import app.core.cart.ColorRes;
import app.drawable.DrawableRes2;
import app.drawable.LayoutRes2;
import app.cart.dispatch.CartRepository;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.QuantityStepperEvent;
import app.util.AppUtils;
import app.util.BaseBatchClickListener;
import app.util.FastBatchClickListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_cart.ui.view.OperationDialog;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.CartPayDonateReq;
import com.ixvoro.reslibrary.req.CartPayOrderPackageReq;
import com.ixvoro.reslibrary.req.CartPayOrderReq;
import com.ixvoro.reslibrary.req.CartPayOrderSkuReq;
import com.ixvoro.reslibrary.req.CartPayReq;
import com.ixvoro.reslibrary.resp.CartAdapterItem;
import com.ixvoro.reslibrary.resp.CartPackageExpandModel;
import com.ixvoro.reslibrary.resp.CartPromotionResp;
import com.ixvoro.reslibrary.resp.CartRecommendSku;
import com.ixvoro.reslibrary.resp.CartSkuPackageAttachmentResp;
import com.ixvoro.reslibrary.resp.CartSkuPackageResp;
import com.ixvoro.reslibrary.resp.CartSkuResp;
import com.ixvoro.reslibrary.resp.CartSupplierResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import app.drawable2.ResourceIds;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder tells holders apart with instanceof
 * instead of a generic holder type.
 */
public class CartAdapter extends RecyclerView.Adapter {
    /**
     * Mixed row list. CartAdapterItem rows carry the adapterType that getItemViewType returns.
     * expandPackage replaces this reference with a new list instead of editing it in place.
     */
    private List<Object> items;
    private boolean editMode;
    /**
     * Maps a packageCode to the detail rows that expandPackage inserts after the package row and
     * collapsePackage removes again. An absent or empty entry makes both operations return false.
     */
    private Map<String, List<Object>> packageDetails = new HashMap<>();
    /**
     * Receives row actions. Every call site checks it for null, so rows still update their own
     * model objects when no listener is set.
     */
    private CartListener listener;
    /**
     * SKU ids ticked in edit mode. Row checkboxes, supplier headers and selectAll(true) fill it,
     * and clearSelection empties it. Bind methods read it to override the model's own selected
     * flag.
     */
    private List<Long> selectedSkuIds = new ArrayList<>();
    /**
     * Package codes ticked in edit mode. It is kept the same way as selectedSkuIds, and
     * PackageVH.bind reads it to tick package rows.
     */
    private List<String> selectedPackageCodes = new ArrayList<>();

    /**
     * 上次点击加减数据
     */
    private int savedNum = -1;
    /**
     * This field, savedNum and savedPackageCode form the stepper lock. savedSkuId above 0 means a
     * SKU edit is pending, and a non-empty savedPackageCode means a package edit is pending.
     * savedNum holds the quantity from before the first accepted click, so refreshSkuNum or
     * refreshPackageNum can put it back.
     */
    private long savedSkuId = -1;
    /**
     * An empty string means no package edit is pending. Package steppers refuse clicks while
     * savedSkuId is above 0, and SKU steppers refuse clicks while this is non-empty.
     */
    private String savedPackageCode = "";

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before setItems is
        // called.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned number must be one that onCreateViewHolder knows (1 to 13). Rows that are
        // not CartAdapterItem fall back to the default type from the base class.
        Object item = items.get(position);
        if (item instanceof CartAdapterItem) {
            return ((CartAdapterItem)item).adapterType;
        }
        return super.getItemViewType(position);
    }

    /**
     * Only clears the flag. It neither empties selectedSkuIds or selectedPackageCodes nor
     * refreshes, so rows keep their edit-mode look until they are rebound.
     */
    public void exitEditMode() {
        editMode = false;
    }

    public void enterEditMode() {
        // selectAll(false) runs after the flag is set, so it unticks every SKU, package and
        // header, empties both selection lists and refreshes. Edit mode therefore always starts
        // with nothing selected.
        editMode = true;
        selectAll(false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class and casts items.get(position) to the model that holder
        // expects; this holds only while each row's adapterType matches its class, e.g. type 3
        // must be a CartSkuResp. Holders for types 6, 9, 11 and 13 have no bind and show their
        // inflated layout unchanged.
        if (holder instanceof SupplierVH) {
            ((SupplierVH) holder).bind((CartSupplierResp) items.get(position));
        } else if (holder instanceof PromotionVH) {
            ((PromotionVH) holder).bind((CartPromotionResp) items.get(position));
        } else if (holder instanceof SkuVH) {
            ((SkuVH) holder).bind((CartSkuResp) items.get(position));
        } else if (holder instanceof CopySkuVH) {
            ((CopySkuVH) holder).bind((CartSkuResp) items.get(position));
        } else if (holder instanceof SkuGiftVH) {
            ((SkuGiftVH) holder).bind((CartSkuResp) items.get(position));
        } else if (holder instanceof PackageVH) {
            ((PackageVH) holder).bind((CartSkuPackageResp) items.get(position));
        } else if (holder instanceof PackageExpandVH) {
            ((PackageExpandVH) holder).bind((CartPackageExpandModel) items.get(position));
        } else if (holder instanceof PackageSkuVH) {
            ((PackageSkuVH) holder).bind((CartSkuPackageAttachmentResp) items.get(position));
        } else if (holder instanceof RecommendSkuVH) {
            ((RecommendSkuVH) holder).bind((CartRecommendSku) items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps adapterType values 1 to 13 to holder classes and layouts. Inflating with
        // attachToRoot false lets the RecyclerView add the view itself.
        if(1 == viewType){
            return new SupplierVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.adapter_cart_supplier_layout, parent, false));
        }else if(2 == viewType){
            return new PromotionVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.adapter_cart_promotion_layout, parent, false));
        }else if(3 == viewType){
            return new SkuVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.adapter_cart_sku_layout, parent, false));
        }else if(4 == viewType){
            return new CopySkuVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_cart_shop_copy_list_item, parent, false));
        }else if(5 == viewType){
            return new SkuGiftVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_cart_shop_gift_list_item, parent, false));
        } else if (6 == viewType) {
            return new LongLineVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_cart_shop_long_line, parent, false));
        } else if (7 == viewType) {
            // Package rows (type 7) reuse the SKU row layout, which is why PackageVH binds the
            // same adapter_cart_sku ids as SkuVH.
            return new PackageVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.adapter_cart_sku_layout, parent, false));
        } else if (8 == viewType) {
            return new PackageExpandVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_cart_package_expand_button, parent, false));
        } else if (9 == viewType) {
            return new PackageTitleVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_cart_package_details_title, parent, false));
        } else if (10 == viewType) {
            return new PackageSkuVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_cart_package_item_info, parent, false));
        } else if (11 == viewType) {
            return new RecommendTitleVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_cart_recommend_title_item, parent, false));
        } else if (12 == viewType) {
            return new RecommendSkuVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_cart_recommend_sku_item, parent, false));
        } else if (13 == viewType) {
            return new SkuListEmptyVH(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_show_empty_layout, parent, false));
        }
        // Any other view type yields no holder.
        return null;
    }

    public void setListener(CartListener listener) {
        this.listener = listener;
    }

    CartPayReq buildPayRequest() {
        // Builds the checkout request from the current rows in one pass, so the order of items
        // matters. A SKU or package joins only an order that an earlier supplier row already
        // created with the same orderUnique. Rows placed before their header, or with no matching
        // header, are left out.
        CartPayReq payReq = new CartPayReq();

        // 确保正确初始化集合
        payReq.donateList = new ArrayList<>();
        payReq.affirmList = new ArrayList<>();

        // 遍历处理
        for (Object item : items) {
            // Gift rows (adapterType 5) go to donateList unless showType is 2. A showType 2 gift
            // falls through the checks below and is not sent at all, because it is neither type 3,
            // type 7 nor a supplier.
            if (item instanceof CartSkuResp && ((CartSkuResp) item).adapterType == 5) {
                CartSkuResp skuRespl = (CartSkuResp)item;
                if (skuRespl.showType != 2){
                    CartPayDonateReq cartPayDonateReq = new CartPayDonateReq();
                    cartPayDonateReq.skuId = skuRespl.skuId;
                    cartPayDonateReq.num = skuRespl.num;
                    payReq.donateList.add(cartPayDonateReq);
                    continue;
                }
            }
            // Only ticked regular SKU rows (adapterType 3) become order lines. Copy rows of type 4
            // are skipped by every branch.
            if (item instanceof CartSkuResp && ((CartSkuResp) item).adapterType == 3) {
                CartSkuResp sku = (CartSkuResp)item;
                if (sku.selected) {
                    CartPayOrderSkuReq cartPayOrderSkuReq = new CartPayOrderSkuReq();
                    cartPayOrderSkuReq.skuId = sku.skuId;
                    cartPayOrderSkuReq.supplierCode = sku.supplierCode;
                    cartPayOrderSkuReq.warehouseCode = sku.warehouseCode;
                    cartPayOrderSkuReq.count = sku.num;
                    cartPayOrderSkuReq.salesPrice = sku.salesPrice;
                    cartPayOrderSkuReq.promotionCount = sku.promotionNum;
                    cartPayOrderSkuReq.promotionPrice = sku.promotionPrice;
                    // Coupon and promotion use counts are copied only when the SKU has conversion
                    // data. Otherwise the request keeps the defaults of CartPayOrderSkuReq.
                    if (sku.conversionInfo != null) {
                        cartPayOrderSkuReq.conversionCouponUseNum = sku.conversionInfo.useNum;
                        cartPayOrderSkuReq.conversionPromotionUseNum = sku.conversionInfo.promotionUseNum;
                    }

                    // 加入对应的供应商订单
                    for (CartPayOrderReq order : payReq.affirmList) {
                        // An order with an empty orderUnique never matches, and the first matching
                        // order wins.
                        if (!TextUtils.isEmpty(order.orderUnique) &&
                                order.orderUnique.equals(sku.orderUnique)) {
                            if (order.selectedSkus == null) {
                                order.selectedSkus = new ArrayList<>();
                            }
                            order.selectedSkus.add(cartPayOrderSkuReq);
                            break;
                        }
                    }
                }
            } else if (item instanceof CartSkuPackageResp && ((CartSkuPackageResp) item).adapterType == 7) {
                // Ticked package rows (adapterType 7) become package lines that list the skuId of
                // each attachment.
                CartSkuPackageResp p = (CartSkuPackageResp)item;
                if (p.selected) {
                    CartPayOrderPackageReq cartPayOrderPackageReq = new CartPayOrderPackageReq();
                    cartPayOrderPackageReq.packageCode = p.packageCode;
                    cartPayOrderPackageReq.count = p.num;
                    cartPayOrderPackageReq.salesPrice = p.salesPrice;
                    cartPayOrderPackageReq.warehouseCode = p.warehouseCode;
                    cartPayOrderPackageReq.selectedSkus = new ArrayList<>();

                    // A package with no skuItems still gets an empty, non-null selectedSkus list.
                    if (!AppUtils.isListEmpty(p.skuItems)) {
                        for (CartSkuPackageAttachmentResp skuItem : p.skuItems) {
                            cartPayOrderPackageReq.selectedSkus.add(skuItem.skuId);
                        }
                    }

                    // 加入对应的供应商订单
                    for (CartPayOrderReq order : payReq.affirmList) {
                        if (!TextUtils.isEmpty(order.orderUnique) &&
                                order.orderUnique.equals(p.orderUnique)) {
                            if (order.selectedPackages == null) {
                                order.selectedPackages = new ArrayList<>();
                            }
                            order.selectedPackages.add(cartPayOrderPackageReq);
                            break;
                        }
                    }
                }
            } else if (item instanceof CartSupplierResp) {
                // Creates one order per distinct orderUnique. A second header with the same value
                // is ignored, so its rows end up under the first header's supplier and amount
                // fields.
                boolean contain = false;
                for (CartPayOrderReq order : payReq.affirmList) {
                    if (!TextUtils.isEmpty(order.orderUnique) && order.orderUnique.equals(((CartSupplierResp) item).orderUnique)) {
                        contain = true;
                        break;
                    }
                }
                // New orders start with empty sku and package lists, so later rows can add to
                // them. The mismatch and delivery amounts come from the header's V430 fields.
                if (!contain) {
                    CartPayOrderReq req = new CartPayOrderReq();
                    req.orderUnique = ((CartSupplierResp) item).orderUnique;
                    req.supplierCode = ((CartSupplierResp) item).supplierCode;
                    req.supplierName = ((CartSupplierResp) item).supplierName;
                    req.warehouseCode = ((CartSupplierResp) item).warehouseCode;
                    req.warehouseName = ((CartSupplierResp) item).warehouseName;
                    req.misMatchAmount = ((CartSupplierResp) item).mismatchAmountV430;
                    req.deliveryAmount = ((CartSupplierResp) item).deliveryAmountV430;
                    req.supplierPaymentType = ((CartSupplierResp) item).supplierPaymentType;
                    req.actualAmount = ((CartSupplierResp) item).actualAmount;
                    req.ifDirectDelivery = ((CartSupplierResp) item).ifDirectDelivery;
                    req.payType = ((CartSupplierResp) item).payType;
                    req.selectedSkus = new ArrayList<>();
                    req.selectedPackages = new ArrayList<>();
                    payReq.affirmList.add(req);
                }
            }
        }

        // 移除空的供应商订单
        Iterator<CartPayOrderReq> i = payReq.affirmList.iterator();
        // Orders with no ticked rows are dropped. Example: header A (orderUnique a) followed by
        // sku1 ticked and sku2 unticked, then header B followed by sku3 unticked, gives affirmList
        // [A with sku1], and B is removed.
        while (i.hasNext()) {
            CartPayOrderReq req = i.next();
            if (AppUtils.isListEmpty(req.selectedSkus) && AppUtils.isListEmpty(req.selectedPackages)) {
                i.remove();
            }
        }

        // Stores the request in the repository singleton as well as returning it, so the caller
        // and readers of the repository share the same object.
        CartRepository.getInstance().setPayReq(payReq);
        return payReq;
    }
    public List<Long> getSelectedSkuIds() {
        // Returns the live list, not a copy, so changes by the caller change the adapter's
        // edit-mode selection.
        return selectedSkuIds;
    }

    public void resetPendingEdit() {
        // Releases the stepper lock without touching any row, so the quantities the user stepped
        // to stay in the models.
        savedNum = -1;
        savedSkuId = -1;
        savedPackageCode = "";
    }

    public void refreshPackageNum() {
        // Writes savedNum back into the package row whose code equals savedPackageCode, clears the
        // package half of the lock and refreshes. If no package row matches, nothing changes and
        // the lock stays held. savedSkuId is not touched here.
        for (Object o : items) {
            if (!(o instanceof CartAdapterItem)) {
                continue;
            }
            if (((CartAdapterItem)o).adapterType != 7) {
                continue;
            }
            CartSkuPackageResp couponSKuItem = (CartSkuPackageResp)o;
            // Example: a package at num 3 that was stepped to 5 had savedNum 3 recorded on its
            // first accepted click, so this sets num back to 3.
            if (couponSKuItem.packageCode.equals(savedPackageCode)) {
                couponSKuItem.num = savedNum;
                savedNum = -1;
                savedPackageCode = "";
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void refreshSkuNum() {
        // Restores savedNum into the regular SKU row (adapterType 3) whose skuId equals
        // savedSkuId, then clears savedNum and savedSkuId and refreshes. savedPackageCode is left
        // as it is, and with no match the lock stays held.
        for (Object o : items) {
            if (!(o instanceof CartAdapterItem)) {
                continue;
            }
            if (((CartAdapterItem)o).adapterType != 3) {
                continue;
            }
            CartSkuResp couponSKuItem = (CartSkuResp)o;
            if (couponSKuItem.skuId == savedSkuId) {
                couponSKuItem.num = savedNum;
                savedNum = -1;
                savedSkuId = -1;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public List<Object> getItems() {
        // When items is null this returns a fresh empty list that is not linked to the adapter.
        // Otherwise it returns the live list, which expandPackage may later replace.
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    public List<String> getSelectedPackageCodes() {
        return selectedPackageCodes;
    }

    private boolean expandPackage(String packageCode) {
        // Looks up the package row by packageCode and splices its detail rows in right after it,
        // building a new list instead of inserting into the old one.
        ListIterator<Object> i = items.listIterator();

        while(i.hasNext()) {
            Object item = i.next();
            if (item instanceof CartSkuPackageResp) {
                if (((CartSkuPackageResp)item).packageCode.equals(packageCode)) {
                    int index = items.indexOf(item);
                    // Refuses when the package row is the last row or has no detail rows. Example:
                    // with items [header, pkg, expand], pkg is at index 1 and index + 1 is 2,
                    // below size 3, so the details go between pkg and the expand row.
                    if (index + 1 >= items.size() || AppUtils.isListEmpty(packageDetails.get(packageCode))) {
                        return false;
                    }
                    // Copying into a fresh ArrayList means items does not have to be a resizable
                    // list for expanding to work.
                    List<Object> newItems = new ArrayList<>();
                    newItems.addAll(items.subList(0, index + 1));
                    newItems.addAll(packageDetails.get(packageCode));
                    newItems.addAll(items.subList(index + 1, items.size()));
                    // After this assignment, any list obtained earlier from getItems or passed to
                    // setItems is no longer the adapter's list.
                    items = newItems;
                    break;
                }
            }
        }

        // True is also returned when no package row has this code, and PackageExpandVH then marks
        // its model as shown.
        return true;
    }

    public void setItems(List<Object> items) {
        // Keeps the caller's list itself, so the adapter's in-place edits (selection, quantities,
        // collapsePackage) are visible to the caller until expandPackage swaps the list.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setPackageDetails(Map<String, List<Object>> packageDetails) {
        // Replaces the whole map. Detail rows already inserted stay in items, and are removed
        // later only if the new map holds equal rows for that code.
        this.packageDetails = packageDetails;
    }

    public void clearSelection() {
        // Empties only the edit-mode lists. The selected flags on the row models stay as they are.
        selectedSkuIds.clear();
        selectedPackageCodes.clear();
    }

    public void selectAll(boolean selected) {
        // Sets the tick on every supplier header, regular SKU row (type 3) and package row (type
        // 7). Gift and copy rows keep their flags.
        for (Object item : items) {
            if (item instanceof CartSupplierResp) {
                ((CartSupplierResp)item).isSelectedAll = selected;
            } else if (item instanceof CartAdapterItem) {
                if (((CartAdapterItem) item).adapterType == 3) {
                    ((CartSkuResp)item).selected = selected;
                } else if (((CartAdapterItem) item).adapterType == 7) {
                    ((CartSkuPackageResp)item).selected = selected;
                }
            }
        }

        // Outside edit mode only the model flags change, and the selection lists are left alone.
        if (editMode) {
            if (selected) {
                for (Object o : items) {
                    // In edit mode every CartSkuResp is added whatever its adapterType, so gift
                    // and copy SKU ids also enter selectedSkuIds. The contains checks keep ids
                    // unique.
                    if (o instanceof CartSkuResp) {
                        if (!selectedSkuIds.contains(((CartSkuResp)o).skuId)) {
                            selectedSkuIds.add(((CartSkuResp)o).skuId);
                        }
                    } else if (o instanceof CartSkuPackageResp) {
                        if (!selectedPackageCodes.contains(((CartSkuPackageResp)o).packageCode)) {
                            selectedPackageCodes.add(((CartSkuPackageResp)o).packageCode);
                        }
                    }
                }
            } else {
                clearSelection();
            }
        }

        notifyDataSetChanged();
    }

    private boolean collapsePackage(String packageCode) {
        // Returns false without touching items when the list or the package's detail list is
        // empty.
        if (AppUtils.isListEmpty(items) || AppUtils.isListEmpty(packageDetails.get(packageCode))) {
            return false;
        }

        try {
            // removeAll drops every row equal to any detail row, wherever it sits in the list.
            items.removeAll(packageDetails.get(packageCode));
            return true;
        } catch (Exception e) {
            // A failed removal, such as on a list that cannot be changed, is only printed and
            // reported as false, so the expand row keeps its state.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Action codes are plain ints. SKU rows send 1 to 6 (5 from the exchange text, 6 from tapping
     * the count), and package rows send 7 to 11 as listed below.
     */
    public interface CartListener {
        void onSkuAction(int actionType, CartSkuResp sku); // 1:减 2:加 3:选择 4:删除
        void onPackageAction(int actionType, CartSkuPackageResp pkg); // 8:加 7:减 9:选择 10:删除 11:编辑数量
        void onRecommendAdd(ProductResp sku, int num);
        void onSupplierSelectChanged(boolean selectAll, List<Long> skuIds, List<String> packageIds);
        void onSelectAllChanged(boolean selectAll);
    }

    class LongLineVH extends RecyclerView.ViewHolder{

        public LongLineVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Renders a gift row (adapterType 5). showType picks which badges show, and showType values
     * other than 0, 1 and 2 leave every badge hidden and get no name prefix.
     */
    class SkuGiftVH extends RecyclerView.ViewHolder{

        @BindView(ResourceIds.view_cart_shop_gift_list_item_iv_gift_send_out_img)
        ImageView ivGiftSendOutImg;
        @BindView(ResourceIds.view_cart_shop_gift_list_item_tv_count)
        TextView tvCount;
        @BindView(ResourceIds.view_cart_shop_gift_list_item_tv_number)
        TextView tvNumber;
        @BindView(ResourceIds.view_cart_shop_gift_list_item_tv_hint)
        TextView tvHint;
        @BindView(ResourceIds.view_cart_shop_gift_list_item_iv_while_supplies_last)
        ImageView ivWhileSuppliesLast;
        @BindView(ResourceIds.view_cart_shop_gift_list_item_iv_tags)
        ImageView ivTags;
        @BindView(ResourceIds.view_cart_shop_gift_list_item_iv_shop_pic)
        ImageView ivShopPic;
        @BindView(ResourceIds.view_cart_shop_gift_list_item_tv_salesPrice)
        TextView tvSalesPrice;
        @BindView(ResourceIds.view_cart_shop_gift_list_item_iv_tag)
        ImageView ivTag;
        @BindView(ResourceIds.view_cart_shop_gift_list_item_tv_total_price)
        TextView tvTotalPrice;
        @BindView(ResourceIds.view_cart_shop_gift_list_item_tv_sku_name)
        TextView tvSkuName;
        @BindView(ResourceIds.view_cart_shop_gift_list_item_tv_specifications)
        TextView tvSpecifications;

        public SkuGiftVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(CartSkuResp cartSkuResp) {
            // A null model is skipped, and the views keep what the previous row bound to this
            // recycled holder.
            if (cartSkuResp == null) return;
            String front = "";

            // The name is prefixed by a run of spaces whose length depends on showType. Any other
            // showType gets no prefix.
            if (cartSkuResp.showType == 1) {
                front = "                  ";
            } else if (cartSkuResp.showType == 2) {
                front = "              ";
            } else if (cartSkuResp.showType == 0) {
                front = "            ";
            }
            tvSkuName.setText(front + cartSkuResp.skuName);
            tvTotalPrice.setText("¥" + cartSkuResp.totalPrice);
            tvCount.setText(cartSkuResp.num + "");
            tvSpecifications.setText(cartSkuResp.specifications);
            tvSalesPrice.setText("¥" + cartSkuResp.salesPrice);

            // With no image URL the default image is set directly. Otherwise the first URL loads,
            // with the default image as placeholder.
            if (cartSkuResp.imageUrls != null && !cartSkuResp.imageUrls.isEmpty())
                BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).loadWithPlaceholder(cartSkuResp.imageUrls.get(0), ivShopPic, DrawableRes2.default_img);
            else
                ivShopPic.setImageResource(DrawableRes2.default_img);

            // Every badge is hidden first because holders are recycled. Then only the ones for
            // this showType are turned on.
            ivTags.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
            ivGiftSendOutImg.setVisibility(View.GONE);
            ivWhileSuppliesLast.setVisibility(View.GONE);
            ivTag.setVisibility(View.GONE);

            // showType 0 and 1 both show the count and number views, each with its own badge
            // image. showType 2 shows the hint and two tag images instead of the count.
            if (cartSkuResp.showType == 0) {
                ivTags.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.VISIBLE);
            } else if (cartSkuResp.showType == 1) {
                ivWhileSuppliesLast.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.VISIBLE);
            } else if (cartSkuResp.showType == 2) {
                ivGiftSendOutImg.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.VISIBLE);
                ivTag.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Compact row for adapterType 4 that shows name, count and total.
     */
    class CopySkuVH extends RecyclerView.ViewHolder {

        @BindView(ResourceIds.view_cart_shop_copy_list_item_view_short_line)
        View viewShortLine;
        @BindView(ResourceIds.view_cart_shop_copy_list_item_tv_sku_name)
        TextView tvSkuName;
        @BindView(ResourceIds.view_cart_shop_copy_list_item_tv_count)
        TextView tvCount;
        @BindView(ResourceIds.view_cart_shop_copy_list_item_tv_total_price)
        TextView tvTotalPrice;

        public CopySkuVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(CartSkuResp copySKuItem) {
            if (copySKuItem == null) return;

            // start shows the short divider, while any other row hides it.
            if (copySKuItem.start) {
                viewShortLine.setVisibility(View.VISIBLE);
            } else {
                viewShortLine.setVisibility(View.GONE);
            }

            tvSkuName.setText(copySKuItem.skuName);
            tvTotalPrice.setText("¥" + copySKuItem.totalPrice);
            tvCount.setText(copySKuItem.num + "件");
        }
    }

    class SkuVH extends RecyclerView.ViewHolder {

        /**
         * Model last bound to this holder. The listeners set in the constructor read it, so after
         * recycling they act on the current row.
         */
        private CartSkuResp sku;
        @BindView(ResourceIds.adapter_cart_sku_checkbox)
        CheckBox checkBox;
        @BindView(ResourceIds.adapter_cart_sku_rl_select)
        RelativeLayout rlSelect;
        @BindView(ResourceIds.adapter_cart_sku_un_check)
        ImageView ivUncheck;
        @BindView(ResourceIds.adapter_cart_sku_iv_out_of_stock)
        ImageView ivOutOfStock;
        @BindView(ResourceIds.adapter_cart_sku_tv_self)
        TextView tvSelfTag;
        @BindView(ResourceIds.adapter_cart_sku_view_longer_line)
        View viewLongLine;
        @BindView(ResourceIds.adapter_cart_sku_iv_put_away)
        ImageView ivPutAway;
        @BindView(ResourceIds.adapter_cart_sku_iv_sku_img)
        ImageView ivSkuImg;
        @BindView(ResourceIds.adapter_cart_sku_tv_sku_name)
        TextView tvSkuName;
        @BindView(ResourceIds.adapter_cart_sku_tv_total_price)
        TextView tvTotalPrice;
        @BindView(ResourceIds.adapter_cart_sku_tv_specifications)
        TextView tvSpecification;
        @BindView(ResourceIds.adapter_cart_sku_ll_special)
        LinearLayout llSpecial;
        @BindView(ResourceIds.adapter_cart_sku_tv_special_price)
        TextView tvSpecialPrice;
        @BindView(ResourceIds.adapter_cart_sku_tv_special_count)
        TextView tvSpecialCount;
        @BindView(ResourceIds.adapter_cart_sku_tv_price)
        TextView tvPrice;
        @BindView(ResourceIds.adapter_cart_sku_iv_corner_img)
        ImageView ivCorner;
        @BindView(ResourceIds.adapter_cart_sku_tv_change_exchange_num)
        TextView tvExchange;
        @BindView(ResourceIds.adapter_cart_sku_cl_exchange)
        ConstraintLayout clExchange;
        @BindView(ResourceIds.adapter_cart_sku_tv_discount_price)
        TextView tvDiscuontPrice;
        @BindView(ResourceIds.adapter_cart_sku_cl_hint)
        ConstraintLayout clHint;
        @BindView(ResourceIds.adapter_cart_sku_rl_sub)
        RelativeLayout rlSub;
        @BindView(ResourceIds.adapter_cart_sku_tv_count)
        TextView tvCount;
        @BindView(ResourceIds.adapter_cart_sku_rl_add)
        RelativeLayout rlAdd;
        @BindView(ResourceIds.adapter_cart_sku_iv_sub)
        ImageView ivSub;
        @BindView(ResourceIds.adapter_cart_sku_iv_add)
        ImageView ivAdd;
        @BindView(ResourceIds.adapter_cart_sku_tv_exchange_count)
        TextView tvExchangeNum;
        public SkuVH(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Opens product detail, except in edit mode, before the first bind, or when the SKU's
            // type is 3, 4 or 5.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击跳转到商品详情页
                    if (editMode) {
                        return;
                    }

                    if (sku == null) {
                        return;
                    }

                    // This is the model's own type field, not adapterType.
                    if (sku.type == 3 || sku.type == 4 || sku.type == 5) {
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putLong("skuId", sku.skuId);
                    bundle.putBoolean("normal", true);
                    bundle.putString("source", PageName.SHOPPING_CAR.label);
                    ActivityStack.getInstance().navigate("/home/detail/productdetail", bundle);

                }
            });

            // Returning true consumes the long press, so the click listener does not also fire.
            // The delete dialog is offered only outside edit mode, and onDelete sends code 4.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (editMode) return true;
                    if (sku == null) return true;
                    new OperationDialog(view.getContext(), new OperationDialog.DeleteListener() {
                        @Override
                        public void onDelete() {
                            if (null != listener) {
                                listener.onSkuAction(4, sku);
                            }

                        }
                    }).show();
                    return true;
                }
            });

            // Toggles the row tick. Because of this early return on a GONE checkbox, bind keeps
            // the checkbox visible for unavailable rows in edit mode; otherwise those rows could
            // not be ticked.
            rlSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 若复选框隐藏或skuItem为空，直接返回
                    if (checkBox.getVisibility() == View.GONE || sku == null) {
                        return;
                    }

                    // The model takes the checkbox state after the flip, so sku.selected always
                    // equals what is shown.
                    checkBox.setChecked(!checkBox.isChecked());
                    sku.selected = checkBox.isChecked();

                    // In edit mode the tick is stored in selectedSkuIds and the row's supplier
                    // header is updated. Outside edit mode the change is only reported, as code 3.
                    if (editMode) {
                        CartSupplierResp currentSupplier = null;

                        if (sku.selected) {
                            if (!selectedSkuIds.contains(sku.skuId)) {
                                selectedSkuIds.add(sku.skuId);
                            }
                            // Starts true and is cleared by the first unticked SKU or package in
                            // the same group as this SKU.
                            boolean allSelected = true;

                            // 统一判断逻辑
                            for (Object item : items) {
                                if (item instanceof CartSupplierResp) {
                                    CartSupplierResp supplier = (CartSupplierResp)item;
                                    // Finds this SKU's header. A header with a warehouseCode
                                    // matches on that code. A header with no supplierCode and
                                    // ifDirectDelivery 0 takes SKUs without a warehouse that
                                    // either have no supplier and ifDirectDelivery 0, or have a
                                    // supplier and ifDirectDelivery 2. Otherwise a header with
                                    // ifDirectDelivery 1 matches SKUs with the same supplierCode
                                    // and ifDirectDelivery 1.
                                    boolean isCurrentSupplier = !TextUtils.isEmpty(supplier.warehouseCode)
                                            ? supplier.warehouseCode.equals(sku.warehouseCode)
                                            : TextUtils.isEmpty(supplier.supplierCode) && supplier.ifDirectDelivery == 0
                                            ? TextUtils.isEmpty(sku.warehouseCode) && (sku.ifDirectDelivery == 0 && TextUtils.isEmpty(sku.supplierCode) || sku.ifDirectDelivery == 2 && !TextUtils.isEmpty(sku.supplierCode))
                                            : !TextUtils.isEmpty(supplier.supplierCode) && supplier.ifDirectDelivery == 1 && supplier.supplierCode.equals(sku.supplierCode) && sku.ifDirectDelivery == 1;
                                    if (isCurrentSupplier) {
                                        currentSupplier = supplier;
                                    }
                                } else if (item instanceof CartSkuResp) {
                                    CartSkuResp otherSku = (CartSkuResp)item;
                                    // 判断条件
                                    boolean match = false;
                                    // Same grouping, seen from this SKU. Example: a SKU with
                                    // warehouseCode W matches every SKU with W. A SKU with no
                                    // warehouse, a supplierCode and ifDirectDelivery 2 joins the
                                    // shared group of warehouseless SKUs that have
                                    // ifDirectDelivery 0 without a supplier or ifDirectDelivery 2
                                    // with one.
                                    if (!TextUtils.isEmpty(sku.warehouseCode)) {
                                        match = sku.warehouseCode.equals(otherSku.warehouseCode);
                                    } else if (TextUtils.isEmpty(sku.supplierCode) && sku.ifDirectDelivery == 0||(!TextUtils.isEmpty(sku.supplierCode) && sku.ifDirectDelivery == 2)) {
                                        match = TextUtils.isEmpty(otherSku.warehouseCode) &&
                                                (TextUtils.isEmpty(otherSku.supplierCode) && otherSku.ifDirectDelivery == 0 ||
                                                        (!TextUtils.isEmpty(otherSku.supplierCode) && otherSku.ifDirectDelivery == 2) );
                                    } else if (!TextUtils.isEmpty(sku.supplierCode) && sku.ifDirectDelivery == 1) {
                                        match = sku.supplierCode.equals(otherSku.supplierCode) && otherSku.ifDirectDelivery == 1;
                                    }

                                    // The break ends the whole scan, so a header placed after the
                                    // first unticked group member is not found and no header is
                                    // updated.
                                    if (match && !otherSku.selected) {
                                        allSelected = false;
                                        break;
                                    }
                                } else if (item instanceof CartSkuPackageResp) {
                                    CartSkuPackageResp packageSku = (CartSkuPackageResp)item;
                                    // 判断条件
                                    boolean match = false;
                                    // Packages are grouped more loosely. In the shared group any
                                    // package with neither warehouseCode nor supplierCode counts,
                                    // and in a supplier group only supplierCode has to match.
                                    if (!TextUtils.isEmpty(sku.warehouseCode)) {
                                        match = sku.warehouseCode.equals(packageSku.warehouseCode);
                                    } else if (TextUtils.isEmpty(sku.supplierCode) && sku.ifDirectDelivery == 0||(!TextUtils.isEmpty(sku.supplierCode) && sku.ifDirectDelivery == 2)) {
                                        match = TextUtils.isEmpty(packageSku.warehouseCode) && TextUtils.isEmpty(packageSku.supplierCode);
                                    } else if (!TextUtils.isEmpty(sku.supplierCode) && sku.ifDirectDelivery == 1) {
                                        match = sku.supplierCode.equals(packageSku.supplierCode);
                                    }

                                    if (match && !packageSku.selected) {
                                        allSelected = false;
                                        break;
                                    }
                                }
                            }

                            // 更新供应商选中状态
                            if (null != currentSupplier) {
                                // Example: ticking the last unticked SKU under warehouse W, with
                                // W's package already ticked, leaves allSelected true, so W's
                                // header becomes ticked.
                                currentSupplier.isSelectedAll = allSelected;
                            }
                        } else {
                            // 从列表中移除SKU ID
                            if (selectedSkuIds.contains(sku.skuId)) {
                                // Unticking removes the id and clears the select-all flag of the
                                // first matching header, without scanning the other rows.
                                selectedSkuIds.remove(sku.skuId);
                            }

                            // 设置供应商不是全选状态
                            for (Object item : items) {
                                // Header matching here uses the same three rules as the
                                // isCurrentSupplier test above, written as separate branches.
                                if (item instanceof CartSupplierResp) {
                                    CartSupplierResp supplier = (CartSupplierResp)item;
                                    // 判断条件
                                    boolean match = false;
                                    if (!TextUtils.isEmpty(supplier.warehouseCode)) {
                                        match = supplier.warehouseCode.equals(sku.warehouseCode);
                                    } else if (TextUtils.isEmpty(supplier.supplierCode) && supplier.ifDirectDelivery == 0) {
                                        match = TextUtils.isEmpty(sku.warehouseCode) && (sku.ifDirectDelivery == 0 && TextUtils.isEmpty(sku.supplierCode) || (sku.ifDirectDelivery == 2 && !TextUtils.isEmpty(sku.supplierCode) ));
                                    } else if (!TextUtils.isEmpty(supplier.supplierCode) && supplier.ifDirectDelivery == 1) {
                                        match = supplier.supplierCode.equals(sku.supplierCode) && sku.ifDirectDelivery == 1;
                                    }

                                    if (match) {
                                        supplier.isSelectedAll = false;
                                        currentSupplier = supplier;
                                        break;
                                    }
                                }
                            }
                        }

                        // 更新UI和通知监听器
                        notifyDataSetChanged();
                        // The whole list is refreshed because header and row ticks may both have
                        // changed. The listener is told only when a header matched, and gets that
                        // header's new flag.
                        if (null != listener && null != currentSupplier) {
                            listener.onSelectAllChanged(currentSupplier.isSelectedAll);
                        }
                    } else {
                        // 非编辑模式下处理单个SKU选中状态变化
                        if (null != listener) {
                            listener.onSkuAction(3, sku); // 3: 选中状态变化
                        }
                    }
                }
            });

            tvExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null !=listener){
                        // Reports a tap on the exchange text as code 5.
                        listener.onSkuAction(5, sku);
                    }
                }
            });

            // Plus stepper. acceptsClick runs for each click and updates the row at once, while
            // onBatchComplete reports the batch once. The first accepted click takes the lock and
            // records the starting quantity.
            rlAdd.setOnClickListener(new FastBatchClickListener(1) {
                @Override
                public boolean acceptsClick(int originalClick) {
                    // Rows that are off the shelf or sold out never step. bind only greys their
                    // stepper icons and does not hide them.
                    if (!sku.putaway || sku.isSaleOut) {
                        return false;
                    }
                    // Refuses while another SKU holds the lock or any package edit is pending. The
                    // same SKU can keep stepping.
                    if (savedSkuId > 0 && savedSkuId != sku.skuId || !TextUtils.isEmpty(savedPackageCode)) {
                        // 上次点击不是同一个sku
                        return false;
                    }

                    savedSkuId = sku.skuId;

                    // The starting quantity is recorded only once per lock, so later clicks in the
                    // same edit do not overwrite it.
                    if (savedNum < 0) {
                        savedNum = sku.num;
                    }

                    // The upper limit is purchaseMaximum, or 199 when purchaseMaximum is 0 or
                    // less.
                    int hintNum = sku.purchaseMaximum > 0 ? sku.purchaseMaximum : 199;

                    // Example: num 195, buyMultiple 5 and no maximum give 195 + 5 = 200, which
                    // exceeds 199, so a toast is shown, the lock is released and the click is
                    // refused.
                    if (sku.num + sku.buyMultiple > hintNum) {
                        // 已经达到最大购买数了
                        AppUtils.showBottomToast("已经达到最大购买数了");
                        // savedSkuId and savedNum are released on refusal so another row can start
                        // an edit.
                        savedSkuId = -1;
                        savedNum = -1;
                        return false;
                    }
                    // Steps by originalClick times buyMultiple. With num 10, buyMultiple 5 and
                    // originalClick 1 the row shows 15. The lock stays held afterwards until
                    // refreshSkuNum or resetPendingEdit.
                    sku.num = sku.num + originalClick * sku.buyMultiple ;
                    tvCount.setText(String.valueOf(sku.num));
                    return true;
                }

                @Override
                public void onBatchComplete(int totalClicks) {
                    // Tracks the stepper event, then reports code 2 once per batch with the model
                    // already updated.
                    ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                    tracker.setEventParams(new QuantityStepperEvent(sku, PageName.SHOPPING_CAR.label));
                    tracker.track();
                    if (listener != null) {
                        listener.onSkuAction(2, sku); // 2: 加号
                    }
                }
            });


            // Minus stepper. It uses the same lock rules as the plus stepper, with a lower bound
            // instead of an upper one.
            rlSub.setOnClickListener(new FastBatchClickListener(-1) {
                @Override
                public boolean acceptsClick(int originalClick) {
                    if (!sku.putaway || sku.isSaleOut) {
                        return false;
                    }
                    if (savedSkuId > 0 && savedSkuId != sku.skuId || !TextUtils.isEmpty(savedPackageCode)) {
                        // 上次点击不是同一个sku
                        return false;
                    }

                    savedSkuId = sku.skuId;

                    if (savedNum < 0) {
                        savedNum = sku.num;
                    }

                    int hintNum;
                    // The lower bound is purchaseMinimum when above 1, else buyMultiple when
                    // positive, else 1.
                    if(sku.purchaseMinimum>1){
                        hintNum=sku.purchaseMinimum;
                    }else{
                        hintNum= sku.buyMultiple>0?sku.buyMultiple:1;
                    }
                    // Example: purchaseMinimum 1, buyMultiple 6 and num 12 give 12 - 6 = 6, which
                    // is not below 6, so num becomes 6. The next click finds 0 below 6, shows the
                    // minimum toast with 6 in it and releases the lock.
                    if (sku.num - sku.buyMultiple < hintNum) {
                        // 已经达到最小购买数了
                        AppUtils.showBottomToast("最小购买数量为" + hintNum);
                        savedSkuId = -1;
                        savedNum = -1;
                        return false;
                    }
                    // Applies the step as originalClick times buyMultiple and shows the new count
                    // at once, before the listener is told in onBatchComplete.
                    sku.num = sku.num + originalClick * sku.buyMultiple;
                    tvCount.setText(String.valueOf(sku.num));
                    return true;
                }

                @Override
                public void onBatchComplete(int totalClicks) {
                    ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                    tracker.setEventParams(new QuantityStepperEvent(sku, PageName.SHOPPING_CAR.label));
                    tracker.track();
                    if (listener != null) {
                        listener.onSkuAction(1, sku); // 1: 减号
                    }
                }
            });
        }

        /**
         * Binds one regular SKU row. A null model is skipped, and the recycled views keep their
         * previous content.
         */
        public void bind(CartSkuResp sku) {
            if (sku == null) return;
            this.sku = sku;
            if (sku.start) {
                viewLongLine.setVisibility(View.GONE);
            } else {
                viewLongLine.setVisibility(View.VISIBLE);
            }

            // Available rows get live steppers and a tappable count that sends code 6. Unavailable
            // rows get grey stepper icons, and their count listener is removed.
            if (sku.putaway && !sku.isSaleOut) {
                rlSub.setVisibility(View.VISIBLE);
                rlAdd.setVisibility(View.VISIBLE);

                tvCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSkuAction(6, sku); // 6: 输入数量
                        }
                    }
                });

                // Icons are greyed with the same bounds the steppers check, so a grey minus or
                // plus matches a click that would be refused.
                int hintNum;
                if(sku.purchaseMinimum>1){
                    hintNum=sku.purchaseMinimum;
                }else{
                    hintNum= sku.buyMultiple>0?sku.buyMultiple:1;
                }

                 if(sku.num - sku.buyMultiple < hintNum ){
                     ivSub.setBackgroundResource(DrawableRes2.gray_sub);
                 }else {
                     ivSub.setBackgroundResource(DrawableRes2.sub);
                 }
                // hintNum is reused for the upper limit: purchaseMaximum, or 199 when
                // purchaseMaximum is 0 or less.
                hintNum = sku.purchaseMaximum > 0 ? sku.purchaseMaximum : 199;
                if (sku.num + sku.buyMultiple > hintNum) {
                    ivAdd.setBackgroundResource(DrawableRes2.gray_add);
                } else {
                    ivAdd.setBackgroundResource(DrawableRes2.add);
                }
            } else {
                ivSub.setBackgroundResource(DrawableRes2.gray_sub);
                ivAdd.setBackgroundResource(DrawableRes2.gray_add);
                tvCount.setOnClickListener(null);
            }

            // Available rows show the checkbox, ticked from the model. Unavailable rows show a
            // checkbox only in edit mode; otherwise they show the unchecked image and a badge.
            if (sku.putaway && !sku.isSaleOut) {
                checkBox.setVisibility(View.VISIBLE);
                ivUncheck.setVisibility(View.GONE);
                ivOutOfStock.setVisibility(View.GONE);
                ivPutAway.setVisibility(View.GONE);

                checkBox.setChecked(sku.selected);
            } else {
                if (editMode) {
                    checkBox.setVisibility(View.VISIBLE);
                    ivOutOfStock.setVisibility(View.GONE);
                    ivUncheck.setVisibility(View.GONE);
                } else {
                    checkBox.setVisibility(View.GONE);
                    ivOutOfStock.setVisibility(View.VISIBLE);
                    ivUncheck.setVisibility(View.VISIBLE);
                }

                // The off-shelf image wins over sold out. When putaway is false, the off-shelf
                // image shows even if isSaleOut is also true.
                if (!sku.putaway) {
                    // 已下架
                    ivOutOfStock.setVisibility(View.GONE);
                    ivPutAway.setVisibility(View.VISIBLE);
                } else {
                    // 已售罄
                    ivOutOfStock.setVisibility(View.VISIBLE);
                    ivPutAway.setVisibility(View.GONE);
                }
            }

            // isNewActiveSku 1 shows the special price. The remaining special quantity shows only
            // when activeBuyLimit has a non-empty remain.
            if (sku.isNewActiveSku == 1) {
                llSpecial.setVisibility(View.VISIBLE);
                tvSpecialPrice.setText("¥" + sku.promotionPrice);
                if (sku.activeBuyLimit == null || TextUtils.isEmpty(sku.activeBuyLimit.remain)) {
                    tvSpecialCount.setVisibility(View.GONE);
                } else {
                    tvSpecialCount.setVisibility(View.VISIBLE);
                    tvSpecialCount.setText("特价可购" + sku.activeBuyLimit.remain + "件");
                }
            } else {
                llSpecial.setVisibility(View.GONE);
            }

            tvSkuName.setText(sku.skuName);
            tvTotalPrice.setText(String.format("%s%s", "¥", sku.totalPrice));
            tvPrice.setText(String.format("%s%s", "¥", sku.salesPrice));
            tvCount.setText(String.valueOf(sku.num));
            tvSpecification.setText(sku.specifications);
            BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).loadWithPlaceholder(sku.imageUrls.get(0), ivSkuImg, DrawableRes2.default_img);

            // The hint block shows for any canReturn value other than 1.
            if (1 != sku.canReturn) {
                clHint.setVisibility(View.VISIBLE);
            } else {
                clHint.setVisibility(View.GONE);
            }

            // The exchange block needs conversion data with a positive totalCouponNum. It shows
            // useNum and the deducted amount.
            if (sku.conversionInfo != null && sku.conversionInfo.totalCouponNum > 0) {
                clExchange.setVisibility(View.VISIBLE);
                tvExchangeNum.setText(String.valueOf(sku.conversionInfo.useNum));
                tvDiscuontPrice.setText("-¥" + sku.conversionInfo.deductAmountStr);
            } else {
                clExchange.setVisibility(View.GONE);
            }

            // Runs after the earlier setChecked, so in edit mode the tick comes from
            // selectedSkuIds and not from sku.selected.
            if (editMode) {
                if (selectedSkuIds.contains(sku.skuId)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
            ivCorner.setVisibility(View.GONE);
            // The corner badge is hidden first because holders are recycled. It shows only when
            // there is at least one corner image and ifDirectDelivery is not 1.
            if(!AppUtils.isListEmpty(sku.cornerMarkImageUrls)&&sku.ifDirectDelivery!=1) {
                ivCorner.setVisibility(View.VISIBLE);
                BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).load(sku.cornerMarkImageUrls.get(0), ivCorner);
            }
            // The self tag is always hidden for SKU rows.
            tvSelfTag.setVisibility(View.GONE);
        }
    }

    class SkuListEmptyVH extends RecyclerView.ViewHolder {

        @BindView(ResourceIds.view_show_empty_layout_tv_go_shopping)
        TextView tvGoShopping;
        @BindView(ResourceIds.view_show_empty_layout_ll_parent)
        LinearLayout llParent;

        /**
         * Empty-cart row. Its button opens the main route with SelectedTab 0.
         */
        public SkuListEmptyVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvGoShopping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("SelectedTab", 0);
                    ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
                }
            });
        }
    }

    /**
     * Renders a package row (adapterType 7) in the SKU layout. Packages step by 1 with a minimum
     * of 1. A package counts as available only when putaway is 1 and isSaleOut is false.
     */
    class PackageVH extends RecyclerView.ViewHolder {

        /**
         * Model last bound here. The constructor's listeners read it when they fire.
         */
        CartSkuPackageResp pkg;
        @BindView(ResourceIds.adapter_cart_sku_view_longer_line)
        View viewLongLine; // 长分割线
        @BindView(ResourceIds.adapter_cart_sku_checkbox)
        CheckBox checkBox;
        @BindView(ResourceIds.adapter_cart_sku_rl_select)
        RelativeLayout rlSelect;
        @BindView(ResourceIds.adapter_cart_sku_un_check)
        ImageView ivUncheck;
        @BindView(ResourceIds.adapter_cart_sku_iv_out_of_stock)
        ImageView ivOutOfStock;
        @BindView(ResourceIds.adapter_cart_sku_iv_put_away)
        ImageView ivPutAway;
        @BindView(ResourceIds.adapter_cart_sku_iv_sku_img)
        ImageView ivSkuImg;
        @BindView(ResourceIds.adapter_cart_sku_tv_sku_name)
        TextView tvSkuName;
        @BindView(ResourceIds.adapter_cart_sku_tv_self)
        TextView tvSelfTag;
        @BindView(ResourceIds.adapter_cart_sku_tv_price)
        TextView tvPrice;
        @BindView(ResourceIds.adapter_cart_sku_tv_total_price)
        TextView tvTotalPrice;
        @BindView(ResourceIds.adapter_cart_sku_tv_specifications)
        TextView tvSpecification;
        @BindView(ResourceIds.adapter_cart_sku_ll_special)
        LinearLayout llSpecial;
        @BindView(ResourceIds.adapter_cart_sku_tv_special_price)
        TextView tvSpecialPrice; // 特价价格
        @BindView(ResourceIds.adapter_cart_sku_tv_special_count)
        TextView tvSpecialCount; // 特价可购买件数
        @BindView(ResourceIds.adapter_cart_sku_tv_price_tag)
        TextView tvPriceTag;
        @BindView(ResourceIds.adapter_cart_sku_cl_hint)
        ConstraintLayout clHint;
        @BindView(ResourceIds.adapter_cart_sku_rl_sub)
        RelativeLayout rlSub;
        @BindView(ResourceIds.adapter_cart_sku_tv_count)
        TextView tvCount;
        @BindView(ResourceIds.adapter_cart_sku_rl_add)
        RelativeLayout rlAdd;
        @BindView(ResourceIds.adapter_cart_sku_iv_sub)
        ImageView ivSub;
        @BindView(ResourceIds.adapter_cart_sku_iv_add)
        ImageView ivAdd;

        public PackageVH(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Opens package detail, except in edit mode or before the first bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击跳转到套餐详情页
                    if (editMode) {
                        return;
                    }

                    if (pkg == null) {
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("packageCode", pkg.packageCode);
                    bundle.putBoolean("normal", true);
                    bundle.putString("source", PageName.SHOPPING_CAR.label);
                    ActivityStack.getInstance().navigate("/home/detail/packagedetail", bundle);
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The delete dialog is offered only outside edit mode, and onDelete sends code
                    // 10.
                    if (editMode || pkg == null) return true;

                    new OperationDialog(view.getContext(), new OperationDialog.DeleteListener() {
                        @Override
                        public void onDelete() {
                            if (listener != null) {
                                listener.onPackageAction(10, pkg); // 10: 删除
                            }
                        }
                    }).show();
                    return true;
                }
            });

            rlSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 若复选框隐藏或套餐为空，直接返回
                    if (checkBox.getVisibility() == View.GONE || pkg == null) {
                        return;
                    }

                    // Uses the same toggle and edit-mode bookkeeping as SkuVH, keyed by
                    // packageCode in selectedPackageCodes, and reports code 9 outside edit mode.
                    checkBox.setChecked(!checkBox.isChecked());
                    pkg.selected = checkBox.isChecked();

                    if (editMode) {
                        CartSupplierResp currentSupplier = null;

                        if (pkg.selected) {
                            if (!selectedPackageCodes.contains(pkg.packageCode)) {
                                selectedPackageCodes.add(pkg.packageCode);
                            }
                            boolean allSelected = true;

                            // 统一判断逻辑
                            for (Object item : items) {
                                if (item instanceof CartSupplierResp) {
                                    CartSupplierResp supplier = (CartSupplierResp)item;
                                    // Header match for a package. Warehouse headers match on
                                    // warehouseCode. The shared header (no supplierCode,
                                    // ifDirectDelivery 0) takes packages with no warehouse and no
                                    // supplier. A header with ifDirectDelivery 1 matches on
                                    // supplierCode alone.
                                    boolean isCurrentSupplier = !TextUtils.isEmpty(supplier.warehouseCode)
                                            ? supplier.warehouseCode.equals(pkg.warehouseCode)
                                            : TextUtils.isEmpty(supplier.supplierCode) && supplier.ifDirectDelivery == 0
                                            ? TextUtils.isEmpty(pkg.warehouseCode) && TextUtils.isEmpty(pkg.supplierCode)
                                            : !TextUtils.isEmpty(supplier.supplierCode) && supplier.ifDirectDelivery == 1 && supplier.supplierCode.equals(pkg.supplierCode);
                                    if (isCurrentSupplier) {
                                        currentSupplier = supplier;
                                    }
                                } else if (item instanceof CartSkuResp) {
                                    CartSkuResp otherSku = (CartSkuResp)item;
                                    // 判断条件
                                    boolean match = false;
                                    // A package with no warehouse and no supplier groups with
                                    // warehouseless SKUs that have no supplier and
                                    // ifDirectDelivery 0, or a supplier and ifDirectDelivery 2. A
                                    // package with a supplier groups with that supplier's SKUs
                                    // that have ifDirectDelivery 1.
                                    if (!TextUtils.isEmpty(pkg.warehouseCode)) {
                                        match = pkg.warehouseCode.equals(otherSku.warehouseCode);
                                    } else if (TextUtils.isEmpty(pkg.supplierCode)) {
                                        match = TextUtils.isEmpty(otherSku.warehouseCode) &&
                                                (TextUtils.isEmpty(otherSku.supplierCode) && otherSku.ifDirectDelivery == 0 ||
                                                        (!TextUtils.isEmpty(otherSku.supplierCode) && otherSku.ifDirectDelivery == 2));
                                    } else if (!TextUtils.isEmpty(pkg.supplierCode)) {
                                        match = pkg.supplierCode.equals(otherSku.supplierCode) && otherSku.ifDirectDelivery == 1;
                                    }

                                    if (match && !otherSku.selected) {
                                        allSelected = false;
                                        break;
                                    }
                                } else if (item instanceof CartSkuPackageResp) {
                                    CartSkuPackageResp packageSku = (CartSkuPackageResp)item;
                                    // 判断条件
                                    boolean match = false;
                                    // Other packages match on an equal warehouseCode, on both
                                    // codes being empty, or on an equal supplierCode.
                                    if (!TextUtils.isEmpty(pkg.warehouseCode)) {
                                        match = pkg.warehouseCode.equals(packageSku.warehouseCode);
                                    } else if (TextUtils.isEmpty(pkg.supplierCode)) {
                                        match = TextUtils.isEmpty(packageSku.warehouseCode) && TextUtils.isEmpty(packageSku.supplierCode);
                                    } else if (!TextUtils.isEmpty(pkg.supplierCode)) {
                                        match = pkg.supplierCode.equals(packageSku.supplierCode);
                                    }

                                    if (match && !packageSku.selected) {
                                        allSelected = false;
                                        break;
                                    }
                                }
                            }

                            // 更新供应商选中状态
                            if (null != currentSupplier) {
                                currentSupplier.isSelectedAll = allSelected;
                            }
                        } else {
                            // 从列表中移除套餐编码
                            if (selectedPackageCodes.contains(pkg.packageCode)) {
                                // Unticking removes the code and clears the first matching
                                // header's flag, as for SKUs.
                                selectedPackageCodes.remove(pkg.packageCode);
                            }

                            // 设置供应商不是全选状态
                            for (Object item : items) {
                                if (item instanceof CartSupplierResp) {
                                    CartSupplierResp supplier = (CartSupplierResp)item;
                                    // 判断条件
                                    boolean match = false;
                                    if (!TextUtils.isEmpty(supplier.warehouseCode)) {
                                        match = supplier.warehouseCode.equals(pkg.warehouseCode);
                                    } else if(TextUtils.isEmpty(supplier.supplierCode)&&supplier.ifDirectDelivery==0){
                                        match =TextUtils.isEmpty(pkg.warehouseCode)&&TextUtils.isEmpty(pkg.supplierCode);
                                    } else if (!TextUtils.isEmpty(supplier.supplierCode) && supplier.ifDirectDelivery == 1) {
                                        match = supplier.supplierCode.equals(pkg.supplierCode);
                                    }

                                    if (match) {
                                        supplier.isSelectedAll = false;
                                        currentSupplier = supplier;
                                        break;
                                    }
                                }
                            }
                        }

                        // 更新UI和通知监听器
                        notifyDataSetChanged();
                        if (null != listener && null != currentSupplier) {
                            listener.onSelectAllChanged(currentSupplier.isSelectedAll);
                        }
                    } else {
                        // 非编辑模式下处理单个套餐选中状态变化
                        if (null != listener) {
                            listener.onPackageAction(9, pkg); // 9: 选中状态变化
                        }
                    }
                }
            });

            // bind always replaces or clears this listener according to availability, so it
            // applies only until the first bind.
            tvCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPackageAction(11, pkg); // 11: 输入数量
                    }
                }
            });

            // Package minus stepper. It shares the lock with the SKU steppers, so a pending SKU
            // edit (savedSkuId above 0) blocks every package stepper.
            rlSub.setOnClickListener(new FastBatchClickListener(-1) {
                @Override
                public boolean acceptsClick(int originalClick) {
                    // Only packages with putaway 1 that are not sold out can step.
                    if (pkg.putaway != 1 || pkg.isSaleOut) {
                        return false;
                    }
                    // The package that holds savedPackageCode can keep stepping, while any other
                    // package is refused.
                    if (savedSkuId > 0 || (!TextUtils.isEmpty(savedPackageCode) && !savedPackageCode.equals(pkg.packageCode))) {
                        // 上次点击不是同一个套餐
                        return false;
                    }

                    savedPackageCode = pkg.packageCode;

                    if (savedNum < 0) {
                        savedNum = pkg.num;
                    }

                    // Example: num 1 gives 0, which is below 1, so the click is refused with the
                    // minimum toast and the package half of the lock is released. num 2 steps down
                    // to 1.
                    if (pkg.num - 1 < 1) {
                        AppUtils.showBottomToast("最小购买数量为" + 1);
                        savedPackageCode = "";
                        savedNum = -1;
                        return false;
                    }
                    // Packages step by originalClick alone, without any buy multiple.
                    pkg.num = pkg.num + originalClick;
                    tvCount.setText(String.valueOf(pkg.num));
                    return true;
                }

                @Override
                public void onBatchComplete(int totalClicks) {
                    if (listener != null) {
                        listener.onPackageAction(7, pkg); // 7: 减号
                    }
                }
            });

            // Package plus stepper, with the same lock rules as the minus stepper.
            rlAdd.setOnClickListener(new FastBatchClickListener(1) {
                @Override
                public boolean acceptsClick(int originalClick) {
                    if (pkg.putaway != 1 || pkg.isSaleOut) {
                        return false;
                    }
                    if (savedSkuId > 0 || (!TextUtils.isEmpty(savedPackageCode) && !savedPackageCode.equals(pkg.packageCode))) {
                        // 上次点击不是同一个套餐
                        return false;
                    }

                    savedPackageCode = pkg.packageCode;

                    if (savedNum < 0) {
                        savedNum = pkg.num;
                    }

                    // The limit is purchaseMaximum, or 199 when purchaseMaximum is 0 or less.
                    int hintNum = pkg.purchaseMaximum > 0 ? pkg.purchaseMaximum : 199;

                    // Example: purchaseMaximum 3 and num 3 give 4, which exceeds 3, so a toast is
                    // shown, the lock is released and the click is refused.
                    if (pkg.num + 1 > hintNum) {
                        // 已经达到最大购买数了
                        AppUtils.showBottomToast("已经达到最大购买数了");
                        // The package code and savedNum are released on refusal.
                        savedPackageCode = "";
                        savedNum = -1;
                        return false;
                    }
                    pkg.num = pkg.num + originalClick;
                    tvCount.setText(String.valueOf(pkg.num));
                    return true;
                }

                @Override
                public void onBatchComplete(int totalClicks) {
                    if (listener != null) {
                        listener.onPackageAction(8, pkg); // 8: 加号
                    }
                }
            });
        }

        /**
         * Binds a package row. putaway, isSaleOut and canBuy decide the checkbox and stepper
         * state, and edit mode then overrides the checkbox.
         */
        public void bind(CartSkuPackageResp pkg) {
            if (pkg == null) return;
            this.pkg = pkg;

            if (pkg.start) {
                viewLongLine.setVisibility(View.GONE);
            } else {
                viewLongLine.setVisibility(View.VISIBLE);
            }

            if (pkg.putaway == 1 && !pkg.isSaleOut) {
                checkBox.setVisibility(View.VISIBLE);
                ivUncheck.setVisibility(View.GONE);
                ivOutOfStock.setVisibility(View.GONE);
                ivPutAway.setVisibility(View.GONE);

                // An available package that cannot be bought keeps its checkbox visible but
                // unticked, with grey steppers and no count listener.
                if (pkg.canBuy) {

                    checkBox.setChecked(pkg.selected);

                    rlSub.setVisibility(View.VISIBLE);
                    rlAdd.setVisibility(View.VISIBLE);

                    tvCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onPackageAction(11, pkg); // 11: 输入数量
                            }
                        }
                    });

                    // The minus icon is grey at num 1, and the plus icon is grey when one more
                    // would pass the limit, matching the stepper checks.
                    if (pkg.num - 1 < 1) {
                        ivSub.setBackgroundResource(DrawableRes2.gray_sub);
                    } else {
                        ivSub.setBackgroundResource(DrawableRes2.sub);
                    }

                    int hintNum = pkg.purchaseMaximum > 0 ? pkg.purchaseMaximum : 199;
                    if (pkg.num + 1 > hintNum) {
                        ivAdd.setBackgroundResource(DrawableRes2.gray_add);
                    } else {
                        ivAdd.setBackgroundResource(DrawableRes2.add);
                    }
                } else {
                    checkBox.setChecked(false);

                    ivSub.setBackgroundResource(DrawableRes2.gray_sub);
                    ivAdd.setBackgroundResource(DrawableRes2.gray_add);
                    tvCount.setOnClickListener(null);
                }

            } else {
                // putaway 0 shows the off-shelf image, and every other case here shows the
                // sold-out image.
                if (pkg.putaway == 0) {
                    // 已下架
                    ivOutOfStock.setVisibility(View.GONE);
                    ivPutAway.setVisibility(View.VISIBLE);
                } else {
                    // 已售罄
                    ivOutOfStock.setVisibility(View.VISIBLE);
                    ivPutAway.setVisibility(View.GONE);
                }

                checkBox.setVisibility(View.GONE);
                ivUncheck.setVisibility(View.VISIBLE);

                ivSub.setBackgroundResource(DrawableRes2.gray_sub);
                ivAdd.setBackgroundResource(DrawableRes2.gray_add);
                tvCount.setOnClickListener(null);
            }

            // Edit mode always shows the checkbox and hides the unchecked and sold-out images. The
            // tick comes from selectedPackageCodes, regardless of availability or the model flag.
            if (editMode) {
                checkBox.setVisibility(View.VISIBLE);
                ivUncheck.setVisibility(View.GONE);
                ivOutOfStock.setVisibility(View.GONE);

                if (selectedPackageCodes.contains(pkg.packageCode)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }

            tvSkuName.setText(pkg.packageName);
            tvTotalPrice.setText(String.format("%s%s", "¥", pkg.totalPrice));
            // The price label is set explicitly for packages. SkuVH never sets tvPriceTag in the
            // shared layout.
            tvPriceTag.setText("套餐价：");
            tvPrice.setText(String.format("%s%s", "¥", pkg.salesPrice));
            tvCount.setText(String.valueOf(pkg.num));
            BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).loadWithPlaceholder(pkg.imageUrls.get(0), ivSkuImg, DrawableRes2.default_img);



            tvSelfTag.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles a package's detail rows. The model's isShow records whether those rows are currently
     * in items.
     */
    class PackageExpandVH extends RecyclerView.ViewHolder {

        /**
         * Model last bound here. The click listener reads its packageCode and isShow.
         */
        CartPackageExpandModel expandModel; // 折叠数据

        @BindView(ResourceIds.view_cart_package_tv_expand)
        TextView tvExpand;

        public PackageExpandVH(View view) {
            super(view);
            ButterKnife.bind(this, view);

            tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expandModel == null) {
                        return;
                    }

                    // The flag flips only when the insert or removal worked, so isShow stays in
                    // step with the list.
                    if (expandModel.isShow) {
                        if (!collapsePackage(expandModel.packageCode)) {
                            return;
                        }

                        expandModel.isShow = false;
                    } else {
                        if (!expandPackage(expandModel.packageCode)) {
                            return;
                        }

                        expandModel.isShow= true;
                    }
                    // A full refresh is needed because rows were inserted or removed without
                    // position notifications.
                    notifyDataSetChanged();
                }
            });
        }

        public void bind(CartPackageExpandModel expand) {
            if (expand == null) return;
            this.expandModel = expand;

            // The label and arrow follow isShow: the up arrow while details are shown, the down
            // arrow while they are collapsed.
            if (expandModel.isShow) {
                tvExpand.setText("收起套餐明细");
                Drawable drawable = itemView.getContext().getResources().getDrawable(DrawableRes2.package_arrow_up);
                tvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                tvExpand.setText("展开套餐明细");
                Drawable drawable = itemView.getContext().getResources().getDrawable(DrawableRes2.package_arrow_down);
                tvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }
    }

    class PackageTitleVH extends RecyclerView.ViewHolder {

        public PackageTitleVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Detail row for one item inside an expanded package, showing image, name, specification,
     * count and unit price.
     */
    class PackageSkuVH extends RecyclerView.ViewHolder {

        @BindView(ResourceIds.view_cart_shop_list_item_iv_pic_out_of_stock)
        ImageView ivPicOutOfStock;
        @BindView(ResourceIds.view_cart_shop_list_item_iv_pic_put_away)
        ImageView ivPicPutAway;
        @BindView(ResourceIds.view_cart_package_item_info_iv_head)
        ImageView ivHead;
        @BindView(ResourceIds.view_cart_package_item_info_tv_name)
        TextView tvName;
        @BindView(ResourceIds.view_cart_package_item_info_tv_self)
        TextView tvSelfTag;
        @BindView(ResourceIds.view_cart_package_item_info_tv_specification)
        TextView tvSpecification;
        @BindView(ResourceIds.view_cart_package_item_info_tv_count)
        TextView tvCount;
        @BindView(ResourceIds.view_cart_package_item_info_tv_unit)
        TextView tvUnit;
        @BindView(ResourceIds.view_cart_package_item_info_ll_parent)
        ConstraintLayout clParent;

        public PackageSkuVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(CartSkuPackageAttachmentResp skuItem) {
            if (skuItem == null) return;

            // Without an image URL the default image is set directly, as for gift rows.
            if (skuItem.imageUrls != null && !skuItem.imageUrls.isEmpty()) {
                BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).loadWithPlaceholder(skuItem.imageUrls.get(0), ivHead, DrawableRes2.default_img);
            } else {
                ivHead.setImageResource(DrawableRes2.default_img);
            }

            ivPicOutOfStock.setVisibility(View.GONE);
            ivPicPutAway.setVisibility(View.GONE);

            // Both badges are hidden first. putaway 0 shows the off-shelf badge and takes
            // precedence over isSaleOut.
            if (skuItem.putaway == 0) {
                // 已下架
                ivPicOutOfStock.setVisibility(View.GONE);
                ivPicPutAway.setVisibility(View.VISIBLE);
            } else if (skuItem.isSaleOut) {
                // 已售罄
                ivPicOutOfStock.setVisibility(View.VISIBLE);
                ivPicPutAway.setVisibility(View.GONE);
            }

            tvName.setText(skuItem.skuName);
            tvSpecification.setText("商品规格：" + skuItem.specifications);
            tvCount.setText("数量：" + skuItem.num);
            tvUnit.setText("单价：¥ " + skuItem.salesPrice);
            tvSelfTag.setVisibility(View.GONE);
        }
    }

    class RecommendTitleVH extends RecyclerView.ViewHolder {

        public RecommendTitleVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Recommended product row. Tapping it opens product detail, and the cart icon asks the
     * listener to add the product.
     */
    class RecommendSkuVH extends RecyclerView.ViewHolder {

        private ProductResp product;

        @BindView(ResourceIds.view_cart_recommend_sku_iv_pic)
        ImageView ivPic;
        @BindView(ResourceIds.view_cart_recommend_sku_iv_corner)
        ImageView ivCorner;
        @BindView(ResourceIds.view_cart_recommend_sku_tv_name)
        TextView tvName;
        @BindView(ResourceIds.view_cart_recommend_sku_tv_price)
        TextView tvPrice;
        @BindView(ResourceIds.view_cart_recommend_sku_layout)
        LinearLayout llSku;
        @BindView(ResourceIds.view_cart_recommend_sku_iv_cart)
        ImageView ivCart;
        @BindView(ResourceIds.view_cart_recommend_sku_iv_out_of_stock)
        ImageView ivOutOfStock;

        public RecommendSkuVH(View view) {
            super(view);
            ButterKnife.bind(this, view);

            llSku.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (product == null) return;
                    Bundle bundle = new Bundle();
                    bundle.putLong("skuId", product.id);
                    bundle.putBoolean("normal", true);
                    bundle.putString("source", PageName.SHOPPING_CAR.label);
                    ActivityStack.getInstance().navigate("/home/detail/productdetail", bundle);
                }
            });

            // Every click is accepted, and the add quantity is worked out once for the whole
            // batch.
            ivCart.setOnClickListener(new BaseBatchClickListener(1) {
                @Override
                public boolean acceptsClick(int originalClick) {
                    return true;
                }

                @Override
                public void onBatchComplete(int totalClicks) {
                    // The quantity is buyMultiple times the number of clicks, raised to
                    // purchaseMinimum. Example: buyMultiple 2 and 3 clicks give 6, and with
                    // purchaseMinimum 10 it becomes 10.
                    int hintNum = product.buyMultiple * totalClicks;

                    if (hintNum < product.purchaseMinimum) {
                        hintNum = product.purchaseMinimum;
                    }

                    if (listener != null) {
                        listener.onRecommendAdd(product, hintNum);
                    }
                }
            });
        }

        public void bind(CartRecommendSku skuItem) {
            if (skuItem == null || skuItem.sku == null) return;
            product = skuItem.sku;
            tvName.setText(skuItem.sku.skuName);
            BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).load(skuItem.sku.image, ivPic);
            tvPrice.setText(skuItem.sku.salesPrice);

            // Unavailable products hide the cart icon with INVISIBLE, which keeps its space, and
            // show the sold-out image.
            if (skuItem.sku.isSaleOut || skuItem.sku.putaway != 1) {
                ivCart.setVisibility(View.INVISIBLE);
                ivOutOfStock.setVisibility(View.VISIBLE);
            } else {
                ivCart.setVisibility(View.VISIBLE);
                ivOutOfStock.setVisibility(View.GONE);
            }

            ivCorner.setVisibility(View.GONE);
            if(!AppUtils.isListEmpty(skuItem.sku.cornerMarkImageUrls)&&skuItem.sku.ifDirectDelivery!=1) {
                ivCorner.setVisibility(View.VISIBLE);
                BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).load(skuItem.sku.cornerMarkImageUrls.get(0), ivCorner);
            }
        }
    }

    /**
     * Promotion banner. bind sets the status text and colours, and a tap navigates according to
     * wholePromotion, promotionType and activeType.
     */
    class PromotionVH extends RecyclerView.ViewHolder {

        private CartPromotionResp promotion;

        @BindView(ResourceIds.adapter_cart_promotion_cl_base)
        ConstraintLayout clBase;
        @BindView(ResourceIds.adapter_cart_promotion_iv_mismatch)
        ImageView ivMismatch;
        @BindView(ResourceIds.adapter_cart_promotion_iv_triangle)
        ImageView ivTriangle;
        @BindView(ResourceIds.adapter_cart_promotion_ll_stroke_line)
        LinearLayout llStrokeLine;
        @BindView(ResourceIds.adapter_cart_promotion_ll_useless)
        LinearLayout llUseless;
        @BindView(ResourceIds.adapter_cart_promotion_tv_mismatch)
        TextView tvHint;
        @BindView(ResourceIds.adapter_cart_promotion_tv_description)
        TextView tvName;
        @BindView(ResourceIds.adapter_cart_promotion_tv_status)
        TextView tvStatus;

        public PromotionVH(View view) {
            super(view);
            ButterKnife.bind(this, view);

            clBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no navigation in edit mode, before bind, or when isPurchaseLimit is
                    // 1. For promotionType other than 0, the tap matches neither branch below and
                    // does nothing after retryCount is set.
                    if (editMode || promotion == null || promotion.isPurchaseLimit == 1) return;

                    ZhugeTracker.retryCount = 3;
                    // Non-whole promotion not yet met. activeType 3 or 4 does not navigate. Types
                    // 1 or 2 open the rebate page with a sameProducts flag, and any other type
                    // opens it with orderRebate and the activeType.
                    if (promotion.wholePromotion == 0 && promotion.promotionType == 0) {
                        if ("3".equals(promotion.activeType) || "4".equals(promotion.activeType)) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putLong("ActiveId", promotion.regulationId);
                        bundle.putString("ActiveName", promotion.activeTitle);
                        bundle.putInt("RangeType", promotion.regulationSkuRangeType);
                        if (!"1".equals(promotion.activeType) && !"2".equals(promotion.activeType)) {
                            bundle.putString("orderRebate", "orderRebate");
                            bundle.putString("ActiveType", promotion.activeType);
                        } else {
                            bundle.putString("sameProducts", "sameProducts");
                        }
                        ActivityStack.getInstance().navigate("/home/rebate", bundle);
                    } else if (promotion.wholePromotion == 1 && promotion.promotionType == 0) {
                        // Whole-store promotion not yet met. jumpActivityType 1 goes to the
                        // supplier's rebate page. Otherwise category4OverAll 1 opens search
                        // results, a warehouseCode opens that warehouse's rebate page, and
                        // anything else returns to main tab 0.
                        if (promotion.jumpActivityType == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("supplierCode", promotion.supplierCode);
                            bundle.putString("supplierName", promotion.supplierShortName);
                            ActivityStack.getInstance().navigate("/home/rebate", bundle);
                            return;
                        }

                        if (promotion.category4OverAll == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("active", promotion.regulationId);
                            bundle.putString("activeType", promotion.activeType);
                            bundle.putString("sourcePage", PageName.SHOPPING_CAR.label);
                            ActivityStack.getInstance().navigate("/category/search/result", bundle);
                        } else if (!TextUtils.isEmpty(promotion.warehouseCode)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("warehouseCode", promotion.warehouseCode);
                            bundle.putString("supplierName", promotion.warehouseName);
                            ActivityStack.getInstance().navigate("/home/rebate", bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("SelectedTab", 0);
                            ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
                        }
                    }
                }
            });
        }

        public void bind(CartPromotionResp promotion) {
            if (promotion == null) return;
            this.promotion = promotion;

            // start decides which separator layout is shown.
            if (promotion.start) {
                llUseless.setVisibility(View.VISIBLE);
                llStrokeLine.setVisibility(View.GONE);
            } else {
                llUseless.setVisibility(View.GONE);
                llStrokeLine.setVisibility(View.VISIBLE);
            }

            // promotionType 1 shows grey status text with no arrow. Type 0 shows red text with the
            // arrow for whole-store promotions and for activeType other than 3 or 4, which are the
            // taps that navigate; other type-0 promotions get grey text without the arrow.
            if (1 == promotion.promotionType) {
                tvStatus.setText("已满足");
                tvStatus.setTextColor(Color.parseColor("#999999"));
                ivMismatch.setVisibility(View.GONE);
            } else if (promotion.promotionType == 0) {
                if (1 == promotion.wholePromotion) {
                    tvStatus.setText("去凑单");
                    tvStatus.setTextColor(Color.parseColor("#e94746"));
                    ivMismatch.setVisibility(View.VISIBLE);
                } else if (!"3".equals(promotion.activeType) && !"4".equals(promotion.activeType)) {
                    tvStatus.setText("去凑单");
                    tvStatus.setTextColor(Color.parseColor("#e94746"));
                    ivMismatch.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setText("未满足");
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                    ivMismatch.setVisibility(View.GONE);
                }
            }

            // wholePromotion 1 and 0 each set their own background colours and triangle image.
            if (1 == promotion.wholePromotion) {
                llUseless.setBackgroundColor(Color.parseColor("#fafafa"));
                ivTriangle.setImageResource(DrawableRes2.white_triangle);
                clBase.setBackgroundResource(ColorRes.white);
            } else if (promotion.wholePromotion == 0) {
                llUseless.setBackgroundColor(Color.parseColor("#FFFFFF"));
                ivTriangle.setImageResource(DrawableRes2.pink_triangle);
                clBase.setBackgroundResource(ColorRes.color_fef9f9);
            }

            tvName.setText(promotion.activeName);
            // With no hint the hint line hides, and the purchase-limit override below is skipped
            // as well.
            if (TextUtils.isEmpty(promotion.hint)) {
                tvHint.setVisibility(View.GONE);
            } else {
                tvHint.setVisibility(View.VISIBLE);
                // isPurchaseLimit 0 appends purchaseLimitHint when present. Any other value shows
                // only the hint and overrides the status with grey text and no arrow, matching the
                // tap handler, which refuses value 1.
                if (promotion.isPurchaseLimit == 0) {
                    if (!TextUtils.isEmpty(promotion.purchaseLimitHint)) {
                        tvHint.setText(String.format("%s%s", promotion.hint, promotion.purchaseLimitHint));
                    } else {
                        tvHint.setText(promotion.hint);
                    }
                } else {
                    tvHint.setText(promotion.hint);
                    tvStatus.setText("不再享受优惠");
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                    ivMismatch.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Supplier or warehouse header. Its tick selects or clears every row of its group, and a tap
     * on the body opens a rebate page.
     */
    class SupplierVH extends RecyclerView.ViewHolder {

        @BindView(ResourceIds.adapter_cart_supplier_cb)
        CheckBox cbSelect;
        @BindView(ResourceIds.adapter_cart_supplier_ll_select)
        LinearLayout llSelect;
        @BindView(ResourceIds.adapter_cart_supplier_iv_alipay_support)
        ImageView ivAlipay;
        @BindView(ResourceIds.adapter_cart_supplier_iv_wechat_support)
        ImageView ivWechat;
        @BindView(ResourceIds.adapter_cart_supplier_tv_ndc_tag)
        TextView tvNdcTag;
        @BindView(ResourceIds.adapter_cart_supplier_tv_name)
        TextView tvName;
        @BindView(ResourceIds.adapter_cart_supplier_iv_tag)
        ImageView ivTag;
        @BindView(ResourceIds.adapter_cart_supplier_iv_right_arrow)
        ImageView ivArrow;
        @BindView(ResourceIds.adapter_cart_supplier_tv_express)
        TextView tvExpress; // 物流信息
        @BindView(ResourceIds.adapter_cart_supplier_ll_base)
        LinearLayout llBase;

        /**
         * Model last bound here. Both click listeners read it.
         */
        CartSupplierResp supplier;

        public SupplierVH(View view) {
            super(view);
            ButterKnife.bind(this, view);

            llBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editMode) return;
                    if (supplier == null) return;

                    // Headers with ifDirectDelivery 1 open the supplier page, and warehouse
                    // headers open the warehouse page. The shared header has no target.
                    if (supplier.ifDirectDelivery == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("supplierCode", supplier.supplierCode);
                        bundle.putString("supplierName", supplier.supplierShortName);
                        ActivityStack.getInstance().navigate("/home/rebate", bundle);
                        ZhugeTracker.retryCount = 3;
                    } else if (!TextUtils.isEmpty(supplier.warehouseCode)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("warehouseCode", supplier.warehouseCode);
                        bundle.putString("supplierName", supplier.warehouseName);
                        ActivityStack.getInstance().navigate("/home/rebate", bundle);
                    }
                }
            });

            llSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (supplier == null) return;

                    // Outside edit mode a header can be toggled only when isCanSelected is set. In
                    // edit mode it always toggles.
                    if (!editMode && !supplier.isCanSelected) {
                        return;
                    }

                    supplier.isSelectedAll = !supplier.isSelectedAll;

                    // These locals shadow the adapter fields and collect only this group's ids,
                    // which are then reported or merged.
                    List<Long> selectedSkuIds = new ArrayList<>();
                    List<String> selectedPackageCodes = new ArrayList<>();
                    for (Object o : items) {
                        if (!(o instanceof CartAdapterItem)) {
                            continue;
                        }
                        if (((CartAdapterItem) o).adapterType == 3) {
                            // Warehouse headers take regular SKU rows with the same warehouseCode.
                            if (!TextUtils.isEmpty(supplier.warehouseCode)) {
                                CartSkuResp sku = (CartSkuResp) o;
                                if (!TextUtils.isEmpty(sku.warehouseCode) && sku.warehouseCode.equals(supplier.warehouseCode)) {
                                    sku.selected = supplier.isSelectedAll;

                                    if (!selectedSkuIds.contains(sku.skuId)) {
                                        selectedSkuIds.add(sku.skuId);
                                    }
                                }
                            } else {
                                // Headers with ifDirectDelivery 1 take SKUs with ifDirectDelivery
                                // 1 and the same supplierCode.
                                if (supplier.ifDirectDelivery == 1) {
                                    CartSkuResp sku = (CartSkuResp) o;
                                    if (sku.ifDirectDelivery == 1 && !TextUtils.isEmpty(sku.supplierCode) && sku.supplierCode.equals(supplier.supplierCode)) {
                                        sku.selected = supplier.isSelectedAll;

                                        if (!selectedSkuIds.contains(sku.skuId)) {
                                            selectedSkuIds.add(sku.skuId);
                                        }
                                    }
                                } else {
                                    CartSkuResp sku = (CartSkuResp) o;
                                    // Other headers take SKUs without a warehouse. If the header
                                    // has no supplierCode, they are those with ifDirectDelivery 0
                                    // or 2; if it has one, those with the same supplierCode.
                                    if (TextUtils.isEmpty(sku.warehouseCode)) {
                                        if (TextUtils.isEmpty(supplier.supplierCode)) {
                                            if (sku.ifDirectDelivery == 0 || sku.ifDirectDelivery == 2) {
                                                sku.selected = supplier.isSelectedAll;

                                                if (!selectedSkuIds.contains(sku.skuId)) {
                                                    selectedSkuIds.add(sku.skuId);
                                                }
                                            }
                                        } else {
                                            if (supplier.supplierCode.equals(sku.supplierCode)) {
                                                sku.selected = supplier.isSelectedAll;

                                                if (!selectedSkuIds.contains(sku.skuId)) {
                                                    selectedSkuIds.add(sku.skuId);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (((CartAdapterItem) o).adapterType == 7) {
                            // Under warehouse headers, packages follow warehouseCode. Otherwise a
                            // package without a warehouse joins when its supplierCode equals the
                            // header's, or when both codes are empty.
                            if (!TextUtils.isEmpty(supplier.warehouseCode)) {
                                CartSkuPackageResp pkg = (CartSkuPackageResp) o;
                                if (!TextUtils.isEmpty(pkg.warehouseCode) && pkg.warehouseCode.equals(supplier.warehouseCode)) {
                                    pkg.selected = supplier.isSelectedAll;

                                    if (!selectedPackageCodes.contains(pkg.packageCode)) {
                                        selectedPackageCodes.add(pkg.packageCode);
                                    }
                                }
                            } else {
                                CartSkuPackageResp pkg = (CartSkuPackageResp) o;
                                if (TextUtils.isEmpty(pkg.warehouseCode)) {
                                    if (!TextUtils.isEmpty(pkg.supplierCode) && pkg.supplierCode.equals(supplier.supplierCode)) {
                                        pkg.selected = supplier.isSelectedAll;

                                        if (!selectedPackageCodes.contains(pkg.packageCode)) {
                                            selectedPackageCodes.add(pkg.packageCode);
                                        }
                                    } else if (TextUtils.isEmpty(pkg.supplierCode) && TextUtils.isEmpty(supplier.supplierCode)) {
                                        pkg.selected = supplier.isSelectedAll;

                                        if (!selectedPackageCodes.contains(pkg.packageCode)) {
                                            selectedPackageCodes.add(pkg.packageCode);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Outside edit mode the listener gets the group's ids, and the adapter does
                    // not refresh here. In edit mode the ids are merged into or removed from the
                    // adapter's selection lists, and the list is refreshed.
                    if (!editMode) {
                        if (null != listener) {
                            listener.onSupplierSelectChanged(supplier.isSelectedAll, selectedSkuIds, selectedPackageCodes);
                        }
                    } else {
                        // The contains checks keep the adapter lists free of duplicates when a row
                        // was already ticked on its own.
                        if (supplier.isSelectedAll) {
                            for (Long id : selectedSkuIds) {
                                if (!CartAdapter.this.selectedSkuIds.contains(id)) {
                                    CartAdapter.this.selectedSkuIds.add(id);
                                }
                            }
                            for (String code : selectedPackageCodes) {
                                if (!CartAdapter.this.selectedPackageCodes.contains(code)) {
                                    CartAdapter.this.selectedPackageCodes.add(code);
                                }
                            }
                        } else {
                            // removeAll takes out the group's ids even when they were added by
                            // single-row ticks.
                            CartAdapter.this.selectedSkuIds.removeAll(selectedSkuIds);
                            CartAdapter.this.selectedPackageCodes.removeAll(selectedPackageCodes);
                        }
                        if (null != listener) {
                            listener.onSelectAllChanged(supplier.isSelectedAll);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }

        public void bind(CartSupplierResp supplier) {
            if (supplier == null) return;
            this.supplier = supplier;

            // In edit mode the arrow is hidden, and if nothing is selected at all the header is
            // forced unticked. The branches below can show the arrow again.
            if (editMode) {
                ivArrow.setVisibility(View.GONE);

                if(AppUtils.isListEmpty(selectedPackageCodes) && AppUtils.isListEmpty(selectedSkuIds)) {
                    supplier.isSelectedAll = false;
                }
            }
            // Texts and tags are reset first because holders are recycled.
            tvExpress.setText(null);
            ivTag.setVisibility(View.VISIBLE);
            tvNdcTag.setVisibility(View.GONE);
            if (1 == supplier.ifDirectDelivery) {
                tvName.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                tvName.setText(supplier.supplierShortName);
                ivTag.setImageResource(DrawableRes2.supplier_business);
                // Payment icons show only for supplierPaymentType 1. Type 2 and any other value
                // hide both.
                if (supplier.supplierPaymentType == 1) {
                    ivAlipay.setVisibility(View.VISIBLE);
                    ivWechat.setVisibility(View.VISIBLE);
                } else if (supplier.supplierPaymentType == 2) {
                    ivAlipay.setVisibility(View.GONE);
                    ivWechat.setVisibility(View.GONE);
                } else {
                    ivAlipay.setVisibility(View.GONE);
                    ivWechat.setVisibility(View.GONE);
                }
            } else {
                // Warehouse headers show the warehouse name as a tag, plus the delivery method.
                // The shared header shows only the dianjia_self_business tag image.
                if (!TextUtils.isEmpty(supplier.warehouseCode)) {
                    ivTag.setVisibility(View.GONE);
                    tvNdcTag.setVisibility(View.VISIBLE);
                    tvNdcTag.setText(supplier.warehouseName);
                    tvExpress.setText(supplier.deliveryMethod);
                    tvName.setVisibility(View.GONE);
                    ivArrow.setVisibility(View.VISIBLE);
                    ivAlipay.setVisibility(View.GONE);
                    ivWechat.setVisibility(View.GONE);
                } else {
                    tvName.setVisibility(View.GONE);
                    ivArrow.setVisibility(View.GONE);
                    ivAlipay.setVisibility(View.GONE);
                    ivWechat.setVisibility(View.GONE);
                    ivTag.setImageResource(DrawableRes2.dianjia_self_business);
                }
            }

            // The checkbox always reflects isSelectedAll, including a value just forced in edit
            // mode.
            cbSelect.setChecked(supplier.isSelectedAll);
        }
    }
}
