/*
 * Shows one exhibition task's detail page. When the launch bundle carries an id, the activity asks
 * the presenter to load the detail. The detail comes back as a list of rows for the adapter and a
 * response object that drives the bottom action area. That response is kept in detail, which the
 * click listeners and the message handler share. They read its enableStatus, activeStatus and
 * status to decide whether to open the sign route, and bus messages patch only its status and
 * re-render; add-to-cart taps go through the presenter, whose results return through the view
 * methods.
 */
package com.ixvoro.business_my.exhibition.detail;

import app.cart.ui.CartFullDialog;
import app.cart.dispatch.CartRequest;
import app.cart.dispatch.RequestCallback;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ExhibitionDetailResp;
import com.ixvoro.reslibrary.resp.ProductResp;

import java.util.List;

@Route(path = "/my/exhibition/detail")
public class ExhibitionDetailActivity extends AbstractView<ExhibitionDetailView, ExhibitionDetailPresenter> implements ExhibitionDetailView {
    @BindView(BusinessMyViewIds.activity_task_details_toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_task_details_recyclerview)
    RecyclerView recyclerview;
    @BindView(BusinessMyViewIds.activity_task_details_tv_registation)
    TextView tvRegistation;
    @BindView(BusinessMyViewIds.activity_task_details_ll_parent)
    LinearLayout llParent;
    @BindView(BusinessMyViewIds.activity_task_details_tv_content)
    TextView tvContent;
    @BindView(BusinessMyViewIds.activity_task_details_tv_btn)
    TextView tvBtn;
    @BindView(BusinessMyViewIds.activity_task_details_ll_more_parent)
    LinearLayout llMoreParent;
    @BindView(BusinessMyViewIds.activity_task_details_ll_emty_parent)
    LinearLayout llEmtyParent;

    /**
     * Holds the rows given to setList; its add-sku callback forwards cart requests to the
     * presenter.
     */
    private ExhibitionDetailAdapter adapter;
    /**
     * Last response passed to showDetail. It is null until the first successful load, and
     * onMsgReceive changes it in place.
     */
    private ExhibitionDetailResp detail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks the views up by id. Binding must
        // come before initView, because initView uses the bound fields.
        setContentView(LayoutIds.activity_exhibition_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected ExhibitionDetailPresenter createPresenter() {
        return new ExhibitionDetailPresenter();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow pops the top of the app's activity stack instead of calling
                // finish directly.
                ActivityStack.getInstance().finishTop();
            }
        });

        adapter = new ExhibitionDetailAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        // Adapter rows report a CartRequest here; the presenter tracks it and submits it to the
        // cart.
        adapter.setOnAddSkuListener(new RequestCallback() {
            @Override
            public void onRequestResult(CartRequest request) {
                mPresenter.addToCart(request);
            }
        });

        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDetail sets the selected state. It is true for activeStatus 3 and false for
                // activeStatus 4 with status 0, so in the latter case the visible button ignores
                // taps.
                if (llParent.isSelected() == false) {
                    return;
                }

                // Navigation needs all three checks to pass. For example, enableStatus 1,
                // activeStatus 3 and status 5 shows the button selected with the start label, yet
                // a tap does nothing here.
                if (detail.enableStatus == 1) {
                    if (detail.activeStatus == 3) {
                        if (detail.status == 3 || detail.status == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("inStoreVisualsActiveId", detail.inStoreVisualsActiveId);
                            ActivityStack.getInstance().navigate("/my/exhibition/sign", bundle);
                        }
                    }

                }
            }
        });
        // Unlike llParent, this button navigates without any state checks; showDetail sets it gone
        // only when enableStatus is 0.
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("inStoreVisualsActiveId", detail.inStoreVisualsActiveId);
                ActivityStack.getInstance().navigate("/my/exhibition/sign", bundle);
            }
        });

    }


    @Override
    protected void onBundleReceive(Bundle extras) {
        if (extras == null) {
            return;
        }
        // Nothing loads if the key is absent. The same key and id are later forwarded to the sign
        // route.
        if (extras.containsKey("inStoreVisualsActiveId")) {
            long inStoreVisualsActiveId = extras.getLong("inStoreVisualsActiveId");
            mPresenter.loadDetail(inStoreVisualsActiveId);
        }

    }

    @Override
    protected void onMsgReceive(Bundle msg) {
        if (msg == null) {
            return;
        }
        // The refresh payload is a JSON string of a full response, but only its status is copied
        // onto the stored detail. Other fields and the row list stay as first loaded.
        if (msg.containsKey("refresh")) {
            ExhibitionDetailResp detailMsgResp = GsonUtils.fromJson((String) msg.get("refresh"), ExhibitionDetailResp.class);
            detail.status = detailMsgResp.status;
            showDetail(detail);
        } else if (msg.containsKey("refreshSign")) {
            // refreshSign carries a nested Bundle; if it has no status key, the message changes
            // nothing.
            Bundle bundle = (Bundle) msg.get("refreshSign");
            if (bundle.containsKey("status")) {
                detail.status = bundle.getInt("status");
                showDetail(detail);
            }
        }
    }

    @Override
    public void setList(List<Object> list) {
        // Replaces the adapter rows with the mixed list built by the presenter.
        adapter.setItems(list);
    }

    @Override
    public void showDlgTip(SpannableString tips) {
        AppUtils.showSpannableDialog(this, tips);
    }

    @Override
    public void stopCartAnim(ProductResp product) {
        // The presenter calls this after a cart reply, success or failure, to clear the product's
        // in-progress flag in the adapter.
        adapter.clearCartFlag(product);
    }

    @Override
    public void toCart() {
        // Shown when the cart call fails with the one error type the presenter checks for.
        new CartFullDialog(this).show();
    }


    @Override
    public void showDetail(ExhibitionDetailResp detail) {
        // Stored first so that later clicks and messages read this object.
        this.detail = detail;
        // Defaults are reset on every call because showDetail also runs again after status
        // messages; the branches below then override them.
        llParent.setVisibility(View.GONE);
        llMoreParent.setVisibility(View.VISIBLE);
        tvRegistation.setText("开始任务");

        // Trace: enableStatus 1, activeStatus 4, status 6 keeps llMoreParent visible with the
        // reward-issued text, while status 0 swaps in llParent, unselected. An activeStatus other
        // than 3 or 4 keeps the defaults and the previous texts.
        if (detail.enableStatus == 1) {
            tvBtn.setVisibility(View.VISIBLE);
            if (detail.activeStatus == 3) {
                if (detail.status == 3) {
                    llParent.setVisibility(View.VISIBLE);
                    llMoreParent.setVisibility(View.GONE);
                    llParent.setSelected(true);
                    tvRegistation.setText("拍照签到");
                } else {
                    llParent.setVisibility(View.VISIBLE);
                    llMoreParent.setVisibility(View.GONE);
                    llParent.setSelected(true);
                    tvRegistation.setText("开始任务");
                }
            } else if (detail.activeStatus == 4) {
                int status = detail.status;
                if (status == 6) {
                    tvContent.setText("奖励已发放");
                    tvBtn.setText("点击查看");
                } else if (status == 7) {
                    tvContent.setText("奖励未发放，点击查看原因");
                    tvBtn.setText("点击查看");
                } else if (status == 0) {
                    llParent.setVisibility(View.VISIBLE);
                    llMoreParent.setVisibility(View.GONE);
                    llParent.setSelected(false);
                    tvRegistation.setText("开始任务");
                } else {
                    tvContent.setText("任务已结束，奖励审核发放中");
                    tvBtn.setText("点击查看");
                }
            }
            recyclerview.setVisibility(View.VISIBLE);
            llEmtyParent.setVisibility(View.GONE);
        } else if (detail.enableStatus == 0) {
            tvBtn.setVisibility(View.GONE);
            tvContent.setText("任务已下架，有疑问请联系当地业务员或客服");
            recyclerview.setVisibility(View.VISIBLE);
            llEmtyParent.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            llParent.setVisibility(View.GONE);
            llMoreParent.setVisibility(View.GONE);
            llEmtyParent.setVisibility(View.VISIBLE);
        }
    }
}
