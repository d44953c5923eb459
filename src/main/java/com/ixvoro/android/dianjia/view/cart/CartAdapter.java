/*
 * Shows the shopping cart in a list, where each entry's itemType picks one of eight row kinds:
 * four item rows (normal, gift, copy, no-goods) and four prompt rows. getView reuses the recycled
 * LinearLayout container, but for a known type it builds a fresh holder and inflates a fresh row
 * view on every call. Each setInfo therefore starts from the layout's default visibilities. Only
 * ShopViewHolder reacts to input: its clicks and checkbox changes become Messages with what codes
 * 0 to 5, sent to the Handler given to the constructor. Two static fields, the edit flag and the
 * sku ids picked in edit mode, are shared by every adapter and holder.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.ShoppingCarItemDetailVOModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCartItemModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCartPromptVOModel;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held, not copied: getCount and getView read the caller's list each time. Each entry must be
     * the subclass its itemType expects, because getView casts it.
     */
    private List<ShoppingCartItemModel> mlist;
    /**
     * Static, so one flag serves every adapter instance. When true, setInfo keeps the checkbox on
     * unorderable items, and the checkbox records picks in skuIds instead of model.selected.
     */
    private static boolean mEditState = false;
    /**
     * Sku ids picked in edit mode, static and shared like mEditState. setInfo reads it to restore
     * a row's check state, and the checkbox listener adds or removes the row's id.
     */
    private static List<Long> skuIds = new ArrayList<>();
    /**
     * Receives every message a ShopViewHolder sends, with obj set to that row's model: what 0 for
     * a tap on the count, 1 for a check change outside edit mode, 2 for rlSub, 3 for rlAdd, and 4
     * and 5 when an id leaves or joins skuIds.
     */
    private Handler mHandler;

    /**
     * Leaves context, list and handler null, so getCount and getView need the values the
     * three-argument constructor stores.
     */
    public CartAdapter() {
    }

    /**
     * Stores the three references as given; the Handler is passed on to every ShopViewHolder.
     */
    public CartAdapter(Context context, List<ShoppingCartItemModel> list, Handler handler) {
        mContext = context;
        mlist = list;
        mHandler = handler;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public ShoppingCartItemModel getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the entry's own itemType; getView compares it with 1 through 8 and leaves the
        // container empty for any other value.
        return mlist.get(position).itemType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the outer container is reused; its old children are removed, and a new row is
        // inflated inside it below.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.cart_adapter_layout_0176, null);
        }
        ((LinearLayout) convertView).removeAllViews();
        // The chain maps type to holder: 1 item, 2 gift, 3 prompt, 7 mismatch prompt, 4 whole
        // prompt, 8 whole mismatch prompt, 5 copy, 6 no-goods. An entry whose class does not match
        // its type throws ClassCastException at the cast. removeAllViews above must run first, or
        // the new row would be added next to the old one.
        if (getItemViewType(position) == 1) {
            // Only the item row gets the handler, for its messages, and the position, which
            // setInfo uses to skip showing viewLongLine on the first entry.
            final CartAdapter.ShopViewHolder holder = new CartAdapter.ShopViewHolder(mContext,
                    mHandler);
            ShoppingCarItemDetailVOModel shoppingCarItemDetalVOModel = (ShoppingCarItemDetailVOModel) getItem(position);
            holder.setInfo(shoppingCarItemDetalVOModel, position);
            ((LinearLayout) convertView).addView(holder.view);
        } else if (getItemViewType(position) == 2) {
            CartAdapter.ShopGiftViewHolder shopGiftViewHolder = new CartAdapter.ShopGiftViewHolder(
                    mContext);
            ShoppingCarItemDetailVOModel shoppingCarItemDetalVOModel = (ShoppingCarItemDetailVOModel) getItem(position);
            shopGiftViewHolder.setInfo(shoppingCarItemDetalVOModel);
            ((LinearLayout) convertView).addView(shopGiftViewHolder.view);
        } else if (getItemViewType(position) == 3) {
            // Types 3, 7, 4 and 8 all read a ShoppingCartPromptVOModel; they differ only in
            // holder, layout and how setInfo styles the row.
            CartAdapter.PromptViewHolder promptViewHolder = new CartAdapter.PromptViewHolder(mContext);
            ShoppingCartPromptVOModel shoppingCartPromptVOModel = (ShoppingCartPromptVOModel) getItem(position);
            promptViewHolder.setInfo(shoppingCartPromptVOModel);
            ((LinearLayout) convertView).addView(promptViewHolder.view);
        } else if (getItemViewType(position) == 7) {
            CartAdapter.MisMatchPromptViewHolder misMatchPromptViewHolder = new CartAdapter
                    .MisMatchPromptViewHolder(mContext);
            ShoppingCartPromptVOModel shoppingCartPromptVOModel = (ShoppingCartPromptVOModel) getItem(position);
            misMatchPromptViewHolder.setInfo(shoppingCartPromptVOModel);
            ((LinearLayout) convertView).addView(misMatchPromptViewHolder.view);
        } else if (getItemViewType(position) == 4) {
            CartAdapter.WholePromptViewHolder wholePromptViewHolder = new CartAdapter.WholePromptViewHolder(mContext);
            ShoppingCartPromptVOModel shoppingCartPromptVOModel = (ShoppingCartPromptVOModel) getItem(position);
            wholePromptViewHolder.setInfo(shoppingCartPromptVOModel);
            ((LinearLayout) convertView).addView(wholePromptViewHolder.view);
        } else if (getItemViewType(position) == 8) {
            CartAdapter.WholeMisMatchPromptViewHolder wholeMisMatchPromptViewHolder = new CartAdapter
                    .WholeMisMatchPromptViewHolder(mContext);
            ShoppingCartPromptVOModel shoppingCartPromptVOModel = (ShoppingCartPromptVOModel) getItem(position);
            wholeMisMatchPromptViewHolder.setInfo(shoppingCartPromptVOModel);
            ((LinearLayout) convertView).addView(wholeMisMatchPromptViewHolder.view);
        } else if (getItemViewType(position) == 5) {
            CartAdapter.ShopCopyViewHolder shopCopyViewHolder = new CartAdapter.ShopCopyViewHolder(
                    mContext);
            ShoppingCarItemDetailVOModel shoppingCarItemDetalVOModel = (ShoppingCarItemDetailVOModel) getItem(position);
            shopCopyViewHolder.setInfo(shoppingCarItemDetalVOModel);
            ((LinearLayout) convertView).addView(shopCopyViewHolder.view);
        } else if (getItemViewType(position) == 6) {
            CartAdapter.ShopNoGoodsViewHolder shopNoGoodsViewHolder = new CartAdapter.ShopNoGoodsViewHolder(
                    mContext);
            ShoppingCarItemDetailVOModel shoppingCarItemDetalVOModel = (ShoppingCarItemDetailVOModel) getItem(position);
            shopNoGoodsViewHolder.setInfo(shoppingCarItemDetalVOModel);
            ((LinearLayout) convertView).addView(shopNoGoodsViewHolder.view);
        }
        return convertView;
    }

    /**
     * The interactive item row, built anew for each getView call. The constructor inflates and
     * binds; setInfo then fills the views and attaches listeners that use the adapter's Handler
     * and the static edit state.
     */
    public static class ShopViewHolder {
        /**
         * Assigned near the end of setInfo. The listeners read this field rather than the
         * parameter, and it is set before any click can arrive.
         */
        public ShoppingCarItemDetailVOModel model;
        public View view = null;
        private Handler mHandler;
        @Bind(R.id.cart_adapter_view_long_line_0b01)
        LinearLayout viewLongLine;
        @Bind(R.id.cart_adapter_view_short_line_0b03)
        View viewShortLine;
        @Bind(R.id.cart_adapter_check_box)
        CheckBox checkBox;
        @Bind(R.id.cart_adapter_iv_shop_pic_0af1)
        ImageView ivShopPic;
        @Bind(R.id.cart_adapter_tv_sku_name_0afb)
        TextView tvSkuName;
        @Bind(R.id.cart_adapter_tv_total_price_0afe)
        TextView tvTotalPrice;
        @Bind(R.id.cart_adapter_tv_count_0af8)
        TextView tvCount;
        @Bind(R.id.cb_layout)
        LinearLayout cbLayout;
        @Bind(R.id.iv_out_of_stock)
        ImageView ivOutOfStock;
        @Bind(R.id.iv_pic_out_of_stock)
        ImageView ivPicOutOfStock;
        @Bind(R.id.rl_sub)
        RelativeLayout rlSub;
        @Bind(R.id.rl_add)
        RelativeLayout rlAdd;
        @Bind(R.id.iv_sub)
        ImageView ivSub;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.cart_adapter_tv_specifications)
        TextView tvSpecifications;
        @Bind(R.id.cart_adapter_tv_sales_price)
        TextView tvSalesPrice;
        @Bind(R.id.view_longer_line)
        View viewLongerLine;
        @Bind(R.id.iv_pic_put_away)
        ImageView ivPicPutAway;
        @Bind(R.id.iv_left_image)
        ImageView ivLeftImage;

        ShopViewHolder(Context context, Handler handler) {
            // Inflated with no parent, so the root's XML layout parameters are not applied;
            // addView in getView gives the row the container's defaults. bind must follow the
            // inflate, since it looks up every field in this view.
            view = View.inflate(context, R.layout.cart_adapter_layout_0177, null);
            mHandler = handler;
            ButterKnife.bind(this, view);
        }

        /**
         * Does nothing for a null model; all fields are assumed bound by the constructor.
         */
        public void setInfo(final ShoppingCarItemDetailVOModel model, int position) {
            if (model != null) {
                // Dividers: a group start shows viewLongLine, except at position 0, and hides the
                // short line. Other rows show the short line inside an active block, else the
                // longer line. Views not set here keep the visibility from the freshly inflated
                // layout.
                if (model.start) {
                    if (position != 0)
                        viewLongLine.setVisibility(View.VISIBLE);
                    viewShortLine.setVisibility(View.GONE);
                } else {
                    if (model.isAcitveBlock) {
                        viewShortLine.setVisibility(View.VISIBLE);
                    } else {
                        viewLongerLine.setVisibility(View.VISIBLE);
                        viewShortLine.setVisibility(View.GONE);
                    }
                }
                // Orderable only when putaway is true, stock is non-negative, and both buyMultiple
                // and purchaseMinimum fit in stock; for example, stock 5 with buyMultiple 6 fails.
                // The same test is repeated below for the quantity buttons.
                if (model.putaway && model.stock >= 0
                        && model.buyMultiple <= model.stock
                        && model.purchaseMinimum <= model.stock) {
                    checkBox.setVisibility(View.VISIBLE);
                    ivOutOfStock.setVisibility(View.GONE);
                    ivPicOutOfStock.setVisibility(View.GONE);
                    ivPicPutAway.setVisibility(View.GONE);
                    // Tapping the wider cbLayout area flips the checkbox, which then fires the
                    // change listener attached further down.
                    cbLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            checkBox.setChecked(!checkBox.isChecked());
                        }
                    });
                    // The count tap sends what 0, and minus and plus below send 2 and 3. These
                    // listeners are attached whatever icon the limit checks pick, so the icon
                    // alone does not block a tap.
                    tvCount.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Message message = new Message();
                            message.obj = ShopViewHolder.this.model;
                            message.what = 0;
                            mHandler.sendMessage(message);
                        }
                    });
                    rlSub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message message = new Message();
                            message.obj = ShopViewHolder.this.model;
                            message.what = 2;
                            mHandler.sendMessage(message);
                        }
                    });

                    rlAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message message = new Message();
                            message.obj = ShopViewHolder.this.model;
                            message.what = 3;
                            mHandler.sendMessage(message);
                        }
                    });
                } else {
                    // Unorderable row: in edit mode it keeps its checkbox and cbLayout toggle, so
                    // it can still be picked into skuIds. Otherwise the checkbox is hidden and
                    // ivOutOfStock shown in its place.
                    if (mEditState) {
                        cbLayout.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                checkBox.setChecked(!checkBox.isChecked());
                            }
                        });
                        checkBox.setVisibility(View.VISIBLE);
                        ivOutOfStock.setVisibility(View.GONE);
                    } else {
                        checkBox.setVisibility(View.GONE);
                        ivOutOfStock.setVisibility(View.VISIBLE);
                    }

                    // The picture overlay tells the two failures apart: ivPicPutAway when putaway
                    // is false, and ivPicOutOfStock when putaway holds but the stock test failed.
                    if (!model.putaway) {
                        ivPicOutOfStock.setVisibility(View.GONE);
                        ivPicPutAway.setVisibility(View.VISIBLE);
                    } else {
                        ivPicOutOfStock.setVisibility(View.VISIBLE);
                        ivPicPutAway.setVisibility(View.GONE);
                    }
                }
                if (model.putaway && model.stock >= 0
                        && model.buyMultiple <= model.stock
                        && model.purchaseMinimum <= model.stock) {
                    rlSub.setVisibility(View.VISIBLE);
                    rlAdd.setVisibility(View.VISIBLE);
                    int limit;
                    // limit is purchaseMinimum raised to at least 1. Minus takes the icon
                    // unorderable rows use when one more step would drop num below limit. With
                    // minimum 0, multiple 2 and num 2, 0 < 1 picks it; with num 5 the result is 3,
                    // so the other icon shows.
                    if (model.purchaseMinimum > 1) {
                        limit = model.purchaseMinimum;
                    } else {
                        limit = 1;
                    }
                    if (model.num - model.buyMultiple < limit) {
                        ivSub.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_00ae);
                    } else {
                        ivSub.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_01c0);
                    }

                    // without a configured maximum, 199 is the upper bound
                    int Maximum;
                    if (model.purchaseMaximum <= 0) {
                        Maximum = 199;
                    } else {
                        Maximum = model.purchaseMaximum;
                    }
                    // Plus switches icon when one more step would pass Maximum. With no maximum,
                    // num 198 and multiple 2, 200 > 199 switches; with num 196, 198 keeps the icon
                    // unorderable rows also use.
                    if (model.num + model.buyMultiple > Maximum) {
                        ivAdd.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_00ad);
                    } else {
                        ivAdd.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_0011);
                    }
                } else {
                    // Unorderable rows get fixed icons, and the three click targets have any
                    // listener cleared; rlSub and rlAdd visibility stays as inflated.
                    ivSub.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_00ae);
                    ivAdd.setBackgroundResource(R.mipmap.my_order_return_first_adapter_mipmap_0011);
                    rlSub.setOnClickListener(null);
                    rlAdd.setOnClickListener(null);
                    tvCount.setOnClickListener(null);
                }
                this.model = model;
                // The check state comes from skuIds in edit mode and from model.selected
                // otherwise. It is applied while no change listener is attached yet, so filling
                // the row sends no message.
                if (mEditState) {
                    if (skuIds.contains(model.skuId)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                } else {
                    checkBox.setChecked(model.selected);
                }
                tvSkuName.setText(model.skuName);
                tvTotalPrice.setText(model.totalPrice);
                // Prefixing with "" makes a String of the number, so the numeric setText overload,
                // which takes a resource id, is not chosen.
                tvCount.setText("" + model.num);
                tvSpecifications.setText(model.specifications);
                tvSalesPrice.setText(model.salesPrice);
                // Only the first image URL is passed to ImageTools, together with a mipmap
                // resource; nothing is loaded when the list is null or empty.
                if (model.imageUrls != null && !model.imageUrls.isEmpty()) {
                    ImageTools.display(view.getContext(), model.imageUrls.get(0), ivShopPic, R.mipmap.new_my_order_detail_adapter_mipmap_0082);
                }
                // In edit mode isChecked is ignored and the id is toggled by set membership: a
                // contained id is removed and what 4 sent; otherwise what 5 is sent and the id
                // added. sendMessage only queues, so by the time the Handler runs, the set is
                // already updated. Outside edit mode isChecked is copied to model.selected before
                // what 1 is sent.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (mEditState) {
                            if (skuIds.contains(ShopViewHolder.this.model.skuId)) {
                                skuIds.remove(ShopViewHolder.this.model.skuId);
                                Message message = new Message();
                                message.obj = ShopViewHolder.this.model;
                                message.what = 4;
                                mHandler.sendMessage(message);
                            } else {
                                Message message = new Message();
                                message.obj = ShopViewHolder.this.model;
                                message.what = 5;
                                mHandler.sendMessage(message);
                                skuIds.add(ShopViewHolder.this.model.skuId);
                            }
                        } else {
                            Message message = new Message();
                            ShopViewHolder.this.model.selected = isChecked;
                            message.obj = ShopViewHolder.this.model;
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    }
                });

                if (model.ifDirectDelivery == 1) {
                    String bonusPictureUrl = "";
                    if (!StringUtil.isEmpty(bonusPictureUrl)) {
                        ImageTools.display(ivLeftImage.getContext(), bonusPictureUrl, ivLeftImage);
                    }
                    ivLeftImage.setVisibility(View.VISIBLE);

                } else {
                    ivLeftImage.setVisibility(View.VISIBLE);
                }

            }
        }

    }


    /**
     * Display-only item row with a picture, and no checkbox, buttons or listeners. A group start
     * shows the long divider and hides the short one. The price gets a ¥ prefix and the count is
     * followed by 件.
     */
    public static class ShopNoGoodsViewHolder {
        public View view = null;
        @Bind(R.id.cart_adapter_view_long_line_0b15)
        View viewLongLine;
        @Bind(R.id.cart_adapter_view_short_line_0b16)
        View viewShortLine;
        @Bind(R.id.cart_adapter_tv_sku_name_0b13)
        TextView tvSkuName;
        @Bind(R.id.cart_adapter_tv_total_price_0b14)
        TextView tvTotalPrice;
        @Bind(R.id.cart_adapter_tv_count_0b12)
        TextView tvCount;
        @Bind(R.id.cart_adapter_iv_shop_pic_0b11)
        ImageView ivShopPic;

        ShopNoGoodsViewHolder(Context context) {
            view = View.inflate(context, R.layout.cart_adapter_layout_017a, null);
            ButterKnife.bind(this, view);
        }

        public void setInfo(final ShoppingCarItemDetailVOModel model) {
            if (model != null) {
                // Non-start rows leave both dividers as inflated.
                if (model.start) {
                    viewLongLine.setVisibility(View.VISIBLE);
                    viewShortLine.setVisibility(View.GONE);
                }
                tvSkuName.setText(model.skuName);
                tvTotalPrice.setText("¥" + model.totalPrice);
                tvCount.setText(model.num + "件");
                if (model.imageUrls != null && !model.imageUrls.isEmpty()) {
                    ImageTools.display(view.getContext(), model.imageUrls.get(0), ivShopPic, R.mipmap.new_my_order_detail_adapter_mipmap_0082);
                }
            }
        }

    }

    /**
     * Same texts and divider rule as the no-goods row but without a picture, bound to this
     * layout's own ids.
     */
    public static class ShopCopyViewHolder {
        public View view = null;
        @Bind(R.id.view_long_line)
        View viewLongLine;
        @Bind(R.id.view_short_line)
        View viewShortLine;
        @Bind(R.id.cart_adapter_tv_sku_name)
        TextView tvSkuName;
        @Bind(R.id.tv_total_price)
        TextView tvTotalPrice;
        @Bind(R.id.cart_adapter_tv_count)
        TextView tvCount;

        ShopCopyViewHolder(Context context) {
            view = View.inflate(context, R.layout.cart_adapter_layout_0173, null);
            ButterKnife.bind(this, view);
        }

        public void setInfo(final ShoppingCarItemDetailVOModel model) {
            if (model != null) {
                if (model.start) {
                    viewLongLine.setVisibility(View.VISIBLE);
                    viewShortLine.setVisibility(View.GONE);
                }
                tvSkuName.setText(model.skuName);
                tvTotalPrice.setText("¥" + model.totalPrice);
                tvCount.setText(model.num + "件");
            }
        }

    }

    /**
     * Gift row: shows name, price with a ¥ prefix, plain count, specifications, sales price and
     * the first image. It stores the model but attaches no listeners.
     */
    public static class ShopGiftViewHolder {
        public ShoppingCarItemDetailVOModel model;
        public View view = null;
        @Bind(R.id.cart_adapter_view_long_line)
        LinearLayout viewLongLine;
        @Bind(R.id.cart_adapter_view_short_line)
        View viewShortLine;
        @Bind(R.id.cart_adapter_iv_shop_pic)
        ImageView ivShopPic;
        @Bind(R.id.cart_adapter_tv_sku_name_0ae0)
        TextView tvSkuName;
        @Bind(R.id.cart_adapter_tv_total_price)
        TextView tvTotalPrice;
        @Bind(R.id.cart_adapter_tv_count_0adc)
        TextView tvCount;
        @Bind(R.id.tv_specifications)
        TextView tvSpecifications;
        @Bind(R.id.tv_sales_price)
        TextView tvSalesPrice;
        @Bind(R.id.iv_gift_leftimage)
        ImageView ivGiftLeftimage;

        ShopGiftViewHolder(Context context) {
            view = View.inflate(context, R.layout.cart_adapter_layout_0174, null);
            ButterKnife.bind(this, view);
        }

        public void setInfo(final ShoppingCarItemDetailVOModel model) {
            if (model != null) {
                if (model.start) {
                    viewLongLine.setVisibility(View.VISIBLE);
                    viewShortLine.setVisibility(View.GONE);
                }
                this.model = model;
                tvSkuName.setText(model.skuName);
                tvTotalPrice.setText("¥" + model.totalPrice);
                tvCount.setText("" + model.num);
                tvSpecifications.setText(model.specifications);
                tvSalesPrice.setText(model.salesPrice);
                if (model.imageUrls != null && !model.imageUrls.isEmpty()) {
                    ImageTools.display(view.getContext(), model.imageUrls.get(0), ivShopPic, R.mipmap.new_my_order_detail_adapter_mipmap_0082);
                }

                if (model.ifDirectDelivery == 1) {
                    String downFreightPictureUrl = "";
                    if (!StringUtil.isEmpty(downFreightPictureUrl)) {
                        ImageTools.display(ivGiftLeftimage.getContext(), downFreightPictureUrl, ivGiftLeftimage);
                    }
                    ivGiftLeftimage.setVisibility(View.VISIBLE);
                } else {
                    ivGiftLeftimage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static class MisMatchPromptViewHolder {
        public View view = null;
        @Bind(R.id.tv_active_name)
        TextView tvActiveName;
        @Bind(R.id.tv_warning)
        TextView tvWarning;
        @Bind(R.id.tv_go_to_complete)
        TextView tvGoToComplete;
        @Bind(R.id.iv_arrow)
        ImageView ivArrow;
        @Bind(R.id.layout)
        LinearLayout layout;
        @Bind(R.id.tv_mismatch)
        TextView tvMismatch;

        MisMatchPromptViewHolder(Context context) {
            view = View.inflate(context, R.layout.cart_adapter_layout_0179, null);
            ButterKnife.bind(this, view);
        }

        public void setInfo(final ShoppingCartPromptVOModel model) {
            if (model != null) {
                // activeType is compared as a string. "3" or "4" hides the go-to text and arrow,
                // shows tvMismatch and sets a white background; anything else, null included, uses
                // the drawable background and the reverse visibilities. Both branches set all
                // four, so the result never depends on layout defaults.
                if ("3".equals(model.activeType) || "4".equals(model.activeType)) {
                    tvGoToComplete.setVisibility(View.GONE);
                    ivArrow.setVisibility(View.GONE);
                    tvMismatch.setVisibility(View.VISIBLE);
                    layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    layout.setBackgroundResource(R.drawable.cart_adapter_drawable_013b);
                    tvGoToComplete.setVisibility(View.VISIBLE);
                    ivArrow.setVisibility(View.VISIBLE);
                    tvMismatch.setVisibility(View.GONE);
                }
                tvActiveName.setText(model.activeName);
                tvWarning.setText(model.hint);
            }
        }
    }

    /**
     * Type 3 row: only the activity name and hint text.
     */
    public static class PromptViewHolder {
        public View view = null;
        @Bind(R.id.cart_adapter_tv_active_name)
        TextView tvActiveName;
        @Bind(R.id.cart_adapter_tv_warning)
        TextView tvWarning;

        PromptViewHolder(Context context) {
            view = View.inflate(context, R.layout.cart_adapter_layout_017b, null);
            ButterKnife.bind(this, view);
        }

        public void setInfo(final ShoppingCartPromptVOModel model) {
            if (model != null) {
                tvActiveName.setText(model.activeName);
                tvWarning.setText(model.hint);
            }
        }
    }


    /**
     * Type 8 row. Unlike the item rows, setInfo sets both dividers in either case, and it always
     * applies the drawable background.
     */
    public static class WholeMisMatchPromptViewHolder {
        public View view = null;
        @Bind(R.id.cart_adapter_tv_active_name_0b2c)
        TextView tvActiveName;
        @Bind(R.id.cart_adapter_tv_warning_0b2f)
        TextView tvWarning;
        @Bind(R.id.cart_adapter_layout)
        LinearLayout layout;
        @Bind(R.id.cart_adapter_view_long_line_0b31)
        LinearLayout viewLongLine;
        @Bind(R.id.cart_adapter_view_short_line_0b32)
        View viewShortLine;

        WholeMisMatchPromptViewHolder(Context context) {
            view = View.inflate(context, R.layout.cart_adapter_layout_017e, null);
            ButterKnife.bind(this, view);
        }

        public void setInfo(final ShoppingCartPromptVOModel model) {
            if (model != null) {
                if (model.start) {
                    viewLongLine.setVisibility(View.VISIBLE);
                    viewShortLine.setVisibility(View.GONE);
                } else {
                    viewLongLine.setVisibility(View.GONE);
                    viewShortLine.setVisibility(View.VISIBLE);
                }
                tvActiveName.setText(model.activeName);
                tvWarning.setText(model.hint);
                layout.setBackgroundResource(R.drawable.cart_adapter_drawable_013b);
            }
        }
    }

    /**
     * Type 4 row: same divider rule as the whole mismatch row, but it keeps the layout's own
     * background.
     */
    public static class WholePromptViewHolder {
        public View view = null;
        @Bind(R.id.cart_adapter_tv_active_name_0b34)
        TextView tvActiveName;
        @Bind(R.id.cart_adapter_tv_warning_0b36)
        TextView tvWarning;
        @Bind(R.id.cart_adapter_view_long_line_0b38)
        LinearLayout viewLongLine;
        @Bind(R.id.cart_adapter_view_short_line_0b39)
        View viewShortLine;

        WholePromptViewHolder(Context context) {
            view = View.inflate(context, R.layout.cart_adapter_layout_017f, null);
            ButterKnife.bind(this, view);
        }

        public void setInfo(final ShoppingCartPromptVOModel model) {
            if (model != null) {
                if (model.start) {
                    viewLongLine.setVisibility(View.VISIBLE);
                    viewShortLine.setVisibility(View.GONE);
                } else {
                    viewLongLine.setVisibility(View.GONE);
                    viewShortLine.setVisibility(View.VISIBLE);
                }
                tvActiveName.setText(model.activeName);
                tvWarning.setText(model.hint);
            }
        }
    }

}
