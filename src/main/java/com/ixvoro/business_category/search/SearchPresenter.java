/*
 * Drives a product search screen by keeping one mutable TextSearchReq that each search, sort,
 * filter and paging method edits and resends through the default service's textSearch, then routes
 * the TextSearchResp into the bound SearchResultView. Each request keeps the fields left by
 * earlier calls, and only init and searchByKeyword rebuild it via resetRequest, so one of them
 * must run before the other request methods or searchRequest is null. The two pending flags make
 * brand or category lists refresh on the next response that checks them. regulationType decides
 * whether a regulation header row is put ahead of the products. Analytics events are sent for
 * keyword searches, brand-wall searches and add-to-cart.
 */
package com.ixvoro.business_category.search;

import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.analytics.event.BrandWallListEvent;
import app.analytics.event.SearchEvent;
import app.log.AppLogger;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.network.callback.NetworkSubscriber;

import android.content.Context;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.req.TextSearchReq;
import com.ixvoro.reslibrary.resp.ActiveRegulation;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.SkuBrandResp;
import com.ixvoro.reslibrary.resp.TextSearchResp;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchResultView> {

    /**
     * Shared request state. Each method changes only its own fields and keeps the rest, so a sort
     * after a category search still filters by that category.
     */
    private TextSearchReq searchRequest;
    /**
     * Source label copied into SearchEvent and AddToCartEvent; it stays null until setTrackingTag
     * is called.
     */
    private String trackingTag;
    /**
     * Type string stored by searchByRegulation and parsed by buildRegulation; an empty value, as
     * set by resetRequest, means no regulation header is built.
     */
    private String regulationType;
    /**
     * Set by the AndRefresh methods so the next category, sort or filter response also replaces
     * the category list; that response clears it, and a failed request leaves it set.
     */
    private boolean categoryDataPending;
    /**
     * Scene passed to loadSkuBrand. Only 1 sends a BrandWallListEvent. searchByBrand resets it to 0
     * after its first non-null response.
     */
    private int trackType;
    /**
     * Set by loadSkuBrand and cleared by whichever searchByBrand, sortBy or filterResults response
     * reaches it first. That response pushes only non-empty brand and category lists.
     */
    private boolean brandDataPending;
    /**
     * Route value attached to every SearchEvent.
     */
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
        AppLogger.logInfo("搜索来源页: " + channel);
    }

    /**
     * Does nothing if no view is bound, and then searchRequest stays unset. Otherwise it prepares
     * the view, shows the current cart total from CartRepository and builds a fresh request.
     */
    public void init() {
        if (!isViewBind()) return;
        getView().initView();
        getView().showCartAmount(CartRepository.getInstance().getTotalAmountText());
        resetRequest();
    }

    /**
     * Sets defaults of 20 items per page, sold-out items shown (1) and regulationId -1. It also
     * clears regulationType, so the new search shows no regulation header. Page, keywords, brand,
     * category, sort and direct-delivery fields keep the new TextSearchReq's own defaults.
     */
    private void resetRequest() {
        regulationType = "";
        searchRequest = new TextSearchReq();
        searchRequest.objectsPerPage = 20;
        searchRequest.showSoldout = 1;
        searchRequest.regulationId = (long) -1;
    }

    /**
     * Starts a new search that drops every earlier filter, sort and regulation. Every success
     * branch sends a SearchEvent with the result count.
     */
    public void searchByKeyword(final String keyword) {
        if (!isViewBind()) return;
        //重置请求参数
        getView().setKeyword(keyword);
        resetRequest();
        searchRequest.pageNumber = 1;
        searchRequest.keywords = keyword;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().textSearch(searchRequest)).subscribe(new NetworkSubscriber<TextSearchResp, NetworkFailure>() {

            @Override
            public void onFailure(NetworkFailure error) {
                // The failure path shows the toast without checking whether the view is still
                // bound.
                hideLoading();
                AppUtils.showBottomToast(error.detail);
            }

            @Override
            public void onSuccess(TextSearchResp res) {
                hideLoading();
                // The view can unbind while the request is in flight, so binding is checked again
                // before any getView call.
                if (!isViewBind()) return;
                if (res != null) {
                    if (res.pageInfo != null) {
                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                        SearchEvent searchEvent = new SearchEvent(keyword, trackingTag);
                        // The count is the list size, for example 20 for a 20-item page. A null or
                        // empty list counts as 0.
                        searchEvent.setResultCount(AppUtils.isListEmpty(res.pageInfo.list) ? 0 : res.pageInfo.list.size());
                        searchEvent.setRoute(channel);
                        tracker.setEventParams(searchEvent);
                        tracker.track();
                        getView().showProducts(res.pageInfo.list);
                    } else {
                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                        SearchEvent searchEvent = new SearchEvent(keyword, trackingTag);
                        searchEvent.setResultCount(0);
                        searchEvent.setRoute(channel);
                        tracker.setEventParams(searchEvent);
                        tracker.track();
                        getView().showProducts(null);
                    }
                    // Brand and category lists are replaced on every keyword response, even with
                    // null values.
                    getView().setBrandData(res.brandList);
                    getView().showCategories(res.categoryList);
                } else {
                    // A null response is still tracked as zero results, but the view keeps its
                    // previous products and lists.
                    ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                    SearchEvent searchEvent = new SearchEvent(keyword, trackingTag);
                    searchEvent.setResultCount(0);
                    searchEvent.setRoute(channel);
                    tracker.setEventParams(searchEvent);
                    tracker.track();
                }
            }
        });
    }

    public void setTrackingTag(String trackingTag) {
        this.trackingTag = trackingTag;
    }


    /**
     * The AddToCartEvent is tracked before the cart submit, so it is sent even when the submit
     * fails. cartRequest must be non-null because its product is read here.
     */
    public void addCart(CartRequest cartRequest) {
        if (!isViewBind()) return;
        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
        AddToCartEvent addToCartEvent = new AddToCartEvent(cartRequest.product);
        addToCartEvent.setSource(trackingTag);
        addToCartEvent.setGuide("正常加购");
        addToCartEvent.setClickPosition("详情页外");
        tracker.setEventParams(addToCartEvent);
        tracker.track();
        CartRepository.getInstance().submit(cartRequest, new CartCallback() {

            @Override
            public void onSuccess(CartResponse res) {
                if (!isViewBind()) return;
                if (res == null)
                    return;
                // The cart total is refreshed before the showType check, so it updates even when
                // no tip follows.
                getView().showCartAmount(CartRepository.getInstance().getTotalAmountText());
                // A showType of 0 means no tip. Any other value shows showTips, but only when it
                // is non-empty.
                if (res.showType == 0) {
                    return;
                }
                if (!TextUtils.isEmpty(res.showTips)) {
                    getView().showDlgTip(res.showTips);
                }
            }

            @Override
            public void onFailure(NetworkFailure error) {
                if (!isViewBind()) return;
                //特定错误码时跳转购物车
                if (!TextUtils.isEmpty(error.type) && error.type.equals("10131030")) {
                    getView().toCart();
                } else {
                    AppUtils.showBottomToast(error.detail);
                }
            }
        });
    }

    /**
     * Clears the brand and the single categoryId and sets the third-level category list. Keywords,
     * sort, filters and regulationId are kept. Unlike searchByCategory, no regulation header is
     * built here.
     */
    public void searchByCategories(List<Long> categories) {
        if (!isViewBind()) return;
        searchRequest.pageNumber = 1;
        searchRequest.brandId = null;
        searchRequest.categoryId = null;
        searchRequest.categoryIds3Level = categories;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().textSearch(searchRequest)).subscribe(new NetworkSubscriber<TextSearchResp, NetworkFailure>() {

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                AppUtils.showBottomToast(error.detail);
            }

            @Override
            public void onSuccess(TextSearchResp res) {
                hideLoading();
                if (!isViewBind()) return;
                if (res != null) {
                    if (res.pageInfo != null) {
                        getView().showProducts(res.pageInfo.list);
                    } else {
                        getView().showProducts(null);
                    }
                    // The brand list is replaced on every response. Categories are replaced only
                    // when a refresh was requested.
                    getView().setBrandData(res.brandList);
                    if (categoryDataPending) {
                        categoryDataPending = false;
                        getView().showCategories(res.categoryList);
                    }
                }
            }
        });
    }

    /**
     * Clears the brand and sets a single categoryId. categoryIds3Level keeps whatever an earlier
     * searchByCategories call set.
     */
    public void searchByCategory(long categoryId) {
        if (!isViewBind()) return;
        searchRequest.brandId = null;
        searchRequest.pageNumber = 1;
        searchRequest.categoryId = categoryId;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().textSearch(searchRequest)).subscribe(new NetworkSubscriber<TextSearchResp, NetworkFailure>() {

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                AppUtils.showBottomToast(error.detail);
            }

            @Override
            public void onSuccess(TextSearchResp res) {
                hideLoading();
                if (!isViewBind()) return;
                if (res != null) {
                    if (res.pageInfo != null) {
                        // buildRegulation returns non-null only when both activeDescription and
                        // regulationType are non-empty. The view then gets [header, product1,
                        // product2, ...] through showObjectResults; otherwise it gets the plain
                        // product list.
                        ActiveRegulation regulation = buildRegulation(res);
                        if (regulation != null) {
                            List<Object> list = new ArrayList<>();
                            list.add(regulation);
                            if (!AppUtils.isListEmpty(res.pageInfo.list)) {
                                list.addAll(res.pageInfo.list);
                            }
                            getView().showObjectResults(list);
                        } else {
                            getView().showProducts(res.pageInfo.list);

                        }
                    } else {
                        getView().showProducts(null);
                    }
                    getView().setBrandData(res.brandList);
                    if (categoryDataPending) {
                        categoryDataPending = false;
                        getView().showCategories(res.categoryList);
                    }
                }
            }
        });
    }

    /**
     * Keeps the current category, keyword, sort and filter fields and narrows the search by brand.
     */
    public void searchByBrand(long brandId) {
        if (!isViewBind()) return;
        searchRequest.brandId = brandId;
        searchRequest.pageNumber = 1;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().textSearch(searchRequest)).subscribe(new NetworkSubscriber<TextSearchResp, NetworkFailure>() {

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                AppUtils.showBottomToast(error.detail);
            }

            @Override
            public void onSuccess(TextSearchResp res) {
                hideLoading();
                if (!isViewBind()) return;
                if (res != null) {
                    if (res.pageInfo != null) {
                        if (trackType == 1) {
                            ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                            // The event carries the brand selected in the view and the result
                            // count, 0 when the list is empty.
                            tracker.setEventParams(new BrandWallListEvent(getView().getSelectedBrand(), AppUtils.isListEmpty(res.pageInfo.list) ? 0 : res.pageInfo.list.size()));
                            tracker.track();
                        }
                        ActiveRegulation regulation = buildRegulation(res);
                        if (regulation != null) {
                            List<Object> list = new ArrayList<>();
                            list.add(regulation);
                            if (!AppUtils.isListEmpty(res.pageInfo.list)) {
                                list.addAll(res.pageInfo.list);
                            }
                            getView().showObjectResults(list);
                        } else {
                            getView().showProducts(res.pageInfo.list);
                        }
                    } else {
                        getView().showProducts(null);
                        if (trackType == 1) {
                            ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                            tracker.setEventParams(new BrandWallListEvent(getView().getSelectedBrand(), 0));
                            tracker.track();
                        }
                    }
                    trackType = 0;
                    // Only non-empty lists are pushed, so the single placeholder brand set by
                    // loadSkuBrand stays visible when the response has no brands.
                    if (brandDataPending) {
                        brandDataPending = false;
                        if (!AppUtils.isListEmpty(res.brandList)) {
                            getView().setBrandData(res.brandList);
                        }
                        if (!AppUtils.isListEmpty(res.categoryList)) {
                            getView().showCategories(res.categoryList);
                        }
                    }
                }
            }
        });
    }

    /**
     * Marks the category list for refresh, then runs the single-category search that consumes the
     * flag on success.
     */
    public void searchByCategoryAndRefresh(long categoryId) {
        categoryDataPending = true;
        searchByCategory(categoryId);
    }

    /**
     * Same as searchByCategoryAndRefresh, but for a list of third-level category ids.
     */
    public void searchByCategoriesAndRefresh(List<Long> categories) {
        categoryDataPending = true;
        searchByCategories(categories);

    }

    /**
     * Parses the brand JSON into a SkuBrandResp and shows it at once as a one-item brand list,
     * then searches by its id. scene becomes trackType, and brandDataPending lets the response
     * replace the placeholder list. For example, JSON with an id and an empty name shows that id
     * under the default label.
     */
    public void loadSkuBrand(String brand, int scene) {
        trackType = scene;
        brandDataPending = true;
        SkuBrandResp resp = GsonUtils.fromJson(brand, SkuBrandResp.class);
        if (TextUtils.isEmpty(resp.name)) {
            resp.name = "选择品牌";
        }
        List<SkuBrandResp> list = new ArrayList<>();
        list.add(resp);
        getView().setBrandData(list);
        searchByBrand(resp.id);
    }

    /**
     * Re-requests page 1 with every current filter and never calls showLoading. On failure it
     * calls finishLoading instead of showing a toast. Brand and category lists are left as they
     * are.
     */
    public void reloadFirstPage() {
        if (!isViewBind()) return;
        searchRequest.pageNumber = 1;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().textSearch(searchRequest)).subscribe(new NetworkSubscriber<TextSearchResp, NetworkFailure>() {

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                if (!isViewBind()) return;
                getView().finishLoading();
            }

            @Override
            public void onSuccess(TextSearchResp res) {
                hideLoading();
                if (!isViewBind()) return;
                if (res != null && res.pageInfo != null) {
                    List<Object> list = new ArrayList<>();
                    // Applies the same rule as buildRegulation inline: a header only when both the
                    // description and regulationType are non-empty.
                    if (!TextUtils.isEmpty(res.pageInfo.activeDescription)
                            && !TextUtils.isEmpty(regulationType)) {
                        ActiveRegulation regulation = new ActiveRegulation();
                        regulation.skuRegulationStr = res.pageInfo.activeDescription;
                        try {
                            regulation.type = Integer.valueOf(regulationType);
                        } catch (Exception e) {
                            regulation.type = 0;
                        }
                        list.add(regulation);
                    }
                    if (!AppUtils.isListEmpty(res.pageInfo.list)) {
                        list.addAll(res.pageInfo.list);
                    }
                    // A successful response always replaces the results through showObjectResults,
                    // even with an empty list.
                    getView().showObjectResults(list);
                }
            }

        });
    }

    /**
     * Sorting keeps every other field and restarts at page 1. A response without pageInfo leaves
     * the old products shown.
     */
    public void sortBy(String orderField, String order) {
        if (!isViewBind()) return;
        searchRequest.orderField = orderField;
        searchRequest.orderType = order;
        searchRequest.pageNumber = 1;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().textSearch(searchRequest)).subscribe(new NetworkSubscriber<TextSearchResp, NetworkFailure>() {

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                AppUtils.showBottomToast(error.detail);
            }

            @Override
            public void onSuccess(TextSearchResp res) {
                hideLoading();
                if (!isViewBind()) return;
                if (res != null) {
                    if (res.pageInfo != null) {
                        ActiveRegulation regulation = buildRegulation(res);
                        if (regulation != null) {
                            List<Object> list = new ArrayList<>();
                            list.add(regulation);
                            if (!AppUtils.isListEmpty(res.pageInfo.list)) {
                                list.addAll(res.pageInfo.list);
                            }
                            getView().showObjectResults(list);
                        } else {
                            getView().showProducts(res.pageInfo.list);
                        }
                    }
                    // Both pending flags are consumed here, so a sort can complete a brand or
                    // category refresh started earlier. When both are set, categories are pushed
                    // twice with the same list.
                    if (brandDataPending) {
                        brandDataPending = false;
                        if (!AppUtils.isListEmpty(res.brandList)) {
                            getView().setBrandData(res.brandList);
                        }
                        if (!AppUtils.isListEmpty(res.categoryList)) {
                            getView().showCategories(res.categoryList);
                        }
                    }
                    if (categoryDataPending) {
                        categoryDataPending = false;
                        if (!AppUtils.isListEmpty(res.categoryList)) {
                            getView().showCategories(res.categoryList);
                        }
                    }
                }
            }

        });
    }

    /**
     * Sets both filter switches and restarts at page 1. Response handling matches sortBy,
     * including consuming both pending flags.
     */
    public void filterResults(int showSoldout, int filterDirectDelivery) {
        if (!isViewBind()) return;
        searchRequest.showSoldout = showSoldout;
        searchRequest.filterDirectDelivery = filterDirectDelivery;
        searchRequest.pageNumber = 1;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().textSearch(searchRequest)).subscribe(new NetworkSubscriber<TextSearchResp, NetworkFailure>() {

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                AppUtils.showBottomToast(error.detail);
            }

            @Override
            public void onSuccess(TextSearchResp res) {
                hideLoading();
                if (!isViewBind()) return;
                if (res != null) {
                    if (res.pageInfo != null) {
                        ActiveRegulation regulation = buildRegulation(res);
                        if (regulation != null) {
                            List<Object> list = new ArrayList<>();
                            list.add(regulation);
                            if (!AppUtils.isListEmpty(res.pageInfo.list)) {
                                list.addAll(res.pageInfo.list);
                            }
                            getView().showObjectResults(list);
                        } else {
                            getView().showProducts(res.pageInfo.list);
                        }
                    }
                    if (brandDataPending) {
                        brandDataPending = false;
                        if (!AppUtils.isListEmpty(res.brandList)) {
                            getView().setBrandData(res.brandList);
                        }
                        if (!AppUtils.isListEmpty(res.categoryList)) {
                            getView().showCategories(res.categoryList);
                        }
                    }
                    if (categoryDataPending) {
                        categoryDataPending = false;
                        if (!AppUtils.isListEmpty(res.categoryList)) {
                            getView().showCategories(res.categoryList);
                        }
                    }
                }
            }
        });
    }

    /**
     * Stores regulationId and regulationType before the request. Later category, brand, sort and
     * filter calls therefore keep building the header until resetRequest clears them.
     */
    public void searchByRegulation(long regulationId, String type) {
        if (!isViewBind()) return;
        searchRequest.regulationId = regulationId;
        searchRequest.pageNumber = 1;
        regulationType = type;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().textSearch(searchRequest)).subscribe(new NetworkSubscriber<TextSearchResp, NetworkFailure>() {

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                AppUtils.showBottomToast(error.detail);
            }

            @Override
            public void onSuccess(TextSearchResp res) {
                hideLoading();
                if (!isViewBind()) return;
                if (res != null && res.pageInfo != null) {
                    List<Object> list = new ArrayList<>();
                    ActiveRegulation regulation = buildRegulation(res);
                    // The header is optional here, and the object list is shown even when it is
                    // empty.
                    if (regulation != null) {
                        list.add(regulation);
                    }
                    if (!AppUtils.isListEmpty(res.pageInfo.list)) {
                        list.addAll(res.pageInfo.list);
                    }
                    getView().showObjectResults(list);
                    // Brand and category lists are always replaced, even with null values.
                    getView().setBrandData(res.brandList);
                    getView().showCategories(res.categoryList);
                }
            }

        });
    }

    /**
     * Returns null for a missing response or pageInfo, an empty activeDescription or an empty
     * regulationType. type is parsed from regulationType: "2" gives 2, and a non-numeric value
     * such as "x" falls back to 0.
     */
    private ActiveRegulation buildRegulation(TextSearchResp res) {
        if (res == null || res.pageInfo == null || TextUtils.isEmpty(res.pageInfo.activeDescription)
                || TextUtils.isEmpty(regulationType))
            return null;
        ActiveRegulation activeRegulation = new ActiveRegulation();
        activeRegulation.skuRegulationStr = res.pageInfo.activeDescription;
        try {
            activeRegulation.type = Integer.valueOf(regulationType);
        } catch (Exception e) {
            activeRegulation.type = 0;
        }
        return activeRegulation;
    }

    /**
     * Advances the page before sending, so the request asks for the next page with all current
     * filters.
     */
    public void loadNextPage() {
        if (!isViewBind()) return;
        searchRequest.pageNumber++;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().textSearch(searchRequest)).subscribe(new NetworkSubscriber<TextSearchResp, NetworkFailure>() {

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                // Rolls the page back on failure, so the next call retries the same page.
                searchRequest.pageNumber--;
                if (!isViewBind()) return;
                getView().finishLoading();
            }

            @Override
            public void onSuccess(TextSearchResp res) {
                hideLoading();
                if (!isViewBind()) return;
                if (res != null && res.pageInfo != null) {
                    // Appends rather than replaces. An empty page still keeps the advanced page
                    // number, so a later call asks for the page after it.
                    getView().appendProducts(res.pageInfo.list);
                    if (AppUtils.isListEmpty(res.pageInfo.list)) {
                        AppUtils.showBottomToast("已经是最后一页了！");
                    }
                }
            }

        });
    }

}
