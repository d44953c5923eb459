/*
 * Fragment that lists brands through a NewSortBrandAdapter. onCreate parses the brand list from
 * its arguments, onCreateView builds the adapter over that list, and setParams can replace the
 * list later. A tap leaves only the tapped brand checked, redraws the list and posts the brand,
 * with SelectBrand set to false, to TextSearchActivity through ActivityManager.sendMessage.
 */
package com.ixvoro.android.dianjia.view.product.sort;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.BrandModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.category.NewSortBrandAdapter;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;

/**
 * Brand panel of the search results: the brands of the results (argument "BrandList", JSON);
 * a tap checks the brand and sends it to the search screen, which filters by it.
 */
public class SortBrandFragment extends Fragment {

    private List<BrandModel> brandList;
    private NewSortBrandAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("BrandList")) {
            // A parse failure is only printed and leaves brandList as it was: null, unless
            // setParams has already set it.
            try {
                brandList = JsonUtil.fromJson(bundle.getString("BrandList"), new TypeReference<List<BrandModel>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_sort_brand, container, false);
        ListView listView = (ListView) contentView.findViewById(R.id.fragment_sort_brand_list_view);
        adapter = new NewSortBrandAdapter(getActivity());
        adapter.setData(brandList);
        adapter.setListener(new NewSortBrandAdapter.ClickListener() {
            @Override
            public void onClick(int position) {
                // Clearing every flag first keeps a single brand checked. The tap position indexes
                // brandList, which is the list last passed to the adapter by onCreateView or
                // setParams.
                for (BrandModel item : brandList) {
                    item.isChecked = false;
                }
                BrandModel brand = brandList.get(position);
                brand.isChecked = true;
                adapter.notifyDataSetChanged();
                HashMap<String, Object> params = new HashMap<>();
                params.put("BrandModel", brand);
                params.put("SelectBrand", false);
                // Addressed to the search activity by its class; the fragment keeps no reference
                // to that activity.
                ActivityManager.getInstance().sendMessage(TextSearchActivity.class, params);
            }
        });
        listView.setAdapter(adapter);
        return contentView;
    }

    public void setParams(List<BrandModel> brandList) {
        this.brandList = brandList;
        // Before onCreateView there is no adapter yet; the stored list is handed to it when the
        // view is built.
        if (adapter != null) {
            adapter.setData(brandList);
        }
    }
}
