/*
 * Shows the order confirmation page as one RecyclerView fed from a single list of mixed objects:
 * delivery address, order blocks, a pay-way title, payment methods, wallet payment, a cart
 * discount block and an Integer footer, with each element's runtime class choosing its row.
 * Holders change these shared model objects in place (selection flags, remarks, coupon and points
 * toggles, delivery options) and report through PayWayListener or CartChangeListener. setItems
 * must run before applyCartPayResult or any rendering, since those walk items directly.
 * refreshAddress and applyCartPayResult patch the first matching element in place and redraw the
 * whole list.
 */
package com.ixvoro.business_cart.ui.confirm;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.BrandClickEvent;
import app.analytics.event.DeliveryTimeEvent;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;
import app.base.res.Drawable;
import app.base.res.DrawableRes;
import app.base.res.LayoutRes;
import app.drawable2.ResourceIds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.AccountAmountInfoModel;
import com.ixvoro.reslibrary.resp.AffirmOrderCouponResp;
import com.ixvoro.reslibrary.resp.AffirmOrderResp;
import com.ixvoro.reslibrary.resp.AffirmOrderSkuResp;
import com.ixvoro.reslibrary.resp.CartPayDiscountResp;
import com.ixvoro.reslibrary.resp.CartPayResp;
import com.ixvoro.reslibrary.resp.CartPromotionResp;
import com.ixvoro.reslibrary.resp.CouponActiveModel;
import com.ixvoro.reslibrary.resp.DianjiaPay;
import com.ixvoro.reslibrary.resp.OrderSendTimeModel;
import com.ixvoro.reslibrary.resp.PayMethodResp;
import com.ixvoro.reslibrary.resp.UserAddressResp;
import com.ixvoro.reslibrary.widget.wheel.WheelItem;
import com.ixvoro.reslibrary.widget.wheel.UnitaryWheelDialog;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives the base ViewHolder type and
 * dispatches on the holder's class.
 */
public class ConfirmOrderAdapter extends RecyclerView.Adapter {

  /**
   * Used by PromptHolder and BenefitHolder to inflate their standalone rows.
   */
  private Context context;

  /**
   * Shared, mutable list: holders read and change its elements, and DianjiaPayVh even removes
   * entries from it. Null until setItems runs; getItemCount treats null as empty.
   */
  private List<Object> items;
  /**
   * Optional; every call site checks for null before using it.
   */
  private PayWayListener payWayListener;
  private CartChangeListener cartChangeListener;

  /**
   * Each call passes exactly one non-null argument: OtherPayVh sends (method, null) and
   * DianjiaPayVh sends (null, wallet).
   */
  public interface PayWayListener {
    void onPayWaySelected(PayMethodResp payMethod, DianjiaPay dianjiaPay);
  }

  /**
   * onCartChanged follows a toggle of benefit or points use on a model; onSendTimeChanged carries
   * the slot picked in the booking dialog.
   */
  public interface CartChangeListener {
    void onCartChanged();

    void onSendTimeChanged(OrderSendTimeModel orderSendTimeModel);
  }

  public ConfirmOrderAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getItemViewType(int position) {
    // Maps each element's class to a row type. An AffirmOrderResp splits on ifDirectDelivery: 1
    // gives the supplier row, any other value (for example 0) gives the normal order row. Any
    // class not listed yields 0.
    Object obj = items.get(position);
    if (obj instanceof UserAddressResp) {
      return VIEW_TYPE_ADDRESS;
    } else if (obj instanceof String) {
      return VIEW_TYPE_WAY;
    } else if (obj instanceof PayMethodResp) {
      return VIEW_TYPE_WAY_OTHERS;
    } else if (obj instanceof DianjiaPay) {
      return VIEW_TYPE_WAY_DIANJIA;
    } else if (obj instanceof AffirmOrderResp) {
      AffirmOrderResp affirmOrderResp = (AffirmOrderResp) obj;
      if (affirmOrderResp.ifDirectDelivery == 1) {
        return VIEW_TYPE_SUPPLIER_ORDER;
      } else {
        return VIEW_TYPE_NORMAL_ORDER;
      }
    } else if (obj instanceof CartPayDiscountResp) {
      return VIEW_TYPE_DISCOUNT;
    } else if (obj instanceof Integer) {
      return VIEW_TYPE_BOTTOM;
    }
    return 0;
  }

  @Override
  public int getItemCount() {
    // A null list reports zero rows, so the RecyclerView can render before setItems.
    return items == null ? 0 : items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Casts rely on getItemViewType and onCreateViewHolder agreeing on class and type. TitleVh and
    // BottomVh carry no data and match none of these branches, so nothing is bound for them.
    if (holder instanceof ReceiveAddressVH) {
      ((ReceiveAddressVH) holder).bind((UserAddressResp) items.get(position));
    } else if (holder instanceof NormalOrderVh) {
      ((NormalOrderVh) holder).bind((AffirmOrderResp) items.get(position));
    } else if (holder instanceof SupplierOrderVh) {
      ((SupplierOrderVh) holder).bind((AffirmOrderResp) items.get(position));
    } else if (holder instanceof OtherPayVh) {
      ((OtherPayVh) holder).bind((PayMethodResp) items.get(position));
    } else if (holder instanceof DianjiaPayVh) {
      ((DianjiaPayVh) holder).bind((DianjiaPay) items.get(position));
    } else if (holder instanceof DiscountVh) {
      ((DiscountVh) holder).bind((CartPayDiscountResp) items.get(position));
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    // Each branch inflates its layout with attachToRoot false, so the parent supplies layout
    // params and the RecyclerView attaches the view itself.
    if (VIEW_TYPE_ADDRESS == viewType) {
      View itemView = LayoutInflater.from(viewGroup.getContext())
              .inflate(LayoutRes.adapter_cart_confirm_address, viewGroup, false);
      return new ReceiveAddressVH(itemView);
    } else if (VIEW_TYPE_NORMAL_ORDER == viewType) {
      View itemView = LayoutInflater.from(viewGroup.getContext())
              .inflate(LayoutRes.adapter_cart_confirm_order_layout, viewGroup, false);
      return new NormalOrderVh(itemView);
    } else if (VIEW_TYPE_SUPPLIER_ORDER == viewType) {
      View itemView = LayoutInflater.from(viewGroup.getContext())
              .inflate(LayoutRes.adapter_cart_confirm_supplier_order_layout, viewGroup, false);
      return new SupplierOrderVh(itemView);
    } else if (VIEW_TYPE_WAY == viewType) {
      View itemView = LayoutInflater.from(viewGroup.getContext())
              .inflate(LayoutRes.adapter_cart_confirm_pay_ways_title, viewGroup, false);
      return new TitleVh(itemView);
    } else if (VIEW_TYPE_WAY_DIANJIA == viewType) {
      View itemView = LayoutInflater.from(viewGroup.getContext())
              .inflate(LayoutRes.adapter_cart_confirm_dianjia_pay, viewGroup, false);
      return new DianjiaPayVh(itemView);
    } else if (VIEW_TYPE_WAY_OTHERS == viewType) {
      View itemView = LayoutInflater.from(viewGroup.getContext())
              .inflate(LayoutRes.adapter_cart_confirm_other_pay, viewGroup, false);
      return new OtherPayVh(itemView);
    } else if (VIEW_TYPE_DISCOUNT == viewType) {
      View itemView = LayoutInflater.from(viewGroup.getContext())
              .inflate(LayoutRes.adapter_cart_confirm_discount_layout, viewGroup, false);
      return new DiscountVh(itemView);
    } else if (VIEW_TYPE_BOTTOM == viewType) {
      View itemView = LayoutInflater.from(viewGroup.getContext())
              .inflate(LayoutRes.adapter_cart_confirm_bottom_layout, viewGroup, false);
      return new BottomVh(itemView);
    }
    return null;
  }

  public void setOnPayWayOperationListener(PayWayListener payWayListener) {
    this.payWayListener = payWayListener;
  }

  /**
   * Reads the stored address JSON from AppSettings and copies its fields into the first
   * UserAddressResp already in items, keeping that object's identity in the list. It returns
   * without redrawing when the JSON does not parse or the list is empty; when no address element
   * exists it still redraws.
   */
  public void refreshAddress() {
    AppSettings appSettings = AppSettings.getInstance();
    String addressData = appSettings.getAddress();
    UserAddressResp addressResp = GsonUtils.fromJson(addressData, UserAddressResp.class);
    if (addressResp == null || AppUtils.isListEmpty(items)) {
      return;
    }
    // Only the first address element is updated; the loop breaks after it.
    for (Object item : items) {
      if (item instanceof UserAddressResp) {
        UserAddressResp addressItem = (UserAddressResp) item;
        addressItem.id = addressResp.id;
        addressItem.version = addressResp.version;
        addressItem.city = addressResp.city;
        addressItem.county = addressResp.county;
        addressItem.houseNumber = addressResp.houseNumber;
        addressItem.memberId = addressResp.memberId;
        addressItem.mobilePhone = addressResp.mobilePhone;
        addressItem.province = addressResp.province;
        addressItem.receiver = addressResp.receiver;
        addressItem.street = addressResp.street;
        addressItem.telephone = addressResp.telephone;
        addressItem.township = addressResp.township;
        break;
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Keeps the caller's list itself rather than a copy and may append to it, so the list must be
   * mutable and later changes by the caller show up here. A null or empty input becomes a fresh
   * empty list with no footer. Example: [address, order] becomes [address, order, 8], while
   * [address, 8] is left as is.
   */
  public void setItems(List<Object> items) {
    if (AppUtils.isListEmpty(items)) {
      this.items = new ArrayList<>();
    } else {
      this.items = items;
      // A trailing Integer item is shown as the bottom footer
      if (!(items.get(items.size() - 1) instanceof Integer)) {
        // The value 8 happens to equal VIEW_TYPE_BOTTOM, but getItemViewType only checks that the
        // element is an Integer.
        this.items.add(8);
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Returns the live list, so the caller sees every remark, selection and removal the holders
   * made.
   */
  public List<Object> getItems() {
    return items;
  }

  public void setOnCartChangeListener(CartChangeListener cartChangeListener) {
    this.cartChangeListener = cartChangeListener;
  }

  /**
   * Copies six amount, coupon and point fields from the response into the first
   * CartPayDiscountResp, leaving its isBenefitSelect and isVantageSelect flags as they were. It
   * requires items to be non-null; when no discount element exists only the redraw happens.
   */
  public void applyCartPayResult(CartPayResp cartPayResp) {
    for (Object item : items) {
      if (item instanceof CartPayDiscountResp) {
        CartPayDiscountResp discountResp = (CartPayDiscountResp) item;
        discountResp.actualAmount = cartPayResp.actualAmount;
        discountResp.couponDeductList = cartPayResp.couponDeductList;
        discountResp.couponGroupList = cartPayResp.couponGroupList;
        discountResp.pointDeductAmount = cartPayResp.pointDeductAmount;
        discountResp.totalPoints = cartPayResp.totalPoints;
        discountResp.useablePoints = cartPayResp.useablePoints;
        break;
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Removes every tab, carriage return and line feed and returns "" for null. Example: "a\tb\r\nc"
   * gives "abc". The pattern is compiled on each call, and the remark watchers call this on every
   * edit.
   */
  private String stripLineBreaks(String input) {
    if (input != null) {
      Pattern pattern = Pattern.compile("\t|\r|\n");
      Matcher matcher = pattern.matcher(input);
      return matcher.replaceAll("");
    }
    return "";
  }

  /**
   * Static, because it needs no adapter state; a tap only opens the address page.
   */
  static class ReceiveAddressVH extends RecyclerView.ViewHolder {

    @BindView(ResourceIds.adapter_cart_confirm_address_tv_receiver)
    TextView tvReceiver;
    @BindView(ResourceIds.adapter_cart_confirm_address_tv_phone)
    TextView tvPhone;
    @BindView(ResourceIds.adapter_cart_confirm_address_tv_address)
    TextView tvAddress;
    @BindView(ResourceIds.adapter_cart_confirm_address_ll)
    LinearLayout llAddress;
    @BindView(ResourceIds.adapter_cart_confirm_address_ll_receiver)
    LinearLayout llReceiver;

    ReceiveAddressVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      llAddress.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Bundle bundle = new Bundle();
          // The address page receives the submit-order page label as its source under the key
          // "sourcePage".
          bundle.putString("sourcePage", PageName.SUBMIT_ORDER_PAGE.label);
          ActivityStack.getInstance().navigate("/my/account/address", bundle);
        }
      });
    }

    /**
     * The phone falls back to telephone when mobilePhone is empty. The six address parts are
     * joined with no separator after the prefix, null parts counting as "": province "A", city
     * null, street "B" gives "送至：AB".
     */
    public void bind(UserAddressResp item) {
      if (item == null) {
        return;
      }
      tvReceiver.setText(item.receiver);
      tvPhone.setText(TextUtils.isEmpty(item.mobilePhone) ? item.telephone : item.mobilePhone);
      tvAddress.setText(String.format("送至：%s%s%s%s%s%s"
              , item.province == null ? "" : item.province
              , item.city == null ? "" : item.city
              , item.county == null ? "" : item.county
              , item.township == null ? "" : item.township
              , item.street == null ? "" : item.street
              , item.houseNumber == null ? "" : item.houseNumber));
      // Reset to VISIBLE first because a recycled holder may still be hidden from an earlier empty
      // address.
      llReceiver.setVisibility(View.VISIBLE);
      // Only receiver, both phones, province, city and county are checked; township, street and
      // house number are not, so an address with only those parts still gets the placeholder text.
      if (TextUtils.isEmpty(item.receiver)
              && TextUtils.isEmpty(item.mobilePhone)
              && TextUtils.isEmpty(item.telephone)
              && TextUtils.isEmpty(item.province)
              && TextUtils.isEmpty(item.city)
              && TextUtils.isEmpty(item.county)
      ) {
        llReceiver.setVisibility(View.GONE);
        tvAddress.setText("请先添加收货地址");
      }
    }
  }

  /**
   * Fixed title row with no fields and no bind step.
   */
  static class TitleVh extends RecyclerView.ViewHolder {
    public TitleVh(@NonNull View itemView) {
      super(itemView);
    }
  }

  /**
   * Inner rather than static because it reads items and payWayListener and calls
   * notifyDataSetChanged.
   */
  class DianjiaPayVh extends RecyclerView.ViewHolder {

    /**
     * Set by bind only when the item has both an account and a pay way; taps are ignored while it
     * is null.
     */
    private DianjiaPay data;

    @BindView(ResourceIds.adapter_cart_confirm_dianjia_pay_tv_money)
    TextView tvMoney;
    @BindView(ResourceIds.adapter_cart_confirm_dianjia_pay_tv_dianjia_hint)
    TextView tvDescription;
    @BindView(ResourceIds.adapter_cart_confirm_dianjia_pay_iv_dianjia)
    ImageView ivSelect;
    @BindView(ResourceIds.adapter_cart_confirm_dianjia_pay_iv_unopened)
    ImageView ivUnOpen;
    @BindView(ResourceIds.adapter_cart_confirm_dianjia_pay_view_line)
    View vBottomLine;
    @BindView(ResourceIds.adapter_cart_confirm_dianjia_pay_tv_name)
    TextView tvName;

    public DianjiaPayVh(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(v -> {
        if (data == null) {
          return;
        }
        // A wallet that is incomplete or disabled locally ignores taps entirely.
        if (data.dianjiaAccount == null || data.payWay == null || !data.payWay.localEnable) {
          return;
        }
        // The zero checks come before the check for 1, so an account with status 0 shows the
        // contact dialog even when qbAccountStatus is 1. An account with qbAccountStatus 1 is sent
        // to the wallet balance page instead of being selected.
        if (data.dianjiaAccount.status == 0 || data.dianjiaAccount.qbAccountStatus == 0) {
          AppUtils.showAlertDialog(v.getContext(), "请联系商家开通钱包账户");
          return;
        } else if (data.dianjiaAccount.qbAccountStatus == 1) {
          Bundle bundle = new Bundle();
          bundle.putString("comeFrom", "ConfirmOrderActivity");
          ActivityStack.getInstance().navigate("/my/wallet/balance", bundle);
          return;
        } else if (data.isEnough || data.isAlipayAssist) {
          // First clears every payment method's selection and restores localEnable from enable,
          // undoing any lockout from an earlier alipay-assist pick.
          for (Object obj : items) {
            if (obj instanceof PayMethodResp) {
              PayMethodResp payMethod = (PayMethodResp) obj;
              payMethod.isSelected = false;
              payMethod.localEnable = payMethod.enable;
            }
          }
          // A second tap deselects the wallet and clears its description.
          if (data.payWay.isSelected) {
            data.payWay.isSelected = false;
            data.payWay.description = "";
          } else {
            data.payWay.isSelected = true;
            // With alipay assist, the wallet and the "alipay" method end up selected together and
            // every other method is disabled locally.
            if (data.isAlipayAssist) {
              for (Object obj : items) {
                if (obj instanceof PayMethodResp) {
                  PayMethodResp payMethod = (PayMethodResp) obj;
                  if ("alipay".equals(payMethod.paymentMode)) {
                    payMethod.isSelected = true;
                  } else {
                    payMethod.localEnable = false;
                  }
                }
              }
            } else {
              // With enough balance, every PayMethodResp is removed from the shared list so the
              // wallet stands alone. Deselecting later does not put them back; within this adapter
              // only a new list from setItems does. The iterator is needed because removing inside
              // a for-each loop would throw ConcurrentModificationException.
              final Iterator<Object> iterator = items.iterator();
              while (iterator.hasNext()) {
                final Object obj = iterator.next();
                if (obj instanceof PayMethodResp) {
                  iterator.remove();
                }
              }
            }
          }
          if (payWayListener != null) {
            // Called on both select and deselect, always with a null method and this wallet.
            payWayListener.onPayWaySelected(null, data);
          }
          notifyDataSetChanged();
        } else {
          AppUtils.showAlertDialog(v.getContext(), "账户暂无余额，请先充值再使用钱包余额支付");
        }
      });
    }

    /**
     * An incomplete item returns early and leaves the recycled views showing whatever they held
     * before.
     */
    public void bind(DianjiaPay item) {
      if (item == null || item.dianjiaAccount == null || item.payWay == null) {
        return;
      }
      this.data = item;
      tvName.setText(item.payWay.paymentModeChineseName);
      tvMoney.setText(String.format("¥%s", item.dianjiaAccount.accountAmount));
      // Made visible on every bind because the closed-account branch below hides it.
      tvMoney.setVisibility(View.VISIBLE);
      tvDescription.setText(item.payWay.description);
      if (TextUtils.isEmpty(item.payWay.description)) {
        tvDescription.setVisibility(View.GONE);
      } else {
        tvDescription.setVisibility(View.VISIBLE);
      }
      ivSelect.setSelected(item.payWay.isSelected);
      // With local enablement the row shows the select icon, unless qbAccountStatus is 1 (icon
      // replaced by go_active) or the account or wallet status is 0 (icon and balance hidden,
      // go_open shown). Without local enablement both icons are hidden.
      if (item.payWay.localEnable) {
        ivUnOpen.setVisibility(View.GONE);
        ivSelect.setVisibility(View.VISIBLE);
        if (item.dianjiaAccount.qbAccountStatus == 1) {
          ivSelect.setVisibility(View.GONE);
          ivUnOpen.setVisibility(View.VISIBLE);
          ivUnOpen.setImageResource(DrawableRes.go_active);
        } else if (item.dianjiaAccount.status == 0 || item.dianjiaAccount.qbAccountStatus == 0) {
          ivSelect.setVisibility(View.GONE);
          tvMoney.setVisibility(View.GONE);
          ivUnOpen.setVisibility(View.VISIBLE);
          ivUnOpen.setImageResource(DrawableRes.go_open);
        } else if (!item.isEnough && !item.isAlipayAssist) {
        }
      } else {
        ivSelect.setVisibility(View.GONE);
        ivUnOpen.setVisibility(View.GONE);
      }
      // The bottom line hides only when the balance is enough and the wallet is selected; for
      // example, isEnough true but not selected keeps it visible.
      vBottomLine.setVisibility(((item.isEnough && item.payWay.isSelected)) ? View.GONE : View.VISIBLE);
    }
  }

  /**
   * Inner because it reads items and payWayListener and redraws the whole list.
   */
  class OtherPayVh extends RecyclerView.ViewHolder {

    private PayMethodResp data;

    @BindView(ResourceIds.adapter_cart_confirm_other_pay_title)
    TextView tvName;
    @BindView(ResourceIds.adapter_cart_confirm_other_pay_suffix)
    TextView tvSuffix;
    @BindView(ResourceIds.adapter_cart_confirm_other_pay_description)
    TextView tvDescription;
    @BindView(ResourceIds.adapter_cart_confirm_other_pay_icon)
    ImageView ivIcon;
    @BindView(ResourceIds.adapter_cart_confirm_other_pay_select)
    ImageView ivSelect;

    public OtherPayVh(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(v -> {
        // Disabled or already selected methods ignore taps, so tapping a method never deselects
        // it.
        if (data == null || !data.localEnable || data.isSelected) {
          return;
        }
        // Clears the selection of the wallet's pay way and of every method before selecting this
        // one, keeping a single choice.
        for (Object obj : items) {
          if (obj instanceof DianjiaPay) {
            ((DianjiaPay) obj).payWay.isSelected = false;
          } else if (obj instanceof PayMethodResp) {
            ((PayMethodResp) obj).isSelected = false;
          }
        }
        data.isSelected = true;
        // Only "alipay" and "wxpay" get the pay-within-an-hour description, and it stays on the
        // model after another method is chosen.
        if ("alipay".equals(data.paymentMode) || "wxpay".equals(data.paymentMode)) {
          data.description = "请在提交订单后1小时内付款";
        }
        notifyDataSetChanged();
        if (payWayListener != null) {
          payWayListener.onPayWaySelected(data, null);
        }
      });
    }

    /**
     * A null item returns early and leaves the recycled views unchanged.
     */
    public void bind(PayMethodResp item) {
      if (item == null) {
        return;
      }
      this.data = item;
      tvName.setText(item.paymentModeChineseName);
      tvSuffix.setText(item.suffix);
      // The suffix shows only when suffixEnable is set, the text is non-empty, and the method is
      // enabled either locally or by enable.
      if (item.suffixEnable
              && !TextUtils.isEmpty(item.suffix)
              && (item.localEnable || item.enable)) {
        tvSuffix.setVisibility(View.VISIBLE);
      } else {
        tvSuffix.setVisibility(View.GONE);
      }
      tvDescription.setText(item.description);
      if (TextUtils.isEmpty(item.description)) {
        tvDescription.setVisibility(View.GONE);
      } else {
        tvDescription.setVisibility(View.VISIBLE);
      }
      // Picks the icon by paymentMode; any other mode sets resource 0, which clears the image so a
      // recycled row does not keep an old icon.
      if ("alipay".equals(item.paymentMode)) {
        ivIcon.setImageResource(DrawableRes.alipay);
      } else if ("wxpay".equals(item.paymentMode)) {
        ivIcon.setImageResource(DrawableRes.wechatpay);
      } else if ("pos".equals(item.paymentMode)) {
        ivIcon.setImageResource(DrawableRes.cod_pay);
      } else if ("accountPeriod".equals(item.paymentMode)) {
        ivIcon.setImageResource(DrawableRes.period_pay);
      } else {
        ivIcon.setImageResource(0);
      }
      // Enabled methods show the radio selector in their selected state; disabled ones show the
      // unselect image instead.
      if (item.localEnable) {
        ivSelect.setImageResource(Drawable.radio_button_selector);
        ivSelect.setSelected(item.isSelected);
      } else {
        ivSelect.setImageResource(DrawableRes.wallet_dianjia_pay_unselect);
      }
    }
  }

  /**
   * Footer row with no fields; it shows only its fixed layout.
   */
  static class BottomVh extends RecyclerView.ViewHolder {
    public BottomVh(@NonNull View itemView) {
      super(itemView);
    }
  }

  /**
   * Inner because the remark watcher calls the adapter's stripLineBreaks.
   */
  class SupplierOrderVh extends RecyclerView.ViewHolder {

    /**
     * The order currently shown; the listeners and the remark watcher act on it.
     */
    private AffirmOrderResp data;

    @BindView(ResourceIds.adapter_confirm_supplier_order_ll_order_title)
    LinearLayout llOrderTitle;
    @BindView(ResourceIds.adapter_confirm_supplier_order_sku_ll_parent)
    LinearLayout llSkuParent;
    @BindView(ResourceIds.adapter_confirm_supplier_order_sku_ll_first_box)
    LinearLayout llSkuFirBox;
    @BindView(ResourceIds.adapter_confirm_supplier_order_sku_ll_second_box)
    LinearLayout llSkuSecBox;
    @BindView(ResourceIds.adapter_confirm_supplier_order_sku_ll_third_box)
    LinearLayout llSkuThirdBox;
    @BindView(ResourceIds.adapter_confirm_supplier_order_ll_match_discounts)
    LinearLayout llMatchDiscount;

    @BindView(ResourceIds.adapter_confirm_supplier_order_tv_name)
    TextView tvName;
    @BindView(ResourceIds.adapter_confirm_supplier_order_sku_tv_count)
    TextView tvCount;
    @BindView(ResourceIds.adapter_confirm_supplier_order_sku_tv_more_tag)
    TextView tvMoreTag;
    @BindView(ResourceIds.adapter_confirm_supplier_order_tv_should_amount)
    TextView tvShouldAmount;

    @BindView(ResourceIds.adapter_confirm_supplier_order_sku_iv_first)
    ImageView ivSkuFir;
    @BindView(ResourceIds.adapter_confirm_supplier_order_sku_iv_second)
    ImageView ivSkuSec;
    @BindView(ResourceIds.adapter_confirm_supplier_order_sku_iv_third)
    ImageView ivSkuThird;

    @BindView(ResourceIds.adapter_confirm_supplier_order_et_remark)
    EditText etRemark;

    @BindView(ResourceIds.adapter_confirm_supplier_order_v_match_discount_line)
    View matchDiscountLine;

    public SupplierOrderVh(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      llOrderTitle.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Bundle bundle = new Bundle();
          if (data != null) {
            // With no bound order the certification page is opened with an empty bundle.
            bundle.putString("supplierCode", data.supplierCode);
          }
          ActivityStack.getInstance().navigate("/home/detail/businesscertification", bundle);
        }
      });
      llSkuParent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Bundle bundle = new Bundle();
          // Passes the whole order object as a Serializable; before the first bind this is null.
          bundle.putSerializable("affirmOrderResp", data);
          ActivityStack.getInstance().navigate("/cart/confirm/ordersku", bundle);
        }
      });
      // The remark watcher stores the trimmed text with tabs and line breaks removed, for example
      // "  a\nb " becomes "ab".
      etRemark.clearFocus();
      etRemark.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
          if (data != null) {
            data.remark = stripLineBreaks(s.toString().trim());
          }
        }
      });
    }

    public void bind(AffirmOrderResp item) {
      if (item == null) {
        return;
      }
      // On a switch to another order, data is nulled before setText so the watcher fired by
      // setText skips the write and the previous order's remark is not overwritten. Rebinding the
      // same order keeps the field as typed.
      if (item != data) {
        data = null;
        etRemark.setText(item.remark);
      }
      data = item;
      tvName.setText(item.supplierShortName);
      // Counts SKUs plus donations, e.g. 3 and 1 give "共4件".
      tvCount.setText(String.format(Locale.CHINA, "共%d件", (item.skuCount + item.donationCount)));
      tvShouldAmount.setText(item.actualAmount);
      if (!AppUtils.isListEmpty(item.orderItems)) {
        // More than three items shows all boxes and the more tag; three shows all boxes; two makes
        // the third INVISIBLE; one makes the second and third INVISIBLE. INVISIBLE keeps their
        // space. An empty item list changes none of these views.
        if (item.orderItems.size() > 3) {
          tvMoreTag.setVisibility(View.VISIBLE);
          llSkuThirdBox.setVisibility(View.VISIBLE);
          llSkuSecBox.setVisibility(View.VISIBLE);
        } else {
          tvMoreTag.setVisibility(View.GONE);
          if (item.orderItems.size() > 2) {
            llSkuThirdBox.setVisibility(View.VISIBLE);
            llSkuSecBox.setVisibility(View.VISIBLE);
          } else if (item.orderItems.size() > 1) {
            llSkuThirdBox.setVisibility(View.INVISIBLE);
            llSkuSecBox.setVisibility(View.VISIBLE);
          } else {
            llSkuThirdBox.setVisibility(View.INVISIBLE);
            llSkuSecBox.setVisibility(View.INVISIBLE);
          }
        }
        // Loads the first image URL of each of the first three items and stops at the fourth; each
        // item needs at least one URL since get(0) is called.
        for (int i = 0; i < item.orderItems.size(); i++) {
          AffirmOrderSkuResp affirmOrderSkuResp = item.orderItems.get(i);
          if (i == 0) {
            BestImageLoader.create(new AutoCacheImageLoader(ivSkuFir.getContext()))
                    .load(affirmOrderSkuResp.imageUrls.get(0), ivSkuFir);
          } else if (i == 1) {
            BestImageLoader.create(new AutoCacheImageLoader(ivSkuSec.getContext()))
                    .load(affirmOrderSkuResp.imageUrls.get(0), ivSkuSec);
          } else if (i == 2) {
            BestImageLoader.create(new AutoCacheImageLoader(ivSkuThird.getContext()))
                    .load(affirmOrderSkuResp.imageUrls.get(0), ivSkuThird);
          } else {
            break;
          }
        }
      }
      // Only promotions with activeType "1" or "5" become rows, and the container is rebuilt on
      // every bind. When the list is non-empty but none match, the container and its line still
      // show, empty.
      if (!AppUtils.isListEmpty(item.matchPromot)) {
        llMatchDiscount.removeAllViews();
        for (CartPromotionResp promotionResp : item.matchPromot) {
          if (!"1".equals(promotionResp.activeType) && !"5".equals(promotionResp.activeType)) {
            continue;
          }
          // The warning gets a "-" prefix only while the row is bound and is restored afterwards,
          // so repeated binds never stack signs on the shared model: "5" shows as "-5" and the
          // field returns to "5".
          final String originalWarning = promotionResp.warning;
          promotionResp.warning = "-" + promotionResp.warning;
          PromptHolder promptHolder = new PromptHolder();
          promptHolder.bind(promotionResp);
          llMatchDiscount.addView(promptHolder.rootView);
          promotionResp.warning = originalWarning;
        }
        matchDiscountLine.setVisibility(View.VISIBLE);
        llMatchDiscount.setVisibility(View.VISIBLE);
      } else {
        matchDiscountLine.setVisibility(View.GONE);
        llMatchDiscount.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Inner because its listeners use cartChangeListener and stripLineBreaks.
   */
  class NormalOrderVh extends RecyclerView.ViewHolder {

    /**
     * The order currently shown; click handlers and the remark watcher write into it.
     */
    private AffirmOrderResp data;
    /**
     * Clones of couponGroupList, taken on the first bind that finds this list empty. They are
     * dropped when the holder is rebound to another order.
     */
    private List<CouponActiveModel> couponList;
    /**
     * The slot picked in the wheel dialog. It is kept across rebinds to the same order and takes
     * priority over the item's first slot.
     */
    private OrderSendTimeModel sendTime;

    @BindView(ResourceIds.adapter_confirm_order_tv_tag)
    TextView tvOrderTag;
    @BindView(ResourceIds.adapter_confirm_order_tv_total_amount)
    TextView tvTotalAmount;
    @BindView(ResourceIds.adapter_confirm_order_sku_tv_more_tag)
    TextView tvMoreTag;
    @BindView(ResourceIds.adapter_confirm_order_sku_tv_count)
    TextView tvCount;
    @BindView(ResourceIds.adapter_confirm_order_tv_points_description)
    TextView tvPointsDesc;
    @BindView(ResourceIds.adapter_confirm_order_tv_points)
    TextView tvPoints;
    @BindView(ResourceIds.adapter_confirm_order_tv_should_amount)
    TextView tvShouldAmount;
    @BindView(ResourceIds.adapter_confirm_order_tv_booking_time)
    TextView tvBookingTime;
    @BindView(ResourceIds.adapter_confirm_order_sku_iv_first)
    ImageView ivSkuFir;
    @BindView(ResourceIds.adapter_confirm_order_sku_iv_second)
    ImageView ivSkuSec;
    @BindView(ResourceIds.adapter_confirm_order_sku_iv_third)
    ImageView ivSkuThird;

    @BindView(ResourceIds.adapter_confirm_order_iv_benefit_switch)
    ImageView ivBenefit;
    @BindView(ResourceIds.adapter_confirm_order_iv_points_switch)
    ImageView ivPoints;
    @BindView(ResourceIds.adapter_confirm_order_iv_deliver_switch)
    ImageView ivDeliver;

    @BindView(ResourceIds.adapter_confirm_order_sku_ll_first_box)
    LinearLayout llSkuFirBox;
    @BindView(ResourceIds.adapter_confirm_order_sku_ll_second_box)
    LinearLayout llSkuSecBox;
    @BindView(ResourceIds.adapter_confirm_order_sku_ll_third_box)
    LinearLayout llSkuThirdBox;
    @BindView(ResourceIds.adapter_confirm_order_ll_match_discounts)
    LinearLayout llMatchDiscount;

    @BindView(ResourceIds.adapter_confirm_order_ll_benefit_use)
    LinearLayout llBenefitUse;
    @BindView(ResourceIds.adapter_confirm_order_ll_benefit_change)
    LinearLayout llBenefitChange;
    @BindView(ResourceIds.adapter_confirm_order_ll_benefits)
    LinearLayout llBenefits;
    @BindView(ResourceIds.adapter_confirm_order_ll_points_use)
    LinearLayout llPointsUse;
    @BindView(ResourceIds.adapter_confirm_order_v_points_line)
    View pointsLine;
    @BindView(ResourceIds.adapter_confirm_order_ll_deliver)
    LinearLayout llDeliver;
    @BindView(ResourceIds.adapter_confirm_order_ll_booking)
    LinearLayout llBooking;
    @BindView(ResourceIds.adapter_confirm_order_sku_ll_parent)
    LinearLayout llSkuParent;
    @BindView(ResourceIds.adapter_confirm_order_et_remark)
    EditText etRemark;
    @BindView(ResourceIds.adapter_confirm_order_ll_discount)
    LinearLayout llDiscountLayout;
    @BindView(ResourceIds.adapter_confirm_order_v_match_discount_line)
    View matchDiscountLine;
    @BindView(ResourceIds.adapter_confirm_order_v_benefit_switch_line)
    View benefitSwitchLine;
    @BindView(ResourceIds.adapter_confirm_order_v_benefit_line)
    View benefitLine;
    @BindView(ResourceIds.adapter_confirm_order_v_benefit_line2)
    View benefitLine2;
    @BindView(ResourceIds.adapter_confirm_order_v_deliver_line)
    View deliverLine;
    @BindView(ResourceIds.adapter_confirm_order_v_booking_line)
    View bookingLine;

    public NormalOrderVh(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      llSkuParent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Bundle bundle = new Bundle();
          bundle.putSerializable("affirmOrderResp", data);
          ActivityStack.getInstance().navigate("/cart/confirm/ordersku", bundle);
        }
      });
      // Flips isVantageSelect, logs the choice as an analytics event and asks for a cart refresh.
      // Nothing happens without a listener; with no bound order only the refresh request is sent.
      llPointsUse.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (cartChangeListener != null) {
            if (data != null) {
              data.isVantageSelect = !data.isVantageSelect;

              ZhugeTracker track = ZhugeTracker.create(null);
              BrandClickEvent event = new BrandClickEvent(data.isVantageSelect ? "使用" : "不使用", "使用积分");
              track.setEventParams(event);
              track.track();

            }
            cartChangeListener.onCartChanged();
          }
        }
      });
      llBooking.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Does nothing without a bound order or available slots. The dialog builder takes the
          // row's context cast to AppCompatActivity, so the list must be hosted in one.
          if (data != null && !AppUtils.isListEmpty(data.sendTimePairList)) {
            UnitaryWheelDialog.Builder dialog = new UnitaryWheelDialog.Builder(
                    (AppCompatActivity) llBooking.getContext());
            dialog.setOptions(data.sendTimePairList);
            // Preselects the slot whose label is currently shown.
            dialog.setSelectedLabel(tvBookingTime.getText().toString().trim());
            dialog.setSelectListener(new UnitaryWheelDialog.OnSelectListener() {
              @Override
              public void onSelect(WheelItem item) {
                tvBookingTime.setText(item.getName());

                ZhugeTracker track = ZhugeTracker.create(null);
                DeliveryTimeEvent event = new DeliveryTimeEvent(item.getName());
                track.setEventParams(event);
                track.track();

                // Keeps the chosen slot so later binds of the same order show it. The item's value
                // is parsed with Long.parseLong, so a non-numeric value throws
                // NumberFormatException.
                sendTime = new OrderSendTimeModel();
                sendTime.sendTime = Long.parseLong(item.getValue());
                sendTime.sendTimeStr = item.getName();
                if (cartChangeListener != null) {
                  cartChangeListener.onSendTimeChanged(sendTime);
                }
              }
            });
            dialog.build();
          }
        }
      });
      llBenefitUse.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (cartChangeListener != null) {
            if (data != null) {

              // Flips isBenefitSelect; as with points, no listener means no change, and an unbound
              // holder still requests a refresh.
              data.isBenefitSelect = !data.isBenefitSelect;

              ZhugeTracker track = ZhugeTracker.create(null);
              BrandClickEvent event = new BrandClickEvent(data.isBenefitSelect ? "使用" : "不使用", "使用优惠");
              track.setEventParams(event);
              track.track();

            }
            cartChangeListener.onCartChanged();
          }
        }
      });
      llBenefitChange.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Sends the order's current coupon groups and the snapshot clones as JSON; the keys
          // "GroupCoupons" and "CroupCouponsCopy" must match the receiving page exactly.
          Bundle bundle = new Bundle();
          if (data != null) {
            bundle.putString("GroupCoupons", GsonUtils.toJson(data.couponGroupList));
          }
          bundle.putString("CroupCouponsCopy", GsonUtils.toJson(couponList));
          ActivityStack.getInstance().navigate("/cart/confirm/benefit", bundle);
        }
      });
      llDeliver.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The icon's own selected state drives needFloor. bind sets ivDeliver from needFloor.
          ivDeliver.setSelected(!ivDeliver.isSelected());
          // The tapped state is stored in needFloor, so a later bind shows the same state.
          if (data != null) {
            data.needFloor = ivDeliver.isSelected();
          }
        }
      });
      etRemark.clearFocus();
      etRemark.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
          if (data != null) {
            data.remark = stripLineBreaks(s.toString().trim());
          }
        }
      });
    }

    /**
     * A null item returns early and leaves the previous views and state in place.
     */
    public void bind(AffirmOrderResp item) {
      if (item == null) {
        return;
      }
      // Switching to another order resets the coupon snapshot and picked slot, and nulls data
      // before setText so the watcher fired by setText does not write the new remark into the
      // previous order.
      if (item != data) {
        couponList = null;
        sendTime = null;
        data = null;
        etRemark.setText(item.remark);
      }
      data = item;
      // Boolean.TRUE.equals treats a null needFloor as unchecked.
      ivDeliver.setSelected(Boolean.TRUE.equals(item.needFloor));
      // Clones are taken only while the snapshot is empty, so an order whose groups are empty is
      // retried on each bind. A clone that throws is skipped after printing its trace, leaving a
      // shorter snapshot.
      if (AppUtils.isListEmpty(couponList)) {
        couponList = new ArrayList<CouponActiveModel>();
        if (!AppUtils.isListEmpty(item.couponGroupList)) {
          for (CouponActiveModel model : item.couponGroupList) {
            try {
              couponList.add(model.clone());
            } catch (CloneNotSupportedException e) {
              e.printStackTrace();
            }
          }
        }
      }
      // An empty warehouseCode shows the fixed local label; otherwise the warehouse name.
      tvOrderTag.setText(TextUtils.isEmpty(item.warehouseCode)
              ? "本地仓配"
              : item.warehouseName); // 仓库名称
      tvTotalAmount.setText(item.totalAmount);
      tvCount.setText(String.format(Locale.CHINA, "共%d件", (item.skuCount + item.donationCount)));
      // Shows the slot picked in the dialog if any, else the first slot the order offers.
      if (!AppUtils.isListEmpty(item.sendTimePairList)) {
        if (sendTime != null) {
          tvBookingTime.setText(sendTime.sendTimeStr);
        } else {
          tvBookingTime.setText(item.sendTimePairList.get(0).sendTimeStr);
        }
        llBooking.setVisibility(View.VISIBLE);
        bookingLine.setVisibility(View.VISIBLE);
      } else {
        llBooking.setVisibility(View.GONE);
        bookingLine.setVisibility(View.GONE);
      }
      // The thumbnail, count and promotion logic below matches the supplier row's.
      tvShouldAmount.setText(item.actualAmount);
      if (!AppUtils.isListEmpty(item.orderItems)) {
        if (item.orderItems.size() > 3) {
          tvMoreTag.setVisibility(View.VISIBLE);
          llSkuThirdBox.setVisibility(View.VISIBLE);
          llSkuSecBox.setVisibility(View.VISIBLE);
        } else {
          tvMoreTag.setVisibility(View.GONE);
          if (item.orderItems.size() > 2) {
            llSkuThirdBox.setVisibility(View.VISIBLE);
            llSkuSecBox.setVisibility(View.VISIBLE);
          } else if (item.orderItems.size() > 1) {
            llSkuThirdBox.setVisibility(View.INVISIBLE);
            llSkuSecBox.setVisibility(View.VISIBLE);
          } else {
            llSkuThirdBox.setVisibility(View.INVISIBLE);
            llSkuSecBox.setVisibility(View.INVISIBLE);
          }
        }
        for (int i = 0; i < item.orderItems.size(); i++) {
          AffirmOrderSkuResp affirmOrderSkuResp = item.orderItems.get(i);
          if (i == 0) {
            BestImageLoader.create(new AutoCacheImageLoader(ivSkuFir.getContext()))
                    .load(affirmOrderSkuResp.imageUrls.get(0), ivSkuFir);
          } else if (i == 1) {
            BestImageLoader.create(new AutoCacheImageLoader(ivSkuSec.getContext()))
                    .load(affirmOrderSkuResp.imageUrls.get(0), ivSkuSec);
          } else if (i == 2) {
            BestImageLoader.create(new AutoCacheImageLoader(ivSkuThird.getContext()))
                    .load(affirmOrderSkuResp.imageUrls.get(0), ivSkuThird);
          } else {
            break;
          }
        }
      }
      if (!AppUtils.isListEmpty(item.matchPromot)) {
        llMatchDiscount.removeAllViews();
        for (CartPromotionResp promotionResp : item.matchPromot) {
          if (!"1".equals(promotionResp.activeType) && !"5".equals(promotionResp.activeType)) {
            continue;
          }
          final String originalWarning = promotionResp.warning;
          promotionResp.warning = "-" + promotionResp.warning;
          PromptHolder promptHolder = new PromptHolder();
          promptHolder.bind(promotionResp);
          llMatchDiscount.addView(promptHolder.rootView);
          promotionResp.warning = originalWarning;
        }
        matchDiscountLine.setVisibility(View.VISIBLE);
        llMatchDiscount.setVisibility(View.VISIBLE);
      } else {
        matchDiscountLine.setVisibility(View.GONE);
        llMatchDiscount.setVisibility(View.GONE);
      }
      // The discount block shows only when enableDisplayDiscount is set; otherwise its inner rows
      // keep their last state and are hidden with their parent.
      llDiscountLayout.setVisibility(item.enableDisplayDiscount ? View.VISIBLE : View.GONE);
      if (item.enableDisplayDiscount) {
        // Three coupon states: deducted coupons show the switch and, when selected, one row per
        // coupon; no deductions but coupons in the snapshot show the switch and, when selected,
        // the change link with no rows; neither hides every benefit view.
        if (!AppUtils.isListEmpty(item.couponDeductList)) {
          ivBenefit.setSelected(item.isBenefitSelect);
          llBenefitUse.setVisibility(View.VISIBLE);
          benefitSwitchLine.setVisibility(View.VISIBLE);
          if (item.isBenefitSelect) {
            benefitLine.setVisibility(View.VISIBLE);
            benefitLine2.setVisibility(View.VISIBLE);
            llBenefitChange.setVisibility(View.VISIBLE);
            llBenefits.setVisibility(View.VISIBLE);
            llBenefits.removeAllViews();
            for (AffirmOrderCouponResp couponResp : item.couponDeductList) {
              BenefitHolder benefitHolder = new BenefitHolder();
              benefitHolder.bind(couponResp);
              // Every coupon row but the last gets a divider; with three coupons, rows 0 and 1
              // have one and row 2 does not.
              benefitHolder.setDividerVisible(item.couponDeductList.indexOf(couponResp) != item.couponDeductList.size() - 1);
              llBenefits.addView(benefitHolder.rootView);
            }
          } else {
            llBenefitChange.setVisibility(View.GONE);
            llBenefits.setVisibility(View.GONE);
            benefitLine.setVisibility(View.GONE);
            benefitLine2.setVisibility(View.GONE);
          }
        } else if (!AppUtils.isListEmpty(couponList)) {
          llBenefitUse.setVisibility(View.VISIBLE);
          benefitSwitchLine.setVisibility(View.VISIBLE);
          ivBenefit.setSelected(item.isBenefitSelect);
          // In this branch llBenefits is emptied rather than hidden, so it keeps whatever
          // visibility an earlier bind gave it.
          llBenefits.removeAllViews();
          llBenefitChange.setVisibility(item.isBenefitSelect ? View.VISIBLE : View.GONE);
          benefitLine.setVisibility(item.isBenefitSelect ? View.VISIBLE : View.GONE);
          benefitLine2.setVisibility(View.GONE);
        } else {
          benefitSwitchLine.setVisibility(View.GONE);
          benefitLine.setVisibility(View.GONE);
          benefitLine2.setVisibility(View.GONE);
          llBenefitChange.setVisibility(View.GONE);
          llBenefits.setVisibility(View.GONE);
          llBenefitUse.setVisibility(View.GONE);
        }
        // The points row shows only when useablePoints is above zero; e.g. 200 points worth "2.00"
        // render "使用200积分抵扣2.00元".
        if (item.useablePoints > 0) {
          ivPoints.setSelected(item.isVantageSelect);
          tvPointsDesc.setText(String.format(Locale.CHINA, "使用%d积分抵扣%s元", item.useablePoints, item.pointDeductAmount));
          tvPoints.setText(String.format(Locale.CHINA, "当前积分总数%d", item.totalPoints));
          llPointsUse.setVisibility(View.VISIBLE);
          pointsLine.setVisibility(View.VISIBLE);
        } else {
          llPointsUse.setVisibility(View.GONE);
          pointsLine.setVisibility(View.GONE);
        }
      }
      // Floor delivery is offered only when floor is above 1; floor 1 or 0 hides it.
      deliverLine.setVisibility(item.floor > 1 ? View.VISIBLE : View.GONE);
      llDeliver.setVisibility(item.floor > 1 ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Cart-level version of the order row's discount block, without the enableDisplayDiscount gate
   * or per-order reset.
   */
  class DiscountVh extends RecyclerView.ViewHolder {

    private CartPayDiscountResp data;
    /**
     * Snapshot of the coupon groups, cloned on the first bind that finds it empty; it is never
     * reset when the holder shows a different item.
     */
    private List<CouponActiveModel> couponList;

    @BindView(ResourceIds.adapter_confirm_discount_tv_points)
    TextView tvPoints;
    @BindView(ResourceIds.adapter_confirm_discount_tv_points_description)
    TextView tvPointsDesc;
    @BindView(ResourceIds.adapter_confirm_discount_tv_should_amount)
    TextView tvShouldAmount;

    @BindView(ResourceIds.adapter_confirm_discount_ll_benefit_use)
    LinearLayout llBenefitUse;
    @BindView(ResourceIds.adapter_confirm_discount_ll_benefit_change)
    LinearLayout llBenefitChange;
    @BindView(ResourceIds.adapter_confirm_discount_ll_benefits)
    LinearLayout llBenefits;
    @BindView(ResourceIds.adapter_confirm_discount_ll_points_use)
    LinearLayout llPointsUse;

    @BindView(ResourceIds.adapter_confirm_discount_iv_benefit_switch)
    ImageView ivBenefitSwitch;
    @BindView(ResourceIds.adapter_confirm_discount_iv_points_switch)
    ImageView ivPointsSwitch;
    @BindView(ResourceIds.adapter_confirm_discount_v_benefit_switch)
    View vBenefitSwitch;
    @BindView(ResourceIds.adapter_confirm_discount_v_benefit_line)
    View vBenefitLine;
    @BindView(ResourceIds.adapter_confirm_discount_v_benefit_line2)
    View vBenefitLine2;
    @BindView(ResourceIds.adapter_confirm_discount_v_points_line)
    View vPointsLine;

    public DiscountVh(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      llBenefitUse.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Taps only act when a listener is set; the flag flips on the bound item before the
          // refresh request.
          if (cartChangeListener != null) {
            data.isBenefitSelect = !data.isBenefitSelect;

            ZhugeTracker track = ZhugeTracker.create(null);
            BrandClickEvent event = new BrandClickEvent(data.isBenefitSelect ? "使用" : "不使用", "使用优惠");
            track.setEventParams(event);
            track.track();

            cartChangeListener.onCartChanged();
          }
        }
      });
      llBenefitChange.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Bundle bundle = new Bundle();
          bundle.putString("GroupCoupons", GsonUtils.toJson(data.couponGroupList));
          bundle.putString("CroupCouponsCopy", GsonUtils.toJson(couponList));
          ActivityStack.getInstance().navigate("/cart/confirm/benefit", bundle);
        }
      });
      llPointsUse.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (cartChangeListener != null) {
            data.isVantageSelect = !data.isVantageSelect;

            ZhugeTracker track = ZhugeTracker.create(null);
            BrandClickEvent event = new BrandClickEvent(data.isVantageSelect ? "使用" : "不使用", "使用积分");
            track.setEventParams(event);
            track.track();

            cartChangeListener.onCartChanged();
          }
        }
      });
    }

    public void bind(CartPayDiscountResp item) {
      // Stored first because the click handlers read data.
      data = item;
      if (AppUtils.isListEmpty(couponList)) {
        couponList = new ArrayList<CouponActiveModel>();
        if (!AppUtils.isListEmpty(item.couponGroupList)) {
          for (CouponActiveModel model : item.couponGroupList) {
            try {
              couponList.add(model.clone());
            } catch (CloneNotSupportedException e) {
              e.printStackTrace();
            }
          }
        }
      }
      // Same three coupon states as the order row's, using this layout's switch and line views.
      if (!AppUtils.isListEmpty(item.couponDeductList)) {
        ivBenefitSwitch.setSelected(item.isBenefitSelect);
        vBenefitSwitch.setVisibility(View.VISIBLE);
        llBenefitUse.setVisibility(View.VISIBLE);
        if (item.isBenefitSelect) {
          vBenefitLine.setVisibility(View.VISIBLE);
          llBenefitChange.setVisibility(View.VISIBLE);
          vBenefitLine2.setVisibility(View.VISIBLE);
          llBenefits.setVisibility(View.VISIBLE);
          llBenefits.removeAllViews();
          for (AffirmOrderCouponResp couponResp : item.couponDeductList) {
            BenefitHolder benefitHolder = new BenefitHolder();
            benefitHolder.bind(couponResp);
            benefitHolder.setDividerVisible(item.couponDeductList.indexOf(couponResp) != item.couponDeductList.size() - 1);
            llBenefits.addView(benefitHolder.rootView);
          }
        } else {
          vBenefitLine.setVisibility(View.GONE);
          llBenefitChange.setVisibility(View.GONE);
          vBenefitLine2.setVisibility(View.GONE);
          llBenefits.setVisibility(View.GONE);
        }
      } else if (!AppUtils.isListEmpty(couponList)) {
        vBenefitSwitch.setVisibility(View.VISIBLE);
        llBenefitUse.setVisibility(View.VISIBLE);
        ivBenefitSwitch.setSelected(item.isBenefitSelect);
        llBenefits.removeAllViews();
        llBenefitChange.setVisibility(item.isBenefitSelect ? View.VISIBLE : View.GONE);
        vBenefitLine.setVisibility(item.isBenefitSelect ? View.VISIBLE : View.GONE);
        vBenefitLine2.setVisibility(View.GONE);
      } else {
        vBenefitSwitch.setVisibility(View.GONE);
        llBenefitUse.setVisibility(View.GONE);
        vBenefitLine.setVisibility(View.GONE);
        llBenefitChange.setVisibility(View.GONE);
        vBenefitLine2.setVisibility(View.GONE);
        llBenefits.setVisibility(View.GONE);
      }
      // The points row shows only when useablePoints is above zero.
      if (item.useablePoints > 0) {
        ivPointsSwitch.setSelected(item.isVantageSelect);
        tvPoints.setText(String.format(Locale.CHINA, "当前积分总数%d", item.totalPoints));
        tvPointsDesc.setText(String.format(Locale.CHINA, "使用%d积分抵扣%s元", item.useablePoints, item.pointDeductAmount));
        llPointsUse.setVisibility(View.VISIBLE);
        vPointsLine.setVisibility(View.VISIBLE);
      } else {
        llPointsUse.setVisibility(View.GONE);
        vPointsLine.setVisibility(View.GONE);
      }
      tvShouldAmount.setText(data.actualAmount);
    }
  }

  /**
   * Not a RecyclerView holder: it builds one standalone promotion row that an order holder adds to
   * its container.
   */
  public class PromptHolder {

    public View rootView;

    @BindView(ResourceIds.view_cart_affirm_order_promot_list_item_title)
    TextView tvTitle;
    @BindView(ResourceIds.view_cart_affirm_order_promot_list_item_content)
    TextView tvContent;

    PromptHolder() {
      // Inflated with the adapter's context and no parent; the container's addView supplies layout
      // params.
      rootView = View.inflate(context, LayoutRes.view_cart_affirm_order_prompt_list_item, null);
      ButterKnife.bind(this, rootView);
    }

    /**
     * Shows the promotion name and its warning; callers prefix the warning with "-" around this
     * call.
     */
    void bind(CartPromotionResp data) {
      tvTitle.setText(data.activeName);
      tvContent.setText(data.warning);
    }
  }

  /**
   * Builds one standalone coupon row for the llBenefits containers.
   */
  class BenefitHolder {
    public View rootView;
    @BindView(ResourceIds.view_benefit_item_tvCurrentBenefit)
    TextView mTvCurrentBenefit;
    @BindView(ResourceIds.view_benefit_item_tvEndTime)
    TextView mTvEndTime;
    @BindView(ResourceIds.view_benefit_item_tvDeductAmount)
    TextView mTvDeductAmount;
    @BindView(ResourceIds.view_benefit_item_v_divider)
    View vDivider;

    BenefitHolder() {
      rootView = View.inflate(context, LayoutRes.view_benefit_item, null);
      ButterKnife.bind(this, rootView);
    }

    @SuppressLint("SetTextI18n")
    public void bind(AffirmOrderCouponResp data) {
      if (!TextUtils.isEmpty(data.couponName)) {
        mTvCurrentBenefit.setText(data.couponName);
      }
      if (!TextUtils.isEmpty(data.couponDeductAmount)) {
        mTvDeductAmount.setText("-" + data.couponDeductAmount);
      }
      // The end time is formatted with DateUtils.DATE and shown only when the result is non-empty.
      if (!TextUtils.isEmpty(DateUtils.format(data.endTime, DateUtils.DATE))) {
        mTvEndTime.setText(DateUtils.format(data.endTime, DateUtils.DATE));
      }
    }

    /**
     * Used by callers to draw dividers between coupon rows but not after the last.
     */
    void setDividerVisible(boolean isVisible) {
      vDivider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * The row types only need to be distinct; getItemViewType returns them and onCreateViewHolder
   * matches them to layouts.
   */
  private static final int VIEW_TYPE_ADDRESS = 1;
  private static final int VIEW_TYPE_WAY = 2;
  private static final int VIEW_TYPE_WAY_DIANJIA = 3;
  private static final int VIEW_TYPE_WAY_OTHERS = 4;
  private static final int VIEW_TYPE_NORMAL_ORDER = 5;
  private static final int VIEW_TYPE_SUPPLIER_ORDER = 6;
  private static final int VIEW_TYPE_DISCOUNT = 7;
  private static final int VIEW_TYPE_BOTTOM = 8;

}
