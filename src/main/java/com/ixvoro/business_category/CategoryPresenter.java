/*
 * Drives the category screen. It loads the hot-sale feed, then the category tree, then product
 * pages for whichever group or child is selected, and pushes each result to CategoryView. init
 * must run first, because it creates mReq, the single search request whose page, category, brand,
 * sort and filter fields every search call mutates. mCurrentCategoryPosition and
 * mCurrentCategoryChildPosition (-1 for no child) track the selection and are resolved to category
 * ids through the view. searchWithBrand gates setBrandData, so brands are pushed only on the first
 * search result after the flag is cleared.
 */
package com.ixvoro.business_category;

import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRequest;

import app.analytics.event.AddToCartEvent;
import app.analytics.event.CategoryClickEvent;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;

import app.log.AppLogger;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.req.TextSearchReq;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.CategoryCollectionResp;
import com.ixvoro.reslibrary.resp.CategoryResp;
import com.ixvoro.reslibrary.resp.HotSaleModuleResp;
import com.ixvoro.reslibrary.resp.HotSaleResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.TextSearchResp;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter extends BasePresenter<CategoryView> {
    public static final int CATEGORY_HOT_SALE_ID = -99;//热榜

    /**
     * The synthetic hot-sale group. It is null until a hot-sale response arrives, and null again
     * whenever a response has neither modules nor top banners.
     */
    private CategoryResp mCategoryHot;
    private int mCurrentCategoryPosition;
    private int mCurrentCategoryChildPosition;
    private TextSearchReq mReq;
    private boolean searchWithBrand;
    /**
     * The last hot-sale response read by buildHotSale. It is stored even when it is null or empty.
     */
    private HotSaleResp mHotSale;

    /**
     * Flattens mHotSale into one list for the view. The top banner list goes in as a single
     * element, then each module adds its name followed by its banners. Example: top banners [a]
     * and module M1 with banners b, c give [[a], "M1", b, c]. Needs mHotSale to be non-null.
     */
    private void buildHotSale() {
        List<Object> data = new ArrayList<>();

        if (!AppUtils.isListEmpty(mHotSale.topBannerList)) {
            data.add(mHotSale.topBannerList);
        }
        if (!AppUtils.isListEmpty(mHotSale.moduleList)) {
            for (HotSaleModuleResp module : mHotSale.moduleList) {
                data.add(module.moduleName);
                data.addAll(module.bannerList);
            }
        }
        getView().setHotSaleData(data);
    }

    /**
     * Both outcomes continue to loadCategories. On failure mCategoryHot keeps its previous value.
     * On success it is rebuilt or cleared depending on whether the response has any module or top
     * banner. The loading shown here is hidden later by the category or search callbacks.
     */
    private void loadHotSale() {
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getHotSale()).subscribe(new NetworkSubscriber<HotSaleResp, NetworkFailure>() {
            @Override
            public void onFailure(NetworkFailure error) {
                loadCategories();
            }

            @Override
            public void onSuccess(HotSaleResp data) {
                mHotSale = data;
                if (data != null && (!AppUtils.isListEmpty(data.moduleList) || !AppUtils.isListEmpty(data.topBannerList))) {
                    mCategoryHot = new CategoryResp();
                    mCategoryHot.name = "热门推荐";
                    mCategoryHot.id = CATEGORY_HOT_SALE_ID;
                    mCategoryHot.parentId = -1;
                    mCategoryHot.level = 1;
                } else {
                    mCategoryHot = null;
                }
                loadCategories();
            }
        });
    }

    /**
     * Before submitting req, records an add-to-cart event carrying the current group and child
     * names. A name is empty when the view returns null for that position, for example when the
     * child position is -1.
     */
    public void addCart(CartRequest req) {
        if (!isViewBind()) {
            return;
        }

        String category1Name = getView().getCurrentCategory(mCurrentCategoryPosition) != null ?
                getView().getCurrentCategory(mCurrentCategoryPosition).name : "";
        String category2Name = getView().getCurrentCategoryChild(mCurrentCategoryPosition, mCurrentCategoryChildPosition) != null ?
                getView().getCurrentCategoryChild(mCurrentCategoryPosition, mCurrentCategoryChildPosition).name : "";

        ZhugeTracker zhugeTracker = ZhugeTracker.create((Context) null);
        AddToCartEvent eventParams = new AddToCartEvent(req.product);
        eventParams.setSource(PageName.CATEGORY_QUERY_LIST_PAGE.label);//来源
        eventParams.setGuide("正常加购");//二次引导
        eventParams.setClickPosition("详情页外");//加购点击位置
        eventParams.setCategory1(category1Name);//一级分类名称
        eventParams.setCategory2(category2Name);//二级分类名称
        zhugeTracker.setEventParams(eventParams);
        zhugeTracker.track();
        CartRepository.getInstance().submit(req, new CartCallback() {
            @Override
            public void onFailure(NetworkFailure error) {
                if (!isViewBind()) {
                    return;
                }

                // One fixed error type sends the user to the cart; every other failure shows
                // error.detail as a toast.
                if (!TextUtils.isEmpty(error.type) && error.type.equals("10131030")) {
                    getView().toCart();
                } else {
                    AppUtils.showBottomToast(error.detail);
                }
            }

            @Override
            public void onSuccess(CartResponse data) {
                if (!isViewBind()) {
                    return;
                }

                if (data == null) {
                    return;
                }

                // A tip dialog opens only for a non-zero showType with non-empty showTips.
                if (data.showType != 0 && !TextUtils.isEmpty(data.showTips)) {
                    getView().showDlgTip(data.showTips);
                }
            }
        });
    }

    /**
     * Selecting a group always clears the child selection to -1. The hot group only rebuilds the
     * hot-sale list from the cached mHotSale without a request. Any other group logs a level-2
     * click, clears sort and brand, resets searchWithBrand so the next result reloads brands, and
     * searches from page 1 through refreshSkus.
     */
    public void clickCategory(int position) {
        if (!isViewBind()) {
            return;
        }

        // Runs before the fields are updated, so the view receives the old positions it must
        // uncheck.
        getView().updateCategorySelection(mCurrentCategoryPosition, position, mCurrentCategoryChildPosition, -1);
        mCurrentCategoryPosition = position;
        mCurrentCategoryChildPosition = -1;
        if (getView().getCurrentCategory(position).id == CATEGORY_HOT_SALE_ID) {
            buildHotSale();
        } else {
            ZhugeTracker zhugeTracker = ZhugeTracker.create((Context) null);
            zhugeTracker.setEventParams(new CategoryClickEvent(getView().getCurrentCategory(position).name, "2级"));
            zhugeTracker.track();
            mReq.orderType = null;
            mReq.orderField = null;
            mReq.brandId = null;
            searchWithBrand = false;
            getView().resetSfvCondition();
            refreshSkus();
        }
    }

    /**
     * Applies the same reset as a group click but keeps the child index, so refreshSkus searches
     * by the child's id and logs a level-3 click.
     */
    public void clickCategoryChild(int parentPosition, int position) {
        if (!isViewBind()) {
            return;
        }

        getView().updateCategorySelection(mCurrentCategoryPosition, parentPosition, mCurrentCategoryChildPosition, position);
        mCurrentCategoryPosition = parentPosition;
        mCurrentCategoryChildPosition = position;

        mReq.orderType = null;
        mReq.orderField = null;
        mReq.brandId = null;
        searchWithBrand = false;
        getView().resetSfvCondition();
        refreshSkus();
    }

    public void init() {
        if (!isViewBind()) {
            return;
        }

        // Starts true, but loadCategories sets it false before its first search, so that search
        // still pushes the brand list.
        searchWithBrand = true;
        getView().initView();
        loadHotSale();
        mReq = new TextSearchReq();
        mReq.pageNumber = 1;
        mReq.objectsPerPage = 20;
        mReq.showSoldout = 1;
        mCurrentCategoryPosition = 0;
        mCurrentCategoryChildPosition = -1;
    }

    /**
     * On success, a null list becomes empty, and mCategoryHot is prepended when present; the list
     * then goes to the view. With a hot entry the hot-sale content is shown directly. Without one,
     * the current category is searched, and mReq is created if init has not built it yet. On
     * failure the net-error view is shown.
     */
    public void loadCategories() {
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getCategories())
                .subscribe(new NetworkSubscriber<CategoryCollectionResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }

                        AppUtils.showBottomToast(error.detail);
                        getView().displayNetError(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(CategoryCollectionResp data) {
                        if (!isViewBind()) {
                            return;
                        }

                        if (data != null) {
                            getView().displayNetError(View.GONE);

                            if (data.list == null) {
                                data.list = new ArrayList<>();
                            }

                            if (mCategoryHot != null) {
                                data.list.add(0, mCategoryHot);
                            }
                            getView().setLeftData(data.list);

                            if (mCategoryHot != null) {
                                hideLoading();
                                buildHotSale();
                            } else {
                                if (mReq == null) {
                                    mReq = new TextSearchReq();
                                    mReq.pageNumber = 1;
                                    mReq.objectsPerPage = 20;
                                    mReq.showSoldout = 1;
                                }
                                searchWithBrand = false;
                                refreshSkus();
                            }
                        }
                    }
                });
    }

    /**
     * Asks for the next page of the current child, or of the group when the child index is below
     * 0, and appends the results. The page number is rolled back on failure, on a missing
     * pageInfo, or on an empty page, so the next call retries the same page. Example: page 3 comes
     * back empty, so pageNumber returns to 2, a last-page toast appears, and the empty list is
     * still passed to addRightData.
     */
    public void loadMoreSkus() {
        if (!isViewBind()) {
            return;
        }

        mReq.pageNumber++;
        if (mCurrentCategoryChildPosition < 0) {
            mReq.categoryId = getView().getCurrentCategory(mCurrentCategoryPosition).id;
        } else {
            mReq.categoryId = getView().getCurrentCategoryChild(mCurrentCategoryPosition, mCurrentCategoryChildPosition).id;
        }

        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().textSearch(mReq))
                .subscribe(new NetworkSubscriber<TextSearchResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure error) {
                        if (!isViewBind()) {
                            return;
                        }

                        mReq.pageNumber--;
                        hideLoading();
                        getView().finishSwipeLoading();
                        AppLogger.logErrorWithTag("category", "类目加载更多异常：" + error.detail);
                    }

                    @Override
                    public void onSuccess(TextSearchResp data) {
                        hideLoading();
                        // Rolls back before the isViewBind check, so the page counter stays right
                        // even after the view is gone.
                        if (data == null || data.pageInfo == null) {
                            mReq.pageNumber--;
                            return;
                        }

                        if (!isViewBind()) {
                            return;
                        }

                        if (AppUtils.isListEmpty(data.pageInfo.list)) {
                            mReq.pageNumber--;
                            AppUtils.showBottomToast("已经是最后一页了!");
                        }
                        getView().addRightData(data.pageInfo.list);
                    }
                });
    }

    public void refreshSkus() {
        if (!isViewBind()) {
            return;
        }

        // A negative current-category id marks the hot entry, so hot sale is fetched again instead
        // of running a product search.
        if (getView().getCurrentCategory(mCurrentCategoryPosition) != null && getView().getCurrentCategory(mCurrentCategoryPosition).id < 0) {
            showLoading();
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getHotSale()).subscribe(new NetworkSubscriber<HotSaleResp, NetworkFailure>() {
                @Override
                public void onFailure(NetworkFailure error) {
                    hideLoading();
                    if (!isViewBind()) {
                        return;
                    }

                    AppLogger.logErrorWithTag("category", "热门推荐异常：" + error.detail);
                    getView().finishSwipeLoading();
                }

                @Override
                public void onSuccess(HotSaleResp data) {
                    mHotSale = data;
                    hideLoading();
                    if (!isViewBind()) {
                        return;
                    }

                    if (data != null && (!AppUtils.isListEmpty(data.moduleList) || !AppUtils.isListEmpty(data.topBannerList))) {
                        // Hot content exists: the hot group is created and sent to the view only
                        // if it was absent, then the hot-sale list is rebuilt.
                        if (mCategoryHot == null) {
                            mCategoryHot = new CategoryResp();
                            mCategoryHot.name = "热门推荐";
                            mCategoryHot.id = CATEGORY_HOT_SALE_ID;
                            mCategoryHot.parentId = -1;
                            mCategoryHot.level = 1;
                            getView().updateHotSaleCategory(mCategoryHot);
                        }
                        buildHotSale();
                    } else {
                        // Hot content is gone while a hot group existed: the group is removed from
                        // the view, and refreshSkus runs again to search whatever category now
                        // sits at the current position.
                        if (mCategoryHot != null) {
                            getView().updateHotSaleCategory(null);
                            refreshSkus();
                        }
                        mCategoryHot = null;
                    }
                }
            });
        } else {
            if (mCurrentCategoryChildPosition < 0) {
                // A null current category clears the product list without any request.
                if (getView().getCurrentCategory(mCurrentCategoryPosition) == null) {
                    getView().setRightData(null);
                    hideLoading();
                } else {
                    showLoading();
                    // Each refresh restarts at page 1, so loadMoreSkus continues from page 2.
                    mReq.pageNumber = 1;
                    mReq.categoryId = getView().getCurrentCategory(mCurrentCategoryPosition).id;
                    RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().textSearch(mReq))
                            .subscribe(new NetworkSubscriber<TextSearchResp, NetworkFailure>() {
                                @Override
                                public void onFailure(NetworkFailure error) {
                                    hideLoading();
                                    if (!isViewBind()) {
                                        return;
                                    }

                                    AppLogger.logErrorWithTag("category", "大类加载异常：" + error.detail);
                                    getView().finishSwipeLoading();
                                }

                                @Override
                                public void onSuccess(TextSearchResp data) {
                                    hideLoading();
                                    if (!isViewBind()) {
                                        return;
                                    }

                                    if (data != null) {
                                        // Brands are pushed once per clearing of searchWithBrand;
                                        // later refreshes, such as those after searchBrand, leave
                                        // the brand list as it is.
                                        if (!searchWithBrand) {
                                            searchWithBrand = true;
                                            getView().setBrandData(data.brandList);
                                        }
                                        getView().setRightData(data.pageInfo != null ? data.pageInfo.list : null);
                                    }
                                }
                            });
                }
            } else {
                // Every refresh with a child selected logs a level-3 click, including refreshes
                // caused by sort or filter changes.
                ZhugeTracker zhugeTracker = ZhugeTracker.create((Context) null);
                zhugeTracker.setEventParams(new CategoryClickEvent(getView().getCurrentCategoryChild(mCurrentCategoryPosition, mCurrentCategoryChildPosition).name, "3级"));
                zhugeTracker.track();
                showLoading();
                mReq.pageNumber = 1;
                mReq.categoryId = getView().getCurrentCategoryChild(mCurrentCategoryPosition, mCurrentCategoryChildPosition).id;
                RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().textSearch(mReq))
                        .subscribe(new NetworkSubscriber<TextSearchResp, NetworkFailure>() {
                            @Override
                            public void onFailure(NetworkFailure error) {
                                hideLoading();
                                if (!isViewBind()) {
                                    return;
                                }

                                AppLogger.logErrorWithTag("category", "小类加载异常：" + error.detail);
                                getView().finishSwipeLoading();
                            }

                            @Override
                            public void onSuccess(TextSearchResp data) {
                                hideLoading();
                                if (!isViewBind()) {
                                    return;
                                }

                                if (data != null) {
                                    if (!searchWithBrand) {
                                        searchWithBrand = true;
                                        getView().setBrandData(data.brandList);
                                    }
                                    getView().setRightData(data.pageInfo != null ? data.pageInfo.list : null);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Restarts the whole chain: hot sale first, then categories, then the first search.
     */
    public void reload() {
        loadHotSale();
    }

    /**
     * Setting searchWithBrand true keeps the current brand list while results are narrowed to
     * brandId.
     */
    public void searchBrand(long brandId) {
        mReq.brandId = brandId;
        searchWithBrand = true;
        refreshSkus();
    }

    /**
     * Keeps the chosen brand and filters; only the order changes, and the search restarts at page
     * 1.
     */
    public void searchComprehensive(String field, String type) {
        mReq.orderField = field;
        mReq.orderType = type;
        refreshSkus();
    }

    /**
     * When the current list is empty, clears searchWithBrand so the brands are reloaded from the
     * filtered result.
     */
    public void searchFilter(int isShowSellOut, int isShowGlobalPurchase) {
        mReq.showSoldout = isShowSellOut;
        mReq.filterDirectDelivery = isShowGlobalPurchase;
        if (getView().isListEmpty()) {
            searchWithBrand = false;
        }
        refreshSkus();
    }
}
