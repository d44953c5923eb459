/*
 * Renders the shopping cart as one RecyclerView over a mixed list of model objects. Each row's
 * numeric item type picks a layout and holder, and onBindViewHolder casts the row to the model
 * that holder expects. Holders do not change the cart themselves: quantity, selection, deletion
 * and voucher choices go out as Message codes to the Handler given to the constructor, while
 * recommended products are added directly through ShoppingCarManagerService. The static skuIds and
 * packageCodes lists, together with the static edit flag, hold edit-mode selections shared by
 * every holder; item, package and supplier-header rows keep these lists and their own selected
 * flags in step. Package rows can show their contents, which expand and collapse splice in from
 * the map passed to setData.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.BatchSelectRequestModel;
import com.ixvoro.android.dianjia.model.request.DonateRequest;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.model.response.GuessYouLikeModel;
import com.ixvoro.android.dianjia.model.response.PackageInfoModel;
import com.ixvoro.android.dianjia.model.response.PackageSkuModel;
import com.ixvoro.android.dianjia.model.response.ProductDetailContainer;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCarItemDetailVOModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCartItemModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCartPackageContainer;
import com.ixvoro.android.dianjia.model.response.ShoppingCartPromptVOModel;
import com.ixvoro.android.dianjia.model.response.SupplierHeaderModel;
import com.ixvoro.android.dianjia.model.response.UpdateExchangeVoucherModel;
import com.ixvoro.android.dianjia.model.response.ZhuGeIOModel;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CodeWheelViewUtil;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.view.product.detail.SetMealDetailsActivity;
import com.ixvoro.android.dianjia.view.product.list.OrderRebateActivity;
import com.ixvoro.android.dianjia.view.product.list.SameActiveProductsActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.ixvoro.android.dianjia.widget.OperationDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Positions map one to one onto mList entries. The view type is read from each entry, so one model
 * class can be drawn by different holders depending on its type field.
 */
public class NewCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sku ids ticked in edit mode. The list is static, so it is shared by every holder and
     * outlives any one adapter instance. Ids leave it only when their row is unticked, when a
     * supplier header is unticked, or through clearSkuIdsAndPackageCodes.
     */
    private static List<Long> skuIds = new ArrayList<>();
    /**
     * Package codes ticked in edit mode, kept by the same code paths as skuIds. A supplier header
     * reads both lists together when it decides whether all of its rows are chosen.
     */
    private static List<String> packageCodes = new ArrayList<>();
    /**
     * Rows in display order. setData stores the caller's list itself. collapse removes from that
     * list in place, but expand swaps in a new list, and after that the caller's list no longer
     * matches what is shown.
     */
    private List<Object> mList;
    private Context mContext;
    /**
     * Receives user actions as Message codes: 1 item tick, 2 and 3 item minus and plus, 4 and 5
     * edit-mode untick and tick, 7 item delete, 8 supplier batch tick, 9 voucher count, 10 item
     * count tap, 11 and 12 package minus and plus, 13 package count tap, 14 package tick, 15
     * package delete.
     */
    private Handler mHandler;
    /**
     * Static, so switching edit mode through one adapter changes how every holder behaves. Holders
     * read it both at bind time and inside their click handlers.
     */
    private static boolean mEditState = false;
    /**
     * Passed to CodeWheelViewUtil.codeSelect when an item's voucher count picker opens.
     */
    private View mParent;
    /**
     * Maps a package code to the content rows shown under that package when it is open. collapse
     * later removes these same objects from mList.
     */
    private Map<String, List<Object>> packageMap = new HashMap<>();

    /**
     * Does not supply data. getItemCount reports 0 until setData runs.
     */
    public NewCartAdapter(Context context, Handler handler, View parent) {
        mContext = context;
        mHandler = handler;
        mParent = parent;
    }

    /**
     * Collects gift rows (itemType 2) for a request and skips those with showType 2, which
     * ShopGiftViewHolder draws with the sent-out image and hint. mList is iterated directly, so
     * setData must have run first.
     */
    public List<DonateRequest> getDonateList() {
        List<DonateRequest> donateList = new ArrayList<>();
        for (
                Object obj : mList
                ) {
            if (obj instanceof ShoppingCarItemDetailVOModel && ((ShoppingCarItemDetailVOModel) obj).itemType == 2 && ((ShoppingCarItemDetailVOModel) obj).showType != 2) {
                // Each entry copies only the quantity and the sku id from the row.
                DonateRequest item = new DonateRequest();
                item.num = ((ShoppingCarItemDetailVOModel) obj).num;
                item.skuId = ((ShoppingCarItemDetailVOModel) obj).skuId;
                donateList.add(item);
            }
        }
        return donateList;
    }

    /**
     * Both references are kept as given rather than copied. The list is redrawn at once.
     */
    public void setData(List<Object> list, Map<String, List<Object>> packageMap) {
        mList = list;
        this.packageMap = packageMap;
        // A full redraw is needed because the list may differ in length and order from what was
        // bound before.
        notifyDataSetChanged();
    }

    /**
     * Inserts a package's content rows right after its PackageInfoModel row. For mList [header,
     * package A, toggle] and packageMap A → [s1, s2], the result is [header, package A, s1, s2,
     * toggle]. Returns false when the package row is last or A has no contents. Returns true when
     * no PackageInfoModel carries the code, and in that case nothing is inserted.
     */
    private boolean expand(String packageCode) {
        ListIterator<Object> it = mList.listIterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj instanceof PackageInfoModel) {
                if (((PackageInfoModel) obj).packageCode.equals(packageCode)) {
                    // indexOf returns the first entry equal to obj. That is the row just matched
                    // unless an earlier entry compares equal to it.
                    int index = mList.indexOf(obj);
                    // A package in the last position is not expanded, and neither is a package
                    // with nothing in the map.
                    if (index + 1 < mList.size() && !CommonTools.isListEmpty(packageMap.get(packageCode))) {
                        // The result is built as a new list instead of inserting in place, so the
                        // list first passed to setData keeps its old contents.
                        List<Object> expandedList = new ArrayList<>();
                        expandedList.addAll(mList.subList(0, index + 1));
                        expandedList.addAll(packageMap.get(packageCode));
                        expandedList.addAll(mList.subList(index + 1, mList.size()));
                        mList = expandedList;
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Removes a package's content rows from mList in place by equality. removeAll drops every
     * entry equal to any of them, wherever it sits. Returns false if either list is empty or the
     * removal throws, for example on a list that does not support removal. The caller then keeps
     * the open state.
     */
    private boolean collapse(String packageCode) {
        boolean flag = false;
        if (!CommonTools.isListEmpty(mList) && !CommonTools.isListEmpty(packageMap.get(packageCode))) {
            try {
                mList.removeAll(packageMap.get(packageCode));
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * Never returns null. The empty list returned for a null mList is a fresh one, so adding to it
     * does not reach the adapter.
     */
    public List<Object> getData() {
        return mList == null ? new ArrayList<Object>() : mList;
    }

    /**
     * The flag is static, so this affects every holder. All rows are rebound because several
     * holders read it in setInfo to show or hide checkboxes, arrows and stock markers.
     */
    public void setEditState(boolean state) {
        mEditState = state;
        notifyDataSetChanged();
    }

    /**
     * Returns the live static list, so the caller sees later ticks, and anything the caller
     * removes is seen by the holders.
     */
    public List<Long> getSkuIds() {
        return skuIds;
    }

    /**
     * Returns the live static list, shared in the same way as getSkuIds.
     */
    public List<String> getPackageCodes() {
        return packageCodes;
    }

    /**
     * Empties both edit-mode selections and resets the selected flag on item, package and supplier
     * rows. It does not call notifyDataSetChanged, so checkboxes on screen keep their state until
     * the next rebind.
     */
    public void clearSkuIdsAndPackageCodes() {
        skuIds.clear();
        packageCodes.clear();

        // With no data yet, only the two lists are cleared.
        if (mList != null) {
            for (Object obj : mList) {
                if (obj instanceof ShoppingCarItemDetailVOModel) {
                    ((ShoppingCarItemDetailVOModel) obj).selected = false;
                } else if (obj instanceof PackageInfoModel) {
                    ((PackageInfoModel) obj).selected = false;
                } else if (obj instanceof SupplierHeaderModel) {
                    ((SupplierHeaderModel) obj).selected = false;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding is attempted before setData.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Supplier headers are fixed at type 9, and the other rows carry their type in a field. The
     * tests run in this order, so an object that passes several instanceof checks takes the first
     * match. An object of none of these classes yields 0, which onCreateViewHolder maps to no
     * holder. Every entry must therefore belong to one of these classes and carry a type listed
     * there.
     */
    @Override
    public int getItemViewType(int position) {
        int state = 0;
        if (mList != null) {
            // position comes from RecyclerView and is always below getItemCount, so it is within
            // mList.
            Object object = mList.get(position);
            if (object instanceof SupplierHeaderModel) {
                state = 9;
            } else if (object instanceof ShoppingCartPackageContainer) {
                state = ((ShoppingCartPackageContainer) object).itemType;
            } else if (object instanceof ShoppingCartItemModel) {
                state = ((ShoppingCartItemModel) object).itemType;
            } else if (object instanceof ProductDetailContainer) {
                state = ((ProductDetailContainer) object).type;
            }
        }
        return state;
    }

    /**
     * Type to holder: 1 item, 2 gift, 3 prompt, 4 whole prompt, 5 copy, 6 no-goods, 7 and 8
     * mismatch prompts, 9 supplier header, 10 divider, 11 guess title, 12 guess sku, 13 empty
     * state, 14 three-product recommendation, 15 package, 16 expand toggle, 17 package title, 18
     * package content. Types 1 and 15 inflate the same item layout. Any other value returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated into the RecyclerView parent with attachToRoot false, as the
        // adapter contract requires.
        return viewType == 1 ? new ShopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_shop, parent, false)) :
                viewType == 2 ? new ShopGiftViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_shop_gift, parent, false)) :
                        viewType == 3 ? new PromptViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_prompt, parent, false)) :
                                viewType == 7 ? new MisMatchPromptViewHolder((LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_mismatch_prompt, parent, false))) :
                                        viewType == 4 ? new WholePromptViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_whole_prompt, parent, false)) :
                                                viewType == 8 ? new WholeMisMatchPromptViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_whole_mismatch_prompt, parent, false)) :
                                                        viewType == 5 ? new ShopCopyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_shop_copy, parent, false)) :
                                                                viewType == 6 ? new ShopNoGoodsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_shop_nogoods, parent, false))
                                                                        : viewType == 9 ? new SupplierHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_supplier, parent, false)) :
                                                                                viewType == 10
                                                                                        ? new DividerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_divider, parent, false)) :
                                                                                        viewType == 12
                                                                                                ? new GuessSkuViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_cart_guess_sku, parent, false)) :
                                                                                                viewType == 11 ? new GuessTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_cart_guess_title, parent, false)) :
                                                                                                        viewType == 13 ? new ShowEmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.empty_view, parent, false)) :
                                                                                                                viewType == 14 ? new GuessYouLikeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_guess_you_like, parent, false)) :
                                                                                                                        viewType == 15 ? new PackageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_shop, parent, false)) :
                                                                                                                                viewType == 16 ? new PackageExpandViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_package_expand, parent, false)) :
                                                                                                                                        viewType == 17 ? new PackageTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_package_title, parent, false)) :
                                                                                                                                                viewType == 18 ? new PackageItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_new_cart_package_item, parent, false)) : null;
    }

    /**
     * Dispatches on the holder class and casts the row to the model that holder expects, so a
     * row's view type and its class must agree or the cast fails. Divider, guess title, empty
     * state and package title holders have no setInfo and keep what was set when they were
     * created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position passed to ShopViewHolder goes in as setInfo's second argument.
        if (holder instanceof ShopViewHolder) {
            ((ShopViewHolder) holder).setInfo((ShoppingCarItemDetailVOModel) mList.get(position), position);
        } else if (holder instanceof ShopGiftViewHolder) {
            ((ShopGiftViewHolder) holder).setInfo((ShoppingCarItemDetailVOModel) mList.get(position));
        } else if (holder instanceof PromptViewHolder) {
            ((PromptViewHolder) holder).setInfo((ShoppingCartPromptVOModel) mList.get(position));
        } else if (holder instanceof MisMatchPromptViewHolder) {
            ((MisMatchPromptViewHolder) holder).setInfo((ShoppingCartPromptVOModel) mList.get(position));
        } else if (holder instanceof WholePromptViewHolder) {
            ((WholePromptViewHolder) holder).setInfo((ShoppingCartPromptVOModel) mList.get(position));
        } else if (holder instanceof WholeMisMatchPromptViewHolder) {
            ((WholeMisMatchPromptViewHolder) holder).setInfo((ShoppingCartPromptVOModel) mList.get(position));
        } else if (holder instanceof ShopCopyViewHolder) {
            ((ShopCopyViewHolder) holder).setInfo((ShoppingCarItemDetailVOModel) mList.get(position));
        } else if (holder instanceof ShopNoGoodsViewHolder) {
            ((ShopNoGoodsViewHolder) holder).setInfo((ShoppingCarItemDetailVOModel) mList.get(position));
        } else if (holder instanceof SupplierHeaderViewHolder) {
            ((SupplierHeaderViewHolder) holder).setInfo((SupplierHeaderModel) mList.get(position));
        } else if (holder instanceof GuessSkuViewHolder) {
            ((GuessSkuViewHolder) holder).setInfo((ProductDetailContainer) mList.get(position));
        } else if (holder instanceof GuessYouLikeViewHolder) {
            ((GuessYouLikeViewHolder) holder).setInfo((GuessYouLikeModel) mList.get(position));
        } else if (holder instanceof PackageViewHolder) {
            ((PackageViewHolder) holder).setInfo((PackageInfoModel) mList.get(position));
        } else if (holder instanceof PackageExpandViewHolder) {
            ((PackageExpandViewHolder) holder).setInfo((ShoppingCartPackageContainer) mList.get(position));
        } else if (holder instanceof PackageItemViewHolder) {
            ((PackageItemViewHolder) holder).setInfo((PackageSkuModel) mList.get(position));
        }
    }

    /**
     * Shows up to three recommended products side by side in fixed slots. Each slot has its own
     * card and cart icon, and one onClick on the holder serves all six views by their ids.
     */
    public class GuessYouLikeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.first_iv_pic)
        ImageView mFirstIvPic;
        @Bind(R.id.first_tv_name)
        TextView mFirstTvName;
        @Bind(R.id.first_tv_rmb)
        TextView mFirstTvRmb;
        @Bind(R.id.first_tv_price)
        TextView mFirstTvPrice;
        @Bind(R.id.first_iv_cart)
        ImageView mFirstIvCart;
        @Bind(R.id.first_iv_out_of_stock)
        ImageView mFirstIvOutOfStock;
        @Bind(R.id.first_iv_corner)
        ImageView mFirstIvCorner;
        @Bind(R.id.ll_first)
        LinearLayout mLlFirst;

        @Bind(R.id.two_iv_pic)
        ImageView mTwoIvPic;
        @Bind(R.id.two_tv_name)
        TextView mTwoTvName;
        @Bind(R.id.two_tv_rmb)
        TextView mTwoTvRmb;
        @Bind(R.id.two_tv_price)
        TextView mTwoTvPrice;
        @Bind(R.id.two_iv_cart)
        ImageView mTwoIvCart;
        @Bind(R.id.two_iv_out_of_stock)
        ImageView mTwoIvOutOfStock;
        @Bind(R.id.two_iv_corner)
        ImageView mTwoIvCorner;
        @Bind(R.id.ll_two)
        LinearLayout mLlTwo;

        @Bind(R.id.three_iv_pic)
        ImageView mThreeIvPic;
        @Bind(R.id.three_tv_name)
        TextView mThreeTvName;
        @Bind(R.id.three_tv_rmb)
        TextView mThreeTvRmb;
        @Bind(R.id.three_tv_price)
        TextView mThreeTvPrice;
        @Bind(R.id.three_iv_cart)
        ImageView mThreeIvCart;
        @Bind(R.id.three_iv_out_of_stock)
        ImageView mThreeIvOutOfStock;
        @Bind(R.id.three_iv_corner)
        ImageView mThreeIvCorner;
        @Bind(R.id.ll_three)
        LinearLayout mLlThree;

        /**
         * Kept so clicks can find the products after binding. It stays null until a non-null model
         * is bound, and slot treats that as no product.
         */
        private GuessYouLikeModel mGuessYouLikeModel;


        /**
         * ButterKnife must bind before the listeners are set, because the fields are null until
         * then.
         */
        public GuessYouLikeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mLlFirst.setOnClickListener(this);
            mLlTwo.setOnClickListener(this);
            mLlThree.setOnClickListener(this);
            mFirstIvCart.setOnClickListener(this);
            mTwoIvCart.setOnClickListener(this);
            mThreeIvCart.setOnClickListener(this);
        }

        /**
         * A null model is ignored, so the holder keeps showing the last model it was bound to.
         */
        public void setInfo(GuessYouLikeModel guessYouLikeModel) {
            if (guessYouLikeModel!=null){
                mGuessYouLikeModel = guessYouLikeModel;
                // Slots without an entry are hidden. The click handler looks entries up through
                // slot, which gives null for a missing one.
                int size = CommonTools.isListEmpty(guessYouLikeModel.guessList) ? 0 : guessYouLikeModel.guessList.size();
                // INVISIBLE rather than GONE keeps the space of each empty slot in the row.
                mLlFirst.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
                mLlTwo.setVisibility(size > 1 ? View.VISIBLE : View.INVISIBLE);
                mLlThree.setVisibility(size > 2 ? View.VISIBLE : View.INVISIBLE);
                // Only filled slots are drawn. A hidden slot may still hold text and images from
                // an earlier bind, but they are not visible.
                if (size > 0) {
                    setDetailInfo(guessYouLikeModel.guessList.get(0).obj, 1);
                }
                if (size > 1) {
                    setDetailInfo(guessYouLikeModel.guessList.get(1).obj, 2);
                }
                if (size > 2) {
                    setDetailInfo(guessYouLikeModel.guessList.get(2).obj, 3);
                }
            }

        }

        /**
         * Fills one slot. type 1, 2 or 3 selects the first, second or third set of views. Each
         * lookup below is guarded against a null view reference.
         */
        private void setDetailInfo(final ProductModel product, int type) {
            TextView tvName = null;
            ImageView ivPic = null;
            TextView tvPrice = null;
            ImageView ivCart = null;
            ImageView ivOutOfStock = null;
            ImageView ivCorner = null;

            if (type == 1) {
                tvName = mFirstTvName;
                ivPic = mFirstIvPic;
                tvPrice = mFirstTvPrice;
                ivCart = mFirstIvCart;
                ivOutOfStock = mFirstIvOutOfStock;
                ivCorner = mFirstIvCorner;
            } else if (type == 2) {
                tvName = mTwoTvName;
                ivPic = mTwoIvPic;
                tvPrice = mTwoTvPrice;
                ivCart = mTwoIvCart;
                ivOutOfStock = mTwoIvOutOfStock;
                ivCorner = mTwoIvCorner;
            } else if (type == 3) {
                tvName = mThreeTvName;
                ivPic = mThreeIvPic;
                tvPrice = mThreeTvPrice;
                ivCart = mThreeIvCart;
                ivOutOfStock = mThreeIvOutOfStock;
                ivCorner = mThreeIvCorner;
            }

            // Name and price are shown as the model holds them, with no formatting.
            if (tvName != null) {
                tvName.setText(product.skuName);
            }
            ImageTools.display(mContext, product.image, ivPic);
            if (tvPrice != null) {
                tvPrice.setText(product.salesPrice);
            }
            // The cart icon appears only for a product that has putaway 1 and is not sold out.
            // Otherwise the out-of-stock marker takes its place, and cart checks the same
            // condition again before adding.
            if (!product.isSaleOut && product.putaway == 1) {
                if (ivCart != null) {
                    ivCart.setVisibility(View.VISIBLE);
                }
                if (ivOutOfStock != null) {
                    ivOutOfStock.setVisibility(View.GONE);
                }
            } else {
                if (ivCart != null) {
                    ivCart.setVisibility(View.INVISIBLE);
                }
                if (ivOutOfStock != null) {
                    ivOutOfStock.setVisibility(View.VISIBLE);
                }
            }
            // Hidden first so a recycled slot does not keep an earlier product's corner mark. It
            // is shown again only when the product has at least one corner image and
            // ifDirectDelivery is not 1, and then only the first URL is drawn.
            if (ivCorner != null) {
                ivCorner.setVisibility(View.GONE);
            }
            if (!CommonTools.isListEmpty(product.cornerMarkImageUrls) && product.ifDirectDelivery != 1) {
                ivCorner.setVisibility(View.VISIBLE);
                ImageTools.display(mContext, product.cornerMarkImageUrls.get(0), ivCorner);
            }
        }

        /**
         * Card clicks open the product detail and cart-icon clicks add to the cart. Indexes 0 to 2
         * stand for the first, second and third card.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_first:
                    seeDetail(slot(0));

                    break;
                case R.id.first_iv_cart:
                    cart(slot(0));

                    break;
                case R.id.ll_two:
                    seeDetail(slot(1));

                    break;
                case R.id.two_iv_cart:
                    cart(slot(1));
                    break;
                case R.id.ll_three:
                    seeDetail(slot(2));
                    break;
                case R.id.three_iv_cart:
                    cart(slot(2));
                    break;
            }
        }

        /**
         * Returns null when the model, its list or the entry is missing, or when the index is past
         * the end. seeDetail and cart both ignore null, so a tap on an unfilled slot does nothing.
         */
        private ProductModel slot(int index) {
            if (mGuessYouLikeModel == null || mGuessYouLikeModel.guessList == null
                    || index >= mGuessYouLikeModel.guessList.size() || mGuessYouLikeModel.guessList.get(index) == null) {
                return null;
            }
            return mGuessYouLikeModel.guessList.get(index).obj;
        }

        //查看商品详情
        public void seeDetail(ProductModel model) {
            // The detail screen gets the product as a hand-built JSON string holding only skuId.
            // An id of 123 gives {"skuId":123}.
            if (model != null) {
                Bundle bundle = new Bundle();
                String productRequest = "{" +
                        "\"skuId\":" + model.id +
                        "}";
                bundle.putString("ProductRequest", productRequest);
                bundle.putBoolean("normal", true);
                // The source tells the detail screen the user came from the cart.
                bundle.putString("source", EnumBuriedPoint.SHOPPING_CAR.source);
                ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
            }
        }


        /**
         * Adds a recommended product in its smallest allowed quantity, then reacts to the showType
         * the service reports. Products that are not on sale, or that are sold out, are ignored.
         */
        public void cart(ProductModel model) {
            if (model != null && !model.isSaleOut && model.putaway == 1) {
                // Quantity is the minimum purchase when that is above 1, otherwise the buy
                // multiple when positive, otherwise 1. Minimum 3 gives 3, minimum 1 with multiple
                // 6 gives 6, and both 0 gives 1.
                int quantity = 1;
                if (model.purchaseMinimum > 1) {
                    quantity = model.purchaseMinimum;
                } else {
                    if (model.buyMultiple > 0) {
                        quantity = model.buyMultiple;
                    }
                }
                // Both tracking calls run before the add request, so they record the attempt even
                // if the service later reports a failure.
                zhuGeIo(model);
                backStageMaiDian(model, EnumBuriedPoint.getIndext(EnumBuriedPoint.COMMODITY_RECOMMEND_CART.source));
                // The service is a shared singleton, so its context is set before each use.
                ShoppingCarManagerService.getInstance().setContext(mContext);
                ShoppingCarManagerService.getInstance().addToShoppingCar(model, quantity, new ShoppingCarManagerService.AddShopCarListener() {
                    @Override
                    public void onSuccess(int TAG, final Bundle bundle) {
                        // showType picks the outcome. A bundle without it shows nothing.
                        if (bundle.containsKey("showType")) {
                            switch (bundle.getInt("showType")) {
                                case 0:
                                    // After a successful add, the main screen and the cart screen
                                    // are both sent refreshCart=true.
                                    CommonTools.showToast("已添加到购物车");
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("refreshCart", true);
                                    ActivityManager.getInstance().sendMessage(MainActivity.class, params);
                                    ActivityManager.getInstance().sendMessage(CartActivity.class, params);
                                    break;

                                case 1:
                                    // 弹窗提示
                                    if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice") && bundle.containsKey("buyCount")) {
                                        // The dialog needs the sku id, the price and the allowed
                                        // count. If any of them is missing the result is dropped
                                        // without a message.
                                        int purchaseMaxCount = 0;
                                        // Missing limit or stock values count as 0.
                                        if (bundle.containsKey("purchaseMaximum")) {
                                            purchaseMaxCount = bundle.getInt("purchaseMaximum");
                                        }
                                        int saleStock = 0;
                                        if (bundle.containsKey("saleStock")) {
                                            saleStock = bundle.getInt("saleStock");
                                        }

                                        String hint = "";
                                        // The limit wording is used only when a positive purchase
                                        // maximum is below the stock. Maximum 5 with stock 20
                                        // gives the limit text, while maximum 0, or maximum 30
                                        // with stock 20, gives the stock text.
                                        if (purchaseMaxCount > 0 && purchaseMaxCount < saleStock) {
                                            hint = "由于商品限购，";
                                        } else {
                                            hint = "由于库存不足，";
                                        }


                                        // Offers to open the product detail so the user can buy
                                        // more than the activity-price count at the original
                                        // price. Cancelling does nothing.
                                        AlertDialog dlg = new AlertDialog(mContext, hint + "以活动价最多可购买" + bundle.getInt("buyCount") + "件，是否以原价" + bundle.getString("salesPrice") + "购买更多商品？", "取消", "原价购买更多", new AlertDialog.AlertDialogListener() {
                                            @Override
                                            public void onSure() {
                                                // The sku id comes from the service's bundle, not
                                                // from the tapped model.
                                                Bundle productDetailExtras = new Bundle();
                                                String productRequest = "{" +
                                                        "\"skuId\":" + bundle.getLong("skuId") +
                                                        "}";
                                                productDetailExtras.putString("ProductRequest", productRequest);
                                                productDetailExtras.putBoolean("normal", true);
                                                productDetailExtras.putString("source", EnumBuriedPoint.COMMODITY_RECOMMEND_CART.source);
                                                ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, productDetailExtras);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                        dlg.show();
                                    }
                                    break;

                                case 2:
                                    // 可购买库存超出提示
                                    if (bundle.containsKey("buyCount")) {
                                        // A positive buyCount is quoted as the allowed amount, and
                                        // zero or less shows the maximum-reached tip. return here
                                        // ends onSuccess, just as break would, since nothing
                                        // follows the switch.
                                        if (bundle.getInt("buyCount") > 0) {
                                            CommonTools.showDlgTip(mContext, "不能超过可购买库存" + bundle.getInt("buyCount"));
                                            return;
                                        }
                                        CommonTools.showDlgTip(mContext, "已达到最大可购买库存");
                                    }
                                    break;

                                case 3:
                                    // 限购存超出提示
                                    if (bundle.containsKey("buyCount")) {
                                        // Same split as case 2, but worded for the purchase limit
                                        // instead of stock.
                                        if (bundle.getInt("buyCount") > 0) {
                                            CommonTools.showDlgTip(mContext, "不能超过最大限购数量" + bundle.getInt("buyCount"));
                                            return;
                                        }
                                        CommonTools.showDlgTip(mContext, "已达到最大限购数量");
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // The service's failure text is shown as given.
                        CommonTools.showToast(msg);
                    }
                });
            }
        }
    }

    /**
     * Empty-cart state, type 13. Its button opens the main screen on tab 0 and passes whether the
     * main screen is already the current activity.
     */
    public class ShowEmptyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_go_shopping)
        TextView mTvGoShopping;
        @Bind(R.id.ll_parent)
        LinearLayout mLlParent;

        public ShowEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvGoShopping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("SelectedTab", 0);
                    bundle.putBoolean("CheckActivity", ActivityManager.getInstance().checkCurrentActivity(MainActivity.class));
                    ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
                }
            });
        }
    }

    class GuessSkuViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_rmb)
        TextView tvRmb;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.iv_cart)
        ImageView ivCart;
        @Bind(R.id.iv_out_of_stock)
        ImageView ivOutOfStock;
        @Bind(R.id.iv_corner)
        ImageView ivCorner;

        /**
         * Set only when a container holding a product is bound. The click handlers read it without
         * a null check, so they rely on setInfo having succeeded first.
         */
        private ProductModel model;

        public GuessSkuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(ProductDetailContainer model) {
            // A container without a product leaves the views from the previous bind in place.
            if (model != null && model.obj != null) {
                this.model = model.obj;
                tvName.setText(model.obj.skuName);
                ImageTools.display(mContext, model.obj.image, ivPic);
                tvPrice.setText(model.obj.salesPrice);
                // Same rule as the three-slot holder: the cart icon shows only for products that
                // are on sale and not sold out.
                if (!model.obj.isSaleOut && model.obj.putaway == 1) {
                    ivCart.setVisibility(View.VISIBLE);
                    ivOutOfStock.setVisibility(View.GONE);
                } else {
                    ivCart.setVisibility(View.INVISIBLE);
                    ivOutOfStock.setVisibility(View.VISIBLE);
                }
                // Reset before the check so a recycled holder drops the old corner mark.
                ivCorner.setVisibility(View.GONE);
                if (!CommonTools.isListEmpty(model.obj.cornerMarkImageUrls) && model.obj.ifDirectDelivery != 1) {
                    ivCorner.setVisibility(View.VISIBLE);
                    ImageTools.display(mContext, model.obj.cornerMarkImageUrls.get(0), ivCorner);
                }
            }
        }

        @OnClick(R.id.iv_cart)
        public void cart() {
            // The same stock and putaway test is repeated here, so a tap that arrives after the
            // product changes state adds nothing.
            if (!model.isSaleOut && model.putaway == 1) {
                // Quantity follows the same minimum, then multiple, then 1 rule as the three-slot
                // holder.
                int quantity = 1;
                if (model.purchaseMinimum > 1) {
                    quantity = model.purchaseMinimum;
                } else {
                    if (model.buyMultiple > 0) {
                        quantity = model.buyMultiple;
                    }
                }
                // Tracked with the recommendation source, like the three-slot holder.
                zhuGeIo(model);
                backStageMaiDian(model, EnumBuriedPoint.getIndext(EnumBuriedPoint.COMMODITY_RECOMMEND_CART.source));
                ShoppingCarManagerService.getInstance().setContext(mContext);
                ShoppingCarManagerService.getInstance().addToShoppingCar(model, quantity, new ShoppingCarManagerService.AddShopCarListener() {
                    @Override
                    public void onSuccess(int TAG, final Bundle bundle) {
                        if (bundle.containsKey("showType")) {
                            switch (bundle.getInt("showType")) {
                                case 0:
                                    CommonTools.showToast("已添加到购物车");
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("refreshCart", true);
                                    ActivityManager.getInstance().sendMessage(MainActivity.class, params);
                                    ActivityManager.getInstance().sendMessage(CartActivity.class, params);
                                    break;

                                case 1:
                                    // 弹窗提示
                                    if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice") && bundle.containsKey("buyCount")) {
                                        // The dialog logic matches the three-slot holder: a limit
                                        // hint only when a positive maximum is below stock.
                                        int purchaseMaxCount = 0;
                                        if (bundle.containsKey("purchaseMaximum")) {
                                            purchaseMaxCount = bundle.getInt("purchaseMaximum");
                                        }
                                        int saleStock = 0;
                                        if (bundle.containsKey("saleStock")) {
                                            saleStock = bundle.getInt("saleStock");
                                        }

                                        String hint = "";
                                        if (purchaseMaxCount > 0 && purchaseMaxCount < saleStock) {
                                            hint = "由于商品限购，";
                                        } else {
                                            hint = "由于库存不足，";
                                        }


                                        AlertDialog dlg = new AlertDialog(mContext, hint + "以活动价最多可购买" + bundle.getInt("buyCount") + "件，是否以原价" + bundle.getString("salesPrice") + "购买更多商品？", "取消", "原价购买更多", new AlertDialog.AlertDialogListener() {
                                            @Override
                                            public void onSure() {
                                                Bundle productDetailExtras = new Bundle();
                                                String productRequest = "{" +
                                                        "\"skuId\":" + bundle.getLong("skuId") +
                                                        "}";
                                                productDetailExtras.putString("ProductRequest", productRequest);
                                                productDetailExtras.putBoolean("normal", true);
                                                productDetailExtras.putString("source", EnumBuriedPoint.COMMODITY_RECOMMEND_CART.source);
                                                ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, productDetailExtras);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                        dlg.show();
                                    }
                                    break;

                                case 2:
                                    // 可购买库存超出提示
                                    if (bundle.containsKey("buyCount")) {
                                        // A positive buyCount quotes the remaining stock;
                                        // otherwise the stock-maximum tip is shown.
                                        if (bundle.getInt("buyCount") > 0) {
                                            CommonTools.showDlgTip(mContext, "不能超过可购买库存" + bundle.getInt("buyCount"));
                                            return;
                                        }
                                        CommonTools.showDlgTip(mContext, "已达到最大可购买库存");
                                    }
                                    break;

                                case 3:
                                    // 限购存超出提示
                                    if (bundle.containsKey("buyCount")) {
                                        // A positive buyCount quotes the remaining limit;
                                        // otherwise the limit-maximum tip is shown.
                                        if (bundle.getInt("buyCount") > 0) {
                                            CommonTools.showDlgTip(mContext, "不能超过最大限购数量" + bundle.getInt("buyCount"));
                                            return;
                                        }
                                        CommonTools.showDlgTip(mContext, "已达到最大限购数量");
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        CommonTools.showToast(msg);
                    }
                });
            }

        }

        /**
         * Opens the product detail for the bound product, using the cart source.
         */
        @OnClick(R.id.new_cart_adapter_see_detail)
        public void seeDetail() {
            Bundle bundle = new Bundle();
            String productRequest = "{" +
                    "\"skuId\":" + model.id +
                    "}";
            bundle.putString("ProductRequest", productRequest);
            bundle.putBoolean("normal", true);
            bundle.putString("source", EnumBuriedPoint.SHOPPING_CAR.source);
            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
        }
    }

    /**
     * Static title above the recommendations, type 11. It is never rebound with data.
     */
    public class GuessTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.divider)
        View divider;

        public GuessTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The divider is hidden once, at creation, and stays hidden for the life of the
            // holder.
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Sends an add-to-cart tracking event through the cart service. Both recommendation holders
     * call it, so the source is fixed to COMMODITY_RECOMMEND_CART.
     */
    private void zhuGeIo(final ProductModel model) {
        ZhuGeIOModel mZhuGeIOModel = new ZhuGeIOModel();
        mZhuGeIOModel.skuName = model.skuName;
        mZhuGeIOModel.skuPrice = model.salesPrice;
        mZhuGeIOModel.source = EnumBuriedPoint.COMMODITY_RECOMMEND_CART.source;
        // clickPosition and isProductDetais are fixed strings that describe a normal add made
        // outside the detail page.
        mZhuGeIOModel.clickPosition = "详情页外";
        mZhuGeIOModel.skuCode = model.skuCode;
        mZhuGeIOModel.isProductDetais = "正常加购";
        ShoppingCarManagerService.getInstance().zhuGeIO(mZhuGeIOModel);
    }

    /**
     * Builds the server-side add-to-cart record from the product and the given source index.
     */
    private void backStageMaiDian(ProductModel model, int source) {
        RecordShoppingCarModel mRecordShoppingCarModel = new RecordShoppingCarModel();
        mRecordShoppingCarModel.skuName = model.skuName;
        mRecordShoppingCarModel.skuCode = model.skuCode;
        mRecordShoppingCarModel.skuPrice = model.salesPrice;
        mRecordShoppingCarModel.uuid = model.uuid;
        mRecordShoppingCarModel.source = source;
        // isJointBuy, isGuide and clickPosition are fixed at 2 for every add from this adapter.
        mRecordShoppingCarModel.isJointBuy = 2;
        mRecordShoppingCarModel.isGuide = 2;
        mRecordShoppingCarModel.clickPosition = 2;
        // The record passes through getRecordShoppingCarModel, and the model that call returns is
        // the one handed to setServiceMaiDian.
        RecordShoppingCarModel recordShoppingCarModel = ShoppingCarManagerService.getInstance().getRecordShoppingCarModel(mRecordShoppingCarModel);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(recordShoppingCarModel);
    }

    /**
     * Gift row, type 2, with no checkbox and no quantity controls. A tap opens the product detail
     * like an ordinary item.
     */
    class ShopGiftViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_shop_pic)
        ImageView ivShopPic;
        @Bind(R.id.iv_tag)
        ImageView ivTag;
        @Bind(R.id.tv_sku_name)
        TextView tvSkuName;
        @Bind(R.id.tv_total_price)
        TextView tvTotalPrice;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.viewLongLine)
        LinearLayout viewLongLine;
        @Bind(R.id.viewShortLine)
        View viewShortLine;
        public View view;
        public ShoppingCarItemDetailVOModel model;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.iv_gift_send_out_img)
        ImageView ivGiftSendOutImg;
        @Bind(R.id.tv_hint)
        TextView tvHint;
        @Bind(R.id.tv_specifications)
        TextView tvSpecifications;
        @Bind(R.id.ivWhileSuppliesLast)
        ImageView ivWhileSuppliesLast;
        @Bind(R.id.tv_sales_price)
        TextView tvSalesPrice;
        @Bind(R.id.iv_tags)
        ImageView ivTags;

        ShopGiftViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);

            // Taps do nothing in edit mode, and nothing for rows whose type is 3, 4 or 5. Any
            // other row opens the detail for its skuId.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mEditState) {
                        if (model.type != 3
                                && model.type != 4
                                && model.type != 5) {
                            Bundle bundle = new Bundle();
                            String productRequest = "{" +
                                    "\"skuId\":" + model.skuId +
                                    "}";
                            bundle.putString("ProductRequest", productRequest);
                            bundle.putBoolean("normal", true);
                            bundle.putString("source", EnumBuriedPoint.SHOPPING_CAR.source);
                            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                        }
                    }
                }
            });
        }

        /**
         * A null model leaves the previous row's content in place.
         */
        public void setInfo(ShoppingCarItemDetailVOModel model) {
            if (model != null) {
                this.model = model;
                // Both divider lines are hidden for gifts, whatever the row's start flag.
                viewLongLine.setVisibility(View.GONE);
                viewShortLine.setVisibility(View.GONE);

                // leading spaces leave room for the tag image drawn over the name
                String marginLeft = "";
                // showType 1 gets the widest padding, then 2, then 0. Any other showType gets no
                // padding, and all of its markers stay hidden below.
                if (model.showType == 1) {
                    marginLeft = "                  ";
                } else if (model.showType == 2) {
                    marginLeft = "              ";
                } else if (model.showType == 0) {
                    marginLeft = "            ";
                }

                tvSkuName.setText(marginLeft + model.skuName);

                // Total and unit price are shown as held, after a currency sign.
                tvTotalPrice.setText("¥" + model.totalPrice);
                tvCount.setText("" + model.num);

                tvSpecifications.setText(model.specifications);
                tvSalesPrice.setText("¥" + model.salesPrice);

                // Cleared before loading so a recycled holder does not show the previous row's
                // picture. Rows without images stay blank.
                ivShopPic.setImageDrawable(null);
                if (model.imageUrls != null && !model.imageUrls.isEmpty()) {
                    ImageTools.display(view.getContext(), model.imageUrls.get(0), ivShopPic, R.drawable.general_img_nopic);
                }

                // Every marker starts hidden so a recycled holder drops the previous row's set.
                // showType then turns on one group: 0 shows tags, count and number; 1 shows the
                // supplies-last image with count and number; 2 shows the sent-out image, hint and
                // tag.
                ivTags.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
                tvNumber.setVisibility(View.GONE);
                ivGiftSendOutImg.setVisibility(View.GONE);
                ivWhileSuppliesLast.setVisibility(View.GONE);
                ivTag.setVisibility(View.GONE);

                if (model.showType == 0) {
                    ivTags.setVisibility(View.VISIBLE);
                    tvCount.setVisibility(View.VISIBLE);
                    tvNumber.setVisibility(View.VISIBLE);
                } else if (model.showType == 1) {
                    ivWhileSuppliesLast.setVisibility(View.VISIBLE);
                    tvCount.setVisibility(View.VISIBLE);
                    tvNumber.setVisibility(View.VISIBLE);
                } else if (model.showType == 2) {
                    ivGiftSendOutImg.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.VISIBLE);
                    ivTag.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Ordinary cart item, type 1. It has a checkbox, a quantity stepper, an optional
     * exchange-voucher picker, a tap that opens the detail and a long press that deletes.
     */
    class ShopViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.viewLongerLine)
        View viewLongerLine;
        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.cbLayout)
        LinearLayout cbLayout;
        @Bind(R.id.iv_shop_pic)
        ImageView ivShopPic;
        @Bind(R.id.iv_out_of_stock)
        ImageView ivOutOfStock;
        @Bind(R.id.iv_sub)
        ImageView ivSub;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.iv_pic_out_of_stock)
        ImageView ivPicOutOfStock;
        @Bind(R.id.iv_pic_put_away)
        ImageView ivPicPutAway;
        @Bind(R.id.ivDirectDistribution)
        ImageView ivDirectDistribution;
        @Bind(R.id.rl_sub)
        RelativeLayout rlSub;
        @Bind(R.id.rl_add)
        RelativeLayout rlAdd;
        @Bind(R.id.tv_sku_name)
        TextView tvSkuName;
        @Bind(R.id.tv_specifications)
        TextView tvSpecifications;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.tv_total_price)
        TextView tvTotalPrice;
        @Bind(R.id.tv_sales_price)
        TextView tvSalesPrice;
        @Bind(R.id.viewShortLine)
        View viewShortLine;
        @Bind(R.id.iv_left_conner)
        ImageView ivLeftConner;
        @Bind(R.id.ll_skureturn_prompt)
        LinearLayout llSkuReturnPrompt;
        public View view;
        /**
         * Replaced on every bind. The listeners created in the constructor read this field when
         * they fire, so they act on the row currently shown.
         */
        public ShoppingCarItemDetailVOModel model;
        @Bind(R.id.ll_exchange_parent)
        LinearLayout mLLExchangeParent;
        @Bind(R.id.tv_exchange_voucher)
        TextView mTvExchangeVoucher;
        @Bind(R.id.tv_sub_price)
        TextView mTvSubPrice;
        @Bind(R.id.tv_update_num)
        TextView mTvUpdateNum;

        /**
         * Set from the row's conversionInfo when that has coupons. The picker changes this object
         * in place and passes it to the handler.
         */
        private UpdateExchangeVoucherModel exchangeVoucherModel;


        ShopViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);

            // Taps do nothing in edit mode and for types 3, 4 and 5. Other rows open the detail
            // for the skuId.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mEditState) {
                        if (model.type != 3
                                && model.type != 4
                                && model.type != 5) {
                            Bundle bundle = new Bundle();
                            String productRequest = "{" +
                                    "\"skuId\":" + model.skuId +
                                    "}";
                            bundle.putString("ProductRequest", productRequest);
                            bundle.putBoolean("normal", true);
                            bundle.putString("source", EnumBuriedPoint.SHOPPING_CAR.source);
                            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                        }
                    }
                }
            });
            // Outside edit mode a long press offers deletion, which sends what 7 with the skuId.
            // Returning true consumes the press in both modes, so no click follows it.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!mEditState) {
                        OperationDialog dlg = new OperationDialog(mContext, new OperationDialog.OperationDialogListener() {
                            @Override
                            public void delete() {
                                Message message = mHandler.obtainMessage();
                                message.what = 7;
                                message.obj = model.skuId;
                                mHandler.sendMessage(message);
                            }
                        });
                        dlg.show();
                    }
                    return true;
                }
            });
            // Acts only while the checkbox is visible. An unpurchasable item outside edit mode has
            // it GONE and cannot be ticked.
            cbLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.getVisibility() != View.GONE) {
                        checkBox.setChecked(!checkBox.isChecked());
                        model.selected = checkBox.isChecked();
                        // Edit mode records the choice locally in skuIds and tells the handler
                        // with what 4 or 5. Normal mode instead sends what 1 with the model and
                        // leaves skuIds alone.
                        if (mEditState) {
                            if (skuIds.contains(model.skuId)) {
                                skuIds.remove(model.skuId);
                                Message message = new Message();
                                message.obj = model;
                                message.what = 4;
                                mHandler.sendMessage(message);

                                // The scan stops at the first header with this supplier code,
                                // whether or not that header needed changing.
                                if (model.supplierCode != null) {
                                    //如果该商品的供应商标签为选中状态，则取消选中状态
                                    for (Object obj : mList) {
                                        if (obj instanceof SupplierHeaderModel) {
                                            if (((SupplierHeaderModel) obj).supplierCode.equals(model.supplierCode)) {
                                                if (!model.selected && ((SupplierHeaderModel) obj).selected) {
                                                    ((SupplierHeaderModel) obj).selected = false;
                                                    break;
                                                } else if (!model.selected && !((SupplierHeaderModel) obj).selected) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The handler gets what 5 with the model. skuIds gains the id
                                // right after the message is queued.
                                Message message = new Message();
                                message.obj = model;
                                message.what = 5;
                                mHandler.sendMessage(message);

                                skuIds.add(model.skuId);

                                if (model.supplierCode != null) {
                                    //如果该供应商下的商品都已选中，则选中该供应商标签
                                    boolean isStart = false;
                                    // Rows from this supplier's header up to the next header are
                                    // checked. The header is ticked only if every item (type 1) is
                                    // in skuIds and every package (type 15) is in packageCodes.
                                    // Example: supplier S with items 10 and 11 and package P,
                                    // where skuIds is {10, 11} and packageCodes is empty, leaves S
                                    // unticked.
                                    SupplierHeaderModel tempHeader = null;
                                    boolean isSupplierChecked = true;
                                    for (Object obj : mList) {
                                        if (obj instanceof SupplierHeaderModel) {
                                            if (((SupplierHeaderModel) obj).supplierCode.equals(model.supplierCode)) {
                                                isStart = true;
                                                tempHeader = (SupplierHeaderModel) obj;
                                            } else {
                                                isStart = false;
                                            }
                                        } else if (obj instanceof ShoppingCartItemModel && isStart) {
                                            // A type 1 row is cast to the item model and a type 15
                                            // row to the package model, so those types must hold
                                            // those classes.
                                            if (((ShoppingCartItemModel) obj).itemType == 1) {
                                                if (!skuIds.contains(((ShoppingCarItemDetailVOModel) obj).skuId)) {
                                                    isSupplierChecked = false;
                                                    break;
                                                }
                                            } else if (((ShoppingCartItemModel) obj).itemType == 15) {
                                                if (!packageCodes.contains(((PackageInfoModel) obj).packageCode)) {
                                                    isSupplierChecked = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (tempHeader != null) {
                                        tempHeader.selected = isSupplierChecked;
                                    }
                                }
                            }
                            // Rebinds all rows so the supplier header and any other changed ticks
                            // show.
                            notifyDataSetChanged();
                        } else {
                            // The handler receives the model with its new selected value.
                            Message message = new Message();
                            model.selected = checkBox.isChecked();
                            message.obj = model;
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    }
                }
            });
            // Opens a wheel of voucher counts for the bound item. When no voucher can be used,
            // nothing opens.
            mTvUpdateNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exchangeVoucherModel != null) {
                        List<CodeModel> codes = new ArrayList<>();
                        // The choices are a no-voucher entry with value 0, then 1 to maxCanUseNum.
                        // With maxCanUseNum 3 the values are 0, 1, 2, 3.
                        if (exchangeVoucherModel.maxCanUseNum > 0) {
                            CodeModel noVoucherCode = new CodeModel();
                            noVoucherCode.name = "不使用此兑换券";
                            noVoucherCode.value = "0";
                            codes.add(noVoucherCode);
                            for (int i = 0; i < exchangeVoucherModel.maxCanUseNum; i++) {
                                CodeModel codeModel = new CodeModel();
                                codeModel.name = (i + 1) + "张";
                                codeModel.value = String.valueOf(i + 1);
                                codes.add(codeModel);
                            }
                            // The wheel opens on the current count, labelled in the same form as
                            // the choices, and also receives totalCouponNum.
                            CodeWheelViewUtil.codeSelect(codes, exchangeVoucherModel.useNum + "张", mContext, new CodeWheelView.OnCodeWheelViewListener() {
                                @Override
                                public void onSelected(CodeModel codeModel) {
                                    // An empty, zero or unparseable value all mean no voucher.
                                    // useNum is written into the row's voucher model before what 9
                                    // is sent.
                                    if (codeModel != null && !StringUtil.isEmpty(codeModel.value) && !"0".equals(codeModel.value)) {
                                        try {
                                            exchangeVoucherModel.useNum = Integer.valueOf(codeModel.value);
                                        } catch (NumberFormatException e) {
                                            exchangeVoucherModel.useNum = 0;
                                        }
                                    } else {
                                        exchangeVoucherModel.useNum = 0;
                                    }

                                    Message message = Message.obtain();
                                    message.obj = exchangeVoucherModel;
                                    message.what = 9;
                                    mHandler.sendMessage(message);
                                }
                            }, mParent, R.layout.layout_code_wheel_view, exchangeVoucherModel.totalCouponNum);
                        }
                    }

                }
            });
        }

        /**
         * Binds an item row and rewires its controls. The listeners are created on each bind so
         * they capture the model being shown rather than one from an earlier bind.
         */
        public void setInfo(final ShoppingCarItemDetailVOModel model, int index) {
            if (model != null) {
                this.model = model;
                viewLongerLine.setVisibility(View.GONE);
                viewShortLine.setVisibility(View.GONE);
                // Rows whose start flag is false show the long divider. Start rows show neither
                // line.
                if (!model.start) {
                    viewLongerLine.setVisibility(View.VISIBLE);
                    viewShortLine.setVisibility(View.GONE);
                }

                final int purchaseMinimum;
                // A purchasable item is on sale (putaway) and not sold out. Only these get live
                // count, minus and plus controls.
                if (model.putaway && !model.isSaleOut) {
                    checkBox.setVisibility(View.VISIBLE);
                    ivOutOfStock.setVisibility(View.GONE);
                    ivPicOutOfStock.setVisibility(View.GONE);
                    ivPicPutAway.setVisibility(View.GONE);
                    tvCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message message = new Message();
                            message.obj = model;
                            message.what = 10;
                            mHandler.sendMessage(message);
                        }
                    });
                    rlSub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each minus or plus tap is tracked before the handler is told.
                            zhuGeIO();
                            Message message = new Message();
                            message.obj = model;
                            message.what = 2;
                            mHandler.sendMessage(message);
                        }
                    });
                    rlAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zhuGeIO();
                            Message message = new Message();
                            message.obj = model;
                            message.what = 3;
                            mHandler.sendMessage(message);
                        }
                    });
                } else {
                    // Unpurchasable items still get a checkbox in edit mode so they can be
                    // selected. Outside edit mode the out-of-stock marker takes its place.
                    if (mEditState) {
                        checkBox.setVisibility(View.VISIBLE);
                        ivOutOfStock.setVisibility(View.GONE);
                    } else {
                        checkBox.setVisibility(View.GONE);
                        ivOutOfStock.setVisibility(View.VISIBLE);
                    }
                    // The picture overlay shows the put-away marker for items off sale and the
                    // sold-out marker otherwise.
                    if (!model.putaway) {
                        ivPicOutOfStock.setVisibility(View.GONE);
                        ivPicPutAway.setVisibility(View.VISIBLE);
                    } else {
                        ivPicOutOfStock.setVisibility(View.VISIBLE);
                        ivPicPutAway.setVisibility(View.GONE);
                    }
                }

                // Same purchasable test as above. The stepper images and the cap are set only for
                // such items.
                if (model.putaway && !model.isSaleOut) {
                    rlSub.setVisibility(View.VISIBLE);
                    rlAdd.setVisibility(View.VISIBLE);
                    // The floor is the minimum purchase when above 1, otherwise the buy multiple
                    // when positive, otherwise 1. Minus greys out when one step down would go
                    // below it: num 6, multiple 2 and minimum 5 give 4 < 5, so it greys.
                    if (model.purchaseMinimum > 1) {
                        purchaseMinimum = model.purchaseMinimum;
                    } else {
                        if (model.buyMultiple > 0) {
                            purchaseMinimum = model.buyMultiple;
                        } else {
                            purchaseMinimum = 1;
                        }
                    }

                    if (model.num - model.buyMultiple < purchaseMinimum) {
                        ivSub.setBackgroundResource(R.drawable.btn_cart_subtract);
                    } else {
                        ivSub.setBackgroundResource(R.drawable.btn_cart_selector_subtract);
                    }
                    int purchaseMaximum;
                    // With no positive maximum the cap is 199. Plus greys out when one step up
                    // would pass the cap: num 198, multiple 2 and no maximum give 200 > 199, so it
                    // greys. Only the image changes, and the listeners set above still send what 2
                    // and 3.
                    if (model.purchaseMaximum <= 0) {
                        purchaseMaximum = 199;
                    } else {
                        purchaseMaximum = model.purchaseMaximum;
                    }
                    if (model.num + model.buyMultiple > purchaseMaximum) {
                        ivAdd.setBackgroundResource(R.drawable.btn_cart_add);
                    } else {
                        ivAdd.setBackgroundResource(R.drawable.btn_cart_selector_add);
                    }
                } else {
                    // Unpurchasable rows lose all three listeners, so listeners left on a recycled
                    // holder cannot act on this row.
                    ivSub.setBackgroundResource(R.drawable.btn_cart_subtract);
                    ivAdd.setBackgroundResource(R.drawable.btn_cart_add);
                    rlSub.setOnClickListener(null);
                    rlAdd.setOnClickListener(null);
                    tvCount.setOnClickListener(null);
                }

                // There are two separate tick states: edit mode shows whether the id is in skuIds,
                // and normal mode shows the model's own selected flag.
                if (mEditState) {
                    if (skuIds.contains(model.skuId)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                } else {
                    checkBox.setChecked(model.selected);
                }

                // Count is shown as a bare number, unlike the count-with-unit text on copy and
                // no-goods rows.
                tvSkuName.setText(model.skuName);
                tvTotalPrice.setText("¥" + model.totalPrice);
                tvCount.setText("" + model.num);
                tvSpecifications.setText(model.specifications);
                tvSalesPrice.setText("¥" + model.salesPrice);

                // Cleared first so a recycled holder does not keep the old picture.
                ivShopPic.setImageDrawable(null);
                if (model.imageUrls != null && !model.imageUrls.isEmpty()) {
                    ImageTools.display(view.getContext(), model.imageUrls.get(0), ivShopPic, R.drawable.general_img_nopic);
                }

                // The return prompt shows for any canReturn value other than 1, including 0.
                if (model.canReturn != 1) {
                    llSkuReturnPrompt.setVisibility(View.VISIBLE);
                } else {
                    llSkuReturnPrompt.setVisibility(View.GONE);
                }

                // The direct-distribution marker stays hidden on this row. The corner mark needs
                // an image and an ifDirectDelivery value other than 1.
                ivDirectDistribution.setVisibility(View.GONE);
                ivLeftConner.setVisibility(View.GONE);
                if (model.cornerMarkImageUrls != null && model.cornerMarkImageUrls.size() > 0 && model.ifDirectDelivery != 1) {
                    ImageTools.display(mContext, model.cornerMarkImageUrls.get(0), ivLeftConner);
                    ivLeftConner.setVisibility(View.VISIBLE);
                }

                // The voucher panel is hidden unless the item has coupons, and only in that case
                // is exchangeVoucherModel replaced.
                mLLExchangeParent.setVisibility(View.GONE);
                if (model.conversionInfo != null && model.conversionInfo.totalCouponNum > 0) {
                    mLLExchangeParent.setVisibility(View.VISIBLE);
                    exchangeVoucherModel = model.conversionInfo;
                    mTvExchangeVoucher.setText(String.valueOf(exchangeVoucherModel.useNum));
                    // deductAmountStr is shown as given, after a minus and a currency sign.
                    mTvSubPrice.setText("-¥" + exchangeVoucherModel.deductAmountStr);
                }
            }
        }

        /**
         * Tracks a quantity step with the item's name, price and skuId.
         */
        private void zhuGeIO() {
            JSONObject addObject = new JSONObject();
            try {
                addObject.put("来源", EnumBuriedPoint.SHOPPING_CAR.source);
                addObject.put("位置", "商品详情外");
                addObject.put("商品名称", model.skuName);
                addObject.put("商品价格", model.salesPrice);
                addObject.put("商品编码", model.skuId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSONException is only logged. The event is still sent with whatever fields were
            // added before it.
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "加减器", addObject);
        }
    }

    /**
     * Row type 6. It shows image, name, total and count, with no checkbox or stepper. Tap and long
     * press behave as on ordinary item rows.
     */
    class ShopNoGoodsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_shop_pic)
        ImageView ivShopPic;
        @Bind(R.id.tv_sku_name)
        TextView tvSkuName;
        @Bind(R.id.tv_total_price)
        TextView tvTotalPrice;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.viewLongLine)
        View viewLongLine;
        @Bind(R.id.viewShortLine)
        View viewShortLine;
        public View view;
        public ShoppingCarItemDetailVOModel model;

        public ShopNoGoodsViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);

            // Same tap rule as item rows: nothing in edit mode or for types 3, 4 and 5.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mEditState) {
                        if (model.type != 3
                                && model.type != 4
                                && model.type != 5) {
                            Bundle bundle = new Bundle();
                            String productRequest = "{" +
                                    "\"skuId\":" + model.skuId +
                                    "}";
                            bundle.putString("ProductRequest", productRequest);
                            bundle.putBoolean("normal", true);
                            bundle.putString("source", EnumBuriedPoint.SHOPPING_CAR.source);
                            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                        }
                    }
                }
            });
            // Outside edit mode a long press offers deletion with what 7 and the skuId. The press
            // is consumed either way.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!mEditState) {
                        OperationDialog dlg = new OperationDialog(mContext, new OperationDialog.OperationDialogListener() {
                            @Override
                            public void delete() {
                                Message message = mHandler.obtainMessage();
                                message.what = 7;
                                message.obj = model.skuId;
                                mHandler.sendMessage(message);
                            }
                        });
                        dlg.show();
                    }
                    return true;
                }
            });
        }

        public void setInfo(ShoppingCarItemDetailVOModel model) {
            if (model != null) {
                this.model = model;
                // Only start rows change the divider lines. Other rows keep whatever visibility
                // the holder already had.
                if (model.start) {
                    viewLongLine.setVisibility(View.VISIBLE);
                    viewShortLine.setVisibility(View.GONE);
                }
                tvSkuName.setText(" " + model.skuName);
                tvTotalPrice.setText("¥" + model.totalPrice);
                // The count is followed by a piece unit.
                tvCount.setText(model.num + "件");

                // Cleared first so a recycled holder does not keep an earlier picture.
                ivShopPic.setImageDrawable(null);
                if (model.imageUrls != null && !model.imageUrls.isEmpty()) {
                    ImageTools.display(view.getContext(), model.imageUrls.get(0), ivShopPic, R.drawable.general_img_nopic);
                }
            }
        }
    }

    /**
     * Row type 5 with no picture: name, total and count only. A tap opens the detail under the
     * same rule as other item rows.
     */
    class ShopCopyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_sku_name)
        TextView tvSkuName;
        @Bind(R.id.tv_total_price)
        TextView tvTotalPrice;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.viewLongLine)
        View viewLongLine;
        @Bind(R.id.viewShortLine)
        View viewShortLine;
        public View view;
        public ShoppingCarItemDetailVOModel model;

        public ShopCopyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mEditState) {
                        if (model.type != 3
                                && model.type != 4
                                && model.type != 5) {
                            Bundle bundle = new Bundle();
                            String productRequest = "{" +
                                    "\"skuId\":" + model.skuId +
                                    "}";
                            bundle.putString("ProductRequest", productRequest);
                            bundle.putBoolean("normal", true);
                            bundle.putString("source", EnumBuriedPoint.SHOPPING_CAR.source);
                            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                        }
                    }
                }
            });
        }

        public void setInfo(ShoppingCarItemDetailVOModel model) {
            if (model != null) {
                this.model = model;
                // Only the short line depends on start. The long line is not touched here.
                if (model.start) {
                    viewShortLine.setVisibility(View.VISIBLE);
                } else {
                    viewShortLine.setVisibility(View.GONE);
                }
                tvSkuName.setText(model.skuName);
                tvTotalPrice.setText("¥" + model.totalPrice);
                tvCount.setText(model.num + "件");
            }
        }
    }

    /**
     * Display-only prompt, type 4, with no click handling.
     */
    class WholePromptViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivBlock)
        ImageView ivBlock;
        @Bind(R.id.tvActiveName)
        TextView tvActiveName;
        @Bind(R.id.tvWarning)
        TextView tvWarning;
        public View view;

        public WholePromptViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(ShoppingCartPromptVOModel model) {
            if (model != null) {
                // The block image is shown only on start rows.
                if (model.start) {
                    ivBlock.setVisibility(View.VISIBLE);
                } else {
                    ivBlock.setVisibility(View.GONE);
                }
                tvActiveName.setText(model.activeName);
                // The warning line appears only when the hint has text.
                if (StringUtil.isEmpty(model.hint)) {
                    tvWarning.setVisibility(View.GONE);
                } else {
                    tvWarning.setVisibility(View.VISIBLE);
                    tvWarning.setText(model.hint);
                }
            }
        }
    }

    /**
     * Prompt of type 8 on a red background. Outside edit mode a tap leads elsewhere according to
     * the prompt's fields.
     */
    class WholeMisMatchPromptViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivBlock)
        ImageView ivBlock;
        @Bind(R.id.ll_stroke_line)
        LinearLayout llStrokeLine;
        @Bind(R.id.tvActiveName)
        TextView tvActiveName;
        @Bind(R.id.tvWarning)
        TextView tvWarning;
        @Bind(R.id.ll_parent)
        LinearLayout layout;
        @Bind(R.id.ivArrow)
        ImageView ivArrow;

        public View view;
        /**
         * Replaced on every bind and read by the click listener when it fires.
         */
        private ShoppingCartPromptVOModel model;

        public WholeMisMatchPromptViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mEditState) {
                        // jumpActivityType 1 opens the supplier's rebate page with index 3 and
                        // label 2 recorded on the application object. Otherwise category4OverAll
                        // picks the main screen (0) or a search list for the regulation (1).
                        if (model.jumpActivityType == 1) {
                            BaseApplication.getInstance().setIndex(3);
                            BaseApplication.getInstance().setTempLable(2);
                            Bundle rebateExtras = new Bundle();
                            rebateExtras.putString("supplierCode", model.supplierCode);
                            rebateExtras.putString("supplierName", model.supplierShortName);
                            ActivityManager.getInstance().junmpTo(OrderRebateActivity.class, false, rebateExtras);
                        } else {
                            // A category4OverAll other than 0 or 1 opens nothing, but the index
                            // and label below are still set.
                            if (model.category4OverAll == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("SelectedTab", 0);
                                bundle.putBoolean("CheckActivity", ActivityManager.getInstance().checkCurrentActivity(MainActivity.class));
                                ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
                            } else if (model.category4OverAll == 1) {
                                Bundle skuBundle = new Bundle();
                                skuBundle.putLong("active", model.regulationId);
                                skuBundle.putString("sourcePage", EnumBuriedPoint.GO_TO_THE_LIST.source);
                                skuBundle.putString("activeType", model.activeType);
                                ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, skuBundle);
                            }
                            // Set after the jump call, on both category paths and also when no
                            // jump happens.
                            BaseApplication.getInstance().setIndex(3);
                            BaseApplication.getInstance().setTempLable(1);
                        }
                    }
                }
            });
        }

        public void setInfo(ShoppingCartPromptVOModel model) {
            if (model != null) {
                this.model = model;

                // Start rows show the block image, and the other rows show the stroke line
                // instead.
                if (model.start) {
                    ivBlock.setVisibility(View.VISIBLE);
                    llStrokeLine.setVisibility(View.GONE);
                } else {
                    ivBlock.setVisibility(View.GONE);
                    llStrokeLine.setVisibility(View.VISIBLE);

                }
                tvActiveName.setText(model.activeName);
                if (StringUtil.isEmpty(model.hint)) {
                    tvWarning.setVisibility(View.GONE);
                } else {
                    tvWarning.setVisibility(View.VISIBLE);
                    tvWarning.setText(model.hint);
                }

                // The background is set on every bind so a recycled holder always ends up red.
                layout.setBackgroundResource(R.color.cart_mismatch_prompt_red);
            }
        }
    }

    /**
     * Display-only prompt, type 3. It shows the same fields as the whole prompt, with no click
     * handling.
     */
    class PromptViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivBlock)
        ImageView ivBlock;
        @Bind(R.id.tvActiveName)
        TextView tvActiveName;
        @Bind(R.id.tvWarning)
        TextView tvWarning;
        public View view;

        PromptViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);

        }

        /**
         * A null model leaves the previous binding in place.
         */
        public void setInfo(ShoppingCartPromptVOModel model) {
            if (model != null) {
                if (model.start) {
                    ivBlock.setVisibility(View.VISIBLE);
                } else {
                    ivBlock.setVisibility(View.GONE);
                }
                tvActiveName.setText(model.activeName);
                if (StringUtil.isEmpty(model.hint)) {
                    tvWarning.setVisibility(View.GONE);
                } else {
                    tvWarning.setVisibility(View.VISIBLE);
                    tvWarning.setText(model.hint);
                }
            }
        }
    }

    /**
     * Mismatch prompt, type 7. Its colour and link depend on activeType.
     */
    class MisMatchPromptViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivBlock)
        ImageView ivBlock;
        @Bind(R.id.ivArrow)
        ImageView ivArrow;
        @Bind(R.id.tvActiveName)
        TextView tvActiveName;
        @Bind(R.id.tvWarning)
        TextView tvWarning;
        @Bind(R.id.tv_mismatch)
        TextView tvMismatch;
        @Bind(R.id.tv_go_to_complete)
        TextView tvGoToComplete;
        @Bind(R.id.ll_parent)
        LinearLayout layout;
        public View view;
        /**
         * Replaced on every bind and read by the click listener.
         */
        private ShoppingCartPromptVOModel model;

        MisMatchPromptViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap outside edit mode records label 1 and index 3 on the application
                    // object before any jump.
                    if (!mEditState) {
                        BaseApplication.getInstance().setTempLable(1);
                        BaseApplication.getInstance().setIndex(3);
                        // activeType "1" or "2" opens the same-activity product list, and "8"
                        // opens the rebate list, both with the regulation id, title and range
                        // type. Types "3" and "4", drawn without the go-complete link, match
                        // neither branch, so a tap on them only sets the values above.
                        if ("1".equals(model.activeType) || "2".equals(model.activeType)) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("ActiveId", model.regulationId);
                            bundle.putString("ActiveName", model.activeTitle);
                            bundle.putInt("RangeType", model.regulationSkuRangeType);
                            ActivityManager.getInstance().junmpTo(SameActiveProductsActivity.class, false, bundle);
                        } else if ("8".equals(model.activeType)) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("ActiveId", model.regulationId);
                            bundle.putString("ActiveName", model.activeTitle);
                            bundle.putInt("RangeType", model.regulationSkuRangeType);
                            ActivityManager.getInstance().junmpTo(OrderRebateActivity.class, false, bundle);
                        }
                    }

                }
            });
        }

        public void setInfo(ShoppingCartPromptVOModel model) {
            if (model != null) {
                this.model = model;
                if (model.start) {
                    ivBlock.setVisibility(View.VISIBLE);
                } else {
                    ivBlock.setVisibility(View.GONE);
                }
                // Types "3" and "4" are drawn on white with the mismatch label. All other types
                // are drawn on red with the go-complete text and arrow. Both branches set the
                // background, so a recycled holder never keeps the wrong one.
                if ("3".equals(model.activeType) || "4".equals(model.activeType)) {
                    tvGoToComplete.setVisibility(View.GONE);
                    ivArrow.setVisibility(View.GONE);
                    tvMismatch.setVisibility(View.VISIBLE);
                    layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    layout.setBackgroundResource(R.color.cart_mismatch_prompt_red);
                    tvGoToComplete.setVisibility(View.VISIBLE);
                    ivArrow.setVisibility(View.VISIBLE);
                    tvMismatch.setVisibility(View.GONE);
                }


                // The warning line appears only when the hint has text.
                tvActiveName.setText(model.activeName);
                if (StringUtil.isEmpty(model.hint)) {
                    tvWarning.setVisibility(View.GONE);
                } else {
                    tvWarning.setVisibility(View.VISIBLE);
                    tvWarning.setText(model.hint);
                }
            }
        }
    }

    /**
     * Supplier header, type 9. Its checkbox ticks or unticks everything under the supplier, and
     * its detail area opens the supplier's page.
     */
    class SupplierHeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_check_box)
        LinearLayout llCheckBox;
        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_arrow)
        ImageView ivArrow;
        @Bind(R.id.iv_tag)
        ImageView ivTag;

        @Bind(R.id.iv_alipay)
        ImageView ivAlipay;
        @Bind(R.id.iv_wechat)
        ImageView ivWechat;

        /**
         * Replaced on every bind. checkAll and seeDetail read it without a null check, so a
         * supplier must be bound before either runs.
         */
        private SupplierHeaderModel mSupplier;

        public SupplierHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(SupplierHeaderModel supplier) {
            if (supplier != null) {
                this.mSupplier = supplier;
                // The arrow is hidden in edit mode.
                if (mEditState) {
                    ivArrow.setVisibility(View.GONE);
                    // With nothing ticked at all, the header's flag is cleared so it cannot show
                    // as ticked after the selection was emptied.
                    if (CommonTools.isListEmpty(packageCodes) && CommonTools.isListEmpty(skuIds)) {
                        supplier.selected = false;
                    }
                }

                // Rows with isSelfBusiness show only the platform tag, with no name, arrow or
                // payment icons, and seeDetail ignores them.
                if (supplier.isSelfBusiness) {
                    tvName.setVisibility(View.GONE);
                    ivArrow.setVisibility(View.GONE);

                    //自营不显示微信及支付宝支付标识
                    ivAlipay.setVisibility(View.GONE);
                    ivWechat.setVisibility(View.GONE);
                    ivTag.setImageResource(R.drawable.cart_image_icon_supplier_platform);
                } else {
                    tvName.setVisibility(View.VISIBLE);
                    // The arrow is shown only outside edit mode.
                    ivArrow.setVisibility(mEditState ? View.GONE : View.VISIBLE);
                    tvName.setText(supplier.supplierShortName);
                    // Below, both payment icons appear only for paymentType 1; type 2 and any
                    // other value hide them.
                    ivTag.setImageResource(R.drawable.cart_image_icon_supplier);
                    //微信及支付宝支付
                    if (supplier.paymentType == 1) {
                        ivAlipay.setVisibility(View.VISIBLE);
                        ivWechat.setVisibility(View.VISIBLE);
                    } else if (supplier.paymentType == 2) {
                        ivAlipay.setVisibility(View.GONE);
                        ivWechat.setVisibility(View.GONE);
                    } else {
                        ivAlipay.setVisibility(View.GONE);
                        ivWechat.setVisibility(View.GONE);
                    }
                }
                // The tick shows the model's flag, which checkAll and the item rows keep up to
                // date.
                checkBox.setChecked(supplier.selected);
            }
        }

        @OnClick(R.id.ll_check_box)
        public void checkAll() {
            // Allowed in edit mode, or outside it only when the supplier is checkable.
            if (mEditState || mSupplier.checkable) {
                // The new state applies to every row under this supplier, whatever each row showed
                // before.
                mSupplier.selected = !mSupplier.selected;
                // isStart stays true from this supplier's header until the next header, so only
                // the rows in between are touched. For [S, item 10, package P, T, item 20],
                // ticking S collects [10] and [P] and leaves item 20 alone.
                boolean isStart = false;

                List<Long> tmpSkuIds = new ArrayList<>();
                List<String> tmpPackageIds = new ArrayList<>();

                for (Object obj : mList) {
                    if (obj instanceof SupplierHeaderModel) {
                        isStart = ((SupplierHeaderModel) obj).supplierCode.equals(mSupplier.supplierCode);
                    } else if (obj instanceof ShoppingCartItemModel && isStart) {
                        // Items (type 1) and packages (type 15) get the new flag and are collected
                        // without duplicates. Other row types under the header are skipped.
                        if (((ShoppingCartItemModel) obj).itemType == 1) {
                            ((ShoppingCarItemDetailVOModel) (obj)).selected = mSupplier.selected;
                            if (!tmpSkuIds.contains(((ShoppingCarItemDetailVOModel) (obj)).skuId)) {
                                tmpSkuIds.add(((ShoppingCarItemDetailVOModel) (obj)).skuId);
                            }
                        } else if (((ShoppingCartItemModel) obj).itemType == 15) {
                            ((PackageInfoModel) (obj)).selected = mSupplier.selected;
                            if (!tmpPackageIds.contains(((PackageInfoModel) (obj)).packageCode)) {
                                tmpPackageIds.add(((PackageInfoModel) (obj)).packageCode);
                            }
                        }
                    }
                }

                // The static edit-mode lists are updated in both modes, so a normal-mode tick also
                // leaves these ids in skuIds and packageCodes.
                if (mSupplier.selected) {
                    for (Long tmpSkuId : tmpSkuIds) {
                        if (!skuIds.contains(tmpSkuId)) {
                            skuIds.add(tmpSkuId);
                        }
                    }
                    for (String tmpPackageId : tmpPackageIds) {
                        if (!packageCodes.contains(tmpPackageId)) {
                            packageCodes.add(tmpPackageId);
                        }
                    }
                } else {
                    // removeAll drops every copy of each id, so an id listed twice is cleared
                    // completely.
                    skuIds.removeAll(tmpSkuIds);
                    packageCodes.removeAll(tmpPackageIds);
                }

                // Outside edit mode the handler gets what 8 with the new state and exactly this
                // supplier's ids, and the rows are not rebound here.
                if (!mEditState) {
                    BatchSelectRequestModel requestModel = new BatchSelectRequestModel();
                    requestModel.selected = mSupplier.selected;
                    requestModel.skuIdList = tmpSkuIds;
                    requestModel.packageCodeList = tmpPackageIds;
                    Message message = mHandler.obtainMessage();
                    message.what = 8;
                    message.obj = requestModel;
                    mHandler.sendMessage(message);
                } else {
                    // In edit mode, what 5 (ticked) or 4 (unticked) is sent without an object, and
                    // then every row is rebound at once.
                    Message message = mHandler.obtainMessage();
                    if (!mSupplier.selected) {
                        message.what = 4;
                    } else {
                        message.what = 5;
                    }
                    mHandler.sendMessage(message);
                    notifyDataSetChanged();
                }

            }
        }

        @OnClick(R.id.see_detail)
        public void seeDetail() {
            // Opens the supplier's rebate page by code and short name, only outside edit mode and
            // only for suppliers without isSelfBusiness. Index 3 and label 2 are recorded first.
            if (!mEditState && !mSupplier.isSelfBusiness) {
                BaseApplication.getInstance().setIndex(3);
                BaseApplication.getInstance().setTempLable(2);
                Bundle bundle = new Bundle();
                bundle.putString("supplierCode", mSupplier.supplierCode);
                bundle.putString("supplierName", mSupplier.supplierShortName);
                ActivityManager.getInstance().junmpTo(OrderRebateActivity.class, false, bundle);
            }
        }
    }

    /**
     * One product inside an opened package, type 18. Display only, with no controls.
     */
    class PackageItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_specification)
        TextView tvSpecification;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.tv_unit)
        TextView tvUnit;
        @Bind(R.id.iv_pic_out_of_stock)
        ImageView ivPicOutOfStock;
        @Bind(R.id.iv_pic_put_away)
        ImageView ivPicPutAway;
        @Bind(R.id.ll_parent)
        ConstraintLayout llParent;
        /**
         * Root view, used for the context that image loading needs.
         */
        public View view;

        public PackageItemViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(PackageSkuModel model) {
            if (model != null) {
                // Cleared first so a recycled holder does not keep an earlier picture.
                ivHead.setImageDrawable(null);
                if (model.imageUrls != null && !model.imageUrls.isEmpty()) {
                    ImageTools.display(view.getContext(), model.imageUrls.get(0), ivHead, R.drawable.general_img_nopic);
                }
                // Both markers start hidden so a recycled holder drops the last row's marker.
                ivPicOutOfStock.setVisibility(View.GONE);
                ivPicPutAway.setVisibility(View.GONE);
                // putaway 0 wins over isSaleOut, so an off-sale product that is also sold out
                // shows only the put-away marker.
                if (model.putaway == 0) {
                    ivPicOutOfStock.setVisibility(View.GONE);
                    ivPicPutAway.setVisibility(View.VISIBLE);
                } else if (model.isSaleOut) {
                    ivPicOutOfStock.setVisibility(View.VISIBLE);
                    ivPicPutAway.setVisibility(View.GONE);
                }
                tvName.setText(model.skuName);
                // Specification, count and unit price each get a fixed label prefix.
                tvSpecification.setText("商品规格：" + model.specifications);
                tvCount.setText("数量：" + model.num);
                tvUnit.setText("单价：¥ " + model.salesPrice);
            }
        }
    }

    /**
     * Title above a package's contents, type 17, with nothing to bind.
     */
    class PackageTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_parent)
        LinearLayout llParent;

        public PackageTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Toggle below a package, type 16, that splices the package's contents into the list or takes
     * them out.
     */
    class PackageExpandViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_expand)
        TextView tvExpand;
        /**
         * The container holds the open state in isShow, so the state survives rebinding and
         * scrolling.
         */
        ShoppingCartPackageContainer container;

        public PackageExpandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag flips only when expand or collapse reports success. A failed
                    // attempt returns early, so the label and the list stay as they were.
                    if (container.isShow) {
                        if (!collapse(container.packageCode)) return;
                        container.isShow = false;
                    } else {
                        if (!expand(container.packageCode)) return;
                        container.isShow = true;
                    }
                    // Everything is rebound because every position after the package shifts.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * A null model leaves the toggle bound to its previous container.
         */
        public void setInfo(ShoppingCartPackageContainer model) {
            if (model != null) {
                container = model;
                // An open package shows the collapse text with an up arrow, and a closed one shows
                // the expand text with a down arrow.
                if (container.isShow) {
                    tvExpand.setText("收起套餐明细");
                    Drawable drawableRight = mContext.getResources().getDrawable(R.drawable.cart_image_arrow_up);
                    tvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                } else {
                    tvExpand.setText("展开套餐明细");
                    Drawable drawableRight = mContext.getResources().getDrawable(R.drawable.cart_image_arrow_down);
                    tvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                }
            }
        }
    }

    /**
     * Package row, type 15, drawn in the item layout. It has its own selection list
     * (packageCodes), handler codes 11 to 15, and a quantity step of one.
     */
    class PackageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.viewLongerLine)
        View viewLongerLine;
        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.cbLayout)
        LinearLayout cbLayout;
        @Bind(R.id.iv_shop_pic)
        ImageView ivShopPic;
        @Bind(R.id.iv_out_of_stock)
        ImageView ivOutOfStock;
        @Bind(R.id.iv_sub)
        ImageView ivSub;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.iv_pic_out_of_stock)
        ImageView ivPicOutOfStock;
        @Bind(R.id.iv_pic_put_away)
        ImageView ivPicPutAway;
        @Bind(R.id.ivDirectDistribution)
        ImageView ivDirectDistribution;
        @Bind(R.id.rl_sub)
        RelativeLayout rlSub;
        @Bind(R.id.rl_add)
        RelativeLayout rlAdd;
        @Bind(R.id.tv_sku_name)
        TextView tvSkuName;
        @Bind(R.id.tv_total_price)
        TextView tvTotalPrice;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.tv_unit)
        TextView tvUnit;
        @Bind(R.id.tv_specifications)
        TextView tvSpecifications;
        @Bind(R.id.tv_sales_price)
        TextView tvSalesPrice;
        @Bind(R.id.viewShortLine)
        View viewShortLine;
        @Bind(R.id.iv_left_conner)
        ImageView ivLeftConner;
        @Bind(R.id.ll_skureturn_prompt)
        LinearLayout llSkuReturnPrompt;
        @Bind(R.id.ll_price)
        LinearLayout llPrice;
        public View view;
        /**
         * Replaced on every bind. The constructor's listeners read it when they fire, and the tap
         * handler skips a null one.
         */
        public PackageInfoModel packageInfoModel;
        @Bind(R.id.ll_exchange_parent)
        LinearLayout mLLExchangeParent;
        @Bind(R.id.tv_exchange_voucher)
        TextView mTvExchangeVoucher;
        @Bind(R.id.tv_sub_price)
        TextView mTvSubPrice;
        @Bind(R.id.tv_update_num)
        TextView mTvUpdateNum;


        public PackageViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);

            // Outside edit mode a tap opens the package detail by packageCode, with the cart
            // source.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mEditState) {
                        if (packageInfoModel != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("packageCode", packageInfoModel.packageCode);
                            bundle.putString("source", EnumBuriedPoint.SHOPPING_CAR.source);
                            ActivityManager.getInstance().junmpTo(SetMealDetailsActivity.class, false, bundle);
                        }
                    }
                }
            });
            // Outside edit mode a long press offers deletion, which sends what 15 with the package
            // code. The press is consumed in both modes.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!mEditState) {
                        OperationDialog dlg = new OperationDialog(mContext, new OperationDialog.OperationDialogListener() {
                            @Override
                            public void delete() {
                                Message message = mHandler.obtainMessage();
                                message.what = 15;
                                message.obj = packageInfoModel.packageCode;
                                mHandler.sendMessage(message);
                            }
                        });
                        dlg.show();
                    }
                    return true;
                }
            });
            cbLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same edit-mode flow as item rows, but working on packageCodes.
                    if (checkBox.getVisibility() != View.GONE) {
                        checkBox.setChecked(!checkBox.isChecked());
                        packageInfoModel.selected = checkBox.isChecked();

                        if (mEditState) {//编辑状态
                            // Unticking sends what 4 and then unticks the first header with this
                            // supplier code.
                            if (packageCodes.contains(packageInfoModel.packageCode)) {
                                packageCodes.remove(packageInfoModel.packageCode);
                                Message message = new Message();
                                message.obj = packageInfoModel;
                                message.what = 4;
                                mHandler.sendMessage(message);

                                if (packageInfoModel.supplierCode != null) {
                                    //如果该商品的供应商标签为选中状态，则取消选中状态
                                    for (Object obj : mList) {
                                        if (obj instanceof SupplierHeaderModel) {
                                            if (((SupplierHeaderModel) obj).supplierCode.equals(packageInfoModel.supplierCode)) {
                                                if (!packageInfoModel.selected && ((SupplierHeaderModel) obj).selected) {
                                                    ((SupplierHeaderModel) obj).selected = false;
                                                    break;
                                                } else if (!packageInfoModel.selected && !((SupplierHeaderModel) obj).selected) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {
                                Message message = new Message();
                                message.obj = packageInfoModel;
                                message.what = 5;
                                mHandler.sendMessage(message);

                                // Ticking sends what 5, adds the code, and then re-derives the
                                // header from both static lists.
                                packageCodes.add(packageInfoModel.packageCode);
                                if (packageInfoModel.supplierCode != null) {
                                    //如果该供应商下的商品都已选中，则选中该供应商标签
                                    boolean isStart = false;
                                    SupplierHeaderModel tempHeader = null;
                                    boolean isSupplierChecked = true;

                                    // The header is ticked only if every item and every package
                                    // between it and the next header is now chosen.
                                    for (Object obj : mList) {
                                        if (obj instanceof SupplierHeaderModel) {
                                            if (((SupplierHeaderModel) obj).supplierCode.equals(packageInfoModel.supplierCode)) {
                                                isStart = true;
                                                tempHeader = (SupplierHeaderModel) obj;
                                            } else {
                                                isStart = false;
                                            }
                                        } else if (obj instanceof ShoppingCartItemModel && isStart) {
                                            if (((ShoppingCartItemModel) obj).itemType == 1) {
                                                if (!skuIds.contains(((ShoppingCarItemDetailVOModel) obj).skuId)) {
                                                    isSupplierChecked = false;
                                                    break;
                                                }
                                            } else if (((ShoppingCartItemModel) obj).itemType == 15) {
                                                if (!packageCodes.contains(((PackageInfoModel) obj).packageCode)) {
                                                    isSupplierChecked = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (tempHeader != null) {
                                        tempHeader.selected = isSupplierChecked;
                                    }
                                }
                            }
                            // Rebinds all rows so the header change shows.
                            notifyDataSetChanged();
                        } else {
                            // Outside edit mode only a package with canBuy sends what 14. For any
                            // other package the box is reset and a toast asks the user to add it
                            // again.
                            if (packageInfoModel.canBuy) {
                                Message message = new Message();
                                packageInfoModel.selected = checkBox.isChecked();
                                message.obj = packageInfoModel;
                                message.what = 14;
                                mHandler.sendMessage(message);
                            } else {
                                checkBox.setChecked(false);
                                CommonTools.showToast("搭配商品下架/售罄，请重新加购");
                            }
                        }
                    }
                }
            });
        }

        /**
         * Binds a package row. The sections below run in order, and the edit-mode block at the end
         * overrides the checkbox and the stock marker set earlier.
         */
        public void setInfo(PackageInfoModel model) {
            if (model != null) {
                this.packageInfoModel = model;
                // Packages never show the voucher panel.
                mLLExchangeParent.setVisibility(View.GONE);
                viewLongerLine.setVisibility(View.GONE);
                viewShortLine.setVisibility(View.GONE);
                // Non-start rows show the long divider, and the short one stays hidden for
                // packages.
                if (!model.start) {
                    viewLongerLine.setVisibility(View.VISIBLE);
                }
                // putaway is an int here, and 1 means on sale.
                if (model.putaway == 1 && !model.isSaleOut) {
                    checkBox.setVisibility(View.VISIBLE);
                    ivOutOfStock.setVisibility(View.GONE);
                    ivPicOutOfStock.setVisibility(View.GONE);
                    ivPicPutAway.setVisibility(View.GONE);

                    // canBuy gates the controls separately from stock. A package that is on sale
                    // but cannot be bought shows an unticked box with greyed, inactive steppers.
                    if (model.canBuy) {
                        checkBox.setChecked(model.selected);
                        rlSub.setVisibility(View.VISIBLE);
                        rlAdd.setVisibility(View.VISIBLE);
                        // Packages step by one. Minus greys at num 1 or less; plus greys when num
                        // + 1 exceeds the maximum, which is 199 when none is set. num 199 with no
                        // maximum gives 200 > 199, so plus greys.
                        if (model.num - 1 < 1) {
                            ivSub.setBackgroundResource(R.drawable.btn_cart_subtract);
                        } else {
                            ivSub.setBackgroundResource(R.drawable.btn_cart_selector_subtract);
                        }
                        int purchaseMaximum;
                        if (model.purchaseMaximum <= 0) {
                            purchaseMaximum = 199;
                        } else {
                            purchaseMaximum = model.purchaseMaximum;
                        }
                        if (model.num + 1 > purchaseMaximum) {
                            ivAdd.setBackgroundResource(R.drawable.btn_cart_add);
                        } else {
                            ivAdd.setBackgroundResource(R.drawable.btn_cart_selector_add);
                        }
                        // Count tap, minus and plus send what 13, 11 and 12 with the package.
                        tvCount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Message message = new Message();
                                message.obj = packageInfoModel;
                                message.what = 13;
                                mHandler.sendMessage(message);
                            }
                        });
                        rlSub.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Message message = new Message();
                                message.obj = packageInfoModel;
                                message.what = 11;
                                mHandler.sendMessage(message);
                            }
                        });
                        rlAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Message message = new Message();
                                message.obj = packageInfoModel;
                                message.what = 12;
                                mHandler.sendMessage(message);
                            }
                        });
                    } else {
                        checkBox.setChecked(false);
                        ivSub.setBackgroundResource(R.drawable.btn_cart_subtract);
                        ivAdd.setBackgroundResource(R.drawable.btn_cart_add);
                        rlSub.setOnClickListener(null);
                        rlAdd.setOnClickListener(null);
                        tvCount.setOnClickListener(null);
                    }
                } else {
                    // putaway 0 shows the put-away marker, and any other unpurchasable state shows
                    // the sold-out marker. The checkbox is removed and the steppers made inactive.
                    if (model.putaway == 0) {
                        ivPicOutOfStock.setVisibility(View.GONE);
                        ivPicPutAway.setVisibility(View.VISIBLE);
                    } else {
                        ivPicOutOfStock.setVisibility(View.VISIBLE);
                        ivPicPutAway.setVisibility(View.GONE);
                    }
                    checkBox.setVisibility(View.GONE);
                    ivOutOfStock.setVisibility(View.VISIBLE);
                    ivSub.setBackgroundResource(R.drawable.btn_cart_subtract);
                    ivAdd.setBackgroundResource(R.drawable.btn_cart_add);
                    rlSub.setOnClickListener(null);
                    rlAdd.setOnClickListener(null);
                    tvCount.setOnClickListener(null);
                }

                // Edit mode overrides the above. Every package gets a visible box, unpurchasable
                // ones included, and it shows whether the code is in packageCodes rather than the
                // selected flag.
                if (mEditState) {
                    checkBox.setVisibility(View.VISIBLE);
                    ivOutOfStock.setVisibility(View.GONE);
                    if (packageCodes.contains(model.packageCode)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }

                // The package name fills the field the item layout uses for the sku name.
                tvSkuName.setText(model.packageName);
                tvTotalPrice.setText("¥" + model.totalPrice);
                tvCount.setText("" + model.num);
                // Packages have no specification line, and the unit label reads as a package
                // price.
                tvSpecifications.setVisibility(View.GONE);

                tvUnit.setText("套餐价");
                tvSalesPrice.setText("¥" + model.salesPrice);

                ivShopPic.setImageDrawable(null);
                if (model.imageUrls != null && !model.imageUrls.isEmpty()) {
                    ImageTools.display(view.getContext(), model.imageUrls.get(0), ivShopPic, R.drawable.general_img_nopic);
                }

                // The return prompt and both corner markers stay hidden on packages. They share
                // the item layout, where these views can show.
                llSkuReturnPrompt.setVisibility(View.GONE);
                ivDirectDistribution.setVisibility(View.GONE);
                ivLeftConner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Spacer row, type 10, that binds no views and holds no data.
     */
    class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
