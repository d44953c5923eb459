/*
 * Drives the first step of an order return screen: a RecyclerView list of order items in which
 * each item's itemType picks one of seven row kinds, among them goods, packages, package detail
 * rows, an expand/collapse row and a return-count row. Rows never change a return quantity
 * themselves; a tap records the item id and new count in the shared modifyInfo Bundle and posts a
 * Handler message (what 1 add, 2 subtract, 3 wheel pick, 4 expand toggle with the item as obj).
 * getReqSkuList builds requests with that pending change applied, and updateSkuList writes
 * returned quantities and totals into the items, clears modifyInfo and refreshes the list.
 * getReqSkuList therefore has to run before updateSkuList, since the latter discards the pending
 * change.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.ReturnSkuReq;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.model.response.OrderItemVOModel;
import com.ixvoro.android.dianjia.model.response.ReturnSkuResp;
import com.ixvoro.android.dianjia.util.CodeWheelViewUtil;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.widget.CodeWheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOrderReturnFirstAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final String TAG = MyOrderReturnFirstAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * Items are shown in list order, one row each; setObjectList replaces the list as a whole and
     * updateSkuList mutates its items in place.
     */
    private List<OrderItemVOModel> list = null;
    private Handler mHandler;

    /**
     * Holds at most one pending change, under modifyItem (order item id, long) and modifyCount
     * (new return count, int); every writer clears it first, so only the latest tap survives, and
     * all holders share this one instance.
     */
    private Bundle modifyInfo; // 待修改的退货项及数量

    /**
     * Compared with each item's itemType, which getItemViewType returns unchanged, so the items in
     * the list must use these same numbers.
     */
    public final int TYPE_TITLE = 1;                // 标题 退货数量那一行的
    public final int TYPE_GOODS = 2;                // 商品
    public final int TYPE_PACKAGE = 3;              // 套餐
    public final int TYPE_SHOW_MORE = 4;              // 显示更多套餐具体明细
    public final int TYPE_RETURN_COUNT = 5;              // 最多退多少和数量
    public final int TYPE_COLLOCATION_TITLE = 6;
    public final int TYPE_COLLOCATION = 7;

    /**
     * The Handler receives every quantity change and expand request; the count wheel later casts
     * the context to Activity, so it has to be one.
     */
    public MyOrderReturnFirstAdapter(Context context, Handler handler) {
        super();
        mContext = context;
        mHandler = handler;
        list = new ArrayList<>();
        modifyInfo = new Bundle();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so updateSkuList's changes to its items
     * are visible to the caller; a full refresh follows.
     */
    public void setObjectList(List<OrderItemVOModel> l) {
        this.list = l;
        notifyDataSetChanged();
    }

    /**
     * 取商品或套餐的退货请求列表
     *
     * @param reqType 1-取商品；2-取套餐
     * @return 列表，list的长度为0表示没有对应的商品或套餐
     */
    public List<ReturnSkuReq> getReqSkuList(int reqType) {
        List<ReturnSkuReq> reqSkuList = new ArrayList<>();
        if (!CommonTools.isListEmpty(list)) {
            ReturnSkuReq req;
            for (OrderItemVOModel item : list) {
                // reqType 1 selects goods (itemType 2, TYPE_GOODS); any other value selects
                // packages (itemType 3, TYPE_PACKAGE).
                if ((reqType == 1 ? item.itemType == 2 : item.itemType == 3)) {
                    req = new ReturnSkuReq();
                    req.skuId = item.skuId;
                    req.skuCode = item.skuCode;
                    // returnItem is read without a check, so every goods and package item needs
                    // one.
                    req.returnNum = item.returnItem.returnNum;
                    req.orderItemId = item.returnItem.orderItemId;
                    // The pending change replaces the count of its own item only; e.g. returnNum 2
                    // with modifyItem equal to this orderItemId and modifyCount 3 sends 3, while
                    // other items send their own returnNum.
                    if (req.orderItemId == modifyInfo.getLong("modifyItem")) {
                        req.returnNum = modifyInfo.getInt("modifyCount");
                    }
                    // Only package requests carry packageCode.
                    if (reqType != 1) {
                        req.packageCode = item.packageCode;
                    }
                    reqSkuList.add(req);
                }
            }
        }
        return reqSkuList;
    }

    /**
     * 判断是否只有一项商品或套餐的退货数量大于0，且该数量为1
     *
     * @return true-仅一项退货数量为1，其余为0
     */
    public boolean isAllZero() {
        // num counts goods and package items with a positive return count and modify keeps the
        // last such count, so the result is true only for exactly one such item whose count is 1:
        // counts 0,1,0 give true, 0,2,0 give false, 1,1 give false.
        int num = 0;
        int modify = 0;
        if (!CommonTools.isListEmpty(list)) {
            for (OrderItemVOModel item : list) {
                if (item.returnItem != null
                        && (item.itemType == 2 || item.itemType == 3) && item.returnItem.returnNum > 0) {
                    num++;
                    modify = item.returnItem.returnNum;
                }
            }
        }
        return 1 == num && 1 == modify;
    }

    public void updateSkuList(List<ReturnSkuResp> respList) {
        // Cleared first, even when the list is empty, so an already-sent pending change cannot be
        // applied again by a later getReqSkuList.
        modifyInfo.clear();
        if (!CommonTools.isListEmpty(list)) {
            // A null response resets every item's count and total to zero rather than keeping the
            // previous values.
            if (respList == null) {
                // 退货数量和金额清零
                for (OrderItemVOModel item : list) {
                    if (item.returnItem != null) {
                        item.returnItem.returnNum = 0;
                        item.returnItem.returnTotal = "0.00";
                    }
                }
                notifyDataSetChanged();
            } else {
                // Keyed by orderItemId; when the response repeats an id, the first entry wins
                // because later ones are skipped.
                HashMap<Long, ReturnSkuResp> map = new HashMap<>();
                for (ReturnSkuResp respItem : respList) {
                    if (!map.containsKey(respItem.orderItemId)) {
                        map.put(respItem.orderItemId, respItem);
                    }
                }
                // Items with no matching response entry keep their current count and total.
                for (OrderItemVOModel item : list) {
                    if (item.returnItem != null) {
                        ReturnSkuResp respItem = map.get(item.returnItem.orderItemId);
                        if (null != respItem) {
                            item.returnItem.returnNum = respItem.returnNum;
                            // returnAmount is parsed with Double.valueOf and then formatted by
                            // CommonTools.getAccuracyDouble, so a null or non-numeric amount
                            // reaches the catch and shows as 0.00 instead of stopping the update.
                            try {
                                item.returnItem.returnTotal = CommonTools.getAccuracyDouble(Double.valueOf(respItem.returnAmount));
                            } catch (Exception e) {
                                item.returnItem.returnTotal = "0.00";
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        View view;
        // viewType is the item's itemType; a value outside the seven constants leaves holder null.
        switch (viewType) {
            case TYPE_TITLE:
                view = LayoutInflater.from(mContext).inflate(R.layout.my_order_return_title_item, parent, false);
                holder = new TitleViewHolder(view);
                break;
            case TYPE_GOODS:
                view = LayoutInflater.from(mContext).inflate(R.layout.my_order_return_goods, parent, false);
                holder = new GoodsViewHolder(view);
                break;
            case TYPE_PACKAGE:
                view = LayoutInflater.from(mContext).inflate(R.layout.my_order_return_package, parent, false);
                holder = new PackageViewHolder(view);
                break;
            case TYPE_SHOW_MORE: // 显示套餐更多信息
                view = LayoutInflater.from(mContext).inflate(R.layout.return_show_more_item, parent, false);
                holder = new ShowMoreHolder(view);
                break;
            case TYPE_RETURN_COUNT:
                view = LayoutInflater.from(mContext).inflate(R.layout.return_count_item, parent, false);
                holder = new ReturnCountHolder(view);
                break;
            case TYPE_COLLOCATION_TITLE:
                view = LayoutInflater.from(mContext).inflate(R.layout.return_collocation_title_item, parent, false);
                holder = new CollocationTitleHolder(view);
                break;
            case TYPE_COLLOCATION:
                view = LayoutInflater.from(mContext).inflate(R.layout.return_collocation_item, parent, false);
                holder = new CollcationHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Title and package-title rows carry no data; each other holder reads the item at the same
        // position whose itemType chose its view type.
        if (holder instanceof TitleViewHolder) {
            // 标题栏不需要做啥
        } else if (holder instanceof GoodsViewHolder) {
            GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
            goodsHolder.setInfo(list.get(position));
        } else if (holder instanceof PackageViewHolder) {
            PackageViewHolder packageViewHolder = (PackageViewHolder) holder;
            packageViewHolder.setInfo(list.get(position));
        } else if (holder instanceof ReturnCountHolder) {
            ReturnCountHolder returnCountHolder = (ReturnCountHolder) holder;
            returnCountHolder.setInfo(list.get(position));
        } else if (holder instanceof ShowMoreHolder) {
            ShowMoreHolder showMoreHolder = (ShowMoreHolder) holder;
            showMoreHolder.setInfo(list.get(position));
        } else if (holder instanceof CollcationHolder) {
            CollcationHolder collcationHolder = (CollcationHolder) holder;
            collcationHolder.setInfo(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty; RecyclerView asks for view types and bindings only at
        // positions below this count.
        return null == list ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the raw itemType, which onCreateViewHolder switches on.
        return list.get(position).itemType;
    }

    /**
     * 标题栏
     */
    public static class TitleViewHolder extends ViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 商品
     */
    public class GoodsViewHolder extends ViewHolder {
        /**
         * Replaced on every bind; because holders are recycled, the click handlers act on
         * whichever item was bound last.
         */
        private OrderItemVOModel mModel;
        /**
         * Copied from returnItem.returnNum in setInfo and used only to choose what is displayed.
         */
        private int mCount; // 退货数量

        @Bind(R.id.my_order_return_first_adapter_iv_shop_pic)
        ImageView ivShopPic; // 商品图

        @Bind(R.id.my_order_return_first_adapter_tv_specifications_0d85)
        TextView tvSpecifications; // 商品规格

        @Bind(R.id.tv_goods_detail)
        TextView tvGoodsDetail; //商品名称

        @Bind(R.id.tv_price)
        TextView tvPrice; // 商品价格

        @Bind(R.id.tv_total_price)
        TextView tvTotalPrice; // 退货总价

        @Bind(R.id.my_order_return_first_adapter_iv_sub_0d7c)
        ImageView ivSub; // 减号

        @Bind(R.id.relativeLayout_sub)
        RelativeLayout relativeLayoutSub; // 减号

        @Bind(R.id.my_order_return_first_adapter_tv_count_0d80)
        TextView tvCount; // 退货数量

        @Bind(R.id.my_order_return_first_adapter_iv_add_0d79)
        ImageView ivAdd; // 加号

        @Bind(R.id.relativeLayout_add)
        RelativeLayout relativeLayoutAdd;    // 加号

        @Bind(R.id.tv_maxTip)
        TextView tvMaxTip; // 最多退货数量提示语
        @Bind(R.id.tv_returnTip)
        TextView tvReturnTip; // 商品不可退提示语
        @Bind(R.id.tv_exchange)
        TextView tvExchange; // 换货标识

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Assumes model.returnItem is non-null, reading canReturnNum and returnNum without checks;
         * e.g. canReturnNum 5 shows 最多退5件, at most 5 pieces.
         */
        public void setInfo(OrderItemVOModel model) {
            mModel = model;
            // 最多退多少件
            tvMaxTip.setText("最多退" + String.valueOf(mModel.returnItem.canReturnNum) + "件");
            // 商品价格
            tvPrice.setText("¥" + mModel.salesPrice);
            // 商品数量
            mCount = mModel.returnItem.returnNum;
            tvCount.setText(String.valueOf(mCount));
            // 规格
            tvSpecifications.setText(mModel.specifications);
            // 商品名称
            tvGoodsDetail.setText(mModel.skuName);
            // Only the first image is loaded.
            if (!CommonTools.isListEmpty(mModel.imageUrls)) {
                ImageTools.display(ivShopPic.getContext(), mModel.imageUrls.get(0), ivShopPic);
            }

            // 判断是否可以退
            if (mModel.canReturn != 1) {
                tvReturnTip.setVisibility(View.VISIBLE);
            } else {
                tvReturnTip.setVisibility(View.GONE);
            }
            // 判断是否有换货标识
            if (mModel.isDonation == 2) {
                tvExchange.setVisibility(View.VISIBLE);
            } else {
                tvExchange.setVisibility(View.GONE);
            }

            // 退货总价
            if (mCount == 0) {
                tvTotalPrice.setTextColor(Color.parseColor("#999999"));
                tvTotalPrice.setText("¥0.00");
                // 加减号背景
                ivSub.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_00ae);
                relativeLayoutSub.setBackgroundResource(R.drawable.my_return_count_item_three_selector);
                tvCount.setBackgroundResource(R.drawable.my_order_return_first_adapter_drawable_009a);
                relativeLayoutAdd.setBackgroundResource(R.drawable.my_order_return_first_adapter_drawable_009b);
            } else {
                tvTotalPrice.setTextColor(Color.parseColor("#fd2e3e"));
                tvTotalPrice.setText("¥" + mModel.returnItem.returnTotal);
                // 加减号背景
                ivSub.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_01c0);
                relativeLayoutSub.setBackgroundResource(R.drawable.my_return_count_item_two_selector);
                tvCount.setBackgroundResource(R.drawable.my_return_count_item_two_selector);
                relativeLayoutAdd.setBackgroundResource(R.drawable.my_return_count_item_two_selector);
            }
            // 加号背景
            if (mCount == mModel.returnItem.canReturnNum) {
                ivAdd.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_00ad);
            } else {
                ivAdd.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_0011);
            }
        }

        /**
         * 减数量
         */
        @OnClick(R.id.relativeLayout_sub)
        public void subCount() {
            // Leaves the item unchanged: it records returnNum - 1 for this orderItemId (3 becomes
            // 2) and posts what=2, so the shown count changes only after updateSkuList writes the
            // new value and the list is refreshed. At zero a toast says the minimum selectable
            // count is reached.
            if (mModel.returnItem.returnNum > 0) {
                modifyInfo.clear();
                modifyInfo.putLong("modifyItem", mModel.returnItem.orderItemId);
                modifyInfo.putInt("modifyCount", mModel.returnItem.returnNum - 1);
                Message msg = mHandler.obtainMessage();
                msg.what = 2;
                mHandler.sendMessage(msg);
            } else {
                CommonTools.showToast("已达到最小可选数量");
            }
        }

        /**
         * 加数量
         */
        @OnClick(R.id.relativeLayout_add)
        public void addCount() {
            // Allowed only below canReturnNum: with 2 of 3, modifyCount becomes 3 and what=1 is
            // posted; at 3 of 3 a toast says the maximum selectable count is reached.
            if (mModel.returnItem.returnNum < mModel.returnItem.canReturnNum) {
                modifyInfo.clear();
                modifyInfo.putLong("modifyItem", mModel.returnItem.orderItemId);
                modifyInfo.putInt("modifyCount", mModel.returnItem.returnNum + 1);
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                mHandler.sendMessage(msg);
            } else {
                CommonTools.showToast("已达到最大可选数量");
            }
        }

        /**
         * 修改数量
         */
        @OnClick(R.id.my_order_return_first_adapter_tv_count_0d80)
        public void modifyCount() {
            // Items with nothing returnable never open the wheel.
            if (mModel.returnItem.canReturnNum < 1) return;
            // The context must be an Activity that contains base_layout, which is handed to the
            // wheel.
            Activity activity = (Activity) mContext;
            View view = activity.findViewById(R.id.base_layout);
            // The wheel starts at the current returnNum; canReturnNum is passed as well, together
            // with the fixed values 1 and 0.
            CodeWheelViewUtil.codeSelect(String.valueOf(mModel.returnItem.returnNum), mContext, new CodeWheelView.OnCodeWheelViewListener() {
                @Override
                public void onSelected(CodeModel item) {
                    super.onSelected(item);
                    modifyInfo.clear();
                    modifyInfo.putLong("modifyItem", mModel.returnItem.orderItemId);
                    // item.value is parsed as an int, so the picked value must be numeric; the
                    // what=3 message carries no payload because the count is kept in modifyInfo.
                    modifyInfo.putInt("modifyCount", Integer.valueOf(item.value));
                    Message msg = mHandler.obtainMessage();
                    msg.what = 3;
                    mHandler.sendMessage(msg);
                }
            }, view, 1,
                    mModel.returnItem.canReturnNum, 0);
        }

    }

    /**
     * 套餐
     */
    public class PackageViewHolder extends ViewHolder {
        @Bind(R.id.my_order_return_first_adapter_iv_shop_pic_0d88)
        ImageView mIvShopPic;

        @Bind(R.id.iv_pic_outOfStock)
        ImageView mIvPicOutOfStock;

        @Bind(R.id.tv_sku_name)
        TextView mTvSkuName;

        @Bind(R.id.tv_package_price)
        TextView mTvPackagePrice;

        @Bind(R.id.my_order_return_first_adapter_tv_saleprice_0d8a)
        TextView mTvSaleprice;

        public PackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null item leaves the row as it was; returnItem is read without a check.
         */
        public void setInfo(OrderItemVOModel orderItem) {
            if (orderItem != null) {
                if (!CommonTools.isListEmpty(orderItem.imageUrls)) {
                    ImageTools.display(mIvShopPic.getContext(), orderItem.imageUrls.get(0), mIvShopPic);
                }

                //判断退货数量是否为0
                if (orderItem.returnItem.returnNum == 0) {
                    mTvSaleprice.setTextColor(Color.parseColor("#999999"));
                    mTvSaleprice.setText("¥0.00");
                } else {
                    mTvSaleprice.setTextColor(Color.parseColor("#fd2e3e"));
                    mTvSaleprice.setText("¥" + orderItem.returnItem.returnTotal);
                }

                mTvSkuName.setText(orderItem.packageName);
                // salesPrice is shown as-is, without the ¥ prefix that goods rows add.
                mTvPackagePrice.setText(orderItem.salesPrice);
            }
        }
    }

    /**
     * 显示更多
     */
    public class ShowMoreHolder extends ViewHolder {
        @Bind(R.id.tv_content)
        TextView mTvContent;

        @Bind(R.id.ll_parent)
        LinearLayout mLlParent;

        @Bind(R.id.iv_imag)
        ImageView mIvImag;
        /**
         * Kept so the click listener, set once in the constructor, sends the item bound most
         * recently.
         */
        private OrderItemVOModel mOrderItemVOModel;

        public ShowMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sends what=4 with the item as obj; this holder never flips isShow itself, so the
            // text and arrow change only after isShow changes and the row is bound again.
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 4;
                    msg.obj = mOrderItemVOModel;
                    mHandler.sendMessage(msg);
                }
            });
        }


        public void setInfo(OrderItemVOModel orderItemVOModel) {
            if (orderItemVOModel != null) {
                mOrderItemVOModel = orderItemVOModel;
                // isShow true means the details are open, so the row offers to collapse them
                // (收起套餐明细) with the up arrow; false offers to expand them (展开套餐明细) with the down
                // arrow.
                if (orderItemVOModel.isShow) {
                    mTvContent.setText("收起套餐明细");
                    mIvImag.setImageResource(R.mipmap.return_collocation_details_up);
                } else {
                    mTvContent.setText("展开套餐明细");
                    mIvImag.setImageResource(R.mipmap.return_collocation_details_down);
                }
            }
        }
    }

    /**
     * 退货数量变化布局
     */
    public class ReturnCountHolder extends ViewHolder implements OnClickListener {
        private OrderItemVOModel mOrderItemVOModel;

        @Bind(R.id.tv_bestCount)
        TextView mTvBestCount;
        @Bind(R.id.my_order_return_first_adapter_iv_sub)
        ImageView mIvSub;
        @Bind(R.id.rl_sub)
        RelativeLayout mRlSub;
        @Bind(R.id.tv_selectCount)
        TextView mTvSelectCount;
        @Bind(R.id.my_order_return_first_adapter_iv_add)
        ImageView mIvAdd;
        @Bind(R.id.rl_add)
        RelativeLayout mRlAdd;

        public ReturnCountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener serves the minus layout, the plus image and the count text; onClick
            // tells them apart by view id.
            mRlSub.setOnClickListener(this);
            mIvAdd.setOnClickListener(this);
            mTvSelectCount.setOnClickListener(this);
        }

        public void setInfo(OrderItemVOModel orderItemVOModel) {
            if (orderItemVOModel != null) {
                mOrderItemVOModel = orderItemVOModel;
                mTvBestCount.setText("最多退" + orderItemVOModel.returnItem.canReturnNum + "件");
                mTvSelectCount.setText(String.valueOf(orderItemVOModel.returnItem.returnNum));

                //判断减号的布局显示
                if (orderItemVOModel.returnItem.returnNum == 0) {
                    mIvSub.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_00ae);
                    mRlSub.setBackgroundResource(R.drawable.my_return_count_item_three_selector);
                    mTvSelectCount.setBackgroundResource(R.drawable.my_order_return_first_adapter_drawable_009a);
                    mRlAdd.setBackgroundResource(R.drawable.my_order_return_first_adapter_drawable_009b);
                } else {
                    mIvSub.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_01c0);
                    mRlSub.setBackgroundResource(R.drawable.my_return_count_item_two_selector);
                    mTvSelectCount.setBackgroundResource(R.drawable.my_return_count_item_two_selector);
                    mRlAdd.setBackgroundResource(R.drawable.my_return_count_item_two_selector);
                }
                //判断加号的布局显示
                if (orderItemVOModel.returnItem.returnNum == orderItemVOModel.returnItem.canReturnNum) {
                    mIvAdd.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_00ad);
                } else {
                    mIvAdd.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_0011);
                }
            }

        }

        @Override
        public void onClick(View v) {
            // Clicks from any other view id are ignored.
            switch (v.getId()) {
                case R.id.rl_sub:
                    subCount();
                    break;
                case R.id.my_order_return_first_adapter_iv_add:
                    addCount();
                    break;
                case R.id.tv_selectCount:
                    modifyCount();
                    break;
            }
        }

        /**
         * 修改数量
         */
        private void modifyCount() {
            // Same rule and message flow as GoodsViewHolder.modifyCount, applied to this holder's
            // bound item.
            if (mOrderItemVOModel.returnItem.canReturnNum < 1) return;
            Activity activity = (Activity) mContext;
            View view = activity.findViewById(R.id.base_layout);
            CodeWheelViewUtil.codeSelect(String.valueOf(mOrderItemVOModel.returnItem.returnNum), mContext, new CodeWheelView.OnCodeWheelViewListener() {
                @Override
                public void onSelected(CodeModel item) {
                    super.onSelected(item);
                    modifyInfo.clear();
                    modifyInfo.putLong("modifyItem", mOrderItemVOModel.returnItem.orderItemId);
                    modifyInfo.putInt("modifyCount", Integer.valueOf(item.value));
                    Message msg = mHandler.obtainMessage();
                    msg.what = 3;
                    mHandler.sendMessage(msg);
                }
            }, view, 1,
                    mOrderItemVOModel.returnItem.canReturnNum, 0);
        }

        /**
         * 加数量
         */
        private void addCount() {
            // Same bound as the goods row: below canReturnNum it records returnNum + 1 and posts
            // what=1; otherwise a toast says the maximum is reached.
            if (mOrderItemVOModel.returnItem.returnNum < mOrderItemVOModel.returnItem.canReturnNum) {
                modifyInfo.clear();
                modifyInfo.putLong("modifyItem", mOrderItemVOModel.returnItem.orderItemId);
                modifyInfo.putInt("modifyCount", mOrderItemVOModel.returnItem.returnNum + 1);
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                mHandler.sendMessage(msg);
            } else {
                CommonTools.showToast("已达到最大可选数量");
            }
        }

        /**
         * 减数量
         */
        private void subCount() {
            // At zero a toast says the minimum is reached; otherwise it records returnNum - 1 and
            // posts what=2, leaving the item itself unchanged.
            if (mOrderItemVOModel.returnItem.returnNum > 0) {
                modifyInfo.clear();
                modifyInfo.putLong("modifyItem", mOrderItemVOModel.returnItem.orderItemId);
                modifyInfo.putInt("modifyCount", mOrderItemVOModel.returnItem.returnNum - 1);
                Message msg = mHandler.obtainMessage();
                msg.what = 2;
                mHandler.sendMessage(msg);
            } else {
                CommonTools.showToast("已达到最小可选数量");
            }
        }
    }


    /**
     * 套餐明细
     */
    public class CollcationHolder extends ViewHolder {
        @Bind(R.id.iv_imageUrl)
        ImageView mIvImageUrl;

        @Bind(R.id.tv_name)
        TextView mTvName;

        @Bind(R.id.my_order_return_first_adapter_tv_specifications)
        TextView mTvSpecifications;

        @Bind(R.id.my_order_return_first_adapter_tv_saleprice)
        TextView mTvSaleprice;

        @Bind(R.id.my_order_return_first_adapter_tv_count)
        TextView mTvCount;

        public CollcationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Detail rows show the item's buyNum rather than a return count, and they have no
         * controls.
         */
        public void setInfo(OrderItemVOModel orderItemVOModel) {
            if (orderItemVOModel != null) {
                if (!CommonTools.isListEmpty(orderItemVOModel.imageUrls)) {
                    // Loads the image with the adapter's context, not the view's context used by
                    // the other holders.
                    ImageTools.display(mContext, orderItemVOModel.imageUrls.get(0), mIvImageUrl);
                }
                mTvName.setText(orderItemVOModel.skuName);
                mTvSpecifications.setText(orderItemVOModel.specifications);
                mTvCount.setText(String.valueOf(orderItemVOModel.buyNum));
                mTvSaleprice.setText(orderItemVOModel.salesPrice);
            }
        }
    }

    /**
     * 套餐标题
     */
    public class CollocationTitleHolder extends ViewHolder {

        /**
         * Like TitleViewHolder it has no bound views, and onBindViewHolder has no branch for it.
         */
        public CollocationTitleHolder(View itemView) {
            super(itemView);
        }
    }
}
