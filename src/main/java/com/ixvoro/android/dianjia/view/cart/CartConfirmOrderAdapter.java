/*
 * Feeds a mixed list to a list-backed BaseAdapter for the order-confirm screen, choosing each
 * row's layout from the element's runtime type. getItemViewType maps order items to 1 and prompt
 * models to 2 or 3. getView uses that code to inflate the layout and fill it through one of the
 * two inner holders. The list is held by reference, so its current contents decide what the rows
 * show.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.PreOrderItemVOModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCartPromptVOModel;
import com.ixvoro.android.dianjia.util.StringUtil;

import java.util.List;

/**
 * 确认订单
 */
public class CartConfirmOrderAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Elements are expected to be PreOrderItemVOModel or ShoppingCartPromptVOModel, and a null
     * list reports zero rows.
     */
    private List<Object> mlist;


    /**
     * @param context 必要参数
     * @param list 必要参数
     */
    public CartConfirmOrderAdapter(Context context, List<Object> list) {
        this.mContext = context;
        this.mlist = list;
    }


    @Override
    public int getCount() {
        return (null != mlist) ? mlist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: [order item, prompt with activeName set, prompt with empty activeName] yields
        // types 1, 2, 3, while any other element type, or a null list, stays 0.
        int type = 0;
        if (null != mlist) {
            Object object = mlist.get(position);
            if (object instanceof PreOrderItemVOModel) {
                type = 1;
            } else if (object instanceof ShoppingCartPromptVOModel) {
                ShoppingCartPromptVOModel model = (ShoppingCartPromptVOModel) object;
                // type = 2 提示第一行
                // type = 3 提示第二行
                type = StringUtil.isEmpty(model.activeName) ? 3 : 2;
            }
        }
        return type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Object object = mlist.get(position);
        // Each call inflates a new row and builds a new holder for types 1 to 3, so convertView is
        // not reused and no holder is kept as a tag.
        if (getItemViewType(position) == 1) {
            convertView = View.inflate(mContext, R.layout.order_confirm_sku_item, null);
            SkuViewHolder holder = new SkuViewHolder(convertView);
            holder.setInfor((PreOrderItemVOModel) object);
        } else if (getItemViewType(position) == 2) {
            convertView = View.inflate(mContext, R.layout.layout_confirm_order_promopt_see, null);
            PromoptViewHolder viewHolder = new PromoptViewHolder(convertView);
            viewHolder.setInfor((ShoppingCartPromptVOModel) object, position);
        } else if (getItemViewType(position) == 3) {
            // The second prompt layout is shown as inflated, with no model data written into it.
            convertView = View.inflate(mContext, R.layout.layout_confirm_order_promopt_see2, null);
        }
        return convertView;
    }

    public class PromoptViewHolder {
        private View view;
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.tv_content)
        TextView content;

        PromoptViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        /**
         * Copies activeName into the title and warning into the content, and position is not read.
         */
        public void setInfor(ShoppingCartPromptVOModel infor, int position) {
            title.setText(infor.activeName);
            content.setText(infor.warning);

        }

    }

    public static class SkuViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.tv_price)
        TextView tvPrice;

        SkuViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setInfor(PreOrderItemVOModel infor) {
            tvName.setText(infor.skuName);
            // The price is shown after a leading space and the quantity after an X, so buyNum 2
            // reads X2.
            tvPrice.setText(" " + infor.actualAmount);
            tvNumber.setText("X" + infor.buyNum);

        }


    }


}
