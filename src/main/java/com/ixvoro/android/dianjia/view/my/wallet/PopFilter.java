/*
 * A slide-in filter panel that shows categories and the statuses of the first category in one
 * RecyclerView list, and reports the chosen pair back through PopListener. setData builds the flat
 * list and picks default rows, setAdapterPosition restores earlier selections, and the OK button
 * reads the selections from FilterAdapter. Row positions are indexes into that flat list, so
 * header rows count: a category at position p is entry p-1 of the model list, and statuses start
 * at list size plus 2.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.FlowPageQueryTypeModel;
import com.ixvoro.android.dianjia.model.response.QueryTypeModel;
import com.ixvoro.android.dianjia.model.response.QueryTypeStatusModel;

import java.util.LinkedList;

public class PopFilter extends PopupWindow implements View.OnClickListener {
    private Context mContext;

    private View view;
    private RecyclerView recyclerView;
    private TextView btnOk, btnCancel;

    private FilterAdapter adapter;

    public interface PopListener {
        /**
         * Receives the chosen category and status models together with their row indexes in the
         * flat list, so a caller can pass those indexes back to setAdapterPosition later.
         */
        void onSure(QueryTypeModel queryTypeModel, int categoryPosition, QueryTypeStatusModel queryTypeStatusModel, int statePosition);
    }

    private PopListener listener;

    public PopFilter(Context context, PopListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        view = LayoutInflater.from(context).inflate(R.layout.pop_filter_layout_01f2, null);
        loadComponent(view);
        // Focusable plus outside-touchable with a non-null background lets a tap outside or the
        // back key close the panel.
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.pop_filter_style_0003);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    private void loadComponent(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        btnOk = (TextView) view.findViewById(R.id.tv_ok);
        btnCancel = (TextView) view.findViewById(R.id.tv_looking);
        adapter = new FilterAdapter(mContext);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the list as header, categories, header, statuses. With 3 categories, rows 0 and 4 are
     * headers, rows 1 to 3 are categories and statuses start at row 5. It then selects the first
     * category (row 1) and its first status (row 3 + 2 = 5).
     */
    public void setData(FlowPageQueryTypeModel flowPageQueryTypeModel) {
        LinkedList<Object> list = new LinkedList<>();
        list.add("类型");
        for (QueryTypeModel model : flowPageQueryTypeModel.list)
            list.add(model);
        list.add("状态");
        // Statuses come only from the first category, and only when there is one and its status
        // list is not null.
        if (!flowPageQueryTypeModel.list.isEmpty() && flowPageQueryTypeModel.list.get(0).statusList != null)
            list.addAll(flowPageQueryTypeModel.list.get(0).statusList);
        adapter.setObjectList(list);
        adapter.setModel(flowPageQueryTypeModel);
        adapter.notifyDataSetChanged();
        adapter.setCategoryPosition(1);
        adapter.setStatePosition(flowPageQueryTypeModel.list.size() + 2);
    }

    public void setAdapterPosition(int categoryPosition, int statePosition) {
        adapter.setCategoryPosition(categoryPosition);
        adapter.setStatePosition(statePosition);
        // Positions are set before refreshData so the adapter rebuilds its rows from the new
        // selection.
        adapter.refreshData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // Reports the adapter's current selection, then closes. The cancel button
                // (tv_looking) closes without calling the listener.
                listener.onSure(adapter.getQueryTypeModel(), adapter.getCategoryPosition(), adapter.getQueryTypeStatusModel(), adapter.getStatePosition());
                dismiss();
                break;
            case R.id.tv_looking:
                dismiss();
                break;
            default:
                break;
        }
    }
}
