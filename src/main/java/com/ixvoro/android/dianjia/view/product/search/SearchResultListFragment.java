/*
 * Shows a paged product list for a keyword, a category, a brand or an activity, and lets the user
 * narrow it with category, sort, brand and filter panels. initView reads the opening arguments and
 * feeds them into receiveMessage, which is also the entry point for later filter changes.
 * receiveMessage updates the shared requestModel and selection state, refreshes the three header
 * labels and calls getDataRequest. Responses flow through textSearchServiceListener, which
 * replaces or appends adapter rows by page number, stores the category and brand lists the panels
 * show, and toggles the empty-result view. The panels are fragments swapped inside one frame
 * layout, opened and closed by header clicks.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.TextSearchRequestModel;
import com.ixvoro.android.dianjia.model.response.ActiveRegulation;
import com.ixvoro.android.dianjia.model.response.BrandModel;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.TextSearchResultModel;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.service.TextSearchService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.sort.FilterFragment;
import com.ixvoro.android.dianjia.view.product.sort.SortBrandFragment;
import com.ixvoro.android.dianjia.view.product.sort.SortCategoryFragment;
import com.ixvoro.android.dianjia.view.product.sort.SortSalesFragment;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文字搜索商品列表
 * 
 */
public class SearchResultListFragment extends Fragment {

	@Bind(R.id.tv_category)
	TextView sortCategoryTV;// 分类
	@Bind(R.id.rl_category)
	RelativeLayout categoryLayout;// 分类
	@Bind(R.id.tv_sort_rules)
	TextView sortRulesTV;// 规则;
	@Bind(R.id.rl_sort_rules)
	RelativeLayout sortRulesLayout;// 规则
	@Bind(R.id.tv_brand)
	TextView sortBandTV;// 品牌
	@Bind(R.id.rl_brand)
	RelativeLayout sortBrandLayout;// 品牌
	@Bind(R.id.sort_result_layout)
	LinearLayout sortResLayout;// 分类规则外层Layout
	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;
	@Bind(R.id.tv_cart_num)
	TextView cartNumTV;
	@Bind(R.id.ll_sort_frame_layout)
	FrameLayout sortFrameLayout;
	@Bind(R.id.rl_cart)
	RelativeLayout cartLayout;
	@Bind(R.id.ll_no_match_goods)
	LinearLayout noProductsLayout; // 没有搜索到内容的显示
	@Bind(R.id.srl_refresh)
	PullToRefreshLayout refreshLayout;
	@Bind(R.id.rl_select_filter)
	RelativeLayout rlFilterLayout;// 筛选view
	@Bind(R.id.tv_filter)
	TextView tvFilter;// 筛选文字

	/**
	 * Every panel fragment shown so far, recorded by displayCurrentFragment.
	 */
	private List<Fragment> fragmentList = null;

	/**
	 * The panel last shown in the frame. displayCurrentFragment hides it before showing another,
	 * and runs no transaction when asked to show it again.
	 */
	private Fragment tempFragment; // 当前显示的fragment

	/**
	 * Header view whose panel was last opened. It is null after the panel was closed by clicking
	 * the same header again.
	 */
	private View currentView; // 当前选中的筛选view
	private FilterFragment filterFragment;

	private SortSalesFragment sortSalesFragment; // 排序规则view
	private SortCategoryFragment sortCategoryFragment; // 分类筛选view
	private SortBrandFragment sortBrandFragment; // 品牌筛选view

	/**
	 * The four header views whose selected state setCurrentSelect keeps exclusive.
	 */
	private List<View> listView = null;

	private TextSearchRequestModel requestModel; // 请求服务model

	private TextSearchListAdapter textSearchListAdapter;
	private TextSearchResultModel resultModel = null;

	private CategoryModel categoryModel;
	private List<Integer> categoryIdsList;
	private List<CategoryModel> categoryList;
	private List<BrandModel> brandList;

	private WaitingView waitingView;

	/**
	 * Set only from page-1 responses, and compared with requestModel.pageNumber before loading
	 * another page.
	 */
	private int pageCount = 0; // 总页数
	/**
	 * Tag of the latest receiveMessage call. zhuGeIo reports only when it equals INIT_TYPE.
	 */
	private int tagType;
	/**
	 * When false, responses keep the stored categoryList and the category panel is not refreshed.
	 * It is set false after a category pick and true again on a new keyword or activity search.
	 */
	private boolean updateCategory = true;
	/**
	 * The same rule for brandList and the brand panel. A brand pick freezes both lists, while a
	 * category pick leaves brands updating.
	 */
	private boolean updateBrand = true;
	// 0综合排序、1销量降序、2上新时间降序、3商品单价升序、4商品单价降序;
	private int sortType = -1;
	/**
	 * Currently chosen brand. Null means no brand filter, and picking the placeholder entry also
	 * leaves it null.
	 */
	private BrandModel brandModel = null;

	private String brandName;
	private String keyWord;
	private String activeType;
	private String channel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_result_list_new, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}

	/**
	 * Wires the header clicks, the refresh listener and the list, then turns whichever argument
	 * key is present into a first receiveMessage call tagged INIT_TYPE. Keys are checked in the
	 * order category, brand, "kewWord", activity, and only the first match is used. With none of
	 * them present, no request is sent. getArguments must return a bundle here, because it is used
	 * without a null check.
	 */
	private void initView(View view) {
		fragmentList = new LinkedList<Fragment>();
		waitingView = new WaitingView(view.getContext());
		listView = new LinkedList<View>();
		listView.add(categoryLayout);// 分类
		listView.add(sortRulesLayout);// 规则
		listView.add(sortBrandLayout);// 品牌
		listView.add(rlFilterLayout);// 筛选
		refreshLayout.setOnRefreshListener(onRefreshListener);
		// 线性布局
		LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		// 设置adapter
		textSearchListAdapter = new TextSearchListAdapter(view.getContext(), this, layoutManager);

		recyclerView.setAdapter(textSearchListAdapter);
		// Hides the soft keyboard as soon as the list leaves the idle state, but only when the
		// host is TextSearchActivity.
		recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState != RecyclerView.SCROLL_STATE_IDLE && getActivity() instanceof TextSearchActivity) {
					((TextSearchActivity) getActivity()).hideInputMethod();
				}
			}
		});

		cartLayout.setOnClickListener(onClickListener);
		categoryLayout.setOnClickListener(onClickListener);
		sortRulesLayout.setOnClickListener(onClickListener);
		sortBrandLayout.setOnClickListener(onClickListener);
		sortFrameLayout.setOnClickListener(onClickListener);
		rlFilterLayout.setOnClickListener(onClickListener);
		Bundle bundle = getArguments();
		// sourcePage is read only here. setSourcePage must therefore run before the view is
		// created for the adapter to receive it.
		textSearchListAdapter.setSourcePage(sourcePage);
		// Reset so that a category opened without a level-3 ID list falls back to the single
		// categoryId.
		categoryIdsList = null;
		if (bundle.containsKey("CategoryJson")) {
			try {
				// A JSON parse failure is caught and printed. The list then stays empty and no
				// request is sent.
				CategoryModel categoryModel = JsonUtil.fromJson(
						bundle.getString("CategoryJson"), CategoryModel.class);
				HashMap<String, Object> hashMap = new HashMap<String, Object>();
				hashMap.put("CategoryModel", categoryModel);
				if (bundle.containsKey("categoryIds3Level")) {
					String jsonCategoryIds = bundle.getString("categoryIds3Level");
					categoryIdsList = JsonUtil.fromJson(jsonCategoryIds, new TypeReference<List<Integer>>() {
					});
				}
				receiveMessage(hashMap, INIT_TYPE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (bundle.containsKey("BrandJson")) {
			try {
				BrandModel brandModel = JsonUtil.fromJson(bundle.getString("BrandJson"),
						BrandModel.class);
				HashMap<String, Object> hashMap = new HashMap<String, Object>();
				hashMap.put("BrandModel", brandModel);
				receiveMessage(hashMap, INIT_TYPE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (bundle.containsKey("kewWord")) {
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("keyWord", bundle.getString("kewWord"));
			receiveMessage(hashMap, INIT_TYPE);
		} else if (bundle.containsKey("active")
				&& bundle.containsKey("activeType")) {
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("active", bundle.getLong("active"));
			hashMap.put("activeType", bundle.getString("activeType"));
			receiveMessage(hashMap, INIT_TYPE);
		}
	}

	/**
	 * A map holding "actualAmount" only refreshes the cart badge. Any other non-null map starts a
	 * new query: the request model is restored, the brand label reset, and one selection key
	 * applied (checked in the order shown). Then the panel frame is closed, labels and request
	 * fields are rebuilt from the current state, and a NEW_DATA_TYPE request is sent. A null map
	 * does nothing.
	 */
	public void receiveMessage(HashMap<String, Object> params, int tag) {
		if (params != null) {
			tagType = tag;
			if (params.containsKey("actualAmount")) {
				String actualAmount = (String) params.get("actualAmount");
				setCartAmount(actualAmount);
			} else {
				sortBandTV.setText("选择品牌");
				// Created lazily because the first call to this method comes from initView.
				if (requestModel == null) {
					requestModel = new TextSearchRequestModel();
				}
				requestModel.restore();
				textSearchListAdapter.setBrandName("");
				// A new keyword clears every earlier choice, including activity, sort and both
				// freeze flags, so the query starts from scratch.
				if (params.containsKey("keyWord")) {
					requestModel.categoryId = null;
					keyWord = (String) params.get("keyWord");
					requestModel.keywords = keyWord;
					categoryModel = null;
					brandModel = null;
					sortType = -1;
					updateCategory = true;
					updateBrand = true;
					activeType = "";
					requestModel.regulationId = -1L;
					requestModel.showSoldout = 1;
					requestModel.filterDirectDelivery = 0;
					textSearchListAdapter.setKeyWord(keyWord);
				} else if (params.containsKey("CategoryModel")) {
					categoryModel = (CategoryModel) params.get("CategoryModel");
					// A category picked from the panel freezes the category list, so the panel
					// keeps its options, while brands reload for the new category.
					if (params.containsKey("SelectCategory")) {
						updateCategory = false;
						updateBrand = true;
					}
					brandModel = null;
				} else if (params.containsKey("BrandModel")) {
					brandModel = (BrandModel) params.get("BrandModel");
					if (params.containsKey("SelectBrand")) {
						updateCategory = false;
						updateBrand = false;
					}
					if (brandModel != null && brandModel.name != null) {
						brandName = brandModel.name;
						textSearchListAdapter.setBrandName(brandName);
						// A name beginning with the placeholder text means no brand. The name
						// still reaches the adapter, but the filter is dropped.
						if (brandModel.name.startsWith("选择品牌")) {
							brandModel = null;
						}
					}
					textSearchListAdapter.setBrandName(brandName);
				} else if (params.containsKey("active")
						&& params.containsKey("activeType")) {
					// The cast unboxes a Long, so the caller must store the ID as a Long.
					long activeId = (Long) params.get("active");
					activeType = (String) params.get("activeType");
					requestModel.regulationId = activeId;
					requestModel.showSoldout = 1;
					requestModel.filterDirectDelivery = 0;
					categoryModel = null;
					brandModel = null;
					sortType = -1;
					updateCategory = true;
					updateBrand = true;
					textSearchListAdapter.setType(true);
				} else if (params.containsKey("SortRules")) {
					// The value must be an Integer, or unboxing throws ClassCastException. Values
					// outside 0 to 4 fall to the default sort.
					sortType = (int) params.get("SortRules");
				} else if (params.containsKey("showSoldout")) {
					requestModel.showSoldout = (int) params.get("showSoldout");
				} else if (params.containsKey("filterDirectDelivery")) {
					requestModel.filterDirectDelivery = (int) params.get("filterDirectDelivery");
				}
				// These helpers read the fields set above, so they must run after the branch and
				// before the request is sent.
				hideSortFramelayout();
				initCategoryParams();
				initSortParams();
				initBrandParams();
				getDataRequest(requestModel, NEW_DATA_TYPE);
			}
		}
	}

	/**
	 * 初始化 分类数据
	 */
	private void initCategoryParams() {
		// With a level-3 ID list from the arguments and categories still updating, the request
		// filters by that list and never sets categoryId. After a panel pick (updateCategory
		// false), the single categoryId is sent instead.
		if (categoryModel != null) {
			if (!CommonTools.isListEmpty(categoryIdsList) && updateCategory) {
				requestModel.categoryIds3Level = categoryIdsList;
				sortCategoryTV.setText("选择分类");
				return;
			}
			requestModel.categoryId = categoryModel.id;
			// Level-1 categories keep the placeholder label. Deeper ones show their own name when
			// it is not empty.
			if (categoryModel.level != 1) {
				if (StringUtil.isEmpty(categoryModel.name)) {
					sortCategoryTV.setText("选择分类");
				} else {
					sortCategoryTV.setText(categoryModel.name);
				}
			} else {
				sortCategoryTV.setText("选择分类");
			}
		} else {
			sortCategoryTV.setText("选择分类");
		}

	}

	/**
	 * 设置顺序参数
	 */
	private void initSortParams() {
		// 0综合排序、1销量降序、2上新时间降序、3商品单价升序、4商品单价降序;
		switch (sortType) {
		case 0:
			requestModel.orderField = null;
			requestModel.orderType = null;
			sortRulesTV.setText("综合排序");
			break;
		case 1:
			requestModel.orderField = "salesNum";
			requestModel.orderType = "DESC";
			sortRulesTV.setText("销量从高到低");
			break;
		case 2:
			requestModel.orderField = "onlineTime";
			requestModel.orderType = "DESC";
			sortRulesTV.setText("最新发布商品");
			break;
		case 3:
			requestModel.orderField = "salesPrice";
			requestModel.orderType = "ASC";
			sortRulesTV.setText("价格从低到高");
			break;
		case 4:
			requestModel.orderField = "salesPrice";
			requestModel.orderType = "DESC";
			sortRulesTV.setText("价格从高到低");
			break;
		// The initial value -1 lands here, so an untouched sort sends no order field and shows the
		// same label as case 0.
		default:
			requestModel.orderField = null;
			requestModel.orderType = null;
			sortRulesTV.setText("综合排序");
			break;
		}
	}

	/**
	 * 设置品牌参数
	 */
	private void initBrandParams() {
		// Also runs after every response via updateViewWithData, so the label follows the latest
		// brandList.
		if (brandModel != null) {
			requestModel.brandId = brandModel.id;
			if (StringUtil.isEmpty(brandModel.name)) {
				sortBandTV.setText("选择品牌");
			} else {
				sortBandTV.setText(brandModel.name);
			}
			// With a chosen brand and a non-empty list: if brands are frozen and the brand is in
			// the list, the label keeps the name set just above. Otherwise a one-entry list
			// matching the brand shows that entry's name, and anything else shows "全部品牌". For
			// example, with brand id 7 and updateBrand true, list [7] shows entry 7's name, while
			// [7, 9] shows "全部品牌".
			if (!CommonTools.isListEmpty(brandList)) {
				// The loop variable shadows the field, so this.brandModel is the chosen brand.
				for (BrandModel brandModel : brandList) {
					if (brandModel.id == this.brandModel.id && !updateBrand) {
						return;
					}
				}
				String brandName = "";
				if (brandList.size() == 1) {
					brandName = brandList.get(0).name;
					long id = brandList.get(0).id;
					if (id == brandModel.id) {
						if (StringUtil.isEmpty(brandName)) {
							sortBandTV.setText("选择品牌");
							return;
						} else {
							sortBandTV.setText(brandName);
							return;
						}
					} else {
						sortBandTV.setText("全部品牌");
						return;
					}
				} else {
					sortBandTV.setText("全部品牌");
					return;
				}
			}
		} else if (!CommonTools.isListEmpty(brandList) && brandList.size() > 2) {
			sortBandTV.setText("全部品牌");
		} else {
			sortBandTV.setText("选择品牌");
		}
	}

	/**
	 * Tag for the first load from the opening arguments. It shares the value 1 with
	 * NEW_SEARCH_TYPE, but it is compared with tagType, not initType.
	 */
	private int INIT_TYPE = 1;
	/**
	 * Type sent by receiveMessage, and the only request type that can trigger the analytics
	 * report.
	 */
	private final int NEW_DATA_TYPE = 3;
	private int initType;
	/**
	 * Increases with each page-1 request; a response from an earlier query is ignored.
	 */
	private int querySerial;
	/**
	 * Page number of the request whose response is being handled.
	 */
	private int responsePageNumber;

	/**
	 * Each call uses a new service sharing one listener. Nothing here cancels an earlier request,
	 * but responses from an earlier query are ignored, and initType records only the latest.
	 */
	private void getDataRequest(TextSearchRequestModel requestModel, int initType) {
		this.initType = initType;
		final int page = requestModel.pageNumber;
		// Only a page-1 request starts a new query. Later pages keep the serial, so their
		// responses count as part of it. For example, a search at serial 4 is superseded by a new
		// search at 5; when its reply arrives, 4 ≠ 5, so it is dropped.
		if (page == 1) {
			querySerial++;
		}
		final int serial = querySerial;
		TextSearchService textSearchService = new TextSearchService(new TextSearchService.TextSearchServiceListener() {
			@Override
			public void onSuccess(TextSearchResultModel resultModel) {
				if (serial == querySerial) {
					// Stored before delegating, because the shared listener reads it to choose
					// between replacing and appending rows.
					responsePageNumber = page;
					textSearchServiceListener.onSuccess(resultModel);
				}
			}

			@Override
			public void onFail(String message) {
				if (serial == querySerial) {
					textSearchServiceListener.onFail(message);
				}
			}
		});
		textSearchService.sendRequest(requestModel);
		// The spinner is shown after sending; onSuccess and onFail hide it.
		if (waitingView != null) {
			waitingView.display();
		}
	}

	/**
	 * 更新数据List 跟 界面数据
	 */
	private void updateViewWithData() {
		// The brand label is rebuilt first, because brandList may have just changed.
		initBrandParams();
		// With an activity type set, an item count of exactly 1 counts as no products; without
		// one, only 0 does. The empty state hides the list and cart. The other state shows them
		// and refreshes the badge from ShoppingCarManagerService.
		if (!StringUtil.isEmpty(activeType) && textSearchListAdapter.getItemCount() == 1
				|| (StringUtil.isEmpty(activeType) && textSearchListAdapter.getItemCount() == 0)) {
			if (noProductsLayout.getVisibility() == View.GONE) {
				noProductsLayout.setVisibility(View.VISIBLE);
			}
			if (refreshLayout.getVisibility() == View.VISIBLE) {
				refreshLayout.setVisibility(View.GONE);
			}
			if (cartLayout.getVisibility() == View.VISIBLE) {
				cartLayout.setVisibility(View.GONE);
			}
		} else if (textSearchListAdapter.getItemCount() > 0) {
			if (noProductsLayout.getVisibility() == View.VISIBLE) {
				noProductsLayout.setVisibility(View.GONE);
			}
			if (refreshLayout.getVisibility() == View.GONE) {
				refreshLayout.setVisibility(View.VISIBLE);
			}
			if (cartLayout.getVisibility() == View.GONE) {
				cartLayout.setVisibility(View.VISIBLE);
			}
			if (!StringUtil.isEmpty(ShoppingCarManagerService.getInstance().getShoppingCarAmount())) {
				setCartAmount(ShoppingCarManagerService.getInstance().getShoppingCarAmount());
			}
		}
	}

	/**
	 * 下拉刷新，上拉刷新
	 */
	PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
		@Override
		public void onHeaderRefresh(View view) {
			// Pull-down restarts at page 1 with the current filters. It is sent as
			// NEW_SEARCH_TYPE, so it never triggers the analytics report.
			if (requestModel != null) {
				requestModel.pageNumber = 1;
				getDataRequest(requestModel, NEW_SEARCH_TYPE);
			}
			if (getActivity() instanceof TextSearchActivity) {
				((TextSearchActivity) getActivity()).hideInputMethod();
			}
		}

		@Override
		public void onFooterRefresh(View view) {
			// Loads the next page only while pageNumber is below the last page-1 count. For
			// example, with 3 pages and pageNumber 3, it stops and shows a toast. requestModel
			// must already exist here.
			if (requestModel.pageNumber < pageCount) {
				requestModel.pageNumber++;
				getDataRequest(requestModel, LOADMORE_TYPE);
			} else {
				refreshLayout.onRefreshComplete();
				CommonTools.showToast("已经到最后一页了~");
			}
			if (getActivity() instanceof TextSearchActivity) {
				((TextSearchActivity) getActivity()).hideInputMethod();
			}
		}
	};

	private final int NEW_SEARCH_TYPE = 1;
	private final int LOADMORE_TYPE = 2;

	TextSearchService.TextSearchServiceListener textSearchServiceListener = new TextSearchService.TextSearchServiceListener() {

		@Override
		public void onSuccess(TextSearchResultModel resultModel) {
			SearchResultListFragment.this.resultModel = resultModel;
			if (resultModel != null) {
				if (resultModel.pageInfo != null) {
					// Page 1 replaces the rows, and any later page appends. pageCount is the
					// ceiling of fullListSize / objectsPerPage: 45 results at 20 per page gives 45
					// % 20 = 5, so 45 / 20 + 1 = 3, while 40 results gives exactly 2.
					if (responsePageNumber == 1) {
						if (resultModel.pageInfo.fullListSize % resultModel.pageInfo.objectsPerPage == 0) {
							pageCount = resultModel.pageInfo.fullListSize / resultModel.pageInfo.objectsPerPage;
						} else {
							pageCount = resultModel.pageInfo.fullListSize / resultModel.pageInfo.objectsPerPage + 1;
						}
						// Rows are numbered from 0 across the whole result, and later pages
						// continue from the adapter's current size. For example, 20 rows held plus
						// 20 new rows are numbered 20 to 39.
						for (int i = 0; i < resultModel.pageInfo.list.size(); i++) {
							ProductModel pm = resultModel.pageInfo.list.get(i);
							pm.position = i;
						}
						textSearchListAdapter.setProductsList(resultModel.pageInfo.list);
						// The activity header appears only when the server sends a description and
						// this list was opened for an activity.
						if (!StringUtil.isEmpty(resultModel.pageInfo.activeDescription)
								&& !StringUtil.isEmpty(activeType)) {
							ActiveRegulation activeRegulation = new ActiveRegulation();
							activeRegulation.skuRegulationStr = resultModel.pageInfo.activeDescription;
							activeRegulation.activeType = activeType;
							textSearchListAdapter.setActiveHeader(activeRegulation);
							textSearchListAdapter.setActiveFlag(true);
						} else {
							textSearchListAdapter.setActiveFlag(false);
						}
						// Frozen lists are kept so that a panel pick does not disappear from its
						// own options.
						if (updateCategory) {
							SearchResultListFragment.this.categoryList = resultModel.categoryList;
						}
						if (updateBrand) {
							SearchResultListFragment.this.brandList = resultModel.brandList;
						}
						if (textSearchListAdapter.getItemCount() > 0 && recyclerView != null) {
							recyclerView.scrollToPosition(0);
						}
					} else {
						// 本次数据加载
						int currentPosition = textSearchListAdapter.getProductsListSize();
						for (int i = 0; i < resultModel.pageInfo.list.size(); i++) {
							ProductModel pm = resultModel.pageInfo.list.get(i);
							pm.position = currentPosition + i;
						}
						textSearchListAdapter.addProductsList(resultModel.pageInfo.list);
						if (recyclerView != null) {
							// Scrolls 70dp so the newly appended rows come into view.
							recyclerView.scrollBy(0, CommonTools.dpToPx(70));
						}
					}
					// 首次加载时上报统计
					if (initType == NEW_DATA_TYPE && tagType == INIT_TYPE) {
						zhuGeIo();
					}
				}

				// The spinner is hidden even when the fragment is not visible. Views and the
				// refresh state are touched only while it is visible. A null result skips all of
				// this.
				waitingView.hide();
				if (isVisible()) {
					updateViewWithData();
					refreshLayout.onRefreshComplete();
				}
			}
		}

		@Override
		public void onFail(String message) {
			// Undoes the increment from onFooterRefresh, so the next load-more asks for the same
			// page again. Page 1 is left as it is.
			if (requestModel.pageNumber > 1) {
				requestModel.pageNumber--;
			}
			waitingView.hide();
			if (refreshLayout != null) {
				refreshLayout.onRefreshComplete();
			}
			CommonTools.showToast(message);
		}
	};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls every bound view field. The response handlers check recyclerView and refreshLayout
		// for null and touch the other views only while isVisible().
		ButterKnife.unbind(this);
	}

	/**
	 * 显示购物车金额
	 *
	 * @param amount
	 */
	private void setCartAmount(String amount) {
		// Empty or non-numeric amounts, and amounts that compareMoney ranks at or below zero, hide
		// the badge. Below 100 the text shows as given, up to 9999 it is floored to whole units,
		// and above that it is capped. For example, "56.5" shows ¥56.5, "350.8" shows ¥350 and
		// "12000" shows ¥9999+.
		if (StringUtil.isEmpty(amount)) {
			cartNumTV.setVisibility(View.GONE);
		} else {
			try {
				double amountD = Double.valueOf(amount);// 购物车金额
				if (CommonTools.compareMoney(0.0, amountD) >= 0) {
					cartNumTV.setVisibility(View.GONE);
				} else {
					if (CommonTools.compareMoney(0.0, amountD) < 0 && CommonTools.compareMoney(100.0, amountD) > 0) {
						cartNumTV.setText("¥" + amount);
					} else if (CommonTools.compareMoney(9999.0, amountD) >= 0) {
						cartNumTV.setText("¥" + (int) Math.floor(amountD));
					} else {
						cartNumTV.setText("¥" + "9999+");
					}
					cartNumTV.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
				cartNumTV.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * 显示当前筛选条件view
	 *
	 * @param fragment
	 */
	private void displayCurrentFragment(Fragment fragment, String tag) {
		// Records the fragment, then, unless it is already shown, hides the previous panel. It
		// then either adds the fragment to the frame under its tag or, if it is already added or
		// its tag is found, shows it. A second click on the same header arrives with tempFragment
		// equal to the fragment, so no transaction runs while the frame is hidden.
		if (!fragmentList.contains(fragment)) {
			fragmentList.add(fragment);
		}
		if (tempFragment != fragment) {
			FragmentManager fm = getFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			if (!fragment.isAdded() && fm.findFragmentByTag(tag) == null) { // 如果当前fragment未被添加
				// 就先隐藏上一个显示的fragment 然后add当前的fragment
				if (tempFragment != null) {
					transaction.hide(tempFragment);
				}
				if (fragment != null) {
					transaction.add(R.id.ll_sort_frame_layout, fragment, tag).commit();
				}
			} else {
				// 若当前fragment 已被添加 则隐藏上一个 显示目标fragment
				if (tempFragment != null) {
					transaction.hide(tempFragment);
				}
				if (fragment != null) {
					transaction.show(fragment).commit();
				}
			}
			tempFragment = fragment;
		}
	}

	/**
	 * 判断view是否当前显示的view
	 *
	 * @param view
	 */
	private void checkSortFramelayout(View view) {
		// A second click on the header whose panel is visible closes the frame. Any other click
		// selects that header and opens the frame.
		if (isClickSameSortView(view)) {
			hideSortFramelayout();
			currentView = null;
		} else {
			currentView = view;
			setCurrentSelect(view);
			displaySortFramelayout();
		}
	}

	/**
	 * 是否是当前显示的view
	 *
	 * @param view
	 * @return
	 */
	private boolean isClickSameSortView(View view) {
		// True only while the frame is visible. After the frame was closed some other way,
		// clicking the same header therefore reopens it.
		return currentView != null && view.getId() == currentView.getId() && sortFrameLayout != null
				&& sortFrameLayout.getVisibility() == View.VISIBLE;
	}

	private void displaySortFramelayout() {
		if (sortFrameLayout != null && sortFrameLayout.getVisibility() != View.VISIBLE) {
			sortFrameLayout.setVisibility(View.VISIBLE);
		}
	}

	private void hideSortFramelayout() {
		if (sortFrameLayout != null && sortFrameLayout.getVisibility() != View.GONE) {
			sortFrameLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置类别选中状态
	 */
	private void setCurrentSelect(View view) {
		for (View item : listView) {
			// Compares by ID, so only the clicked header ends up selected among the four.
			if (item.getId() == view.getId()) {
				item.setSelected(true);
			} else {
				item.setSelected(false);
			}
		}
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.rl_cart:
				// Opens the cart with this page recorded as the source.
				Bundle bundles = new Bundle();
				bundles.putString("source", EnumBuriedPoint.COMMODITY_SEARCH_RESULT_PAGE.source);
				ActivityManager.getInstance().junmpTo(CartActivity.class, false,
						bundles);
				break;
			case R.id.rl_select_filter:// 筛选
				checkSortFramelayout(view);
				if (filterFragment == null) {
					filterFragment = new FilterFragment();
				}
				displayCurrentFragment(filterFragment, "FilterFragment");
				break;
			case R.id.rl_category:// 类别
				checkSortFramelayout(view);
				// On first open, the category panel gets the current list and category as JSON
				// arguments. Later opens push a fresh list only while categories are updating, so
				// a frozen list stays as the panel last received it.
				if (sortCategoryFragment == null) {
					sortCategoryFragment = new SortCategoryFragment();
					Bundle b = new Bundle();
					b.putString("CategoryInfo", JsonUtil.toJson(categoryList));
					b.putString("CategoryModel", JsonUtil.toJson(categoryModel));
					sortCategoryFragment.setArguments(b);
				} else if (updateCategory) {
					sortCategoryFragment.setParams(categoryList);
				}
				displayCurrentFragment(sortCategoryFragment, "SortCategoryFragment");
				break;
			case R.id.rl_brand:// 品牌
				checkSortFramelayout(view);
				// Follows the same scheme as the category panel, using brandList and updateBrand.
				if (sortBrandFragment == null) {
					sortBrandFragment = new SortBrandFragment();
					Bundle b = new Bundle();
					b.putString("BrandList", JsonUtil.toJson(brandList));
					sortBrandFragment.setArguments(b);
				} else if (updateBrand) {
					sortBrandFragment.setParams(brandList);
				}
				displayCurrentFragment(sortBrandFragment, "SortBrandFragment");
				break;

			case R.id.rl_sort_rules:// 规则
				checkSortFramelayout(view);
				if (sortSalesFragment == null) {
					sortSalesFragment = new SortSalesFragment();
				}
				displayCurrentFragment(sortSalesFragment, "SortSalesFragment");
				break;
			case R.id.ll_sort_frame_layout:// 背景
				// A click on the frame itself closes it without clearing currentView.
				hideSortFramelayout();
				break;
			default:
				break;

			}
		}
	};

	private String sourcePage;

	/**
	 * 设置页面类型 和数据来源
	 * 
	 * @param channel
	 *            渠道来源
	 * @param sourcePage
	 *            详细渠道
	 */
	public void setSourcePage(String channel, String sourcePage) {
		// sourcePage reaches the adapter in initView. Both values also go into the keyword
		// analytics event.
		this.sourcePage = sourcePage;
		this.channel = channel;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public View getCartView() {
		return cartLayout;
	}

	/**
	 * 诸葛io 埋点统计
	 */
	private void zhuGeIo() {
		int resNum = 0;
		Bundle b = getArguments();
		// Picks the event by which argument key opened the fragment, checked in the same order as
		// initView. There is no activity case, so activity lists send nothing. The result count is
		// fullListSize from the last response.
		if (b != null && resultModel != null) {
			JSONObject object = new JSONObject();
			if (b.containsKey("BrandJson")) { // 品牌
				try {
					object.put("品牌名称", brandName);
					object.put("结果数量", resultModel != null ? resultModel.pageInfo.fullListSize : resNum);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "品牌墙商品列表页", object);
			} else if (b.containsKey("CategoryJson")) {// 分类
				// This local shadows the field, so the category event sends the "source" argument,
				// or an empty string when that argument is absent.
				String sourcePage = "";
				if (b.containsKey("source")) {
					sourcePage = b.getString("source");
				}
				try {
					object.put("来源", sourcePage);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "查看更多类目商品", object);
			} else if (b.containsKey("kewWord")) { // 关键字
				try {
					object.put("关键字", keyWord);
					object.put("来源", sourcePage);
					object.put("途径", channel);
					object.put("结果数量", resultModel != null ? resultModel.pageInfo.fullListSize : resNum);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "搜索", object);
			}
		}
	}
}
