/*
 * Drives the category page: a left expandable list of categories and sub-categories, a right grid
 * of products with pull-to-refresh and load-more, and a search, scan and message header. Clicks
 * and filter choices are passed to CategoryPresenter, which answers by calling back the
 * CategoryView methods here, such as setLeftData, setRightData, addRightData, setHotSaleData and
 * updateCategorySelection. Expanding and scrolling the left list is done through messages posted
 * with a delay to a WeakHandler. Views are bound by ButterKnife in onCreateView. mPresenter.init
 * runs in onViewCreated.
 */
package com.ixvoro.business_category;

import app.analytics.event.SourceEvent;
import app.cart.dispatch.CartRequest;
import app.cart.dispatch.PageCartCallback;
import app.cart.ui.CartFullDialog;
import app.log.AppLogger;
import app.util.AppUtils;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.toolbox.common.animation.AnimationHelper;
import com.ixvoro.toolbox.common.animation.LinearEvaluator;
import com.ixvoro.toolbox.common.animation.PositionCache;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.ixvoro.msgbus.business.SearchHintManager;
import com.ixvoro.msgbus.page.ActivityStack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_category.widget.SearchFilterView;
import com.ixvoro.msgbus.framework.mvp.AbstractFragment;
import com.ixvoro.reslibrary.resp.CategoryResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.SkuBrandResp;
import com.ixvoro.android.dianjia.widget.AnimatedExpandableListView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import com.ixvoro.toolbox.common.animation.CurveAnimationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Category main page.
 */
public class CategoryFragment extends AbstractFragment<CategoryView, CategoryPresenter> implements CategoryView {

    /**
     * Runs the delayed left-list moves posted by updateCategorySelection and the group-expand
     * listener. It holds the fragment only through a WeakReference, so a pending message does not
     * keep the fragment alive.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<CategoryFragment> fragmentRef;

        WeakHandler(CategoryFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the fragment has already been collected, the message is dropped and nothing
            // happens.
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }
            // arg1 carries the group position for both message kinds: one smooth-scrolls that
            // group to the top of the list, the other expands it with animation.
            if (msg.what == MSG_DELAY_MOVE_POSITION) {
                fragmentRef.get().leftLv.smoothScrollToPositionFromTop(msg.arg1, 0);
            } else if (msg.what == MSG_EXPAND_NEW_POSITION) {
                fragmentRef.get().leftLv.expandGroupWithAnimation(msg.arg1);
            }
        }
    }

    /**
     * The two message codes that WeakHandler recognises; any other what value is ignored.
     */
    public static final int MSG_DELAY_MOVE_POSITION = 200;
    public static final int MSG_EXPAND_NEW_POSITION = 199;

    @BindView(R.id.fragment_category_ll_scan)
    LinearLayout llScan;
    @BindView(R.id.fragment_category_tv_search_hint)
    TextView tvSearchHint;
    @BindView(R.id.fragment_category_search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.fragment_category_fl_message)
    FrameLayout flMessage;
    @BindView(R.id.fragment_category_left_lv)
    AnimatedExpandableListView leftLv;
    @BindView(R.id.fragment_category_right_sf)
    SwipeToRefreshLayout sf;
    @BindView(R.id.swipe_target)
    RecyclerView rv;
    @BindView(R.id.fragment_category_search_filter)
    SearchFilterView sfv;
    @BindView(R.id.fragment_category_right_ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.fragment_category_v_message)
    View vMsgPoint;
    @BindView(R.id.fragment_category_ll_net_error)
    LinearLayout llNetError;
    @BindView(R.id.fragment_category_tv_reload)
    TextView tvReload;

    private GridLayoutManager gridLayoutManager;
    private CategoryLeftAdapter mLeftAdapter;
    private CategoryRightAdapter mRightAdapter;
    /**
     * Created at the start of initView, before any listener that posts to it can fire.
     */
    private WeakHandler mHelper;

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    public void initView() {
        // The group-expand listener and updateCategorySelection both post to this handler, so it
        // must exist before the list is wired up.
        mHelper = new WeakHandler(this);

        llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToScan();
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logInfoWithTag("搜索请求", "点击分类页搜索框");
                Bundle bundle = new Bundle();
                bundle.putString("channel", PageName.CATEGORY_PAGE.label);
                // The search page receives the category page label under the "channel" key.
                ActivityStack.getInstance().navigateToRoute("/category/search", bundle, false);
            }
        });

        flMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("sourcePage", PageName.CATEGORY_PAGE.label);
                ActivityStack.getInstance().navigateToRoute("/home/message/home", bundle, false);
            }
        });

        /*----------------------------------left listview----------------------------------*/
        mLeftAdapter = new CategoryLeftAdapter();
        leftLv.setAdapter(mLeftAdapter);
        // Only collapsing happens directly here. An unexpanded group is passed to the presenter,
        // which is expected to call updateCategorySelection to do the expansion.
        leftLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Collapse the sub-menu instead of open a new one, otherwise open it.
                if (parent.isGroupExpanded(groupPosition)) {
                    leftLv.collapseGroupWithAnimation(groupPosition);
                } else {
                    mPresenter.clickCategory(groupPosition);
                }

                // Returning true consumes the click, so ExpandableListView does not also toggle
                // the group itself.
                return true;
            }
        });
        leftLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                mPresenter.clickCategoryChild(groupPosition, childPosition);

                // Consumed as well; the selection highlight is updated only through the
                // presenter's callback.
                return true;
            }
        });
        // Each expansion, whether from a click or from setLeftData, schedules a scroll that puts
        // that group at the top 350 ms later.
        leftLv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                Message msg = mHelper.obtainMessage();
                msg.what = MSG_DELAY_MOVE_POSITION;
                msg.arg1 = groupPosition;
                mHelper.sendMessageDelayed(msg, 350L);
            }
        });
        // Removes the default expand/collapse arrow drawn by ExpandableListView.
        leftLv.setGroupIndicator(null);

        /*----------------------------------right listview----------------------------------*/
        mRightAdapter = new CategoryRightAdapter();
        // Add-to-cart requests from a product cell go to the presenter. onPageUpdate starts a
        // fly-to-cart image on the activity's decor view, loaded from the given url.
        mRightAdapter.setOnShoppingListener(new PageCartCallback() {
            @Override
            public void onRequestResult(CartRequest request) {
                mPresenter.addCart(request);
            }

            @Override
            public void onPageUpdate(String url) {
                PositionCache positionCache = PositionCache.getInstance();
                CurveAnimationView curveAnimationView = CurveAnimationView.create(getContext());
                curveAnimationView.loadImage(url);
                curveAnimationView.setCurve(new LinearEvaluator());
                positionCache.startFlight(curveAnimationView, "/app/main", (ViewGroup) getActivity().getWindow().getDecorView());
            }
        });
        // The grid has three columns. Items whose adapter view type is 4 take one column, so three
        // fit in a row; every other type spans all three.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mRightAdapter.getItemViewType(position);
                if (type == 4) {
                    return 1;
                } else {
                    return 3;
                }
            }
        });
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(mRightAdapter);
        // Pull-down restarts the product query from the start, and pull-up asks for the next page;
        // the presenter's callbacks stop the spinners.
        sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                AppLogger.logInfoWithTag("搜索请求", "控件下拉刷新");
                mPresenter.refreshSkus();
            }
        });
        sf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                AppLogger.logInfoWithTag("搜索请求", "控件上拉加载");
                mPresenter.loadMoreSkus();
            }
        });

        sfv.applyCompactLayout();
        // Each filter change goes straight to the presenter as a new query: sort attribute and
        // order, a brand id, or the price and tonnage flags.
        sfv.setConditionListener(new SearchFilterView.ConditionChooseListener() {
            @Override
            public void onSortChosen(String attribute, String ordering) {
                mPresenter.searchComprehensive(attribute, ordering);
            }

            @Override
            public void onIdChosen(long brandId) {
                mPresenter.searchBrand(brandId);
            }

            @Override
            public void onFilterChanged(int priceFlag, int tonnageFlag) {
                mPresenter.searchFilter(priceFlag, tonnageFlag);
            }
        });

        // Shows the hint cached by SearchHintManager at setup; displaySearchHint can replace it
        // later.
        tvSearchHint.setText(SearchHintManager.getInstance().getSearchHint());
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.reload();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Fills the @BindView fields through CategoryFragment_ViewBinding. The returned binder is
        // not kept in this file.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.init();
    }

    @Override
    public boolean isListEmpty() {
        // Asks the right adapter whether it holds no product list, for example while hot-sale
        // items are shown.
        return mRightAdapter.isNotProductList();
    }

    @Override
    public void setLeftData(List<CategoryResp> categories) {
        mLeftAdapter.setCategories(categories);

        // For a non-empty list, group 0 is expanded, which also schedules its scroll, and marked
        // as selected with no child chosen (-1).
        if (!AppUtils.isListEmpty(categories)) {
            leftLv.expandGroupWithAnimation(0);
            mLeftAdapter.updateSelection(0, 0, -1, -1);
        }
    }

    @Override
    public void setRightData(List<ProductResp> products) {
        // Give each product its position in the list.
        List<ProductResp> p = new ArrayList<>();

        // On an empty or null list the empty view is shown and the adapter still gets an empty
        // list, never null.
        if (AppUtils.isListEmpty(products)) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < products.size(); i++) {
                ProductResp item = products.get(i);
                // Positions are 0-based indexes within this page of results: three products get 0,
                // 1 and 2.
                item.position = i;
                p.add(item);
            }
            llEmpty.setVisibility(View.GONE);
            // A new result set always starts from the top of the grid.
            rv.scrollToPosition(0);
        }

        sfv.setVisibility(View.VISIBLE);

        // Product results can be paged, so load-more is enabled again after setHotSaleData turned
        // it off.
        sf.setLoadMoreEnabled(true);
        sf.stopRefreshing();

        mRightAdapter.setProducts(p);
    }

    @Override
    public CategoryResp getCurrentCategory(int groupPosition) {
        return (CategoryResp) mLeftAdapter.getGroup(groupPosition);
    }

    @Override
    public CategoryResp getCurrentCategoryChild(int groupPosition, int childPosition) {
        return (CategoryResp) mLeftAdapter.getChild(groupPosition, childPosition);
    }

    @Override
    public void setHotSaleData(List<Object> items) {
        // Hot-sale content has no filter bar and is not paged, so both the filter view and
        // load-more are turned off.
        sfv.setVisibility(View.GONE);

        sf.stopRefreshing();
        sf.setLoadMoreEnabled(false);

        mRightAdapter.setItems(items);
    }

    @Override
    public void addRightData(List<ProductResp> products) {
        // Continue the positions after the products already shown.
        List<ProductResp> p = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            ProductResp item = products.get(i);
            // The count of products already shown is read before addProducts runs, so it is the
            // same on every pass. With 20 shown and 10 new, the new positions are 20 to 29. The
            // incoming list must not be null.
            item.position = mRightAdapter.getProducts().size() + i;
            p.add(item);
        }

        // Ends the load-more spinner started by the pull-up gesture.
        sf.stopLoadingMore();
        mRightAdapter.addProducts(p);
    }

    @Override
    public void updateHotSaleCategory(CategoryResp category) {
        mLeftAdapter.updateHotCategory(category);

        // Update selection.
        updateCategorySelection(0, 0, -1, -1);
    }

    @Override
    public void updateCategorySelection(int lastGroupPosition, int groupPosition, int lastChildPosition, int childPosition) {
        // The list is changed when the group changes or no child is chosen; picking another child
        // in the open group only updates the highlight. Going from group 2 to group 5 with child
        // -1 collapses every group but 5, expands 5 after 100 ms, and then the expand listener
        // scrolls it to the top 350 ms later.
        if (lastGroupPosition != groupPosition || childPosition == -1) {
            for (int i = 0; i < mLeftAdapter.getGroupCount(); i++) {
                if (i != groupPosition) {
                    // collapseGroup is called on every other group, whether or not it is open.
                    leftLv.collapseGroup(i);
                }
            }
            Message msg = mHelper.obtainMessage();
            msg.what = MSG_EXPAND_NEW_POSITION;
            msg.arg1 = groupPosition;
            mHelper.sendMessageDelayed(msg, 100);
        }

        // The selection highlight is updated in every case, even when the branch above was
        // skipped.
        mLeftAdapter.updateSelection(lastGroupPosition, groupPosition, lastChildPosition, childPosition);
    }

    @Override
    public void setBrandData(List<SkuBrandResp> brands) {
        sfv.setBrandList(brands);
    }

    public String getCurrentBrandName() {
        return sfv.getCurrentBrand();
    }

    public void anim(String image, View destView, RecyclerView fromView) {
        // Flies the image from the tapped grid cell to destView; gridLayoutManager is passed so
        // the helper can find the cell's position.
        AnimationHelper.getInstance().flyFromGrid(getActivity(), destView, gridLayoutManager, image, fromView);
    }

    @Override
    public void toCart() {
        new CartFullDialog(getActivity()).show();
    }

    @Override
    public void finishSwipeLoading() {
        // Called from presenter callbacks that can arrive after unbind has set sf back to null, so
        // the null check prevents a crash.
        if (sf != null) {
            sf.stopRefreshing();
            sf.stopLoadingMore();
        }
    }

    public void stopCartAnim(ProductResp item) {
        mRightAdapter.resetAddToCart(item);
    }

    public void setMsgRedPoint(int visibility) {
        // Same guard: the view fields are null after unbind.
        if (vMsgPoint != null) {
            vMsgPoint.setVisibility(visibility);
        }
    }

    @Override
    public void showDlgTip(SpannableString tip) {
        AppUtils.showSpannableDialog(getActivity(), tip);
    }

    @Override
    public void resetSfvCondition() {
        sfv.resetSelections();
    }

    public void displaySearchHint(String searchHint) {
        if (tvSearchHint != null) {
            // A null or empty hint falls back to the fixed default text.
            tvSearchHint.setText(TextUtils.isEmpty(searchHint) ? "搜索你想要的商品" : searchHint);
        }
    }

    @Override
    public void displayNetError(int visibility) {
        llNetError.setVisibility(visibility);
    }

    /**
     * Static description of the jumpToScan method execution. It is built once in the static block
     * below and used each time jumpToScan runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CategoryFragment.java", CategoryFragment.class);
        // Describes jumpToScan as a method-execution join point: the declaring class, its name, no
        // parameters and a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "jumpToScan", "com.ixvoro.business_category.CategoryFragment", "", "", "",
                "void"), 270);
    }

    /**
     * Guarded by the camera permission. The rationale and reject values are passed to the
     * permission aspect as they are.
     */
    @PermissionRequired(permission = Manifest.permission.CAMERA, rationales = 1008, rejects = 1009)
    private void jumpToScan() {
        // Builds a runtime join point with this fragment as both the target and the this object.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect aspect = PermissionAspect.getInstance();
        Object[] state = {this, joinPoint};
        // Packs the fragment and join point into a JumpToScanClosure and hands it to
        // PermissionAspect.checkPermission. The scan navigation itself lives in
        // jumpToScan_aroundBody0.
        aspect.checkPermission(new JumpToScanClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Records a scan-search event with the category page as its source, then opens the scan route
     * and passes the same page label under "source".
     */
    static final void jumpToScan_aroundBody0(CategoryFragment categoryFragment, JoinPoint joinPoint) {
        ZhugeTracker tracker = ZhugeTracker.create(categoryFragment.getActivity());
        tracker.setEventParams(new SourceEvent(PageName.CATEGORY_PAGE.label, "扫码找货"));
        tracker.track();
        Bundle bundle = new Bundle();
        bundle.putString("source", PageName.CATEGORY_PAGE.label);
        ActivityStack.getInstance().navigateToRoute("/home/scan", bundle, true);
    }
}
