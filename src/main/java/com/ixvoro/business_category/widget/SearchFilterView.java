/*
 * A search filter bar of four tab labels (category, sort, brand, stock filter) with a translucent
 * popup area below it; the popup area holds a grid RecyclerView and a side list RecyclerView.
 * Tapping a tab stretches this view to its parent's height, fills the grid with that tab's
 * conditions and closes the other tabs; the category tab also fills the side list with the
 * children of the selected top category. The host supplies data through setBrandList and
 * setCategoryList and receives choices through the two listener interfaces. Each list is driven by
 * its own instance of the nested adapter, whose row holders reach back into this view through a
 * weak reference to relabel tabs and collapse panels.
 */
package com.ixvoro.business_category.widget;

import analytics.event.ZhugeTracker;
import app.analytics.event.BrandClickEvent;
import app.analytics.event.CategoryClickEvent;
import app.util.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_category.BusinessCategoryIds;
import com.ixvoro.business_category.DimenResources;
import com.ixvoro.business_category.DrawableResources;
import com.ixvoro.business_category.LayoutResources;
import com.ixvoro.reslibrary.resp.CategoryResp;
import com.ixvoro.reslibrary.resp.SearchCondition;
import com.ixvoro.reslibrary.resp.SkuBrandResp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchFilterView extends LinearLayout {

    /**
     * Each tab doubles as the current-choice label: row clicks overwrite its text, and resetAll
     * and resetSelections restore it.
     */
    private TextView categoryView;
    private TextView sortView;
    private TextView brandView;
    private TextView filterView;
    private LinearLayout popupLayout;
    /**
     * The grid shows every panel's items, including the left-hand top categories; the side list is
     * used only by the category panel.
     */
    private RecyclerView gridList;
    private RecyclerView listView;
    /**
     * Two instances of the same adapter class. Their row holders call back into the host view, so
     * the category rows can drive the side list and relabel the tabs.
     */
    private SearchFilterAdapter gridAdapter;
    private SearchFilterAdapter listAdapter;
    /**
     * At most one of these four flags is true at any time, because each tab's expand branch clears
     * the other three and every other write only clears.
     */
    private boolean categoryExpanded;
    private boolean sortExpanded;
    private boolean brandExpanded;
    private boolean filterExpanded;
    /**
     * Built once in the constructor; its entries all carry id -2, and the first entry starts
     * selected.
     */
    private List<SearchCondition> sortConditions;
    /**
     * Null until setBrandList receives a non-empty list, and null again after an empty one. The
     * brand panel then shows no rows.
     */
    private List<SearchCondition> brandConditions;
    /**
     * Two toggle entries whose ids carry the 1/0 flags reported by onFilterChanged. A third,
     * unnamed padding entry is appended the first time the filter panel opens in the three-column
     * grid.
     */
    private List<SearchCondition> stockConditions;
    /**
     * Null until setCategoryList runs. After that, every entry has a non-null children list.
     */
    private List<SearchCondition> categoryConditions;

    public SearchFilterView(Context context) {
        this(context, null);
    }

    public SearchFilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds all child views in code. The order of the addView calls stacks the tab row, a
     * one-pixel divider and the popup area from top to bottom.
     */
    public SearchFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LinearLayout llConditionLayout = new LinearLayout(context);
        llConditionLayout.setOrientation(LinearLayout.HORIZONTAL);
        llConditionLayout.setGravity(Gravity.CENTER_VERTICAL);
        llConditionLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        llConditionLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(DimenResources.size_48dp)));
        categoryView = new TextView(context);
        categoryView.setText("选择分类");
        // Zero width with weight 1 makes the four tabs split the row width equally.
        LayoutParams categoryParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        categoryParams.weight = 1;
        categoryView.setPadding(getResources().getDimensionPixelSize(DimenResources.size_10dp), 0, getResources().getDimensionPixelSize(DimenResources.size_10dp), 0);
        categoryView.setLayoutParams(categoryParams);
        // getDimensionPixelSize has already converted the size to pixels, so the unit is PX;
        // passing a scaled unit would scale the text a second time.
        categoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DimenResources.size_13sp));
        categoryView.setTextColor(Color.parseColor("#333333"));
        categoryView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(DrawableResources.search_condition_indicator), null);
        categoryView.setGravity(Gravity.CENTER);
        categoryView.setLines(1);
        categoryView.setEllipsize(TextUtils.TruncateAt.END);
        llConditionLayout.addView(categoryView);

        sortView = new TextView(context);
        sortView.setText("综合排序");
        LayoutParams sortParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        sortParams.weight = 1;
        sortView.setPadding(getResources().getDimensionPixelSize(DimenResources.size_10dp), 0, getResources().getDimensionPixelSize(DimenResources.size_10dp), 0);
        sortView.setLayoutParams(sortParams);
        sortView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DimenResources.size_13sp));
        sortView.setTextColor(Color.parseColor("#333333"));
        sortView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(DrawableResources.search_condition_indicator), null);
        sortView.setGravity(Gravity.CENTER);
        sortView.setLines(1);
        sortView.setEllipsize(TextUtils.TruncateAt.END);
        llConditionLayout.addView(sortView);

        brandView = new TextView(context);
        brandView.setText("全部品牌");
        LayoutParams brandParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        brandParams.weight = 1;
        brandView.setPadding(getResources().getDimensionPixelSize(DimenResources.size_10dp), 0, getResources().getDimensionPixelSize(DimenResources.size_10dp), 0);
        brandView.setLayoutParams(brandParams);
        brandView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DimenResources.size_13sp));
        brandView.setTextColor(Color.parseColor("#333333"));
        brandView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(DrawableResources.search_condition_indicator), null);
        brandView.setGravity(Gravity.CENTER);
        brandView.setLines(1);
        brandView.setEllipsize(TextUtils.TruncateAt.END);
        llConditionLayout.addView(brandView);

        filterView = new TextView(context);
        filterView.setText("筛选");
        LayoutParams filterParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        filterParams.weight = 1;
        filterView.setPadding(getResources().getDimensionPixelSize(DimenResources.size_10dp), 0, getResources().getDimensionPixelSize(DimenResources.size_10dp), 0);
        filterView.setLayoutParams(filterParams);
        filterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DimenResources.size_13sp));
        filterView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(DrawableResources.search_condition_filter_indicator), null);
        filterView.setTextColor(Color.parseColor("#333333"));
        filterView.setGravity(Gravity.CENTER);
        llConditionLayout.addView(filterView);

        addView(llConditionLayout);

        // A one-pixel high divider line under the tab row.
        View bottomLine = new View(context, attrs, defStyleAttr);
        bottomLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        bottomLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
        addView(bottomLine);

        popupLayout = new LinearLayout(context);
        popupLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The colour is ARGB with a low alpha, so the popup area dims whatever lies beneath it
        // while a panel is open.
        popupLayout.setBackgroundColor(Color.parseColor("#30000000"));
        popupLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap on the dimmed backdrop closes the open panel, but only when the category tab is
        // shown. After applyCompactLayout hides that tab, backdrop taps do nothing.
        popupLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categoryView.getVisibility() == View.VISIBLE) {
                    if (categoryExpanded) {
                        collapsePanel();
                    } else {
                        collapseSubPanels();
                    }
                }
            }
        });
        // The grid takes weight 1 in the horizontal popup area. When the side list is also
        // visible, the two columns split the width equally; when the side list is gone, the grid
        // takes the full width.
        gridList = new RecyclerView(context, attrs, defStyleAttr);
        LayoutParams gridParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        gridParams.weight = 1;
        gridList.setLayoutParams(gridParams);
        gridList.setBackgroundColor(Color.parseColor("#eeeeee"));
        // The grid has three columns. The span lookup below decides how many columns each row
        // occupies.
        gridList.setLayoutManager(new GridLayoutManager(context, 3));
        ((GridLayoutManager) gridList.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // All rows in the grid share one view type, because the adapter returns the same
                // type for every position. Filter cells take one column each, so the two toggles
                // plus the padding cell fill one row, while sort, brand and category rows span all
                // three columns and stack one per line.
                if (SearchFilterAdapter.VIEW_TYPE_FILTER == gridAdapter.getItemViewType(position)) return 1;
                return 3;
            }
        });
        // The adapter keeps only a weak reference to this view, so its holders must check for or
        // tolerate a cleared reference.
        gridAdapter = new SearchFilterAdapter(this);
        gridList.setAdapter(gridAdapter);
        // Both lists start hidden, so only the tab row and divider show until a tab is tapped.
        gridList.setVisibility(GONE);
        popupLayout.addView(gridList);

        listView = new RecyclerView(context, attrs, defStyleAttr);
        LayoutParams listParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        listParams.weight = 1;
        listView.setLayoutParams(listParams);
        listView.setBackgroundColor(Color.parseColor("#ffffff"));
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayout.VERTICAL, false));
        listAdapter = new SearchFilterAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setVisibility(GONE);
        popupLayout.addView(listView);

        addView(popupLayout);

        sortConditions = new ArrayList<>();
        // Each row holds the label, the sort field and the order direction. The first row has null
        // field and order, so choosing it calls onSortChosen(null, null).
        String[][] sorts = {{"综合排序", null, null}, {"销量从高到低", "salesNum", "DESC"}, {"最新发布商品", "onlineTime", "DESC"}
                        , {"价格从低到高", "salesPrice", "ASC"}, {"价格从高到低", "salesPrice", "DESC"}};
        for (String[] sort : sorts) {
            SearchCondition condition = new SearchCondition();
            condition.name = sort[0];
            condition.field = sort[1];
            condition.type = sort[2];
            // The id -2 is what the NormalConditionVH click handler uses to tell sort rows from
            // brand rows, whose ids are greater.
            condition.id = -2;
            sortConditions.add(condition);
        }
        // The first sort option starts highlighted.
        sortConditions.get(0).selection = true;

        stockConditions = new ArrayList<>();
        String[] filters = {"显示有货", "显示仓配"};
        for (int i = 0; i < filters.length; i++) {
            SearchCondition condition = new SearchCondition();
            condition.name = filters[i];
            // The first toggle starts with id 1 and the second with id 0, both unselected. These
            // are the values that resetAll restores.
            if (i == 0) condition.id = 1;
            else condition.id = 0;
            stockConditions.add(condition);
        }

        // Tapping the category tab toggles the two-column category panel. It highlights this tab's
        // text in the accent colour and resets the other three tabs to the normal colour.
        categoryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sortView.setTextColor(Color.parseColor("#333333"));
                categoryView.setTextColor(Color.parseColor("#e94746"));
                brandView.setTextColor(Color.parseColor("#333333"));
                filterView.setTextColor(Color.parseColor("#333333"));

                // This relies on the view already having layout params from its parent. Mutating
                // them and setting them back triggers a relayout.
                ViewGroup.LayoutParams ownParams = getLayoutParams();
                if (!categoryExpanded) {
                    // Matching the parent's height lets the dimmed popup area cover the screen
                    // below the bar.
                    ownParams.height = LayoutParams.MATCH_PARENT;
                    setLayoutParams(ownParams);
                    LayoutParams gridParams = (LayoutParams) gridList.getLayoutParams();
                    // Both columns get the same fixed height, so long category lists scroll inside
                    // the panel instead of growing it.
                    gridParams.height = getResources().getDimensionPixelSize(DimenResources.size_300dp);
                    gridList.setLayoutParams(gridParams);

                    LayoutParams listParams = (LayoutParams) listView.getLayoutParams();
                    listParams.height = getResources().getDimensionPixelSize(DimenResources.size_300dp);
                    listView.setLayoutParams(listParams);

                    gridAdapter.setItems(categoryConditions, SearchFilterAdapter.VIEW_TYPE_CATEGORY_LEFT);
                    gridList.setVisibility(VISIBLE);

                    boolean selected = false;
                    // The right column shows the children of the first selected top category. If
                    // none is selected, it shows the first category's children. For example, after
                    // setCategoryList the first category is preselected, so its children appear.
                    if (!AppUtils.isListEmpty(categoryConditions)) {
                        for (SearchCondition condition: categoryConditions) {
                            if (condition.selection) {
                                listAdapter.setItems(condition.children, SearchFilterAdapter.VIEW_TYPE_CATEGORY_RIGHT);
                                selected = true;
                                break;
                            }
                        }
                        if (!selected) listAdapter.setItems(categoryConditions.get(0).children, SearchFilterAdapter.VIEW_TYPE_CATEGORY_RIGHT);
                    } else {
                        // A null list makes the side list's item count zero, leaving the right
                        // column empty.
                        listAdapter.setItems(null, SearchFilterAdapter.VIEW_TYPE_CATEGORY_RIGHT);
                    }
                    listView.setVisibility(VISIBLE);

                    // Opening this panel closes the sort, brand and filter panels, so only the
                    // category flag stays set.
                    sortExpanded = false;
                    sortView.setSelected(sortExpanded);
                    brandExpanded = false;
                    brandView.setSelected(brandExpanded);
                    filterExpanded = false;
                    filterView.setSelected(filterExpanded);
                } else {
                    // Collapsing shrinks this view back to wrap its content and hides both lists.
                    ownParams.height = LayoutParams.WRAP_CONTENT;
                    setLayoutParams(ownParams);

                    gridList.setVisibility(GONE);
                    listView.setVisibility(GONE);
                }
                categoryExpanded = !categoryExpanded;
                categoryView.setSelected(categoryExpanded);
            }
        });

        // Tapping the sort tab toggles the sort panel in the full-width grid. Tab colours change
        // only while the category tab is shown, so in the compact layout the tab colours stay as
        // they are.
        sortView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryView.getVisibility() != GONE) {
                    sortView.setTextColor(Color.parseColor("#e94746"));
                    categoryView.setTextColor(Color.parseColor("#333333"));
                    brandView.setTextColor(Color.parseColor("#333333"));
                    filterView.setTextColor(Color.parseColor("#333333"));
                }
                // The side list belongs to the category panel only, so it is hidden whenever
                // another tab is tapped.
                listView.setVisibility(GONE);

                ViewGroup.LayoutParams ownParams = getLayoutParams();
                if (!sortExpanded) {
                    ownParams.height = LayoutParams.MATCH_PARENT;
                    setLayoutParams(ownParams);
                    LayoutParams gridParams = (LayoutParams) gridList.getLayoutParams();
                    gridParams.height = LayoutParams.WRAP_CONTENT;
                    gridList.setLayoutParams(gridParams);
                    LayoutParams listParams = (LayoutParams) listView.getLayoutParams();
                    listParams.height = LayoutParams.WRAP_CONTENT;
                    listView.setLayoutParams(listParams);
                    // The same list objects are reused on every opening, so selection flags
                    // written by row clicks persist across openings.
                    gridAdapter.setItems(sortConditions, SearchFilterAdapter.VIEW_TYPE_NORMAL);
                    gridList.setVisibility(VISIBLE);

                    categoryExpanded = false;
                    categoryView.setSelected(categoryExpanded);
                    brandExpanded = false;
                    brandView.setSelected(brandExpanded);
                    filterExpanded = false;
                    filterView.setSelected(filterExpanded);
                } else {
                    ownParams.height = LayoutParams.WRAP_CONTENT;
                    setLayoutParams(ownParams);

                    gridList.setVisibility(GONE);
                }
                sortExpanded = !sortExpanded;
                sortView.setSelected(sortExpanded);
            }
        });

        brandView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryView.getVisibility() != GONE) {
                    sortView.setTextColor(Color.parseColor("#333333"));
                    categoryView.setTextColor(Color.parseColor("#333333"));
                    brandView.setTextColor(Color.parseColor("#e94746"));
                    filterView.setTextColor(Color.parseColor("#333333"));
                }
                listView.setVisibility(GONE);

                ViewGroup.LayoutParams ownParams = getLayoutParams();
                if (!brandExpanded) {
                    ownParams.height = LayoutParams.MATCH_PARENT;
                    setLayoutParams(ownParams);
                    LayoutParams gridParams = (LayoutParams) gridList.getLayoutParams();
                    // More than six entries get a fixed, scrollable height; fewer wrap their
                    // content. For example, six brands become seven entries after setBrandList
                    // prepends the all-brands entry, so the panel uses the fixed height.
                    if (brandConditions != null && brandConditions.size() > 6) {
                        gridParams.height = getResources().getDimensionPixelSize(DimenResources.size_300dp);
                    } else {
                        gridParams.height = LayoutParams.WRAP_CONTENT;
                    }
                    gridList.setLayoutParams(gridParams);
                    LayoutParams listParams = (LayoutParams) listView.getLayoutParams();
                    listParams.height = LayoutParams.WRAP_CONTENT;
                    listView.setLayoutParams(listParams);
                    // A null brand list gives the adapter zero rows, so the panel opens empty.
                    gridAdapter.setItems(brandConditions, SearchFilterAdapter.VIEW_TYPE_BRAND);
                    gridList.setVisibility(VISIBLE);

                    categoryExpanded = false;
                    categoryView.setSelected(categoryExpanded);
                    sortExpanded = false;
                    sortView.setSelected(sortExpanded);
                    filterExpanded = false;
                    filterView.setSelected(filterExpanded);
                } else {
                    ownParams.height = LayoutParams.WRAP_CONTENT;
                    setLayoutParams(ownParams);

                    gridList.setVisibility(GONE);
                }
                brandExpanded = !brandExpanded;
                brandView.setSelected(brandExpanded);
            }
        });

        // Tapping the filter tab toggles the stock toggle panel. Its two cells sit side by side
        // through the span lookup.
        filterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryView.getVisibility() != GONE) {
                    sortView.setTextColor(Color.parseColor("#333333"));
                    categoryView.setTextColor(Color.parseColor("#333333"));
                    brandView.setTextColor(Color.parseColor("#333333"));
                    filterView.setTextColor(Color.parseColor("#e94746"));
                }
                listView.setVisibility(GONE);

                ViewGroup.LayoutParams ownParams = getLayoutParams();
                if (!filterExpanded) {
                    ownParams.height = LayoutParams.MATCH_PARENT;
                    setLayoutParams(ownParams);
                    // The padding is added at most once, because the list has three entries
                    // afterwards. It happens only with three columns; in the two-column compact
                    // layout the two toggles already fill a row.
                    GridLayoutManager layoutManager = (GridLayoutManager) gridList.getLayoutManager();
                    // pad the two filter items with one empty cell to fill the three-column row
                    if (layoutManager.getSpanCount() == 3 && stockConditions.size() < 3) stockConditions.add(new SearchCondition());
                    LayoutParams gridParams = (LayoutParams) gridList.getLayoutParams();
                    gridParams.height = LayoutParams.WRAP_CONTENT;
                    gridList.setLayoutParams(gridParams);
                    LayoutParams listParams = (LayoutParams) listView.getLayoutParams();
                    listParams.height = LayoutParams.WRAP_CONTENT;
                    listView.setLayoutParams(listParams);
                    gridAdapter.setItems(stockConditions, SearchFilterAdapter.VIEW_TYPE_FILTER);
                    gridList.setVisibility(VISIBLE);

                    categoryExpanded = false;
                    categoryView.setSelected(categoryExpanded);
                    sortExpanded = false;
                    sortView.setSelected(sortExpanded);
                    brandExpanded = false;
                    brandView.setSelected(brandExpanded);
                } else {
                    ownParams.height = LayoutParams.WRAP_CONTENT;
                    setLayoutParams(ownParams);

                    gridList.setVisibility(GONE);
                }
                filterExpanded = !filterExpanded;
                filterView.setSelected(filterExpanded);
            }
        });
    }

    /**
     * Closes only the category panel: the side list and the grid are hidden, while the sort, brand
     * and filter flags are left untouched. The backdrop tap, resetAll and a right-column row click
     * call it.
     */
    public void collapsePanel() {
        categoryExpanded = false;
        ViewGroup.LayoutParams ownParams = getLayoutParams();
        ownParams.height = LayoutParams.WRAP_CONTENT;
        setLayoutParams(ownParams);

        gridList.setVisibility(GONE);
        listView.setVisibility(GONE);
        categoryView.setSelected(categoryExpanded);
    }

    /**
     * Switches to a layout without the category tab. Tab taps then stop recolouring tabs, backdrop
     * taps are ignored, and sort and brand rows show their selection icon. The grid is rebuilt
     * with two columns: filter cells take one column each and every other row spans both.
     */
    public void applyCompactLayout(){
        categoryView.setVisibility(GONE);
        popupLayout.setBackgroundColor(Color.parseColor("#66eeeeee"));
        gridList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ((GridLayoutManager) gridList.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (SearchFilterAdapter.VIEW_TYPE_FILTER == gridAdapter.getItemViewType(position)) return 1;
                return 2;
            }
        });
    }

    /**
     * Closes the sort, brand and filter panels, hiding only the grid. The side list and the
     * category flag are left as they are, so this is the matching collapse for every panel except
     * the category one.
     */
    public void collapseSubPanels() {
        sortExpanded = false;
        brandExpanded = false;
        filterExpanded = false;
        ViewGroup.LayoutParams ownParams = getLayoutParams();
        ownParams.height = LayoutParams.WRAP_CONTENT;
        setLayoutParams(ownParams);

        gridList.setVisibility(GONE);
        sortView.setSelected(sortExpanded);
        brandView.setSelected(brandExpanded);
        filterView.setSelected(filterExpanded);
    }

    /**
     * Collapses whichever panel is open, restores the four default tab labels and the normal
     * colour, and resets the sort and stock toggle state. Brand and category selection flags are
     * not changed here.
     */
    public void resetAll() {
        if (categoryExpanded) {
            collapsePanel();
        } else {
            collapseSubPanels();
        }
        sortView.setTextColor(Color.parseColor("#333333"));
        sortView.setText("综合排序");
        if (sortConditions != null) {
            for (SearchCondition condition: sortConditions) {
                condition.selection = false;
            }
            // The list built in the constructor always has five entries, so the first one exists.
            sortConditions.get(0).selection = true;
        }

        categoryView.setTextColor(Color.parseColor("#333333"));
        categoryView.setText("选择分类");

        brandView.setTextColor(Color.parseColor("#333333"));
        brandView.setText("全部品牌");

        filterView.setTextColor(Color.parseColor("#333333"));
        if (stockConditions != null) {
            // This loop also covers the padding entry if it exists, which gets id 0. The toggles
            // return to their constructor values: unselected, with ids 1 and 0.
            for (int i = 0; i < stockConditions.size(); i++) {
                stockConditions.get(i).selection = false;
                if (i == 0) stockConditions.get(i).id = 1;
                else stockConditions.get(i).id = 0;
            }
        }
    }

    /**
     * Resets the sort choice to the first option and relabels the sort tab and brand tab with
     * their first entries. It neither collapses panels nor touches colours. With several brands,
     * the first brand entry is the all-brands entry prepended by setBrandList.
     */
    public void resetSelections() {
        if (!AppUtils.isListEmpty(sortConditions)) {
            for (SearchCondition condition: sortConditions) {
                condition.selection = false;
            }
            sortConditions.get(0).selection = true;
            sortView.setText(sortConditions.get(0).name);
        }

        if (!AppUtils.isListEmpty(brandConditions)) {
            brandView.setText(brandConditions.get(0).name);
        }
    }

    /**
     * Returns the brand tab's current label, which is the chosen brand's name or the default
     * label, not an id.
     */
    public String getCurrentBrand() {
        if (brandView != null) return brandView.getText().toString();
        return null;
    }

    /**
     * Only the grid adapter gets this listener, because sort, brand and filter rows live in the
     * grid. Left-column category rows never call it.
     */
    public void setConditionListener(ConditionChooseListener listener) {
        gridAdapter.setOnConditionChooseListener(listener);
    }

    /**
     * Only the side list adapter gets this listener, because a category choice is reported only
     * from the right-hand column.
     */
    public void setCategoryListener(CategoryChooseListener listener) {
        if (listAdapter != null) listAdapter.setOnCategoryChooseListener(listener);
    }

    /**
     * Converts brands into condition entries and relabels the brand tab with the first entry. An
     * empty input clears the list. A single brand is preselected with no extra entry. With several
     * brands, a selected all-brands entry with id 0 is inserted first. For example, brands A and B
     * give [all(0, selected), A, B], and the tab shows the all-brands label.
     */
    public void setBrandList(List<SkuBrandResp> brands) {
        if (AppUtils.isListEmpty(brands)) {
            brandConditions = null;
            brandView.setText("全部品牌");
        } else {
            brandConditions = new ArrayList<>();
            for (SkuBrandResp b : brands) {
                SearchCondition condition = new SearchCondition();
                condition.name = b.name;
                condition.id = b.id;
                brandConditions.add(condition);
            }
            if (brandConditions.size() == 1) {
                brandConditions.get(0).selection = true;
            } else {
                SearchCondition condition = new SearchCondition();
                condition.name = "全部品牌";
                // Id 0 is what onIdChosen receives when the all-brands row is picked.
                condition.id = 0;
                condition.selection = true;
                brandConditions.add(0, condition);
            }

            brandView.setText(brandConditions.get(0).name);
        }
    }

    /**
     * Builds the two-level category tree, replacing any earlier list, and preselects the first top
     * category so its children fill the right column on first opening. Every top entry gets a
     * children list, even an empty one, because clearSelections and selectChildById iterate it
     * without a null check.
     */
    public void setCategoryList(List<CategoryResp> categories) {
        categoryConditions = new ArrayList<>();
        for (CategoryResp category: categories) {
            SearchCondition condition = new SearchCondition();
            condition.name = category.name;
            condition.id = category.id;
            condition.children = new ArrayList<>();
            // A category without children keeps an empty list, so selecting it on the left empties
            // the right column.
            if (!AppUtils.isListEmpty(category.children)) {
                for (CategoryResp child: category.children) {
                    SearchCondition conditionChild = new SearchCondition();
                    conditionChild.name = child.name;
                    conditionChild.id = child.id;
                    condition.children.add(conditionChild);
                }
                // With two or more children, an aggregate child carrying the parent's own id is
                // put first. For example, category 10 with children 11 and 12 becomes
                // [aggregate(10), 11, 12], while a single child 11 stays [11].
                if (category.children.size() > 1) {
                    SearchCondition conditionChild = new SearchCondition();
                    conditionChild.name = "全部" + category.name;
                    conditionChild.id = category.id;
                    condition.children.add(0, conditionChild);
                }
            }
            categoryConditions.add(condition);
        }

        if(!AppUtils.isListEmpty(categoryConditions)) {
            categoryConditions.get(0).selection = true;
        }
    }

    /**
     * Shows one list at a time in a single view type. setItems swaps both the list and the type,
     * and row holders write selection flags straight into the shared condition objects.
     */
    static class SearchFilterAdapter extends RecyclerView.Adapter{

        /**
         * These values only need to be distinct. Brand and normal rows use the same holder and
         * layout.
         */
        public static final int VIEW_TYPE_NORMAL = 3;
        public static final int VIEW_TYPE_BRAND = 4;
        public static final int VIEW_TYPE_FILTER = 5;
        public static final int VIEW_TYPE_CATEGORY_LEFT = 1;
        public static final int VIEW_TYPE_CATEGORY_RIGHT = 2;
        private List<SearchCondition> items;
        private int viewType;
        private ConditionChooseListener conditionListener;
        /**
         * The holders read the host view through this reference to relabel tabs, collapse panels
         * and reach the other adapter.
         */
        private WeakReference<SearchFilterView> hostRef;
        private CategoryChooseListener categoryListener;

        public SearchFilterAdapter(SearchFilterView hostView) {
            hostRef = new WeakReference<>(hostView);
        }

        @Override
        public int getItemCount() {
            // A null list, for example before brand or category data arrives, shows zero rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports the current type, which is what lets the span lookups size
            // rows by panel.
            return viewType;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder's class decides which bind method runs. Each bind stores the condition
            // that the holder's click handler later uses.
            if (holder instanceof NormalConditionVH) {
                ((NormalConditionVH) holder).bind(items.get(position));
            } else if (holder instanceof FilterConditionVH) {
                ((FilterConditionVH) holder).bind(items.get(position));
            } else if (holder instanceof CategoryLeftConditionVH) {
                ((CategoryLeftConditionVH) holder).bind(items.get(position));
            } else if (holder instanceof CategoryRightConditionVH) {
                ((CategoryRightConditionVH) holder).bind(items.get(position));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only the five type constants have a holder.
            if (VIEW_TYPE_CATEGORY_LEFT == viewType) {
                return new CategoryLeftConditionVH(LayoutInflater.from(parent.getContext()).inflate(LayoutResources.view_search_condition_category_left_layout, parent, false));
            } else if (VIEW_TYPE_CATEGORY_RIGHT == viewType) {
                return new CategoryRightConditionVH(LayoutInflater.from(parent.getContext()).inflate(LayoutResources.view_search_condition_category_right_layout, parent, false));
            } else if (VIEW_TYPE_NORMAL == viewType || VIEW_TYPE_BRAND == viewType) {
                return new NormalConditionVH(LayoutInflater.from(parent.getContext()).inflate(LayoutResources.view_search_condition_layout, parent, false));
            } else if (VIEW_TYPE_FILTER == viewType) {
                return new FilterConditionVH(LayoutInflater.from(parent.getContext()).inflate(
                        LayoutResources.view_search_condition_filter_layout, parent, false));
            }
            return null;
        }

        public void setOnCategoryChooseListener(CategoryChooseListener categoryListener) {
            this.categoryListener = categoryListener;
        }

        public void setOnConditionChooseListener(ConditionChooseListener conditionListener) {
            this.conditionListener = conditionListener;
        }

        public void setItems(List<SearchCondition> items, int viewType) {
            // The list is kept by reference, so selection changes made by row clicks land in the
            // host view's own lists.
            this.items = items;
            this.viewType = viewType;
            notifyDataSetChanged();
        }

        /**
         * Clears the selection on every top entry and its children. This expects the category
         * list, whose children lists are never null.
         */
        public void clearSelections() {
            for (SearchCondition condition: items) {
                condition.selection = false;
                for (SearchCondition child: condition.children) {
                    child.selection = false;
                }
            }
        }

        /**
         * Marks every top entry that has a child with the given id. The break leaves only the
         * inner loop, so the scan goes on to later parents. Picking an aggregate child marks its
         * parent, because the aggregate child carries the parent's id.
         */
        public void selectChildById(long id) {
            for (SearchCondition condition: items) {
                for (SearchCondition child: condition.children) {
                    if (child.id == id) {
                        condition.selection = true;
                        break;
                    }
                }
            }
        }

        /**
         * A row in the left column. Tapping it selects that top category and shows its children in
         * the right column, without reporting a choice.
         */
        class CategoryLeftConditionVH extends RecyclerView.ViewHolder {
            @BindView(BusinessCategoryIds.view_search_condition_category_tv_name) TextView tvName;

            private SearchCondition condition;

            public CategoryLeftConditionVH(View view) {
                super(view);
                ButterKnife.bind(this, view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loop variable's scope ends with the loop, so the next line marks the
                        // holder's bound condition. This makes the left column single-select.
                        for (SearchCondition condition: items) condition.selection = false;
                        condition.selection = true;

                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                        // Records an analytics event with the category name and a fixed level tag.
                        CategoryClickEvent event = new CategoryClickEvent(condition.name, "2级");
                        tracker.setEventParams(event);
                        tracker.track();

                        // The side list is swapped to the clicked category's children, and this
                        // list is redrawn to move the highlight.
                        hostRef.get().listAdapter.setItems(condition.children, VIEW_TYPE_CATEGORY_RIGHT);
                        notifyDataSetChanged();
                    }
                });
            }

            /**
             * The selected state on the text view is what shows which left row is current.
             */
            public void bind(SearchCondition condition) {
                this.condition = condition;
                tvName.setText(condition.name);
                tvName.setSelected(condition.selection);
            }
        }

        /**
         * A row in the right column, which is the final category choice. Tapping it reports the
         * chosen id and closes the panel.
         */
        class CategoryRightConditionVH extends RecyclerView.ViewHolder {
            @BindView(BusinessCategoryIds.view_search_condition_category_right_tv_name) TextView tvName;
            @BindView(BusinessCategoryIds.view_search_condition_category_right_tv_line) TextView vLine;

            private SearchCondition condition;

            public CategoryRightConditionVH(View view) {
                super(view);
                ButterKnife.bind(this, view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every selection in the category tree and then marking this
                        // child and its parent moves the left highlight to the child's real
                        // parent. This works even if the user had browsed another left row. The
                        // children shown here are the same objects as in the grid's tree, so the
                        // old choice is cleared as well.
                        hostRef.get().gridAdapter.clearSelections();
                        condition.selection = true;
                        hostRef.get().gridAdapter.selectChildById(condition.id);
                        hostRef.get().categoryView.setText(condition.name);

                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                        CategoryClickEvent event = new CategoryClickEvent(condition.name, "3级");
                        tracker.setEventParams(event);
                        tracker.track();

                        // Redraws this list now. The grid shows the new parent highlight when the
                        // panel is next opened, because opening calls setItems.
                        notifyDataSetChanged();
                        // The panel closes before the listener is called with the chosen id.
                        hostRef.get().collapsePanel();
                        if (categoryListener != null) categoryListener.onCategoryChosen(condition.id);
                    }
                });
            }

            public void bind(SearchCondition condition) {
                this.condition = condition;
                tvName.setText(condition.name);
                tvName.setSelected(condition.selection);
                // Both the name and the line view follow the selection state.
                vLine.setSelected(condition.selection);
            }
        }

        /**
         * A row for sort or brand options, both single-select. Tapping it relabels the matching
         * tab, closes the panel and reports the choice.
         */
        class NormalConditionVH extends RecyclerView.ViewHolder {

            @BindView(BusinessCategoryIds.view_search_condition_tv_name)
            TextView tvName;
            @BindView(BusinessCategoryIds.view_search_condition_iv_selection)
            ImageView ivSelection;

            private SearchCondition condition;

            public NormalConditionVH(View view) {
                super(view);
                ButterKnife.bind(this, view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loop variable's scope ends with the loop, so the next line marks
                        // this row's bound condition. Exactly one entry in the shown list stays
                        // selected.
                        for (SearchCondition condition: items) condition.selection = false;
                        condition.selection = true;
                        if (hostRef != null && hostRef.get() != null) {
                            SearchFilterView filterView = hostRef.get();
                            filterView.collapseSubPanels();
                            // ids above -2 are brands, sort options use -2
                            if (condition.id > -2) {
                                filterView.brandView.setText(condition.name);

                                ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                                BrandClickEvent event = new BrandClickEvent(condition.name, "点击全部品牌");
                                tracker.setEventParams(event);
                                tracker.track();
                            } else {
                                filterView.sortView.setText(condition.name);

                                ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                                BrandClickEvent event = new BrandClickEvent(condition.name, "点击综合排序");
                                tracker.setEventParams(event);
                                tracker.track();
                            }
                        }
                        // Brand rows report their id, where 0 means the all-brands entry. Sort
                        // rows report their field and order, which are null for the first option.
                        if (conditionListener != null) {
                            if (condition.id > -2) conditionListener.onIdChosen(condition.id);
                            else conditionListener.onSortChosen(condition.field, condition.type);
                        }
                        notifyDataSetChanged();
                    }
                });
            }

            /**
             * The highlight colour marks the selection in every layout. The check icon appears
             * only when the category tab is hidden, which is the compact layout.
             */
            public void bind(SearchCondition condition) {
                this.condition = condition;
                tvName.setText(condition.name);
                tvName.setTextColor(Color.parseColor(condition.selection ? "#e94746" : "#333333"));
                ivSelection.setVisibility(View.GONE);
                if (hostRef != null && hostRef.get() != null && hostRef.get().categoryView.getVisibility() == GONE) {
                    ivSelection.setVisibility(condition.selection ? View.VISIBLE : View.GONE);
                }
            }
        }

        /**
         * A stock toggle cell. Each toggle flips independently, and the grid reports both flags
         * together.
         */
        class FilterConditionVH extends RecyclerView.ViewHolder {

            @BindView(BusinessCategoryIds.view_search_condition_filter_tv_name)
            TextView tvName;

            private SearchCondition condition;

            public FilterConditionVH(View view) {
                super(view);
                ButterKnife.bind(this, view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The padding cell binds with a null condition, so taps on it are ignored.
                        if (condition == null) return;
                        // Selection and id flip together. For example, the first toggle starts as
                        // (false, 1); one tap gives (true, 0), and another tap gives (false, 1)
                        // again.
                        condition.selection = !condition.selection;
                        // the id carries the on/off flag reported to the listener
                        if (condition.id == 1) condition.id = 0;
                        else if (condition.id == 0) condition.id = 1;

                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                        BrandClickEvent event = new BrandClickEvent(condition.name, "点击筛选");
                        tracker.setEventParams(event);
                        tracker.track();

                        if (hostRef != null && hostRef.get() != null) {
                            SearchFilterView filterView = hostRef.get();
                            filterView.collapseSubPanels();
                        }

                        if (conditionListener != null) {
                            // Both flags are read by position from the first two entries, so the
                            // padding entry is never reported. Starting from ids (1, 0), tapping
                            // the first toggle reports (0, 0).
                            conditionListener.onFilterChanged((int) items.get(0).id, (int) items.get(1).id);
                        }
                        notifyDataSetChanged();
                    }
                });
            }

            /**
             * Unnamed entries, such as the padding cell, are hidden. They also reset the stored
             * condition, so a recycled holder cannot act on the entry it showed before.
             */
            public void bind(SearchCondition condition) {
                if (condition != null && !TextUtils.isEmpty(condition.name)) {
                    tvName.setVisibility(VISIBLE);
                    this.condition = condition;
                    tvName.setText(condition.name);
                    tvName.setTextColor(Color.parseColor(condition.selection ? "#e94746" : "#333333"));
                    tvName.setSelected(condition.selection);
                } else {
                    this.condition = null;
                    tvName.setVisibility(GONE);
                }
            }
        }

    }

    /**
     * Receives the id of the right-column row that was tapped. For an aggregate row, this is the
     * parent category's id.
     */
    public interface CategoryChooseListener {
        void onCategoryChosen(long categoryId);
    }

    /**
     * Receives grid choices: a brand id, or 0 for all brands; a sort field and order, both null
     * for the default; or the two stock toggle flags after each toggle.
     */
    public interface ConditionChooseListener {
        void onIdChosen(long brandId);
        void onSortChosen(String field, String type);
        void onFilterChanged(int isStore, int isWarehouse);
    }

}
