/*
 * Runs the category screen: a left expandable category list, and on the right either a paged
 * product list with sort, brand and filter tabs, or a grid of hot recommendations. Once its view
 * exists it requests categories, and on success requests hot data. The hot result decides whether
 * a synthetic group with id -99 is put first and which right-hand panel shows first. Every
 * category, sort, brand, filter and paging choice writes into one shared TextSearchRequestModel,
 * and each change sends a text search whose shared listener replaces or extends the product
 * adapter. Selection flags on the models must stay in step with the stored positions.
 */
package com.ixvoro.android.dianjia.view.category;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RecordRequestModel;
import com.ixvoro.android.dianjia.model.request.TextSearchRequestModel;
import com.ixvoro.android.dianjia.model.response.BrandModel;
import com.ixvoro.android.dianjia.model.response.CategoryHotRecommendModel;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.model.response.CategoryModuleListModel;
import com.ixvoro.android.dianjia.model.response.HotRecommendChildModel;
import com.ixvoro.android.dianjia.model.response.HotRecommendModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.TextSearchResultModel;
import com.ixvoro.android.dianjia.service.CategoryHotRecommendService;
import com.ixvoro.android.dianjia.service.CategoryService;
import com.ixvoro.android.dianjia.service.InsertNumRecordService;
import com.ixvoro.android.dianjia.service.TextSearchService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.MessageManager;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.category.widget.FilterWidget;
import com.ixvoro.android.dianjia.view.first.SearchHintServiceManager;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.message.MyMessageActivity;
import com.ixvoro.android.dianjia.view.product.search.HotAndHistoryWordActivity;
import com.ixvoro.android.dianjia.widget.AnimatedExpandableListView;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.google.zxing.client.android.CaptureActivity;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：分类Fragment
 */
public class NewCategoryFragment extends Fragment {

    /**
     * Bound fields are package-visible because the binder assigns them directly; they are null
     * before onCreateView and after onDestroyView.
     */
    @Bind(R.id.v_message)
    View vMessage;

    // Hot 热门推荐
    @Bind(R.id.mLLRightParent)
    LinearLayout mLLRightParent;
    @Bind(R.id.mHotRecyclerview)
    RecyclerView mHotRecyclerview;
    @Bind(R.id.mHotRefreshLayout)
    PullToRefreshLayout mHotRefreshLayout;

    @Bind(R.id.exp_category_list)
    AnimatedExpandableListView expCategoryList;

    @Bind(R.id.tv_category)
    TextView tvCategory;    //分类右上角点击按钮
    @Bind(R.id.tv_brand)
    TextView tvBrand;      //品牌右上角点击按钮
    @Bind(R.id.tv_filter)
    TextView tvFilter;     //帅选右上角点击按钮

    @Bind(R.id.rv_products)
    RecyclerView rvProducts;

    @Bind(R.id.pull_to_refresh)
    PullToRefreshLayout pullToRefresh;

    @Bind(R.id.ll_category_sort)
    LinearLayout llCategorySort;

    @Bind(R.id.ll_brand_sort)
    LinearLayout llBrandSort;

    @Bind(R.id.ll_filter)
    LinearLayout llFilter;

    @Bind(R.id.ll_empty)
    RelativeLayout llEmpty;

    @Bind(R.id.listview_sort)
    ListView sortListView;

    @Bind(R.id.listview_brand)
    ListView brandListView;

    @Bind(R.id.filter_widget)
    FilterWidget filterWidget;

    @Bind(R.id.empty_ll)
    LinearLayout emptyLl;

    @Bind(R.id.root_view)
    LinearLayout rootView;

    @Bind(R.id.reload_tv)
    TextView reloadTv;

    @Bind(R.id.tv_search_hint)
    TextView mTvSearchHint;

    private WaitingView waitingView;


    /**
     * categoryList stays null until the category response or the hot callback sets it; the
     * selection helpers toggle isChecked on its models, and mAdapter is refreshed to show the
     * flags.
     */
    private NewCategoryAdapter mAdapter;
    private List<CategoryModel> categoryList;

    private CategoryHotAdapter hotAdapter;
    /**
     * Holds three kinds of rows in order: an optional CategoryHotRecommendModel carrying the top
     * banners, then each CategoryModuleListModel followed by its HotRecommendChildModel items; the
     * grid's span lookup relies on these types.
     */
    public List<Object> hotRecommendList;

    /**
     * Codes passed to updateView; TYPE_SHOW_SKU closes every tab panel, and the other three toggle
     * their own panel.
     */
    private final int TYPE_SHOW_SKU = 1;
    private final int TYPE_CATE_SORT = 2;
    private final int TYPE_BRAND_SORT = 3;
    private final int TYPE_FILTER = 4;

    //综合排序控件选中状态
    private int sortType = -1; //0:综合；1:销量从高到低;2:最新发布商品；3:价格从低到高;4:价格从高到低


    /**
     * currentPage mirrors searchRequestModel.pageNumber; resetPageNumber, addPageNumber and
     * reducePageNumber change both together.
     */
    private int currentPage = 1;
    /**
     * The single request reused by every search, so category, sort, brand and filter choices carry
     * over between page loads and refreshes.
     */
    private TextSearchRequestModel searchRequestModel = new TextSearchRequestModel();

    private NewCategoryRightAdapter mRightAdapter;

    private NewSortSaleAdapter sortSaleAdapter;
    private NewSortBrandAdapter sortBrandAdapter;
    /**
     * The chosen brand; a fresh BrandModel means no brand is chosen, and initBrandParams copies
     * its id into the request before each search.
     */
    private BrandModel brandModel = new BrandModel();
    private List<BrandModel> brandList;

    private int saleSortSelectedPostion = 0;
    /**
     * -1 marks that no brand index is known to be checked, which tells updateBrand to skip
     * unchecking an old entry.
     */
    private int brandSortSelectedPosition = 0;

    /**
     * Both are -1 when nothing is selected; resetChildView and resetParentView use them to clear
     * the previous check marks.
     */
    private int selecedGroupPosition = -1;
    private int curChildPosition = -1;

    //表示当前页面是否显示空白页面，默认为false
    private boolean isShowEmpty = false;

    /**
     * Set true by updateRightAdapter (category clicks, page loads, reload) and false by
     * filterUpdate (sort, brand, filter); only a true value lets a first-page result replace the
     * brand list.
     */
    private boolean isClickCategory;//判断是否点击分类接口，来处理品牌组数据

    //表示是否需要重新请求分类
    private boolean needRequestCategory = false;

    /**
     * One listener serves every text search; it always hides the spinner and ends the pull refresh
     * first, so even a null result stops the loading state.
     */
    TextSearchService.TextSearchServiceListener textSearchServiceListener = new TextSearchService.TextSearchServiceListener() {
        @Override
        public void onSuccess(TextSearchResultModel result) {
            waitingView.hide();
            pullToRefresh.onRefreshComplete();
            rootView.setVisibility(View.VISIBLE);
            setHideEmtpyView();

            // A result without pageInfo leaves the current list and panels as they are.
            if (result == null || result.pageInfo == null) {
                return;
            }

            // Closes any open sort, brand or filter panel so the product list or the empty view
            // shows again.
            updateView(TYPE_SHOW_SKU);//用于处理点击帅选后tab栏的显示

            List<ProductModel> productModels = result.pageInfo.list;

            if (productModels == null || productModels.size() == 0) {
                // 当前页为 1 时，页面显示空界面
                if (currentPage > 1) {
                    // An empty page past the first means the list has ended: the page counter
                    // steps back, so the next footer pull asks for the same page again.
                    CommonTools.showToast("已经是最后一页了!");
                    reducePageNumber();
                } else {
                    // An empty first page shows the empty view; for a category-driven search the
                    // brand list is reset as well, so the brand tab offers no stale brands.
                    setShowEmptyView();

                    if (isClickCategory) {
                        buildDefaultBrandList();
                    }
                }
            } else {
                // 确保position正常赋值
                if (currentPage == 1) {
                    // Page 1 replaces the list and scrolls to the top; each product's position is
                    // its index, e.g. 0 to 9 for ten items.
                    rvProducts.scrollToPosition(0);
                    for (int i = 0; i < productModels.size(); i++) {
                        ProductModel model = productModels.get(i);
                        model.position = i;
                    }

                    mRightAdapter.setData(productModels);

                    //brandId 为 0时， 取分类接口返回品牌列表,  对应点击分类时，品牌组数据切换，清除数据待请求完成，会调用这里，brandSortSelectedPosition = -1
                    if (needSaveBrandList() && result.brandList != null && result.brandList.size() != 0 && isClickCategory) {
                        brandList = result.brandList;
                        brandSortSelectedPosition = -1;
                        updateBrand(0);//处理isSelected和更新tvBrand数据
                    }

                } else {
                    // Later pages continue numbering from the current size: with 20 items shown
                    // and 10 new ones, the new positions are 20 to 29.
                    int listSize = mRightAdapter.getListSize();
                    for (int i = 0; i < productModels.size(); i++) {
                        ProductModel model = productModels.get(i);
                        model.position = listSize + i;
                    }
                    mRightAdapter.addData(productModels);
                }
            }
        }

        @Override
        public void onFail(String errorInfo) {
            waitingView.hide();
            pullToRefresh.onRefreshComplete();
            CommonTools.showToast(errorInfo);
            updateView(TYPE_SHOW_SKU);//用于处理帅选后tab栏的显示

            // A failed later page steps the counter back; a failed first page shows the empty view
            // and clears the brand list.
            if (currentPage != 1) {
                reducePageNumber();
            } else {
                setShowEmptyView();
                buildDefaultBrandList();
            }
        }
    };


    /**
     * The two message codes for handler; their values only need to differ from each other.
     */
    private final int DELAY_MOVE_POSITION = 100;
    private final int EXPAND_NEW_POSITION = 99;


    /**
     * Carries delayed list actions, with the group position in arg1: DELAY_MOVE_POSITION scrolls
     * that group to the top, and EXPAND_NEW_POSITION expands it with animation.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DELAY_MOVE_POSITION:
                    int groupPostion = msg.arg1;
                    expCategoryList.smoothScrollToPositionFromTop(groupPostion, 0);
                    break;

                case EXPAND_NEW_POSITION:
                    int expandPosition = msg.arg1;
                    expCategoryList.expandGroupWithAnimation(expandPosition);
                    break;
            }

        }

    };

    /**
     * The platform needs a public no-argument constructor to re-create the fragment.
     */
    public NewCategoryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_category_new, container, false);
        // Binding comes before any field access; onViewCreated depends on every field being set.
        ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initView creates waitingView and mAdapter, and initRecyclerView creates
        // mRightAdapter, before getCategoryData and its callbacks use them.
        initView();

        initRecyclerView();

        getCategoryData();

        refreshSearchHint();
    }

    private void initView() {
        waitingView = new WaitingView(getActivity());

        mAdapter = new NewCategoryAdapter(getActivity());
        expCategoryList.setAdapter(mAdapter);

        expCategoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Clicking an expanded group only collapses it; the right panel and the last
                // search stay as they were.
                if (parent.isGroupExpanded(groupPosition)) {
                    expCategoryList.collapseGroupWithAnimation(groupPosition);
                } else {
                    // For a collapsed group, the old child check is cleared, this group is marked,
                    // all other groups collapse, and this one expands after the delay in
                    // expandGroup.
                    resetChildView();
                    updateParentView(groupPosition);
                    expandGroup(groupPosition);

                    // The synthetic hot group (index 0, id -99) swaps in the hot grid and reloads
                    // it with the spinner shown (tagType 1).
                    if (groupPosition == 0 && -99L == categoryList.get(groupPosition).id) {

                        mLLRightParent.setVisibility(View.GONE);
                        mHotRefreshLayout.setVisibility(View.VISIBLE);
                        getHotData(1);

                    } else {
                        mLLRightParent.setVisibility(View.VISIBLE);
                        mHotRefreshLayout.setVisibility(View.GONE);

                        // Any other group resets sort, brand and paging, then searches by the
                        // group's id.
                        resetStatus();
                        buildRequestModel(categoryList.get(groupPosition).id, currentPage);
                        updateRightAdapter(searchRequestModel);
                    }
                }

                //商品sku分类面包屑名称刷新
                String category1Name = categoryList.get(groupPosition).name;
                mRightAdapter.setCategoryName(category1Name, "");

                //埋点
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("分类名称", category1Name);
                    jsonObject.put("类目等级", "2级");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击选择分类", jsonObject);


                // Returning true consumes the click, so the list's default toggle does not run on
                // top of the manual expand and collapse above.
                return true;
            }
        });

        expCategoryList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Clicking the child that is already selected skips a new search but still
                // refreshes the breadcrumb and sends the tracking event.
                if (groupPosition != selecedGroupPosition || childPosition != curChildPosition) {
                    resetChildView();
                    updateParentView(groupPosition);
                    updateChildView(groupPosition, childPosition);

                    resetStatus();
                    buildRequestModel(categoryList.get(groupPosition).children.get(childPosition).id, currentPage);
                    updateRightAdapter(searchRequestModel);
                }


                //商品sku分类面包屑名称刷新
                String category2Name = categoryList.get(groupPosition).children.get(childPosition).name;
                // The breadcrumb shows both levels: the group name and then the child name.
                mRightAdapter.setCategoryName(categoryList.get(groupPosition).name, category2Name);

                //埋点
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("分类名称", category2Name);
                    jsonObject.put("类目等级", "3级");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击选择分类", jsonObject);

                return true;
            }
        });
        // Every expansion, including those done by the handler, schedules a scroll of that group
        // to the top after 350 ms, later than the 100 ms expand delay, so the scroll runs once the
        // expansion has started.
        expCategoryList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                Message message = handler.obtainMessage();
                message.what = DELAY_MOVE_POSITION;
                message.arg1 = groupPosition;
                handler.sendMessageDelayed(message, 350);

            }
        });
        //去掉默认的箭头右侧的空白
        expCategoryList.setGroupIndicator(null);

        // A header pull reloads page 1, and a footer pull requests the next page, both with the
        // current request; since both go through updateRightAdapter, a first page may also replace
        // the brand list.
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View view) {
                resetPageNumber();
                updateRightAdapter(searchRequestModel);
            }

            @Override
            public void onFooterRefresh(View view) {
                addPageNumber();
                updateRightAdapter(searchRequestModel);
            }
        });


        // Sets the unread-message dot from the stored count when the view is first built.
        setMessageNum(MessageManager.getUnReadMessageNumber());

        // Builds hotRecommendList and hotAdapter here, so both exist before getHotData can run
        // from the category callback.
        initHotRecyclerView();
    }



    /**
     * On success the categories are stored and the hot request starts with tagType 2, which shows
     * no new spinner, so the spinner shown here stays up until the hot callback hides it. On
     * failure with no categories loaded yet, the reload page is shown and needRequestCategory is
     * set, so reload_tv asks for categories again.
     */
    public void getCategoryData() {
        CategoryService categoryService = new CategoryService(new CategoryService.CategoryServiceListener() {
            @Override
            public void onSuccess(List<CategoryModel> categoryModels) {
                needRequestCategory = false;
                llEmpty.setVisibility(View.GONE);
                categoryList = categoryModels;

                getHotData(2);
            }

            @Override
            public void onFail(String errorInfo) {
                waitingView.hide();

                CommonTools.showToast(errorInfo);
                if (categoryList == null) {
                    rootView.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                    needRequestCategory = true;
                }
            }
        });
        categoryService.sendRequest();
        // The spinner is shown after the request is sent; both callbacks hide it.
        waitingView.display();
    }


    @OnClick({R.id.iv_back, R.id.ll_input, R.id.iv_msg, R.id.tv_category, R.id.tv_brand, R.id.tv_filter, R.id.reload_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // On API 23 and later without camera permission, the tap only asks for permission
                // (request code 2) and stops there; the scanner opens on a later tap once
                // permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以后版本动态获取摄像头权限
                    int hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CAMERA);

                    if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 2);
                        break;
                    }

                }
                Intent openCameraIntent = new Intent();
                openCameraIntent.setClass(getActivity(), CaptureActivity.class);
                startActivity(openCameraIntent);

                //添加扫码事件记录
                RecordRequestModel requestModel = new RecordRequestModel();
                requestModel.actionName = "Scan code";
                InsertNumRecordService insertNumRecordService = new InsertNumRecordService();
                insertNumRecordService.sendRequest(requestModel);

                //埋点
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("来源页面", EnumBuriedPoint.CATEGORY_PAGE.source);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "扫码找货", jsonObject);
                break;
            case R.id.ll_input:
                Bundle bundles = new Bundle();
                bundles.putBoolean("hasHotAndHistoryWord", true);
                bundles.putString("channel", EnumBuriedPoint.CATEGORY_PAGE.source);
                // The search page opens with the flag that asks it to show hot and history words,
                // plus this page as the channel.
                ActivityManager.getInstance().junmpTo(HotAndHistoryWordActivity.class, false, bundles);
                break;
            case R.id.iv_msg:
                Bundle bundle = new Bundle();
                bundle.putString("sourcePage", EnumBuriedPoint.CATEGORY_PAGE.source);
                ActivityManager.getInstance().junmpTo(MyMessageActivity.class, true, bundle);
                break;

            case R.id.tv_category:
                //商品sku分类，点击按钮处理
                updateView(TYPE_CATE_SORT);
                break;
            case R.id.tv_brand:
                //品牌分类，点击按钮处理
                updateView(TYPE_BRAND_SORT);
                break;

            case R.id.tv_filter:
                //帅选，点击按钮处理
                updateView(TYPE_FILTER);
                break;

            case R.id.reload_tv:
                // Reload repeats whichever step failed: the category request if it never
                // succeeded, otherwise the current product search.
                if (needRequestCategory) {
                    getCategoryData();
                } else {
                    updateRightAdapter(searchRequestModel);
                }
                break;
        }
    }

    /**
     * Always hides the product list and the empty view first. TYPE_SHOW_SKU brings back whichever
     * of them isShowEmpty records and clears all three tabs. The other types toggle: tapping the
     * selected tab again falls back to TYPE_SHOW_SKU, and tapping another tab selects only that
     * tab and shows only its panel. For example, with the brand tab open, a tap on filter
     * unselects brand and shows the filter panel while the list stays hidden.
     */
    private void updateView(int type) {
        pullToRefresh.setVisibility(View.GONE);
        emptyLl.setVisibility(View.GONE);

        switch (type) {
            case TYPE_SHOW_SKU:
                if (isShowEmpty) {
                    setShowEmptyView();
                } else {
                    setHideEmtpyView();
                }

                llCategorySort.setVisibility(View.GONE);
                llBrandSort.setVisibility(View.GONE);
                llFilter.setVisibility(View.GONE);
                tvBrand.setSelected(false);
                tvCategory.setSelected(false);
                tvFilter.setSelected(false);
                break;
            case TYPE_CATE_SORT:
                if (tvCategory.isSelected()) {
                    tvCategory.setSelected(false);
                    updateView(TYPE_SHOW_SKU);
                } else {
                    tvCategory.setSelected(true);
                    tvBrand.setSelected(false);
                    tvFilter.setSelected(false);
                    // The sort list is rebuilt on each opening, so its check mark follows
                    // saleSortSelectedPostion.
                    updateSortListView();
                    llCategorySort.setVisibility(View.VISIBLE);
                    llBrandSort.setVisibility(View.GONE);
                    llFilter.setVisibility(View.GONE);
                }
                break;

            case TYPE_BRAND_SORT:
                if (tvBrand.isSelected()) {
                    tvBrand.setSelected(false);
                    updateView(TYPE_SHOW_SKU);
                } else {
                    tvCategory.setSelected(false);
                    tvBrand.setSelected(true);
                    tvFilter.setSelected(false);

                    updateBrandListView();
                    llCategorySort.setVisibility(View.GONE);
                    llBrandSort.setVisibility(View.VISIBLE);
                    llFilter.setVisibility(View.GONE);
                }
                break;

            case TYPE_FILTER:
                if (tvFilter.isSelected()) {
                    tvFilter.setSelected(false);
                    updateView(TYPE_SHOW_SKU);
                } else {
                    tvCategory.setSelected(false);
                    tvBrand.setSelected(false);
                    tvFilter.setSelected(true);
                    llCategorySort.setVisibility(View.GONE);
                    llBrandSort.setVisibility(View.GONE);
                    llFilter.setVisibility(View.VISIBLE);
                    // The listener is set again on each opening; applying a filter writes the
                    // flags, returns to page 1 and searches through filterUpdate, so the current
                    // brand list is kept.
                    filterWidget.setListener(new FilterWidget.ClickListener() {
                        @Override
                        public void onClick(boolean isHas, boolean isSelf) {
                            //埋点
                            JSONObject jsonObject = new JSONObject();
                            // When isHas is true, only the in-stock content is logged even if
                            // isSelf is also true; when both are false, an empty event is sent.
                            if (isHas) {
                                try {
                                    jsonObject.put("内容", "显示有货");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (isSelf) {
                                try {
                                    jsonObject.put("内容", "显示自营");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击筛选", jsonObject);

                            initFilterParams(isHas, isSelf);
                            resetPageNumber();
                            filterUpdate(searchRequestModel);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Safe to call after the view is gone because of the null check; zero hides the dot, and any
     * other value, including a negative one, shows it.
     */
    public void setMessageNum(int num) {
        if (null != vMessage) {
            if (num == 0) {
                vMessage.setVisibility(View.GONE);
            } else {
                vMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment holds no destroyed views; callbacks that arrive
        // later must not rely on them.
        ButterKnife.unbind(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProducts.setLayoutManager(manager);
        // The product adapter is given the same layout manager the list uses.
        mRightAdapter = new NewCategoryRightAdapter(getActivity(), manager);
        rvProducts.setAdapter(mRightAdapter);
    }

    /**
     * A new service is made for each request, but all of them report to the shared
     * textSearchServiceListener.
     */
    private void getSearchResultData(TextSearchRequestModel searchRequestModel) {
        TextSearchService textSearchService = new TextSearchService(textSearchServiceListener);
        textSearchService.sendRequest(searchRequestModel);
        waitingView.display();
    }

    /**
     * Copies the current sort and brand into the request before sending it; marking the search as
     * category-driven lets a first page refresh the brand list.
     */
    private void updateRightAdapter(TextSearchRequestModel searchRequestModel) {
        isClickCategory = true;

        initSortParams();
        initBrandParams();
        getSearchResultData(searchRequestModel);
    }

    /**
     * Same as updateRightAdapter except that the search is marked as not category-driven, so the
     * brand list survives sort, brand and filter changes.
     */
    private void filterUpdate(TextSearchRequestModel searchRequestModel) {
        isClickCategory = false;

        initSortParams();
        initBrandParams();
        getSearchResultData(searchRequestModel);
    }


    /**
     * The label order matches the sortType codes in initSortParams (0 to 4); only the entry at
     * saleSortSelectedPostion is checked.
     */
    private List<CheckModel> getSortList() {
        List<CheckModel> list = new ArrayList<>();
        String[] strings = new String[]{"综合排序", "销量从高到低", "最新发布商品", "价格从低到高", "价格从高到低"};
        for (int i = 0; i < strings.length; i++) {
            CheckModel model = new CheckModel(strings[i], false);
            if (saleSortSelectedPostion == i) {
                model.isChecked = true;
            }
            list.add(model);
        }
        return list;
    }

    private void updateSortListView() {
        if (sortSaleAdapter == null) {
            sortSaleAdapter = new NewSortSaleAdapter(getActivity());
        }
        sortSaleAdapter.setData(getSortList());
        sortListView.setAdapter(sortSaleAdapter);
        // The tapped position becomes both the checked index and the sortType, e.g. 3 becomes a
        // price search in ascending order.
        sortSaleAdapter.setListener(new NewSortSaleAdapter.ClickListener() {
            @Override
            public void onClick(int position) {
                saleSortSelectedPostion = position;
                sortType = position;
                resetPageNumber();
                filterUpdate(searchRequestModel);
            }
        });
    }

    private void updateBrandListView() {
        // With no brand list yet the method returns at once, and the panel that updateView makes
        // visible keeps whatever adapter it had before.
        if (brandList == null) {
            return;
        }
        if (sortBrandAdapter == null) {
            sortBrandAdapter = new NewSortBrandAdapter(getActivity());
        }
        sortBrandAdapter.setData(brandList);
        brandListView.setAdapter(sortBrandAdapter);
        sortBrandAdapter.setListener(new NewSortBrandAdapter.ClickListener() {
            @Override
            public void onClick(int position) {
                updateBrand(position);

                resetPageNumber();
                filterUpdate(searchRequestModel);
            }
        });
    }

    //tvBrand显示
    private void updateBrand(int position) {

        int lastBrandSelectedPosition = brandSortSelectedPosition;
        brandSortSelectedPosition = position;

        if (lastBrandSelectedPosition != -1) {

            if (lastBrandSelectedPosition > brandList.size() - 1) {
                for (BrandModel item : brandList) {
                    item.isChecked = false;
                }
                brandSortSelectedPosition = -1;
            } else {
                brandList.get(lastBrandSelectedPosition).isChecked = false;
            }
        }

        // With an empty list nothing is checked and brandModel stays unchanged, so the tab keeps
        // showing that model's name.
        if (!brandList.isEmpty()) {
            brandList.get(position).isChecked = true;
            brandModel = brandList.get(position);
        }

        tvBrand.setText(brandModel.name);
    }

    /**
     * Maps sortType to the request's order field and direction and to the tab label; for example 1
     * gives salesNum DESC. The default case also covers -1, the value before the first
     * resetStatus, and treats it like 0.
     */
    private void initSortParams() {
        switch (sortType) {
            case 0:
                searchRequestModel.orderField = null;
                searchRequestModel.orderType = null;
                tvCategory.setText("综合排序");
                break;
            case 1:
                searchRequestModel.orderField = "salesNum";
                searchRequestModel.orderType = "DESC";
                tvCategory.setText("销量从高到低");
                break;
            case 2:
                searchRequestModel.orderField = "onlineTime";
                searchRequestModel.orderType = "DESC";
                tvCategory.setText("最新发布商品");
                break;
            case 3:
                searchRequestModel.orderField = "salesPrice";
                searchRequestModel.orderType = "ASC";
                tvCategory.setText("价格从低到高");
                break;
            case 4:
                searchRequestModel.orderField = "salesPrice";
                searchRequestModel.orderType = "DESC";
                tvCategory.setText("价格从高到低");
                break;
            default:
                searchRequestModel.orderField = null;
                searchRequestModel.orderType = null;
                tvCategory.setText("综合排序");
                break;
        }
    }

    /**
     * The two flags map in opposite senses: isHave true sets showSoldout to 0 and false sets it to
     * 1, while isSelf true sets filterDirectDelivery to 1 and false sets it to 0.
     */
    private void initFilterParams(boolean isHave, boolean isSelf) {
        if (isHave) {
            searchRequestModel.showSoldout = 0;
        } else {
            searchRequestModel.showSoldout = 1;
        }

        if (isSelf) {
            searchRequestModel.filterDirectDelivery = 1;
        } else {
            searchRequestModel.filterDirectDelivery = 0;
        }
    }

    private void initBrandParams() {
        // The id may be null or 0 when no brand is chosen; needSaveBrandList treats both values as
        // meaning no brand.
        searchRequestModel.brandId = brandModel.id;
    }


    /**
     * Writes only the page and the category; sort and brand are copied in later by the init
     * methods at send time.
     */
    private void buildRequestModel(long categoryId, int pageNumber) {
        searchRequestModel.pageNumber = pageNumber;
        searchRequestModel.categoryId = categoryId;
    }

    /**
     * Callers run this before buildRequestModel, so the category and page written afterwards are
     * what the request carries; the brand list itself is kept, and only the chosen brand is reset.
     */
    private void resetStatus() {
        currentPage = 1;
        brandModel = new BrandModel();
        sortType = 0;
        saleSortSelectedPostion = 0;
        //选择点击切换时，品牌组数据切换问题,此处可以不清除品牌组状态，切换分类时，需要重置状态
        searchRequestModel.restore();
    }

    /**
     * Other groups collapse immediately, while the chosen group expands 100 ms later through the
     * handler, and that expansion then triggers the delayed scroll.
     */
    private void expandGroup(int groupPosition) {
        int groupCount = mAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (i != groupPosition) {
                expCategoryList.collapseGroup(i);
            }
        }

        Message message = handler.obtainMessage();
        message.what = EXPAND_NEW_POSITION;
        message.arg1 = groupPosition;
        handler.sendMessageDelayed(message, 100);
    }

    /**
     * Records the new child and group positions so the next resetChildView can find this check
     * mark, then redraws the category list.
     */
    private void updateChildView(int groupPosition, int childPosition) {
        categoryList.get(groupPosition).children.get(childPosition).isChecked = true;
        curChildPosition = childPosition;
        selecedGroupPosition = groupPosition;

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clears only the child's flag; selecedGroupPosition is left for resetParentView, which
     * updateParentView calls next.
     */
    private void resetChildView() {
        if (curChildPosition != -1 && selecedGroupPosition != -1) {
            categoryList.get(selecedGroupPosition).children.get(curChildPosition).isChecked = false;
            curChildPosition = -1;
        }
    }

    private void resetParentView() {
        if (selecedGroupPosition != -1) {
            categoryList.get(selecedGroupPosition).isChecked = false;
            selecedGroupPosition = -1;
        }
    }

    /**
     * Only one group is ever marked: the old group is unmarked before the new position is stored.
     */
    private void updateParentView(int groupPosition) {
        resetParentView();
        categoryList.get(groupPosition).isChecked = true;
        selecedGroupPosition = groupPosition;

    }

    /**
     * True when no brand is chosen, which is the only case in which a search result may replace
     * the brand list.
     */
    private boolean needSaveBrandList() {
        return searchRequestModel.brandId == null || searchRequestModel.brandId == 0;
    }

    private void resetPageNumber() {
        currentPage = 1;
        searchRequestModel.pageNumber = currentPage;
    }

    private void addPageNumber() {
        currentPage += 1;
        searchRequestModel.pageNumber = currentPage;
    }

    /**
     * Used only after an empty or failed page beyond the first, so on those paths the counter does
     * not drop below 1.
     */
    private void reducePageNumber() {
        currentPage -= 1;
        searchRequestModel.pageNumber = currentPage;
    }


    /**
     * isShowEmpty records the choice so that updateView(TYPE_SHOW_SKU) can restore the same view
     * after a tab panel closes.
     */
    private void setShowEmptyView() {
        emptyLl.setVisibility(View.VISIBLE);
        pullToRefresh.setVisibility(View.GONE);
        isShowEmpty = true;
    }

    private void setHideEmtpyView() {
        emptyLl.setVisibility(View.GONE);
        pullToRefresh.setVisibility(View.VISIBLE);
        isShowEmpty = false;
    }

    /**
     * Empties the brand list, clears the chosen brand and resets the tab label; -1 stops
     * updateBrand from unchecking an index that no longer exists.
     */
    private void buildDefaultBrandList() {
        brandList = new ArrayList<>();
        brandModel = new BrandModel();
        tvBrand.setText("全部品牌");
        brandSortSelectedPosition = -1;
    }

    /**
     * Public and null-checked so it can run when the view is not bound; falls back to the fixed
     * hint when no dark text is set.
     */
    public void refreshSearchHint() {
        if (mTvSearchHint != null) {
            String darkText = SearchHintServiceManager.getInstance().darkText;
            if (!StringUtil.isEmpty(darkText)) {
                mTvSearchHint.setText(darkText);
            } else {
                mTvSearchHint.setText("搜索你想要的商品");
            }
        }
    }


    private void initHotRecyclerView() {
        hotRecommendList = new ArrayList<>();
        // A three-column grid: child items take one cell, while banners and module headers span
        // the full row. For [banner, module, c1, c2, c3, c4], the banner and the module each fill
        // a row, c1 to c3 share a row, and c4 starts the next one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object object = hotRecommendList.get(position);
                return object instanceof HotRecommendChildModel ? 1 : 3;
            }
        });
        mHotRecyclerview.setLayoutManager(gridLayoutManager);
        hotAdapter = new CategoryHotAdapter(getActivity());
        mHotRecyclerview.setAdapter(hotAdapter);

        mHotRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View view) {
                getHotData(1);
            }

            @Override
            public void onFooterRefresh(View view) {
            }
        });

        // Footer loading is off because the hot data arrives as a single list with no pages.
        mHotRefreshLayout.setFooterRefresh(false);

    }

    /**
     * True until the first hot or fallback setup is done; it decides whether the synthetic group
     * is inserted and the first group selected automatically.
     */
    private boolean isCheckHotFirst = true;

    /**
     * tagType 1 shows the spinner (group click or pull refresh); 2 comes from the category
     * callback, where a spinner is already showing.
     */
    public void getHotData(final int tagType) {
        CategoryHotRecommendService recommendService = new CategoryHotRecommendService(new CategoryHotRecommendService.CategoryHotRecommendListener() {
            @Override
            public void onSuccess(CategoryHotRecommendModel recommendModel) {
                waitingView.hide();
                mHotRefreshLayout.onRefreshComplete();


                // The list is cleared before any branch, so in a branch that returns early the
                // grid data becomes empty.
                hotRecommendList.clear();

                // Guarantees a non-null list, so the isListEmpty checks and the insert below work
                // even when categories never loaded.
                if (categoryList == null) {
                    categoryList = new ArrayList<>();
                }

                if (recommendModel == null || (CommonTools.isListEmpty(recommendModel.moduleList) && CommonTools.isListEmpty(recommendModel.topBannerList))) {
                    if (CommonTools.isListEmpty(categoryList)) {
                        return;
                    }

                    //无后台热门数据情况

                    if (!isCheckHotFirst) {
                        CategoryModel categoryModel = categoryList.get(0);
                        if (categoryModel.id == -99) {
                            categoryList.remove(categoryModel);
                        }
                    }

                    if (CommonTools.isListEmpty(categoryList)) {
                        // With no categories at all, the whole content area is hidden and the
                        // adapter is given the empty list.
                        rootView.setVisibility(View.GONE);

                        mAdapter.setData(categoryList);
                        isCheckHotFirst = false;

                        return;
                    }

                    // Without hot data, the first real category is selected and searched as if the
                    // user had clicked it.
                    mLLRightParent.setVisibility(View.VISIBLE);
                    mHotRefreshLayout.setVisibility(View.GONE);

                    mRightAdapter.setCategoryName(categoryList.get(0).name, "");

                    updateParentView(0);
                    mAdapter.setData(categoryList);
                    expCategoryList.expandGroupWithAnimation(0);

                    resetStatus();
                    buildRequestModel(categoryList.get(0).id, currentPage);
                    updateRightAdapter(searchRequestModel);
                    rootView.setVisibility(View.VISIBLE);
                    isCheckHotFirst = false;

                } else {
                    //有热门数据情况下
                    mLLRightParent.setVisibility(View.GONE);
                    mHotRefreshLayout.setVisibility(View.VISIBLE);

                    List<CategoryModuleListModel> moduleList = recommendModel.moduleList;
                    List<HotRecommendModel> topBannerList = recommendModel.topBannerList;

                    // The top banners are wrapped in a new CategoryHotRecommendModel, so they take
                    // one full-width row ahead of the modules.
                    if (!CommonTools.isListEmpty(topBannerList)) {
                        CategoryHotRecommendModel hotRecommendModel = new CategoryHotRecommendModel();
                        hotRecommendModel.topBannerList = topBannerList;
                        hotRecommendList.add(hotRecommendModel);
                    }

                    if (!CommonTools.isListEmpty(moduleList)) {
                        for (CategoryModuleListModel moduleListModel : moduleList) {
                            hotRecommendList.add(moduleListModel);
                            // Each child is tagged with its module's sort value before it is
                            // added; bannerList must be non-null for every module.
                            for (HotRecommendChildModel childModel : moduleListModel.bannerList) {
                                childModel.moduleIndex = moduleListModel.sort;
                                hotRecommendList.add(childModel);
                            }
                        }
                    }


                    //首次进入需要加入分类
                    if (isCheckHotFirst) {
                        //加入左侧一级分类，默认为第一个分类，变量categoryList=后台返回数据
                        CategoryModel categoryModel = new CategoryModel();
                        categoryModel.name = "热门推荐";
                        categoryModel.id = -99L;
                        categoryModel.parentId = -1L;
                        categoryModel.level = 1;
                        categoryList.add(0, categoryModel);

                        updateParentView(0);
                        mAdapter.setData(categoryList);
                        expCategoryList.expandGroupWithAnimation(0);
                        rootView.setVisibility(View.VISIBLE);
                        isCheckHotFirst = false;
                    }

                    //分类面包屑名称刷新,为名称数组第一个
                    mRightAdapter.setCategoryName(categoryList.get(0).name, "");

                    hotAdapter.setmList(hotRecommendList);

                }
            }

            @Override
            public void onFail(String errorInfo) {
                waitingView.hide();
                mHotRefreshLayout.onRefreshComplete();

                // When the hot request fails and no categories exist, the content is hidden. On
                // the first load it falls back to selecting the first category and searching it.
                // On later failures it only shows a toast, and only when an error message was
                // given.
                if (CommonTools.isListEmpty(categoryList)) {
                    rootView.setVisibility(View.GONE);
                    mAdapter.setData(categoryList);
                    isCheckHotFirst = false;
                } else if (isCheckHotFirst) {
                    mLLRightParent.setVisibility(View.VISIBLE);
                    mHotRefreshLayout.setVisibility(View.GONE);

                    updateParentView(0);
                    mAdapter.setData(categoryList);
                    expCategoryList.expandGroupWithAnimation(0);
                    buildRequestModel(categoryList.get(0).id, currentPage);
                    updateRightAdapter(searchRequestModel);
                    rootView.setVisibility(View.VISIBLE);

                    //分类面包屑名称刷新
                    mRightAdapter.setCategoryName(categoryList.get(0).name, "");
                    isCheckHotFirst = false;
                } else if (!StringUtil.isEmpty(errorInfo)) {
                    CommonTools.showToast(errorInfo);
                }
            }
        });

        recommendService.sendRequest();

        // Only a user-driven call shows the spinner here; both callbacks hide it.
        if (tagType == 1) {
            waitingView.display();
        }
    }

}
