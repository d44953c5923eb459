/*
 * Popup that shows the filter list and reports the user's choice. showQueryTypes builds the item
 * list from the query types and selects the first category and its first status. selectIndexes
 * later restores a saved selection and rebuilds the status rows. OK passes the chosen category and
 * status, with their list positions, to the listener and closes, while cancel only closes and
 * leaves the adapter's selection to be overwritten by the next selectIndexes.
 */
package com.ixvoro.business_my.wallet.change_record;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.BusinessStyles;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.reslibrary.resp.ChangeRecordQueryTypeResp;
import com.ixvoro.reslibrary.resp.QueryTypeResp;
import com.ixvoro.reslibrary.resp.QueryTypeStatusResp;

import java.util.LinkedList;
import java.util.List;

/**
 * <pre>
 *     desc   :  筛选PopupWindow
 * </pre>
 */

public class FilterPopup extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private Context context;
    private FilterAdapter adapter;

    private TextView okButton;
    private TextView cancelButton;
    private RecyclerView filterList;

    private FilterSelectListener listener;

    public FilterPopup(Context context, FilterSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(LayoutIds.view_pop_filter, null);
        bindViews(contentView);

        // Focusable and outside-touchable, so a tap outside the popup closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setAnimationStyle(BusinessStyles.AnimFilter);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(contentView);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void bindViews(View contentView) {
        filterList = contentView.findViewById(BusinessMyViewIds.pop_filter_rv_content);
        okButton = contentView.findViewById(BusinessMyViewIds.pop_filter_btn_ok);
        cancelButton = contentView.findViewById(BusinessMyViewIds.pop_filter_btn_cancel);

        adapter = new FilterAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        filterList.setLayoutManager(manager);
        filterList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == BusinessMyViewIds.pop_filter_btn_ok) {
            // The status may be null when the chosen category has no status rows, and the
            // presenter maps that to -1.
            listener.onFilterSelected(adapter.getSelectedCategory(), adapter.getCategoryIndex(),
                    adapter.getSelectedStatus(), adapter.getStatusIndex());
            dismiss();
        } else if (v.getId() == BusinessMyViewIds.pop_filter_btn_cancel) {
            dismiss();
        }
    }

    public void showQueryTypes(ChangeRecordQueryTypeResp resp) {
        List<Object> items = new LinkedList<>();
        // For example, with categories A and B the list is a title, A, B, a title, then A's
        // statuses, so A is row 1 and A's first status is row 4.
        items.add("类型");
        for (QueryTypeResp typeResp : resp.list) {
            items.add(typeResp);
        }
        items.add("状态");
        if (!resp.list.isEmpty() && resp.list.get(0).statusList != null) {
            items.addAll(resp.list.get(0).statusList);
        }
        adapter.setItems(items);
        adapter.setQueryTypeResp(resp);
        adapter.notifyDataSetChanged();
        // Matches the layout built above: row 1 is the first category and row N + 2 is its first
        // status, or one past the end when it has none.
        adapter.setCategoryIndex(1);
        adapter.setStatusIndex(resp.list.size() + 2);
    }

    public void selectIndexes(int cc, int ss) {
        // The rebuild is needed because the saved category may differ from the one whose statuses
        // are currently listed.
        adapter.setCategoryIndex(cc);
        adapter.setStatusIndex(ss);
        adapter.appendStatusItems();
        adapter.notifyDataSetChanged();
    }

    public interface FilterSelectListener {
        void onFilterSelected(QueryTypeResp category, int cc, QueryTypeStatusResp statusResp, int ss);
    }

}
