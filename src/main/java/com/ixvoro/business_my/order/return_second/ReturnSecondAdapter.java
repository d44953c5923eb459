/*
 * Lays out a return screen as one RecyclerView list of mixed rows: header, hint, title, returned
 * SKU, package and collocation rows, a see-more row, reason selection, address, picture title and
 * picture grid. Each ReturnSecondResp in items carries an itemType and an mData payload.
 * getItemViewType passes the itemType on so onCreateViewHolder can pick one of eleven holders, and
 * onBindViewHolder casts mData to what that holder expects. User actions leave through listener
 * interfaces that the screen registers. The picture row's holder is remembered so the screen can
 * read or add images later.
 */
package com.ixvoro.business_my.order.return_second;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.business.picture.TakePictureView;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.resp.OrderDetailAdapterModel;
import com.ixvoro.reslibrary.resp.OrderDetailResp;
import com.ixvoro.reslibrary.resp.OrderDetailSkuResp;
import com.ixvoro.reslibrary.resp.ReturnSecondResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import app.util.AppUtils;

import java.util.List;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * Uses the raw Adapter type, so holders arrive as RecyclerView.ViewHolder and onBindViewHolder
 * must tell them apart with instanceof.
 */
public class ReturnSecondAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate every row and to load images in the package and collocation rows. The reason
     * row casts it to BaseActivity to show the keyboard, so it must be one.
     */
    private Context context;

    /**
     * Public, and replaced wholesale by setItems; rows read it by position, so its order is the
     * on-screen order.
     */
    public List<ReturnSecondResp> items;

    public ReturnSecondAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so the adapter can be attached before setItems is called.
        return null == items ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes 1 to 11 match the branches of onCreateViewHolder. items is non-null here
        // whenever getItemCount returned a non-zero count.
        return items.get(position).itemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Head, title, see-more and picture-title holders match no branch and are left untouched.
        // The holder classes are unrelated, so the order of these tests does not matter. The
        // collocation row also receives its position so it can look at the following item.
        if (holder instanceof HintHolder) {
            // A hint payload of any type is shown through String.valueOf, e.g. an Integer 3
            // becomes "3". A null payload passes null, so setHint hides the view.
            Object hint = items.get(position).mData;
            ((HintHolder) holder).setHint(hint == null ? null : String.valueOf(hint));
        } else if (holder instanceof ReturnItemHolder) {
            ((ReturnItemHolder) holder).bindSku((OrderDetailSkuResp) items.get(position).mData);
        } else if (holder instanceof ReturnPackageHolder) {
            ((ReturnPackageHolder) holder).bindPackage((OrderDetailSkuResp) items.get(position).mData);
        } else if (holder instanceof ReturnCollocationHolder) {
            ((ReturnCollocationHolder) holder).bindCollocation((OrderDetailSkuResp) items.get(position).mData, position);
        } else if (holder instanceof AddressHolder) {
            ((AddressHolder) holder).bindAddress((OrderDetailResp) items.get(position).mData);
        } else if (holder instanceof ReturnReasonHolder) {
            ((ReturnReasonHolder) holder).setReason((String) items.get(position).mData);
        } else if (holder instanceof PictureItemHolder) {
            // Remembers the last picture row bound. getLocalImageUrls, getOnlineImageUrls,
            // resetPictures and loadPictures all use this reference, so a type-11 row must have
            // been bound first.
            pictureHolder = (PictureItemHolder) holder;
            // The type-11 payload is the list handed to TakePictureView.setEditableImageUrls.
            pictureHolder.setPictures((List<String>) items.get(position).mData);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps each type code to a layout and holder: 1 head, 2 hint, 3 title, 4 returned SKU, 5
        // package, 6 collocation, 7 see more, 8 reason, 9 address, 10 picture title, 11 picture
        // grid. Every layout is inflated with attachToRoot false, because RecyclerView attaches
        // the row itself.
        if (viewType == 1) {
            return new HeadHolder(LayoutInflater.from(context).inflate(LayoutIds.return_second_head_item, parent, false));
        } else if (viewType == 2) {
            return new HintHolder(LayoutInflater.from(context).inflate(LayoutIds.return_second_hint_item, parent, false));
        } else if (viewType == 3) {
            return new ReturnTitleHolder(LayoutInflater.from(context).inflate(LayoutIds.return_second_title_item, parent, false));
        } else if (viewType == 4) {
            return new ReturnItemHolder(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_sku_list_item, parent, false));
        } else if (viewType == 5) {
            return new ReturnPackageHolder(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_package_item, parent, false));
        } else if (viewType == 6) {
            return new ReturnCollocationHolder(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_collocation_item, parent, false));
        } else if (viewType == 7) {
            return new SeeMoreHolder(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_see_more_item, parent, false));
        } else if (viewType == 8) {
            return new ReturnReasonHolder(LayoutInflater.from(context).inflate(LayoutIds.return_second_reason_item, parent, false));
        } else if (viewType == 9) {
            return new AddressHolder(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_address_item, parent, false));
        } else if (viewType == 10) {
            return new PictureHolder(LayoutInflater.from(context).inflate(LayoutIds.return_second_picture_title, parent, false));
        } else if (viewType == 11) {
            return new PictureItemHolder(LayoutInflater.from(context).inflate(LayoutIds.return_second_picture_item, parent, false));
        }
        return null;
    }

    /**
     * Called when the picture grid's add button is pressed; while null, the press does nothing.
     */
    private ChooseImgListener chooseImgListener;

    public void setOnAdapterChooseImgListener(ChooseImgListener listener) {
        this.chooseImgListener = listener;
    }

    /**
     * Swaps in the list by reference and redraws every row. Later changes made inside the same
     * list show only after another notify call.
     */
    public void setItems(List<ReturnSecondResp> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    /**
     * Set in onBindViewHolder; stays null until a picture row is bound and then points at the last
     * one bound.
     */
    private PictureItemHolder pictureHolder;

    /**
     * This getter and getOnlineImageUrls both read from the same TakePictureView, the one held by
     * pictureHolder.
     */
    public List<String> getLocalImageUrls() {
        return pictureHolder.tpv.getLocalPaths();
    }

    public List<String> getOnlineImageUrls() {
        return pictureHolder.tpv.getOnlineImageUrls();
    }

    /**
     * Forwards to the picture view's gallery chooser.
     */
    public void resetPictures() {
        pictureHolder.tpv.chooseFromGallery();
    }

    /**
     * Forwards to the picture view's photo capture.
     */
    public void loadPictures() {
        pictureHolder.tpv.takePhoto();
    }

    /**
     * Type 1 row: a fixed layout with no bound views, so it needs no bind step.
     */
    public static class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Type 2 row; static, since it only needs its own text view.
     */
    public static class HintHolder extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.return_second_hint_tv_hint)
        TextView mTvHint;

        public HintHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Null or empty content hides the text view with GONE, so it takes no space; anything else
         * shows it. Text is set in both cases, so a recycled row never keeps an older hint.
         */
        public void setHint(String content) {
            if (TextUtils.isEmpty(content)) {
                mTvHint.setVisibility(View.GONE);
            } else {
                mTvHint.setVisibility(View.VISIBLE);
            }
            mTvHint.setText(content);
        }
    }

    /**
     * Type 3 row with fixed content; nothing in it is updated on bind.
     */
    public static class ReturnTitleHolder extends RecyclerView.ViewHolder {
        public ReturnTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Type 4 row for a returned SKU. It is static and reaches no adapter state, so images load
     * with the context of its own ImageView.
     */
    public static class ReturnItemHolder extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_imageUrl)
        ImageView mImageUrl;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_sku_name)
        TextView mTvSkuName;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_specifications)
        TextView mTvSpecifications;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_salesCount)
        TextView mTvSalesCount;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_salesPrice)
        TextView mTvSalesPrice;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_actualAmount)
        TextView mTvActualAmount;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_tv_exchange_voucher)
        TextView mTvExchangeVoucher;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_gift)
        TextView mTvGift;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_tv_self)
        TextView tvSelfTag;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_line)
        View mVLine;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_parent)
        LinearLayout mLlParent;

        public ReturnItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private OrderDetailSkuResp sku;

        public void bindSku(OrderDetailSkuResp sku) {
            // A null payload returns early and leaves the views as they were.
            if (sku == null) return;
            this.sku = sku;
            // isDonation 1 shows the gift label; any other value hides it, so a recycled row drops
            // a label from an earlier bind.
            if (sku.isDonation == 1) {
                mTvGift.setVisibility(View.VISIBLE);
                mTvGift.setText("赠品");
            } else {
                mTvGift.setVisibility(View.GONE);
            }

            mTvSkuName.setText(this.sku.skuName);
            // The unit price comes from the SKU, while count and amount come from returnItem,
            // which must be non-null; e.g. returnNum 2 and returnTotal 19.8 show "2" and "¥19.8".
            mTvSalesPrice.setText("单价 : ¥" + this.sku.salesPrice);
            // Appending "" turns the number into text, so setText never takes it as a string
            // resource id.
            mTvSalesCount.setText(this.sku.returnItem.returnNum + "");
            mTvSpecifications.setText(sku.specifications);
            mTvActualAmount.setText("¥" + this.sku.returnItem.returnTotal);

            // Only the first image is shown, with the default drawable as placeholder while it
            // loads.
            if (null != sku.imageUrls && !sku.imageUrls.isEmpty()) {
                BestImageLoader.create( new AutoCacheImageLoader(mImageUrl.getContext()) )
                        .loadWithPlaceholder(sku.imageUrls.get(0), mImageUrl, DrawableResources2.default_img);

            }

            // Runs after the plain name was set, so codes 2 and 4 overwrite it with a bracketed
            // prefix; e.g. skuName Tea with code 4 becomes the code-4 tag followed by Tea. Moving
            // this above the plain setText would lose the prefix.
            if (sku.isDonation == 2) {
                //兑换
                mTvSkuName.setText("【兑换】" + sku.skuName);
            } else if (sku.isDonation == 4) {
                //特价商品
                mTvSkuName.setText("【特价】" + sku.skuName);
            }

            // The self tag is hidden for every returned SKU.
            tvSelfTag.setVisibility(View.GONE);
        }
    }

    /**
     * Type 5 row for a package; non-static so it can use the adapter's context for image loading.
     */
    public class ReturnPackageHolder extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_imageUrl)
        ImageView mImageUrl;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_tv_sku_name)
        TextView mTvSkuName;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_tv_salesCount)
        TextView mTvSalesCount;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_tv_package_price)
        TextView mTvPackagePrice;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_tv_saleprice)
        TextView mTvSaleprice;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_line)
        View mVLine;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_parent)
        LinearLayout mLlParent;

        public ReturnPackageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindPackage(OrderDetailSkuResp sku) {
            if (sku == null) {
                return;
            }

            // Skips loading when AppUtils reports the list empty; otherwise only the first image
            // is loaded, without a placeholder.
            if (!AppUtils.isListEmpty(sku.imageUrls)) {
                BestImageLoader.create( new AutoCacheImageLoader(context) )
                        .load(sku.imageUrls.get(0), mImageUrl);
            }
            mTvSkuName.setText(sku.skuName);
            mTvPackagePrice.setText(sku.salesPrice); //Package price
            // The package's salesPrice fills mTvPackagePrice and its actualAmount fills
            // mTvSaleprice.
            mTvSaleprice.setText(sku.actualAmount);
            // String.valueOf gives setText text rather than a number.
            mTvSalesCount.setText(String.valueOf(sku.buyNum) );
        }
    }

    /**
     * Type 6 row for a collocation item; non-static because bindCollocation reads the adapter's
     * items and context.
     */
    public class ReturnCollocationHolder extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_imageUrl)
        ImageView mImageUrl;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_sku_name)
        TextView mTvSkuName;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_specifications)
        TextView mTvSpecifications;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_tv_count)
        TextView mTvCount;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_tv_saleprice)
        TextView mTvSaleprice;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_view_line)
        View mViewLine;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_parent)
        LinearLayout mLlParent;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_tv_self)
        TextView tvSelfTag;

        public ReturnCollocationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * position is the adapter position passed from onBindViewHolder and is used to look at the
         * item after this one.
         */
        public void bindCollocation(OrderDetailSkuResp sku, int position) {
            if (sku == null) return;

            // Hidden by default so a recycled row does not keep a divider from a previous bind.
            mViewLine.setVisibility( View.GONE);
            //要判断下一项是不是 套餐的Item Holder，因为套餐item有下一项分割线
            if (position + 1 < items.size()) {
                Object model = items.get(position + 1);
                if (model instanceof OrderDetailAdapterModel) {
                    if (((OrderDetailAdapterModel) model).itemType == 5) {
                        //下一项是套餐Holder，需要显示分割线
                        mViewLine.setVisibility( View.VISIBLE);
                    }
                }
            }

            if (!AppUtils.isListEmpty(sku.imageUrls)) {
                BestImageLoader.create(new AutoCacheImageLoader(context))
                        .load(sku.imageUrls.get(0), mImageUrl);
            }
            mTvSkuName.setText(sku.skuName);
            mTvSpecifications.setText(sku.specifications);
            // Shows buyNum, whereas ReturnItemHolder shows returnItem.returnNum.
            mTvCount.setText(String.valueOf(sku.buyNum) );
            mTvSaleprice.setText(sku.salesPrice);
            tvSelfTag.setVisibility(View.GONE);
        }
    }

    /**
     * Type 9 row with receiver, phone and address; static, since it needs only the order payload.
     */
    public static class AddressHolder extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.activity_my_order_detail_tvReceiver)
        TextView mTvReceiver;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tvPhone)
        TextView mTvPhone;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tvAddress)
        TextView mTvAddress;
        @BindView(BusinessMyViewIds.activity_my_order_detail_person_infor_layout)
        LinearLayout mLayout;

        public AddressHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindAddress(OrderDetailResp order) {
            // A null order leaves the row untouched.
            if (order == null) {
                return;
            }
            String province = order.province;
            String city = order.city;
            String county = order.county;
            String township = order.township;
            String address = order.street;
            // Parts are joined with no separator in province, city, county, township, street
            // order, e.g. A, B, C, D, E read ABCDE. A null part appears as the text null, as Java
            // string concatenation does.
            mTvAddress.setText(province + city + county + township + address);
            mTvReceiver.setText(order.receiver);
            mTvPhone.setText(order.mobilePhone);
        }
    }

    /**
     * Type 7 row; a tap anywhere in its parent layout calls seeMoreListener.
     */
    public class SeeMoreHolder extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_my_order_detial_see_more_ll_parent)
        LinearLayout mLlParent;

        public SeeMoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click handler is set once per holder but reads the field at click time, so a
            // listener set after the row was created still receives clicks.
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (seeMoreListener != null) {
                        seeMoreListener.onSeeMoreClick();
                    }
                }
            });
        }
    }

    /**
     * Type 8 row with the chosen reason and a free-text detail box. Its handlers read adapter
     * fields at event time, so listeners can be set before or after rows are created.
     */
    public class ReturnReasonHolder extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.return_second_reason_tv_reason_title)
        TextView mTvReasonTitle;
        @BindView(BusinessMyViewIds.return_second_reason_tv_reason)
        TextView mTvReason;
        @BindView(BusinessMyViewIds.return_second_reason_iv_arrow)
        ImageView mIvArrow;
        @BindView(BusinessMyViewIds.return_second_reason_rl_select_layout)
        RelativeLayout mRlSelectLayout;
        @BindView(BusinessMyViewIds.return_second_reason_et_reason_detail)
        EditText mEtReasonDetail;

        public ReturnReasonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mRlSelectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reasonSelectListener != null) {
                        // Passes the holder's current adapter position, which RecyclerView reports
                        // as NO_POSITION (-1) while the row is being removed or its position is
                        // pending.
                        reasonSelectListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            mEtReasonDetail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Forwards the full text on every change, including changes made through
                    // setText; the adapter keeps no copy of it.
                    if (null != reasonInputListener) {
                        reasonInputListener.onReasonTextChanged(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mEtReasonDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Making the box focusable in touch mode before requestFocus lets the focus
                    // request succeed from a click, and the keyboard is then shown for the focused
                    // field.
                    mEtReasonDetail.setFocusableInTouchMode(true);
                    mEtReasonDetail.setFocusable(true);
                    mEtReasonDetail.requestFocus();
                    // Casts context to BaseActivity, so the adapter must be built with such an
                    // activity or this click throws ClassCastException.
                    AppUtils.showKeyboard((BaseActivity) context, mEtReasonDetail);
                }
            });
        }

        public void setReason(String rr) {
            // A null or empty reason shows a prompt in light grey #cccccc; a chosen reason shows
            // in dark #333333. Both branches set the color, so recycled rows always get the right
            // one.
            if (TextUtils.isEmpty(rr)) {
                mTvReason.setText("请选择退货原因");
                mTvReason.setTextColor(Color.parseColor("#cccccc"));
            } else {
                mTvReason.setText(rr);
                mTvReason.setTextColor(Color.parseColor("#333333"));
            }
        }

    }

    /**
     * Type 10 row, a picture title with no bound views.
     */
    public class PictureHolder extends RecyclerView.ViewHolder {
        public PictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Type 11 row holding the picture grid; its add button reaches chooseImgListener, which is
     * read at click time.
     */
    public class PictureItemHolder extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.return_second_picture_tpv)
        TakePictureView tpv;

        public PictureItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tpv.setOnTakePicListener(new TakePictureView.OnTakePicListener() {
                @Override
                public void onAddClick() {
                    if (null != chooseImgListener) {
                        chooseImgListener.onChooseImgClick();
                    }
                }

                @Override
                public String transformPath(String sdcard, String fileName) {
                    return null;
                }

                @Override
                public void onEmptyStateChanged(boolean isEmpty) {

                }
            });
        }

        public void setPictures(List<String> paths) {
            // Caps the grid at four images before giving it the list.
            tpv.setMaxCount(4);
            tpv.setEditableImageUrls(paths);
        }
    }

    /**
     * May stay null, like the other listener fields; every call site of a listener checks for null
     * first.
     */
    private SeeMoreListener seeMoreListener;

    public void setSeeMoreListener(SeeMoreListener l) {
        seeMoreListener = l;
    }

    private ReasonInputListener reasonInputListener;

    public void setReasonInputListener(ReasonInputListener l) {
        this.reasonInputListener = l;
    }

    /**
     * Receives the detail box's whole text after each change.
     */
    public interface ReasonInputListener {
        void onReasonTextChanged(String content);
    }

    private ReasonSelectListener reasonSelectListener;

    public void setReasonSelectListener(ReasonSelectListener l) {
        this.reasonSelectListener = l;
    }

    /**
     * position is the reason row's adapter position at click time.
     */
    public interface ReasonSelectListener {
        void onItemClick(View view, int position);
    }

    public interface SeeMoreListener {
        void onSeeMoreClick();
    }

    public interface ChooseImgListener {
        void onChooseImgClick();
    }
}
