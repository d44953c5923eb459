/*
 * Shows a list of CheckModel entries as selectable rows and marks checked entries with an icon and
 * a highlight color. setData swaps the backing list and refreshes the view. getView recycles rows
 * through a ViewHolder kept in the view tag. Each row click goes to the registered ClickListener
 * with its position and is also sent as an analytics event that carries the row's title.
 */
package com.ixvoro.android.dianjia.view.category;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewSortSaleAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the caller's list by reference, not a copy, and stays null until setData is called.
     */
    private List<CheckModel> list;
    private ClickListener listener;

    public NewSortSaleAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CheckModel> mList) {
        list = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setData runs.
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // New rows are inflated and get a holder in their tag. Recycled rows reuse that holder, so
        // setInfo must overwrite every view state it touches.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.new_sort_sale_adapter_layout_01e3, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        CheckModel data = list.get(position);
        holder.setInfo(data);

        // A fresh listener is set on each getView call, so the captured position matches the row's
        // current data. The title is read from the list at click time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }

                JSONObject object = new JSONObject();
                try {
                    object.put("内容",list.get(position).title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击综合排序", object);
            }
        });
        return view;
    }

    public static class ViewHolder {
        @Bind(R.id.newCategoryCheckTitle)
        TextView newCategoryCheckTitle;
        @Bind(R.id.newCategoryCheckIv)
        ImageView newCategoryCheckIv;
        @Bind(R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setInfo(CheckModel info) {
            newCategoryCheckTitle.setText(info.title);
            // Both branches set visibility and color, because a recycled row may still show the
            // previous item's checked state.
            if (info.isChecked) {
                newCategoryCheckIv.setVisibility(View.VISIBLE);
                newCategoryCheckTitle.setTextColor(Color.parseColor("#e94746"));
            } else {
                newCategoryCheckIv.setVisibility(View.GONE);
                newCategoryCheckTitle.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    public void setListener(ClickListener clickListener) {
        listener = clickListener;
    }

    public interface ClickListener {
        void onClick(int position);
    }
}
