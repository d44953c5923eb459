/*
 * Drives a RecyclerView listing an order's rows for a first return request, choosing one of seven
 * row layouts from each item's itemType: 1 title, 2 goods, 3 package, 4 expand/collapse, 5 return
 * count, 6 bundle title, 7 bundle item. Count controls in goods and count rows never change the
 * data directly. Instead they record the edited orderItemId and target count in the shared
 * modifyArgs bundle and post a message to the owner's Handler. buildReturnRequests reads that
 * bundle to substitute the edited count, and applyReturnResults writes computed counts and totals
 * back into the rows and redraws the list.
 */
package com.ixvoro.business_my.order.return_first;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.DrawableResources;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.reslibrary.req.ReturnSkuReq;
import com.ixvoro.reslibrary.resp.OrderDetailReturnSkuResp;
import com.ixvoro.reslibrary.resp.OrderDetailSkuResp;
import com.ixvoro.reslibrary.resp.ReturnSkuResp;
import com.ixvoro.reslibrary.widget.wheel.UnitaryWheelDialog;
import com.ixvoro.reslibrary.widget.wheel.WheelItem;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首次退货申请适配器
 */
public class ReturnFirstAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Rows in display order; each row's itemType picks its layout. The list starts empty. setItems
   * may replace it with any list, and getItemCount treats null as zero rows.
   */
  private List<OrderDetailSkuResp> items = null;
  /**
   * Used for inflating rows and for the count picker, which casts it to AppCompatActivity, so the
   * picker only works when this is an activity of that type.
   */
  private Context context;
  /**
   * Receives every user edit as a Message: what 1 for add, 2 for subtract, 3 for a count picked
   * from the wheel, and 4 for expand/collapse with the row in obj.
   */
  private Handler handler;
  /**
   * Holds only the latest pending edit, under "modifyItem" (the orderItemId) and "modifyCount"
   * (the new count). Each click clears it before writing, so an older edit is dropped when a new
   * one is made.
   */
  private Bundle modifyArgs;

  public ReturnFirstAdapter(Context context, Handler handler) {
    this.context = context;
    this.handler = handler;
    items = new ArrayList<>();
    modifyArgs = new Bundle();
  }

  @Override
  public int getItemCount() {
    return null == items ? 0 : items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Returns the row's own itemType unchanged, which onCreateViewHolder maps to a layout; the
    // position must be within items.
    return items.get(position).itemType;
  }

  /**
   * Title and bundle-title rows show static layouts and get no data; every other holder reads its
   * row from items at the same position.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof TitleViewHolder) {
      // 标题
    } else if (holder instanceof GoodsViewHolder) {
      ((GoodsViewHolder) holder).bind(items.get(position));
    } else if (holder instanceof PackageViewHolder) {
      ((PackageViewHolder) holder).bind(items.get(position));
    } else if (holder instanceof ReturnCountHolder) {
      ((ReturnCountHolder) holder).bind(items.get(position));
    } else if (holder instanceof ShowMoreHolder) {
      ((ShowMoreHolder) holder).bind(items.get(position));
    } else if (holder instanceof CollcationHolder) {
      ((CollcationHolder) holder).bind(items.get(position));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Values 1 to 7 are the itemType codes used across the adapter; any other value yields no
    // holder.
    switch (viewType) {
      case 1:
        // 标题处理
        return new TitleViewHolder(LayoutInflater.from(context).inflate(LayoutIds.view_my_order_return_first_title, parent, false));
      case 2:
        // 商品信息处理
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(LayoutIds.view_my_order_return_first_item, parent, false));
      case 3:
        // 产品包处理
        return new PackageViewHolder(LayoutInflater.from(context).inflate(LayoutIds.view_my_order_return_package_item, parent, false));
      case 4:
        // 展开&收起
        return new ShowMoreHolder(LayoutInflater.from(context).inflate(LayoutIds.view_my_order_return_show_more_item, parent, false));
      case 5:
        // 本次可退件数
        return new ReturnCountHolder(LayoutInflater.from(context).inflate(LayoutIds.view_my_order_return_count_item, parent, false));
      case 6:
        // 套餐标题
        return new CollocationTitleHolder(LayoutInflater.from(context).inflate(LayoutIds.view_my_order_return_collcation_title_item, parent, false));
      case 7:
        // 套餐信息
        return new CollcationHolder(LayoutInflater.from(context).inflate(LayoutIds.view_my_order_return_collcation_item, parent, false));
    }
    return null;
  }

  /**
   * Keeps the caller's list reference rather than copying it, so later changes to that list show
   * up here after the next refresh.
   */
  public void setItems(List<OrderDetailSkuResp> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  /**
   * 应用退货计算的结果
   */
  public void applyReturnResults(List<ReturnSkuResp> list) {
    // With no rows there is nothing to update, and no refresh is made.
    if (AppUtils.isListEmpty(items)) {
      return;
    }

    // A null result clears every row's return, setting the count to 0 and the total to "0.00".
    if (null == list) {
      for (OrderDetailSkuResp item : items) {
        if (null != item.returnItem) {
          item.returnItem.returnNum = 0;
          item.returnItem.returnTotal = "0.00";
        }
      }
      // 全量刷新
      notifyDataSetChanged();
      return;
    }

    // Indexes the results by orderItemId so each row is found in one lookup; when the same id
    // appears twice, the first result wins.
    Map<Long, ReturnSkuResp> map = new HashMap();
    for (ReturnSkuResp resp : list) {
      if (!map.containsKey(resp.orderItemId)) {
        map.put(resp.orderItemId, resp);
      }
    }

    // Rows without a returnItem, or whose id has no result, keep their previous count and total.
    ReturnSkuResp target;
    for (OrderDetailSkuResp item : items) {
      if (null != item.returnItem) {
        target = map.get(item.returnItem.orderItemId);
        if (null != target) {
          item.returnItem.returnNum = target.returnNum;
          // The amount is converted and formatted as a price. If either step throws, the total
          // shows "0.00" while the count is still taken from the result.
          try {
            item.returnItem.returnTotal = AppUtils.formatPrice(Double.valueOf(target.returnAmount));
          } catch (Exception e) {
            item.returnItem.returnTotal = "0.00";
          }
        }
      }
    }

    // 全量刷新
    notifyDataSetChanged();
  }

  /**
   * 构建退货请求
   *
   * @param returnMode 1-取商品项; 其他-取产品包项
   */
  public List<ReturnSkuReq> buildReturnRequests(int returnMode) {
    // Always returns a new list, which is empty when there are no rows.
    List<ReturnSkuReq> list = new ArrayList<>();
    if (AppUtils.isListEmpty(items)) {
      return list;
    }

    ReturnSkuReq req;
    for (OrderDetailSkuResp item : items) {
      // Mode 1 collects goods rows (itemType 2), and any other mode collects package rows
      // (itemType 3). For example, rows typed [1, 2, 2, 3, 4] give two requests in mode 1 and one
      // in mode 5.
      boolean isValid = (1 == returnMode)
        ? 2 == item.itemType
        : 3 == item.itemType;
      if (isValid) {
        req = new ReturnSkuReq();
        req.skuId = item.skuId;
        req.skuCode = item.skuCode;
        req.returnNum = item.returnItem.returnNum;
        // Each request starts from the stored count, and the bundle entry set by the last click
        // then overrides it for the matching row. For example, modifyItem 42 with modifyCount 3
        // makes that row's request carry 3, whatever returnNum holds.
        req.orderItemId = item.returnItem.orderItemId;
        // 判断是否需要取弹窗中修改过的退货件数
        if (req.orderItemId == modifyArgs.getLong("modifyItem")) {
          req.returnNum = modifyArgs.getInt("modifyCount");
        }

        // 非模式1时携带产品包编码
        if (1 != returnMode) {
          // The package code is sent only for package rows.
          req.packageCode = item.packageCode;
        }
        list.add(req);
      }

    }

    return list;
  }

  /**
   * 判断是否只选择了一个商品且退货件数为一件
   */
  public boolean isSingleReturnItem() {
    // Counts goods and package rows with a positive return count. skuCount keeps only the last
    // such row's count, but the result needs exactly one selected row, so it is that row's count.
    // Counts [1, 0] give true, [1, 2] give false because two rows are selected, and [3] gives
    // false.
    int groups = 0;
    int skuCount = 0;
    if (!AppUtils.isListEmpty(items)) {
      groups = 0;
      skuCount = 0;
      for (OrderDetailSkuResp item : items) {
        // 商品或者产品包类型才校验
        if (null == item.returnItem || (2 != item.itemType && 3 != item.itemType)) {
          continue;
        }
        if (item.returnItem.returnNum > 0) {
          // 被选中退货的商品数
          groups++;
          // 退货的商品数量
          skuCount = item.returnItem.returnNum;
        }
      }
    }

    // 同时满足只选择了一个商品，并且退货的商品也只有一个
    return 1 == groups && 1 == skuCount;
  }

  public static class TitleViewHolder extends RecyclerView.ViewHolder {

    public TitleViewHolder(View view) {
      super(view);
    }

  }

  /**
   * Goods row with subtract, add and count-picker controls. The listeners read the row held in
   * item, so they act on whichever row was last bound to this recycled holder.
   */
  public class GoodsViewHolder extends RecyclerView.ViewHolder {

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_iv_shop_pic)
    ImageView ivShopPic;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_tv_specifications)
    TextView tvSpecifications;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_tv_goods_detail)
    TextView tvGoodsDetail;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_tv_price)
    TextView tvPrice;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_tv_original_price)
    TextView tvOriginalPrice;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_tv_total_yuan)
    TextView tvTotalYuan;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_tv_total_price)
    TextView tvTotalPrice;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_iv_sub)
    ImageView ivSub;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_rl_sub)
    RelativeLayout relativeLayoutSub;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_tv_count)
    TextView tvCount;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_iv_add)
    ImageView ivAdd;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_rl_add)
    RelativeLayout relativeLayoutAdd;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_max_tip)
    TextView tvMaxTip;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_tv_return_tip)
    TextView tvReturnTip;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_tv_exchange)
    TextView tvExchange;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_special_price_layout)
    LinearLayout llSpecialPrice;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_tv_special_salesPrice)
    TextView tvSpecialPrice;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_tv_special_count)
    TextView tvSpecialCount;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_tv_exchanged)
    TextView tvExchanged;

    @BindView(BusinessMyViewIds.view_my_order_return_first_item_tv_self)
    TextView tvSelfTag;

    /**
     * Copy of the row's returnNum, taken in bind; it drives the gray or red styling.
     */
    private int selectedCount;// 已经选中的件数

    private OrderDetailSkuResp item;

    public GoodsViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);

      // Subtract is allowed while the count is above zero. It asks for returnNum - 1 via what 2
      // but leaves returnNum itself unchanged until the row is updated and rebound.
      relativeLayoutSub.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (item.returnItem.returnNum > 0) {
            modifyArgs.clear();
            modifyArgs.putLong("modifyItem", item.returnItem.orderItemId);
            modifyArgs.putInt("modifyCount", item.returnItem.returnNum - 1);
            Message message = handler.obtainMessage();
            message.what = 2;
            handler.sendMessage(message);
          } else {
            AppUtils.showBottomToast("已达到最小可选数量");
          }
        }
      });

      // Add is allowed while returnNum is below canReturnNum. For example, returnNum 2 of 3
      // requests 3 via what 1, while 3 of 3 only shows a toast.
      relativeLayoutAdd.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (item.returnItem.returnNum < item.returnItem.canReturnNum) {
            modifyArgs.clear();
            modifyArgs.putLong("modifyItem", item.returnItem.orderItemId);
            modifyArgs.putInt("modifyCount", item.returnItem.returnNum + 1);
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessage(message);
          } else {
            AppUtils.showBottomToast("已达到最大可选数量");
          }
        }
      });

      tvCount.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // With fewer than one returnable piece the picker would have an empty range, so tapping
          // does nothing.
          if (item.returnItem.canReturnNum < 1) {
            return;
          }
          UnitaryWheelDialog.Builder builder = new UnitaryWheelDialog.Builder((AppCompatActivity) context);
          // The wheel runs from 1 to canReturnNum in steps of 1 and starts at the count on screen;
          // the picked value is posted as what 3. The wheel cannot pick zero; only subtract can
          // reach it.
          builder.setRange(1, item.returnItem.canReturnNum, 1);
          builder.setSelectedLabel(tvCount.getText().toString().trim());
          builder.setSelectListener(new UnitaryWheelDialog.OnSelectListener() {
              @Override public void onSelect(WheelItem selectedWheelItem) {
                modifyArgs.clear();
                modifyArgs.putLong("modifyItem", item.returnItem.orderItemId);
                modifyArgs.putInt("modifyCount", Integer.valueOf(selectedWheelItem.getValue()));
                Message message = handler.obtainMessage();
                message.what = 3;
                handler.sendMessage(message);
              }
            });
          builder.build();
        }
      });
    }

    /**
     * 绑定数据
     */
    public void bind(OrderDetailSkuResp item) {
      // Sets every view in both branches of each check, so a recycled holder shows no state left
      // over from its previous row.
      this.item = item;
      // 最多退几件
      tvMaxTip.setText("最多退" + this.item.returnItem.canReturnNum + "件");

      tvPrice.setText("¥" + this.item.salesPrice);
      selectedCount = this.item.returnItem.returnNum;
      tvCount.setText(String.valueOf(selectedCount));
      tvSpecifications.setText(this.item.specifications);
      tvGoodsDetail.setText(this.item.skuName);
      if (!AppUtils.isListEmpty(this.item.imageUrls)) {
        BestImageLoader
          .create(new AutoCacheImageLoader(this.ivShopPic.getContext()))
          .load(this.item.imageUrls.get(0), this.ivShopPic);
      }

      // 商品可退性处理
      if (1 != this.item.canReturn) {
        // INVISIBLE rather than GONE keeps the tip's space reserved when the item can be returned.
        this.tvReturnTip.setVisibility(View.VISIBLE);
      } else {
        this.tvReturnTip.setVisibility(View.INVISIBLE);
      }

      // 特价处理
      if (item.promotionBuyNum > 0) {
        // With a promotion, the unit price label becomes the original price and the special price
        // block is shown; otherwise that block is removed.
        tvOriginalPrice.setText("原价：");
        llSpecialPrice.setVisibility(View.VISIBLE);
        tvSpecialPrice.setText("¥" + item.promotionPrice);
        tvSpecialCount.setText("特价购买了" + item.promotionBuyNum + "件");
      } else {
        tvOriginalPrice.setText("单价：");
        llSpecialPrice.setVisibility(View.GONE);
      }

      // 兑换券
      if (item.conversionUseNum > 0) {
        tvExchanged.setVisibility(View.VISIBLE);
        tvExchanged.setText("使用兑换券兑换了 " + item.conversionUseNum + " 件");
      } else {
        tvExchanged.setVisibility(View.GONE);
      }
      // Overrides the plain name set earlier for exchanged items.
      if (2 == this.item.isDonation) {
        tvGoodsDetail.setText("【兑换】" + this.item.skuName);
      }
      tvExchange.setVisibility(View.GONE);

      // Zero selected shows a gray total of "0.00" and gray controls; otherwise the total comes
      // from the returnTotal written by applyReturnResults.
      if (0 == selectedCount) {
        tvTotalYuan.setTextColor(Color.parseColor("#666666"));
        tvTotalPrice.setTextColor(Color.parseColor("#666666"));
        tvTotalPrice.setText("0.00");
        ivSub.setBackgroundResource(DrawableResources2.gray_sub);
        relativeLayoutSub.setBackgroundResource(DrawableResources.btn_shape_gray_right_empty);
        tvCount.setBackgroundResource(DrawableResources.btn_shape_gray_empty);
        relativeLayoutAdd.setBackgroundResource(DrawableResources.btn_shape_gray_left_empty);
      } else {
        tvTotalYuan.setTextColor(Color.parseColor("#fd2e3e"));
        tvTotalPrice.setTextColor(Color.parseColor("#fd2e3e"));
        tvTotalPrice.setText(this.item.returnItem.returnTotal);
        ivSub.setBackgroundResource(DrawableResources2.sub);
        relativeLayoutSub.setBackgroundResource(DrawableResources.btn_shape_gray_transparent);
        tvCount.setBackgroundResource(DrawableResources.btn_shape_gray_transparent);
        relativeLayoutAdd.setBackgroundResource(DrawableResources.btn_shape_gray_transparent);
      }

      // The add icon is grayed exactly at the limit, e.g. 3 of 3; with canReturnNum 0 and nothing
      // selected, both icons are gray.
      if (selectedCount == this.item.returnItem.canReturnNum) {
        ivAdd.setBackgroundResource(DrawableResources2.gray_add);
      } else {
        ivAdd.setBackgroundResource(DrawableResources2.add);
      }

      tvSelfTag.setVisibility(View.GONE);
    }

  }

  /**
   * Package row showing the package image, name, price and return total; it has no count controls
   * of its own.
   */
  public class PackageViewHolder extends RecyclerView.ViewHolder {

    @BindView(BusinessMyViewIds.view_my_order_return_package_item_iv_shop_pic)
    ImageView mIvShopPic;

    @BindView(BusinessMyViewIds.view_my_order_return_package_item_iv_pic_out_of_stock)
    ImageView mIvPicOutOfStock;

    @BindView(BusinessMyViewIds.view_my_order_return_package_item_tv_sku_name)
    TextView mTvSkuName;

    @BindView(BusinessMyViewIds.view_my_order_return_package_item_tv_package_price)
    TextView mTvPackagePrice;

    @BindView(BusinessMyViewIds.view_my_order_return_package_item_tv_saleprice)
    TextView mTvSaleprice;

    @BindView(BusinessMyViewIds.view_my_order_return_package_item_tv_total_yuan)
    TextView mTvTotalYuan;

    public PackageViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    public void bind(OrderDetailSkuResp item) {
      if (null == item) {
        return;
      }
      if (!AppUtils.isListEmpty(item.imageUrls)) {
        BestImageLoader
          .create(new AutoCacheImageLoader(mIvShopPic.getContext()))
          .load(item.imageUrls.get(0), mIvShopPic);
      }
      // Uses the same rule as goods rows, gray "0.00" versus red returnTotal, keyed on returnNum.
      if (item.returnItem.returnNum == 0) {
        mTvTotalYuan.setTextColor(Color.parseColor("#666666"));
        mTvSaleprice.setTextColor(Color.parseColor("#666666"));
        mTvSaleprice.setText("0.00");
      } else {
        mTvTotalYuan.setTextColor(Color.parseColor("#fd2e3e"));
        mTvSaleprice.setTextColor(Color.parseColor("#fd2e3e"));
        mTvSaleprice.setText(item.returnItem.returnTotal);
      }
      mTvSkuName.setText(item.packageName);
      mTvPackagePrice.setText(item.salesPrice);
    }
  }

  /**
   * Count row that handles its own taps: add reacts to the add icon, subtract to the whole
   * subtract container, and the count text opens the picker.
   */
  public class ReturnCountHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(BusinessMyViewIds.view_my_order_return_count_item_tv_best_count)
    TextView mTvBestCount;

    @BindView(BusinessMyViewIds.view_my_order_return_count_item_iv_sub)
    ImageView mIvSub;

    @BindView(BusinessMyViewIds.view_my_order_return_count_item_rl_sub)
    RelativeLayout mRlSub;

    @BindView(BusinessMyViewIds.view_my_order_return_count_item_tv_select_count)
    TextView mTvSelectCount;

    @BindView(BusinessMyViewIds.view_my_order_return_count_item_iv_add)
    ImageView mIvAdd;

    @BindView(BusinessMyViewIds.view_my_order_return_count_item_rl_add)
    RelativeLayout mRlAdd;

    private OrderDetailSkuResp item;

    public ReturnCountHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);

      mRlSub.setOnClickListener(this);
      mIvAdd.setOnClickListener(this);
      mTvSelectCount.setOnClickListener(this);
    }

    /**
     * A null row leaves the holder untouched; otherwise the label, count and control backgrounds
     * are all reset from the row.
     */
    public void bind(OrderDetailSkuResp item) {
      if (null == item) {
        return;
      }
      this.item = item;
      mTvBestCount.setText("最多退" + this.item.returnItem.canReturnNum + "件");
      mTvSelectCount.setText(String.valueOf(this.item.returnItem.returnNum));

      if (this.item.returnItem.returnNum == 0) {
        mIvSub.setBackgroundResource(DrawableResources2.gray_sub);
        mRlSub.setBackgroundResource(DrawableResources.btn_shape_gray_right_empty);
        mTvSelectCount.setBackgroundResource(DrawableResources.btn_shape_gray_empty);
        mRlAdd.setBackgroundResource(DrawableResources.btn_shape_gray_left_empty);
      } else {
        mIvSub.setBackgroundResource(DrawableResources2.sub);
        mRlSub.setBackgroundResource(DrawableResources.btn_shape_gray_transparent);
        mTvSelectCount.setBackgroundResource(DrawableResources.btn_shape_gray_transparent);
        mRlAdd.setBackgroundResource(DrawableResources.btn_shape_gray_transparent);
      }

      // The add icon grays at the limit, matching the goods row rule.
      if (this.item.returnItem.returnNum == this.item.returnItem.canReturnNum) {
        mIvAdd.setBackgroundResource(DrawableResources2.gray_add);
      } else {
        mIvAdd.setBackgroundResource(DrawableResources2.add);
      }
    }

    @Override
    public void onClick(View v) {
      int viewId = v.getId();
      // Dispatches on view id, so only the three views registered in the constructor reach a
      // branch.
      if (viewId == BusinessMyViewIds.view_my_order_return_count_item_iv_add) {
        increment();
      } else if (viewId == BusinessMyViewIds.view_my_order_return_count_item_rl_sub) {
        decrement();
      } else if (viewId == BusinessMyViewIds.view_my_order_return_count_item_tv_select_count) {
        showCountPicker();
      }
    }

    /**
     * 弹出退货件数选择器
     */
    private void showCountPicker() {
      // Same picker as the goods row: range 1 to canReturnNum, result posted as what 3, and
      // nothing happens when canReturnNum is below 1.
      if (item.returnItem.canReturnNum < 1) {
        return;
      }
      UnitaryWheelDialog.Builder builder = new UnitaryWheelDialog.Builder((AppCompatActivity) context);
      builder.setRange(1, item.returnItem.canReturnNum, 1);
      builder.setSelectedLabel(mTvSelectCount.getText().toString().trim());
      builder.setSelectListener(new UnitaryWheelDialog.OnSelectListener() {
          @Override public void onSelect(WheelItem selectedWheelItem) {
            modifyArgs.clear();
            modifyArgs.putLong("modifyItem", item.returnItem.orderItemId);
            modifyArgs.putInt("modifyCount", Integer.valueOf(selectedWheelItem.getValue()));
            Message message = handler.obtainMessage();
            message.what = 3;
            handler.sendMessage(message);
          }
        });
      builder.build();
    }

    /**
     * 增加件数处理
     */
    private void increment() {
      // Requests one more piece via what 1 while below canReturnNum.
      if (item.returnItem.returnNum < item.returnItem.canReturnNum) {
        modifyArgs.clear();
        modifyArgs.putLong("modifyItem", item.returnItem.orderItemId);
        modifyArgs.putInt("modifyCount", item.returnItem.returnNum + 1);
        Message message = handler.obtainMessage();
        message.what = 1;
        handler.sendMessage(message);
      } else {
        AppUtils.showBottomToast("已达到最大可选数量");
      }
    }

    /**
     * 减少件数处理
     */
    private void decrement() {
      // Requests one fewer via what 2 while above zero.
      if (item.returnItem.returnNum > 0) {
        modifyArgs.clear();
        modifyArgs.putLong("modifyItem", item.returnItem.orderItemId);
        modifyArgs.putInt("modifyCount", item.returnItem.returnNum - 1);
        Message message = handler.obtainMessage();
        message.what = 2;
        handler.sendMessage(message);
      } else {
        AppUtils.showBottomToast("已达到最小可选数量");
      }
    }
  }

  /**
   * Expand/collapse row for bundle details. A tap posts what 4 with the bound row in obj; the row
   * does not flip isShow itself.
   */
  public class ShowMoreHolder extends RecyclerView.ViewHolder {

    @BindView(BusinessMyViewIds.view_my_order_return_show_more_item_tv_content)
    TextView mTvContent;

    @BindView(BusinessMyViewIds.view_my_order_return_show_more_item_ll_parent)
    LinearLayout mLlParent;

    @BindView(BusinessMyViewIds.view_my_order_return_show_more_item_iv_imag)
    ImageView mIvImag;

    private OrderDetailSkuResp item;

    public ShowMoreHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      mLlParent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Message message = handler.obtainMessage();
          message.what = 4;
          message.obj = item;
          handler.sendMessage(message);
        }
      });
    }

    public void bind(OrderDetailSkuResp item) {
      if (null == item) {
        return;
      }
      this.item = item;
      // Label and arrow follow isShow, so they change only after isShow is changed and the row is
      // rebound.
      if (item.isShow) {
        mTvContent.setText("收起套餐明细");
        mIvImag.setImageResource(DrawableResources2.my_order_detail_close_more);
      } else {
        mTvContent.setText("展开套餐明细");
        mIvImag.setImageResource(DrawableResources2.my_order_detail_see_more);
      }
    }
  }

  /**
   * Static bundle title; onBindViewHolder gives it no data.
   */
  public class CollocationTitleHolder extends RecyclerView.ViewHolder {

    public CollocationTitleHolder(View view) {
      super(view);
    }

  }

  /**
   * Read-only bundle item row showing image, name, specifications, bought count and price.
   */
  public class CollcationHolder extends RecyclerView.ViewHolder {

    @BindView(BusinessMyViewIds.view_my_order_return_collocation_item_iv_imageUrl)
    ImageView mIvImageUrl;

    @BindView(BusinessMyViewIds.view_my_order_return_collocation_item_tv_name)
    TextView mTvName;

    @BindView(BusinessMyViewIds.view_my_order_return_collocation_item_tv_specifications)
    TextView mTvSpecifications;

    @BindView(BusinessMyViewIds.view_my_order_return_collocation_item_tv_saleprice)
    TextView mTvSaleprice;

    @BindView(BusinessMyViewIds.view_my_order_return_collocation_item_tv_count)
    TextView mTvCount;

    @BindView(BusinessMyViewIds.view_my_order_return_collocation_item_tv_self)
    TextView tvSelfTag;

    public CollcationHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    public void bind(OrderDetailSkuResp item) {
      if (null == item) {
        return;
      }

      // The image loads through the adapter's context rather than the view's.
      if (!AppUtils.isListEmpty(item.imageUrls)) {
        BestImageLoader
          .create(new AutoCacheImageLoader(context))
          .load(item.imageUrls.get(0), mIvImageUrl);
      }
      mTvName.setText(item.skuName);
      mTvSpecifications.setText(item.specifications);
      // Shows buyNum, the bought quantity, not a return count.
      mTvCount.setText(String.valueOf(item.buyNum));
      mTvSaleprice.setText(item.salesPrice);
      // 隐藏标签
      tvSelfTag.setVisibility(View.GONE);
    }

  }

}
