/*
 * Renders an order's detail list from one mixed list of objects, choosing a row layout from each
 * entry's runtime type. getItemViewType sorts entries into codes, and getView inflates the
 * matching layout and fills it either directly or through one of the two nested holders. Each
 * holder binds its views with ButterKnife in its constructor, then copies one model's fields into
 * those views.
 */
package com.ixvoro.android.dianjia.view.my;

import android.content.Context;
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
import com.ixvoro.android.dianjia.util.DensityUtils;
import com.ixvoro.android.dianjia.util.StringUtils;
import com.ixvoro.android.dianjia.util.image.ImageUtils;

import java.util.List;

public class MyOrderDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds OrderItemVOModel, ShoppingCartPromptVOModel and String entries in display order; any
     * other type maps to view type 0.
     */
    private List<Object> items;

    public MyOrderDetailAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Codes: 1 is a product row, 2 is a String section title, 3 is a prompt with a name, 4 is a
     * prompt without one, 0 is anything else.
     */
    @Override
    public int getItemViewType(int position) {
        if (items == null)
            return 0;
        Object object = items.get(position);
        if (object instanceof OrderItemVOModel)
            return 1;
        else if (object instanceof ShoppingCartPromptVOModel) {
            ShoppingCartPromptVOModel model = (ShoppingCartPromptVOModel) object;
            // a prompt without a name is drawn as a separator line
            return StringUtils.isEmpty(model.activeName) ? 4 : 3;
        } else if (object instanceof String) {
            return 2;
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Every call inflates a new view for types 1 to 4, so convertView is returned only for
        // type 0 entries.
        Object item = items.get(position);
        View view = convertView;
        if (getItemViewType(position) == 1) {
            view = View.inflate(context, R.layout.view_my_order_detail_sku_list_item, null);
            SkuViewHolder holder = new SkuViewHolder(view);
            // Passing the adapter position lets the holder hide the divider on the very first row
            // of the whole list.
            holder.bind((OrderItemVOModel) item, position);
        } else if (getItemViewType(position) == 2) {
            view = View.inflate(context, R.layout.view_title_list_item, null);
            TextView title = (TextView) view.findViewById(R.id.view_title_list_item_title);
            title.setText((String) item);
        } else if (getItemViewType(position) == 3) {
            view = View.inflate(context, R.layout.view_my_order_detail_promot_list_item, null);
            PromoptViewHolder promotHolder = new PromoptViewHolder(view);
            promotHolder.bind((ShoppingCartPromptVOModel) item);
        } else if (getItemViewType(position) == 4) {
            view = View.inflate(context, R.layout.view_oval_shape_red_line, null);
            // Separator rows get 5dp of space above and 8dp below.
            view.setPadding(0, DensityUtils.dp2px(5.0F), 0, DensityUtils.dp2px(8.0F));
        }
        return view;
    }

    /**
     * Shows a prompt's activeName as the title and its warning as the content.
     */
    public static class PromoptViewHolder {
        private View itemView;

        @Bind(R.id.view_my_order_detail_promot_list_item_title)
        TextView title;

        @Bind(R.id.view_my_order_detail_promot_list_item_content)
        TextView content;

        PromoptViewHolder(View view) {
            itemView = view;
            ButterKnife.bind(this, view);
        }

        public void bind(ShoppingCartPromptVOModel model) {
            title.setText(model.activeName);
            content.setText(model.warning);

            // Two specific labels get extra padding. At most one can match, and the row is always
            // freshly inflated, so there is no earlier padding to undo.
            if ("原价总计:".equals(model.activeName)) {
                itemView.setPadding(0, DensityUtils.dp2px(10.0F), 0, 0);
            }
            if ("总金额:".equals(model.activeName)) {
                itemView.setPadding(0, DensityUtils.dp2px(5.0F), 0, DensityUtils.dp2px(15.0F));
            }
        }
    }


    /**
     * Shows one ordered product: image, name, price, quantity, a gift marker, and a divider above
     * the row.
     */
    public static class SkuViewHolder {
        private View itemView;
        public OrderItemVOModel item;

        @Bind(R.id.view_my_order_detail_sku_list_item_line)
        View line;

        @Bind(R.id.view_my_order_detail_sku_list_item_imageUrl)
        ImageView imageUrl;

        @Bind(R.id.view_my_order_detail_sku_list_item_sku_name)
        TextView skuName;

        @Bind(R.id.view_my_order_detail_sku_list_item_salesPrice)
        TextView salesPrice;

        @Bind(R.id.view_my_order_detail_sku_list_item_salesCount)
        TextView salesCount;

        @Bind(R.id.view_my_order_detail_sku_list_item_gift)
        TextView gift;

        SkuViewHolder(View view) {
            itemView = view;
            ButterKnife.bind(this, view);
        }

        public void bind(OrderItemVOModel item, int position) {
            this.item = item;
            if (item.isDonation) {
                gift.setVisibility(View.VISIBLE);
            } else {
                gift.setVisibility(View.GONE);
            }

            // The position is the row's index across the whole mixed list. If a String title sits
            // at position 0, the first product is at position 1 and still shows its divider.
            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            // Only the first URL is loaded. A null or empty list skips loading and leaves the
            // ImageView as the layout defines it.
            if (item.imageUrls != null) {
                if (item.imageUrls.size() != 0)
                    ImageUtils.loadImage(imageUrl.getContext(), item.imageUrls.get(0), imageUrl);
            }
            skuName.setText(item.skuName);
            // The values are joined to literal prefixes by string concatenation. For example,
            // actualAmount 12.5 and buyNum 2 display as "￥12.5" and "X2".
            salesPrice.setText("￥" + item.actualAmount);
            salesCount.setText("X" + item.buyNum);
            if (item.imageUrls != null) {
                if (!item.imageUrls.isEmpty())
                    ImageUtils.loadImage(imageUrl.getContext(), item.imageUrls.get(0), imageUrl);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }
}
