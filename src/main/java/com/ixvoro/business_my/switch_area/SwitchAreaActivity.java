/*
 * Lists the areas the account can switch to and filters them locally as the user types. Once the
 * recycler view is ready, the presenter loads the list and calls back getCells, which keeps the
 * raw list in areas and fills the adapter. The toolbar's search box then rebuilds the cells from
 * that stored list on every edit. A list holding the string "empty" means there is nothing to
 * show, and the presenter renders it as an empty-state cell.
 */
package com.ixvoro.business_my.switch_area;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsBaseActivity;
import com.ixvoro.reslibrary.resp.SuperAccountAreaResp;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/switch_area")
public class SwitchAreaActivity extends AbsBaseActivity<SwitchAreaView,SwitchAreaPresenter> implements SwitchAreaView {

    private EditText searchEditText;

    private ImageView clearIcon;

    private LinearLayout selectedLayout;

    private TextView currentDistrictText;

    /**
     * Null until the presenter's first getCells callback; any edit made before then goes to the
     * branch that shows the empty cell.
     */
    private List<Object> areas;

    /**
     * Reused across edits and cleared at the start of each one, so results never carry over from
     * the previous query.
     */
    private List<Object> searchResults = new ArrayList<>();

    @Override
    public View addToolbar() {
        // Inflated with a null parent and returned to the base class. The search, clear and
        // current-district views are looked up here, and initViews depends on these fields being
        // set.
        View toolbarView = LayoutInflater.from(this).inflate(LayoutIds.toolbar_switch_area_layout,null);
        Toolbar toolbar = (Toolbar) toolbarView.findViewById(BusinessMyViewIds.toolbar_switch_area_layout_toolbar);
        searchEditText = (EditText) toolbarView.findViewById(BusinessMyViewIds.toolbar_switch_area_layout_et_search_tool);
        clearIcon = (ImageView) toolbarView.findViewById(BusinessMyViewIds.toolbar_switch_area_layout_iv_clear_img);
        selectedLayout = (LinearLayout) toolbarView.findViewById(BusinessMyViewIds.toolbar_switch_area_layout_ll_selected_layout);
        currentDistrictText = (TextView) toolbarView.findViewById(BusinessMyViewIds.toolbar_switch_area_layout_tv_current_district);
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                presenter.onDestroyPage();
            }
        });
        return toolbarView;
    }

    @Override
    protected SwitchAreaPresenter createPresenter() {
        return new SwitchAreaPresenter();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    public void onRecyclerViewInitialized() {
        // initViews runs before loadAreaList, so the text watcher and the current area name are in
        // place before any results come back.
        initViews();
        presenter.loadAreaList();
    }

    @Override
    public void getCells(List<Object> resp) {
        this.areas = resp;
        adapter.setCells(presenter.getCells(resp));
        adapter.setLayoutHelpers(presenter.getLayoutHelpers(resp));
    }

    @Override
    public void setVisibility(int visibility) {
        selectedLayout.setVisibility(visibility);
    }

    public void initViews() {
        swipeToRefreshLayout.setRefreshEnabled(false);
        swipeToRefreshLayout.setLoadMoreEnabled(false);
        //搜索框输出内容监听
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Visibility follows the raw length, but filtering uses the trimmed text. Typing
                // only spaces therefore shows the clear icon and hides the current-area row while
                // the full list stays on screen.
                if (charSequence.length() > 0) {
                    clearIcon.setVisibility(View.VISIBLE);
                    selectedLayout.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                    selectedLayout.setVisibility(View.VISIBLE);
                }
                String textStr = charSequence.toString().trim();
                searchResults.clear();
                if (!AppUtils.isListEmpty(areas)) {
                    if (!TextUtils.isEmpty(textStr)) {
                        /**
                         * 进行判断，是否符合搜索条件
                         * */
                        for (Object object : areas) {
                            if (object instanceof SuperAccountAreaResp) {
                                SuperAccountAreaResp area = (SuperAccountAreaResp) object;
                                // A case-sensitive substring match. With areas "North Station" and
                                // "South Station", the query "th" keeps both, "North" keeps one,
                                // and "north" keeps none and so produces the "empty" cell.
                                if (area.areaName.contains(textStr)) {
                                    searchResults.add(area);
                                }
                            }
                        }
                        if (AppUtils.isListEmpty(searchResults)) {
                            searchResults.add("empty");
                            adapter.setCells(presenter.getCells(searchResults));
                        } else {
                            adapter.setCells(presenter.getCells(searchResults));
                        }
                    } else {
                        adapter.setCells(presenter.getCells(areas));
                    }
                } else {
                    // When no areas are loaded, any edit shows the empty-state cell.
                    searchResults.add(new String("empty"));
                    adapter.setCells(presenter.getCells(searchResults));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text to null fires onTextChanged with length zero, which restores
                // the full list and shows the current-area row again.
                searchEditText.setText(null);
            }
        });
        currentDistrictText.setText(presenter.getCurrentAreaName());
    }
}
