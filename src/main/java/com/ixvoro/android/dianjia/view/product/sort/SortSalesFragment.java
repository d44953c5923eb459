/*
 * Fragment showing the fixed sort labels in a plain ListView. A tap posts the row position to
 * TextSearchActivity through ActivityManager, and that position is the rule number the search
 * screen receives.
 */
package com.ixvoro.android.dianjia.view.product.sort;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;

import java.util.HashMap;

/**
 * Sort panel of the search results; a tap sends the rule's number (0综合排序、1销量降序、2上新时间降序、
 * 3商品单价升序、4商品单价降序) to the search screen as "SortRules".
 */
public class SortSalesFragment extends Fragment {

    /**
     * Order matters here: index i is the rule number sent on a tap, so the labels must stay in
     * rule order, and the fourth entry, for example, sends 3.
     */
    private static final String[] RULES = {"综合排序", "销量从高到低", "最新发布商品", "价格从低到高", "价格从高到低"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_sort_sales, container, false);
        ListView listView = (ListView) contentView.findViewById(R.id.fragment_sort_sales_list_view);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, RULES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HashMap<String, Object> params = new HashMap<>();
                // Sent as a boxed Integer with no mapping in between, so the row index itself is
                // the value.
                params.put("SortRules", position);
                ActivityManager.getInstance().sendMessage(TextSearchActivity.class, params);
            }
        });
        return contentView;
    }
}
