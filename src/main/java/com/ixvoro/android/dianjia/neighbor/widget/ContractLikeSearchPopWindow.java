/*
 * Shows a full-width drop-down list of strings and reports the tapped string to a listener. The
 * constructor creates an empty backing list, inflates the layout, binds the list view through
 * ButterKnife and attaches an ArrayAdapter over that same list. setList later replaces the list's
 * contents in place and notifies the adapter, so the adapter and the click handler always read one
 * shared list object.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

import java.util.ArrayList;
import java.util.List;

public class ContractLikeSearchPopWindow extends PopupWindow {

    @Bind(R.id.pop_window_contract_lv)
    ListView popWindowContractLv;
    private List<String>         mList;
    private Context              mContext;
    private ContractClickListener listener;
    private ArrayAdapter         adapter;

    public ContractLikeSearchPopWindow(Context context) {
        super(context);
        this.mContext = context;
        // A background drawable is what lets a PopupWindow close on outside touches on older
        // platform versions; a transparent one leaves only the inflated layout visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The list must exist before initView, because the adapter is built over it.
        initList();
        initView();
    }

    private void initList() {
        mList = new ArrayList<>();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_window_contract, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // The adapter wraps mList itself; each row inflates spinner_item and shows its text in
        // spinner_tv.
        adapter = new ArrayAdapter<>(mContext, R.layout.spinner_item, R.id.spinner_tv, mList);
        popWindowContractLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // position indexes mList, the same list the adapter displays.
                    listener.onItemClick(mList.get(position));
                }
            }
        });
        popWindowContractLv.setAdapter(adapter);
    }

    public void setListener(ContractClickListener listener) {
        this.listener = listener;
    }


    public interface ContractClickListener {

        void onItemClick(String tag);
    }

    /**
     * Replaces the contents in place so the adapter keeps its reference; an empty list clears the
     * pop-up, and a null list throws.
     */
    public void setList(List<String> list) {
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
