/*
 * Shows the product pages behind the bottom tab bar as a ViewPager whose pages each hold a
 * two-column product grid. Binding builds one page per recommendation module, plus a leading page
 * when the item carries BI products. That leading page is filled from the item after a short
 * delay; otherwise the first module's products are fetched over the network. Other pages are
 * filled lazily by selectPage, which takes a position and tab model as BottomTabCell's listener
 * reports them, and needRequestPages keeps each page to one request per bind. Because the grids do
 * not scroll on their own, the pager's height is set explicitly from each page's product count.
 */
package app.home.cell;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.log.AppLogger;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import com.ixvoro.business_home.widget.RvBottomTabAdapter;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.reslibrary.resp.BottomViewPagerResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.RecommendTabLayoutResp;
import com.ixvoro.reslibrary.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class BottomViewPagerCell extends AbsRVAdapter<BottomViewPagerResp> {
    /**
     * Measured or computed height per page, in pixels; a missing entry reads as 0, which
     * selectPage treats as not yet recorded.
     */
    private SparseIntArray tabHeights;
    private SparseArray<RvBottomTabAdapter> tabAdapters;  //每一页RecyclerView的adapter
    private SparseArray<View> pageViews; //每一页的视图
    private TextView tvTips;
    private ViewPager viewPager;
    private PageChangeListener pageChangeListener;

    private RVBaseViewHolder mHolder;
    private ImageUrlCallback itemClickListener;
    /**
     * true means the page's products still have to be requested; an entry is cleared before a
     * request starts so the same page is not fetched twice.
     */
    private SparseBooleanArray needRequestPages = new SparseBooleanArray();

    /**
     * Marks one page per module, plus one for BI products, as needing a request; the module list's
     * size is read directly, so it must be non-null here.
     */
    public BottomViewPagerCell(BottomViewPagerResp item) {
        super(item);
        int needRequestNum = item.recommendModule4AppVOList.size();
        if (!AppUtils.isListEmpty(this.item.recommendSkuListFromBI)) {
            needRequestNum = needRequestNum + 1;
        }
        for (int i = 0; i < needRequestNum; i++) {
            needRequestPages.put(i, true);
        }
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public BottomViewPagerCell setItemClickListener(ImageUrlCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(LayoutRes2.cell_bottom_viewpager, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        mHolder = holder;
        viewPager = holder.itemView.findViewById(ResourceIds.viewPager);
        tvTips = holder.itemView.findViewById(ResourceIds.tv_bottom_tips);
        pageViews = new SparseArray<>();
        tabAdapters = new SparseArray<>();
        tabHeights = new SparseIntArray();
        //推荐位的数量
        int realPageCount = 0;
        boolean showBiProducts = false;
        if (!AppUtils.isListEmpty(item.recommendSkuListFromBI)) {
            showBiProducts = true;
            // With BI products the leading page is page 0 and the module pages follow, e.g. 3
            // modules give 4 pages; a null module list leaves only the BI page.
            realPageCount = item.recommendModule4AppVOList == null ? 1 : item.recommendModule4AppVOList.size() + 1;
        } else {
            // Without BI products the module list is read directly and must be non-null.
            realPageCount = item.recommendModule4AppVOList.size();
        }

        for (int i = 0; i < realPageCount; i++) {
            // Each page is a separate inflated view that is kept in pageViews for the life of this
            // bind.
            View rvContents = LayoutInflater.from(holder.itemView.getContext()).inflate(LayoutRes2.cell_rv_tab_layout, null);
            RecyclerView rvDetails = rvContents.findViewById(ResourceIds.rv_bottom_tab);
            rvDetails.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // With nested scrolling off, the grid does not scroll on its own; the page is sized
            // through the pager's height instead.
            rvDetails.setNestedScrollingEnabled(false);
            // The source code is the 1-based slot number when a BI page exists and starts at 2
            // otherwise, e.g. the first module page gets 2 in both cases.
            int sourceCode = showBiProducts ? (i + 1) : (i + 2);

            RvBottomTabAdapter adapter = new RvBottomTabAdapter(new ArrayList<>());
            adapter.setRecommendHome(showBiProducts && i == 0);
            adapter.setSourceCode(sourceCode);
            // itemClickListener is read when a product callback fires, so a listener set after
            // binding is still used.
            adapter.setCartListener(new ImageUrlCallback() {
                @Override
                public void onImageUrl(String imageUrl) {
                    if (itemClickListener != null) {
                        itemClickListener.onImageUrl(imageUrl);
                    }
                }
            });
            int finalI = i;
            adapter.setOnRecyclerViewHeightListener(new RvBottomTabAdapter.HeightListener() {
                @Override
                public void onHeightChanged(int height) {
                    // Heights below 600dp are raised to 600dp, so a short or empty grid still
                    // leaves the pager a fixed minimum area.
                    if (height < AppUtils.dpToPx(600)) {
                        height = AppUtils.dpToPx(600);
                    }
                    tabHeights.put(finalI, height);
                    viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                }
            });
            rvDetails.setAdapter(adapter);
            rvDetails.getAdapter().notifyDataSetChanged();
            tabAdapters.put(i, adapter);
            pageViews.put(i, rvContents);
            // Every bind marks all pages as needing a request again, clearing flags set by earlier
            // selections.
            needRequestPages.put(i, true);
        }
        // A limit larger than the page count keeps every page attached, so each grid and its
        // loaded products survive page switches.
        viewPager.setOffscreenPageLimit(pageViews.size() + 3);
        //第一页的视图
        RvBottomTabAdapter firstRvAdapter = tabAdapters.get(0);
        View firstPageRvView = pageViews.get(0);
        RecyclerView rvBottomTab = firstPageRvView.findViewById(ResourceIds.rv_bottom_tab);
        LinearLayout llBlankLoading = firstPageRvView.findViewById(ResourceIds.ll_blank_loading);

        if (showBiProducts) {
            // BI products are already in the item, so no request is made; they are added after a
            // 200 ms delay posted on the pager.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    llBlankLoading.setVisibility(View.GONE);
                    tvTips.setVisibility(View.VISIBLE);
                    rvBottomTab.setVisibility(View.VISIBLE);
                    rvBottomTab.setItemViewCacheSize(item.recommendSkuListFromBI.size());
                    // Height is 400dp per two-product row, rounding an odd count up: 5 products
                    // give 2 + 1 = 3 rows, so 1200dp; 1 product gives 400dp, which is raised to
                    // 600dp.
                    int height = (item.recommendSkuListFromBI.size() / 2 + item.recommendSkuListFromBI.size() % 2) * AppUtils.dpToPx(400);
                    if (height < AppUtils.dpToPx(600)) {
                        height = AppUtils.dpToPx(600);
                    }
                    // Recording the height lets selectPage restore it when page 0 is selected
                    // again.
                    tabHeights.put(0, height);
                    viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                    firstRvAdapter.addProducts(item.recommendSkuListFromBI);
                }
            }, 200);
        } else {
            loadRecommendProducts(rvBottomTab, llBlankLoading);
        }

        // Only page selection is forwarded; scroll callbacks are ignored.
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        //监听保存在tag中，重新绑定时先移除之前添加的监听
        if (viewPager.getTag() != null) {
            viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) viewPager.getTag());
        }
        viewPager.addOnPageChangeListener(onPageChangeListener);

        // Pages are the prebuilt views in pageViews; each view serves as its own key, which is why
        // isViewFromObject compares identity.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews == null ? 0 : pageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            // The view is detached from the container but stays in pageViews, so instantiateItem
            // can attach the same view and its loaded grid again.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                //移除sparseArray里对应的view
                container.removeView(pageViews.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }
        };
        viewPager.setTag(onPageChangeListener);
        viewPager.setAdapter(pagerAdapter);

    }

    /**
     * Fetches page 0's products for the first module when there are no BI products, showing a
     * loading dialog until a response arrives; only page 0's views are touched.
     */
    private void loadRecommendProducts(RecyclerView rvBottomTab, LinearLayout llBlankLoading) {
        LoadingView loadingView = new LoadingView(mHolder.itemView.getContext());
        loadingView.show();
        //防止重复请求
        needRequestPages.put(0, false);
        String moduleCode = item.recommendModule4AppVOList.get(0).getModuleCode();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getModuleProducts(moduleCode)).subscribe(new NetworkSubscriber<List<ProductResp>, NetworkFailure>() {
            @Override
            public void onSuccess(List<ProductResp> products) {
                // An empty result shows the blank placeholder instead of the grid and sets the
                // minimum 600dp height.
                if (viewPager == null || AppUtils.isListEmpty(products)) {
                    loadingView.dismiss();
                    llBlankLoading.setVisibility(View.VISIBLE);
                    tvTips.setVisibility(View.GONE);
                    rvBottomTab.setVisibility(View.GONE);
                    viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(600)));
                    return;
                }
                llBlankLoading.setVisibility(View.GONE);
                tvTips.setVisibility(View.VISIBLE);
                rvBottomTab.setVisibility(View.VISIBLE);
                // A view cache as large as the product count keeps that many detached item views
                // without rebinding them.
                rvBottomTab.setItemViewCacheSize(products.size());
                int height = (products.size() / 2 + products.size() % 2) * AppUtils.dpToPx(400);
                if (height < AppUtils.dpToPx(600)) {
                    height = AppUtils.dpToPx(600);
                }
                // This height is not recorded in tabHeights, so selectPage later uses its row
                // formula for this page.
                viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                tabAdapters.get(0).addProducts(products);
                loadingView.dismiss();
            }

            @Override
            public void onFailure(NetworkFailure error) {
                // On failure page 0 stays marked as requested, so only a rebind allows another
                // fetch.
                loadingView.dismiss();
                AppLogger.logError("获取商品信息失败：" + error.toString());
                AppUtils.showBottomToast(error.detail);
            }
        });
    }

    @Override
    public int getItemViewType() {
        return 16;
    }

    /**
     * Switches the pager to position and sizes it for that page; a module page whose grid is still
     * empty and still flagged is requested here. recommendTabLayoutResp must be the model of the
     * tab at that position, and position must be a page built in the last bind.
     */
    public void selectPage(int position, RecommendTabLayoutResp recommendTabLayoutResp) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
            RvBottomTabAdapter rvBottomTabAdapter = tabAdapters.get(position);
            View contentView = pageViews.get(position);
            RecyclerView rvBottomTab = contentView.findViewById(ResourceIds.rv_bottom_tab);
            LinearLayout llBlankLoading = contentView.findViewById(ResourceIds.ll_blank_loading);
            // The synthetic first tab is recognised by its fixed name and empty module code; its
            // products came from the item, so nothing is requested for it.
            if (position == 0 && recommendTabLayoutResp.getModuleName().equals("为您推荐") && TextUtils.isEmpty(recommendTabLayoutResp.getModuleCode())) {
                // The recorded height is reused only when the grid already has products or there
                // are no BI products; if the delayed fill has not run yet, nothing changes.
                if (rvBottomTabAdapter.getItemCount() != 0 || AppUtils.isListEmpty(this.item.recommendSkuListFromBI)) {
                    viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeights.get(position)));
                    llBlankLoading.setVisibility(View.GONE);
                    tvTips.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty grid shows the placeholder at the 600dp minimum and, unlike the branch
                // below, falls through to the request check.
                if (rvBottomTabAdapter.getItemCount() == 0) {
                    viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(600)));
                    llBlankLoading.setVisibility(View.VISIBLE);
                    tvTips.setVisibility(View.GONE);
                    rvBottomTab.setVisibility(View.GONE);
                } else {
                    llBlankLoading.setVisibility(View.GONE);
                    tvTips.setVisibility(View.VISIBLE);
                    // When no height was recorded for this page, the height falls back to the row
                    // formula applied to this page's own item count.
                    if (tabHeights.get(position) == 0) {
                        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                (rvBottomTabAdapter.getItemCount() / 2 + rvBottomTabAdapter.getItemCount() % 2) * AppUtils.dpToPx(400)));
                    } else {
                        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeights.get(position)));
                    }
                    return;
                }

                // SparseBooleanArray returns false for a missing key, so positions not marked in
                // the last bind are not requested.
                if (!needRequestPages.get(position)) {
                    return;
                }

                //防止重复请求
                needRequestPages.put(position, false);
                LoadingView loadingView = new LoadingView(mHolder.itemView.getContext());
                loadingView.show();
                // Products are fetched by the tab model's module code, not by looking the module
                // up from the item.
                String moduleCode = recommendTabLayoutResp.getModuleCode();
                RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getModuleProducts(moduleCode)).subscribe(new NetworkSubscriber<List<ProductResp>, NetworkFailure>() {
                    @Override
                    public void onSuccess(List<ProductResp> products) {
                        // An empty result only closes the loading dialog; the placeholder set
                        // above stays visible and the page stays marked as requested.
                        if (viewPager == null || AppUtils.isListEmpty(products)) {
                            loadingView.dismiss();
                            return;
                        }
                        llBlankLoading.setVisibility(View.GONE);
                        tvTips.setVisibility(View.VISIBLE);
                        rvBottomTab.setVisibility(View.VISIBLE);
                        rvBottomTab.setItemViewCacheSize(products.size());
                        int height = (products.size() / 2 + products.size() % 2) * AppUtils.dpToPx(400);
                        // A result under 600dp, e.g. 2 products giving one 400dp row, leaves the
                        // pager at its current height, which is 600dp when the placeholder branch
                        // above ran.
                        if (height >= AppUtils.dpToPx(600)) {
                            viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                        }
                        // position is captured from the call, so the products go to the page that
                        // was selected when the request started, even if another page is showing
                        // by then.
                        tabAdapters.get(position).addProducts(products);
                        loadingView.dismiss();
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        // The flag stays cleared, so switching back to this page shows the
                        // placeholder without requesting again.
                        loadingView.dismiss();
                        AppLogger.logError("获取商品信息失败：" + error.toString());
                        AppUtils.showBottomToast(error.detail);
                    }
                });
            }
        }
    }

    public interface PageChangeListener {
        void onPageSelected(int position);
    }
}
