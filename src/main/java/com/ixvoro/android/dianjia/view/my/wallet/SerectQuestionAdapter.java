/*
 * Adapter over SecurityQuestionModel rows whose list and chosen id are fixed when it is built;
 * changing either means building a new adapter. Each row shows the question text, with a tick when
 * the model's id equals the chosen id, and getItemId reports that same id.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.SecurityQuestionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the security questions, the one chosen so far ticked.
 */
public class SerectQuestionAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<SecurityQuestionModel> list;
    /**
     * Matched against model ids; with an id that no model has, no row is ticked.
     */
    private final long currentIndex;

    public SerectQuestionAdapter(Context context, List<SecurityQuestionModel> list, long currentIndex) {
        inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so the adapter simply shows no rows.
        this.list = list == null ? new ArrayList<SecurityQuestionModel>() : list;
        this.currentIndex = currentIndex;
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
        // Returns the model's own id rather than the position, so the id handed to the list's
        // item-click callbacks is the question's id.
        return list.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_secret_question, parent, false);
        }
        SecurityQuestionModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_secret_question)).setText(model.securityQuestion);
        ((ImageView) convertView.findViewById(R.id.iv_secret_question_checked))
                .setVisibility(model.id == currentIndex ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
