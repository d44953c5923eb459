/*
 * Binds a list of ReturnReasonModel to rows of a list widget. setData swaps in the list and the
 * chosen value, then asks the widget to redraw. getView then fills each row from that shared
 * state, ticking the row whose model's reason field equals the chosen value; the row's position
 * plays no part in the match.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.ReturnReasonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the return reasons: the reason's text, the one chosen so far ticked.
 */
public class MyReturnReasonAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<ReturnReasonModel> list = new ArrayList<>();
    /**
     * Compared with each model's reason value rather than with a row position, so a value that no
     * model carries leaves every row unticked.
     */
    private int currentIndex;

    public MyReturnReasonAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<ReturnReasonModel> list, int currentIndex) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.list = list == null ? new ArrayList<ReturnReasonModel>() : list;
        this.currentIndex = currentIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when none is offered for reuse; a reused row has both its
            // text and its tick visibility set again below, so nothing carries over from the item
            // it showed before.
            convertView = inflater.inflate(R.layout.item_my_return_reason, parent, false);
        }
        ReturnReasonModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_return_reason)).setText(model.reasonStr);
        ((ImageView) convertView.findViewById(R.id.iv_return_reason_checked))
                .setVisibility(model.reason == currentIndex ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
