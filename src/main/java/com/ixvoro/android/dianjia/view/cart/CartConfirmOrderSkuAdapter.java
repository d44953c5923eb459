/*
 * Adapts a list of order items to ListView rows and reuses row views through a holder stored as
 * the view tag. SkuViewHolder.setInfor fills each row. getView then toggles separators by
 * position: a long line under the last row, a short line under the others, and a top view only on
 * the first row.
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

import java.util.List;

public class CartConfirmOrderSkuAdapter extends BaseAdapter {

    private Context mContext;
    private List<PreOrderItemVOModel> mlist;

    public CartConfirmOrderSkuAdapter(Context context, List<PreOrderItemVOModel> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {

        SkuViewHolder mViewHolder;
        PreOrderItemVOModel object = mlist.get(position);

        // A recycled row carries its holder in the tag, so each inflated row looks up its views
        // only once.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.order_confirm_sku_item, null);
            mViewHolder = new SkuViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (SkuViewHolder) convertView.getTag();
        }
        mViewHolder.setInfor(object);

        // Both visibilities are set in every branch because a recycled row may still hold an
        // earlier position's state. Example with 3 rows: positions 0 and 1 show the short line and
        // position 2 the long line, while a single row gets both the long line and the top view.
        if (position == getCount() - 1) {
            mViewHolder.longLine.setVisibility(View.VISIBLE);
            mViewHolder.shortLine.setVisibility(View.GONE);
        } else {
            mViewHolder.longLine.setVisibility(View.GONE);
            mViewHolder.shortLine.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            mViewHolder.view.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.view.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class SkuViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.shortLine)
        View shortLine;
        @Bind(R.id.longLine)
        View longLine;
        @Bind(R.id.view)
        View view;

        SkuViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setInfor(PreOrderItemVOModel infor) {
            // A null item returns early, leaving a recycled row showing its previous values.
            if (null == infor) {
                return;
            }
            tvName.setText(infor.skuName);
            tvPrice.setText(infor.actualAmount);
            tvNumber.setText("" + infor.buyNum);
            // isDonation 2 overrides the plain values: the name gets an exchange prefix and the
            // price becomes 0.00.
            if (infor.isDonation == 2) {
                tvName.setText("【兑换】" + infor.skuName);
                tvPrice.setText("0.00");
            }
        }


    }


}
