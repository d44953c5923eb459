/*
 * Shows a two-level category picker. The left list holds categories tracked as level 2, and the
 * right list holds the children of whichever left entry is current. The list arrives as JSON in
 * the arguments, optionally with a preselected category, and setParams can replace it later.
 * currentLeftPosition tracks the left entry being shown, while selectedLeftPosition and
 * selectedRightPosition remember the last confirmed right-hand pick so its checks can be restored.
 * Tapping a right item records analytics and sends that child category to TextSearchActivity.
 */
package com.ixvoro.android.dianjia.view.product.sort;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.view.product.sort.adapter.RightListViewAdapter;
import com.ixvoro.android.dianjia.view.product.sort.adapter.SortLeftListViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SortCategoryFragment extends Fragment {

    @Bind(R.id.fragment_sort_category_leftListView)
    ListView fragmentSortCategoryLeftListView;
    @Bind(R.id.fragment_sort_category_rightListView)
    ListView fragmentSortCategoryRightListView;

    /**
     * Stays null if the JSON in the arguments fails to parse; initState then returns without doing
     * anything.
     */
    private List<CategoryModel> categoryList;

    private SortLeftListViewAdapter sortLeftListViewAdapter;
    private RightListViewAdapter rightRecylerAdapter;
    /**
     * The left entry whose children the right list currently shows. It can differ from
     * selectedLeftPosition while the user browses.
     */
    private int currentLeftPosition;
    /**
     * Together with selectedRightPosition, -1 means no confirmed pick. A right tap or initState
     * sets both values.
     */
    private int selectedLeftPosition = -1;
    private int selectedRightPosition = -1;

    /**
     * One listener serves both lists and tells them apart by the parent's view id.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()) {

                case R.id.fragment_sort_category_leftListView:  //当选中左侧listView

                    currentLeftPosition = position;
                    rightRecylerAdapter.setObjectList(categoryList.get(position).children);
                    String leftName = categoryList.get(position).name;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("分类名称", leftName);
                        jsonObject.put("类目等级", "2级");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击选择分类", jsonObject);

                    // The right check is restored only when the user returns to the left entry
                    // that owns the confirmed pick. For example, pick left 2 then right 4, and tap
                    // left 0, which clears the checks. Tapping left 2 again re-checks row 4.
                    if (position == selectedLeftPosition && selectedRightPosition != -1) {
                        //选中和上一次选中的相同
                        fragmentSortCategoryRightListView.setItemChecked(selectedRightPosition, true);
                    } else {
                        fragmentSortCategoryRightListView.clearChoices();
                    }

                    break;

                case R.id.fragment_sort_category_rightListView: //当选中右侧Listview时候

                    // The right list shows children of currentLeftPosition, so the confirmed pair
                    // is taken from that entry.
                    selectedLeftPosition = currentLeftPosition;
                    selectedRightPosition = position;

                    String rightName = categoryList.get(currentLeftPosition).children.get(position).name;
                    JSONObject trackProperties = new JSONObject();
                    try {
                        trackProperties.put("分类名称", rightName);
                        trackProperties.put("类目等级", "3级");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击选择分类", trackProperties);

                    HashMap<String, Object> parmes = new HashMap<>();
                    parmes.put("CategoryModel", categoryList.get(currentLeftPosition).children.get(position));
                    parmes.put("SelectCategory", false);
                    ActivityManager.getInstance().sendMessage(TextSearchActivity.class, parmes);

                    break;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Arguments are read outside the try, so the fragment expects a bundle. Parse failures
        // inside the try are only printed.
        Bundle bundle = getArguments();
        String jsonStr = bundle.getString("CategoryInfo");
        try {
            categoryList = JsonUtil.fromJson(jsonStr, new TypeReference<List<CategoryModel>>() {
            });
            if (bundle.containsKey("CategoryModel")) {
                CategoryModel categoryModel = JsonUtil.fromJson(bundle.getString("CategoryModel"), CategoryModel.class);
                initState(categoryModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a preselected category to list positions. A level-2 name starting with 全部 selects the
     * left entry named by the rest of the name, with right row 0. For example, 全部X where X is at
     * index 3 gives left 3 and right 0. A level-3 model is matched by id among the children and
     * gives its parent and child indices. With no match, the positions are left unchanged.
     */
    private void initState(CategoryModel categoryModel) {
        if (categoryList == null) {
            return;
        }
        if (categoryModel.level == 2 && categoryModel.name.startsWith("全部")) {
            // The prefix is removed so the rest of the name can be compared against the left
            // entries' names.
            String name = categoryModel.name.substring("全部".length(), categoryModel.name.length());
            int index = 0;
            for (CategoryModel model : categoryList) {
                if (model.name.equals(name)) {
                    selectedLeftPosition = index;
                    currentLeftPosition = index;
                    selectedRightPosition = 0;
                    return;
                } else {
                    index++;
                }
            }
        } else if (categoryModel.level == 3) {
            int i = 0;
            for (CategoryModel model : categoryList) {
                int j = 0;
                for (CategoryModel modelChild : model.children) {
                    if (modelChild.id == categoryModel.id) {
                        selectedLeftPosition = i;
                        currentLeftPosition = i;
                        selectedRightPosition = j;
                        return;
                    } else {
                        j++;
                    }
                }
                i++;
            }
        }
    }

    /**
     * A call with the same list instance does nothing. Because this calls notifyDataSetChanged on
     * the adapter built in initView, it must run after onViewCreated.
     */
    public void setParams(List<CategoryModel> categoryList) {

        if (this.categoryList != categoryList) {
            // A different list with JSON equal to the current one keeps the confirmed pick.
            // Differing content drops only the right index, and initData then falls back to its
            // default branch.
            if (this.categoryList != null && categoryList != null && !JsonUtil.toJson(this.categoryList).equals(JsonUtil.toJson(categoryList))) {
                selectedRightPosition = -1;
            }
            this.categoryList = categoryList;
            initData();
            sortLeftListViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_sort_category2, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * The adapters must exist before initData runs and before any item click, because the listener
     * writes into rightRecylerAdapter.
     */
    private void initView() {
        sortLeftListViewAdapter = new SortLeftListViewAdapter(getActivity());
        fragmentSortCategoryLeftListView.setAdapter(sortLeftListViewAdapter);
        fragmentSortCategoryLeftListView.setOnItemClickListener(onItemClickListener);

        rightRecylerAdapter =new RightListViewAdapter(getActivity());
        fragmentSortCategoryRightListView.setAdapter(rightRecylerAdapter);
        fragmentSortCategoryRightListView.setOnItemClickListener(onItemClickListener);
        initData();
    }

    /**
     * Pushes categoryList into the left adapter, then restores or resets the checked rows and the
     * right list's contents.
     */
    private void initData() {

        if (sortLeftListViewAdapter != null) {
            sortLeftListViewAdapter.setInfoList(categoryList);
        }

        // With no confirmed pick, left row 0 becomes checked and the right checks are cleared.
        if (selectedRightPosition == -1) {
            fragmentSortCategoryLeftListView.setItemChecked(0, true);
            fragmentSortCategoryRightListView.clearChoices();

        }

        if (rightRecylerAdapter != null) {
            // Both indices are needed to restore a pick. For example, after setParams resets the
            // right index to -1, this branch is skipped even if a left index remains.
            if (selectedLeftPosition != -1 && selectedRightPosition != -1) {
                fragmentSortCategoryLeftListView.setItemChecked(selectedLeftPosition, true);
                rightRecylerAdapter.setObjectList(categoryList.get(selectedLeftPosition).children);
                fragmentSortCategoryRightListView.setItemChecked(selectedRightPosition, true);

            } else if (categoryList != null && categoryList.size() > 0) {
                // The default view shows the first left entry's children, matching the row checked
                // above.
                currentLeftPosition = 0;
                rightRecylerAdapter.setObjectList(categoryList.get(0).children);
            } else {
                // With an empty or missing list, the right adapter is given null.
                rightRecylerAdapter.setObjectList(null);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both list fields through the generated binder.
        ButterKnife.unbind(this);
    }


}
