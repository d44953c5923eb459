/*
 * List adapter for brand rows that holds a plain reference to the caller's list; setData swaps
 * that reference and redraws. Each row shows the brand's isChecked flag but never changes it, and
 * a tap only passes the row's position to the listener.
 */
package com.ixvoro.android.dianjia.view.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.BrandModel;

import java.util.List;

/**
 * Rows of a brand filter: each brand's name, the checked one marked; a tap reports the row's
 * position.
 */
public class NewSortBrandAdapter extends BaseAdapter {

    public interface ClickListener {
        void onClick(int position);
    }

    private final LayoutInflater inflater;
    /**
     * Not copied: changes the caller makes to this list appear after the next notify.
     */
    private List<BrandModel> list;
    private ClickListener listener;

    public NewSortBrandAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<BrandModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the brand's own id rather than the position.
        return list.get(position).id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sort_brand, parent, false);
        }
        BrandModel model = list.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.item_sort_brand_tv_name);
        name.setText(model.name);
        // The selected state lets the row's text style mark the checked brand.
        name.setSelected(model.isChecked);
        // Set on every bind, because a recycled view would otherwise report the position it was
        // first bound to.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, taps do nothing.
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        return convertView;
    }
}
