/*
 * Shows a popup filter panel listing record types and, under them, the statuses of the chosen
 * type, and reports the chosen pair to a listener on confirm. The caller builds it with a
 * listener, calls setData with the type list, and may call setFilterPosition to restore an earlier
 * pick. All selection state lives in the RecordFilterAdapter, which keeps one flat list of title
 * strings, type models and status models. Confirm passes the adapter's current type and status,
 * with their flat list indices, to onSure and then closes the popup; cancel only closes it.
 */
package com.ixvoro.android.dianjia.view.my.bean;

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
import com.ixvoro.android.dianjia.model.response.BeanRecordStatusModel;
import com.ixvoro.android.dianjia.model.response.BeanRecordTypeModel;

import java.util.LinkedList;
import java.util.List;

public class RecordFilter extends PopupWindow implements View.OnClickListener{
    private Context mContext;
    private View mRootView;
    private OnRecordsFiltListener mListener;
    private RecyclerView rvFilters;
    private RecordFilterAdapter adapter;
    private TextView btnOk, btnCancel;

    public RecordFilter(Context context, OnRecordsFiltListener listener) {
        super(context);
        mContext = context;
        mListener = listener;

        // Inflated with no parent, so the layout's own root size attributes are not applied; the
        // popup's size is set explicitly below.
        mRootView = LayoutInflater.from(context).inflate(R.layout.pop_fate_filter, null);

        loadComponent(mRootView);

        // Focusable so the popup receives touches and the back key while it is shown.
        this.setFocusable(true);
        // 设置点击popWindow外屏幕其它地方消失
        this.setOutsideTouchable(true);

        // Width follows the inflated panel and height fills the screen, so the panel appears as a
        // full-height side sheet.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setAnimationStyle(R.style.pop_from_right_anim_style);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setContentView(mRootView);

        // The buttons are only known after loadComponent has found them, so listeners are attached
        // last.
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * Looks up the list and the two buttons in the inflated layout and gives the list a vertical
     * LinearLayoutManager with a fresh adapter.
     */
    private void loadComponent(View view) {
        rvFilters = (RecyclerView) view.findViewById(R.id.rv_record_filter);
        btnOk = (TextView) view.findViewById(R.id.btn_confirm);
        btnCancel = (TextView) view.findViewById(R.id.btn_cancel);

        adapter = new RecordFilterAdapter(mContext);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvFilters.setLayoutManager(mLayoutManager);
        rvFilters.setAdapter(adapter);
    }

    /**
     * Builds the flat list as title, every type, second title, then the first type's statuses.
     * With 3 types and 2 statuses it is [title, t0, t1, t2, title, s0, s1], so types sit at
     * indices 1 to 3 and statuses start at index 5.
     */
    public void setData(List<BeanRecordTypeModel> typeList) {
        LinkedList<Object> list = new LinkedList<Object>();
        list.add("类型");
        for (BeanRecordTypeModel mode : typeList) {
            list.add(mode);
        }
        list.add("状态");
        // Skipped when there are no types or the first type has no status list, leaving the list
        // ending at the second title.
        if (typeList.size() > 0 && typeList.get(0).statusList != null) {
            list.addAll(typeList.get(0).statusList);
        }

        // The adapter needs the type list before setPosition, because setPosition calls
        // refreshFilter, which reads it.
        adapter.setTypeInfo(typeList);
        adapter.setData(list);

        // Selects the first type (index 1) and its first status (type count + 2, e.g. 5 for 3
        // types). refreshFilter runs get(0) on the type list here, so typeList must not be empty.
        adapter.setPosition(1, typeList.size() + 2);
    }

    /**
     * Takes flat list indices as handed out by onSure: the type index runs 1 to type count, and
     * the status list is rebuilt for that type.
     */
    public void setFilterPosition(int typePosition, int statusPositon) {
        adapter.setPosition(typePosition, statusPositon);
    }

    public interface OnRecordsFiltListener {
        void onSure(BeanRecordTypeModel typeModel, int typePosition, BeanRecordStatusModel statusModel, int statusPosition);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (mListener != null) {
                    // Either model may be null, for example the status when the chosen type has no
                    // status rows.
                    mListener.onSure(adapter.getTypeModel(), adapter.getTypePosition(), adapter.getStatusModel(), adapter.getStatusPosition());
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
