/*
 * Shows the shopping cart and its recommendations in a RecyclerView grid, sending every user
 * action to CartPresenter and receiving render calls back through the CartView methods. The
 * "strategy" argument set by newInstance decides which of two title bars is visible and which edit
 * label gets updated. An anonymous CartListener takes row events from CartAdapter, clamps
 * quantities on the model before asking the presenter to save them, and opens wheel pickers for
 * counts and coupon use. The presenter's editState and selection flags decide whether the bottom
 * bar acts as a settle bar or a delete bar. Most view callbacks use the adapter, which initView
 * creates, so they assume initView has already run.
 */
package com.ixvoro.business_cart.ui;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;
import app.drawable.Drawable2;
import app.drawable.LayoutRes2;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_cart.ui.view.CartNoSkuPop;
import com.ixvoro.msgbus.framework.mvp.AbstractFragment;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.BatchChangeSkuCountReq;
import com.ixvoro.reslibrary.req.BatchSelectedReq;
import com.ixvoro.reslibrary.req.CartPayOrderPackageReq;
import com.ixvoro.reslibrary.req.CartPayOrderSkuReq;
import com.ixvoro.reslibrary.req.CartPayReq;
import com.ixvoro.reslibrary.resp.CartAdapterItem;
import com.ixvoro.reslibrary.resp.CartSkuPackageResp;
import com.ixvoro.reslibrary.resp.CartSkuResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.SkuAffirmErrorResp;
import com.ixvoro.reslibrary.resp.SkuErrorItemModel;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import com.ixvoro.reslibrary.widget.wheel.UnitaryWheelDialog;
import com.ixvoro.reslibrary.widget.wheel.WheelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import app.drawable2.ResourceIds;
import com.ixvoro.android.dianjia.R;

public class CartFragment extends AbstractFragment<CartView, CartPresenter> implements CartView {
    /**
     * Read from the arguments in onCreateView; only "loadInMainActivity" and
     * "loadInFrameworkActivity" have an effect, so any other value, or null, leaves title
     * visibility as the layout defines it and leaves the edit labels unchanged.
     */
    private String strategy;

    /**
     * Title bar used when the strategy is "loadInMainActivity"; the relative layout, toolbar and
     * edit label below belong to the "loadInFrameworkActivity" title bar.
     */
    @BindView(ResourceIds.cart_fragment_cv_for_fragment)
    CardView cvFragmentTitle;
    @BindView(ResourceIds.cart_fragment_tv_edit_for_fragment)
    TextView tvFragmentEdit;
    @BindView(ResourceIds.cart_fragment_rl_for_activity)
    RelativeLayout rlActivityTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.cart_fragment_tv_edit_for_activity)
    TextView tvActivityEdit;

    /**
     * Holds the cart rows; initView sets its three-span grid layout manager and its adapter.
     */
    @BindView(ResourceIds.swipe_target)
    RecyclerView rvSku;
    @BindView(ResourceIds.cart_fragment_sf_refresh)
    SwipeToRefreshLayout sfRefresh;

    @BindView(ResourceIds.cart_fragment_ll_net_error)
    LinearLayout llNetError;
    @BindView(ResourceIds.cart_fragment_tv_reload)
    TextView tvReload;

    /**
     * Shown only in normal mode, and only when the presenter reports anySelected.
     */
    @BindView(ResourceIds.cart_fragment_tv_rection_warning)
    TextView tvRectionWarning;

    /**
     * Bottom settle/delete bar, hidden together with both edit labels by setEditEnabled(false).
     */
    @BindView(ResourceIds.cart_fragment_cl_bottom)
    ConstraintLayout clBottom;
    @BindView(ResourceIds.cart_fragment_ll_select_all)
    LinearLayout llAllOperation;
    @BindView(ResourceIds.cart_fragment_cb)
    CheckBox cbOperation;
    @BindView(ResourceIds.cart_fragment_tv_amount_tag)
    TextView tvTag;
    @BindView(ResourceIds.cart_fragment_tv_amount)
    TextView tvAmount;
    @BindView(ResourceIds.cart_fragment_tv_pay)
    TextView tvPay;
    @BindView(ResourceIds.cart_fragment_ll_base)
    LinearLayout llBase;

    /**
     * Created in initView rather than at construction, so it is null until then; it owns the
     * selected sku ids and package codes that isAllSelected, deleteSelected and the pay button
     * colour depend on.
     */
    private CartAdapter adapter;
    /**
     * Translates adapter events identified by an integer action code: codes 1 to 6 act on a single
     * sku and 7 to 11 on a package. mPresenter is read only when a callback fires, not when this
     * field is built.
     */
    CartAdapter.CartListener listener = new CartAdapter.CartListener() {
        @Override
        public void onSkuAction(int actionType, CartSkuResp model) {
            if (model == null) return;
            switch (actionType) {
                case 1:
                    // The floor is the larger of purchaseMinimum and buyMultiple; with
                    // purchaseMinimum 5, buyMultiple 3 and num 2, num is raised to 5 on the model
                    // itself, a toast names 5, and 5 is sent to the presenter.
                    if (model.num < Math.max(model.purchaseMinimum, model.buyMultiple)) {
                        model.num = Math.max(model.purchaseMinimum, model.buyMultiple);
                        AppUtils.showBottomToast("最小购买数量为" + Math.max(model.purchaseMinimum, model.buyMultiple));
                    }
                    mPresenter.changeSkuCount(model.skuId, model.num);
                    break;
                case 2:
                    // A purchaseMaximum of zero or less falls back to a cap of 199, so num 250
                    // with purchaseMaximum 0 is cut to 199 and then sent.
                    int purchaseMaximum = model.purchaseMaximum > 0 ? model.purchaseMaximum : 199;
                    if (model.num > purchaseMaximum) {
                        model.num = purchaseMaximum;
                        AppUtils.showBottomToast("超过最大购买数，将以最大购买数购买");
                    }
                    mPresenter.changeSkuCount(model.skuId, model.num);
                    break;
                case 3:
                    // Sends the model's current selected flag as it stands; this code does not
                    // flip it.
                    mPresenter.updateSkuSelected(model.skuId, model.selected);
                    break;
                case 4:
                    mPresenter.removeSku(model.skuId);
                    break;
                case 5:
                    // Rows without conversion info ignore this action; otherwise the wheel is
                    // limited by maxCanUseNum, starts on the current useNum shown with the "张"
                    // suffix, and shows totalCouponNum as its unit.
                    if (model.conversionInfo == null) {
                        return;
                    }
                    // The cast requires the host to be an AppCompatActivity; any other context
                    // throws ClassCastException here.
                    UnitaryWheelDialog.Builder useCouponDialog = new UnitaryWheelDialog.Builder((AppCompatActivity) getContext());
                    useCouponDialog.setSingleCount(model.conversionInfo.maxCanUseNum);
                    useCouponDialog.setSelectedLabel(String.format(Locale.CHINA, "%d张", model.conversionInfo.useNum));
                    useCouponDialog.setUnit(String.valueOf(model.conversionInfo.totalCouponNum));
                    useCouponDialog.setSelectListener(new UnitaryWheelDialog.OnSelectListener() {
                        @Override
                        public void onSelect(WheelItem item) {
                            // A null item, an empty value, "0" or a value that does not parse all
                            // set useNum to 0, while "3" sets 3; the conversion info, mutated in
                            // place, is then sent to exchangeSku.
                            if (item == null || TextUtils.isEmpty(item.getValue()) || "0".equals(item.getValue())) {
                                model.conversionInfo.useNum = 0;
                            } else {
                                try {
                                    model.conversionInfo.useNum = Integer.valueOf(item.getValue());
                                } catch (NumberFormatException e) {
                                    model.conversionInfo.useNum = 0;
                                }
                            }
                            mPresenter.exchangeSku(model.conversionInfo);
                        }
                    });
                    useCouponDialog.build();
                    break;
                case 6:
                    UnitaryWheelDialog.Builder countDialog = new UnitaryWheelDialog.Builder((AppCompatActivity) getContext());
                    // The wheel runs from purchaseMinimum to purchaseMaximum in steps of
                    // buyMultiple and starts on the current count.
                    countDialog.setRange(model.purchaseMinimum, model.purchaseMaximum, model.buyMultiple);
                    countDialog.setSelectedLabel(String.valueOf(model.num));
                    countDialog.setSelectListener(new UnitaryWheelDialog.OnSelectListener() {
                        @Override
                        public void onSelect(WheelItem item) {
                            // The count comes from the item's name rather than its value, and it
                            // is not clamped here; the wheel range is the only bound.
                            mPresenter.changeSkuCount(model.skuId, Integer.valueOf(item.getName()));
                        }
                    });
                    countDialog.build();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPackageAction(int actionType, CartSkuPackageResp model) {
            if (model == null) return;
            switch (actionType) {
                case 7:
                    // For a package the floor is 1: num 1 gives 0 < 1, so num is set to 1 and the
                    // toast shows, while num 2 is sent unchanged.
                    if (model.num - 1 < 1) {
                        model.num = 1;
                        AppUtils.showBottomToast("最小购买数量为1");
                    }
                    mPresenter.changePackageCount(model.packageCode, model.num);
                    break;
                case 8:
                    // Same 199 fallback as the sku path when the package has no positive
                    // purchaseMaximum.
                    int purchaseMaximum = model.purchaseMaximum > 0 ? model.purchaseMaximum : 199;
                    if (model.num > purchaseMaximum) {
                        model.num = purchaseMaximum;
                        AppUtils.showBottomToast("超过最大购买数，将以最大购买数购买");
                    }
                    mPresenter.changePackageCount(model.packageCode, model.num);
                    break;
                case 9:
                    mPresenter.updatePackageSelected(model.packageCode, model.selected);
                    break;
                case 10:
                    mPresenter.removePackage(model.packageCode);
                    break;
                case 11:
                    UnitaryWheelDialog.Builder countDialog = new UnitaryWheelDialog.Builder((AppCompatActivity) getContext());
                    // Package counts always run from 1 to purchaseMaximum in steps of 1, ignoring
                    // any purchase multiple.
                    countDialog.setRange(1, model.purchaseMaximum, 1);
                    countDialog.setSelectedLabel(String.valueOf(model.num));
                    countDialog.setSelectListener(new UnitaryWheelDialog.OnSelectListener() {
                        @Override
                        public void onSelect(WheelItem item) {
                            mPresenter.changePackageCount(model.packageCode, Integer.valueOf(item.getName()));
                        }
                    });
                    countDialog.build();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSupplierSelectChanged(boolean selected, List<Long> skuIds, List<String> packageCodes) {
            // Selecting a supplier group sends all of its sku ids and package codes in one batch
            // request instead of one call per row.
            BatchSelectedReq req = new BatchSelectedReq();
            req.selected = selected;
            req.skuIdList = skuIds;
            req.packageCodeList = packageCodes;
            mPresenter.batchSelectSku(req);
        }

        @Override
        public void onSelectAllChanged(boolean selected) {
            // The checkbox is worked out again from the adapter's state: it is checked only when
            // the flag is true and every selectable row is selected. The pay button turns red if
            // anything at all is selected and gray if nothing is.
            if (isAllSelected() && selected) {
                cbOperation.setChecked(true);
                tvPay.setBackgroundResource(Drawable2.shop_cart_red_selector);
            } else {
                cbOperation.setChecked(false);
                if (adapter.getSelectedSkuIds().isEmpty() && adapter.getSelectedPackageCodes().isEmpty()) {
                    tvPay.setBackgroundResource(Drawable2.shop_cart_gray_selector);
                } else {
                    tvPay.setBackgroundResource(Drawable2.shop_cart_red_selector);
                }
            }
        }

        @Override
        public void onRecommendAdd(ProductResp model, int position) {
            if (model == null) {
                return;
            }
            // The list position goes to the presenter with the product so that row can be updated
            // after the add.
            mPresenter.addToCart(model, position);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the arguments are read, and strategy must be set here because
        // initTitle, called from initView, branches on it.
        View view = inflater.inflate(LayoutRes2.fragment_cart, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            strategy = getArguments().getString("strategy");
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts only once the view hierarchy exists.
        mPresenter.init();
    }

    @Override
    public void initView() {
        initTitle();
        llAllOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row is clickable, so the checkbox is toggled by hand.
                cbOperation.setChecked(!cbOperation.isChecked());
                // In edit mode selection stays local to the adapter and only picks rows to delete;
                // in normal mode the presenter persists select-all.
                if (mPresenter.editState == 1) {
                    adapter.selectAll(cbOperation.isChecked());
                    if (cbOperation.isChecked()) {
                        tvPay.setBackgroundResource(Drawable2.shop_cart_red_selector);
                    } else {
                        tvPay.setBackgroundResource(Drawable2.shop_cart_gray_selector);
                    }
                } else {
                    mPresenter.selectAll(cbOperation.isChecked());
                }
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap goes to settle, whether the button reads "结算" or "删除".
                mPresenter.settle();
            }
        });
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.reloadCart();
            }
        });
        // Pull-to-refresh only; the cart has no paging.
        sfRefresh.setLoadMoreEnabled(false);
        sfRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.reloadCart();
            }
        });

        adapter = new CartAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows of view type 12 take one of three spans, so three of them fit on a line;
                // every other row spans all 3 and fills the width.
                return adapter.getItemViewType(position) == 12 ? 1 : 3;
            }
        });
        rvSku.setLayoutManager(gridLayoutManager);
        rvSku.setAdapter(adapter);
        // The listener is attached after the adapter is set on the list.
        adapter.setListener(listener);
    }

    /**
     * Uses loadCart, while reloadData uses reloadCart; both guard against a host calling them
     * before the presenter exists.
     */
    public void refreshData() {
        if (mPresenter != null) {
            mPresenter.loadCart();
        }
    }

    public static CartFragment newInstance(String strategy) {
        // The strategy travels in the arguments Bundle, which Android keeps when it re-creates the
        // fragment.
        CartFragment fragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("strategy", strategy);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Walks all adapter items: type-3 CartAdapterItem rows must have their skuId among the
     * selected sku ids and type-7 packages their code among the selected package codes. Other
     * items are ignored, so an empty cart counts as all selected.
     */
    private boolean isAllSelected() {
        for (Object object : adapter.getItems()) {
            if (object instanceof CartAdapterItem && ((CartAdapterItem) object).adapterType == 3) {
                if (!adapter.getSelectedSkuIds().contains(((CartSkuResp) object).skuId)) {
                    return false;
                }
            } else if (object instanceof CartSkuPackageResp && ((CartSkuPackageResp) object).adapterType == 7) {
                if (!adapter.getSelectedPackageCodes().contains(((CartSkuPackageResp) object).packageCode)) {
                    return false;
                }
            }
        }
        return true;
    }

    private void initTitle() {
        // Each strategy wires its own edit label to toggleEditMode and hides the other title bar.
        if ("loadInMainActivity".equals(strategy)) {
            tvFragmentEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.toggleEditMode();
                }
            });
            cvFragmentTitle.setVisibility(View.VISIBLE);
            rlActivityTitle.setVisibility(View.GONE);
        } else if ("loadInFrameworkActivity".equals(strategy)) {
            toolbar.setTitle("购物车");
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back navigation goes through the route with a "destroy" extra rather than
                    // finishing the activity directly.
                    Bundle bundle = new Bundle();
                    bundle.putString("destroy", "destroy");
                    ActivityStack.getInstance().navigate("/cart/framework/activity", bundle);
                }
            });
            tvActivityEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.toggleEditMode();
                }
            });
            cvFragmentTitle.setVisibility(View.GONE);
            rlActivityTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPackageItems(Map<String, List<Object>> allData) {
        // Package detail lists arrive keyed by string and are handed straight to the adapter.
        adapter.setPackageDetails(allData);
    }

    @Override
    public void setCartItems(List<Object> skuList) {
        // The spinner stops first, so a reload that came from a pull always ends its animation.
        sfRefresh.stopRefreshing();
        adapter.setItems(skuList);
        // A reload during edit mode stays in edit mode; in normal mode the bottom bar, edit label
        // and checkbox are reset from the presenter's anySelected and allSelected flags.
        if (mPresenter.editState == 1) {
            tvRectionWarning.setVisibility(View.GONE);
            adapter.enterEditMode();
        } else {
            if (mPresenter.anySelected) {
                tvRectionWarning.setVisibility(View.VISIBLE);
            } else {
                tvRectionWarning.setVisibility(View.GONE);
            }
            adapter.exitEditMode();
            cbOperation.setChecked(mPresenter.allSelected);
            if ("loadInMainActivity".equals(strategy)) {
                tvFragmentEdit.setText("编辑");
            } else if ("loadInFrameworkActivity".equals(strategy)) {
                tvActivityEdit.setText("编辑");
            }
            tvTag.setVisibility(View.VISIBLE);
            tvAmount.setVisibility(View.VISIBLE);
            tvPay.setText("结算");
            // In normal mode the pay button is red regardless of how much is selected.
            tvPay.setBackgroundResource(Drawable2.shop_cart_red_selector);
        }
    }

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter();
    }

    @Override
    public CartPayReq getPayReq() {
        return adapter.buildPayRequest();
    }

    @Override
    public void onItemsRemoved() {
        // After a removal nothing is selected, so the button turns gray and the adapter's
        // selection is cleared to match.
        tvPay.setBackgroundResource(Drawable2.shop_cart_gray_selector);
        adapter.clearSelection();
    }

    @Override
    public void showEditBottom() {
        // Edit mode hides the amount and warning, turns off pull-to-refresh so a reload can't run
        // mid-edit, and starts gray with the checkbox cleared until a row is selected.
        if ("loadInMainActivity".equals(strategy)) {
            tvFragmentEdit.setText("完成");
        } else if ("loadInFrameworkActivity".equals(strategy)) {
            tvActivityEdit.setText("完成");
        }
        tvRectionWarning.setVisibility(View.GONE);
        tvTag.setVisibility(View.GONE);
        tvAmount.setVisibility(View.GONE);
        sfRefresh.setRefreshEnabled(false);
        cbOperation.setChecked(false);
        adapter.enterEditMode();
        tvPay.setText("删除");
        tvPay.setBackgroundResource(Drawable2.shop_cart_gray_selector);
    }

    /**
     * Restores the normal layout that showEditBottom replaces, including re-enabling pull-to-refresh.
     */
    @Override
    public void showNormalBottom() {
        // The warning and the checkbox are left as they are; setCartItems sets them on the next
        // load.
        if ("loadInMainActivity".equals(strategy)) {
            tvFragmentEdit.setText("编辑");
        } else if ("loadInFrameworkActivity".equals(strategy)) {
            tvActivityEdit.setText("编辑");
        }
        tvTag.setVisibility(View.VISIBLE);
        tvAmount.setVisibility(View.VISIBLE);
        sfRefresh.setRefreshEnabled(true);
        adapter.exitEditMode();
        tvPay.setText("结算");
        tvPay.setBackgroundResource(Drawable2.shop_cart_red_selector);
    }

    @Override
    public void hideNetErrorView() {
        // Does not change llNetError; it only asks the adapter to refresh package numbers.
        adapter.refreshPackageNum();
    }

    @Override
    public void initData() {
        // Only clears the adapter's pending edit state.
        adapter.resetPendingEdit();
    }

    public void reloadData() {
        if (mPresenter != null) {
            mPresenter.reloadCart();
        }
    }

    public void stopRefreshing() {
        // Both references are null-checked because a host may call this before the view or the
        // presenter exists.
        if (this.sfRefresh != null) this.sfRefresh.stopRefreshing();
        if (this.mPresenter != null) this.mPresenter.hideLoading();
    }

    @Override
    public void setEditEnabled(boolean edit) {
        // Both edit labels are toggled whatever the strategy; only one is ever visible because
        // initTitle hides the other title bar.
        if (edit) {
            tvActivityEdit.setVisibility(View.VISIBLE);
            tvFragmentEdit.setVisibility(View.VISIBLE);
            clBottom.setVisibility(View.VISIBLE);
        } else {
            tvActivityEdit.setVisibility(View.GONE);
            tvFragmentEdit.setVisibility(View.GONE);
            clBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteSelected() {
        // With nothing selected no confirmation is shown.
        if (adapter.getSelectedSkuIds().isEmpty() && adapter.getSelectedPackageCodes().isEmpty()) {
            return;
        }
        AlertDialog dialog = new AlertDialog(getContext(), "确认要删除选中商品吗？", "取消", "删除",
                new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Selections are read when the user confirms, not when the dialog opens.
                        mPresenter.removeSelected(adapter.getSelectedSkuIds(), adapter.getSelectedPackageCodes());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dialog.show();
    }

    @Override
    public void showToast(String content) {
        AppUtils.showAlertDialog(getActivity(), content);
    }

    @Override
    public void showPartialSettleDialog(CartPayReq orderReq) {
        // Both choices record a tracking event, but only the confirm choice submits the order it
        // was given.
        AlertDialog dialog = new AlertDialog(getActivity(), "部分商品未满足起送价，仅结算已满足起送价部分？", "取消", "继续结算",
                new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ZhugeTracker tracker = ZhugeTracker.create(getActivity());
                        tracker.setEventParams(new PlainTitleEvent("结算-继续结算"));
                        tracker.track();
                        mPresenter.submitOrder(orderReq);
                    }

                    @Override
                    public void onCancel() {
                        ZhugeTracker tracker = ZhugeTracker.create(getActivity());
                        tracker.setEventParams(new PlainTitleEvent("结算-取消继续结算"));
                        tracker.track();
                    }
                });
        dialog.setCancel(false);
        dialog.show();
    }

    @Override
    public void showDlgTip(SpannableString dlgContent) {
        AppUtils.showSpannableDialog(getActivity(), dlgContent);
    }

    @Override
    public void showDialog(String msg, AlertDialog.ConfirmListener confirm) {
        // The caller supplies the confirm behaviour; the labels are fixed to cancel and continue
        // settling.
        AlertDialog dialog = new AlertDialog(getActivity(), msg, "取消", "继续结算", confirm);
        dialog.show();
    }

    @Override
    public void showAffirmError(SkuAffirmErrorResp errorResp) {
        CartNoSkuPop pop = new CartNoSkuPop(getActivity(), new CartNoSkuPop.ModifyListener() {
            @Override
            public void onModify() {
                // && binds tighter than ||, so this returns when errorResp is null or when both
                // lists are empty.
                if (errorResp == null || AppUtils.isListEmpty(errorResp.restrictList) &&
                        AppUtils.isListEmpty(errorResp.stockList)) {
                    return;
                }
                List<CartPayOrderPackageReq> effectivePackages = new ArrayList<>();
                List<CartPayOrderSkuReq> effectiveSkus = new ArrayList<>();
                // Stock errors are gathered first and restriction errors second; entries with
                // maxBuyCount 0 are skipped, and an entry with a packageCode becomes a package
                // count while one without becomes a sku count. For example, {skuId 8, maxBuyCount
                // 2} becomes a sku request for 2.
                if (!AppUtils.isListEmpty(errorResp.stockList)) {
                    for (SkuErrorItemModel item : errorResp.stockList) {
                        if (item.maxBuyCount != 0) {
                            if (!TextUtils.isEmpty(item.packageCode)) {
                                CartPayOrderPackageReq model = new CartPayOrderPackageReq();
                                model.count = item.maxBuyCount;
                                model.packageCode = item.packageCode;
                                effectivePackages.add(model);
                            } else {
                                CartPayOrderSkuReq model = new CartPayOrderSkuReq();
                                model.count = item.maxBuyCount;
                                model.skuId = item.skuId;
                                effectiveSkus.add(model);
                            }
                        }
                    }
                }
                if (!AppUtils.isListEmpty(errorResp.restrictList)) {
                    for (SkuErrorItemModel item : errorResp.restrictList) {
                        if (item.maxBuyCount != 0) {
                            if (!TextUtils.isEmpty(item.packageCode)) {
                                CartPayOrderPackageReq model = new CartPayOrderPackageReq();
                                model.count = item.maxBuyCount;
                                model.packageCode = item.packageCode;
                                effectivePackages.add(model);
                            } else {
                                CartPayOrderSkuReq model = new CartPayOrderSkuReq();
                                model.count = item.maxBuyCount;
                                model.skuId = item.skuId;
                                effectiveSkus.add(model);
                            }
                        }
                    }
                }
                // If every entry had maxBuyCount 0, nothing can be adjusted, so no request is
                // sent.
                if (effectiveSkus.isEmpty() && effectivePackages.isEmpty()) {
                    return;
                }
                BatchChangeSkuCountReq req = new BatchChangeSkuCountReq();
                req.list = effectiveSkus;
                req.packageList = effectivePackages;
                mPresenter.batchChangeSkuCount(req);
            }
        });
        // The popup is anchored on the base layout and gets the full error response to display.
        pop.showErrors(llBase, errorResp);
    }

    @Override
    public void clearCart() {
        // Only asks the adapter to refresh sku numbers; the item list is left as it is.
        adapter.refreshSkuNum();
    }

    @Override
    public void setTotalAmount(String content) {
        tvAmount.setText(content);
    }

    @Override
    public void showNoDataView(boolean selected) {
        // true shows the error/empty layout and false hides it.
        llNetError.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
