/*
 * Backs a list of notices. The adapter keeps its own list, which setMessageModels replaces and
 * addMessages extends. getView fills a recycled row through a ViewHolder with the notice's title,
 * formatted creation time and content, and shows the unread mark while readStatus is false.
 */
package com.ixvoro.android.dianjia.view.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.NoticeVOModel;
import com.ixvoro.android.dianjia.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the message centre: title, time and content of each notice; unread ones are marked.
 */
public class MyMessageAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Its own list: callers' elements are copied into it, so later changes to a caller's list do
     * not show until that list is handed in again.
     */
    private final List<NoticeVOModel> list = new ArrayList<>();

    public MyMessageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setMessageModels(List<NoticeVOModel> models) {
        list.clear();
        // With null the list simply stays empty and no rows show; the adapter notifies either way.
        if (models != null) {
            list.addAll(models);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the rows already shown, as for a next page; null adds nothing, and the view is
     * still told to redraw.
     */
    public void addMessages(List<NoticeVOModel> models) {
        if (models != null) {
            list.addAll(models);
        }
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
        // Row ids are the notices' own ids, not positions, so an id stays with its notice when
        // more pages are appended.
        return list.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled one is given; its four views are looked up once
        // and kept in the tag for later binds.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_message_center, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_message_title);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_message_time);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_message_content);
            holder.ivUnread = convertView.findViewById(R.id.iv_message_unread);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoticeVOModel model = list.get(position);
        holder.tvTitle.setText(model.title);
        // A null createTime shows an empty time instead of being formatted.
        holder.tvTime.setText(model.createTime == null ? "" : TimeUtil.getTime(model.createTime, TimeUtil.DEFAULT_DATE_FORMAT));
        holder.tvContent.setText(model.content);
        holder.ivUnread.setVisibility(model.readStatus ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private static class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        View ivUnread;
    }
}
