/*
 * Renders an order's detail as one list built from a mixed List<Object>: OrderItemVOModel items
 * become product rows, String items become section titles, and ShoppingCartPromptVOModel items
 * become prompt rows with or without a name. getItemViewType classifies each element, and getView
 * inflates the matching layout, handing product rows to SkuViewHolder and named-prompt rows to
 * PromoptViewHolder to fill. Tapping a product row opens the product detail screen for its skuId
 * when the item's type allows it.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.OrderItemVOModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCartPromptVOModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;

import java.util.List;

public class MyOrderDetailAdapter extends BaseAdapter {

    /**
     * Elements of any other class get type 0, for which getView inflates nothing and returns
     * convertView as passed.
     */
    private List<Object> mlist;
    private Context mContext;

    public MyOrderDetailAdapter(Context context, List<Object> list) {
        this.mContext = context;
        this.mlist = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mlist != null ? mlist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever the list is reordered.
        return position;
    }

    // 0 : default View
    // 1 : product infor
    // 2 : title
    // 3 : prompt with a name
    // 4 : prompt without a name
    @Override
    public int getItemViewType(int position) {
        // For example, a prompt whose activeName is empty becomes 4, one with a name becomes 3,
        // and a String becomes 2.
        int type = 0;
        if (mlist != null) {
            Object object = mlist.get(position);
            if (object instanceof OrderItemVOModel) {
                type = 1;
            } else if (object instanceof ShoppingCartPromptVOModel) {

                ShoppingCartPromptVOModel skumodel = (ShoppingCartPromptVOModel) object;
                if (StringUtil.isEmpty(skumodel.activeName)) {
                    type = 4;
                } else {
                    type = 3;
                }
            } else if (object instanceof String) {
                type = 2;
            }
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object object = mlist.get(position);

        // sku info
        if (getItemViewType(position) == 1) {
            // Every branch inflates a new layout and ignores convertView, so a row never depends
            // on what a recycled view last showed.
            convertView = View.inflate(mContext, R.layout.item_my_order_detail_sku_infor, null);

            SkuViewHolder viewHodler = new SkuViewHolder(convertView);
            // The list position, not an index among products, is passed, so only the element at
            // position 0 hides its divider.
            viewHodler.setInfor((OrderItemVOModel) object, position);
        }

        // title
        else if (getItemViewType(position) == 2) {
            convertView = View.inflate(mContext, R.layout.item_my_total_tile, null);
            TextView title = (TextView) convertView.findViewById(R.id.title);
            // The cast holds because type 2 is chosen only for String elements.
            title.setText((String) object);
        }


        // prompt
        else if (getItemViewType(position) == 3) {
            convertView = View.inflate(mContext, R.layout.item_my_order_detail_prompt, null);

            PromoptViewHolder viewHolder = new PromoptViewHolder(convertView);
            viewHolder.setInfor((ShoppingCartPromptVOModel) object);
        }

        // 购物
        else if (getItemViewType(position) == 4) {
            convertView = View.inflate(mContext, R.layout.item_shopping_price_prompt, null);
            // Nameless prompts bind nothing from the model; they only show the fixed layout with
            // 5dp top and 8dp bottom padding.
            convertView.setPadding(0, CommonTools.dpToPx(5), 0, CommonTools.dpToPx(8));
        }


        return convertView;
    }

    public static class PromoptViewHolder {
        @Bind(R.id.txt_content)
        TextView content;
        @Bind(R.id.txt_title)
        TextView title;
        private View view;

        PromoptViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        public void setInfor(ShoppingCartPromptVOModel model) {
            title.setText(model.activeName);
            content.setText(model.warning);

            // Only the two fixed labels change padding; every other prompt keeps the layout's own
            // padding, which needs no reset because rows are freshly inflated.
            if ("原价总计:".equals(model.activeName)) {
                view.setPadding(0, CommonTools.dpToPx(10), 0, 0);
            }

            if ("总金额:".equals(model.activeName)) {
                view.setPadding(0, CommonTools.dpToPx(5), 0, CommonTools.dpToPx(15));
            }

        }

    }

    public static class SkuViewHolder {
        @Bind(R.id.view_line)
        View line;
        @Bind(R.id.img_url)
        ImageView imageUrl;
        @Bind(R.id.txt_skuName)
        TextView skuName;
        @Bind(R.id.txt_salesPrice)
        TextView salesPrice;
        @Bind(R.id.txt_salesCount)
        TextView salesCount;
        @Bind(R.id.txt_gift)
        TextView gift;
        /**
         * Kept in a field so the click listener reads the model set by the latest setInfor call.
         */
        public OrderItemVOModel orderItemVOModel;
        private View view;

        SkuViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        public void setInfor(final OrderItemVOModel orderItemVOModel, int position) {

            this.orderItemVOModel = orderItemVOModel;

            // Only isDonation equal to 1 shows the gift tag; any other value hides it.
            if (orderItemVOModel.isDonation == 1) {
                gift.setVisibility(View.VISIBLE);
            } else {
                gift.setVisibility(View.GONE);
            }


            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            // Only the first image URL is shown; with a null or empty list the image view keeps
            // whatever the layout defines.
            if (orderItemVOModel.imageUrls != null && orderItemVOModel.imageUrls.size() != 0) {
                ImageTools.display(imageUrl.getContext(), orderItemVOModel.imageUrls.get(0), imageUrl);
            }
            skuName.setText(orderItemVOModel.skuName);
            // Price and count are appended as-is without formatting, e.g. buyNum 3 shows as X3.
            salesPrice.setText("单价 :  " + orderItemVOModel.salesPrice);
            salesCount.setText("X" + orderItemVOModel.buyNum);

            if (orderItemVOModel.imageUrls != null && !orderItemVOModel.imageUrls.isEmpty()) {
                ImageTools.display(imageUrl.getContext(), orderItemVOModel.imageUrls.get(0), imageUrl);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int type = SkuViewHolder.this.orderItemVOModel.type;

                    // Items of any other type ignore the tap.
                    if (type == 0 || type == 1 || type == 2) {
                        Bundle bundle = new Bundle();
                        // The request is built by concatenation, so skuId 123 yields
                        // {"skuId":123}.
                        String request = "{\"skuId\":" + SkuViewHolder.this.orderItemVOModel.skuId + "}";
                        bundle.putString("ProductRequest", request);
                        bundle.putBoolean("normal", true);
                        bundle.putString("source", EnumBuriedPoint.ORDERDETAILS.source);
                        ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                    }
                }
            });

        }
    }
}
