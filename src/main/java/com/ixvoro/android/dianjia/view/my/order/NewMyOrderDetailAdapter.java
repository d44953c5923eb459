/*
 * Drives a RecyclerView of order detail rows, choosing one of six row layouts for each item from
 * that item's itemType. setList replaces the shared list and refreshes every row. getItemViewType
 * reads itemType, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * hands the item to that holder's setInfo and then adjusts its divider by peeking at the next
 * item. fromType, set through setFromType, decides whether package and collocation rows show
 * purchase figures and open the package details screen, or show return figures. The see-more row
 * only forwards its click to the listener given to setClickSeeMoreListener.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.dianjia.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.OrderItemVOModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.view.product.detail.SetMealDetailsActivity;

import java.util.List;

/**
 * 订单详情适配器
 */

public class NewMyOrderDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating rows and for loading images in the package and collocation holders; the
     * adapter keeps it for its whole lifetime.
     */
    public Context mContext;
    /**
     * Null until setList is called; getItemCount treats null as empty, while the other methods
     * index the list directly.
     */
    public List<OrderItemVOModel> mList;

    /**
     * Optional; when it is null, taps on the see-more row do nothing.
     */
    private ClickSeeMoreListener mClickSeeMoreListener;
    //普通
    public final int ORDINARY_TYPE = 1;
    //套装
    public final int PACKAGE_TYPE = 2;
    //搭配
    public final int COLLOCATION_TYPE = 3;
    //更多
    public final int SEE_DETAIL_TYPE = 4;
    //退货订单明细
    public final int ORDER_RETURN_TYPE = 5;
    //退货详情
    public final int ORDER_RETURN_DETAIL_TYPE = 6;


    //来源类型：1 显示购买数据并可跳转套餐详情，2、3 显示退货数据
    private int fromType;

    /**
     * Only the context is taken here; the list, fromType and the listener are set afterwards.
     * Until setFromType is called, fromType stays 0, so package rows get no price or count figures
     * and neither package nor collocation rows open details on click.
     */
    public NewMyOrderDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list appear
     * only after another refresh; notifyDataSetChanged rebinds every visible row.
     */
    public void setList(List<OrderItemVOModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Maps each viewType to its layout and holder. Types 5 and 6 inflate the same layout but use
     * different holders, so only the detail holder binds the gift label. An itemType outside 1 to
     * 6 returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (ORDINARY_TYPE == viewType) {
            // attachToRoot is false so RecyclerView can add the view itself, while the parent
            // still supplies the layout params.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.new_my_order_detail_adapter_layout_01d3, parent, false);
            holder = new SkuViewHolder(inflate);
        } else if (PACKAGE_TYPE == viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.new_my_order_detail_adapter_layout_01d0, parent, false);
            holder = new PackAgeViewHolder(inflate);
        } else if (COLLOCATION_TYPE == viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.new_my_order_detail_adapter_layout_01cc, parent, false);
            holder = new CollocationHolder(inflate);
        } else if (SEE_DETAIL_TYPE == viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.new_my_order_detail_adapter_layout_01d2, parent, false);
            holder = new SeeMoreViewHolder(inflate);
        } else if (ORDER_RETURN_TYPE == viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.new_my_order_detail_adapter_layout_01de, parent, false);
            holder = new ReturnSkuViewHolder(inflate);
        } else if (ORDER_RETURN_DETAIL_TYPE == viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.new_my_order_detail_adapter_layout_01de, parent, false);
            holder = new ReturnSkuDetailViewHolder(inflate);
        }
        return holder;
    }

    /**
     * Dispatches on the holder's class rather than on itemType, then sets each divider by looking
     * one item ahead. Example: for the list [ordinary, see-more], position 0 finds itemType 4 next
     * and hides its line; the last row has no next item and keeps the visibility set just before
     * the check.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SkuViewHolder) {
            SkuViewHolder viewHolder = (SkuViewHolder) holder;
            viewHolder.setInfo(mList.get(position));
            // Visibility is reset before the check because a recycled holder may still carry GONE
            // from an earlier position.
            viewHolder.line.setVisibility(View.VISIBLE);
            if ((position + 1) < mList.size()) {
                OrderItemVOModel orderItemVOModel = mList.get(position + 1);
                if (orderItemVOModel.itemType == SEE_DETAIL_TYPE) {
                    viewHolder.line.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof PackAgeViewHolder) {
            PackAgeViewHolder viewHolder = (PackAgeViewHolder) holder;
            viewHolder.setInfo(mList.get(position));
        } else if (holder instanceof CollocationHolder) {
            CollocationHolder viewHolder = (CollocationHolder) holder;
            viewHolder.setInfo(mList.get(position));
            // Collocation rows start with the line hidden and show it only when the next item is a
            // package row, the reverse of the other row kinds.
            viewHolder.mViewLine.setVisibility(View.GONE);
            if ((position + 1) < mList.size()) {
                OrderItemVOModel orderItemVOModel = mList.get(position + 1);
                if (orderItemVOModel.itemType == PACKAGE_TYPE) {
                    viewHolder.mViewLine.setVisibility(View.VISIBLE);
                }
            }
        } else if (holder instanceof ReturnSkuViewHolder) {
            ReturnSkuViewHolder viewHolder = (ReturnSkuViewHolder) holder;
            viewHolder.setInfo(mList.get(position));
            viewHolder.vItemLine.setVisibility(View.VISIBLE);
            if ((position + 1) < mList.size()) {
                OrderItemVOModel orderItemVOModel = mList.get(position + 1);
                if (orderItemVOModel.itemType == SEE_DETAIL_TYPE) {
                    viewHolder.vItemLine.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ReturnSkuDetailViewHolder) {
            ReturnSkuDetailViewHolder viewHolder = (ReturnSkuDetailViewHolder) holder;
            viewHolder.setInfo(mList.get(position));
            viewHolder.vItemLine.setVisibility(View.VISIBLE);
            if ((position + 1) < mList.size()) {
                OrderItemVOModel orderItemVOModel = mList.get(position + 1);
                if (orderItemVOModel.itemType == SEE_DETAIL_TYPE) {
                    viewHolder.vItemLine.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof SeeMoreViewHolder) {
        }
    }

    /**
     * Returns the item's itemType unchanged, so the data must carry one of the six row constants;
     * this value is the viewType passed to onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * Holder for viewType 5; it shows the quantity and total from the item's returnItem rather
     * than purchase figures.
     */
    public class ReturnSkuViewHolder extends RecyclerView.ViewHolder {
        public OrderItemVOModel orderModel;

        @Bind(R.id.iv_item_image)
        ImageView ivItemImage;

        @Bind(R.id.tv_item_sku_name)
        TextView tvItemSkuName;

        @Bind(R.id.tv_item_specifications)
        TextView tvItemSpecifications;

        @Bind(R.id.tv_item_return_count)
        TextView tvItemReturnCount;

        @Bind(R.id.tv_item_return_price)
        TextView tvItemReturnPrice;

        @Bind(R.id.tv_item_actual_amount)
        TextView tvItemActualAmount;

        @Bind(R.id.v_item_line)
        View vItemLine;

        @Bind(R.id.tv_exchange)
        TextView tvExchange;

        /**
         * Binding in the constructor happens once for each holder created; on reuse, setInfo only
         * updates text and visibility.
         */
        public ReturnSkuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        //设置数据
        public void setInfo(OrderItemVOModel model) {
            orderModel = model;
            // Only the first image is shown; with a null or empty list the image view is left as
            // it was.
            if (orderModel.imageUrls != null && orderModel.imageUrls.size() != 0) {
                ImageTools.display(ivItemImage.getContext(), orderModel.imageUrls.get(0), ivItemImage);
            }
            tvItemSkuName.setText(orderModel.skuName);
            tvItemReturnPrice.setText("单价：¥" + orderModel.salesPrice);
            // returnItem must be non-null for return rows; its returnNum and returnTotal take the
            // place of the buy count and the paid amount.
            tvItemReturnCount.setText(String.valueOf(orderModel.returnItem.returnNum));
            tvItemActualAmount.setText("¥" + orderModel.returnItem.returnTotal);
            tvItemSpecifications.setText(orderModel.specifications);
            //判断是否是兑换券商品
            if (model.isDonation == 2) {
                tvExchange.setVisibility(View.VISIBLE);
            } else {
                tvExchange.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holder for viewType 6: the same return layout and fields as ReturnSkuViewHolder, plus the
     * gift label.
     */
    public class ReturnSkuDetailViewHolder extends RecyclerView.ViewHolder {
        public OrderItemVOModel orderModel;

        @Bind(R.id.iv_item_image)
        ImageView ivItemImage;

        @Bind(R.id.tv_item_sku_name)
        TextView tvItemSkuName;

        @Bind(R.id.tv_item_specifications)
        TextView tvItemSpecifications;

        @Bind(R.id.tv_item_return_count)
        TextView tvItemReturnCount;

        @Bind(R.id.tv_item_return_price)
        TextView tvItemReturnPrice;

        @Bind(R.id.tv_item_actual_amount)
        TextView tvItemActualAmount;

        @Bind(R.id.v_item_line)
        View vItemLine;

        @Bind(R.id.tv_exchange)
        TextView tvExchange;

        @Bind(R.id.tv_gift)
        TextView tvGift;

        public ReturnSkuDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        //设置数据
        public void setInfo(OrderItemVOModel model) {
            orderModel = model;
            if (orderModel.imageUrls != null && orderModel.imageUrls.size() != 0) {
                ImageTools.display(ivItemImage.getContext(), orderModel.imageUrls.get(0), ivItemImage);
            }
            tvItemSkuName.setText(orderModel.skuName);
            tvItemReturnPrice.setText("单价：¥" + orderModel.salesPrice);
            tvItemReturnCount.setText("" + orderModel.returnItem.returnNum);
            tvItemActualAmount.setText("¥" + orderModel.returnItem.returnTotal);
            tvItemSpecifications.setText(orderModel.specifications);

            //判断是否是兑换券商品
            if (model.isDonation == 2) {
                tvExchange.setVisibility(View.VISIBLE);
            } else {
                tvExchange.setVisibility(View.GONE);
            }
            //判断是否是赠品
            if (model.isDonation == 1) {
                tvGift.setVisibility(View.VISIBLE);
            } else {
                tvGift.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for package rows (viewType 2). Its click opens the package details screen with the
     * item's packageCode, but only when fromType is 1 and setInfo has run.
     */
    public class PackAgeViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.new_my_order_detail_adapter_image_url)
        ImageView mImageUrl;
        @Bind(R.id.new_my_order_detail_adapter_tv_sku_name_0d39)
        TextView mTvSkuName;
        @Bind(R.id.tv_sales_count)
        TextView mTvSalesCount;
        @Bind(R.id.tv_package_price)
        TextView mTvPackagePrice;
        @Bind(R.id.new_my_order_detail_adapter_tv_saleprice)
        TextView mTvSaleprice;
        @Bind(R.id.line)
        View mLine;
        @Bind(R.id.new_my_order_detail_adapter_parent)
        LinearLayout mParent;

        private OrderItemVOModel mOrderItemVOModel;

        public PackAgeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener reads mOrderItemVOModel and fromType at click time, so it follows
            // whatever item and mode were set last, not those at creation.
            mParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOrderItemVOModel != null) {
                        if (fromType == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("packageCode", mOrderItemVOModel.packageCode);
                            bundle.putString("source", EnumBuriedPoint.ORDERDETAILS.source);
                            ActivityManager.getInstance().junmpTo(SetMealDetailsActivity.class, false, bundle);
                        }
                    }
                }
            });
        }

        //设置数据
        public void setInfo(OrderItemVOModel orderItemVOModel) {
            // A null item leaves every view and the stored item unchanged.
            if (orderItemVOModel != null) {
                mOrderItemVOModel = orderItemVOModel;
                if (!CommonTools.isListEmpty(orderItemVOModel.imageUrls)) {
                    ImageTools.display(mContext, orderItemVOModel.imageUrls.get(0), mImageUrl);
                }
                mTvSkuName.setText(orderItemVOModel.skuName);

                // fromType picks the figures: 1 shows the buy count and paid amount, while 2 or 3
                // show returnItem's count and total, so returnItem must then be present. Any other
                // value leaves the three figure views as they were. Example: fromType 2 with
                // returnNum 3 shows 3 in mTvSalesCount.
                if (fromType == 1) {
                    mTvPackagePrice.setText(orderItemVOModel.salesPrice);
                    mTvSaleprice.setText(orderItemVOModel.actualAmount);
                    mTvSalesCount.setText(String.valueOf(orderItemVOModel.buyNum));
                } else if (fromType == 2 || fromType == 3) {
                    mTvPackagePrice.setText(orderItemVOModel.salesPrice);
                    mTvSaleprice.setText(orderItemVOModel.returnItem.returnTotal);
                    mTvSalesCount.setText(String.valueOf(orderItemVOModel.returnItem.returnNum));
                }
            }
        }
    }


    /**
     * Holder for collocation rows (viewType 3); its click works like the package row's, opening
     * package details by packageCode when fromType is 1.
     */
    public class CollocationHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_url)
        ImageView mImageUrl;
        @Bind(R.id.new_my_order_detail_adapter_tv_sku_name)
        TextView mTvSkuName;
        @Bind(R.id.specifications)
        TextView mSpecifications;
        @Bind(R.id.new_my_order_detail_adapter_tv_count)
        TextView mTvCount;
        @Bind(R.id.tv_saleprice)
        TextView mTvSaleprice;
        @Bind(R.id.parent)
        LinearLayout mParent;
        @Bind(R.id.view_line)
        View mViewLine;

        private OrderItemVOModel mOrderItemVOModel;

        public CollocationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOrderItemVOModel != null) {
                        if (fromType == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("packageCode", mOrderItemVOModel.packageCode);
                            bundle.putString("source", EnumBuriedPoint.ORDERDETAILS.source);
                            ActivityManager.getInstance().junmpTo(SetMealDetailsActivity.class, false, bundle);
                        }
                    }
                }
            });
        }

        /**
         * Unlike the package row, this one shows purchase figures (buyNum and salesPrice) whatever
         * fromType is; a null item is ignored.
         */
        public void setInfo(OrderItemVOModel orderItemVOModel) {
            if (orderItemVOModel != null) {
                mOrderItemVOModel = orderItemVOModel;
                if (!CommonTools.isListEmpty(orderItemVOModel.imageUrls)) {
                    ImageTools.display(mContext, orderItemVOModel.imageUrls.get(0), mImageUrl);
                }
                mTvSkuName.setText(orderItemVOModel.skuName);
                mSpecifications.setText(orderItemVOModel.specifications);
                mTvCount.setText(String.valueOf(orderItemVOModel.buyNum));
                mTvSaleprice.setText(orderItemVOModel.salesPrice);
            }
        }
    }


    /**
     * Holder for ordinary product rows (viewType 1); it shows the gift and voucher markers and
     * opens product details on click.
     */
    public class SkuViewHolder extends RecyclerView.ViewHolder {
        public OrderItemVOModel orderItemVOModel;

        @Bind(R.id.gift)
        TextView gift;
        @Bind(R.id.new_my_order_detail_adapter_line)
        View line;
        @Bind(R.id.new_my_order_detail_adapter_image_url_0d3e)
        ImageView imageUrl;
        @Bind(R.id.sku_name)
        TextView skuName;
        @Bind(R.id.sales_price)
        TextView salesPrice;
        @Bind(R.id.sales_count)
        TextView salesCount;
        @Bind(R.id.new_my_order_detail_adapter_specifications)
        TextView specifications;
        @Bind(R.id.actual_amount)
        TextView actualAmount;
        @Bind(R.id.tv_exchange_voucher)
        TextView tvExchangeVoucher;
        @Bind(R.id.new_my_order_detail_adapter_ll_parent)
        LinearLayout mLlParent;

        public SkuViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 0, 1 and 2 open product details with a request holding the skuId; any
                    // other type value does nothing on click.
                    int type = orderItemVOModel.type;
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                            Bundle bundle = new Bundle();
                            // The request is built as a JSON object by hand with skuId inserted
                            // unquoted; for example, skuId 1024 gives {"skuId":1024}.
                            String request = "{\"skuId\":" + orderItemVOModel.skuId + "}";
                            bundle.putString("ProductRequest", request);
                            bundle.putBoolean("normal", true);
                            bundle.putString("source", EnumBuriedPoint.ORDERDETAILS.source);
                            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                            break;
                    }

                }
            });
        }

        public void setInfo(OrderItemVOModel orderItemVOModel) {
            // A null item returns before the stored item changes, so the click handler keeps the
            // previous item.
            if (orderItemVOModel == null) {
                return;
            }
            this.orderItemVOModel = orderItemVOModel;
            //判断是否是赠品
            if (orderItemVOModel.isDonation == 1) {
                gift.setVisibility(View.VISIBLE);
            } else {
                gift.setVisibility(View.GONE);
            }
            // The first image is loaded once without a placeholder and, further down, once more
            // with one; both calls pass the application context rather than the view's own
            // context.
            if (orderItemVOModel.imageUrls != null && orderItemVOModel.imageUrls.size() != 0) {
                ImageTools.display(imageUrl.getContext().getApplicationContext(), orderItemVOModel.imageUrls.get(0), imageUrl);
            }
            skuName.setText(orderItemVOModel.skuName);
            salesPrice.setText("单价 : ¥" + orderItemVOModel.salesPrice);
            salesCount.setText("" + orderItemVOModel.buyNum);
            specifications.setText(orderItemVOModel.specifications);
            actualAmount.setText("¥" + orderItemVOModel.actualAmount);

            //带默认占位图再次加载商品图片
            if (orderItemVOModel.imageUrls != null && !orderItemVOModel.imageUrls.isEmpty()) {
                ImageTools.display(imageUrl.getContext().getApplicationContext(), orderItemVOModel.imageUrls.get(0), imageUrl, R.mipmap.new_my_order_detail_adapter_mipmap_0082);
            }
            //判断是否是兑换券商品
            tvExchangeVoucher.setVisibility(View.GONE);
            // The voucher label is hidden first and shown only for isDonation 2. That case also
            // replaces the paid amount set above with ¥0.00. The gift label uses value 1, so the
            // two labels never show together.
            if (orderItemVOModel.isDonation == 2) {
                tvExchangeVoucher.setVisibility(View.VISIBLE);
                actualAmount.setText("¥0.00");
            }
        }
    }

    /**
     * Holder for the see-more row (viewType 4); it carries no data, and onBindViewHolder does
     * nothing for it.
     */
    public class SeeMoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.new_my_order_detail_adapter_ll_parent_0d46)
        LinearLayout mLlParent;

        public SeeMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap does nothing. The listener is read at click
                    // time, so setting it after rows exist still takes effect.
                    if (mClickSeeMoreListener != null) {
                        mClickSeeMoreListener.click();
                    }
                }
            });
        }
    }


    /**
     * Callback for taps on the see-more row; the adapter passes no position or item, so the caller
     * decides what to show.
     */
    public interface ClickSeeMoreListener {
        void click();
    }

    /**
     * Read at bind and click time, and setting it does not refresh anything, so call it before
     * setList if rows already on screen must match.
     */
    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setClickSeeMoreListener(ClickSeeMoreListener listener) {
        this.mClickSeeMoreListener = listener;
    }
}
