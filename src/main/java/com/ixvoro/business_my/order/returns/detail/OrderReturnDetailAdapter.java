/*
 * Shows one return order's detail as a RecyclerView list built from a flat List<Object> passed to
 * setItems. getItemViewType takes a numeric code from each item, onCreateViewHolder turns codes 1
 * to 9 into nine holder classes, and onBindViewHolder picks the bind method by holder class and
 * casts the item to the class that holder reads. Holders share the outer items list, which sku and
 * collocation rows use to check the next row, and the outer listener for taps. The status holder
 * feeds fixed step texts and icons into a nested horizontal gallery.
 */
package com.ixvoro.business_my.order.returns.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;
import app.util.DateUtils;
import app.click.SingleClickListener;

import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.business_my.order.detail.OrderDetailGalleryAdapter;
import com.ixvoro.msgbus.business.picture.TakePictureView;
import com.ixvoro.reslibrary.resp.CartPromotionResp;
import com.ixvoro.reslibrary.resp.OrderDetailAdapterModel;
import com.ixvoro.reslibrary.resp.OrderDetailSkuResp;
import com.ixvoro.reslibrary.resp.OrderReturnResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.List;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * 退货订单详情适配器
 */
public class OrderReturnDetailAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, to build the status gallery and its layout manager, and to create
     * image loaders.
     */
    private Context context;
    /**
     * Null until setItems runs, and never null after it, because empty input is replaced by a new
     * ArrayList. Holders index into this list directly.
     */
    private List<Object> items;
    /**
     * Optional. Each click handler checks it for null, so taps before
     * setOnOrderReturnDetailListener are ignored.
     */
    private OnOrderReturnDetailListener listener;

    public OrderReturnDetailAdapter(Context context) {
        // Only stores the context; there are no rows until setItems.
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type code comes from the item itself. For example, an OrderDetailAdapterModel with
        // itemType 3 becomes a SkuVH row. onBindViewHolder later casts the same item to the
        // holder's response class, so each item needs both a type code and that class.
        Object data = items.get(position);
        if (data instanceof OrderDetailAdapterModel) {
            OrderDetailAdapterModel model = (OrderDetailAdapterModel) data;
            return model.itemType;
        } else if (data instanceof CartPromotionResp) {
            CartPromotionResp resp = (CartPromotionResp) data;
            return resp.adapterType;
        }
        // Items of any other class fall back to RecyclerView's default type, 0.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type, and each cast assumes the item at
        // position has the class that holder reads; otherwise a ClassCastException is thrown.
        // SeeDetailVH has no branch because its content is static and its tap is wired in its
        // constructor.
        if (holder instanceof StatusVH) {
            StatusVH vh = (StatusVH) holder;
            vh.bindStatus((OrderReturnResp) items.get(position));
        } else if (holder instanceof NormalInfoVH) {
            NormalInfoVH vh = (NormalInfoVH) holder;
            vh.bindNormalInfo((OrderReturnResp) items.get(position));
        } else if (holder instanceof SkuVH) {
            SkuVH vh = (SkuVH) holder;
            // Sku and collocation rows also get position so they can inspect the following item to
            // decide whether to draw their divider.
            vh.bindSku((OrderDetailSkuResp) items.get(position), position);
        } else if (holder instanceof PackageVH) {
            PackageVH vh = (PackageVH) holder;
            vh.bindPackage((OrderDetailSkuResp) items.get(position));
        } else if (holder instanceof CollocationVH) {
            CollocationVH vh = (CollocationVH) holder;
            vh.bindCollocation((OrderDetailSkuResp) items.get(position), position);
        } else if (holder instanceof ReasonVH) {
            ReasonVH vh = (ReasonVH) holder;
            vh.bindReason((OrderReturnResp) items.get(position));
        } else if (holder instanceof AddressVH) {
            AddressVH vh = (AddressVH) holder;
            vh.bindAddress((OrderReturnResp) items.get(position));
        } else if (holder instanceof OtherVH) {
            OtherVH vh = (OtherVH) holder;
            vh.bindOther((OrderReturnResp) items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes are 1 status, 2 order info, 3 sku, 4 package, 5 collocation, 6 see-more, 7 reason,
        // 8 address and 9 remark. Each layout is inflated against parent with attachToRoot false,
        // so it gets the parent's layout params while RecyclerView does the attaching.
        if (viewType == 1) {
            return new StatusVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_return_detail_status_item, parent, false));
        } else if (viewType == 2) {
            return new NormalInfoVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_return_detail_info_item, parent, false));
        } else if (viewType == 3) {
            return new SkuVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_sku_list_item, parent, false));
        } else if (viewType == 4) {
            return new PackageVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_package_item, parent, false));
        } else if (viewType == 5) {
            return new CollocationVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_collocation_item, parent, false));
        } else if (viewType == 6) {
            return new SeeDetailVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_see_more_item, parent, false));
        } else if (viewType == 7) {
            return new ReasonVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_return_detail_reason_item, parent, false));
        } else if (viewType == 8) {
            return new AddressVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_address_item, parent, false));
        } else if (viewType == 9) {
            return new OtherVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_return_detail_other_item, parent, false));
        }
        return null;
    }

    /**
     * 退货详情点击回调
     */
    public interface OnOrderReturnDetailListener {

        /**
         * 查看更多
         */
        void onSeeMore();

        /**
         * 点击审核未通过状态
         */
        void call();
    }

    /**
     * 订单状态status进度列表
     */
    private int[] statusIcons = new int[]{
            DrawableResources2.my_return_order_reviewing,
            DrawableResources2.my_return_order_review_pass,
            DrawableResources2.my_return_order_waiting,
            DrawableResources2.my_return_order_drawback,
            DrawableResources2.my_return_order_finish
    };

    /**
     * Dark variants, matched index for index with statusIcons. Both arrays go to the gallery
     * together with statusTexts.
     */
    private int[] statusIconsDark = new int[]{
            DrawableResources2.my_return_order_reviewing_dark,
            DrawableResources2.my_return_order_review_pass_dark,
            DrawableResources2.my_return_order_waiting_dark,
            DrawableResources2.my_return_order_drawback_dark,
            DrawableResources2.my_return_order_finish_dark
    };

    /**
     * Five steps: under review, review passed, awaiting stock-in, refunding, return complete.
     * bindStatus uses them for status values below 5, where status k maps to index k.
     */
    private String[] statusTexts = new String[]{"审核中", "审核通过", "待入库", "退款中", "退货完成"};

    /**
     * 审核未通过status进度列表
     */
    private int[] refundIcons = new int[]{
            DrawableResources2.my_return_order_reviewing,
            DrawableResources2.my_return_order_review_failed
    };

    /**
     * Second icon array for the two-step review-failed track, passed to the gallery alongside
     * refundIcons.
     */
    private int[] refundIconsDark = new int[]{
            DrawableResources2.my_return_order_reviewing,
            DrawableResources2.my_return_order_review_failed
    };

    /**
     * Two steps: under review, then review failed. Used only when status is above 5.
     */
    private String[] refundTexts = new String[]{"审核中", "审核未通过"};

    /**
     * 订单退款或退货状态
     */
    public class StatusVH extends RecyclerView.ViewHolder {
        /**
         * rvStatus holds the horizontal step gallery. The LinearLayouts are panels toggled by
         * bindStatus: llStatus for the step track, llClose for a closed return, llStatusDetail at
         * status 1, llStatusFailed for a failed review (tappable), and mLlReturnParent for the
         * refund view with its two texts.
         */
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_rv_status)
        RecyclerView rvStatus;
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_status_layout)
        LinearLayout llStatus;
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_close_layout)
        LinearLayout llClose;
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_status_detail_layout)
        LinearLayout llStatusDetail;
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_status_failed_layout)
        LinearLayout llStatusFailed;
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_ll_return_parent)
        LinearLayout mLlReturnParent;
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_tv_return_status)
        TextView mTvReturnStatus;
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_tv_hint)
        TextView mTvHint;

        /**
         * One gallery adapter per holder, created in the constructor and reused on every bind;
         * setData replaces its content each time.
         */
        OrderDetailGalleryAdapter galleryAdapter;

        public StatusVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The orientation and adapter are set once here, since a holder is reused across many
            // binds.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvStatus.setLayoutManager(layoutManager);

            galleryAdapter = new OrderDetailGalleryAdapter(context);
            rvStatus.setAdapter(galleryAdapter);

            // Taps on the failed panel go to listener.call. The field is read at tap time, so a
            // listener set after the holder was created still gets the tap.
            llStatusFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.call();
                    }
                }
            });
        }

        public void bindStatus(OrderReturnResp resp) {
            if (resp == null) {
                return;
            }
            // All three optional panels are hidden first because a recycled holder may still show
            // a panel from its previous item. Each branch below then reveals only its own panel.
            llClose.setVisibility(View.GONE);
            llStatusFailed.setVisibility(View.GONE);
            llStatusDetail.setVisibility(View.GONE);
            // refundNode 1 or 2 replaces the step track with the refund panel. orderRefundStatus 0
            // shows the in-progress texts; any other value shows success with refundEndTime
            // formatted to the minute.
            if (resp.refundNode == 1 || resp.refundNode == 2) {
                // 退款节点：展示退款状态
                llStatus.setVisibility(View.GONE);
                mLlReturnParent.setVisibility(View.VISIBLE);
                if (resp.orderRefundStatus == 0) {
                    mTvReturnStatus.setText("退款中...");
                    mTvHint.setText("退款处理中，请耐心等待");
                } else {
                    mTvReturnStatus.setText("退款成功");
                    mTvHint.setText(DateUtils.format(resp.refundEndTime, DateUtils.DATE_TIME_MINUTE));
                }
            } else {
                llStatus.setVisibility(View.VISIBLE);
                mLlReturnParent.setVisibility(View.GONE);
                // Status 5 means closed, and only the close panel shows. Status above 5 means the
                // review failed, which uses the two-step arrays and shows the tappable failed
                // panel.
                if (resp.status >= 5) {
                    if (resp.status == 5) { //关闭
                        llClose.setVisibility(View.VISIBLE);
                        llStatus.setVisibility(View.GONE);
                    } else { //审核未通过
                        galleryAdapter.setData(refundTexts, refundIcons, refundIconsDark, 0, 0);
                        galleryAdapter.setProgress(resp.status + 1);
                        rvStatus.scrollToPosition(resp.status);
                        rvStatus.setAdapter(galleryAdapter);
                        galleryAdapter.notifyDataSetChanged();
                        llStatusFailed.setVisibility(View.VISIBLE);
                    }
                } else {
                    galleryAdapter.setData(statusTexts, statusIcons, statusIconsDark, 0, 0);
                    // Progress is status + 1 and the gallery scrolls to index status. For example,
                    // status 2 passes progress 3 and scrolls to the third step, awaiting stock-in.
                    galleryAdapter.setProgress(resp.status + 1);
                    rvStatus.scrollToPosition(resp.status);
                    rvStatus.setAdapter(galleryAdapter);
                    galleryAdapter.notifyDataSetChanged();

                    // Only status 1 also shows the detail panel under the track.
                    if (resp.status == 1) {
                        llStatusDetail.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Order-info row: return code, creation time, original order code, refund channel, and a
     * button that copies the return code.
     */
    public class NormalInfoVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_tv_order_number)
        TextView tvOrderNumber;
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_tv_create_time)
        TextView tvCreateTime;
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_tv_original_order_code)
        TextView tvOriginalOrderCode;
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_tv_refund_channel)
        TextView mTvRefundChannel;
        @BindView(BusinessMyViewIds.btn_copy_code)
        Button btnCopyCode;

        public NormalInfoVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindNormalInfo(OrderReturnResp resp) {
            if (resp == null) {
                return;
            }
            tvOrderNumber.setText(resp.returnCode);
            tvCreateTime.setText(DateUtils.format(resp.createTime, DateUtils.DATE_TIME_MINUTE));
            tvOriginalOrderCode.setText(resp.orderCode);
            // Statuses 0, 5 and 6 append a points suffix to the cash refund channels; other
            // statuses show the channel alone.
            String hint = "";
            if (resp.status == 0 || resp.status == 5 || resp.status == 6) {
                hint = "/惠铺积分";
            }
            String returnPayMentType_1 = "原路退款到支付宝" + hint;
            String returnPayMentType_2 = "退款到惠铺余额" + hint;
            String returnPayMentType_5 = "退款到银行卡" + hint;
            String returnPayMentType_6 = "原路退款到微信" + hint;
            String returnPayMentType_7 = "惠铺积分";
            String paymentTypeStr = "";
            // Codes 1 and 3 both give the original-route Alipay text, and 2 and 4 both give the
            // balance text. Code 5 is bank card, 6 is original-route WeChat, and 7 is the points
            // text, which never gets the suffix. Any other code leaves the channel empty. For
            // example, code 3 at status 5 shows the Alipay text plus the suffix.
            switch (resp.returnPayMentType) {
                case 1:
                    paymentTypeStr = returnPayMentType_1;
                    break;

                case 2:
                    paymentTypeStr = returnPayMentType_2;
                    break;

                case 3:
                    paymentTypeStr = returnPayMentType_1;
                    break;

                case 4:
                    paymentTypeStr = returnPayMentType_2;
                    break;

                case 5:
                    paymentTypeStr = returnPayMentType_5;
                    break;

                case 6:
                    paymentTypeStr = returnPayMentType_6;
                    break;

                case 7:
                    paymentTypeStr = returnPayMentType_7;
                    break;
            }
            mTvRefundChannel.setText(paymentTypeStr);
            // The listener is replaced on every bind. It copies whatever tvOrderNumber currently
            // shows, which is this item's returnCode.
            btnCopyCode.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    AppUtils.copyText(tvOrderNumber);
                }
            });
        }
    }


    /**
     * Returned-product row showing image, name, unit price, returned quantity and returned total,
     * plus gift and price-kind markers.
     */
    public class SkuVH extends RecyclerView.ViewHolder {

        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_line)
        View line;

        /**
         * 商品图片
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_imageUrl)
        ImageView imageUrl;
        /**
         * 商品名称
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_sku_name)
        TextView skuName;
        /**
         * 销售金额
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_salesPrice)
        TextView salesPrice;
        /**
         * 销售数量
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_salesCount)
        TextView salesCount;
        /**
         * 赠品标识
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_gift)
        TextView gift;
        /**
         * 规格
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_specifications)
        TextView specifications;
        /**
         * 实付总额
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_actualAmount)
        TextView actualAmount;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_parent)
        LinearLayout mLlParent;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_tv_self)
        TextView tvSelfTag;

        public SkuVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindSku(OrderDetailSkuResp resp, int position) {
            if (resp == null) {
                return;
            }
            // The divider is reset to visible on each bind and hidden only when the next item is
            // an OrderDetailAdapterModel of type 6, the see-more row. The position + 1 bound keeps
            // the last row from reading past the list.
            line.setVisibility(View.VISIBLE);
            if (position + 1 < items.size()) {
                Object data = items.get(position + 1);
                if (data instanceof OrderDetailAdapterModel) {
                    OrderDetailAdapterModel model = (OrderDetailAdapterModel) data;
                    if (model.itemType == 6) {
                        line.setVisibility(View.GONE);
                    }
                }
            }
            // 赠品
            if (resp.isDonation == 1) {
                gift.setVisibility(View.VISIBLE);
                gift.setText("赠品");
            } else {
                gift.setVisibility(View.GONE);
            }

            // 设置商品图片
            List<String> imageUrls_1 = resp.imageUrls;
            // Only the first image URL is displayed.
            if (imageUrls_1 != null && !imageUrls_1.isEmpty()) {
                BestImageLoader.create(new AutoCacheImageLoader(context)).load(resp.imageUrls.get(0), imageUrl);
            }
            skuName.setText(resp.skuName);
            // Quantity and amount come from returnItem, so the row shows the returned count and
            // returned total, not the original purchase.
            salesPrice.setText("单价 : ¥" + resp.salesPrice);
            salesCount.setText(String.valueOf(resp.returnItem.returnNum));
            specifications.setText(resp.specifications);
            actualAmount.setText("¥" + resp.returnItem.returnTotal);
            //设置商品图片
            if (resp.imageUrls != null && !resp.imageUrls.isEmpty()) {
                BestImageLoader.create(new AutoCacheImageLoader(context))
                        .loadWithPlaceholder(resp.imageUrls.get(0), imageUrl, DrawableResources2.default_img);
            }
            // isDonation 2 and 4 prefix the name with an exchange or special-price marker,
            // overwriting the plain name set above.
            if (resp.isDonation == 2) {
                //兑换
                skuName.setText("【兑换】" + resp.skuName);
            } else if (resp.isDonation == 4) {
                skuName.setText("【特价】" + resp.skuName);
            }
            // tvSelfTag is hidden on every bind in this adapter.
            tvSelfTag.setVisibility(View.GONE);
        }
    }

    public class PackageVH extends RecyclerView.ViewHolder {
        /**
         * 商品图片
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_imageUrl)
        ImageView mImageUrl;
        /**
         * 商品名称
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_tv_sku_name)
        TextView mTvSkuName;
        /**
         * 数量
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_tv_salesCount)
        TextView mTvSalesCount;
        /**
         * 销售金额
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_tv_package_price)
        TextView mTvPackagePrice;
        /**
         * 销售金额
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_tv_saleprice)
        TextView mTvSaleprice;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_line)
        View mLine;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_parent)
        LinearLayout mParent;

        public PackageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills a package row; unlike SkuVH it sets no divider and no gift or price-kind markers.
         */
        public void bindPackage(OrderDetailSkuResp resp) {
            if (resp == null) {
                return;
            }
            // 设置商品图片
            List<String> imageUrls_1 = resp.imageUrls;
            // AppUtils.isListEmpty guards the get(0) below, and only the first URL is shown.
            if (!AppUtils.isListEmpty(imageUrls_1)) {
                BestImageLoader.create(new AutoCacheImageLoader(context)).load(resp.imageUrls.get(0), mImageUrl);
            }
            mTvSkuName.setText(resp.skuName);
            // mTvPackagePrice shows salesPrice, while mTvSaleprice and mTvSalesCount show the
            // returned total and count from returnItem.
            mTvPackagePrice.setText(resp.salesPrice);
            mTvSaleprice.setText(resp.returnItem.returnTotal);
            mTvSalesCount.setText(String.valueOf(resp.returnItem.returnNum));
        }
    }

    public class CollocationVH extends RecyclerView.ViewHolder {
        /**
         * 商品图片
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_imageUrl)
        ImageView mImageUrl;
        /**
         * 商品名称
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_sku_name)
        TextView mTvSkuName;
        /**
         * 数量
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_tv_count)
        TextView mTvCount;
        /**
         * 销售金额
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_tv_saleprice)
        TextView mTvSaleprice;
        /**
         * 规格
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_specifications)
        TextView mSpecifications;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_parent)
        LinearLayout mParent;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_view_line)
        View mViewLine;
        /**
         * 自营标签
         */
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_tv_self)
        TextView tvSelfTag;

        public CollocationVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills a collocation row; position is used only for the divider check on the next item.
         */
        public void bindCollocation(OrderDetailSkuResp resp, int position) {
            if (resp == null) {
                return;
            }

            // The divider starts hidden and appears only when the next item is an
            // OrderDetailAdapterModel of type 4, a package row.
            mViewLine.setVisibility(View.GONE);
            if (position + 1 < items.size()) {
                Object data = items.get(position + 1);
                if (data instanceof OrderDetailAdapterModel) {
                    OrderDetailAdapterModel model = (OrderDetailAdapterModel) data;
                    if (model.itemType == 4) {
                        mViewLine.setVisibility(View.VISIBLE);
                    }
                }
            }

            // 设置商品图片
            List<String> imageUrls_1 = resp.imageUrls;
            if (!AppUtils.isListEmpty(imageUrls_1)) {
                BestImageLoader.create(new AutoCacheImageLoader(context)).load(resp.imageUrls.get(0), mImageUrl);
            }

            mTvSkuName.setText(resp.skuName);
            mSpecifications.setText(resp.specifications);
            // The count comes from buyNum, unlike SkuVH and PackageVH, which show
            // returnItem.returnNum.
            mTvCount.setText(String.valueOf(resp.buyNum));
            mTvSaleprice.setText(resp.salesPrice);
            // The self tag is always hidden here, matching SkuVH.
            tvSelfTag.setVisibility(View.GONE);
        }
    }

    public class SeeDetailVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_my_order_detial_see_more_ll_parent)
        LinearLayout mLlParent;

        public SeeDetailVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The whole row is the tap target, and taps go to listener.onSeeMore when a listener
            // is set. There is no bind method, so onBindViewHolder leaves this row's content as
            // inflated.
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSeeMore();
                    }
                }
            });
        }
    }

    public class ReasonVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_tv_reason)
        TextView tvReason;
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_tv_detail_msg)
        TextView tvDetailMsg;
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_reason_detail_layout)
        LinearLayout llReason;
        @BindView(BusinessMyViewIds.view_order_return_detail_tpv)
        TakePictureView tpv;
        @BindView(BusinessMyViewIds.view_order_return_detail_ll_pic)
        LinearLayout llPic;

        public ReasonVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        }

        /**
         * Fills the reason text, an optional description panel and an optional read-only picture
         * strip.
         */
        public void bindReason(OrderReturnResp resp) {
            if (resp == null) {
                return;
            }
            tvReason.setText(resp.reason);
            // TextUtils.isEmpty is true for both null and "", so either hides the description
            // panel.
            if (TextUtils.isEmpty(resp.reasonDesc)) {
                llReason.setVisibility(View.GONE);
            } else {
                tvDetailMsg.setText(resp.reasonDesc);
                llReason.setVisibility(View.VISIBLE);
            }

            // The picture panel shows only when there is at least one image; TakePictureView
            // receives the URLs in read-only mode.
            if (AppUtils.isListEmpty(resp.reasonImage)) {
                llPic.setVisibility(View.GONE);
            } else {
                llPic.setVisibility(View.VISIBLE);
                tpv.setReadOnlyImageUrls(resp.reasonImage);
            }
        }
    }

    public class AddressVH extends RecyclerView.ViewHolder {
        /**
         * 收件人
         */
        @BindView(BusinessMyViewIds.activity_my_order_detail_tvReceiver)
        TextView tvReceiver;
        /**
         * 联系方式
         */
        @BindView(BusinessMyViewIds.activity_my_order_detail_tvPhone)
        TextView tvPhone;
        /**
         * 联系地址
         */
        @BindView(BusinessMyViewIds.activity_my_order_detail_tvAddress)
        TextView tvAddress;

        public AddressVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindAddress(OrderReturnResp resp) {
            // Both resp and its orderVO must be present; otherwise none of the three fields is
            // written.
            if (resp != null && resp.orderVO != null) {
                // TextView.setTextSize(float) uses sp, so receiver and phone are 15sp and the
                // address 13sp.
                tvReceiver.setTextSize(15.0F);
                tvReceiver.setText(resp.orderVO.receiver);
                tvPhone.setTextSize(15.0F);
                tvPhone.setText(resp.orderVO.mobilePhone);
                // The address parts are joined with no separator, in province, city, county,
                // township, street order.
                StringBuilder builder = new StringBuilder();
                builder.append(resp.orderVO.province);
                builder.append(resp.orderVO.city);
                builder.append(resp.orderVO.county);
                builder.append(resp.orderVO.township);
                builder.append(resp.orderVO.street);
                tvAddress.setTextSize(13.0F);
                tvAddress.setText(builder);
            }
        }
    }


    public class OtherVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_tv_remark)
        TextView tvRemark;
        @BindView(BusinessMyViewIds.activity_my_return_order_detail_linear_remark)
        LinearLayout llRemark;

        public OtherVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindOther(OrderReturnResp resp) {
            if (resp == null) {
                return;
            }
            // The remark shows only when status is above 0 and reMark4User is non-empty. Status 0
            // or an empty remark hides the panel.
            if (resp.status > 0) {
                if (TextUtils.isEmpty(resp.reMark4User)) {
                    llRemark.setVisibility(View.GONE);
                } else {
                    llRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(resp.reMark4User);
                }
            } else {
                llRemark.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Can be called before or after holders exist, because click handlers read the field on each
     * tap.
     */
    public void setOnOrderReturnDetailListener(OnOrderReturnDetailListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Object> items) {
        // Null or empty input becomes a fresh empty list. Non-empty input is stored as given, not
        // copied, so the caller and the adapter share one list. notifyDataSetChanged then rebinds
        // every row.
        if (AppUtils.isListEmpty(items)) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public List<Object> getItems() {
        // Returns the same list the adapter reads, or null before setItems has run.
        return items;
    }
}
